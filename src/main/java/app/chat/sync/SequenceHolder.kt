/*
 * Holds an integer list that FeedViewModel clears on each forced reload.
 */
package app.chat.sync

import java.util.LinkedList

class SequenceHolder {
    val items = LinkedList<Int>()
}
