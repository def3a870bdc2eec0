/*
 * Client-side proxy for the remote Sync interface: each method either calls a servant in the same
 * process directly or packs its arguments into a request, sends it and unpacks the reply. Every
 * method repeats one pattern inside an endless loop. When _is_local() holds, it borrows the
 * servant through _servant_preinvoke and hands it back through _servant_postinvoke. Otherwise it
 * writes the operation name and arguments, calls _invoke, reads any result and releases the reply
 * in a finally block. A RemarshalException restarts the whole call, and an ApplicationException is
 * turned back into the matching typed exception by its repository id.
 */
package sellatix.cms.idl.Synchronization;

import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.If.sLineSyncConfigHelper;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xSyncProvBusy;
import sellatix.cms.idl.If.xSyncProvBusyHelper;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.Node.xStandbyTccNotReady;
import sellatix.cms.idl.Node.xStandbyTccNotReadyHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl, so the ORB delegate behind this reference supplies _is_local, _request,
 * _invoke, _releaseReply and the servant hooks used below. The stub keeps no per-call state in
 * fields, so each method builds everything it needs inside its own loop.
 */
public class _SyncStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.Synchronization.Sync {
    /**
     * The one repository id this proxy reports through _ids(). It must equal, character for
     * character, the id under which the server's Sync interface is known. It is an instance field,
     * so each stub holds its own array.
     */
    private String[] ids = {"IDL:Synchronization/Sync:1.0"};
    /**
     * Passed to _servant_preinvoke on every local call as the type the servant must implement. The
     * cast of so.servant to SyncOperations in each method relies on a servant of that type being
     * returned.
     */
    public static final Class _opsClass = SyncOperations.class;

    /**
     * Returns the field itself rather than a copy, so a caller that writes into the array changes
     * what this stub reports afterwards.
     */
    public String[] _ids() {
        return this.ids;
    }

