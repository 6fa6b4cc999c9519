/*
 * Binds the phrase game's fragment layout by hand: each view is looked up once by id when the
 * binding is built and kept in a field. It holds no variables or observed fields, so its
 * data-binding hooks do nothing.
 */
package app.module.game.phrase.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.phrase.ui.R
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class GamePhraseFragmentPhraseBinding(root: View) : ViewDataBinding(null, root, 0) {
    /** The binding as the module mapper makes it. */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(root)

    /**
     * Every id must be in the inflated tree, because a null lookup into these non-null fields
     * fails construction.
     */
    val toolbar: CommonHeaderToolbar = root.findViewById(R.id.phrase_toolbar)
    val pageList: RecyclerView = root.findViewById(R.id.phrase_page_list)
    val answerList: RecyclerView = root.findViewById(R.id.phrase_answer_list)
    val countText: TextView = root.findViewById(R.id.phrase_count_text)
    val timesText: TextView = root.findViewById(R.id.phrase_times_text)
    val remainingText: TextView = root.findViewById(R.id.phrase_remaining_text)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    /**
     * Zero local fields are passed to the base constructor, so there is nothing to react to.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * With attachToParent true and a parent given, the inflater returns the parent, which then
         * serves as the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            GamePhraseFragmentPhraseBinding(inflater.inflate(R.layout.game_phrase_fragment_phrase, parent, attachToParent))
    }
}
