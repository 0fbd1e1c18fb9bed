/*
 * Fetches get_leagues and lists each league with its country, and keeps the static state every
 * screen shares: the preferences and editor, the service key and address, and one request queue.
 * onCreateView binds the view, gives the adapter an empty list and then queues the request; the
 * response listener fills that list and notifies the adapter once. Other screens build their URLs
 * from apiUrl and apiKey and send through requestQueue, so changing either static changes every
 * later request.
 */
package com.pelbetor.footballlivescore;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists every league of get_leagues, and holds the preferences, key and address that every screen
 * reads.
 */
public class TeamsFragment extends Fragment {
    /** The "mypref" preferences and their editor, rebound by each screen before use. */
    public static SharedPreferences sharedPreferences;
    /**
     * Never assigned in this class; it stays null until a screen such as StandingsFragment assigns
     * it.
     */
    public static SharedPreferences.Editor editor;
    /**
     * Appended to every URL as APIkey; it is public and mutable, so a change reaches all later
     * requests.
     */
    public static String apiKey = "YOUR_API_KEY";
    /** The football data service; every request's URL starts with it. */
    public static String apiUrl = "https://apifootball.com/api/";
    /** The one request queue of the app: every screen's requests share its threads. */
    private static RequestQueue requestQueue;

    @BindView(R.id.competitions_recycler)
    RecyclerView competitionsRecycler;
    Unbinder unbinder;
    /**
     * Created here and passed to the adapter; only the response listener adds to it, so it is
     * empty until the answer arrives.
     */
    List<CompetitionModel> competitionModels;
    CompetitionsAdapter competitionsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teams, container, false);
        unbinder = ButterKnife.bind(this, view);

        competitionsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        competitionModels = new ArrayList<>();
        competitionsAdapter = new CompetitionsAdapter(getActivity(), competitionModels);
        competitionsRecycler.setAdapter(competitionsAdapter);

        // Queued after the list and adapter exist, because the listener writes to both.
        leagues();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void leagues() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, apiUrl + "?action=get_leagues&APIkey=" + apiKey,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A missing league_id, league_name or country_name in any element
                            // throws JSONException and ends the loop: earlier leagues stay in the
                            // list, but the adapter is not notified of them.
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                CompetitionModel competitionModel = new CompetitionModel();
                                // Each row shows name then country; MainActivityTest expects two
                                // leagues, read as Avalon Premier, Avalonia, Borea Cup, Borealis
                                // in that order.
                                competitionModel.setLeagueId(object.getString("league_id"));
                                competitionModel.setLeagueName(object.getString("league_name"));
                                competitionModel.setCountryName(object.getString("country_name"));
                                competitionModels.add(competitionModel);
                            }
                            competitionsAdapter.notifyDataSetChanged();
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
        requestQueue(getActivity()).add(stringRequest);
    }

    /** Starts the queue on the first call; the live page's timer calls it from its own thread. */
    public static synchronized RequestQueue requestQueue(Context context) {
        // synchronized makes the check and the creation one step, so two threads calling at once
        // still get a single queue.
        if (requestQueue == null) {
            // The application context lets the queue outlive the activity or fragment that first
            // asked for it without holding on to it.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
