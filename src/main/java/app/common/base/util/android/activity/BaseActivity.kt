package app.common.base.util.android.activity

import androidx.appcompat.app.AppCompatActivity

/** The plain activity base of the out-of-app windows. */
open class BaseActivity : AppCompatActivity()
