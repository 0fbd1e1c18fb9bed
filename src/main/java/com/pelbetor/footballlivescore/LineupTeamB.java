/*
 * Fetches the get_events answer for the league stored under league_id and lists the away starting
 * line-up of every match, player by player, in one RecyclerView. onCreateView binds the views,
 * hands an empty list to the adapter, reads the league id from the mypref preferences and only
 * then queues the request. The response listener appends to that same list and notifies the
 * adapter once, so the list and adapter must exist before the request is sent. The request goes
 * through TeamsFragment's shared queue, and a failed request shows a toast.
 */
package com.pelbetor.footballlivescore;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the away starting lineups of every match in the requested range, all in one RecyclerView;
 * the away twin of LineupTeamA.
 */
public class LineupTeamB extends Fragment {
    @BindView(R.id.teamB_recy)
    RecyclerView teamBRecy;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs_frag)
    TabLayout tabsFrag;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Set by onCreateView and released in onDestroyView; it holds the bindings of the current view
     * only.
     */
    Unbinder unbinder;
    LineupTeambAdapter lineupTeambAdapter;
    /**
     * Created by this fragment and passed to the adapter; only the response listener adds to it,
     * so it is empty until the answer arrives.
     */
    List<StartingLineup_> startingLineup_s;
    /**
     * Null when no league was stored, and string concatenation then puts the text null into the
     * URL.
     */
    String league_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lineup_team_b, container, false);
        unbinder = ButterKnife.bind(this, view);

        teamBRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        startingLineup_s = new ArrayList<>();
        lineupTeambAdapter = new LineupTeambAdapter(getActivity(), startingLineup_s);
        teamBRecy.setAdapter(lineupTeambAdapter);

        // Overwrites TeamsFragment's static preferences and editor each time this view is created;
        // the league_id read on the next line needs them set first.
        TeamsFragment.sharedPreferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor = TeamsFragment.sharedPreferences.edit();
        league_id = TeamsFragment.sharedPreferences.getString("league_id", null);
        // Queued only after the list and adapter exist, because the listener writes to both.
        linUpTeamB();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void linUpTeamB() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, TeamsFragment.apiUrl + "?action=get_events&from=2018-06-10&to=2018-06-21&league_id=" + league_id + "&APIkey=" + TeamsFragment.apiKey,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers this on the main thread, so the list and adapter are
                        // touched here directly.
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // A missing lineup, away or starting_lineups key in any match
                                // throws JSONException and ends both loops: rows added so far stay
                                // in the list, but notifyDataSetChanged is skipped. For two
                                // matches with 11 away starters each, the list grows by 22 rows,
                                // the first match's players first.
                                JSONArray lineUpJson = jsonArray.getJSONObject(i).getJSONObject("lineup").getJSONObject("away").getJSONArray("starting_lineups");
                                for (int j = 0; j < lineUpJson.length(); j++) {
                                    JSONObject startingJson = lineUpJson.getJSONObject(j);

                                    StartingLineup_ startingLineup_ = new StartingLineup_();
                                    startingLineup_.setLineupNumber(startingJson.getString("lineup_number"));
                                    startingLineup_.setLineupPlayer(startingJson.getString("lineup_player"));
                                    startingLineup_.setLineupPosition(startingJson.getString("lineup_position"));
                                    startingLineup_s.add(startingLineup_);
                                }
                            }
                            // One notify after the whole loop, so the list redraws once rather
                            // than once per player.
                            lineupTeambAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getActivity returns null once the fragment is detached; the toast is then
                // skipped.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
                }
            }
        });
        // TeamsFragment.requestQueue creates the shared queue on first use from the activity's
        // application context.
        TeamsFragment.requestQueue(getActivity()).add(stringRequest);
    }
}
