/*
 * Reads the same fixed set of colors as the activity base class, but in the fragment's onCreate,
 * and keeps them as int fields for subclasses. Until onCreate has run every field is 0, so
 * subclasses read them only after calling super.onCreate. The class is not abstract, so it can
 * also be used as a plain fragment.
 */
package g.app.ui.base;

import android.os.Bundle;

import g.api.app.AbsBaseFragment;
import g.app.R;

// fragment基类封装没有业务逻辑
// 继承自AbsBaseFragment，添加了一些常用颜色，方便界面开发
public class MyBaseFragment extends AbsBaseFragment {

    /**
     * Filled in onCreate, when the fragment is attached; getResources on a fragment that is not
     * attached throws IllegalStateException, so these lookups cannot move to the constructor.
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
    public void onCreate(Bundle savedInstanceState) {
        // Super runs first, before any color lookup.
        super.onCreate(savedInstanceState);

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
