package com.calderex.haemukja;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import haemukjaserver.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way Android would, with Robolectric as the host: the API stand-in runs on
 * 127.0.0.1 with a seed file, Robolectric creates the manifest's Application, then the MAIN/LAUNCHER
 * activity is built and every activity the app starts is followed. Each screen's visible texts are
 * printed and a screenshot is written to target/screens/. Where a screen waits for the device or the
 * user (the intro video ending, a tap, typing), the host script below does that part; the app does the
 * rest. Not a surefire default include (no "Test" in the name):
 *   mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.seed=FILE] [-Dstart.script=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * What the device and the user do, per screen (activity simple name): "video-ends:id" (the video view
     * plays to its end), "click:id", "type:id=text" and "menu:id". ${email} and ${password} are the first
     * seed user's.
     */
    static final String SCRIPT = "IntroActivity=video-ends:videoview_intro;"
            + "SigninActivity=click:signin_member_yes,click:signin_email,type:et_signin_email=${email},"
            + "type:et_signin_password=${password},click:signin_submit;"
            + "SurveyActivity=menu:next_time";

    public static void main(String[] args) {
        // Lets the start run without Maven. The exit status is 0 on success and 1 on failure, for
        // scripts.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.out.println("[start] " + (result.wasSuccessful() ? "OK" : "FAILED") + " in " + result.getRunTime() + " ms");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        String seedFile = System.getProperty("start.seed");
        // A start.seed file replaces the shipped seed entirely and is read as UTF-8.
        String seed = seedFile == null ? AppHarness.seed().toString()
                : new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
        ApiServer server = AppHarness.startServer(JsonParser.parseString(seed).getAsJsonObject());
        try {
            // start.maxScreens (default 10) bounds the loop if the app keeps starting activities.
            run(server, System.getProperty("start.script", SCRIPT), Integer.getInteger("start.maxScreens", 10));
        } finally {
            // Stops the server even when a step or screen throws.
            server.stop();
        }
    }

    /** Returns, per screen shown, the activity class name followed by its visible texts. */
    static List<List<String>> run(ApiServer server, String script, int maxScreens) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName() + ", API " + server.baseUrl());
        // Parsed once up front. ${email} and ${password} are filled in from the seed before
        // splitting.
        Map<String, String> steps = parse(script, server);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<List<String>> screens = new ArrayList<>();
        while (intent != null && screens.size() < maxScreens) {
            // A started component that is not an Activity fails here with a ClassCastException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // let the screen's requests and timers run before it is shown
            settle();
            List<String> screen = new ArrayList<>();
            screen.add(cls.getName());
            screen.addAll(AppHarness.visibleTexts(activity.getWindow().getDecorView()));
            screens.add(screen);
            System.out.println("[start] screen " + screens.size() + ": " + screen);
            screenshot(activity, screens.size() + "-" + cls.getSimpleName());
            // Steps are keyed by simple name, so activities with the same simple name in different
            // packages share their steps.
            String todo = steps.get(cls.getSimpleName());
            if (todo != null) {
                // Steps run in script order. Each one settles before the next, so one step's
                // requests finish before the following tap.
                for (String step : todo.split(",")) {
                    act(activity, step.trim());
                    settle();
                }
            }
            // Takes one started intent per screen. A second one started by the same screen is
            // followed on the next round instead.
            intent = AppHarness.nextStarted();
            if (intent != null) {
                System.out.println("[start]   -> " + intent);
            }
        }
        return screens;
    }

    private static void settle() throws Exception {
        // A fixed real-time window, not a condition. Each round moves the looper clock 500 ms but
        // sleeps only 20 ms, so the clock runs far ahead of real time.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }

    private static Map<String, String> parse(String script, ApiServer server) {
        // The first user in the store's list order. An empty users list throws here.
        com.google.gson.JsonObject user = server.store().list("users").get(0).getAsJsonObject();
        // replace is literal, not a regex, so $ and braces in the script need no escaping.
        String s = script.replace("${email}", user.get("email").getAsString())
                .replace("${password}", user.get("password").getAsString());
        Map<String, String> steps = new LinkedHashMap<>();
        for (String part : s.split(";")) {
            int eq = part.indexOf('=');
            // Parts with no '=' or with nothing before it are skipped. A repeated screen name
            // replaces the earlier steps.
            if (eq > 0) {
                // Splits on the first '=' only, so "type:id=a=b" keeps "a=b" for the step to
                // split.
                steps.put(part.substring(0, eq).trim(), part.substring(eq + 1));
            }
        }
        return steps;
    }

    private static void act(Activity activity, String step) {
        // A step with no ':' makes indexOf return −1, and substring then throws.
        String kind = step.substring(0, step.indexOf(':'));
        String arg = step.substring(step.indexOf(':') + 1);
        // The id name ends at the first '='. For "type:et_signin_email=x" it is et_signin_email.
        String idName = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
        // An unknown name gives 0, and the lookup below then finds no view.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        // Masks everything after "password=": "type:et_signin_password=secret" prints as
        // "type:et_signin_password=***".
        System.out.println("[start]   " + step.replaceAll("(password=).*", "$1***"));
        switch (kind) {
            case "click":
                activity.findViewById(id).performClick();
                break;
            case "type":
                ((EditText) activity.findViewById(id)).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "menu":
                shadowOf(activity).clickMenuItem(id);
                break;
            case "video-ends":
                // Calls the completion listener the screen registered, with no player. The video
                // never actually plays.
                MediaPlayer.OnCompletionListener done = shadowOf((VideoView) activity.findViewById(id)).getOnCompletionListener();
                done.onCompletion(null);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A window not yet laid out has zero size, and createBitmap rejects zero dimensions.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/screens/" + name + ".png");
        // Relative to the working directory. Screens from earlier runs with the same name are
        // overwritten.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }
}
