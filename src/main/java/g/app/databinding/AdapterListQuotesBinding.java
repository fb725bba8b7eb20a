/*
 * Holds typed references to the views of the adapter_list_quotes layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and passes its root to bind. bind
 * resolves the 11 children by id in declaration order and gives them to the private constructor.
 * The first id that cannot be found is reported in a NullPointerException, so a returned binding
 * never holds a null field.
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

import g.app.R;
import g.app.ui.views.MoneyTextView;

public final class AdapterListQuotesBinding implements ViewBinding {
  /**
   * The LinearLayout root; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final TextView btPay;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvLabT1;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as MoneyTextView and bound from tv_quotes_price; the generic lookup casts on assignment,
   * so a view of another class under that id throws a ClassCastException.
   */
  @NonNull
  public final MoneyTextView tvQuotesPrice;

  @NonNull
  public final TextView tvScore0;

  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private AdapterListQuotesBinding(@NonNull LinearLayout rootView, @NonNull TextView btNext,
      @NonNull TextView btPay, @NonNull ImageView ivImg, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvLabT1, @NonNull TextView tvName,
      @NonNull MoneyTextView tvQuotesPrice, @NonNull TextView tvScore0, @NonNull TextView tvScore1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.btPay = btPay;
    this.ivImg = ivImg;
    this.llTitle = llTitle;
    this.rlImg = rlImg;
    this.tvLabT1 = tvLabT1;
    this.tvName = tvName;
    this.tvQuotesPrice = tvQuotesPrice;
    this.tvScore0 = tvScore0;
    this.tvScore1 = tvScore1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root; a given parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.adapter_list_quotes, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListQuotesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // If, for example, tv_name is absent, id equals R.id.tv_name at the break, and the lookups
    // after it are never run.
    missingId: {
      id = R.id.bt_next;
      TextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_pay;
      TextView btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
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

      id = R.id.tv_quotes_price;
      MoneyTextView tvQuotesPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotesPrice == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 11 lookups succeed; the cast throws if the root is not a
      // LinearLayout.
      return new AdapterListQuotesBinding((LinearLayout) rootView, btNext, btPay, ivImg, llTitle,
          rlImg, tvLabT1, tvName, tvQuotesPrice, tvScore0, tvScore1, tvTitle);
    }
    // Converts the last id tried into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
