/*
 * Supplies a fresh AppFileInfo as the initializer of its lazy singleton.
 */
package app.ads.feed.cpu

object NewsImplFactory : Function0<AppFileInfo> {
    override fun invoke(): AppFileInfo = AppFileInfo()
}
