/*
 * Holds the title and subtitle string resource ids for a progress dialog shown while a license is
 * requested. Equality, hashing and text are based on both values. The three-argument constructor
 * replaces arguments whose bit in seenMask is clear with default resources.
 */
package app.core;

import com.dorrarex.strings.R$string;

@SerializableMarker
public final class RequestingLicense implements ProgressDialogContent
{
  public static final RequestingLicenseCompanion Companion = new RequestingLicenseCompanion();
  public final int title;
  public final int subtitle;

  public RequestingLicense(int title, int subtitle)
  {
    this.title = title;
    this.subtitle = subtitle;
  }

  // Values whose bit is not set in seenMask fall back to the default strings
  public RequestingLicense(int seenMask, int title, int subtitle)
  {
    // Bit 1 of seenMask controls the title and bit 2 the subtitle. For example, seenMask 2 keeps
    // the given subtitle but uses the default requesting-license title, and seenMask 3 keeps both.
    this.title = (seenMask & 1) == 0 ? R$string.uikit2_signin_2fa_progreas_dialog_requesting_license_title : title;
    if ((seenMask & 2) == 0)
    {
      this.subtitle = R$string.uikit2_signin_2fa_progress_dialog_default_message;
    }
    else
    {
      this.subtitle = subtitle;
    }
  }

  @Override
  public int getTitle()
  {
    return this.title;
  }

  @Override
  public int getSubtitle()
  {
    return this.subtitle;
  }

  @Override
  public boolean equals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    if (!(other instanceof RequestingLicense))
    {
      return false;
    }

    RequestingLicense requestingLicense = (RequestingLicense) other;

    // Both ids must match; two instances with equal ids are equal even if they were built through
    // different constructors.
    if (this.title != requestingLicense.title)
    {
      return false;
    }
    return this.subtitle == requestingLicense.subtitle;
  }

  @Override
  public int hashCode()
  {
    // This equals 31 * title + subtitle, because Integer.hashCode returns the int itself. For
    // example, title 2 and subtitle 5 hash to 67.
    return Integer.hashCode(this.subtitle) + (
      Integer.hashCode(this.title) * 31);
  }

  @Override
  public String toString()
  {
    return SharedHelpers.appendAndClose(
      new StringBuilder("RequestingLicense(title=").append(this.title).append(", subtitle="), this.subtitle, ")");
  }
}
