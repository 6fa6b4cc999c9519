/*
 * Handles clicks on list items of the point screen, acting only when the clicked view is
 * fixit_btn. It then compares the item's TypeTag type with decoded strings to choose an action.
 * One type initializes the Navigator with the fragment's context. Another requests a runtime
 * permission through RxPermissions; when the check on the result passes, it reloads the menu items
 * into the fragment's PointViewModel, otherwise it posts a toast. The remaining matched types do
 * nothing.
 */
package app.cleanup.point

import android.view.View
import androidx.lifecycle.viewModelScope
import app.core.recycler.ItemClickListener
import app.ui.toast.ToastUtil
import app.module.cleanup.R
import app.model.TypeTag
import app.router.internal.Navigator
import app.text.check.impl.BooleanCheck
import codec.strings.StringDecoder as StringCodec
import com.vellafen.module.cleanup.ui.point.PointFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import codec.strings.StringDecoder

class PointItemClickListener(
    val owner: PointFragment
) : ItemClickListener {

    override fun onItemClick(view: View, position: Int, data: Any) {
        // The cast throws ClassCastException if the adapter passes data that is not a TypeTag.
        val typeTag = data as TypeTag
        when (view.id) {
            R.id.fixit_btn -> {
                val fragment = owner
                when (typeTag.type) {
                    StringDecoder.decode(byteArrayOf(), 143) -> Unit
                    StringCodec.decode(byteArrayOf(), 50) -> {
                        Navigator.initialize(context = fragment.requireContext())
                    }

                    StringCodec.decode(byteArrayOf(), 76) -> Unit

                    StringDecoder.decode(byteArrayOf(), 173) -> {
                        val slots = arrayOf<String>()
                        // If the fragment has no activity attached, no permission request is made
                        // and nothing happens.
                        fragment.activity?.let { activity ->
                            RxPermissions(activity)
                                .request(*(slots.copyOf(1) as Array<String>))
                                .subscribeBy({ _ ->
                                }) { ok ->
                                    if (BooleanCheck.check(byteArrayOf(), 151, ok)) {
                                        // The cast throws if the fragment's model is not a
                                        // PointViewModel.
                                        val model = fragment.mModel as PointViewModel
                                        // The reload runs in viewModelScope, so it is cancelled
                                        // when the view model is cleared.
                                        model.viewModelScope.launch {
                                            model.menuListLiveData.update(
                                                model.repoLazy.value.menuSource.loadItems()
                                            )
                                        }
                                    } else {
                                        // Posted when the check on the permission result fails.
                                        ToastUtil.postToast(StringDecoder.decode(byteArrayOf(), 59))
                                    }
                                }
                        }
                    }

                    StringDecoder.decode(byteArrayOf(), 184) -> Unit

                    else -> {}
                }
            }
        }
    }
}
