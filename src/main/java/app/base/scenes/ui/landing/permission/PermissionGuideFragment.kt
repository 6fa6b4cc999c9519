/*
 * A guide page with a grant button, whose outcome reaches whoever set resultCallback.
 */
package app.base.scenes.ui.landing.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.common.callback.ResultCallback
import app.permission2.UriPermissionHelper
import com.vellafen.sceneslib.R

/** Explains why a scene needs storage access; its button asks for it and answers the scene. */
class PermissionGuideFragment : Fragment() {

    /**
     * The host sets this before the tap. While it is null, the answer is dropped.
     */
    var resultCallback: ResultCallback<Boolean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.scenes_fragment_permission_guide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.scene_permission_grant).setOnClickListener {
            // Each tap starts a new check, and the granted flag from that check goes on to the
            // callback.
            UriPermissionHelper.checkOrNavigate(requireActivity(), "") { granted ->
                resultCallback?.onResult(granted)
            }
        }
    }
}
