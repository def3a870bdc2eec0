/*
 * Client-side proxy for the CORBA interface with repository id IDL:FCMedia/General:1.0, covering
 * line statistics, line administration settings and alarm listings. Every operation has the same
 * two paths. While the target is remote, it writes the arguments into a request in IDL parameter
 * order, invokes it, reads the return value and then any out parameters, and turns user exceptions
 * back into their Java types by repository id. A request the ORB asks to be remarshalled loops
 * back and is rebuilt from the start. When the object is co-located, the call goes straight to the
 * servant through GeneralOperations, wrapped in a preinvoke/postinvoke pair.
 */
package sellatix.cms.idl.FCMedia;

import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eCardOperModeHelper;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;
import sellatix.cms.idl.Rmon.sTimedStats;
import sellatix.cms.idl.Rmon.sTimedStatsPair;

import org.omg.CORBA.LongHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _GeneralStub extends ObjectImpl
    implements General
{

    /**
     * Gives the ORB the repository ids this proxy supports, which it consults for type checks such
     * as _is_a.
     */
    public String[] _ids()
    {
        return ids;
    }

    /**
     * Fetches a series of paired timed stats for one line and fills newValidSeriesMask. tCount is
     * an IDL unsigned short held in a Java short, so values above 32767 look negative on the Java
     * side but go over the wire with the same 16 bits; for example, 40000 is passed as -25536.
     */
    public sTimedStatsPair[] getTxRxUtilizationSeries(short tCount, int lineId, LongHolder newValidSeriesMask)
        throws xWrongInterfaceType, xNoSuchStatsSeries, xNoSuchInterface
    {
        // The condition is checked again after each remarshal, so a retried call can take the
        // co-located path below if the object has become local in the meantime.
        while (!this._is_local()) {
            // Declared outside the try so the finally block can hand it back; it stays null if
            // _request or _invoke throws before a reply arrives.
            InputStream inStream = null;
                try {
                    // The true flag makes this a two-way request, which is required because the
                    // reply carries data and may carry user exceptions.
                    OutputStream outStream = _request("getTxRxUtilizationSeries", true);
                    outStream.write_ushort(tCount);
                    outStream.write_ulong(lineId);
                    // Sends the request and blocks for the reply; a user exception raised by the
                    // servant comes back as ApplicationException, and a request the ORB wants
                    // resent comes back as RemarshalException.
                    inStream = _invoke(outStream);
                    // Reads must follow the server's write order: the return value first, then the
                    // out parameter. Reading the mask first would misparse the whole reply.
                    sTimedStatsPair __result[] = sellatix.cms.idl.Rmon.sStatsPairSeriesHelper.read(inStream);
                    // The unsigned 64-bit mask is stored in a signed long, so a mask with its top
                    // bit set reads as negative; for example, 0x8000000000000000 becomes
                    // Long.MIN_VALUE.
                    newValidSeriesMask.value = inStream.read_ulonglong();
                    return __result;
                }
                catch (RemarshalException ex) {
                    // The ORB wants the request rebuilt, for example after a location forward, so
                    // the loop starts over with a fresh request.
                    continue;
                }
                catch (ApplicationException ex) {
                    // The repository id names the user exception the server raised. The matching
                    // helper reads the exception body from the exception's own stream and rethrows
                    // it with its declared Java type.
                    String _id = ex.getId();
                    if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                        throw xWrongInterfaceTypeHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:FCMedia/xNoSuchStatsSeries:1.0"))
                        throw xNoSuchStatsSeriesHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    // Any id not declared for this operation ends up as an unchecked
                    // RuntimeException that carries the id in its message.
                    throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
                }
                finally {
                    // Runs on every way out of the try, whether return, rethrow or continue, and
                    // hands the reply stream back to the ORB.
                    _releaseReply(inStream);
                }
        }
        // Co-located path: preinvoke is given _opsClass as the expected servant type. A null
        // result means the ORB cannot dispatch locally, and the stub reports that as the CORBA
        // UNKNOWN system exception.
        ServantObject _so = _servant_preinvoke("getTxRxUtilizationSeries", _opsClass);
        if (_so == null)
            throw new UNKNOWN("local invocations not supported!");
            // The cast depends on the expected type passed to preinvoke.
            GeneralOperations _self = (GeneralOperations)_so.servant;
            try {
                // The holder is passed to the servant as a Java reference, so whatever the servant
                // stores in newValidSeriesMask is what the caller sees, with no marshalling.
                sTimedStatsPair __return[] = _self.getTxRxUtilizationSeries(tCount, lineId, newValidSeriesMask);
                return __return;
            }
            finally {
                // Must follow every successful preinvoke, even when the servant throws, so the ORB
                // can undo what preinvoke set up.
                _servant_postinvoke(_so);
            }
    }

    /**
     * Returns a short status from the server and fills fc_stats.value with the current card stats
     * list for the line.
     */
    public short getBulkFCCurrentCardStats(int lineId, sFCPmStatsListHolder fc_stats)
        throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
        while (!this._is_local()) {
            InputStream inStream = null;
                try {
                    OutputStream outStream = _request("getBulkFCCurrentCardStats", true);
                    outStream.write_ulong(lineId);
                    inStream = _invoke(outStream);
                    // Read as a signed short, unlike the unsigned tCount elsewhere, so negative
                    // results keep their sign; it comes before the holder because the return value
                    // is always marshalled first.
                    short __result = inStream.read_short();
                    // Overwrites whatever fc_stats held before the call.
                    fc_stats.value = sFCPmStatsListHelper.read(inStream);
                    return __result;
                }
                catch (RemarshalException ex) {
                    continue;
                }
                catch (ApplicationException ex) {
                    String _id = ex.getId();
                    if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                        throw xWrongInterfaceTypeHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xInternalCommError:1.0"))
                        throw xInternalCommErrorHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
                }
                finally {
                    _releaseReply(inStream);
                }
        }
        // Local path for the bulk current stats; the servant fills fc_stats itself.
        ServantObject _so = _servant_preinvoke("getBulkFCCurrentCardStats", _opsClass);
        if (_so == null)
            throw new UNKNOWN("local invocations not supported!");
            GeneralOperations _self = (GeneralOperations)_so.servant;
            try {
                short __return = _self.getBulkFCCurrentCardStats(lineId, fc_stats);
                return __return;
            }
            finally {
                _servant_postinvoke(_so);
            }
    }

    /**
     * Returns the time the line's stats were last cleared, as an IDL unsigned long in a Java int.
     * A value of 3,000,000,000 arrives as -1,294,967,296; Integer.toUnsignedLong recovers the
     * unsigned value.
     */
    public int getStatsLineLastClearedTime(int lineId)
        throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
        while (!this._is_local()) {
                InputStream inStream = null;
                try {
                    OutputStream outStream = _request("getStatsLineLastClearedTime", true);
                    // The int goes out as 32 unsigned bits, so a negative lineId reaches the
                    // server as a large unsigned number.
                    outStream.write_ulong(lineId);
                    inStream = _invoke(outStream);
                    int __result = inStream.read_ulong();
                    return __result;
                }
                catch (RemarshalException ex) {
                    continue;
                }
                catch (ApplicationException ex) {
                    String _id = ex.getId();
                    if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                        throw xWrongInterfaceTypeHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xInternalCommError:1.0"))
                        throw xInternalCommErrorHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
                }
                finally {
                    _releaseReply(inStream);
                }
        }
        // Co-located dispatch for the last-cleared time, with the same null check and postinvoke
        // pairing as above.
        ServantObject _so = _servant_preinvoke("getStatsLineLastClearedTime", _opsClass);
        if (_so == null)
            throw new UNKNOWN("local invocations not supported!");
            GeneralOperations _self = (GeneralOperations)_so.servant;
            try {
                int __return = _self.getStatsLineLastClearedTime(lineId);
                return __return;
            }
            finally {
                _servant_postinvoke(_so);
            }
    }

    /**
     * Reads the admin settings of one line as a single struct; there are no out parameters to read
     * after it.
     */
    public sFCLineAdminInfo getFCLineAdminInfo(int line_id)
        throws xWrongInterfaceType, xNoSuchInterface
    {
        while (!this._is_local()) {
            InputStream inStream = null;
                try {
                    OutputStream outStream = _request("getFCLineAdminInfo", true);
                    outStream.write_ulong(line_id);
                    inStream = _invoke(outStream);
                    // The struct helper reads the fields in their IDL order, starting just after
                    // the reply header.
                    sFCLineAdminInfo __result = sFCLineAdminInfoHelper.read(inStream);
                    return __result;
                }
                catch (RemarshalException ex) {
                    continue;
                }
                catch (ApplicationException ex) {
                    String _id = ex.getId();
                    if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                        throw xWrongInterfaceTypeHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
                }
                finally {
                    _releaseReply(inStream);
                }
        }
        ServantObject _so = _servant_preinvoke("getFCLineAdminInfo", _opsClass);
        if (_so == null)
            throw new UNKNOWN("local invocations not supported!");
            GeneralOperations _self = (GeneralOperations)_so.servant;
            try {
                sFCLineAdminInfo __return = _self.getFCLineAdminInfo(line_id);
                return __return;
            }
            finally {
                _servant_postinvoke(_so);
            }
    }

    /**
     * Looks up default admin settings by a pair of equipment types rather than by a line. Only
     * xNoSuchEquipment is declared, so every other user exception becomes a RuntimeException.
     */
    public sFCLineAdminInfo getDefaultFCLineAdminInfo(eEqType client_eqtype, eEqType fc_card_eqtype)
        throws xNoSuchEquipment
    {
        while (!this._is_local()) {
            InputStream inStream = null;
            try {
                OutputStream outStream = _request("getDefaultFCLineAdminInfo", true);
                // The two enums share one type, so swapping these two writes would send the types
                // in each other's slots with no error from the stub.
                eEqTypeHelper.write(outStream, client_eqtype);
                eEqTypeHelper.write(outStream, fc_card_eqtype);
                inStream = _invoke(outStream);
                sFCLineAdminInfo __result = sFCLineAdminInfoHelper.read(inStream);
                return __result;
            }
            catch (RemarshalException ex) {
                continue;
            }
            catch (ApplicationException ex) {
                String _id = ex.getId();
                if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                // Reached for any id other than xNoSuchEquipment.
                throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
            }
            finally {
                _releaseReply(inStream);
            }
        }
            // Local path passes both enum values straight through to the servant.
            ServantObject _so = _servant_preinvoke("getDefaultFCLineAdminInfo", _opsClass);
            if (_so == null)
                throw new UNKNOWN("local invocations not supported!");
            GeneralOperations _self = (GeneralOperations)_so.servant;
            try {
                sFCLineAdminInfo __return = _self.getDefaultFCLineAdminInfo(client_eqtype, fc_card_eqtype);
                return __return;
            }
            finally {
                _servant_postinvoke(_so);
            }
    }

    /**
     * Stores default admin settings for an equipment-type pair and card mode; the four arguments
     * are written in IDL parameter order, and the reply carries no data.
     */
    public void setDefaultFCLineAdminInfo(eEqType client_eq_type, eEqType fc_card_eq_type, eCardOperMode card_mode, sFCLineAdminInfo default_info)
        throws xInvalidState, xProvisionError, xNoSuchEquipment
    {
        while (!this._is_local()) {
            InputStream inStream = null;
                try {
                    OutputStream outStream = _request("setDefaultFCLineAdminInfo", true);
                    eEqTypeHelper.write(outStream, client_eq_type);
                    eEqTypeHelper.write(outStream, fc_card_eq_type);
                    eCardOperModeHelper.write(outStream, card_mode);
                    sFCLineAdminInfoHelper.write(outStream, default_info);
                    // The reply body is empty, but inStream is still assigned so the finally block
                    // releases the reply.
                    inStream = _invoke(outStream);
                    // Returning here also ends the retry loop; only a RemarshalException goes
                    // around again.
                    return;
                }
                catch (RemarshalException ex) {
                    continue;
                }
                catch (ApplicationException ex) {
                    String _id = ex.getId();
                    // Three user exceptions from three IDL modules are checked, one id per test.
                    if (_id.equals("IDL:If/xInvalidState:1.0"))
                        throw xInvalidStateHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
                        throw xProvisionErrorHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
                }
                finally {
                    _releaseReply(inStream);
                }
        }
        ServantObject _so = _servant_preinvoke("setDefaultFCLineAdminInfo", _opsClass);
        if (_so == null)
            throw new UNKNOWN("local invocations not supported!");
            GeneralOperations _self = (GeneralOperations)_so.servant;
            try {
                // With no result, the local path only needs the postinvoke in finally.
                _self.setDefaultFCLineAdminInfo(client_eq_type, fc_card_eq_type, card_mode, default_info);
            }
            finally {
                _servant_postinvoke(_so);
            }
    }

    /**
     * Resets the stats of one line. The request is still two-way so that xWrongInterfaceType and
     * xNoSuchInterface can reach the caller, which a one-way request could not do.
     */
    public void clearLineStats(int lineId)
        throws xWrongInterfaceType, xNoSuchInterface
    {
        while (!this._is_local()) {
            InputStream inStream = null;
                try {
                    OutputStream outStream = _request("clearLineStats", true);
                    outStream.write_ulong(lineId);
                    inStream = _invoke(outStream);
                    return;
                }
                catch (RemarshalException ex) {
                    continue;
                }
                catch (ApplicationException ex) {
                    String _id = ex.getId();
                    if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                        throw xWrongInterfaceTypeHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
                }
                finally {
                    _releaseReply(inStream);
                }
        }
        ServantObject _so = _servant_preinvoke("clearLineStats", _opsClass);
        if (_so == null)
            throw new UNKNOWN("local invocations not supported!");
            GeneralOperations _self = (GeneralOperations)_so.servant;
            try {
                // Local path for clearing stats; exceptions from the servant propagate as thrown.
                _self.clearLineStats(lineId);
            }
            finally {
                _servant_postinvoke(_so);
            }
    }

    /**
     * Lists combined alarm info; it takes no arguments and declares no user exceptions.
     */
    public sAlarmCombinedInfo[] getAlarmCombinedInfoList()
    {
        while (!this._is_local()) {
            InputStream inStream = null;
                try {
                    // Nothing is written after the request header because the operation has no in
                    // parameters.
                    OutputStream outStream = _request("getAlarmCombinedInfoList", true);
                    inStream = _invoke(outStream);
                    sAlarmCombinedInfo __result[] = sAlarmCombinedInfoListHelper.read(inStream);
                    return __result;
                }
                catch (RemarshalException ex) {
                    continue;
                }
                catch (ApplicationException ex) {
                    String _id = ex.getId();
                    // With no user exceptions declared, every ApplicationException is turned into
                    // a RuntimeException.
                    throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
                }
                finally {
                    _releaseReply(inStream);
                }
        }
        ServantObject _so = _servant_preinvoke("getAlarmCombinedInfoList", _opsClass);
        if (_so == null)
            throw new UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations)_so.servant;
        try
        {
            sAlarmCombinedInfo __return[] = _self.getAlarmCombinedInfoList();
            return __return;
        }
        finally
        {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns the attribute list for the slot given by line_id; an empty reply sequence gives an
     * empty array.
     */
    public sFCAttributes[] getInterfacesOnSlot(int line_id)
        throws xWrongInterfaceType, xNoSuchInterface
    {
        while (!this._is_local()) {
            InputStream inStream = null;
                try {
                    OutputStream outStream = _request("getInterfacesOnSlot", true);
                    outStream.write_ulong(line_id);
                    inStream = _invoke(outStream);
                    sFCAttributes __result[] = sFCAttributesListHelper.read(inStream);
                    return __result;
                }
                catch (RemarshalException ex) {
                    continue;
                }
                catch (ApplicationException ex) {
                    String _id = ex.getId();
                    if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                        throw xWrongInterfaceTypeHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
                }
                finally {
                    _releaseReply(inStream);
                }
        }
    // Co-located dispatch for the slot listing.
    ServantObject _so = _servant_preinvoke("getInterfacesOnSlot", _opsClass);
    if (_so == null)
        throw new UNKNOWN("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations)_so.servant;
    try
        {
        sFCAttributes __return[] = _self.getInterfacesOnSlot(line_id);
        return __return;
     }
    finally
        {
        _servant_postinvoke(_so);
        }
    }

    /**
     * Applies new admin settings to one line, writing lineId and then the settings struct. It
     * declares seven user exceptions; the id checks below can run in any order because each
     * repository id is distinct.
     */
    public void setFCLineAdminInfo(int lineId, sFCLineAdminInfo fc_card_info)
        throws xWrongInterfaceType, xUnsupportedOperation, xInvalidState, xCircuitExists, xProvisionError, xInvalidCardMode, xNoSuchInterface
    {
        while (!this._is_local()) {
            InputStream inStream = null;
                try {
                    OutputStream outStream = _request("setFCLineAdminInfo", true);
                    outStream.write_ulong(lineId);
                    // The struct is written after lineId to match the IDL parameter order the
                    // server reads.
                    sFCLineAdminInfoHelper.write(outStream, fc_card_info);
                    inStream = _invoke(outStream);
                    return;
                }
                catch (RemarshalException ex) {
                    continue;
                }
                catch (ApplicationException ex) {
                    String _id = ex.getId();
                    if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                        throw xWrongInterfaceTypeHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
                        throw xUnsupportedOperationHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xInvalidState:1.0"))
                        throw xInvalidStateHelper.read(ex.getInputStream());
                    // The FCMedia-specific exceptions, xCircuitExists and xInvalidCardMode, sit in
                    // the same chain as those from the If and OnsError modules.
                    if (_id.equals("IDL:FCMedia/xCircuitExists:1.0"))
                        throw xCircuitExistsHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
                        throw xProvisionErrorHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:FCMedia/xInvalidCardMode:1.0"))
                        throw xInvalidCardModeHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
                }
                finally {
                    _releaseReply(inStream);
                }
        }
        // Local path for setting admin info.
        ServantObject _so = _servant_preinvoke("setFCLineAdminInfo", _opsClass);
        if (_so == null)
            throw new UNKNOWN("local invocations not supported!");
            GeneralOperations _self = (GeneralOperations)_so.servant;
            try {
                _self.setFCLineAdminInfo(lineId, fc_card_info);
            }
            finally {
                _servant_postinvoke(_so);
            }
    }

    /**
     * Returns nothing directly; the historical stats come back only through the holder.
     */
    public void getBulkFCHistLineStats(int lineId, sBulkFCPmStatsHolder fc_stats)
        throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
        while (!this._is_local()) {
            InputStream inStream = null;
                try {
                    OutputStream outStream = _request("getBulkFCHistLineStats", true);
                    outStream.write_ulong(lineId);
                    inStream = _invoke(outStream);
                    // With a void return there is no result to read first, so the holder's struct
                    // is the first thing in the reply body.
                    fc_stats.value = sBulkFCPmStatsHelper.read(inStream);
                    return;
                }
                catch (RemarshalException ex) {
                    continue;
                }
                catch (ApplicationException ex) {
                    String _id = ex.getId();
                    if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                        throw xWrongInterfaceTypeHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xInternalCommError:1.0"))
                        throw xInternalCommErrorHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
                }
                finally {
                    _releaseReply(inStream);
                }
        }
        // Co-located dispatch; the servant fills fc_stats itself.
        ServantObject _so = _servant_preinvoke("getBulkFCHistLineStats", _opsClass);
        if (_so == null)
            throw new UNKNOWN("local invocations not supported!");
            GeneralOperations _self = (GeneralOperations)_so.servant;
            try {
                _self.getBulkFCHistLineStats(lineId, fc_stats);
            }
            finally {
                _servant_postinvoke(_so);
            }
    }

    /**
     * Fetches the state info of one line as a single struct.
     */
    public sFCLineInfo getFCLineInfo(int line_id)
        throws xWrongInterfaceType, xNoSuchInterface
    {
        while (!this._is_local()) {
                InputStream inStream = null;
                try
                {
                    OutputStream outStream = _request("getFCLineInfo", true);
                    outStream.write_ulong(line_id);
                    inStream = _invoke(outStream);
                    sFCLineInfo __result = sFCLineInfoHelper.read(inStream);
                    return __result;
                }
                catch (RemarshalException ex)
                {
                    continue;
                }
                catch (ApplicationException ex)
                {
                    String _id = ex.getId();
                    if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                        throw xWrongInterfaceTypeHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
                }
                finally
                {
                    _releaseReply(inStream);
                }
        }
        // Local path for the line info lookup.
        ServantObject _so = _servant_preinvoke("getFCLineInfo", _opsClass);
        if (_so == null)
            throw new UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations)_so.servant;
        try
        {
            sFCLineInfo __return = _self.getFCLineInfo(line_id);
            return __return;
        }
        finally
        {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Reads one sample of a stats series for every counter on a line. It sends tCount as an
     * unsigned short and lineId and sampleIndex as unsigned longs, then reads the series and after
     * it the validity mask.
     */
    public sTimedStats[] getStatsSeriesSampleForAllCounters(short tCount, int lineId, int sampleIndex, LongHolder newValidStatsMask)
        throws xWrongInterfaceType, xInternalCommError, xNoSuchSampleIndex, xNoSuchStatsId, xNoSuchInterface
    {
        while (!this._is_local()) {
                InputStream inStream = null;
                try
                {
                    OutputStream outStream = _request("getStatsSeriesSampleForAllCounters", true);
                    outStream.write_ushort(tCount);
                    outStream.write_ulong(lineId);
                    // lineId and sampleIndex have the same wire type, so the stub would not notice
                    // if the two writes were swapped.
                    outStream.write_ulong(sampleIndex);
                    inStream = _invoke(outStream);
                    // The series comes before the mask in the reply, just as in
                    // getTxRxUtilizationSeries.
                    sTimedStats __result[] = sellatix.cms.idl.Rmon.sStatsSeriesHelper.read(inStream);
                    newValidStatsMask.value = inStream.read_ulonglong();
                    return __result;
                }
                catch (RemarshalException ex)
                {
                    continue;
                }
                catch (ApplicationException ex)
                {
                    String _id = ex.getId();
                    if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                        throw xWrongInterfaceTypeHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xInternalCommError:1.0"))
                        throw xInternalCommErrorHelper.read(ex.getInputStream());
                    // Two FCMedia exceptions are specific to this operation: xNoSuchSampleIndex
                    // and xNoSuchStatsId.
                    if (_id.equals("IDL:FCMedia/xNoSuchSampleIndex:1.0"))
                        throw xNoSuchSampleIndexHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:FCMedia/xNoSuchStatsId:1.0"))
                        throw xNoSuchStatsIdHelper.read(ex.getInputStream());
                    if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
                }
                finally
                {
                    _releaseReply(inStream);
                }
        }
        // Local path; the servant writes newValidStatsMask through the shared holder.
        ServantObject _so = _servant_preinvoke("getStatsSeriesSampleForAllCounters", _opsClass);
        if (_so == null)
            throw new UNKNOWN("local invocations not supported!");
        GeneralOperations _self = (GeneralOperations)_so.servant;
        try
        {
            sTimedStats __return[] = _self.getStatsSeriesSampleForAllCounters(tCount, lineId, sampleIndex, newValidStatsMask);
            return __return;
        }
        finally
        {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Loads a class by name and turns the checked ClassNotFoundException into a
     * NoClassDefFoundError that keeps the original as its cause. The static initializer that calls
     * it cannot throw checked exceptions.
     */
    static Class loadClass(String className)
    {
        try {
                return Class.forName(className);
            }
         catch (ClassNotFoundException e) {
             throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * The single repository id returned by _ids.
     */
    private String ids[] = {
        "IDL:FCMedia/General:1.0"
    };
    /**
     * Expected servant type passed to every _servant_preinvoke call.
     */
    public static final Class _opsClass;
    /**
     * Cache slot read and written only by the static initializer below.
     */
    static Class generalOperationsClass;

    static
    {
        // At class initialization generalOperationsClass is still null, so the ternary always
        // loads GeneralOperations by name and stores it in both fields. If that class is missing,
        // the NoClassDefFoundError makes initialization of this stub fail.
        _opsClass = generalOperationsClass == null ? (generalOperationsClass = loadClass("sellatix.cms.idl.FCMedia.GeneralOperations")) : generalOperationsClass;
    }
}
