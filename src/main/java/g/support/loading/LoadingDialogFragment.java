/*
 * Shows a spinner dialog whose message travels in the fragment arguments, so it survives
 * recreation. A tap outside the dialog does not close it.
 */
package g.support.loading;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.support.R;

/**
 * Small centred progress dialog with an optional message below the spinner.
 */
public class LoadingDialogFragment extends AbsBaseDialogFragment {
    /**
     * Argument key for the message text, shared by createDialog and onCreateView.
     */
    private static final String MSG = "MSG";

    public static LoadingDialogFragment createDialog() {
        // The no-argument form shows "请稍候..." under the spinner.
        return createDialog("请稍候...");
    }

    /**
     * An empty message shows the spinner alone.
     */
    public static LoadingDialogFragment createDialog(String msg) {
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        Bundle args = new Bundle();
        args.putString(MSG, msg);
        // Fragment arguments are kept by the framework across recreation, unlike a field set on
        // the instance.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.g_dialog_loading, container, false);
        TextView tv_msg = rootView.findViewById(R.id.tv_msg);
        // An instance built without createDialog has no arguments and is treated as having no
        // message.
        String msg = getArguments() == null ? null : getArguments().getString(MSG);
        // Null or "" hides the text view entirely, leaving the spinner alone.
        if (TextUtils.isEmpty(msg)) {
            tv_msg.setVisibility(View.GONE);
        } else {
            tv_msg.setText(msg);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        setStyleTransparent();
        // Back still closes it; a tap beside it does not.
        getDialog().setCanceledOnTouchOutside(false);
    }
}
