package app.console.ui

object NonNullStringValidator : kotlin.jvm.functions.Function1<String, String> {

    override fun invoke(it: String): String {
        val nonNull = it
        return nonNull
    }
}
