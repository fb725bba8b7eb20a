/*
 * Holds typed references to the views of the adapter_list_ol_order layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each of the 23 children by id and hands them to the private constructor, so every instance
 * has all its fields set. bind also works on a view inflated elsewhere. A missing child ends
 * binding with a NullPointerException that names its id, and a root of another class fails the
 * ConstraintLayout cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;
import g.app.ui.views.MoneyTextView;
import g.app.ui.views.ToMapView;

public final class AdapterListOlOrderBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the child with id bt_1; bt2 and bt3 below come from bt_2 and bt_3 in the same way.
   */
  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final TextView bt3;

  /**
   * Typed as ToMapView: the generic lookup in bind casts on assignment, so a view of another class
   * under iv_address_map fails there with a ClassCastException.
   */
  @NonNull
  public final ToMapView ivAddressMap;

  @NonNull
  public final ImageView ivImg;

  /**
   * ivWorker1 through ivWorker3 come from iv_worker_1 through iv_worker_3.
   */
  @NonNull
  public final ImageView ivWorker1;

  @NonNull
  public final ImageView ivWorker2;

  @NonNull
  public final ImageView ivWorker3;

  @NonNull
  public final LinearLayout llWorkerCount;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvAddress;

  /**
   * Typed as MoneyTextView and bound from tv_close_at; the same cast rule as ivAddressMap applies.
   */
  @NonNull
  public final MoneyTextView tvCloseAt;

  @NonNull
  public final TextView tvImgFlag;

  @NonNull
  public final TextView tvLab1;

  @NonNull
  public final TextView tvLab2;

  @NonNull
  public final TextView tvLab3;

  /**
   * Bound from tv_lab_t0; tvLabT1 below comes from tv_lab_t1, and the constructor keeps the two
   * distinct.
   */
  @NonNull
  public final TextView tvLabT0;

  @NonNull
  public final TextView tvLabT1;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkerCount;

  /**
   * Private, so bind is the only way to build an instance; it stores the references unchecked
   * because bind has already rejected every null.
   */
  private AdapterListOlOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bt1,
      @NonNull TextView bt2, @NonNull TextView bt3, @NonNull ToMapView ivAddressMap,
      @NonNull ImageView ivImg, @NonNull ImageView ivWorker1, @NonNull ImageView ivWorker2,
      @NonNull ImageView ivWorker3, @NonNull LinearLayout llWorkerCount,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvAddress, @NonNull MoneyTextView tvCloseAt,
      @NonNull TextView tvImgFlag, @NonNull TextView tvLab1, @NonNull TextView tvLab2,
      @NonNull TextView tvLab3, @NonNull TextView tvLabT0, @NonNull TextView tvLabT1,
      @NonNull TextView tvOrderCode, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvWorkerCount) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.ivAddressMap = ivAddressMap;
    this.ivImg = ivImg;
    this.ivWorker1 = ivWorker1;
    this.ivWorker2 = ivWorker2;
    this.ivWorker3 = ivWorker3;
    this.llWorkerCount = llWorkerCount;
    this.rlImg = rlImg;
    this.tvAddress = tvAddress;
    this.tvCloseAt = tvCloseAt;
    this.tvImgFlag = tvImgFlag;
    this.tvLab1 = tvLab1;
    this.tvLab2 = tvLab2;
    this.tvLab3 = tvLab3;
    this.tvLabT0 = tvLabT0;
    this.tvLabT1 = tvLabT1;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTitle = tvTitle;
    this.tvWorkerCount = tvWorkerCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers can use layout-specific methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static AdapterListOlOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListOlOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because an attaching inflate returns the parent rather
    // than the layout root, and bind needs the root; the parent, when given, only supplies fitting
    // layout params.
    View root = inflater.inflate(R.layout.adapter_list_ol_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws; attaching after
      // inflation keeps the returned binding wrapped around the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListOlOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found. Example: if bt_1 and bt_2 resolve but bt_3 does not, the block exits with id
    // equal to R.id.bt_3, and a later missing view such as tv_title goes unreported until bt_3 is
    // present.
    missingId: {
      id = R.id.bt_1;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when nothing matches, which triggers the break.
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      TextView bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_3;
      TextView bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.iv_address_map;
      ToMapView ivAddressMap = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressMap == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_worker_1;
      ImageView ivWorker1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWorker1 == null) {
        break missingId;
      }

      id = R.id.iv_worker_2;
      ImageView ivWorker2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWorker2 == null) {
        break missingId;
      }

      id = R.id.iv_worker_3;
      ImageView ivWorker3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWorker3 == null) {
        break missingId;
      }

      id = R.id.ll_worker_count;
      LinearLayout llWorkerCount = ViewBindings.findChildViewById(rootView, id);
      if (llWorkerCount == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_close_at;
      MoneyTextView tvCloseAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAt == null) {
        break missingId;
      }

      id = R.id.tv_img_flag;
      TextView tvImgFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvImgFlag == null) {
        break missingId;
      }

      id = R.id.tv_lab_1;
      TextView tvLab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLab1 == null) {
        break missingId;
      }

      id = R.id.tv_lab_2;
      TextView tvLab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLab2 == null) {
        break missingId;
      }

      id = R.id.tv_lab_3;
      TextView tvLab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLab3 == null) {
        break missingId;
      }

      id = R.id.tv_lab_t0;
      TextView tvLabT0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabT0 == null) {
        break missingId;
      }

      id = R.id.tv_lab_t1;
      TextView tvLabT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabT1 == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_worker_count;
      TextView tvWorkerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerCount == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed; the cast requires the root to be a
      // ConstraintLayout, matching getRoot's return type.
      return new AdapterListOlOrderBinding((ConstraintLayout) rootView, bt1, bt2, bt3, ivAddressMap,
          ivImg, ivWorker1, ivWorker2, ivWorker3, llWorkerCount, rlImg, tvAddress, tvCloseAt,
          tvImgFlag, tvLab1, tvLab2, tvLab3, tvLabT0, tvLabT1, tvOrderCode, tvOrderDate,
          tvOrderStatus, tvTitle, tvWorkerCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here means the layout lacks a required view, not that an argument
    // was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
