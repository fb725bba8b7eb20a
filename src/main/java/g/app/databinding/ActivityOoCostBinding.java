/*
 * Gives typed access to the eight required views of activity_oo_cost under a RelativeLayout root.
 * It has the same fields as the cancel screen's holder, plus mmvAmount. inflate builds the tree
 * and hands it to bind. bind resolves the IDs in order and either returns a holder with every
 * field non-null or throws naming the first missing ID. The private constructor is reachable only
 * through bind.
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
import g.app.ui.views.MineMenuView;

public final class ActivityOoCostBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout to match the cast in bind. Callers reach it through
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
  public final MineMenuView mmvAmount;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvMsgTitle;

  /**
   * Invoked only by bind once all eight lookups have succeeded. The argument order there must
   * follow this parameter list.
   */
  private ActivityOoCostBinding(@NonNull RelativeLayout rootView, @NonNull TextView btNext,
      @NonNull ConstraintLayout clMsg, @NonNull EditText etMsg, @NonNull LinearLayout llTitle,
      @NonNull DataSelectListView lvSelect, @NonNull MineMenuView mmvAmount,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.clMsg = clMsg;
    this.etMsg = etMsg;
    this.llTitle = llTitle;
    this.lvSelect = lvSelect;
    this.mmvAmount = mmvAmount;
    this.rlBottom = rlBottom;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOoCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. The root gets no parent layout params and stays
    // detached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOoCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout's own root is returned. Attaching happens on the
    // next lines and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_oo_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOoCostBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the view that was not found.
    int id;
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

      // mmv_amount is checked between lv_select and rl_bottom. If both mmv_amount and rl_bottom
      // are absent, the error names mmv_amount.
      id = R.id.mmv_amount;
      MineMenuView mmvAmount = ViewBindings.findChildViewById(rootView, id);
      if (mmvAmount == null) {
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

      // Reached only when all eight views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityOoCostBinding((RelativeLayout) rootView, btNext, clMsg, etMsg, llTitle,
          lvSelect, mmvAmount, rlBottom, tvMsgTitle);
    }
    // Only the first failed ID is turned into a resource name for the message. Later missing views
    // go unreported until that one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
