/*
 * Receiving side of the callback binder that the security service calls back into. Code 1 delivers
 * the outcome of an earlier request: the request id finds a PendingResult in the LinkedAppClient's
 * pendingResults, which gets its status and result or error, is marked done and wakes its waiters.
 * When no entry exists, the data goes to onAsyncResult instead. Code 2 is an incoming request: it
 * is forwarded to handleRequest, and the returned Bundle is written as the reply. Both paths cast
 * this to ServiceCallback to reach its CallbackHost.
 */
package com.dorrarex.remote.security_service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Array;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.core.CallbackHost;
import app.core.Guard;
import app.core.LinkedAppClient;
import app.core.PendingResult;

public interface IRemoteServiceCallback extends IInterface {
   abstract class Stub extends Binder implements IRemoteServiceCallback {
      public Stub() {
         attachInterface(this, "com.dorrarex.remote.security_service.IRemoteServiceCallback");
      }

      @Override
      public final IBinder asBinder() {
         return this;
      }

      @Override
      public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch (code) {
            case 1:
               data.enforceInterface("com.dorrarex.remote.security_service.IRemoteServiceCallback");
               String serviceName = data.readString();
               String requestId = data.readString();
               int status = data.readInt();
               Bundle out = null;
               if (data.readInt() != 0) {
                  out = Bundle.CREATOR.createFromParcel(data);
               }
               // The cast requires the Stub to be a ServiceCallback, which supplies the host.
               ServiceCallback serviceCallback = (ServiceCallback) this;
               // valueOf throws IllegalArgumentException for a name that matches no RemoteService
               // constant, or NullPointerException for null, before any pending state is touched.
               RemoteService.valueOf(serviceName);
               CallbackHost host = serviceCallback.host;
               // Removing the entry means a repeated callback for the same id finds nothing and
               // goes to onAsyncResult.
               PendingResult pending = (PendingResult) ((LinkedAppClient) host.client).pendingResults.remove(requestId);
               if (pending != null) {
                  // All fields are written under the pending object's monitor, so a thread waiting
                  // on it sees them together once done is set and notifyAll runs.
                  synchronized (pending) {
                     pending.status = status;
                     // Status -2 means the Bundle holds a Throwable; status 1 carries a value; any
                     // other status only records the status.
                     if (status != -2) {
                        if (status == 1) {
                           Class resultType = pending.resultType;
                           // A null or Void result type leaves result unset.
                           if (resultType != null && resultType != Void.class) {
                              try {
                                 // A missing Bundle gives a null value, which passes the type
                                 // check and is stored as null.
                                 Object value = out != null ? out.get("com.dorrarex.remote.extra.RESULT") : null;
                                 Object converted;
                                 // Arrays arrive as Object[]; copy them into an array of the expected component type
                                 if (value instanceof Object[] && resultType.isArray()
                                       && resultType.getComponentType() != Object.class) {
                                    // Example: an Object[] of two Strings with String[] expected
                                    // becomes a new String[2]; an element of the wrong type makes
                                    // arraycopy throw ArrayStoreException, which is recorded
                                    // below.
                                    Object[] values = (Object[]) value;
                                    Object array = Array.newInstance(resultType.getComponentType(), values.length);
                                    System.arraycopy(values, 0, array, 0, values.length);
                                    converted = resultType.cast(array);
                                 } else {
                                    if (value != null && !resultType.isInstance(value)) {
                                       throw new NoSuchElementException(
                                             "Error extracting com.dorrarex.remote.extra.RESULT, value is not "
                                                   .concat(resultType.getSimpleName()));
                                    }
                                    converted = resultType.cast(value);
                                 }
                                 pending.result = converted;
                              } catch (NoSuchElementException | ArrayStoreException e) {
                                 // A failed conversion is reported as an error by switching status
                                 // to -2.
                                 pending.error = e;
                                 pending.status = -2;
                              }
                           }
                        }
                     } else if (out == null) {
                        pending.error = new RuntimeException("Failed to process remote exception, null bundle received");
                     } else {
                        Object value = out.get("com.dorrarex.remote.extra.RESULT");
                        // Anything other than a Throwable under the result key is replaced with a
                        // generic RuntimeException.
                        if (value instanceof Throwable) {
                           pending.error = (Throwable) value;
                        } else {
                           pending.error = new RuntimeException("Failed to process remote exception, wrong data received");
                        }
                     }
                     // done is set after each branch above, including failed conversions, so
                     // waiters see a completed entry either way.
                     pending.done = true;
                     pending.notifyAll();
                  }
               } else {
                  ((LinkedAppClient) host.client).onAsyncResult(requestId, status, out);
               }
               return true;
            case 2:
               data.enforceInterface("com.dorrarex.remote.security_service.IRemoteServiceCallback");
               String serviceName2 = data.readString();
               String requestId2 = data.readString();
               Bundle in = null;
               if (data.readInt() != 0) {
                  in = Bundle.CREATOR.createFromParcel(data);
               }
               ServiceCallback serviceCallback2 = (ServiceCallback) this;
               Objects.toString(in);
               Guard.check();
               Bundle sendResponse;
               // Failures in the name lookup or in handleRequest are rethrown as Error instead of
               // being written into the reply.
               try {
                  RemoteService.valueOf(serviceName2);
                  sendResponse = ((LinkedAppClient) serviceCallback2.host.client).handleRequest(in, requestId2);
               } catch (RuntimeException | OutOfMemoryError e) {
                  throw new Error(e);
               }
               reply.writeNoException();
               // A presence flag comes before the Bundle, as in the request encoding, so a null
               // response is a single 0; flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
               if (sendResponse != null) {
                  reply.writeInt(1);
                  sendResponse.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               return true;
            case INTERFACE_TRANSACTION:
               reply.writeString("com.dorrarex.remote.security_service.IRemoteServiceCallback");
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }
   }

   class Default implements IRemoteServiceCallback {
      @Override
      public final IBinder asBinder() {
         return null;
      }
   }
}
