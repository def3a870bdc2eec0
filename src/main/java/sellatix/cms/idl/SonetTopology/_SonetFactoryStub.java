/*
 * Acts as the client-side proxy for the SonetFactory interface, turning each Java call either into
 * a remote request or into a direct call on a servant in the same process. On the remote path a
 * method opens a request named after the operation and writes its arguments in declared order. It
 * then invokes the request, reads the result and any out or inout values from the reply, and
 * releases the reply in a finally block. A RemarshalException sends the whole request again, while
 * an ApplicationException is matched by repository id to a declared exception or else rethrown as
 * a RuntimeException. On the local path the servant is obtained with _servant_preinvoke against
 * the operations class and handed back with _servant_postinvoke, and apart from the id array and
 * that class the stub keeps no state between calls.
 */
package sellatix.cms.idl.SonetTopology;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sRevertiveBehaviorHelper;
import sellatix.cms.idl.If.xLoopbackActive;
import sellatix.cms.idl.If.xLoopbackActiveHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;
import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetMedia.eVtPathWidthHelper;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;
import sellatix.cms.idl.SonetMedia.sStsPathDefListHelper;
import sellatix.cms.idl.SonetMedia.sStsPathWidthListHelper;
import sellatix.cms.idl.Circuits.xNoSuchCircuitHelper;
import sellatix.cms.idl.Circuits.xWrongCircuitTypeHelper;
import sellatix.cms.idl.Equipment.sIndexListHelper;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.SonetMedia.Pool;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.eAdminStateHelper;

/**
 * Inherits the request, invoke, locality and servant hooks from ObjectImpl, which routes them all
 * to the delegate bound to this stub. It implements SonetFactory, so callers hold it as the
 * interface type. IDL attributes appear as pairs of Java methods with the same name: the
 * no-argument form sends an operation prefixed _get_ and the one-argument form sends one prefixed
 * _set_. Plain IDL operations such as setVtMode or getVtMode are sent under their own names.
 */
public class _SonetFactoryStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.SonetTopology.SonetFactory {

    /**
     * The one repository id that _ids() reports for this stub, naming the IDL interface and
     * version it stands for.
     */
    private String[] ids = {"IDL:SonetTopology/SonetFactory:1.0"};

    /**
     * Given as the expected type to each _servant_preinvoke call in this stub, so a co-located
     * servant is handed out only for the SonetFactoryOperations interface; each local path casts
     * _so.servant to that interface right after the call.
     */
    public static final Class _opsClass = sellatix.cms.idl.SonetTopology.SonetFactoryOperations.class;

    /**
     * Returns the field itself; the array holds a single entry, so the stub claims exactly one
     * interface id.
     */
    public String[] _ids() {
        return ids;
    }

