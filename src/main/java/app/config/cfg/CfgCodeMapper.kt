/*
 * Converts plain integers to and from the platform's CFGCODE and CFGTYPE values, so callers can
 * pass codes as Int.
 */
package app.config.cfg

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

//整型配置码与 CFGCODE / CFGTYPE 之间的映射
object CfgCodeMapper {
    //整型配置码转 CFGCODE，未知值按 FAIL_CONNECT_ERROR 处理
    @JvmStatic
    fun toCfgCode(int: Int): CFGCODE {
        // For example, -1 or 9 both come back as FAIL_CONNECT_ERROR. The result is never null, and
        // a code of 4 can't be told apart from an unknown one.
        return when(int) {
            0 -> CFGCODE.SUCCESS
            1 -> CFGCODE.FAIL_TASKING
            2 -> CFGCODE.FAIL_EXPIRES
            3 -> CFGCODE.FAIL_NET
            4 -> CFGCODE.FAIL_CONNECT_ERROR
            5 -> CFGCODE.FAIL_CONFIG_ERROR
            6 -> CFGCODE.FAIL_APIGET
            7 -> CFGCODE.FAIL_DEBUG
            8 -> CFGCODE.FAIL_ADFLAG
            else -> CFGCODE.FAIL_CONNECT_ERROR
        }
    }
    //CFGTYPE 转整型值
    @JvmStatic
    fun toTypeValue(cfgCode: CFGTYPE):Int{
        // There is no else branch, so this when stays exhaustive and a new CFGTYPE constant won't
        // compile until it is mapped here.
        return when (cfgCode) {
            CFGTYPE.CTYPE_AD -> 0
            CFGTYPE.CTYPE_MM -> 1
            CFGTYPE.CTYPE_GAME -> 2
            CFGTYPE.CTYPE_XYX -> 3
        }
    }
}
