/*
 * Gives typed access to the fourteen views of the adapter_list_home_commodity layout, including an
 * MPEditText from the app's own views package and the ConstraintLayout root. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves thirteen children by id in
 * a fixed order and reuses the root for the remaining field. The first id that cannot be found
 * ends the lookups and is named in the thrown NullPointerException, so a built instance holds no
 * null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;
import g.app.ui.views.MPEditText;

public final class AdapterListHomeCommodityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoodsInfo;

  /**
   * Refers to the same object as rootView, because bind fills it from the root instead of an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clOutside;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final MPEditText mpetNum;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvGoodsInfo1;

  @NonNull
  public final TextView tvGoodsInfo2;

  @NonNull
  public final TextView tvGoodsInfo3;

  @NonNull
  public final TextView tvGoodsInfo4;

  @NonNull
  public final TextView tvGoodsModel;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsRemark;

  @NonNull
  public final TextView tvGoodsUnit;

  /**
   * Private. The fifteen arguments arrive in the order bind resolves them, and rootView and
   * clOutside are one object.
   */
  private AdapterListHomeCommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoodsInfo, @NonNull ConstraintLayout clOutside,
      @NonNull ImageView ivDel, @NonNull ImageView ivGoodsImg, @NonNull MPEditText mpetNum,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvGoodsInfo1,
      @NonNull TextView tvGoodsInfo2, @NonNull TextView tvGoodsInfo3,
      @NonNull TextView tvGoodsInfo4, @NonNull TextView tvGoodsModel,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsRemark,
      @NonNull TextView tvGoodsUnit) {
    this.rootView = rootView;
    this.clGoodsInfo = clGoodsInfo;
    this.clOutside = clOutside;
    this.ivDel = ivDel;
    this.ivGoodsImg = ivGoodsImg;
    this.mpetNum = mpetNum;
    this.rlImg = rlImg;
    this.tvGoodsInfo1 = tvGoodsInfo1;
    this.tvGoodsInfo2 = tvGoodsInfo2;
    this.tvGoodsInfo3 = tvGoodsInfo3;
    this.tvGoodsInfo4 = tvGoodsInfo4;
    this.tvGoodsModel = tvGoodsModel;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsRemark = tvGoodsRemark;
    this.tvGoodsUnit = tvGoodsUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListHomeCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListHomeCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The addView below does the attaching and
    // requires a non-null parent when the flag is set.
    View root = inflater.inflate(R.layout.adapter_list_home_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListHomeCommodityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each found view lives only in a local until the return, so a break discards it. For example,
    // if the first eight lookups succeed and tv_goods_info_4 is null, id holds
    // R.id.tv_goods_info_4 and nothing is constructed.
    missingId: {
      id = R.id.cl_goods_info;
      ConstraintLayout clGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsInfo == null) {
        break missingId;
      }

      // This view is cast rather than looked up, so it adds no possible missing id. The same cast
      // on return also requires the root to be a ConstraintLayout.
      ConstraintLayout clOutside = (ConstraintLayout) rootView;

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.mpet_num;
      // Because the local is typed, the view found under mpet_num must be an MPEditText, or the
      // assignment fails with ClassCastException.
      MPEditText mpetNum = ViewBindings.findChildViewById(rootView, id);
      if (mpetNum == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_goods_info_1;
      TextView tvGoodsInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_goods_info_2;
      TextView tvGoodsInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_goods_info_3;
      TextView tvGoodsInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_goods_info_4;
      TextView tvGoodsInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo4 == null) {
        break missingId;
      }

      id = R.id.tv_goods_model;
      TextView tvGoodsModel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsModel == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_remark;
      TextView tvGoodsRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRemark == null) {
        break missingId;
      }

      id = R.id.tv_goods_unit;
      TextView tvGoodsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsUnit == null) {
        break missingId;
      }

      return new AdapterListHomeCommodityBinding((ConstraintLayout) rootView, clGoodsInfo,
          clOutside, ivDel, ivGoodsImg, mpetNum, rlImg, tvGoodsInfo1, tvGoodsInfo2, tvGoodsInfo3,
          tvGoodsInfo4, tvGoodsModel, tvGoodsName, tvGoodsRemark, tvGoodsUnit);
    }
    // getResourceName turns the int id into its full resource name, so the message carries a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
