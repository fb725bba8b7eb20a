/*
 * Reuses the order detail screen and, after the parent shows the order, switches to the second
 * page.
 */
package g.app.ui._order_detail;

import g.app.dr.bean.OrderDetailBean;

/**
 * 报价界面
 */
public class ODQuotesActivity extends ODActivity {
    @Override
    protected void showDetail(OrderDetailBean.Order order_data) {
        super.showDetail(order_data);
        vp_order.setCurrentItem(1);
    }
}
