/*
 * Carries each MSTBridge operation to the bridge object, either as a marshalled CORBA request or
 * as a direct call on a colocated servant, and turns the outcome back into Java results or
 * declared exceptions. Every method follows one pattern: while the object is not local it opens a
 * request with _request, writes the arguments in declaration order, calls _invoke, reads the
 * result and any out values, and returns the reply stream in a finally block. A RemarshalException
 * sends control round the loop for a fresh attempt. An ApplicationException is matched by
 * repository id against the operation's declared exceptions and rethrown through the matching
 * helper, or wrapped in a RuntimeException otherwise. When _is_local() is true, _servant_preinvoke
 * supplies the servant, which is called through MSTBridgeOperations and released with
 * _servant_postinvoke.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * <p>Client stub for the MSTBridge interface.
 */
public class _MSTBridgeStub extends ObjectImpl implements MSTBridge
{
    /**
     * Leaves the ObjectImpl delegate unset; one must be attached with _set_delegate before any
     * operation is called, because every method starts by asking the delegate through _is_local().
     */
    public _MSTBridgeStub()
    {
    }

    /**
     * The single repository id of the Epos MSTBridge interface at version 1.0, which _ids()
     * reports to the ORB as the type list of this stub.
     */
    private String ids[] =  {
        "IDL:Epos/MSTBridge:1.0"
    }; 

    /**
     * Gives the ORB the type list it checks when deciding whether this reference supports a given
     * interface.
     */
    public String[] _ids() {
        // Returns the field itself rather than a copy, so every caller shares this one array.
        return ids;
    }

    /**
     * The operations interface handed to each _servant_preinvoke call as the expected servant
     * type; the local path of every method casts the servant to this same interface, so the two
     * must stay in step.
     */
    public final static Class _opsClass = sellatix.cms.idl.Epos.MSTBridgeOperations.class;

