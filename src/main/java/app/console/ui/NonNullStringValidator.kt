package app.console.ui

object NonNullStringValidator : Function1<String, String> {

    override fun invoke(it: String): String {
        val nonNull = it
        return nonNull
    }
}
