/*
 * Stores the status bar, back view and list of one layout root in final fields, found once when
 * the binding is constructed.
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
 * Views of activity_commit_history.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class ActivityCommitHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarCommit;

  @NonNull
  public final TextView ivCommitBack;

  @NonNull
  public final RecyclerView rvCommit;

  protected ActivityCommitHistoryBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Looks up commit-suffixed ids; a root using only the plain status_bar and iv_back ids would
    // leave these fields null.
    this.statusBarCommit = root.findViewById(R.id.status_bar_commit);
    this.ivCommitBack = root.findViewById(R.id.iv_commit_back);
    this.rvCommit = root.findViewById(R.id.rv_commit);
  }
}