    /** <p>Sets the VLAN associated to the specified port.
     *
     * @param	port
     * @param	vlanId
     * @exception	xNoSuchVlan
     * @exception	xVlanHardwareViolation
     * @exception	xNoSuchInterface
     */
    public  void setPortVlanTaggingNoProv (int port, short vlanId) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
    {
        // The loop exists only for retries: each pass builds a fresh request and ends in a return
        // or a throw, unless the ORB raises RemarshalException (for example after a location
        // forward), whose empty catch sends control round again; a retried pass re-checks
        // _is_local(), so a reference that has become colocated drops to the servant path below.
        while( !_is_local() ) {
            // Starts null so the finally block has a value to pass to _releaseReply even when
            // _invoke fails before any reply exists.
            InputStream _in = null;
            try {
                // The second argument true asks for a reply, which is what lets _invoke report
                // completion and user exceptions although this operation returns nothing.
                OutputStream _out = _request("setPortVlanTaggingNoProv",true);
                // port goes out as an IDL unsigned long: the 32 bits of the Java int are sent as
                // they are, so a port above 2147483647 must be passed as a negative int; the
                // server reads arguments in the order they are written here.
                _out.write_ulong( port);
                // vlanId goes out as an IDL unsigned short carried in a Java short; 4094 is sent
                // as is, while an id of 40000 would have to be passed as -25536, which has the
                // same 16 bits.
                _out.write_ushort( vlanId);
                // Sends the request and waits for the reply; a user exception raised by the server
                // arrives as an ApplicationException instead of a normal reply.
                _in = _invoke(_out);
                // The reply carries no value, so reaching this return means the server completed
                // without raising anything.
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                // The repository id names the IDL exception the server raised; each branch below
                // decodes that exception's body from the exception's own stream with the matching
                // helper.
                String _id = _ax.getId();
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    // xNoSuchVlan is a checked exception declared by this method, so the helper's
                    // decoded instance can be thrown straight to the caller.
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanHardwareViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:If/xNoSuchInterface:1.0") ) {
                    // xNoSuchInterface belongs to the If module, so its id starts with IDL:If
                    // rather than IDL:Epos and its helper is taken from the If package.
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read( _ax.getInputStream() );
                }
                // Any id not declared for this operation lands here as an unchecked
                // RuntimeException naming the id, since the method signature cannot throw it as a
                // checked exception.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                // Runs on every exit from a pass, whether return, rethrow or retry, so each reply
                // stream goes back to the ORB before the next attempt or before control leaves the
                // method.
                _releaseReply( _in );
            }
        }
        // Reached only when the object is colocated; the ORB hands over the servant for the named
        // operation, checked against the expected type in _opsClass.
        ServantObject _so = _servant_preinvoke( "setPortVlanTaggingNoProv", _opsClass );
        // A null ServantObject means the ORB declined the local call, and as this path has no
        // remote fallback the call fails with the CORBA system exception UNKNOWN.
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        // The cast depends on the servant implementing MSTBridgeOperations, the same type passed
        // as _opsClass a few lines above.
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Calls the servant with the caller's own argument values, so nothing is marshalled
            // and any declared exception the servant throws reaches the caller unchanged.
            _self.setPortVlanTaggingNoProv( port, vlanId);
        } finally {
            // Pairs with the successful _servant_preinvoke and runs even when the servant throws,
            // so the ORB can undo whatever preinvoke set up.
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Adds static address value to the bridge port.
     *
     * @param	structAddr
     * @exception	xDuplicateStaticAddress
     * @exception	xNoSuchVlan
     * @exception	xNoMoreStaticAddress
     */
    public  void addStaticAddress (sellatix.cms.idl.Epos.sStaticAddress structAddr) throws sellatix.cms.idl.Epos.xDuplicateStaticAddress, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreStaticAddress
    {
        // Same retry loop as the other operations: only a RemarshalException leads to another
        // pass.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                // The operation name string must equal the IDL operation name, since the server
                // dispatches the request by it.
                OutputStream _out = _request("addStaticAddress",true);
                // The whole sStaticAddress struct is the only argument; its helper fixes the field
                // layout that the server decodes, and the same struct type comes back in
                // getStaticAddressList.
                sellatix.cms.idl.Epos.sStaticAddressHelper.write( _out, structAddr );
                // Waits for the server; a duplicate, an unknown VLAN or a full address table comes
                // back as an ApplicationException rather than a reply.
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // Three user exceptions are declared for this operation; the ids are all distinct,
                // so the order of the checks never changes which exception is thrown.
                if( _id.equals("IDL:Epos/xDuplicateStaticAddress:1.0") ) {
                    throw sellatix.cms.idl.Epos.xDuplicateStaticAddressHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoMoreStaticAddress:1.0") ) {
                    // xNoMoreStaticAddress is read from the exception's stream, not from _in,
                    // which stays null on this path.
                    throw sellatix.cms.idl.Epos.xNoMoreStaticAddressHelper.read( _ax.getInputStream() );
                }
                // An id outside the three declared ones is reported unchecked with the id in its
                // message.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                // Returns the reply stream to the ORB on success, on rethrow and before a
                // remarshal retry alike.
                _releaseReply( _in );
            }
        }
        // Colocated path: the servant is fetched for addStaticAddress under the same operation
        // name used for the remote request.
        ServantObject _so = _servant_preinvoke( "addStaticAddress", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The struct reference is passed to the servant as is, so the caller and servant share
            // the object rather than copies of it.
            _self.addStaticAddress( structAddr);
        } finally {
            // Released in finally so an exception from the servant cannot leave the preinvoke
            // state open.
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Creates the VLAN object with specified parameters.
     *
     * @param	vlanId
     * @param	name
     * @exception	xNoMoreVlan
     * @exception	xVlanNameTooLong
     * @exception	xDuplicateVlan
     * @exception	xVlanIdOutOfRange
     */
    public  void createVlan (short vlanId, String name) throws sellatix.cms.idl.Epos.xNoMoreVlan, sellatix.cms.idl.Epos.xVlanNameTooLong, sellatix.cms.idl.Epos.xDuplicateVlan, sellatix.cms.idl.Epos.xVlanIdOutOfRange
    {
        // Retries only on RemarshalException; each pass re-marshals both arguments from scratch.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                // Opens a createVlan request that expects a reply carrying either success or one
                // of four user exceptions.
                OutputStream _out = _request("createVlan",true);
                // vlanId is written before name, matching the parameter order that the server
                // reads back.
                _out.write_ushort( vlanId);
                // name goes out as an IDL string; the stub does not check its length, so a name
                // the server finds too long comes back as xVlanNameTooLong below.
                _out.write_string( name);
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // The four declared outcomes of a failed create are no room for more VLANs, a name
                // too long, a duplicate VLAN and an id out of range; each is matched by its full
                // repository id.
                if( _id.equals("IDL:Epos/xNoMoreVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoMoreVlanHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanNameTooLong:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanNameTooLongHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xDuplicateVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xDuplicateVlanHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanIdOutOfRange:1.0") ) {
                    // The range of an id is judged by the server; the stub sends whatever 16 bits
                    // the short holds.
                    throw sellatix.cms.idl.Epos.xVlanIdOutOfRangeHelper.read( _ax.getInputStream() );
                }
                // Anything else the server raises becomes a RuntimeException carrying the
                // unmatched id.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        // Local path for createVlan; taken only once _is_local() reports the object as colocated.
        ServantObject _so = _servant_preinvoke( "createVlan", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant receives the same short and String the caller passed, with no range or
            // length check in between.
            _self.createVlan( vlanId, name);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns spanning tree port list of the specified spanning tree.
     *
     * @param	spanningTreeId
     * @return	int[]
     */
    public  int[] getSpanningTreePortList (short spanningTreeId)
    {
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getSpanningTreePortList",true);
                // The spanning tree id travels as an unsigned short, like the VLAN ids elsewhere
                // in this stub.
                _out.write_ushort( spanningTreeId);
                _in = _invoke(_out);
                // The reply body is an sBridgePortList sequence, decoded by its helper into an int
                // array; decoding must finish before the finally block hands the stream back.
                int _result[] = sellatix.cms.idl.Epos.sBridgePortListHelper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                // No user exceptions are declared for this query, so any ApplicationException,
                // whatever its id, is turned into a RuntimeException.
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        // Colocated path for the spanning tree port list query.
        ServantObject _so = _servant_preinvoke( "getSpanningTreePortList", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant's array is returned to the caller as is, with no copy made by the stub.
            return _self.getSpanningTreePortList( spanningTreeId);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns the list of ports on the bridge.
     *
     * @return	int[]
     */
    public  int[] getPortList ()
    {
        // Same request, reply and retry pattern as the other queries, with nothing to marshal.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                // Takes no arguments, so after _request only the operation name is carried in the
                // request.
                OutputStream _out = _request("getPortList",true);
                _in = _invoke(_out);
                // Uses the same sBridgePortList helper as getSpanningTreePortList, so both port
                // lists share one wire layout.
                int _result[] = sellatix.cms.idl.Epos.sBridgePortListHelper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // With no declared exceptions, any user exception id becomes a RuntimeException.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getPortList", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The local servant produces the list directly; no sequence decoding happens on this
            // path.
            return _self.getPortList();
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns next VLAN identifier.
     * @param	vlanId
     * @return	short
     * @exception	xNoSuchVlan
     */
    public  short getNextVlan (short vlanId) throws sellatix.cms.idl.Epos.xNoSuchVlan
    {
        // Retries only on RemarshalException, otherwise returns the next id or throws.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getNextVlan",true);
                // The current vlanId is the only argument, sent as an unsigned short.
                _out.write_ushort( vlanId);
                _in = _invoke(_out);
                // The unsigned short reply is stored in a signed short, so a returned id of 65535
                // reads as -1; masking with 0xFFFF gives back the unsigned value.
                short _result = _in.read_ushort();
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // An unknown starting VLAN comes back as xNoSuchVlan rather than a special return
                // value.
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                // Any other id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getNextVlan", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The local servant returns its short directly, with the same signed view of the
            // 16-bit id.
            return _self.getNextVlan( vlanId);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns true if the VLAN is currently being used.
     * @param	vlanId
     * @return	bool
     * @exception	xNoSuchVlan
     */
    public  boolean isVlanInUse (short vlanId) throws sellatix.cms.idl.Epos.xNoSuchVlan
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("isVlanInUse",true);
                // The VLAN id is the sole argument.
                _out.write_ushort( vlanId);
                _in = _invoke(_out);
                // The reply is a single IDL boolean.
                boolean _result = _in.read_boolean();
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // Only xNoSuchVlan is declared, so an unknown VLAN is reported by exception rather
                // than by a false result.
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "isVlanInUse", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Colocated case: the servant's boolean is returned directly.
            return _self.isVlanInUse( vlanId);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns the list of static address bindings of the bridge.
     * @return	sStaticAddress[]
     */
    public  sellatix.cms.idl.Epos.sStaticAddress[] getStaticAddressList ()
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                // A no-argument query; the request carries only the operation name.
                OutputStream _out = _request("getStaticAddressList",true);
                _in = _invoke(_out);
                // Decodes an sStaticAddressList sequence whose elements are the same
                // sStaticAddress struct that addStaticAddress sends.
                sellatix.cms.idl.Epos.sStaticAddress _result[] = sellatix.cms.idl.Epos.sStaticAddressListHelper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // No user exceptions are declared, so any id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getStaticAddressList", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant's array is returned without copying.
            return _self.getStaticAddressList();
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Deletes the list of learned addresses of the specified equipment.
     *
     * @param	equipmentId
     * @param	lrnList
     * @param	block1
     * @param	block2
     * @param	block3
     * @return	bool
     * @exception	xNoSuchEquipment
     */
    public  boolean deleteLearnedAddressList (int equipmentId, sellatix.cms.idl.Epos.sLearnedAddress[] lrnList, boolean block1, boolean block2, boolean block3) throws sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        // Retries only on RemarshalException, re-marshalling all five arguments on each pass.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("deleteLearnedAddressList",true);
                // equipmentId goes first as an unsigned long, followed by the address list and the
                // three flags, exactly the parameter order.
                _out.write_ulong( equipmentId);
                // The learned address array is written as a CDR sequence, its element count ahead
                // of the elements, through its list helper.
                sellatix.cms.idl.Epos.sLearnedAddressListHelper.write( _out, lrnList );
                // block1, block2 and block3 are three separate booleans of one type, so swapping
                // two of them here or at a call site would not be caught by the compiler.
                _out.write_boolean( block1);
                _out.write_boolean( block2);
                _out.write_boolean( block3);
                _in = _invoke(_out);
                // The boolean result is the only value in the reply.
                boolean _result = _in.read_boolean();
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // xNoSuchEquipment comes from the Equipment module, hence the IDL:Equipment prefix
                // and the helper from the Equipment package.
                if( _id.equals("IDL:Equipment/xNoSuchEquipment:1.0") ) {
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read( _ax.getInputStream() );
                }
                // Any other id becomes a RuntimeException.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "deleteLearnedAddressList", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // All five arguments reach the servant as passed, the array by reference.
            return _self.deleteLearnedAddressList( equipmentId, lrnList, block1, block2, block3);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Clears all learned addresses of the specified equipment.
     *
     * @param	equipmentId
     * @return	bool
     * @exception	xNoSuchEquipment
     */
    public  boolean clearAllLearnedAddresses (int equipmentId) throws sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("clearAllLearnedAddresses",true);
                // The equipment id is the only argument, sent as an unsigned long.
                _out.write_ulong( equipmentId);
                _in = _invoke(_out);
                // The boolean is the only outcome other than xNoSuchEquipment.
                boolean _result = _in.read_boolean();
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // Decodes the equipment exception from the ApplicationException's stream.
                if( _id.equals("IDL:Equipment/xNoSuchEquipment:1.0") ) {
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "clearAllLearnedAddresses", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The local servant's boolean is returned directly.
            return _self.clearAllLearnedAddresses( equipmentId);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Deletes the VLAN object.
     * @param	vlanId
     * @exception	xVlanInUse
     * @exception	xNoSuchVlan
     */
    public  void deleteVlan (short vlanId) throws sellatix.cms.idl.Epos.xVlanInUse, sellatix.cms.idl.Epos.xNoSuchVlan
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("deleteVlan",true);
                // The id of the VLAN to delete is the only argument.
                _out.write_ushort( vlanId);
                _in = _invoke(_out);
                // An empty reply means the VLAN was deleted without a declared exception.
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // xVlanInUse is checked before xNoSuchVlan, but the ids differ, so either order
                // yields the same exception.
                if( _id.equals("IDL:Epos/xVlanInUse:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanInUseHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                // Any other id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "deleteVlan", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant's own exceptions propagate unchanged on this path.
            _self.deleteVlan( vlanId);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns administrative information of the specified spanning tree.
     * @param	spanningTreeId
     * @return	sSpanningTreeAdminInfo
     * @exception	xNoSuchSpanningTree
     */
    public  sellatix.cms.idl.Epos.sSpanningTreeAdminInfo getSpanningTreeAdminInfo (short spanningTreeId) throws sellatix.cms.idl.Epos.xNoSuchSpanningTree
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getSpanningTreeAdminInfo",true);
                // The spanning tree id is the only argument.
                _out.write_ushort( spanningTreeId);
                _in = _invoke(_out);
                // The admin info struct is decoded by its helper; setSpanningTreeAdminInfo writes
                // the same type through the same helper, so a value read here can be sent back
                // with one field changed.
                sellatix.cms.idl.Epos.sSpanningTreeAdminInfo _result = sellatix.cms.idl.Epos.sSpanningTreeAdminInfoHelper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                if( _id.equals("IDL:Epos/xNoSuchSpanningTree:1.0") ) {
                    // An unknown spanning tree id comes back as xNoSuchSpanningTree.
                    throw sellatix.cms.idl.Epos.xNoSuchSpanningTreeHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getSpanningTreeAdminInfo", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant's struct is returned as is.
            return _self.getSpanningTreeAdminInfo( spanningTreeId);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Sets administrative information to the specified port.
     * @param	port
     * @param	portAdminInfo
     * @exception	xVlanHardwareViolation
     * @exception	xNoSuchInterface
     */
    public  void setPortAdminInfoNoProv (int port, sellatix.cms.idl.Epos.sBridgePortAdminInfo portAdminInfo) throws sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setPortAdminInfoNoProv",true);
                // The port number precedes the struct, matching the parameter order.
                _out.write_ulong( port);
                // Uses the sBridgePortAdminInfo helper; the _2_2 operations carry
                // sBridgePortAdminInfo_2_2 through a separate helper under a separate operation
                // name.
                sellatix.cms.idl.Epos.sBridgePortAdminInfoHelper.write( _out, portAdminInfo );
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // Two user exceptions are declared here, from two different modules.
                if( _id.equals("IDL:Epos/xVlanHardwareViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:If/xNoSuchInterface:1.0") ) {
                    // The If module id and helper are used for the interface exception.
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "setPortAdminInfoNoProv", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Direct servant call for the colocated case.
            _self.setPortAdminInfoNoProv( port, portAdminInfo);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns administrative data of the etherCards(modules).
     * @param	equipmentId
     * @return	sEtherCardAdminInfo
     * @exception	xNoSuchEquipment
     */
    public  sellatix.cms.idl.Epos.sEtherCardAdminInfo getEtherCardAdminInfo (int equipmentId) throws sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getEtherCardAdminInfo",true);
                // The equipment id goes out as an unsigned long.
                _out.write_ulong( equipmentId);
                _in = _invoke(_out);
                // The card admin struct is decoded by the same helper setEtherCardAdminInfo uses
                // to encode it.
                sellatix.cms.idl.Epos.sEtherCardAdminInfo _result = sellatix.cms.idl.Epos.sEtherCardAdminInfoHelper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                if( _id.equals("IDL:Equipment/xNoSuchEquipment:1.0") ) {
                    // An unknown equipment id is the only declared failure.
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getEtherCardAdminInfo", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The local servant's struct is returned directly.
            return _self.getEtherCardAdminInfo( equipmentId);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Sets the VLAN associated to the specified port.
     * @param	port
     * @param	vlanId
     * @exception	xNoSuchVlan
     * @exception	xVlanHardwareViolation
     * @exception	xNoSuchInterface
     */
    public  void setPortVlanTagging (int port, short vlanId) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
    {
        // Takes the same arguments and may raise the same exceptions as setPortVlanTaggingNoProv;
        // only the operation name differs, so any difference in behaviour lies with the server.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                // The name "setPortVlanTagging" is what distinguishes this request from the NoProv
                // variant on the wire.
                OutputStream _out = _request("setPortVlanTagging",true);
                _out.write_ulong( port);
                // The VLAN id follows the port, as in the NoProv variant.
                _out.write_ushort( vlanId);
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // The three checks match the three exceptions declared on the method.
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanHardwareViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:If/xNoSuchInterface:1.0") ) {
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read( _ax.getInputStream() );
                }
                // Any undeclared id becomes a RuntimeException.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "setPortVlanTagging", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Calls the non-NoProv servant method, keeping the two variants separate on the local
            // path too.
            _self.setPortVlanTagging( port, vlanId);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Marks the end of the port provisioning phase.
     */
    public  void finalizePortProvisioning ()
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                // Sends no arguments and expects no result, but asks for a reply, so the call
                // still waits for the server to finish before returning.
                OutputStream _out = _request("finalizePortProvisioning",true);
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // No user exceptions are declared, so any ApplicationException is reported
                // unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "finalizePortProvisioning", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The colocated servant is told directly; nothing is marshalled.
            _self.finalizePortProvisioning();
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns the VLAN name.
     * @param	vlanId
     * @return	String
     * @exception	xNoSuchVlan
     */
    public  String getVlanName (short vlanId) throws sellatix.cms.idl.Epos.xNoSuchVlan
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getVlanName",true);
                // The VLAN id is the only argument.
                _out.write_ushort( vlanId);
                _in = _invoke(_out);
                // The name comes back as an IDL string.
                String _result = _in.read_string();
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    // An unknown VLAN id is reported by xNoSuchVlan.
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getVlanName", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Returns the servant's String directly.
            return _self.getVlanName( vlanId);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Creates a circuit over the specified VLANs.
     * @param	Id
     * @param	vlanList
     * @exception	xDuplicateCircuit
     * @exception	xNoSuchCircuit
     * @exception	xNoSuchVlan
     * @exception	xNoMoreEtherCircuit
     * @exception	xVlanSpanningTreeViolation
     * @exception	xNoMoreSpanningTree
     */
    public  void createCircuit (sellatix.cms.idl.Circuits.sCircuitId Id, short[] vlanList) throws sellatix.cms.idl.Epos.xDuplicateCircuit, sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreEtherCircuit, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xNoMoreSpanningTree
    {
        // Retries only on RemarshalException; both the circuit id and the VLAN list are
        // re-marshalled on each pass.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("createCircuit",true);
                // The circuit id struct comes from the Circuits module, so its helper lives in
                // that package and is written ahead of the VLAN list.
                sellatix.cms.idl.Circuits.sCircuitIdHelper.write( _out, Id );
                // The VLAN ids are written as an sVlanList sequence, count first, each element as
                // an unsigned short.
                sellatix.cms.idl.Epos.sVlanListHelper.write( _out, vlanList );
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // Six user exceptions are declared for circuit creation; each is checked by its
                // full id, and the distinct ids make the order of the checks irrelevant.
                if( _id.equals("IDL:Epos/xDuplicateCircuit:1.0") ) {
                    throw sellatix.cms.idl.Epos.xDuplicateCircuitHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoSuchCircuit:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchCircuitHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoMoreEtherCircuit:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoMoreEtherCircuitHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanSpanningTreeViolation:1.0") ) {
                    // A VLAN set that breaks the spanning tree rules is reported by the server as
                    // xVlanSpanningTreeViolation.
                    throw sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoMoreSpanningTree:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.read( _ax.getInputStream() );
                }
                // Any undeclared id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "createCircuit", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The circuit id and array are passed to the servant by reference.
            _self.createCircuit( Id, vlanList);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns port information for the specified bridge port (number).
     *
     * @param	port
     * @return	sBridgePortInfo
     * @exception	xNoSuchInterface
     */
    public  sellatix.cms.idl.Epos.sBridgePortInfo getPortInfo (int port) throws sellatix.cms.idl.If.xNoSuchInterface
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getPortInfo",true);
                // The bridge port number goes out as an unsigned long.
                _out.write_ulong( port);
                _in = _invoke(_out);
                // The port info struct is decoded by its helper before the stream is released.
                sellatix.cms.idl.Epos.sBridgePortInfo _result = sellatix.cms.idl.Epos.sBridgePortInfoHelper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                if( _id.equals("IDL:If/xNoSuchInterface:1.0") ) {
                    // An unknown port is reported as the If module's xNoSuchInterface.
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getPortInfo", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant's struct is returned directly.
            return _self.getPortInfo( port);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns the end ports of the circuit in clientPort and mediaPort.
     * @param	Id
     * @param	clientPort
     * @param	mediaPort
     * @return	bool
     * @exception	xNoSuchCircuit
     */
    public  boolean getCircuitEndPorts (sellatix.cms.idl.Circuits.sCircuitId Id, org.omg.CORBA.IntHolder clientPort, org.omg.CORBA.IntHolder mediaPort) throws sellatix.cms.idl.Epos.xNoSuchCircuit
    {
        // Retries only on RemarshalException; a retried pass writes the holders again from the new
        // reply.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getCircuitEndPorts",true);
                // Only the circuit id is sent; clientPort and mediaPort are out parameters, so
                // nothing of theirs is marshalled.
                sellatix.cms.idl.Circuits.sCircuitIdHelper.write( _out, Id );
                _in = _invoke(_out);
                // The return value is read first, then the out parameters in declaration order;
                // the reads must stay in this order to match how the reply body is laid out.
                boolean _result = _in.read_boolean();
                // The client port is stored in the caller's IntHolder as an unsigned long carried
                // in a signed int.
                clientPort.value = _in.read_ulong();
                // The media port follows the client port in the reply.
                mediaPort.value = _in.read_ulong();
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                if( _id.equals("IDL:Epos/xNoSuchCircuit:1.0") ) {
                    // On xNoSuchCircuit neither holder is written, because the exception is thrown
                    // before any read.
                    throw sellatix.cms.idl.Epos.xNoSuchCircuitHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getCircuitEndPorts", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // On the local path the servant fills the same IntHolder objects the caller passed.
            return _self.getCircuitEndPorts( Id, clientPort, mediaPort);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Performs point-to-point circuit creation test.
     * @param	vlanList
     * @return	bool
     * @exception	xNoSuchCircuit
     * @exception	xNoSuchVlan
     * @exception	xVlanSpanningTreeViolation
     * @exception	xNoMoreSpanningTree
     */
    public  boolean createPointToPointCircuitTest (short[] vlanList) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xNoMoreSpanningTree
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("createPointToPointCircuitTest",true);
                // The candidate VLAN list is the only argument, sent as an sVlanList sequence.
                sellatix.cms.idl.Epos.sVlanListHelper.write( _out, vlanList );
                _in = _invoke(_out);
                // The boolean answer of the test is the whole reply.
                boolean _result = _in.read_boolean();
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                if( _id.equals("IDL:Epos/xNoSuchCircuit:1.0") ) {
                    // Four user exceptions are declared for this test, each matched by its id.
                    throw sellatix.cms.idl.Epos.xNoSuchCircuitHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanSpanningTreeViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoMoreSpanningTree:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.read( _ax.getInputStream() );
                }
                // Any other id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "createPointToPointCircuitTest", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant evaluates the test directly with the caller's array.
            return _self.createPointToPointCircuitTest( vlanList);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Performs change circuit test.
     * @param	Id
     * @param	vlanList
     * @return	bool
     * @exception	xNoSuchCircuit
     * @exception	xNoSuchVlan
     * @exception	xNoMoreSpanningTree
     * @exception	xVlanSpanningTreeViolation
     */
    public  boolean changeCircuitTest (sellatix.cms.idl.Circuits.sCircuitId Id, short[] vlanList) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("changeCircuitTest",true);
                // The circuit id is written before the VLAN list, matching changeCircuit's
                // argument layout.
                sellatix.cms.idl.Circuits.sCircuitIdHelper.write( _out, Id );
                sellatix.cms.idl.Epos.sVlanListHelper.write( _out, vlanList );
                _in = _invoke(_out);
                // The test's boolean outcome is the only reply value.
                boolean _result = _in.read_boolean();
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                if( _id.equals("IDL:Epos/xNoSuchCircuit:1.0") ) {
                    // The checks cover the four exceptions the method declares.
                    throw sellatix.cms.idl.Epos.xNoSuchCircuitHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoMoreSpanningTree:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanSpanningTreeViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "changeCircuitTest", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Colocated test call with the caller's arguments.
            return _self.changeCircuitTest( Id, vlanList);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Sets administrative information to the specified port.
     * @param	port
     * @param	portAdminInfo
     * @exception	xNoSuchInterface
     * @exception	xVlanHardwareViolation
     * @exception	xNoMoreSpanningTree
     * @exception	xVlanSpanningTreeViolation
     */
    public  void setPortAdminInfoNoProv_2_2 (int port, sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2 portAdminInfo) throws sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setPortAdminInfoNoProv_2_2",true);
                // The port precedes the struct, as in the plain setPortAdminInfoNoProv.
                _out.write_ulong( port);
                // The _2_2 struct is written with its own helper, so its layout differs from the
                // plain sBridgePortAdminInfo.
                sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2Helper.write( _out, portAdminInfo );
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // Four exceptions are declared here, two more than the plain variant, both tied to
                // spanning tree rules.
                if( _id.equals("IDL:Epos/xNoMoreSpanningTree:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanSpanningTreeViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanHardwareViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:If/xNoSuchInterface:1.0") ) {
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read( _ax.getInputStream() );
                }
                // Any undeclared id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "setPortAdminInfoNoProv_2_2", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Calls the servant's _2_2 method directly.
            _self.setPortAdminInfoNoProv_2_2( port, portAdminInfo);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns the current list of spanning trees.
     * @return	short[]
     */
    public  short[] getSpanningTreeList ()
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                // A no-argument query.
                OutputStream _out = _request("getSpanningTreeList",true);
                _in = _invoke(_out);
                // Spanning tree ids come back as an sSpanningTreeList sequence of unsigned shorts
                // held in signed shorts.
                short _result[] = sellatix.cms.idl.Epos.sSpanningTreeListHelper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // No user exceptions are declared, so any id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getSpanningTreeList", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant's array is returned without copying.
            return _self.getSpanningTreeList();
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns dynamic information of the specified spanning tree.
     * @param	spanningTreeId
     * @return	sSpanningTreeInfo
     * @exception	xNoSuchSpanningTree
     */
    public  sellatix.cms.idl.Epos.sSpanningTreeInfo getSpanningTreeInfo (short spanningTreeId) throws sellatix.cms.idl.Epos.xNoSuchSpanningTree
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getSpanningTreeInfo",true);
                // The spanning tree id is the only argument.
                _out.write_ushort( spanningTreeId);
                _in = _invoke(_out);
                // The dynamic info struct is decoded by its helper; it is a different type from
                // the admin info struct of getSpanningTreeAdminInfo.
                sellatix.cms.idl.Epos.sSpanningTreeInfo _result = sellatix.cms.idl.Epos.sSpanningTreeInfoHelper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // An unknown spanning tree is reported as xNoSuchSpanningTree.
                if( _id.equals("IDL:Epos/xNoSuchSpanningTree:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchSpanningTreeHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getSpanningTreeInfo", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Direct servant call on the colocated path.
            return _self.getSpanningTreeInfo( spanningTreeId);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Sets administrative information to the specified port.
     * @param	port
     * @param	portAdminInfo
     * @exception	xNoMoreSpanningTree
     * @exception	xVlanSpanningTreeViolation
     * @exception	xVlanHardwareViolation
     * @exception	xNoSuchInterface
     */
    public  void setPortAdminInfo_2_2 (int port, sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2 portAdminInfo) throws sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setPortAdminInfo_2_2",true);
                // Port first, then the _2_2 struct, identical in layout to
                // setPortAdminInfoNoProv_2_2; only the operation name differs.
                _out.write_ulong( port);
                // Encoded with the _2_2 helper.
                sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2Helper.write( _out, portAdminInfo );
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // The same four exceptions as the NoProv _2_2 variant, checked in the same order.
                if( _id.equals("IDL:Epos/xNoMoreSpanningTree:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanSpanningTreeViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanHardwareViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:If/xNoSuchInterface:1.0") ) {
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read( _ax.getInputStream() );
                }
                // Any other id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "setPortAdminInfo_2_2", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Calls the servant's non-NoProv _2_2 method.
            _self.setPortAdminInfo_2_2( port, portAdminInfo);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns the VLANs of the port
     * @param	port
     * @return	short[]
     * @exception	xNoSuchInterface
     */
    public  short[] getPortVlans (int port) throws sellatix.cms.idl.If.xNoSuchInterface
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getPortVlans",true);
                // The port number is the only argument.
                _out.write_ulong( port);
                _in = _invoke(_out);
                // The port's VLANs come back through the same sVlanList helper used to send VLAN
                // lists, so the result can be passed to setPortVlans in the same form.
                short _result[] = sellatix.cms.idl.Epos.sVlanListHelper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // An unknown port is reported as xNoSuchInterface.
                if( _id.equals("IDL:If/xNoSuchInterface:1.0") ) {
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getPortVlans", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant's array is returned directly.
            return _self.getPortVlans( port);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Sets administrative data of the etherCards(modules).
     * @param	equipmentId
     * @param	etherCardAdminInfo
     * @exception	xInUse
     * @exception	xNoSuchEquipment
     */
    public  void setEtherCardAdminInfo (int equipmentId, sellatix.cms.idl.Epos.sEtherCardAdminInfo etherCardAdminInfo) throws sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setEtherCardAdminInfo",true);
                // The equipment id is written before the card admin struct.
                _out.write_ulong( equipmentId);
                // Uses the same helper that getEtherCardAdminInfo decodes with.
                sellatix.cms.idl.Epos.sEtherCardAdminInfoHelper.write( _out, etherCardAdminInfo );
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // Both declared exceptions come from the Equipment module, one for equipment in
                // use and one for unknown equipment.
                if( _id.equals("IDL:Equipment/xInUse:1.0") ) {
                    throw sellatix.cms.idl.Equipment.xInUseHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Equipment/xNoSuchEquipment:1.0") ) {
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read( _ax.getInputStream() );
                }
                // Any other id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "setEtherCardAdminInfo", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The struct is passed to the servant by reference.
            _self.setEtherCardAdminInfo( equipmentId, etherCardAdminInfo);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Sets the VLANs on the port.
     * @param	port
     * @param	vlanIds
     * @exception	xNoSuchVlan
     * @exception	xNoMoreSpanningTree
     * @exception	xVlanSpanningTreeViolation
     * @exception	xVlanHardwareViolation
     * @exception	xNoSuchInterface
     */
    public  void setPortVlans (int port, short[] vlanIds) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setPortVlans",true);
                // The port comes first, then the full list of VLANs for that port.
                _out.write_ulong( port);
                // Written as an sVlanList sequence, the same encoding getPortVlans reads.
                sellatix.cms.idl.Epos.sVlanListHelper.write( _out, vlanIds );
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // Five declared exceptions cover unknown VLANs, spanning tree limits and rules,
                // hardware limits and unknown ports.
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoMoreSpanningTree:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanSpanningTreeViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanHardwareViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:If/xNoSuchInterface:1.0") ) {
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read( _ax.getInputStream() );
                }
                // Any undeclared id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "setPortVlans", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Calls the servant's setPortVlans, distinct from the NoProv variant.
            _self.setPortVlans( port, vlanIds);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns administrative information of the specified port.
     * @param	port
     * @return	sBridgePortAdminInfo
     * @exception	xNoSuchInterface
     */
    public  sellatix.cms.idl.Epos.sBridgePortAdminInfo getPortAdminInfo (int port) throws sellatix.cms.idl.If.xNoSuchInterface
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getPortAdminInfo",true);
                // The port number is the only argument.
                _out.write_ulong( port);
                _in = _invoke(_out);
                // Decodes the plain admin info struct; getPortAdminInfo_2_2 returns the _2_2 type
                // for the same port.
                sellatix.cms.idl.Epos.sBridgePortAdminInfo _result = sellatix.cms.idl.Epos.sBridgePortAdminInfoHelper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // An unknown port comes back as xNoSuchInterface.
                if( _id.equals("IDL:If/xNoSuchInterface:1.0") ) {
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getPortAdminInfo", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant's struct is returned as is.
            return _self.getPortAdminInfo( port);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns administrative information of the specified port.
     * @param	port
     * @return	sBridgePortAdminInfo_2_2
     * @exception	xNoSuchInterface
     */
    public  sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2 getPortAdminInfo_2_2 (int port) throws sellatix.cms.idl.If.xNoSuchInterface
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getPortAdminInfo_2_2",true);
                // Same argument as getPortAdminInfo; only the operation name and result type
                // differ.
                _out.write_ulong( port);
                _in = _invoke(_out);
                // Decoded with the _2_2 helper, whose layout matches what setPortAdminInfo_2_2
                // sends.
                sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2 _result = sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2Helper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // An unknown port is the only declared failure.
                if( _id.equals("IDL:If/xNoSuchInterface:1.0") ) {
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getPortAdminInfo_2_2", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Direct call to the servant's _2_2 getter.
            return _self.getPortAdminInfo_2_2( port);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Performs delete circuit test.
     * @param	Id
     * @return	bool
     * @exception	xNoSuchCircuit
     * @exception	xVlanInUse
     */
    public  boolean deleteCircuitTest (sellatix.cms.idl.Circuits.sCircuitId Id) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xVlanInUse
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("deleteCircuitTest",true);
                // Only the circuit id is sent.
                sellatix.cms.idl.Circuits.sCircuitIdHelper.write( _out, Id );
                _in = _invoke(_out);
                // The boolean result of the delete test is the whole reply.
                boolean _result = _in.read_boolean();
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // The two declared exceptions are an unknown circuit and a VLAN still in use.
                if( _id.equals("IDL:Epos/xNoSuchCircuit:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchCircuitHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanInUse:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanInUseHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "deleteCircuitTest", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant runs the test directly.
            return _self.deleteCircuitTest( Id);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Sets the VLAN name.
     * @param	vlanId
     * @param	name
     * @exception	xVlanNameTooLong
     * @exception	xNoSuchVlan
     * @exception	xDuplicateVlan
     */
    public  void setVlanName (short vlanId, String name) throws sellatix.cms.idl.Epos.xVlanNameTooLong, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xDuplicateVlan
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setVlanName",true);
                // vlanId precedes name, the same layout as createVlan's arguments.
                _out.write_ushort( vlanId);
                // The new name is sent unchecked; the server answers with xVlanNameTooLong or
                // xDuplicateVlan when it rejects it.
                _out.write_string( name);
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // Three declared exceptions, matched by their distinct ids.
                if( _id.equals("IDL:Epos/xVlanNameTooLong:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanNameTooLongHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xDuplicateVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xDuplicateVlanHelper.read( _ax.getInputStream() );
                }
                // Any other id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "setVlanName", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant receives the caller's short and String directly.
            _self.setVlanName( vlanId, name);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns the list of vlans handled by the bridge.
     * @return	short[]
     */
    public  short[] getVlanList ()
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                // A no-argument query.
                OutputStream _out = _request("getVlanList",true);
                _in = _invoke(_out);
                // The VLAN ids come back as an sVlanList sequence; values above 32767 appear
                // negative in the signed shorts.
                short _result[] = sellatix.cms.idl.Epos.sVlanListHelper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // No user exceptions are declared, so any id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getVlanList", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant's array is returned directly.
            return _self.getVlanList();
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Sets administrative information to the specified port.
     * @param	port
     * @param	portAdminInfo
     * @exception	xVlanHardwareViolation
     * @exception	xNoSuchInterface
     */
    public  void setPortAdminInfo (int port, sellatix.cms.idl.Epos.sBridgePortAdminInfo portAdminInfo) throws sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setPortAdminInfo",true);
                // Port first, then the plain admin struct, the same layout as
                // setPortAdminInfoNoProv.
                _out.write_ulong( port);
                // Encoded with the plain helper, so getPortAdminInfo returns data in the same
                // layout.
                sellatix.cms.idl.Epos.sBridgePortAdminInfoHelper.write( _out, portAdminInfo );
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // Two declared exceptions, as in the NoProv variant.
                if( _id.equals("IDL:Epos/xVlanHardwareViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:If/xNoSuchInterface:1.0") ) {
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read( _ax.getInputStream() );
                }
                // Any other id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "setPortAdminInfo", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Calls the servant's non-NoProv method.
            _self.setPortAdminInfo( port, portAdminInfo);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Sets the VLANs on the port.
     * @param	port
     * @param	vlanIds
     * @exception	xNoSuchVlan
     * @exception	xNoMoreSpanningTree
     * @exception	xVlanSpanningTreeViolation
     * @exception	xVlanHardwareViolation
     * @exception	xNoSuchInterface
     */
    public  void setPortVlansNoProv (int port, short[] vlanIds) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xVlanHardwareViolation, sellatix.cms.idl.If.xNoSuchInterface
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setPortVlansNoProv",true);
                // Same argument layout as setPortVlans; the operation name alone tells the server
                // which variant to run.
                _out.write_ulong( port);
                // The VLAN ids go out as an sVlanList sequence.
                sellatix.cms.idl.Epos.sVlanListHelper.write( _out, vlanIds );
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // The same five exceptions as setPortVlans, checked in the same order.
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoMoreSpanningTree:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanSpanningTreeViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanHardwareViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanHardwareViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:If/xNoSuchInterface:1.0") ) {
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read( _ax.getInputStream() );
                }
                // Any other id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "setPortVlansNoProv", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Calls the servant's NoProv variant.
            _self.setPortVlansNoProv( port, vlanIds);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns the VLANs of the circuit.
     * @param	Id
     * @return	short[]
     * @exception	xNoSuchCircuit
     */
    public  short[] getCircuitVlans (sellatix.cms.idl.Circuits.sCircuitId Id) throws sellatix.cms.idl.Epos.xNoSuchCircuit
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getCircuitVlans",true);
                // The circuit id struct is the only argument.
                sellatix.cms.idl.Circuits.sCircuitIdHelper.write( _out, Id );
                _in = _invoke(_out);
                // The circuit's VLANs are decoded with the sVlanList helper, the same encoding
                // createCircuit and changeCircuit send.
                short _result[] = sellatix.cms.idl.Epos.sVlanListHelper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // An unknown circuit is the only declared failure.
                if( _id.equals("IDL:Epos/xNoSuchCircuit:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchCircuitHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getCircuitVlans", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant's array is returned directly.
            return _self.getCircuitVlans( Id);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Performs circuit creation test.
     * @param	vlanList
     * @return	bool
     * @exception	xDuplicateCircuit
     * @exception	xNoSuchVlan
     * @exception	xNoMoreEtherCircuit
     * @exception	xVlanSpanningTreeViolation
     * @exception	xNoMoreSpanningTree
     */
    public  boolean createCircuitTest (short[] vlanList) throws sellatix.cms.idl.Epos.xDuplicateCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreEtherCircuit, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation, sellatix.cms.idl.Epos.xNoMoreSpanningTree
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("createCircuitTest",true);
                // Only the VLAN list is sent; unlike createCircuit there is no circuit id.
                sellatix.cms.idl.Epos.sVlanListHelper.write( _out, vlanList );
                _in = _invoke(_out);
                // The boolean outcome of the creation test is the whole reply.
                boolean _result = _in.read_boolean();
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // The five declared exceptions are createCircuit's, without xNoSuchCircuit.
                if( _id.equals("IDL:Epos/xDuplicateCircuit:1.0") ) {
                    throw sellatix.cms.idl.Epos.xDuplicateCircuitHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoMoreEtherCircuit:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoMoreEtherCircuitHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanSpanningTreeViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoMoreSpanningTree:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.read( _ax.getInputStream() );
                }
                // Any other id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "createCircuitTest", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant runs the test with the caller's array.
            return _self.createCircuitTest( vlanList);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Changes the circuit to reflect new vlan configuration.
     * @param	Id
     * @param	vlanList
     * @exception	xNoSuchCircuit
     * @exception	xNoSuchVlan
     * @exception	xNoMoreSpanningTree
     * @exception	xVlanSpanningTreeViolation
     */
    public  void changeCircuit (sellatix.cms.idl.Circuits.sCircuitId Id, short[] vlanList) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoMoreSpanningTree, sellatix.cms.idl.Epos.xVlanSpanningTreeViolation
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("changeCircuit",true);
                // The circuit id precedes the new VLAN list, the same layout as changeCircuitTest.
                sellatix.cms.idl.Circuits.sCircuitIdHelper.write( _out, Id );
                // The replacement VLAN set is written as an sVlanList sequence.
                sellatix.cms.idl.Epos.sVlanListHelper.write( _out, vlanList );
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // The same four exceptions as changeCircuitTest, checked in the same order.
                if( _id.equals("IDL:Epos/xNoSuchCircuit:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchCircuitHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoMoreSpanningTree:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoMoreSpanningTreeHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanSpanningTreeViolation:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanSpanningTreeViolationHelper.read( _ax.getInputStream() );
                }
                // Any other id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "changeCircuit", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant applies the change directly.
            _self.changeCircuit( Id, vlanList);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns the VLAN tagging of the port.
     * @param	port
     * @return	short
     * @exception	xNoSuchInterface
     */
    public  short getPortVlanTagging (int port) throws sellatix.cms.idl.If.xNoSuchInterface
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getPortVlanTagging",true);
                // The port number is the only argument.
                _out.write_ulong( port);
                _in = _invoke(_out);
                // The tagging VLAN comes back as an unsigned short in a signed short; for example
                // 65535 reads as -1.
                short _result = _in.read_ushort();
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // An unknown port is reported as xNoSuchInterface.
                if( _id.equals("IDL:If/xNoSuchInterface:1.0") ) {
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getPortVlanTagging", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant's short is returned directly.
            return _self.getPortVlanTagging( port);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Deletes a circuit object.
     * @param	Id
     * @exception	xNoSuchCircuit
     * @exception	xVlanInUse
     */
    public  void deleteCircuit (sellatix.cms.idl.Circuits.sCircuitId Id) throws sellatix.cms.idl.Epos.xNoSuchCircuit, sellatix.cms.idl.Epos.xVlanInUse
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("deleteCircuit",true);
                // Only the circuit id is sent.
                sellatix.cms.idl.Circuits.sCircuitIdHelper.write( _out, Id );
                _in = _invoke(_out);
                // An empty reply means the circuit was deleted.
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // Two declared exceptions: an unknown circuit and a VLAN still in use.
                if( _id.equals("IDL:Epos/xNoSuchCircuit:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchCircuitHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xVlanInUse:1.0") ) {
                    throw sellatix.cms.idl.Epos.xVlanInUseHelper.read( _ax.getInputStream() );
                }
                // Any other id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "deleteCircuit", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Direct servant call on the colocated path.
            _self.deleteCircuit( Id);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns the list of learned addresses of the specified equipment.
     * @param	equipmentId
     * @return	sLearnedAddress[]
     * @exception	xNoSuchEquipment
     */
    public  sellatix.cms.idl.Epos.sLearnedAddress[] getLearnedAddressList (int equipmentId) throws sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getLearnedAddressList",true);
                // The equipment id is the only argument.
                _out.write_ulong( equipmentId);
                _in = _invoke(_out);
                // Decodes the sLearnedAddressList sequence, the same element type that
                // deleteLearnedAddressList sends back.
                sellatix.cms.idl.Epos.sLearnedAddress _result[] = sellatix.cms.idl.Epos.sLearnedAddressListHelper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // An unknown equipment id is reported as xNoSuchEquipment.
                if( _id.equals("IDL:Equipment/xNoSuchEquipment:1.0") ) {
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read( _ax.getInputStream() );
                }
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getLearnedAddressList", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant's array is returned without copying.
            return _self.getLearnedAddressList( equipmentId);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Deletes the static address binding from the bridge port.
     * @param	addr
     * @param	vlanId
     * @exception	xNoSuchVlan
     * @exception	xNoSuchStaticAddress
     */
    public  void removeStaticAddress (sellatix.cms.idl.Common.sEtherMacAddr addr, short vlanId) throws sellatix.cms.idl.Epos.xNoSuchVlan, sellatix.cms.idl.Epos.xNoSuchStaticAddress
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("removeStaticAddress",true);
                // The MAC address struct comes from the Common module and is written before the
                // VLAN id.
                sellatix.cms.idl.Common.sEtherMacAddrHelper.write( _out, addr );
                // Together with the MAC address, the VLAN id picks out the binding to remove.
                _out.write_ushort( vlanId);
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // Two declared exceptions: an unknown VLAN or no matching static address.
                if( _id.equals("IDL:Epos/xNoSuchVlan:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchVlanHelper.read( _ax.getInputStream() );
                }
                if( _id.equals("IDL:Epos/xNoSuchStaticAddress:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchStaticAddressHelper.read( _ax.getInputStream() );
                }
                // Any other id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "removeStaticAddress", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // Passes the address struct and VLAN id to the servant directly.
            _self.removeStaticAddress( addr, vlanId);
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Returns detailed information for each VLANs handled by the bridge.
     * @return	sVlanInfo[]
     */
    public  sellatix.cms.idl.Vlan.sVlanInfo[] getVlanInfoList ()
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                // A no-argument query.
                OutputStream _out = _request("getVlanInfoList",true);
                _in = _invoke(_out);
                // The element type and list helper come from the Vlan module, not Epos.
                sellatix.cms.idl.Vlan.sVlanInfo _result[] = sellatix.cms.idl.Vlan.sVlanInfoListHelper.read(_in);
                return _result;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // No user exceptions are declared, so any id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "getVlanInfoList", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant's array is returned directly.
            return _self.getVlanInfoList();
        } finally {
            _servant_postinvoke ( _so );
        }
    }

    /** <p>
     * Sets administrative information of the specified spanning tree.
     * @param	spanningTreeId
     * @param	spanningTreeAdminInfo
     * @exception	xNoSuchSpanningTree
     */
    public  void setSpanningTreeAdminInfo (short spanningTreeId, sellatix.cms.idl.Epos.sSpanningTreeAdminInfo spanningTreeAdminInfo) throws sellatix.cms.idl.Epos.xNoSuchSpanningTree
    {
        // Retries only on RemarshalException.
        while( !_is_local() ) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setSpanningTreeAdminInfo",true);
                // The spanning tree id precedes the admin struct.
                _out.write_ushort( spanningTreeId);
                // Encoded with the same helper getSpanningTreeAdminInfo decodes with.
                sellatix.cms.idl.Epos.sSpanningTreeAdminInfoHelper.write( _out, spanningTreeAdminInfo );
                _in = _invoke(_out);
                return ;
            } catch( RemarshalException _ex ) {
            } catch( ApplicationException _ax ) {
                String _id = _ax.getId();
                // An unknown spanning tree id is the only declared failure.
                if( _id.equals("IDL:Epos/xNoSuchSpanningTree:1.0") ) {
                    throw sellatix.cms.idl.Epos.xNoSuchSpanningTreeHelper.read( _ax.getInputStream() );
                }
                // Any other id is wrapped unchecked.
                throw new RuntimeException("Unexpected exception " + _id );
            } finally {
                _releaseReply( _in );
            }
        }
        ServantObject _so = _servant_preinvoke( "setSpanningTreeAdminInfo", _opsClass );
        if( _so == null ) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.Epos.MSTBridgeOperations _self = (sellatix.cms.idl.Epos.MSTBridgeOperations) _so.servant;
        try {
            // The servant receives the struct by reference.
            _self.setSpanningTreeAdminInfo( spanningTreeId, spanningTreeAdminInfo);
        } finally {
            // Released in finally so the ORB's preinvoke state is undone even if the servant
            // throws.
            _servant_postinvoke ( _so );
        }
    }

}// _MSTBridgeStub
