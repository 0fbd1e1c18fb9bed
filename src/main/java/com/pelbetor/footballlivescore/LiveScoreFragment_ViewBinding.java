/*
 * Connects LiveScoreFragment's liveRecycler and textView fields to views found under the given
 * root, and clears them again on unbind, which may run only once.
 */
package com.pelbetor.footballlivescore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds liveRecycler and textView of LiveScoreFragment and clears them on unbind.
 */
public class LiveScoreFragment_ViewBinding implements Unbinder {
  private LiveScoreFragment target;

  @UiThread
  public LiveScoreFragment_ViewBinding(LiveScoreFragment target, View source) {
    this.target = target;

    // Throws if source holds no live_recycler RecyclerView, or on the next line no textView
    // TextView, naming the field in the message.
    target.liveRecycler = Utils.findRequiredViewAsType(source, R.id.live_recycler, "field 'liveRecycler'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.liveRecycler = null;
    target.textView = null;
  }
}
