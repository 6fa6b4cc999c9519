/*
 * Single-method callback reporting which award position was selected.
 */
package app.lottery.award.ui

fun interface AwardPositionListener {
    fun onPositionSelected(position: Int)
}
