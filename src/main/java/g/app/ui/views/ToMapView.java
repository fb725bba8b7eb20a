/*
 * An image view whose click listener, set up in every constructor, builds a geo: search from the
 * stored address. It starts a viewer for that search. The address is read when tapped, so
 * setAddress may be called at any time after creation.
 */
package g.app.ui.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import g.api.tools.T;

/**
 * A map icon: a tap opens a map app (geo: intent) searching for the address set here.
 */
public class ToMapView extends AppCompatImageView {

    private String address;

    public ToMapView(Context context) {
        super(context);
        init();
    }

    public ToMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unset or empty address makes the tap do nothing.
                if (T.isEmpty(address)) {
                    return;
                }
                // Uri.encode escapes the address for the query part, e.g. "1 Main St" becomes
                // "1%20Main%20St". The 0,0 position leaves the lookup to the q parameter.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
                try {
                    v.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    T.showToast(v.getContext(), "未找到可用的地图应用");
                }
            }
        });
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
