/*
 * Dispatches remote CORBA requests for a VT connection object to the matching Java methods of a
 * subclass. A static table maps each IDL operation name to an integer index. _invoke looks the
 * name up and reads the arguments from the request stream in their wire order. It then calls the
 * abstract operation and writes either the result or a declared user exception into the reply
 * stream. The table is filled once when the class loads, so it is ready before any request
 * arrives. It is shared by every servant instance, while the subclass supplies the real behaviour.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eEdAdminStateCmdHelper;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.Common.sAdminStateListHelper;
import sellatix.cms.idl.Common.sPmStatHelper;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sRevertiveBehaviorHelper;
import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.Common.xInvalidRangeHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;
import sellatix.cms.idl.SonetMedia.eDriNodeType;
import sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper;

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

/**
 * The subclass must implement every VtConnectionOperations method, because this class only routes
 * requests to them. Extending Servant lets a POA activate an instance. Implementing InvokeHandler
 * makes the ORB pass each incoming request to _invoke.
 */
public abstract class VtConnectionPOA extends Servant implements InvokeHandler, sellatix.cms.idl.SonetTopology.VtConnectionOperations
{
    /**
     * _this_object returns the object reference the POA holds for this servant, and narrow turns
     * that generic reference into the typed VtConnection interface.
     */
    public VtConnection _this() {
        return VtConnectionHelper.narrow(_this_object());
    }

    /**
     * Same as _this() but resolves the reference through the given ORB, so a servant that is not
     * yet active can be tied to that ORB.
     */
    public VtConnection _this(ORB orb) {
        return VtConnectionHelper.narrow(_this_object(orb));
    }

    /**
     * Maps each wire operation name to the case index used in _invoke. It is static, so all
     * servants share one copy, and it is filled only by the static initializer. Hashtable is
     * synchronized, so concurrent lookups from ORB threads are fine. The raw type is why _invoke
     * must cast the result of get to Integer.
     */
    private static final Hashtable m_opsHash = new Hashtable();
    /**
     * Repository ID list that _all_interfaces reports for every object this servant incarnates; it
     * names exactly one interface.
     */
    private String[] ids = new String[] { "IDL:SonetTopology/VtConnection:1.0" };

    /**
     * For each request, resolve the name to an index, unmarshal the arguments, call the operation,
     * and build the reply. A declared user exception from an operation is caught and written into
     * an exception reply instead of a normal one. CORBA system exceptions, such as marshalling
     * errors from a bad argument stream or the BAD_OPERATION below, are not caught here. They
     * leave _invoke and reach the ORB, which reports them to the client as system exceptions.
     */
    public OutputStream _invoke(String opName, InputStream in, ResponseHandler rh) throws SystemException
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // get returns null for any name absent from the table, including a name that differs only
        // in letter case, since the keys are compared exactly.
        Integer method = (Integer)m_opsHash.get(opName);
        // An unknown operation name becomes a BAD_OPERATION system exception. No reply stream has
        // been created at this point, so nothing partial is sent.
        if(null == method) {
            throw new BAD_OPERATION(opName + " not found");
        }

