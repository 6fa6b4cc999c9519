/*
 * Holds a single int id, assigned in a static initializer.
 */
package material.resource.ids;

/**
 * String resource ids.
 */
public final class StringIds {
    public static final int mtrl_badge_content_description;

    static {
        mtrl_badge_content_description = 2131689472;
    }
}
