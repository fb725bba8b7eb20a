/*
 * Gives typed access to the root and three child views of the dialog_logistics_info layout, one of
 * them a nested LinearLayout. Both inflate paths end in bind. bind resolves ll_title,
 * tv_logistic_express and tv_logistic_number by id, in that order, and builds the binding only
 * when all three are present.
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

import g.app.R;

public final class DialogLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvLogisticExpress;

  @NonNull
  public final TextView tvLogisticNumber;

  private DialogLogisticsInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull TextView tvLogisticExpress, @NonNull TextView tvLogisticNumber) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvLogisticExpress = tvLogisticExpress;
    this.tvLogisticNumber = tvLogisticNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_logistics_info, parent, false);
    // The root is added by hand after inflation so the returned view stays the layout root. A true
    // flag with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogisticsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_title;
      // findChildViewById takes its return type from this variable. A view with this id but of
      // another class therefore fails with ClassCastException rather than null.
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_logistic_express;
      TextView tvLogisticExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticExpress == null) {
        break missingId;
      }

      id = R.id.tv_logistic_number;
      TextView tvLogisticNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticNumber == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, and another root type throws ClassCastException.
      return new DialogLogisticsInfoBinding((LinearLayout) rootView, llTitle, tvLogisticExpress,
          tvLogisticNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
