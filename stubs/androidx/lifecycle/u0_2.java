// Stands for androidx.lifecycle.ViewModel (the obfuscator's name u0_2); the project's view models extend it.
// The obfuscated code names onCleared D0, so onCleared hands on to D0.
package androidx.lifecycle;

public abstract class u0_2 extends ViewModel {
    public void D0() {
    }

    @Override
    protected void onCleared() {
        D0();
    }
}
