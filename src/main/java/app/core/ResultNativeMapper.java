package app.core;

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative;

public final class ResultNativeMapper
{
  /**
   * Returns the {@link ResultNative} mapped to the provided code, or
   * {@link ResultNative#GeneralError} when no constant is mapped to it.
   *
   * @param code any result code
   * @return the corresponding {@link ResultNative}
   */
  public static ResultNative fromCode(int code)
  {
    // A key mapped to null and a missing key both end up as GeneralError.
    ResultNative result = (ResultNative) ResultNative.errorMap.get(code);
    if (result == null)
    {
      result = ResultNative.GeneralError;
    }
    return result;
  }
}
