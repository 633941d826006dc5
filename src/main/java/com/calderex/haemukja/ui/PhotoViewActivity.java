/*
 * Builds the viewer entirely in code: one ViewPager is the content view, and its adapter creates
 * an ImageView per url on demand and loads it with the Picasso instance injected by the base
 * activity.
 */
package com.calderex.haemukja.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Full-screen viewer for the images of a story or a profile picture. Extras: "imageList", the
 * image urls, and "position", the one shown first (0 when absent). Swiping pages through the
 * images and a tap closes the viewer.
 */
public class PhotoViewActivity extends HaemukjaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<String> images = getIntent().getStringArrayListExtra("imageList");
        // A missing extra becomes an empty list, which gives a pager with no pages instead of a
        // crash.
        if (images == null) images = new ArrayList<>();
        final ArrayList<String> imageList = images;

        ViewPager pager = new ViewPager(this);
        // The generated id lets the pager save and restore its current page with the activity
        // state.
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        setContentView(pager);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its own ImageView, so pages are matched by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // picasso is the base class field, filled in super.onCreate.
                picasso.load(imageList.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // ViewPager clamps the start position into range, so an index past the end shows the last
        // image.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
