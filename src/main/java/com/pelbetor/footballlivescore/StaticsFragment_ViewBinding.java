/*
 * Connects StaticsFragment's list and its two team-name text views to the layout when bound, and
 * clears all three on unbind, following ButterKnife's Unbinder pattern.
 */
package com.pelbetor.footballlivescore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StaticsFragment_ViewBinding implements Unbinder {
  private StaticsFragment target;

  @UiThread
  public StaticsFragment_ViewBinding(StaticsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the view is missing or has another type, so a bound
    // fragment always has all three fields set.
    target.statRow = Utils.findRequiredViewAsType(source, R.id.stat_row, "field 'statRow'", RecyclerView.class);
    target.teamBStat = Utils.findRequiredViewAsType(source, R.id.team_B_stat, "field 'teamBStat'", TextView.class);
    target.teamAStat = Utils.findRequiredViewAsType(source, R.id.team_A_stat, "field 'teamAStat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    target.statRow = null;
    target.teamBStat = null;
    target.teamAStat = null;
  }
}
