/*
 * Connects TeamsFragment's competitionsRecycler field to the view found under the given root, and
 * clears it on unbind, which may run only once.
 */
package com.pelbetor.footballlivescore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds competitionsRecycler when the fragment's view is created and clears it on unbind.
 */
public class TeamsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private TeamsFragment target;

  @UiThread
  public TeamsFragment_ViewBinding(TeamsFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout has no competitions_recycler view of type RecyclerView.
    target.competitionsRecycler = Utils.findRequiredViewAsType(source, R.id.competitions_recycler, "field 'competitionsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind call throws above.
    this.target = null;

    // The fragment then holds no reference to the old view, so reading the field gets null.
    target.competitionsRecycler = null;
  }
}
