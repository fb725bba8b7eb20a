/*
 * Bottom-anchored, full-width dialog that collects a payment password and hands it to a listener.
 * The host calls setTitle and setOnDataSelectListener before showing it, because setup reads the
 * title while the view is built. The next button passes the typed password to the listener and
 * then dismisses. The forget link closes the dialog and calls toPayPwdSet when the host is
 * OOPayActivity. The eye icon toggles masking of the field.
 */
package g.app.ui._order_operate;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.api.tools.T;
import g.app.R;

public class OOPayPwdInputFragment extends AbsBaseDialogFragment implements View.OnClickListener {

    /**
     * Used as the title when setTitle is not called before onCreateView.
     */
    private String title = "请输入密码";

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Null until set. While it is null, the next button does nothing and the dialog stays open.
     */
    private OnDataSelectListener onDataSelectListener;

    public void setOnDataSelectListener(OnDataSelectListener mOnDataSelectListener) {
        onDataSelectListener = mOnDataSelectListener;
    }

    private EditText et_pwd_pwd;
    private ImageView iv_eye;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_password_input, container, false);
        setup(view);
        return T.getNoParentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every onStart, after super.onStart.
        setStyleFullWidth();
        setStyleBottom();
    }

    private void setup(View v) {
        TextView tv_top_title = v.findViewById(R.id.tv_top_title);
        tv_top_title.setText(title);
        ImageView iv_top_back = v.findViewById(R.id.iv_top_back);
        iv_top_back.setImageResource(R.mipmap.g_ic_top_close);
        iv_top_back.setOnClickListener(this);
        v.findViewById(R.id.bt_next).setOnClickListener(this);
        v.findViewById(R.id.tv_bt_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast runs only when the host is OOPayActivity; under any other host the link
                // does nothing.
                if (getActivity() instanceof OOPayActivity) {
                    // The dialog is dismissed first, then the password-setting screen is started
                    // from the host.
                    dismiss();
                    ((OOPayActivity) getActivity()).toPayPwdSet();
                }
            }
        });
        et_pwd_pwd = v.findViewById(R.id.et_pwd_pwd);
        et_pwd_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        iv_eye = v.findViewById(R.id.iv_eye);
        iv_eye.setOnClickListener(this);
    }

    private void changeETPwdShowState() {
        if (!et_pwd_pwd.getTransformationMethod().getClass().getName().equals(PasswordTransformationMethod.getInstance().getClass().getName())) {
            et_pwd_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_eye.setImageResource(R.drawable.svg_eye_0);
        } else {
            et_pwd_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_eye.setImageResource(R.drawable.svg_eye_1);
        }
        et_pwd_pwd.setSelection(et_pwd_pwd.getText().length());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_back) {
            dismiss(this);
        } else if (id == R.id.bt_next) {
            if (onDataSelectListener != null) {
                String pwd = et_pwd_pwd.getText().toString();
                // An empty password shows the field's hint and keeps the dialog open.
                if (T.isEmpty(pwd)) {
                    T.showToast(v.getContext(), et_pwd_pwd.getHint().toString());
                    return;
                }
                // The listener gets the password before the dialog dismisses itself.
                onDataSelectListener.onDataSelect(pwd);
                dismiss(this);
            }
        } else if (id == R.id.iv_eye) {
            changeETPwdShowState();
        }
    }

    public interface OnDataSelectListener {
        void onDataSelect(String pwd);
    }

}
