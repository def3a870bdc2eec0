/*
 * Client proxy for the Ipcc interface. Each of the five operations (set attributes, get, create,
 * list, delete) either sends a request to a remote servant or, when the ORB reports the target as
 * co-located, calls the servant directly. The remote path writes the arguments, reads the reply
 * and maps user exceptions back to typed exceptions by repository id, releasing the reply stream
 * in finally. The local path wraps the direct call in _servant_preinvoke and _servant_postinvoke.
 * Both paths sit in a loop that repeats only when the ORB throws RemarshalException.
 */
package sellatix.cms.idl.Ucp;

public class _IpccStub extends org.omg.CORBA.portable.ObjectImpl implements Ipcc {

    //  Operation setAttributes
    public void setAttributes(int ipccId, sIpccRw ipccRw)
        throws xInvalidParams, xNoSuchIpcc { 
        // The loop ends with break or return on success and with a throw on failure. Only
        // continue, after a RemarshalException, starts another pass.
        do { 
            // _is_local is checked on every pass, so a retry can switch between the remote and the
            // local path.
            if (! this._is_local()  ) { 

                org.omg.CORBA.portable.InputStream $is = null;
                try {
                    // Passing true marks the request as two-way, so _invoke returns a reply
                    // stream.
                    org.omg.CORBA.portable.OutputStream $os =
                        _request ( "setAttributes", true );
                    // The order of writes must match the order in which the servant reads the
                    // arguments: ipccId as unsigned long first, then the struct.
                    $os.write_ulong ( ipccId );
                    sIpccRwHelper.write ( $os, ipccRw );
                    $is = _invoke ( $os );
                    // A void operation has no result to read. break leaves the loop after finally
                    // has released the reply.
                    break;     
                }
                catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
                    // The ORB asked for the request to be sent again, so the next pass builds a
                    // new request and writes every argument again.
                    continue;  
                }
                catch ( org.omg.CORBA.portable.ApplicationException $ax ) {
                    String $id = $ax.getId ( );

                    // Each declared exception is matched by its repository id and rebuilt from the
                    // exception's stream, so callers catch the typed exception instead of
                    // ApplicationException.
                    if ($id.equals("IDL:Ucp/xInvalidParams:1.0")) { 
	                throw xInvalidParamsHelper.read($ax.getInputStream());
                    }

                    if ($id.equals("IDL:Ucp/xNoSuchIpcc:1.0")) { 
	                throw xNoSuchIpccHelper.read($ax.getInputStream());
                    }

                    // An id the operation does not declare becomes an unchecked RuntimeException
                    // that carries the id.
                    throw new RuntimeException ( 
                        new StringBuffer("Unexpected exception ")
                            .append($id)
                            .toString ( ) 
                    );
                }
                finally {
                    // Runs on success and on every exception. $is is still null if _invoke never
                    // returned.
                    _releaseReply ( $is );
                } 
            } 
            else  { 
                 // Asks the ORB for the co-located servant, with _opsClass naming the type it must
                 // implement.
                 org.omg.CORBA.portable.ServantObject _so = 
                    _servant_preinvoke ( "setAttributes", _opsClass );

                 // Null means the ORB will not allow a direct call here. The stub then throws
                 // UNKNOWN instead of falling back to the remote path.
                 if ( _so == null  ) { 
                     throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                 }

                 IpccOperations _localServant = (IpccOperations) _so.servant;
                 try { 
                     _localServant.setAttributes (ipccId, ipccRw);
                 }
                 finally { 
                     // Every preinvoke that returned a servant must be paired with postinvoke,
                     // even when the servant throws, which is why the call is in finally.
                     _servant_postinvoke(_so);
                 }
                break;   
            } 
        }
        while ( true ); 
    } 

    //  Operation get
    public sIpcc get(int ipccId)
        throws xNoSuchIpcc { 
        do { 
            if (! this._is_local()  ) { 

                org.omg.CORBA.portable.InputStream $is = null;
                try {
                    org.omg.CORBA.portable.OutputStream $os =
                        _request ( "get", true );
                    $os.write_ulong ( ipccId );
                    $is = _invoke ( $os );

                    // The result is read inside try, so it is taken from the stream before finally
                    // releases the reply.
                    sIpcc $_ipcc = 
                        sIpccHelper.read($is);
                    return $_ipcc;     
                }
                catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
                    continue;  
                }
                catch ( org.omg.CORBA.portable.ApplicationException $ax ) {
                    String $id = $ax.getId ( );

                    if ( $id.equals ( "IDL:Ucp/xNoSuchIpcc:1.0")) { 
	                throw  xNoSuchIpccHelper.read ($ax.getInputStream());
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

                 if ( _so == null  ) { 
                     throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                 }

                 IpccOperations _localServant = (IpccOperations) _so.servant;
                 try { 
                     // The local path does no marshalling: the return value comes straight from
                     // the servant.
                     return  _localServant.get(ipccId);
                 }
                 finally { 
                     _servant_postinvoke(_so);
                 }
            } 
        }
        while ( true ); 
    } 

    //  Operation create
    public int create(sIpcc ipcc)
        throws xNoMoreIpccs, xObjDuplicate, xInvalidParams { 
        do { 
            if (! this._is_local()  ) { 

                org.omg.CORBA.portable.InputStream $is = null;
                try {
                    org.omg.CORBA.portable.OutputStream $os =
                        _request ( "create", true );
                    sIpccHelper.write ( $os, ipcc );
                    $is = _invoke ( $os );
                    // The new id arrives as an unsigned long in a signed int, so 4294967295 would
                    // read back as -1.
                    int $_create_result = $is.read_ulong ( );
                    return $_create_result;     
                }
                catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
                    continue;  
                }
                catch ( org.omg.CORBA.portable.ApplicationException $ax ) {
                    String $id = $ax.getId ( );

                    // create declares three exceptions, so three repository ids are checked before
                    // the catch-all.
                    if ($id.equals("IDL:Ucp/xNoMoreIpccs:1.0")) { 
	                throw xNoMoreIpccsHelper.read($ax.getInputStream());
                    }

                    if ($id.equals("IDL:Ucp/xObjDuplicate:1.0")) { 
	                throw xObjDuplicateHelper.read($ax.getInputStream());
                    }

                    if ($id.equals("IDL:Ucp/xInvalidParams:1.0")) { 
	                throw xInvalidParamsHelper.read($ax.getInputStream());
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
                    _servant_preinvoke ( "create", _opsClass );

                 if ( _so == null  ) { 
                     throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                 }

                 IpccOperations _localServant = (IpccOperations) _so.servant;
                 try { 
                     return  _localServant.create(ipcc);
                 }
                 finally { 
                     _servant_postinvoke(_so);
                 }
            } 
        }
        while ( true ); 
    } 

    //  Operation getIpccs
    public sIpcc[] getIpccs() { 
        do { 
            if (! this._is_local()  ) { 

                org.omg.CORBA.portable.InputStream $is = null;
                try {
                    org.omg.CORBA.portable.OutputStream $os =
                        _request ( "getIpccs", true );
                    // The request carries no arguments, only the operation name.
                    $is = _invoke ( $os );

                    sIpcc[] $_ipccList = 
                        sIpccListHelper.read($is);
                    return $_ipccList;     
                }
                catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
                    continue;  
                }
                catch ( org.omg.CORBA.portable.ApplicationException $ax ) {
                    // getIpccs declares no user exceptions, so any ApplicationException ends in
                    // the RuntimeException below.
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
                    _servant_preinvoke ( "getIpccs", _opsClass );

                 if ( _so == null  ) { 
                     throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                 }

                 IpccOperations _localServant = (IpccOperations) _so.servant;
                 try { 
                     return  _localServant.getIpccs();
                 }
                 finally { 
                     _servant_postinvoke(_so);
                 }
            } 
        }
        while ( true ); 
    } 

    //  Operation delete
    public void delete(int ipccId)
        throws xIpccInUse, xNoSuchIpcc { 
        do { 
            if (! this._is_local()  ) { 

                org.omg.CORBA.portable.InputStream $is = null;
                try {
                    org.omg.CORBA.portable.OutputStream $os =
                        _request ( "delete", true );
                    $os.write_ulong ( ipccId );
                    $is = _invoke ( $os );
                    break;     
                }
                catch ( org.omg.CORBA.portable.RemarshalException $rm ) {
                    continue;  
                }
                catch ( org.omg.CORBA.portable.ApplicationException $ax ) {
                    String $id = $ax.getId ( );

                    // delete can report that the Ipcc is in use or does not exist, and each is
                    // passed back as its typed exception.
                    if ($id.equals("IDL:Ucp/xIpccInUse:1.0")) { 
	                throw xIpccInUseHelper.read($ax.getInputStream());
                    }

                    if ($id.equals("IDL:Ucp/xNoSuchIpcc:1.0")) { 
	                throw xNoSuchIpccHelper.read($ax.getInputStream());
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

                 IpccOperations _localServant = (IpccOperations) _so.servant;
                 try { 
                     _localServant.delete (ipccId);
                 }
                 finally { 
                     _servant_postinvoke(_so);
                 }
                break;   
            } 
        }
        while ( true ); 
    } 

    //  Type-specific CORBA::Object operations
    private String[] ids = { "IDL:Ucp/Ipcc:1.0"};

    /**
     * Returns the one repository id, which the ORB uses to answer type checks such as _is_a.
     */
    public String[] _ids ( ) {
        return ids;
    }

    /**
     * Names the operations type the local servant must implement. The cast after each preinvoke
     * relies on it.
     */
    public final static java.lang.Class _opsClass = sellatix.cms.idl.Ucp.IpccOperations.class;

}
