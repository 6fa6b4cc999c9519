/*
 * LiveData that a page observes for its loading, success and error states.
 */
package app.base.lib.core.ui.resource

import androidx.lifecycle.MutableLiveData
import app.base.arch.data.state.ViewState

class HolderLiveData<T> : MutableLiveData<ViewState.Result<T>>()
