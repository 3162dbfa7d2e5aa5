/*
 * Fetches six views, four TextViews, a status bar and a RecyclerView, from one layout root into
 * final fields when the binding is constructed.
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
 * Views of activity_invite_users.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityInviteUsersBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RecyclerView rv;

  /**
   * Each findViewById result is cast to the field type; a view of another type under one of these
   * ids throws ClassCastException here, before any field is usable.
   */
  protected ActivityInviteUsersBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.statusBar = root.findViewById(R.id.status_bar);
    this.ivBack = root.findViewById(R.id.iv_back);
    this.tvCode = root.findViewById(R.id.tv_code);
    this.tvCopyCode = root.findViewById(R.id.tv_copy_code);
    this.tvContent = root.findViewById(R.id.tv_content);
    this.rv = root.findViewById(R.id.rv);
  }
}
