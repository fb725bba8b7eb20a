/*
 * Shows a DatePicker in a full-width dialog at the bottom of the screen. On confirm it turns the
 * picked day into a Calendar for the listener and closes. Nothing is preset here, so the picker
 * opens at whatever date it has by default.
 */
package g.app.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.api.tools.T;
import g.app.R;
import g.app.util.GUtils;

import java.util.Calendar;

public class DateSelectFragment extends AbsBaseDialogFragment implements View.OnClickListener {
    private DatePicker date_picker;

    private OnDataSelectListener onDataSelectListener;

    /**
     * If no listener is set, confirm does nothing and the dialog stays open.
     */
    public void setOnDataSelectListener(OnDataSelectListener onDataSelectListener) {
        this.onDataSelectListener = onDataSelectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_date_select, container, false);

        setup(root);

        return T.getNoParentView(root);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置 dialog 宽度自动填充父容器
        setStyleFullWidth();
        // 设置 dialog 放置在布局的底部
        setStyleBottom();
    }

    private void setup(View root) {
        // 标题栏
        TextView tv_top_title = root.findViewById(R.id.tv_top_title);
        tv_top_title.setText("请选择日期");
        ImageView iv_top_back = root.findViewById(R.id.iv_top_back);
        iv_top_back.setImageResource(R.mipmap.g_ic_top_close);
        iv_top_back.setOnClickListener(this);
        TextView tv_top_next = root.findViewById(R.id.tv_top_next);
        tv_top_next.setText("确定");
        tv_top_next.setOnClickListener(this);

        // 日期选择
        date_picker = root.findViewById(R.id.date_picker);
        // The picker's header is hidden through GUtils before it is shown.
        GUtils.hideDatePickerHeader(date_picker);


    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_back) {
            dismiss(this);
        } else if (id == R.id.tv_top_next) {
            if (onDataSelectListener != null) {
                // Starts from the current time, so hour, minute, second and millisecond keep the
                // present time of day; only the date is replaced.
                Calendar calendar = Calendar.getInstance();
                // DatePicker.getMonth is zero-based like Calendar.MONTH, so March passes 2
                // unchanged. All three fields are set before anything is read back, so a passing
                // combination such as the 31st and February is never resolved.
                calendar.set(Calendar.YEAR, date_picker.getYear());
                calendar.set(Calendar.MONTH, date_picker.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, date_picker.getDayOfMonth());
                onDataSelectListener.onDataSelect(calendar);
                dismiss(this);
            }

        }
    }

    /**
     * select carries the picked date together with the time of day at which confirm was pressed.
     */
    public interface OnDataSelectListener {
        void onDataSelect(Calendar select);
    }
}
