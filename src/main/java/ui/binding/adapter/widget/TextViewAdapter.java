package ui.binding.adapter.widget;

import android.widget.TextView;

/** The text binding the generated bindings call: sets the text when it differs from what the view shows. */
public final class TextViewAdapter {

    private TextViewAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text != null && text.toString().contentEquals(old))) {
            return;
        }
        view.setText(text);
    }
}
