package app.context

class PlaybackState {
    // 起始帧
    var startFrame: Int = 0
    // 结束帧
    var endFrame: Int = 0
    // 播放速度
    var speed: Float = 0.0F
}
