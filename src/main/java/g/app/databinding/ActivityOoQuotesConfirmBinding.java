/*
 * Wraps the tree built from activity_oo_quotes_confirm and keeps typed references to ten required
 * child views. Among them are six MineMenuView rows (five order entries and one service entry) and
 * a MoneyTextView total. Both inflate overloads produce the tree and pass its root to bind. bind
 * checks each id in field order and casts the root to LinearLayout, throwing NullPointerException
 * for the first id it cannot find. The binding holds only these references and no other state, and
 * each instance is tied to the one tree it was bound from.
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

public final class ActivityOoQuotesConfirmBinding implements ViewBinding {
    /**
     * Root view, kept private and exposed through getRoot; LinearLayout because bind casts to that
     * type.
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
    public final MineMenuView mmvOrder4;

    @NonNull
    public final MineMenuView mmvService0;

    @NonNull
    public final MoneyTextView tvTotal;

    /**
     * Private constructor; bind is the only caller, and it passes views it has already found.
     */
    private ActivityOoQuotesConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bottom, @NonNull TextView btNext, @NonNull LinearLayout llTitle,
            @NonNull MineMenuView mmvOrder0, @NonNull MineMenuView mmvOrder1,
            @NonNull MineMenuView mmvOrder2, @NonNull MineMenuView mmvOrder3,
            @NonNull MineMenuView mmvOrder4, @NonNull MineMenuView mmvService0,
            @NonNull MoneyTextView tvTotal) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.btNext = btNext;
        this.llTitle = llTitle;
        this.mmvOrder0 = mmvOrder0;
        this.mmvOrder1 = mmvOrder1;
        this.mmvOrder2 = mmvOrder2;
        this.mmvOrder3 = mmvOrder3;
        this.mmvOrder4 = mmvOrder4;
        this.mmvService0 = mmvService0;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOoQuotesConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOoQuotesConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that inflate returns the layout root itself rather than
        // parent. A non-null parent is still used to generate layout params.
        View root = inflater.inflate(R.layout.activity_oo_quotes_confirm, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent makes this call throw NullPointerException,
            // so a parent is required for attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOoQuotesConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bottom;
            // findChildViewById searches below rootView and yields null for an absent id; the
            // order of checks here fixes which id an error reports.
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

            id = R.id.mmv_order_4;
            MineMenuView mmvOrder4 = ViewBindings.findChildViewById(rootView, id);
            if (mmvOrder4 == null) {
                break missingId;
            }

            // mmv_service_0 is checked only after all five order rows, so a layout missing both an
            // order row and this view reports the order row.
            id = R.id.mmv_service_0;
            MineMenuView mmvService0 = ViewBindings.findChildViewById(rootView, id);
            if (mmvService0 == null) {
                break missingId;
            }

            id = R.id.tv_total;
            MoneyTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // ClassCastException results if the root handed to bind is not a LinearLayout.
            return new ActivityOoQuotesConfirmBinding((LinearLayout) rootView, bottom, btNext,
                    llTitle, mmvOrder0, mmvOrder1, mmvOrder2, mmvOrder3, mmvOrder4, mmvService0,
                    tvTotal);
        }
        // Converts the id of the failed lookup to its resource name. For example, if mmv_order_0
        // through mmv_order_3 are found but mmv_order_4 is not, the message names mmv_order_4 and
        // nothing after it is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
