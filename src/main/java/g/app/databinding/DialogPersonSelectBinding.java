/*
 * Gives typed access to the root of the dialog_person_select layout, two EditText fields, a nested
 * LinearLayout and a DataSelectListView. Both inflate overloads end in bind. bind resolves these
 * four views by id in field order. It either returns a complete binding or throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;
import g.app.ui.views.DataSelectListView;

public final class DialogPersonSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final DataSelectListView lvSelect;

  private DialogPersonSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etNumber, @NonNull LinearLayout llTitle,
      @NonNull DataSelectListView lvSelect) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.llTitle = llTitle;
    this.lvSelect = lvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root is detached and has no container layout params, so the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_person_select, parent, false);
    // addView runs only on request and needs a non-null parent. The inflater never attaches the
    // root, so bind always receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_select;
      // The lookup yields null only for a missing id. A view with this id that is not a
      // DataSelectListView throws ClassCastException at this assignment.
      DataSelectListView lvSelect = ViewBindings.findChildViewById(rootView, id);
      if (lvSelect == null) {
        break missingId;
      }

      return new DialogPersonSelectBinding((LinearLayout) rootView, etName, etNumber, llTitle,
          lvSelect);
    }
    // This line is reached only through a break, so id holds the last id tried, which is the first
    // one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
