/*
 * Typed access to the activity_commodity_edit layout, whose root is a LinearLayout. It holds a
 * next button, a message area with title and input, a title row, six MineMenuView rows and two
 * RecyclerViews. inflate creates the tree and passes its root to bind. bind resolves the thirteen
 * required IDs one by one and builds the binding only when every view exists. Otherwise it throws
 * a NullPointerException naming the first missing resource. The fields are final, so a binding
 * always reflects the tree it was built from.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;
import g.app.ui.views.MineMenuView;

public final class ActivityCommodityEditBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final EditText etMsg;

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

  @NonNull
  public final MineMenuView mmv4;

  @NonNull
  public final MineMenuView mmv5;

  /**
   * The two lists are bound only as views; their adapters and layout managers are set elsewhere.
   */
  @NonNull
  public final RecyclerView rv0;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final TextView tvMsgTitle;

  private ActivityCommodityEditBinding(@NonNull LinearLayout rootView, @NonNull TextView btNext,
      @NonNull ConstraintLayout clMsg, @NonNull EditText etMsg, @NonNull LinearLayout llTitle,
      @NonNull MineMenuView mmv0, @NonNull MineMenuView mmv1, @NonNull MineMenuView mmv2,
      @NonNull MineMenuView mmv3, @NonNull MineMenuView mmv4, @NonNull MineMenuView mmv5,
      @NonNull RecyclerView rv0, @NonNull RecyclerView rv1, @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.clMsg = clMsg;
    this.etMsg = etMsg;
    this.llTitle = llTitle;
    this.mmv0 = mmv0;
    this.mmv1 = mmv1;
    this.mmv2 = mmv2;
    this.mmv3 = mmv3;
    this.mmv4 = mmv4;
    this.mmv5 = mmv5;
    this.rv0 = rv0;
    this.rv1 = rv1;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, because inflate with attach set would return the parent
    // rather than this layout's root.
    View root = inflater.inflate(R.layout.activity_commodity_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup first writes its ID into id, so a break out of this block leaves id naming the
    // first missing view.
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

      // The six menu rows are checked in order mmv_0 to mmv_5; if several are missing, only the
      // lowest one is reported.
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

      id = R.id.mmv_4;
      MineMenuView mmv4 = ViewBindings.findChildViewById(rootView, id);
      if (mmv4 == null) {
        break missingId;
      }

      id = R.id.mmv_5;
      MineMenuView mmv5 = ViewBindings.findChildViewById(rootView, id);
      if (mmv5 == null) {
        break missingId;
      }

      // RecyclerView lookups follow the same rule: a null result stops binding at once.
      id = R.id.rv_0;
      RecyclerView rv0 = ViewBindings.findChildViewById(rootView, id);
      if (rv0 == null) {
        break missingId;
      }

      id = R.id.rv_1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views, so every constructor argument is
      // non-null.
      return new ActivityCommodityEditBinding((LinearLayout) rootView, btNext, clMsg, etMsg,
          llTitle, mmv0, mmv1, mmv2, mmv3, mmv4, mmv5, rv0, rv1, tvMsgTitle);
    }
    // getResourceName converts the stored integer ID into a readable package:type/name string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
