/*
 * Starts the app: sets the toolbar, builds a two-page ViewPager and ties the tab strip to it, so
 * each tab shows its page's title.
 */
package com.pelbetor.footballlivescore;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: a Live page and a Competitions page under tabs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Page order follows addFragment order: Live is page 0 and Competitions page 1, and the
        // tabs take their titles in the same order.
        adapter.addFragment(LiveScoreFragment.newInstance(), getString(R.string.live));
        adapter.addFragment(new TeamsFragment(), getString(R.string.competitions));

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs_frag)).setupWithViewPager(viewPager);
    }
}
