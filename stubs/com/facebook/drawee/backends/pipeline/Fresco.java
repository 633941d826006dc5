// Stand-in for Fresco: sets up the background loader that drawee controllers fetch images with.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Fresco {

    private static ExecutorService executor;

    private Fresco() {
    }

    /**
     * The Context is ignored here, whereas Fresco builds its image pipeline from it.
     */
    public static synchronized void initialize(Context context) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2, r -> {
                Thread t = new Thread(r, "fresco-loader");
                t.setDaemon(true);
                return t;
            });
        }
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        if (executor == null) {
            throw new IllegalStateException("Fresco.initialize(Context) was not called");
        }
        return new PipelineDraweeControllerBuilder(executor);
    }
}
