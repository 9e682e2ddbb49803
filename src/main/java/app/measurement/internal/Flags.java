package app.measurement.internal;

/** The engine's settings, each with its default value. */
public final class Flags {
  /** measurement.sdk.attribution.cache.ttl: how long a stored referrer stays fresh, 7 days. */
  public static final LongFlag REFERRER_EXPIRY = new LongFlag(604800000L);

  /** The flag's value for the app (null: any app); no flag is overridden here, so its default. */
  public long getLong(String appId, LongFlag flag) {
    return flag.defaultValue;
  }

  public static final class LongFlag {
    public final long defaultValue;

    public LongFlag(long defaultValue) {
      this.defaultValue = defaultValue;
    }
  }
}
