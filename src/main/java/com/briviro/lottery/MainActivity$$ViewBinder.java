/*
 * Connects MainActivity to its layout. bind stores the required ad banner in adView and gives each
 * of eight menu views a click listener that calls the matching activity method. Every lookup is
 * required, so the layout must contain all nine IDs. unbind clears only adView, and the click
 * listeners stay attached to their views.
 */
package com.briviro.lottery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.ads.AdView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = finder.castView(view, R.id.adView, "field 'adView'");
    // The description string names the target method and appears in the error raised when the view
    // is absent.
    view = finder.findRequiredView(source, R.id.lotto_6_49, "method 'lotto6Of49'");
    // DebouncingOnClickListener ignores clicks that follow one another before the main thread's
    // next pass, so a quick double tap calls lotto6Of49 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lotto6Of49();
      }
    });
    view = finder.findRequiredView(source, R.id.lotto_6_45, "method 'lotto6Of45'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lotto6Of45();
      }
    });
    view = finder.findRequiredView(source, R.id.wfl_classico_10_20, "method 'wflClassico10Of20'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wflClassico10Of20();
      }
    });
    view = finder.findRequiredView(source, R.id.super_enalotto_6_90, "method 'superEnalotto6Of90'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.superEnalotto6Of90();
      }
    });
    view = finder.findRequiredView(source, R.id.keno_20_70, "method 'keno20Of70'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.keno20Of70();
      }
    });
    view = finder.findRequiredView(source, R.id.kino_20_80, "method 'kino20Of80'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.kino20Of80();
      }
    });
    view = finder.findRequiredView(source, R.id.pennsylvania_treasure_hunt_5_30, "method 'pennsylvaniaTreasureHunt5Of30'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pennsylvaniaTreasureHunt5Of30();
      }
    });
    // The best6 method decides at click time whether to launch a companion app or show the store
    // dialog.
    view = finder.findRequiredView(source, R.id.best6, "method 'best6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.best6();
      }
    });
  }

  /**
   * Only the field binding is undone here.
   */
  @Override public void unbind(T target) {
    target.adView = null;
  }
}