    /**
     * Sends the equipment index followed by the whole sSyncConfig and expects no result. The loop
     * never ends on its own: each path either returns or throws, except a RemarshalException,
     * which the empty catch absorbs. The loop then rebuilds the request from scratch with a new
     * OutputStream, because a half-written stream from the failed attempt cannot be reused.
     */
    public void setConfig(int index, sSyncConfig config) throws xConfigError, xSyncProvBusy, xInvalidQuality, xProvisionError, xNoSuchEquipment {
        do {
            // Co-located case: the servant runs in this ORB, so nothing is marshalled and the same
            // config object reaches the servant. Any exception the servant throws, declared or
            // not, reaches the caller unchanged instead of going through the id matching below.
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("setConfig", _opsClass);
                // A null ServantObject means the ORB will not hand out the servant for a direct
                // call on this reference. In that case this method throws CORBA UNKNOWN rather
                // than switching to the remote path.
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                // The cast needs no check here because _servant_preinvoke was given _opsClass as
                // the expected type.
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    // The return sits inside the try, so the finally block below runs after the
                    // servant finishes and before control goes back to the caller.
                    servant.setConfig(index, config);
                    return;
                } finally {
                    // Pairs every successful preinvoke with exactly one postinvoke, whether the
                    // servant returns or throws, so the ORB can release whatever it set up for the
                    // direct call.
                    _servant_postinvoke(so);
                }
            } else {
                // Declared before the try so the finally block can see it. It stays null whenever
                // _request, the argument writes or _invoke throw before it is assigned.
                InputStream in = null;
                try {
                    // The true flag asks the server for a reply. Without a reply the server could
                    // not report failures, and the ApplicationException handling below would never
                    // be reached.
                    OutputStream out = _request("setConfig", true);
                    // write_ulong sends the Java int as a 32-bit unsigned value. A negative index
                    // such as -1 therefore reaches a peer that reads unsigned values as
                    // 4294967295. The arguments must be written in the same order the server reads
                    // them.
                    out.write_ulong(index);
                    // The Helper writes the struct's fields in a fixed order. That order must
                    // match the layout the server expects for sSyncConfig.
                    sSyncConfigHelper.write(out, config);
                    in = this._invoke(out);
                    // The operation has no return value, so nothing is read from the reply stream
                    // before returning. The stream is still released in the finally block.
                    return;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    // A user exception raised by the server arrives as ApplicationException,
                    // carrying the repository id of the exception type. The id is compared against
                    // each exception this operation may raise. On a match, the exception body is
                    // read from the same reply stream and thrown as the declared checked type. All
                    // the ids differ, so the order of the checks does not change which exception
                    // is thrown.
                    String id = ex.getId();
                    if (id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xSyncProvBusy:1.0")) {
                        throw xSyncProvBusyHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xInvalidQuality:1.0")) {
                        throw xInvalidQualityHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                        throw xProvisionErrorHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    // An id outside this operation's list becomes an unchecked RuntimeException
                    // that carries the id, because the method signature cannot declare an
                    // exception it does not know about.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    // Runs on every exit from the try: a return, a throw, or the silent remarshal
                    // retry. Each attempt's reply is therefore handed back before the next attempt
                    // starts.
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Sends the index and then the eRef selector, and decodes one sRefSwitchStatus from the reply.
     * On the local path the caller gets the object the servant returns. On the remote path the
     * Helper builds a new object from the wire data.
     */
    public sRefSwitchStatus getManualSwitchStatus(int index, eRef wich) throws xNoSuchEquipment, xNoSuchInterface {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("getManualSwitchStatus", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    // The value is captured and returned inside the try, so postinvoke still runs
                    // after the servant has produced it.
                    sRefSwitchStatus retVal = servant.getManualSwitchStatus(index, wich);
                    return retVal;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("getManualSwitchStatus", true);
                    out.write_ulong(index);
                    // Enum arguments go through their own Helper, which writes the enum's value
                    // rather than any Java object identity.
                    eRefHelper.write(out, wich);
                    in = this._invoke(out);
                    // The reply body holds only the return value, because the operation has no out
                    // or inout parameters, so it is read straight after _invoke.
                    sRefSwitchStatus retVal2 = sRefSwitchStatusHelper.read(in);
                    return retVal2;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    // Only two ids are recognised here. Any other user exception from the server,
                    // such as a config error, surfaces as the RuntimeException below.
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Unlike setConfig, no index goes on the wire: the request body is the sSyncConfig alone. Its
     * recognised ids also differ from setConfig's. If the server replied with xSyncProvBusy or
     * xProvisionError here, the caller would get a RuntimeException instead of a typed exception.
     */
    public void setDefaultConfig(sSyncConfig config) throws xConfigError, xInvalidQuality, xNoSuchEquipment {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("setDefaultConfig", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    servant.setDefaultConfig(config);
                    return;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("setDefaultConfig", true);
                    // The configuration is the only argument, so the request body is exactly the
                    // layout sSyncConfigHelper writes.
                    sSyncConfigHelper.write(out, config);
                    in = this._invoke(out);
                    return;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xInvalidQuality:1.0")) {
                        throw xInvalidQualityHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Returns the sDemandData records for one index. The remote path decodes the array with
     * sDemandReportListHelper, the Helper of the sequence type, not one named after the element
     * type. A sequence that arrives with length zero becomes a zero-length array.
     */
    public sDemandData[] getSyncOnDemandReport(int index) throws xNoSuchEquipment {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("getSyncOnDemandReport", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    sDemandData[] retVal = servant.getSyncOnDemandReport(index);
                    return retVal;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("getSyncOnDemandReport", true);
                    // The index is the only argument, sent as an unsigned long.
                    out.write_ulong(index);
                    in = this._invoke(out);
                    // The sequence Helper first reads the element count, then that many
                    // sDemandData records. The array length therefore always equals the count the
                    // server sent.
                    sDemandData[] retVal2 = sDemandReportListHelper.read(in);
                    return retVal2;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Returns a 32-bit value read with read_ulong. A wire value above 2147483647 comes back as a
     * negative Java int; for example, 4294967295 becomes -1. A caller that needs the unsigned
     * value must widen it with a 0xFFFFFFFFL mask.
     */
    public int getActiveRefSource(int index, eRef wich) throws xNoSuchEquipment, xNoSuchInterface {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("getActiveRefSource", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    int retVal = servant.getActiveRefSource(index, wich);
                    return retVal;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("getActiveRefSource", true);
                    out.write_ulong(index);
                    // The selector follows the index, and this order must not change, since both
                    // are plain 32-bit values on the wire and the server tells them apart only by
                    // position.
                    eRefHelper.write(out, wich);
                    in = this._invoke(out);
                    // The reply body holds just this one unsigned long.
                    int retVal2 = in.read_ulong();
                    return retVal2;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Sends the index, the eRef selector and the int array of sources, in that order. The array
     * goes out as a sequence, with a length taken from src.length written ahead of the elements,
     * so a zero-length array sends an empty list. Six user exception ids are recognised, more than
     * any read operation here.
     */
    public void setRefSources(int index, eRef forWich, int[] src) throws xBadReference, xSyncSourceAlreadyDefinedForSlot, xSyncProvBusy, xInvalidClockSource, xSyncProvError, xNoSuchEquipment {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("setRefSources", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    servant.setRefSources(index, forWich, src);
                    return;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("setRefSources", true);
                    out.write_ulong(index);
                    eRefHelper.write(out, forWich);
                    // Each int in the list is written the way sSourceListHelper defines its
                    // elements. For example, an array of length 3 puts a count of 3 on the wire,
                    // followed by three 32-bit values.
                    sSourceListHelper.write(out, src);
                    in = this._invoke(out);
                    return;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    // The Synchronization ids are checked before xSyncProvBusy from If and
                    // xNoSuchEquipment from Equipment. Because all the ids differ, this ordering
                    // has no effect on the result.
                    if (id.equals("IDL:Synchronization/xBadReference:1.0")) {
                        throw xBadReferenceHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xSyncSourceAlreadyDefinedForSlot:1.0")) {
                        throw xSyncSourceAlreadyDefinedForSlotHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xSyncProvBusy:1.0")) {
                        throw xSyncProvBusyHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xInvalidClockSource:1.0")) {
                        throw xInvalidClockSourceHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xSyncProvError:1.0")) {
                        throw xSyncProvErrorHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Has the same recognised ids and reply handling as switchRefSource, but the switch target is
     * a TL1_MAIN_SYNC_SW value instead of a numeric reference index. Four arguments are
     * marshalled, and each enum goes through its own Helper.
     */
    public void tl1SwitchRefSource(int index, eRef ref, TL1_MAIN_SYNC_SW cmd, eManSwitchType type) throws xBadReference, xBusy, xInvalidClockSource, xBadQuality, xNoSuchEquipment {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("tl1SwitchRefSource", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    servant.tl1SwitchRefSource(index, ref, cmd, type);
                    return;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("tl1SwitchRefSource", true);
                    // The index goes first, then three enums in the order ref, cmd, type. A server
                    // reading them in another order would read a different value into each slot
                    // without any error on the wire.
                    out.write_ulong(index);
                    eRefHelper.write(out, ref);
                    TL1_MAIN_SYNC_SWHelper.write(out, cmd);
                    eManSwitchTypeHelper.write(out, type);
                    in = this._invoke(out);
                    return;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Synchronization/xBadReference:1.0")) {
                        throw xBadReferenceHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xBusy:1.0")) {
                        throw xBusyHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xInvalidClockSource:1.0")) {
                        throw xInvalidClockSourceHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xBadQuality:1.0")) {
                        throw xBadQualityHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Returns sLineSyncConfig, a type from the If package rather than Synchronization. The same
     * Helper that reads it here writes it in setSonetConfig, so the get and set paths share one
     * wire layout.
     */
    public sLineSyncConfig getSonetConfig(int index) throws xUnsupportedOperation, xNoSuchInterface {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("getSonetConfig", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    sLineSyncConfig retVal = servant.getSonetConfig(index);
                    return retVal;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("getSonetConfig", true);
                    out.write_ulong(index);
                    in = this._invoke(out);
                    // The whole struct is built from the reply stream before the finally block
                    // releases that stream.
                    sLineSyncConfig retVal2 = sLineSyncConfigHelper.read(in);
                    return retVal2;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:If/xUnsupportedOperation:1.0")) {
                        throw xUnsupportedOperationHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Sends two unsigned longs around the eRef: equipmentIndex, then se, then ri, then msType.
     * Swapping the two int arguments at a call site would still marshal without error, but the
     * server would read each value in the other's role.
     */
    public void switchRefSource(int equipmentIndex, eRef se, int ri, eManSwitchType msType) throws xBadReference, xBusy, xInvalidClockSource, xBadQuality, xNoSuchEquipment {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("switchRefSource", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    servant.switchRefSource(equipmentIndex, se, ri, msType);
                    return;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("switchRefSource", true);
                    out.write_ulong(equipmentIndex);
                    eRefHelper.write(out, se);
                    // The reference index is written as an unsigned long, so the same sign rule
                    // applies as for the equipment index: a -1 here is read as 4294967295 by an
                    // unsigned reader.
                    out.write_ulong(ri);
                    eManSwitchTypeHelper.write(out, msType);
                    in = this._invoke(out);
                    // Success carries no data. The five recognised failure ids below are the only
                    // typed way this call can report a rejected switch.
                    return;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Synchronization/xBadReference:1.0")) {
                        throw xBadReferenceHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xBusy:1.0")) {
                        throw xBusyHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xInvalidClockSource:1.0")) {
                        throw xInvalidClockSourceHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xBadQuality:1.0")) {
                        throw xBadQualityHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Takes only an index and returns an unsigned long as a Java int. Its one recognised failure
     * is xNoSuchInterface, while most methods here also recognise xNoSuchEquipment.
     */
    public int getStatus(int index) throws xNoSuchInterface {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("getStatus", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    int retVal = servant.getStatus(index);
                    return retVal;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("getStatus", true);
                    out.write_ulong(index);
                    in = this._invoke(out);
                    // The same sign rule as getActiveRefSource applies: wire values of 2147483648
                    // and above come back negative.
                    int retVal2 = in.read_ulong();
                    return retVal2;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Has the longest list of recognised ids in this class, eleven, which are tested one after
     * another with string comparisons. An unrecognised id therefore goes through all eleven
     * comparisons before the RuntimeException is thrown.
     */
    public void setBitsConfig(int index, eBits bits, sBitsConfig config) throws xBusy, xInvalidClockSource, xConfigError, xUnsupportedOperation, xInvalidQuality, xSyncProvBusy, xSyncProvError, xNoSuchEquipment, xProvisionError, xNoSuchInterface, xStandbyTccNotReady {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("setBitsConfig", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    servant.setBitsConfig(index, bits, config);
                    return;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("setBitsConfig", true);
                    out.write_ulong(index);
                    // The eBits selector sits between the index and the config.
                    // setDefaultBitsConfig sends the same selector and config but without the
                    // leading index.
                    eBitsHelper.write(out, bits);
                    // The same Helper reads the reply in getBitsConfig, so a value written here
                    // has the layout that method returns.
                    sBitsConfigHelper.write(out, config);
                    in = this._invoke(out);
                    return;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Synchronization/xBusy:1.0")) {
                        throw xBusyHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xInvalidClockSource:1.0")) {
                        throw xInvalidClockSourceHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xUnsupportedOperation:1.0")) {
                        throw xUnsupportedOperationHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xInvalidQuality:1.0")) {
                        throw xInvalidQualityHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xSyncProvBusy:1.0")) {
                        throw xSyncProvBusyHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xSyncProvError:1.0")) {
                        throw xSyncProvErrorHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                        throw xProvisionErrorHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    }
                    // This id comes from the Node package, and only the two BITS config setters
                    // check for it.
                    if (id.equals("IDL:Node/xStandbyTccNotReady:1.0")) {
                        throw xStandbyTccNotReadyHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Returns a single sInfo, decoded with sInfoHelper. getRefSources returns an array of the same
     * element type through a different sequence Helper.
     */
    public sInfo getCurrentQuality(int index) throws xUnsupportedOperation, xNoSuchInterface {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("getCurrentQuality", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    sInfo retVal = servant.getCurrentQuality(index);
                    return retVal;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("getCurrentQuality", true);
                    out.write_ulong(index);
                    in = this._invoke(out);
                    // The struct is the only content of the reply body.
                    sInfo retVal2 = sInfoHelper.read(in);
                    return retVal2;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:If/xUnsupportedOperation:1.0")) {
                        throw xUnsupportedOperationHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Mirrors setConfig. sSyncConfigHelper reads here the same layout that setConfig and
     * setDefaultConfig write, so the result has the shape those setters take.
     */
    public sSyncConfig getConfig(int index) throws xNoSuchEquipment {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("getConfig", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    sSyncConfig retVal = servant.getConfig(index);
                    return retVal;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("getConfig", true);
                    out.write_ulong(index);
                    in = this._invoke(out);
                    // On the remote path the returned object is freshly built from the reply. The
                    // local path returns whatever the servant returned.
                    sSyncConfig retVal2 = sSyncConfigHelper.read(in);
                    return retVal2;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Returns the sources for one index and eRef selector as an sInfo array. The array is decoded
     * by sQualifiedSourceListHelper, which reads an element count followed by that many sInfo
     * structs.
     */
    public sInfo[] getRefSources(int index, eRef ref) throws xNoSuchEquipment, xNoSuchInterface {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("getRefSources", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    sInfo[] retVal = servant.getRefSources(index, ref);
                    return retVal;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("getRefSources", true);
                    out.write_ulong(index);
                    eRefHelper.write(out, ref);
                    in = this._invoke(out);
                    // A reply with count zero produces an empty array, so callers should test the
                    // length rather than null.
                    sInfo[] retVal2 = sQualifiedSourceListHelper.read(in);
                    return retVal2;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Sends the same index and selector as getActiveRefSource and reads back one unsigned long.
     * The two methods differ only in the operation name the server dispatches on.
     */
    public int getRefIndex(int index, eRef wich) throws xNoSuchEquipment, xNoSuchInterface {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("getRefIndex", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    int retVal = servant.getRefIndex(index, wich);
                    return retVal;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("getRefIndex", true);
                    out.write_ulong(index);
                    eRefHelper.write(out, wich);
                    in = this._invoke(out);
                    // Values of 2147483648 and above arrive as negative ints, as in the other
                    // read_ulong results here.
                    int retVal2 = in.read_ulong();
                    return retVal2;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Sends the index and eRef selector and expects no result. It is the only operation here that
     * recognises xNoSwitchCommandActive; a server reporting that id on another operation would
     * reach the caller as a RuntimeException.
     */
    public void releaseRefSource(int index, eRef wich) throws xProvisionError, xNoSwitchCommandActive, xNoSuchEquipment {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("releaseRefSource", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    servant.releaseRefSource(index, wich);
                    return;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("releaseRefSource", true);
                    out.write_ulong(index);
                    // The selector is the last argument, so the request body is two values: an
                    // unsigned long and an enum.
                    eRefHelper.write(out, wich);
                    in = this._invoke(out);
                    return;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                        throw xProvisionErrorHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xNoSwitchCommandActive:1.0")) {
                        throw xNoSwitchCommandActiveHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * The parameter named eqIndex is an eBits value, not a number, and it is the first argument on
     * the wire; no equipment index is sent. Nine ids are recognised. Unlike setBitsConfig, this
     * list has neither xSyncProvBusy nor xProvisionError.
     */
    public void setDefaultBitsConfig(eBits eqIndex, sBitsConfig config) throws xBusy, xInvalidClockSource, xConfigError, xUnsupportedOperation, xInvalidQuality, xSyncProvError, xNoSuchEquipment, xNoSuchInterface, xStandbyTccNotReady {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("setDefaultBitsConfig", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    servant.setDefaultBitsConfig(eqIndex, config);
                    return;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("setDefaultBitsConfig", true);
                    // The enum Helper writes the eBits value first. This shifts the config to the
                    // start of the body's second field, compared with setBitsConfig, where the
                    // index comes first.
                    eBitsHelper.write(out, eqIndex);
                    sBitsConfigHelper.write(out, config);
                    in = this._invoke(out);
                    return;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Synchronization/xBusy:1.0")) {
                        throw xBusyHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xInvalidClockSource:1.0")) {
                        throw xInvalidClockSourceHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xUnsupportedOperation:1.0")) {
                        throw xUnsupportedOperationHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xInvalidQuality:1.0")) {
                        throw xInvalidQualityHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xSyncProvError:1.0")) {
                        throw xSyncProvErrorHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Node/xStandbyTccNotReady:1.0")) {
                        throw xStandbyTccNotReadyHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Sends an index and an eBits selector and returns one unsigned long. It mirrors getRefIndex,
     * with eBits taking the place of eRef.
     */
    public int getBitsIndex(int index, eBits eqIndex) throws xNoSuchEquipment, xNoSuchInterface {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("getBitsIndex", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    int retVal = servant.getBitsIndex(index, eqIndex);
                    return retVal;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("getBitsIndex", true);
                    out.write_ulong(index);
                    eBitsHelper.write(out, eqIndex);
                    in = this._invoke(out);
                    // Read as a signed Java int, so an unsigned value above 2147483647 appears
                    // negative.
                    int retVal2 = in.read_ulong();
                    return retVal2;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Reads back the sBitsConfig for one index and eBits selector. Besides the lookup failures, it
     * recognises xProvisionError, which no other read-only operation here recognises.
     */
    public sBitsConfig getBitsConfig(int index, eBits eqIndex) throws xProvisionError, xNoSuchEquipment, xNoSuchInterface {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("getBitsConfig", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    sBitsConfig retVal = servant.getBitsConfig(index, eqIndex);
                    return retVal;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("getBitsConfig", true);
                    out.write_ulong(index);
                    eBitsHelper.write(out, eqIndex);
                    in = this._invoke(out);
                    // Uses the same Helper that writes the config in setBitsConfig and
                    // setDefaultBitsConfig, so all three agree on field order.
                    sBitsConfig retVal2 = sBitsConfigHelper.read(in);
                    return retVal2;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
                        throw xProvisionErrorHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
                        throw xNoSuchEquipmentHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    _releaseReply(in);
                }
            }
        } while (true);
    }

    /**
     * Sends the index and an sLineSyncConfig, the counterpart of getSonetConfig. Five ids are
     * recognised, all from the If and Synchronization packages; none concern equipment lookup.
     */
    public void setSonetConfig(int index, sLineSyncConfig config) throws xConfigError, xUnsupportedOperation, xSyncProvBusy, xInvalidQuality, xNoSuchInterface {
        do {
            if (_is_local()) {
                ServantObject so = _servant_preinvoke("setSonetConfig", _opsClass);
                if (so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                SyncOperations servant = (SyncOperations) so.servant;
                try {
                    servant.setSonetConfig(index, config);
                    return;
                } finally {
                    _servant_postinvoke(so);
                }
            } else {
                InputStream in = null;
                try {
                    OutputStream out = _request("setSonetConfig", true);
                    out.write_ulong(index);
                    // The struct follows the index, written by the same Helper that decodes it in
                    // getSonetConfig.
                    sLineSyncConfigHelper.write(out, config);
                    in = this._invoke(out);
                    // As with the other setters, success is a reply with an empty body, and only
                    // the release in the finally block follows.
                    return;
                } catch (RemarshalException e) {
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:If/xConfigError:1.0")) {
                        throw xConfigErrorHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xUnsupportedOperation:1.0")) {
                        throw xUnsupportedOperationHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xSyncProvBusy:1.0")) {
                        throw xSyncProvBusyHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:Synchronization/xInvalidQuality:1.0")) {
                        throw xInvalidQualityHelper.read(ex.getInputStream());
                    }
                    if (id.equals("IDL:If/xNoSuchInterface:1.0")) {
                        throw xNoSuchInterfaceHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    // Releases the reply on every exit, as in every other remote path here. This
                    // is the last operation the stub exposes.
                    _releaseReply(in);
                }
            }
        } while (true);
    }
}
