/*
 * Connects EventsFragment's eventRecycler and toolbar fields to views found under a root view, and
 * clears them again on unbind, which may run only once.
 */
package com.pelbetor.footballlivescore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds eventRecycler and toolbar of EventsFragment and clears them on unbind.
 */
public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  @UiThread
  public EventsFragment_ViewBinding(EventsFragment target) {
    // The one-argument form looks the views up under the target's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventsFragment_ViewBinding(EventsFragment target, View source) {
    this.target = target;

    // Throws if source holds no event_recycler view of type RecyclerView; the toolbar lookup below
    // fails the same way.
    target.eventRecycler = Utils.findRequiredViewAsType(source, R.id.event_recycler, "field 'eventRecycler'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventRecycler = null;
    target.toolbar = null;
  }
}
