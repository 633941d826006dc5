// Stand-in for the RenderScript support library: the shape of an allocation, delegating to the platform android.renderscript.
package androidx.renderscript;

public class Type {

    final android.renderscript.Type platform;

    Type(android.renderscript.Type platform) {
        this.platform = platform;
    }
}
