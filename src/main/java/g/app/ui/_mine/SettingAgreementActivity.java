/*
 * Rules-and-agreements screen that uses the settings screen's header layout and offers two menu
 * rows. Each row opens an in-app web page, with the row's title as the page title and a URL taken
 * from UP. Its other click target, the back arrow, simply finishes the screen.
 */
package g.app.ui._mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import g.api.tools.T;
import g.app.R;
import g.app.dr.UP;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.views.MineMenuView;
import g.app.util.GUtils;

/**
 * 规则与协议
 */
public class SettingAgreementActivity extends MyBaseActivity implements View.OnClickListener {

    private MineMenuView mmv_1;
    private MineMenuView mmv_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_agreement);
        setup();
    }

    private void setup() {
        ((TextView) findView(R.id.tv_top_title)).setText("规则与协议");
        findView(R.id.iv_top_back).setOnClickListener(this);

        ImageView iv_login_top = findViewById(R.id.iv_login_top);
        // Uses the same sizing as the settings screen: header height is width / 1.6, and the name
        // block is 60% of that.
        iv_login_top.getLayoutParams().height = (int) (getResources().getDisplayMetrics().widthPixels / 1.6f);
        LinearLayout ll_app_name = findViewById(R.id.ll_app_name);
        ll_app_name.getLayoutParams().height = (int) (iv_login_top.getLayoutParams().height * 0.6f);

        ((TextView) findView(R.id.tv_version)).setText(getResources().getText(R.string.txt_login_version_name) + "V" + T.getVersionName(this, "1.0"));

        mmv_1 = findViewById(R.id.mmv_1);
        mmv_2 = findViewById(R.id.mmv_2);
        mmv_1.setOnClickListener(this);
        mmv_2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.mmv_1:
                // The first row opens the URL from getUrl_YHXY under the row's displayed title.
                GUtils.toWeb(this, mmv_1.getTitle(), UP.getInstance().getUrl_YHXY(), null);
                break;
            case R.id.mmv_2:
                // The second row opens the URL from getUrl_YSZC the same way.
                GUtils.toWeb(this, mmv_2.getTitle(), UP.getInstance().getUrl_YSZC(), null);
                break;
        }
    }

}
