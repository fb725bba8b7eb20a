package g.app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import g.api.tools.T;
import g.api.tools.ghttp.GRefreshListener;
import g.api.views.pull2refreshview.PtrDefaultHandler;
import g.api.views.pull2refreshview.PtrFrameLayout;
import g.app.R;
import g.app.ui.WebActivity;
import g.support.list.MyPTRRefreshLayout;

/**
 * App-wide helpers: web page screen, image loading, pull-to-refresh defaults and small view tweaks.
 */
public final class GUtils {

    private GUtils() {
    }

    /**
     * Opens WebActivity with the title and url; extras, when given, are added to the intent.
     */
    public static void toWeb(Context context, String title, String url, Bundle extras) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.TITLE, title);
        intent.putExtra(WebActivity.URL, url);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Loads url into the view with rounded corners of cornerRadiusPx. resetBeforeLoading clears a
     * reused view's old image while the new one loads.
     */
    public static void showRoundedImage(ImageView imageView, String url, int cornerRadiusPx, boolean resetBeforeLoading) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(resetBeforeLoading)
                .displayer(new RoundedBitmapDisplayer(cornerRadiusPx))
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    public static DisplayImageOptions getImageOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    /**
     * A pull (allowed when the content is at its top) starts listenerOwner's refresh as
     * onRefresh(false, true): not load-more, from a pull. Callers may replace the handler.
     */
    public static void setDefaultPTR(MyPTRRefreshLayout ptr_refresh, final Object listenerOwner) {
        ptr_refresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (listenerOwner instanceof GRefreshListener) {
                    ((GRefreshListener) listenerOwner).onRefresh(false, true);
                }
            }
        });
    }

    /**
     * Ends the refresh in the empty state and toasts msg when it is not empty. The toast uses
     * context, or the layout's own context when context is null.
     */
    public static void setDefaultPTRError(MyPTRRefreshLayout ptr_refresh, String msg, Context context) {
        ptr_refresh.setResultState(101);
        ptr_refresh.refreshComplete();
        if (!T.isEmpty(msg)) {
            T.showToast(context != null ? context : ptr_refresh.getContext(), msg);
        }
    }

    /**
     * Rows are separated by a background-coloured gap and have no press highlight.
     */
    public static void setupDivider(ListView listView) {
        Resources res = listView.getResources();
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setDivider(new ColorDrawable(res.getColor(R.color.c_background)));
        listView.setDividerHeight((int) res.getDimension(R.dimen.d_modular_inside));
    }

    /**
     * True while the pages up to page hold fewer rows than total.
     */
    public static boolean hasMorePage(int page, int perPage, int total) {
        return page * perPage < total;
    }

    public static void copyContentToClipboard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("content", content));
    }

    /**
     * Hides the framework date header (shown above the calendar) when the picker has one.
     */
    public static void hideDatePickerHeader(DatePicker datePicker) {
        int headerId = Resources.getSystem().getIdentifier("date_picker_header", "id", "android");
        View header = headerId == 0 ? null : datePicker.findViewById(headerId);
        if (header != null) {
            header.setVisibility(View.GONE);
        }
    }
}
