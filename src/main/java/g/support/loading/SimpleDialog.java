package g.support.loading;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Two-button AlertDialog factory.
 */
public class SimpleDialog {

    /**
     * With autoDismiss false a button click leaves the dialog open, so the listener decides when
     * to dismiss it (e.g. after a request succeeds). Back and outside taps cancel it as usual.
     */
    public static AlertDialog createDialog(Context context, String title, CharSequence message,
                                           String positiveText, String negativeText,
                                           final DialogInterface.OnClickListener positive,
                                           final DialogInterface.OnClickListener negative,
                                           final boolean autoDismiss) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, null)
                .create();
        // The buttons exist only once the dialog is shown; their own listeners replace the
        // AlertDialog ones, which would always dismiss.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                bindButton(dialog, AlertDialog.BUTTON_POSITIVE, positive, autoDismiss);
                bindButton(dialog, AlertDialog.BUTTON_NEGATIVE, negative, autoDismiss);
            }
        });
        return dialog;
    }

    private static void bindButton(final AlertDialog dialog, final int which,
                                   final DialogInterface.OnClickListener listener, final boolean autoDismiss) {
        dialog.getButton(which).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(dialog, which);
                if (autoDismiss) {
                    dialog.dismiss();
                }
            }
        });
    }
}
