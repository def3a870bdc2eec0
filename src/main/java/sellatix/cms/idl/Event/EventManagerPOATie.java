/*
 * Turns any EventManagerOperations object into a servant. The parent's dispatch calls these
 * overrides, and each one forwards its arguments unchanged to the current delegate and returns its
 * result. As a result, holders are filled by the delegate, and declared exceptions pass through to
 * the parent's exception replies. An optional POA given at construction replaces the default POA.
 */
package sellatix.cms.idl.Event;

import sellatix.cms.idl.Common.sNames;
import sellatix.cms.idl.Node.sFtamResponderInfo;
import sellatix.cms.idl.Node.sFttdConnInfo;
import sellatix.cms.idl.Node.xSoftwareError;

import org.omg.CORBA.BooleanHolder;

public class EventManagerPOATie
	extends EventManagerPOA
{
	/**
	 * Read on every forwarded call and replaceable through _delegate(EventManagerOperations).
	 * While it is null, any forwarded operation throws NullPointerException.
	 */
	private EventManagerOperations _delegate;

	/**
	 * Stays null with the one-argument constructor, which makes _default_POA fall back to the
	 * inherited default.
	 */
	private org.omg.PortableServer.POA _poa;
	public EventManagerPOATie(EventManagerOperations delegate)
	{
		_delegate = delegate;
	}
	public EventManagerPOATie(EventManagerOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public EventManager _this()
	{
		return EventManagerHelper.narrow(_this_object());
	}
	public EventManager _this(org.omg.CORBA.ORB orb)
	{
		return EventManagerHelper.narrow(_this_object(orb));
	}
	public EventManagerOperations _delegate()
	{
		return _delegate;
	}
	/**
	 * A new delegate applies to calls that read the field afterwards. A call already forwarding
	 * keeps the delegate it read.
	 */
	public void _delegate(EventManagerOperations delegate)
	{
		_delegate = delegate;
	}
	public org.omg.PortableServer.POA _default_POA()
	{
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}
	public void UnRegisterClient(clientId clientId)
	{
			_delegate.UnRegisterClient(clientId);
	}

    public boolean checkAuditTrailSeqNumWrap() {
        return _delegate.checkAuditTrailSeqNumWrap();
    }

	public boolean IsClientRegistered(clientId clientId)
	{
			return _delegate.IsClientRegistered(clientId);
	}

    public int getAudLogLastArchivedNumber() {
        return _delegate.getAudLogLastArchivedNumber();
    }

	/**
	 * The holder from dispatch goes straight to the delegate. What the delegate stores in
	 * auditTrail.value is what the caller receives.
	 */
	public AuditTrailArchiveSession getAuditTrailArchiveSessionBySeqNumber(int seqNumber, tAuditTrailListHolder auditTrail)
		throws sellatix.cms.idl.Alarm.xInvalidData, xOperationInProgress
	{
			return _delegate.getAuditTrailArchiveSessionBySeqNumber(seqNumber,auditTrail);
	}

	public void ftpAuditTrail(String client, String username, String password, String packetFile, String fileName, short port, boolean passive, sFttdConnInfo connInfo)
		throws xSoftwareError
	{
			_delegate.ftpAuditTrail(client,username,password,packetFile,fileName,port,passive,connInfo);
	}

	public AuditTrailArchiveSession getAuditTrailArchiveSession(tAuditTrailListHolder auditTrail)
		throws sellatix.cms.idl.Alarm.xInvalidData, xOperationInProgress
	{
			return _delegate.getAuditTrailArchiveSession(auditTrail);
	}

	public void ftamAuditTrail(sFtamResponderInfo responderInfo, String client, String username, String password, short port, String packetFile, String destFile, String destDir, boolean reliabilityExpedited)
		throws xSoftwareError
	{
			_delegate.ftamAuditTrail(responderInfo,client,username,password,port,packetFile,destFile,destDir,reliabilityExpedited);
	}

	public void GetAuditTrail(int seqNumber, tAuditTrailListHolder auditTrail)
		throws sellatix.cms.idl.Alarm.xInvalidData
	{
			_delegate.GetAuditTrail(seqNumber,auditTrail);
	}

	/**
	 * Both holders are forwarded, and the values the delegate leaves in overflow.value and
	 * objChgList.value become the reply.
	 */
	public void registerCachingClient(clientId clientId, int objChgQSize, BooleanHolder overflow, sObjectChangesListHolder objChgList)
	{
			_delegate.registerCachingClient(clientId,objChgQSize,overflow,objChgList);
	}

	public sNames[] auditOpList()
	{
			return _delegate.auditOpList();
	}
	public int RegisterClient(clientId clientId)
	{
			return _delegate.RegisterClient(clientId);
	}
}
