/*
 * Single-method callback that receives a native result together with its byte payload.
 */
package app.core;

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative;

public interface NativeResultCallback
{
  void onResult(ResultNative result, byte[] payload);
}
