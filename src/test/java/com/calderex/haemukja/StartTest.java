/*
 * Runs the whole first start against a local API server loaded with the shipped seed, through
 * Start.run and its default host script, then checks the order of screens and that the app ends
 * signed in. setUp starts the server, which also sets the system property the app reads for its
 * API base URL, before any activity is built. tearDown stops it so that the next test can start
 * its own.
 */
package com.calderex.haemukja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import haemukjaserver.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start: launch, first-run intro, e-mail sign-in, the survey put off, then home, for the shipped seed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHarness.startServer(AppHarness.seed());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstRunGoesThroughIntroSigninAndSurveyToHome() throws Exception {
        // Ten is only a cap. The run ends as soon as a screen starts no further activity, so the
        // five expected names mean that home started nothing under the script.
        List<List<String>> screens = Start.run(server, Start.SCRIPT, 10);
        List<String> names = new ArrayList<>();
        for (List<String> screen : screens) {
            // Start.run puts each screen's full class name first in its list. Stripping the ui
            // package prefix leaves names such as "intro.IntroActivity".
            names.add(screen.get(0).replace("com.calderex.haemukja.ui.", ""));
        }
        assertEquals(Arrays.asList("LaunchActivity", "intro.IntroActivity", "signin.SigninActivity",
                "survey.SurveyActivity", "home.HomeActivity"), names);
        assertTrue(RuntimeEnvironment.getApplication() instanceof HaemukjaApplication);
        // signed in as the seed's first user, whose session the server issued
        HaemukjaAuth auth = ((HaemukjaApplication) RuntimeEnvironment.getApplication()).getHaemukjaAuth();
        // The session comes from the app's own sign-in screen, where the script typed the first
        // seed user's e-mail and password.
        assertTrue(auth.isSignedIn());
        assertEquals("mina@example.com", auth.getMail());
    }
}
