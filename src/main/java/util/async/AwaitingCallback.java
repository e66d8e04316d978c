package util.async;

import androidx.window.embedding.a0_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import firebase.LoadErrorConsumer;

import tasks.ResultSource;

import transport.ScheduleCallback;

/**
 * Completes the result source once scheduling is done. On success it can first run the queue
 * task on a separate thread and wait up to two seconds for it before setting the result.
 */
public final class AwaitingCallback implements ScheduleCallback {
  public final SendQueue task;
  public final ResultSource callback;
  public final boolean awaitResult;
  public final LoadErrorConsumer result;

  public AwaitingCallback(SendQueue task,
                          ResultSource callback,
                          boolean awaitResult,
                          LoadErrorConsumer result) {
    this.task = task;
    this.callback = callback;
    this.awaitResult = awaitResult;
    this.result = result;
  }

  @Override
  public final void onScheduled(Exception exception) {
    if (exception != null) {
      callback.trySetError(exception);
      return;
    }

    if (!awaitResult) {
      callback.trySetResult(result);
      return;
    }

    // Handed to the runnable along with the task. Whether it was released is ignored, so the
    // result is set after at most two seconds either way.
    CountDownLatch taskFinished = new CountDownLatch(1);
    new Thread(new a0_2(1, task, taskFinished)).start();

    boolean wasInterrupted = false;

    try {
      long maxTimeoutSeconds = 2;
      long timeoutNanos = TimeUnit.SECONDS.toNanos(maxTimeoutSeconds);
      long deadlineNanos = System.nanoTime() + timeoutNanos;
      // Keeps waiting until the deadline even when interrupted.
      while (true) {
        try {
          taskFinished.await(timeoutNanos, TimeUnit.NANOSECONDS);
          break;
        } catch (InterruptedException e) {
          wasInterrupted = true;
          // Waits only for the time left. If interrupted 0.5 s in, the next await gets about 1.5
          // s. Past the deadline the value is negative and await returns at once.
          timeoutNanos = deadlineNanos - System.nanoTime();
        }
      }
    } finally {
      if (wasInterrupted) {
        // Restores the interrupt status the loop swallowed, so callers still see it.
        Thread.currentThread().interrupt();
      }
    }
    callback.trySetResult(result);
  }
}
