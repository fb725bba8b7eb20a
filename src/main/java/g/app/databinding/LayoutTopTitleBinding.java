/*
 * Wraps the inflated top-bar layout in a typed holder. Both inflate overloads inflate the layout
 * unattached, add it to the parent when asked, and pass the root to bind. bind looks up five
 * children by id and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so a layout without one of these views fails
 * at bind time rather than at first use.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;

/**
 * Holds the views of R.layout.layout_top_title, the shared top bar. The root doubles as
 * rlTopLayout, so two fields point to one object.
 */
public final class LayoutTopTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final ImageView ivTopNext;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final TextView tvTopLine;

  @NonNull
  public final TextView tvTopNext;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutTopTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopBack,
      @NonNull ImageView ivTopNext, @NonNull RelativeLayout rlTopLayout,
      @NonNull TextView tvTopLine, @NonNull TextView tvTopNext, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.ivTopNext = ivTopNext;
    this.rlTopLayout = rlTopLayout;
    this.tvTopLine = tvTopLine;
    this.tvTopNext = tvTopNext;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root itself, which bind expects.
    // Attaching by hand afterwards means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the view that failed.
      // For example, a missing iv_top_next leaves id at R.id.iv_top_next.
      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.iv_top_next;
      ImageView ivTopNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTopNext == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, because an <include> with its own
      // android:id (as in activity_od_order_detail) replaces the root's rl_top_layout id.
      RelativeLayout rlTopLayout = (RelativeLayout) rootView;

      id = R.id.tv_top_line;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      id = R.id.tv_top_next;
      TextView tvTopNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNext == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new LayoutTopTitleBinding((RelativeLayout) rootView, ivTopBack, ivTopNext,
          rlTopLayout, tvTopLine, tvTopNext, tvTopTitle);
    }
    // getResourceName returns the full "package:id/name" form, so the message names the exact
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
