package app.chat.sync.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** The binding of a connecting page with a progress text over its progress animation. */
public abstract class FragmentConnectingBinding extends ViewDataBinding {
    @NonNull
    public final TextView progressText;
    @NonNull
    public final LottieAnimationView progressAnimation;

    protected FragmentConnectingBinding(View root, TextView progressText, LottieAnimationView progressAnimation) {
        super(null, root, 0);
        this.progressText = progressText;
        this.progressAnimation = progressAnimation;
    }
}
