/*
 * Serves a linked remote app over named events. When the client session starts, it connects the
 * event bus, and when the session stops it clears the bus listeners. handleEvent answers each
 * named request by storing a value under the single RESULT extra key of a new Bundle, using
 * launcherConfig, licenseState and nhdpState, which must be assigned before requests arrive.
 * Events delivered through onEventReceived, and names that handleEvent does not match, go to
 * handleUnknownEvent. The start and stop callbacks are synchronized on the service instance.
 */
package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dorrarex.petka.MainActivity;
import com.dorrarex.remote.linkedapp.bus.BusConnector;
import com.dorrarex.remote.linkedapp.bus.BusDispatcher;
import com.dorrarex.remote.security_service.RemoteService;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Implementation of LinkedAppService.
 */
public final class LinkedAppService2 extends LinkedAppClient implements LinkedAppService, RemoteEventHandler
{
  /**
   * Supplies the launcher activity, package name and package manager for the main-activity and
   * launcher-visibility requests.
   */
  public LauncherConfig launcherConfig;
  /**
   * Volatile so that handleEvent, which is not synchronized, sees the list that onStarted
   * installs.
   */
  public volatile List pendingHandlers;
  /**
   * License, license-activity and registration requests dereference this field, so it must be set
   * before those requests arrive.
   */
  public RssClientHolder licenseState;

  public BusDispatcher busDispatcher;
  public BusConnector busConnector;
  public NhdpStateProvider nhdpState;

  @Override
  public synchronized void onStarted(ClientSession client)
  {
    // The superclass handles the start first; the released check and bus connection come
    // afterwards.
    super.onStarted(client);
    IntentFeatureContent.trace();

    // A released service returns before touching the handler list or the bus, so it never
    // reconnects.
    if (released)
    {
      return;
    }

    if (!pendingHandlers.isEmpty())
    {
      List handlers = pendingHandlers;
      // From here on the field holds an unmodifiable view, so later additions through this field
      // throw UnsupportedOperationException.
      pendingHandlers = Collections.unmodifiableList(handlers);

      Iterator iterator = handlers.iterator();
      if (iterator.hasNext())
      {
        SharedHelpers.checkElement(iterator.next());
        new Bundle();
        throw null;
      }
    }

    // Connecting is the last step, reached only when the service is not released.
    busConnector.connect();
  }

  @Override
  public synchronized void onStopped()
  {
    super.onStopped();
    // Runs after the superclass stop handling, so no listener remains on the connector after a
    // stop.
    busConnector.listeners.clear();
  }

  @Override
  public void onEventReceived(String event, int senderUid, Bundle data)
  {
    Objects.toString(data);
    IntentFeatureContent.trace();
    // Every event arriving here goes to handleUnknownEvent whatever its name; the sender uid is
    // not consulted.
    handleUnknownEvent(event);
  }

