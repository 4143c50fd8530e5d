/* Part of the data-binding runtime stand-in (see ViewDataBinding): the component a binding is
 * built with. The app declares no instance binding adapters, so it has no members. */
package androidx.databinding;

public interface DataBindingComponent {
}
