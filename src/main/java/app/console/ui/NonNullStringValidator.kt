/*
 * Returns its string unchanged; ConsoleItemFormatter uses it as a join transform.
 */
package app.console.ui

object NonNullStringValidator : Function1<String, String> {

    override fun invoke(it: String): String {
        return it
    }
}
