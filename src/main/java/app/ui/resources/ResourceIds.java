/*
 * Holds two mutable static resource ids, one drawable and one color, shared across the whole app.
 */
package app.ui.resources;

public class ResourceIds {
    public static int drawableId;

    public static int colorId;
}
