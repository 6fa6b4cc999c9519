/*
 * Sealed base holding an arbitrary target, so a when over its subclasses can be exhaustive.
 */
package state

sealed class StateWrapper(val target: Any)
