/*
 * Holds typed references to the dialog_category_field_select layout, with its LinearLayout root
 * and two children. inflate creates the tree and passes it to bind. bind finds ll_title and then
 * lv_select, and only then builds the binding. A missing child stops binding with a
 * NullPointerException that names its id.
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

public final class DialogCategoryFieldSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Typed as DataSelectListView; the lookup in bind casts on assignment, so a view of another
   * class under lv_select fails there.
   */
  @NonNull
  public final DataSelectListView lvSelect;

  private DialogCategoryFieldSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull DataSelectListView lvSelect) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.lvSelect = lvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryFieldSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryFieldSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; if attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_category_field_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryFieldSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // If ll_title is missing, id stays R.id.ll_title and lv_select is never looked up, so only the
    // first gap is named.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_select;
      DataSelectListView lvSelect = ViewBindings.findChildViewById(rootView, id);
      if (lvSelect == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires a LinearLayout root.
      return new DialogCategoryFieldSelectBinding((LinearLayout) rootView, llTitle, lvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
