package app.ads.config

import com.google.gson.annotations.SerializedName as Field

/**
 * 广告代码ID配置类
 * 保存各类型广告位的ID标识符，字段由服务端数据填充
 */
class AdCodeIds {

    /**
     * 插屏广告代码ID
     */
    @field:Field("interstitialCodeId")
    private var interstitialCode: String = ""

    /**
     * 预加载广告代码ID
     */
    @field:Field("preAdCodeId")
    private var preAdCode: String = ""

    /**
     * 激励广告代码ID
     */
    @field:Field("excitingAdCodeId")
    private var excitingAdCode: String = ""

    /**
     * 横幅广告代码ID
     */
    @field:Field("bannerCodeId")
    private var bannerCode: String = ""

    /**
     * 最小化广告代码ID
     */
    @field:Field("minAdCodeId")
    private var minAdCode: String = ""

    /**
     * SDK应用ID
     */
    @field:Field("sdkAppid")
    private var sdkAppId: String = ""
}
