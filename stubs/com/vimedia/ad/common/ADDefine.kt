// Stands in for the vimedia ad SDK's definitions (com.vimedia.ad.common.ADDefine): the result of opening an item.
package com.vimedia.ad.common

object ADDefine {
    enum class ADResult { SUCCESS, FAIL }
}
