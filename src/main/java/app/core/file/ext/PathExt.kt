package app.core.file.ext

import java.io.File

/** A media row's path is worth listing only while the file is still there. */
fun String.isValidPath(): Boolean = File(this).exists()
