package app.networktest

import app.shell.Logger
import app.shell.NetworkProbe
import app.shell.ShellCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The speed test's last step: pings the host that the download ran against once (the shell's ping). The step
 * answers whether the host replied; with no download there is no host and nothing is pinged.
 */
class LatencyTestCoroutine(private val viewModel: NetworkTestViewModel) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        val host = viewModel.downloadManager?.url?.toHttpUrlOrNull()?.host
        val delay = if (host == null) -1 else withContext(Dispatchers.IO) {
            val result = NetworkProbe.parsePingOutput(host, ShellCommand.execute("ping -c 1 -W 2 $host").output)
            if (result.firstIndex < 0) -1 else result.secondIndex
        }
        Logger.logInfo("NetworkTest", "ping $host: $delay ms")
        viewModel.progress.value = 100f
        return delay >= 0
    }
}
