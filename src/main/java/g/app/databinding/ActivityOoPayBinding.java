/*
 * Wraps the tree inflated from activity_oo_pay and exposes its twelve required child views as
 * public final fields: three RadioButtons, a RadioGroup, three ImageViews, a MoneyTextView and
 * several layouts and text views. Inflation always ends in bind, which fetches each id beneath the
 * root in the order the fields are declared and stops at the first miss. On a miss it throws
 * NullPointerException naming that id; otherwise it casts the root to RelativeLayout and builds
 * the binding. The class sets no listeners, text or checked state itself; it only hands out
 * references through the fields and getRoot.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;
import g.app.ui.views.MoneyTextView;

public final class ActivityOoPayBinding implements ViewBinding {
    /**
     * Root of the tree; private and returned by getRoot, typed RelativeLayout to match the cast in
     * bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btNext;

    @NonNull
    public final ImageView ivQianbao;

    @NonNull
    public final ImageView ivWeixin;

    @NonNull
    public final ImageView ivZhifubao;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RadioButton rbQiaobao;

    @NonNull
    public final RadioButton rbWeixin;

    @NonNull
    public final RadioButton rbZhifubao;

    @NonNull
    public final RadioGroup rgMethod;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final MoneyTextView tvAmount;

    @NonNull
    public final TextView tvOutTradeNo;

    /**
     * Private, so the only way to get an instance is through bind, after all twelve lookups have
     * succeeded.
     */
    private ActivityOoPayBinding(@NonNull RelativeLayout rootView, @NonNull TextView btNext,
            @NonNull ImageView ivQianbao, @NonNull ImageView ivWeixin, @NonNull ImageView ivZhifubao,
            @NonNull LinearLayout llTitle, @NonNull RadioButton rbQiaobao, @NonNull RadioButton rbWeixin,
            @NonNull RadioButton rbZhifubao, @NonNull RadioGroup rgMethod, @NonNull RelativeLayout rlBottom,
            @NonNull MoneyTextView tvAmount, @NonNull TextView tvOutTradeNo) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.ivQianbao = ivQianbao;
        this.ivWeixin = ivWeixin;
        this.ivZhifubao = ivZhifubao;
        this.llTitle = llTitle;
        this.rbQiaobao = rbQiaobao;
        this.rbWeixin = rbWeixin;
        this.rbZhifubao = rbZhifubao;
        this.rgMethod = rgMethod;
        this.rlBottom = rlBottom;
        this.tvAmount = tvAmount;
        this.tvOutTradeNo = tvOutTradeNo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOoPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the resulting root carries no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOoPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching even when the caller asked to attach. That way inflate
        // returns the layout root itself instead of parent, and bind receives the right view.
        View root = inflater.inflate(R.layout.activity_oo_pay, parent, false);
        if (attachToParent) {
            // Attaching here needs a non-null parent; with attachToParent true and parent null,
            // addView is called on null and throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOoPayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bt_next;
            // findChildViewById looks through the views below rootView, returning null when
            // nothing carries the id.
            TextView btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.iv_qianbao;
            ImageView ivQianbao = ViewBindings.findChildViewById(rootView, id);
            if (ivQianbao == null) {
                break missingId;
            }

            id = R.id.iv_weixin;
            ImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
            if (ivWeixin == null) {
                break missingId;
            }

            id = R.id.iv_zhifubao;
            ImageView ivZhifubao = ViewBindings.findChildViewById(rootView, id);
            if (ivZhifubao == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rb_qiaobao;
            // The three RadioButtons and rg_method are each found by id on their own. bind never
            // checks that the buttons sit inside the group, only that each exists somewhere under
            // the root.
            RadioButton rbQiaobao = ViewBindings.findChildViewById(rootView, id);
            if (rbQiaobao == null) {
                break missingId;
            }

            id = R.id.rb_weixin;
            RadioButton rbWeixin = ViewBindings.findChildViewById(rootView, id);
            if (rbWeixin == null) {
                break missingId;
            }

            id = R.id.rb_zhifubao;
            RadioButton rbZhifubao = ViewBindings.findChildViewById(rootView, id);
            if (rbZhifubao == null) {
                break missingId;
            }

            id = R.id.rg_method;
            RadioGroup rgMethod = ViewBindings.findChildViewById(rootView, id);
            if (rgMethod == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            MoneyTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_out_trade_no;
            TextView tvOutTradeNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOutTradeNo == null) {
                break missingId;
            }

            // Casting throws ClassCastException when the supplied root is not a RelativeLayout.
            return new ActivityOoPayBinding((RelativeLayout) rootView, btNext, ivQianbao, ivWeixin,
                    ivZhifubao, llTitle, rbQiaobao, rbWeixin, rbZhifubao, rgMethod, rlBottom, tvAmount,
                    tvOutTradeNo);
        }
        // Resolves the id that was current when the block was left. For example, if everything up
        // to rg_method is found but rl_bottom is not, id holds R.id.rl_bottom and the message
        // names it; tv_amount and tv_out_trade_no are then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
