// Stand-in for androidx.databinding (databinding-runtime, DataBindingComponent): the registry does not serve it; only the members the app calls.
package androidx.databinding;

public interface DataBindingComponent {
}
