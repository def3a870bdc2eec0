/*
 * Client-side proxy for the VirtualLink remote interface: each operation either marshals a request
 * to a remote object or, when the reference is colocated, calls the servant directly. On the
 * remote path _request opens a call named after the operation, arguments are written in
 * declaration order, _invoke sends it and returns the reply stream, and a Helper class reads the
 * result. Declared user exceptions arrive as ApplicationException and are rethrown as typed
 * exceptions by matching their repository ID; a RemarshalException makes the method call itself
 * again. On the local path _servant_preinvoke and _servant_postinvoke bracket a direct call on the
 * VirtualLinkOperations servant.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;
import sellatix.cms.idl.Optics.xFeatureUnsupportedHelper;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _VirtualLinkStub extends ObjectImpl implements VirtualLink
{

    /**
     * Repository IDs of this interface, handed to the ORB through _ids() when it checks which type
     * the reference supports.
     */
    private String[] ids = {"IDL:OpticsTopology/VirtualLink:1.0"};
    /**
     * Passed to _servant_preinvoke on the colocated path so the ORB can supply a servant usable as
     * VirtualLinkOperations.
     */
    public static final java.lang.Class _opsClass = VirtualLinkOperations.class;

    /**
     * Returns the field itself rather than a copy, so a caller that changes the array changes what
     * this stub reports.
     */
    public String[] _ids()
     { return ids;}

    /**
     * Fetches the virtual links for one card index. The index is sent as an IDL unsigned long, so
     * its 32 bits go out unchanged and a negative int such as -1 is read by a peer as 4294967295.
     */
    public sVirtualLink[] getVirtualLinksByCard(int ifIndexMain) throws sellatix.cms.idl.Equipment.xNoSuchEquipment, sellatix.cms.idl.Optics.xFeatureUnsupported
    {
        // _is_local() chooses between marshalling over the ORB and a direct call on a servant in
        // the same process.
        if (!_is_local())
        {
            // Declared outside the try so that finally can release whatever reply stream _invoke
            // produced; it stays null if the call fails before a reply arrives.
            InputStream _in = null;
            try {
                // The true flag asks for a two-way call, so _invoke waits for a reply instead of
                // returning at once.
                OutputStream _out = _request("getVirtualLinksByCard", true);
                _out.write_ulong(ifIndexMain);
                // Sends the request and returns the reply positioned at the result; a user
                // exception raised by the server surfaces here as ApplicationException.
                _in = _invoke(_out);
                // The result is an IDL sequence, read back by the list helper into a Java array.
                sVirtualLink _result[] = sVirtualLinkListHelper.read(_in);
                return _result;
            } catch (ApplicationException _ex) {
                // The repository ID of the raised exception and the stream holding its fields; the
                // matching Helper reads the exception body from is.
                String _id = _ex.getId();
                InputStream is = _ex.getInputStream();

                // IDs are compared as exact strings, so the module, name and version suffix must
                // all match what the server sends.
                if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw xNoSuchEquipmentHelper.read(is);
                

                if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0"))
                    throw xFeatureUnsupportedHelper.read(is);
                

                // An ID not declared for this operation is reported as an unchecked
                // RuntimeException carrying that ID.
                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException _ex) {
                // RemarshalException asks for the request to be sent again, so the whole method is
                // called anew and builds a fresh request; each repeated remarshal adds one more
                // stack frame.
                return getVirtualLinksByCard(ifIndexMain);
            } finally {
                // Runs on every exit path, including the typed exception throws above.
                _releaseReply(_in);
            }
        }
        else
        {
            // Asks the ORB for the colocated servant of this operation; the returned ServantObject
            // has to be handed back through _servant_postinvoke.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVirtualLinksByCard", _opsClass);
            // A null result means the ORB offers no direct servant for this call, which is
            // reported as the CORBA UNKNOWN system exception.
            if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            VirtualLinkOperations _self = ((VirtualLinkOperations)_so.servant);
            try {
                // Exceptions from the servant propagate unchanged, with no repository ID
                // translation.
                return _self.getVirtualLinksByCard(ifIndexMain);
            } finally {
                // In finally so the servant is released even when the call throws.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Uses the same remote and local paths as getVirtualLinksByCard, but the request carries no
     * arguments and xFeatureUnsupported is the only exception mapped.
     */
    public sVirtualLink[] getAllVirtualLinks() throws sellatix.cms.idl.Optics.xFeatureUnsupported
    {
        if (!_is_local())
        {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getAllVirtualLinks", true);
                _in = _invoke(_out);
                sVirtualLink _result[] = sVirtualLinkListHelper.read(_in);
                return _result;
            } catch (ApplicationException _ex) {
                String _id = _ex.getId();
                InputStream is = _ex.getInputStream();

                if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0"))
                    throw xFeatureUnsupportedHelper.read(is);
                

                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException _ex) {
                return getAllVirtualLinks();
            } finally {
                _releaseReply(_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAllVirtualLinks", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            VirtualLinkOperations _self = ((VirtualLinkOperations)_so.servant);
            try {
                return _self.getAllVirtualLinks();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Deletes a virtual link by its ID, sent as an IDL unsigned short, so a negative short such as
     * -1 reaches a peer as 65535.
     */
    public void removeByVlinkId(short vlinkId) throws xNoSuchVirtualLink, sellatix.cms.idl.Optics.xFeatureUnsupported
    {
        if (!_is_local())
        {
            InputStream _in = null;
            try {
                OutputStream _out = _request("removeByVlinkId", true);
                _out.write_ushort(vlinkId);
                _in = _invoke(_out);
                // Void operation: nothing is read from the reply, and finally still releases it.
                return;
            } catch (ApplicationException _ex) {
                String _id = _ex.getId();
                InputStream is = _ex.getInputStream();

                if (_id.equals("IDL:OpticsTopology/xNoSuchVirtualLink:1.0"))
                    throw xNoSuchVirtualLinkHelper.read(is);
                

                if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0"))
                    throw xFeatureUnsupportedHelper.read(is);
                

                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException _ex) {
                // Unlike the value-returning methods, the retry's outcome is not returned; once it
                // finishes, control leaves the catch, passes through finally and the method ends.
                removeByVlinkId(vlinkId);
            } finally {
                _releaseReply(_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("removeByVlinkId", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            VirtualLinkOperations _self = ((VirtualLinkOperations)_so.servant);
            try {
                _self.removeByVlinkId(vlinkId);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Looks up one virtual link by ID and reads a single struct with sVirtualLinkHelper rather
     * than the list helper.
     */
    public sVirtualLink getByVlinkId(short vlinkId) throws xNoSuchVirtualLink, sellatix.cms.idl.Optics.xFeatureUnsupported
    {
        if (!_is_local())
        {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getByVlinkId", true);
                _out.write_ushort(vlinkId);
                _in = _invoke(_out);
                sVirtualLink _result = sVirtualLinkHelper.read(_in);
                return _result;
            } catch (ApplicationException _ex) {
                String _id = _ex.getId();
                InputStream is = _ex.getInputStream();

                if (_id.equals("IDL:OpticsTopology/xNoSuchVirtualLink:1.0"))
                    throw xNoSuchVirtualLinkHelper.read(is);
                

                if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0"))
                    throw xFeatureUnsupportedHelper.read(is);
                

                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException _ex) {
                return getByVlinkId(vlinkId);
            } finally {
                _releaseReply(_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getByVlinkId", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            VirtualLinkOperations _self = ((VirtualLinkOperations)_so.servant);
            try {
                return _self.getByVlinkId(vlinkId);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Creates a virtual link on a main interface index from a local and a remote end. The server
     * reads the arguments in the order written, so the index, localEnd and remoteEnd writes must
     * stay in this sequence.
     */
    public sVirtualLink add(int ifIndexMain, sLinkEnd localEnd, sLinkEnd remoteEnd) throws sellatix.cms.idl.If.xWrongInterfaceType, xDuplicateRemoteVlinkId, xDuplicateLocalVlinkId, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.Optics.xFeatureUnsupported, xEndPointInUse, sellatix.cms.idl.If.xNoSuchInterface
    {
        if (!_is_local())
        {
            InputStream _in = null;
            try {
                OutputStream _out = _request("add", true);
                _out.write_ulong(ifIndexMain);
                // Both ends have the same struct type, so swapping these two writes would still
                // compile but would exchange the ends' meaning on the server.
                sLinkEndHelper.write(_out, localEnd);
                sLinkEndHelper.write(_out, remoteEnd);
                _in = _invoke(_out);
                sVirtualLink _result = sVirtualLinkHelper.read(_in);
                return _result;
            } catch (ApplicationException _ex) {
                String _id = _ex.getId();
                InputStream is = _ex.getInputStream();

                // Seven declared exceptions are recognised, and each ID maps to exactly one
                // Helper, so the order of these checks does not change which exception is thrown.
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                    throw xWrongInterfaceTypeHelper.read(is);
                

                if (_id.equals("IDL:OpticsTopology/xDuplicateRemoteVlinkId:1.0"))
                    throw xDuplicateRemoteVlinkIdHelper.read(is);
                

                if (_id.equals("IDL:OpticsTopology/xDuplicateLocalVlinkId:1.0"))
                    throw xDuplicateLocalVlinkIdHelper.read(is);
                

                if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw xProvisionErrorHelper.read(is);
                

                if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0"))
                    throw xFeatureUnsupportedHelper.read(is);
                

                if (_id.equals("IDL:OpticsTopology/xEndPointInUse:1.0"))
                    throw xEndPointInUseHelper.read(is);
                

                if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw xNoSuchInterfaceHelper.read(is);
                

                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException _ex) {
                // Retries with the same three arguments, marshalling the end structs again from
                // their current contents.
                return add(ifIndexMain, localEnd, remoteEnd);
            } finally {
                _releaseReply(_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("add", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            VirtualLinkOperations _self = ((VirtualLinkOperations)_so.servant);
            try {
                return _self.add(ifIndexMain, localEnd, remoteEnd);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Lists the virtual links of one interface index; three declared exceptions are mapped,
     * including xNoSuchInterface from the If module.
     */
    public sVirtualLink[] getByIfIndex(int ifIndexMain) throws xNoSuchVirtualLink, sellatix.cms.idl.Optics.xFeatureUnsupported, sellatix.cms.idl.If.xNoSuchInterface
    {
        if (!_is_local())
        {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getByIfIndex", true);
                _out.write_ulong(ifIndexMain);
                _in = _invoke(_out);
                sVirtualLink _result[] = sVirtualLinkListHelper.read(_in);
                return _result;
            } catch (ApplicationException _ex) {
                String _id = _ex.getId();
                InputStream is = _ex.getInputStream();

                if (_id.equals("IDL:OpticsTopology/xNoSuchVirtualLink:1.0"))
                    throw xNoSuchVirtualLinkHelper.read(is);
                

                if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0"))
                    throw xFeatureUnsupportedHelper.read(is);
                

                if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw xNoSuchInterfaceHelper.read(is);
                

                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException _ex) {
                return getByIfIndex(ifIndexMain);
            } finally {
                _releaseReply(_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getByIfIndex", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            VirtualLinkOperations _self = ((VirtualLinkOperations)_so.servant);
            try {
                return _self.getByIfIndex(ifIndexMain);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Replaces a remote link end. remoteEndOld is written before remoteEndNew and the server reads
     * them by position, so the two writes must keep this order.
     */
    public void changeRemoteVlinkEnd(sLinkEnd remoteEndOld, sLinkEnd remoteEndNew) throws xDuplicateRemoteVlinkId, xNoSuchVirtualLink, sellatix.cms.idl.Optics.xFeatureUnsupported
    {
        if (!_is_local())
        {
            InputStream _in = null;
            try {
                OutputStream _out = _request("changeRemoteVlinkEnd", true);
                sLinkEndHelper.write(_out, remoteEndOld);
                sLinkEndHelper.write(_out, remoteEndNew);
                _in = _invoke(_out);
                return;
            } catch (ApplicationException _ex) {
                String _id = _ex.getId();
                InputStream is = _ex.getInputStream();

                if (_id.equals("IDL:OpticsTopology/xDuplicateRemoteVlinkId:1.0"))
                    throw xDuplicateRemoteVlinkIdHelper.read(is);
                

                if (_id.equals("IDL:OpticsTopology/xNoSuchVirtualLink:1.0"))
                    throw xNoSuchVirtualLinkHelper.read(is);
                

                if (_id.equals("IDL:Optics/xFeatureUnsupported:1.0"))
                    throw xFeatureUnsupportedHelper.read(is);
                

                throw new RuntimeException("Unexpected exception " + _id);
            } catch (RemarshalException _ex) {
                changeRemoteVlinkEnd(remoteEndOld, remoteEndNew);
            } finally {
                _releaseReply(_in);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("changeRemoteVlinkEnd", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            VirtualLinkOperations _self = ((VirtualLinkOperations)_so.servant);
            try {
                // The colocated servant receives the same old and new end objects the caller
                // passed.
                _self.changeRemoteVlinkEnd(remoteEndOld, remoteEndNew);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

}
