/*
 * Server-side dispatch for VtAdit remote requests: _invoke maps the requested operation name to a
 * case number through a static table and reads any arguments from the request stream. It then
 * calls the matching abstract VtAditOperations method, which a subclass such as VtAditPOATie
 * supplies, and writes the result into a reply stream. Declared user exceptions are caught per
 * operation and written into an exception reply instead; unknown names raise BAD_OPERATION. Names
 * prefixed _get_ and _set_ are attribute accessors, so _get_objIndex dispatches to objIndex().
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eEdAdminStateCmdHelper;
import sellatix.cms.idl.Common.sAdminStateListHelper;
import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;
import sellatix.cms.idl.OnsError.eProvDataErrorHelper;
import sellatix.cms.idl.OnsError.eProvDataErrorHolder;
import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetMedia.eVtPathWidthHelper;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class VtAditPOA extends Servant implements
		InvokeHandler, VtAditOperations {
	/**
	 * Shared by every instance and filled once in the static block; each integer must equal a case
	 * label in _invoke, so adding an operation needs both an entry here and a matching case.
	 */
	private static final Hashtable m_opsHash = new Hashtable();

	static {
		m_opsHash.put("getConnectedPaths", new Integer(0));
		m_opsHash.put("getAvailableVts", new Integer(1));
		m_opsHash.put("_get_objIndex", new Integer(2));
		m_opsHash.put("_get_circuitId", new Integer(3));
		m_opsHash.put("_get_adminState", new Integer(4));
		m_opsHash.put("addConnectedPath", new Integer(5));
		m_opsHash.put("_get_pathWidth", new Integer(6));
		m_opsHash.put("setAdminState", new Integer(7));
		m_opsHash.put("_get_a", new Integer(8));
		m_opsHash.put("inUse", new Integer(9));
		m_opsHash.put("_get_validStates", new Integer(10));
		m_opsHash.put("removeConnectedPath", new Integer(11));
		m_opsHash.put("_set_circuitId", new Integer(12));
		m_opsHash.put("setConnectionName", new Integer(13));
		m_opsHash.put("_get_connectionType", new Integer(14));
		m_opsHash.put("getConnectionName", new Integer(15));
		m_opsHash.put("destroy", new Integer(16));
		m_opsHash.put("getServiceState", new Integer(17));
		m_opsHash.put("validateNewState", new Integer(18));
	}

	/**
	 * Repository IDs reported by _all_interfaces, with the most derived interface first, so the
	 * servant also answers as a StsCircuitPart.
	 */
	private String[] ids = { "IDL:SonetTopology/VtAdit:1.0",
			"IDL:SonetTopology/StsCircuitPart:1.0" };

	/**
	 * Obtains this servant's object reference through _this_object() and narrows it to the typed
	 * VtAdit interface.
	 */
	public VtAdit _this() {
		return VtAditHelper.narrow(_this_object());
	}

	public VtAdit _this(ORB orb) {
		return VtAditHelper.narrow(_this_object(orb));
	}

	public OutputStream _invoke(String $method, InputStream in,
			ResponseHandler $rh) throws SystemException {
		OutputStream out = null;
		java.lang.Integer $method_to_int = (java.lang.Integer) m_opsHash.get($method);
		// An unregistered name fails here as a CORBA system exception whose message carries that
		// name.
		if (null == $method_to_int)
			throw new BAD_OPERATION($method + " not found");
		switch ($method_to_int.intValue()) {
		case 0:
			out = $rh.createReply();
			sVtPathInfoListHelper.write(out, this.getConnectedPaths());
			break;
		case 1:
			// The argument is unmarshalled from the request before the reply stream is created.
			eVtPathWidth pathwidth = eVtPathWidthHelper.read(in);
			out = $rh.createReply();
			sVtPathInfoListHelper.write(out, this.getAvailableVts(pathwidth));
			break;
		case 2:
			out = $rh.createReply();
			out.write_ulong(this.objIndex());
			break;
		case 3:
			out = $rh.createReply();
			sCircuitIdHelper.write(out, this.circuitId());
			break;
		case 4:
			out = $rh.createReply();
			eAdminStateHelper.write(out, this.adminState());
			break;
		case 5:
			// path is an inout parameter and is filled from the request; whyPathNotUsable is
			// out-only, so it starts empty and is set by the implementation.
			sVtDefHolder _orb_path = new sVtDefHolder();
			_orb_path._read(in);
			eProvDataErrorHolder _orb_whyPathNotUsable = new eProvDataErrorHolder();
			out = $rh.createReply();
			// The reply carries the boolean result, then the possibly updated path, then the error
			// reason, and the caller must read them in that same order.
			out.write_boolean(this.addConnectedPath(
					_orb_path, _orb_whyPathNotUsable));
			sVtDefHelper.write(out, _orb_path.value);
			eProvDataErrorHelper.write(out, _orb_whyPathNotUsable.value);
			break;
		case 6:
			out = $rh.createReply();
			out.write_ushort(this.pathWidth());
			break;
		case 7:
			// If one of the five declared exceptions is thrown, the normal reply created below is
			// replaced by an exception reply; any other exception propagates to the ORB.
			try {
				eAdminState state = eAdminStateHelper.read(in);
				eEdAdminStateCmd cmd = eEdAdminStateCmdHelper
						.read(in);
				out = $rh.createReply();
				this.setAdminState(state, cmd);
			} catch (xTestAccessActive x) {
				out = $rh.createExceptionReply();
				xTestAccessActiveHelper.write(out, x);
			} catch (xConnectionInLoopback x) {
				out = $rh.createExceptionReply();
				xConnectionInLoopbackHelper.write(out, x);
			} catch (xInvalidState x) {
				out = $rh.createExceptionReply();
				xInvalidStateHelper.write(out, x);
			} catch (xNoSuchConnection x) {
				out = $rh.createExceptionReply();
				xNoSuchConnectionHelper.write(out, x);
			} catch (xConnectionInRoll x) {
				out = $rh.createExceptionReply();
				xConnectionInRollHelper.write(out, x);
			}
			break;
		case 8:
			out = $rh.createReply();
			// Reached through the attribute name _get_a.
			sStsPathDefHelper.write(out, this.getPathDef());
			break;
		case 9:
			out = $rh.createReply();
			out.write_boolean(this.inUse());
			break;
		case 10:
			out = $rh.createReply();
			sAdminStateListHelper.write(out, this.validStates());
			break;
		case 11:
			sVtDef path = sVtDefHelper.read(in);
			out = $rh.createReply();
			// The reply has no body beyond its header, because removeConnectedPath returns
			// nothing.
			this.removeConnectedPath(path);
			break;
		case 12:
			out = $rh.createReply();
			// The new circuit id is read after the reply stream is created; the reply carries no
			// data.
			this.circuitId(sCircuitIdHelper.read(in));
			break;
		case 13:
			try {
				String connectionName = in.read_string();
				out = $rh.createReply();
				this.setConnectionName(connectionName);
			} catch (xInvalidCircuitName x) {
				out = $rh.createExceptionReply();
				xInvalidCircuitNameHelper.write(out, x);
			}
			break;
		case 14:
			out = $rh.createReply();
			eConnectionTypeHelper.write(out, this.connectionType());
			break;
		case 15:
			out = $rh.createReply();
			out.write_string(this.getConnectionName());
			break;
		case 16:
			try {
				// The reply is created before destroy runs; an xBusy replaces it with an exception
				// reply.
				out = $rh.createReply();
				this.destroy();
			} catch (xBusy x) {
				out = $rh.createExceptionReply();
				xBusyHelper.write(out, x);
			}
			break;
		case 17:
			out = $rh.createReply();
			sServiceStateHelper.write(out, this.getServiceState());
			break;
		case 18:
			eAdminState state = eAdminStateHelper.read(in);
			out = $rh.createReply();
			out.write_boolean(this.validateNewState(state));
			break;
		}
		return out;
	}

	/**
	 * Both parameters are ignored, so every object served here reports the same array.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return ids;
	}

}
