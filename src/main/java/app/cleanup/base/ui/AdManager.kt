package app.cleanup.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The plain page base: its layout, then the intent's extras, then the views. */
abstract class AdManager : AppCompatActivity() {

    abstract fun layoutId(): Int

    abstract fun initData(bundle: Bundle?)

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initData(intent.extras)
        initView()
    }
}
