/*
 * Holds five views of activity_task_order_grabbing in final fields: a status bar view, the ivBack
 * control, a ProgressBar, the llOut container and a RecyclerView, all looked up once in the
 * constructor.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.wellano.ssl.R;

/**
 * Views of activity_task_order_grabbing.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityTaskOrderGrabbingBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ProgressBar spinKit;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final RecyclerView rvOrderGrabbing;

  /**
   * statusBar, ivBack and spinKit use ids that other layouts also declare; each lookup searches
   * only this root, so the shared R.id values never pick up views from another screen.
   */
  protected ActivityTaskOrderGrabbingBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.statusBar = root.findViewById(R.id.status_bar);
    this.ivBack = root.findViewById(R.id.iv_back);
    this.spinKit = root.findViewById(R.id.spin_kit);
    this.llOut = root.findViewById(R.id.ll_out);
    this.rvOrderGrabbing = root.findViewById(R.id.rv_order_grabbing);
  }
}
