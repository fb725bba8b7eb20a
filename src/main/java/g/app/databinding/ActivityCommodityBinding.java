/*
 * Typed access to the activity_commodity layout, built from a bottom bar, a next button, a title
 * row, two DataSelectListView lists, a scrolling tip and a money total. inflate creates the tree
 * without attaching it first, then bind looks up the seven required views in order. Any absent
 * view ends binding with a NullPointerException carrying that view's resource name.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.api.views.textview.ScrollTextView;
import g.app.R;
import g.app.ui.views.DataSelectListView;
import g.app.ui.views.MoneyTextView;

public final class ActivityCommodityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind expects it to be a RelativeLayout and casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final DataSelectListView lvSelectL;

  @NonNull
  public final DataSelectListView lvSelectR;

  @NonNull
  public final ScrollTextView tvTip;

  @NonNull
  public final MoneyTextView tvTotal;

  private ActivityCommodityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull TextView btNext, @NonNull LinearLayout llTitle,
      @NonNull DataSelectListView lvSelectL, @NonNull DataSelectListView lvSelectR,
      @NonNull ScrollTextView tvTip, @NonNull MoneyTextView tvTotal) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btNext = btNext;
    this.llTitle = llTitle;
    this.lvSelectL = lvSelectL;
    this.lvSelectR = lvSelectR;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root even when a parent is supplied
    // for layout parameters.
    View root = inflater.inflate(R.layout.activity_commodity, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID of the lookup just tried, so leaving the block early reports exactly
    // that view.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bt_next;
      TextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_select_l;
      DataSelectListView lvSelectL = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectL == null) {
        break missingId;
      }

      id = R.id.lv_select_r;
      DataSelectListView lvSelectR = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectR == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      ScrollTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total;
      MoneyTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point; the root cast fails if the layout root is not a
      // RelativeLayout.
      return new ActivityCommodityBinding((RelativeLayout) rootView, bottom, btNext, llTitle,
          lvSelectL, lvSelectR, tvTip, tvTotal);
    }
    // Runs only after an early break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
