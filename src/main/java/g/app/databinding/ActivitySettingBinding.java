/*
 * Binds the views of the activity_setting layout, under a LinearLayout root, to nine typed child
 * fields. The inflate overloads inflate that layout and pass its root to bind. bind can also be
 * called on an already inflated view. It checks each id in a fixed order and throws
 * NullPointerException with the first missing id's name. Otherwise it passes every found view to
 * the private constructor. The public fields are final, so a binding always refers to the views it
 * was built from.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;
import g.app.ui.views.MineMenuView;
import g.support.toggle.ToggleButton;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type narrows ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btLogout;

  @NonNull
  public final ImageView ivLoginTop;

  @NonNull
  public final LinearLayout llAppName;

  @NonNull
  public final MineMenuView mmv1;

  @NonNull
  public final MineMenuView mmv2;

  @NonNull
  public final MineMenuView mmv3;

  @NonNull
  public final MineMenuView mmv4;

  /**
   * Resolved to g.support.toggle.ToggleButton by the import, not android.widget.ToggleButton, so
   * the view under tb_control must be of that class.
   */
  @NonNull
  public final ToggleButton tbControl;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the sole caller; four MineMenuView and two TextView parameters share
   * types, so argument order must be kept in step with the fields.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btLogout,
      @NonNull ImageView ivLoginTop, @NonNull LinearLayout llAppName, @NonNull MineMenuView mmv1,
      @NonNull MineMenuView mmv2, @NonNull MineMenuView mmv3, @NonNull MineMenuView mmv4,
      @NonNull ToggleButton tbControl, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btLogout = btLogout;
    this.ivLoginTop = ivLoginTop;
    this.llAppName = llAppName;
    this.mmv1 = mmv1;
    this.mmv2 = mmv2;
    this.mmv3 = mmv3;
    this.mmv4 = mmv4;
    this.tbControl = tbControl;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root has no parent-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching is done by addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order with id set before each one. If, say, mmv_3 and tb_control
    // are both missing, the break occurs at mmv_3 and only that id is reported.
    missingId: {
      id = R.id.bt_logout;
      TextView btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.iv_login_top;
      ImageView ivLoginTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTop == null) {
        break missingId;
      }

      id = R.id.ll_app_name;
      LinearLayout llAppName = ViewBindings.findChildViewById(rootView, id);
      if (llAppName == null) {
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

      id = R.id.mmv_4;
      MineMenuView mmv4 = ViewBindings.findChildViewById(rootView, id);
      if (mmv4 == null) {
        break missingId;
      }

      id = R.id.tb_control;
      // The generic lookup casts to the expected type at assignment, so a view of another class
      // under tb_control fails with ClassCastException, not the missing-view error.
      ToggleButton tbControl = ViewBindings.findChildViewById(rootView, id);
      if (tbControl == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast requires a LinearLayout as the
      // layout's root element.
      return new ActivitySettingBinding((LinearLayout) rootView, btLogout, ivLoginTop, llAppName,
          mmv1, mmv2, mmv3, mmv4, tbControl, tvVersion);
    }
    // getResourceName converts the failing int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
