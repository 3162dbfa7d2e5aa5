/*
 * Resolves eight views of activity_setup once, in the constructor, by id lookup under the root and
 * keeps them in final fields, so callers read fields instead of searching the view tree again.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.wellano.ssl.R;

/**
 * Views of activity_setup.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivitySetupBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarSetup;

  @NonNull
  public final TextView ivSetupBack;

  @NonNull
  public final LinearLayout rlClean;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final LinearLayout rlVersion;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView rlLogOut;

  @NonNull
  public final TextView rlCancellation;

  /**
   * The 0 tells ViewDataBinding that there are no observable local fields to track, which fits a
   * layout that binds no expressions.
   */
  protected ActivitySetupBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // findViewById is generic, so each assignment casts to the field's type: a view of another
    // type under that id throws ClassCastException here, and an id absent from this tree gives
    // null.
    this.statusBarSetup = root.findViewById(R.id.status_bar_setup);
    this.ivSetupBack = root.findViewById(R.id.iv_setup_back);
    this.rlClean = root.findViewById(R.id.rl_clean);
    this.tvCache = root.findViewById(R.id.tv_cache);
    this.rlVersion = root.findViewById(R.id.rl_version);
    this.tvVersion = root.findViewById(R.id.tv_version);
    this.rlLogOut = root.findViewById(R.id.rl_log_out);
    this.rlCancellation = root.findViewById(R.id.rl_cancellation);
  }
}
