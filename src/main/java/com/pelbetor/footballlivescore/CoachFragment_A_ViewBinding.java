/*
 * Links CoachFragment_A's coach field to the layout's coach TextView and clears it on unbind;
 * target is nulled the first time, so a second unbind throws.
 */
package com.pelbetor.footballlivescore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CoachFragment_A_ViewBinding implements Unbinder {
  private CoachFragment_A target;

  @UiThread
  public CoachFragment_A_ViewBinding(CoachFragment_A target, View source) {
    this.target = target;

    // Binding fails if the layout has no coach view or it is not a TextView.
    target.coach = Utils.findRequiredViewAsType(source, R.id.coach, "field 'coach'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachFragment_A target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coach = null;
  }
}
