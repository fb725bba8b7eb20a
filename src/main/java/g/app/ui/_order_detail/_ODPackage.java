/*
 * Holds static navigation helpers for the order detail screen. toOrderDetail opens a detail
 * activity for an order id, from either a fragment or an activity, so the result returns to that
 * caller's onActivityResult. onBTClick maps a tapped action button to an operation, using the
 * order's status and the button's id. Most actions open an operation screen with request code
 * 1000, and the caller refreshes when it gets that code back with RESULT_OK.
 */
package g.app.ui._order_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import g.api.tools.gevent.GEvent;
import g.api.tools.gevent.GEventStatus;
import g.app.R;
import g.app.dr.bean.OrderDetailBean;
import g.app.ui._order_operate.OOCancelActivity;
import g.app.ui._order_operate.OOCostActivity;
import g.app.ui._order_operate.OODeleteActivity;
import g.app.ui._order_operate.OOFinishActivity;
import g.app.ui._order_operate.OOQuotesConfirmActivity;
import g.app.ui._order_operate.OORefundActivity;
import g.app.ui._order_operate._OOPackage;
import g.app.ui.base.MyBaseFragment;
import g.support.loading.LoadingDialogFragment;

public class _ODPackage {
    public static void toOrderDetail(MyBaseFragment fragment, Class clazz, int orderId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), clazz);
        // The id travels under the key "ID"; the receiving activity must read that same key.
        intent.putExtra("ID", orderId);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void toOrderDetail(Activity activity, Class clazz, int orderId, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("ID", orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The same button id means different actions under different statuses, so the switch selects
     * on status first and the button id second. Any status not listed, such as 4, makes every
     * button do nothing.
     */
    public static void onBTClick(ODActivity activity, OrderDetailBean.Order order, View bt) {
        // A null button is ignored before its id is read.
        if (bt == null) {
            return;
        }
        switch (order.order_status) {
            case 0:
                if (bt.getId() == R.id.bt_1) {//关闭订单
                    _OOPackage.toOrderOperate(activity, OOCancelActivity.class, order.id, 1000);
                }
                break;
            case 1:
                if (bt.getId() == R.id.bt_1) {            //查看报价
                    // Instead of leaving the screen, this switches the detail page to its second
                    // tab, at index 1.
                    activity.setCurrentItem(1);
                } else if (bt.getId() == R.id.bt_2) {       //取消订单
                    _OOPackage.toOrderOperate(activity, OOCancelActivity.class, order.id, 1000);
                }
                break;
            case 2:
                if (bt.getId() == R.id.bt_1) {            //选择报价
                    _OOPackage.toOrderOperate(activity, OOQuotesConfirmActivity.class, order.id, 1000);
                } else if (bt.getId() == R.id.bt_2) {       //关闭订单
                    _OOPackage.toOrderOperate(activity, OOCancelActivity.class, order.id, 1000);
                }
                break;
            case 3:
                if (bt.getId() == R.id.bt_1) {            // 上门收费
                    _OOPackage.toOrderOperate(activity, OOCostActivity.class, order.id, 1000);
                } else if (bt.getId() == R.id.bt_2) {       //退款详情
                    _OOPackage.toOrderOperate(activity, OORefundActivity.class, order.id, 1000);
                } else if (bt.getId() == R.id.bt_3) {       //查看验证码
                    // Shows the order's confirm code in a dialog instead of opening a new screen.
                    _OOPackage.dialogConfirmCode(activity, order.confirm_code);
                }

                break;
            case 5:
                if (bt.getId() == R.id.bt_1) {            //完成工单
                    _OOPackage.toOrderOperate(activity, OOFinishActivity.class, order.id, 1000);
                }
                break;
            case 11:
                if (bt.getId() == R.id.bt_1) {            //删除
                    _OOPackage.toOrderOperate(activity, OODeleteActivity.class, order.id, 1000);
                }
                break;
            case -1:
                if (bt.getId() == R.id.bt_1) {//重新发布
                    // For a relaunch, a loading dialog appears and RESULT_OK is set before
                    // finishing. A caller such as OLFragment, which opened the detail with
                    // C.REQ_CODE_ORDER_DETAIL, therefore refreshes its list.
                    LoadingDialogFragment.createDialog().show(activity.getSupportFragmentManager());
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    //延迟1000毫秒发送重新发布事件
                    new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The REPUBLISH event carries the full order as its object, so a
                            // subscriber can rebuild the publish form from it.
                            GEvent event = new GEvent(bt.getContext(), "REPUBLISH");
                            event.setObj(order);
                            event.postWithType(GEventStatus.SUCC);
                        }
                    }, 1000);
                } else if (bt.getId() == R.id.bt_2) {//删除订单
                    _OOPackage.toOrderOperate(activity, OODeleteActivity.class, order.id, 1000);
                }
                break;
        }

    }


}
