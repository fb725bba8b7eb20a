/*
 * Gives typed access to the views of the adapter_list_data_select_check layout: a CheckBox, a
 * detail TextView and the ConstraintLayout root. Inflating goes through bind, which looks up the
 * two children by id and either builds the instance or throws naming the first id it cannot find.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;

public final class AdapterListDataSelectCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final TextView tvDetail;

  /**
   * Holds the same object as rootView, because bind assigns the root here rather than looking this
   * view up.
   */
  @NonNull
  public final ConstraintLayout viewItemClick;

  private AdapterListDataSelectCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbItem, @NonNull TextView tvDetail,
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
  public static AdapterListDataSelectCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListDataSelectCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent contribute layout params. The view is added to parent below
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_list_data_select_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListDataSelectCheckBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cb_item;
      CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is used, so a missing id can
      // only come from cb_item or tv_detail.
      ConstraintLayout viewItemClick = (ConstraintLayout) rootView;

      return new AdapterListDataSelectCheckBinding((ConstraintLayout) rootView, cbItem, tvDetail,
          viewItemClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
