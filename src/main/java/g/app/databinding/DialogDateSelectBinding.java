/*
 * Holds typed references to the dialog_date_select layout: its LinearLayout root, a platform
 * DatePicker and ll_title. inflate creates the tree and passes its root to bind. bind looks up
 * date_picker first and then ll_title, and builds the binding only when both exist. Otherwise it
 * throws a NullPointerException that names the missing id.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;

public final class DialogDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from date_picker; since the lookup casts on assignment, the view under that id must be a
   * DatePicker or one of its subclasses.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final LinearLayout llTitle;

  private DialogDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePicker, @NonNull LinearLayout llTitle) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_select, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // date_picker is checked first, so when both views are missing only date_picker is named.
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws unless the root is a LinearLayout.
      return new DialogDateSelectBinding((LinearLayout) rootView, datePicker, llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
