/*
 * Asks the user to confirm deleting an order, using only a dialog and no layout. Confirming sends
 * the delete request for the order id; the other button or a cancelled dialog closes the activity.
 * On success it shows the server's message, sets RESULT_OK and finishes.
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

public class OODeleteActivity extends MyBaseActivity {
    private int oid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order id is -1 when the intent has no "ID" extra, and it is sent unchecked.
        oid = getIntent().getIntExtra("ID", -1);

        setup();
    }

    private void setup() {
        AlertDialog dialog = SimpleDialog.createDialog(this, "删除订单",
                "你确定要删除此订单吗？" +
                        "删除后该订单将不会在列表中显示！",
                "确定删除", "再想想",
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
        // The activity sets no layout, so if the dialog is cancelled it must finish, or a blank
        // screen would remain.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        dialog.show();
    }

    private void doNext() {
        UP.getInstance().order_delete(oid,
                new GsonCallBack<BaseBean>(this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog stays up until onDoSuccess dismisses it.
                        showLoading(LoadingDialogFragment.createDialog(), getSupportFragmentManager());
                    }

                    @Override
                    protected void onDoSuccess(BaseBean bean) {
                        dismissLoading();
                        T.showToast(context, bean.message);
                        // RESULT_OK tells the caller that the order was deleted.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
