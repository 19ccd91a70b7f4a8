// Stand-in for the Banner carousel (com.youth.banner.Banner): a ViewPager of images loaded through
// an ImageLoader, advancing by itself every delay, with a row of dots (style 1) under it.
// A click on a page is a click on the banner.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final int CIRCLE_INDICATOR = 1;
    private static final int LEFT = 5;
    private static final int RIGHT = 7;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> imageViews = new ArrayList<>();
    private ImageLoader imageLoader;
    private List<?> imageUrls = new ArrayList<>();
    private int delayTime = 2000;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private boolean started;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (imageViews.size() > 1) {
                // From the last page this goes straight back to page 0, so the pager scrolls
                // backwards across every page; the library pads its pages with copies at both ends
                // to loop seamlessly.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        // Only the platform reads attrs; the library's own XML attributes, such as delay time and
        // indicator size, have no effect here.
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** 5 left, 6 centre, 7 right. */
    public Banner setIndicatorGravity(int type) {
        if (type == LEFT) {
            indicatorGravity = Gravity.LEFT;
        } else if (type == RIGHT) {
            indicatorGravity = Gravity.RIGHT;
        } else {
            indicatorGravity = Gravity.CENTER_HORIZONTAL;
        }
        return this;
    }

    public Banner start() {
        handler.removeCallbacks(autoPlay);
        imageViews.clear();
        indicator.removeAllViews();
        for (Object path : imageUrls) {
            ImageView imageView = imageLoader.createImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No page position reaches the app, unlike the library's OnBannerListener.
                    performClick();
                }
            });
            imageLoader.displayImage(getContext(), path, imageView);
            imageViews.add(imageView);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = imageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        started = true;
        if (imageViews.size() > 1) {
            handler.postDelayed(autoPlay, delayTime);
        }
        return this;
    }

    private void buildIndicator() {
        indicator.setGravity(indicatorGravity);
        // Any style but the circle one hides the dots; the library's number and title styles draw
        // their own indicators, which this stub never builds.
        indicator.setVisibility(bannerStyle == CIRCLE_INDICATOR && imageViews.size() > 1 ? VISIBLE : GONE);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (6 * density);
        int margin = (int) (4 * density);
        for (int i = 0; i < imageViews.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, 2 * margin);
            indicator.addView(dot, lp);
        }
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            indicator.getChildAt(i).setBackground(drawable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(autoPlay);
        if (started && imageViews.size() > 1) {
            handler.postDelayed(autoPlay, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
