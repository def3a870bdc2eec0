/*
 * Client proxy for the UcpInterface object. get, create, setAttributes, the list call and delete
 * each decide on every attempt whether the target is remote or co-located. Remote calls build a
 * request named after the operation, write the arguments in declared order, and read either the
 * result or a user exception from the reply. The reply stream is released in finally on every
 * exit. Co-located calls go straight to a UcpInterfaceOperations servant obtained from the ORB and
 * handed back afterwards. A RemarshalException restarts the current attempt from the beginning.
 */
package sellatix.cms.idl.Ucp;

/**
        UCP Interface.
     **/
public class _UcpInterfaceStub extends org.omg.CORBA.portable.ObjectImpl implements UcpInterface {

    //  UcpInterface:get (getter)
    public sUcpInterface get(int ucpInterfaceId)
        throws xNoSuchUcpInterface { 
        // The do/while(true) only loops through continue. Its other exits are the returns in both
        // branches and thrown exceptions.
        do { 
            if (! this._is_local()  ) { 

                org.omg.CORBA.portable.InputStream $is = null;
                try {
                    // Requests a two-way call so that the returned sUcpInterface can be read from
                    // the reply.
                    org.omg.CORBA.portable.OutputStream $os =
                        _request ( "get", true );
                    // The id is the only argument and is written as an unsigned long.
                    $os.write_ulong ( ucpInterfaceId );
                    $is = _invoke ( $os );

                    // Read inside try, before finally releases the stream that holds the reply.
                    sUcpInterface $_ucpInterfaces = 
                        sUcpInterfaceHelper.read($is);
                    return $_ucpInterfaces;     
                }
                catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
                    // A remarshal request skips the rest of this pass, and $is may still be null
                    // when finally runs.
                    continue;  
                }
                catch ( org.omg.CORBA.portable.ApplicationException $ax ) {
                    String $id = $ax.getId ( );

                    // get declares only xNoSuchUcpInterface, and its repository id selects the
                    // helper that rebuilds it.
                    if ( $id.equals ( "IDL:Ucp/xNoSuchUcpInterface:1.0")) { 
	                throw  xNoSuchUcpInterfaceHelper.read ($ax.getInputStream());
                    }

                    throw new RuntimeException ( 
                        new StringBuffer("Unexpected exception ")
                            .append($id)
                            .toString ( ) 
                    );
                }
                finally {
                    _releaseReply ( $is );
                } 
            } 
            else  { 
                 org.omg.CORBA.portable.ServantObject _so = 
                     _servant_preinvoke ( "get", _opsClass );
                 // If the ORB declines the direct call, UNKNOWN is thrown and no remote request is
                 // tried.
                 if ( _so == null  ) { 
                     throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                 }

                 // The servant is cast to the operations interface that _opsClass named in
                 // preinvoke.
                 UcpInterfaceOperations _localServant = (UcpInterfaceOperations) _so.servant;
                 try { 
                     return  _localServant.get(ucpInterfaceId);
                 }
                 finally { 
                     // Hands the servant back to the ORB whether the call returned or threw.
                     _servant_postinvoke(_so);
                 }
            } 
        }
        while ( true ); 
    } 

    //  UcpInterface:create
    public void create(sUcpInterface sUcpInterface)
        throws xObjDuplicate, xInvalidParams, xNoMoreUcpInterfaces { 
        do { 
            if (! this._is_local()  ) { 

                org.omg.CORBA.portable.InputStream $is = null;
                try {
                    org.omg.CORBA.portable.OutputStream $os =
                        _request ( "create", true );
                    // The struct is the only argument and no separate id is sent. The operation
                    // returns nothing, so the caller gets no value back on success.
                    sUcpInterfaceHelper.write ( $os, sUcpInterface );
                    $is = _invoke ( $os );
                    break;     
                }
                catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
                    continue;  
                }
                catch ( org.omg.CORBA.portable.ApplicationException $ax ) {
                    String $id = $ax.getId ( );

                    // Three declared exceptions are tested in turn. Their order does not matter
                    // because each repository id is distinct.
                    if ($id.equals("IDL:Ucp/xObjDuplicate:1.0")) { 
	                throw xObjDuplicateHelper.read($ax.getInputStream());
                    }

                    if ($id.equals("IDL:Ucp/xInvalidParams:1.0")) { 
	                throw xInvalidParamsHelper.read($ax.getInputStream());
                    }

                    if ($id.equals("IDL:Ucp/xNoMoreUcpInterfaces:1.0")) { 
	                throw xNoMoreUcpInterfacesHelper.read($ax.getInputStream());
                    }

                    // Any other id means the servant raised something create does not declare, and
                    // it surfaces as an unchecked exception.
                    throw new RuntimeException ( 
                        new StringBuffer("Unexpected exception ")
                            .append($id)
                            .toString ( ) 
                    );
                }
                finally {
                    _releaseReply ( $is );
                } 
            } 
            else  { 
                 org.omg.CORBA.portable.ServantObject _so = 
                     _servant_preinvoke ( "create", _opsClass );
                 if ( _so == null  ) { 
                     throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                 }

                 UcpInterfaceOperations _localServant = (UcpInterfaceOperations) _so.servant;
                 try { 
                     _localServant.create (sUcpInterface);
                 }
                 finally { 
                     _servant_postinvoke(_so);
                 }
                // The local branch also ends with break, because the void call has nothing to
                // return.
                break;   
            } 
        }
        while ( true ); 
    } 

    //  UcpInterface:setAttributes
    public void setAttributes(int ucpInterfaceId, sUcpInterfaceRw ucpInterfaceRw)
        throws xInvalidParams, xNoSuchUcpInterface { 
        // setAttributes writes the id first and the read-write struct second, and the server must
        // read them in the same order.
        do { 
            if (! this._is_local()  ) { 

                org.omg.CORBA.portable.InputStream $is = null;
                try {
                    org.omg.CORBA.portable.OutputStream $os =
                        _request ( "setAttributes", true );
                    $os.write_ulong ( ucpInterfaceId );
                    // The whole sUcpInterfaceRw struct is written through its helper after the id.
                    sUcpInterfaceRwHelper.write ( $os, ucpInterfaceRw );
                    $is = _invoke ( $os );
                    break;     
                }
                catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
                    continue;  
                }
                catch ( org.omg.CORBA.portable.ApplicationException $ax ) {
                    String $id = $ax.getId ( );

                    if ($id.equals("IDL:Ucp/xInvalidParams:1.0")) { 
	                throw xInvalidParamsHelper.read($ax.getInputStream());
                    }

                    if ($id.equals("IDL:Ucp/xNoSuchUcpInterface:1.0")) { 
	                throw xNoSuchUcpInterfaceHelper.read($ax.getInputStream());
                    }

                    throw new RuntimeException ( 
                        new StringBuffer("Unexpected exception ")
                            .append($id)
                            .toString ( ) 
                    );
                }
                finally {
                    _releaseReply ( $is );
                } 
            } 
            else  { 
                 org.omg.CORBA.portable.ServantObject _so = 
                     _servant_preinvoke ( "setAttributes", _opsClass );
                 if ( _so == null  ) { 
                     throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                 }

                 UcpInterfaceOperations _localServant = (UcpInterfaceOperations) _so.servant;
                 try { 
                     _localServant.setAttributes (ucpInterfaceId, ucpInterfaceRw);
                 }
                 finally { 
                     _servant_postinvoke(_so);
                 }
                break;   
            } 
        }
        while ( true ); 
    } 

    //  UcpInterface:getUcpInterfaces
    public sUcpInterface[] getUcpInterfaces() { 
        do { 
            if (! this._is_local()  ) { 

                org.omg.CORBA.portable.InputStream $is = null;
                try {
                    org.omg.CORBA.portable.OutputStream $os =
                        _request ( "getUcpInterfaces", true );
                    // The request has no arguments, and the reply body is the whole interface
                    // list.
                    $is = _invoke ( $os );

                    sUcpInterface[] $_ucpInterfaceList = 
                        sUcpInterfaceListHelper.read($is);
                    return $_ucpInterfaceList;     
                }
                catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
                    continue;  
                }
                catch ( org.omg.CORBA.portable.ApplicationException $ax ) {
                    // No user exceptions are declared here, so any id that arrives is reported as
                    // unexpected.
                    String $id = $ax.getId ( );

                    throw new RuntimeException ( 
                        new StringBuffer("Unexpected exception ")
                            .append($id)
                            .toString ( ) 
                    );
                }
                finally {
                    _releaseReply ( $is );
                } 
            } 
            else  { 
                 org.omg.CORBA.portable.ServantObject _so = 
                     _servant_preinvoke ( "getUcpInterfaces", _opsClass );
                 if ( _so == null  ) { 
                     throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                 }

                 UcpInterfaceOperations _localServant = (UcpInterfaceOperations) _so.servant;
                 try { 
                     // Locally, the servant's array is returned to the caller without passing
                     // through a stream.
                     return  _localServant.getUcpInterfaces();
                 }
                 finally { 
                     _servant_postinvoke(_so);
                 }
            } 
        }
        while ( true ); 
    } 

    //  UcpInterface:delete
    public void delete(int ucpInterfaceId)
        throws xInterfaceInUse { 
        // delete declares only xInterfaceInUse, so that is the only id mapped back to a typed
        // exception.
        do { 
            if (! this._is_local()  ) { 

                org.omg.CORBA.portable.InputStream $is = null;
                try {
                    org.omg.CORBA.portable.OutputStream $os =
                        _request ( "delete", true );
                    // ucpInterfaceId is unsigned on the wire, so a Java value of -1 is sent as
                    // 4294967295.
                    $os.write_ulong ( ucpInterfaceId );
                    $is = _invoke ( $os );
                    break;     
                }
                catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
                    continue;  
                }
                catch ( org.omg.CORBA.portable.ApplicationException $ax ) {
                    String $id = $ax.getId ( );

                    if ($id.equals("IDL:Ucp/xInterfaceInUse:1.0")) { 
	                throw xInterfaceInUseHelper.read($ax.getInputStream());
                    }

                    throw new RuntimeException ( 
                        new StringBuffer("Unexpected exception ")
                            .append($id)
                            .toString ( ) 
                    );
                }
                finally {
                    _releaseReply ( $is );
                } 
            } 
            else  { 
                 org.omg.CORBA.portable.ServantObject _so = 
                     _servant_preinvoke ( "delete", _opsClass );
                 if ( _so == null  ) { 
                     throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                 }

                 UcpInterfaceOperations _localServant = (UcpInterfaceOperations) _so.servant;
                 try { 
                     _localServant.delete (ucpInterfaceId);
                 }
                 finally { 
                     _servant_postinvoke(_so);
                 }
                // Like the other void operations, the local branch leaves the loop with break
                // after postinvoke has run.
                break;   
            } 
        }
        while ( true ); 
    } 

    //  Type-specific CORBA::Object operations
    private String[] ids = { "IDL:Ucp/UcpInterface:1.0"};

    /**
     * Returns the one repository id that identifies this interface type when the ORB checks types.
     */
    public String[] _ids ( ) {
        return ids;
    }

    /**
     * The expected operations type passed to _servant_preinvoke in every local branch.
     */
    public final static java.lang.Class _opsClass = sellatix.cms.idl.Ucp.UcpInterfaceOperations.class;

}
