/*
 * Exposes five views of one layout root, two EditTexts and a submit TextView among them, as final
 * fields set by the constructor.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.wellano.ssl.R;

/**
 * Views of activity_publish_ren.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityPublishRenBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Each field is looked up once; text entered later is read from etName and etPhone whenever
   * callers ask, not stored here.
   */
  protected ActivityPublishRenBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.statusBar = root.findViewById(R.id.status_bar);
    this.ivBack = root.findViewById(R.id.iv_back);
    this.etName = root.findViewById(R.id.et_name);
    this.etPhone = root.findViewById(R.id.et_phone);
    this.btnSubmit = root.findViewById(R.id.btn_submit);
  }
}
