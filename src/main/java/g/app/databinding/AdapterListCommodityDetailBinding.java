/*
 * Builds and binds the detailed commodity row, which adds an install section and two RecyclerViews
 * to the commodity fields. inflate creates the layout detached, optionally adds it to the parent,
 * and passes the root to bind. bind resolves fourteen required children by id in a fixed order and
 * uses the root as clOutside. Any missing child stops binding and raises an exception naming it.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;

public final class AdapterListCommodityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoodsInfo;

  @NonNull
  public final ConstraintLayout clOutside;

  /**
   * Typed as a plain TextView, so only TextView methods are available through this field without a
   * cast.
   */
  @NonNull
  public final TextView etNum;

  @NonNull
  public final LinearLayout llInstall;

  /**
   * This class only stores rv0 and rv1; it sets no adapter or layout manager on either of them.
   */
  @NonNull
  public final RecyclerView rv0;

  @NonNull
  public final RecyclerView rv1;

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
   * Called only from bind. Many parameters share the same type, so the argument order in bind must
   * match this list or views would be bound to the wrong fields with no compile error.
   */
  private AdapterListCommodityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoodsInfo, @NonNull ConstraintLayout clOutside,
      @NonNull TextView etNum, @NonNull LinearLayout llInstall, @NonNull RecyclerView rv0,
      @NonNull RecyclerView rv1, @NonNull TextView tvGoodsInfo1, @NonNull TextView tvGoodsInfo2,
      @NonNull TextView tvGoodsInfo3, @NonNull TextView tvGoodsInfo4,
      @NonNull TextView tvGoodsModel, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsRemark, @NonNull TextView tvGoodsUnit) {
    this.rootView = rootView;
    this.clGoodsInfo = clGoodsInfo;
    this.clOutside = clOutside;
    this.etNum = etNum;
    this.llInstall = llInstall;
    this.rv0 = rv0;
    this.rv1 = rv1;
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
  public static AdapterListCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not generated for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row root itself. Attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.adapter_list_commodity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListCommodityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing child. For example,
    // if rv_1 is absent, the error names rv_1 even though cl_goods_info through rv_0 were found.
    missingId: {
      id = R.id.cl_goods_info;
      ConstraintLayout clGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsInfo == null) {
        break missingId;
      }

      // clOutside is the root, not a child. It does not touch id, so the next failure still
      // reports the child being searched.
      ConstraintLayout clOutside = (ConstraintLayout) rootView;

      id = R.id.et_num;
      TextView etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.ll_install;
      LinearLayout llInstall = ViewBindings.findChildViewById(rootView, id);
      if (llInstall == null) {
        break missingId;
      }

      // The two lists are looked up as separate required ids, so a layout with only one of them
      // fails at rv_1 or rv_0.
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

      // Last lookup. Once it passes, all fourteen looked-up children are non-null for the
      // constructor.
      id = R.id.tv_goods_unit;
      TextView tvGoodsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsUnit == null) {
        break missingId;
      }

      // rootView and clOutside end up as the same ConstraintLayout object, cast at two separate
      // points.
      return new AdapterListCommodityDetailBinding((ConstraintLayout) rootView, clGoodsInfo,
          clOutside, etNum, llInstall, rv0, rv1, tvGoodsInfo1, tvGoodsInfo2, tvGoodsInfo3,
          tvGoodsInfo4, tvGoodsModel, tvGoodsName, tvGoodsRemark, tvGoodsUnit);
    }
    // Runs only after a break. The resource name gives the package-qualified id of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
