// Stands in for the vimedia SDK's configuration-result callback (cfgCallback): the SDK calls it when one of its
// configurations has loaded or failed.
package ad.sdk.callback

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

interface cfgCallback {
    fun onConfigResult(cfgType: CFGTYPE?, code: CFGCODE?)
}
