/*
 * Shows the home side's coach for the match picked on the events list. onCreateView formats
 * today's date and reads league_id and team_position from the "mypref" preferences that the events
 * screens wrote. It then calls coach(), which fetches the league's events up to today, takes the
 * event at that position and appends every home coach name to the coach TextView. The stored
 * position is an index into a new response, so it matches the tapped row only while the API
 * returns events in the same order as before.
 */
package com.pelbetor.footballlivescore;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoachFragment_A extends Fragment {
    @BindView(R.id.coach)
    TextView coach;
    /**
     * Returned by ButterKnife.bind; unbind() nulls coach, and the response listener relies on that
     * to skip a dead view.
     */
    Unbinder unbinder;

    /**
     * Position of the chosen match within the fetched array; defaults to 0 if none was saved.
     */
    int team_posotion;
    /**
     * formattedDate supplies the to value of the query as yyyy-MM-dd; league_id comes from the
     * preferences and is null when absent.
     */
    String formattedDate,league_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coach, container, false);
        unbinder= ButterKnife.bind(this,view);


        Date date = Calendar.getInstance().getTime();
        // Locale.US keeps the formatted digits ASCII on any device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        formattedDate = dateFormat.format(date);

        // Resets the static TeamsFragment preference handle and editor shared across screens.
        TeamsFragment.sharedPreferences=getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor=TeamsFragment.sharedPreferences.edit();

        league_id=TeamsFragment.sharedPreferences.getString("league_id",null);

        team_posotion=TeamsFragment.sharedPreferences.getInt("team_position",0);

        // Must follow the preference reads, since the URL and the handler depend on the values
        // they set.
        coach();
        return view;
    }

    /**
     * Creates the GET request, raises the progress dialog and adds the request to the shared
     * queue; both listeners run later on the main thread.
     */
    private void coach() {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, TeamsFragment.apiUrl + "?action=get_events&from=2018-06-10&to=" + formattedDate + "&league_id=" + league_id + "&APIkey=" + TeamsFragment.apiKey,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden first, so the dialog goes away even when the view has been
                        // destroyed.
                        LiveScoreFragment.hideProgress(getActivity());
                        // Unbound when the page's view is gone before the answer comes.
                        if (coach == null) {
                            return;
                        }

                        try {
                            // A non-array body throws JSONException here and the text stays
                            // unchanged.
                            JSONArray jsonArray = new JSONArray(response);

                            // only the match at the selected position is read
                            for (int i = team_posotion; i <= team_posotion; i++) {
                                // The body indexes with team_posotion; a value beyond the array,
                                // e.g. 7 with 7 events, throws and nothing is appended.
                                JSONObject object = jsonArray.getJSONObject(team_posotion);

                                EventModel eventModel = new EventModel();
                                eventModel.setMatchHometeamName(object.getString("match_hometeam_name"));
                                eventModel.setMatchAwayteamName(object.getString("match_awayteam_name"));
                                eventModel.setMatchAwayteamScore(object.getString("match_awayteam_score"));
                                eventModel.setMatchHometeamScore(object.getString("match_hometeam_score"));
                                eventModel.setMatchTime(object.getString("match_time"));
                                eventModel.setMatchDate(object.getString("match_date"));


                                // An absent lineup, home or coach key throws JSONException; an
                                // empty coach array adds no text.
                                JSONObject lineup = object.getJSONObject("lineup");
                                JSONObject homeLineup = lineup.getJSONObject("home");

                                JSONArray array = homeLineup.getJSONArray("coach");
                                for (int r = 0; r < array.length(); r++) {
                                    JSONObject jsonObject = array.getJSONObject(r);

                                    // Appends a newline and the name each time, so two coaches A
                                    // and B yield a line break, A, a line break, B.
                                    coach.setText(coach.getText().toString() + "\n" + jsonObject.getString("lineup_player"));

                                }
                            }



                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The failure path hides the dialog as the success path does.
                LiveScoreFragment.hideProgress(getActivity());
                // Skips the Toast when the fragment has no activity to supply a context.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "something went wrong", Toast.LENGTH_LONG).show();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Empty map: no form fields are sent, the query lives in the URL.
                Map<String, String> params = new HashMap<>();


                return params;
            }
        };
        // Raised before queuing, so either listener always finds it showing.
        LiveScoreFragment.showProgress(getContext(),"Loading....","Please wait!");

        RequestQueue requestQueue = TeamsFragment.requestQueue(getActivity());
        requestQueue.add(stringRequest);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls coach via CoachFragment_A_ViewBinding so a late response returns early; unbinding
        // twice throws IllegalStateException.
        unbinder.unbind();



    }

}
