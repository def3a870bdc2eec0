/*
 * Client-side proxy for a General object. Each operation either marshals a request to a remote
 * target or, when the ORB reports the target as local, calls the servant directly. A remote call
 * writes its arguments in order, invokes, reads the result and releases the reply. A
 * RemarshalException restarts the loop, and an ApplicationException is turned back into the
 * matching declared exception by its repository id. A local call gets the servant through
 * _servant_preinvoke and always pairs it with _servant_postinvoke.
 */
package sellatix.cms.idl.VirtualTrunk;

public class _GeneralStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.VirtualTrunk.General
{

  /**
   * Single repository id this proxy reports through _ids().
   */
  private String[] ids = {"IDL:VirtualTrunk/General:1.0"};
  public String[] _ids()
  {
    return ids;
  }

  //implementation of listAllConnections
  public int[] listAllConnections ()
  {
    // The loop repeats only when the ORB asks for the request to be sent again; every other path
    // returns or throws.
    while(true)
    {
      if(!this._is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try
        {
          org.omg.CORBA.portable.OutputStream _output = this._request("listAllConnections", true);
          _input = this._invoke(_output);
          // The reply body is a length-prefixed sequence, decoded by
          // sVirtualTrunkConnectionIdListHelper.
          int _rval[] = sellatix.cms.idl.VirtualTrunk.sVirtualTrunkConnectionIdListHelper.read (_input);
          return _rval;
        }
        catch(org.omg.CORBA.portable.RemarshalException _exception)
        {
          continue;
        }
        catch(org.omg.CORBA.portable.ApplicationException _exception)
        {
          // This operation declares no user exceptions, so any exception reply becomes a
          // RuntimeException naming its repository id.
          String exId = _exception.getId(); throw new RuntimeException("Unexpected exception " + exId);
        }
        finally
        {
          // Runs on every exit from the try, including continue, with _input still null if the
          // invoke itself threw.
          this._releaseReply(_input);
        }
      }
      else
      {
        // _opsClass tells the ORB which interface the local servant must implement. A null result
        // means no local call is possible, and UNKNOWN is raised.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("listAllConnections", _opsClass);
        if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.VirtualTrunk.GeneralOperations _self = (sellatix.cms.idl.VirtualTrunk.GeneralOperations) _so.servant;
        try
        {
          int _rval[] = _self.listAllConnections();
          return _rval;
        }
        finally
        {
          // Must follow each successful preinvoke, even when the servant throws, so that the ORB
          // can end the local call.
          _servant_postinvoke(_so);
        }
      }
    }
}

  //implementation of deleteVirtualTrunkConnection
  public void deleteVirtualTrunkConnection (int connectionId) throws sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionId
    {
      while(true)
      {
        if(!this._is_local())
        {
        org.omg.CORBA.portable.InputStream _input = null;
        try
        {
          org.omg.CORBA.portable.OutputStream _output = this._request("deleteVirtualTrunkConnection", true);
          // The connection id goes out as a ulong, the same encoding GeneralPOA reads back.
          _output.write_ulong(connectionId);
          _input = this._invoke(_output);
          // The reply has no body, so returning right after the invoke is enough; the finally
          // block still releases it.
          return;
        }
        catch(org.omg.CORBA.portable.RemarshalException _exception)
        {
          continue;
        }
        catch(org.omg.CORBA.portable.ApplicationException _exception)
        {
          String _id = _exception.getId();
          // Only the one declared exception id is decoded from the reply stream; any other id
          // becomes a RuntimeException.
          if (_id.equals("IDL:VirtualTrunk/xNoSuchVirtualTrunkConnectionId:1.0"))
          throw sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionIdHelper.read(_exception.getInputStream());
          else
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally
        {
          this._releaseReply(_input);
        }
      }
      else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteVirtualTrunkConnection", _opsClass);
        if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.VirtualTrunk.GeneralOperations _self = (sellatix.cms.idl.VirtualTrunk.GeneralOperations) _so.servant;
        try
        {
          _self.deleteVirtualTrunkConnection(connectionId);
          return;
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
}

  //implementation of createVirtualTrunkConnection
  public int createVirtualTrunkConnection (int iosPortInterfaceIndex, int pathInterfaceIndex) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.VirtualTrunk.xUnsupportVirtualTrunkMapping, sellatix.cms.idl.If.xNoSuchInterface
    {
      while(true)
      {
        if(!this._is_local())
        {
        org.omg.CORBA.portable.InputStream _input = null;
        try
        {
          org.omg.CORBA.portable.OutputStream _output = this._request("createVirtualTrunkConnection", true);
          // Argument order must match GeneralPOA, which reads the port interface index first and
          // the path interface index second.
          _output.write_ulong(iosPortInterfaceIndex);
          _output.write_ulong(pathInterfaceIndex);
          _input = this._invoke(_output);
          int _rval  = _input.read_ulong();
          return _rval;
        }
        catch(org.omg.CORBA.portable.RemarshalException _exception)
        {
          continue;
        }
        catch(org.omg.CORBA.portable.ApplicationException _exception)
        {
          // The three declared exceptions are matched by exact repository id, and the first match
          // is rebuilt from the stream and thrown.
          String _id = _exception.getId();
          if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_exception.getInputStream());
          else if (_id.equals("IDL:VirtualTrunk/xUnsupportVirtualTrunkMapping:1.0"))
          throw sellatix.cms.idl.VirtualTrunk.xUnsupportVirtualTrunkMappingHelper.read(_exception.getInputStream());
          else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_exception.getInputStream());
          else
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally
        {
          this._releaseReply(_input);
        }
      }
      else
      {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createVirtualTrunkConnection", _opsClass);
        if(_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
        sellatix.cms.idl.VirtualTrunk.GeneralOperations _self = (sellatix.cms.idl.VirtualTrunk.GeneralOperations) _so.servant;
        try
        {
          // The local path calls the servant directly, so declared exceptions propagate without
          // being encoded.
          int _rval = _self.createVirtualTrunkConnection(iosPortInterfaceIndex, pathInterfaceIndex);
          return _rval;
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
}

  /**
   * Interface class passed to _servant_preinvoke on every local call.
   */
  public static final Class _opsClass = sellatix.cms.idl.VirtualTrunk.GeneralOperations.class;
}
