/*
 * Builds ToolImpl lazily on the first menuSource read and reuses it afterwards.
 */
package data.security

import app.security.impl.ToolImpl

class SecurityHelper {
    private val lazyValue = lazy { ToolImpl() }

    val menuSource: ToolImpl
        get() = lazyValue.value
    
    
}
