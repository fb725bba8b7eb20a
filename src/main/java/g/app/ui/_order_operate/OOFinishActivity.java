/*
 * Asks the user to confirm acceptance of an order, using only a dialog and no layout. Confirming
 * sends the finish request for the order id; the other button or a cancelled dialog closes the
 * activity. On success it shows the server's message, sets RESULT_OK and finishes.
 */
package g.app.ui._order_operate;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import g.api.tools.T;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.ui.base.MyBaseActivity;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;
import g.support.loading.SimpleDialog;

public class OOFinishActivity extends MyBaseActivity {
    private int oid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order id is -1 when the intent has no "ID" extra, and it is sent unchecked.
        oid = getIntent().getIntExtra("ID", -1);

        setup();
    }

    private void setup() {
        AlertDialog dialog = SimpleDialog.createDialog(this, "确认验收",
                "你确定要确认验收吗？", "确定验收", "再想想",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doNext();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, false);
        // Without a layout, a cancelled dialog would leave a blank screen, so cancelling finishes
        // the activity.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        dialog.show();
    }

    private void doNext() {
        UP.getInstance().order_finish(oid,
                new GsonCallBack<BaseBean>(this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog shows while the request runs and is dismissed in
                        // onDoSuccess.
                        showLoading(LoadingDialogFragment.createDialog(), getSupportFragmentManager());
                    }

                    @Override
                    protected void onDoSuccess(BaseBean bean) {
                        dismissLoading();
                        T.showToast(context, bean.message);
                        // RESULT_OK tells the caller that the acceptance succeeded.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
