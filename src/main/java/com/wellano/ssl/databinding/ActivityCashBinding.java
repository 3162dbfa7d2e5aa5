/*
 * Collects fourteen views of one layout root into final fields in a single constructor pass:
 * TextViews, three EditTexts, an ImageView, a LinearLayout and two ProgressBars. Callers read and
 * write these fields directly; nothing here observes data or updates the views later.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.wellano.ssl.R;

/**
 * Views of activity_cash.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityCashBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvCashHistory;

  @NonNull
  public final TextView tvCurrentMoneyTip;

  /**
   * rl_money must resolve to a LinearLayout or a subclass, or the implicit cast fails during
   * construction.
   */
  @NonNull
  public final LinearLayout rlMoney;

  @NonNull
  public final TextView tvBalanceMoney;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etOne;

  @NonNull
  public final EditText etTwo;

  @NonNull
  public final ImageView ivTxToZfb;

  @NonNull
  public final TextView tvCashZhushi;

  @NonNull
  public final TextView btnTx;

  @NonNull
  public final ProgressBar skBtn;

  protected ActivityCashBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // Zero local fields: ViewDataBinding keeps no observers, so changes to bound objects never
    // reach these views automatically.
    super(bindingComponent, root, 0);
    // Lookups search the root's whole subtree; if an id occurs twice, the first match found is the
    // one kept.
    this.statusBar = root.findViewById(R.id.status_bar);
    this.ivBack = root.findViewById(R.id.iv_back);
    this.tvCashHistory = root.findViewById(R.id.tv_cash_history);
    this.tvCurrentMoneyTip = root.findViewById(R.id.tv_current_money_tip);
    this.rlMoney = root.findViewById(R.id.rl_money);
    this.tvBalanceMoney = root.findViewById(R.id.tv_balance_money);
    this.pb = root.findViewById(R.id.pb);
    this.etMoney = root.findViewById(R.id.et_money);
    this.etOne = root.findViewById(R.id.et_one);
    this.etTwo = root.findViewById(R.id.et_two);
    this.ivTxToZfb = root.findViewById(R.id.iv_tx_to_zfb);
    this.tvCashZhushi = root.findViewById(R.id.tv_cash_zhushi);
    this.btnTx = root.findViewById(R.id.btn_tx);
    this.skBtn = root.findViewById(R.id.sk_btn);
  }
}
