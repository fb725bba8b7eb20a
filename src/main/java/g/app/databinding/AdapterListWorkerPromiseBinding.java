/*
 * Holds typed references to the four child views of the adapter_list_worker_promise layout and to
 * its LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up
 * iv_direction, ll_title, tv_disc and tv_title in that order, then builds the binding. If any of
 * them is absent, bind throws a NullPointerException that names it.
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

import g.app.R;

public final class AdapterListWorkerPromiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDisc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind, with all four children already confirmed
   * non-null.
   */
  private AdapterListWorkerPromiseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDirection, @NonNull LinearLayout llTitle, @NonNull TextView tvDisc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDirection = ivDirection;
    this.llTitle = llTitle;
    this.tvDisc = tvDisc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListWorkerPromiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListWorkerPromiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the view handed to bind is the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.adapter_list_worker_promise, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListWorkerPromiseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // If, for example, tv_disc is missing, id is R.id.tv_disc at the break, and tv_title is never
    // looked up.
    missingId: {
      id = R.id.iv_direction;
      ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_disc;
      TextView tvDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching getRoot.
      return new AdapterListWorkerPromiseBinding((LinearLayout) rootView, ivDirection, llTitle,
          tvDisc, tvTitle);
    }
    // Resolves the id left by the failed lookup into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
