// Stand-in for IGAWorks common: session tracking is not rebuilt, so starting it does nothing.
package com.igaworks;

import android.app.Application;

public final class IgawCommon {
    private IgawCommon() {
    }

    public static void autoSessionTracking(Application application) {
    }
}