    /**
     * Fetches the sBlsrLimits value. The request carries no arguments, so its body is empty, and
     * the reply holds only the marshalled struct. The IDL declares no user exceptions for this
     * operation, so every ApplicationException here is treated as unexpected.
     */
    public sBlsrLimits getBlsrLimits() {

        // The loop runs only while the target is remote. Locality is tested again after a
        // RemarshalException, so a retried call can drop through to the local branch below if the
        // reference now resolves inside this process.
        while (!this._is_local()) {
            // Starts as null so the finally block can release it even when _request or _invoke
            // throws before any reply exists.
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                // The true flag asks for a response; without it _invoke would not return a reply
                // stream to read the result from.
                org.omg.CORBA.portable.OutputStream _output = this._request("getBlsrLimits", true);
                // Blocks until the reply arrives. User exceptions surface as ApplicationException
                // and a request that must be resent surfaces as RemarshalException; both are
                // caught below.
                _input = this._invoke(_output);
                // Reads the struct in the same field order the server wrote it. Returning from
                // inside the try still runs the finally block that releases the stream.
                return sellatix.cms.idl.SonetTopology.sBlsrLimitsHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                // The id is the repository id of the exception the server raised. With no declared
                // exceptions, every id ends in the RuntimeException, whose message carries the id
                // for diagnosis.
                String _id = e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                // Runs on return, on throw and on the retry path alike, so each pass of the loop
                // frees its reply before the next request is built.
                this._releaseReply(_input);
            }
        }
        // Reached only once _is_local() is true. The operation name matches the one used remotely,
        // and _opsClass limits the servant type the ORB may hand out.
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getBlsrLimits", _opsClass);
        // A null ServantObject means the ORB declined the co-located call. The stub does not fall
        // back to the remote path; it raises the standard UNKNOWN system exception instead.
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        // The cast relies on _servant_preinvoke having been given _opsClass as the expected type.
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            // Calls the servant directly with no marshalling, so the caller receives exactly the
            // object the servant returns rather than a decoded copy.
            return(_serv.getBlsrLimits());
        } finally {
            // Pairs with _servant_preinvoke on every exit, including when the servant throws, so
            // the ORB can undo whatever it set up for the local call.
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Submits a batch of STS and VT path rolls in one request, returns a boolean, and fills four
     * out holders with the created roll objects and the rolls that failed. The holders' incoming
     * values are never sent; on the remote path only their value fields are overwritten from the
     * reply. Seven user exceptions from the SonetTopology, If and OnsError modules are recognised.
     */
    public boolean createBulkRoll(
        sStsPathRoll[] stsPathRollList, 
        sVtPathRoll[] vtPathRollList, 
        boolean saveChanges, 
        StsRollObjectListHolder createdStsPathRollList, 
        VtRollObjectListHolder createdVtPathRollList, 
        sStsFailedPathRollListHolder failedStsPathRollList, 
        sVtFailedPathRollListHolder failedVtPathRollList
    )
        throws xBridgeAndRollNotSupported, 
            xLoopbackActive, 
            xNoSuchConnection, 
            xProvisionError, 
            xRollDestNoBandwidth, 
            xBlsrSpanSwitched, 
            xRollDestNotAligned {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("createBulkRoll", true);
                // The wire order is fixed by the IDL: the STS list, then the VT list, then the
                // boolean. Reordering these writes would make the server misread every field that
                // follows.
                sStsPathRollListHelper.write(_output, stsPathRollList);
                sVtPathRollListHelper.write(_output, vtPathRollList);
                _output.write_boolean(saveChanges);
                _input = this._invoke(_output);
                // The reply puts the return value first and then the out parameters in declaration
                // order, so the four holder reads below must keep this exact order.
                boolean _result = _input.read_boolean();
                // Each holder is filled as its part is read. If a later read threw, the holders
                // filled before it would already hold new values while the rest kept their old
                // ones.
                createdStsPathRollList.value = StsRollObjectListHelper.read(_input);
                createdVtPathRollList.value = VtRollObjectListHelper.read(_input);
                failedStsPathRollList.value = sStsFailedPathRollListHelper.read(_input);
                failedVtPathRollList.value = sVtFailedPathRollListHelper.read(_input);
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                // Each branch throws, so the order of the tests does not change which exception is
                // raised. Ids are compared as exact strings including the ":1.0" version suffix,
                // so any other version of a name falls through to the RuntimeException.
                if (_id.equals("IDL:SonetTopology/xBridgeAndRollNotSupported:1.0")) {
                    // The helper rebuilds the typed exception, fields included, from the stream
                    // carried by the ApplicationException.
                    throw xBridgeAndRollNotSupportedHelper.read(e.getInputStream());
                }
                else if (_id.equals("IDL:If/xLoopbackActive:1.0")) {
                    throw xLoopbackActiveHelper.read(e.getInputStream());
                }
                else if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
                    throw xNoSuchConnectionHelper.read(e.getInputStream());
                }
                else if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
                    throw xProvisionErrorHelper.read(e.getInputStream());
                }
                else if (_id.equals("IDL:SonetTopology/xRollDestNoBandwidth:1.0")) {
                    throw xRollDestNoBandwidthHelper.read(e.getInputStream());
                }
                else if (_id.equals("IDL:SonetTopology/xBlsrSpanSwitched:1.0")) {
                    throw xBlsrSpanSwitchedHelper.read(e.getInputStream());
                }
                else if (_id.equals("IDL:SonetTopology/xRollDestNotAligned:1.0")) {
                    throw xRollDestNotAlignedHelper.read(e.getInputStream());
                }
                else {
                    // Any id outside the seven declared ones becomes an unchecked RuntimeException
                    // rather than one of the checked types in the throws clause.
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("createBulkRoll", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            // On the local path the servant receives the caller's own holders and arrays and sets
            // the holders' value fields itself.
            return(_serv.createBulkRoll(
                stsPathRollList, 
                vtPathRollList, 
                saveChanges, 
                createdStsPathRollList, 
                createdVtPathRollList, 
                failedStsPathRollList, 
                failedVtPathRollList)
            );
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Returns the unprotected line items as an array decoded by sUnprotectedLineListHelper. No
     * arguments are sent and no user exceptions are declared, so the reply body is the list alone.
     */
    public sUnprotectedLineItem[] getUnprotectedLineList() {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getUnprotectedLineList", true);
                _input = this._invoke(_output);
                return sellatix.cms.idl.SonetTopology.sUnprotectedLineListHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        // The local branch uses the same operation name as the remote request, so both routes name
        // one IDL operation.
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getUnprotectedLineList", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            return(_serv.getUnprotectedLineList());
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Fetches the sXcResources struct. This is an argument-free read with no declared exceptions,
     * so a successful reply is decoded entirely by sXcResourcesHelper.
     */
    public sXcResources getXcResources() {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getXcResources", true);
                _input = this._invoke(_output);
                return sellatix.cms.idl.SonetTopology.sXcResourcesHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                // No user exception is declared for this operation, so any id the server reports
                // turns into a RuntimeException naming it.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getXcResources", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            return(_serv.getXcResources());
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Asks which entities are free for a VT virtual concatenation with the given attributes and
     * path width. The result is decoded by the Equipment package's sIndexListHelper, not by the
     * SonetTopology indexListHelper that the *Indexes methods use. Its siblings
     * getAvailEntitiesForStsVcat and getAvailEntitiesForVtPath send a ushort count or only a width
     * instead.
     */
    public int[] getAvailEntitiesForVtVcat(sVcatTermAttributes vcatAtt, eVtPathWidth vtPathWidth) {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getAvailEntitiesForVtVcat", true);
                // The attribute struct goes first and the width enum second; the server decodes
                // them in that order.
                sVcatTermAttributesHelper.write(_output, vcatAtt);
                eVtPathWidthHelper.write(_output, vtPathWidth);
                _input = this._invoke(_output);
                return sellatix.cms.idl.Equipment.sIndexListHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getAvailEntitiesForVtVcat", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            // The local call passes both arguments by reference; the result array comes straight
            // from the servant.
            return(_serv.getAvailEntitiesForVtVcat(vcatAtt, vtPathWidth));
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Lists the STS connections on one slot, decoded by sStsConnectionListHelper, the same helper
     * that getStsConnections, getStsConnectionsOnPort and getStsConnectionsUsingPath use.
     */
    public StsConnection[] getStsConnectionsOnSlot(int slotNumber) {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getStsConnectionsOnSlot", true);
                // write_ulong sends the int's 32 bits as an unsigned value, so only non-negative
                // slot numbers keep their face value; -1, for example, reaches the server as
                // 4294967295.
                _output.write_ulong(slotNumber);
                _input = this._invoke(_output);
                return sellatix.cms.idl.SonetTopology.sStsConnectionListHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getStsConnectionsOnSlot", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            return(_serv.getStsConnectionsOnSlot(slotNumber));
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Writes the defaultYCableReversion attribute through the _set_defaultYCableReversion
     * operation; the same-named method with no argument reads it through _get_. The reply carries
     * no body.
     */
    public void defaultYCableReversion(sRevertiveBehavior rv) {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("_set_defaultYCableReversion", true);
                // The new behaviour struct is the whole request body.
                sRevertiveBehaviorHelper.write(_output, rv);
                // _input is kept only so the finally block can release the reply; nothing is read
                // from it.
                _input = this._invoke(_output);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("_set_defaultYCableReversion", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            // A void call; the finally block still returns the servant to the ORB even if the
            // setter throws.
            _serv.defaultYCableReversion(rv);
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Looks up the STS loopback item for one path definition. An unknown or malformed path comes
     * back as xInvalidPath or xNoSuchLoopback. getStsLoopback looks up the same item type by a
     * numeric index, and getStsLoopbacks returns them all.
     */
    public sStsLoopbackItem getStsLoopbackFromPath(sStsPathDef pth)
        throws xInvalidPath, 
            xNoSuchLoopback {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getStsLoopbackFromPath", true);
                // The path goes through the SonetMedia sStsPathDefHelper, the same encoding used
                // by every method in this stub that takes an sStsPathDef.
                sStsPathDefHelper.write(_output, pth);
                _input = this._invoke(_output);
                return sellatix.cms.idl.SonetTopology.sStsLoopbackItemHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                // Of the two declared exceptions, the path check is tested first; since each
                // branch throws, swapping the tests would change nothing.
                if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
                    throw xInvalidPathHelper.read(e.getInputStream());
                }
                else if (_id.equals("IDL:SonetTopology/xNoSuchLoopback:1.0")) {
                    throw xNoSuchLoopbackHelper.read(e.getInputStream());
                }
                else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getStsLoopbackFromPath", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            return(_serv.getStsLoopbackFromPath(pth));
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Reads the defaultBlsrRingReversion attribute through _get_defaultBlsrRingReversion. The
     * struct is decoded by the Common module's sRevertiveBehaviorHelper, which the Y-cable,
     * OnePlusOne, splitter and span reversion accessors share. The matching setter is the overload
     * that takes an sRevertiveBehavior.
     */
    public sRevertiveBehavior defaultBlsrRingReversion() {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("_get_defaultBlsrRingReversion", true);
                _input = this._invoke(_output);
                // The reply body is just the struct, since attribute reads take no arguments.
                return sRevertiveBehaviorHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("_get_defaultBlsrRingReversion", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            return(_serv.defaultBlsrRingReversion());
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Fetches one VT connection item by numeric index, sent as a ulong; an unknown index surfaces
     * as xNoSuchConnection. getVtConnectionList returns the same item type for every connection at
     * once.
     */
    public sVtConnectionItem getVtConnectionItem(int connectionIndex)
        throws xNoSuchConnection {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getVtConnectionItem", true);
                // The int travels as an unsigned 32-bit value, so an index read back elsewhere
                // with read_ulong as a negative int round-trips to the same wire value.
                _output.write_ulong(connectionIndex);
                _input = this._invoke(_output);
                return sellatix.cms.idl.SonetTopology.sVtConnectionItemHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                // The one declared exception is mapped; every other id becomes a RuntimeException.
                if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
                    throw xNoSuchConnectionHelper.read(e.getInputStream());
                }
                else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getVtConnectionItem", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            return(_serv.getVtConnectionItem(connectionIndex));
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Asks which entities are free for an STS virtual concatenation with the given attributes,
     * capped at maxNumber. The result is decoded by Equipment's sIndexListHelper, the same helper
     * its VT counterpart uses.
     */
    public int[] getAvailEntitiesForStsVcat(sVcatTermAttributes vcatAtt, short maxNumber) {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getAvailEntitiesForStsVcat", true);
                sVcatTermAttributesHelper.write(_output, vcatAtt);
                // maxNumber travels as an unsigned 16-bit value, so values above 32767 must be
                // passed as negative shorts: a cap of 40000 is (short) 40000, which is -25536 in
                // Java.
                _output.write_ushort(maxNumber);
                _input = this._invoke(_output);
                return sellatix.cms.idl.Equipment.sIndexListHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getAvailEntitiesForStsVcat", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            return(_serv.getAvailEntitiesForStsVcat(vcatAtt, maxNumber));
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Returns every VT connection item in one reply, decoded by sVtConnectionItemListHelper. No
     * arguments are sent and no user exceptions are declared.
     */
    public sVtConnectionItem[] getVtConnectionList() {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getVtConnectionList", true);
                _input = this._invoke(_output);
                return sellatix.cms.idl.SonetTopology.sVtConnectionItemListHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getVtConnectionList", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            // The local servant builds the array directly and no decoding takes place.
            return(_serv.getVtConnectionList());
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Lists the VT rolls on one port, sent as a ulong named slot. The reply uses
     * sVtRollItemListHelper, the same list form getVtRolls returns for all ports.
     */
    public sVtRollItem[] getVtRollsOnPort(int slot) {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getVtRollsOnPort", true);
                // Sent unsigned; a negative int arrives as a value at or above 2147483648.
                _output.write_ulong(slot);
                _input = this._invoke(_output);
                return sellatix.cms.idl.SonetTopology.sVtRollItemListHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getVtRollsOnPort", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            return(_serv.getVtRollsOnPort(slot));
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Reads the defaultOnePlusOneReversion attribute through _get_defaultOnePlusOneReversion,
     * decoded by the shared sRevertiveBehaviorHelper. The overload taking an sRevertiveBehavior
     * writes it.
     */
    public sRevertiveBehavior defaultOnePlusOneReversion() {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("_get_defaultOnePlusOneReversion", true);
                _input = this._invoke(_output);
                return sRevertiveBehaviorHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        // The operation name carries the _get_ prefix on the local path too, so both routes name
        // the same attribute accessor.
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("_get_defaultOnePlusOneReversion", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            return(_serv.defaultOnePlusOneReversion());
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Writes the defaultVerifyGuardTimer attribute via _set_defaultVerifyGuardTimer, encoding the
     * enum with eVerifyGuardTimerHelper; the no-argument overload reads it back.
     */
    public void defaultVerifyGuardTimer(eVerifyGuardTimer verifyGuardTimer) {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("_set_defaultVerifyGuardTimer", true);
                eVerifyGuardTimerHelper.write(_output, verifyGuardTimer);
                // The reply is empty; it is obtained only so that _invoke completes the round trip
                // and the finally block can release it.
                _input = this._invoke(_output);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("_set_defaultVerifyGuardTimer", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            _serv.defaultVerifyGuardTimer(verifyGuardTimer);
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Fetches one OchTrail ADIT item by ulong index; a missing index comes back as
     * xNoSuchConnection. The related calls are getOchTrailAditList for all items and
     * getOchTrailAdit for the ADIT object found by path.
     */
    public sOchTrailAditItem getOchTrailAditItem(int connectionIndex)
        throws xNoSuchConnection {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getOchTrailAditItem", true);
                _output.write_ulong(connectionIndex);
                _input = this._invoke(_output);
                // Decoded by sOchTrailAditItemHelper, which is reached through the package import
                // rather than a fully qualified name.
                return sOchTrailAditItemHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
                    throw xNoSuchConnectionHelper.read(e.getInputStream());
                }
                else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getOchTrailAditItem", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            return(_serv.getOchTrailAditItem(connectionIndex));
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Creates a VT tap from a tap number, a termination point and a tapped point, and returns the
     * VtTap object. Five SonetTopology exceptions are recognised. createStsTap has the same wire
     * layout and exception set but uses sStsPathDef paths.
     */
    public VtTap createVtTap(
        short vtTapNumber, 
        sVtDef terminationPoint, 
        sVtDef tappedDacs
    )
        throws xPathInUse, 
            xInvalidOperation, 
            xInvalidPath, 
            xTapNumberInUse, 
            xInvalidTapNumber {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("createVtTap", true);
                // The tap number travels as an unsigned short, so numbers above 32767 must be
                // given as negative shorts, for example 50000 as -15536.
                _output.write_ushort(vtTapNumber);
                // The two sVtDef values follow in parameter order: termination point first, then
                // the tapped one.
                sVtDefHelper.write(_output, terminationPoint);
                sVtDefHelper.write(_output, tappedDacs);
                _input = this._invoke(_output);
                return VtTapHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                // Tests run from path conflicts through to tap-number errors; each throws, so the
                // first matching id wins and no later test is reached.
                if (_id.equals("IDL:SonetTopology/xPathInUse:1.0")) {
                    throw xPathInUseHelper.read(e.getInputStream());
                }
                else if (_id.equals("IDL:SonetTopology/xInvalidOperation:1.0")) {
                    throw xInvalidOperationHelper.read(e.getInputStream());
                }
                else if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
                    throw xInvalidPathHelper.read(e.getInputStream());
                }
                else if (_id.equals("IDL:SonetTopology/xTapNumberInUse:1.0")) {
                    throw xTapNumberInUseHelper.read(e.getInputStream());
                }
                else if (_id.equals("IDL:SonetTopology/xInvalidTapNumber:1.0")) {
                    throw xInvalidTapNumberHelper.read(e.getInputStream());
                }
                else {
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("createVtTap", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            return(_serv.createVtTap(
                vtTapNumber, 
                terminationPoint, 
                tappedDacs)
            );
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    /**
     * Returns every VT roll item, decoded by sVtRollItemListHelper; getVtRollsOnPort narrows the
     * same list to one port.
     */
    public sVtRollItem[] getVtRolls() {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getVtRolls", true);
                _input = this._invoke(_output);
                return sellatix.cms.idl.SonetTopology.sVtRollItemListHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                this._releaseReply(_input);
            }
        }
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getVtRolls", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            // The local servant's array is returned as is.
            return(_serv.getVtRolls());
        } finally {
            this._servant_postinvoke(_so);
        }
    }

  /**
   * Finds the VtAdit object on an STS path, decoded by VtAditHelper, the same helper createVtAdit
   * uses. A path with no ADIT surfaces as xNoSuchConnection.
   */
  public VtAdit getVtAdit(sStsPathDef path) throws xNoSuchConnection {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getVtAdit", true);
        sStsPathDefHelper.write(_os, path);
        _is = _invoke(_os);
        // The reply holds an object reference, so the caller gets a VtAdit proxy rather than a
        // copy of its data.
        return VtAditHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        if (_exception_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
          throw xNoSuchConnectionHelper.read(_exception.getInputStream());
        // Reached only when the id is not xNoSuchConnection, because the branch above throws.
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtAdit", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtAdit(path);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Fetches one VT roll item by ulong index; xNoSuchConnection signals an unknown index.
   * getVtRollFromPath finds the same item type by path.
   */
  public sVtRollItem getVtRoll(int connIndex) throws xNoSuchConnection {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getVtRoll", true);
        // The index is the only argument and is written unsigned.
        _os.write_ulong(connIndex);
        _is = _invoke(_os);
        return sVtRollItemHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        if (_exception_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
          throw xNoSuchConnectionHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtRoll", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtRoll(connIndex);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Returns the OchTrail connection objects, decoded by sOchTrailConnectionListHelper.
   * getOchTrailConnectionList, by contrast, returns sOchTrailConnectionItem values.
   */
  public OchTrailConnection[] getOchTrailConnections() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getOchTrailConnections", true);
        _is = _invoke(_os);
        // With no argument, the request is opened and invoked immediately.
        return sOchTrailConnectionListHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOchTrailConnections", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getOchTrailConnections();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Creates an STS loopback on one path and returns its StsLoopback object. Six exceptions are
   * mapped: four from SonetTopology and two, xInvalidState and xLoopbackActive, from the If
   * module, so their ids start with IDL:If rather than IDL:SonetTopology.
   */
  public StsLoopback createStsLoopback(sStsPathDef toLoop) throws xConnectionInTestAccess, xInvalidPath, xConnectionInLoopback, xInvalidState, xLoopbackActive, xConnectionInRoll {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("createStsLoopback", true);
        sStsPathDefHelper.write(_os, toLoop);
        _is = _invoke(_os);
        return StsLoopbackHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        // The tests run as a series of independent ifs, each ending in a throw, which behaves the
        // same as an else-if chain.
        if (_exception_id.equals("IDL:SonetTopology/xConnectionInTestAccess:1.0"))
          throw xConnectionInTestAccessHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
          throw xInvalidPathHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xConnectionInLoopback:1.0"))
          throw xConnectionInLoopbackHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:If/xInvalidState:1.0"))
          throw xInvalidStateHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:If/xLoopbackActive:1.0"))
          throw xLoopbackActiveHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xConnectionInRoll:1.0"))
          throw xConnectionInRollHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createStsLoopback", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.createStsLoopback(toLoop);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Lists the STS path widths the element supports as a Java short array, decoded by the
   * SonetMedia sStsPathWidthListHelper. No arguments are sent and no user exceptions are declared.
   */
  public short[] getSupportedStsPathWidths() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getSupportedStsPathWidths", true);
        _is = _invoke(_os);
        // The element encoding belongs to the helper; this stub only passes the stream to it.
        return sStsPathWidthListHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getSupportedStsPathWidths", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getSupportedStsPathWidths();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Creates a VT ADIT on an STS path for a circuit id, with creation attributes, and returns the
   * VtAdit object. Four exceptions are recognised, including xNoMoreVtCapableSts and the If
   * module's xInvalidState.
   */
  public VtAdit createVtAdit(sCircuitId id, sStsPathDef sts, sAditCreateAttrs attrs) throws xPathInUse, xInvalidPath, xNoMoreVtCapableSts, xInvalidState {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("createVtAdit", true);
        // The wire order is circuit id, STS path, then attributes; the server reads them in
        // exactly that order.
        sCircuitIdHelper.write(_os, id);
        sStsPathDefHelper.write(_os, sts);
        sAditCreateAttrsHelper.write(_os, attrs);
        _is = _invoke(_os);
        return VtAditHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        if (_exception_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
          throw xPathInUseHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
          throw xInvalidPathHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xNoMoreVtCapableSts:1.0"))
          throw xNoMoreVtCapableStsHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:If/xInvalidState:1.0"))
          throw xInvalidStateHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createVtAdit", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.createVtAdit(id, sts, attrs);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Starts a roll from one STS path to another in the given mode, tied to a circuit id and roll
   * data, and returns the StsRoll object. It has ten SonetTopology exceptions, the most of any
   * roll-creation call in this stub.
   */
  public StsRoll createStsRoll(sStsPathDef fromSts, sStsPathDef toSts, eRollMode mode, sCircuitId id, sRollCircuitData attrs) throws xInvalidPath, xConnectionTypeError, xDropsExceedMax, xConnectionInRoll, xConnectionInTestAccess, xPathInUse, xInvalidRollMode, xBusy, xConnectionInLoopback, xBlsrSpanSwitched {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("createStsRoll", true);
        // Five arguments are marshalled in order: the source path, the destination path, the mode
        // enum, the circuit id, then the roll data struct.
        sStsPathDefHelper.write(_os, fromSts);
        sStsPathDefHelper.write(_os, toSts);
        eRollModeHelper.write(_os, mode);
        sCircuitIdHelper.write(_os, id);
        sRollCircuitDataHelper.write(_os, attrs);
        _is = _invoke(_os);
        return StsRollHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        // Ten ids are checked one after another; since each test throws, the chain length affects
        // only how many comparisons run before a match.
        if (_exception_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
          throw xInvalidPathHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
          throw xConnectionTypeErrorHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xDropsExceedMax:1.0"))
          throw xDropsExceedMaxHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xConnectionInRoll:1.0"))
          throw xConnectionInRollHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xConnectionInTestAccess:1.0"))
          throw xConnectionInTestAccessHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
          throw xPathInUseHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xInvalidRollMode:1.0"))
          throw xInvalidRollModeHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xBusy:1.0"))
          throw xBusyHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xConnectionInLoopback:1.0"))
          throw xConnectionInLoopbackHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xBlsrSpanSwitched:1.0"))
          throw xBlsrSpanSwitchedHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createStsRoll", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      // On the local path the same five arguments go straight to the servant.
      return _self.createStsRoll(fromSts, toSts, mode, id, attrs);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Finds the single STS connection that uses a whole list of paths, written with the SonetMedia
   * sStsPathDefListHelper; if no connection matches, xNoSuchConnection is raised.
   * getStsConnectionsUsingPath does the reverse, returning all connections for one path.
   */
  public StsConnection getStsConnectionUsingPathList(sStsPathDef path[]) throws xNoSuchConnection {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getStsConnectionUsingPathList", true);
        sStsPathDefListHelper.write(_os, path);
        _is = _invoke(_os);
        // The reply holds a connection object reference decoded by StsConnectionHelper.
        return StsConnectionHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        if (_exception_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
          throw xNoSuchConnectionHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStsConnectionUsingPathList", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getStsConnectionUsingPathList(path);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Returns the VT connection indexes as an int array decoded by the SonetTopology
   * indexListHelper, the same helper used by the other *Indexes calls in this stub.
   */
  public int[] getVtConnectionIndexes() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getVtConnectionIndexes", true);
        _is = _invoke(_os);
        // The helper is reached unqualified through this package, distinct from the Equipment
        // sIndexListHelper imported at the top.
        return indexListHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtConnectionIndexes", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtConnectionIndexes();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Lists all BLSR items, decoded by sBlsrListHelper. No arguments are sent and no user exceptions
   * are declared.
   */
  public sBlsrItem[] getBlsrList() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getBlsrList", true);
        _is = _invoke(_os);
        // The only data in the reply is the list; any failure other than a retry becomes a
        // RuntimeException.
        return sBlsrListHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getBlsrList", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getBlsrList();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Creates an Ether stitch end point for a circuit on one STS path and returns the StsConnection.
   * Of the three stitch calls, createEtherStitchThrough takes two paths and createEtherStitch
   * takes a ushort mapping instead of a path.
   */
  public StsConnection createEtherStitchEnd(sCircuitId id, sStsPathDef path) throws xInsufficientBandwidth, xPathInUse, xInvalidPath {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("createEtherStitchEnd", true);
        sCircuitIdHelper.write(_os, id);
        sStsPathDefHelper.write(_os, path);
        _is = _invoke(_os);
        // The result is read with StsConnectionHelper, the same decoder the other stitch calls and
        // createStsConnection use.
        return StsConnectionHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        // Bandwidth, path-in-use and invalid-path ids are the three declared ones; anything else
        // becomes a RuntimeException.
        if (_exception_id.equals("IDL:SonetTopology/xInsufficientBandwidth:1.0"))
          throw xInsufficientBandwidthHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
          throw xPathInUseHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
          throw xInvalidPathHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createEtherStitchEnd", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.createEtherStitchEnd(id, path);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Returns every STS VCAT termination item, decoded by sStsVcatTermItemListHelper. getStsVcatTerm
   * returns one of them by slot.
   */
  public sStsVcatTermItem[] getAllStsVcatTerms() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getAllStsVcatTerms", true);
        _is = _invoke(_os);
        // Argument-free; the reply is the list alone.
        return sStsVcatTermItemListHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAllStsVcatTerms", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getAllStsVcatTerms();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Returns the OchTrail ADIT indexes through indexListHelper. getOchTrailAditItem fetches the
   * item behind one index value.
   */
  public int[] getOchTrailAditIndexes() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getOchTrailAditIndexes", true);
        _is = _invoke(_os);
        // The int array comes straight from the helper without further checks.
        return indexListHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOchTrailAditIndexes", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getOchTrailAditIndexes();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Fetches one OCHNC connection item by ulong index, with xNoSuchConnection for an unknown index;
   * getOchncConnectionList returns all such items.
   */
  public sOchncConnectionItem getOchncConnectionItem(int connIndex) throws xNoSuchConnection {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getOchncConnectionItem", true);
        // Written unsigned; only non-negative ints keep their face value on the wire.
        _os.write_ulong(connIndex);
        _is = _invoke(_os);
        return sOchncConnectionItemHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        if (_exception_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
          throw xNoSuchConnectionHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOchncConnectionItem", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getOchncConnectionItem(connIndex);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Returns every VtAdit object, decoded by sVtAditListHelper, the same helper getAditsInPool uses
   * for its filtered result.
   */
  public VtAdit[] getVtAdits() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getVtAdits", true);
        _is = _invoke(_os);
        // Elements are object references, so each entry is a proxy the caller can invoke further.
        return sVtAditListHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtAdits", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtAdits();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Fetches one VT topology upgrade item by ulong index; xNoSuchConnection marks an unknown index.
   * getVtTopologyUpgradeList returns all of them.
   */
  public sVtTopologyUpgradeItem getVtTopologyUpgrade(int connIndex) throws xNoSuchConnection {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getVtTopologyUpgrade", true);
        _os.write_ulong(connIndex);
        _is = _invoke(_os);
        // Decoded by sVtTopologyUpgradeItemHelper, reached through the package scope.
        return sVtTopologyUpgradeItemHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        if (_exception_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
          throw xNoSuchConnectionHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtTopologyUpgrade", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtTopologyUpgrade(connIndex);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Writes the defaultOnePlusOneReversion attribute via _set_defaultOnePlusOneReversion; the
   * no-argument overload reads it through _get_.
   */
  public void defaultOnePlusOneReversion(sRevertiveBehavior data) {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("_set_defaultOnePlusOneReversion", true);
        // The struct is the whole request body; the reply carries nothing back.
        sRevertiveBehaviorHelper.write(_os, data);
        _is = _invoke(_os);
        return;
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_defaultOnePlusOneReversion", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      // A void local call; there is nothing to return, so control leaves through the finally
      // block.
      _self.defaultOnePlusOneReversion(data);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  // IDL operations

  // Type is StsConnection
  public StsConnection getStsConnection(sStsPathDef path)
    throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
  {
    // Finds the StsConnection that uses a single STS path. The request is getStsConnection with
    // the path as its only argument, and xNoSuchConnection is the one declared failure.
    // getStsConnectionUsingPathList matches a whole path list instead.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getStsConnection", true);
        sStsPathDefHelper.write( _output, path);
        _input = _invoke(_output);
        // Storing into _result before returning has the same effect as returning the helper call
        // directly.
        StsConnection _result = StsConnectionHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        if (_id.equals( "IDL:SonetTopology/xNoSuchConnection:1.0")) {
          // The typed exception is rebuilt from the ApplicationException's own stream, not from
          // _input, which is still null here because _invoke threw before assigning it.
          throw xNoSuchConnectionHelper.read( _exception.getInputStream());
        }
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getStsConnection", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      // The servant receives the path object itself, not a decoded copy.
      return _self.getStsConnection( path);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getStsConnection


  // Type is StsCircuitPart
  public StsCircuitPart getStsCircuitPart(sCircuitId circuitId)
    throws sellatix.cms.idl.Circuits.xWrongCircuitType, sellatix.cms.idl.Circuits.xNoSuchCircuit
  {
    // Fetches the StsCircuitPart for a circuit id. Both declared failures come from the Circuits
    // module, xWrongCircuitType and xNoSuchCircuit, so their ids start with IDL:Circuits.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getStsCircuitPart", true);
        // The circuit id is the entire request body.
        sCircuitIdHelper.write( _output, circuitId);
        _input = _invoke(_output);
        StsCircuitPart _result = StsCircuitPartHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        // Wrong type is tested before missing circuit; each test throws, so this order does not
        // affect the outcome.
        if (_id.equals( "IDL:Circuits/xWrongCircuitType:1.0")) {
          throw xWrongCircuitTypeHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:Circuits/xNoSuchCircuit:1.0")) {
          throw xNoSuchCircuitHelper.read( _exception.getInputStream());
        }
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getStsCircuitPart", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getStsCircuitPart( circuitId);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getStsCircuitPart


  // Type is sVtAditItem[]
  public sVtAditItem[] getVtAditList()
  {
    // Returns every VT ADIT item as sVtAditItem values; getVtAditItem fetches one by index and
    // getVtAdits returns the ADIT objects themselves.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getVtAditList", true);
        _input = _invoke(_output);
        // Decoded by sVtAditItemListHelper; no other data follows in the reply.
        sVtAditItem[] _result = sVtAditItemListHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getVtAditList", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtAditList();
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getVtAditList


  // Type is VtConnection
  public VtConnection getVtCircuitPart(sCircuitId circuitId)
    throws sellatix.cms.idl.Circuits.xWrongCircuitType, sellatix.cms.idl.Circuits.xNoSuchCircuit
  {
    // Fetches the VT part of a circuit by circuit id. It is decoded as a VtConnection with
    // VtConnectionHelper, the same decoder getVtConnection and createVtConnection use. Errors
    // mirror getStsCircuitPart: xWrongCircuitType and xNoSuchCircuit.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getVtCircuitPart", true);
        sCircuitIdHelper.write( _output, circuitId);
        _input = _invoke(_output);
        // The reply holds an object reference, so the result is a VtConnection proxy.
        VtConnection _result = VtConnectionHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        if (_id.equals( "IDL:Circuits/xWrongCircuitType:1.0")) {
          throw xWrongCircuitTypeHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:Circuits/xNoSuchCircuit:1.0")) {
          throw xNoSuchCircuitHelper.read( _exception.getInputStream());
        }
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getVtCircuitPart", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtCircuitPart( circuitId);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getVtCircuitPart


  // Type is boolean
  public boolean createBulkRollRange(sBulkRollRangeInfo front, sBulkRollRangeInfo back, sBulkRollRangeInfo defFront, boolean forceStsRoll, eRollMode vtRollMode, sStsFailedPathRollListHolder failedStsPaths, sVtFailedPathRollListHolder failedVtPaths, IntHolder vtSucceeded, IntHolder vtFailed)
    throws sellatix.cms.idl.SonetTopology.xRollDestNoBandwidth, sellatix.cms.idl.SonetTopology.xNoSuchElement, sellatix.cms.idl.SonetTopology.xAllRollsFailed, sellatix.cms.idl.If.xLoopbackActive, sellatix.cms.idl.SonetTopology.xNoSuchConnection, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.SonetTopology.xBridgeAndRollNotSupported, sellatix.cms.idl.SonetTopology.xRollDestNotAligned, sellatix.cms.idl.SonetTopology.xBlsrSpanSwitched
  {
    // Rolls a range of connections defined by three sBulkRollRangeInfo values. It returns a
    // boolean and fills four holders: the failed STS rolls, the failed VT rolls, and counts of VT
    // rolls that succeeded and that failed. Nine exceptions are mapped; editBulkRollRange lacks
    // only xLoopbackActive from this set.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "createBulkRollRange", true);
        // The three ranges go in parameter order (front, back, then defFront), followed by the
        // force flag and the VT roll mode enum.
        sBulkRollRangeInfoHelper.write( _output, front);
        sBulkRollRangeInfoHelper.write( _output, back);
        sBulkRollRangeInfoHelper.write( _output, defFront);
        _output.write_boolean( forceStsRoll);
        eRollModeHelper.write( _output, vtRollMode);
        _input = _invoke(_output);
        // The reply reads back in this order: the boolean result, the two failed lists, then the
        // two counts; changing the order would shift every later field.
        boolean _result = _input.read_boolean();
        failedStsPaths.value = sStsFailedPathRollListHelper.read( _input);
        failedVtPaths.value = sVtFailedPathRollListHelper.read( _input);
        // Counts arrive as unsigned 32-bit values stored in a Java int, so 3000000000 would read
        // as -1294967296; masking with 0xFFFFFFFFL recovers it as a long.
        vtSucceeded.value = _input.read_ulong();
        vtFailed.value = _input.read_ulong();
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        if (_id.equals( "IDL:SonetTopology/xRollDestNoBandwidth:1.0")) {
          // Nine ids from the SonetTopology, If and OnsError modules are compared in turn; the
          // first match throws.
          throw xRollDestNoBandwidthHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:SonetTopology/xNoSuchElement:1.0")) {
          throw xNoSuchElementHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:SonetTopology/xAllRollsFailed:1.0")) {
          throw xAllRollsFailedHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:If/xLoopbackActive:1.0")) {
          throw xLoopbackActiveHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:SonetTopology/xNoSuchConnection:1.0")) {
          throw xNoSuchConnectionHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:SonetTopology/xBridgeAndRollNotSupported:1.0")) {
          throw xBridgeAndRollNotSupportedHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:SonetTopology/xRollDestNotAligned:1.0")) {
          throw xRollDestNotAlignedHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:SonetTopology/xBlsrSpanSwitched:1.0")) {
          throw xBlsrSpanSwitchedHelper.read( _exception.getInputStream());
        }
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "createBulkRollRange", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      // Locally the servant receives the caller's holders and fills them itself.
      return _self.createBulkRollRange( front, back, defFront, forceStsRoll, vtRollMode, failedStsPaths, failedVtPaths, vtSucceeded, vtFailed);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // createBulkRollRange


  // Type is sStsRollItem[]
  public sStsRollItem[] getStsRolls()
  {
    // Returns all STS roll items, decoded by sStsRollItemListHelper. getStsRollsOnPort narrows the
    // list to one port, and getStsRoll picks one by index.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getStsRolls", true);
        _input = _invoke(_output);
        // Nothing follows the list in the reply.
        sStsRollItem[] _result = sStsRollItemListHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getStsRolls", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getStsRolls();
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getStsRolls


  // Type is sStsRollItem
  public sStsRollItem getStsRollFromPath(sStsPathDef stsPathDef)
    throws sellatix.cms.idl.SonetTopology.xInvalidPath
  {
    // Finds the STS roll item on one path; a path that fails validation comes back as
    // xInvalidPath. getVtRollFromPath is its VT counterpart.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getStsRollFromPath", true);
        // The path definition is the only argument.
        sStsPathDefHelper.write( _output, stsPathDef);
        _input = _invoke(_output);
        sStsRollItem _result = sStsRollItemHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        if (_id.equals( "IDL:SonetTopology/xInvalidPath:1.0")) {
          throw xInvalidPathHelper.read( _exception.getInputStream());
        }
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getStsRollFromPath", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getStsRollFromPath( stsPathDef);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getStsRollFromPath


  // Type is eDetectionGuardTimer
  public eDetectionGuardTimer defaultDetectionGuardTimer()
  {
    // Reads the defaultDetectionGuardTimer attribute through _get_defaultDetectionGuardTimer; the
    // overload taking an eDetectionGuardTimer writes it.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        // Nothing needs to be written, so the request stream goes straight into _invoke without
        // being held in a variable.
        _input = _invoke( _request( "_get_defaultDetectionGuardTimer", true));
        // The enum is decoded by eDetectionGuardTimerHelper.
        eDetectionGuardTimer _result = eDetectionGuardTimerHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "_get_defaultDetectionGuardTimer", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.defaultDetectionGuardTimer();
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // defaultDetectionGuardTimer


  // Type is eVerifyGuardTimer
  public eVerifyGuardTimer defaultVerifyGuardTimer()
  {
    // Reads the defaultVerifyGuardTimer attribute via _get_defaultVerifyGuardTimer, decoding the
    // enum with eVerifyGuardTimerHelper. The overload taking an argument writes it.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        // The request is built and invoked in one expression, since an attribute read has no body.
        _input = _invoke( _request( "_get_defaultVerifyGuardTimer", true));
        eVerifyGuardTimer _result = eVerifyGuardTimerHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "_get_defaultVerifyGuardTimer", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.defaultVerifyGuardTimer();
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // defaultVerifyGuardTimer


  // Type is sRevertiveBehavior
  public sRevertiveBehavior defaultSplitterReversion()
  {
    // Reads the defaultSplitterReversion attribute via _get_defaultSplitterReversion with the
    // shared sRevertiveBehaviorHelper; the overload taking a behaviour writes it.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        _input = _invoke( _request( "_get_defaultSplitterReversion", true));
        // The struct is the only thing in the reply.
        sRevertiveBehavior _result = sRevertiveBehaviorHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "_get_defaultSplitterReversion", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.defaultSplitterReversion();
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // defaultSplitterReversion


  // Type is void
  public void defaultOnePlusOneBidirectional(boolean defaultOnePlusOneBidirectional)
  {
    // Writes the defaultOnePlusOneBidirectional attribute through
    // _set_defaultOnePlusOneBidirectional. The parameter has the same name as the method, so
    // inside the body that name refers to the boolean argument.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "_set_defaultOnePlusOneBidirectional", true);
        // A single boolean is the whole request body; the no-argument overload reads it back.
        _output.write_boolean( defaultOnePlusOneBidirectional);
        _input = _invoke(_output);
        return;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "_set_defaultOnePlusOneBidirectional", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      _self.defaultOnePlusOneBidirectional( defaultOnePlusOneBidirectional);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // defaultOnePlusOneBidirectional


  // Type is OchTrailConnection
  public OchTrailConnection getOchTrailConnection(sOchTrailPathDef ochTrailPath)
    throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
  {
    // Finds the OchTrail connection for one sOchTrailPathDef, with xNoSuchConnection when none
    // uses it. It returns the connection object, while getOchTrailConnectionItem returns item data
    // by index.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getOchTrailConnection", true);
        // The path is written with sOchTrailPathDefHelper, which differs from the sOchncPathDef
        // encoders used by the OCHNC calls.
        sOchTrailPathDefHelper.write( _output, ochTrailPath);
        _input = _invoke(_output);
        OchTrailConnection _result = OchTrailConnectionHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        if (_id.equals( "IDL:SonetTopology/xNoSuchConnection:1.0")) {
          throw xNoSuchConnectionHelper.read( _exception.getInputStream());
        }
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getOchTrailConnection", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getOchTrailConnection( ochTrailPath);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getOchTrailConnection


  // Type is sVtTapItem[]
  public sVtTapItem[] getVtTaps()
  {
    // Returns every VT tap item, decoded by sVtTapItemListHelper; getVtTap and getVtTapFromPath
    // each return one.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getVtTaps", true);
        _input = _invoke(_output);
        // No other reply data follows the list.
        sVtTapItem[] _result = sVtTapItemListHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getVtTaps", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtTaps();
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getVtTaps


  // Type is int[]
  public int[] getOchncConnectionIndexes()
  {
    // Returns the OCHNC connection indexes through indexListHelper; getOchncConnectionItem takes
    // one such int.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getOchncConnectionIndexes", true);
        _input = _invoke(_output);
        // The array is returned as decoded.
        int[] _result = indexListHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getOchncConnectionIndexes", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getOchncConnectionIndexes();
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getOchncConnectionIndexes


  // Type is int[]
  public int[] getAvailEntitiesForStsPath(short idx)
  {
    // Asks which entities are free for an STS path, given a ushort index and no VCAT attributes.
    // The result is decoded by Equipment's sIndexListHelper.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getAvailEntitiesForStsPath", true);
        // Sent as an unsigned 16-bit value, so an index above 32767 must be passed as a negative
        // short, for example 33000 as -32536.
        _output.write_ushort( idx);
        _input = _invoke(_output);
        int[] _result = sIndexListHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getAvailEntitiesForStsPath", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getAvailEntitiesForStsPath( idx);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getAvailEntitiesForStsPath


  // Type is int[]
  public int[] getAvailEntitiesForVtPath(eVtPathWidth width)
  {
    // Asks which entities are free for a VT path of the given width, decoded by Equipment's
    // sIndexListHelper; getAvailEntitiesForVtVcat adds VCAT attributes to the same question.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getAvailEntitiesForVtPath", true);
        // The width enum is the whole request body.
        eVtPathWidthHelper.write( _output, width);
        _input = _invoke(_output);
        int[] _result = sIndexListHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getAvailEntitiesForVtPath", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getAvailEntitiesForVtPath( width);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  }

  /**
   * Creates an STS VCAT termination for a group circuit id and a channel number, with attributes,
   * an STS-1 value and a description, and returns the StsVcatTerm object. Twelve exceptions from
   * the SonetTopology, Circuits and Equipment modules are recognised; createVtVcatTerm has the
   * same set except xMediumTypeNotSupported.
   */
  public StsVcatTerm createStsVcatTerm(
      sellatix.cms.idl.Circuits.sCircuitId groupId, int chanNum,
      sellatix.cms.idl.SonetTopology.sVcatTermAttributes attrs, short sts1,
      String description) throws
      sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported,
      sellatix.cms.idl.SonetTopology.xCcatCircuitsExistsOnPort,
      sellatix.cms.idl.SonetTopology.xUniDirVcatNotSupported,
      sellatix.cms.idl.SonetTopology.xVcatNotSupported,
      sellatix.cms.idl.Circuits.xInvalidCircuitName,
      sellatix.cms.idl.SonetTopology.xInvalidNumOfMembers,
      sellatix.cms.idl.SonetTopology.xInvalidVcatMode,
      sellatix.cms.idl.SonetTopology.xPathWidthNotsupported,
      sellatix.cms.idl.SonetTopology.xVcatExists,
      sellatix.cms.idl.SonetTopology.xMediumTypeNotSupported,
      sellatix.cms.idl.Equipment.xNoSuchEquipment,
      sellatix.cms.idl.SonetTopology.xBusy
  {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            _request("createStsVcatTerm", true);
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_output, groupId);
        // chanNum goes out as an unsigned 32-bit value and sts1 as an unsigned 16-bit value, so
        // each keeps its face value only within the positive range of its Java type.
        _output.write_ulong(chanNum);
        sellatix.cms.idl.SonetTopology.sVcatTermAttributesHelper.write( _output, attrs);
        _output.write_ushort(sts1);
        // The description string is written last, after the numeric fields, matching its place in
        // the parameter list.
        _output.write_string(description);
        _input = _invoke(_output);
        StsVcatTerm _result;
        _result = sellatix.cms.idl.SonetTopology.StsVcatTermHelper.read(_input);
        return _result;
      }
      catch (RemarshalException _rx) {
        // try loop again
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        // The ids are matched in declaration order; the first equal string throws its exception
        // and the final else covers anything undeclared.
        if (_id.equals(
            "IDL:SonetTopology/xAsymVcatNotSupported:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xAsymVcatNotSupportedHelper.
              read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:SonetTopology/xCcatCircuitsExistsOnPort:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xCcatCircuitsExistsOnPortHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:SonetTopology/xUniDirVcatNotSupported:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xUniDirVcatNotSupportedHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:SonetTopology/xVcatNotSupported:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xVcatNotSupportedHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:Circuits/xInvalidCircuitName:1.0")) {
          throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:SonetTopology/xInvalidNumOfMembers:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xInvalidNumOfMembersHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:SonetTopology/xInvalidVcatMode:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xInvalidVcatModeHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:SonetTopology/xPathWidthNotsupported:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xPathWidthNotsupportedHelper.read(_ax.getInputStream());
        } else if (_id.equals("IDL:SonetTopology/xVcatExists:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xVcatExistsHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:SonetTopology/xMediumTypeNotSupported:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xMediumTypeNotSupportedHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:Equipment/xNoSuchEquipment:1.0")) {
          throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ax.getInputStream());
        } else if (_id.equals("IDL:SonetTopology/xBusy:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xBusyHelper.read(_ax.getInputStream());
        } else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke("createStsVcatTerm", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _localServant =
        (SonetFactoryOperations) _so.servant;

    try {
      // The local call passes all five arguments unchanged.
      return _localServant.createStsVcatTerm(groupId, chanNum, attrs, sts1,
                                             description);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Reads the defaultRecoveryGuardTimer attribute via _get_defaultRecoveryGuardTimer, decoded by
   * eRecoveryGuardTimerHelper; the overload taking a value writes it.
   */
  public eRecoveryGuardTimer defaultRecoveryGuardTimer() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        // The request is built and invoked in one expression because the read sends no body.
        _input =
            this.
            _invoke(this
                    ._request("_get_defaultRecoveryGuardTimer",
                              true));
        eRecoveryGuardTimer
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.eRecoveryGuardTimerHelper
            .read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke("_get_defaultRecoveryGuardTimer", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.defaultRecoveryGuardTimer();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Lists the VT connections on a slot, decoded by sVtConnectionListHelper, the same helper
   * getVtConnections, getVtConnectionsOnPort and getVtConnectionsUsingPath use.
   */
  public VtConnection[] getVtConnectionsOnSlot(int slotIdx) {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "getVtConnectionsOnSlot", true);
        // The slot is sent unsigned; -1 would arrive as 4294967295.
        _output.write_ulong(slotIdx);
        _input = this._invoke(_output);
        VtConnection[] _result;
        _result =
            sellatix.cms.idl.SonetTopology.sVtConnectionListHelper.
            read(
                _input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "getVtConnectionsOnSlot", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.getVtConnectionsOnSlot(slotIdx);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Writes the defaultSplitterReversion attribute via _set_defaultSplitterReversion; the
   * no-argument overload reads it through _get_.
   */
  public void defaultSplitterReversion(sRevertiveBehavior
                                       behavior) {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "_set_defaultSplitterReversion", true);
        // The behaviour struct is the only data sent, and no reply data is read.
        sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(_output, behavior);
        _input = this._invoke(_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "_set_defaultSplitterReversion", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      // The explicit return after the void call leaves through the finally block like any other
      // exit.
      _localServant.
          defaultSplitterReversion(behavior);
      return;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Returns every STS topology upgrade item, decoded by sStsTopologyUpgradeItemListHelper;
   * getStsTopologyUpgrade returns one by index.
   */
  public sStsTopologyUpgradeItem[] getStsTopologyUpgradeList() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        // Argument-free, so the request is built and invoked in one expression.
        _input =
            this.
            _invoke(this
                    ._request(
                        "getStsTopologyUpgradeList",
                        true));
        sStsTopologyUpgradeItem[]
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.sStsTopologyUpgradeItemListHelper.
            read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "getStsTopologyUpgradeList", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          getStsTopologyUpgradeList();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Switches the element's VT mode. It is a plain operation named setVtMode rather than a _set_
   * attribute writer, and it can raise xUnableSwitchMode; getVtMode reads the mode back.
   */
  public void setVtMode(eVtMode
                        mode) throws
      sellatix.cms.idl.SonetTopology.xUnableSwitchMode {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "setVtMode", true);
        // The mode enum is the whole request body.
        sellatix.cms.idl.SonetTopology.eVtModeHelper.write(_output, mode);
        _input = this._invoke(_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        // Only xUnableSwitchMode is declared; any other id becomes a RuntimeException.
        if (_id.equals(
            "IDL:SonetTopology/xUnableSwitchMode:1.0"))
          throw sellatix.cms.idl.SonetTopology.xUnableSwitchModeHelper.
              read(_ax.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "setVtMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      _localServant.setVtMode(mode); return;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Creates an Ether stitch that passes through from a source STS path to a destination path for
   * one circuit, and returns the StsConnection. It has the same three exceptions as
   * createEtherStitchEnd.
   */
  public StsConnection createEtherStitchThrough(sCircuitId
                                                circuitId, sStsPathDef srcPath,
                                                sStsPathDef dstPath) throws
      sellatix.cms.idl.SonetTopology.xInsufficientBandwidth,
      sellatix.cms.idl.SonetTopology.xPathInUse,
      sellatix.cms.idl.SonetTopology.xInvalidPath {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "createEtherStitchThrough",
                true);
        // The circuit id goes first, then the source path, then the destination path; swapping the
        // two paths on the wire would swap their roles at the server.
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_output, circuitId);
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_output, srcPath);
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_output, dstPath);
        _input = this._invoke(_output);
        StsConnection
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.StsConnectionHelper.read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        if (_id.equals(
            "IDL:SonetTopology/xInsufficientBandwidth:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInsufficientBandwidthHelper.
              read(_ax.getInputStream());
        else if (_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
          throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read(_ax.
              getInputStream());
        else if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(_ax.
              getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "createEtherStitchThrough", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          createEtherStitchThrough(circuitId, srcPath, dstPath);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Writes the defaultBlsrSpanReversion attribute via _set_defaultBlsrSpanReversion; the
   * no-argument overload reads it through _get_.
   */
  public void defaultBlsrSpanReversion(sRevertiveBehavior
                                       behavior) {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "_set_defaultBlsrSpanReversion", true);
        // The request body is only the behaviour struct.
        sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(_output, behavior);
        _input = this._invoke(_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "_set_defaultBlsrSpanReversion", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      _localServant.
          defaultBlsrSpanReversion(behavior);
      return;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Returns every OchncConnection object, decoded by sOchncConnectionListHelper.
   * getOchncConnectionList returns item data instead of objects.
   */
  public OchncConnection[] getOchncConnections() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        // Argument-free request, built and invoked in one step.
        _input =
            this.
            _invoke(this
                    ._request(
                        "getOchncConnections",
                        true));
        OchncConnection[]
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.sOchncConnectionListHelper.
            read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "getOchncConnections", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          getOchncConnections();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Returns every VT topology upgrade item, decoded by sVtTopologyUpgradeItemListHelper;
   * getVtTopologyUpgrade fetches one by index.
   */
  public sVtTopologyUpgradeItem[] getVtTopologyUpgradeList() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        // The read sends nothing, so the request goes straight to _invoke.
        _input =
            this.
            _invoke(this
                    ._request(
                        "getVtTopologyUpgradeList", true));
        sVtTopologyUpgradeItem[]
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.sVtTopologyUpgradeItemListHelper.
            read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "getVtTopologyUpgradeList", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          getVtTopologyUpgradeList();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Returns every OchTrailAdit object, decoded by sOchTrailAditListHelper; getOchTrailAditList
   * returns item data for the same set.
   */
  public OchTrailAdit[] getOchTrailAdits() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        // The request has no body, so it is built and invoked together.
        _input =
            this._invoke(this._request("getOchTrailAdits", true));
        OchTrailAdit[]
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.sOchTrailAditListHelper.read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "getOchTrailAdits", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          getOchTrailAdits();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Fetches one OchTrail connection item by ulong id; xNoSuchConnection marks an unknown id.
   * getOchTrailConnectionIndexes returns int values of the same type.
   */
  public sOchTrailConnectionItem getOchTrailConnectionItem(int
      connId) throws
      sellatix.cms.idl.SonetTopology.xNoSuchConnection {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "getOchTrailConnectionItem",
                true);
        // Sent unsigned; a negative int arrives at the server as a large unsigned value.
        _output.write_ulong(connId);
        _input = this._invoke(_output);
        sOchTrailConnectionItem
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.
            sOchTrailConnectionItemHelper.read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
          throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.
              read(_ax.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "getOchTrailConnectionItem", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          getOchTrailConnectionItem(connId);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Finds the OCHNC connection that matches an array of path definitions. An invalid path surfaces
   * as xInvalidPath, unlike getOchncConnection, which takes one path and reports
   * xNoSuchConnection.
   */
  public OchncConnection getOchncConnFromPaths(sOchncPathDef[]
      paths) throws
      sellatix.cms.idl.SonetTopology.xInvalidPath {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "getOchncConnFromPaths", true);
        // The array goes through sOchncPathDefListHelper as a single sequence.
        sellatix.cms.idl.SonetTopology.sOchncPathDefListHelper.write(_output, paths);
        _input = this._invoke(_output);
        OchncConnection
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.OchncConnectionHelper.read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(_ax.
              getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "getOchncConnFromPaths", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          getOchncConnFromPaths(paths);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Creates a two-way OCHNC connection from four path definitions, an admin state and a
   * description, and returns the OchncConnection. It has the same four exceptions as
   * createOchncOneWay, which takes two paths.
   */
  public OchncConnection createOchncTwoWay(sCircuitId
                                           circuitId, sOchncPathDef firstPath,
                                           sOchncPathDef secondPath,
                                           sOchncPathDef
                                           thirdPath, sOchncPathDef
                                           fourthPath, eAdminState
                                           adminState, String description) throws
      sellatix.cms.idl.SonetTopology.xPathInUse,
      sellatix.cms.idl.SonetTopology.xInvalidPath,
      sellatix.cms.idl.If.xInvalidState,
      sellatix.cms.idl.Circuits.xInvalidCircuitName {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "createOchncTwoWay", true);
        // The order on the wire is the circuit id, the first, second, third and fourth paths, the
        // admin state enum, and the description string.
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_output, circuitId);
        sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.write(_output, firstPath);
        sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.write(_output, secondPath);
        sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.write(_output, thirdPath);
        sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.write(_output, fourthPath);
        sellatix.cms.idl.Common.eAdminStateHelper.write(_output, adminState);
        _output.write_string(description);
        _input = this._invoke(_output);
        OchncConnection
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.OchncConnectionHelper.read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        // Two SonetTopology ids, one If id and one Circuits id are mapped; others fall to a
        // RuntimeException.
        if (_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
          throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read(_ax.
              getInputStream());
        else if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(_ax.
              getInputStream());
        else if (_id.equals("IDL:If/xInvalidState:1.0"))
          throw sellatix.cms.idl.If.xInvalidStateHelper.read(_ax.
              getInputStream());
        else if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
          throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read(
              _ax.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "createOchncTwoWay", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          createOchncTwoWay(circuitId, firstPath, secondPath, thirdPath,
                            fourthPath, adminState, description);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Creates a VT VCAT termination with a group circuit id, channel number, attributes, VT path
   * width and description, and returns the VtVcatTerm object. Its eleven exceptions match
   * createStsVcatTerm's list except that xMediumTypeNotSupported is absent.
   */
  public VtVcatTerm createVtVcatTerm(sCircuitId
                                     groupId, int chanNum,
                                     sVcatTermAttributes
                                     attrs, eVtPathWidth pathWidth,
                                     String description) throws
      sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported,
      sellatix.cms.idl.SonetTopology.xCcatCircuitsExistsOnPort,
      sellatix.cms.idl.SonetTopology.xUniDirVcatNotSupported,
      sellatix.cms.idl.SonetTopology.xVcatNotSupported,
      sellatix.cms.idl.Circuits.xInvalidCircuitName,
      sellatix.cms.idl.SonetTopology.xInvalidNumOfMembers,
      sellatix.cms.idl.SonetTopology.xInvalidVcatMode,
      sellatix.cms.idl.SonetTopology.xPathWidthNotsupported,
      sellatix.cms.idl.SonetTopology.xVcatExists,
      sellatix.cms.idl.Equipment.xNoSuchEquipment,
      sellatix.cms.idl.SonetTopology.xBusy {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "createVtVcatTerm", true);
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_output, groupId);
        // chanNum is unsigned 32-bit on the wire, and the width enum replaces the ushort STS-1
        // value of the STS variant.
        _output.write_ulong(chanNum);
        sellatix.cms.idl.SonetTopology.sVcatTermAttributesHelper.write(_output, attrs);
        sellatix.cms.idl.SonetMedia.eVtPathWidthHelper.write(_output, pathWidth);
        _output.write_string(description);
        _input = this._invoke(_output);
        VtVcatTerm
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.VtVcatTermHelper.read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        // Eleven ids are compared in order; an id unknown to this operation, even one the STS
        // variant maps, such as xMediumTypeNotSupported, becomes a RuntimeException.
        if (_id.equals(
            "IDL:SonetTopology/xAsymVcatNotSupported:1.0"))
          throw sellatix.cms.idl.SonetTopology.xAsymVcatNotSupportedHelper.
              read(_ax.getInputStream());
        else if (_id.equals(
            "IDL:SonetTopology/xCcatCircuitsExistsOnPort:1.0"))
          throw sellatix.cms.idl.SonetTopology.
              xCcatCircuitsExistsOnPortHelper.read(_ax.getInputStream());
        else if (_id.equals(
            "IDL:SonetTopology/xUniDirVcatNotSupported:1.0"))
          throw sellatix.cms.idl.SonetTopology.xUniDirVcatNotSupportedHelper.
              read(_ax.getInputStream());
        else if (_id.equals(
            "IDL:SonetTopology/xVcatNotSupported:1.0"))
          throw sellatix.cms.idl.SonetTopology.xVcatNotSupportedHelper.read(_ax.
              getInputStream());
        else if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
          throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read(
              _ax.getInputStream());
        else if (_id.equals(
            "IDL:SonetTopology/xInvalidNumOfMembers:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInvalidNumOfMembersHelper.
              read(_ax.getInputStream());
        else if (_id.equals(
            "IDL:SonetTopology/xInvalidVcatMode:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInvalidVcatModeHelper.read(_ax.
              getInputStream());
        else if (_id.equals(
            "IDL:SonetTopology/xPathWidthNotsupported:1.0"))
          throw sellatix.cms.idl.SonetTopology.xPathWidthNotsupportedHelper.
              read(_ax.getInputStream());
        else if (_id.equals("IDL:SonetTopology/xVcatExists:1.0"))
          throw sellatix.cms.idl.SonetTopology.xVcatExistsHelper.read(_ax.
              getInputStream());
        else if (_id.equals(
            "IDL:Equipment/xNoSuchEquipment:1.0"))
          throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ax.
              getInputStream());
        else if (_id.equals("IDL:SonetTopology/xBusy:1.0"))
          throw sellatix.cms.idl.SonetTopology.xBusyHelper.read(_ax.
              getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "createVtVcatTerm", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          createVtVcatTerm(groupId, chanNum, attrs, pathWidth, description);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }
	/**
	 * Finds the VT roll item on one VT path, with xInvalidPath for a bad path; getVtRoll does the
	 * same lookup by index.
	 */
	public sellatix.cms.idl.SonetTopology.sVtRollItem getVtRollFromPath(sellatix.cms.idl.SonetTopology.sVtDef a_vtPathDef) throws sellatix.cms.idl.SonetTopology.xInvalidPath
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("getVtRollFromPath",true);
					// The sVtDef path is the whole request body.
					sellatix.cms.idl.SonetTopology.sVtDefHelper.write($out,a_vtPathDef);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.sVtRollItem $result = sellatix.cms.idl.SonetTopology.sVtRollItemHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getVtRollFromPath", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getVtRollFromPath (a_vtPathDef);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Returns every StsConnection object, decoded by sStsConnectionListHelper.
	 * getStsConnectionList returns sStsConnectionItem data instead.
	 */
	public sellatix.cms.idl.SonetTopology.StsConnection[] getStsConnections()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				// Holding the operation name in a local makes no difference to the request sent.
				String _req = "getStsConnections";
				org.omg.CORBA.portable.OutputStream $out = _request(_req,true);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.StsConnection $result[] = sellatix.cms.idl.SonetTopology.sStsConnectionListHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getStsConnections", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getStsConnections ();
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Finds the VtConnection that uses one VT path, with xNoSuchConnection if none does;
	 * getVtConnectionUsingPathList matches a whole path list instead.
	 */
	public sellatix.cms.idl.SonetTopology.VtConnection getVtConnection(sellatix.cms.idl.SonetTopology.sVtDef a_vtRollPathDef) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("getVtConnection",true);
					// The single sVtDef argument is written with sVtDefHelper.
					sellatix.cms.idl.SonetTopology.sVtDefHelper.write($out,a_vtRollPathDef);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.VtConnection $result = sellatix.cms.idl.SonetTopology.VtConnectionHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getVtConnection", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getVtConnection (a_vtRollPathDef);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Reads the defaultYCableReversion attribute via _get_defaultYCableReversion, decoded by the
	 * shared sRevertiveBehaviorHelper; the one-argument overload writes it.
	 */
	public sellatix.cms.idl.Common.sRevertiveBehavior defaultYCableReversion()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				// The operation name carries the _get_ prefix that marks attribute reads.
				String _req = "_get_defaultYCableReversion";
				org.omg.CORBA.portable.OutputStream $out = _request(_req,true);
				$in = _invoke($out);
				sellatix.cms.idl.Common.sRevertiveBehavior $result = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("_get_defaultYCableReversion", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.defaultYCableReversion ();
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Lists the STS connections on a port, sent as a ulong, using the same
	 * sStsConnectionListHelper as getStsConnectionsOnSlot.
	 */
	public sellatix.cms.idl.SonetTopology.StsConnection[] getStsConnectionsOnPort(int a_slot)
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("getStsConnectionsOnPort",true);
					// Written unsigned; only non-negative ints keep their value.
					$out.write_ulong(a_slot);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.StsConnection $result[] = sellatix.cms.idl.SonetTopology.sStsConnectionListHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getStsConnectionsOnPort", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getStsConnectionsOnPort (a_slot);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Finds the VT tap item on one VT path, with xInvalidPath for a bad path; getVtTap looks it up
	 * by tap number instead.
	 */
	public sellatix.cms.idl.SonetTopology.sVtTapItem getVtTapFromPath(sellatix.cms.idl.SonetTopology.sVtDef a_vtPathDef) throws sellatix.cms.idl.SonetTopology.xInvalidPath
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("getVtTapFromPath",true);
					// The sVtDef is the only argument sent.
					sellatix.cms.idl.SonetTopology.sVtDefHelper.write($out,a_vtPathDef);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.sVtTapItem $result = sellatix.cms.idl.SonetTopology.sVtTapItemHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getVtTapFromPath", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getVtTapFromPath (a_vtPathDef);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Creates a OnePlusOne from a provisioning struct and a name, and returns the OnePlusOne
	 * object. Seven exceptions from three modules are mapped; createYCable shares four of them.
	 */
	public sellatix.cms.idl.SonetTopology.OnePlusOne createOnePlusOne(sellatix.cms.idl.SonetTopology.sOnePlusOneProvision a_stsProvision, String a_name) throws sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed, sellatix.cms.idl.SonetTopology.xMediumTypeNotSupported, sellatix.cms.idl.SonetTopology.xUniDirectionalNotSupported, sellatix.cms.idl.Common.xInvalidUpperBound, sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xNoMoreVtCapableSts, sellatix.cms.idl.OnsError.xProvisionError
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("createOnePlusOne",true);
					// The provisioning struct goes before the name string, matching parameter
					// order.
					sellatix.cms.idl.SonetTopology.sOnePlusOneProvisionHelper.write($out,a_stsProvision);
					$out.write_string(a_name);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.OnePlusOne $result = sellatix.cms.idl.SonetTopology.OnePlusOneHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				// The SonetTopology, Common and OnsError ids are all compared as full strings with
				// their version suffix.
				if ($_id.equals("IDL:SonetTopology/xRevertiveNotAllowed:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xRevertiveNotAllowedHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xMediumTypeNotSupported:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xMediumTypeNotSupportedHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xUniDirectionalNotSupported:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xUniDirectionalNotSupportedHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:Common/xInvalidUpperBound:1.0"))
				{
					throw sellatix.cms.idl.Common.xInvalidUpperBoundHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xBusy:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xBusyHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xNoMoreVtCapableSts:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xNoMoreVtCapableStsHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:OnsError/xProvisionError:1.0"))
				{
					throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("createOnePlusOne", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.createOnePlusOne (a_stsProvision, a_name);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Creates an OchTrail connection from a circuit id, a connection type, an array of OchTrail
	 * path definitions and creation attributes. Its six exceptions match createOchnc's list.
	 */
	public sellatix.cms.idl.SonetTopology.OchTrailConnection createOchTrail(sellatix.cms.idl.Circuits.sCircuitId a_circuitId, sellatix.cms.idl.SonetTopology.eConnectionType a_connType, sellatix.cms.idl.SonetTopology.sOchTrailPathDef[] a_pathDefs, sellatix.cms.idl.SonetTopology.sConnCreateAttrs a_connCreateAttrs) throws sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.Circuits.xInvalidCircuitName
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("createOchTrail",true);
					// The order on the wire is the circuit id, the type enum, the path list, then
					// the attribute struct.
					sellatix.cms.idl.Circuits.sCircuitIdHelper.write($out,a_circuitId);
					sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write($out,a_connType);
					sellatix.cms.idl.SonetTopology.sOchTrailPathDefListHelper.write($out,a_pathDefs);
					sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write($out,a_connCreateAttrs);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.OchTrailConnection $result = sellatix.cms.idl.SonetTopology.OchTrailConnectionHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				// A wrong path count is reported separately as xWrongNumberOfPaths, apart from
				// invalid or busy paths.
				if ($_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xWrongNumberOfPaths:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:If/xInvalidState:1.0"))
				{
					throw sellatix.cms.idl.If.xInvalidStateHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
				{
					throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("createOchTrail", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.createOchTrail (a_circuitId, a_connType, a_pathDefs, a_connCreateAttrs);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Fetches one STS VCAT termination item by ulong slot; xNoSuchVcat means nothing is
	 * provisioned there. getAllStsVcatTerms returns every such item.
	 */
	public sellatix.cms.idl.SonetTopology.sStsVcatTermItem getStsVcatTerm(int a_stsSlot) throws sellatix.cms.idl.SonetTopology.xNoSuchVcat
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("getStsVcatTerm",true);
					// The slot is the only argument and is sent unsigned.
					$out.write_ulong(a_stsSlot);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.sStsVcatTermItem $result = sellatix.cms.idl.SonetTopology.sStsVcatTermItemHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xNoSuchVcat:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xNoSuchVcatHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getStsVcatTerm", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getStsVcatTerm (a_stsSlot);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Creates a BLSR from a provisioning holder and an element type, and returns the Blsr object.
	 * The holder is inout: its current value is sent, and on the remote path the reply's version
	 * replaces it. Only xBusy and xProvisionError are declared.
	 */
	public sellatix.cms.idl.SonetTopology.Blsr createBlsr(sellatix.cms.idl.SonetTopology.sBlsrProvisionHolder a_blsrProvision, sellatix.cms.idl.SonetTopology.eElementType nm_scheme) throws sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.OnsError.xProvisionError
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("createBlsr",true);
					// The holder's value, not the holder itself, is marshalled, so it must not be
					// null when called.
					sellatix.cms.idl.SonetTopology.sBlsrProvisionHelper.write($out,a_blsrProvision.value);
					sellatix.cms.idl.SonetTopology.eElementTypeHelper.write($out,nm_scheme);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.Blsr $result = sellatix.cms.idl.SonetTopology.BlsrHelper.read($in);
				// Inout values follow the return value in the reply, so the updated provisioning
				// struct is read only after the Blsr reference.
				a_blsrProvision.value = sellatix.cms.idl.SonetTopology.sBlsrProvisionHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xBusy:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xBusyHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:OnsError/xProvisionError:1.0"))
				{
					throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("createBlsr", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			// Locally the servant receives the holder itself and can set its value directly.
			return $self.createBlsr (a_blsrProvision, nm_scheme);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Returns every STS loopback item, decoded by sStsLoopbackItemListHelper; getStsLoopback and
	 * getStsLoopbackFromPath each fetch one.
	 */
	public sellatix.cms.idl.SonetTopology.sStsLoopbackItem[] getStsLoopbacks()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				// The local variable only names the operation; the request is argument-free.
				String _req = "getStsLoopbacks";
				org.omg.CORBA.portable.OutputStream $out = _request(_req,true);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.sStsLoopbackItem $result[] = sellatix.cms.idl.SonetTopology.sStsLoopbackItemListHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getStsLoopbacks", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getStsLoopbacks ();
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Returns every OCHNC connection item, decoded by sOchncConnectionItemListHelper;
	 * getOchncConnectionItem fetches one by index.
	 */
	public sellatix.cms.idl.SonetTopology.sOchncConnectionItem[] getOchncConnectionList()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				String _req = "getOchncConnectionList";
				org.omg.CORBA.portable.OutputStream $out = _request(_req,true);
				// No arguments precede the invoke.
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.sOchncConnectionItem $result[] = sellatix.cms.idl.SonetTopology.sOchncConnectionItemListHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getOchncConnectionList", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getOchncConnectionList ();
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Creates an OchTrail ADIT from a circuit id, an array of OCHNC path definitions and an admin
	 * state, and returns the OchTrailAdit object. The three exceptions are a subset of
	 * createOchnc's.
	 */
	public sellatix.cms.idl.SonetTopology.OchTrailAdit createOchTrailAdit(sellatix.cms.idl.Circuits.sCircuitId a_circuitId, sellatix.cms.idl.SonetTopology.sOchncPathDef[] a_pathDefs, sellatix.cms.idl.Common.eAdminState a_adminState) throws sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.If.xInvalidState
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("createOchTrailAdit",true);
					// The order on the wire is the circuit id, the path list via
					// sOchncPathDefListHelper, then the admin state enum.
					sellatix.cms.idl.Circuits.sCircuitIdHelper.write($out,a_circuitId);
					sellatix.cms.idl.SonetTopology.sOchncPathDefListHelper.write($out,a_pathDefs);
					sellatix.cms.idl.Common.eAdminStateHelper.write($out,a_adminState);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.OchTrailAdit $result = sellatix.cms.idl.SonetTopology.OchTrailAditHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read($ex.getInputStream());
				}
				else if ($_id.equals("IDL:If/xInvalidState:1.0"))
				{
					throw sellatix.cms.idl.If.xInvalidStateHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("createOchTrailAdit", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.createOchTrailAdit (a_circuitId, a_pathDefs, a_adminState);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Returns every OchTrail connection item, decoded by sOchTrailConnectionItemListHelper;
	 * getOchTrailConnections returns the objects instead.
	 */
	public sellatix.cms.idl.SonetTopology.sOchTrailConnectionItem[] getOchTrailConnectionList()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				String _req = "getOchTrailConnectionList";
				org.omg.CORBA.portable.OutputStream $out = _request(_req,true);
				// The request has no body.
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.sOchTrailConnectionItem $result[] = sellatix.cms.idl.SonetTopology.sOchTrailConnectionItemListHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getOchTrailConnectionList", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getOchTrailConnectionList ();
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Returns all STS connections that use one STS path, with xNoSuchConnection when none do.
	 * getStsConnection returns a single connection for the same kind of input.
	 */
	public sellatix.cms.idl.SonetTopology.StsConnection[] getStsConnectionsUsingPath(sellatix.cms.idl.SonetMedia.sStsPathDef a_stsPathDef) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("getStsConnectionsUsingPath",true);
					// The path goes through the SonetMedia sStsPathDefHelper.
					sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write($out,a_stsPathDef);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.StsConnection $result[] = sellatix.cms.idl.SonetTopology.sStsConnectionListHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getStsConnectionsUsingPath", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getStsConnectionsUsingPath (a_stsPathDef);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Reads the defaultYCableBidirectional attribute via _get_defaultYCableBidirectional; the
	 * overload taking a boolean writes it.
	 */
	public boolean defaultYCableBidirectional()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				String _req = "_get_defaultYCableBidirectional";
				org.omg.CORBA.portable.OutputStream $out = _request(_req,true);
				$in = _invoke($out);
				// The reply body is a single boolean.
				boolean $result = ($in.read_boolean());
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("_get_defaultYCableBidirectional", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.defaultYCableBidirectional ();
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Fetches one STS connection item by ulong key, with xNoSuchConnection for an unknown key;
	 * getStsConnectionIndexes returns int values of the same type.
	 */
	public sellatix.cms.idl.SonetTopology.sStsConnectionItem getStsConnectionItem(int a_connKey) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream $out = _request("getStsConnectionItem",true);
					// Sent unsigned, so keys keep their face value only up to 2147483647.
					$out.write_ulong(a_connKey);
				$in = _invoke($out);
				sellatix.cms.idl.SonetTopology.sStsConnectionItem $result = sellatix.cms.idl.SonetTopology.sStsConnectionItemHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				if ($_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
				{
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read($ex.getInputStream());
				}
				else
				{
					throw new RuntimeException ("Unexpected exception " + $_id);
				}
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("getStsConnectionItem", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.getStsConnectionItem (a_connKey);
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

	/**
	 * Reads the defaultBlsrSpanReversion attribute via _get_defaultBlsrSpanReversion with the
	 * shared sRevertiveBehaviorHelper; the one-argument overload writes it.
	 */
	public sellatix.cms.idl.Common.sRevertiveBehavior defaultBlsrSpanReversion()
	{
		while (!_is_local())
		{
			org.omg.CORBA.portable.InputStream $in = null;
			try
			{
				// The _get_ prefix marks this as an attribute read rather than a named operation.
				String _req = "_get_defaultBlsrSpanReversion";
				org.omg.CORBA.portable.OutputStream $out = _request(_req,true);
				$in = _invoke($out);
				sellatix.cms.idl.Common.sRevertiveBehavior $result = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read($in);
				return $result;
			}
			catch (org.omg.CORBA.portable.RemarshalException $rm)
			{
			}
			catch (org.omg.CORBA.portable.ApplicationException $ex)
			{
				String $_id = $ex.getId();
				
				throw new RuntimeException ("Unexpected exception " + $_id);
			}
			finally
			{
				_releaseReply($in);
			}
		}
		ServantObject $so = _servant_preinvoke ("_get_defaultBlsrSpanReversion", _opsClass);
		if ($so == null)
			throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
		SonetFactoryOperations $self = (SonetFactoryOperations) $so.servant;
		try
		{
			return $self.defaultBlsrSpanReversion ();
		}
		finally
		{
			_servant_postinvoke ($so);
		}
	}

  /**
   * Returns the OchTrail connection indexes through the SonetTopology indexListHelper;
   * getOchTrailConnectionItem takes one such int.
   */
  public int[] getOchTrailConnectionIndexes ()
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("getOchTrailConnectionIndexes", true);
        _is = _invoke (_os);
        // The C-style array declaration is the same int[] type that the method returns.
        int _result[] = sellatix.cms.idl.SonetTopology.indexListHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getOchTrailConnectionIndexes", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.getOchTrailConnectionIndexes ();
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * Finds the VtConnection that uses a whole list of VT paths, written with sVtDefListHelper, with
   * xNoSuchConnection when no connection matches. getVtConnectionsUsingPath returns all
   * connections for one path.
   */
  public sellatix.cms.idl.SonetTopology.VtConnection getVtConnectionUsingPathList (sellatix.cms.idl.SonetTopology.sVtDef[] path_lst) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("getVtConnectionUsingPathList", true);
        sellatix.cms.idl.SonetTopology.sVtDefListHelper.write (_os,path_lst);
        _is = _invoke (_os);
        // Decoded by VtConnectionHelper into a VtConnection reference.
        sellatix.cms.idl.SonetTopology.VtConnection _result = sellatix.cms.idl.SonetTopology.VtConnectionHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtConnectionUsingPathList", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.getVtConnectionUsingPathList (path_lst);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * Fetches the Element object with the given ulong id; xNoSuchElement reports an unknown id.
   */
  public sellatix.cms.idl.SonetTopology.Element getElement (int inID) throws sellatix.cms.idl.SonetTopology.xNoSuchElement
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("getElement", true);
        // Sent unsigned; a negative inID would be read by the server as 2^32 plus that value.
        _os.write_ulong (inID);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.Element _result = sellatix.cms.idl.SonetTopology.ElementHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xNoSuchElement:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchElementHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getElement", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.getElement (inID);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * Fetches one STS roll item by ulong index, with xNoSuchConnection for an unknown index;
   * getStsRollFromPath finds the same item type by path.
   */
  public sellatix.cms.idl.SonetTopology.sStsRollItem getStsRoll (int inID) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("getStsRoll", true);
        // The index is the only argument.
        _os.write_ulong (inID);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.sStsRollItem _result = sellatix.cms.idl.SonetTopology.sStsRollItemHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsRoll", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.getStsRoll (inID);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * Starts an STS topology upgrade from a list of outgoing paths, an incoming STS number, an
   * upgrade type, a list of circuit ids, a connection type, creation attributes, a state and two
   * flags, and returns the StsTopologyUpgrade object. Its nine exceptions match those of
   * createVtTopologyUpgrade.
   */
  public sellatix.cms.idl.SonetTopology.StsTopologyUpgrade createStsTopologyUpgrade (sellatix.cms.idl.SonetMedia.sStsPathDef[] outgoingPath, int incomingStsNumber, sellatix.cms.idl.SonetTopology.eTopologyUpgradeType type, sellatix.cms.idl.Circuits.sCircuitId[] tuConns, sellatix.cms.idl.SonetTopology.eConnectionType connType, sellatix.cms.idl.SonetTopology.sConnCreateAttrs createAttribs, sellatix.cms.idl.SonetTopology.eTopologyUpgradeState state, boolean force, boolean doFinalAutomaticCircuitRoll) throws sellatix.cms.idl.SonetTopology.xPathListIncomplete, sellatix.cms.idl.SonetTopology.xConnectionInRoll, sellatix.cms.idl.SonetTopology.xTopologyUpgradeNotAllowed, sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xConnectionInTestAccess, sellatix.cms.idl.SonetTopology.xNoSuchConnection, sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("createStsTopologyUpgrade", true);
        // Nine values are marshalled in parameter order; the server decodes them positionally, so
        // a missing or reordered write corrupts every later field.
        sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.write (_os,outgoingPath);
        _os.write_ulong (incomingStsNumber);
        sellatix.cms.idl.SonetTopology.eTopologyUpgradeTypeHelper.write (_os,type);
        // The circuit id array goes through the Circuits circuitIdListHelper, not through
        // sCircuitIdHelper.
        sellatix.cms.idl.Circuits.circuitIdListHelper.write (_os,tuConns);
        sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write (_os,connType);
        sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write (_os,createAttribs);
        sellatix.cms.idl.SonetTopology.eTopologyUpgradeStateHelper.write (_os,state);
        // The two booleans are written last, force first and then the final roll flag.
        _os.write_boolean (force);
        _os.write_boolean (doFinalAutomaticCircuitRoll);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.StsTopologyUpgrade _result = sellatix.cms.idl.SonetTopology.StsTopologyUpgradeHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xPathListIncomplete:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathListIncompleteHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xConnectionInRoll:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xTopologyUpgradeNotAllowed:1.0"))
            throw sellatix.cms.idl.SonetTopology.xTopologyUpgradeNotAllowedHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xPathInUse:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xConnectionInTestAccess:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xBusy:1.0"))
            throw sellatix.cms.idl.SonetTopology.xBusyHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xConnectionInLoopback:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xConnectionInTopologyUpgrade:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("createStsTopologyUpgrade", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.createStsTopologyUpgrade (outgoingPath, incomingStsNumber, type, tuConns, connType, createAttribs, state, force, doFinalAutomaticCircuitRoll);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * Creates an OCHNC connection from a circuit id, connection type, an array of OCHNC paths and
   * creation attributes, and returns the OchncConnection. Its six exceptions match
   * createOchTrail's list.
   */
  public sellatix.cms.idl.SonetTopology.OchncConnection createOchnc (sellatix.cms.idl.Circuits.sCircuitId circuitId, sellatix.cms.idl.SonetTopology.eConnectionType conntype, sellatix.cms.idl.SonetTopology.sOchncPathDef[] pathdef, sellatix.cms.idl.SonetTopology.sConnCreateAttrs conn_attrs) throws sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.Circuits.xInvalidCircuitName
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("createOchnc", true);
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write (_os,circuitId);
        sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write (_os,conntype);
        // The path array goes through sOchncPathDefListHelper after the type enum.
        sellatix.cms.idl.SonetTopology.sOchncPathDefListHelper.write (_os,pathdef);
        sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write (_os,conn_attrs);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.OchncConnection _result = sellatix.cms.idl.SonetTopology.OchncConnectionHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xPathInUse:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xWrongNumberOfPaths:1.0"))
            throw sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInvalidPath:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:If/xInvalidState:1.0"))
            throw sellatix.cms.idl.If.xInvalidStateHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xConnectionTypeError:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:Circuits/xInvalidCircuitName:1.0"))
            throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("createOchnc", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.createOchnc (circuitId, conntype, pathdef, conn_attrs);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * Creates an STS tap from a ushort tap number and source and destination STS paths, and returns
   * the StsTap object. Its wire layout and five exceptions mirror createVtTap.
   */
  public sellatix.cms.idl.SonetTopology.StsTap createStsTap (short tapNumber, sellatix.cms.idl.SonetMedia.sStsPathDef srcPath, sellatix.cms.idl.SonetMedia.sStsPathDef destPath) throws sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xInvalidOperation, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xTapNumberInUse, sellatix.cms.idl.SonetTopology.xInvalidTapNumber
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("createStsTap", true);
        // A tap number above 32767 must be passed as a negative short, since the wire value is
        // unsigned 16-bit.
        _os.write_ushort (tapNumber);
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write (_os,srcPath);
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write (_os,destPath);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.StsTap _result = sellatix.cms.idl.SonetTopology.StsTapHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xPathInUse:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInvalidOperation:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidOperationHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInvalidPath:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xTapNumberInUse:1.0"))
            throw sellatix.cms.idl.SonetTopology.xTapNumberInUseHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInvalidTapNumber:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidTapNumberHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("createStsTap", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.createStsTap (tapNumber, srcPath, destPath);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * Fetches one VT tap item by ushort tap number, with xInvalidTapNumber for a number that is not
   * valid; getStsTap is the STS counterpart.
   */
  public sellatix.cms.idl.SonetTopology.sVtTapItem getVtTap (short tapNumber) throws sellatix.cms.idl.SonetTopology.xInvalidTapNumber
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("getVtTap", true);
        // The tap number is the only argument, sent as an unsigned short.
        _os.write_ushort (tapNumber);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.sVtTapItem _result = sellatix.cms.idl.SonetTopology.sVtTapItemHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xInvalidTapNumber:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidTapNumberHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTap", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.getVtTap (tapNumber);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * Fetches one STS loopback item by ulong index, with xNoSuchConnection for an unknown index;
   * getStsLoopbackFromPath looks it up by path.
   */
  public sellatix.cms.idl.SonetTopology.sStsLoopbackItem getStsLoopback (int inID) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("getStsLoopback", true);
        // Written unsigned, like every int index in this stub.
        _os.write_ulong (inID);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.sStsLoopbackItem _result = sellatix.cms.idl.SonetTopology.sStsLoopbackItemHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsLoopback", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.getStsLoopback (inID);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * Fetches one STS topology upgrade item by ulong index, with xNoSuchConnection for an unknown
   * one; getStsTopologyUpgradeList returns all.
   */
  public sellatix.cms.idl.SonetTopology.sStsTopologyUpgradeItem getStsTopologyUpgrade (int inID) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("getStsTopologyUpgrade", true);
        // The index is the entire request body.
        _os.write_ulong (inID);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.sStsTopologyUpgradeItem _result = sellatix.cms.idl.SonetTopology.sStsTopologyUpgradeItemHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTopologyUpgrade", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.getStsTopologyUpgrade (inID);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * Creates an STS connection from a circuit id, connection type, an array of STS paths and
   * creation attributes, and returns the StsConnection. It maps fifteen exceptions from the
   * SonetTopology, If, Circuits and OnsError modules, more than any other STS call in this stub.
   */
  public sellatix.cms.idl.SonetTopology.StsConnection createStsConnection (sellatix.cms.idl.Circuits.sCircuitId circuitId, sellatix.cms.idl.SonetTopology.eConnectionType conntype, sellatix.cms.idl.SonetMedia.sStsPathDef[] pathdef, sellatix.cms.idl.SonetTopology.sConnCreateAttrs conn_attrs) throws sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths, sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatch, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xNoVcatExistsOnThePort, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.SonetTopology.xInvalidDriNodeType, sellatix.cms.idl.Circuits.xInvalidCircuitName, sellatix.cms.idl.SonetTopology.xPathWidthNotsupported, sellatix.cms.idl.SonetTopology.xPathNotSupported, sellatix.cms.idl.SonetTopology.xInsufficientBandwidth, sellatix.cms.idl.SonetTopology.xInvalidDriTopology, sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.SonetTopology.xUpsrSelectorPayloadMismatch
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("createStsConnection", true);
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write (_os,circuitId);
        sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write (_os,conntype);
        // The path array uses the SonetMedia sStsPathDefListHelper, the same encoder as
        // getStsConnectionUsingPathList.
        sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.write (_os,pathdef);
        sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write (_os,conn_attrs);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.StsConnection _result = sellatix.cms.idl.SonetTopology.StsConnectionHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          // Fifteen ids are compared one by one; the first equal string throws, and an undeclared
          // id reaches the final RuntimeException only after all fifteen comparisons fail.
          if (_id.equals ("IDL:SonetTopology/xWrongNumberOfPaths:1.0"))
            throw sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xBlsrTimeslotMismatch:1.0"))
            throw sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatchHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInvalidPath:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xConnectionTypeError:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xNoVcatExistsOnThePort:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoVcatExistsOnThePortHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:If/xInvalidState:1.0"))
            throw sellatix.cms.idl.If.xInvalidStateHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInvalidDriNodeType:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidDriNodeTypeHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:Circuits/xInvalidCircuitName:1.0"))
            throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xPathWidthNotsupported:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathWidthNotsupportedHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xPathNotSupported:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathNotSupportedHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInsufficientBandwidth:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInsufficientBandwidthHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInvalidDriTopology:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidDriTopologyHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xPathInUse:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
            throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xUpsrSelectorPayloadMismatch:1.0"))
            throw sellatix.cms.idl.SonetTopology.xUpsrSelectorPayloadMismatchHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("createStsConnection", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.createStsConnection (circuitId, conntype, pathdef, conn_attrs);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * Creates a YCable from a provisioning struct and a circuit name string, and returns the YCable
   * object. Its four exceptions are a subset of createOnePlusOne's.
   */
  public sellatix.cms.idl.SonetTopology.YCable createYCable (sellatix.cms.idl.SonetTopology.sYCableProvision provisioning_info, String circuitName) throws sellatix.cms.idl.Common.xInvalidUpperBound, sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xNoMoreVtCapableSts, sellatix.cms.idl.OnsError.xProvisionError
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("createYCable", true);
        // The provisioning struct goes first, then the name.
        sellatix.cms.idl.SonetTopology.sYCableProvisionHelper.write (_os,provisioning_info);
        _os.write_string (circuitName);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.YCable _result = sellatix.cms.idl.SonetTopology.YCableHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:Common/xInvalidUpperBound:1.0"))
            throw sellatix.cms.idl.Common.xInvalidUpperBoundHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xBusy:1.0"))
            throw sellatix.cms.idl.SonetTopology.xBusyHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xNoMoreVtCapableSts:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoMoreVtCapableStsHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
            throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("createYCable", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.createYCable (provisioning_info, circuitName);
    } finally {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the STS connection indexes through indexListHelper. This method puts both branches
   * inside an unbounded loop: the remote branch returns, throws or continues on a retry, and the
   * local branch returns or throws. So the loop ends only through a return or an exception.
   */
  public int[] getStsConnectionIndexes() {
    while (true) {
      // Locality is checked again on each pass, so after a retry the call may move to the local
      // branch.
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getStsConnectionIndexes", true);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.indexListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          // The explicit continue has the same effect as the empty retry catches elsewhere; the
          // finally block still releases the reply first.
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        // This local branch runs inside the loop, but since it always returns or throws, it never
        // repeats.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStsConnectionIndexes", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getStsConnectionIndexes();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Returns every YCable item, decoded by sYCableListHelper. It uses the same looped
   * remote-or-local shape as getStsConnectionIndexes.
   */
  public sYCableItem[] getYCableList() {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getYCableList", true);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.sYCableListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          // After a retry the loop re-tests locality before building a fresh request.
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getYCableList", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getYCableList();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Fetches one VT ADIT item by ulong index, with xNoSuchConnection for an unknown index;
   * getVtAditIndexes supplies int values of the same type.
   */
  public sVtAditItem getVtAditItem(int aditIdx) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getVtAditItem", true);
          // The index is written unsigned before the invoke.
          _output.write_ulong(aditIdx);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.sVtAditItemHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          // Only the one declared id is mapped; anything else becomes a RuntimeException.
          if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_exCode.getInputStream());
          else
            throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtAditItem", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getVtAditItem(aditIdx);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Reads the VT mode through the plain operation getVtMode; setVtMode writes it.
   */
  public eVtMode getVtMode() {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getVtMode", true);
          _input = _invoke(_output);
          // The reply is a single enum decoded by eVtModeHelper.
          return sellatix.cms.idl.SonetTopology.eVtModeHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtMode", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getVtMode();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Returns every STS tap item, decoded by sStsTapItemListHelper; getStsTap and getStsTapFromPath
   * each fetch one.
   */
  public sStsTapItem[] getStsTaps() {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getStsTaps", true);
          _input = _invoke(_output);
          // Nothing follows the list in the reply.
          return sellatix.cms.idl.SonetTopology.sStsTapItemListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStsTaps", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getStsTaps();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Returns every VtConnection object, decoded by sVtConnectionListHelper; getVtConnectionList
   * returns item data instead.
   */
  public VtConnection[] getVtConnections() {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getVtConnections", true);
          _input = _invoke(_output);
          // The elements are references, so each is a proxy to a remote connection.
          return sellatix.cms.idl.SonetTopology.sVtConnectionListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtConnections", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getVtConnections();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Starts a VT topology upgrade. The parameters parallel createStsTopologyUpgrade, with sVtDef
   * paths and a VT number in place of STS ones, and the nine exceptions are the same.
   */
  public VtTopologyUpgrade createVtTopologyUpgrade(sVtDef[] paths, int vtNum, eTopologyUpgradeType type, sCircuitId[] proxyNames, eConnectionType proxyType, sConnCreateAttrs proxyAttr, eTopologyUpgradeState state, boolean override, boolean checkTERM) throws sellatix.cms.idl.SonetTopology.xPathListIncomplete, sellatix.cms.idl.SonetTopology.xConnectionInRoll, sellatix.cms.idl.SonetTopology.xTopologyUpgradeNotAllowed, sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xConnectionInTestAccess, sellatix.cms.idl.SonetTopology.xNoSuchConnection, sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("createVtTopologyUpgrade", true);
          // Nine values are written in parameter order: paths, VT number, type, proxy circuit ids,
          // proxy type, proxy attributes, state, then the two booleans.
          sellatix.cms.idl.SonetTopology.sVtDefListHelper.write(_output, paths);
          // vtNum travels as an unsigned 32-bit value.
          _output.write_ulong(vtNum);
          sellatix.cms.idl.SonetTopology.eTopologyUpgradeTypeHelper.write(_output, type);
          sellatix.cms.idl.Circuits.circuitIdListHelper.write(_output, proxyNames);
          sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write(_output, proxyType);
          sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write(_output, proxyAttr);
          sellatix.cms.idl.SonetTopology.eTopologyUpgradeStateHelper.write(_output, state);
          _output.write_boolean(override);
          _output.write_boolean(checkTERM);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.VtTopologyUpgradeHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          // Each test throws on a match, so at most one exception is built per failed call.
          if (_id.equals("IDL:SonetTopology/xPathListIncomplete:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathListIncompleteHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xConnectionInRoll:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xTopologyUpgradeNotAllowed:1.0"))
            throw sellatix.cms.idl.SonetTopology.xTopologyUpgradeNotAllowedHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xConnectionInTestAccess:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xBusy:1.0"))
            throw sellatix.cms.idl.SonetTopology.xBusyHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xConnectionInLoopback:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xConnectionInTopologyUpgrade:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.read(_exCode.getInputStream());
          else
            throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createVtTopologyUpgrade", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.createVtTopologyUpgrade(paths, vtNum, type, proxyNames, proxyType, proxyAttr, state, override, checkTERM);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Creates a VT connection from a circuit id, connection type, an array of VT paths and creation
   * attributes, and returns the VtConnection. It maps fifteen exceptions; compared with
   * createStsConnection it adds xDriNotSupported, xGroomingModeDoesNotSupport and
   * xDiagnosticMaxConnections and drops three others.
   */
  public VtConnection createVtConnection(sCircuitId cktId, eConnectionType type, sVtDef[] paths, sConnCreateAttrs attrs) throws sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths, sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatch, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xDriNotSupported, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xNoVcatExistsOnThePort, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.Circuits.xInvalidCircuitName, sellatix.cms.idl.SonetTopology.xPathNotSupported, sellatix.cms.idl.SonetTopology.xGroomingModeDoesNotSupport, sellatix.cms.idl.SonetTopology.xInsufficientBandwidth, sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnections, sellatix.cms.idl.SonetTopology.xUpsrSelectorPayloadMismatch {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("createVtConnection", true);
          sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_output, cktId);
          sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write(_output, type);
          // The path array goes through sVtDefListHelper after the type enum.
          sellatix.cms.idl.SonetTopology.sVtDefListHelper.write(_output, paths);
          sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write(_output, attrs);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.VtConnectionHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          // The ids span the SonetTopology, If, Circuits and OnsError modules; matching needs the
          // full id string.
          if (_id.equals("IDL:SonetTopology/xWrongNumberOfPaths:1.0"))
            throw sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xBlsrTimeslotMismatch:1.0"))
            throw sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatchHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xDriNotSupported:1.0"))
            throw sellatix.cms.idl.SonetTopology.xDriNotSupportedHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xNoVcatExistsOnThePort:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoVcatExistsOnThePortHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:If/xInvalidState:1.0"))
            throw sellatix.cms.idl.If.xInvalidStateHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
            throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xPathNotSupported:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathNotSupportedHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xGroomingModeDoesNotSupport:1.0"))
            throw sellatix.cms.idl.SonetTopology.xGroomingModeDoesNotSupportHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xInsufficientBandwidth:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInsufficientBandwidthHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
            throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xDiagnosticMaxConnections:1.0"))
            throw sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnectionsHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xUpsrSelectorPayloadMismatch:1.0"))
            throw sellatix.cms.idl.SonetTopology.xUpsrSelectorPayloadMismatchHelper.read(_exCode.getInputStream());
          else
            throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createVtConnection", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.createVtConnection(cktId, type, paths, attrs);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Reads the biggestEtherPathAvailable attribute through _get_biggestEtherPathAvailable; there is
   * no setter in this stub.
   */
  public short biggestEtherPathAvailable() {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("_get_biggestEtherPathAvailable", true);
          _input = _invoke(_output);
          // The value arrives as an unsigned short in a Java short, so 40000 reads as -25536;
          // masking with 0xFFFF turns it back into 40000.
          short _result = _input.read_ushort();
          return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_biggestEtherPathAvailable", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.biggestEtherPathAvailable();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Finds the OchncConnection for one OCHNC path, with xNoSuchConnection when none uses it;
   * getOchncConnFromPaths matches an array of paths.
   */
  public OchncConnection getOchncConnection(sOchncPathDef pathDef) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getOchncConnection", true);
          // The single path is written with sOchncPathDefHelper.
          sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.write(_output, pathDef);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.OchncConnectionHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_exCode.getInputStream());
          else
            throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOchncConnection", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getOchncConnection(pathDef);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Lists the STS rolls on one port, sent as a ulong; the reply uses sStsRollItemListHelper, like
   * getStsRolls.
   */
  public sStsRollItem[] getStsRollsOnPort(int port) {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getStsRollsOnPort", true);
          // The port is written unsigned before the invoke.
          _output.write_ulong(port);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.sStsRollItemListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStsRollsOnPort", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getStsRollsOnPort(port);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Returns every OnePlusOne item, decoded by sOnePlusOneListHelper.
   */
  public sOnePlusOneItem[] getOnePlusOneList() {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getOnePlusOneList", true);
          _input = _invoke(_output);
          // No arguments and no declared exceptions; the list is the whole reply.
          return sellatix.cms.idl.SonetTopology.sOnePlusOneListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOnePlusOneList", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getOnePlusOneList();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Returns the VT ADIT indexes through indexListHelper; getVtAditItem fetches the item behind
   * one.
   */
  public int[] getVtAditIndexes() {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getVtAditIndexes", true);
          _input = _invoke(_output);
          // The int array is returned straight from the helper.
          return sellatix.cms.idl.SonetTopology.indexListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtAditIndexes", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getVtAditIndexes();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Fetches one VT VCAT termination item by ulong index, with xNoSuchVcat when none exists;
   * getAllVtVcatTerms returns them all.
   */
  public sVtVcatTermItem getVtVcatTerm(int vcidx) throws sellatix.cms.idl.SonetTopology.xNoSuchVcat {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getVtVcatTerm", true);
          // Sent unsigned, like the slot argument of getStsVcatTerm.
          _output.write_ulong(vcidx);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.sVtVcatTermItemHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          if (_id.equals("IDL:SonetTopology/xNoSuchVcat:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchVcatHelper.read(_exCode.getInputStream());
          else
            throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtVcatTerm", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getVtVcatTerm(vcidx);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Returns the VtAdit objects in one pool, written with the SonetMedia PoolHelper and decoded
   * with sVtAditListHelper, the same helper getVtAdits uses.
   */
  public VtAdit[] getAditsInPool(Pool pool) {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getAditsInPool", true);
          // The pool is the only argument.
          sellatix.cms.idl.SonetMedia.PoolHelper.write(_output, pool);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.sVtAditListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAditsInPool", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getAditsInPool(pool);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Writes the defaultDetectionGuardTimer attribute through _set_defaultDetectionGuardTimer; the
   * no-argument overload reads it.
   */
  public void defaultDetectionGuardTimer(eDetectionGuardTimer val) {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("_set_defaultDetectionGuardTimer", true);
          // The enum is the whole request body, and the reply is empty.
          sellatix.cms.idl.SonetTopology.eDetectionGuardTimerHelper.write(_output, val);
          _input = _invoke(_output);
          return;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_defaultDetectionGuardTimer", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          _localServant.defaultDetectionGuardTimer(val);
          // Returning inside the try still runs the finally that releases the servant.
          return;
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

	/*
	 * IDL operations 
	 */ 
	public OchncConnection createOchncOneWay(sCircuitId id, sOchncPathDef logicalPath, sOchncPathDef physicalPath, eAdminState adminState, String label)
			throws xPathInUse, xInvalidPath, xInvalidState, xInvalidCircuitName {
		// Creates a one-way OCHNC connection from a circuit id, a logical path, a physical path,
		// an admin state and a label, and returns the OchncConnection. Its four exceptions match
		// createOchncTwoWay, which takes four paths.
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("createOchncOneWay", true);
				// The order on the wire is circuit id, logical path, physical path, admin state,
				// then the label string.
				sCircuitIdHelper.write(_os, id);
				sOchncPathDefHelper.write(_os, logicalPath);
				sOchncPathDefHelper.write(_os, physicalPath);
				eAdminStateHelper.write(_os, adminState);
				_os.write_string(label);
				_is = _invoke(_os);
				OchncConnection _result = sellatix.cms.idl.SonetTopology.OchncConnectionHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				// Each matching branch throws; the RuntimeException after the chain runs only when
				// no declared id matched.
				if (_id.equals("IDL:SonetTopology/xPathInUse:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:If/xInvalidState:1.0")) {
					throw sellatix.cms.idl.If.xInvalidStateHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0")) {
					throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("createOchncOneWay", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.createOchncOneWay(id, logicalPath, physicalPath, adminState, label);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Creates an Ether stitch for a circuit id and a ushort mapping, and returns the
	 * StsConnection. It declares only xInsufficientBandwidth and xInvalidPath, fewer than the
	 * path-based stitch calls.
	 */
	public StsConnection createEtherStitch(sCircuitId circuitId, short mapping)
			throws xInsufficientBandwidth, xInvalidPath {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("createEtherStitch", true);
				sCircuitIdHelper.write(_os, circuitId);
				// The mapping travels unsigned; values above 32767 must be passed as negative
				// shorts.
				_os.write_ushort(mapping);
				_is = _invoke(_os);
				StsConnection _result = sellatix.cms.idl.SonetTopology.StsConnectionHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:SonetTopology/xInsufficientBandwidth:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xInsufficientBandwidthHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("createEtherStitch", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.createEtherStitch(circuitId, mapping);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Returns every VtConnection that uses one VT path, with xNoSuchConnection when none do;
	 * getVtConnection returns just one.
	 */
	public VtConnection[] getVtConnectionsUsingPath(sVtDef path) throws xNoSuchConnection {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("getVtConnectionsUsingPath", true);
				sVtDefHelper.write(_os, path);
				_is = _invoke(_os);
				// Decoded by sVtConnectionListHelper, the same helper as the other VT connection
				// lists.
				VtConnection[] _result = sVtConnectionListHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getVtConnectionsUsingPath", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getVtConnectionsUsingPath(path);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Writes the defaultYCableBidirectional attribute through _set_defaultYCableBidirectional; the
	 * parameter shares the method's name, so inside the body that name means the boolean.
	 */
	public void defaultYCableBidirectional(boolean defaultYCableBidirectional) {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("_set_defaultYCableBidirectional", true);
				// The boolean is the whole request body; the no-argument overload reads it back.
				_os.write_boolean(defaultYCableBidirectional);
				_is = _invoke(_os);
				return;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("_set_defaultYCableBidirectional", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			_self.defaultYCableBidirectional(defaultYCableBidirectional);
			return;
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Lists the VT connections on a port, sent as a ulong, using sVtConnectionListHelper like
	 * getVtConnectionsOnSlot.
	 */
	public VtConnection[] getVtConnectionsOnPort(int p2PortIndex) {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("getVtConnectionsOnPort", true);
				// Only non-negative ints keep their face value once written unsigned.
				_os.write_ulong(p2PortIndex);
				_is = _invoke(_os);
				VtConnection[] _result = sVtConnectionListHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getVtConnectionsOnPort", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getVtConnectionsOnPort(p2PortIndex);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Finds the OchTrailAdit on one OCHNC path, with xNoSuchConnection when none exists;
	 * getOchTrailAditItem returns item data by index.
	 */
	public OchTrailAdit getOchTrailAdit(sOchncPathDef path) throws xNoSuchConnection {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("getOchTrailAdit", true);
				// The path uses sOchncPathDefHelper, not the OchTrail path encoder.
				sOchncPathDefHelper.write(_os, path);
				_is = _invoke(_os);
				OchTrailAdit _result = sellatix.cms.idl.SonetTopology.OchTrailAditHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getOchTrailAdit", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getOchTrailAdit(path);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Reads the defaultOnePlusOneBidirectional attribute through
	 * _get_defaultOnePlusOneBidirectional; the boolean-taking overload writes it.
	 */
	public boolean defaultOnePlusOneBidirectional() {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				// No body is sent, so the request is built and invoked together.
				_is = _invoke(_request("_get_defaultOnePlusOneBidirectional", true));
				boolean _result = _is.read_boolean();
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("_get_defaultOnePlusOneBidirectional", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.defaultOnePlusOneBidirectional();
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Returns every OchTrail ADIT item, decoded by sOchTrailAditItemListHelper.
	 */
	public sOchTrailAditItem[] getOchTrailAditList() {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				_is = _invoke(_request("getOchTrailAditList", true));
				// The list is the only data in the reply.
				sOchTrailAditItem[] _result = sOchTrailAditItemListHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getOchTrailAditList", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getOchTrailAditList();
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Returns every STS connection item, decoded by sStsConnectionItemListHelper;
	 * getStsConnections returns the objects instead.
	 */
	public sStsConnectionItem[] getStsConnectionList() {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				_is = _invoke(_request("getStsConnectionList", true));
				// No other fields follow.
				sStsConnectionItem[] _result = sStsConnectionItemListHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getStsConnectionList", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getStsConnectionList();
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Writes the defaultBlsrRingReversion attribute through _set_defaultBlsrRingReversion; the
	 * no-argument overload reads it through _get_.
	 */
	public void defaultBlsrRingReversion(sRevertiveBehavior newDefaultRingReversion) {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("_set_defaultBlsrRingReversion", true);
				// The behaviour struct is the entire request body.
				sRevertiveBehaviorHelper.write(_os, newDefaultRingReversion);
				_is = _invoke(_os);
				return;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("_set_defaultBlsrRingReversion", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			_self.defaultBlsrRingReversion(newDefaultRingReversion);
			return;
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Writes the defaultRecoveryGuardTimer attribute through _set_defaultRecoveryGuardTimer; the
	 * no-argument overload reads it.
	 */
	public void defaultRecoveryGuardTimer(eRecoveryGuardTimer newDefaultRecoveryGuardTimer) {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("_set_defaultRecoveryGuardTimer", true);
				// The enum is encoded by eRecoveryGuardTimerHelper, the same helper the getter
				// decodes with.
				eRecoveryGuardTimerHelper.write(_os, newDefaultRecoveryGuardTimer);
				_is = _invoke(_os);
				return;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("_set_defaultRecoveryGuardTimer", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			_self.defaultRecoveryGuardTimer(newDefaultRecoveryGuardTimer);
			return;
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Applies a roll operation to connections picked by two int arrays, connection indices and
	 * port indices. It returns a boolean and fills two holders with the failed STS and VT rolls.
	 * Only xNoSuchConnection is declared.
	 */
	public boolean editBulkRoll(int[] connectionIndices, int[] p2portIndices,
			eRollOperation opr, sStsFailedPathRollListHolder failedStsRollList,
			sVtFailedPathRollListHolder failedVtRollList)
			throws xNoSuchConnection {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("editBulkRoll", true);
				// Both arrays use sRollIndexListHelper, connection indices first, and then the
				// operation enum follows.
				sRollIndexListHelper.write(_os, connectionIndices);
				sRollIndexListHelper.write(_os, p2portIndices);
				eRollOperationHelper.write(_os, opr);
				_is = _invoke(_os);
				// The result boolean comes first, then the failed STS list, then the failed VT
				// list; this order mirrors the out parameters.
				boolean _result = _is.read_boolean();
				failedStsRollList.value = sStsFailedPathRollListHelper.read(_is);
				failedVtRollList.value = sVtFailedPathRollListHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("editBulkRoll", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.editBulkRoll(connectionIndices, p2portIndices,
					opr, failedStsRollList, failedVtRollList);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Returns every VT VCAT termination item, decoded by sVtVcatTermItemListHelper; getVtVcatTerm
	 * fetches one.
	 */
	public sVtVcatTermItem[] getAllVtVcatTerms() {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				_is = _invoke(_request("getAllVtVcatTerms", true));
				// The request had no arguments and the list is the whole reply.
				sVtVcatTermItem[] _result = sVtVcatTermItemListHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getAllVtVcatTerms", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getAllVtVcatTerms();
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Applies a roll operation over ranges given by three sBulkRollRangeInfo values. It returns a
	 * boolean and fills two failed-roll holders plus counts of processed connections and
	 * timeslots. Eight exceptions are mapped: the createBulkRollRange set without xLoopbackActive.
	 */
	public boolean editBulkRollRange(sBulkRollRangeInfo currRange,
			sBulkRollRangeInfo startRange, sBulkRollRangeInfo endRange,
			eRollOperation oper, sStsFailedPathRollListHolder failedStsRollList,
			sVtFailedPathRollListHolder failedVtRollList,
			IntHolder processedConnectionCount, IntHolder processedTimeslotCount)
			throws xBridgeAndRollNotSupported, xNoSuchElement,
					xAllRollsFailed, xNoSuchConnection, xProvisionError,
					xRollDestNoBandwidth, xBlsrSpanSwitched, xRollDestNotAligned {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("editBulkRollRange", true);
				// The ranges go in order (current, start, end), followed by the operation enum.
				sBulkRollRangeInfoHelper.write(_os, currRange);
				sBulkRollRangeInfoHelper.write(_os, startRange);
				sBulkRollRangeInfoHelper.write(_os, endRange);
				eRollOperationHelper.write(_os, oper);
				_is = _invoke(_os);
				boolean _result = _is.read_boolean();
				failedStsRollList.value = sStsFailedPathRollListHelper.read(_is);
				failedVtRollList.value = sVtFailedPathRollListHelper.read(_is);
				// Both counts arrive as unsigned 32-bit values, so a count of 2147483648 would
				// read as -2147483648 in the IntHolder.
				processedConnectionCount.value = _is.read_ulong();
				processedTimeslotCount.value = _is.read_ulong();
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				// Matching runs through eight ids; the first match throws and ends the method.
				if (_id.equals("IDL:SonetTopology/xBridgeAndRollNotSupported:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xBridgeAndRollNotSupportedHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xNoSuchElement:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xNoSuchElementHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xAllRollsFailed:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xAllRollsFailedHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:OnsError/xProvisionError:1.0")) {
					throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xRollDestNoBandwidth:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xRollDestNoBandwidthHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xBlsrSpanSwitched:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xBlsrSpanSwitchedHelper.read(_ax.getInputStream());
				} else if (_id.equals("IDL:SonetTopology/xRollDestNotAligned:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xRollDestNotAlignedHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("editBulkRollRange", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			// Locally the servant receives the caller's four holders and fills them itself.
			return _self.editBulkRollRange(currRange, startRange, endRange,
					oper, failedStsRollList, failedVtRollList,
					processedConnectionCount, processedTimeslotCount);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Finds the STS tap item on one STS path, with xInvalidPath for a bad path; getStsTap looks it
	 * up by number.
	 */
	public sStsTapItem getStsTapFromPath(sStsPathDef path)
			throws xInvalidPath {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("getStsTapFromPath", true);
				// The path is the only argument.
				sStsPathDefHelper.write(_os, path);
				_is = _invoke(_os);
				sStsTapItem _result = sStsTapItemHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getStsTapFromPath", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getStsTapFromPath(path);
		} finally {
			_servant_postinvoke(_so);
		}
	}

	/**
	 * Fetches one STS tap item by ushort tap number, with xInvalidTapNumber for an invalid one;
	 * getVtTap is the VT counterpart.
	 */
	public sStsTapItem getStsTap(short mapping) throws xInvalidTapNumber {
		while (!_is_local()) {
			InputStream _is = null;
			try {
				OutputStream _os = _request("getStsTap", true);
				// The number, named mapping here, travels as an unsigned short, so 65535 is passed
				// as -1.
				_os.write_ushort(mapping);
				_is = _invoke(_os);
				sStsTapItem _result = sStsTapItemHelper.read(_is);
				return _result;
			} catch (RemarshalException _rx) {
			} catch (ApplicationException _ax) {
				String _id = _ax.getId();
				if (_id.equals("IDL:SonetTopology/xInvalidTapNumber:1.0")) {
					throw sellatix.cms.idl.SonetTopology.xInvalidTapNumberHelper.read(_ax.getInputStream());
				} throw new RuntimeException("Unexpected exception " + _id);
			} finally {
				this._releaseReply(_is);
			}
		}
		ServantObject _so = _servant_preinvoke("getStsTap", _opsClass);
		if (_so == null)
			throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
		SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
		try {
			return _self.getStsTap(mapping);
		} finally {
			_servant_postinvoke(_so);
		}
	}

}
