/*
 * Holds the label text, tag and extra fields that AdLabelClickListener reports when a label is
 * tapped; init sets all three.
 */
package app.ad.play;

import java.util.Map;

public class AdLabelInfo {
    public boolean clicked = false;
    public String label;
    public String tag;
    public Map<String, Object> labelExtras;

    public void init(String label, String tag, Map<String, Object> labelExtras) {
        this.label = label;
        this.tag = tag;
        this.labelExtras = labelExtras;
    }
}
