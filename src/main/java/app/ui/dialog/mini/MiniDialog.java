/*
 * Shows a custom-styled dialog whose views come from a layout named "mini_dialog", looked up by
 * name in the app's own package. The first onCreate inflates it, keeps references to its views in
 * public fields, sets the progress display to zero and attaches the close and bar click listeners.
 * Every onCreate then sizes the window and sets touch behaviour.
 */
package app.ui.dialog.mini;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lockscreen.ResIds;

import com.qapp.appunion.sdk.newapi.NativeData;

import java.util.List;

public class MiniDialog extends Dialog {
    public ImageView closeButton;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public RelativeLayout barLayout;
    public ProgressBar progressBar;
    public TextView progressText;
    public GridView gridView;
    public NativeData nativeData;
    public DialogListener callback;
    public List<NativeData> nativeDataList;
    /**
     * Guards the inflation in onCreate so a second onCreate call keeps the existing views and
     * listeners.
     */
    public boolean initialized = false;
    public String packageName;
    public String extraText = "";
    public String extraLabel = "";

    public MiniDialog(Activity activity, int i) {
        super(activity, i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!initialized) {
            Context context = getContext();
            initialized = true;
            packageName = context.getPackageName();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is resolved by name at runtime, so a layout called "mini_dialog" must
            // exist in the app's package for inflation to succeed.
            int mini_dialog = context.getResources().getIdentifier("mini_dialog", "layout", packageName);
            // There is no parent, so the root's own layout width and height are not applied; the
            // window size set below decides it.
            ViewGroup root = (ViewGroup) inflater.inflate(mini_dialog, null);
            closeButton = root.findViewById(ResIds.mini_dialog_close);
            iconView = root.findViewById(ResIds.mini_dialog_icon);
            titleView = root.findViewById(ResIds.mini_dialog_title);
            subtitleView = root.findViewById(ResIds.mini_dialog_subtitle);
            barLayout = root.findViewById(ResIds.mini_dialog_bar_layout);
            progressBar = root.findViewById(ResIds.mini_dialog_pb);
            progressText = root.findViewById(ResIds.mini_dialog_pb_txt);
            gridView = root.findViewById(ResIds.mini_dialog_grid);
            progressBar.setProgress(0);
            progressText.setText("0%");
            closeButton.setOnClickListener(new CloseClickListener(this));
            barLayout.setOnClickListener(new BarClickListener(this));
            setContentView(root);
            // Makes the default dialog window background transparent.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // This sizing runs outside the guard, so it is applied again on every onCreate.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        double min = getContext().getResources().getDisplayMetrics().widthPixels;
        // wrap content height, 90% of the screen width
        attributes.height = -2;
        // The width is truncated toward zero; for example, 1080 pixels times 0.9f (about
        // 0.89999998 as a double) is 971.99997, which becomes 971.
        attributes.width = (int) (min * (double) 0.9f);
        window.setAttributes(attributes);
        // FLAG_NOT_FOCUSABLE
        window.setFlags(8, 8);
        // A tap outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
    }
}
