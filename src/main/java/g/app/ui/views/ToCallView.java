/*
 * An image view whose click listener, set up by every constructor, passes the stored number to
 * T.openTel. phone is read at tap time, so setPhone can be called at any point after inflation,
 * for example on each bind.
 */
package g.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import g.api.tools.T;

/**
 * A phone icon: a tap opens the dialler with the number set here.
 */
public class ToCallView extends AppCompatImageView {

    private String phone;

    public ToCallView(Context context) {
        super(context);
        init();
    }

    public ToCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While setPhone has not been called phone is null, and a tap goes only as far as
                // this T.isEmpty check.
                if (!T.isEmpty(phone)) {
                    T.openTel(v.getContext(), phone);
                }
            }
        });
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
