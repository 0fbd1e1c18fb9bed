/*
 * Connects StandingsFragment's standingsRecyler field to its view when the fragment is bound and
 * clears it on unbind, following ButterKnife's Unbinder pattern.
 */
package com.pelbetor.footballlivescore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StandingsFragment_ViewBinding implements Unbinder {
  private StandingsFragment target;

  @UiThread
  public StandingsFragment_ViewBinding(StandingsFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout has no such view or the view has another
    // type.
    target.standingsRecyler = Utils.findRequiredViewAsType(source, R.id.standings_recyler, "field 'standingsRecyler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandingsFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.standingsRecyler = null;
  }
}
