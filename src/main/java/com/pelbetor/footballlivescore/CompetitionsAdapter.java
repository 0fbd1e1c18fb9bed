/*
 * Lists competitions as rows of league and country name, and a tap opens EventsFragment, an
 * activity, with that row's league id as the league_id extra. Creating a row holder also sets the
 * shared TeamsFragment preference editor. EventsFragment.onCreate writes through that editor
 * without setting it itself.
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

public class CompetitionsAdapter extends RecyclerView.Adapter<CompetitionsAdapter.MyViewHolder> {
    Context context;
    List<CompetitionModel> competitionModels;
    String countryId;



    public CompetitionsAdapter(Context context, List<CompetitionModel> competitionModels) {
        this.context = context;
        this.competitionModels = competitionModels;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.competitions_row,parent,false);

        // Runs before any row exists to be tapped, so the editor is ready when EventsFragment
        // starts.
        TeamsFragment.sharedPreferences=context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor=TeamsFragment.sharedPreferences.edit();
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CompetitionModel competitionModel=competitionModels.get(position);

        holder.league.setText(competitionModel.getLeagueName());
        holder.country.setText(competitionModel.getCountryName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read from the list at tap time, using the position captured when the row was
                // bound.
                String leagueid=   competitionModels.get(position).getLeagueId();

                Intent i = new Intent(context, EventsFragment.class);
                // EventsFragment reads this exact key and then saves it to the preferences.
                i.putExtra("league_id",leagueid);
                context.startActivity(i);
            }
        });


    }

    @Override
    public int getItemCount() {
        return competitionModels.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView league, country;


        public MyViewHolder(View itemView ) {
            super(itemView);
            league = itemView.findViewById(R.id.leauge);
            country = itemView.findViewById(R.id.country);

        }
    }

}
