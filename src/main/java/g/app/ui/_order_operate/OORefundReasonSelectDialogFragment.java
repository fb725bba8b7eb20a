/*
 * Shows a full-width dialog at the bottom of the screen that lists seven fixed refund reasons and
 * lets the user pick one. setup titles the dialog, wires the close and confirm buttons, sizes the
 * list and puts its adapter in single-select mode with ViewHolderRadio rows. Tapping a row records
 * its text in data_select. Confirm hands that text to the registered OnDataSelectListener and
 * dismisses, so the listener must be set before the user confirms.
 */
package g.app.ui._order_operate;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.api.tools.T;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.R;
import g.app.ui.views.DataSelectListView;

import java.util.Arrays;

public class OORefundReasonSelectDialogFragment extends AbsBaseDialogFragment implements View.OnClickListener{
    private DataSelectListView lv_select;

    /**
     * Last tapped reason; it stays null until a row is tapped, and each new tap replaces it.
     */
    private String data_select; // 选中的项
    private OnDataSelectListener onDataSelectListener;
    public interface OnDataSelectListener{
        void onDataSelect(String data);
    }
    /**
     * Must be set before confirming: with no listener, the confirm button does nothing and the
     * dialog stays open.
     */
    public void setOnDataSelectListener(OnDataSelectListener onDataSelectListener) {
        this.onDataSelectListener = onDataSelectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_list_select, container, false);
        setup(rootView);
        return T.getNoParentView(rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start so the window spans the screen width and sits at the bottom.
        setStyleFullWidth();
        setStyleBottom();
    }

    private void setup(View rootView){
        TextView tv_top_title = rootView.findViewById(R.id.tv_top_title);
        tv_top_title.setText("请选择退款原因");
        ImageView iv_top_back = rootView.findViewById(R.id.iv_top_back);
        iv_top_back.setImageResource(R.mipmap.g_ic_top_close);
        iv_top_back.setOnClickListener(this);
        TextView tv_top_next = rootView.findViewById(R.id.tv_top_next);
        tv_top_next.setText("确定");
        tv_top_next.setOnClickListener(this);

        lv_select = rootView.findViewById(R.id.lv_select);
        DisplayMetrics displayMetrics = rootView.getResources().getDisplayMetrics();// 获取屏幕像素
        ViewGroup.LayoutParams layoutParams = lv_select.getLayoutParams();
        // The list height is three fifths of the screen height, so a 1920 px screen gives 1152 px;
        // it is set on the existing layout params while the view is being created.
        layoutParams.height = displayMetrics.heightPixels * 3 / 5;// 60%
        // Single-select mode is set on the adapter before any rows are bound; ViewHolderRadio
        // shows each row's checked state from the adapter's isSelected.
        lv_select.getAdapter().setSingleSelectMode(true);
        lv_select.getAdapter().setViewHolderClass(this, ViewHolderRadio.class);
        lv_select.getAdapter().setOnItemClickListener(new DataSelectListView.onItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // The items are the reason strings passed in setDatas, so the cast to String
                // holds.
                setDataSelect((String) lv_select.getAdapter().getItem(position));
                return false;
            }
        });
        setDatas();
    }
    private void setDataSelect(String data){
        this.data_select = data;
    }
    private void setDatas(){
        String[] refund_reason = new String[]{
                "师傅修不了/顾客不让修，下次有机会再合作",
                "客户已经自行解决/退款退货/更换地址，不需要服务了，下次有机会再合作",
                "不需要搬楼/搬楼费贵",
                "师傅离物流点过远，无法提货/送货",
                "配件不全/部分商品特殊，无法服务，下次有机会合作",
                "不好意思，订单信息下错了，下次有机会合作",
                "师傅时间与客户时间冲突，下次有机会合作"
        };
        // The seven reasons are fixed in code; the refund screen receives the chosen text itself,
        // not an index.
        lv_select.getAdapter().setDatas(Arrays.asList(refund_reason));
        lv_select.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_top_back){
            dismiss(this);
        }else if(id == R.id.tv_top_next){
            if(onDataSelectListener != null){
                // Nothing chosen yet: warn and keep the dialog open so the user can pick.
                if(data_select == null) {
                    T.showToast(v.getContext(), "请选择退款原因");
                    return;
                }
                onDataSelectListener.onDataSelect(data_select);
                dismiss(this);
            }
        }
    }
    public static class ViewHolderRadio extends GSimpleViewHolder<String> {
        private View view_item_click;
        private TextView tv_detail;
        private RadioButton cb_item;
        @Override
        @Deprecated
        public View createView(LayoutInflater inflater) {
            // Returns null; only the overload that takes the adapter inflates a row.
            return null;
        }

        @Override
        public View createView(LayoutInflater inflater, GSimpleAdapter adapter) {
            DataSelectListView.InsideAdapter insideAdapter = ((DataSelectListView.InsideAdapter) adapter);
            View view = inflater.inflate(R.layout.adapter_list_data_select_radio, null);
            view_item_click = view.findViewById(R.id.view_item_click);
            tv_detail = view.findViewById(R.id.tv_detail);
            cb_item = view.findViewById(R.id.cb_item);
            cb_item.setClickable(false);// 禁用点击事件， 让item点击， 才能达到单选
            // The row's clickable area uses the adapter's check listener, while the radio button
            // only displays state.
            view_item_click.setOnClickListener(insideAdapter.getCheckOnClickListener());
            return view;
        }

        @Override
        public void showData(int position, GSimpleAdapter<String> adapter) {
            DataSelectListView.InsideAdapter<String> insideAdapter = ((DataSelectListView.InsideAdapter<String>) adapter);
            String data = adapter.getDatas().get(position);
            // Tags the clickable area with this row's position on every bind, alongside the
            // checked state read from the adapter.
            view_item_click.setTag(position);
            cb_item.setChecked(insideAdapter.isSelected(position));
            tv_detail.setText(data);
        }
    }
}
