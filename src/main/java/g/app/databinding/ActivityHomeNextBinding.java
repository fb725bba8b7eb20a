/*
 * Holds typed references to the views of the activity_home_next layout so callers need no lookups
 * by ID. Either inflate overload builds the view tree and hands it to bind. bind resolves
 * twenty-five required children in a fixed order and either builds the holder or throws, naming
 * the first absent ID. The private constructor is reached only through bind, so after a successful
 * bind every public field is set once and is non-null. getRoot returns the LinearLayout that bind
 * received, which is the top of the tree these fields live in.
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

import g.api.views.listview.AddListView;
import g.app.R;
import g.app.ui.views.CheckChildLayout;
import g.app.ui.views.HiddenCtrlView;
import g.app.ui.views.MineMenuView;

public final class ActivityHomeNextBinding implements ViewBinding {
  /**
   * Kept private, so the root is reached only through getRoot. It is typed as LinearLayout because
   * bind casts the bound view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final CheckChildLayout cclLogistic;

  @NonNull
  public final HiddenCtrlView hcvPick;

  @NonNull
  public final ImageView ivAddressItem0;

  @NonNull
  public final LinearLayout llLogistic;

  @NonNull
  public final LinearLayout llPick;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AddListView lvCommodity;

  /**
   * mmvLogistic0 to mmvLogistic6 are seven separate fields, each looked up by its own ID and not
   * collected in an array. Adding an eighth needs a new field, a constructor parameter and a
   * lookup step in bind.
   */
  @NonNull
  public final MineMenuView mmvLogistic0;

  @NonNull
  public final MineMenuView mmvLogistic1;

  @NonNull
  public final MineMenuView mmvLogistic2;

  @NonNull
  public final MineMenuView mmvLogistic3;

  @NonNull
  public final MineMenuView mmvLogistic4;

  @NonNull
  public final MineMenuView mmvLogistic5;

  @NonNull
  public final MineMenuView mmvLogistic6;

  /**
   * The five mmvOther fields follow the same pattern: one field, one parameter and one lookup
   * each.
   */
  @NonNull
  public final MineMenuView mmvOther0;

  @NonNull
  public final MineMenuView mmvOther1;

  @NonNull
  public final MineMenuView mmvOther2;

  @NonNull
  public final MineMenuView mmvOther3;

  @NonNull
  public final MineMenuView mmvOther4;

  /**
   * The four tvAddressItem views sit beside the single ivAddressItem0 image. Only index 0 has an
   * image field.
   */
  @NonNull
  public final TextView tvAddressItem0;

  @NonNull
  public final TextView tvAddressItem1;

  @NonNull
  public final TextView tvAddressItem2;

  @NonNull
  public final TextView tvAddressItem3;

  @NonNull
  public final TextView tvLogisticQuery;

  /**
   * Called only from bind, after every lookup has returned non-null. The parameter order must
   * match the argument order of the call at the end of bind, because most parameters share a type
   * and a swap would still compile.
   */
  private ActivityHomeNextBinding(@NonNull LinearLayout rootView, @NonNull TextView btNext,
      @NonNull CheckChildLayout cclLogistic, @NonNull HiddenCtrlView hcvPick,
      @NonNull ImageView ivAddressItem0, @NonNull LinearLayout llLogistic,
      @NonNull LinearLayout llPick, @NonNull LinearLayout llTitle, @NonNull AddListView lvCommodity,
      @NonNull MineMenuView mmvLogistic0, @NonNull MineMenuView mmvLogistic1,
      @NonNull MineMenuView mmvLogistic2, @NonNull MineMenuView mmvLogistic3,
      @NonNull MineMenuView mmvLogistic4, @NonNull MineMenuView mmvLogistic5,
      @NonNull MineMenuView mmvLogistic6, @NonNull MineMenuView mmvOther0,
      @NonNull MineMenuView mmvOther1, @NonNull MineMenuView mmvOther2,
      @NonNull MineMenuView mmvOther3, @NonNull MineMenuView mmvOther4,
      @NonNull TextView tvAddressItem0, @NonNull TextView tvAddressItem1,
      @NonNull TextView tvAddressItem2, @NonNull TextView tvAddressItem3,
      @NonNull TextView tvLogisticQuery) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.cclLogistic = cclLogistic;
    this.hcvPick = hcvPick;
    this.ivAddressItem0 = ivAddressItem0;
    this.llLogistic = llLogistic;
    this.llPick = llPick;
    this.llTitle = llTitle;
    this.lvCommodity = lvCommodity;
    this.mmvLogistic0 = mmvLogistic0;
    this.mmvLogistic1 = mmvLogistic1;
    this.mmvLogistic2 = mmvLogistic2;
    this.mmvLogistic3 = mmvLogistic3;
    this.mmvLogistic4 = mmvLogistic4;
    this.mmvLogistic5 = mmvLogistic5;
    this.mmvLogistic6 = mmvLogistic6;
    this.mmvOther0 = mmvOther0;
    this.mmvOther1 = mmvOther1;
    this.mmvOther2 = mmvOther2;
    this.mmvOther3 = mmvOther3;
    this.mmvOther4 = mmvOther4;
    this.tvAddressItem0 = tvAddressItem0;
    this.tvAddressItem1 = tvAddressItem1;
    this.tvAddressItem2 = tvAddressItem2;
    this.tvAddressItem3 = tvAddressItem3;
    this.tvLogisticQuery = tvLogisticQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root gets no layout params from a container and
   * stays detached until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityHomeNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Passing parent still lets LayoutInflater generate the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_home_next, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is added before bind runs, so it stays attached even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNextBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after any break, it still holds the ID
    // whose lookup just failed.
    int id;
    // Each step assigns id first, then searches the descendants of rootView, not rootView itself.
    // A null result breaks out, so lookups stop at the first missing view and later ones are never
    // tried. A view found with the wrong class fails with ClassCastException at the assignment
    // instead, because the result type is inferred from the variable.
    missingId: {
      id = R.id.bt_next;
      TextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.ccl_logistic;
      CheckChildLayout cclLogistic = ViewBindings.findChildViewById(rootView, id);
      if (cclLogistic == null) {
        break missingId;
      }

      id = R.id.hcv_pick;
      HiddenCtrlView hcvPick = ViewBindings.findChildViewById(rootView, id);
      if (hcvPick == null) {
        break missingId;
      }

      id = R.id.iv_address_item_0;
      ImageView ivAddressItem0 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressItem0 == null) {
        break missingId;
      }

      id = R.id.ll_logistic;
      LinearLayout llLogistic = ViewBindings.findChildViewById(rootView, id);
      if (llLogistic == null) {
        break missingId;
      }

      id = R.id.ll_pick;
      LinearLayout llPick = ViewBindings.findChildViewById(rootView, id);
      if (llPick == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_commodity;
      AddListView lvCommodity = ViewBindings.findChildViewById(rootView, id);
      if (lvCommodity == null) {
        break missingId;
      }

      id = R.id.mmv_logistic_0;
      MineMenuView mmvLogistic0 = ViewBindings.findChildViewById(rootView, id);
      if (mmvLogistic0 == null) {
        break missingId;
      }

      id = R.id.mmv_logistic_1;
      MineMenuView mmvLogistic1 = ViewBindings.findChildViewById(rootView, id);
      if (mmvLogistic1 == null) {
        break missingId;
      }

      id = R.id.mmv_logistic_2;
      MineMenuView mmvLogistic2 = ViewBindings.findChildViewById(rootView, id);
      if (mmvLogistic2 == null) {
        break missingId;
      }

      id = R.id.mmv_logistic_3;
      MineMenuView mmvLogistic3 = ViewBindings.findChildViewById(rootView, id);
      if (mmvLogistic3 == null) {
        break missingId;
      }

      id = R.id.mmv_logistic_4;
      MineMenuView mmvLogistic4 = ViewBindings.findChildViewById(rootView, id);
      if (mmvLogistic4 == null) {
        break missingId;
      }

      id = R.id.mmv_logistic_5;
      MineMenuView mmvLogistic5 = ViewBindings.findChildViewById(rootView, id);
      if (mmvLogistic5 == null) {
        break missingId;
      }

      id = R.id.mmv_logistic_6;
      MineMenuView mmvLogistic6 = ViewBindings.findChildViewById(rootView, id);
      if (mmvLogistic6 == null) {
        break missingId;
      }

      id = R.id.mmv_other_0;
      MineMenuView mmvOther0 = ViewBindings.findChildViewById(rootView, id);
      if (mmvOther0 == null) {
        break missingId;
      }

      id = R.id.mmv_other_1;
      MineMenuView mmvOther1 = ViewBindings.findChildViewById(rootView, id);
      if (mmvOther1 == null) {
        break missingId;
      }

      id = R.id.mmv_other_2;
      MineMenuView mmvOther2 = ViewBindings.findChildViewById(rootView, id);
      if (mmvOther2 == null) {
        break missingId;
      }

      id = R.id.mmv_other_3;
      MineMenuView mmvOther3 = ViewBindings.findChildViewById(rootView, id);
      if (mmvOther3 == null) {
        break missingId;
      }

      id = R.id.mmv_other_4;
      MineMenuView mmvOther4 = ViewBindings.findChildViewById(rootView, id);
      if (mmvOther4 == null) {
        break missingId;
      }

      id = R.id.tv_address_item_0;
      TextView tvAddressItem0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressItem0 == null) {
        break missingId;
      }

      id = R.id.tv_address_item_1;
      TextView tvAddressItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressItem1 == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_address_item_2, the previous twenty-two lookups succeed.
      // id is left at R.id.tv_address_item_2, and control jumps to the throw below the block.
      id = R.id.tv_address_item_2;
      TextView tvAddressItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressItem2 == null) {
        break missingId;
      }

      id = R.id.tv_address_item_3;
      TextView tvAddressItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressItem3 == null) {
        break missingId;
      }

      id = R.id.tv_logistic_query;
      TextView tvLogisticQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticQuery == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The cast requires the bound
      // view itself to be a LinearLayout, otherwise it throws ClassCastException.
      return new ActivityHomeNextBinding((LinearLayout) rootView, btNext, cclLogistic, hcvPick,
          ivAddressItem0, llLogistic, llPick, llTitle, lvCommodity, mmvLogistic0, mmvLogistic1,
          mmvLogistic2, mmvLogistic3, mmvLogistic4, mmvLogistic5, mmvLogistic6, mmvOther0,
          mmvOther1, mmvOther2, mmvOther3, mmvOther4, tvAddressItem0, tvAddressItem1, tvAddressItem2,
          tvAddressItem3, tvLogisticQuery);
    }
    // getResourceName turns the numeric ID into its full name in the form package:id/entry, so the
    // message points at the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing ID, even if several are absent, because the block
    // is left at the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
