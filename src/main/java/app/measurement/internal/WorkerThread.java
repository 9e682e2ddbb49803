/*
 * Runs ScheduledTasks from a shared queue once it holds a permit from the scheduler's semaphore.
 * It polls tasks in a loop and sets the thread priority for each task. When the queue is empty it
 * waits on lock for up to 30 seconds, which wakeUp cuts short, then rechecks under
 * scheduler.threadLock and exits if the queue is still empty. shutdown releases the permit, clears
 * the scheduler's reference to this thread and sets quit, so a second call does nothing.
 */
package app.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

import java.util.AbstractQueue;
import java.util.concurrent.BlockingQueue;

public final class WorkerThread extends Thread {

  public final Scheduler scheduler;
  public final Object lock;
  public boolean quit;
  public final AbstractQueue taskQueue;

  public WorkerThread(Scheduler scheduler, String name, BlockingQueue blockingQueue) {
    this.scheduler = scheduler;
    quit = false;
    Preconditions.checkNotNull(name);
    Preconditions.checkNotNull(blockingQueue);
    lock = new Object();
    // The queue passed in is cast, so it must be an AbstractQueue as well as a BlockingQueue.
    taskQueue = (AbstractQueue) blockingQueue;
    setName(name);
  }

  public final void wakeUp() {
    synchronized (lock) {
      lock.notifyAll();
    }
  }

  public final void shutdown() {
    synchronized (scheduler.threadLock) {
      if (!quit) {
        scheduler.threadSemaphore.release();
        scheduler.threadLock.notifyAll();
        if (this == scheduler.workerThread) {
          scheduler.workerThread = null;
        } else if (this == scheduler.networkThread) {
          scheduler.networkThread = null;
        } else {
          Logger log = scheduler.app.logger;
          MeasurementApp.checkComponent(log);
          log.errorLog.log("Current scheduler thread is neither worker nor network");
        }
        quit = true;
      }
    }
  }

  @Override
  public final void run() {
    boolean acquired = false;
    while (!acquired) {
      try {
        // Retried after an interrupt, so tasks never run without a permit.
        scheduler.threadSemaphore.acquire();
        acquired = true;
      } catch (InterruptedException e) {
        Logger log = scheduler.app.logger;
        MeasurementApp.checkComponent(log);
        String message = String.valueOf(getName()).concat(" was interrupted");
        log.warningLog.logWithValue(e, message);
      }
    }
    try {
      // Priority is captured before any task runs. Tasks with keepsPriority run at it, and all
      // others run at the Android background priority.
      final int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
      while (true) {
        ScheduledTask task = (ScheduledTask) taskQueue.poll();
        if (task != null) {
          final boolean keepsPriority = task.keepsPriority;
          android.os.Process.setThreadPriority(
              !keepsPriority ? android.os.Process.THREAD_PRIORITY_BACKGROUND : threadPriority);
          task.run();
        } else {
          synchronized (lock) {
            // Rechecked inside the lock, so a task added after the failed poll does not cost a 30
            // second wait.
            if (taskQueue.peek() == null) {
              try {
                // Wait up to 30 seconds for new tasks before exiting.
                lock.wait(30000L);
              } catch (InterruptedException e) {
                Logger log = scheduler.app.logger;
                MeasurementApp.checkComponent(log);
                String message = String.valueOf(getName()).concat(" was interrupted");
                log.warningLog.logWithValue(e, message);
              }
            }
          }
          synchronized (scheduler.threadLock) {
            // Checked again under threadLock, where shutdown also clears the scheduler's thread
            // reference.
            if (taskQueue.peek() == null) {
              shutdown();
              return;
            }
          }
        }
      }
    } finally {
      // Also runs when a task throws; after a normal exit the quit flag makes this call do
      // nothing.
      shutdown();
    }
  }
}
