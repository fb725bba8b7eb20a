/*
 * Gives typed access to the views of the adapter_list_data_select_radio layout, which matches the
 * check variant except that cbItem is a RadioButton. Both inflate methods end in bind, which finds
 * cb_item and tv_detail by id and either builds the instance or throws naming the first one
 * absent.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;

public final class AdapterListDataSelectRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton cbItem;

  @NonNull
  public final TextView tvDetail;

  /**
   * Same object as the private rootView, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout viewItemClick;

  private AdapterListDataSelectRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton cbItem, @NonNull TextView tvDetail,
      @NonNull ConstraintLayout viewItemClick) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.tvDetail = tvDetail;
    this.viewItemClick = viewItemClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListDataSelectRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the returned root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListDataSelectRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_list_data_select_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListDataSelectRadioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and a null from either breaks to the throw with id still naming
    // that view. For example, if cb_item is found but tv_detail is absent, the error reports
    // tv_detail.
    missingId: {
      id = R.id.cb_item;
      RadioButton cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id lookup, so it cannot be missing.
      ConstraintLayout viewItemClick = (ConstraintLayout) rootView;

      return new AdapterListDataSelectRadioBinding((ConstraintLayout) rootView, cbItem, tvDetail,
          viewItemClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
