package app.measurement.internal;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;

/** Runs the engine's tasks in order on its worker thread, which it starts when work is queued. */
public final class Scheduler extends core.ComponentBase {
  public final Object threadLock = new Object();
  public final Semaphore threadSemaphore = new Semaphore(2);
  public final PriorityBlockingQueue<ScheduledTask> workerQueue = new PriorityBlockingQueue<>();
  public final AtomicLong sequence = new AtomicLong(Long.MIN_VALUE);
  public WorkerThread workerThread;
  public WorkerThread networkThread;

  public Scheduler(MeasurementApp app) {
    super(app);
  }

  @Override
  public void checkOnWorkerThread() {
    if (Thread.currentThread() != workerThread) {
      throw new IllegalStateException("Call expected from worker thread");
    }
  }

  /** Queues the task and wakes the worker thread, starting a new one when none is running. */
  public void runOnWorker(Runnable runnable) {
    ScheduledTask task = new ScheduledTask(runnable, false, sequence.getAndIncrement());
    synchronized (threadLock) {
      workerQueue.add(task);
      if (workerThread == null) {
        workerThread = new WorkerThread(this, "Measurement Worker", workerQueue);
        workerThread.start();
      } else {
        workerThread.wakeUp();
      }
    }
  }

  @Override
  public boolean initializeInternal() {
    return false;
  }
}
