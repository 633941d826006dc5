// Stand-in for the AdWords conversion tracking SDK: keeps each reported conversion id in a list that tests can read; nothing is sent.
package com.google.ads.conversiontracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdWordsRemarketingReporter {
    /** The conversion ids reported, oldest first. */
    public static final List<String> REPORTED = Collections.synchronizedList(new ArrayList<>());

    private AdWordsRemarketingReporter() {
    }

    public static void reportWithConversionId(Context context, String conversionId) {
        REPORTED.add(conversionId);
    }
}
