/*
 * Logs a marker, builds one command string from helper-produced pieces, runs it through
 * ShellCommand and logs its result, then returns NetworkProbe's DNS consistency flag. The
 * command's outcome does not affect the returned value.
 */
package app.security.impl

import app.device.util.LogUtils
import app.shell.NetworkProbe
import app.shell.ShellCommand

/**
 * 钓鱼 WiFi 上报：输出日志，执行命令并记录其结果，最后返回网络探测结果。
 */
class ReportFishing {
    suspend fun reportFishing(): Boolean {
        val networkProbe = NetworkProbe
        val logUtils = LogUtils
        val tag = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 67)
        val msg = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 133)
        logUtils.logInfo(tag, msg + "3")
        val pingTarget = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 65)
        val builder = StringBuilder()
        // 将命令前缀写入 builder
        o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooOooO(byteArrayOf(), 19, builder, 3)
        // Order of pieces: the prefix already in builder, then a second fragment, then pingTarget.
        val pingCmd = builder.append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 37)).append(pingTarget).toString()
        val result = ShellCommand.execute(pingCmd)
        logUtils.logInfo(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 151),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 253) + result
        )
        val output = result.output
        // The flag is read from NetworkProbe at call time, independent of the command run above.
        return networkProbe.isDnsConsistent
    }

}
