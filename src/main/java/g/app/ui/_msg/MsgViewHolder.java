/*
 * Row holder that GSimpleAdapter uses for message items. createView inflates one row and keeps
 * references to its icon, title, content and time views. showData then fills those same views from
 * the item at the given position, so createView must run first.
 */
package g.app.ui._msg;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import g.api.tools.gadapter.simple.GSimpleAdapter;
import g.api.tools.gadapter.simple.GSimpleViewHolder;
import g.app.R;
import g.app.dr.bean.MsgBean;

public class MsgViewHolder extends GSimpleViewHolder<MsgBean.Msg> {

    private ImageView iv_icon;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_time;

    @Override
    public View createView(LayoutInflater mInflater) {
        // The row is inflated with a null parent, so it is not attached to any container here.
        View view = mInflater.inflate(R.layout.adapter_list_msg, null);
        iv_icon = view.findViewById(R.id.iv_icon);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_time = view.findViewById(R.id.tv_time);
        return view;
    }

    @Override
    public void showData(int position, GSimpleAdapter<MsgBean.Msg> adapter) {
        MsgBean.Msg item = adapter.getItem(position);

        // A positive resource id is shown; any other gets the row's default icon.
        if(item.icon>0){
            iv_icon.setImageResource(item.icon);
        } else {
            iv_icon.setImageResource(R.mipmap.ic_msg_icon);
        }

        tv_title.setText(item.title);
        tv_content.setText(item.conent);
        // ddate is already formatted text, so it is shown as given.
        tv_time.setText(item.ddate);
    }
}
