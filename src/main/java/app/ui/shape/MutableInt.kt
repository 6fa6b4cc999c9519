/*
 * Boxes an Int so that a callee can change a counter the caller reads afterward.
 */
package app.ui.shape

class MutableInt(var value: Int) {
}
