/*
 * Shows a bottom-anchored, full-width tracking dialog with the tracking number, the carrier name
 * and a timeline of steps taken from a LogisticsBean.Result. setResult stores the result and its
 * step list, and setup reads both when the view is created. setResult therefore has to be called
 * before the dialog is shown, or setup fails on the null result. The inner ViewHolder binds each
 * step and draws connector lines above and below a row, except at the two ends of the list. Both
 * header buttons only dismiss.
 */
package g.app.ui.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.api.tools.T;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.R;
import g.app.dr.bean.LogisticsBean;

import java.util.List;

public class LogisticsInfoDialogFragment extends AbsBaseDialogFragment implements OnClickListener {

    private ListView lv_list;

    /**
     * Source of the header texts; it is set only through setResult.
     */
    private LogisticsBean.Result result;
    /**
     * Step list taken from result.list and handed to the adapter in setup in its given order.
     */
    private List<LogisticsBean.Step> datas;

    private GSimpleAdapter<LogisticsBean.Step> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_logistics_info, container, false);
        setup(view);
        return T.getNoParentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        setStyleFullWidth();
        setStyleBottom();
    }

    private void setup(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_top_title)).setText("物流跟踪");
        ImageView top_back_iv = rootView.findViewById(R.id.iv_top_back);
        top_back_iv.setImageResource(R.mipmap.g_ic_top_close);
        top_back_iv.setOnClickListener(this);
        TextView top_next_tv = rootView.findViewById(R.id.tv_top_next);
        top_next_tv.setText("确定");
        top_next_tv.setOnClickListener(this);
        // The confirm button is wired but hidden with INVISIBLE, which, unlike GONE, keeps its
        // space in the header.
        top_next_tv.setVisibility(View.INVISIBLE);

        TextView tv_logistic_number = rootView.findViewById(R.id.tv_logistic_number);
        TextView tv_logistic_express = rootView.findViewById(R.id.tv_logistic_express);

        tv_logistic_number.setText("物流单号：" + result.number);
        tv_logistic_express.setText("物流公司：" + result.typename);

        lv_list = rootView.findViewById(R.id.lv_list);
        // A transparent selector keeps tapped rows from showing a highlight, since the rows are
        // read-only.
        lv_list.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GSimpleAdapter<>(this, ViewHolder.class);
        lv_list.setAdapter(adapter);
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
    }

    private void setDatas(List<LogisticsBean.Step> datas) {
        this.datas = datas;
    }

    public void setResult(LogisticsBean.Result result) {
        this.result = result;
        // The steps are taken from the result here, so the header and the timeline always come
        // from the same result.
        setDatas(result.list);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                dismiss(this);
                break;
            case R.id.tv_top_next:
                dismiss(this);
                break;
        }
    }

    /**
     * Binds one tracking step: the status text, the time text and the two connector segments of
     * the timeline.
     */
    public class ViewHolder extends GSimpleViewHolder<LogisticsBean.Step> {

        private TextView tv_item_0;
        private TextView tv_item_1;
        private TextView tv_top_line;
        private TextView tv_bottom_line;

        @Override
        public View createView(LayoutInflater inflater) {
            View item_view = inflater.inflate(R.layout.adapter_list_logistics_info, null);
            tv_item_0 = item_view.findViewById(R.id.tv_item_0);
            tv_item_1 = item_view.findViewById(R.id.tv_item_1);
            tv_top_line = item_view.findViewById(R.id.tv_top_line);
            tv_bottom_line = item_view.findViewById(R.id.tv_bottom_line);
            return item_view;
        }

        @Override
        public void showData(int position, GSimpleAdapter<LogisticsBean.Step> adapter) {
            LogisticsBean.Step step = adapter.getItem(position);
            tv_item_0.setText(step.status);
            tv_item_1.setText(step.time);
            // Both lines are reset to visible first, because a bound view may still carry GONE
            // from an earlier position.
            tv_top_line.setVisibility(View.VISIBLE);
            tv_bottom_line.setVisibility(View.VISIBLE);
            // With three steps, row 0 hides its top line, row 2 hides its bottom line and row 1
            // keeps both; a single step hides both, since position 0 is also the last.
            if (position == 0) {
                tv_top_line.setVisibility(View.GONE);
            }
            if (position == adapter.getCount() - 1) {
                tv_bottom_line.setVisibility(View.GONE);
            }
        }
    }

}
