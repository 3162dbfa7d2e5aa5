/*
 * Holds six views of fragment_home in final fields: the cvBanner frame with the library's Banner
 * view, two TextView controls and two separate RecyclerView lists, all resolved once under the
 * root.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.wellano.ssl.R;
import com.youth.banner.Banner;

/**
 * Views of fragment_home.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cvBanner;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView ivMusic;

  @NonNull
  public final TextView ivVideo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  /**
   * rv and rv2 are independent RecyclerViews, so each needs its own layout manager and adapter.
   * The id rv also appears in other layouts, but the lookup only searches this root, and 0
   * observable fields reflects the absence of expressions.
   */
  protected FragmentHomeBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.cvBanner = root.findViewById(R.id.cv_banner);
    this.banner = root.findViewById(R.id.banner);
    this.ivMusic = root.findViewById(R.id.iv_music);
    this.ivVideo = root.findViewById(R.id.iv_video);
    this.rv = root.findViewById(R.id.rv);
    this.rv2 = root.findViewById(R.id.rv2);
  }
}
