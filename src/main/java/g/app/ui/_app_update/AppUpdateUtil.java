/*
 * Checks for a newer app release and, if there is one, shows an update dialog that cannot be
 * cancelled. checkAppUpdate waits one second and then requests the release list. The success
 * callback picks the entry with the highest swiper_sort and compares its rev with the installed
 * version name. If the release is newer, it joins the entry's changelog lines and opens
 * AppUpdateDialogFragment, whose button opens the download link in a browser. Any exception in
 * that step ends the check with no dialog.
 */
package g.app.ui._app_update;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import g.api.tools.T;
import g.app.dr.UP;
import g.app.dr.bean.BaseBean;
import g.app.util.GsonCallBack;

import java.io.Serializable;
import java.util.List;

public class AppUpdateUtil {
    /**
     * 检测app是否需要升级
     */
    public static void checkAppUpdate(AppCompatActivity activity) {
        updateAfterDelay(activity);
    }

    private static void updateAfterDelay(AppCompatActivity activity) {
        //延迟加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                update(activity);
            }
        }, 1000);
    }


    private static void update(AppCompatActivity activity) {
        UP.getInstance().app_update(new GsonCallBack<UpdateBean>(activity) {
            @Override
            protected void onDoSuccess(UpdateBean updateBean) {
                if (!T.isEmpty(updateBean.data)) {
                    // The strict greater-than keeps the first of equal sort values, so sorts 3, 7,
                    // 7 pick the first 7. Because the search starts at Integer.MIN_VALUE, an item
                    // whose swiper_sort equals MIN_VALUE is never picked, which is why
                    // appVersionItemBean is checked for null below.
                    int sort = Integer.MIN_VALUE;
                    AppVersionItemBean appVersionItemBean = null;
                    for (AppVersionItemBean item : updateBean.data) {
                        if (item.swiper_sort > sort) {
                            appVersionItemBean = item;
                            sort = item.swiper_sort;
                        }
                    }

                    if (appVersionItemBean != null) {
                        try {
                            // Versions are compared part by part, so "1.10" is above "1.9". A
                            // part that is not numeric throws, and the catch below then shows no
                            // dialog.
                            String nowVersion = T.getVersionName(activity, "1.0");
                            // A null rev makes the split in compareVersion throw, so the catch
                            // ends the check with no dialog.
                            String newVersion = appVersionItemBean.rev;
                            if (compareVersion(newVersion, nowVersion) > 0) {
                                StringBuffer buffer = new StringBuffer();
                                // Each line is appended only while every earlier line is present.
                                // For example, title "A", an empty title2 and title3 "C" give the
                                // content "A".
                                if (!T.isEmpty(appVersionItemBean.title)) {
                                    buffer.append(appVersionItemBean.title);
                                    if (!T.isEmpty(appVersionItemBean.title2)) {
                                        buffer.append("\n" + appVersionItemBean.title2);
                                        if (!T.isEmpty(appVersionItemBean.title3)) {
                                            buffer.append("\n" + appVersionItemBean.title3);
                                            if (!T.isEmpty(appVersionItemBean.title4)) {
                                                buffer.append("\n" + appVersionItemBean.title4);
                                                if (!T.isEmpty(appVersionItemBean.title5)) {
                                                    buffer.append("\n" + appVersionItemBean.title5);
                                                }
                                            }
                                        }
                                    }
                                }

                                AppUpdateDialogFragment fragment = new AppUpdateDialogFragment();
                                fragment.setTitle("是否升级到" + newVersion + "版本？");
                                fragment.setContent(buffer.toString());
                                // The dialog cannot be cancelled, and the button listener only
                                // opens the browser without dismissing it. The dialog therefore
                                // still shows after the browser opens.
                                fragment.setCancelable(false);
                                // The download address is the two parts joined with no separator.
                                final String url = appVersionItemBean.url + appVersionItemBean.url2;
                                fragment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        T.openBrowser(activity, url);
                                    }
                                });
                                fragment.show(activity.getSupportFragmentManager());
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * Compares dotted versions part by part as numbers; a missing part counts as 0, so "1.0.1" is
     * above "1.0" and "1.0.0" equals it.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Integer.compare gives only the order of each pair. For example, "2.0" against
            // "1.9.9" returns 1 at the first part, and "1.2" against "1.2.0" runs three rounds and
            // returns 0.
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /**
     * app最新版本实体类
     */
    public static class UpdateBean extends BaseBean {
        /**
         * Every entry is a candidate, but only the one with the largest swiper_sort is compared
         * with the installed version.
         */
        public List<AppVersionItemBean> data;
    }

    /**
     * app具体版本信息
     */
    public static class AppVersionItemBean implements Serializable {
        public String rev;              //版本号，用于判断是否需要更新
        public String url;              //APP路径-浏览器下载APP
        public String url2;             //APP路径2，url2和url一起才能下载APP
        public String title;            //更新日志标题，显示在Dialog中
        /**
         * Extra changelog lines, shown one per line below title.
         */
        public String title2;
        public String title3;
        public String title4;
        public String title5;
        public int swiper_sort;         //数值最大的一项用于升级提示
    }
}
