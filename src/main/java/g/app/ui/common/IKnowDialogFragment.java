/*
 * Shows a transparent-styled acknowledgement dialog with an optional icon, title and message and a
 * single button. The setters only store values, and setup reads them once when the view is
 * created. They must therefore be called before the dialog is shown, and a later change does not
 * reach a view that is already built. The button runs the caller's optional click listener and
 * then dismisses.
 */
package g.app.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.api.tools.T;
import g.app.R;

public class IKnowDialogFragment extends AbsBaseDialogFragment implements OnClickListener {

    private TextView tv_title, tv_content, bt_next_dialog;
    private ImageView iv_icon;

    /**
     * -1 marks "no icon"; setup treats any value not above zero as absent and hides the image.
     */
    private int icon = -1;
    private String title;
    private String content;

    private OnClickListener onClickListener;


    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(int resId) {
        this.icon = resId;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_i_know, container, false);
        setup(view);
        return T.getNoParentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        setStyleTransparent();
    }

    private void setup(View rootView) {
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_content = rootView.findViewById(R.id.tv_content);
        iv_icon = rootView.findViewById(R.id.iv_icon);
        bt_next_dialog = rootView.findViewById(R.id.bt_next_dialog);
        bt_next_dialog.setOnClickListener(this);

        // An empty title hides the title view with GONE, so the layout closes the gap instead of
        // leaving blank space; the content and icon follow the same pattern.
        if (!T.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!T.isEmpty(content)) {
            tv_content.setText(content);
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        if (icon > 0) {
            iv_icon.setImageResource(icon);
            iv_icon.setVisibility(View.VISIBLE);
        } else {
            iv_icon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_next_dialog:
                // The listener receives the button view, and dismiss is called after it returns
                // whether or not a listener was set.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                dismiss(this);
                break;
        }
    }

}
