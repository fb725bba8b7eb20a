/*
 * Binds one list item of the adapter_list_category_field_data_select_check layout: a
 * ConstraintLayout root holding a CheckBox and a TextView. inflate produces the item view, usually
 * under a parent, and passes it to bind. bind requires the two children and throws naming the
 * first absent one. The root is exposed twice, through getRoot and as viewItemClick, and both
 * refer to the same object.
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

public final class AdapterListCategoryFieldDataSelectCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final TextView tvDetail;

  /**
   * Not looked up: it is the root view itself cast to ConstraintLayout, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout viewItemClick;

  private AdapterListCategoryFieldDataSelectCheckBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterListCategoryFieldDataSelectCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the item root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListCategoryFieldDataSelectCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root; when a parent is given it still supplies
    // layout params, and a true attachToParent needs that parent non-null for addView.
    View root = inflater.inflate(R.layout.adapter_list_category_field_data_select_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListCategoryFieldDataSelectCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // cb_item is checked before tv_detail, so when both are missing only cb_item is named.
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

      // findChildViewById searches only the root's children, never the root itself, so the root's
      // own view is taken by casting rootView directly.
      ConstraintLayout viewItemClick = (ConstraintLayout) rootView;

      return new AdapterListCategoryFieldDataSelectCheckBinding((ConstraintLayout) rootView, cbItem,
          tvDetail, viewItemClick);
    }
    // Runs only after a break; the message holds the failing id's resource name, such as one
    // ending in id/tv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