  @Override
  public Bundle handleEvent(Bundle data, String event)
  {
    CopyOnWriteArraySet handlers = IntentFeatureContent.listeners;

    String dataString = Objects.toString(data);

    // Requests that store no value return this Bundle empty; ACTION_BUS returns null instead.
    Bundle result = new Bundle();

    switch (event)
    {
      case "com.dorrarex.remote.linkedapp.impl.EVENT_GET_LICENSE":
        RssClientHolder licenseState = this.licenseState;

        // getClass is called only so that a missing licenseState fails at once with
        // NullPointerException.
        licenseState.getClass();

        result.putParcelable("com.dorrarex.remote.extra.RESULT", null);
        break;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_GET_MAIN_ACTIVITY_CLASS":
        // ActivityInfo.targetActivity is set only for an activity alias, so the answer is null
        // when the launcher entry is a plain activity.
        String activityName = ((ActivityInfo) launcherConfig.launcherActivity).targetActivity;
        result.putString("com.dorrarex.remote.extra.RESULT", activityName);
        break;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_GET_LICENSE_ACTIVITY_INTENT":
        RssClientHolder licenseIntent = this.licenseState;
        licenseIntent.getClass();
        // The license activity intent always targets MainActivity, built with the context held by
        // the license client.
        Intent intent = new Intent(licenseIntent.client.context, MainActivity.class);
        result.putParcelable("com.dorrarex.remote.extra.RESULT", intent);
        break;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_GET_READY_TO_USE":
        this.nhdpState.getClass();
        // Readiness is answered as true whenever nhdpState is present; a missing provider throws
        // NullPointerException first.
        result.putBoolean("com.dorrarex.remote.extra.RESULT", true);
        break;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_GET_NHDP_STATE":
        NhdpStateProvider nhdpState2 = this.nhdpState;
        nhdpState2.getClass();
        result.putBoolean("com.dorrarex.remote.extra.RESULT", false);
        break;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_GET_HASH_OF_HARDWARE_ID":
        NhdpStateProvider state = this.nhdpState;
        state.getClass();
        String hash = null;
        result.putString("com.dorrarex.remote.extra.RESULT", hash);
        break;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_ACQUIRE_VPN_SETTINGS":
        throw null;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_GET_VPN_MIGRATION_WIZARD_INTENT":
        throw null;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_SET_VPN_STATE":
        Boolean enable = (Boolean) requireExtra(data, "com.dorrarex.remote.linkedapp.impl.EXTRA_SET_VPN_STATE", Boolean.class);
        enable.getClass();

        throw null;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_VPN_MIGRATION_COMPLETED":
        throw null;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_GET_LOGIN_ACTIVITY_INTENT":

        throw null;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_GET_REGISTRATION_DATA":
        RssClientHolder regData = this.licenseState;
        regData.getClass();
        Object regDataResult = null;
        result.putSerializable("com.dorrarex.remote.extra.RESULT", (Serializable) regDataResult);
        break;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_IS_VPN_ENABLED":

        throw null;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_GET_VPN_LICENSE_STATUS":

        throw null;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_IS_VPN_MIGRATION_AVAILABLE":

        throw null;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_IS_VPN_COMPONENT_EXISTS":

        throw null;
      case "com.dorrarex.remote.linkedapp.impl.ACTION_BUS":
        // The whole incoming Bundle goes to the dispatcher, and the caller gets null rather than a
        // result Bundle.
        busDispatcher.dispatch(data);
        result = null;
        break;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_COMMAND":
        // A command needs data holding a command name, an integer handler_id and an optional
        // command_data bundle; getBundle returns null when command_data is absent.
        if (data == null)
        {
          throw new IllegalArgumentException(
            "Not specified a required parameter 'data' for 'EVENT_COMMAND'");
        }
        String command = (String) requireExtra(data, "command", String.class);

        int handlerId = ((Integer) requireExtra(data, "handler_id", Integer.class)).intValue();
        Bundle args = data.getBundle("command_data");

        Iterator iterator2 = pendingHandlers.iterator();

        if (iterator2.hasNext())
        {
          SharedHelpers.checkElement(iterator2.next());
          throw null;
        }

        // With no registered handler, the request falls through to the empty result Bundle.
        if (35 >= LogConfig.level)
        {
          String message = String.format(
            "LinkedAppServiceImpl.Failed to process feature command '%s', handler id = '%d' not registered",
            command, handlerId);
        }
        break;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_SET_SHOWN_IN_LAUNCHER":
        boolean shown =
          (Boolean) requireExtra(data, "shown_in_launcher", Boolean.class);
        // The unboxed flag goes straight to the launcher config, so a missing extra cannot reach
        // it as null.
        launcherConfig.setShownInLauncher(shown);
        break;
      case "com.dorrarex.remote.linkedapp.impl.EVENT_GET_SHOWN_IN_LAUNCHER":
        LauncherConfig launcherShown = launcherConfig;
        int status =
          ((PackageManager) launcherShown.packageManager).getComponentEnabledSetting(
            new ComponentName((String) launcherShown.packageName, ((ActivityInfo) launcherShown.launcherActivity).name));
        // Only an explicitly disabled launcher activity (state 2) counts as hidden. For example, a
        // component still in its default state 0 reports visible true, as does enabled state 1.
        boolean visible = status == 2 ? false : true;
        result.putBoolean("com.dorrarex.remote.extra.RESULT", visible);
        break;
      default:
        // After handleUnknownEvent returns, an unmatched name still gets the empty result Bundle.
        handleUnknownEvent(event);
    }

    return result;
  }

  /**
   * The constructor sets none of the dependency fields, so callers assign them before the service
   * starts handling events.
   */
  public LinkedAppService2(RemoteService service, int nativeClientId, RemoteSecurityClient client)
  {
    super(service, nativeClientId, client);
  }
}
