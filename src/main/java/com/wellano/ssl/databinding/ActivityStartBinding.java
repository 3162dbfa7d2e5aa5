/*
 * Keeps the single container view of activity_start, found once under the root when the binding is
 * built.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.wellano.ssl.R;

/**
 * Views of activity_start.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout startSplashContainer;

  protected ActivityStartBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The generic lookup casts to FrameLayout, so the view carrying this id must be a FrameLayout.
    this.startSplashContainer = root.findViewById(R.id.start_splash_container);
  }
}
