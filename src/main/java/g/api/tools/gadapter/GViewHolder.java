/*
 * Inflates a layout chosen by the subclass and offers id lookups inside it.
 */
package g.api.tools.gadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class GViewHolder {
    protected Context context;
    private View convertView;

    public GViewHolder(Context context) {
        this.context=context;
        // Called before subclass fields are set, so the hook must not use them; zero skips
        // inflation and leaves the view null until setConvertView.
        int resId=onSetConvertViewResId();
        if(0!=resId) convertView= LayoutInflater.from(context).inflate(resId,null);
    }

    public View getConvertView() {
        return convertView;
    }

    protected void setConvertView(View convertView) {
        this.convertView = convertView;
    }

    protected View findViewById(int id) {return convertView.findViewById(id);}

    protected <T extends View> T findView(int id) {return (T) findViewById(id);}

    protected abstract int onSetConvertViewResId();
}
