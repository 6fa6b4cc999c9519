// Stands in for the content SDK's draw ad loader: the callback a load reports to.
package app.sdk.core.feed.content.ad;

import java.util.List;

public class AdLoader {
    public interface AdLoadCallback {
        void onLoadError(int code, String message);

        void onListLoaded(List<AdItem> list);
    }
}
