/*
 * Shows one swipeable run of full-screen images built from two optional URL lists in the launching
 * Intent, using the extra keys that PhotoUtils fills. onCreate joins the lists into urls, keeps
 * the join point in size1 and turns the group-relative start index into a pager position. The
 * PhotoAdapter creates and loads one ImageView per page from urls. Each page change calls
 * showTitle, which uses size1 to pick the group and the position within it.
 */
package g.support.photo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import g.api.app.AbsBaseActivity;
import g.support.R;

import java.util.ArrayList;

/**
 * Full-screen pager over two groups of image URLs; the top text names the current group and the
 * position in it. A tap on an image closes the viewer.
 */
public class PhotoViewActivity extends AbsBaseActivity {
    static final String URLS1 = "URLS1";
    static final String URLS2 = "URLS2";
    static final String TITLE1 = "TITLE1";
    static final String TITLE2 = "TITLE2";
    static final String INDEX = "INDEX";
    static final String GROUP = "GROUP";

    /**
     * urls1 followed by urls2; filled once in onCreate before the adapter is attached, and read by
     * both the adapter and showTitle.
     */
    private final ArrayList<String> urls = new ArrayList<>();
    /**
     * Number of urls1 entries, which is also the index in urls where the second group begins.
     */
    private int size1;
    private String title1;
    private String title2;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g_activity_photo_view);
        ArrayList<String> urls1 = getIntent().getStringArrayListExtra(URLS1);
        ArrayList<String> urls2 = getIntent().getStringArrayListExtra(URLS2);
        if (urls1 != null) {
            urls.addAll(urls1);
        }
        // Taken after urls1 is added and before urls2, so it marks the boundary: 3 URLs in urls1
        // and 2 in urls2 give size1 3 and 5 URLs in total.
        size1 = urls.size();
        if (urls2 != null) {
            urls.addAll(urls2);
        }
        title1 = getIntent().getStringExtra(TITLE1);
        title2 = getIntent().getStringExtra(TITLE2);
        int index = getIntent().getIntExtra(INDEX, 0);
        // Group 1 is offset past the first list: size1 3, group 1, index 1 gives start 4. Any
        // GROUP value other than 1 is treated as the first group.
        int start = getIntent().getIntExtra(GROUP, 0) == 1 ? size1 + index : index;

        tv_title = findViewById(R.id.tv_title);
        ViewPager vp_photo = findViewById(R.id.vp_photo);
        vp_photo.setAdapter(new PhotoAdapter());
        vp_photo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        vp_photo.setCurrentItem(start, false);
        // Called directly because ViewPager fires onPageSelected only when the page changes, which
        // does not happen for start 0. Reading getCurrentItem keeps the title on the page the
        // pager actually settled on.
        showTitle(vp_photo.getCurrentItem());
    }

    /**
     * e.g. "商品图片 2/3"; without a title only "2/3".
     */
    private void showTitle(int position) {
        // With no URLs there is no page, and the title view keeps its layout text.
        if (urls.isEmpty()) {
            return;
        }
        // With size1 3 and 5 URLs, position 4 gives title2, number 4 - 3 + 1 = 2 and total 5 - 3 =
        // 2, so the text reads "title2 2/2".
        String title = position < size1 ? title1 : title2;
        int number = position < size1 ? position + 1 : position - size1 + 1;
        int total = position < size1 ? size1 : urls.size() - size1;
        tv_title.setText((title == null ? "" : title + " ") + number + "/" + total);
    }

    /**
     * Each page is a bare ImageView, and that view is also the key object the pager gets back.
     */
    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so an identity check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(container.getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide is tied to the ImageView, so the request follows the view's lifetime.
            Glide.with(iv).load(urls.get(position)).into(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
