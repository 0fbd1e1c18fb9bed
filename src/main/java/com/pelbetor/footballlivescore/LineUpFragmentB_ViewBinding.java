/*
 * Connects LineUpFragmentB's teamBRecy field to the RecyclerView with id teamB_recy inside the
 * given view, and clears that field again on unbind.
 */
package com.pelbetor.footballlivescore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LineUpFragmentB_ViewBinding implements Unbinder {
  private LineUpFragmentB target;

  @UiThread
  public LineUpFragmentB_ViewBinding(LineUpFragmentB target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view found is not a RecyclerView.
    target.teamBRecy = Utils.findRequiredViewAsType(source, R.id.teamB_recy, "field 'teamBRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineUpFragmentB target = this.target;
    // Clearing target below makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamBRecy = null;
  }
}
