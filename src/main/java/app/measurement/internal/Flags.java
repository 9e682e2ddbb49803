package app.measurement.internal;

/** The engine's settings, each with its key and default value. */
public final class Flags {
  public static final LongFlag REFERRER_EXPIRY =
      new LongFlag("measurement.sdk.attribution.cache.ttl", 604800000L);

  /** The flag's value for the app (null: any app); no flag is overridden here, so its default. */
  public long getLong(String appId, LongFlag flag) {
    return flag.defaultValue;
  }

  public static final class LongFlag {
    public final String key;
    public final long defaultValue;

    public LongFlag(String key, long defaultValue) {
      this.key = key;
      this.defaultValue = defaultValue;
    }
  }
}
