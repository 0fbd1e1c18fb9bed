/*
 * Shows the away side's starting lineup for the match picked on the events list. onCreateView sets
 * up teamBRecy with a LineupTeambAdapter over an empty list and reads league_id and team_position
 * from the shared preferences. It then calls linUpTeamB(), which fetches the league's events up to
 * today, takes the event at that position and adds one StartingLineup_ per away starter before
 * refreshing the adapter. Unlike the coach screens, it shows no progress dialog.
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

public class LineUpFragmentB extends Fragment {
    @BindView(R.id.teamB_recy)
    RecyclerView teamBRecy;
    Unbinder unbinder;

    /**
     * Collects the picked match's summary, one entry per successful response.
     */
    List<EventModel> eventModels;
    /**
     * Shared with lineupTeambAdapter, which displays whatever this list holds after
     * notifyDataSetChanged.
     */
    List<StartingLineup_> startingLineup_s;

    /**
     * formattedDate is today's yyyy-MM-dd and bounds the query; league_id is null if none was
     * stored.
     */
    String formattedDate,league_id;

    LineupTeambAdapter lineupTeambAdapter;

    /**
     * Index of the picked match in the events array; 0 when nothing was stored.
     */
    int team_posotion;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_line_up_fragment_b, container, false);

        // Must run before teamBRecy is used below, since binding is what fills that field.
        unbinder= ButterKnife.bind(this,view);

        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        formattedDate = dateFormat.format(date);


        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        teamBRecy.setLayoutManager(linearLayoutManager);
        teamBRecy.setHasFixedSize(true);
        eventModels= new ArrayList<>();
        startingLineup_s=new ArrayList<>();
        // Adapter and list start empty; rows appear only after the response adds starters.
        lineupTeambAdapter =new LineupTeambAdapter(getActivity(),startingLineup_s);
        teamBRecy.setAdapter(lineupTeambAdapter);


        // Refreshes the static preference handle and editor in TeamsFragment that the screens
        // share.
        TeamsFragment.sharedPreferences=getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor=TeamsFragment.sharedPreferences.edit();

        league_id=TeamsFragment.sharedPreferences.getString("league_id",null);

        team_posotion=TeamsFragment.sharedPreferences.getInt("team_position",0);



        // Called last so the URL and the handler see league_id, formattedDate and team_posotion.
        linUpTeamB();


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }

    private void linUpTeamB() {
        // Same URL that EventsFragment uses, which is what lets team_posotion work as an index
        // into this array.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, TeamsFragment.apiUrl + "?action=get_events&from=2018-06-10&to=" + formattedDate + "&league_id=" + league_id + "&APIkey=" + TeamsFragment.apiKey,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // A body that is not a JSON array throws here and no rows are added.
                            JSONArray jsonArray = new JSONArray(response);

                            // only the match at the selected position is read
                            for (int i = team_posotion; i <= team_posotion; i++) {
                                // Reads with team_posotion directly; if it is past the end, e.g. 4
                                // with 4 events, JSONException is thrown and the list stays empty.
                                JSONObject object = jsonArray.getJSONObject(team_posotion);

                                EventModel eventModel = new EventModel();
                                eventModel.setMatchHometeamName(object.getString("match_hometeam_name"));
                                eventModel.setMatchAwayteamName(object.getString("match_awayteam_name"));
                                eventModel.setMatchAwayteamScore(object.getString("match_awayteam_score"));
                                eventModel.setMatchHometeamScore(object.getString("match_hometeam_score"));
                                eventModel.setMatchTime(object.getString("match_time"));
                                eventModel.setMatchDate(object.getString("match_date"));


                                JSONObject lineup = object.getJSONObject("lineup");
                                JSONObject awayLineup = lineup.getJSONObject("away");

                                // Missing lineup, away or starting_lineups keys throw
                                // JSONException; an empty array adds no rows.
                                JSONArray array = awayLineup.getJSONArray("starting_lineups");
                                for (int r = 0; r < array.length(); r++) {
                                    JSONObject jsonObject = array.getJSONObject(r);

                                    // Number, name and position are all kept as strings, so a
                                    // shirt number of 10 stays the text 10.
                                    StartingLineup_ startingLineup = new StartingLineup_();

                                    startingLineup.setLineupNumber(jsonObject.getString("lineup_number"));

                                    startingLineup.setLineupPlayer(jsonObject.getString("lineup_player"));

                                    startingLineup.setLineupPosition(jsonObject.getString("lineup_position"));

                                    startingLineup_s.add(startingLineup);

                                }
                                eventModels.add(eventModel);
                            }
                            // Runs once after every starter is added, so the list redraws in one
                            // pass.
                            lineupTeambAdapter.notifyDataSetChanged();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Skips the Toast when the fragment is detached and has no context.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "something went wrong", Toast.LENGTH_LONG).show();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // No form parameters are sent; the query is in the URL.
                Map<String, String> params = new HashMap<>();


                return params;
            }
        };

        RequestQueue requestQueue = TeamsFragment.requestQueue(getActivity());
        requestQueue.add(stringRequest);

    }
}
