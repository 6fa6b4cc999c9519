package com.app.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import app.scenes.page.binding.SceneBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of scenes_activity_envelope_test, the envelope page's host: the box its ad is shown in. */
class ScenesActivityEnvelopeTestBinding(root: View) : SceneBinding(root) {
    val adContainer: FrameLayout = root.findViewById(R.id.adContainer)
}
