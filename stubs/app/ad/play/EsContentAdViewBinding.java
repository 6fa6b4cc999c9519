// Stands in for the content SDK's draw ad list holder base: the type the draw video controller keeps its row as.
package app.ad.play;

public class EsContentAdViewBinding {
    public interface Defaults {
    }
}
