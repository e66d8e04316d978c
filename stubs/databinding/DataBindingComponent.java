// Stands for androidx.databinding.DataBindingComponent (renamed).
package databinding;

public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
