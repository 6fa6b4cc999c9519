package app.home.widget.nativead

/** The trigger a native ad slot carries (set by app.ad.consumers.AdSettingsConsumer); its lines show no member. */
class NativeAdTrigger
