package app.ads.config

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

/** The config's alias naming: an alias no table knows, and a field with no alias, keep the field's own name. */
class AliasNamingTest {

    class Sample {
        @FieldAlias("a")
        var accountConfig: String? = null
        var plain: String? = null
    }

    @Test
    fun fieldsAnAliasTableDoesNotKnowKeepTheirNames() {
        val naming = CoolDownFragmentBinding()
        assertEquals("accountConfig", naming.translateName(Sample::class.java.getDeclaredField("accountConfig")))
        val gson = GsonBuilder().setFieldNamingStrategy(naming).create()
        val read = gson.fromJson("{\"accountConfig\":\"x\",\"a\":\"y\",\"plain\":\"z\"}", Sample::class.java)
        assertEquals("x", read.accountConfig)
        assertEquals("{\"accountConfig\":\"x\",\"plain\":\"z\"}", gson.toJson(read))
    }
}
