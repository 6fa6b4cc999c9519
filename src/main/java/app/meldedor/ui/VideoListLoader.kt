package app.meldedor.ui

import app.storage.util.CoroutineLauncher
import app.home.menu.config.Callback2
import app.tab.state.SelectionStore
import app.gallery.trash.TrashManager
import app.gallery.media.model.PageRecord
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref

class VideoListLoader(
    val fragment: VideoCleanFragment
) : Runnable {

    override fun run() {
        try {
            val selected = ArrayList<PageRecord>()
            selected.addAll(SelectionStore.instance().selectedItems)
            fragment.model = TrashManager()
            val trash = fragment.model

            if (trash != null) {
                val clazz = fragment.requireActivity()
                trash.loadList(clazz, selected, ListLoadCallback(this, selected))
            }
        } catch (e: Exception) {}
    }

    class ListLoadCallback<T>(
        val loader: VideoListLoader,
        val list: List<T>
    ) : Callback2<Any> {

        override fun accept(o: Any) {
            this.doInvoke(o as PageRecord)
        }

        private fun doInvoke(o: PageRecord) {
            // Walk the selected items one by one inside the coroutine
            val iterator = Ref.ObjectRef<Iterator<T>>()
            iterator.element = list.iterator()

            CoroutineLauncher.launch(RemoveMediaCoroutine2(this, iterator, o, null))
        }
    }
}
