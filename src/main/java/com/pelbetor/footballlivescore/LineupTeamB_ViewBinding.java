/*
 * Connects four fields of LineupTeamB to views in its layout: a RecyclerView, a Toolbar, a
 * TabLayout and a ViewPager. Unbind clears all four.
 */
package com.pelbetor.footballlivescore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LineupTeamB_ViewBinding implements Unbinder {
  private LineupTeamB target;

  @UiThread
  public LineupTeamB_ViewBinding(LineupTeamB target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, and the lookups after it
    // are not reached.
    target.teamBRecy = Utils.findRequiredViewAsType(source, R.id.teamB_recy, "field 'teamBRecy'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabsFrag = Utils.findRequiredViewAsType(source, R.id.tabs_frag, "field 'tabsFrag'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable after this.target is nulled, so its fields can
    // still be cleared; a repeat call throws.
    LineupTeamB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamBRecy = null;
    target.toolbar = null;
    target.tabsFrag = null;
    target.viewpager = null;
  }
}
