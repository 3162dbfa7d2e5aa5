/*
 * Keeps fourteen views of activity_vip in final fields: the top bar and back control, the user
 * head image, name and description, the ivVip image, the vfSuccOrder flipper with tvSuccOrder, a
 * RecyclerView, two pay-type rows each with its own ImageView, and btnPay. All are found once, in
 * the constructor.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.wellano.ssl.R;

/**
 * Views of activity_vip.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final View myTopbar;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView myUserHead;

  @NonNull
  public final TextView rechageUsername;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final ImageView ivVip;

  /**
   * A ViewFlipper shows one child at a time. The binding holds only the flipper and tvSuccOrder,
   * so any other children must be reached through the flipper itself.
   */
  @NonNull
  public final ViewFlipper vfSuccOrder;

  @NonNull
  public final TextView tvSuccOrder;

  @NonNull
  public final RecyclerView rechageRecView;

  /**
   * layoutWeixin and layoutZhifubao are each paired with an ImageView that is looked up
   * separately, so callers get both the LinearLayout and its image without walking the tree.
   */
  @NonNull
  public final LinearLayout layoutWeixin;

  @NonNull
  public final ImageView ivPayTypeWeixin;

  @NonNull
  public final LinearLayout layoutZhifubao;

  @NonNull
  public final ImageView ivPayTypeZhifubao;

  @NonNull
  public final TextView btnPay;

  /**
   * Passes 0 observable fields because the layout binds no expressions. Each generic findViewById
   * casts to the field's type, so the layout must keep these ids on views of the same kinds.
   */
  protected ActivityVipBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.myTopbar = root.findViewById(R.id.my_topbar);
    this.ivBack = root.findViewById(R.id.iv_back);
    this.myUserHead = root.findViewById(R.id.my_user_head);
    this.rechageUsername = root.findViewById(R.id.rechage_username);
    this.tvUserDesc = root.findViewById(R.id.tv_user_desc);
    this.ivVip = root.findViewById(R.id.iv_vip);
    this.vfSuccOrder = root.findViewById(R.id.vf_succ_order);
    this.tvSuccOrder = root.findViewById(R.id.tv_succ_order);
    this.rechageRecView = root.findViewById(R.id.rechage_rec_view);
    this.layoutWeixin = root.findViewById(R.id.layout_weixin);
    this.ivPayTypeWeixin = root.findViewById(R.id.iv_pay_type_weixin);
    this.layoutZhifubao = root.findViewById(R.id.layout_zhifubao);
    this.ivPayTypeZhifubao = root.findViewById(R.id.iv_pay_type_zhifubao);
    this.btnPay = root.findViewById(R.id.btn_pay);
  }
}
