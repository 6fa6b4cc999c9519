/*
 * Keeps the search input and viewModel.keyword in step both ways. Typing reaches the model at once
 * through a text watcher. A model value reaches the input only when a rebind runs, which setting
 * viewModel or calling invalidateAll requests; onFieldChange returns false, so the binding does
 * not rebind on its own when the keyword changes. The other views are only looked up, and their
 * clicks are wired elsewhere.
 */
package app.quavilor.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.quavilor.search.viewmodel.SearchViewModel

/** The search page: the input is bound both ways to viewModel.keyword. */
class QuavilorLayoutSearchingBinding(root: View) : ViewDataBinding(null, root, 0) {
    val backButton: View = root.findViewById(R.id.backButton)
    val searchInput: EditText = root.findViewById(R.id.searchInput)
    val clearButton: View = root.findViewById(R.id.clearButton)
    val searchButton: View = root.findViewById(R.id.searchButton)
    val hotwordsRecycler: RecyclerView = root.findViewById(R.id.hotwordsRecycler)

    private var dirty = false

    var viewModel: SearchViewModel? = null
        set(value) {
            field = value
            dirty = true
            requestRebind()
        }

    /**
     * The watcher is added once per binding and reads viewModel when it fires, so it follows
     * whichever model was set last and does nothing while none is set.
     */
    init {
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel?.keyword?.set(s?.toString())
            }
        })
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun executeBindings() {
        dirty = false
        val keyword = viewModel?.keyword?.get()
        // Comparing the text first stops a loop, because setText fires the watcher, which writes
        // the value back to the model; it also leaves the input alone when it already matches. A
        // null keyword leaves the input as typed.
        if (keyword != null && keyword.toString() != searchInput.text.toString()) {
            searchInput.setText(keyword)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            QuavilorLayoutSearchingBinding(inflater.inflate(R.layout.quavilor_layout_searching, parent, attachToParent))
    }
}
