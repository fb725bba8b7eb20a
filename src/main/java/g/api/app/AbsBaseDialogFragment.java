package g.api.app;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog without a title bar. The setStyle* helpers change the dialog's window, so call them from
 * onStart after super.onStart().
 */
public abstract class AbsBaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    /**
     * Puts the dialog at the bottom of the screen.
     */
    protected void setStyleBottom() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Makes the dialog as wide as the screen.
     */
    protected void setStyleFullWidth() {
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Removes the window background, so only the content view is drawn.
     */
    protected void setStyleTransparent() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows with the class name as the tag.
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    /**
     * Dismisses even after the host's state was saved.
     */
    public static void dismiss(DialogFragment dialogFragment) {
        dialogFragment.dismissAllowingStateLoss();
    }
}
