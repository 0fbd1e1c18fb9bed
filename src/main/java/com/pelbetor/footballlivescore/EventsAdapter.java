/*
 * Binds each match as home and away names, a home-away score and a date,time stamp. A tap saves
 * the team names and list position to the shared preferences, then opens TeamInformation. The
 * lineup and coach fragments read that position as team_position and use it as an index into a
 * freshly fetched events array. List order must therefore match the response order.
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

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.MyViewHolder> {
    Context context;
    List<EventModel> eventModels;
    String countryId;


    public EventsAdapter(Context context, List<EventModel> eventModels) {
        this.context = context;
        this.eventModels = eventModels;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.events_row, parent, false);

        // Refreshes the static handle and editor that the click handler writes through.
        TeamsFragment.sharedPreferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor = TeamsFragment.sharedPreferences.edit();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final EventModel eventModel = eventModels.get(position);


        holder.teamA.setText(eventModel.getMatchHometeamName());
        holder.teamB.setText(eventModel.getMatchAwayteamName());
        // Joins the scores as home-away, e.g. 2 and 1 give 2-1.
        holder.score.setText(eventModel.getMatchHometeamScore() + "-" + eventModel.getMatchAwayteamScore());
        // Date and time joined by a comma with no space.
        holder.date.setText(eventModel.getMatchDate() + "," + eventModel.getMatchTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String leagueId = TeamsFragment.sharedPreferences.getString("league_id", null);

                String homeTeamName = eventModels.get(position).getMatchHometeamName();
                String awayTeamName = eventModels.get(position).getMatchAwayteamName();


                TeamsFragment.editor.putString("match_hometeam_name", homeTeamName);
                TeamsFragment.editor.putString("match_awayteam_name", awayTeamName);
                // Position is the row index, which EventsFragment fills in response order, so it
                // doubles as an array index.
                TeamsFragment.editor.putInt("team_position",position);
                // apply() updates the in-memory preferences at once, so the next screen reads
                // these values even before the disk write finishes.
                TeamsFragment.editor.apply();


                Intent i = new Intent(context, TeamInformation.class);
                context.startActivity(i);
            }
        });


    }

    @Override
    public int getItemCount() {
        return eventModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView teamA, teamB, score, date;


        public MyViewHolder(View itemView) {
            super(itemView);
            teamA = itemView.findViewById(R.id.team_A);
            teamB = itemView.findViewById(R.id.team_B);
            score = itemView.findViewById(R.id.score);
            date = itemView.findViewById(R.id.date);

        }
    }

}
