/*
 * Caches eleven views of fragment_my as final fields: the user head image, name and tvShengTime
 * texts, and a set of TextView rows and controls, including the tvQq and tvEmail texts. Each is
 * found once under the root.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.wellano.ssl.R;

/**
 * Views of fragment_my.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserHeard;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvShengTime;

  @NonNull
  public final TextView rlGoVip;

  @NonNull
  public final TextView rlTask;

  @NonNull
  public final TextView rlIdea;

  @NonNull
  public final TextView ivSetup;

  @NonNull
  public final TextView rlXy;

  @NonNull
  public final TextView rlYs;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvEmail;

  /**
   * Passes 0 observable fields since nothing is bound by expression. Apart from ivUserHeard, which
   * must be an ImageView, every id here must name a TextView or a subclass, or the generic cast in
   * findViewById throws ClassCastException.
   */
  protected FragmentMyBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.ivUserHeard = root.findViewById(R.id.iv_user_heard);
    this.tvUserName = root.findViewById(R.id.tv_user_name);
    this.tvShengTime = root.findViewById(R.id.tv_sheng_time);
    this.rlGoVip = root.findViewById(R.id.rl_go_vip);
    this.rlTask = root.findViewById(R.id.rl_task);
    this.rlIdea = root.findViewById(R.id.rl_idea);
    this.ivSetup = root.findViewById(R.id.iv_setup);
    this.rlXy = root.findViewById(R.id.rl_xy);
    this.rlYs = root.findViewById(R.id.rl_ys);
    this.tvQq = root.findViewById(R.id.tv_qq);
    this.tvEmail = root.findViewById(R.id.tv_email);
  }
}
