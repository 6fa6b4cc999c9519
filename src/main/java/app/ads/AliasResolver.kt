package app.ads

/** One of the config alias tables CoolDownFragmentBinding asks; no alias of the shown config is in it. */
object AliasResolver {
    fun resolve(alias: String): String? = null
}
