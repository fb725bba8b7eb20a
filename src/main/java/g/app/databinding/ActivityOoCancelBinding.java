/*
 * Gives typed access to the seven required child views of activity_oo_cancel, under a
 * RelativeLayout root. inflate produces the tree and passes it to bind. bind checks the IDs in a
 * fixed order, stops at the first one not found and throws naming it, or builds the holder with
 * every field set. The fields are final and are assigned only through the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;
import g.app.ui.views.DataSelectListView;

public final class ActivityOoCancelBinding implements ViewBinding {
  /**
   * A private root typed as RelativeLayout, the type bind casts to. It is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final DataSelectListView lvSelect;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvMsgTitle;

  /**
   * Called only from bind, with arguments already checked non-null. The parameter order must match
   * that call.
   */
  private ActivityOoCancelBinding(@NonNull RelativeLayout rootView, @NonNull TextView btNext,
      @NonNull ConstraintLayout clMsg, @NonNull EditText etMsg, @NonNull LinearLayout llTitle,
      @NonNull DataSelectListView lvSelect, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.clMsg = clMsg;
    this.etMsg = etMsg;
    this.llTitle = llTitle;
    this.lvSelect = lvSelect;
    this.rlBottom = rlBottom;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOoCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOoCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root. parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_oo_cancel, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOoCancelBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor call and falls through to the throw, with id
    // still holding the failed ID.
    missingId: {
      id = R.id.bt_next;
      TextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.cl_msg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.et_msg;
      // If et_msg resolves to a view that is not an EditText, the inferred cast throws
      // ClassCastException instead of the missing-ID error.
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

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

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a RelativeLayout.
      return new ActivityOoCancelBinding((RelativeLayout) rootView, btNext, clMsg, etMsg, llTitle,
          lvSelect, rlBottom, tvMsgTitle);
    }
    // Example: if only rl_bottom is absent, five lookups succeed, id stays R.id.rl_bottom, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
