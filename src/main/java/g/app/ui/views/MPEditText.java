/*
 * A quantity stepper: minus and plus icons around an edit field that holds the number, which the
 * buttons keep between 1 and 9999. The field's text is the only store of the value, so getValue
 * parses it on each call and setValue writes it back after telling the listener. Typed input is
 * not checked against either bound until a button is pressed.
 */
package g.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import g.app.R;

/**
 * 数量选择器控件
 */
public class MPEditText extends LinearLayout implements View.OnClickListener {
    public interface OnValueChangeListener {
        void onValueChange(MPEditText view, int value);
    }

    private ImageView iv_min;
    private ImageView iv_plus;
    private EditText et_input;
    private int min_value = 1;
    private int max_value = 9999;
    public OnValueChangeListener onValueChangeListener = null;

    public MPEditText(Context context) {
        super(context);
        setup(context);
    }

    public MPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    private void setup(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_item_mp_edittext, this);
        iv_min = findViewById(R.id.iv_min);
        iv_plus = findViewById(R.id.iv_plus);
        et_input = findViewById(R.id.et_input);
        iv_min.setOnClickListener(this);
        iv_plus.setOnClickListener(this);
        // Runs from the constructor before any listener can be set, so the initial value of 1 is
        // written without a callback.
        setValue(min_value);
    }

    public EditText getEditText() {
        return et_input;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_min:
                // Text below the minimum or text that does not parse is pulled up to the minimum;
                // for example, at 1, minus computes 0, so setValue(1) runs and the listener still
                // fires with 1.
                int decreased = getValue() - 1;
                if (decreased >= min_value)
                    setValue(decreased);
                else
                    setValue(min_value);
                break;
            case R.id.iv_plus:
                // Past the maximum the click is ignored: at 9999, plus computes 10000 and nothing
                // changes.
                int increased = getValue() + 1;
                if (increased <= max_value)
                    setValue(increased);
                break;
        }
    }

    public int getValue() {
        String value_str = et_input.getText().toString();
        try {
            return Integer.parseInt(value_str);
        } catch (Exception ex) {
            // Empty, non-numeric or out-of-int-range text all read as the minimum.
            return min_value;
        }
    }

    public void setValue(int value) {
        // Values below the minimum are dropped with no callback; nothing here limits the upper
        // end.
        if (value >= min_value) {
            if (onValueChangeListener != null)
                onValueChangeListener.onValueChange(this, value);
            et_input.setText("" + value);
            et_input.setSelection(et_input.getText().toString().length());///更改文本，光标移动到末尾
        }
    }

}
