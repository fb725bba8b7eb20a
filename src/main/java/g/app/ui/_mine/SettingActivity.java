/*
 * Settings screen with a push-notification switch, four menu rows, a logout button and a version
 * line under a header sized from the screen width. Every click arrives at the single onClick
 * switch keyed on view id. The switch state is kept in SCache under "push_sw", and the same key is
 * read when the screen is built. Logout goes through UP with a callback that shows a loading
 * dialog when the request starts; on success it dismisses the dialog, returns RESULT_OK and closes
 * the screen.
 */
package g.app.ui._mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import g.api.tools.T;
import g.api.tools.cache.SCache;
import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.ui.base.MyBaseActivity;
import g.app.ui.common.Simple1BtnDialogFragment;
import g.app.ui.views.MineMenuView;
import g.app.util.GUtils;
import g.app.util.GsonCallBack;
import g.support.loading.LoadingDialogFragment;
import g.support.toggle.ToggleButton;

public class SettingActivity extends MyBaseActivity implements View.OnClickListener {

    private SCache sc;
    private ToggleButton tb_control;
    private MineMenuView mmv_1;
    private MineMenuView mmv_2;
    private MineMenuView mmv_3;
    private MineMenuView mmv_4;
    private TextView bt_logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setup();
    }

    private void setup() {
        ((TextView) findView(R.id.tv_top_title)).setText("设置");
        findView(R.id.iv_top_back).setOnClickListener(this);

        ImageView iv_login_top = findViewById(R.id.iv_login_top);
        // The header image height is the screen width divided by 1.6, so a 1080 px wide screen
        // gives 675 px.
        iv_login_top.getLayoutParams().height = (int) (getResources().getDisplayMetrics().widthPixels / 1.6f);
        LinearLayout ll_app_name = findViewById(R.id.ll_app_name);
        // The app-name block takes 60% of the header height, so a 675 px header gives a 405 px
        // block.
        ll_app_name.getLayoutParams().height = (int) (iv_login_top.getLayoutParams().height * 0.6f);

        ((TextView) findView(R.id.tv_version)).setText(getResources().getText(R.string.txt_login_version_name) + "V" + T.getVersionName(this, "1.0"));

        bt_logout = findViewById(R.id.bt_logout);
        bt_logout.setTextColor(T.getColorStateList(c_black, c_theme, c_black, c_black));
        bt_logout.setOnClickListener(this);

        mmv_1 = findViewById(R.id.mmv_1);
        mmv_2 = findViewById(R.id.mmv_2);
        mmv_3 = findViewById(R.id.mmv_3);
        mmv_4 = findViewById(R.id.mmv_4);
        mmv_1.setOnClickListener(this);
        mmv_2.setOnClickListener(this);
        mmv_3.setOnClickListener(this);
        mmv_4.setOnClickListener(this);

        sc = new SCache(this);
        tb_control = findView(R.id.tb_control);
        // A missing "push_sw" value defaults to true, so on first launch the switch starts on.
        if (sc.getBoolean("push_sw", true)) {
            tb_control.toggleOn();
        } else {
            tb_control.toggleOff();
        }

        // The listener is attached after the saved state is applied, so restoring the state
        // happens before any listener is set.
        tb_control.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton toggleButton, boolean on) {
                // This writes the same key that is read above, so the choice survives leaving and
                // reopening the screen.
                sc.putBoolean("push_sw", on);
                T.showToast(SettingActivity.this, "推送功能已" + (on ? "开启" : "关闭"));
            }
        });
    }

    private void doLogout() {
        // The screen closes only in onDoSuccess; no other callback here finishes it.
        UP.getInstance().logout(new GsonCallBack<BaseBean>(this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading(LoadingDialogFragment.createDialog(), SettingActivity.this.getSupportFragmentManager());
            }

            @Override
            protected void onDoSuccess(BaseBean baseBean) {
                dismissLoading();
                // RESULT_OK tells the screen that started this one that logout succeeded.
                SettingActivity.this.setResult(RESULT_OK);
                SettingActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.bt_logout:
                doLogout();
                break;
            case R.id.mmv_1:
                // Tapping the whole row flips the switch, which goes through the listener above
                // and saves the new state.
                tb_control.toggle();
                break;
            case R.id.mmv_2:
                startActivity(new Intent(SettingActivity.this, SettingAgreementActivity.class));
                break;
            case R.id.mmv_3:
                showAccountDestroyDialog();
                break;
            case R.id.mmv_4:
                // The row's own title becomes the web page title, and the URL comes from UP.
                GUtils.toWeb(this, mmv_4.getTitle(), UP.getInstance().getUrl_ABOUT(), null);
                break;
        }
    }

    /**
     * The dialog only shows how to request account deletion and has a single acknowledge button;
     * no account request is made here.
     */
    private void showAccountDestroyDialog() {
        Simple1BtnDialogFragment dialogFragment = new Simple1BtnDialogFragment();
        dialogFragment.setTitle("注销账户");
        dialogFragment.setBtnText("我知道了");
        dialogFragment.setContent("" +
                "亲爱的用户，请慎重考虑一下是否要注销账户，一旦注销，您的所有账户信息和订单信息等将被全部删除，且不支持找回。" +
                "如果您执意要注销账户，请按照下述方法进行注销：\n" +
                "\n" +
                "1、确保您的账户最后一笔订单的完成时间要大于十五天；\n" +
                "\n" +
                "2、没有正在进行的未完成订单如退款售后订单和遗留订单；\n" +
                "\n" +
                "3、账户中没有任何余额和保证金；\n" +
                "\n" +
                "4、上述条件均满足后即可联系客服进行账号注销操作。\n" +
                "\n");
        // Being cancelable, the dialog can also be dismissed without pressing its button.
        dialogFragment.setCancelable(true);
        dialogFragment.show(getSupportFragmentManager());
    }
}
