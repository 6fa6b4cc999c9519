/*
 * Binding of libcommon_view_user_wallet that exposes its user_wallet_money TextView. sViewsWithIds
 * tells mapBindings which id to store at which array slot. The public constructor maps the tree
 * into a two-slot array, and the private constructor reads the TextView from slot 1.
 */
package core.app.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.PlainBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of libcommon_view_user_wallet. */
public class ViewUserWalletBinding extends PlainBinding {

  /**
   * Maps the id user_wallet_money to slot 1; each slot index here must stay below the array size 2
   * passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_wallet_money, 1);
  }

  @NonNull
  public final TextView userWalletMoney;

  public ViewUserWalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ViewUserWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // If the layout lacks user_wallet_money, slot 1 stays null and this NonNull field holds null.
    this.userWalletMoney = (TextView) bindings[1];
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @NonNull
  public static ViewUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.libcommon_view_user_wallet, root, attachToRoot);
  }
}
