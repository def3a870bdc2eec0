/*
 * Acts as the client-side proxy for a remote General object: each operation either sends its call
 * over the ORB or, when the object lives in the same ORB, calls the servant directly. On the
 * remote path, arguments are written to a request stream in declaration order and sent with
 * _invoke. The reply is then read back as the return value followed by any out values, which land
 * in LongHolder parameters. Server-raised user exceptions are matched by repository id and
 * rethrown as typed checked exceptions. The colocated path needs _opsClass, resolved once at class
 * initialisation, and every servant use is bracketed by _servant_preinvoke and
 * _servant_postinvoke.
 */
package sellatix.cms.idl.Rmon;

import sellatix.cms.idl.If.sIndexListHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;

/**
 * ObjectImpl supplies the delegate-backed calls used below (_request, _invoke, _releaseReply,
 * _is_local and the servant pre/post hooks), and implementing General lets callers hold this proxy
 * as the interface type. The only state is the _type_ids array and the static _opsClass; each call
 * builds and releases its own streams, so no stream is shared between calls.
 */
public class _GeneralStub extends org.omg.CORBA.portable.ObjectImpl implements General {

    /**
     * The request carries ifIndex, id and num in that order. The reply is read as the statistics
     * series, then two unsigned 64-bit values, stored in time and then interval. Both holders are
     * assigned only after the whole array has been decoded, so if decoding or the call fails, the
     * caller's holders keep their earlier values.
     */
    public sTimedStats[] getStatsHistoryForCounter(int ifIndex, eStatsId id,
            short num, org.omg.CORBA.LongHolder time,
            org.omg.CORBA.LongHolder interval) throws xWrongInterfaceType, xNoSuchStatsId, xInternalCommError, xNoSuchStatsSeries, xUnsupportedAlarm, xNoSuchInterface {
        // The condition is re-evaluated on every pass. A RemarshalException is caught and ignored,
        // so the loop runs again and builds a brand-new request. If the reference has meanwhile
        // become colocated, the loop exits into the servant path below instead of resending.
        while (!this._is_local()) {
            // Declared outside the try so the finally block can release whatever reply was
            // obtained; it is still null if _request, marshalling or _invoke throws before a reply
            // stream is assigned.
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                // The boolean asks for a reply, which the result and out parameters need. The
                // operation name string must match the server-side operation name exactly, since
                // nothing here checks it.
                org.omg.CORBA.portable.OutputStream _out = _request("getStatsHistoryForCounter", true);
                // ifIndex travels as an unsigned 32-bit value, so a negative Java int reaches the
                // server as a large unsigned number. For example, -1294967296 is received as
                // 3000000000, because 3000000000 − 2^32 = −1294967296.
                _out.write_ulong(ifIndex);
                // The write order defines the wire layout and must stay ifIndex, id, num. Swapping
                // two writes of different widths would still compile but would shift every later
                // byte the server reads.
                eStatsIdHelper.write(_out, id);
                // num is sent as unsigned 16 bits, so a Java short of -1 arrives as 65535, and
                // 40000 must be passed as (short) 40000, which is -25536.
                _out.write_ushort(num);
                // Sends the request and blocks for the reply. A user exception raised by the
                // server comes back as ApplicationException instead of a stream. CORBA system
                // exceptions are not caught in this method, so they leave it unchanged after the
                // finally block runs.
                _in = _invoke(_out);
                // The return value precedes the out parameters in the reply, so it must be read
                // first. Reading the holders first would misinterpret the array's length and
                // contents.
                sTimedStats[] _result = sStatsSeriesHelper.read(_in);
                // An unsigned 64-bit value is placed in a signed long, so anything at or above
                // 2^63 shows as negative. For instance, 2^64−1 reads as -1; use
                // Long.toUnsignedString or Long.compareUnsigned when the full range matters.
                time.value = _in.read_ulonglong();
                // interval comes after time in the reply. Reversing the two reads would silently
                // swap the values, because both are the same width.
                interval.value = _in.read_ulonglong();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                // The repository id is compared as an exact string, including the trailing
                // version. An id with a different version, or one not listed here, falls through
                // to the RuntimeException branch.
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    // The helper decodes the exception's fields from the stream carried by the
                    // ApplicationException. The result is thrown as the checked type declared on
                    // this method, so callers catch it like any local exception.
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoSuchStatsId:1.0")) {
                    throw xNoSuchStatsIdHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoSuchStatsSeries:1.0")) {
                    throw xNoSuchStatsSeriesHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xUnsupportedAlarm:1.0")) {
                    throw xUnsupportedAlarmHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    // Any repository id not in the declared set becomes an unchecked
                    // RuntimeException naming that id, since the throws clause allows no other
                    // checked type.
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                // Runs on success, after a remarshal and when an exception is thrown, returning
                // the reply stream to the ORB before the next loop pass or before the method
                // leaves.
                _releaseReply(_in);
            }
        }
        // Reached only when _is_local() is true. The ORB is asked for a servant that can be used
        // as _opsClass for this operation name.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStatsHistoryForCounter", _opsClass);
        // A null ServantObject is reported as an UNKNOWN system exception; this method does not
        // retry the call remotely.
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        // The cast is consistent with the _opsClass passed to _servant_preinvoke, because
        // _opsClass is loaded from the GeneralOperations class name.
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            // The servant receives the caller's own holders and fills time and interval itself.
            // Its user exceptions reach the caller as thrown, with no repository-id mapping on
            // this path.
            return _self.getStatsHistoryForCounter(ifIndex, id, num, time, interval);
        } finally {
            // Pairs with the successful _servant_preinvoke above and runs even when the servant
            // throws, so the ORB always gets its post-invocation callback.
            _servant_postinvoke(_so);
        }
    }

    /**
     * Unlike getStatsHistoryForCounter, the unsigned 16-bit index is written first, followed by
     * ifIndex and then id. The reply holds the series and a single 64-bit value for time, with no
     * interval. It maps the same six exception ids.
     */
    public sTimedStats[] getStatsSeries(short index, int ifIndex, eStatsId id,
            org.omg.CORBA.LongHolder time) throws xWrongInterfaceType, xNoSuchStatsId, xInternalCommError, xNoSuchStatsSeries, xUnsupportedAlarm, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getStatsSeries", true);
                // index is unsigned 16 bits on the wire; a short of -1 means 65535 to the server.
                _out.write_ushort(index);
                _out.write_ulong(ifIndex);
                eStatsIdHelper.write(_out, id);
                _in = _invoke(_out); 
                sTimedStats[] _result = sStatsSeriesHelper.read(_in);
                // Written only after the series decodes, so a failed read leaves the caller's time
                // value untouched.
                time.value = _in.read_ulonglong();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoSuchStatsId:1.0")) {
                    throw xNoSuchStatsIdHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoSuchStatsSeries:1.0")) {
                    throw xNoSuchStatsSeriesHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xUnsupportedAlarm:1.0")) {
                    throw xUnsupportedAlarmHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStatsSeries", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            // On the colocated path the servant writes into the caller's time holder directly.
            return _self.getStatsSeries(index, ifIndex, id, time);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends one unsigned 16-bit index and decodes a single sAlarmAdminInfo struct from the reply.
     * xNoSuchAlarm is the only user exception mapped; any other id becomes a RuntimeException.
     */
    public sAlarmAdminInfo getAlarmAdminInfo(short index) throws xNoSuchAlarm {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getAlarmAdminInfo", true);
                _out.write_ushort(index);
                _in = _invoke(_out);
                // The helper decodes every field of the struct in its own fixed order; if that
                // layout differs from the server's, the fields are misread and no error is
                // reported.
                sAlarmAdminInfo _result = sAlarmAdminInfoHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:Rmon/xNoSuchAlarm:1.0")) {
                    // The same xNoSuchAlarm mapping is used by getNextAlarmIndex, deleteAlarm and
                    // getAlarmRunTimeInfo.
                    throw xNoSuchAlarmHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAlarmAdminInfo", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getAlarmAdminInfo(index);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same wire shape as getUtilizationSeries: index (unsigned 16-bit), then ifIndex (unsigned
     * 32-bit). The reply is an sTimedStats series followed by one unsigned 64-bit time. Four ids
     * are mapped, and xNoSuchStatsId and xUnsupportedAlarm are not among them.
     */
    public sTimedStats[] getEtherStatsPktsSeries(short index, int ifIndex,
            org.omg.CORBA.LongHolder time) throws xWrongInterfaceType, xInternalCommError, xNoSuchStatsSeries, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getEtherStatsPktsSeries", true);
                _out.write_ushort(index);
                _out.write_ulong(ifIndex);
                _in = _invoke(_out);
                sTimedStats[] _result = sStatsSeriesHelper.read(_in);
                // time is filled from the trailing unsigned 64-bit field; values at or above 2^63
                // appear negative.
                time.value = _in.read_ulonglong();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoSuchStatsSeries:1.0")) {
                    throw xNoSuchStatsSeriesHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEtherStatsPktsSeries", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getEtherStatsPktsSeries(index, ifIndex, time);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends only ifIndex. The reply is a sequence of sIdStats decoded by sIdStatsSeriesHelper, a
     * different element type from the sTimedStats series the other statistics reads return. There
     * are no out parameters.
     */
    public sIdStats[] getStatsSnapshotForAllCounters(int ifIndex) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getStatsSnapshotForAllCounters", true);
                _out.write_ulong(ifIndex);
                _in = _invoke(_out);
                // Nothing follows the sequence in the reply, so the stream is released right after
                // this read.
                sIdStats[] _result = sIdStatsSeriesHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStatsSnapshotForAllCounters", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getStatsSnapshotForAllCounters(ifIndex);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends ifIndex and decodes an eStatsId sequence with sStatsIdListHelper. The same helper
     * reads the replies of getNonCumulativeStatsIdList, getCumulativeStatsIdList and
     * getStatsIdSorting, and writes the argument of getStatsIdListStr, so all five share one
     * sequence layout.
     */
    public eStatsId[] getStatsIdList(int ifIndex) throws xWrongInterfaceType, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getStatsIdList", true);
                _out.write_ulong(ifIndex);
                _in = _invoke(_out);
                // An empty sequence on the wire decodes to a zero-length array, which this method
                // returns as is.
                eStatsId[] _result = sStatsIdListHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStatsIdList", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getStatsIdList(ifIndex);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Writes the whole sAlarmAdminInfo struct and reads back one unsigned 16-bit value. This is
     * the widest exception map in the proxy, with ten ids, each matched to its own declared
     * checked type.
     */
    public short createAlarm(sAlarmAdminInfo admin) throws xInvalidAlarmType, xInvalidAlarmInterval, xDuplicateAlarm, xInvalidAlarmThresholds, xWrongInterfaceType, xNoMoreAlarms, xInvalidSampleType, xUnsupportedAlarm, xNoSuchInterface, xNoSuchStatsId {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("createAlarm", true);
                // The helper alone decides which fields of admin are sent and in what order; this
                // method adds nothing before or after the struct.
                sAlarmAdminInfoHelper.write(_out, admin);
                _in = _invoke(_out);
                // The unsigned 16-bit reply is stored in a signed short, so 40000 comes back as
                // -25536. Apply value & 0xFFFF to get the unsigned number as an int.
                short _result =  _in.read_ushort(); 
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Comparison order does not change which branch is taken, because each repository
                // id matches at most one branch.
                if (_exception_id.equals("IDL:Rmon/xInvalidAlarmType:1.0")) {
                    throw xInvalidAlarmTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xInvalidAlarmInterval:1.0")) {
                    throw xInvalidAlarmIntervalHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xDuplicateAlarm:1.0")) {
                    throw xDuplicateAlarmHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xInvalidAlarmThresholds:1.0")) {
                    throw xInvalidAlarmThresholdsHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoMoreAlarms:1.0")) {
                    throw xNoMoreAlarmsHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xInvalidSampleType:1.0")) {
                    throw xInvalidSampleTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xUnsupportedAlarm:1.0")) {
                    throw xUnsupportedAlarmHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoSuchStatsId:1.0")) {
                    throw xNoSuchStatsIdHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createAlarm", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            // The servant gets the caller's own admin object; no struct is marshalled on this
            // path.
            return _self.createAlarm(admin);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Wire shape matches getEtherStatsPktsSeries: index, then ifIndex, with the reply giving the
     * series and then the unsigned 64-bit time. The exception mapping is the same four ids.
     */
    public sTimedStats[] getUtilizationSeries(short index, int ifIndex,
            org.omg.CORBA.LongHolder time) throws xWrongInterfaceType, xInternalCommError, xNoSuchStatsSeries, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getUtilizationSeries", true);
                _out.write_ushort(index);
                _out.write_ulong(ifIndex);
                _in = _invoke(_out);
                sTimedStats[] _result = sStatsSeriesHelper.read(_in);
                // Assigned only on a complete read, so callers should read time only after a
                // normal return.
                time.value = _in.read_ulonglong();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoSuchStatsSeries:1.0")) {
                    throw xNoSuchStatsSeriesHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getUtilizationSeries", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getUtilizationSeries(index, ifIndex, time);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends an unsigned 16-bit index and reads an unsigned 16-bit index back; both cross the wire
     * as 16 bits held in Java shorts. Only xNoSuchAlarm is mapped.
     */
    public short getNextAlarmIndex(short index) throws xNoSuchAlarm {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getNextAlarmIndex", true);
                _out.write_ushort(index);
                _in = _invoke(_out);
                // A reply of 65535 arrives here as -1; use & 0xFFFF before comparing it with other
                // unsigned indices.
                short _result =  _in.read_ushort();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:Rmon/xNoSuchAlarm:1.0")) {
                    throw xNoSuchAlarmHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getNextAlarmIndex", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getNextAlarmIndex(index);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Takes the same ifIndex and id as getStatsHistoryForCounter but sends no num and fills no
     * holders. The reply is one sBulkRmonPmStats struct. Five ids are mapped, and
     * xNoSuchStatsSeries is not among them.
     */
    public sBulkRmonPmStats getBulkStatsHistoryForCounter(int ifIndex,
            eStatsId id) throws xWrongInterfaceType, xNoSuchStatsId,
            xInternalCommError, xUnsupportedAlarm, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getBulkStatsHistoryForCounter", true);
                _out.write_ulong(ifIndex);
                eStatsIdHelper.write(_out, id);
                _in = _invoke(_out);
                // The whole reply is this single struct, so no separate out values follow it.
                sBulkRmonPmStats _result = sBulkRmonPmStatsHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoSuchStatsId:1.0")) {
                    throw xNoSuchStatsIdHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xUnsupportedAlarm:1.0")) {
                    throw xUnsupportedAlarmHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getBulkStatsHistoryForCounter", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getBulkStatsHistoryForCounter(ifIndex, id);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The request mixes widths: unsigned 32-bit ifIndex, unsigned 16-bit seriesIndex, then
     * unsigned 32-bit numberOfSamples. The reply is an sTimedIdStats struct followed by time and
     * then interval, each unsigned 64-bit. Five ids are mapped, including xNoSuchSampleIndex.
     */
    public sTimedIdStats getStatsHistoryForAllCounters(int ifIndex,
            short seriesIndex, int numberOfSamples,
            org.omg.CORBA.LongHolder time, org.omg.CORBA.LongHolder interval) throws xWrongInterfaceType, xNoSuchSampleIndex, xInternalCommError, xNoSuchStatsSeries, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getStatsHistoryForAllCounters", true);
                _out.write_ulong(ifIndex);
                // The only 16-bit field in this request; widening it to write_ulong would shift
                // numberOfSamples and mismatch the server's layout.
                _out.write_ushort(seriesIndex);
                // numberOfSamples is sent unsigned, so a negative int such as -1 arrives as
                // 4294967295.
                _out.write_ulong(numberOfSamples);
                _in = _invoke(_out);
                sTimedIdStats _result = sTimedIdStatsHelper.read(_in);
                time.value = _in.read_ulonglong();
                // Read after time; both are assigned only once the struct has been decoded.
                interval.value = _in.read_ulonglong();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoSuchSampleIndex:1.0")) {
                    throw xNoSuchSampleIndexHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoSuchStatsSeries:1.0")) {
                    throw xNoSuchStatsSeriesHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStatsHistoryForAllCounters", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getStatsHistoryForAllCounters(ifIndex,
                    seriesIndex, numberOfSamples, time, interval);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends ifIndex and id and returns one unsigned 64-bit counter in a signed long. For example,
     * 18446744073709551615 comes back as -1, and Long.toUnsignedString restores the decimal form.
     */
    public long getSnapShotStats(int ifIndex, eStatsId id) throws xWrongInterfaceType, xNoSuchStatsId, xUnsupportedAlarm, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getSnapShotStats", true);
                _out.write_ulong(ifIndex);
                eStatsIdHelper.write(_out, id);
                _in = _invoke(_out);
                // No out parameters follow, so the reply ends with this value.
                long _result =  _in.read_ulonglong();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoSuchStatsId:1.0")) {
                    throw xNoSuchStatsIdHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xUnsupportedAlarm:1.0")) {
                    throw xUnsupportedAlarmHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getSnapShotStats", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getSnapShotStats(ifIndex, id);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Same request and reply shape as getStatsIdList and getCumulativeStatsIdList (ifIndex in,
     * eStatsId sequence out) with the same two exception ids; only the operation name differs.
     */
    public eStatsId[] getNonCumulativeStatsIdList(int ifIndex) throws xWrongInterfaceType, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getNonCumulativeStatsIdList", true);
                _out.write_ulong(ifIndex);
                _in = _invoke(_out);
                eStatsId[] _result = sStatsIdListHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getNonCumulativeStatsIdList", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getNonCumulativeStatsIdList(ifIndex);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The request body is just the eStatsId written by its helper. The reply is decoded with
     * sIndexListHelper from the If package into an int array. xNoSuchStatsId is the only mapped
     * id.
     */
    public int[] getIndexListForStatId(eStatsId id) throws xNoSuchStatsId {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getIndexListForStatId", true);
                eStatsIdHelper.write(_out, id);
                _in = _invoke(_out);
                // Each element is whatever sIndexListHelper produces; this method returns the
                // array without inspecting it.
                int[] _result = sIndexListHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:Rmon/xNoSuchStatsId:1.0")) {
                    throw xNoSuchStatsIdHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getIndexListForStatId", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getIndexListForStatId(id);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * A void operation that writes one unsigned 16-bit index. The reply carries no body to read,
     * but it is still obtained so server-side exceptions surface as ApplicationException.
     */
    public void deleteAlarm(short index) throws xNoSuchAlarm {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("deleteAlarm", true);
                _out.write_ushort(index);
                _in = _invoke(_out);
                // Returning inside the try still runs the finally block, so the reply stream is
                // released before the method returns.
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:Rmon/xNoSuchAlarm:1.0")) {
                    throw xNoSuchAlarmHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteAlarm", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            _self.deleteAlarm(index);
            // The explicit return sits in a try, so _servant_postinvoke still runs once the
            // servant call completes.
            return;
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Mirrors getAlarmAdminInfo: one unsigned 16-bit index is sent and one struct comes back, here
     * an sAlarmRunTimeInfo, with only xNoSuchAlarm mapped.
     */
    public sAlarmRunTimeInfo getAlarmRunTimeInfo(short index) throws xNoSuchAlarm {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getAlarmRunTimeInfo", true);
                _out.write_ushort(index);
                _in = _invoke(_out);
                sAlarmRunTimeInfo _result = sAlarmRunTimeInfoHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:Rmon/xNoSuchAlarm:1.0")) {
                    throw xNoSuchAlarmHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAlarmRunTimeInfo", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getAlarmRunTimeInfo(index);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends an unsigned 16-bit index and decodes one sStatsSeriesAdminInfo. Only
     * xNoSuchStatsSeries is mapped, so every other id becomes a RuntimeException.
     */
    public sStatsSeriesAdminInfo getStatsSeriesAdminInfo(short index) throws xNoSuchStatsSeries {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getStatsSeriesAdminInfo", true);
                _out.write_ushort(index);
                _in = _invoke(_out);
                sStatsSeriesAdminInfo _result = sStatsSeriesAdminInfoHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:Rmon/xNoSuchStatsSeries:1.0")) {
                    throw xNoSuchStatsSeriesHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStatsSeriesAdminInfo", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getStatsSeriesAdminInfo(index);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * No arguments, so the request carries only the operation header. The reply is a sequence of
     * unsigned 16-bit values in a short array, where 65535 appears as -1.
     */
    public short[] getAlarmList() {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getAlarmList", true);
                _in = _invoke(_out);
                short[] _result = sAlarmIndicesHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // With no declared user exceptions, any ApplicationException is reported as an
                // unchecked RuntimeException that names the repository id.
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAlarmList", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getAlarmList();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends ifIndex and decodes an sAlarmCombinedInfo sequence with sAlarmCombinedInfoListHelper,
     * the same helper getAlarmCombinedInfoList uses, so both return the same element layout.
     */
    public sAlarmCombinedInfo[] getAlarmThresholds(int ifIndex) throws xWrongInterfaceType, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getAlarmThresholds", true);
                _out.write_ulong(ifIndex);
                _in = _invoke(_out);
                sAlarmCombinedInfo[] _result = sAlarmCombinedInfoListHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAlarmThresholds", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getAlarmThresholds(ifIndex);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends ifIndex and reads a single boolean; the two mapped ids match those of getStatsIdList.
     */
    public boolean getLineStatus(int ifIndex) throws xWrongInterfaceType, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getLineStatus", true);
                _out.write_ulong(ifIndex);
                _in = _invoke(_out);
                // The boolean is the whole reply; there are no out values.
                boolean _result =  _in.read_boolean();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getLineStatus", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getLineStatus(ifIndex);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The argument is a whole eStatsId array marshalled by sStatsIdListHelper.write, the same
     * helper whose read decodes getStatsIdList replies. The reply is a string sequence from
     * sStatsIdStringListHelper.
     */
    public String[] getStatsIdListStr(eStatsId[] ids) throws xNoSuchStatsId {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getStatsIdListStr", true);
                // The helper writes the sequence length before the elements, so an empty array
                // sends a zero-length sequence.
                sStatsIdListHelper.write(_out, ids);
                _in = _invoke(_out);
                String[] _result = sStatsIdStringListHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:Rmon/xNoSuchStatsId:1.0")) {
                    throw xNoSuchStatsIdHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStatsIdListStr", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getStatsIdListStr(ids);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * The order differs from getStatsHistoryForAllCounters: seriesIndex (unsigned 16-bit) comes
     * first, then ifIndex and sampleIndex (both unsigned 32-bit). The reply is an sTimedStats
     * series and one unsigned 64-bit time, with the same five exception ids.
     */
    public sTimedStats[] getStatsSeriesSampleForAllCounters(short seriesIndex,
            int ifIndex, int sampleIndex, org.omg.CORBA.LongHolder time) throws xWrongInterfaceType, xNoSuchSampleIndex, xInternalCommError, xNoSuchStatsSeries, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getStatsSeriesSampleForAllCounters", true);
                _out.write_ushort(seriesIndex);
                _out.write_ulong(ifIndex);
                // sampleIndex is sent unsigned, so -1 is received as 4294967295.
                _out.write_ulong(sampleIndex);
                _in = _invoke(_out);
                sTimedStats[] _result = sStatsSeriesHelper.read(_in);
                // Only time follows the series here; there is no interval field to read.
                time.value = _in.read_ulonglong();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoSuchSampleIndex:1.0")) {
                    throw xNoSuchSampleIndexHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoSuchStatsSeries:1.0")) {
                    throw xNoSuchStatsSeriesHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStatsSeriesSampleForAllCounters", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getStatsSeriesSampleForAllCounters(seriesIndex, ifIndex, sampleIndex, time);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * ifIndex is sent, and the eStatsId sequence is read back with the same helper and exception
     * mapping as getStatsIdList.
     */
    public eStatsId[] getCumulativeStatsIdList(int ifIndex) throws xWrongInterfaceType, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getCumulativeStatsIdList", true);
                _out.write_ulong(ifIndex);
                _in = _invoke(_out);
                eStatsId[] _result = sStatsIdListHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getCumulativeStatsIdList", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getCumulativeStatsIdList(ifIndex);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Returns an unsigned 32-bit value in a signed int, so 4294967295 comes back as -1;
     * Integer.toUnsignedLong recovers the full value.
     */
    public int getStatsLineLastClearedTime(int ifIndex) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getStatsLineLastClearedTime", true);
                _out.write_ulong(ifIndex);
                _in = _invoke(_out);
                // A single 32-bit read; it must stay read_ulong, because a 64-bit read would run
                // past the end of the reply.
                int _result =  _in.read_ulong();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStatsLineLastClearedTime", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getStatsLineLastClearedTime(ifIndex);
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * A void operation taking ifIndex; it maps the same three ids as getStatsLineLastClearedTime.
     * As in deleteAlarm, the reply is obtained but not read.
     */
    public void clearLineStats(int ifIndex) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("clearLineStats", true);
                _out.write_ulong(ifIndex);
                _in = _invoke(_out);
                // The finally block still releases the empty reply before the method returns.
                return;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("clearLineStats", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            _self.clearLineStats(ifIndex);
            return;
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Takes no arguments and returns an eStatsId sequence, using the helper shared with
     * getStatsIdList. No user exceptions are declared.
     */
    public eStatsId[] getStatsIdSorting() {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getStatsIdSorting", true);
                _in = _invoke(_out);
                eStatsId[] _result = sStatsIdListHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Any server-side user exception becomes a RuntimeException here, because the
                // method declares none.
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStatsIdSorting", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getStatsIdSorting();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Takes no arguments and reads the same sAlarmCombinedInfo sequence layout as
     * getAlarmThresholds, but without an ifIndex and with no checked exceptions.
     */
    public sAlarmCombinedInfo[] getAlarmCombinedInfoList() {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getAlarmCombinedInfoList", true);
                _in = _invoke(_out);
                sAlarmCombinedInfo[] _result = sAlarmCombinedInfoListHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAlarmCombinedInfoList", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getAlarmCombinedInfoList();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Takes no arguments and returns unsigned 16-bit values in a short array via
     * sStatsSeriesIndicesHelper. Entries above 32767 appear negative, so mask with 0xFFFF before
     * using them as indices.
     */
    public short[] getStatsSeriesList() {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out =_request("getStatsSeriesList", true);
                _in = _invoke(_out);
                short[] _result = sStatsSeriesIndicesHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStatsSeriesList", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getStatsSeriesList();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Takes no arguments and returns an sAlarmInfo sequence; any ApplicationException becomes a
     * RuntimeException.
     */
    public sAlarmInfo[] getAlarmInfoList() {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out =_request("getAlarmInfoList", true);
                _in = _invoke(_out);
                sAlarmInfo[] _result = sAlarmInfoListHelper.read(_in);
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAlarmInfoList", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getAlarmInfoList();
        } finally {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends seriesIndex, then ifIndex, and decodes sTimedStatsPair elements with
     * sStatsPairSeriesHelper. The reply ends with the unsigned 64-bit time. The exception mapping
     * is the four ids used by getUtilizationSeries.
     */
    public sTimedStatsPair[] getTxRxUtilizationSeries(short seriesIndex,
            int ifIndex, org.omg.CORBA.LongHolder time) throws xWrongInterfaceType, xInternalCommError, xNoSuchStatsSeries, xNoSuchInterface {
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getTxRxUtilizationSeries", true);
                _out.write_ushort(seriesIndex);
                _out.write_ulong(ifIndex);
                _in = _invoke(_out);
                sTimedStatsPair[] _result = sStatsPairSeriesHelper.read(_in);
                // Assigned after the pair series is fully read, so a failed decode leaves time
                // unchanged.
                time.value = _in.read_ulonglong();
                return _result;
            } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            } catch (org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xInternalCommError:1.0")) {
                    throw xInternalCommErrorHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:Rmon/xNoSuchStatsSeries:1.0")) {
                    throw xNoSuchStatsSeriesHelper.read(_exception.getInputStream());
                } else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                } else {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getTxRxUtilizationSeries", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        GeneralOperations _self = (GeneralOperations) _so.servant;
        try {
            return _self.getTxRxUtilizationSeries(seriesIndex, ifIndex, time);
        } finally {
            _servant_postinvoke(_so);
        }
    }
    /**
     * The repository id list for this proxy, with one entry. The same id prefix appears on the
     * Rmon exceptions matched above.
     */
    private String[] _type_ids = {
        "IDL:Rmon/General:1.0"
    };
    /**
     * Returns the instance array itself; the ORB consults these ids when checking what type the
     * reference supports.
     */
    public String[] _ids() {
        return _type_ids;
    }
    /**
     * Initialised during class initialisation, when generalOperationsClass still holds its default
     * null because it has no initializer. The class is therefore loaded by name, stored in both
     * fields, and passed as the expected type in every _servant_preinvoke call.
     */
    public static final Class _opsClass = (_GeneralStub.generalOperationsClass == null) ? (_GeneralStub.generalOperationsClass = classForName("sellatix.cms.idl.Rmon.GeneralOperations")) : _GeneralStub.generalOperationsClass;
    /**
     * Package-private cache read and written only by the _opsClass initializer.
     */
    static Class generalOperationsClass;

    /**
     * Turns a checked ClassNotFoundException into an unchecked error, so it can be called from a
     * static field initializer.
     */
    static Class classForName(String _s) {
        try {
            return Class.forName(_s);
        } catch (ClassNotFoundException _cnfe) {
            // initCause returns Throwable, so the cast restores the error type. Because
            // NoClassDefFoundError is an Error, class initialisation passes it on unwrapped rather
            // than as ExceptionInInitializerError, and the original cause remains attached.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(_cnfe);
        }
    }
}
