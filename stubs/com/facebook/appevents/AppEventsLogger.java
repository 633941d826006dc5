// Stand-in for Facebook app events: keeps each logged event and purchase in a list that tests can read; nothing is sent.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {
    /** Each call as {method, arguments...} without the Context, oldest first. */
    public static final List<Object[]> LOGGED = Collections.synchronizedList(new ArrayList<>());

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        LOGGED.add(new Object[] {"activateApp"});
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        LOGGED.add(new Object[] {"logEvent", eventName, valueToSum, parameters});
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        LOGGED.add(new Object[] {"logPurchase", purchaseAmount, currency, parameters});
    }
}
