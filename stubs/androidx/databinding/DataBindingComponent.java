// Stand-in for androidx.databinding.DataBindingComponent (generated per app by the data-binding build,
// which does not run here): the layouts use no binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
