/*
 * Binds nineteen views of one layout root to final fields in a single constructor pass: a block of
 * detail TextViews, a RecyclerView, a WebView, a FrameLayout, an ImageView and action TextViews.
 * Callers fill these views directly; the binding tracks no data and never refreshes them itself.
 * Every id must exist in the root with a matching view type before construction, since the fields
 * are final and cannot be filled later.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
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
 * Views of activity_order_detail.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ProgressBar spinKit;

  @NonNull
  public final LinearLayout rlOut;

  @NonNull
  public final TextView tvDetailedName;

  @NonNull
  public final TextView tvDetailedPrice;

  @NonNull
  public final TextView tvDetailedStartTime;

  @NonNull
  public final TextView tvDetailedEndTime;

  @NonNull
  public final TextView tvDetailedMarket;

  @NonNull
  public final TextView tvDetailedCompany;

  @NonNull
  public final TextView tvDetailedOrdNo;

  @NonNull
  public final TextView tvDetailedAuditMethod;

  @NonNull
  public final TextView tvDetailedAppoint;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Nothing here configures wb; it arrives with whatever settings the inflated layout gave it.
   */
  @NonNull
  public final WebView wb;

  @NonNull
  public final TextView tvShFail;

  /**
   * cv is typed FrameLayout, so the view under id cv must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout cv;

  @NonNull
  public final ImageView ivToUpload;

  @NonNull
  public final TextView btnUpdate;

  protected ActivityOrderDetailBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // Count 0: there are no observable fields to watch.
    super(bindingComponent, root, 0);
    // Lookups run in field order over the root's subtree; a repeated id yields its first match.
    this.statusBar = root.findViewById(R.id.status_bar);
    this.ivBack = root.findViewById(R.id.iv_back);
    this.spinKit = root.findViewById(R.id.spin_kit);
    this.rlOut = root.findViewById(R.id.rl_out);
    this.tvDetailedName = root.findViewById(R.id.tv_detailed_name);
    this.tvDetailedPrice = root.findViewById(R.id.tv_detailed_price);
    this.tvDetailedStartTime = root.findViewById(R.id.tv_detailed_start_time);
    this.tvDetailedEndTime = root.findViewById(R.id.tv_detailed_end_time);
    this.tvDetailedMarket = root.findViewById(R.id.tv_detailed_market);
    this.tvDetailedCompany = root.findViewById(R.id.tv_detailed_company);
    this.tvDetailedOrdNo = root.findViewById(R.id.tv_detailed_ord_no);
    this.tvDetailedAuditMethod = root.findViewById(R.id.tv_detailed_audit_method);
    this.tvDetailedAppoint = root.findViewById(R.id.tv_detailed_appoint);
    this.rvContent = root.findViewById(R.id.rv_content);
    this.wb = root.findViewById(R.id.wb);
    this.tvShFail = root.findViewById(R.id.tv_sh_fail);
    this.cv = root.findViewById(R.id.cv);
    this.ivToUpload = root.findViewById(R.id.iv_to_upload);
    this.btnUpdate = root.findViewById(R.id.btn_update);
  }
}
