/*
 * Dispatches incoming CORBA requests for the SonetTopology StsConnection interface to abstract
 * operation methods that a concrete subclass implements. A static table maps each wire operation
 * name, including the "_get_" and "_set_" attribute accessors, to an integer. _invoke looks the
 * name up, switches on that integer and reads the arguments from the request stream in the order
 * the client wrote them. It then calls the matching method and marshals either its result or a
 * declared user exception into a reply stream obtained from the ResponseHandler. The _this methods
 * turn the servant into a typed StsConnection reference, and _all_interfaces reports the
 * repository IDs the servant answers to.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Subclasses supply every StsConnectionOperations method. This base supplies only the request
 * plumbing: Servant ties it to a POA, and InvokeHandler is the entry point the ORB calls once per
 * request. The only state kept here is the ids array; all connection data lives in the subclass.
 */
public abstract class StsConnectionPOA extends Servant
	implements InvokeHandler, StsConnectionOperations
{
    /**
     * Static, so one table is shared by every servant of this class, filled once when the class is
     * initialized and afterwards only read by _invoke. The values run densely from 0 to 64, and
     * each one has a case with the same number in the switch. Adding an operation therefore means
     * adding both an entry here and a matching case there. The table is a raw Hashtable, so
     * _invoke must cast what it gets back.
     */
    private static final java.util.Hashtable operations =
	new java.util.Hashtable();
    /**
     * Keys are the exact strings a client sends. Attribute reads and writes arrive as "_get_" or
     * "_set_" plus the attribute name: for example, "_get_paths" maps to 27 and
     * "_set_upsrSfBerLevel" maps to 44. A name absent from this table is rejected by _invoke even
     * if the subclass implements a method with that name.
     */
    static
    {
	operations.put("setHoldoffTime", new java.lang.Integer(0));
	operations.put("setConnectionName", new java.lang.Integer(1));
	operations.put("getReverseHoldoffTime", new java.lang.Integer(2));
	operations.put("_get_bridgePortAssociationList", new java.lang.Integer(3));
	operations.put("setUpsrSfBerLevelForPath", new java.lang.Integer(4));
	operations.put("getReverseSwitchCount", new java.lang.Integer(5));
	operations.put("_get_upsrSfBerLevel", new java.lang.Integer(6));
	operations.put("_set_circuitId", new java.lang.Integer(7));
	operations.put("_get_upsrSdBerLevel", new java.lang.Integer(8));
	operations.put("getHoldoffTime", new java.lang.Integer(9));
	operations.put("getReverseUpsrSwitchOnPdiP", new java.lang.Integer(10));
	operations.put("setReverseUpsrSfBerLevel", new java.lang.Integer(11));
	operations.put("changeIntendedType", new java.lang.Integer(12));
	operations.put("_get_validStates", new java.lang.Integer(13));
	operations.put("setProtectionOpForPath", new java.lang.Integer(14));
	operations.put("getSwitchCount", new java.lang.Integer(15));
	operations.put("getServiceState", new java.lang.Integer(16));
	operations.put("_get_reverseProtectionOp", new java.lang.Integer(17));
	operations.put("removeOutput", new java.lang.Integer(18));
	operations.put("setReverseUpsrSdBerLevel", new java.lang.Integer(19));
	operations.put("setAdminState", new java.lang.Integer(20));
	operations.put("_get_activePaths", new java.lang.Integer(21));
	operations.put("setUpsrSdBerLevelForPath", new java.lang.Integer(22));
	operations.put("getConnectionName", new java.lang.Integer(23));
	operations.put("getHoldoffTimeForPath", new java.lang.Integer(24));
	operations.put("addOutput", new java.lang.Integer(25));
	operations.put("setHoldoffTimeForPath", new java.lang.Integer(26));
	operations.put("_get_paths", new java.lang.Integer(27));
	operations.put("_get_upsrReversion", new java.lang.Integer(28));
	operations.put("setReverseProtectionOp", new java.lang.Integer(29));
	operations.put("setProtectionOp", new java.lang.Integer(30));
	operations.put("getPathType", new java.lang.Integer(31));
	operations.put("getUpsrSfBerLevelForPath", new java.lang.Integer(32));
	operations.put("getUpsrReversionForPath", new java.lang.Integer(33));
	operations.put("setUpsrSwitchOnPdiP", new java.lang.Integer(34));
	operations.put("setUpsrSwitchOnPdiPForPath", new java.lang.Integer(35));
	operations.put("isInTopologyUpgrade", new java.lang.Integer(36));
	operations.put("getUpsrSdBerLevelForPath", new java.lang.Integer(37));
	operations.put("destroy", new java.lang.Integer(38));
	operations.put("setReverseUpsrSwitchOnPdiP", new java.lang.Integer(39));
	operations.put("_get_upsrBerLevel", new java.lang.Integer(40));
	operations.put("_get_protectionOp", new java.lang.Integer(41));
	operations.put("_get_pathWidth", new java.lang.Integer(42));
	operations.put("getReverseUpsrSfBerLevel", new java.lang.Integer(43));
	operations.put("_set_upsrSfBerLevel", new java.lang.Integer(44));
	operations.put("getReverseUpsrReversion", new java.lang.Integer(45));
	operations.put("_get_inRoll", new java.lang.Integer(46));
	operations.put("_get_objIndex", new java.lang.Integer(47));
	operations.put("clearSwitchCount", new java.lang.Integer(48));
	operations.put("validateNewState", new java.lang.Integer(49));
	operations.put("_set_upsrSdBerLevel", new java.lang.Integer(50));
	operations.put("_get_connectionType", new java.lang.Integer(51));
	operations.put("_get_adminState", new java.lang.Integer(52));
	operations.put("setDriNodeType", new java.lang.Integer(53));
	operations.put("getReverseUpsrSdBerLevel", new java.lang.Integer(54));
	operations.put("isPathOnSelector", new java.lang.Integer(55));
	operations.put("getDriNodeType", new java.lang.Integer(56));
	operations.put("_get_intendedType", new java.lang.Integer(57));
	operations.put("getUpsrSwitchOnPdiP", new java.lang.Integer(58));
	operations.put("_set_upsrReversion", new java.lang.Integer(59));
	operations.put("setUpsrReversionForPath", new java.lang.Integer(60));
	operations.put("setReverseHoldoffTime", new java.lang.Integer(61));
	operations.put("_get_circuitId", new java.lang.Integer(62));
	operations.put("getUpsrSwitchOnPdiPForPath", new java.lang.Integer(63));
	operations.put("setReverseUpsrReversion", new java.lang.Integer(64));
    }
    /**
     * Repository IDs returned by _all_interfaces. The first names the interface this servant
     * implements directly and the second names the base interface it inherits from, so clients
     * checking for either type get a match. By the POA convention, the first entry is taken as the
     * most derived type, so the order matters.
     */
    private String[] ids = {"IDL:SonetTopology/StsConnection:1.0", "IDL:SonetTopology/StsCircuitPart:1.0"};
    /**
     * Gets the object reference for this servant from the POA machinery and narrows it to the
     * typed StsConnection interface. The result is a reference clients can invoke through, not the
     * servant itself.
     */
    public StsConnection _this()
    {
	return StsConnectionHelper.narrow(_this_object());
    }

    /**
     * Same as _this(), but it passes the ORB so that a servant not yet associated with an ORB can
     * be tied to this one before the reference is produced.
     */
    public StsConnection _this(org.omg.CORBA.ORB orb)
    {
	return StsConnectionHelper.narrow(_this_object(orb));
    }

    /**
     * Called by the ORB once per request with the operation name, the request body positioned at
     * the first argument, and the handler that creates reply streams. It finds the case number,
     * reads the arguments, calls the subclass method and returns the filled reply stream for the
     * ORB to send. Declared user exceptions become exception replies, while system exceptions and
     * unchecked exceptions from the subclass propagate out to the ORB.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String opName, final org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException
    {
	// Every case assigns this before its break, so any matched operation that completes returns a
	// non-null stream.
	org.omg.CORBA.portable.OutputStream out = null;
	// The lookup is exact and case-sensitive: "getholdofftime" gets null here, whereas
	// "getHoldoffTime" gets 9.
	java.lang.Integer method = (java.lang.Integer)operations.get(opName);
	// BAD_OPERATION is a system exception, so the client receives it as a system exception reply
	// rather than through the out stream.
	if (null == method)
	    throw new org.omg.CORBA.BAD_OPERATION(opName + " not found");
	// The integer, not the string, picks the branch. Each case's trailing comment gives the
	// operation name, and the attribute cases are labelled with the bare attribute name, without
	// the "_get_" or "_set_" prefix.
	switch (method.intValue())
	{
	    case 0: // setHoldoffTime
	    {
		// This is the pattern for methods that declare user exceptions: read the arguments, create
		// a normal reply, then run the method. If the method throws a declared exception, the
		// normal reply is dropped and out is replaced by an exception reply that the exception's
		// helper writes into. Cases without a try call methods that declare no user exceptions.
		try {
		    // read_ulong returns a Java int, so an unsigned value above 2147483647 arrives
		    // negative. For example, 3000000000 ms becomes -1294967296, and a range check in the
		    // subclass sees the signed value unless it converts with Integer.toUnsignedLong.
		    int timeInMilliseconds = in.read_ulong();
		    // The reply is created only after the argument has been read, so a malformed request
		    // body fails inside the read, before any reply exists.
		    out = handler.createReply();
		    setHoldoffTime(timeInMilliseconds);
		} catch(sellatix.cms.idl.Common.xInvalidRange ex) {
		    // The client receives the same xInvalidRange user exception the subclass threw, field
		    // for field as its helper marshals it.
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.Common.xInvalidRangeHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 1: // setConnectionName
	    {
		try {
		    // A CORBA string has no null value, so name is always a String object here, possibly
		    // empty.
		    String name = in.read_string();
		    out = handler.createReply();
		    setConnectionName(name);
		} catch(sellatix.cms.idl.Circuits.xInvalidCircuitName ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write(out, ex);
		}
		break;
	    }

	    // Getters with no arguments and no declared exceptions create the reply at once and write
	    // the returned value straight into it. The same ulong-to-int rule applies here in reverse:
	    // a negative int is sent as a large unsigned number.
	    case 2: // getReverseHoldoffTime
	    {
		out = handler.createReply();
		out.write_ulong(getReverseHoldoffTime());
		break;
	    }

	    // Handles the attribute read "_get_bridgePortAssociationList". The helper marshals the
	    // whole list, so the reply grows with the list.
	    case 3: // bridgePortAssociationList
	    {
		out = handler.createReply();
		sellatix.cms.idl.SonetTopology.sBridgePortAssociationListHelper.write(out, bridgePortAssociationList());
		break;
	    }

	    case 4: // setUpsrSfBerLevelForPath
	    {
		try {
		    // The short level is read before the path because the client writes them in that
		    // order; reversing the two reads would misparse the body.
		    short secondary_sfber = in.read_short();
		    sellatix.cms.idl.SonetMedia.sStsPathDef path = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    setUpsrSfBerLevelForPath(secondary_sfber, path);
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 5: // getReverseSwitchCount
	    {
		try {
		    // The interval type is read first, then the count. The count is an unsigned short read
		    // into a Java short, so 40000 arrives as -25536.
		    sellatix.cms.idl.Common.eIntervalType type = sellatix.cms.idl.Common.eIntervalTypeHelper.read(in);
		    short valueRequested = in.read_ushort();
		    out = handler.createReply();
		    sellatix.cms.idl.Common.sPmStatHelper.write(out, getReverseSwitchCount(type, valueRequested));
		} catch(sellatix.cms.idl.If.xInternalCommError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.If.xInternalCommErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.OnsError.xProvisionError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, ex);
		}
		break;
	    }

	    // Handles the read of the upsrSfBerLevel attribute; the write of the same attribute is
	    // case 44.
	    case 6: // upsrSfBerLevel
	    {
		out = handler.createReply();
		out.write_short(upsrSfBerLevel());
		break;
	    }

	    // Handles the attribute write "_set_circuitId". Here the reply is created before the new
	    // id is read, and because the setter returns nothing, the reply has no body. Case 62 is
	    // the matching read.
	    case 7: // circuitId
	    {
		out = handler.createReply();
		circuitId(sellatix.cms.idl.Circuits.sCircuitIdHelper.read(in));
		break;
	    }

	    case 8: // upsrSdBerLevel
	    {
		out = handler.createReply();
		out.write_short(upsrSdBerLevel());
		break;
	    }

	    case 9: // getHoldoffTime
	    {
		out = handler.createReply();
		out.write_ulong(getHoldoffTime());
		break;
	    }

	    case 10: // getReverseUpsrSwitchOnPdiP
	    {
		// There are no arguments to read, but the getter declares xConnectionTypeError, so the
		// call still runs inside the try.
		try {
		    out = handler.createReply();
		    out.write_boolean(getReverseUpsrSwitchOnPdiP());
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 11: // setReverseUpsrSfBerLevel
	    {
		try {
		    short level = in.read_short();
		    out = handler.createReply();
		    setReverseUpsrSfBerLevel(level);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.OnsError.xProvisionError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 12: // changeIntendedType
	    {
		try {
		    // The new type is read as an enum through its helper. Any of the five declared
		    // exceptions below replaces the normal reply.
		    sellatix.cms.idl.SonetTopology.eConnectionType newIntendedType = sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.read(in);
		    out = handler.createReply();
		    changeIntendedType(newIntendedType);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInTestAccess ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInLoopback ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInRoll ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.write(out, ex);
		}
		break;
	    }

	    // Returns the whole admin-state list in one reply. Case 49 instead takes a single
	    // eAdminState and answers with a boolean.
	    case 13: // validStates
	    {
		out = handler.createReply();
		sellatix.cms.idl.Common.sAdminStateListHelper.write(out, validStates());
		break;
	    }

	    case 14: // setProtectionOpForPath
	    {
		try {
		    // The protection op comes before the path on the wire, matching the argument order
		    // passed to setProtectionOpForPath.
		    sellatix.cms.idl.SonetTopology.eProtectionOp newProtectionOp = sellatix.cms.idl.SonetTopology.eProtectionOpHelper.read(in);
		    sellatix.cms.idl.SonetMedia.sStsPathDef path = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    setProtectionOpForPath(newProtectionOp, path);
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		} catch(sellatix.cms.idl.If.xInternalCommError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.If.xInternalCommErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xInvalidProtectionOp ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidProtectionOpHelper.write(out, ex);
		}
		break;
	    }

	    case 15: // getSwitchCount
	    {
		try {
		    sellatix.cms.idl.Common.eIntervalType type = sellatix.cms.idl.Common.eIntervalTypeHelper.read(in);
		    short valueRequested = in.read_ushort();
		    out = handler.createReply();
		    sellatix.cms.idl.Common.sPmStatHelper.write(out, getSwitchCount(type, valueRequested));
		} catch(sellatix.cms.idl.If.xInternalCommError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.If.xInternalCommErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.OnsError.xProvisionError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 16: // getServiceState
	    {
		out = handler.createReply();
		sellatix.cms.idl.Common.sServiceStateHelper.write(out, getServiceState());
		break;
	    }

	    case 17: // reverseProtectionOp
	    {
		out = handler.createReply();
		sellatix.cms.idl.SonetTopology.eProtectionOpHelper.write(out, reverseProtectionOp());
		break;
	    }

	    // IDL exceptions cannot inherit from one another, so these catch clauses match disjoint
	    // types and their order does not change which one handles a given exception.
	    case 18: // removeOutput
	    {
		try {
		    sellatix.cms.idl.SonetMedia.sStsPathDef secondary = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    removeOutput(secondary);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInTestAccess ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInLoopback ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xDeleteInstead ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xDeleteInsteadHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInRoll ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.write(out, ex);
		}
		break;
	    }

	    case 19: // setReverseUpsrSdBerLevel
	    {
		try {
		    short level = in.read_short();
		    out = handler.createReply();
		    setReverseUpsrSdBerLevel(level);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.OnsError.xProvisionError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 20: // setAdminState
	    {
		try {
		    // Two enums are read in sequence, the state first and then the command; both must be
		    // present in the body.
		    sellatix.cms.idl.Common.eAdminState state = sellatix.cms.idl.Common.eAdminStateHelper.read(in);
		    sellatix.cms.idl.Common.eEdAdminStateCmd cmd = sellatix.cms.idl.Common.eEdAdminStateCmdHelper.read(in);
		    out = handler.createReply();
		    setAdminState(state, cmd);
		} catch(sellatix.cms.idl.SonetTopology.xTestAccessActive ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xTestAccessActiveHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInLoopback ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.write(out, ex);
		} catch(sellatix.cms.idl.If.xInvalidState ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.If.xInvalidStateHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xNoSuchConnection ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInRoll ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.write(out, ex);
		}
		break;
	    }

	    // activePaths and paths (case 27) share the sStsPathDefList helper, so clients decode both
	    // replies the same way.
	    case 21: // activePaths
	    {
		out = handler.createReply();
		sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.write(out, activePaths());
		break;
	    }

	    case 22: // setUpsrSdBerLevelForPath
	    {
		try {
		    short secondary_sdber = in.read_short();
		    sellatix.cms.idl.SonetMedia.sStsPathDef path = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    setUpsrSdBerLevelForPath(secondary_sdber, path);
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 23: // getConnectionName
	    {
		out = handler.createReply();
		out.write_string(getConnectionName());
		break;
	    }

	    case 24: // getHoldoffTimeForPath
	    {
		try {
		    sellatix.cms.idl.SonetMedia.sStsPathDef path = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    // The result is written as an unsigned long from an int, so -1 returned by
		    // getHoldoffTimeForPath reaches the client as 4294967295.
		    out.write_ulong(getHoldoffTimeForPath(path));
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    // addOutput declares ten user exceptions, the most of any operation here. Each one gets
	    // its own catch clause and helper, so a new exception added to the operation needs a new
	    // clause as well.
	    case 25: // addOutput
	    {
		try {
		    sellatix.cms.idl.SonetMedia.sStsPathDef secondary = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    addOutput(secondary);
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xInvalidDriDrop ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidDriDropHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xDropsExceedMax ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xDropsExceedMaxHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInRoll ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xPathNotSupported ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xPathNotSupportedHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xPathInUse ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xPathInUseHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInTestAccess ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInLoopback ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.write(out, ex);
		}
		break;
	    }

	    case 26: // setHoldoffTimeForPath
	    {
		try {
		    int timeInMilliseconds = in.read_ulong();
		    sellatix.cms.idl.SonetMedia.sStsPathDef path = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    setHoldoffTimeForPath(timeInMilliseconds, path);
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		} catch(sellatix.cms.idl.Common.xInvalidRange ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.Common.xInvalidRangeHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 27: // paths
	    {
		out = handler.createReply();
		sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.write(out, paths());
		break;
	    }

	    case 28: // upsrReversion
	    {
		out = handler.createReply();
		sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(out, upsrReversion());
		break;
	    }

	    case 29: // setReverseProtectionOp
	    {
		try {
		    sellatix.cms.idl.SonetTopology.eProtectionOp newProtectionOp = sellatix.cms.idl.SonetTopology.eProtectionOpHelper.read(in);
		    out = handler.createReply();
		    setReverseProtectionOp(newProtectionOp);
		} catch(sellatix.cms.idl.If.xInternalCommError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.If.xInternalCommErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xInvalidProtectionOp ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidProtectionOpHelper.write(out, ex);
		}
		break;
	    }

	    case 30: // setProtectionOp
	    {
		try {
		    sellatix.cms.idl.SonetTopology.eProtectionOp newProtectionOp = sellatix.cms.idl.SonetTopology.eProtectionOpHelper.read(in);
		    out = handler.createReply();
		    setProtectionOp(newProtectionOp);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInTestAccess ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInLoopback ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.write(out, ex);
		} catch(sellatix.cms.idl.If.xInternalCommError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.If.xInternalCommErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xInvalidProtectionOp ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidProtectionOpHelper.write(out, ex);
		}
		break;
	    }

	    case 31: // getPathType
	    {
		try {
		    sellatix.cms.idl.SonetMedia.sStsPathDef path = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    sellatix.cms.idl.SonetTopology.ePathTypeHelper.write(out, getPathType(path));
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 32: // getUpsrSfBerLevelForPath
	    {
		try {
		    sellatix.cms.idl.SonetMedia.sStsPathDef path = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    out.write_short(getUpsrSfBerLevelForPath(path));
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 33: // getUpsrReversionForPath
	    {
		try {
		    sellatix.cms.idl.SonetMedia.sStsPathDef path = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(out, getUpsrReversionForPath(path));
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 34: // setUpsrSwitchOnPdiP
	    {
		try {
		    // A single CORBA boolean gives the on or off value. The argument name is used as it
		    // stands.
		    boolean doTheDeed = in.read_boolean();
		    out = handler.createReply();
		    setUpsrSwitchOnPdiP(doTheDeed);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 35: // setUpsrSwitchOnPdiPForPath
	    {
		try {
		    boolean doTheDeed = in.read_boolean();
		    sellatix.cms.idl.SonetMedia.sStsPathDef path = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    setUpsrSwitchOnPdiPForPath(doTheDeed, path);
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    // This query takes no arguments and declares no exceptions, so it writes the boolean
	    // directly.
	    case 36: // isInTopologyUpgrade
	    {
		out = handler.createReply();
		out.write_boolean(isInTopologyUpgrade());
		break;
	    }

	    case 37: // getUpsrSdBerLevelForPath
	    {
		try {
		    sellatix.cms.idl.SonetMedia.sStsPathDef path = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    out.write_short(getUpsrSdBerLevelForPath(path));
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    // The allPaths flag is read before the reply is created and passed to destroy unchanged.
	    // Any of the five declared exceptions replaces the normal reply.
	    case 38: // destroy
	    {
		try {
		    boolean allPaths = in.read_boolean();
		    out = handler.createReply();
		    destroy(allPaths);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInTestAccess ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xBusy ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xBusyHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroup ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroupHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionInRoll ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.write(out, ex);
		}
		break;
	    }

	    case 39: // setReverseUpsrSwitchOnPdiP
	    {
		try {
		    boolean doTheDeed = in.read_boolean();
		    out = handler.createReply();
		    setReverseUpsrSwitchOnPdiP(doTheDeed);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    // The table has "_get_upsrBerLevel" but no "_set_upsrBerLevel", so this attribute can only
	    // be read through this dispatcher.
	    case 40: // upsrBerLevel
	    {
		out = handler.createReply();
		out.write_short(upsrBerLevel());
		break;
	    }

	    case 41: // protectionOp
	    {
		out = handler.createReply();
		sellatix.cms.idl.SonetTopology.eProtectionOpHelper.write(out, protectionOp());
		break;
	    }

	    case 42: // pathWidth
	    {
		out = handler.createReply();
		// write_ushort takes a Java short, so a value of 65535 must be returned from pathWidth as
		// (short) -1 to reach the client as 65535.
		out.write_ushort(pathWidth());
		break;
	    }

	    case 43: // getReverseUpsrSfBerLevel
	    {
		try {
		    out = handler.createReply();
		    out.write_short(getReverseUpsrSfBerLevel());
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 44: // upsrSfBerLevel
	    {
		out = handler.createReply();
		// Handles the write of the upsrSfBerLevel attribute. The reply is created before the new
		// level is read, and the setter's void result leaves the reply without a body. Case 6 is
		// the matching read.
		short sfber = in.read_short();
		upsrSfBerLevel(sfber);
		break;
	    }

	    case 45: // getReverseUpsrReversion
	    {
		try {
		    out = handler.createReply();
		    sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(out, getReverseUpsrReversion());
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 46: // inRoll
	    {
		out = handler.createReply();
		out.write_boolean(inRoll());
		break;
	    }

	    case 47: // objIndex
	    {
		out = handler.createReply();
		// The index is sent as an unsigned long from an int, so negative ints appear to the client
		// as values above 2147483647.
		out.write_ulong(objIndex());
		break;
	    }

	    case 48: // clearSwitchCount
	    {
		try {
		    sellatix.cms.idl.Common.eIntervalType timeFrame = sellatix.cms.idl.Common.eIntervalTypeHelper.read(in);
		    out = handler.createReply();
		    clearSwitchCount(timeFrame);
		} catch(sellatix.cms.idl.If.xInternalCommError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.If.xInternalCommErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		} catch(sellatix.cms.idl.OnsError.xProvisionError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 49: // validateNewState
	    {
		// The argument is read before the reply is created. validateNewState declares no user
		// exceptions, so there is no try.
		sellatix.cms.idl.Common.eAdminState newState = sellatix.cms.idl.Common.eAdminStateHelper.read(in);
		out = handler.createReply();
		out.write_boolean(validateNewState(newState));
		break;
	    }

	    case 50: // upsrSdBerLevel
	    {
		out = handler.createReply();
		// Handles the write of the upsrSdBerLevel attribute, in the same shape as case 44; case 8
		// is the matching read.
		short sdber = in.read_short();
		upsrSdBerLevel(sdber);
		break;
	    }

	    case 51: // connectionType
	    {
		out = handler.createReply();
		sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write(out, connectionType());
		break;
	    }

	    case 52: // adminState
	    {
		out = handler.createReply();
		sellatix.cms.idl.Common.eAdminStateHelper.write(out, adminState());
		break;
	    }

	    case 53: // setDriNodeType
	    {
		try {
		    sellatix.cms.idl.SonetMedia.eDriNodeType driNodeType = sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.read(in);
		    out = handler.createReply();
		    setDriNodeType(driNodeType);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 54: // getReverseUpsrSdBerLevel
	    {
		try {
		    out = handler.createReply();
		    out.write_short(getReverseUpsrSdBerLevel());
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 55: // isPathOnSelector
	    {
		try {
		    sellatix.cms.idl.SonetMedia.sStsPathDef path = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    out.write_boolean(isPathOnSelector(path));
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		}
		break;
	    }

	    case 56: // getDriNodeType
	    {
		out = handler.createReply();
		sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.write(out, getDriNodeType());
		break;
	    }

	    case 57: // intendedType
	    {
		out = handler.createReply();
		sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write(out, intendedType());
		break;
	    }

	    case 58: // getUpsrSwitchOnPdiP
	    {
		try {
		    out = handler.createReply();
		    out.write_boolean(getUpsrSwitchOnPdiP());
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 59: // upsrReversion
	    {
		out = handler.createReply();
		// Handles the write of the upsrReversion attribute: the whole sRevertiveBehavior struct is
		// read by its helper after the reply is created. Case 28 is the matching read.
		sellatix.cms.idl.Common.sRevertiveBehavior rb = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read(in);
		upsrReversion(rb);
		break;
	    }

	    case 60: // setUpsrReversionForPath
	    {
		try {
		    sellatix.cms.idl.Common.sRevertiveBehavior behavior = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read(in);
		    sellatix.cms.idl.SonetMedia.sStsPathDef path = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    setUpsrReversionForPath(behavior, path);
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 61: // setReverseHoldoffTime
	    {
		try {
		    int timeInMilliseconds = in.read_ulong();
		    out = handler.createReply();
		    setReverseHoldoffTime(timeInMilliseconds);
		} catch(sellatix.cms.idl.Common.xInvalidRange ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.Common.xInvalidRangeHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 62: // circuitId
	    {
		out = handler.createReply();
		// Handles the read of circuitId, the counterpart of the "_set_circuitId" write in case 7;
		// both use sCircuitIdHelper, so the encoding is identical in each direction.
		sellatix.cms.idl.Circuits.sCircuitIdHelper.write(out, circuitId());
		break;
	    }

	    case 63: // getUpsrSwitchOnPdiPForPath
	    {
		try {
		    sellatix.cms.idl.SonetMedia.sStsPathDef path = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(in);
		    out = handler.createReply();
		    out.write_boolean(getUpsrSwitchOnPdiPForPath(path));
		} catch(sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write(out, ex);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	    case 64: // setReverseUpsrReversion
	    {
		try {
		    // This is the last entry in the table, 64. A new operation would take 65 both in the
		    // table and as a new case here.
		    sellatix.cms.idl.Common.sRevertiveBehavior rb = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read(in);
		    out = handler.createReply();
		    setReverseUpsrReversion(rb);
		} catch(sellatix.cms.idl.SonetTopology.xConnectionTypeError ex) {
		    out = handler.createExceptionReply();
		    sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write(out, ex);
		}
		break;
	    }

	}

	// For void operations, the returned stream is an empty normal reply. For operations that threw
	// a declared exception, it is the exception reply built in the catch clause.
	return out;
    } // _invoke

    /**
     * poa and objectId are ignored, so every object this servant incarnates reports the same two
     * IDs, in the order kept in ids.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
	return ids;
    }


} // class StsConnectionPOA
