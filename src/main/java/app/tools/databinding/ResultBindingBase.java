/*
 * Holds the result view's three texts, done image and title, passed in by a subclass, plus a done
 * flag. The subclass stores the flag and decides how it reaches the views through setDone.
 */
package app.tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The abstract part of the result binding (tools_result): its five views and the done variable. */
public abstract class ResultBindingBase extends ViewDataBinding {

    public final TextView leftText;

    public final TextView rightText;

    public final TextView desc;

    public final ImageView doneImage;

    public final TextView title;

    /**
     * Null until a subclass stores a value.
     */
    protected Boolean done;

    protected ResultBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView leftText, TextView rightText, TextView desc, ImageView doneImage, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
        this.desc = desc;
        this.doneImage = doneImage;
        this.title = title;
    }

    /**
     * Returns the flag as last stored, null before any value is set.
     */
    public Boolean getDone() {
        return done;
    }

    public abstract void setDone(Boolean done);
}
