/*
 * Subclasses SimpleCallback without adding or overriding anything, so it behaves exactly as
 * SimpleCallback does.
 */
package app.launch.callback

import app.common.kit.base.task.callback.simple.SimpleCallback

class StubCallbackBase : SimpleCallback() {
}
