package app.shell

/** Runs a command line in a shell and hands back what it printed on its standard output. */
object ShellCommand {

    class Result(val output: String)

    fun execute(command: String): Result {
        val output = try {
            val process = ProcessBuilder("sh", "-c", command).start()
            val text = process.inputStream.bufferedReader().use { it.readText() }
            process.waitFor()
            text
        } catch (e: Exception) {
            ""
        }
        return Result(output)
    }
}
