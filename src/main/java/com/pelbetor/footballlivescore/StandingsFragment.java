/*
 * Fetches get_standings for the league stored under league_id in the mypref preferences and shows
 * one row a team, in the order the answer lists them. onCreateView binds the view, hands an empty
 * list to the adapter and then queues the request on TeamsFragment's shared queue. The response
 * listener fills that same list and notifies the adapter once. A failed request shows a toast; an
 * answer that does not parse is only logged.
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the standings of the stored league, one row a team in the order of the answer.
 */
public class StandingsFragment extends Fragment {
    @BindView(R.id.standings_recyler)
    RecyclerView standingsRecyler;
    Unbinder unbinder;
    StandingsAdapter standingsAdapter;
    /**
     * Created here and passed to the adapter; only the response listener adds to it.
     */
    List<StandingsModel> standingsModels;
    /**
     * Null when nothing was stored, and the URL then carries the text null.
     */
    String league_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_standings, container, false);
        unbinder = ButterKnife.bind(this, view);

        standingsRecyler.setLayoutManager(new LinearLayoutManager(getActivity()));
        standingsModels = new ArrayList<>();
        standingsAdapter = new StandingsAdapter(getActivity(), standingsModels);
        standingsRecyler.setAdapter(standingsAdapter);

        // Resets TeamsFragment's static preferences and editor each time the view is created; the
        // league_id read needs them set first.
        TeamsFragment.sharedPreferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor = TeamsFragment.sharedPreferences.edit();
        league_id = TeamsFragment.sharedPreferences.getString("league_id", null);
        // Started after the list and adapter exist, since the listener writes to both.
        standings();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void standings() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, TeamsFragment.apiUrl + "?action=get_standings&league_id=" + league_id + "&APIkey=" + TeamsFragment.apiKey,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A missing key in any row throws JSONException and ends the loop:
                            // earlier rows stay in the list, but the adapter is not notified of
                            // them.
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                StandingsModel model = new StandingsModel();
                                model.setTeamName(object.getString("team_name"));
                                // The position is kept as text and never used to sort, so rows
                                // appear in answer order whatever their positions say.
                                model.setPosition(object.getString("overall_league_position"));
                                model.setPlayed(object.getString("overall_league_payed"));
                                model.setWon(object.getString("overall_league_W"));
                                model.setDrawn(object.getString("overall_league_D"));
                                model.setLost(object.getString("overall_league_L"));
                                model.setPoints(object.getString("overall_league_PTS"));
                                standingsModels.add(model);
                            }
                            // Notified once after the loop, so the whole table redraws together.
                            standingsAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getActivity is null once the fragment is detached; the toast is then skipped.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The shared queue is created on first use from the activity's application context.
        TeamsFragment.requestQueue(getActivity()).add(stringRequest);
    }
}
