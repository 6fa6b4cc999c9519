package app.album.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.album.home.databinding.RecycledActivityBinding
import app.gallery.data.RecycledFile
import app.gallery.job.JobManager
import app.gallery.media.viewmodel.MediaRepository
import app.gallery.media.viewmodel.RecycledViewModel
import app.gallery.ui.GalleryPagerAdapter
import app.gallery.ui.ItemsObserver
import app.gallery.ui.LayoutIds
import app.gallery.ui.PageSelectListener
import app.gallery.ui.RecycledFragment
import app.gallery.ui.ShowPickerClickListener
import codec.strings.StringDecoder
import com.vellafen.gallery.datebase.GalleryDataBase

/**
 * The recycle bin page: its photo and video lists ([RecycledFragment]) in a pager, the selection the lists share
 * (JobManager) and the delete action over it. The lists take their view model from here, over GalleryDataBase.
 */
class GalleryItemsHolder : AppCompatActivity() {

    val items = mutableListOf<RecycledFile>()

    lateinit var binding: RecycledActivityBinding

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = RecycledViewModel.Factory(MediaRepository(GalleryDataBase.INSTANCE.galleryDao()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecycledActivityBinding(layoutInflater.inflate(LayoutIds.cleanupx_activity_recycled, null))
        setContentView(binding.root)
        // the two lists are named by hidden strings: the photo and the video paths of the bin
        val pages = arrayListOf<Any>(
            RecycledFragment.newInstance(StringDecoder.decode(byteArrayOf(), 0)),
            RecycledFragment.newInstance(StringDecoder.decode(byteArrayOf(), 1))
        )
        binding.viewPager.adapter = GalleryPagerAdapter(
            this, pages, listOf("", ""), supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        binding.viewPager.addOnPageChangeListener(PageSelectListener(this))
        binding.deleteButton.setOnClickListener(ShowPickerClickListener(this))
        JobManager.instance.items.observe(this, ItemsObserver(this))
    }

    /** The delete action is offered only while something is selected. */
    fun refresh() {
        binding.deleteButton.isEnabled = items.isNotEmpty()
    }
}
