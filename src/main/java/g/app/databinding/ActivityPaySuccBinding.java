/*
 * Binds the views of the activity_pay_succ layout to typed fields, so callers can reach them
 * without repeated id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. Callers that already hold an inflated view call bind directly. bind looks up each required
 * child in a fixed order, and it calls the private constructor only after all seven have been
 * found. A binding instance therefore exists only when every listed child is present, and its
 * field references are final.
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

/**
 * Each public field is set once in the constructor and is non-null, because bind rejects any
 * layout that lacks one of these ids.
 */
public final class ActivityPaySuccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Private, so bind is the only way to create an instance and every argument has already passed
   * its null check.
   */
  private ActivityPaySuccBinding(@NonNull LinearLayout rootView, @NonNull Button btBack,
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
  public static ActivityPaySuccBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent; a given parent still supplies layout params. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_pay_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view. Because checks run in this order, if both bt_next and tv_title are absent the message
    // names bt_next.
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

      // Taken from the platform's android.R rather than the app's R, so a missing view here is
      // reported as android:id/button3.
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

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityPaySuccBinding((LinearLayout) rootView, btBack, btNext, button3, ivIcon,
          ivTopBack, tvOrderId, tvTitle);
    }
    // getResourceName turns the int id into a package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
