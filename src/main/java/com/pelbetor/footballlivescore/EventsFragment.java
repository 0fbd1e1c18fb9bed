/*
 * An activity despite its name, it lists one league's matches from the league_id intent extra up
 * to today. onCreate binds views, attaches an EventsAdapter over an empty list and saves the
 * league id to the shared preferences for the lineup and coach fragments. It then calls
 * eventList(), whose response handler fills the list in array order and refreshes the adapter.
 * That order matters because a tapped row's position is later reused as an index into the same
 * array.
 */
package com.pelbetor.footballlivescore;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

public class EventsFragment extends AppCompatActivity {
    @BindView(R.id.event_recycler)
    RecyclerView eventRecycler;


    /**
     * Shared with eventsAdapter; the response adds to this same instance, so the adapter shows new
     * items after notifyDataSetChanged.
     */
    List<EventModel> eventModels;
    EventsAdapter eventsAdapter;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * formattedDate is today's date as yyyy-MM-dd, used as the query's to value.
     */
    String formattedDate,league_id;
    Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_events);
        // Fills eventRecycler and toolbar, so it must come before they are used below.
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Locale.US keeps the digits ASCII on any device language.
        formattedDate = dateFormat.format(date);

        eventRecycler.setLayoutManager(linearLayoutManager);
        eventRecycler.setHasFixedSize(true);
        eventModels = new ArrayList<>();



        eventsAdapter = new EventsAdapter(this, eventModels);
        eventRecycler.setAdapter(eventsAdapter);

        // TeamsFragment.editor is not set here; CompetitionsAdapter set it when creating the row
        // that launched this screen.
        league_id = getIntent().getStringExtra("league_id");
        TeamsFragment.editor.putString("league_id", league_id);
        // Stored so the lineup and coach fragments can build the same URL later.
        TeamsFragment.editor.apply();


        // Called after league_id and formattedDate are set, since the URL uses both.
        eventList();

    }

    private void eventList() {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, TeamsFragment.apiUrl + "?action=get_events&from=2018-06-10&to=" + formattedDate + "&league_id=" + league_id + "&APIkey=" + TeamsFragment.apiKey,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Closes the dialog raised before queueing.
                        LiveScoreFragment.hideProgress(EventsFragment.this);

                        try {
                            // A non-array body throws here and the list stays empty.
                            JSONArray jsonArray = new JSONArray(response);

                            // Entries are added in response order, so list position i is array
                            // index i, the value EventsAdapter later stores.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                EventModel eventModel = new EventModel();
                                eventModel.setMatchHometeamName(object.getString("match_hometeam_name"));
                                eventModel.setMatchAwayteamName(object.getString("match_awayteam_name"));
                                eventModel.setMatchAwayteamScore(object.getString("match_awayteam_score"));
                                eventModel.setMatchHometeamScore(object.getString("match_hometeam_score"));
                                eventModel.setMatchTime(object.getString("match_time"));
                                eventModel.setMatchDate(object.getString("match_date"));


                                // If any element lacks one of the keys above, the JSONException
                                // skips notifyDataSetChanged, leaving earlier entries in the list
                                // without a refresh.
                                eventModels.add(eventModel);

                            }
                            eventsAdapter.notifyDataSetChanged();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure also closes the dialog before showing the Toast.
                LiveScoreFragment.hideProgress(EventsFragment.this);
                Toast.makeText(EventsFragment.this, "Something went wrong", Toast.LENGTH_LONG).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // No body parameters; the whole query is in the URL.
                Map<String, String> params = new HashMap<>();


                return params;
            }
        };

        // Shown before the request is queued, so either listener always finds it up.
        LiveScoreFragment.showProgress(this, "Loading....", "Please wait!");

        RequestQueue requestQueue = TeamsFragment.requestQueue(this);
        requestQueue.add(stringRequest);
    }

}
