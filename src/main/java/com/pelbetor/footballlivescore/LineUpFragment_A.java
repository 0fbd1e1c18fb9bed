/*
 * Shows the home side's starting lineup for one match picked earlier in the events list.
 * onCreateView binds the RecyclerView, builds today's date string, gives the adapter an empty
 * list, reads league_id and team_position from the "mypref" preferences and then calls linUpTeamA.
 * That method queues a Volley GET for the league's events up to today. Its response listener takes
 * the event at team_position, copies its home starting_lineups into the adapter's list and
 * refreshes the view. The list, the adapter and the date string must all exist before the request
 * is sent, because the listener uses all three.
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

public class LineUpFragment_A extends Fragment {

    @BindView(R.id.teamB_recy)
    RecyclerView teamBRecy;
    Unbinder unbinder;
    LineupTeambAdapter lineupTeambAdapter;
    List<EventModel> eventModels;
    String league_id;
    /**
     * This is the same list object the adapter renders, and the response listener appends to it in
     * place.
     */
    List<StartingLineup_> startingLineup_s;
    /**
     * Index of the chosen match in the events array, as saved by LiveAdapter's click handler; it
     * is 0 when nothing was saved.
     */
    int team_posotion;
    /**
     * Today's date as yyyy-MM-dd, used as the upper bound of the events request.
     */
    String formattedDate;

    public LineUpFragment_A() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_line_up_fragment_b, container, false);
        // Sets teamBRecy through LineUpFragment_A_ViewBinding, so it must run before teamBRecy is
        // used below.
        unbinder = ButterKnife.bind(this, view);

        Calendar c = Calendar.getInstance();
        Date date = c.getTime();

        // Locale.US keeps the digits ASCII whatever the device locale is, so the query value keeps
        // the yyyy-MM-dd form.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
         formattedDate = df.format(date);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        teamBRecy.setLayoutManager(linearLayoutManager);
        teamBRecy.setHasFixedSize(true);

        eventModels = new ArrayList<>();
        startingLineup_s = new ArrayList<>();
        // The adapter keeps this list reference, so rows added later appear after
        // notifyDataSetChanged without building a new adapter.
        lineupTeambAdapter = new LineupTeambAdapter(getActivity(), startingLineup_s);
        teamBRecy.setAdapter(lineupTeambAdapter);



        // These static fields are shared with the adapters and LiveAdapter; this fragment
        // reassigns them before reading.
        TeamsFragment.sharedPreferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor = TeamsFragment.sharedPreferences.edit();

        // With no saved league_id this is null, and string concatenation then puts the text null
        // into the URL.
        league_id = TeamsFragment.sharedPreferences.getString("league_id", null);
        team_posotion =  TeamsFragment.sharedPreferences.getInt("team_position", 0);
        linUpTeamA();



        return view;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears teamBRecy; a second call would throw from the binding's unbind.
        unbinder.unbind();
    }



    private void linUpTeamA() {
        // The response is read as a JSON array of events, each with match fields and a
        // lineup.home.starting_lineups array.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, TeamsFragment.apiUrl + "?action=get_events&from=" + "2018-06-10" + "&to=" + formattedDate + "&league_id=" + league_id + "&" + "APIkey=" + TeamsFragment.apiKey,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The dialog is dismissed first so it goes away even when the parsing
                        // below throws.
                        LiveScoreFragment.hideProgress(getActivity());

                        try {
                            JSONArray jsonArray = new JSONArray(response);

                            // only the match selected in the list is read
                            for (int i = team_posotion; i <= team_posotion; i++) {
                                // If team_position is past the end of the array, this throws
                                // JSONException and nothing is added; for example, a position of 5
                                // in a 3-event array.
                                JSONObject jsonObject = jsonArray.getJSONObject(team_posotion);

                                EventModel eventModel = new EventModel();
                                eventModel.setMatchHometeamName(jsonObject.getString("match_hometeam_name"));
                                eventModel.setMatchAwayteamName(jsonObject.getString("match_awayteam_name"));
                                eventModel.setMatchAwayteamScore(jsonObject.getString("match_awayteam_score"));
                                eventModel.setMatchHometeamScore(jsonObject.getString("match_hometeam_score"));
                                eventModel.setMatchTime(jsonObject.getString("match_time"));
                                eventModel.setMatchDate(jsonObject.getString("match_date"));

                                JSONObject lineupJson = jsonObject.getJSONObject("lineup");
                                JSONObject homeJson = lineupJson.getJSONObject("home");
                                // Only the home side's starters are read, and each one becomes one
                                // row.
                                JSONArray lineUpJson = homeJson.getJSONArray("starting_lineups");

                                for (int j = 0; j < lineUpJson.length(); j++) {

                                    JSONObject startingJson = lineUpJson.getJSONObject(j);
                                    StartingLineup_ startingLineup_ = new StartingLineup_();

                                    startingLineup_.setLineupNumber(startingJson.getString("lineup_number"));
                                    startingLineup_.setLineupPlayer(startingJson.getString("lineup_player"));
                                    startingLineup_.setLineupPosition(startingJson.getString("lineup_position"));
                                    startingLineup_s.add(startingLineup_);

                                }

                                eventModels.add(eventModel);

                            }
                            // This call is needed because rows were added straight into the
                            // adapter's list; without it the RecyclerView keeps showing the old,
                            // empty list.
                            lineupTeambAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        LiveScoreFragment.hideProgress(getActivity());
                        // The fragment may be detached by the time the error arrives, so the toast
                        // is skipped when there is no activity.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
                        }

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // The map is left empty, so the request adds no parameters beyond those built into
                // the URL.
                Map<String, String> params = new HashMap<String, String>();




                return params;
            }

        };
        // Shown before queuing so it is visible while the request runs; either listener hides it.
        LiveScoreFragment.showProgress(getContext(), "Loading....", "Please wait!");
        TeamsFragment.requestQueue(getActivity()).add(stringRequest);
    }

}
