/*
 * Dispatches incoming EventManager requests to the abstract EventManagerOperations methods that a
 * subclass supplies. The static table turns an operation name into a case number. _invoke then
 * reads that operation's arguments in their declared order, opens a normal reply, calls the
 * operation, and writes the return value followed by any holder out-values. A declared user
 * exception swaps that reply for an exception reply. The table and the switch must agree, and each
 * of the twelve numbers has a case.
 */
package sellatix.cms.idl.Event;

import sellatix.cms.idl.Common.tNamesListHelper;
import sellatix.cms.idl.Node.sFtamResponderInfo;
import sellatix.cms.idl.Node.sFtamResponderInfoHelper;
import sellatix.cms.idl.Node.sFttdConnInfo;
import sellatix.cms.idl.Node.sFttdConnInfoHelper;
import sellatix.cms.idl.Node.xSoftwareError;
import sellatix.cms.idl.Node.xSoftwareErrorHelper;

import java.util.Hashtable;

import org.omg.CORBA.BooleanHolder;

public abstract class EventManagerPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, EventManagerOperations
{
	/**
	 * Filled once when the class loads and only read afterwards. Keys are the exact operation
	 * names from the request, so "registerClient" would not match "RegisterClient".
	 */
	private static final Hashtable m_opsHash = new Hashtable();

	static {
		// Each number must equal the case label in _invoke that handles this name. Changing one
		// side alone sends requests to the wrong handler.
		m_opsHash.put ( "UnRegisterClient", new Integer(0));
        m_opsHash.put ( "checkAuditTrailSeqNumWrap", new Integer(1));
		m_opsHash.put ( "IsClientRegistered", new Integer(2));
        m_opsHash.put ( "getAudLogLastArchivedNumber", new Integer(3));
		m_opsHash.put ( "getAuditTrailArchiveSessionBySeqNumber", new Integer(4));
		m_opsHash.put ( "ftpAuditTrail", new Integer(5));
		m_opsHash.put ( "getAuditTrailArchiveSession", new Integer(6));
        m_opsHash.put ( "ftamAuditTrail", new Integer(7));
		m_opsHash.put ( "GetAuditTrail", new Integer(8));
		m_opsHash.put ( "registerCachingClient", new Integer(9));
        // The "_get_" name is the request for reading the auditOpList attribute, so it is
        // dispatched like an operation.
        m_opsHash.put ( "_get_auditOpList", new Integer(10));
        m_opsHash.put ( "RegisterClient", new Integer(11));
    }


	private String[] ids = {"IDL:Event/EventManager:1.0"};
	/**
	 * Narrows the reference from _this_object to the EventManager type. The ORB overload below
	 * does the same against a given ORB.
	 */
	public EventManager _this()
	{
		return EventManagerHelper.narrow(_this_object());
	}

	public EventManager _this(org.omg.CORBA.ORB orb)
	{
		return EventManagerHelper.narrow(_this_object(orb));
	}

