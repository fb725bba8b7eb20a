/*
 * Typed access to the activity_address layout: it finds the layout's required child views once and
 * holds them in final fields. inflate builds the view tree and hands it to bind. bind resolves the
 * nine IDs in order and constructs the binding only when all are found. The first missing ID stops
 * the process with a NullPointerException that names its resource.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;
import g.app.ui.views.MineMenuView;

public final class ActivityAddressBinding implements ViewBinding {
  /**
   * The layout root, cast to RelativeLayout in bind; a root of another type would throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btClear;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final TextView btParse;

  @NonNull
  public final EditText etSmartAddress;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final MineMenuView mmv0;

  @NonNull
  public final MineMenuView mmv1;

  @NonNull
  public final MineMenuView mmv2;

  @NonNull
  public final MineMenuView mmv3;

  private ActivityAddressBinding(@NonNull RelativeLayout rootView, @NonNull TextView btClear,
      @NonNull TextView btNext, @NonNull TextView btParse, @NonNull EditText etSmartAddress,
      @NonNull LinearLayout llTitle, @NonNull MineMenuView mmv0, @NonNull MineMenuView mmv1,
      @NonNull MineMenuView mmv2, @NonNull MineMenuView mmv3) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.btNext = btNext;
    this.btParse = btParse;
    this.etSmartAddress = etSmartAddress;
    this.llTitle = llTitle;
    this.mmv0 = mmv0;
    this.mmv1 = mmv1;
    this.mmv2 = mmv2;
    this.mmv3 = mmv3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters from the root's XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent to inflate would make it return the parent instead of the layout
    // root, which bind needs, so attaching is done by hand.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before testing the result, so breaking out leaves id set to
    // the first view that was not found.
    missingId: {
      id = R.id.bt_clear;
      TextView btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.bt_next;
      TextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_parse;
      TextView btParse = ViewBindings.findChildViewById(rootView, id);
      if (btParse == null) {
        break missingId;
      }

      id = R.id.et_smart_address;
      EditText etSmartAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSmartAddress == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mmv_0;
      MineMenuView mmv0 = ViewBindings.findChildViewById(rootView, id);
      if (mmv0 == null) {
        break missingId;
      }

      id = R.id.mmv_1;
      MineMenuView mmv1 = ViewBindings.findChildViewById(rootView, id);
      if (mmv1 == null) {
        break missingId;
      }

      id = R.id.mmv_2;
      MineMenuView mmv2 = ViewBindings.findChildViewById(rootView, id);
      if (mmv2 == null) {
        break missingId;
      }

      id = R.id.mmv_3;
      MineMenuView mmv3 = ViewBindings.findChildViewById(rootView, id);
      if (mmv3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field passed in is non-null.
      return new ActivityAddressBinding((RelativeLayout) rootView, btClear, btNext, btParse,
          etSmartAddress, llTitle, mmv0, mmv1, mmv2, mmv3);
    }
    // getResourceName turns the integer ID into its full package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
