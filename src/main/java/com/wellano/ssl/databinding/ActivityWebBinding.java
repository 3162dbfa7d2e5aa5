/*
 * Caches four views of activity_web (statusBarWeb, the back control, the middle title and the ll
 * container) as final fields resolved once under the root.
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
 * Views of activity_web.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarWeb;

  @NonNull
  public final TextView ivWebBlackBack;

  @NonNull
  public final TextView tvWebBlackMidTitle;

  @NonNull
  public final LinearLayout ll;

  /**
   * Uses 0 observable fields because there are no bound expressions; a missing id leaves its field
   * null and a type mismatch throws on the cast.
   */
  protected ActivityWebBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.statusBarWeb = root.findViewById(R.id.status_bar_web);
    this.ivWebBlackBack = root.findViewById(R.id.iv_web_black_back);
    this.tvWebBlackMidTitle = root.findViewById(R.id.tv_web_black_mid_title);
    this.ll = root.findViewById(R.id.ll);
  }
}
