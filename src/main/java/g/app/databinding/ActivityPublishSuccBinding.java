/*
 * Binds the views of the activity_publish_succ layout to typed fields. It has the same seven
 * children and the same LinearLayout root as the pay-success binding, but it inflates a different
 * layout. inflate produces the root view and hands it to bind. bind checks each required id in
 * turn and builds the instance only when none is missing. If one is missing, it throws
 * NullPointerException naming the first absent id. The fields are final and non-null for the life
 * of the binding.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;

public final class ActivityPublishSuccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All seven view fields are filled only by bind's lookups, so a present binding guarantees every
   * one was found under rootView.
   */
  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btNext;

  @NonNull
  public final Button button3;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only reachable through bind; the argument order must match the parameter order, and btBack and
   * btNext share a type, so a swap would still compile.
   */
  private ActivityPublishSuccBinding(@NonNull LinearLayout rootView, @NonNull Button btBack,
      @NonNull Button btNext, @NonNull Button button3, @NonNull ImageView ivIcon,
      @NonNull ImageView ivTopBack, @NonNull TextView tvOrderId, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btNext = btNext;
    this.button3 = button3;
    this.ivIcon = ivIcon;
    this.ivTopBack = ivTopBack;
    this.tvOrderId = tvOrderId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishSuccBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the inflated root itself, which bind requires;
    // attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishSuccBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A labelled block lets any failed lookup jump straight to the error path with id still set to
    // the id that was being searched.
    missingId: {
      id = R.id.bt_back;
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      // The platform id android.R.id.button3 is used here, so the layout must declare this button
      // with that framework id.
      id = android.R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root element of another type makes this cast fail with ClassCastException instead of the
      // missing-view error.
      return new ActivityPublishSuccBinding((LinearLayout) rootView, btBack, btNext, button3,
          ivIcon, ivTopBack, tvOrderId, tvTitle);
    }
    // Reached only through a break; for example, a missing tv_order_id yields a message ending in
    // id/tv_order_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
