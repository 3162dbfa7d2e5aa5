/*
 * Keeps seven views of fragment_three in final fields, all resolved once in the constructor: two
 * number texts, the ivBg view, the ivPlay control, a RecyclerView and the tvLast and tvNext
 * controls.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.wellano.ssl.R;

/**
 * Views of fragment_three.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class FragmentThreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDuiNumber;

  @NonNull
  public final TextView tvErrorNumber;

  /**
   * Declared as plain View, so any view type may carry this id; callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final TextView ivPlay;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  /**
   * The lookups are independent and run once. No expressions are bound, hence 0 observable fields,
   * and each id must exist in this tree.
   */
  protected FragmentThreeBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.tvDuiNumber = root.findViewById(R.id.tv_dui_number);
    this.tvErrorNumber = root.findViewById(R.id.tv_error_number);
    this.ivBg = root.findViewById(R.id.iv_bg);
    this.ivPlay = root.findViewById(R.id.iv_play);
    this.rv = root.findViewById(R.id.rv);
    this.tvLast = root.findViewById(R.id.tv_last);
    this.tvNext = root.findViewById(R.id.tv_next);
  }
}
