package support.recycler.decoration

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration

/** A list divider in [orientation] whose gap is the drawable given to [addSpacing]. */
class ItemDecoration(context: Context?, orientation: Int) : DividerItemDecoration(context!!, orientation) {
    fun addSpacing(spacing: Drawable) {
        setDrawable(spacing)
    }
}
