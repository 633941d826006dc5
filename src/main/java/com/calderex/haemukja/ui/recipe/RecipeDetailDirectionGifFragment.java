/*
 * Shows one recipe direction taken from the "direction" Parcelable argument: an image loaded
 * through Fresco with animations set to play on their own, and a text description with its first
 * "[text](link)" span stripped and web addresses made tappable. onCreateView inflates the layout
 * and binds the view fields. onActivityCreated then injects dependencies and fills those views, so
 * it needs the bindings to exist already. The shared controllerListener reshapes the image view
 * and hides the loading indicator once Fresco delivers the final image.
 */
package com.calderex.haemukja.ui.recipe;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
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

public class RecipeDetailDirectionGifFragment extends Fragment {

    protected HaemukjaComponent component;

    @Inject protected Picasso picasso;

    @BindView(R.id.direction_image) SimpleDraweeView directionImage;
    @BindView(R.id.loading) LoadingView loading;
    @BindView(R.id.direction_description) TextView directionDescription;
    @BindView(R.id.direction_scrollview) ScrollView directionScrollview;

    private Direction direction;

    /**
     * Callers put a Direction under the "direction" key; onActivityCreated reads it and uses its
     * fields without a null check.
     */
    public static RecipeDetailDirectionGifFragment newInstance(Bundle args) {
        RecipeDetailDirectionGifFragment fragment = new RecipeDetailDirectionGifFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recipe_detail_direction_gif_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);

        direction = getArguments().getParcelable("direction");

        // A blank image string hides the image view, and no load starts, so loading.show() is
        // never called.
        if (Strings.isBlank(direction.image)) {
            directionImage.setVisibility(View.GONE);
        } else {
            directionImage.setVisibility(View.VISIBLE);
            // The indicator is hidden only from onFinalImageSet when image info arrives, and
            // onFailure does nothing, so after a failed load it stays shown.
            loading.show();

            // The controller ties the URI to controllerListener, so the view's shape and the
            // loading state update when the image arrives; setAutoPlayAnimations starts an
            // animated image as soon as it is ready.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(Uri.parse(direction.image))
                    .setAutoPlayAnimations(true)
                    .build();
            directionImage.setController(controller);


        }

        if (Strings.isBlank(direction.content)) {
            directionDescription.setVisibility(View.GONE);
        } else {
            directionDescription.setVisibility(View.VISIBLE);
            String content = direction.content;
            // Matches the first "[text](link)" span and removes it. DOTALL lets it cross line
            // breaks, and the lazy "(.*?)" stops at the first ")" after the link.
            final Pattern URL_REGEX = Pattern.compile("\\[.*?\\]" + "(\\(.*?\\))", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
            Matcher m_url = URL_REGEX.matcher(content);
            boolean b = m_url.find();
            if (b) {
                content = content.replace(m_url.group(), "");
            }

            // If the text held only the link span, what remains is blank, and the description is
            // hidden rather than shown empty.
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
        super.onDestroyView();
    }

    /**
     * Fresco calls this listener for the controller built above; the null checks cover a callback
     * that arrives after the view fields have been cleared.
     */
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            if (imageInfo == null) {
                return;
            }

            // The cast comes before the division so the ratio keeps its fraction: 800x600 gives
            // 1.333, and the drawee's height then follows its width at that ratio, while int
            // division would give 1.
            float aspectRatio = (float) imageInfo.getWidth() / imageInfo.getHeight();
            if (directionImage != null) directionImage.setAspectRatio(aspectRatio);
            if (loading != null) loading.hide();
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
        }

        // Intermediate images and failures are ignored; only a final image changes the view.
        @Override
        public void onFailure(String id, Throwable throwable) {
        }
    };

}
