package ad.loader.core.session

import ad.loader.core.render.ViewFactory

interface AdSession2 {
    /**
     * 派发 广告数据 渲染 需要的数据通过 filter 配置
     */
    fun dispatch(host: AdHost, filter: ViewFactory?): Boolean

    fun close()
}
