// Stand-in for the hidden-string hook that names a string by a hash: the text is not in the program, so "".
@file:Suppress("unused")

package codec.strings

fun String.de(): String = ""
