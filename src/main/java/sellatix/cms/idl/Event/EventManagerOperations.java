package sellatix.cms.idl.Event;

import sellatix.cms.idl.Common.sNames;
import sellatix.cms.idl.Node.sFtamResponderInfo;
import sellatix.cms.idl.Node.sFttdConnInfo;
import sellatix.cms.idl.Node.xSoftwareError;

import org.omg.CORBA.BooleanHolder;

/**
 * Operations of the event manager: client registration, audit trail reads and archiving, and file
 * transfer of the trail.
 */
public interface EventManagerOperations  {

/**
* to be called when the client is ready to receive events
*/
  int RegisterClient(clientId client);


/**
* to be called when the client is ready to receive events
* @param client client id
* @param changes  holds the changes list
*/
  void registerCachingClient(clientId client, int flags, BooleanHolder changed, sObjectChangesListHolder changes);


/**
* to check if client is still alive
*/
  boolean IsClientRegistered(clientId client);


/**
* to be called when the client receiver terminates
*/
  void UnRegisterClient(clientId client);


  /**
   * number limits how many entries are returned in auditTrailList; rejected input raises
   * xInvalidData.
   */
  void GetAuditTrail(int number, tAuditTrailListHolder auditTrailList) throws sellatix.cms.idl.Alarm.xInvalidData;


  /**
   * Entries come back in the holder; the returned session must then be completed.
   * xOperationInProgress is thrown while another operation is in progress.
   */
  AuditTrailArchiveSession getAuditTrailArchiveSession(tAuditTrailListHolder auditTrailList) throws sellatix.cms.idl.Alarm.xInvalidData, xOperationInProgress;


  /**
   * Like getAuditTrailArchiveSession, but starting from the given sequence number.
   */
  AuditTrailArchiveSession getAuditTrailArchiveSessionBySeqNumber(int seqNumber, tAuditTrailListHolder auditTrailList) throws sellatix.cms.idl.Alarm.xInvalidData, xOperationInProgress;


  boolean checkAuditTrailSeqNumWrap();


  int getAudLogLastArchivedNumber();


  /**
   * Sends the audit trail by FTP; port is a signed short, so ports above 32767 arrive negative.
   */
  void ftpAuditTrail(String host, String user, String password, String path, String fileName, short port, boolean flag, sFttdConnInfo connInfo) throws xSoftwareError;


  /**
   * Sends the audit trail by FTAM to the given responder; port is a short, as in ftpAuditTrail.
   */
  void ftamAuditTrail(sFtamResponderInfo responder, String user, String password, String account, short port, String path, String fileName, String mode, boolean flag) throws xSoftwareError;


  sNames[] auditOpList();
}
