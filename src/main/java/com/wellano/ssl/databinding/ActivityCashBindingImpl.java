/*
 * Concrete subclass that only passes its arguments to the abstract binding, which finds all views.
 */
package com.wellano.ssl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding DataBinderMapperImpl makes for a root tagged "layout/activity_cash_0". The layout binds
 * no expressions, so finding its views is all there is to do.
 */
public class ActivityCashBindingImpl extends ActivityCashBinding {
  /**
   * The component is handed on unchanged; after super returns, every parent field refers to a view
   * under this root.
   */
  public ActivityCashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
