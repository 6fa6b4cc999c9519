/*
 * Loads home data through the fragment's repository and posts it to the fragment's home LiveData,
 * so observers get it on the main thread.
 */
package app.home.viewmodel

/**
 * HomeStateCollector
 * 职责：获取首页数据，并发布给首页界面。
 */
class HomeStateCollector(private val viewModel: ConnectingFragment) {
    suspend fun collect() {
        val liveData = viewModel.homeLiveData

        // 1. 获取首页数据
        val businessFlow = viewModel.repository().load()

        // 2. 将最新数据发布到 LiveData，通知 UI 层刷新
        liveData.postValue(businessFlow)

    }
}