        // The static initializer stores only indices 0 through 60, and each has a case below. A
        // known name therefore never falls through the switch with out still null.
        switch(method.intValue()) 
        {
        // The IDL unsigned long arrives in a Java int, so values above 2147483647 show up as
        // negative; for example 4294967295 is read as -1. Range checks in setHoldoffTime see the
        // signed value. The argument is read before the reply is created, so a short or malformed
        // request fails before any reply exists.
        case 0:
            try {
                int holdoffTime = in.read_ulong();
                out = rh.createReply();
                // If setHoldoffTime throws one of the two declared exceptions, the catch creates a
                // fresh exception reply and overwrites out. The empty normal reply made just above
                // is then dropped, and the client sees only the exception.
                setHoldoffTime(holdoffTime);
            } catch(xInvalidRange ex) {
                out = rh.createExceptionReply();
                xInvalidRangeHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            break;
        // The new name is read as a string, and a name the implementation rejects comes back to
        // the client as xInvalidCircuitName.
        case 1:
            {
            try {
                String _connectionName = in.read_string();
                out = rh.createReply();
                setConnectionName(_connectionName);
            } catch(xInvalidCircuitName ex) {
                out = rh.createExceptionReply();
                xInvalidCircuitNameHelper.write(out, ex);
            }
            }
            break;
        // The int result is written as an unsigned long. A negative Java value such as -1
        // therefore reaches the client as 4294967295.
        case 2:
            out = rh.createReply();
            out.write_ulong(getReverseHoldoffTime());
            break;
        // The argument order must match the client's marshalling: interval type first, then the
        // count as an unsigned short. An unsigned short of 65535 is read into the short as -1. The
        // switch count statistic is then marshalled with sPmStatHelper.
        case 3:
            {
            try {
                eIntervalType intervalType = eIntervalTypeHelper.read(in);
                short total = in.read_ushort();
                out = rh.createReply();
                sPmStatHelper.write(out, getReverseSwitchCount(intervalType, total));
            } catch(xInternalCommError ex) {
                out = rh.createExceptionReply();
                xInternalCommErrorHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            } catch(xProvisionError ex) {
                out = rh.createExceptionReply();
                xProvisionErrorHelper.write(out, ex);
            }
            }
            break;
        // _get_upsrSfBerLevel is the read accessor of an IDL attribute and declares no user
        // exceptions, so it needs no try block. The value is written as a signed short.
        case 4:
            out = rh.createReply();
            out.write_short(upsrSfBerLevel());
            break;
        // The path is unmarshalled as an sVtDef structure and the boolean result goes straight
        // into the reply. An unknown path is reported as xInvalidPath.
        case 5:
            {
            try {
                sVtDef path = sVtDefHelper.read(in);
                out = rh.createReply();
                out.write_boolean(getUpsrSwitchOnPdiPForPath(path));
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        // The level is read before the path because that is the order of the IDL parameters;
        // swapping the two reads would misparse the request stream.
        case 6:
            {
            try {
                short sdBerLevel = in.read_short();
                sVtDef path = sVtDefHelper.read(in);
                out = rh.createReply();
                setUpsrSdBerLevelForPath(sdBerLevel, path);
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            } catch(xProvisionError ex) {
                out = rh.createExceptionReply();
                xProvisionErrorHelper.write(out, ex);
            }
            }
            break;
        // _set_circuitId is the write accessor of the circuitId attribute and maps to the
        // one-argument circuitId overload. The reply is created before the argument is read and
        // carries no body, because the setter returns nothing.
        case 7:
            {
            out = rh.createReply();
            sCircuitId _circuitId = sCircuitIdHelper.read(in);
            circuitId(_circuitId);
            }
            break;
        // Read accessor for the SD BER level attribute; it declares no user exceptions, so there
        // is no try block.
        case 8:
            out = rh.createReply();
            out.write_short(upsrSdBerLevel());
            break;
        // The path type enumeration is written with ePathTypeHelper. An unknown path or a
        // connection of the wrong type produces the matching exception reply.
        case 9:
            {
            try {
                sVtDef path = sVtDefHelper.read(in);
                out = rh.createReply();
                ePathTypeHelper.write(out, getPathType(path));
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        // Like case 2, the int is sent as an unsigned long, so a negative value is seen by the
        // client as a large unsigned number.
        case 10:
            out = rh.createReply();
            out.write_ulong(getHoldoffTime());
            break;
        // Here the reply is created before the getter runs, so a thrown xConnectionTypeError
        // replaces that still-empty reply with an exception reply.
        case 11:
            try {
                out = rh.createReply();
                out.write_boolean(getReverseUpsrSwitchOnPdiP());
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            break;
        // The per-path SD BER level comes back as a short. Besides the path and type errors, a
        // provisioning failure is reported as xProvisionError.
        case 12:
            {
            try {
                sVtDef path = sVtDefHelper.read(in);
                out = rh.createReply();
                out.write_short(getUpsrSdBerLevelForPath(path));
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            } catch(xProvisionError ex) {
                out = rh.createExceptionReply();
                xProvisionErrorHelper.write(out, ex);
            }
            }
            break;
        // The per-path SF setter takes its level first and the path second, the same order as the
        // SD setter in case 6.
        case 13:
            {
            try {
                short sfBerLevel = in.read_short();
                sVtDef path = sVtDefHelper.read(in);
                out = rh.createReply();
                setUpsrSfBerLevelForPath(sfBerLevel, path);
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            } catch(xProvisionError ex) {
                out = rh.createExceptionReply();
                xProvisionErrorHelper.write(out, ex);
            }
            }
            break;
        // Sets the SF BER level for the reverse direction. No path argument is read, so only the
        // type and provisioning errors can be returned.
        case 14:
            try {
                short sfBerLevel = in.read_short();
                out = rh.createReply();
                setReverseUpsrSfBerLevel(sfBerLevel);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            } catch(xProvisionError ex) {
                out = rh.createExceptionReply();
                xProvisionErrorHelper.write(out, ex);
            }
            break;
        // A type change is refused with xConnectionInTopologyUpgrade when the implementation
        // reports an upgrade in progress; isInTopologyUpgrade (case 36) lets clients check that
        // state first.
        case 15:
            {
            try {
            eConnectionType connectionType = eConnectionTypeHelper.read(in);
                out = rh.createReply();
                changeIntendedType(connectionType);
            } catch(xConnectionInTopologyUpgrade ex) {
                out = rh.createExceptionReply();
                xConnectionInTopologyUpgradeHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        // The array of admin states is marshalled as a sequence by sAdminStateListHelper. Its
        // length on the wire is whatever validStates returns.
        case 16:
            {
            out = rh.createReply();
            eAdminState[] vs = validStates();
            sAdminStateListHelper.write(out, vs);
            }
            break;
        case 17:
            {
            // Same argument order and result encoding as the reverse switch count in case 3,
            // applied to the forward direction.
            try {
                eIntervalType intervalType = eIntervalTypeHelper.read(in);
                short total = in.read_ushort();
                out = rh.createReply();
                sPmStatHelper.write(out, getSwitchCount(intervalType, total));
            } catch(xInternalCommError ex) {
                out = rh.createExceptionReply();
                xInternalCommErrorHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            } catch(xProvisionError ex) {
                out = rh.createExceptionReply();
                xProvisionErrorHelper.write(out, ex);
            }
            }
            break;
        // removeOutput can refuse with xDeleteInstead or xConnectionInTopologyUpgrade as well as
        // the path and type errors. Each of these is sent back as its own exception reply.
        case 18:
            {
            try {
                sVtDef path = sVtDefHelper.read(in);
                out = rh.createReply();
                removeOutput(path);
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            } catch(xDeleteInstead ex) {
                out = rh.createExceptionReply();
                xDeleteInsteadHelper.write(out, ex);
            } catch(xConnectionInTopologyUpgrade ex) {
                out = rh.createExceptionReply();
                xConnectionInTopologyUpgradeHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        // The service state structure is written with sServiceStateHelper, and the operation
        // declares no user exceptions.
        case 19:
            out = rh.createReply();
            sServiceStateHelper.write(out, getServiceState());
            break;
        case 20:
            {
            out = rh.createReply();
            eProtectionOp _reverseProtectionOp = reverseProtectionOp();
            eProtectionOpHelper.write(out, _reverseProtectionOp);
            }
            break;
        case 21:
            {
            try {
                short sdBerLevel = in.read_short();
                out = rh.createReply();
                setReverseUpsrSdBerLevel(sdBerLevel);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            } catch(xProvisionError ex) {
                out = rh.createExceptionReply();
                xProvisionErrorHelper.write(out, ex);
            }
            }
            break;
        // activePaths returns an array that sVtDefListHelper writes as a sequence of path
        // structures.
        case 22:
            {
            out = rh.createReply();
            sVtDef[] ap = activePaths();
            sVtDefListHelper.write(out, ap);
            }
            break;
        // Two enumerations are read in order: the target admin state, then the command kind.
        // Refusals arrive as xTestAccessActive, xInvalidState or xConnectionInRoll.
        case 23:
            {
            try {
                eAdminState newAdminState = eAdminStateHelper.read(in);
                eEdAdminStateCmd stateType = eEdAdminStateCmdHelper.read(in);
                out = rh.createReply();
                setAdminState(newAdminState, stateType);
            } catch(xTestAccessActive ex) {
                out = rh.createExceptionReply();
                xTestAccessActiveHelper.write(out, ex);
            } catch(xInvalidState ex) {
                out = rh.createExceptionReply();
                xInvalidStateHelper.write(out, ex);
            } catch(xConnectionInRoll ex) {
                out = rh.createExceptionReply();
                xConnectionInRollHelper.write(out, ex);
            }
            }
            break;
        case 24:
            {
            // The enable flag is read before the path, following the IDL parameter order.
            try {
                boolean pdiPEnabled = in.read_boolean();
                sVtDef path = sVtDefHelper.read(in);
                out = rh.createReply();
                setUpsrSwitchOnPdiPForPath(pdiPEnabled, path);
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        case 25:
            out = rh.createReply();
            out.write_string(getConnectionName());
            break;
        case 26:
            {
            out = rh.createReply();
            sVtDef[] _paths = paths();
            sVtDefListHelper.write(out, _paths);
            }
            break;
        // Read accessor of the upsrReversion attribute. Its structure is written with
        // sRevertiveBehaviorHelper.
        case 27:
            {
            out = rh.createReply();
            sRevertiveBehavior _upsrReversion = upsrReversion();
            sRevertiveBehaviorHelper.write(out, _upsrReversion);
            }
            break;
        // Sets the protection operation for the reverse direction. Case 29 does the same for the
        // forward direction, with identical arguments and the same three declared exceptions.
        case 28:
            {
            try {
                eProtectionOp protection = eProtectionOpHelper.read(in);
                out = rh.createReply();
                setReverseProtectionOp(protection);
            } catch(xInternalCommError ex) {
                out = rh.createExceptionReply();
                xInternalCommErrorHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            } catch(xInvalidProtectionOp ex) {
                out = rh.createExceptionReply();
                xInvalidProtectionOpHelper.write(out, ex);
            }
            }
            break;
        case 29:
            {
            try {
                eProtectionOp protection = eProtectionOpHelper.read(in);
                out = rh.createReply();
                setProtectionOp(protection);
            } catch(xInternalCommError ex) {
                out = rh.createExceptionReply();
                xInternalCommErrorHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            } catch(xInvalidProtectionOp ex) {
                out = rh.createExceptionReply();
                xInvalidProtectionOpHelper.write(out, ex);
            }
            }
            break;
        // The reversion behaviour for one path is fetched after the reply is created. A thrown
        // exception still replaces the reply, so no partial structure is sent.
        case 30:
            {
            try {
                sVtDef path = sVtDefHelper.read(in);
                out = rh.createReply();
                sRevertiveBehavior rb = getUpsrReversionForPath(path);
                sRevertiveBehaviorHelper.write(out, rb);
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        // Forward-direction PDI-P switching flag; it takes a single boolean and no path.
        case 31:
            try {
                boolean d = in.read_boolean();
                out = rh.createReply();
                setUpsrSwitchOnPdiP(d);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            break;
        // The unsigned hold-off time is read before the path, with the same negative-int wrapping
        // as case 0. xInvalidRange reports a value the implementation does not accept.
        case 32:
            {
            try {
                int holdoffTime = in.read_ulong();
                sVtDef path = sVtDefHelper.read(in);
                out = rh.createReply();
                setHoldoffTimeForPath(holdoffTime, path);
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            } catch(xInvalidRange ex) {
                out = rh.createExceptionReply();
                xInvalidRangeHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        // The per-path hold-off time is sent as an unsigned long, with the same signed-to-unsigned
        // wrapping as case 10.
        case 33:
            {
            try {
                sVtDef path = sVtDefHelper.read(in);
                out = rh.createReply();
                out.write_ulong(getHoldoffTimeForPath(path));
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        case 34:
            {
            try {
                sVtDef path = sVtDefHelper.read(in);
                out = rh.createReply();
                short sfBerLevel = getUpsrSfBerLevelForPath(path);
                out.write_short(sfBerLevel);
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            } catch(xProvisionError ex) {
                out = rh.createExceptionReply();
                xProvisionErrorHelper.write(out, ex);
            }
            }
            break;
        // The protection operation is read first and the path second. Four declared exceptions are
        // each mapped to their own exception reply.
        case 35:
            {
            try {
                eProtectionOp protection = eProtectionOpHelper.read(in);
                sVtDef _path = sVtDefHelper.read(in);
                out = rh.createReply();
                setProtectionOpForPath(protection, _path);
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            } catch(xInternalCommError ex) {
                out = rh.createExceptionReply();
                xInternalCommErrorHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            } catch(xInvalidProtectionOp ex) {
                out = rh.createExceptionReply();
                xInvalidProtectionOpHelper.write(out, ex);
            }
            }
            break;
        case 36:
            {
            out = rh.createReply();
            boolean _isInTopologyUpgrade = isInTopologyUpgrade();
            out.write_boolean(_isInTopologyUpgrade);
            }
            break;
        // addOutput has the most declared exceptions: path in use, invalid path, topology upgrade,
        // unsupported path and wrong connection type. A client sees exactly one of them, or a
        // normal empty reply.
        case 37:
            {
            try {
                sVtDef output = sVtDefHelper.read(in);
                out = rh.createReply();
                addOutput(output);
            } catch(xPathInUse ex) {
                out = rh.createExceptionReply();
                xPathInUseHelper.write(out, ex);
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            } catch(xConnectionInTopologyUpgrade ex) {
                out = rh.createExceptionReply();
                xConnectionInTopologyUpgradeHelper.write(out, ex);
            } catch(xPathNotSupported ex) {
                out = rh.createExceptionReply();
                xPathNotSupportedHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        // The boolean passed to destroy tells the implementation whether to delete VCAT groups as
        // well. xBusy and xVcatMemberNotOutOfGroup report conditions that block the removal.
        case 38:
            {
            try {
                boolean deleteVcats = in.read_boolean();
                out = rh.createReply();
                destroy(deleteVcats);
            } catch(xBusy ex) {
                out = rh.createExceptionReply();
                xBusyHelper.write(out, ex);
            } catch(xConnectionInTopologyUpgrade ex) {
                out = rh.createExceptionReply();
                xConnectionInTopologyUpgradeHelper.write(out, ex);
            } catch(xVcatMemberNotOutOfGroup ex) {
                out = rh.createExceptionReply();
                xVcatMemberNotOutOfGroupHelper.write(out, ex);
            }
            }
            break;
        case 39:
            {
            try {
                boolean enabled = in.read_boolean();
                out = rh.createReply();
                setReverseUpsrSwitchOnPdiP(enabled);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        case 40:
            {
            try {
                sRevertiveBehavior rb = sRevertiveBehaviorHelper.read(in);
                sVtDef path = sVtDefHelper.read(in);
                out = rh.createReply();
                setUpsrReversionForPath(rb, path);
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        case 41:
            {
            out = rh.createReply();
            eProtectionOp _protectionOp = protectionOp();
            eProtectionOpHelper.write(out, _protectionOp);
            }
            break;
        case 42:
            {
            try {
                out = rh.createReply();
                short _getReverseUpsrSfBerLevel = getReverseUpsrSfBerLevel();
                out.write_short(_getReverseUpsrSfBerLevel);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        // _set_upsrSfBerLevel maps to the one-argument upsrSfBerLevel overload. It declares no
        // exceptions, and its reply has no body.
        case 43:
            {
            out = rh.createReply();
            short d = in.read_short();
            upsrSfBerLevel(d);
            }
            break;
        case 44:
            {
            try {
                out = rh.createReply();
                sRevertiveBehavior revBehavior = getReverseUpsrReversion();
                sRevertiveBehaviorHelper.write(out, revBehavior);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        // Read accessor of the inRoll attribute. Case 23 can fail with xConnectionInRoll while the
        // connection is in that state.
        case 45:
            out = rh.createReply();
            boolean _inRoll = inRoll();
            out.write_boolean(_inRoll);
            break;
        // The object index is an int sent as an unsigned long, so negative values wrap on the wire
        // as in case 10.
        case 46:
            out = rh.createReply();
            int _objIndex = objIndex();
            out.write_ulong(_objIndex);
            break;
        // Only xInvalidPath is declared here, so a connection-type problem is not turned into a
        // user exception for this query.
        case 47:
            {
            try {
                sVtDef path = sVtDefHelper.read(in);
                out = rh.createReply();
                boolean b = isPathOnSelector(path);
                out.write_boolean(b);
            } catch(xInvalidPath ex) {
                out = rh.createExceptionReply();
                xInvalidPathHelper.write(out, ex);
            }
            }
            break;
        // Only the interval type is read. The implementation decides which counters that interval
        // clears, and internal, type or provisioning failures are reported separately.
        case 48:
            {
            try {
            eIntervalType intervalType = eIntervalTypeHelper.read(in);
                out = rh.createReply();
                clearSwitchCount(intervalType);
            } catch(xInternalCommError ex) {
                out = rh.createExceptionReply();
                xInternalCommErrorHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            } catch(xProvisionError ex) {
                out = rh.createExceptionReply();
                xProvisionErrorHelper.write(out, ex);
            }
            }
            break;
        // Write accessor of the SD BER level attribute, mirroring case 43 for the SF level.
        case 49:
            {
            out = rh.createReply();
            short d = in.read_short();
            upsrSdBerLevel(d);
            }
            break;
        // validateNewState answers with a boolean instead of throwing, so a client can test a
        // target state before calling setAdminState.
        case 50:
            {
            eAdminState state = eAdminStateHelper.read(in);
            out = rh.createReply();
            boolean _validateNewState = validateNewState(state);
            out.write_boolean(_validateNewState);
            }
            break;
        case 51:
            {
            out = rh.createReply();
            eConnectionType _connectionType = connectionType();
            eConnectionTypeHelper.write(out, _connectionType);
            }
            break;
        case 52:
            {
            out = rh.createReply();
            eAdminState _adminState = adminState();
            eAdminStateHelper.write(out, _adminState);
            }
            break;
        // The node type enumeration is read with eDriNodeTypeHelper. An inapplicable connection
        // type is reported as xConnectionTypeError.
        case 53:
            {
            try {
                eDriNodeType d = eDriNodeTypeHelper.read(in);
                out = rh.createReply();
                setDriNodeType(d);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        case 54:
            try {
                out = rh.createReply();
                short _getReverseUpsrSdBerLevel = getReverseUpsrSdBerLevel();
                out.write_short(_getReverseUpsrSdBerLevel);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            break;
        case 55:
            out = rh.createReply();
            eDriNodeType _getDriNodeType = getDriNodeType();
            eDriNodeTypeHelper.write(out, _getDriNodeType);
            break;
        case 56:
            try {
                out = rh.createReply();
                boolean _getUpsrSwitchOnPdiP = getUpsrSwitchOnPdiP();
                out.write_boolean(_getUpsrSwitchOnPdiP);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            break;
        // _set_upsrReversion maps to the one-argument upsrReversion overload. The structure is
        // unmarshalled after the reply is created, and no exceptions are declared.
        case 57:
            out = rh.createReply();
            sRevertiveBehavior ur = sRevertiveBehaviorHelper.read(in);
            upsrReversion(ur);
            break;
        case 58:
            {
            try {
                int holdoffTime = in.read_ulong();
                out = rh.createReply();
                setReverseHoldoffTime(holdoffTime);
            } catch(xInvalidRange ex) {
                out = rh.createExceptionReply();
                xInvalidRangeHelper.write(out, ex);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        // Read accessor of the circuitId attribute, paired with the write accessor in case 7.
        case 59:
            {
            out = rh.createReply();
            sCircuitId _circuitId = circuitId();
            sCircuitIdHelper.write(out, _circuitId);
            }
            break;
        // Sets the reversion behaviour for the reverse direction from a structure read off the
        // request.
        case 60:
            {
            try {
                sRevertiveBehavior r = sRevertiveBehaviorHelper.read(in);
                out = rh.createReply();
                setReverseUpsrReversion(r);
            } catch(xConnectionTypeError ex) {
                out = rh.createExceptionReply();
                xConnectionTypeErrorHelper.write(out, ex);
            }
            }
            break;
        }

        // out holds either the normal reply or the exception reply from the case that ran. The ORB
        // sends whichever stream is returned.
        return out;
    }

    /**
     * The same single-entry repository ID list is returned whatever POA or object ID is passed, so
     * every object this servant serves reports the one VtConnection interface.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return ids;
    }

    /**
     * Runs once when the class loads, before any instance can receive a request. The keys must
     * match the operation names clients send exactly. IDL attribute accessors appear under the
     * standard _get_ and _set_ prefixes. A new operation needs both an entry here and a case with
     * the same index in _invoke.
     */
    static 
    {
        m_opsHash.put ( "setHoldoffTime", new Integer(0));
        m_opsHash.put ( "setConnectionName", new Integer(1));
        m_opsHash.put ( "getReverseHoldoffTime", new Integer(2));
        m_opsHash.put ( "getReverseSwitchCount", new Integer(3));
        m_opsHash.put ( "_get_upsrSfBerLevel", new Integer(4));
        m_opsHash.put ( "getUpsrSwitchOnPdiPForPath", new Integer(5));
        m_opsHash.put ( "setUpsrSdBerLevelForPath", new Integer(6));
        m_opsHash.put ( "_set_circuitId", new Integer(7));
        m_opsHash.put ( "_get_upsrSdBerLevel", new Integer(8));
        m_opsHash.put ( "getPathType", new Integer(9));
        m_opsHash.put ( "getHoldoffTime", new Integer(10));
        m_opsHash.put ( "getReverseUpsrSwitchOnPdiP", new Integer(11));
        m_opsHash.put ( "getUpsrSdBerLevelForPath", new Integer(12));
        m_opsHash.put ( "setUpsrSfBerLevelForPath", new Integer(13));
        m_opsHash.put ( "setReverseUpsrSfBerLevel", new Integer(14));
        m_opsHash.put ( "changeIntendedType", new Integer(15));
        m_opsHash.put ( "_get_validStates", new Integer(16));
        m_opsHash.put ( "getSwitchCount", new Integer(17));
        m_opsHash.put ( "removeOutput", new Integer(18));
        m_opsHash.put ( "getServiceState", new Integer(19));
        m_opsHash.put ( "_get_reverseProtectionOp", new Integer(20));
        m_opsHash.put ( "setReverseUpsrSdBerLevel", new Integer(21));
        m_opsHash.put ( "_get_activePaths", new Integer(22));
        m_opsHash.put ( "setAdminState", new Integer(23));
        m_opsHash.put ( "setUpsrSwitchOnPdiPForPath", new Integer(24));
        m_opsHash.put ( "getConnectionName", new Integer(25));
        m_opsHash.put ( "_get_paths", new Integer(26));
        m_opsHash.put ( "_get_upsrReversion", new Integer(27));
        m_opsHash.put ( "setReverseProtectionOp", new Integer(28));
        m_opsHash.put ( "setProtectionOp", new Integer(29));
        m_opsHash.put ( "getUpsrReversionForPath", new Integer(30));
        m_opsHash.put ( "setUpsrSwitchOnPdiP", new Integer(31));
        m_opsHash.put ( "setHoldoffTimeForPath", new Integer(32));
        m_opsHash.put ( "getHoldoffTimeForPath", new Integer(33));
        m_opsHash.put ( "getUpsrSfBerLevelForPath", new Integer(34));
        m_opsHash.put ( "setProtectionOpForPath", new Integer(35));
        m_opsHash.put ( "isInTopologyUpgrade", new Integer(36));
        m_opsHash.put ( "addOutput", new Integer(37));
        m_opsHash.put ( "destroy", new Integer(38));
        m_opsHash.put ( "setReverseUpsrSwitchOnPdiP", new Integer(39));
        m_opsHash.put ( "setUpsrReversionForPath", new Integer(40));
        m_opsHash.put ( "_get_protectionOp", new Integer(41));
        m_opsHash.put ( "getReverseUpsrSfBerLevel", new Integer(42));
        m_opsHash.put ( "_set_upsrSfBerLevel", new Integer(43));
        m_opsHash.put ( "getReverseUpsrReversion", new Integer(44));
        m_opsHash.put ( "_get_inRoll", new Integer(45));
        m_opsHash.put ( "_get_objIndex", new Integer(46));
        m_opsHash.put ( "isPathOnSelector", new Integer(47));
        m_opsHash.put ( "clearSwitchCount", new Integer(48));
        m_opsHash.put ( "_set_upsrSdBerLevel", new Integer(49));
        m_opsHash.put ( "validateNewState", new Integer(50));
        m_opsHash.put ( "_get_connectionType", new Integer(51));
        m_opsHash.put ( "_get_adminState", new Integer(52));
        m_opsHash.put ( "setDriNodeType", new Integer(53));
        m_opsHash.put ( "getReverseUpsrSdBerLevel", new Integer(54));
        m_opsHash.put ( "getDriNodeType", new Integer(55));
        m_opsHash.put ( "getUpsrSwitchOnPdiP", new Integer(56));
        m_opsHash.put ( "_set_upsrReversion", new Integer(57));
        m_opsHash.put ( "setReverseHoldoffTime", new Integer(58));
        m_opsHash.put ( "_get_circuitId", new Integer(59));
        m_opsHash.put ( "setReverseUpsrReversion", new Integer(60));
    }
}
