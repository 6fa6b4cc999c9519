// Stands in for the vimedia SDK's constants (com.vimedia.core.kinetic.api.Constant): the configuration types and the
// result codes of a configuration load, as the callers name them.
package com.vimedia.core.kinetic.api

object Constant {
    enum class CFGTYPE { CTYPE_AD, CTYPE_MM, CTYPE_GAME, CTYPE_XYX }

    enum class CFGCODE {
        SUCCESS, FAIL_TASKING, FAIL_EXPIRES, FAIL_NET, FAIL_CONNECT_ERROR, FAIL_CONFIG_ERROR, FAIL_APIGET,
        FAIL_DEBUG, FAIL_ADFLAG
    }
}
