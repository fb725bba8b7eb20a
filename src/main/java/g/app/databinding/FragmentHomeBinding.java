/*
 * Gives typed access to the root of the fragment_home layout and eighteen views inside it. These
 * are nine text views, two image views, a ConstraintLayout, two nested LinearLayouts, three
 * TabLayout instances and an AddListView. inflate creates the tree and passes its root to bind.
 * bind checks all eighteen ids in the order the fields are declared and builds the binding only
 * once every one is found. The holder keeps no other state, so each bind call over the same tree
 * yields a new binding pointing at the same views. A layout change that drops any of these ids
 * makes every bind of this layout throw.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import g.api.views.listview.AddListView;
import g.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCommodityAdd;

  @NonNull
  public final TextView btCommodityAddLocal;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ImageView ivAddressItem0;

  @NonNull
  public final ImageView ivAddressItem1;

  @NonNull
  public final LinearLayout llHomeTop;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AddListView lvCommodity;

  /**
   * These are three separate TabLayout views, each required under its own id, and none is
   * optional.
   */
  @NonNull
  public final TabLayout tab0;

  @NonNull
  public final TabLayout tab1;

  @NonNull
  public final TabLayout tab2;

  @NonNull
  public final TextView tvAddressItem0;

  @NonNull
  public final TextView tvAddressItem1;

  @NonNull
  public final TextView tvAddressItem2;

  @NonNull
  public final TextView tvAddressItem3;

  @NonNull
  public final TextView tvAddressTip;

  @NonNull
  public final TextView tvCommondityItem0;

  /**
   * Receives views that bind has already checked for null. The constructor is private, so it is
   * reachable only through bind.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btCommodityAdd,
      @NonNull TextView btCommodityAddLocal, @NonNull TextView btNext,
      @NonNull ConstraintLayout clAddress, @NonNull ImageView ivAddressItem0,
      @NonNull ImageView ivAddressItem1, @NonNull LinearLayout llHomeTop,
      @NonNull LinearLayout llTitle, @NonNull AddListView lvCommodity, @NonNull TabLayout tab0,
      @NonNull TabLayout tab1, @NonNull TabLayout tab2, @NonNull TextView tvAddressItem0,
      @NonNull TextView tvAddressItem1, @NonNull TextView tvAddressItem2,
      @NonNull TextView tvAddressItem3, @NonNull TextView tvAddressTip,
      @NonNull TextView tvCommondityItem0) {
    this.rootView = rootView;
    this.btCommodityAdd = btCommodityAdd;
    this.btCommodityAddLocal = btCommodityAddLocal;
    this.btNext = btNext;
    this.clAddress = clAddress;
    this.ivAddressItem0 = ivAddressItem0;
    this.ivAddressItem1 = ivAddressItem1;
    this.llHomeTop = llHomeTop;
    this.llTitle = llTitle;
    this.lvCommodity = lvCommodity;
    this.tab0 = tab0;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tvAddressItem0 = tvAddressItem0;
    this.tvAddressItem1 = tvAddressItem1;
    this.tvAddressItem2 = tvAddressItem2;
    this.tvAddressItem3 = tvAddressItem3;
    this.tvAddressTip = tvAddressTip;
    this.tvCommondityItem0 = tvCommondityItem0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without container layout params, for callers that place it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. The false flag keeps the returned
    // view the layout root that bind expects, whether or not the caller asked to attach.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: the first absent one in this
      // sequence wins, however many are missing.
      id = R.id.bt_commodity_add;
      TextView btCommodityAdd = ViewBindings.findChildViewById(rootView, id);
      if (btCommodityAdd == null) {
        break missingId;
      }

      id = R.id.bt_commodity_add_local;
      TextView btCommodityAddLocal = ViewBindings.findChildViewById(rootView, id);
      if (btCommodityAddLocal == null) {
        break missingId;
      }

      id = R.id.bt_next;
      TextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.iv_address_item_0;
      ImageView ivAddressItem0 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressItem0 == null) {
        break missingId;
      }

      id = R.id.iv_address_item_1;
      ImageView ivAddressItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressItem1 == null) {
        break missingId;
      }

      id = R.id.ll_home_top;
      LinearLayout llHomeTop = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTop == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_commodity;
      // Each lookup's type comes from its variable. A view with the right id but another class
      // throws ClassCastException here, not the missing-view error, and the same holds for the
      // TabLayout and ConstraintLayout lookups.
      AddListView lvCommodity = ViewBindings.findChildViewById(rootView, id);
      if (lvCommodity == null) {
        break missingId;
      }

      id = R.id.tab_0;
      TabLayout tab0 = ViewBindings.findChildViewById(rootView, id);
      if (tab0 == null) {
        break missingId;
      }

      id = R.id.tab_1;
      TabLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      TabLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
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

      id = R.id.tv_address_tip;
      TextView tvAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTip == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all eighteen views were
      // found.
      id = R.id.tv_commondity_item_0;
      TextView tvCommondityItem0 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommondityItem0 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has passed. Another root
      // type throws ClassCastException at this point.
      return new FragmentHomeBinding((LinearLayout) rootView, btCommodityAdd, btCommodityAddLocal,
          btNext, clAddress, ivAddressItem0, ivAddressItem1, llHomeTop, llTitle, lvCommodity, tab0,
          tab1, tab2, tvAddressItem0, tvAddressItem1, tvAddressItem2, tvAddressItem3, tvAddressTip,
          tvCommondityItem0);
    }
    // Example: if cl_address and tab_2 are both absent, the fourth check breaks with id =
    // R.id.cl_address. The message names cl_address, and tab_2 is never tested.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
