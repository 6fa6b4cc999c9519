package app.util

/** Parameter checks as generated code makes them. */
object NullChecks {
    /** A null [value] fails with the parameter's [name]. */
    @JvmStatic
    fun checkParameter(value: Any?, name: String) {
        if (value == null) throw NullPointerException(name)
    }
}
