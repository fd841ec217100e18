// Stand-in for carouselbanner CarouselBanner: a ViewPager of images from Banner's factory; reports taps and page changes.
package com.hacknife.carouselbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hacknife.carouselbanner.base.BannerBean;
import com.hacknife.carouselbanner.interfaces.OnCarouselItemChangeListener;
import com.hacknife.carouselbanner.interfaces.OnCarouselItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CarouselBanner extends FrameLayout {
    private final ViewPager mPager;
    private final List<BannerBean> mItems = new ArrayList<>();
    private OnCarouselItemClickListener mClickListener;
    private OnCarouselItemChangeListener mChangeListener;

    public CarouselBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mChangeListener != null) {
                    mChangeListener.onItemChange(position);
                }
            }
        });
    }

    public void setOnCarouselItemClickListener(OnCarouselItemClickListener listener) {
        mClickListener = listener;
    }

    public void setOnCarouselItemChangeListener(OnCarouselItemChangeListener listener) {
        mChangeListener = listener;
    }

    public void initBanner(List<BannerBean> list) {
        mItems.clear();
        mItems.addAll(list);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final String url = mItems.get(position).getUrl();
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (Banner.factory != null) {
                    Banner.factory.onLoadFactory(url, imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClickListener != null) {
                            mClickListener.onItemClick(position, url);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
