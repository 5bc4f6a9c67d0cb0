/*
 * Looks up the required view R.id.adView in source, casts it and stores it in the target
 * activity's adView field; unbind sets that field back to null.
 */
package com.briviro.lottery;

import android.view.View;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

public class Kino20Of80$$ViewBinder<T extends Kino20Of80> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = finder.castView(view, R.id.adView, "field 'adView'");
  }

  @Override public void unbind(T target) {
    target.adView = null;
  }
}
