package g.api.tools.gadapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import g.api.app.AbsTabItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per GFragmentPageInfo: the fragment is built from its class and args (to which the
 * info's index is added as AbsTabItemFragment.TAB_ID), and the page title is the info's title.
 */
public class GFragmentPagerAdapter<T extends GFragmentPagerAdapter.GFragmentPageInfo> extends FragmentPagerAdapter {
    private final Context context;
    private List<T> datas = new ArrayList<>();

    public GFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public List<T> getDatas() {
        return datas;
    }

    @Override
    public Fragment getItem(int position) {
        T info = datas.get(position);
        info.getArgs().putInt(AbsTabItemFragment.TAB_ID, info.getIndex());
        return Fragment.instantiate(context, info.getFragmentClass().getName(), info.getArgs());
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position).getTitle();
    }

    public static class GFragmentPageInfo {
        private final int index;
        private final String title;
        private final Class<?> fragmentClass;
        private final Bundle args;

        public GFragmentPageInfo(int index, String title, Class<?> fragmentClass, Bundle args) {
            this.index = index;
            this.title = title;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }

        public int getIndex() {
            return index;
        }

        public String getTitle() {
            return title;
        }

        public Class<?> getFragmentClass() {
            return fragmentClass;
        }

        public Bundle getArgs() {
            return args;
        }
    }
}
