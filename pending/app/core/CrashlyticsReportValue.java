/*
 * Immutable value holding one crash report: SDK and app identifiers, a platform code, installation
 * and build versions, and an optional session, native payload and app-exit record. toBuilder
 * copies every field into a mutable CrashReportBuilder for edits. equals, hashCode and toString
 * cover all nine fields in the same order.
 */
package app.core;

public final class CrashlyticsReportValue extends CrashReportBase {
  public final String sdkVersion;
  public final String gmpAppId;
  public final int platform;
  public final String installationUuid;
  public final String buildVersion;
  public final String displayVersion;
  public final CrashReportSession session;
  public final NdkPayloadInfo ndkPayload;
  public final AppExitDetails appExitInfo;

  /**
   * There are no checks here, but equals and hashCode dereference the six string fields, so those
   * must be non-null; session, ndkPayload and appExitInfo may be null.
   */
  public CrashlyticsReportValue(String sdkVersion, String gmpAppId, int platform, String installationUuid, String buildVersion, String displayVersion, CrashReportSession session, NdkPayloadInfo ndkPayload, AppExitDetails appExitInfo) {
    this.sdkVersion = sdkVersion;
    this.gmpAppId = gmpAppId;
    this.platform = platform;
    this.installationUuid = installationUuid;
    this.buildVersion = buildVersion;
    this.displayVersion = displayVersion;
    this.session = session;
    this.ndkPayload = ndkPayload;
    this.appExitInfo = appExitInfo;
  }

  /**
   * The builder gets the same references, so changing builder fields never alters this value,
   * while the nested session, payload and exit objects are shared rather than copied.
   */
  public final CrashReportBuilder toBuilder() {
    CrashReportBuilder builder = new CrashReportBuilder();
    builder.sdkVersion = this.sdkVersion;
    builder.gmpAppId = this.gmpAppId;
    builder.platform = this.platform;
    builder.installationUuid = this.installationUuid;
    builder.buildVersion = this.buildVersion;
    builder.displayVersion = this.displayVersion;
    builder.session = this.session;
    builder.ndkPayload = this.ndkPayload;
    builder.appExitInfo = this.appExitInfo;
    return builder;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CrashlyticsReportValue) {
      CrashlyticsReportValue that = (CrashlyticsReportValue) o;
      // The three optional fields compare null-safely: two nulls match, but a null and a non-null
      // do not.
      return this.sdkVersion.equals(that.sdkVersion)
          && this.gmpAppId.equals(that.gmpAppId)
          && this.platform == that.platform
          && this.installationUuid.equals(that.installationUuid)
          && this.buildVersion.equals(that.buildVersion)
          && this.displayVersion.equals(that.displayVersion)
          && (this.session == null ? that.session == null : this.session.equals(that.session))
          && (this.ndkPayload == null ? that.ndkPayload == null : this.ndkPayload.equals(that.ndkPayload))
          && (this.appExitInfo == null ? that.appExitInfo == null : this.appExitInfo.equals(that.appExitInfo));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by the prime 1000003 and XORs in the next field, and a null field adds
    // 0. The field order matches equals, so equal reports hash alike; for example, the first step
    // gives 1 * 1000003 = 1000003 before sdkVersion's hash is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= this.sdkVersion.hashCode();
    h *= 1000003;
    h ^= this.gmpAppId.hashCode();
    h *= 1000003;
    h ^= this.platform;
    h *= 1000003;
    h ^= this.installationUuid.hashCode();
    h *= 1000003;
    h ^= this.buildVersion.hashCode();
    h *= 1000003;
    h ^= this.displayVersion.hashCode();
    h *= 1000003;
    h ^= (this.session == null) ? 0 : this.session.hashCode();
    h *= 1000003;
    h ^= (this.ndkPayload == null) ? 0 : this.ndkPayload.hashCode();
    h *= 1000003;
    h ^= (this.appExitInfo == null) ? 0 : this.appExitInfo.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // Uses the label CrashlyticsReport rather than the class name, and null fields print as the
    // text null.
    return "CrashlyticsReport{"
        + "sdkVersion=" + this.sdkVersion + ", "
        + "gmpAppId=" + this.gmpAppId + ", "
        + "platform=" + this.platform + ", "
        + "installationUuid=" + this.installationUuid + ", "
        + "buildVersion=" + this.buildVersion + ", "
        + "displayVersion=" + this.displayVersion + ", "
        + "session=" + this.session + ", "
        + "ndkPayload=" + this.ndkPayload + ", "
        + "appExitInfo=" + this.appExitInfo + "}";
  }

}
