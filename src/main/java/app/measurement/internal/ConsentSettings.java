/*
 * Holds a granted, denied or unset value for each consent type in an EnumMap, where a null entry
 * and an absent entry both mean unset. It builds these maps from a Bundle of granted/denied
 * strings or from the compact G1 string that toCompactString writes. It combines two settings by
 * intersect, which ANDs values set on both sides, or by merge, where this side wins. equals and
 * hashCode map each value to 0, 1 or 2, so absent and null entries compare equal.
 */
package app.measurement.internal;

import android.os.Bundle;

import java.util.EnumMap;

public final class ConsentSettings {
  /**
   * Both types are unset, which isAllowed treats as allowed.
   */
  public static final ConsentSettings EMPTY = new ConsentSettings(null, null);

  public final EnumMap<ConsentType, Boolean> settings;

  /** Constructs the object from a consent value map. */
  public ConsentSettings(EnumMap<ConsentType, Boolean> consentSettings) {
    settings = new EnumMap<>(ConsentType.class);
    // Copies the entries, so later changes to the passed map do not affect this object; the map
    // must not be null.
    settings.putAll(consentSettings);
  }

  /** Constructs the object from individual consent values. */
  public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
    settings = new EnumMap<>(ConsentType.class);
    settings.put(ConsentType.AD_STORAGE, adStorage);
    settings.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
  }

  public static ConsentSettings fromBundle(Bundle bundle) {
    if (bundle == null) {
      return ConsentSettings.EMPTY;
    }

    EnumMap<ConsentType, Boolean> initialConsentState = new EnumMap<>(ConsentType.class);
    for (ConsentType consentType : ConsentType.values()) {
      // Any string other than exactly granted or denied, including a missing key, is stored as
      // unset.
      String consentString = bundle.getString(consentType.key);
      Boolean consentValue;
      if (consentString == null) {
        consentValue = null;
      } else if (consentString.equals("granted")) {
        consentValue = true;
      } else if (consentString.equals("denied")) {
        consentValue = false;
      } else {
        consentValue = null;
      }
      initialConsentState.put(consentType, consentValue);
    }
    return new ConsentSettings(initialConsentState);
  }

  public static ConsentSettings parse(String consentSettings) {
    EnumMap<ConsentType, Boolean> initialConsentState = new EnumMap<>(ConsentType.class);
    if (consentSettings != null) {
      for (int i = 0; i < ConsentType.CONSENT_TYPES.length; i++) {
        // Skip the first two characters in consentSettings
        ConsentType consentType = ConsentType.CONSENT_TYPES[i];
        // Offset 2 skips the G1 prefix that toCompactString writes; for example, G11- gives
        // AD_STORAGE true and ANALYTICS_STORAGE unset.
        int consentIndex = i + 2;
        // A string too short for a type leaves that type out of the map, which reads as unset just
        // like null.
        if (consentIndex < consentSettings.length()) {
          char consentCharacter = consentSettings.charAt(consentIndex);
          Boolean consentValue;
          switch (consentCharacter) {
            case '-':
            default:
              consentValue = null;
              break;
            case '0':
              consentValue = false;
              break;
            case '1':
              consentValue = true;
              break;
          }
          initialConsentState.put(consentType, consentValue);
        }
      }
    }
    return new ConsentSettings(initialConsentState);
  }

  public final boolean isAllowed(ConsentType consentType) {
    Boolean value = settings.get(consentType);
    // Unset counts as allowed; only an explicit false denies.
    return value == null || value;
  }

  /** Returns true if any of the passed in consentTypes are newly denied when compared to other. */
  public final boolean isAnyNewlyDenied(ConsentSettings other, ConsentType... consentTypes) {
    for (ConsentType type : consentTypes) {
      Boolean thisSetting = settings.get(type);
      Boolean otherSetting = other.settings.get(type);

      // Newly denied means false here while other is true or unset; false on both sides does not
      // count.
      if (thisSetting == Boolean.FALSE && otherSetting != Boolean.FALSE) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int result = 17;
    for (ConsentType type : ConsentType.values()) {
      Boolean value = settings.get(type);
      // Encodes unset as 0, granted as 1 and denied as 2, matching equals; for example, AD_STORAGE
      // granted and ANALYTICS_STORAGE denied give (17*31+1)*31+2 = 16370.
      result = 31 * result + ((value == null) ? 0 : value ? 1 : 2);
    }
    return result;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ConsentSettings)) {
      return false;
    }

    ConsentSettings other = (ConsentSettings) obj;
    for (ConsentType type : ConsentType.values()) {
      Boolean thisSetting = settings.get(type);
      int thisSettingInt = (thisSetting == null) ? 0 : thisSetting ? 1 : 2;

      Boolean otherSetting = other.settings.get(type);
      int otherSettingInt = (otherSetting == null) ? 0 : otherSetting ? 1 : 2;

      if (thisSettingInt != otherSettingInt) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final String toString() {
    // Produces, for example, settings: AD_STORAGE=granted, ANALYTICS_STORAGE=uninitialized, in
    // enum order.
    StringBuilder result = new StringBuilder("settings: ");
    ConsentType[] types = ConsentType.values();
    for (int i = 0; i < types.length; i++) {
      ConsentType consentType = types[i];
      if (i != 0) {
        result.append(", ");
      }

      result.append(consentType.name()).append("=");
      Boolean status = settings.get(consentType);
      if (status == null) {
        result.append("uninitialized");
      } else {
        result.append(status ? "granted" : "denied");
      }
    }
    return result.toString();
  }

  /**
   * Combine two ConsentSettings objects together. Unset values take the other's value; values set
   * in both are combined with a logical AND.
   */
  public final ConsentSettings intersect(ConsentSettings other) {
    EnumMap<ConsentType, Boolean> merged = new EnumMap<>(ConsentType.class);
    for (ConsentType type : ConsentType.values()) {
      Boolean thisSetting = settings.get(type);
      Boolean otherSetting = other.settings.get(type);
      // Example: granted here and denied in other give denied; unset here and granted in other
      // give granted.
      Boolean mergedValue = thisSetting;

      // Take the other setting if this setting is not set
      if (mergedValue == null) {
        mergedValue = otherSetting;
      } else if (otherSetting != null) {
        // Both are set: granted only if both are granted
        mergedValue = mergedValue && otherSetting;
      }
      merged.put(type, mergedValue);
    }
    return new ConsentSettings(merged);
  }

  /** Combine two ConsentSettings objects together. Values set here stay intact. */
  public final ConsentSettings merge(ConsentSettings other) {
    EnumMap<ConsentType, Boolean> merged = new EnumMap<>(ConsentType.class);
    for (ConsentType type : ConsentType.values()) {
      Boolean thisSetting = settings.get(type);
      Boolean otherSetting = other.settings.get(type);
      Boolean mergedValue = thisSetting;

      if (mergedValue == null) {
        // Example: denied here and granted in other stays denied; unset here takes other's value.
        mergedValue = otherSetting;
      }
      merged.put(type, mergedValue);
    }
    return new ConsentSettings(merged);
  }

  /** Generate a compact string that represents the values in this ConsentSettings. */
  public final String toCompactString() {
    // Writes the prefix G1, then one character per type in CONSENT_TYPES order: 1 for granted, 0
    // for denied and - for unset; for example, granted then unset give G11-, which parse reads
    // back.
    StringBuilder sb = new StringBuilder("G1");
    for (ConsentType consentType : ConsentType.CONSENT_TYPES) {
      Boolean granted = settings.get(consentType);
      if (granted == null) {
        sb.append('-');
      } else {
        sb.append(granted ? '1' : '0');
      }
    }
    return sb.toString();
  }
}
