/*
 * Drives MainActivity under Robolectric and checks what its Live and Competitions pages show and
 * what they start. Each test first passes a data file to serve, then builds the activity, then
 * polls with waitFor until the expected text appears, because Volley answers arrive
 * asynchronously. liveData writes an edited copy of the data so the live page has matches dated
 * relative to today. The last test swaps the data between pause and resume, then counts Timer
 * threads to check that the live page's refresh timer ends with the screen.
 */
package com.pelbetor.footballlivescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start: MainActivity's Live and Competitions pages against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StubServiceTest {

    /** data.json with a live match yesterday and today, one not live today and one live two days ago. */
    private static String liveData() throws Exception {
        // Reads the shared data file and edits only its first four events; the temp file written
        // below is what serve then gets.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
        JSONArray events = data.getJSONArray("events");
        // Each pair is days before today, then the match_live value: {1,1} yesterday and live,
        // {0,1} today and live, {0,0} today and not live, {2,1} two days ago and live.
        String[][] changes = {{"1", "1"}, {"0", "1"}, {"0", "0"}, {"2", "1"}};
        for (int i = 0; i < changes.length; i++) {
            // 86400000 ms is one day, so a first value of 2 gives this moment minus 48 hours.
            Date day = new Date(System.currentTimeMillis() - Long.parseLong(changes[i][0]) * 86400000L);
            // Only the date is written, as yyyy-MM-dd in the JVM's default time zone.
            events.getJSONObject(i).put("match_date", new SimpleDateFormat("yyyy-MM-dd").format(day)).put("match_live", changes[i][1]);
        }
        // A fresh temp file per call, so no test changes the shared data file.
        File file = File.createTempFile("live", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    private MainActivity start() {
        // setup runs create, start and resume, so the pages' views exist when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void pagesListTheLiveMatchesOfYesterdayAndTodayAndTheLeagues() throws Exception {
        serve(liveData());
        MainActivity activity = start();

        RecyclerView live = activity.findViewById(R.id.live_recycler);
        // Polls until the match live today appears; of the four edited events, only the two live
        // ones dated yesterday or today are expected as rows.
        waitFor(live, "Greenfield\nStonebridge\n0-0\n");
        // The first row is expected to be Redport against Bluehill at 2-1; the count check below
        // shows that the match from two days ago and the one not live were left out.
        assertTrue(texts(live).startsWith("Redport\nBluehill\n2-1\n"));
        assertEquals(2, live.getAdapter().getItemCount());
        // With live rows present, the no-live-match message must appear nowhere in the content
        // view.
        assertFalse(texts(activity.findViewById(android.R.id.content)).contains(activity.getString(R.string.no_live_match)));

        waitFor(activity.findViewById(R.id.competitions_recycler), "Avalon Premier\nAvalonia\nBorea Cup\nBorealis\n");
    }

    @Test
    public void livePageShowsItsMessageWhenNoMatchIsLive() throws Exception {
        serve(DATA);
        MainActivity activity = start();
        // The unedited data is expected to hold no live match, so the page's message shows
        // instead; the whole root view is searched for it.
        waitFor(activity.findViewById(R.id.live_recycler).getRootView(), activity.getString(R.string.no_live_match));
    }

    @Test
    public void competitionTapStartsItsEvents() throws Exception {
        serve(DATA);
        MainActivity activity = start();
        RecyclerView competitions = activity.findViewById(R.id.competitions_recycler);
        waitFor(competitions, "Borea Cup");

        // Position 1 is the second league, whose id the test expects to be 202.
        competitions.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records the started intent without running that activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventsFragment.class.getName(), started.getComponent().getClassName());
        assertEquals("202", started.getStringExtra("league_id"));
    }

    @Test
    public void liveRowTapStoresTheMatchAndStartsTeamInformation() throws Exception {
        serve(liveData());
        MainActivity activity = start();
        RecyclerView live = activity.findViewById(R.id.live_recycler);
        waitFor(live, "Stonebridge");

        // Position 1 is the Greenfield match, the second live row.
        live.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Greenfield", prefs().getString("match_hometeam_name", null));
        assertEquals("Stonebridge", prefs().getString("match_awayteam_name", null));
        // The tapped row's adapter position is stored as an int under team_position.
        assertEquals(1, prefs().getInt("team_position", -1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamInformation.class.getName(), started.getComponent().getClassName());

        // no league opened: the statistics answer holds no match at the stored position
        TeamInformation match = Robolectric.buildActivity(TeamInformation.class, started).setup().get();
        // There is no text to wait for, so the main looper is drained for a fixed two seconds,
        // sleeping 20 ms a turn, to let the page requests finish.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewPager pager = match.findViewById(R.id.viewpager);
        // Page 0 is expected to show just the two team names of the stored match.
        assertEquals("Greenfield\nStonebridge\n", texts(((ViewPagerAdapter) pager.getAdapter()).getItem(0).getView()));
    }

    @Test
    public void failedRequestShowsTheToast() throws Exception {
        // Points the shared static address at a local port, so the leagues request is expected to
        // fail.
        TeamsFragment.apiUrl = "http://127.0.0.1:1/api/";
        start();
        // Polls for up to ten seconds, draining the main looper every 20 ms, until some toast text
        // exists.
        for (long end = System.currentTimeMillis() + 10000; ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Every page uses this same message, so the check cannot tell which request failed.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    /** The alive threads of java.util.Timer, as LiveScoreFragment starts them. */
    private static int timerThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its thread Timer-N by default, so the prefix finds the live
            // page's timers.
            count += thread.getName().startsWith("Timer-") && thread.isAlive() ? 1 : 0;
        }
        return count;
    }

    @Test
    public void livePageRefreshesOnResumeAndItsTimerEndsWithTheScreen() throws Exception {
        serve(DATA);
        // Counted before the activity starts, so timers left over from earlier tests do not count
        // against this one.
        int timers = timerThreads();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView live = controller.get().findViewById(R.id.live_recycler);
        waitFor(live.getRootView(), controller.get().getString(R.string.no_live_match));

        // The served data is swapped while paused, so the live rows can only come from a refresh
        // on resume.
        controller.pause();
        server.stop(0);
        serve(liveData());
        controller.resume();
        // Waits on the same RecyclerView, so the resumed page is expected to reuse its view.
        waitFor(live, "Greenfield\nStonebridge\n0-0\n");

        // Runs the rest of the lifecycle, after which the page's timer is expected to be
        // cancelled.
        controller.pause().stop().destroy();
        // Timer threads can take a moment to end after a cancel, so this polls for up to five
        // seconds.
        for (long end = System.currentTimeMillis() + 5000; timerThreads() > timers && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Getting back to the starting count shows the timer started for this screen is gone.
        assertEquals(timers, timerThreads());
    }
}
