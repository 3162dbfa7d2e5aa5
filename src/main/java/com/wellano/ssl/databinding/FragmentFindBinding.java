/*
 * Resolves fragment_find's only id-bearing view, a RecyclerView, once under the root, so the
 * fragment can set its layout manager and adapter.
 */
package com.wellano.ssl.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.wellano.ssl.R;

/**
 * Views of fragment_find.xml that the screens read, one field per id (the camelCase of the id).
 */
public abstract class FragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragmentFindBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The view with id rv must be a RecyclerView, or the generic cast fails.
    this.rv = root.findViewById(R.id.rv);
  }
}
