/*
 * Keeps ten views of activity_upload_pic in final fields: header views, the rlPopup row with
 * tvCurrentTaskName, the cv frame, an ImageView and its ivPicClick control, two ProgressBar fields
 * and btnSubmit. All are found under the root once, in the constructor.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.wellano.ssl.R;

/**
 * Views of activity_upload_pic.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityUploadPicBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final LinearLayout rlPopup;

  @NonNull
  public final TextView tvCurrentTaskName;

  @NonNull
  public final FrameLayout cv;

  @NonNull
  public final ImageView ivToUpload;

  @NonNull
  public final TextView ivPicClick;

  /**
   * spinKit and skBtn are separate ProgressBar fields; each can be shown or hidden on its own.
   */
  @NonNull
  public final ProgressBar spinKit;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ProgressBar skBtn;

  /**
   * No expressions are bound, hence 0 observable fields. The lookups do not depend on each other,
   * so their order carries no meaning, but every id must exist in this tree with the declared
   * type, or the field is null or the cast fails.
   */
  protected ActivityUploadPicBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.statusBar = root.findViewById(R.id.status_bar);
    this.ivBack = root.findViewById(R.id.iv_back);
    this.rlPopup = root.findViewById(R.id.rl_popup);
    this.tvCurrentTaskName = root.findViewById(R.id.tv_current_task_name);
    this.cv = root.findViewById(R.id.cv);
    this.ivToUpload = root.findViewById(R.id.iv_to_upload);
    this.ivPicClick = root.findViewById(R.id.iv_pic_click);
    this.spinKit = root.findViewById(R.id.spin_kit);
    this.btnSubmit = root.findViewById(R.id.btn_submit);
    this.skBtn = root.findViewById(R.id.sk_btn);
  }
}
