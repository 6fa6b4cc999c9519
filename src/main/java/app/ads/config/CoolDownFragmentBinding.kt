/*
 * Supplies Gson field names by reading each field's FieldAlias annotations and resolving the alias
 * through five lookup tables in turn. The first annotation whose alias any table knows decides the
 * JSON key. Unresolved or unannotated fields keep their own names.
 */
package app.ads.config

import app.ads.AliasNames
import app.ads.AliasResolver
import app.config.api.model.ConfigKeys
import app.config.api.model.ConfigStrings
import app.config.api.model.LogTags
import com.google.gson.FieldNamingStrategy
import lib.collections.ArrayIterables
import java.lang.reflect.Field

class CoolDownFragmentBinding : FieldNamingStrategy {

    override fun translateName(field: Field): String {
        for (a in ArrayIterables.of(field.declaredAnnotations)) {
            if (a is FieldAlias) {
                val v = a.value
                // The alias tables are tried in order; the first one that knows the alias wins
                val res = ConfigKeys.lookup(v)
                    ?: AliasResolver.resolve(v)
                    ?: LogTags.lookup(v)
                    ?: AliasNames.lookup(v)
                    ?: ConfigStrings.lookup(v)
                if (res != null) {
                    return res
                }
            }
        }
        // Reached when no FieldAlias resolves, so the Kotlin backing field name itself becomes the
        // key.
        return field.name
    }
}
