/*
 * Shows a bottom-anchored, full-width dialog that lists a fixed set of courier names in
 * single-select mode and passes the chosen name to a listener when the user confirms. Tapping a
 * row only records the name in data_select, and nothing is reported until the confirm button is
 * pressed. Confirm then either shows a warning when nothing is picked, or calls the listener and
 * dismisses. The close icon dismisses without calling the listener.
 */
package g.app.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.api.tools.T;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.app.R;
import g.app.ui.views.DataSelectListView;

import java.util.Arrays;

public class ExpressSelectDialogFragment extends AbsBaseDialogFragment implements OnClickListener {

    private DataSelectListView lv_select;
    /**
     * Name of the last tapped row; it stays null until the first tap, which is how the confirm
     * handler detects that nothing was picked.
     */
    private String data_select;
    /**
     * Must be set before the confirm button is pressed; when it is null the confirm tap returns
     * without dismissing.
     */
    private OnDataSelectListener onDataSelectListener;

    public void setOnDataSelectListener(OnDataSelectListener onDataSelectListener) {
        this.onDataSelectListener = onDataSelectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_list_select, container, false);
        setup(view);
        return T.getNoParentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width and bottom placement are applied in onStart, where the dialog window is available,
        // rather than during view creation.
        setStyleFullWidth();
        setStyleBottom();
    }

    private void setup(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_top_title)).setText("请选择物流公司");
        ImageView top_back_iv = rootView.findViewById(R.id.iv_top_back);
        top_back_iv.setImageResource(R.mipmap.g_ic_top_close);
        top_back_iv.setOnClickListener(this);
        TextView top_next_tv = rootView.findViewById(R.id.tv_top_next);
        top_next_tv.setText("确定");
        top_next_tv.setOnClickListener(this);

        lv_select = rootView.findViewById(R.id.lv_select);
        // Fixes the list at three fifths of the screen height, multiplying before dividing so
        // integer division loses little, e.g. 1920 px gives 1920 * 3 / 5 = 1152 px.
        lv_select.getLayoutParams().height = rootView.getResources().getDisplayMetrics().heightPixels * 3 / 5;
        lv_select.getAdapter().setSingleSelectMode(true);
        lv_select.getAdapter().setOnItemClickListener(new DataSelectListView.onItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // Each tap overwrites the previous choice, so only the last tapped name is
                // returned.
                setDataSelect((String) lv_select.getAdapter().getItem(position));
                return false;
            }
        });
        lv_select.getAdapter().setOnShowListener(new DataSelectListView.OnShowListener() {
            @Override
            public boolean showViewHolderData(int position, GSimpleAdapter adapter, TextView tv) {
                tv.setText((String) adapter.getDatas().get(position));
                return true;
            }
        });
        setDatas();
    }

    private void setDataSelect(String data) {
        this.data_select = data;
    }

    private void setDatas() {
        // The first entry is the generic "other" option; the array order is the order shown in the
        // list.
        String[] datas = {"其他","顺丰速运","德邦快递","百世快运","安能物流","中通快运","圆通速递","京东快运","韵达快运","申通快递","EMS","天天快递"};
        lv_select.getAdapter().setDatas(Arrays.asList(datas));
        lv_select.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                dismiss(this);
                break;
            case R.id.tv_top_next:
                // Without a listener the tap does nothing and the dialog stays open.
                if (onDataSelectListener == null) return;
                if (data_select == null) {
                    T.showToast(view.getContext(),"请选择物流公司");
                    return;
                }
                // The listener runs before dismissal.
                onDataSelectListener.onDataSelect(data_select);
                dismiss(this);
                break;
        }
    }

    public interface OnDataSelectListener {
        void onDataSelect(String expressItem);
    }

}
