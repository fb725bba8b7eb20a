/*
 * Binds a small selectable row made of a checkbox and a count label. inflate creates the layout,
 * optionally attaches it with addView, then passes the root to bind. bind finds the two children
 * by id and throws, naming the id, if either is absent.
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

public final class AdapterListCommodityDataSelectLBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so instances exist only after bind has confirmed that both children are present.
   */
  private AdapterListCommodityDataSelectLBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbItem, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListCommodityDataSelectLBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListCommodityDataSelectLBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-appropriate layout
    // params while keeping it detached until addView runs.
    View root = inflater.inflate(R.layout.adapter_list_commodity_data_select_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListCommodityDataSelectLBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when tv_count is missing but cb_item is found, the
    // break leaves id as tv_count for the message.
    missingId: {
      id = R.id.cb_item;
      CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a layout whose root is another type fails with
      // ClassCastException instead of the missing-view error.
      return new AdapterListCommodityDataSelectLBinding((ConstraintLayout) rootView, cbItem,
          tvCount);
    }
    // Reached only through a break from the block above, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
