/*
 * Decides per ad format whether an integer config code turns it on. It maps the code to a CFGCODE,
 * then matches it against a fixed set for that format.
 */
package app.config.cfg

import sdk.ad.api.AdSwitch
import com.vimedia.core.kinetic.api.Constant.CFGCODE

class CfgCodeCheck : AdSwitch{

    /**
     * Only code 1 (FAIL_TASKING) enables the splash.
     */
    override fun isSplashEnabled(cfgCode: Int): Boolean {
        return CfgCodeMapper.toCfgCode(cfgCode)?.let {
            when (it) {
                CFGCODE.FAIL_TASKING -> true
                else -> false
            }
        } ?: false
    }

    /**
     * Unrecognised integers map to FAIL_CONNECT_ERROR, so a code such as 99 enables the banner, as
     * do codes 3, 4, 5, 6 and 8.
     */
    override fun isBannerEnabled(cfgCode: Int): Boolean {
        return CfgCodeMapper.toCfgCode(cfgCode)?.let {
            when(it) {
                CFGCODE.FAIL_CONNECT_ERROR ,
                CFGCODE.FAIL_CONFIG_ERROR ,
                CFGCODE.FAIL_APIGET ,
                CFGCODE.FAIL_NET ,
                CFGCODE.FAIL_ADFLAG ->  true
                else -> false
            }
        } ?: false
    }

    /**
     * Only code 0 (SUCCESS) enables interstitials.
     */
    override fun isInterstitialEnabled(cfgCode: Int): Boolean {
        return CfgCodeMapper.toCfgCode(cfgCode)?.let {
            when(it){
                CFGCODE.SUCCESS -> true
                else -> false
            }
        } ?: false
    }

    /**
     * Only code 2 (FAIL_EXPIRES) enables rewards. Code 7 (FAIL_DEBUG) enables no format at all.
     */
    override fun isRewardEnabled(cfgCode: Int): Boolean {
        return CfgCodeMapper.toCfgCode(cfgCode)?.let {
            when(it){
                CFGCODE.FAIL_EXPIRES -> true
                else -> false
            }
        } ?: false
    }

}
