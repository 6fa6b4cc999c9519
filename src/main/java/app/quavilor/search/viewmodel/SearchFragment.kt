/*
 * Drives the search screen by wiring the text field, the search, clear and back buttons and the
 * hotword list to an activity-scoped SearchViewModel. Keyboard actions, the search button, the
 * clear button and hotword taps all lead to viewModel.search with the hosting SearchingActivity.
 * On activity creation it binds the view model, may prefill the keyword from ValueStore, observes
 * hotwords and starts loading them.
 */
package app.quavilor.search.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import app.ui.searching.SearchingActivity
import kotlinx.coroutines.launch
import app.common.function.ImageHolder
import app.quavilor.databinding.QuavilorLayoutSearchingBinding
import codec.strings.StringDecoder as StringCipher
import Api.base.core.adapter.BindingListAdapter
import app.base.arch.data.state.ViewState.Result as ApiResult
import app.common.data.store.memory.holder.ContentHolder as ValueStore
import Api.base.core.ui.AdCardsBinding
import app.common.lib.core.ui.base.BindingPhraseHost as PhraseHost
import com.app.util.unlock.UnlockHostActivity
import Api.base.core.widget.drawable.SpacingItemDecoration

class SearchFragment: PhraseHost() {

    companion object

    /**
     * Fetched from the activity's ViewModelProvider, so the instance is shared with the activity
     * and outlives this fragment; lazy because requireActivity needs the fragment to be attached.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    val adapter = BindingListAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return QuavilorLayoutSearchingBinding.inflate(inflater, container, false)
    }

    override fun initLayout() {
        (binding as QuavilorLayoutSearchingBinding).also { binding ->
            binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
                // 在这里处理按下"done"或搜索键的操作
                when (actionId) {
                    // Done, Search and IME_NULL (hardware Enter) reuse the search button, so
                    // keyword checks live in one place.
                    EditorInfo.IME_ACTION_DONE,
                    EditorInfo.IME_ACTION_SEARCH,
                    EditorInfo.IME_NULL -> {
                        (this@SearchFragment.binding as QuavilorLayoutSearchingBinding).searchButton.performClick()
                    }
                }
                // Returning true consumes every editor action, including ones not matched above.
                true
            }
            binding.backButton.setOnClickListener {
                (activity as? UnlockHostActivity)?.popFragmentOrFinish()
            }
            binding.searchButton.setOnClickListener {
                // Trims the keyword and stops on null or blank input, e.g. "  tea " searches "tea"
                // while "   " does nothing.
                val keyword = (viewModel.keyword.get())
                    ?.let { text -> text.trim() }
                    ?.takeUnless { keyword -> keyword.isEmpty() } ?: return@setOnClickListener
                (activity as? SearchingActivity)?.let {
                    viewModel.search(keyword.toString(), it)
                }
            }
            binding.clearButton.setOnClickListener {
                (activity as? SearchingActivity)?.let {
                    // The empty keyword goes straight to search, skipping the blank check on the
                    // search button.
                    viewModel.search("", it)
                }
            }
            adapter.register(HotwordItem::class, SearchKeyAdapter(ImageHolder<HotwordItem> { item ->
                (activity as? SearchingActivity)?.let {
                    viewModel.search(item.keyword, it)
                }
            }))
            // recycler
            binding.hotwordsRecycler.apply {
                // Row direction with wrapping lays hotwords out left to right and starts a new
                // line when a row is full.
                layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)

                addItemDecoration(
                    FlexboxItemDecoration(requireContext()).also {
                        it.setDrawable(SpacingItemDecoration(AdCardsBinding.spacing()))
                    }
                )
                this.clipToPadding = false
                this.adapter = this@SearchFragment.adapter
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding as QuavilorLayoutSearchingBinding).viewModel = viewModel
        // Creates the ValueStore singleton on first use so the lookup below never sees null.
        if (ValueStore.instance == null) {
            ValueStore.instance = ValueStore()
        }
        val store = ValueStore.instance!!
        (store.get(StringCipher.decode(byteArrayOf(), 222)) as? CharSequence)
            ?.takeUnless { it.isEmpty() }
            ?.also { viewModel.keyword.set(it) }
        // Bound to the view lifecycle, so the observer is dropped with the view; only Success
        // changes the list.
        viewModel.hotwords.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Error<*> -> {
                }

                is ApiResult.Loading -> {
                }

                is ApiResult.Success<*> -> {
                    adapter.submit(it.data as List<*>)
                }
            }
        }
        val model = viewModel
        // Runs in viewModelScope, so loading survives the fragment's view and is cancelled only
        // when the view model is cleared.
        model.viewModelScope.launch {
            model.loadHotwords()
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        (binding as QuavilorLayoutSearchingBinding).searchInput.post {
            val binding = this@SearchFragment.binding as QuavilorLayoutSearchingBinding
            binding.searchInput.text?.also {
                if (it.isNotEmpty()) {
                    // Puts the cursor after any prefilled keyword.
                    binding.searchInput.setSelection(it.length)
                }
            }
            binding.searchInput.requestFocus()

            val inputMethodManager =
                binding.searchInput.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
            // The field is focused first because the input method manager shows the keyboard only
            // for the focused view.
            inputMethodManager.showSoftInput(
                binding.searchInput,
                0
            )
        }
    }
}
