/*
 * Maps a button press on an order row to an action, chosen by the order's status and the id of the
 * pressed button. Most actions open an order-operation screen for the order's id through
 * _OOPackage with request code 1000. Status 1 bt_1 opens the quote list, status 3 bt_3 shows the
 * confirmation code in a dialog, and status -1 bt_1 posts a REPUBLISH event that carries the
 * order. The action does not depend on the button's label, which the view holder takes from the
 * adapter's status map, so both must agree on what each button means.
 */
package g.app.ui._order_list;

import android.view.View;

import g.api.tools.gevent.GEvent;
import g.api.tools.gevent.GEventStatus;
import g.app.R;
import g.app.ct.C;
import g.app.dr.bean.OrderBean;
import g.app.ui._order_detail.ODQuotesActivity;
import g.app.ui._order_detail._ODPackage;
import g.app.ui._order_operate.OOCancelActivity;
import g.app.ui._order_operate.OOCostActivity;
import g.app.ui._order_operate.OODeleteActivity;
import g.app.ui._order_operate.OOFinishActivity;
import g.app.ui._order_operate.OOQuotesConfirmActivity;
import g.app.ui._order_operate.OORefundActivity;
import g.app.ui._order_operate._OOPackage;

public class _OLPackage {
    /**
     * A null view returns at once, but the order must not be null because its status is read
     * without a check. Statuses without a case here, such as 4, and buttons a case does not test
     * do nothing.
     */
    public static void onBTClick(OLFragment fragment, OrderBean.Order order, View view) {
        if (view == null) {
            return;
        }

        switch (order.order_status) {
            case 0:
                if (view.getId() == R.id.bt_1) {//取消
                    _OOPackage.toOrderOperate(fragment, OOCancelActivity.class, order.id, 1000);
                }
                break;
            case 1:
                if (view.getId() == R.id.bt_1) {//报价
                    // The quote list opens with request code REQ_CODE_ORDER_DETAIL. Every operation
                    // screen uses 1000.
                    _ODPackage.toOrderDetail(fragment, ODQuotesActivity.class, order.id, C.REQ_CODE_ORDER_DETAIL);
                } else if (view.getId() == R.id.bt_2) {//取消
                    _OOPackage.toOrderOperate(fragment, OOCancelActivity.class, order.id, 1000);
                }
                break;
            case 2:
                if (view.getId() == R.id.bt_1) {//确认报价
                    _OOPackage.toOrderOperate(fragment, OOQuotesConfirmActivity.class, order.id, 1000);
                } else if (view.getId() == R.id.bt_2) {//取消订单
                    _OOPackage.toOrderOperate(fragment, OOCancelActivity.class, order.id, 1000);
                }
                break;
            case 3:
                if (view.getId() == R.id.bt_1) {//费用
                    _OOPackage.toOrderOperate(fragment, OOCostActivity.class, order.id, 1000);
                } else if (view.getId() == R.id.bt_2) {//退款
                    _OOPackage.toOrderOperate(fragment, OORefundActivity.class, order.id, 1000);
                } else if (view.getId() == R.id.bt_3) {//确认码
                    // Uses the order's confirm_code directly and opens no screen, so no request
                    // code is involved.
                    _OOPackage.dialogConfirmCode(fragment.getContext(), order.confirm_code);
                }
                break;
            case 5:
                if (view.getId() == R.id.bt_1) {//完成
                    _OOPackage.toOrderOperate(fragment, OOFinishActivity.class, order.id, 1000);
                }
                break;
            case 11:
                if (view.getId() == R.id.bt_1) {//删除
                    _OOPackage.toOrderOperate(fragment, OODeleteActivity.class, order.id, 1000);
                }
                break;
            case -1:
                if (view.getId() == R.id.bt_1) {//重新发布
                    // The event is built from the button's context, and the whole order, not just
                    // its id, is attached before it is posted as a success.
                    GEvent event = new GEvent(view.getContext(), "REPUBLISH");
                    event.setObj(order);
                    event.postWithType(GEventStatus.SUCC);
                } else if (view.getId() == R.id.bt_2) {//删除
                    _OOPackage.toOrderOperate(fragment, OODeleteActivity.class, order.id, 1000);
                }
                break;
        }
    }
}
