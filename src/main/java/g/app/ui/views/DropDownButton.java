/*
 * A checkable button made of a title and an arrow icon, where a click anywhere on it toggles the
 * checked state. setChecked stores the flag, restyles through refreshDrawableState, and then
 * informs a public listener and a package-level widget listener, in that order. The styling is set
 * in code, not through drawable states: checked shows the theme color with an up arrow, unchecked
 * black text with a down arrow.
 */
package g.app.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import g.app.R;

public class DropDownButton extends LinearLayout implements Checkable {

    private TextView tv_title;
    private ImageView iv_icon;

    public DropDownButton(Context context) {
        super(context);
        init(context, null);
    }

    public DropDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DropDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_item_drop_down_button, this);
        tv_title = findViewById(R.id.tv_title);
        iv_icon = findViewById(R.id.iv_icon);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setText(CharSequence text) {
        tv_title.setText(text);
    }

    private boolean mChecked;
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again does nothing, so listeners fire only on a real change.
        if (mChecked != checked) {
            this.mChecked = checked;
            refreshDrawableState();

            if (mOnCheckedChangeListener != null) {
                // There is no CompoundButton to pass, so both listeners receive null as the button
                // and must rely on the boolean alone.
                mOnCheckedChangeListener.onCheckedChanged(null, mChecked);
            }
            if (mOnCheckedChangeWidgetListener != null) {
                mOnCheckedChangeWidgetListener.onCheckedChanged(null, mChecked);
            }
        }
    }

    @Override
    public void refreshDrawableState() {
        // The framework also calls this on its own state refreshes, so the title color and icon
        // are reapplied from mChecked each time.
        super.refreshDrawableState();
        if (isChecked()) {
            tv_title.setTextColor(getResources().getColor(R.color.c_theme));
            iv_icon.setImageResource(R.mipmap.g_ic_up_dark);
        } else {
            iv_icon.setImageResource(R.mipmap.g_ic_down_dark);
            tv_title.setTextColor(Color.BLACK);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener) {
        this.mOnCheckedChangeListener = mOnCheckedChangeListener;
    }

    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeWidgetListener;

    /**
     * Package-private, for views in this package that follow the state next to the public
     * listener; this one is notified second.
     */
    void setOnCheckedChangeWidgetListener(CompoundButton.OnCheckedChangeListener onCheckedChangeWidgetListener) {
        mOnCheckedChangeWidgetListener = onCheckedChangeWidgetListener;
    }
}
