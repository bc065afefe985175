/*
 * Pages through images in a ViewPager, one zoomable PhotoView per drawable, from a comma-separated
 * list of drawable resource names resolved once in the constructor.
 */
package ahmad.tanveer.TablighHandbook;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

class SimplePagerAdapter extends PagerAdapter {
    /**
     * The drawable ids of this adapter's own images, one page each.
     */
    private int[] imgIds;


    public SimplePagerAdapter(Context context, String img) {
        // No trimming is applied, so each comma-separated piece must match a drawable name
        // exactly.
        String[] item = img.split(",");
        Log.d("TAG", "CHECK Adap" + img + "----");
        imgIds = new int[item.length];

        for (int i = 0; i < item.length; i++) {
            imgIds[i] = context.getResources().getIdentifier(item[i], "drawable", context.getPackageName());
            Log.d("TAG", "CHECK Adap" + imgIds[i] + "----");
        }
    }

    /**
     * Leaves imgIds null.
     */
    public SimplePagerAdapter() {
    }

    @Override
    public int getCount() {
        return imgIds.length;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView view = new PhotoView(container.getContext());
        // Each page gets a newly created view, added to the container so that it fills both
        // dimensions.
        view.setImageResource(imgIds[position]);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The view itself is returned as the page key, which is why isViewFromObject compares by
        // identity and destroyItem can cast the key back to a View.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
