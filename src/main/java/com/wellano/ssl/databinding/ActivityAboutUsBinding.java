/*
 * Abstract base binding for activity_about_us; it declares no view fields, and the super call
 * passes 0 as the local field count, so no observable fields are tracked.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_about_us.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  protected ActivityAboutUsBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
  }
}
