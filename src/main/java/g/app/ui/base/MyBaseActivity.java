/*
 * Reads a fixed set of colors from resources once in onCreate and keeps them as int fields, so
 * subclasses can use them directly instead of looking each one up. The fields stay 0 until
 * onCreate has run, so a subclass reads them only after its own call to super.onCreate.
 */
package g.app.ui.base;

import android.os.Bundle;

import g.api.app.AbsBaseActivity;
import g.app.R;

// activity基类封装没有业务逻辑
// 继承自AbsBaseActivity，添加了一些常用颜色，方便界面开发
public abstract class MyBaseActivity extends AbsBaseActivity {
    /**
     * Platform colors come from android.R; the group below comes from the app's own R.color
     * resources.
     */
    protected
    int c_white,
            c_black;

    // 我们规定的
    protected
    int c_theme,
            c_background,
            c_divider,
            c_gray,
            c_gray_1,
            c_gray_2,
            c_sky,
            c_blue_2,
            c_red,
            c_yellow,
            c_orange;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class setup runs first, so the resource lookups below happen on an activity
        // that has already been created.
        super.onCreate(savedInstanceState);

        // Each getColor call resolves a resource id to a packed ARGB int, which is what the fields
        // hold.
        c_white = getResources().

                getColor(android.R.color.white);
        c_black = getResources().

                getColor(android.R.color.black);

        // 我们规定的

        c_theme =

                getResources().

                        getColor(R.color.c_theme);
        c_background =

                getResources().

                        getColor(R.color.c_background);
        c_divider =

                getResources().

                        getColor(R.color.c_divider);
        c_gray =

                getResources().

                        getColor(R.color.c_gray);
        c_gray_1 =

                getResources().

                        getColor(R.color.c_gray_1);
        c_gray_2 =

                getResources().

                        getColor(R.color.c_gray_2);
        c_sky =

                getResources().

                        getColor(R.color.c_sky);
        c_blue_2 =

                getResources().

                        getColor(R.color.c_blue_2);
        c_red =

                getResources().

                        getColor(R.color.c_red);
        c_yellow =

                getResources().

                        getColor(R.color.c_yellow);
        c_orange =

                getResources().

                        getColor(R.color.c_orange);
    }
}
