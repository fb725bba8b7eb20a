package g.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A row holding a Checkable child (e.g. a CheckBox). A tap anywhere on the row toggles that child,
 * and isCheck() reports its state.
 */
public class CheckChildLayout extends LinearLayout {

    public CheckChildLayout(Context context) {
        super(context);
        init();
    }

    public CheckChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Checkable child = findCheckable(CheckChildLayout.this);
                if (child != null) {
                    child.toggle();
                }
            }
        });
    }

    /**
     * False when the row has no Checkable child.
     */
    public boolean isCheck() {
        Checkable child = findCheckable(this);
        return child != null && child.isChecked();
    }

    /**
     * The first Checkable below group, depth first.
     */
    private static Checkable findCheckable(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Checkable) {
                return (Checkable) child;
            }
            if (child instanceof ViewGroup) {
                Checkable c = findCheckable((ViewGroup) child);
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }
}
