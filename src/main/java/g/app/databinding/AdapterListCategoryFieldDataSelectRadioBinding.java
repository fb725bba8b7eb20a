/*
 * Inflates the radio-option row layout and binds its views to typed final fields. Both inflate
 * overloads end in bind, which looks up the radio button, number editor, its container and the
 * detail text under the root. It reuses the root itself as the click target. If any required id is
 * absent, bind throws with that id's resource name, so a partly filled binding is never returned.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;
import g.app.ui.views.MPEditText;

public final class AdapterListCategoryFieldDataSelectRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton cbItem;

  @NonNull
  public final MPEditText mpetNum;

  @NonNull
  public final RelativeLayout rlNum;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final ConstraintLayout viewItemClick;

  /**
   * Private, so the only way to get an instance is through bind, after each looked-up view has
   * been found non-null.
   */
  private AdapterListCategoryFieldDataSelectRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton cbItem, @NonNull MPEditText mpetNum, @NonNull RelativeLayout rlNum,
      @NonNull TextView tvDetail, @NonNull ConstraintLayout viewItemClick) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.mpetNum = mpetNum;
    this.rlNum = rlNum;
    this.tvDetail = tvDetail;
    this.viewItemClick = viewItemClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListCategoryFieldDataSelectRadioBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; the three-argument
    // overload is the one that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListCategoryFieldDataSelectRadioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching stays
    // false here and is done with addView, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.adapter_list_category_field_data_select_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListCategoryFieldDataSelectRadioBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if rl_num is absent, cb_item and mpet_num succeed and id ends as rl_num.
    missingId: {
      id = R.id.cb_item;
      RadioButton cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.mpet_num;
      MPEditText mpetNum = ViewBindings.findChildViewById(rootView, id);
      if (mpetNum == null) {
        break missingId;
      }

      id = R.id.rl_num;
      RelativeLayout rlNum = ViewBindings.findChildViewById(rootView, id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The click target is the root itself, so viewItemClick and getRoot() return the same
      // ConstraintLayout; a root of any other type fails this cast with ClassCastException.
      ConstraintLayout viewItemClick = (ConstraintLayout) rootView;

      return new AdapterListCategoryFieldDataSelectRadioBinding((ConstraintLayout) rootView, cbItem,
          mpetNum, rlNum, tvDetail, viewItemClick);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // readable entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
