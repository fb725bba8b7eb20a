/*
 * Gives typed access to the root of the dialog_password_input layout and six views inside it: two
 * text views, an EditText, an ImageView and two layouts. inflate produces the tree and passes its
 * root to bind. bind looks up the six views by id one after another and stops at the first absent
 * one. A binding exists only when all six were found, so its fields can be used without null
 * checks.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;

public final class DialogPasswordInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final EditText etPwdPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvBtForget;

  private DialogPasswordInputBinding(@NonNull LinearLayout rootView, @NonNull TextView btNext,
      @NonNull EditText etPwdPwd, @NonNull ImageView ivEye, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvBtForget) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etPwdPwd = etPwdPwd;
    this.ivEye = ivEye;
    this.llTitle = llTitle;
    this.rlBottom = rlBottom;
    this.tvBtForget = tvBtForget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while the false flag keeps the
    // returned view the layout root. Attaching follows by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_next;
      TextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_pwd_pwd;
      // The assignment enforces the EditText type. A view with this id of another class throws
      // ClassCastException instead of taking the missing-view path.
      EditText etPwdPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwdPwd == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_bt_forget;
      TextView tvBtForget = ViewBindings.findChildViewById(rootView, id);
      if (tvBtForget == null) {
        break missingId;
      }

      return new DialogPasswordInputBinding((LinearLayout) rootView, btNext, etPwdPwd, ivEye,
          llTitle, rlBottom, tvBtForget);
    }
    // Example: with et_pwd_pwd and tv_bt_forget both absent, id was last set to R.id.et_pwd_pwd
    // before the break. Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
