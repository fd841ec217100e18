/*
 * Shows a list of image URLs in a swipeable pager, one full-size ImageView per page loaded through
 * GlideUtil, starting at the given index. Pages are created when the pager asks for them and
 * removed when it destroys them, so only the pages near the current one exist. Any tap on an image
 * finishes the activity.
 */
package com.ixvoro.newzhongchou.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.utils.GlideUtil;
import com.dorredex.common.widget.zoom.ViewPagerFixed;

import java.util.List;

/**
 * Full-screen images from the "list" extra (image URLs), opened at "position". Tapping an image
 * closes the screen.
 */
public class Photo extends BaseActivity {
    @BindView(R.id.gallery)
    ViewPagerFixed pager;

    @Override
    protected boolean isNeedLogin() {
        // Opens without a logged-in user.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        // Reads the intent's extras directly. The "list" extra must hold a serializable List of
        // String, and the cast to it is unchecked.
        Bundle extras = getIntent().getExtras();
        final List<String> list = (List<String>) extras.getSerializable("list");
        int position = extras.getInt("position");
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so a page matches its
                // key only by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(Photo.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtil.showImg(Photo.this, list.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view added in instantiateItem, so discarded pages leave the
                // container.
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter, so the index applies to the loaded pages; ViewPager clamps it to
        // the list's range.
        pager.setCurrentItem(position);
    }
}
