/*
 * Mutable holder for a count plus total, maximum, start and end milliseconds.
 */
package app.measurement.internal;

public final class TimingStats {
  public long count;
  public long totalMillis;
  public long maxMillis;
  public long startMillis;
  public long endMillis;

}
