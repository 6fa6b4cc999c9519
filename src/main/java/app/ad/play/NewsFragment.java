package app.ad.play;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.Map;

/** The page an ad is shown on: its ad key, container, the clicked position, and the host's listener and data. */
public class NewsFragment {
    public String adKey;
    public View adContainer;
    public int clickPosition;
    public IDPAdListener adListener;
    public Map<String, Object> dpAdData;

    public IDPAdListener getAdListener() {
        return adListener;
    }

    public Map<String, Object> getDpAdData() {
        return dpAdData;
    }
}
