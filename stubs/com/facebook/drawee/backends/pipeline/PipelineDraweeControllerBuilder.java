// Stand-in for Fresco: builds a controller that loads one image Uri.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.concurrent.Executor;

public class PipelineDraweeControllerBuilder {

    private final Executor executor;
    private ControllerListener<? super ImageInfo> listener;
    private Uri uri;
    private boolean autoPlayAnimations;

    PipelineDraweeControllerBuilder(Executor executor) {
        this.executor = executor;
    }

    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener<? super ImageInfo> listener) {
        this.listener = listener;
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlay) {
        this.autoPlayAnimations = autoPlay;
        return this;
    }

    /**
     * Returns a bare AbstractDraweeController subclass here, where Fresco's builder returns a
     * PipelineDraweeController.
     */
    public AbstractDraweeController build() {
        return new AbstractDraweeController(executor, uri, listener, autoPlayAnimations) {
        };
    }
}
