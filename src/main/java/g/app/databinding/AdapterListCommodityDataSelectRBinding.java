/*
 * Binds a selectable row with a checkbox, an icon and a detail label. Both inflate overloads
 * create the layout, optionally attach it to the parent, then call bind. bind looks up three
 * children by id in order and reuses the root as the click area, so viewItemClick and getRoot()
 * refer to the same ConstraintLayout. A missing child makes bind throw with that child's resource
 * name.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;

public final class AdapterListCommodityDataSelectRBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final ConstraintLayout viewItemClick;

  /**
   * Private, so every instance comes from bind, after all three child lookups have succeeded.
   */
  private AdapterListCommodityDataSelectRBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbItem, @NonNull ImageView ivIcon, @NonNull TextView tvDetail,
      @NonNull ConstraintLayout viewItemClick) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.ivIcon = ivIcon;
    this.tvDetail = tvDetail;
    this.viewItemClick = viewItemClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListCommodityDataSelectRBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListCommodityDataSelectRBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached inside the inflate call. addView below does the attaching, so
    // bind always gets the row root.
    View root = inflater.inflate(R.layout.adapter_list_commodity_data_select_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListCommodityDataSelectRBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cb_item, iv_icon, tv_detail, and the first absent one ends the
    // block. For example, a missing iv_icon is reported even if tv_detail is also absent.
    missingId: {
      id = R.id.cb_item;
      CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Not a child lookup: the root itself serves as the item click area, and this assignment
      // leaves id unchanged.
      ConstraintLayout viewItemClick = (ConstraintLayout) rootView;

      // The root is cast again for rootView, so both fields hold the same object.
      return new AdapterListCommodityDataSelectRBinding((ConstraintLayout) rootView, cbItem, ivIcon,
          tvDetail, viewItemClick);
    }
    // Turns the numeric id left in id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
