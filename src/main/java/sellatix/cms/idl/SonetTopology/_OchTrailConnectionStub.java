/*
 * Client-side CORBA proxy for the OchTrailConnection interface: each method forwards one operation
 * either over the ORB or straight to a servant in the same process. On the remote path a method
 * builds a request by operation name, writes any arguments, invokes it, and reads the typed result
 * with the matching helper. Declared user exceptions are rebuilt from their repository id, and a
 * RemarshalException loops back to resend. On the local path the method borrows the servant
 * through _servant_preinvoke, calls it through OchTrailConnectionOperations, and always hands it
 * back with _servant_postinvoke. IDL attributes use the "_get_"/"_set_" operation names, while
 * plain operations use their bare names.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eEdAdminStateCmdHelper;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Proxy whose ORB binding comes from the delegate held by ObjectImpl, so every remote or local
 * call depends on that delegate being set first.
 */
public class _OchTrailConnectionStub extends ObjectImpl implements OchTrailConnection
{
  
/**
  * The repository identifier for this interface.
  */
   private String[] ids = {"IDL:SonetTopology/OchTrailConnection:1.0"};  
  /**
   * Returns the repository identifiers of all interfaces that this object
   * supports.
   * @return the repository IDs for this object.
   */
  public String[] _ids() { return ids; }
  /**
   * Read-only attribute accessor, sent as "_get_connectionType" with no arguments.
   */
  public eConnectionType connectionType()
  {
    // The loop only repeats when a RemarshalException is caught; every other path either returns
    // or throws out of the method.
    while (true) { 
      if (!_is_local()) {
        InputStream _in = null;
        try {
          // Passing true asks for a response, so _invoke waits for the reply stream that the
          // result is read from.
          org.omg.CORBA.portable.OutputStream _out = _request("_get_connectionType",true);
          // A user exception raised by the server arrives here as an ApplicationException rather
          // than as a normal reply.
          _in = _invoke(_out);
          eConnectionType _result = eConnectionTypeHelper.read(_in);
          return _result;
        } catch(RemarshalException re) {
          /* retry the call */
        } catch(ApplicationException _ax) {
          String _id = _ax.getId();
          // This operation declares no user exceptions, so any application-level exception id is
          // reported only as a RuntimeException carrying that id.
          throw new RuntimeException("Unexpected exception "+_id);
        } finally {
          // Runs on success, on retry and on error alike, so the reply stream is released before
          // the method returns, loops or throws.
          _releaseReply(_in);
        }
      } else {
        // Local path: _opsClass tells the ORB which operations type the servant must implement; a
        // null result means the call cannot be made in-process.
        ServantObject _so = _servant_preinvoke("_get_connectionType",_opsClass); 
        if ( _so == null ) {
          throw new UNKNOWN("local invocations not supported!");
        }
        // The cast relies on _servant_preinvoke having returned a servant of _opsClass.
        OchTrailConnectionOperations _self = (OchTrailConnectionOperations) _so.servant;      
        try {
          return _self.connectionType();        
        } finally {
          // Every successful preinvoke must be paired with this postinvoke, even when the servant
          // throws.
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Plain operation rather than an attribute, so the request uses the bare name
   * "getConnectionName".
   */
  public String getConnectionName()
  {
    while (true) { 
      if (!_is_local()) {
        InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request("getConnectionName",true);
          _in = _invoke(_out);
          // The reply body is a single string, read directly without a helper.
          String _result = _in.read_string();
          return _result;
        } catch(RemarshalException re) {
          /* retry the call */
        } catch(ApplicationException _ax) {
          String _id = _ax.getId();
          throw new RuntimeException("Unexpected exception "+_id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("getConnectionName",_opsClass); 
        if ( _so == null ) {
          throw new UNKNOWN("local invocations not supported!");
        }
        OchTrailConnectionOperations _self = (OchTrailConnectionOperations) _so.servant;      
        try {
          return _self.getConnectionName();        
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Getter for the adminState attribute; state changes go through setAdminState instead.
   */
  public eAdminState adminState()
  {
    while (true) { 
      if (!_is_local()) {
        InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request("_get_adminState",true);
          _in = _invoke(_out);
          eAdminState _result = eAdminStateHelper.read(_in);
          return _result;
        } catch(RemarshalException re) {
          /* retry the call */
        } catch(ApplicationException _ax) {
          String _id = _ax.getId();
          throw new RuntimeException("Unexpected exception "+_id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("_get_adminState",_opsClass); 
        if ( _so == null ) {
          throw new UNKNOWN("local invocations not supported!");
        }
        OchTrailConnectionOperations _self = (OchTrailConnectionOperations) _so.servant;      
        try {
          return _self.adminState();        
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Operation taking a name; the server may reject it with xInvalidCircuitName.
   */
  public void setConnectionName(String __name_)  throws xInvalidCircuitName
  {
    while (true) { 
      if (!_is_local()) {
        InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request("setConnectionName",true);
          // Arguments must be written in the same order the server reads them; here there is only
          // the one string.
          _out.write_string(__name_);
          _in = _invoke(_out);
    
          // No result is read for a void operation; reaching this line means the server accepted
          // the call.
          return;
        } catch(RemarshalException re) {
          /* retry the call */
        } catch(ApplicationException _ax) {
          String _id = _ax.getId();
          // The id is compared as an exact string, version suffix included, so an id with any
          // other version falls through to the RuntimeException branch.
          if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0")) {
            // The helper rebuilds the exception from the stream carried by the
            // ApplicationException, so the caller catches the same checked type as on the local
            // path.
            throw xInvalidCircuitNameHelper.read(_ax.getInputStream());
          } else {
            throw new RuntimeException("Unexpected exception "+_id);
          }
        } finally {
          _releaseReply(_in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("setConnectionName",_opsClass); 
        if ( _so == null ) {
          throw new UNKNOWN("local invocations not supported!");
        }
        OchTrailConnectionOperations _self = (OchTrailConnectionOperations) _so.servant;      
        try {  
          // Locally, an xInvalidCircuitName thrown by the servant propagates to the caller
          // unchanged.
          _self.setConnectionName(__name_);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  } 


  /**
   * Getter for the read-write circuitId attribute; the matching setter is the one-argument
   * overload below.
   */
  public sCircuitId circuitId()
  {
    while (true) { 
      if (!_is_local()) {
        InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request("_get_circuitId",true);
          _in = _invoke(_out);
          sCircuitId _result = sCircuitIdHelper.read(_in);
          return _result;
        } catch(RemarshalException re) {
          /* retry the call */
        } catch(ApplicationException _ax) {
          String _id = _ax.getId();
          throw new RuntimeException("Unexpected exception "+_id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("_get_circuitId",_opsClass); 
        if ( _so == null ) {
          throw new UNKNOWN("local invocations not supported!");
        }
        OchTrailConnectionOperations _self = (OchTrailConnectionOperations) _so.servant;      
        try {
          return _self.circuitId();        
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Plain operation returning the service state, read through sServiceStateHelper.
   */
  public sServiceState getServiceState()
  {
    while (true) { 
      if (!_is_local()) {
        InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request("getServiceState",true);
          _in = _invoke(_out);
          sServiceState _result = sServiceStateHelper.read(_in);
          return _result;
        } catch(RemarshalException re) {
          /* retry the call */
        } catch(ApplicationException _ax) {
          String _id = _ax.getId();
          throw new RuntimeException("Unexpected exception "+_id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("getServiceState",_opsClass); 
        if ( _so == null ) {
          throw new UNKNOWN("local invocations not supported!");
        }
        OchTrailConnectionOperations _self = (OchTrailConnectionOperations) _so.servant;      
        try {
          return _self.getServiceState();        
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Attribute setter sent as "_set_circuitId"; it declares no user exceptions, so any application
   * exception becomes a RuntimeException.
   */
  public void circuitId(sCircuitId __value)
  {
    while (true) { 
      if (!_is_local()) {
        InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request("_set_circuitId",true);
          // The value is marshalled before _invoke, so a retry after RemarshalException marshals
          // it again into a fresh request.
          sCircuitIdHelper.write(_out,__value);
          _in = _invoke(_out);
    
          return;
        } catch(RemarshalException re) {
          /* retry the call */
        } catch(ApplicationException _ax) {
          String _id = _ax.getId();
          throw new RuntimeException("Unexpected exception "+_id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("_set_circuitId",_opsClass); 
        if ( _so == null ) {
          throw new UNKNOWN("local invocations not supported!");
        }
        OchTrailConnectionOperations _self = (OchTrailConnectionOperations) _so.servant;      
        try {  
          _self.circuitId(__value);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  } 


  /**
   * Getter for the paths attribute, returned as a Java array.
   */
  public sOchTrailPathDef[] paths()
  {
    while (true) { 
      if (!_is_local()) {
        InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request("_get_paths",true);
          _in = _invoke(_out);
          // The list helper reads the whole IDL sequence, producing an array whose length matches
          // the count sent by the server.
          sOchTrailPathDef[] _result = sOchTrailPathDefListHelper.read(_in);
          return _result;
        } catch(RemarshalException re) {
          /* retry the call */
        } catch(ApplicationException _ax) {
          String _id = _ax.getId();
          throw new RuntimeException("Unexpected exception "+_id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("_get_paths",_opsClass); 
        if ( _so == null ) {
          throw new UNKNOWN("local invocations not supported!");
        }
        OchTrailConnectionOperations _self = (OchTrailConnectionOperations) _so.servant;      
        try {
          return _self.paths();        
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Sends the requested state and a command value that selects trial or actual handling; either
   * xTestAccessActive or xInvalidState may come back.
   */
  public void setAdminState(eAdminState __new_state, eEdAdminStateCmd __trial_or_actual)  throws xTestAccessActive, xInvalidState
  {
    while (true) { 
      if (!_is_local()) {
        InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request("setAdminState",true);
          // The state is written first and the command second, matching the parameter order of the
          // operation.
          eAdminStateHelper.write(_out,__new_state);
          eEdAdminStateCmdHelper.write(_out,__trial_or_actual);
          _in = _invoke(_out);
    
          return;
        } catch(RemarshalException re) {
          /* retry the call */
        } catch(ApplicationException _ax) {
          String _id = _ax.getId();
          // Ids are tested in turn against the two declared exceptions; an id matching neither
          // becomes a RuntimeException.
          if (_id.equals("IDL:SonetTopology/xTestAccessActive:1.0")) {
            throw xTestAccessActiveHelper.read(_ax.getInputStream());
          } else if (_id.equals("IDL:If/xInvalidState:1.0")) {
            throw xInvalidStateHelper.read(_ax.getInputStream());
          } else {
            throw new RuntimeException("Unexpected exception "+_id);
          }
        } finally {
          _releaseReply(_in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("setAdminState",_opsClass); 
        if ( _so == null ) {
          throw new UNKNOWN("local invocations not supported!");
        }
        OchTrailConnectionOperations _self = (OchTrailConnectionOperations) _so.servant;      
        try {  
          _self.setAdminState(__new_state, __trial_or_actual);
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  } 


  /**
   * Removal request on the remote object; the server may refuse with xBusy.
   */
  public void destroy()  throws xBusy
  {
    while (true) { 
      if (!_is_local()) {
        InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request("destroy",true);
          _in = _invoke(_out);
    
          return;
        } catch(RemarshalException re) {
          /* retry the call */
        } catch(ApplicationException _ax) {
          String _id = _ax.getId();
          // Only xBusy is mapped to a checked exception here; any other user exception id becomes
          // a RuntimeException.
          if (_id.equals("IDL:SonetTopology/xBusy:1.0")) {
            throw xBusyHelper.read(_ax.getInputStream());
          } else {
            throw new RuntimeException("Unexpected exception "+_id);
          }
        } finally {
          _releaseReply(_in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("destroy",_opsClass); 
        if ( _so == null ) {
          throw new UNKNOWN("local invocations not supported!");
        }
        OchTrailConnectionOperations _self = (OchTrailConnectionOperations) _so.servant;      
        try {  
          // Locally, xBusy thrown by the servant propagates directly to the caller.
          _self.destroy();
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  } 


  /**
   * Getter for the objIndex attribute, an unsigned 32-bit value on the wire.
   */
  public int objIndex()
  {
    while (true) { 
      if (!_is_local()) {
        InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = _request("_get_objIndex",true);
          _in = _invoke(_out);
          // read_ulong fills a signed Java int, so wire values above 2147483647 come back
          // negative, for example 4294967295 reads as -1.
          int _result = _in.read_ulong();
          return _result;
        } catch(RemarshalException re) {
          /* retry the call */
        } catch(ApplicationException _ax) {
          String _id = _ax.getId();
          throw new RuntimeException("Unexpected exception "+_id);
        } finally {
          _releaseReply(_in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("_get_objIndex",_opsClass); 
        if ( _so == null ) {
          throw new UNKNOWN("local invocations not supported!");
        }
        OchTrailConnectionOperations _self = (OchTrailConnectionOperations) _so.servant;      
        try {
          return _self.objIndex();        
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Passed to _servant_preinvoke on every local path so the ORB can confirm the servant implements
   * OchTrailConnectionOperations before the cast.
   */
  public final static Class _opsClass = OchTrailConnectionOperations.class;
}
