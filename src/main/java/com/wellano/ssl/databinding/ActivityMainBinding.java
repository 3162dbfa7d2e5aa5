/*
 * Holds four views of one layout root, a LinearLayout, a status bar, a ViewPager2 and a
 * BottomNavigationView, in final fields found at construction.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellano.ssl.R;

/**
 * Views of activity_main.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final View statusBarMain;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final BottomNavigationView bnv;

  protected ActivityMainBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.rlMain = root.findViewById(R.id.rl_main);
    this.statusBarMain = root.findViewById(R.id.status_bar_main);
    // pager and bnv are separate views; nothing in this binding links page changes to navigation
    // selection, so any link between them is made by callers.
    this.pager = root.findViewById(R.id.pager);
    this.bnv = root.findViewById(R.id.bnv);
  }
}
