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

/**
 * Client-side proxy for the SonetFactory interface. Each method either marshals a request to a
 * remote object or, when the reference is co-located, calls the servant directly through the
 * SonetFactoryOperations interface.
 */
public class _SonetFactoryStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.SonetTopology.SonetFactory {

    /**
     * Repository ID list returned by _ids(). The ORB compares these IDs when narrowing and
     * checking a reference's type, so the string must match the interface's IDL ID exactly.
     */
    private String[] ids = {"IDL:SonetTopology/SonetFactory:1.0"};

    /**
     * Passed to _servant_preinvoke so the ORB can check that a co-located servant implements
     * SonetFactoryOperations before the cast below it.
     */
    public static final Class _opsClass = sellatix.cms.idl.SonetTopology.SonetFactoryOperations.class;

    /**
     * Returns the shared array itself, so a caller that changes an element changes the IDs this
     * stub reports.
     */
    public String[] _ids() {
        return ids;
    }

    public sBlsrLimits getBlsrLimits() {

        // Each pass through the loop allocates new request and reply streams, so a retry never
        // reuses a partly written request.
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getBlsrLimits", true);
                _input = this._invoke(_output);
                return sellatix.cms.idl.SonetTopology.sBlsrLimitsHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                // getBlsrLimits declares no user exceptions, so any application exception ID that
                // arrives is unexpected and is rethrown unchecked with the ID in its message.
                String _id = e.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                // The reply stream is released whether the call returned, threw a mapped
                // exception, or is about to retry.
                this._releaseReply(_input);
            }
        }
        // A null ServantObject means the ORB will not allow a direct call here. The stub then
        // fails with UNKNOWN instead of trying the remote path again.
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("getBlsrLimits", _opsClass);
        if (_so == null) {
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        }
        sellatix.cms.idl.SonetTopology.SonetFactoryOperations _serv =
            (sellatix.cms.idl.SonetTopology.SonetFactoryOperations) _so.servant;
        try {
            return(_serv.getBlsrLimits());
        } finally {
            // _servant_postinvoke sits in finally so every successful preinvoke is paired with it,
            // even when the servant throws.
            this._servant_postinvoke(_so);
        }
    }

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

        // The remote branch re-checks _is_local() on every pass. A RemarshalException, raised when
        // the ORB wants the request sent again, loops back and builds a fresh request from the
        // start. If the reference has since become local, the call falls through to the servant
        // path below.
        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("createBulkRoll", true);
                // Arguments go on the wire in declaration order: STS rolls, VT rolls, then
                // saveChanges. The server decodes them in that same order, so the writes must not
                // be rearranged.
                sStsPathRollListHelper.write(_output, stsPathRollList);
                sVtPathRollListHelper.write(_output, vtPathRollList);
                _output.write_boolean(saveChanges);
                _input = this._invoke(_output);
                // The reply is unmarshalled in the same order the operation declares it: the
                // boolean result first, then the four out lists. Reordering any of these reads
                // would misparse everything after it.
                boolean _result = _input.read_boolean();
                // Each holder is written through its value field, so all four holders must be
                // non-null. A null holder fails with NullPointerException here, after the server
                // has already carried out the request.
                createdStsPathRollList.value = StsRollObjectListHelper.read(_input);
                createdVtPathRollList.value = VtRollObjectListHelper.read(_input);
                failedStsPathRollList.value = sStsFailedPathRollListHelper.read(_input);
                failedVtPathRollList.value = sVtFailedPathRollListHelper.read(_input);
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                // Only exceptions declared on createBulkRoll are matched by repository ID and
                // rebuilt from the reply body. Any other user exception ID becomes an unchecked
                // RuntimeException that carries the ID.
                String _id = e.getId();
                if (_id.equals("IDL:SonetTopology/xBridgeAndRollNotSupported:1.0")) {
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
                    throw new RuntimeException("Unexpected exception " + _id);
                }
            } catch (org.omg.CORBA.portable.RemarshalException e) {
                // retry
            } finally {
                // _input stays null if _invoke threw before a reply arrived, so release runs with
                // null in that case. On a successful return the reply is released after the helper
                // has finished reading from it.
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
            // On the local path the caller's holders are passed straight to the servant, which
            // fills them in itself; nothing is copied back afterward.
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

    public sUnprotectedLineItem[] getUnprotectedLineList() {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getUnprotectedLineList", true);
                _input = this._invoke(_output);
                // Returns whatever array the list helper decodes. An empty sequence from the
                // server gives a zero-length array.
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

    public sXcResources getXcResources() {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getXcResources", true);
                _input = this._invoke(_output);
                // This operation takes no arguments, so the request carries only the operation
                // name.
                return sellatix.cms.idl.SonetTopology.sXcResourcesHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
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

    public int[] getAvailEntitiesForVtVcat(sVcatTermAttributes vcatAtt, eVtPathWidth vtPathWidth) {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getAvailEntitiesForVtVcat", true);
                sVcatTermAttributesHelper.write(_output, vcatAtt);
                // The VT path width is written after the VCAT attributes. The order must match the
                // operation's parameter order.
                eVtPathWidthHelper.write(_output, vtPathWidth);
                _input = this._invoke(_output);
                // As in the STS variant, the returned indexes are read with the Equipment
                // index-list helper.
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
            return(_serv.getAvailEntitiesForVtVcat(vcatAtt, vtPathWidth));
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    public StsConnection[] getStsConnectionsOnSlot(int slotNumber) {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getStsConnectionsOnSlot", true);
                // slotNumber is sent as an IDL unsigned long. The int's bits go across unchanged,
                // so a negative value arrives as a large one; for example, -1 is read as
                // 4294967295 by an unsigned decoder.
                _output.write_ulong(slotNumber);
                _input = this._invoke(_output);
                // The connections are decoded with the STS connection list helper. Elements are
                // StsConnection references.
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

    public void defaultYCableReversion(sRevertiveBehavior rv) {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                // This is the setter of an IDL attribute, so the operation name carries the _set_
                // prefix that the CORBA Java mapping uses for attribute writes. The servant-side
                // name below must use the same prefix.
                org.omg.CORBA.portable.OutputStream _output = this._request("_set_defaultYCableReversion", true);
                sRevertiveBehaviorHelper.write(_output, rv);
                _input = this._invoke(_output);
                // Attribute setters return no value, so the reply is taken only to confirm
                // completion. It is still released in finally.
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
            // A void setter has no result to return. The servant call is bracketed by preinvoke
            // and postinvoke like every other operation.
            _serv.defaultYCableReversion(rv);
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    public sStsLoopbackItem getStsLoopbackFromPath(sStsPathDef pth)
        throws xInvalidPath, 
            xNoSuchLoopback {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getStsLoopbackFromPath", true);
                sStsPathDefHelper.write(_output, pth);
                _input = this._invoke(_output);
                return sellatix.cms.idl.SonetTopology.sStsLoopbackItemHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                // Only xInvalidPath and xNoSuchLoopback are mapped back to checked exceptions
                // here. Any other ID is wrapped unchecked.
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

    public sRevertiveBehavior defaultBlsrRingReversion() {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                // Read accessor for an IDL attribute. The _get_ prefix in the operation name is
                // what distinguishes it from an ordinary operation on the wire.
                org.omg.CORBA.portable.OutputStream _output = this._request("_get_defaultBlsrRingReversion", true);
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

    public sVtConnectionItem getVtConnectionItem(int connectionIndex)
        throws xNoSuchConnection {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getVtConnectionItem", true);
                // connectionIndex is written as unsigned long, with the same bit-for-bit behavior
                // for negative values as the slot argument above.
                _output.write_ulong(connectionIndex);
                _input = this._invoke(_output);
                return sellatix.cms.idl.SonetTopology.sVtConnectionItemHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                // xNoSuchConnection is the only declared failure, rebuilt from the exception body
                // in the reply.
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

    public int[] getAvailEntitiesForStsVcat(sVcatTermAttributes vcatAtt, short maxNumber) {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getAvailEntitiesForStsVcat", true);
                sVcatTermAttributesHelper.write(_output, vcatAtt);
                // maxNumber is sent as IDL unsigned short, so a negative short arrives with its
                // bits reinterpreted; for example, -1 becomes 65535 on the unsigned side.
                _output.write_ushort(maxNumber);
                _input = this._invoke(_output);
                // The result is decoded with the Equipment module's index-list helper rather than
                // a SonetTopology one. The returned int array uses that module's encoding.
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

    public sVtConnectionItem[] getVtConnectionList() {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getVtConnectionList", true);
                _input = this._invoke(_output);
                // Reads the complete VT connection list in one reply, so its size is bounded only
                // by what the server sends.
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
            return(_serv.getVtConnectionList());
        } finally {
            this._servant_postinvoke(_so);
        }
    }

    public sVtRollItem[] getVtRollsOnPort(int slot) {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getVtRollsOnPort", true);
                // slot is sent as unsigned long, just as in getStsConnectionsOnSlot.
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

    public sRevertiveBehavior defaultOnePlusOneReversion() {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                // Read accessor of the defaultOnePlusOneReversion attribute, hence the _get_
                // operation name.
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

    public void defaultVerifyGuardTimer(eVerifyGuardTimer verifyGuardTimer) {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                // Setter of the defaultVerifyGuardTimer attribute. The enum is written with its
                // helper, which sends its ordinal value.
                org.omg.CORBA.portable.OutputStream _output = this._request("_set_defaultVerifyGuardTimer", true);
                eVerifyGuardTimerHelper.write(_output, verifyGuardTimer);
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

    public sOchTrailAditItem getOchTrailAditItem(int connectionIndex)
        throws xNoSuchConnection {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getOchTrailAditItem", true);
                // connectionIndex is written as unsigned long before invoking.
                _output.write_ulong(connectionIndex);
                _input = this._invoke(_output);
                return sOchTrailAditItemHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                // xNoSuchConnection is rebuilt from the exception stream; every other ID is
                // wrapped unchecked.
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
                // The tap number goes out as unsigned short, followed by the two VT definitions in
                // declaration order: termination point, then tapped DACS. The server reads the two
                // sVtDef values positionally, so swapping them changes their meaning.
                _output.write_ushort(vtTapNumber);
                sVtDefHelper.write(_output, terminationPoint);
                sVtDefHelper.write(_output, tappedDacs);
                _input = this._invoke(_output);
                return VtTapHelper.read(_input);
            } catch (org.omg.CORBA.portable.ApplicationException e) {
                String _id = e.getId();
                // The five declared exceptions are checked in sequence by exact repository ID.
                // Because each branch ends in a throw, the order of the checks does not matter.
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
        // The same fallback as the remote path uses: there is no retry if the ORB refuses a
        // servant.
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

    public sVtRollItem[] getVtRolls() {

        while (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _input = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = this._request("getVtRolls", true);
                _input = this._invoke(_output);
                // Unlike getVtRollsOnPort, this request sends no slot argument, and the reply uses
                // the same roll item list helper.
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
            return(_serv.getVtRolls());
        } finally {
            this._servant_postinvoke(_so);
        }
    }
}
