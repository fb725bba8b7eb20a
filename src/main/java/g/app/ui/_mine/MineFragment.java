/*
 * Shows the signed-in user's name, mobile, avatar, balance and deposit, plus menu entries for
 * settings, coupons, claiming coupons and customer service. The last fetched profile and wallet
 * beans are kept in an ACache named after the class. setup reads them once so old values appear at
 * once, and every onResume refreshes them from the server. Each successful response replaces both
 * the field and its cache entry. A settings screen that returns OK logs the user out and opens
 * login.
 */
package g.app.ui._mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import g.api.tools.T;
import g.api.tools.cache.ACache;
import g.api.tools.gadapter.GAdapterTag;
import g.app.AppConfig;
import g.app.R;
import g.app.ct.C;
import g.app.ct.L;
import g.app.dr.UP;
import g.app.dr.bean.UserProfileBean;
import g.app.dr.bean.WalletBalanceBean;
import g.app.ui.base.MyBaseFragment;
import g.app.ui.common.Simple1BtnDialogFragment;
import g.app.util.GUtils;
import g.app.util.GsonCallBack;

/**
 * 我的
 */
public class MineFragment extends MyBaseFragment implements View.OnClickListener {

    private ACache ac;

    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_mobile;
    private TextView tv_balance;// 账户余额
    private TextView tv_diposit;// 信用押金

    private UserProfileBean saveBean;
    private WalletBalanceBean balanceBean;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept across view recreations, so setup and its listener wiring run
        // once per fragment instance. Later calls reuse the same views with their last values.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
            setup(rootView);
        }
        return T.getNoParentView(rootView);
    }

    private void setup(final View v) {

        // Cache keys 'mine' and 'balance' hold the last UserProfileBean and WalletBalanceBean. A
        // missing entry leaves the cleared fields empty until the first response arrives.
        ac = ACache.get(v.getContext(), this.getClass().getSimpleName());
        saveBean = (UserProfileBean) ac.getAsObject("mine");
        balanceBean = (WalletBalanceBean) ac.getAsObject("balance");

        ((TextView) v.findViewById(R.id.tv_top_title)).setText("我的");

        tv_name = v.findViewById(R.id.tv_name);
        tv_mobile = v.findViewById(R.id.tv_mobile);
        tv_balance = v.findViewById(R.id.tv_balance);
        tv_diposit = v.findViewById(R.id.tv_diposit);
        iv_avatar = v.findViewById(R.id.iv_avatar);

        tv_balance.setText("");
        tv_diposit.setText("");
        tv_mobile.setText("");

        v.findViewById(R.id.mmv_1).setOnClickListener(this);
        v.findViewById(R.id.mmv_2).setOnClickListener(this);
        v.findViewById(R.id.mmv_3).setOnClickListener(this);// 优惠券
        v.findViewById(R.id.mmv_4).setOnClickListener(this);// 领取优惠券
        v.findViewById(R.id.mmv_5).setOnClickListener(this);
        v.findViewById(R.id.mmv_6).setOnClickListener(this);
        v.findViewById(R.id.mmv_7).setOnClickListener(this);// 我的客服
        v.findViewById(R.id.mmv_set).setOnClickListener(this);

        if (saveBean != null) showUserCenter(saveBean.profile);
        if (balanceBean != null) showUserBalance(balanceBean.wallet);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the return from the coupon and settings screens, so
        // both requests are sent each time.
        onRefresh(false, false);
    }

    private void showUserCenter(UserProfileBean.Profile profile) {

        // An empty name keeps whatever text the view already shows, while the mobile number is
        // always overwritten.
        if (!T.isEmpty(profile.name)) tv_name.setText(profile.name);
        tv_mobile.setText(profile.mobile);
        // The avatar is reloaded only when isDifferentTag reports that headimg differs from the
        // tag on iv_avatar, so refreshes with the same path skip it. The URL is the CDN host
        // followed by headimg, with 40 dp converted to pixels.
        if (GAdapterTag.isDifferentTag(profile.headimg, iv_avatar)) {
            iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            GUtils.showRoundedImage(iv_avatar, AppConfig.getCdnHost() + profile.headimg, T.dip2px(iv_avatar.getContext(), 40), true);
        }
    }

    private void showUserBalance(WalletBalanceBean.Wallet wallet) {
        tv_balance.setText(wallet.balance);
        tv_diposit.setText(wallet.security_amount);
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {
        super.onRefresh(isLoadMore, isPullDown, values);
        // The two requests run independently. Each success shows its data first, then stores the
        // bean in its field and in the cache for the next setup.
        UP.getInstance().user_profile(new GsonCallBack<UserProfileBean>(getActivity()) {
            @Override
            protected void onDoSuccess(UserProfileBean result) {
                showUserCenter(result.profile);
                saveBean = result;
                ac.put("mine", saveBean);
            }

            @Override
            public void onSuccess(String json) {
                // Every occurrence of the text 'message' in the raw JSON becomes 'profile' before
                // parsing. For example, {"message":{...}} turns into {"profile":{...}} and so
                // fills result.profile.
                super.onSuccess(json.replace("message", "profile"));
            }

        });

        UP.getInstance().wallet_balance(new GsonCallBack<WalletBalanceBean>(getActivity()) {
            @Override
            protected void onDoSuccess(WalletBalanceBean result) {
                showUserBalance(result.wallet);
                balanceBean = result;
                ac.put("balance", balanceBean);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json.replace("message", "profile"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.mmv_set) {
            // REQ_CODE_LOGOUT is the settings request code. An OK result from settings logs the user
            // out.
            startActivityForResult(new Intent(getActivity(), SettingActivity.class), C.REQ_CODE_LOGOUT);
        } else if (id == R.id.mmv_3) {
            // Both coupon screens use request code 1000, which this fragment's onActivityResult
            // ignores; their data is refreshed through onResume instead.
            startActivityForResult(new Intent(getActivity(), CouponActivity.class), 1000);
        } else if (id == R.id.mmv_4) {
            startActivityForResult(new Intent(getActivity(), CouponTypeActivity.class), 1000);
        } else if (id == R.id.mmv_7) {
            showCSDialog();
        }
    }

    private void showCSDialog() {
        Simple1BtnDialogFragment fragment = new Simple1BtnDialogFragment();
        fragment.setTitle("我的客服");
        fragment.setBtnText("我知道了");
        fragment.setContent("亲爱的用户，"
                + getString(R.string.app_name)
                + "APP暂时还没有支持在线客服功能，您有任何问题、意见或建议，请通过以下方式与我们联系：\n\n"
                + "1、客服电话：000-00000000；\n\n"
                + "2、联系邮箱：service@mail.example；\n\n"
                + "3、联系地址：某某市某某区某某路1号。\n\n");
        fragment.setCancelable(true);
        fragment.show(getChildFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result that is not OK is ignored. An OK logout result clears the stored login data
        // first, then shows the toast and opens login.
        if (Activity.RESULT_OK != resultCode) return;
        if (requestCode == C.REQ_CODE_LOGOUT) {
            L.removeLoginData(getActivity());
            T.showToast(getActivity(), getString(R.string.toast_succ_logout));
            L.goLogin(getActivity());
        }
    }
}
