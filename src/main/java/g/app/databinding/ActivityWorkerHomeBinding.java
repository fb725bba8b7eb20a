/*
 * Binds the views of the activity_worker_home layout to nineteen typed child fields under a
 * LinearLayout root. The children include a Material TabLayout, eight MineMenuView rows and a
 * MoneyTextView. Either inflate overload inflates the layout and passes its root to bind, and bind
 * may also be used on an existing view. bind looks up each id in a fixed order and constructs the
 * binding only when all nineteen are present. Otherwise it throws NullPointerException naming the
 * first missing id. The field references are final, so one binding keeps pointing at the same view
 * instances.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import g.app.R;
import g.app.ui.views.MineMenuView;
import g.app.ui.views.MoneyTextView;

public final class ActivityWorkerHomeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns this LinearLayout typed as such.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llServiceInfo;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The eight mmvService fields correspond one-to-one to ids mmv_service_0 through mmv_service_7,
   * each required by bind.
   */
  @NonNull
  public final MineMenuView mmvService0;

  @NonNull
  public final MineMenuView mmvService1;

  @NonNull
  public final MineMenuView mmvService2;

  @NonNull
  public final MineMenuView mmvService3;

  @NonNull
  public final MineMenuView mmvService4;

  @NonNull
  public final MineMenuView mmvService5;

  @NonNull
  public final MineMenuView mmvService6;

  @NonNull
  public final MineMenuView mmvService7;

  @NonNull
  public final RelativeLayout rlImg;

  /**
   * Typed as Material's TabLayout, so the layout must use that class under tab_title for the
   * lookup's cast to succeed.
   */
  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final TextView tvLabT1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore0;

  @NonNull
  public final TextView tvScore1;

  /**
   * Declared as MoneyTextView, not TextView, so the view under tv_service_promise must be that
   * class.
   */
  @NonNull
  public final MoneyTextView tvServicePromise;

  /**
   * Private, so instances come only from bind. Parameters of the same type sit next to each other:
   * eight MineMenuView, two LinearLayout and several TextView. Reordering arguments in bind would
   * still compile but would wire fields to the wrong views.
   */
  private ActivityWorkerHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btNext,
      @NonNull ImageView ivImg, @NonNull LinearLayout llServiceInfo, @NonNull LinearLayout llTitle,
      @NonNull MineMenuView mmvService0, @NonNull MineMenuView mmvService1,
      @NonNull MineMenuView mmvService2, @NonNull MineMenuView mmvService3,
      @NonNull MineMenuView mmvService4, @NonNull MineMenuView mmvService5,
      @NonNull MineMenuView mmvService6, @NonNull MineMenuView mmvService7,
      @NonNull RelativeLayout rlImg, @NonNull TabLayout tabTitle, @NonNull TextView tvLabT1,
      @NonNull TextView tvName, @NonNull TextView tvScore0, @NonNull TextView tvScore1,
      @NonNull MoneyTextView tvServicePromise) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.ivImg = ivImg;
    this.llServiceInfo = llServiceInfo;
    this.llTitle = llTitle;
    this.mmvService0 = mmvService0;
    this.mmvService1 = mmvService1;
    this.mmvService2 = mmvService2;
    this.mmvService3 = mmvService3;
    this.mmvService4 = mmvService4;
    this.mmvService5 = mmvService5;
    this.mmvService6 = mmvService6;
    this.mmvService7 = mmvService7;
    this.rlImg = rlImg;
    this.tabTitle = tabTitle;
    this.tvLabT1 = tvLabT1;
    this.tvName = tvName;
    this.tvScore0 = tvScore0;
    this.tvScore1 = tvScore1;
    this.tvServicePromise = tvServicePromise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places getRoot() in its own
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than parent, which is
    // what bind needs. parent, when given, supplies layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_worker_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes id before searching, so on a break id names the first absent view. For
    // example, with mmv_service_3 and tv_name both missing, the check at mmv_service_3 breaks
    // first and tv_name is never examined.
    missingId: {
      id = R.id.bt_next;
      TextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_service_info;
      LinearLayout llServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llServiceInfo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The eight service rows are checked in index order from 0 to 7, so the lowest-numbered
      // missing one is the one reported.
      id = R.id.mmv_service_0;
      MineMenuView mmvService0 = ViewBindings.findChildViewById(rootView, id);
      if (mmvService0 == null) {
        break missingId;
      }

      id = R.id.mmv_service_1;
      MineMenuView mmvService1 = ViewBindings.findChildViewById(rootView, id);
      if (mmvService1 == null) {
        break missingId;
      }

      id = R.id.mmv_service_2;
      MineMenuView mmvService2 = ViewBindings.findChildViewById(rootView, id);
      if (mmvService2 == null) {
        break missingId;
      }

      id = R.id.mmv_service_3;
      MineMenuView mmvService3 = ViewBindings.findChildViewById(rootView, id);
      if (mmvService3 == null) {
        break missingId;
      }

      id = R.id.mmv_service_4;
      MineMenuView mmvService4 = ViewBindings.findChildViewById(rootView, id);
      if (mmvService4 == null) {
        break missingId;
      }

      id = R.id.mmv_service_5;
      MineMenuView mmvService5 = ViewBindings.findChildViewById(rootView, id);
      if (mmvService5 == null) {
        break missingId;
      }

      id = R.id.mmv_service_6;
      MineMenuView mmvService6 = ViewBindings.findChildViewById(rootView, id);
      if (mmvService6 == null) {
        break missingId;
      }

      id = R.id.mmv_service_7;
      MineMenuView mmvService7 = ViewBindings.findChildViewById(rootView, id);
      if (mmvService7 == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tab_title;
      // The generic lookup casts at this assignment, so a view of another type under tab_title
      // fails with ClassCastException rather than the missing-view error.
      TabLayout tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tv_lab_t1;
      TextView tvLabT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabT1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score_0;
      TextView tvScore0 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore0 == null) {
        break missingId;
      }

      id = R.id.tv_score_1;
      TextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.tv_service_promise;
      // As with the other lookups, the assignment casts the result, so the view under
      // tv_service_promise must be a MoneyTextView.
      MoneyTextView tvServicePromise = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePromise == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null; the argument list mirrors the
      // constructor's parameter order.
      return new ActivityWorkerHomeBinding((LinearLayout) rootView, btNext, ivImg, llServiceInfo,
          llTitle, mmvService0, mmvService1, mmvService2, mmvService3, mmvService4, mmvService5,
          mmvService6, mmvService7, rlImg, tabTitle, tvLabT1, tvName, tvScore0, tvScore1,
          tvServicePromise);
    }
    // Only reached by a break; the int id is converted to its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
