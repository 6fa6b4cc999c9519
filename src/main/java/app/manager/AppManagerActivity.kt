/*
 * Shows three fragment pages, for size, install time and use frequency, under a tab row, with a
 * search field, a sort pop-up and an uninstall button. onCreate must run first: it sets the
 * content view, gets an ImageCleanViewModel scoped to this activity and fills the lateinit views.
 * Outside listener classes then reach those views through the companion's static getters. Typed
 * search text goes into the view model's statusTextLive, and summaryLive changes reach
 * ClearButtonUpdater. showPopupWindow opens a sort list for a given action string, and that same
 * string goes to the radio and dismiss listeners.
 */
package app.manager

import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.cleanup.R
import app.cleanup.appmanager.installtime.AppListFragment
import app.cleanup.appmanager.installtime.AppUseFrequencyFragment
import app.cleanup.appmanager.installtime.ClearButtonUpdater
import app.cleanup.appmanager.installtime.FinishClickListener
import app.cleanup.appmanager.installtime.InstallTimeFragment
import app.cleanup.appmanager.installtime.PopupDismissListener
import app.cleanup.appmanager.installtime.RadioActionListener
import app.cleanup.appmanager.installtime.SearchBarClickListener
import app.cleanup.appmanager.installtime.SearchFocusListener
import app.cleanup.appmanager.installtime.TabClickListener
import app.cleanup.appmanager.installtime.TabSelectionListener
import app.cleanup.pager.PagerFragmentAdapter
import app.meldedor.viewmodel.ImageCleanViewModel
import com.google.android.material.tabs.TabLayout

/** The app manager: pages by size, install time and use, a search bar, sort pop-ups and the uninstall button. */
class AppManagerActivity : AppCompatActivity() {

    /**
     * These are public and nullable, and viewPager stays null until onCreate finds it.
     */
    var viewPager: ViewPager? = null
    var pagerAdapter: PagerFragmentAdapter? = null
    var popupWindow: PopupWindow? = null
    /**
     * Reading any lateinit field before onCreate, including through a companion getter, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ImageCleanViewModel
    private lateinit var tabLayout: TabLayout
    private lateinit var searchEdit: EditText
    private lateinit var middleTextLayout: View
    private lateinit var searchButton: View
    private lateinit var searchCloseButton: View
    private lateinit var unInstallSizeText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_activity_app_manager)
        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes, and anyone asking with this activity gets the same instance.
        viewModel = ViewModelProvider(this).get(ImageCleanViewModel::class.java)
        searchEdit = findViewById(R.id.search)
        middleTextLayout = findViewById(R.id.middle_text_layout)
        searchButton = findViewById(R.id.search_btn)
        searchCloseButton = findViewById(R.id.search_close)
        unInstallSizeText = findViewById(R.id.unInstall_btn_size)
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)

        findViewById<View>(R.id.iv_back).setOnClickListener(FinishClickListener(this))
        searchCloseButton.setOnClickListener(SearchBarClickListener(this))
        searchEdit.onFocusChangeListener = SearchFocusListener(this)
        // Every edit writes the whole text, and a null Editable becomes an empty string, so
        // statusTextLive never receives null from here.
        searchEdit.doAfterTextChanged { viewModel.statusTextLive.value = it?.toString() ?: "" }
        findViewById<View>(R.id.unInstall_btn).setOnClickListener(TabClickListener(this))
        // Observed with this activity as owner, so ClearButtonUpdater gets values only while the
        // activity is started and is removed on destroy.
        viewModel.summaryLive.observe(this, ClearButtonUpdater<Any>(this))

        val pages = arrayListOf<Fragment>(AppListFragment(), InstallTimeFragment(), AppUseFrequencyFragment())
        pagerAdapter = PagerFragmentAdapter(supportFragmentManager, pages)
        // A limit equal to the page count (3) keeps every page's fragment once created, so
        // switching tabs does not rebuild the other pages.
        viewPager?.offscreenPageLimit = pages.size
        viewPager?.adapter = pagerAdapter
        // Titles are added in the same order as the pages list, positions 0 to 2, and
        // updateTabIcon counts positions the same way.
        for (title in intArrayOf(
            R.string.app_manager_tab_size,
            R.string.app_manager_tab_install_time,
            R.string.app_manager_tab_use_frequency
        )) {
            // Every tab starts with the same pop-up icon, and updateTabIcon later swaps it by
            // position.
            tabLayout.addTab(tabLayout.newTab().setText(title).setIcon(R.drawable.app_manager_pop_up))
        }
        tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
    }

    fun showPopupWindow(action: String) {
        // With a null parent the layout root's XML layout params are dropped, and the cast throws
        // if the layout root is not a RadioGroup.
        val group = LayoutInflater.from(this).inflate(R.layout.cleanup_app_manager_pop_sort, null) as RadioGroup
        group.setOnCheckedChangeListener(RadioActionListener(this, action))
        // Focusable true lets the pop-up take touches and close on an outside touch or on back,
        // which fires PopupDismissListener. Each call builds a new window, and popupWindow holds
        // only the newest one.
        popupWindow = PopupWindow(group, ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT, true).apply {
            setOnDismissListener(PopupDismissListener(this@AppManagerActivity, action))
            showAsDropDown(tabLayout)
        }
    }

    fun updateTabIcon(iconRes: Int, position: Int) {
        // getTabAt returns null for an out-of-range position, and then no icon changes.
        tabLayout.getTabAt(position)?.setIcon(iconRes)
    }

    /**
     * Flags 0 hide the keyboard whether it was shown implicitly or at the user's request.
     */
    fun hideSoftKeyboard(token: IBinder?) {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
    }

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun getViewModel(activity: AppManagerActivity): ImageCleanViewModel = activity.viewModel

        @JvmStatic
        fun getUnInstallSizeText(activity: AppManagerActivity): TextView = activity.unInstallSizeText

        @JvmStatic
        fun getSearchEdit(activity: AppManagerActivity): EditText = activity.searchEdit

        @JvmStatic
        fun getMiddleTextLayout(activity: AppManagerActivity): View = activity.middleTextLayout

        @JvmStatic
        fun getSearchButton(activity: AppManagerActivity): View = activity.searchButton

        @JvmStatic
        fun getSearchCloseButton(activity: AppManagerActivity): View = activity.searchCloseButton

        @JvmStatic
        fun updateTabIcon(activity: AppManagerActivity, iconRes: Int, position: Int) =
            activity.updateTabIcon(iconRes, position)
    }
}
