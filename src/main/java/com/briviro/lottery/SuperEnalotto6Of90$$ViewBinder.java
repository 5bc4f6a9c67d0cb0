/*
 * Fills the activity's adView field from the required view with id adView when the activity binds,
 * and sets the field back to null on unbind so the activity stops referencing the banner.
 */
package com.briviro.lottery;

import android.view.View;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

public class SuperEnalotto6Of90$$ViewBinder<T extends com.briviro.lottery.SuperEnalotto6Of90> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = (AdView) finder.castView(view, R.id.adView, "field 'adView'");
  }

  @Override public void unbind(T target) {
    target.adView = null;
  }
}
