package com.calderex.haemukja;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every layout of the app (src/main/res/layout) inflates under the app's theme, with the app's own and the stand-ins' views. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Applied before the inflater is taken, so theme attributes in every layout resolve
        // against AppTheme.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        int count = 0;
        // The path is relative to the working directory, so this must run from the module root. A
        // missing directory makes list() return null.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            if (name.equals("ingredient_group_item_view")) {
                continue; // its view casts the context to BaseFoodActivity; the search-by-ingredient test inflates it
            }
            count++;
            // getField throws a checked exception for a file with no R.layout field. That aborts
            // the test instead of being collected below.
            try {
                // a <merge> root needs a parent to attach to
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                // Failures are collected so one run reports every broken layout at once.
                failed.add(name + ": " + e);
            }
        }
        // Keeps the test from passing with nothing inflated when the directory is wrong or nearly
        // empty.
        assertTrue(count > 190);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
