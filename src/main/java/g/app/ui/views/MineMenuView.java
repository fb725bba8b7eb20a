package g.app.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import g.api.tools.T;
import g.app.R;

/**
 * A menu row: required mark, title, info and a "go" arrow. The info is one EditText that takes
 * input only while editable; otherwise it is disabled, so taps reach this row's click listener.
 * Title, info, hint and flags come from the mmv_* XML attributes. Subclasses give another layout
 * through getLayoutResID(); it must hold tv_title, tv_required, et_info and iv_go.
 */
public class MineMenuView extends LinearLayout {

    private TextView tv_title;
    private TextView tv_required;
    private EditText et_info;
    private ImageView iv_go;

    private boolean isRequired;

    public MineMenuView(Context context) {
        super(context);
        init(context, null);
    }

    public MineMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MineMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected int getLayoutResID() {
        return R.layout.view_item_mine_menu;
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(getLayoutResID(), this, true);
        tv_title = findViewById(R.id.tv_title);
        tv_required = findViewById(R.id.tv_required);
        et_info = findViewById(R.id.et_info);
        iv_go = findViewById(R.id.iv_go);
        // Every row's EditText has the same id, so saved state would be restored into all rows.
        et_info.setSaveEnabled(false);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MineMenuView);
        setTitle(a.getString(R.styleable.MineMenuView_mmv_title));
        setInfo(a.getString(R.styleable.MineMenuView_mmv_info));
        setInfoHint(a.getString(R.styleable.MineMenuView_mmv_hint));
        setEditable(a.getBoolean(R.styleable.MineMenuView_mmv_editable, false));
        setRequired(a.getBoolean(R.styleable.MineMenuView_mmv_required, false));
        setShowGoVisible(a.getBoolean(R.styleable.MineMenuView_mmv_show_go, false));
        int maxLength = a.getInt(R.styleable.MineMenuView_mmv_max_length, -1);
        if (maxLength >= 0) {
            setEditableMaxLength(maxLength);
        }
        a.recycle();
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public String getTitle() {
        return tv_title.getText().toString();
    }

    public TextView getTitleTextView() {
        return tv_title;
    }

    /**
     * The text is read as HTML, so callers may colour parts with font tags. Null clears it.
     */
    public void setInfo(String info) {
        if (T.isEmpty(info)) {
            et_info.setText("");
        } else {
            et_info.setText(Html.fromHtml(info));
        }
    }

    /**
     * Never null; an empty row gives "".
     */
    public String getInfo() {
        return et_info.getText().toString();
    }

    public void setInfoHint(String hint) {
        et_info.setHint(hint);
    }

    public String getInfoHint() {
        CharSequence hint = et_info.getHint();
        return hint == null ? null : hint.toString();
    }

    public EditText getInfoEditText() {
        return et_info;
    }

    public void setEditable(boolean editable) {
        et_info.setEnabled(editable);
        // A disabled view that is clickable still takes the tap, so it must not be clickable.
        et_info.setClickable(editable);
        et_info.setLongClickable(editable);
        et_info.setFocusable(editable);
        et_info.setFocusableInTouchMode(editable);
    }

    public void setEditableMaxLength(int maxLength) {
        et_info.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setRequired(boolean required) {
        isRequired = required;
        tv_required.setVisibility(required ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setShowGoVisible(boolean visible) {
        iv_go.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
