/*
 * Binding of nf_fragment_scenes_task that holds its title text and list by id, with no bindable
 * state behind either. The public constructor takes a root inflated elsewhere, and inflate builds
 * one from the layout.
 */
package app.chat.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of the scene task page (nf_fragment_scenes_task). */
public class LotteryRedPacketSucBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;

    public LotteryRedPacketSucBinding(View root) {
        // A null component is passed, so no DataBindingComponent reaches the base class.
        super(null, root, 0);
        this.titleText = root.findViewById(R.id.titleText);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    @NonNull
    public static LotteryRedPacketSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent with attachToRoot true makes the inflate return that parent, so titleText and
        // recyclerView are found anywhere in the parent's tree.
        return new LotteryRedPacketSucBinding(inflater.inflate(R.layout.nf_fragment_scenes_task, root, attachToRoot));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
