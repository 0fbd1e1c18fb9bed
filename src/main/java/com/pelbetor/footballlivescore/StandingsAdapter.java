/*
 * Turns a list of standings entries into RecyclerView rows, one per team, showing its name,
 * position, games played, won, drawn, lost and points. The adapter keeps the list by reference, so
 * the owner adds entries and calls notifyDataSetChanged to update the rows. Creating each row also
 * points TeamsFragment's static shared preferences and editor at the private "mypref" file.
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

public class StandingsAdapter extends RecyclerView.Adapter<StandingsAdapter.MyViewHolder> {
    List<StandingsModel> standingsModels;
    Context context;
    String countryId;

    /**
     * Keeps the given list itself, not a copy; later changes show once the owner notifies the
     * adapter.
     */
    public StandingsAdapter(Context context, List<StandingsModel> standingsModels) {
        this.context = context;
        this.standingsModels = standingsModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View  view= LayoutInflater.from(parent.getContext()).inflate(R.layout.standings_row,parent,false);
        // Runs once for each new row holder, not on each bind, and opens the same "mypref" file
        // every time.
        TeamsFragment.sharedPreferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor = TeamsFragment.sharedPreferences.edit();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position is the adapter index, from 0 to getItemCount() minus 1.
        StandingsModel model=standingsModels.get(position);
        holder.teamText.setText(model.getTeamName());
        holder.won.setText(model.getWon());
        holder.lost.setText(model.getLost());
        holder.drawn.setText(model.getDrawn());
        holder.position.setText(model.getPosition());
        holder.played.setText(model.getPlayed());
        holder.points.setText(model.getPoints());
    }

    @Override
    public int getItemCount() {
        return standingsModels.size();
    }
    /**
     * Looks up the seven text views once per row, so binding only has to set their text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView teamText;
        private TextView won;
        private TextView lost;
        private TextView drawn;
        private TextView position;
        private TextView played;
        private TextView points;
        public MyViewHolder(View itemView) {
            super(itemView);
            teamText=itemView.findViewById(R.id.team_name);
            won=itemView.findViewById(R.id.w);
            lost=itemView.findViewById(R.id.l);
            drawn=itemView.findViewById(R.id.d);
            position=itemView.findViewById(R.id.position);
            played=itemView.findViewById(R.id.played);
            points=itemView.findViewById(R.id.pts);
        }
    }
}
