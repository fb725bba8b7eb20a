package g.app.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.api.tools.T;
import g.app.R;

/**
 * Notice dialog with a title, a text body and one button that closes it. Title and body are shown
 * only when set.
 */
public class Simple1BtnDialogFragment extends AbsBaseDialogFragment implements View.OnClickListener {

    private CharSequence title, content, btnText;

    /**
     * Setters only store values; they must be called before the dialog is shown.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_simple_1btn, container, false);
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
        TextView bt_next_dialog = view.findViewById(R.id.bt_next_dialog);
        bt_next_dialog.setOnClickListener(this);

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
        // Without a text the layout's default label stays.
        if (!T.isEmpty(btnText)) {
            bt_next_dialog.setText(btnText);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_next_dialog) {
            dismiss(this);
        }
    }
}