	/**
	 * An unknown method name raises BAD_OPERATION before anything is read. The method returns
	 * either a normal reply or an exception reply. Exceptions other than the declared user
	 * exceptions caught below are not handled here and leave this method.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
			throws org.omg.CORBA.SystemException
	{
	    org.omg.CORBA.portable.OutputStream _out = null;
        Integer methodObj = (Integer)     m_opsHash.get ( method );
        if ( null == methodObj ) {
            throw new org.omg.CORBA.BAD_OPERATION( method + " not found" );
        }
        // Do something based on the method number
        switch ( methodObj.intValue() ) {
            case 0: // UnRegisterClient
            {
                // Arguments must be read before the reply is created, and in the same order the
                // caller wrote them.
                clientId clientId = clientIdHelper.read(_input);
                _out = handler.createReply();
                UnRegisterClient(clientId);
                break;
            }

            case 1: // checkAuditTrailSeqNumWrap
            {
                _out = handler.createReply();
                _out.write_boolean(checkAuditTrailSeqNumWrap());
                break;
            }

            case 2: // IsClientRegistered
            {
                clientId clientId = clientIdHelper.read(_input);
                _out = handler.createReply();
                _out.write_boolean(IsClientRegistered(clientId));
                break;
            }

            case 3: // getAudLogLastArchivedNumber
            {
                _out = handler.createReply();
                // A ulong is carried in a Java int and sent as its unsigned bits, so a result of
                // -1 reaches the caller as 4294967295.
                _out.write_ulong(getAudLogLastArchivedNumber());
                break;
            }

            case 4: // getAuditTrailArchiveSessionBySeqNumber
            {
                try {
                    // The same mapping applies on input: a caller sending 4294967295 arrives here
                    // as -1.
                    int seqNumber = _input.read_ulong();
                    // Whatever the operation leaves in auditTrail.value is written after the
                    // returned session, matching the out-parameter order.
                    tAuditTrailListHolder auditTrail = new tAuditTrailListHolder();
                    AuditTrailArchiveSession __result = null;
                    // The normal reply is opened before the call, so a user exception can replace
                    // _out below.
                    _out = handler.createReply();
                    __result = getAuditTrailArchiveSessionBySeqNumber(seqNumber,auditTrail);
                    AuditTrailArchiveSessionHelper.write(_out, __result);
                    tAuditTrailListHelper.write(_out, auditTrail.value);
                }
                catch ( sellatix.cms.idl.Alarm.xInvalidData ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Alarm.xInvalidDataHelper.write(_out,ex);
                }
                catch ( xOperationInProgress ex ) {
                    _out = handler.createExceptionReply();
                    xOperationInProgressHelper.write(_out,ex);
                }
                break;
            }

            case 5: // ftpAuditTrail
            {
                try {
                    String client = _input.read_string();
                    String username = _input.read_string();
                    String password = _input.read_string();
                    String packetFile = _input.read_string();
                    String fileName = _input.read_string();
                    // A ushort travels in a Java short, so a port above 32767 reads negative here;
                    // for example, 65535 arrives as -1.
                    short port = _input.read_ushort();
                    boolean passive = _input.read_boolean();
                    sFttdConnInfo connInfo = sFttdConnInfoHelper.read(_input);
                    _out = handler.createReply();
                    // This is a void operation, so its normal reply has no body. Only
                    // xSoftwareError produces a different reply.
                    ftpAuditTrail(client,username,password,packetFile,fileName,port,passive,connInfo);
                }
                catch ( xSoftwareError ex ) {
                    _out = handler.createExceptionReply();
                    xSoftwareErrorHelper.write(_out,ex);
                }
                break;
            }

            case 6: // getAuditTrailArchiveSession
            {
                try {
                    tAuditTrailListHolder auditTrail = new tAuditTrailListHolder();
                    AuditTrailArchiveSession __result = null;
                    _out = handler.createReply();
                    __result = getAuditTrailArchiveSession(auditTrail);
                    AuditTrailArchiveSessionHelper.write(_out, __result);
                    tAuditTrailListHelper.write(_out, auditTrail.value);
                }
                catch ( sellatix.cms.idl.Alarm.xInvalidData ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Alarm.xInvalidDataHelper.write(_out,ex);
                }
                catch ( xOperationInProgress ex ) {
                    _out = handler.createExceptionReply();
                    xOperationInProgressHelper.write(_out,ex);
                }
                break;
            }

            case 7: // ftamAuditTrail
            {
                try {
                    // The order differs from ftpAuditTrail: responder info comes first, and port
                    // sits between password and packetFile.
                    sFtamResponderInfo responderInfo = sFtamResponderInfoHelper.read(_input);
                    String client = _input.read_string();
                    String username = _input.read_string();
                    String password = _input.read_string();
                    short port = _input.read_ushort();
                    String packetFile = _input.read_string();
                    String destFile = _input.read_string();
                    String destDir = _input.read_string();
                    boolean reliabilityExpedited = _input.read_boolean();
                    _out = handler.createReply();
                    ftamAuditTrail(responderInfo,client,username,password,port,packetFile,destFile,destDir,reliabilityExpedited);
                }
                catch ( xSoftwareError ex ) {
                    _out = handler.createExceptionReply();
                    xSoftwareErrorHelper.write(_out,ex);
                }
                break;
            }

            case 8: // GetAuditTrail
            {
                try {
                    // GetAuditTrail declares only xInvalidData, so there is one catch. Other
                    // failures propagate out of _invoke.
                    int seqNumber = _input.read_ulong();
                    tAuditTrailListHolder auditTrail = new tAuditTrailListHolder();
                    _out = handler.createReply();
                    GetAuditTrail(seqNumber,auditTrail);
                    tAuditTrailListHelper.write(_out, auditTrail.value);
                }
                catch ( sellatix.cms.idl.Alarm.xInvalidData ex ) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Alarm.xInvalidDataHelper.write(_out,ex);
                }
                break;
            }

            case 9: // registerCachingClient
            {
                clientId clientId = clientIdHelper.read(_input);
                int objChgQSize = _input.read_ulong();
                BooleanHolder overflow = new BooleanHolder();
                sObjectChangesListHolder objChgList = new sObjectChangesListHolder();
                _out = handler.createReply();
                registerCachingClient(clientId,objChgQSize,overflow,objChgList);
                // Out-values go in parameter order: the overflow flag first, then the change list.
                _out.write_boolean(overflow.value);
                sObjectChangesListHelper.write(_out, objChgList.value);
                break;
            }

            case 10: // _get_auditOpList
            {
                _out = handler.createReply();
                // This is an attribute read, so no arguments are read and only the names list is
                // written.
                tNamesListHelper.write(_out,auditOpList());
                break;
            }

            case 11: // RegisterClient
            {
                clientId clientId = clientIdHelper.read(_input);
                _out = handler.createReply();
                _out.write_ulong(RegisterClient(clientId));
                break;
            }

        }

        return _out;
	}


    /**
     * Ignores poa and objectId and returns the same single-id array for any object.
     */
    public String[] _all_interfaces(
        org.omg.PortableServer.POA poa, byte [] objectId )
    {
        return ids;
    }
}
