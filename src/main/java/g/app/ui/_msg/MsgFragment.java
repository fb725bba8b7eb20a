/*
 * Message list tab that shows sample messages in a pull-to-refresh ListView. Setup runs once, when
 * the root view is first inflated, and then starts a refresh. Each refresh goes through onRefresh,
 * which updates the page counter and, after a one-second delay, gives the adapter the list from
 * mockDatas and ends the refresh indicator. Rows are created and filled by MsgViewHolder, which
 * the adapter is built with.
 */
package g.app.ui._msg;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import g.api.tools.T;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.views.pull2refreshview.PtrDefaultHandler;
import g.api.views.pull2refreshview.PtrFrameLayout;
import g.api.views.pull2refreshview.PtrHandler;
import g.app.R;
import g.app.dr.bean.MsgBean;
import g.app.ui.base.MyBaseFragment;
import g.app.util.GUtils;
import g.support.list.MyPTRRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends MyBaseFragment {

    private View rootView;
    protected GSimpleAdapter adapter;
    protected MyPTRRefreshLayout ptr_refresh;
    protected ListView lv_list;
    /**
     * Page counter: it starts at 1, grows on load-more and goes back to 1 on a plain refresh.
     */
    protected int mPageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so when the fragment's view is rebuilt it reuses
        // the same view and setup is not run again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_msg, container, false);
            setup(rootView);
        }
        return T.getNoParentView(rootView);
    }

    private void setup(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_top_title)).setText("消息");

        ptr_refresh = rootView.findViewById(R.id.ptr_refresh);
        GUtils.setDefaultPTR(ptr_refresh, this);

        ptr_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pulling down always counts as a fresh load, so the page counter goes back to 1.
                onRefresh(false, true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull check is made against lv_list rather than the content argument passed
                // in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_list, header);
            }
        });

        // The adapter gets the holder class, not a holder instance, and uses it to build each row.
        adapter = new GSimpleAdapter(this, MsgViewHolder.class);

        lv_list = rootView.findViewById(R.id.lv_list);
        lv_list.setAdapter(adapter);

        // Starts the first load as soon as the view is set up, without waiting for the user to
        // pull.
        ptr_refresh.doRefreshFirst();
    }

    @Override
    public void onRefresh(boolean isLoadMore, boolean isPullDown, int... values) {
        // For example, a refresh followed by two load-mores moves the counter 1 → 2 → 3.
        if (isLoadMore) {
            mPageNum++;
        } else {
            mPageNum = 1;
        }
        // The Handler is bound to the thread calling onRefresh, and the body runs 1000 ms later on
        // that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_refresh.setResultState(100);
                // Each run gives the adapter a new seven-item list, whether it was a refresh or a
                // load-more.
                adapter.setDatas(mockDatas());
                adapter.notifyDataSetChanged();
                // The indicator is ended only after the new data has been handed to the adapter.
                ptr_refresh.refreshComplete();
            }
        }, 1000);
    }

    /**
     * Builds seven sample messages stamped with the current time as "MM-dd HH:mm:ss". The first
     * one uses the launcher icon and the rest use the message icon.
     */
    public List<MsgBean.Msg> mockDatas() {
        List<MsgBean.Msg> list = new ArrayList<>();

        MsgBean.Msg msg = new MsgBean.Msg();
        msg.icon = R.mipmap.ic_launcher;
        msg.title = "平台通知";
        msg.conent = "门类调研";
        msg.ddate = T.getFormatTime("MM-dd HH:mm:ss");
        list.add(msg);

        msg = new MsgBean.Msg();
        msg.icon = R.mipmap.ic_msg_icon;
        msg.title = "订单有师傅报价";
        msg.conent = "请尽快指派，95小时不操作订单将自动取消。";
        msg.ddate = T.getFormatTime("MM-dd HH:mm:ss");
        list.add(msg);

        msg = new MsgBean.Msg();
        msg.icon = R.mipmap.ic_msg_icon;
        msg.title = "增加费用";
        msg.conent = "师傅发起了增加费用申请，请您尽快处理。";
        msg.ddate = T.getFormatTime("MM-dd HH:mm:ss");
        list.add(msg);

        msg = new MsgBean.Msg();
        msg.icon = R.mipmap.ic_msg_icon;
        msg.title = "一口价订单师傅抢单成功";
        msg.conent = "请尽快托管费用，24小时不操作订单将自动取消。";
        msg.ddate = T.getFormatTime("MM-dd HH:mm:ss");
        list.add(msg);

        msg = new MsgBean.Msg();
        msg.icon = R.mipmap.ic_msg_icon;
        msg.title = "订单服务完工";
        msg.conent = "师傅已经服务完工，请尽快验收并确认，24小时不操作订单将自动确认。";
        msg.ddate = T.getFormatTime("MM-dd HH:mm:ss");
        list.add(msg);

        msg = new MsgBean.Msg();
        msg.icon = R.mipmap.ic_msg_icon;
        msg.title = "订单即将关闭";
        msg.conent = "关闭原因：指派师傅后，24小时没有付款，导致订单自动超时关闭。";
        msg.ddate = T.getFormatTime("MM-dd HH:mm:ss");
        list.add(msg);

        msg = new MsgBean.Msg();
        msg.icon = R.mipmap.ic_msg_icon;
        msg.title = "订单需二次上门";
        msg.conent = "师傅跟客户确认需要二次上门服务，如有疑问请及时与师傅沟通。";
        msg.ddate = T.getFormatTime("MM-dd HH:mm:ss");
        list.add(msg);

        return list;
    }
}
