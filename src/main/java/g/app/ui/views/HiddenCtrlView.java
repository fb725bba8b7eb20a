/*
 * A vertical header row that shows or hides another view: clicking it flips the target between
 * gone and visible and swaps the arrow icon and label to match. Nothing happens until
 * setHidden_target supplies the target, which is collapsed at once.
 */
package g.app.ui.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import g.api.tools.T;
import g.app.R;

public class HiddenCtrlView extends LinearLayout {

    private TextView tv_title;
    private ImageView iv_icon;
    private View hidden_target;

    public HiddenCtrlView(Context context) {
        super(context);
        init(context, null);
    }

    public HiddenCtrlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HiddenCtrlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.view_item_hidden_ctrl, this);
        tv_title = findViewById(R.id.tv_title);
        iv_icon = findViewById(R.id.iv_icon);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doHidden();
            }
        });
    }

    public void setHidden_target(View hidden_target) {
        this.hidden_target = hidden_target;
        doHidden(true);
    }

    public void setTitle(String title) {
        // The title may contain HTML markup, and null or empty clears it; the next toggle
        // overwrites it with the expand or collapse label.
        if (T.isEmpty(title))
            tv_title.setText("");
        else
            tv_title.setText(Html.fromHtml(title));
    }

    public void doHidden() {
        // Only VISIBLE counts as shown, so an INVISIBLE target is treated as hidden and a click
        // makes it visible.
        if (hidden_target != null)
            doHidden(hidden_target.getVisibility() == VISIBLE);
    }

    public void doHidden(boolean isHidden) {
        if (hidden_target != null) {
            // GONE is used so the hidden target takes no layout space; the down arrow with the
            // show-all label marks the collapsed state, and the up arrow with the collapse label
            // the open one.
            hidden_target.setVisibility(isHidden ? GONE : VISIBLE);
            iv_icon.setImageResource(isHidden ? R.mipmap.g_ic_down_dark : R.mipmap.g_ic_up_dark);
            tv_title.setText(isHidden ? "显示全部" : "收起");
        }
    }
}
