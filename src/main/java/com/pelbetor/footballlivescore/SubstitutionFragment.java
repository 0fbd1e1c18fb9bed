/*
 * Shows the away side's substitutes for one chosen match. onCreateView attaches an adapter to an
 * empty list, reads league_id and team_position from the "mypref" preferences, and calls
 * substitutions, which requests the league's events up to today. From the answer, only the event
 * at team_position is parsed. Its lineup.away.substitutions entries are appended to the adapter's
 * list, and the adapter is then told to redraw. An error shows a toast while the fragment has an
 * activity.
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

public class SubstitutionFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.substitution_recyler)
    RecyclerView substitutionRecyler;
    List<EventModel> eventModels;
    SubstitutionAdapter substitutionAdapter;
    List<Substitution_> substitution_s;
    String league_id;
    String formattedDate;
    int team_posotion;

    public SubstitutionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_substitution, container, false);
        unbinder= ButterKnife.bind(this,view);
        Date c = Calendar.getInstance().getTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Today's date as yyyy-MM-dd with Locale.US ends the event query.
        formattedDate = dateFormat.format(c);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        substitutionRecyler.setLayoutManager(layoutManager);
        substitutionRecyler.setHasFixedSize(true);
        eventModels=new ArrayList<>();
        // The adapter keeps this list itself, so entries added by the answer appear without a new
        // adapter.
        substitution_s=new ArrayList<>();
        substitutionAdapter=new SubstitutionAdapter(getActivity(),substitution_s);
        substitutionRecyler.setAdapter(substitutionAdapter);
        // Must come before the two reads below; team_position defaults to 0, the first event.
        TeamsFragment.sharedPreferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor = TeamsFragment.sharedPreferences.edit();
        league_id=TeamsFragment.sharedPreferences.getString("league_id",null);
        team_posotion=TeamsFragment.sharedPreferences.getInt("team_position",0);

        // Runs after the adapter is attached, so the answer only has to fill the list and notify.
        substitutions();



        return view;

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }


    private void substitutions() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, TeamsFragment.apiUrl + "?action=get_events&from=2018-06-10&to="+formattedDate+"&league_id=" + league_id + "&APIkey=" + TeamsFragment.apiKey, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try{
                    JSONArray jsonArray = new JSONArray(response);
                    // Only the event at the stored team position is read
                    for (int i = team_posotion; i <= team_posotion; i++) {
                        // Same index as the loop; with team_position 3 the fourth event is read,
                        // and a position past the end throws JSONException, which leaves the list
                        // empty.
                        JSONObject jsonObject = jsonArray.getJSONObject(team_posotion);
                        EventModel eventModel=new EventModel();
                        eventModel.setMatchHometeamName(jsonObject.getString("match_hometeam_name"));
                        eventModel.setMatchAwayteamName(jsonObject.getString("match_awayteam_name"));
                        eventModel.setMatchAwayteamScore(jsonObject.getString("match_awayteam_score"));
                        eventModel.setMatchHometeamScore(jsonObject.getString("match_hometeam_score"));
                        eventModel .setMatchTime(jsonObject.getString("match_time"));
                        eventModel.setMatchDate(jsonObject.getString("match_date"));


                        // Reads lineup, then away, then substitutions; if any of these keys is
                        // missing, JSONException is thrown and no row is added.
                        JSONObject lineup=jsonObject.getJSONObject("lineup");
                        JSONObject awayLineup=lineup.getJSONObject("away");
                        JSONArray substitutionArray=awayLineup.getJSONArray("substitutions");
                        // Each entry becomes one row, so three substitutions give three rows.
                        for (int j = 0; j < substitutionArray.length(); j++) {
                            JSONObject substitutionJson=substitutionArray.getJSONObject(j);
                            Substitution_ substitution_=new Substitution_();
                            substitution_.setLineupNumber(substitutionJson.getString("lineup_number"));
                            substitution_.setLineupPlayer(substitutionJson.getString("lineup_player"));
                            substitution_.setLineupPosition(substitutionJson.getString("lineup_position"));
                            substitution_.setLineupTime(substitutionJson.getString("lineup_time"));

                            // Appended rather than replacing, so the list starts empty only when
                            // the view is created again.
                            substitution_s.add(substitution_);
                        }




                        eventModels.add(eventModel);
                    }



                    // Runs after all entries are added; a JSONException partway through skips it.
                    substitutionAdapter.notifyDataSetChanged();
                }catch ( JSONException e) {
                    e.printStackTrace();
                }


            }
        } , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),"something went wrong",Toast.LENGTH_LONG).show();
                }

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // The query is all in the URL; this map adds nothing.
                HashMap hashMap =new HashMap();
                return hashMap;
            }

        };

        RequestQueue requestQueue = TeamsFragment.requestQueue(getActivity());
        requestQueue.add(stringRequest);
    }
}
