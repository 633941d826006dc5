/*
 * Shows one recipe direction from the "direction" argument: a still image loaded through the
 * injected Picasso into an ImageView, and a description with its first "[text](link)" span removed
 * and web addresses made tappable. onCreateView binds the views, and onActivityCreated fills them
 * after injection. onDestroyView cancels the pending load and drops that image's cached bitmaps.
 * That cleanup depends on onActivityCreated having set direction and the injected fields first.
 */
package com.calderex.haemukja.ui.recipe;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Direction;
import com.calderex.haemukja.ui.LoadingView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.util.Patterns;
import screwdriver.util.Strings;

public class RecipeDetailDirectionImageFragment extends Fragment {

    protected HaemukjaComponent component;

    @Inject protected Picasso picasso;
    /**
     * requestCancel removes this direction's image from this cache when the view is destroyed.
     */
    @Inject protected LruCache lruCache;

    @BindView(R.id.direction_image) ImageView directionImage;
    @BindView(R.id.loading) LoadingView loading;
    @BindView(R.id.direction_description) TextView directionDescription;

    private Direction direction;

    public static RecipeDetailDirectionImageFragment newInstance(Bundle args) {
        RecipeDetailDirectionImageFragment fragment = new RecipeDetailDirectionImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recipe_detail_direction_image_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);

        direction = getArguments().getParcelable("direction");

        if (Strings.isBlank(direction.image)) {
            directionImage.setVisibility(View.GONE);
        } else {
            directionImage.setVisibility(View.VISIBLE);
            loading.show();
            // resize with centerInside scales the bitmap to fit inside 1080x1920 and keeps its
            // shape, so a 2160x2160 source ends up 1080x1080; the callback hides the loading
            // indicator both on success and on error.
            picasso.load(direction.image)
                    .resize(1080, 1920)
                    .centerInside()
                    .into(directionImage, new Callback() {
                        @Override public void onSuccess() {
                            if (loading != null) loading.hide();
                        }

                        @Override public void onError() {
                            loading.hide();
                        }
                    });
        }

        if (Strings.isBlank(direction.content)) {
            directionDescription.setVisibility(View.GONE);
        } else {
            directionDescription.setVisibility(View.VISIBLE);
            String content = direction.content;
            final Pattern URL_REGEX = Pattern.compile("\\[.*?\\]" + "(\\(.*?\\))");
            Matcher m_url = URL_REGEX.matcher(content);
            boolean b = m_url.find();
            if (b) {
                content = content.replace(m_url.group(), "");
            }

            // If the text held only the link span, what remains is blank and the description is
            // hidden.
            if (!Strings.isBlank(content)) {
                SpannableStringBuilder sb = new SpannableStringBuilder(content);
                Linkify.addLinks(sb, Patterns.WEB_URL, "web://");
                directionDescription.setText(sb);
                directionDescription.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                directionDescription.setVisibility(View.GONE);
            }
        }
    }

    @Override public void onDestroyView() {
        requestCancel();
        super.onDestroyView();
    }

    /**
     * Acts only when onActivityCreated has set a direction whose image string is non-null, blank
     * included. It cancels any Picasso load still aimed at directionImage so it cannot write into
     * the old view. It also removes that URI's entries from the injected LruCache, so those
     * bitmaps are not kept after the view is gone.
     */
    private void requestCancel() {
        if (direction != null && direction.image != null) {
            picasso.cancelRequest(directionImage);
            lruCache.clearKeyUri(direction.image);
        }
    }

}
