/*
 * Connects SubstitutionFragment's substitutionRecyler field to the view found under the given
 * root, and on unbind drops both the field and the binding's hold on the fragment.
 */
package com.pelbetor.footballlivescore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds substitutionRecyler when the fragment's view is created and clears it on unbind.
 */
public class SubstitutionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the binding as cleared.
   */
  private SubstitutionFragment target;

  @UiThread
  public SubstitutionFragment_ViewBinding(SubstitutionFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout has no substitution_recyler view of type RecyclerView.
    target.substitutionRecyler = Utils.findRequiredViewAsType(source, R.id.substitution_recyler, "field 'substitutionRecyler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubstitutionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind call throws above.
    this.target = null;

    // The fragment then holds no reference to the old view, so reading the field afterwards gets
    // null.
    target.substitutionRecyler = null;
  }
}
