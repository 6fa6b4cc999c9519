package app.screen.autosize.dialog.drawable

import android.content.Context
import android.graphics.drawable.ColorDrawable

/** A dialog window's background in one colour (0: transparent, so the layout's own card shows). */
class DialogBackgroundDrawable(context: Context?, color: Int) : ColorDrawable(color)
