package anim.lottie

// 动画配置项：name 用于识别资源，统一传给加载逻辑
data class LottieAnim(val name: String, val imageDir: String, val zipPath: String = "") {}
