// Stands for androidx.lifecycle.Observer (the obfuscator's name a0_2); project observers implement it.
package androidx.lifecycle;

public interface a0_2<T> extends Observer<T> {
}
