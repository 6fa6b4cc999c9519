package app.ad.play;

/** The web page's owner that AdWebViewBridge keeps; its lines show no member. */
public class ApiResult {
}
