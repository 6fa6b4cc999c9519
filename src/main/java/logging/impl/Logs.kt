package logging.impl

/** The plain log line of a tagged logger, as its callers write it. */
fun LogHelper.log(source: String, message: String) = debug(source, message)

fun LogHelper.w(source: String, message: String) = warn(source, message)
