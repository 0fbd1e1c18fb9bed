/*
 * Renders a list of StartingLineup entries as rows of the lineup_teama layout, one row per player
 * showing position, name and number. The list is held by reference, so its owner adds entries and
 * then calls notifyDataSetChanged.
 */
package com.pelbetor.footballlivescore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LineupTeamaAdapter extends RecyclerView.Adapter<LineupTeamaAdapter.MyViewHolder> {

    /**
     * Not copied: the owning fragment appends to this same list.
     */
    List<StartingLineup> startingLineups;
    Context context;

    public LineupTeamaAdapter(Context context, List<StartingLineup> startingLineups) {

        this.context = context;
        this.startingLineups = startingLineups;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lineup_teama, parent, false);

        // Reassigns TeamsFragment's static preference handles each time a row view is created;
        // nothing in this adapter reads them.
        TeamsFragment.sharedPreferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor = TeamsFragment.sharedPreferences.edit();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // position stays within 0 to size minus 1 because getItemCount reports the list's size.
        StartingLineup startingLineup = startingLineups.get(position);

        // The labels are added here, so a position of Goalkeeper shows as Position: Goalkeeper.
        holder.position.setText("Position: " +startingLineup.getLineupPosition());
        holder.playerName.setText(startingLineup.getLineupPlayer());
        holder.number.setText("Number: "+startingLineup.getLineupNumber());


    }

    @Override
    public int getItemCount() {
        return startingLineups.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        /**
         * Looked up once per holder, so binding a recycled row only sets text.
         */
        private TextView playerName,number,position;

        public MyViewHolder(View itemView) {
            super(itemView);

            playerName = itemView.findViewById(R.id.player_name);
            number = itemView.findViewById(R.id.number);
            position = itemView.findViewById(R.id.position);

        }
    }
}
