/*
 * Binds the activity_od_order_detail layout. inflate builds the tree, and bind resolves nine
 * required children in order, either throwing with the first missing ID or returning a holder
 * whose fields are all non-null. The view with ID include is not stored directly; it is wrapped in
 * its own LayoutTopTitleBinding, so its children are reached through that nested object. getRoot
 * returns the LinearLayout passed to bind.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import g.app.R;
import g.app.ui.views.CountDownView;

public final class ActivityOdOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final TextView bt3;

  /**
   * A nested binding for the included title layout rather than a View. bind builds it from the
   * view that carries ID include.
   */
  @NonNull
  public final LayoutTopTitleBinding include;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TabLayout tbTitle;

  @NonNull
  public final CountDownView tvClosedAt;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final ViewPager vpOrder;

  private ActivityOdOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bt1,
      @NonNull TextView bt2, @NonNull TextView bt3, @NonNull LayoutTopTitleBinding include,
      @NonNull LinearLayout llTitle, @NonNull TabLayout tbTitle, @NonNull CountDownView tvClosedAt,
      @NonNull TextView tvOrderStatus, @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.include = include;
    this.llTitle = llTitle;
    this.tbTitle = tbTitle;
    this.tvClosedAt = tvClosedAt;
    this.tvOrderStatus = tvOrderStatus;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOdOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOdOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout's own root, with layout params
    // taken from parent. Attaching is done separately below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_od_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOdOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found,
    // and later lookups are skipped.
    missingId: {
      id = R.id.bt_1;
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      TextView bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_3;
      TextView bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because only its presence is checked here. Its children are
      // resolved by LayoutTopTitleBinding.bind on the next line.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception from it appears before
      // ll_title and the IDs after it are checked.
      LayoutTopTitleBinding binding_include = LayoutTopTitleBinding.bind(include);

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TabLayout tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_closed_at;
      CountDownView tvClosedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedAt == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager vpOrder = ViewBindings.findChildViewById(rootView, id);
      if (vpOrder == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, matching the return type of
      // getRoot.
      return new ActivityOdOrderDetailBinding((LinearLayout) rootView, bt1, bt2, bt3,
          binding_include, llTitle, tbTitle, tvClosedAt, tvOrderStatus, vpOrder);
    }
    // Converts the failed ID to its full resource name for the message. Only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
