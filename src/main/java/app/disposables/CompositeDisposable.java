/*
 * Collects Disposable objects so they can be disposed together, either permanently through dispose
 * or reusably through clear. A volatile disposed flag lets methods return early without locking.
 * Changes to the disposables field happen inside synchronized (this) after the flag is checked
 * again. Disposal runs outside the lock, on a set already detached from the field.
 */
package app.disposables;

import io.i_2;
import io.m_2;

import java.util.ArrayList;
import java.util.List;

import rn.a_2;
import tn.c_2;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, c_2 {
    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        m_2<Disposable> set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // Setting disposed before detaching the set makes later add calls dispose their
            // argument at once instead of storing it.
            this.disposed = true;
            set = this.disposables;
            this.disposables = null;
        }
        // Runs after the lock is released, so other threads are not blocked while each disposable
        // runs.
        disposeAll(set);
    }

    @Override
    public final boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    m_2<Disposable> set = this.disposables;
                    if (set == null) {
                        set = new m_2<>(16);
                        this.disposables = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }
        // Reached only when disposed was seen as true. The argument is disposed immediately, and
        // false tells the caller it was not kept.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean remove(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposables is null");
        // remove never disposes the item. It returns false when this object is disposed, when no
        // set exists, or when the item is not found.
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            m_2<Disposable> set = this.disposables;
            if (set == null) {
                return false;
            }
            Object[] keys = set.d;
            int mask = set.a;
            // Open-addressing lookup with linear probing
            int hash = disposable.hashCode() * -1640531527;
            // For example, hashCode 1 times -1640531527 gives 0x9E3779B9. XOR with its top half
            // 0x9E37 gives 0x9E37E78E, and a mask of 15 picks slot 14.
            int index = (hash ^ hash >>> 16) & mask;
            Object current = keys[index];
            if (current == null) {
                return false;
            }
            if (!current.equals(disposable)) {
                Object next;
                do {
                    // Probing wraps around through the mask and stops at the first null slot,
                    // which means the item is absent.
                    index = index + 1 & mask;
                    next = keys[index];
                    if (next == null) {
                        return false;
                    }
                } while (!next.equals(disposable));
                set.b(index, mask, keys);
            } else {
                set.b(index, mask, keys);
            }
            return true;
        }
    }

    @Override
    public final boolean removeAndDispose(Disposable disposable) {
        if (!remove(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    /**
     * Works like dispose but leaves disposed false, so the container accepts new items afterwards.
     */
    public final void clear() {
        if (this.disposed) {
            return;
        }
        m_2<Disposable> set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            set = this.disposables;
            this.disposables = null;
        }
        disposeAll(set);
    }

    public static void disposeAll(m_2 set) {
        if (set != null) {
            Object[] keys = set.d;
            List list = null;
            // Every slot is visited, and nulls and non-Disposable entries are skipped. One failing
            // dispose does not stop the others.
            for (Object item : keys) {
                if (item instanceof Disposable) {
                    try {
                        ((Disposable) item).dispose();
                    } catch (Throwable throwable) {
                        ec.c_2.d(throwable);
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(throwable);
                    }
                }
            }
            // A single failure is rethrown through i_2.d. Two or more failures are thrown together
            // as one a_2.
            if (list != null) {
                if (list.size() == 1) {
                    throw i_2.d((Throwable) list.get(0));
                }
                throw new a_2(list);
            }
        }
    }

    public final int size() {
        if (this.disposed) {
            return 0;
        }
        synchronized (this) {
            if (!this.disposed) {
                m_2<Disposable> set = this.disposables;
                return set != null ? set.b : 0;
            }
            return 0;
        }
    }

    public m_2<Disposable> disposables;
    public volatile boolean disposed;
}
