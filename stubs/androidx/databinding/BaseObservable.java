// Stand-in for androidx.databinding (databinding-runtime, BaseObservable): the registry does not serve it; only the members the app calls.
package androidx.databinding;

public class BaseObservable {
    /** notifyChange(): no code here registers property-change callbacks, so there is no one to tell. */
    public void notifyChange() {
    }
}
