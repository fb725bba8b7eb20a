package g.support.photo;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Opens PhotoViewActivity, the full-screen viewer.
 */
public class PhotoUtils {

    public static void toBig(Context context, ArrayList<String> urls, int index) {
        toBig(context, urls, null, null, null, index, 0);
    }

    /**
     * Shows urls1 then urls2 (either may be null); index counts within the given group (0 = urls1,
     * 1 = urls2). The title of the current image's group is shown with its position there.
     */
    public static void toBig(Context context, ArrayList<String> urls1, ArrayList<String> urls2,
                             String title1, String title2, int index, int group) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra(PhotoViewActivity.URLS1, urls1);
        intent.putStringArrayListExtra(PhotoViewActivity.URLS2, urls2);
        intent.putExtra(PhotoViewActivity.TITLE1, title1);
        intent.putExtra(PhotoViewActivity.TITLE2, title2);
        intent.putExtra(PhotoViewActivity.INDEX, index);
        intent.putExtra(PhotoViewActivity.GROUP, group);
        context.startActivity(intent);
    }
}
