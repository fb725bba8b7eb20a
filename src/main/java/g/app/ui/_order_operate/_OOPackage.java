/*
 * Holds static helpers shared by the order-operation screens. The four toOrderOperate overloads
 * start a target activity for a result from a fragment or an activity, and each puts the order id
 * under the "ID" extra that OORefundActivity reads. dialogConfirmCode shows a confirmation code,
 * and RefundUploadBean is the refund request body that OORefundActivity fills and submits.
 */
package g.app.ui._order_operate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;

import g.api.tools.T;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.base.MyBaseFragment;
import g.app.util.GUtils;
import g.support.loading.SimpleDialog;

import java.io.Serializable;

public class _OOPackage {
    /**
     * Fragment variant that builds a fresh intent from the fragment's context, so no other extras
     * are carried.
     */
    public static void toOrderOperate(MyBaseFragment from_fragment, Class<? extends MyBaseActivity> to_activity_class, int oid, int req_code){
        Intent intent = new Intent(from_fragment.getContext(), to_activity_class);
        intent.putExtra("ID", oid);
        from_fragment.startActivityForResult(intent, req_code);
    }
    /**
     * A caller-supplied intent keeps its extras; setClass replaces its target and "ID" overwrites
     * any existing value, while a null intent is replaced by an empty one.
     */
    public static void toOrderOperate(MyBaseFragment from_fragment, Class<? extends MyBaseActivity> to_activity_class, int oid, int req_code, Intent intent){
        if(intent == null) intent = new Intent();
        intent.setClass(from_fragment.getActivity(), to_activity_class);
        intent.putExtra("ID", oid);
        from_fragment.startActivityForResult(intent, req_code);
    }
    /**
     * Delegates with a null intent, so the five-argument overload creates an empty one.
     */
    public static void toOrderOperate(Activity from, Class<? extends MyBaseActivity> to_activity_class, int oid, int req_code){
        toOrderOperate(from, to_activity_class, oid, req_code, null);
    }
    public static void toOrderOperate(Activity from, Class<? extends MyBaseActivity> to_activity_class, int oid, int req_code, Intent intent){
        if(intent == null) intent = new Intent();
        intent.setClass(from, to_activity_class);
        intent.putExtra("ID", oid);
        from.startActivityForResult(intent, req_code);
    }
    /**
     * Shows the code in large red text above a warning not to give it out unless the service is
     * finished. The copy button puts the code on the clipboard and shows a toast, and cancel only
     * dismisses.
     */
    public static void dialogConfirmCode(Context context, String confirm_code){
        SimpleDialog.createDialog(context, "确认码", Html.fromHtml("<h1><font color=red>"+confirm_code+"</font></h1>\n" +
                "若师傅没有完成服务，请勿随意提供确认码！"), "复制", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GUtils.copyContentToClipboard(context, confirm_code);
                T.showToast(context, "已复制到剪贴板");
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, false).show();
    }
    /**
     * Serializable request body whose string fields are set by OORefundActivity.doNext, for
     * example "1" with "50" for a partial refund of 50.
     */
    public static class RefundUploadBean implements Serializable {
        public String refund_form_type; // 退款类型 1部分退款 2全部退款
        public String refund_fee; // 退款金额
        public String remark; // 退款备注
        public String other_remark; // 其他备注
    }
}
