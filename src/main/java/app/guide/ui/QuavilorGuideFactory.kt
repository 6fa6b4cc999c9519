/*
 * Creates a new QuavilorGuide; GuideViewModel's lazy guideState calls it once per instance.
 */
package app.guide.ui

import com.vellafen.module.quavilor.manager.QuavilorGuide

object QuavilorGuideFactory : () -> QuavilorGuide {
    override fun invoke(): QuavilorGuide = QuavilorGuide()
}
