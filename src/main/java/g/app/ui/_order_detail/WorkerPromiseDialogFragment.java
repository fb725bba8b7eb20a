/*
 * Shows a full-width, bottom-aligned dialog listing the worker's service promises, loaded once
 * from the server when the view is built. setup binds the list to a GSimpleAdapter that creates
 * one ViewHolder per row, sets the header title and close button, then calls refresh. The success
 * callback replaces the adapter data with the returned promises. Each row collapses to its title,
 * and tapping the title expands or hides its description.
 */
package g.app.ui._order_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import g.api.app.AbsBaseDialogFragment;
import g.api.tools.T;
import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.R;
import g.app.dr.UP;
import g.app.dr.bean.WorkerPromiseBean;
import g.app.util.GsonCallBack;

public class WorkerPromiseDialogFragment extends AbsBaseDialogFragment implements View.OnClickListener {
    private ListView lv_list;
    private GSimpleAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_worker_promise, container, false);
        setup(rootView);
        return T.getNoParentView(rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width and bottom placement are reapplied each time the dialog starts.
        setStyleFullWidth();
        setStyleBottom();
    }

    private void setup(View view) {
        lv_list = view.findViewById(R.id.lv_list);
        // The adapter builds rows from the static ViewHolder class, so a holder cannot reach this
        // fragment's fields.
        adapter = new GSimpleAdapter<>(this, ViewHolder.class);
        lv_list.setAdapter(adapter);

        TextView title = view.findViewById(R.id.tv_top_title);
        title.setText("师傅服务承诺");

        ImageView back = view.findViewById(R.id.iv_top_back);
        // The header's back icon is swapped for a close icon, and clicking it is routed to onClick
        // below.
        back.setImageResource(R.mipmap.g_ic_top_close);
        back.setOnClickListener(this);

        // The request fires once, during view creation; nothing here reloads it later.
        refresh();
    }

    private void refresh() {
        // Only success is overridden, so any failure is left to GsonCallBack's own handling and
        // the list stays empty.
        UP.getInstance().worker_promise(new GsonCallBack<WorkerPromiseBean>(getActivity()) {
            @Override
            protected void onDoSuccess(WorkerPromiseBean bean) {
                // The whole data set is replaced instead of appended, so a repeated call cannot
                // duplicate rows.
                adapter.setDatas(bean.result.promises);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_top_back) {
            // Only the close icon is handled; clicks from other views are ignored.
            dismiss(this);
        }
    }

    public static class ViewHolder extends GSimpleViewHolder<WorkerPromiseBean.Promises> implements View.OnClickListener {
        private TextView tv_title;
        private TextView tv_disc;
        private ImageView iv_direction;
        private LinearLayout ll_title;

        @Override
        public View createView(LayoutInflater inflater) {
            // Inflated with no parent, because the adapter attaches the row itself.
            View view = inflater.inflate(R.layout.adapter_list_worker_promise, null);
            tv_title = view.findViewById(R.id.tv_title);
            tv_disc = view.findViewById(R.id.tv_disc);
            iv_direction = view.findViewById(R.id.iv_direction);
            ll_title = view.findViewById(R.id.ll_title);
            // The listener sits on the title row, so taps on the description itself do not
            // collapse it.
            ll_title.setOnClickListener(this);
            return view;
        }

        @Override
        public void showData(int position, GSimpleAdapter<WorkerPromiseBean.Promises> adapter) {
            WorkerPromiseBean.Promises promises = adapter.getItem(position);
            tv_title.setText(promises.title);
            // Each bind starts closed, so a reused row does not keep another item's open state.
            tv_disc.setText(promises.description);
            tv_disc.setVisibility(View.GONE);
            iv_direction.setImageResource(R.mipmap.g_ic_down_dark);
        }

        @Override
        public void onClick(View v) {
            // Toggles between VISIBLE and GONE; GONE also removes the description's space, so the
            // row shrinks.
            tv_disc.setVisibility(tv_disc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // The arrow is chosen from the visibility just set, so it shows up when open and down
            // when closed.
            iv_direction.setImageResource(tv_disc.getVisibility() == View.VISIBLE ?
                    R.mipmap.g_ic_up_dark : R.mipmap.g_ic_down_dark);
        }
    }
}
