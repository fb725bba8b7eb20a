/*
 * Wraps the adapter_recycler_commodity_detail_item layout, whose root is a single ImageView and
 * which has no child views. bind performs no id lookups: the root itself serves as both the root
 * and ivImg.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import g.app.R;

public final class AdapterRecyclerCommodityDetailItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImg;

  private AdapterRecyclerCommodityDetailItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecyclerCommodityDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecyclerCommodityDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_recycler_commodity_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecyclerCommodityDetailItemBinding bind(@NonNull View rootView) {
    // The explicit null check matters because this bind has no lookup that would otherwise fail on
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view in the layout, so ivImg and getRoot return the same object; a root
    // of another class throws a ClassCastException here.
    ImageView ivImg = (ImageView) rootView;

    return new AdapterRecyclerCommodityDetailItemBinding((ImageView) rootView, ivImg);
  }
}
