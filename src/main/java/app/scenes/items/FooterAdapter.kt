/*
 * Shows a footer row that reports a day count. The adapter inflates the footer layout for each
 * holder, and each bound Int becomes one line of text with the number drawn in a separate colour.
 * The text is made of the app name, a decoded string, the number and a fixed character.
 */
package app.scenes.items

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.util.createColoredText
import app.core.recycler.BaseRecyclerAdapter
import app.gallery.core.util.getResources2
import app.main.scenes.Layouts
import app.main.scenes.Strings
import app.tools.databinding.FooterViews
import codec.strings.StringDecoder as ByteDecoder

class FooterAdapter : BaseRecyclerAdapter<Int>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return FooterViewHolder(
            inflater.inflate(
                Layouts.scenes_item_home_footer,
                parent,
                false
            )
        )
    }

    inner class FooterViewHolder(itemView: View) : BaseViewHolder2<Int, FooterViews>(itemView) {

        override fun bindData(data: Int) {
            val num = data.toString()
            // The text runs app name, decoded string, number, then '天'. The number is also kept as
            // its own string, num, so it can be given to createColoredText as the part to colour.
            // For example, data 12 ends the text with "12天", and "12" is the part passed for
            // colouring.
            val sb = StringBuilder().append(getResources2().getText(Strings.app_name))
                .append(ByteDecoder.decode(byteArrayOf(), 190))
                .append(num).append('天').toString()
            // Color.parseColor throws IllegalArgumentException if the decoded colour string is not
            // a colour it recognises, so binding fails rather than falling back to a default
            // colour.
            val views = mBinding as FooterViews
            // The day count is highlighted inside the footer text
            views.title.text =
                createColoredText(sb, arrayOf(num),
                    Color.parseColor(ByteDecoder.decode(byteArrayOf(), 207)))
        }
    }
}
