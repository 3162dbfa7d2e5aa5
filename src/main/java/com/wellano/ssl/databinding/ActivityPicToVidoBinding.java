/*
 * Fetches ten views of one layout root into final fields when constructed, among them an
 * ImageView, a ProgressBar, a LinearLayout and a RecyclerView.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.wellano.ssl.R;

/**
 * Views of activity_pic_to_vido.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityPicToVidoBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarPicToVideo;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvDuiNumber;

  @NonNull
  public final TextView tvErrorNumber;

  @NonNull
  public final ImageView ivVideoPic;

  @NonNull
  public final ProgressBar spinKit;

  @NonNull
  public final LinearLayout rlChoose;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  /**
   * Reads exactly the same ten ids, with the same types, as ActivityPicToYqBinding, so one root
   * could back either binding.
   */
  protected ActivityPicToVidoBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // 0 observable fields: nothing rebinds when data changes.
    super(bindingComponent, root, 0);
    // The status bar id is status_bar_pic_to_video, not the plain status_bar used by most other
    // bindings.
    this.statusBarPicToVideo = root.findViewById(R.id.status_bar_pic_to_video);
    this.ivBack = root.findViewById(R.id.iv_back);
    this.tvDuiNumber = root.findViewById(R.id.tv_dui_number);
    this.tvErrorNumber = root.findViewById(R.id.tv_error_number);
    this.ivVideoPic = root.findViewById(R.id.iv_video_pic);
    this.spinKit = root.findViewById(R.id.spin_kit);
    this.rlChoose = root.findViewById(R.id.rl_choose);
    this.rv = root.findViewById(R.id.rv);
    this.tvLast = root.findViewById(R.id.tv_last);
    this.tvNext = root.findViewById(R.id.tv_next);
  }
}
