/*
 * Remote services that the callback accepts by name, each with a priority flag and a protocol
 * version: -1 for ThreatDetection and 9 for LinkedApp.
 */
package com.dorrarex.remote.security_service;

public enum RemoteService {
   ThreatDetection(false, -1),
   LinkedApp(false, 9);
   private final boolean mPriorityRequires;
   private final int mProtocolVersion;

   RemoteService(boolean priorityRequires, int protocolVersion) {
      mPriorityRequires = priorityRequires;
      mProtocolVersion = protocolVersion;
   }

   public int getProtocolVersion() {
      return this.mProtocolVersion;
   }

   public boolean isPriorityRequires() {
      return this.mPriorityRequires;
   }
}
