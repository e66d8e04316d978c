// Stands for io.reactivex.rxjava3.functions.Action (RxJava 3); project classes implement it.
package sn;

public interface a_2 extends io.reactivex.rxjava3.functions.Action {
}
