/*
 * Connects LineupTeamA's linUpA to the RecyclerView with id linUp_A, and clears it on unbind.
 */
package com.pelbetor.footballlivescore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LineupTeamA_ViewBinding implements Unbinder {
  private LineupTeamA target;

  @UiThread
  public LineupTeamA_ViewBinding(LineupTeamA target, View source) {
    this.target = target;

    // Throws when linUp_A is missing from the layout or is not a RecyclerView.
    target.linUpA = Utils.findRequiredViewAsType(source, R.id.linUp_A, "field 'linUpA'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineupTeamA target = this.target;
    // Because target is cleared next, any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linUpA = null;
  }
}
