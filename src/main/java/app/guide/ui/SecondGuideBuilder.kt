/*
 * Builds and shows the second guide step over the host's view, first closing any guide already
 * showing. Unlike the first step it uses alpha 0 and overlays the target. Its visibility consumers
 * share two boxes, one for the jitter animator and one for the dismissal job. A click on the guide
 * goes to GuideClickListener through ClickWrapper.
 */
package app.guide.ui

import app.base.di.AppComponentHolder
import app.guide.R
import app.guide.component.ImageComponent
import ui.listener.ClickWrapper
import ui.listener.DismissCallbacks
import codec.strings.TextBuilder as ResourceStrings
import com.mc.cpyr.guide.Guide
import kotlin.jvm.internal.Ref

/**
 * Second guide step: highlights the host's view; the guide is dismissed again after five seconds.
 */
class SecondGuideBuilder(val host: GuideShowAction) : () -> Unit {
    override fun invoke() {
        // Hide the user guide after a period of time
        val elementRef = Ref.ObjectRef<Any?>()
        elementRef.element = null

        // Receives the coroutine job launched in DualRefConsumer.accept, and
        // AnimatorDismissConsumer gets the same box.
        val dismissJobRef = Ref.ObjectRef<Any?>()
        dismissJobRef.element = null

        host.guide.guide?.dismiss()
        val builder = Guide.Builder()
        builder.setTargetView(host.view)
        builder.setAlpha(0)
        // 8dp
        val resources = AppComponentHolder.baseAppComponent.context().resources
        // Same 8dp conversion as the first step: density 3.0 gives 24.5, truncated to 24 px.
        builder.setHighlightCorner((ResourceStrings.displayMetrics(byteArrayOf(), 248, resources).density * 8.0f + 0.5f).toInt())
        val paddingResources = AppComponentHolder.baseAppComponent.context().resources
        builder.setHighlightPadding((ResourceStrings.displayMetrics(byteArrayOf(), 248, paddingResources).density * 8.0f + 0.5f).toInt())
        builder.configuration.autoDismiss = false
        builder.setOverlayTarget(true)
        builder.setOnVisibilityChangedListener(DismissCallbacks(
            DualRefConsumer<Boolean>(this, elementRef, dismissJobRef),
            AnimatorDismissConsumer<Boolean>(elementRef, dismissJobRef)
        ))
        builder.setOnGuideClickListener(ClickWrapper(GuideClickListener(this)))
        builder.addComponent(ImageComponent(R.drawable.quavilor_img_guide_click_2))
        val guide = builder.create(host.activity)
        guide.show(host.activity)
        // dismissGuide reads this field when its delay ends, so it dismisses whatever guide is
        // stored then.
        host.guide.guide = guide
    }
}
