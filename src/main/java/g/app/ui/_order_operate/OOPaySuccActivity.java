/*
 * Payment-success screen that shows the trade number from the "ID" extra. The back icon and back
 * button only close it. The next button first posts a GEvent tagged "TO_HOME" with status SUCC,
 * then closes it.
 */
package g.app.ui._order_operate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import g.api.tools.gevent.GEvent;
import g.api.tools.gevent.GEventStatus;
import g.app.R;
import g.app.ui.base.MyBaseActivity;

public class OOPaySuccActivity extends MyBaseActivity implements View.OnClickListener {

    private String out_trade_no;

    private TextView tv_order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setup, because setup writes it into tv_order_id.
        out_trade_no = getIntent().getStringExtra("ID");

        setContentView(R.layout.activity_pay_succ);
        setup();
    }

    private void setup() {
        findViewById(R.id.iv_top_back).setOnClickListener(this);
        findViewById(R.id.bt_back).setOnClickListener(this);
        findViewById(R.id.bt_next).setOnClickListener(this);
        tv_order_id = findViewById(R.id.tv_order_id);
        tv_order_id.setText("订单交易号：" + out_trade_no);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_back || id == R.id.bt_back) {
            finish();
        } else if (id == R.id.bt_next) {
            new GEvent(this, "TO_HOME").postWithType(GEventStatus.SUCC);
            finish();
        }
    }

}
