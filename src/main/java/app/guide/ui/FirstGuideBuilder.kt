/*
 * Builds and shows the first guide step over the host's view, first closing any guide already
 * showing. Its two visibility consumers share one box, so the jitter animator made by one is
 * reachable from the other. A click on the guide forwards a click to the view and logs an event. A
 * click on the image's clickable component dismisses the guide.
 */
package app.guide.ui

import app.base.di.AppComponentHolder
import app.guide.R
import app.guide.component.ClickableComponent
import app.guide.component.ImageComponent
import ui.listener.DismissCallbackPair
import ui.listener.DualClickListener
import codec.strings.TextBuilder as ResourceStrings
import com.mc.cpyr.guide.Guide
import kotlin.jvm.internal.Ref

/**
 * First guide step: highlights the host's view and shows the first click hint.
 */
class FirstGuideBuilder(val host: GuideOpenAction) : () -> Unit {
    override fun invoke() {
        // Shared mutable box passed to both visibility consumers below, starting empty until a
        // visibility change fills it.
        val elementRef = Ref.ObjectRef<Any?>()
        elementRef.element = null

        host.guide.guide?.dismiss()
        val builder = Guide.Builder()
        builder.setTargetView(host.view)
        builder.setAlpha(178)
        // 8dp
        val resources = AppComponentHolder.baseAppComponent.context().resources
        // Converts 8dp to pixels: with density 2.0, 2.0 * 8 + 0.5 = 16.5, truncated to 16 px, so
        // the + 0.5 rounds to the nearest pixel.
        builder.setHighlightCorner((ResourceStrings.displayMetrics(byteArrayOf(), 248, resources).density * 8.0f + 0.5f).toInt())
        val paddingResources = AppComponentHolder.baseAppComponent.context().resources
        builder.setHighlightPadding((ResourceStrings.displayMetrics(byteArrayOf(), 248, paddingResources).density * 8.0f + 0.5f).toInt())
        builder.configuration.autoDismiss = false
        builder.setOverlayTarget(false)
        builder.setOnVisibilityChangedListener(DismissCallbackPair(
            LifecycleElementConsumer<Boolean>(this, elementRef),
            AnimatorStopConsumer<Boolean>(elementRef)
        ))
        // Both listeners are handed to one wrapper: PerformClickListener forwards the click and
        // StatsClickListener logs it.
        builder.setOnGuideClickListener(DualClickListener(PerformClickListener(this), StatsClickListener))
        builder.addComponent(ImageComponent(R.drawable.quavilor_img_guide_click_1))
        builder.addComponent(ClickableComponent(GuideDismissClickListener(this)))
        val guide = builder.create(host.activity)
        guide.show(host.activity)
        // Stored only after show() so GuideDismissClickListener and the next step can dismiss this
        // guide through the host.
        host.guide.guide = guide
    }
}
