/*
 * Binds the coupon row, whose root is a RelativeLayout, unlike the ConstraintLayout roots of the
 * neighbouring rows. inflate creates the layout detached, optionally adds it to the parent, and
 * calls bind. bind looks up the five text views by id in order and throws, naming the first one it
 * cannot find.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;

public final class AdapterListCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvItem0;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvMinAmount;

  /**
   * Private, so an instance exists only after bind has found all five text views.
   */
  private AdapterListCouponBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvItem0, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
      @NonNull TextView tvMinAmount) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvItem0 = tvItem0;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvMinAmount = tvMinAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching gives the root suitable layout params; addView then
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.adapter_list_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListCouponBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so the first missing view decides the message. For
    // example, if tv_item_1 and tv_min_amount are both absent, only tv_item_1 is reported.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // The three item texts are numbered 0 to 2 and are checked in that order.
      id = R.id.tv_item_0;
      TextView tvItem0 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem0 == null) {
        break missingId;
      }

      id = R.id.tv_item_1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item_2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_min_amount;
      TextView tvMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinAmount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException instead of the missing-view error.
      return new AdapterListCouponBinding((RelativeLayout) rootView, tvAmount, tvItem0, tvItem1,
          tvItem2, tvMinAmount);
    }
    // Reached only via a break. getResourceName turns the failing id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
