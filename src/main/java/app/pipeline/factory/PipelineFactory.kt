package app.pipeline.factory

import app.home.menu.config.Playlist
import app.media.apk.AppListSyncer
import app.model.content.ContentItem
import io.reactivex.rxjava3.functions.Consumer

/**
 * A measuring pass over the installed apps' cache folders (the clean rules' folders that exist); nothing is
 * deleted. Each result is a [Playlist] whose lastUpdated holds a size: one per folder found when [deepScan],
 * else one per app.
 */
class ScanPipeline(private val deepScan: Boolean) {

    fun run(onEach: (Playlist) -> Unit) {
        AppListSyncer().visitDirectory(Consumer { group ->
            if (deepScan) {
                group.items?.forEach { onEach(Playlist(lastUpdated = (it as ContentItem).size)) }
            } else {
                onEach(Playlist(lastUpdated = group.size))
            }
        })
    }
}

object PipelineFactory {
    fun newPipeline(deepScan: Boolean) = ScanPipeline(deepScan)
}
