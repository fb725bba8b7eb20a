/*
 * Binds the views of the activity_setting_agreement layout, whose root is a RelativeLayout, to
 * typed fields. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing root to bind. bind looks up six children by id in declaration order. It returns a
 * binding only when all six are found, and otherwise it throws naming the first id that is absent.
 * getRoot returns the same root view that bind received.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;
import g.app.ui.views.MineMenuView;

public final class ActivitySettingAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is final and non-null; bind guarantees it by refusing to construct the binding when
   * any lookup returns null.
   */
  @NonNull
  public final ImageView ivLoginTop;

  @NonNull
  public final LinearLayout llAppName;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final MineMenuView mmv1;

  @NonNull
  public final MineMenuView mmv2;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so instances come only from bind; mmv1 and mmv2 share a type, so swapping them here
   * would compile yet bind them to the wrong views.
   */
  private ActivitySettingAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoginTop, @NonNull LinearLayout llAppName, @NonNull LinearLayout llTitle,
      @NonNull MineMenuView mmv1, @NonNull MineMenuView mmv2, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLoginTop = ivLoginTop;
    this.llAppName = llAppName;
    this.llTitle = llTitle;
    this.mmv1 = mmv1;
    this.mmv2 = mmv2;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of the returned root to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent; parent, if supplied, only
    // provides layout params for that root here. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_setting_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is assigned before each lookup, so on a break it identifies the first missing view;
    // with iv_login_top and tv_version both absent, iv_login_top is reported.
    missingId: {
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

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mmv_1;
      // findChildViewById is generic and the cast happens at this assignment, so a view of another
      // class under mmv_1 fails with ClassCastException.
      MineMenuView mmv1 = ViewBindings.findChildViewById(rootView, id);
      if (mmv1 == null) {
        break missingId;
      }

      id = R.id.mmv_2;
      MineMenuView mmv2 = ViewBindings.findChildViewById(rootView, id);
      if (mmv2 == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivitySettingAgreementBinding((RelativeLayout) rootView, ivLoginTop, llAppName,
          llTitle, mmv1, mmv2, tvVersion);
    }
    // Builds the readable resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
