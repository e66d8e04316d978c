/*
 * Builds the scheduler instances at class load by handing Callables to lo.a_2.a, keeping the
 * results for main and io and taking the computation one from fo.m_2.c. Each Task returns the
 * instance from its own Holder class. Every instance is therefore created once, when its Holder is
 * first touched, under the JVM's class-initialization lock.
 */
package app.rx.schedulers;

import java.util.concurrent.Callable;

import on.u_2;

public final class SchedulerHolders {
    public static final u_2 mainScheduler;
    public static final u_2 ioScheduler;
    public static final fo.m_2 computationScheduler;

    // the results of the first and the last initialization are not kept
    static {
        // The order is fixed: the initial task runs before main and io are assigned, and the
        // trampoline task runs last, after the computation field is set.
        lo.a_2.a(new InitialTask());
        mainScheduler = lo.a_2.a(new MainTask());
        ioScheduler = lo.a_2.a(new IoTask());
        computationScheduler = fo.m_2.c;
        lo.a_2.a(new TrampolineTask());
    }

    public static final class MainTask implements Callable {
        @Override
        public final Object call() {
            return MainHolder.instance;
        }
    }

    public static final class InitialTask implements Callable {
        @Override
        public final Object call() {
            return InitialHolder.instance;
        }
    }

    public static final class TrampolineTask implements Callable {
        @Override
        public final Object call() {
            return TrampolineHolder.instance;
        }
    }

    public static final class IoTask implements Callable {
        @Override
        public final Object call() {
            return IoHolder.instance;
        }
    }

    public static final class TrampolineHolder {
        public static final fo.e_2 instance = new fo.e_2();
    }

    public static final class IoHolder {
        public static final fo.d_2 instance = new fo.d_2();
    }

    public static final class MainHolder {
        public static final fo.b_2 instance = new fo.b_2();
    }

    public static final class InitialHolder {
        public static final fo.l instance = new fo.l();
    }
}
