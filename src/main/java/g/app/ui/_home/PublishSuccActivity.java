/*
 * Confirmation screen shown after an order is published: it reads the OrderPublishBean passed
 * under "DATA" and shows its order number. The back arrow and back button only close it. The next
 * button posts a TO_ORDER event with SUCC status, opens ODActivity for data.order_id with request
 * code 1000, then closes.
 */
package g.app.ui._home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import g.api.tools.gevent.GEvent;
import g.api.tools.gevent.GEventStatus;
import g.app.R;
import g.app.dr.bean.OrderPublishBean;
import g.app.ui._order_detail.ODActivity;
import g.app.ui._order_detail._ODPackage;
import g.app.ui.base.MyBaseActivity;

public class PublishSuccActivity extends MyBaseActivity implements View.OnClickListener {

    private OrderPublishBean data;

    private TextView tv_order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // data is read before setup because setup dereferences it for the order number.
        data = (OrderPublishBean) getIntent().getSerializableExtra("DATA");
        setContentView(R.layout.activity_publish_succ);
        setup();
    }

    private void setup() {
        findViewById(R.id.iv_top_back).setOnClickListener(this);
        findViewById(R.id.bt_back).setOnClickListener(this);
        findViewById(R.id.bt_next).setOnClickListener(this);
        tv_order_id = findViewById(R.id.tv_order_id);
        tv_order_id.setText("订单编号：" + data.order);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_next:
                new GEvent(this, "TO_ORDER").postWithType(GEventStatus.SUCC);
                _ODPackage.toOrderDetail(PublishSuccActivity.this, ODActivity.class, data.order_id, 1000);
                finish();
                break;
        }
    }
}
