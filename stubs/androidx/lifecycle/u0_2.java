// Stands for androidx.lifecycle.ViewModel (the obfuscator's name u0_2); the project's view models extend it.
package androidx.lifecycle;

public abstract class u0_2 extends ViewModel {
}
