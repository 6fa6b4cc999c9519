/*
 * A single callback for objects that can reload their content on request.
 */
package com.app.core.callback

interface Refreshable {
    fun refresh()
}
