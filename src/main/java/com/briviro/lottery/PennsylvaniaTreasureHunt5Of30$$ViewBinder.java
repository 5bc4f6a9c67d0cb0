/*
 * ButterKnife binder for the Pennsylvania screen: bind finds the required ad banner and casts it
 * into adView, failing if the layout lacks it; unbind sets adView back to null.
 */
package com.briviro.lottery;

import android.view.View;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

public class PennsylvaniaTreasureHunt5Of30$$ViewBinder<T extends PennsylvaniaTreasureHunt5Of30> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = finder.castView(view, R.id.adView, "field 'adView'");
  }

  @Override public void unbind(T target) {
    target.adView = null;
  }
}
