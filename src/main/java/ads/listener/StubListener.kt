/*
 * Abstract AdListener with an empty companion; concrete subclasses must implement all seven
 * callbacks.
 */
package ads.listener

abstract class StubListener : AdListener {
    companion object
}
