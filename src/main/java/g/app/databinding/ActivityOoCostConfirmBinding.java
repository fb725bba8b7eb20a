/*
 * Wraps the view tree built from activity_oo_cost_confirm and holds direct references to its eight
 * required child views, so callers need no id lookups of their own. Both inflate overloads build
 * the tree and hand its root to bind. bind fetches every required id beneath that root in field
 * order and casts the root to LinearLayout. If any id is absent, it throws NullPointerException
 * naming the first one it could not find. The binding keeps no state beyond these references, so
 * one instance belongs to exactly one inflated tree.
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

import g.app.R;
import g.app.ui.views.MineMenuView;
import g.app.ui.views.MoneyTextView;

public final class ActivityOoCostConfirmBinding implements ViewBinding {
    /**
     * Root of the inflated tree, reached only through getRoot; typed LinearLayout because bind
     * casts the root it receives to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bottom;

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
    public final MoneyTextView tvTotal;

    /**
     * Private, so instances come only from bind, which has already found every argument before
     * calling here.
     */
    private ActivityOoCostConfirmBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottom,
            @NonNull TextView btNext, @NonNull LinearLayout llTitle, @NonNull MineMenuView mmvOrder0,
            @NonNull MineMenuView mmvOrder1, @NonNull MineMenuView mmvOrder2, @NonNull MineMenuView mmvOrder3,
            @NonNull MoneyTextView tvTotal) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.btNext = btNext;
        this.llTitle = llTitle;
        this.mmvOrder0 = mmvOrder0;
        this.mmvOrder1 = mmvOrder1;
        this.mmvOrder2 = mmvOrder2;
        this.mmvOrder3 = mmvOrder3;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOoCostConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: with no parent, the root gets no layout params from a container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOoCostConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so that inflate returns the layout's own root
        // rather than parent, which is the view bind expects; a non-null parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_oo_cost_confirm, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOoCostConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bottom;
            // findChildViewById searches the views below rootView for the id, and a miss returns
            // null rather than throwing.
            RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.bt_next;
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

            id = R.id.tv_total;
            MoneyTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, for example when the
            // root of a different layout is passed in.
            return new ActivityOoCostConfirmBinding((LinearLayout) rootView, bottom, btNext, llTitle,
                    mmvOrder0, mmvOrder1, mmvOrder2, mmvOrder3, tvTotal);
        }
        // Turns the numeric id left by the failed lookup into its full resource name. For example,
        // if bottom is found but bt_next is not, id still holds R.id.bt_next and the message ends
        // with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
