/*
 * Builds and binds the commodity list row. inflate creates the layout without attaching it,
 * optionally adds it to the given parent, then hands the root to bind. bind resolves thirteen
 * required children by id in a fixed order and uses the root itself as clOutside. Callers read the
 * public final fields, which stay tied to the one inflated row for the binding's lifetime.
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

public final class AdapterListCommodityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoodsInfo;

  @NonNull
  public final ConstraintLayout clOutside;

  /**
   * Typed as a plain TextView, so only TextView methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final TextView etNum;

  /**
   * Together with rl_img and tv_img_flag, this is one of three image-area views that bind requires
   * to be present.
   */
  @NonNull
  public final ImageView ivGoodsImg;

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

  @NonNull
  public final TextView tvImgFlag;

  /**
   * Called only from bind with views already checked non-null. Most parameters share the TextView
   * type, so swapping two arguments in the call would still compile but bind the wrong views; the
   * argument order in bind must match this list.
   */
  private AdapterListCommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoodsInfo, @NonNull ConstraintLayout clOutside,
      @NonNull TextView etNum, @NonNull ImageView ivGoodsImg, @NonNull RelativeLayout rlImg,
      @NonNull TextView tvGoodsInfo1, @NonNull TextView tvGoodsInfo2,
      @NonNull TextView tvGoodsInfo3, @NonNull TextView tvGoodsInfo4,
      @NonNull TextView tvGoodsModel, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsRemark, @NonNull TextView tvGoodsUnit, @NonNull TextView tvImgFlag) {
    this.rootView = rootView;
    this.clGoodsInfo = clGoodsInfo;
    this.clOutside = clOutside;
    this.etNum = etNum;
    this.ivGoodsImg = ivGoodsImg;
    this.rlImg = rlImg;
    this.tvGoodsInfo1 = tvGoodsInfo1;
    this.tvGoodsInfo2 = tvGoodsInfo2;
    this.tvGoodsInfo3 = tvGoodsInfo3;
    this.tvGoodsInfo4 = tvGoodsInfo4;
    this.tvGoodsModel = tvGoodsModel;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsRemark = tvGoodsRemark;
    this.tvGoodsUnit = tvGoodsUnit;
    this.tvImgFlag = tvImgFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not generated for any container, which
    // matters if the row is later added to a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. Attaching
    // happens separately through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_list_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListCommodityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for failures. Any missing view breaks out with id
    // still holding the id just searched, and the code after the block reports it.
    missingId: {
      id = R.id.cl_goods_info;
      ConstraintLayout clGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsInfo == null) {
        break missingId;
      }

      // clOutside is the root rather than a looked-up child. Assigning it here leaves id
      // unchanged, so a later failure still names the child being searched.
      ConstraintLayout clOutside = (ConstraintLayout) rootView;

      id = R.id.et_num;
      TextView etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // The four info texts are checked one by one. If only tv_goods_info_3 is missing, the first
      // six lookups pass and the exception names tv_goods_info_3.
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

      // Last lookup. Once it passes, every field handed to the constructor is non-null.
      id = R.id.tv_img_flag;
      TextView tvImgFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvImgFlag == null) {
        break missingId;
      }

      // Both the rootView argument and clOutside refer to the same root object, cast to
      // ConstraintLayout at two separate points.
      return new AdapterListCommodityBinding((ConstraintLayout) rootView, clGoodsInfo, clOutside,
          etNum, ivGoodsImg, rlImg, tvGoodsInfo1, tvGoodsInfo2, tvGoodsInfo3, tvGoodsInfo4,
          tvGoodsModel, tvGoodsName, tvGoodsRemark, tvGoodsUnit, tvImgFlag);
    }
    // getResourceName converts the failing numeric id into its package-qualified entry name, so
    // the message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
