/*
 * Holds typed references to the dialog_category_select layout: a LinearLayout root, ll_title, and
 * two DataSelectListView children, lv_select_l and lv_select_r. inflate builds the tree and hands
 * its root to bind. bind resolves the three ids in order and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first one missing.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;
import g.app.ui.views.DataSelectListView;

public final class DialogCategorySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Bound from lv_select_l, and lvSelectR below from lv_select_r; the constructor keeps them in
   * that order, so swapping arguments there would swap which view each field refers to.
   */
  @NonNull
  public final DataSelectListView lvSelectL;

  @NonNull
  public final DataSelectListView lvSelectR;

  private DialogCategorySelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull DataSelectListView lvSelectL,
      @NonNull DataSelectListView lvSelectR) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.lvSelectL = lvSelectL;
    this.lvSelectR = lvSelectR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_category_select, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategorySelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // If lv_select_l is absent, id is R.id.lv_select_l at the break, and lv_select_r goes
    // unchecked.
    missingId: {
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

      // The cast throws if the root is not a LinearLayout, which getRoot's type requires.
      return new DialogCategorySelectBinding((LinearLayout) rootView, llTitle, lvSelectL,
          lvSelectR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
