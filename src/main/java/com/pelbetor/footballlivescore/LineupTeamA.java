/*
 * Lists the home-side starting players from every event the league returned within a fixed date
 * range. onCreateView binds linUpA, attaches an adapter to an empty list, reads league_id from the
 * "mypref" preferences and calls linUpTeamA, which queues a Volley GET. The response listener
 * walks the whole events array, appends each event's home starting_lineups to the adapter's list
 * and refreshes the view once. The error listener hides the progress dialog and shows a toast.
 */
package com.pelbetor.footballlivescore;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineupTeamA extends Fragment {


    @BindView(R.id.linUp_A)
    RecyclerView linUpA;
    Unbinder unbinder;
    LineupTeamaAdapter lineupTeamaAdapter;
    List<EventModel> eventModels;
    String league_id;
    /**
     * Shared by reference with lineupTeamaAdapter and filled in place by the response listener.
     */
    List<StartingLineup> startingLineups;

    public LineupTeamA() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_lineup_team, container, false);
        // This must come before the linUpA calls below, which need the field the binding sets.
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linUpA.setLayoutManager(linearLayoutManager);
        linUpA.setHasFixedSize(true);

        eventModels = new ArrayList<>();
        startingLineups = new ArrayList<>();
        // The adapter holds this same list, so no new adapter is needed when rows arrive.
        lineupTeamaAdapter = new LineupTeamaAdapter(getActivity(), startingLineups);
        linUpA.setAdapter(lineupTeamaAdapter);



        // Reassigns the static preference handles in TeamsFragment that other screens also read
        // and write.
        TeamsFragment.sharedPreferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor = TeamsFragment.sharedPreferences.edit();

        // This is null when no league was saved, and concatenation then writes the text null into
        // the query.
        league_id = TeamsFragment.sharedPreferences.getString("league_id", null);
        linUpTeamA();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls linUpA; calling it twice throws.
        unbinder.unbind();
    }


    private void linUpTeamA() {
        // Unlike in LineUpFragment_A, both ends of the range here are fixed and do not follow
        // today's date.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, TeamsFragment.apiUrl + "?action=get_events&from=2018-06-10&to=2018-06-21&league_id="+league_id+"&APIkey=" + TeamsFragment.apiKey,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Hidden before parsing so that a parse failure still clears the dialog.
                        LiveScoreFragment.hideProgress(getActivity());


                        try {
                            JSONArray jsonArray = new JSONArray(response);

                            // Every event adds rows, so the list joins all home lineups in event
                            // order; for example, three events with eleven starters each give 33
                            // rows.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                EventModel eventModel = new EventModel();
                                eventModel.setMatchHometeamName(jsonObject.getString("match_hometeam_name"));
                                eventModel.setMatchAwayteamName(jsonObject.getString("match_awayteam_name"));
                                eventModel.setMatchAwayteamScore(jsonObject.getString("match_awayteam_score"));
                                eventModel.setMatchHometeamScore(jsonObject.getString("match_hometeam_score"));
                                eventModel.setMatchTime(jsonObject.getString("match_time"));
                                eventModel.setMatchDate(jsonObject.getString("match_date"));

                                JSONObject lineupJson = jsonObject.getJSONObject("lineup");
                                JSONObject homeJson = lineupJson.getJSONObject("home");
                                // Only the home side is read; an event without
                                // lineup.home.starting_lineups throws and stops the loop.
                                JSONArray lineUpJson = homeJson.getJSONArray("starting_lineups");

                                for (int j = 0; j < lineUpJson.length(); j++) {

                                    JSONObject startingJson = lineUpJson.getJSONObject(j);
                                    StartingLineup startingLineup = new StartingLineup();

                                    startingLineup.setLineupNumber(startingJson.getString("lineup_number"));
                                    startingLineup.setLineupPlayer(startingJson.getString("lineup_player"));
                                    startingLineup.setLineupPosition(startingJson.getString("lineup_position"));
                                    startingLineups.add(startingLineup);

                                }

                                eventModels.add(eventModel);

                            }

                            // A single refresh runs after all events are parsed, because the list
                            // was changed without going through the adapter.
                            lineupTeamaAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            // On failure, rows from the events parsed before the bad one stay in
                            // the list, but the refresh above is skipped.
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        LiveScoreFragment.hideProgress(getActivity());
                        // Skips the toast when the fragment is no longer attached.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
                        }

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Returned empty because the whole query is built into the URL.
                Map<String, String> params = new HashMap<String, String>();




                return params;
            }

        };
        // Shown before queuing; hidden by either listener.
        LiveScoreFragment.showProgress(getContext(), "Loading....", "Please wait!");
        // Every screen's requests share one queue.
        TeamsFragment.requestQueue(getActivity()).add(stringRequest);
    }

}
