/*
 * Adds the view model's scene list to a navigation Postcard as a parcelable array list extra.
 * Nothing is added when the list is null or not an ArrayList, because withParcelableArrayList
 * accepts only ArrayList.
 */
package app.networkcheck.model

import android.os.Parcelable
import com.alibaba.android.arouter.facade.Postcard
import codec.strings.StringDecoder as TextDecoder

class PostcardListLambda(val parentLambda: NetworkCheckFragment2) : Function1<Postcard, Unit> {

    override fun invoke(postcard: Postcard) {
        val viewModel: NetworkCheckViewModel = parentLambda.mModel as NetworkCheckViewModel
        val arrayList = viewModel.sceneList.getValue()
        if (arrayList != null && arrayList is ArrayList<*>) {
            postcard.withParcelableArrayList(TextDecoder.decode(byteArrayOf(), 219), arrayList as ArrayList<out Parcelable>)
        }
    }

}
