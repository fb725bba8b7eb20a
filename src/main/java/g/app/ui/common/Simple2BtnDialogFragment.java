package g.app.ui.common;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.api.tools.T;
import g.app.R;

/**
 * Dialog with a title, a text body (clickable spans work) and two buttons: bt_1 cancels, bt_2
 * confirms. Each button runs its listener, if set, and then closes the dialog.
 */
public class Simple2BtnDialogFragment extends AbsBaseDialogFragment implements View.OnClickListener {

    private CharSequence title, content, btnText1, btnText2;
    private View.OnClickListener onClickListenerCancel;
    private View.OnClickListener onClickListener;

    /**
     * Setters only store values; they must be called before the dialog is shown.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    /**
     * Cancel button text.
     */
    public void setBtnText1(String btnText1) {
        this.btnText1 = btnText1;
    }

    /**
     * Confirm button text.
     */
    public void setBtnText2(String btnText2) {
        this.btnText2 = btnText2;
    }

    public void setOnClickListenerCancel(View.OnClickListener onClickListenerCancel) {
        this.onClickListenerCancel = onClickListenerCancel;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_simple_2btn, container, false);
        setup(view);
        return T.getNoParentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        setStyleTransparent();
    }

    private void setup(View view) {
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView bt_1 = view.findViewById(R.id.bt_1);
        TextView bt_2 = view.findViewById(R.id.bt_2);
        bt_1.setOnClickListener(this);
        bt_2.setOnClickListener(this);

        if (!T.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!T.isEmpty(content)) {
            tv_content.setText(content);
            // Lets ClickableSpans in the body take taps.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        // Without a text the layout's default labels stay.
        if (!T.isEmpty(btnText1)) {
            bt_1.setText(btnText1);
        }
        if (!T.isEmpty(btnText2)) {
            bt_2.setText(btnText2);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_1) {
            if (onClickListenerCancel != null) {
                onClickListenerCancel.onClick(v);
            }
            dismiss(this);
        } else if (id == R.id.bt_2) {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            dismiss(this);
        }
    }
}
