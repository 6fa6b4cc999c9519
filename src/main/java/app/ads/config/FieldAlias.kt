package app.ads.config

/** A config field's short alias; CoolDownFragmentBinding turns it into the field's JSON name. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldAlias(val value: String)
