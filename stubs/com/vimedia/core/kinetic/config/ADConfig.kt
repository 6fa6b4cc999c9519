// Stands in for the vimedia SDK's ad configuration (com.vimedia.core.kinetic.config.ADConfig): the ad positions the
// SDK's server hands out, under the field name the program reads. No SDK is here, so it holds no positions.
package com.vimedia.core.kinetic.config

import ad.slot.info.AdParamList

class ADConfig {
    @JvmField
    var oOOOo0O: AdParamList? = null
}
