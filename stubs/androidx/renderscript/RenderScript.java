// Stand-in for the RenderScript support library: a context that delegates to the platform android.renderscript.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    final android.renderscript.RenderScript platform;

    private RenderScript(android.renderscript.RenderScript platform) {
        this.platform = platform;
    }

    public static RenderScript create(Context context) {
        return new RenderScript(android.renderscript.RenderScript.create(context));
    }

    public void destroy() {
        platform.destroy();
    }
}
