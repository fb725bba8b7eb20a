/*
 * Wraps the tree built from activity_order_search and keeps typed references to seven required
 * child views: an EditText, a LinearLayout of options, four MineMenuView rows and a TextView. Both
 * inflate overloads build the tree and pass its root to bind. bind fetches the ids in field order
 * and casts the root to LinearLayout, throwing NullPointerException for the first id it cannot
 * find. The binding holds only references; reading or changing the search text happens through
 * etSearch by whoever owns the instance.
 */
package g.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import g.app.R;
import g.app.ui.views.MineMenuView;

public final class ActivityOrderSearchBinding implements ViewBinding {
    /**
     * Root view; private, exposed through getRoot, and LinearLayout to match the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final LinearLayout llSearchOption;

    @NonNull
    public final MineMenuView mmv0;

    @NonNull
    public final MineMenuView mmv1;

    @NonNull
    public final MineMenuView mmv2;

    @NonNull
    public final MineMenuView mmv3;

    @NonNull
    public final TextView tvTopNext;

    /**
     * Private, so bind is the sole way to obtain an instance, and only after every view was found.
     */
    private ActivityOrderSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull LinearLayout llSearchOption, @NonNull MineMenuView mmv0,
            @NonNull MineMenuView mmv1, @NonNull MineMenuView mmv2, @NonNull MineMenuView mmv3,
            @NonNull TextView tvTopNext) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.llSearchOption = llSearchOption;
        this.mmv0 = mmv0;
        this.mmv1 = mmv1;
        this.mmv2 = mmv2;
        this.mmv3 = mmv3;
        this.tvTopNext = tvTopNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a tree with no parent and no attaching, leaving the root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that inflate returns the layout root instead of parent, giving
        // bind the correct view; parent still shapes the layout params when supplied.
        View root = inflater.inflate(R.layout.activity_order_search, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.et_search;
            // findChildViewById searches below rootView; a null result sends control to the error
            // path with the current id.
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ll_search_option;
            LinearLayout llSearchOption = ViewBindings.findChildViewById(rootView, id);
            if (llSearchOption == null) {
                break missingId;
            }

            // The four rows mmv_0 to mmv_3 are checked in index order, so the first absent index
            // is the one reported.
            id = R.id.mmv_0;
            MineMenuView mmv0 = ViewBindings.findChildViewById(rootView, id);
            if (mmv0 == null) {
                break missingId;
            }

            id = R.id.mmv_1;
            MineMenuView mmv1 = ViewBindings.findChildViewById(rootView, id);
            if (mmv1 == null) {
                break missingId;
            }

            id = R.id.mmv_2;
            MineMenuView mmv2 = ViewBindings.findChildViewById(rootView, id);
            if (mmv2 == null) {
                break missingId;
            }

            id = R.id.mmv_3;
            MineMenuView mmv3 = ViewBindings.findChildViewById(rootView, id);
            if (mmv3 == null) {
                break missingId;
            }

            id = R.id.tv_top_next;
            TextView tvTopNext = ViewBindings.findChildViewById(rootView, id);
            if (tvTopNext == null) {
                break missingId;
            }

            // ClassCastException follows if the root given to bind is not a LinearLayout.
            return new ActivityOrderSearchBinding((LinearLayout) rootView, etSearch, llSearchOption,
                    mmv0, mmv1, mmv2, mmv3, tvTopNext);
        }
        // Resolves the id of the failed lookup. For example, with et_search and ll_search_option
        // found but mmv_0 absent, the message names mmv_0 and no later id is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
