/*
 * Drives the league's match list and the nine-page match screen against a local HTTP server that
 * serveData starts before every test from the shared data file, and checks the text the screens
 * show. Views are read through texts and waitFor, which idle the main looper until the expected
 * lines appear, so answers from other threads get delivered first. The match-screen tests store a
 * match in the "mypref" preferences with storeMatch, writing the same league, teams and position
 * that a tap on the fourth list row writes, so the first test and the others agree on one match.
 * The last two tests point TeamsFragment.apiUrl at a closed port to drive the failure paths.
 */
package com.pelbetor.footballlivescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A league's matches (EventsFragment) and the match screen TeamInformation against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h3000dp")
public class MatchScreensTest extends StubServiceTest {

    @Before
    public void serveData() throws Exception {
        // Each test gets a new server on a free port, and StubServiceTest stops it afterwards. A
        // test that changes the static TeamsFragment.apiUrl does not affect the next one, because
        // serve points it back at that test's own server.
        serve(DATA);
    }

    /** TeamInformation with its nine pages built, for the league's match at position 3 as EventsAdapter stores it. */
    private ViewPager matchScreen() {
        // Written before the activity is built, since the text the pages are expected to show
        // (Stonebridge against Redport) is this match.
        storeMatch();
        TeamInformation activity = Robolectric.buildActivity(TeamInformation.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // ViewPager creates only the pages within the offscreen limit of the current one (one by
        // default). With 8 from page 0, all nine pages, 0 to 8, get created, so page can read each
        // view without swiping.
        pager.setOffscreenPageLimit(8);
        return pager;
    }

    private static void storeMatch() {
        prefs().edit().putString("league_id", "101").putString("match_hometeam_name", "Stonebridge")
                .putString("match_awayteam_name", "Redport").putInt("team_position", 3).apply();
    }

    private static View page(ViewPager pager, int position) {
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void eventsListTheLeagueFromJuneTenthAndATapOpensTheMatch() throws Exception {
        // as CompetitionsAdapter does before it starts EventsFragment
        TeamsFragment.sharedPreferences = prefs();
        TeamsFragment.editor = prefs().edit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventsFragment.class).putExtra("league_id", "101");
        EventsFragment activity = Robolectric.buildActivity(EventsFragment.class, intent).setup().get();
        RecyclerView events = activity.findViewById(R.id.event_recycler);

        // Waits for the row dated 2018-06-21, whose score shows as "-", so that the list has been
        // filled before its order and count are checked.
        waitFor(events, "Bluehill\nStonebridge\n-\n2018-06-21,18:00\n");
        // Rows follow the server's date-then-time order, so the 12 June match heads the list ahead
        // of the 14 June one.
        assertTrue(texts(events).startsWith("Redport\nBluehill\n2-1\n2018-06-12,15:00\nGreenfield\nStonebridge\n0-0\n2018-06-14,18:00\n"));
        assertEquals(6, events.getAdapter().getItemCount());

        // Position 3 is the fourth row. Its click has to store the same values that storeMatch
        // writes and start TeamInformation.
        events.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("Stonebridge", prefs().getString("match_hometeam_name", null));
        assertEquals("Redport", prefs().getString("match_awayteam_name", null));
        assertEquals(3, prefs().getInt("team_position", -1));
        // getNextStartedActivity returns the intent the click passed to startActivity, which
        // Robolectric records without opening the screen.
        assertEquals(TeamInformation.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void teamInformationShowsTheStoredMatch() throws Exception {
        ViewPager pager = matchScreen();
        waitFor(page(pager, 0), "Stonebridge\nRedport\n7\nShots on Goal\n9\n4\nCorners\n5\n");
        waitFor(page(pager, 1), "Max Stone\nNumber: 1\nPosition: 1\nNed Shaw\n");
        waitFor(page(pager, 2), "Aldo Ray\nNumber: 1\nPosition: 1\nBert Rook\n");
        // The leading newline means the match needs a TextView whose text starts with the name,
        // since texts ends each text with a newline.
        waitFor(page(pager, 3), "\nPat Swift");
        waitFor(page(pager, 4), "\nDan Roper");
        waitFor(page(pager, 5), "Cal Reed\n\nLineup Time\n74'\n");
        // Checks that page 5 has exactly one row, not just one matching row.
        assertEquals(1, ((RecyclerView) page(pager, 5)).getAdapter().getItemCount());
    }

    @Test
    public void standingsListEachTeamWithItsFigures() throws Exception {
        View standings = page(matchScreen(), 6);
        // Columns are position, team, played, won, drawn, lost, points. Redport's one win and two
        // draws give 3 + 1 + 1 = 5 points. Stonebridge and Greenfield both have 2, and Stonebridge
        // ranks higher because the server breaks the tie on goal difference: 0 from two draws,
        // against Greenfield's negative one after a loss.
        waitFor(standings, "1\nRedport\n3\n1\n2\n0\n5\n"
                + "2\nBluehill\n2\n1\n0\n1\n3\n"
                + "3\nStonebridge\n2\n0\n2\n0\n2\n"
                + "4\nGreenfield\n3\n0\n2\n1\n2\n");
    }

    @Test
    public void leagueLineupPagesListEveryMatchOfTheRange() throws Exception {
        ViewPager pager = matchScreen();
        // the two starters of each team, of the home sides and the away sides of the six matches
        String[][] sides = {
                {"Aldo Ray/Bert Rook", "Ivo Gale/Jon Grey", "Eli Blum/Finn Bray", "Max Stone/Ned Shaw", "Aldo Ray/Bert Rook", "Eli Blum/Finn Bray"},
                {"Eli Blum/Finn Bray", "Max Stone/Ned Shaw", "Ivo Gale/Jon Grey", "Aldo Ray/Bert Rook", "Ivo Gale/Jon Grey", "Max Stone/Ned Shaw"}};
        for (int side = 0; side < 2; side++) {
            StringBuilder players = new StringBuilder();
            for (String team : sides[side]) {
                // For example, "Aldo Ray/Bert Rook" becomes "Aldo Ray\nNumber: 1\nPosition:
                // 1\nBert Rook\nNumber: 9\nPosition: 2\n", so the first starter is expected as
                // number 1 and the second as number 9.
                players.append(team.replace("/", "\nNumber: 1\nPosition: 1\n")).append("\nNumber: 9\nPosition: 2\n");
            }
            // Page 7 holds the home sides and page 8 the away sides. All six teams must appear
            // back to back in this order, so the check also covers the order of the matches.
            waitFor(page(pager, 7 + side), players.toString());
        }
    }

    @Test
    public void failedRequestsCloseTheLoadingDialogs() throws Exception {
        // Nothing listens on port 1, so every request fails with a refused connection.
        TeamsFragment.apiUrl = "http://127.0.0.1:1/api/";
        // No offscreen limit is set here, so the default of one applies and pages are created only
        // as setCurrentItem moves along.
        ViewPager pager = Robolectric.buildActivity(TeamInformation.class).setup().get().findViewById(R.id.viewpager);
        // page by page, as a user swipes: each page's failure toasts once
        for (int page = 0; page < 8; page++) {
            pager.setCurrentItem(page);
            // Page 0 comes with page 1, so two toasts are expected first. Each later step creates
            // one more page, reaching nine when page 7 brings in page 8. The loop stops at that
            // count or after ten seconds without failing; the assertion below catches a short
            // count.
            for (long end = System.currentTimeMillis() + 10000; ShadowToast.shownToastCount() < Math.min(page + 2, 9) && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals(9, ShadowToast.shownToastCount());
        // Makes sure the loop below has something to check, since with no dialogs shown it would
        // pass without checking anything.
        assertFalse(ShadowDialog.getShownDialogs().isEmpty());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void answersAndFailuresAfterTheMatchScreenClosedAreDropped() throws Exception {
        storeMatch();
        // First the running server, so that answers arrive after the screen has closed, then the
        // closed port, so that failures do.
        for (String url : new String[] {TeamsFragment.apiUrl, "http://127.0.0.1:1/api/"}) {
            TeamsFragment.apiUrl = url;
            ActivityController<TeamInformation> controller = Robolectric.buildActivity(TeamInformation.class).setup();
            ((ViewPager) controller.get().findViewById(R.id.viewpager)).setOffscreenPageLimit(8);
            // Destroyed right after setup, while the pages' requests are still pending.
            controller.pause().stop().destroy();
            // Two seconds of looper idling deliver the late answers and failures. The test makes
            // no assertion, so it fails only if handling them after destroy throws.
            for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
