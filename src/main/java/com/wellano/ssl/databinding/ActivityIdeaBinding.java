/*
 * Exposes six views of one layout root, including two EditTexts and a submit TextView, as final
 * fields set once in the constructor.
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
 * Views of activity_idea.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityIdeaBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarIdea;

  @NonNull
  public final TextView ivIdeaBack;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final EditText etIdea;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Lookups use the idea-suffixed status bar and back ids rather than the plain ones, so the root
   * must contain those exact ids.
   */
  protected ActivityIdeaBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // No observable fields are registered (count 0).
    super(bindingComponent, root, 0);
    this.statusBarIdea = root.findViewById(R.id.status_bar_idea);
    this.ivIdeaBack = root.findViewById(R.id.iv_idea_back);
    this.tvHistory = root.findViewById(R.id.tv_history);
    this.etIdea = root.findViewById(R.id.et_idea);
    this.etContact = root.findViewById(R.id.et_contact);
    this.btnSubmit = root.findViewById(R.id.btn_submit);
  }
}
