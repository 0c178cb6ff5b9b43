/*
 * Full-screen ViewPager whose adapter builds one ImageView per picture on demand and removes it
 * when the page is destroyed. setPictureList swaps in the caller's list, refreshes the adapter and
 * jumps to the given index. Each image is loaded through GeekBitmap after passing through
 * getRealUrl, and a tap on any image dismisses the dialog.
 */
package com.ld.cupidlove.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.StringUtils;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.view.FindViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer for a row's pictures, paged sideways; a tap closes it. The list may hold
 * bare paths, which get the image host.
 */
public class ViewpagerDialog extends GeekDialog {

    @FindViewById(id = R.id.view_pager)
    private ViewPager viewPager;

    /**
     * Empty until setPictureList is called, so a dialog shown before that has no pages; afterwards
     * it is the caller's own list, not a copy.
     */
    private List<String> pictureList = new ArrayList<>();

    private PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pictureList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches its
            // key by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            GeekBitmap.display(mActivity, imageView, StringUtils.getRealUrl(pictureList.get(position)));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public ViewpagerDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_viewpager, -1, -1);
        viewPager.setAdapter(adapter);
    }

    public void setPictureList(List<String> pictureList, int index) {
        this.pictureList = pictureList;
        adapter.notifyDataSetChanged();
        // notifyDataSetChanged comes first so the pager knows the new page count before it is
        // moved; false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(index, false);
    }
}
