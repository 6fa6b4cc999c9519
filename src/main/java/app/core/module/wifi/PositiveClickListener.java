package app.core.module.wifi;

/** The colour resources the Wi-Fi bindings pick by state. */
public final class PositiveClickListener {
    public static final int OpenColorText = R.color.OpenColorText;
    public static final int OpenColorTextHint = R.color.OpenColorTextHint;
    public static final int WifiColorInfoConnectedText = R.color.WifiColorInfoConnectedText;

    private PositiveClickListener() {
    }
}
