/*
 * Wraps the tree built from activity_oo_refund and keeps typed references to its fourteen required
 * child views. These include ten MineMenuView rows (mmv_order_0 to 4 and mmv_refund_0 to 4), a
 * material TabLayout and a bottom RelativeLayout. Either inflate overload builds the tree and
 * hands the root to bind. bind looks up every id in field order, stops at the first one missing
 * and throws NullPointerException naming it. Otherwise it casts the root to RelativeLayout and
 * returns the binding. The class keeps no state beyond these references, so switching tabs or
 * filling rows is left to whoever holds the binding.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityOoRefundBinding implements ViewBinding {
    /**
     * Root of the inflated tree, private and returned by getRoot; typed RelativeLayout because
     * bind casts to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btNext;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final MineMenuView mmvOrder0;

    @NonNull
    public final MineMenuView mmvOrder1;

    @NonNull
    public final MineMenuView mmvOrder2;

    @NonNull
    public final MineMenuView mmvOrder3;

    @NonNull
    public final MineMenuView mmvOrder4;

    @NonNull
    public final MineMenuView mmvRefund0;

    @NonNull
    public final MineMenuView mmvRefund1;

    @NonNull
    public final MineMenuView mmvRefund2;

    @NonNull
    public final MineMenuView mmvRefund3;

    @NonNull
    public final MineMenuView mmvRefund4;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final TabLayout tabTitle;

    /**
     * Private; instances are created only by bind once all fourteen lookups have returned non-null
     * views.
     */
    private ActivityOoRefundBinding(@NonNull RelativeLayout rootView, @NonNull TextView btNext,
            @NonNull LinearLayout llTitle, @NonNull MineMenuView mmvOrder0,
            @NonNull MineMenuView mmvOrder1, @NonNull MineMenuView mmvOrder2,
            @NonNull MineMenuView mmvOrder3, @NonNull MineMenuView mmvOrder4,
            @NonNull MineMenuView mmvRefund0, @NonNull MineMenuView mmvRefund1,
            @NonNull MineMenuView mmvRefund2, @NonNull MineMenuView mmvRefund3,
            @NonNull MineMenuView mmvRefund4, @NonNull RelativeLayout rlBottom,
            @NonNull TabLayout tabTitle) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.llTitle = llTitle;
        this.mmvOrder0 = mmvOrder0;
        this.mmvOrder1 = mmvOrder1;
        this.mmvOrder2 = mmvOrder2;
        this.mmvOrder3 = mmvOrder3;
        this.mmvOrder4 = mmvOrder4;
        this.mmvRefund0 = mmvRefund0;
        this.mmvRefund1 = mmvRefund1;
        this.mmvRefund2 = mmvRefund2;
        this.mmvRefund3 = mmvRefund3;
        this.mmvRefund4 = mmvRefund4;
        this.rlBottom = rlBottom;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOoRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree: no parent, so no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOoRefundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here regardless of the caller's flag. That makes inflate return the
        // layout root, which bind needs, instead of parent; parent, when given, still supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_oo_refund, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, since addView is then called on
            // it and would throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOoRefundBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bt_next;
            // findChildViewById searches the views below rootView and returns null if none has the
            // id.
            TextView btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.mmv_order_0;
            MineMenuView mmvOrder0 = ViewBindings.findChildViewById(rootView, id);
            if (mmvOrder0 == null) {
                break missingId;
            }

            id = R.id.mmv_order_1;
            MineMenuView mmvOrder1 = ViewBindings.findChildViewById(rootView, id);
            if (mmvOrder1 == null) {
                break missingId;
            }

            id = R.id.mmv_order_2;
            MineMenuView mmvOrder2 = ViewBindings.findChildViewById(rootView, id);
            if (mmvOrder2 == null) {
                break missingId;
            }

            id = R.id.mmv_order_3;
            MineMenuView mmvOrder3 = ViewBindings.findChildViewById(rootView, id);
            if (mmvOrder3 == null) {
                break missingId;
            }

            id = R.id.mmv_order_4;
            MineMenuView mmvOrder4 = ViewBindings.findChildViewById(rootView, id);
            if (mmvOrder4 == null) {
                break missingId;
            }

            // The refund rows are checked only after all five order rows succeed. A tree missing
            // both mmv_order_2 and mmv_refund_1 therefore reports mmv_order_2.
            id = R.id.mmv_refund_0;
            MineMenuView mmvRefund0 = ViewBindings.findChildViewById(rootView, id);
            if (mmvRefund0 == null) {
                break missingId;
            }

            id = R.id.mmv_refund_1;
            MineMenuView mmvRefund1 = ViewBindings.findChildViewById(rootView, id);
            if (mmvRefund1 == null) {
                break missingId;
            }

            id = R.id.mmv_refund_2;
            MineMenuView mmvRefund2 = ViewBindings.findChildViewById(rootView, id);
            if (mmvRefund2 == null) {
                break missingId;
            }

            id = R.id.mmv_refund_3;
            MineMenuView mmvRefund3 = ViewBindings.findChildViewById(rootView, id);
            if (mmvRefund3 == null) {
                break missingId;
            }

            id = R.id.mmv_refund_4;
            MineMenuView mmvRefund4 = ViewBindings.findChildViewById(rootView, id);
            if (mmvRefund4 == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.tab_title;
            // TabLayout comes from the material components library, and the layout's tab_title
            // view must be of that type for this assignment to succeed.
            TabLayout tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            // If rootView is not a RelativeLayout, this cast throws ClassCastException.
            return new ActivityOoRefundBinding((RelativeLayout) rootView, btNext, llTitle, mmvOrder0,
                    mmvOrder1, mmvOrder2, mmvOrder3, mmvOrder4, mmvRefund0, mmvRefund1, mmvRefund2,
                    mmvRefund3, mmvRefund4, rlBottom, tabTitle);
        }
        // Maps the id left in place by the failed lookup to its resource name. For example, if
        // every row is present but rl_bottom is not, the message names rl_bottom and tab_title is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
