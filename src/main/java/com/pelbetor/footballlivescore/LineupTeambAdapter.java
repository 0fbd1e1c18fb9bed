/*
 * Renders StartingLineup_ entries as lineb_row rows, each showing a player's position, name and
 * number. It reads the list it was given without copying it, so LineUpFragment_A fills that list
 * and then calls notifyDataSetChanged to show the rows.
 */
package com.pelbetor.footballlivescore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LineupTeambAdapter extends RecyclerView.Adapter<LineupTeambAdapter.MyViewHolder> {

   /**
    * The same list object as the fragment's startingLineup_s.
    */
   List<StartingLineup_> startingLineups;
    Context context;

    public LineupTeambAdapter(Context context, List<StartingLineup_> startingLineups) {

        this.context = context;
        this.startingLineups = startingLineups;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lineb_row, parent, false);

        // Refreshes the static preference handles in TeamsFragment every time a row is created;
        // this adapter never reads them itself.
        TeamsFragment.sharedPreferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor = TeamsFragment.sharedPreferences.edit();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        StartingLineup_ startingLineup_ = startingLineups.get(position);

        holder.position.setText("Position: " +startingLineup_.getLineupPosition());
        holder.playerName.setText(startingLineup_.getLineupPlayer());
        // The number is shown as the string received, so a lineup_number of 7 appears as Number:
        // 7.
        holder.number.setText("Number: "+startingLineup_.getLineupNumber());


    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so it grows as the fragment appends.
        return startingLineups.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        /**
         * Found once per holder; the _b ids belong to lineb_row, so this holder only fits that
         * layout.
         */
        private TextView playerName,number,position;

        public MyViewHolder(View itemView) {
            super(itemView);

            playerName = itemView.findViewById(R.id.player_name_b);
            number = itemView.findViewById(R.id.number_b);
            position = itemView.findViewById(R.id.position_b);

        }
    }
}
