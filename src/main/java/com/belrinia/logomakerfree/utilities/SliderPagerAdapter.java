/*
 * Pages through image files in a ViewPager, one page per file. Each page is an ImageView made on
 * demand, with its image loaded by Glide, added to the container and returned as the page's key;
 * destroyItem removes it again. A null array is treated as no pages.
 */
package com.belrinia.logomakerfree.utilities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;

/** One page a file, showing the file's image. */
public class SliderPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Position i of the pager shows file[i], so the order of the array given is the paging order.
     */
    private final File[] file;

    public SliderPagerAdapter(Context context, File[] file) {
        this.context = context;
        this.file = file;
    }

    @Override
    public int getCount() {
        // Null counts as no files, so the pager shows no pages when the folder could not be
        // listed.
        return file == null ? 0 : file.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // The image fills in asynchronously; the empty view is shown until then.
        Glide.with(context).load(file[position]).into(imageView);
        // The page must be in the container before it is returned, or the pager shows nothing for
        // it.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The view returned by instantiateItem is its own key, so the test is plain identity.
        return view == object;
    }
}
