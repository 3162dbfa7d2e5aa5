/*
 * Caches the statusBarTask view and the six rl text views of activity_task as final fields, each
 * found once under the root when the binding is constructed and never reassigned afterwards.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.wellano.ssl.R;

/**
 * Views of activity_task.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityTaskBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarTask;

  @NonNull
  public final TextView rlOne;

  @NonNull
  public final TextView rlTwo;

  @NonNull
  public final TextView rlThree;

  @NonNull
  public final TextView rlFour;

  @NonNull
  public final TextView rlFive;

  @NonNull
  public final TextView rlSix;

  /**
   * Passes 0 observable fields because nothing in this layout is bound by expression. Every lookup
   * searches only this root, so the layout must contain all seven ids with matching view types.
   */
  protected ActivityTaskBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.statusBarTask = root.findViewById(R.id.status_bar_task);
    this.rlOne = root.findViewById(R.id.rl_one);
    this.rlTwo = root.findViewById(R.id.rl_two);
    this.rlThree = root.findViewById(R.id.rl_three);
    this.rlFour = root.findViewById(R.id.rl_four);
    this.rlFive = root.findViewById(R.id.rl_five);
    this.rlSix = root.findViewById(R.id.rl_six);
  }
}
