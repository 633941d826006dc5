// Stand-in for Fabric: keeps the kits it is started with; no crash reporting runs.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Fabric {
    /** The kits handed to with(), for tests to read. */
    public static final List<Kit> KITS = Collections.synchronizedList(new ArrayList<>());

    private Fabric() {
    }

    /**
     * Returns nothing; Fabric.with returns the Fabric instance.
     */
    public static void with(Context context, Kit... kits) {
        KITS.addAll(Arrays.asList(kits));
    }
}
