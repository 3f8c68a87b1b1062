/*
 * Remote measurement service interface, built on IInterface. Callers pass an EventRequest to
 * initialize, start, reset or disconnect a session, log events, set default parameters and upload
 * events. Other calls read the app instance id, user properties and conditional properties. Every
 * method declares RemoteException, so any call can fail across the process boundary.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMeasurementService extends IInterface {

  void initialize(EventRequest config) throws RemoteException;

  void logEventObject(ConditionalProperty data, EventRequest config) throws RemoteException;

  void logEventAt(long timestamp, String name, String origin, String appId)
      throws RemoteException;

  void setDefaultEventParameters(Bundle params, EventRequest config) throws RemoteException;

  void uploadEvent(TriggeredEvent event, EventRequest config) throws RemoteException;

  /**
   * Returns raw bytes for the given event under a job name, and needs no EventRequest.
   */
  byte[] getDataBytes(TriggeredEvent evtMsg, String jobName) throws RemoteException;

  void startSession(EventRequest session) throws RemoteException;

  void resetData(EventRequest session) throws RemoteException;

  void disconnect(EventRequest session) throws RemoteException;

  String getAppInstanceId(EventRequest session) throws RemoteException;

  void setConditionalUserProperty(ConditionalPropertyRecord record, EventRequest session)
      throws RemoteException;

  List getConditionalProperties(String appId, String origin, EventRequest session)
      throws RemoteException;

  /**
   * Unlike getUserProperties below, this variant takes no EventRequest and passes a prefix plus an
   * extra app-id string.
   */
  List getUserPropertiesByName(
      String appId, String prefix, String ignoreDefaultAppId, boolean includeDefaultAppId)
      throws RemoteException;

  List getUserProperties(
      String appId, String name, boolean includeDefaultAppId, EventRequest config)
      throws RemoteException;

  List getConditionalUserProperty(String scope, String keyPattern, String suffixPattern)
      throws RemoteException;
}
