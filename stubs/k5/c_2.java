// Stands for androidx.databinding.DataBindingComponent (obfuscated name).
package k5;

public interface c_2 extends androidx.databinding.DataBindingComponent {
}
