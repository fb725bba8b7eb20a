/*
 * Gives typed access to the adapter_list_logistics_info layout, five TextViews under a
 * ConstraintLayout root. Inflation runs through bind, which looks up tv_bottom_line, tv_item_0,
 * tv_item_1, tv_point and tv_top_line in that order. bind throws naming the first one that is
 * absent.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;

public final class AdapterListLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBottomLine;

  @NonNull
  public final TextView tvItem0;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTopLine;

  /**
   * Private so instances only come from bind with every view verified.
   */
  private AdapterListLogisticsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBottomLine, @NonNull TextView tvItem0, @NonNull TextView tvItem1,
      @NonNull TextView tvPoint, @NonNull TextView tvTopLine) {
    this.rootView = rootView;
    this.tvBottomLine = tvBottomLine;
    this.tvItem0 = tvItem0;
    this.tvItem1 = tvItem1;
    this.tvPoint = tvPoint;
    this.tvTopLine = tvTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterward keeps attachment under the flag while parent still
    // shapes the layout params. A true flag with a null parent fails at addView before bind runs.
    View root = inflater.inflate(R.layout.adapter_list_logistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListLogisticsInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow field order, so when both tv_point and tv_top_line are missing the error
    // names tv_point, the earlier of the two.
    missingId: {
      id = R.id.tv_bottom_line;
      TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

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

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_top_line;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new AdapterListLogisticsInfoBinding((ConstraintLayout) rootView, tvBottomLine, tvItem0,
          tvItem1, tvPoint, tvTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
