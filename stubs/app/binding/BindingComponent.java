// Stands for androidx.databinding.DataBindingComponent (renamed).
package app.binding;

public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
