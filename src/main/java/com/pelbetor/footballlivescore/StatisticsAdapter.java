/*
 * Lists one match's statistics, one row per entry, each showing the statistic type with the home
 * and away values. It shows the list it was given, by reference. Creating a row also sets
 * TeamsFragment's static preferences and editor to the "mypref" file.
 */
package com.pelbetor.footballlivescore;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.MyViewHolder> {
    List<Statistic> statistics;
    Context context;
    String countryId;

    public StatisticsAdapter(Context context, List<Statistic> statistics) {
        this.context = context;
        this.statistics = statistics;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View  view= LayoutInflater.from(parent.getContext()).inflate(R.layout.stat_row,parent,false);
        TeamsFragment.sharedPreferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor = TeamsFragment.sharedPreferences.edit();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The home value goes to the team A view and the away value to team B, which matches the
        // fragment's labels set from match_hometeam_name and match_awayteam_name.
        Statistic statistic = statistics.get(position);
        holder.attempt.setText(statistic.getType());
        holder.team_A_score.setText(statistic.getHome());
        holder.team_B_score.setText(statistic.getAway());

    }

    @Override
    public int getItemCount() {
        // Zero for an event with an empty statistics array, which gives an empty list.
        return statistics.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView team_A_score;
        private TextView team_B_score;
        private TextView teamA;
        private TextView teamB;
        private TextView attempt;
        public MyViewHolder(View itemView) {
            super(itemView);
            team_A_score=itemView.findViewById(R.id.team_A_score);
            team_B_score=itemView.findViewById(R.id.team_B_score);
            attempt=itemView.findViewById(R.id.attempts);

        }
    }
}
