/*
 * Holds three fixed int icon resource ids as compile-time constants.
 */
package app.image.loader2;

/**
 * 图标资源 id。
 */
public final class ResourceIds {

    public static final int api_icon_image_empty = 2131623936;

    public static final int api_icon_progress = 2131623937;

    public static final int ic_launcher = 2131623943;

}
