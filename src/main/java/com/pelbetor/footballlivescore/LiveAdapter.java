/*
 * Shows one row per EventModel with both team names, the score and the date and time, and turns a
 * tap into navigation. The click handler stores the tapped match's team names and list index in
 * the "mypref" preferences, then opens TeamInformation. LineUpFragment_A later reads that index
 * back as team_position to pick the same event from its own events response.
 */
package com.pelbetor.footballlivescore;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.MyViewHolder> {

    List<EventModel> eventModels;
    Context context;
    String countryId;

    public LiveAdapter(Context context, List<EventModel> eventModels) {

        this.context = context;
        this.eventModels = eventModels;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.events_row, parent, false);

        // Sets the static preference handles that the click handler below writes through, so they
        // exist before any row can be tapped.
        TeamsFragment.sharedPreferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor = TeamsFragment.sharedPreferences.edit();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        EventModel eventModel = eventModels.get(position);

        holder.teamA.setText(eventModel.getMatchHometeamName());
        holder.teamB.setText(eventModel.getMatchAwayteamName());
        // Home score first, so home 2 and away 1 show as 2-1.
        holder.score.setText(eventModel.getMatchHometeamScore()+"-"+eventModel.getMatchAwayteamScore());
        // Date and time are joined by a comma with no space.
        holder.date.setText(eventModel.getMatchDate()+","+eventModel.getMatchTime());

        // A new listener is set on every bind and replaces the one a recycled row had, so each tap
        // uses that row's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String league_id = TeamsFragment.sharedPreferences.getString("league_id", null);
                String match_hometeam_name = eventModels.get(position).getMatchHometeamName();
                String match_awayteam_name = eventModels.get(position).getMatchAwayteamName();

                TeamsFragment.editor.putString("match_hometeam_name", match_hometeam_name);
                TeamsFragment.editor.putString("match_awayteam_name", match_awayteam_name);
                // The saved index only points to the right match if the lineup screen's events
                // response lists matches in the same order as this list.
                TeamsFragment.editor.putInt("team_position", position);
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the next screen reads the new values.
                TeamsFragment.editor.apply();

                Intent intent = new Intent(context, TeamInformation.class);
                context.startActivity(intent);


            }
        });


    }

    @Override
    public int getItemCount() {
        return eventModels.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView teamA,teamB,score,date;

        public MyViewHolder(View itemView) {
            super(itemView);

            teamA = itemView.findViewById(R.id.team_A);
            teamB = itemView.findViewById(R.id.team_B);
            score = itemView.findViewById(R.id.score);
            date = itemView.findViewById(R.id.date);

        }
    }
}
