package app.ads.config

import com.google.gson.annotations.SerializedName

/**
 * 广告代码ID配置类
 * 保存各类型广告位的ID标识符，字段由服务端数据填充
 */
class AdCodeIds {

    /**
     * 插屏广告代码ID
     */
    @field:SerializedName("interstitialCodeId")
    private var interstitialCode: String = ""

    /**
     * 预加载广告代码ID
     */
    @field:SerializedName("preAdCodeId")
    private var preAdCode: String = ""

    /**
     * 激励广告代码ID
     */
    @field:SerializedName("excitingAdCodeId")
    private var excitingAdCode: String = ""

    /**
     * 横幅广告代码ID
     */
    @field:SerializedName("bannerCodeId")
    private var bannerCode: String = ""

    /**
     * 最小化广告代码ID
     */
    @field:SerializedName("minAdCodeId")
    private var minAdCode: String = ""

    /**
     * SDK应用ID
     */
    @field:SerializedName("sdkAppid")
    private var sdkAppId: String = ""
}
