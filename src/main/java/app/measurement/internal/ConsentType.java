package app.measurement.internal;

/** Enum containing each valid consent type. */
public enum ConsentType {
  AD_STORAGE("ad_storage"),
  ANALYTICS_STORAGE("analytics_storage");

  /** Consent types in the order used by the compact string form. */
  public static final ConsentType[] CONSENT_TYPES = {AD_STORAGE, ANALYTICS_STORAGE};

  /**
   * Bundle key read by ConsentSettings.fromBundle, for example "ad_storage".
   */
  public final String key;

  private ConsentType(String key) {
    this.key = key;
  }

}
