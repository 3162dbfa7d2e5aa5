// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served): the base of the
// generated bindings, with the members the app and BRVAH call. The layouts bind no expressions.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    /** The binding of each bound root view, for DataBindingUtil.getBinding. */
    private static final Map<View, WeakReference<ViewDataBinding>> BINDINGS = new WeakHashMap<>();

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        BINDINGS.put(root, new WeakReference<>(this));
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /** The owner whose lifecycle bound observable data would follow. */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Only stored here; the library also observes this owner's lifecycle to run pending
        // bindings on start.
        mLifecycleOwner = lifecycleOwner;
    }

    @Nullable
    static ViewDataBinding getBinding(View root) {
        WeakReference<ViewDataBinding> ref = root == null ? null : BINDINGS.get(root);
        return ref == null ? null : ref.get();
    }
}
