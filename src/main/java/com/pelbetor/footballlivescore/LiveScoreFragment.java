/*
 * Shows the football events that are live right now in a list, refreshed once a minute while the
 * page is in front. onResume starts a Timer whose task works out today's and yesterday's dates and
 * calls liveScore. liveScore sends one Volley request for all events between those two dates; the
 * answer keeps only events marked live, replaces the adapter's list and shows a text view when
 * nothing is live. A spinner dialog opened in onCreateView is closed by the first answer or error
 * through the static progressDialog. onPause and onDestroy cancel the timer, so no new run is
 * scheduled while the page is paused.
 */
package com.pelbetor.footballlivescore;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveScoreFragment extends Fragment {
    Unbinder unbinder;
    List<EventModel> eventModels;
    @BindView(R.id.live_recycler)
    RecyclerView liveRecycler;
    Context context;
    @BindView(R.id.textView)
    TextView textView;

    /**
     * Returns the activity stored in onCreateView rather than the host's context, so it is null
     * before that; showProgress, liveScore and the request queue all get their context through
     * here.
     */
    @Override
    public Context getContext() {
        return context;
    }

    LiveAdapter liveAdapter;
    /**
     * Static, so every instance shares one dialog; hideProgress sets it back to null, so later
     * answers find nothing to dismiss.
     */
    public static ProgressDialog progressDialog;
    String league_id;
    Timer timer;
    View view;
    String fromDate;
    String formattedDate;
    /**
     * True once the current answer holds at least one live event; each answer resets it to false
     * before the loop.
     */
    boolean flag=false;

    public static LiveScoreFragment newInstance() {

        return new LiveScoreFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_live_score, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        liveRecycler.setLayoutManager(layoutManager);
        liveRecycler.setHasFixedSize(true);

        // The adapter gets this same list object below; liveScore clears and refills it in place,
        // so the adapter never needs a new list.
        eventModels = new ArrayList<>();

        // Must be set before showProgress below and liveScore, because both obtain their context
        // through getContext().
        context = getActivity();


        liveAdapter = new LiveAdapter(getActivity(), eventModels);


        liveRecycler.setAdapter(liveAdapter);
        showProgress(getContext(), "Loading....", "Please wait!");


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling again after onPause already did has no effect, since Timer.cancel may be
        // called more than once.
        timer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        timer.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onResume() {
        super.onResume();
        // A cancelled Timer cannot take new tasks, so each resume creates a fresh one; delay 0
        // starts the first fetch at once, then every 60000 ms.
        timer=new Timer();
        // Refresh today's and yesterday's events every minute, until onPause cancels the timer
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The dates are worked out again on each run, so a page left open past midnight
                // moves its window to the new day.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Calendar calendar = Calendar.getInstance();

                formattedDate = dateFormat.format(calendar.getTime());
                // 1000*60*60*24 is 86,400,000 ms, one day, which fits in an int; at 00:30 today it
                // lands on 00:30 yesterday, so the query spans yesterday through today.
                fromDate = dateFormat.format(new Date(calendar.getTimeInMillis() - (1000 * 60 * 60 * 24)));
                // Runs on the Timer's background thread; it only builds the request and adds it to
                // the queue, and Volley delivers the listeners below on the main thread.
                liveScore();
            }

        }, 0, 60000);
    }

    /**
     * Each answer empties the list on the main thread before filling it, so that a refresh
     * replaces the shown rows instead of adding to them.
     */
    private void liveScore() {
        // Both dates are yyyy-MM-dd with Locale.US, so the digits stay ASCII whatever the device
        // language; the base address and key come from TeamsFragment's static fields.
        final String url = TeamsFragment.apiUrl + "?action=get_events&from=" + fromDate  + "&to=" + formattedDate  + "&APIkey=" + TeamsFragment.apiKey;
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Every answer, success or error, closes the spinner; after the first one
                // progressDialog is null and this does nothing.
                hideProgress(getContext());
                eventModels.clear();
                flag=false;
                try {


                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        // Only entries whose match_live string is exactly "1" are kept, so a value
                        // such as "0" skips the entry. A missing key throws JSONException, which
                        // ends the loop and skips the adapter and text view updates below.
                        if (jsonObject.getString("match_live").equals("1")) {
                            EventModel model = new EventModel();
                            flag=true;
                            model.setMatchHometeamName(jsonObject.getString("match_hometeam_name"));
                            model.setMatchAwayteamName(jsonObject.getString("match_awayteam_name"));
                            model.setMatchAwayteamScore(jsonObject.getString("match_awayteam_score"));
                            model.setMatchHometeamScore(jsonObject.getString("match_hometeam_score"));
                            model.setMatchTime(jsonObject.getString("match_time"));
                            model.setMatchDate(jsonObject.getString("match_date"));


                            eventModels.add(model);
                        }
                    }

                    // A full refresh, since the list was cleared and rebuilt; with no live events
                    // the list is empty and the text view below becomes visible.
                    liveAdapter.notifyDataSetChanged();
                    if (!flag){
                        textView = view.findViewById(R.id.textView);
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        view.findViewById(R.id.textView).setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress(getContext());
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
                }
            }
        }) {

            // The whole query is in the URL of this GET request; the map adds no parameters.
            @Override
            protected Map<String, String> getParams() {

                HashMap<String, String> hashMap = new HashMap<String, String>();
                return hashMap;
            }
        };

        // The queue comes from TeamsFragment and is shared with the other pages; getContext() here
        // is the stored activity.
        RequestQueue requestQueue = TeamsFragment.requestQueue(getContext());
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Builds a new spinner dialog on the given context and shows it; the user can close it with
     * back or by touching outside it.
     */
    public static void showProgress(Context context, String message, String title) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setTitle(title);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Dismisses the shared dialog and clears the reference, so repeated calls do nothing after the
     * first.
     */
    public static void hideProgress(Context context) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
