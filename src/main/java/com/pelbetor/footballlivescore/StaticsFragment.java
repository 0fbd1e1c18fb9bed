/*
 * Shows the statistics of one chosen match. The two team names come from shared preferences, and
 * the match is picked by the stored league_id and team_position. onCreateView reads those values,
 * then teamInfo requests every event of that league up to today. The answer parses each event with
 * its statistics list and gives the statistics of the event at team_position to a
 * StatisticsAdapter. The answer checks that the view is still bound before touching it, and an
 * error shows a toast only while the fragment has an activity.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaticsFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.stat_row)
    RecyclerView statRow;
    /**
     * Filled in answer order, so an index here matches the same event's index in the JSON array.
     */
    List<EventModel> eventModels;
    StatisticsAdapter statisticsAdapter;
    List<Statistic> statistics;
    @BindView(R.id.team_B_stat)
    TextView teamBStat;
    @BindView(R.id.team_A_stat)
    TextView teamAStat;
    String league_id;
    String formattedDate;
    /**
     * Index of the chosen event in the answer, read from preferences; it is 0 when nothing was
     * stored.
     */
    int team_posotion;

    public StaticsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_statics, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Points TeamsFragment's static preferences at the "mypref" file before any value is read
        // from it below.
        TeamsFragment.sharedPreferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor = TeamsFragment.sharedPreferences.edit();
        Date c = Calendar.getInstance().getTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Today's date as yyyy-MM-dd with Locale.US, used as the upper end of the event query.
        formattedDate = dateFormat.format(c);
        // null when the key was never stored, which leaves that team label empty.
        String teamA = TeamsFragment.sharedPreferences.getString("match_hometeam_name", null);
        String teamB = TeamsFragment.sharedPreferences.getString("match_awayteam_name", null);
        teamAStat.setText(teamA);
        teamBStat.setText(teamB);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        statRow.setLayoutManager(layoutManager);
        statRow.setHasFixedSize(true);
        eventModels = new ArrayList<>();
        // A null league_id is put into the URL as the text "null".
        league_id = TeamsFragment.sharedPreferences.getString("league_id", null);
        team_posotion = TeamsFragment.sharedPreferences.getInt("team_position", 0);
        // Called after the layout manager is set; the adapter is attached only when the answer
        // arrives.
        teamInfo();


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }


    private void teamInfo() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, TeamsFragment.apiUrl + "?action=get_events&from=2018-06-10&to=" + formattedDate + "&league_id=" + league_id + "&APIkey=" + TeamsFragment.apiKey, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Unbound when the page's view is gone before the answer comes.
                if (statRow == null) {
                    return;
                }

                try {

                    // The whole answer is parsed into models before one is picked, so a bad entry
                    // anywhere stops the display.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        EventModel eventModel = new EventModel();
                        eventModel.setMatchHometeamName(jsonObject.getString("match_hometeam_name"));
                        eventModel.setMatchAwayteamName(jsonObject.getString("match_awayteam_name"));
                        eventModel.setMatchAwayteamScore(jsonObject.getString("match_awayteam_score"));
                        eventModel.setMatchHometeamScore(jsonObject.getString("match_hometeam_score"));
                        eventModel.setMatchTime(jsonObject.getString("match_time"));
                        eventModel.setMatchDate(jsonObject.getString("match_date"));
                        // A new list for each event, so each model keeps only its own statistics.
                        statistics = new ArrayList<>();

                        JSONArray statisticsJsonArray = jsonObject.getJSONArray("statistics");
                        for (int j = 0; j < statisticsJsonArray.length(); j++) {
                            JSONObject statisticJson = statisticsJsonArray.getJSONObject(j);
                            Statistic statistic = new Statistic();
                            statistic.setAway(statisticJson.getString("away"));
                            statistic.setHome(statisticJson.getString("home"));
                            // A missing away, home or type key throws JSONException, which ends
                            // parsing.
                            statistic.setType(statisticJson.getString("type"));
                            statistics.add(statistic);

                        }
                        eventModel.setStatistics(statistics);

                        eventModels.add(eventModel);
                    }

                    // Only the statistics of the event at the stored team position are shown; as on the
                    // sibling pages, a position beyond the answer throws JSONException here and none are shown.
                    jsonArray.getJSONObject(team_posotion);
                    // The index into eventModels matches the JSON index; with team_position 2 and
                    // five events, the third event's statistics are shown. Each answer attaches a
                    // new adapter.
                    statisticsAdapter = new StatisticsAdapter(getActivity(), eventModels.get(team_posotion).getStatistics());
                    statRow.setAdapter(statisticsAdapter);

                    statisticsAdapter.notifyDataSetChanged();


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "something went wrong", Toast.LENGTH_LONG).show();
                }

            }
        }) {

            // The query is all in the URL; this map adds nothing.
            @Override
            protected Map<String, String> getParams() {
                HashMap hashMap = new HashMap();
                return hashMap;
            }

        };

        // Uses the activity as the queue's context.
        RequestQueue requestQueue = TeamsFragment.requestQueue(getActivity());
        requestQueue.add(stringRequest);
    }


}
