package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.eWavelengthHelper;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side CORBA stub for the Trunk interface. Every method follows one pattern: when the
 * target object is remote, the arguments are marshalled into a request and the reply or the user
 * exception is unmarshalled; when it is colocated, the call goes straight to the servant. The loop
 * in each method exists only so that a RemarshalException can restart the whole call from the top.
 */
public class _TrunkStub extends ObjectImpl implements Trunk {

    /**
     * Clears line statistics for one line. The wire order is lineIndex, near, then intervalType,
     * and it has to match the server skeleton exactly, because the fields carry no tags and a
     * reordered write would be decoded as different arguments.
     */
    public void clearLineStats(int lineIndex, boolean near, eIntervalType intervalType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        // The loop runs again only when a RemarshalException is swallowed below. Every other path
        // returns or throws, so a fresh request is built on each pass and nothing from an earlier
        // attempt is reused.
        while (true) {
            // _is_local is checked again on every pass, so a retry can take the colocated branch
            // even when the first attempt was remote.
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    // Passing true asks for a reply. A void operation still waits for one, so
                    // server-side user exceptions reach the caller.
                    OutputStream $out = this._request("clearLineStats", true);
                    // The Java int is sent as an IDL unsigned long. A negative value is sent as
                    // the same 32 bits, so -1 reaches the server as 4294967295.
                    $out.write_ulong(lineIndex);
                    $out.write_boolean(near);
                    eIntervalTypeHelper.write($out, intervalType);
                    // If the server raises a declared user exception, the ORB turns it into the
                    // ApplicationException that is handled below. Nothing is read from the reply
                    // of this void call.
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    // The repository id picks the helper that decodes the exception body. Each
                    // string must match the server's id exactly, or a declared exception ends up
                    // as the generic RuntimeException below.
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xInternalCommError:1.0")) {
                        throw xInternalCommErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    // A repository id not listed here cannot be decoded into a typed exception, so
                    // it is turned into an unchecked exception that carries the id.
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    // This runs on every path, including success, retry and exception. On the
                    // first attempt read may still be null if the request failed before a reply
                    // came back.
                    this._releaseReply(read);
                }
            } else {
                // The colocated path asks the ORB for the servant, checked against _opsClass. A
                // null result means that local dispatch cannot be used for this object.
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("clearLineStats", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                // The call skips marshalling, so argument objects reach the servant as they are
                // and are not copies. Exceptions thrown by the servant propagate directly and do
                // not pass through the id-matching logic.
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.clearLineStats(lineIndex, near, intervalType);
                    return;
                } finally {
                    // Must pair with every successful _servant_preinvoke, even when the servant
                    // throws, so that the ORB's dispatch state is released.
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Returns the SD BER level for one line. The reply holds one IDL short, and the caller gets it
     * unchanged with no scaling.
     */
    public short getLineDeclareSdBerLevel(int line) throws xWrongInterfaceType, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("getLineDeclareSdBerLevel", true);
                    $out.write_ulong(line);
                    read = this._invoke($out);
                    // The return happens inside try, so the finally block releases the reply
                    // stream only after the short has been read from it.
                    return read.read_short();
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("getLineDeclareSdBerLevel", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    return $self.getLineDeclareSdBerLevel(line);
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Returns the line type of one line. The enum is decoded from the reply by
     * eDwdmLineTypeHelper, so the client's enum values must line up with the server's.
     */
    public eDwdmLineType getLineType(int lineIndex) throws xWrongInterfaceType, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("getLineType", true);
                    $out.write_ulong(lineIndex);
                    read = this._invoke($out);
                    // The reply is decoded before the finally block releases the stream. Reading
                    // after release would not be valid.
                    return eDwdmLineTypeHelper.read(read);
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("getLineType", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    return $self.getLineType(lineIndex);
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Clears optics statistics for one line and interval. The wire order is lineIndex, then
     * intervalType.
     */
    public void clearOpticsStats(int lineIndex, eIntervalType intervalType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("clearOpticsStats", true);
                    $out.write_ulong(lineIndex);
                    eIntervalTypeHelper.write($out, intervalType);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xInternalCommError:1.0")) {
                        throw xInternalCommErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("clearOpticsStats", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.clearOpticsStats(lineIndex, intervalType);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Returns the FEC mode of one line. It has the same shape as getLineType, and the enum is
     * decoded by eDwdmFecModeHelper.
     */
    public eDwdmFecMode getFECMode(int line) throws xWrongInterfaceType, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("getFECMode", true);
                    $out.write_ulong(line);
                    read = this._invoke($out);
                    return eDwdmFecModeHelper.read(read);
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("getFECMode", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    return $self.getFECMode(line);
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Sets OTN thresholds. The five arguments go on the wire in declaration order, and the struct
     * sits between lineIndex and clearPrevious. The server must read them in that same order.
     */
    public void setOTNThresholds(int lineIndex, sOTNThresholds val, boolean clearPrevious, eIntervalType intervalType, eMonitorType monitorType) throws xConfigError, xWrongInterfaceType, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("setOTNThresholds", true);
                    $out.write_ulong(lineIndex);
                    // The helper marshals the whole struct inline. Any field it cannot encode
                    // fails here, before the request is sent.
                    sOTNThresholdsHelper.write($out, val);
                    $out.write_boolean(clearPrevious);
                    eIntervalTypeHelper.write($out, intervalType);
                    eMonitorTypeHelper.write($out, monitorType);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    // xConfigError is tested first here, but the order does not matter because the
                    // ids are distinct strings and only one can match.
                    if ($_id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("setOTNThresholds", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.setOTNThresholds(lineIndex, val, clearPrevious, intervalType, monitorType);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Clears OTN statistics for a single register. lineIndex is sent as unsigned long, while
     * regIndex is sent as signed long, so a negative regIndex arrives on the server as negative.
     */
    public void clearOTNStatsByRegister(int lineIndex, boolean near, eIntervalType intervalType, int regIndex) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("clearOTNStatsByRegister", true);
                    $out.write_ulong(lineIndex);
                    $out.write_boolean(near);
                    eIntervalTypeHelper.write($out, intervalType);
                    // write_long is the signed 32-bit IDL type, unlike the write_ulong used for
                    // lineIndex.
                    $out.write_long(regIndex);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xInternalCommError:1.0")) {
                        throw xInternalCommErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("clearOTNStatsByRegister", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.clearOTNStatsByRegister(lineIndex, near, intervalType, regIndex);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Clears 8B10B statistics for one line and interval. Its shape is identical to
     * clearOpticsStats, and only the operation name differs.
     */
    public void clear8B10BStats(int lineIndex, eIntervalType intervalType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    // The operation name string is what the server dispatches on. It must match
                    // the IDL operation name, including case.
                    OutputStream $out = this._request("clear8B10BStats", true);
                    $out.write_ulong(lineIndex);
                    eIntervalTypeHelper.write($out, intervalType);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xInternalCommError:1.0")) {
                        throw xInternalCommErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("clear8B10BStats", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.clear8B10BStats(lineIndex, intervalType);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Clears FEC statistics for a single register. It has the same argument layout as
     * clearOTNStatsByRegister, with regIndex signed.
     */
    public void clearFECStatsByRegister(int lineIndex, boolean near, eIntervalType intervalType, int regIndex) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("clearFECStatsByRegister", true);
                    $out.write_ulong(lineIndex);
                    $out.write_boolean(near);
                    eIntervalTypeHelper.write($out, intervalType);
                    $out.write_long(regIndex);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xInternalCommError:1.0")) {
                        throw xInternalCommErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("clearFECStatsByRegister", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.clearFECStatsByRegister(lineIndex, near, intervalType, regIndex);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Sets default 8B10B PM thresholds keyed by equipment type, peer equipment type, data rate and
     * interval. It takes no line index. Its declared exceptions differ from the per-line methods:
     * xNoSuchEquipment replaces the interface errors.
     */
    public void setDefault8B10BPmThresholds(eEqType eqType, eEqType peerEqType, eDataRate dataRate, eIntervalType intervalType, s8B10BPmThresholds thresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("setDefault8B10BPmThresholds", true);
                    // The two eEqType values are positional. Swapping eqType and peerEqType would
                    // still encode cleanly, but the server would read them the other way round.
                    eEqTypeHelper.write($out, eqType);
                    eEqTypeHelper.write($out, peerEqType);
                    eDataRateHelper.write($out, dataRate);
                    eIntervalTypeHelper.write($out, intervalType);
                    s8B10BPmThresholdsHelper.write($out, thresholds);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xUnsupportedOperation:1.0")) {
                        throw xUnsupportedOperationHelper.read(x.getInputStream());
                    }
                    // This exception comes from the Equipment module, so its id has a different
                    // prefix from the If exceptions above.
                    if ($_id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("setDefault8B10BPmThresholds", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.setDefault8B10BPmThresholds(eqType, peerEqType, dataRate, intervalType, thresholds);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Returns the wavelength of one line. The eWavelength type and its helper come from the Common
     * module rather than Dwdm.
     */
    public eWavelength getWavelength(int lineIndex) throws xWrongInterfaceType, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("getWavelength", true);
                    $out.write_ulong(lineIndex);
                    read = this._invoke($out);
                    return eWavelengthHelper.read(read);
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("getWavelength", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    return $self.getWavelength(lineIndex);
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Sets the TTI trace format for one monitor type on one line. The wire order is lineIndex,
     * type, then format.
     */
    public void setTTITraceFormat(int lineIndex, eMonitorType type, eTraceFormat format) throws xConfigError, xWrongInterfaceType, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("setTTITraceFormat", true);
                    $out.write_ulong(lineIndex);
                    eMonitorTypeHelper.write($out, type);
                    eTraceFormatHelper.write($out, format);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("setTTITraceFormat", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.setTTITraceFormat(lineIndex, type, format);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Sets the TTI trace mode. It has the same layout as setTTITraceFormat, and only the enum in
     * the third position differs.
     */
    public void setTTITraceMode(int lineIndex, eMonitorType type, eTraceMode mode) throws xConfigError, xWrongInterfaceType, xNoSuchInterface {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("setTTITraceMode", true);
                    $out.write_ulong(lineIndex);
                    eMonitorTypeHelper.write($out, type);
                    eTraceModeHelper.write($out, mode);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                        throw xWrongInterfaceTypeHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("setTTITraceMode", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.setTTITraceMode(lineIndex, type, mode);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }

    /**
     * Sets default DWDM configuration for an equipment type. Like setDefault8B10BPmThresholds it
     * is keyed by eEqType rather than by line, and it can raise xNoSuchEquipment.
     */
    public void setDefaultDwdmConfigData(eEqType eqType, eTermMode termMode, eAisSquelchMode aisSquelchMode) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream read = null;
                try {
                    OutputStream $out = this._request("setDefaultDwdmConfigData", true);
                    eEqTypeHelper.write($out, eqType);
                    eTermModeHelper.write($out, termMode);
                    eAisSquelchModeHelper.write($out, aisSquelchMode);
                    read = this._invoke($out);
                    return;
                } catch (RemarshalException rx) {
                } catch (ApplicationException x) {
                    String $_id = x.getId();
                    if ($_id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:If/xUnsupportedOperation:1.0")) {
                        throw xUnsupportedOperationHelper.read(x.getInputStream());
                    }
                    if ($_id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(x.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + $_id);
                } finally {
                    this._releaseReply(read);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("setDefaultDwdmConfigData", _opsClass);
                if ($so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                TrunkOperations $self = (TrunkOperations) $so.servant;
                try {
                    $self.setDefaultDwdmConfigData(eqType, termMode, aisSquelchMode);
                    return;
                } finally {
                    this._servant_postinvoke($so);
                }
            }
        }
    }
}
