/*
 * Base class for the screen tests. serve starts the data server from a JSON file and points
 * TeamsFragment.apiUrl at it, and stopServer shuts the server down after each test. waitFor polls
 * the text that texts collects from a view tree, idling the main looper between checks.
 */
package com.pelbetor.footballlivescore;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apifootball.ApiFootballServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/** Runs the stand-in of stubs/ for a test, points the app at it, and waits for what the screens show. */
public abstract class StubServiceTest {
    /**
     * A relative path, resolved against the directory the tests run in.
     */
    static final String DATA = "stubs/apifootball/data.json";
    HttpServer server;

    void serve(String dataFile) throws Exception {
        server = ApiFootballServer.start(0, dataFile);
        // Port 0 lets the system pick a free port, which is read back here to build the URL.
        TeamsFragment.apiUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    @After
    public void stopServer() {
        // Null when a test never called serve.
        if (server != null) {
            server.stop(0);
        }
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0);
    }

    /** Runs the main looper until the view shows the text, for ten seconds at most. */
    static void waitFor(View view, String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !texts(view).contains(text); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                // The failure message includes what the view did show.
                fail("no '" + text + "' in:\n" + texts(view));
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the shown TextViews in the view, one a line. */
    static String texts(View view) {
        // A view that is hidden, or sits under a hidden ancestor, adds nothing, so text that
        // cannot be seen never satisfies waitFor.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup gives an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
