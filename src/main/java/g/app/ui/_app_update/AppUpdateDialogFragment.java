/*
 * Shows an update prompt with an optional title, an optional content body and one button whose
 * click is passed on to a caller-supplied listener. Callers set the title, content and listener on
 * a new instance before showing it. onCreateView inflates the layout, and setup copies those
 * values into the views once. onStart then applies the transparent style.
 */
package g.app.ui._app_update;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.api.tools.T;
import g.app.R;

public class AppUpdateDialogFragment extends AbsBaseDialogFragment implements View.OnClickListener {
    /**
     * Read only in setup during onCreateView, so a value set after the view exists does not reach
     * the screen.
     */
    private CharSequence title, content;
    private TextView bt_next_dialog, tv_title, tv_content;
    private View.OnClickListener onClickListener;

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    /**
     * 点击立即更新回调
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_update, container, false);
        setup(view);
        return T.getNoParentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        setStyleTransparent();
    }

    private void setup(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        bt_next_dialog = view.findViewById(R.id.bt_next_dialog);
        bt_next_dialog.setOnClickListener(this);

        if (!T.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        if (!T.isEmpty(content)) {
            tv_content.setText(content);
            // LinkMovementMethod makes link spans in the content tappable and lets a long body
            // scroll inside the TextView.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.bt_next_dialog) {
            // With no listener set, the button does nothing. In either case the dialog is not
            // dismissed here.
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    }
}
