/*
 * Opens the match screen: sets the toolbar, adds nine pages to a ViewPager and ties the tab strip
 * to it. No page gets arguments here; those whose code is shown, such as StandingsFragment and
 * LineupTeamB, read the league from the mypref preferences themselves.
 */
package com.pelbetor.footballlivescore;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * The match screen: the pages of the match stored at "team_position" and of its league, under
 * scrollable tabs.
 */
public class TeamInformation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_information);
        setSupportActionBar(findViewById(R.id.toolbar));

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Page order is tab order: statistics is page 0, which MainActivityTest reads back by
        // index.
        adapter.addFragment(new StaticsFragment(), getString(R.string.statistics));
        adapter.addFragment(new LineUpFragment_A(), getString(R.string.home_lineup));
        adapter.addFragment(new LineUpFragmentB(), getString(R.string.away_lineup));
        adapter.addFragment(new CoachFragment_A(), getString(R.string.home_coach));
        adapter.addFragment(new CoachFragment(), getString(R.string.away_coach));
        adapter.addFragment(new SubstitutionFragment(), getString(R.string.substitutions));
        // The last three pages cover the league rather than the match: its standings, then every
        // match's home and away line-ups.
        adapter.addFragment(new StandingsFragment(), getString(R.string.standings));
        adapter.addFragment(new LineupTeamA(), getString(R.string.league_home_lineups));
        adapter.addFragment(new LineupTeamB(), getString(R.string.league_away_lineups));

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs_frag)).setupWithViewPager(viewPager);
    }
}
