/*
 * Fetches a system service by name and calls one public no-argument method on it. A missing
 * service or method only prints a stack trace.
 */
package app.shell

import android.content.Context
import o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO

object ServiceInvoker {
    @JvmStatic
    fun invokeServiceMethod(context: Context) {
        try {
            // 通过反射调用系统服务上的无参方法
            val systemService = context.getSystemService(oooO0oO(byteArrayOf(), 181))
            val serviceClass = systemService!!.javaClass
            val method = serviceClass.getMethod(oooO0oO(byteArrayOf(), 23))
            method.invoke(systemService)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
