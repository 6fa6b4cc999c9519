package extras.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import app.base.di.AppComponentHolder

/** What a view model reaches beside its state. */
object ViewModelExtras {
    /** The application [model] belongs to. */
    @JvmStatic
    fun from(model: ViewModel): Application = AppComponentHolder.baseAppComponent.application
}
