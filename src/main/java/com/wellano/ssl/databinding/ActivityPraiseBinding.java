/*
 * Holds the status bar, back view and WebView of one layout root in final fields, found when the
 * binding is built.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.wellano.ssl.R;

/**
 * Views of activity_praise.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityPraiseBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView ivBack;

  /**
   * wb comes straight from the layout; nothing here loads content or changes its settings.
   */
  @NonNull
  public final WebView wb;

  protected ActivityPraiseBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.statusBar = root.findViewById(R.id.status_bar);
    this.ivBack = root.findViewById(R.id.iv_back);
    this.wb = root.findViewById(R.id.wb);
  }
}
