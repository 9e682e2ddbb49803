package app.measurement.internal;

import java.util.concurrent.FutureTask;

/** A task for the worker thread; tasks that keep the thread's priority go first, others in order. */
public final class ScheduledTask extends FutureTask<Object> implements Comparable<ScheduledTask> {
  public final boolean keepsPriority;
  public final long sequence;

  public ScheduledTask(Runnable runnable, boolean keepsPriority, long sequence) {
    super(runnable, null);
    this.keepsPriority = keepsPriority;
    this.sequence = sequence;
  }

  @Override
  public int compareTo(ScheduledTask other) {
    if (keepsPriority != other.keepsPriority) {
      return keepsPriority ? -1 : 1;
    }
    return Long.compare(sequence, other.sequence);
  }
}
