/*
 * Lists substitute players, one row per entry, with the player's name and the lineup time under a
 * label. The adapter keeps the list by reference, so rows appear once the owner fills it and
 * notifies the adapter. Creating a row also sets TeamsFragment's static preferences and editor to
 * the "mypref" file.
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

public class SubstitutionAdapter extends RecyclerView.Adapter<SubstitutionAdapter.MyViewHolder> {
    List<Substitution_> substitutions;
    Context context;

    public SubstitutionAdapter(Context context, List<Substitution_> substitutions) {
        this.context = context;
        this.substitutions = substitutions;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View  view= LayoutInflater.from(parent.getContext()).inflate(R.layout.substitution_row,parent,false);
        TeamsFragment.sharedPreferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        TeamsFragment.editor = TeamsFragment.sharedPreferences.edit();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Substitution_ substitution = substitutions.get(position);
        holder.playerA.setText(substitution.getLineupPlayer());
        // The newline puts the label and the time on two lines inside one text view.
        holder.time.setText("Lineup Time\n"+substitution.getLineupTime());
    }

    @Override
    public int getItemCount() {
        // Zero until the fragment's answer fills the shared list.
        return substitutions.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView playerA;
        private TextView playerB;
        private TextView time;
        public MyViewHolder(View itemView) {
            super(itemView);
            playerA=itemView.findViewById(R.id.player_A);
            playerB=itemView.findViewById(R.id.player_B);
            time=itemView.findViewById(R.id.time);
        }
    }
}
