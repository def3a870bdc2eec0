/*
 * Acts as the client-side proxy for an OchncConnection object reached through a CORBA ORB. Each
 * public method has two paths. While the target is remote, it marshals the arguments into a
 * request, invokes it and decodes the reply with the matching helper. Once the target is
 * co-located, it hands the call straight to the local servant through the
 * OchncConnectionOperations interface. A RemarshalException restarts the remote loop, declared
 * user exceptions are decoded and rethrown by repository id, and any other application exception
 * becomes a RuntimeException.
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
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Methods that stand for IDL attributes go out under the _get_ and _set_ operation names, while
 * plain operations are sent under their own names.
 */
public class _OchncConnectionStub extends ObjectImpl implements sellatix.cms.idl.SonetTopology.OchncConnection
{
  /**
   * Repository id reported by _ids; ObjectImpl uses this list when answering _is_a type checks.
   */
  private String[] ids = {"IDL:SonetTopology/OchncConnection:1.0"};
  /**
   * Interface the local servant is cast to; it is passed to _servant_preinvoke so the ORB can
   * check the servant against it.
   */
  public static final Class _opsClass;
  /**
   * Holds the loaded operations class; the static initializer fills it when it is null and reuses
   * it otherwise.
   */
  static Class opsClassCache;

  public String[] _ids()
  {
    return this.ids;
  }

  public eConnectionType connectionType () {
    // The loop re-checks locality on each pass. A RemarshalException from _request or _invoke is
    // swallowed, so the request is rebuilt and sent again. If the object has become local in the
    // meantime, the loop exits to the direct servant path below.
    while (!_is_local ()) {
      InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os =
          _request("_get_connectionType", true);
        // The request is sent with a response expected, so _invoke waits for the reply and raises
        // ApplicationException for any user exception the server returns.
        _is = _invoke(_os);
        return eConnectionTypeHelper.read(_is);
      } catch (final RemarshalException _ex) {
      } catch (final ApplicationException _aex) {
        final String _id = _aex.getId();
        // This attribute declares no user exceptions, so any id that arrives is surfaced as an
        // unchecked error carrying that id in its message.
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        // Runs on success, on throw and before each retry, so every reply stream is released; _is
        // is still null if the failure came before _invoke returned.
        _releaseReply(_is);
      }
    }
    // Asks the ORB for the co-located servant; a null result means it cannot be used here, and
    // that is reported as an UNKNOWN system exception.
    ServantObject _so = _servant_preinvoke("_get_connectionType", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    OchncConnectionOperations _self = (OchncConnectionOperations) _so.servant;
    try {
      return _self.connectionType();
    } finally {
      // Pairs with the preinvoke call even when the servant throws, so the ORB can close out the
      // local call.
      _servant_postinvoke(_so);
    }
  }

  public String getConnectionName () {
    while (!_is_local ()) {
      InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os =
          _request("getConnectionName", true);
        _is = _invoke(_os);
        // The reply body is a single string, read directly without a helper.
        return _is.read_string();
      } catch (final RemarshalException _ex) {
      } catch (final ApplicationException _aex) {
        final String _id = _aex.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = 
      _servant_preinvoke("getConnectionName", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    OchncConnectionOperations _self = (OchncConnectionOperations) _so.servant;
    try {
      return _self.getConnectionName();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public eAdminState adminState () {
    while (!_is_local ()) {
      InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os =
          _request("_get_adminState", true);
        _is = _invoke(_os);
        return eAdminStateHelper.read(_is);
      } catch (final RemarshalException _ex) {
      } catch (final ApplicationException _aex) {
        final String _id = _aex.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("_get_adminState", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    OchncConnectionOperations _self = (OchncConnectionOperations) _so.servant;
    try {
      return _self.adminState();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public void setConnectionName (String aName)
    throws xInvalidCircuitName
  {
    while (!_is_local ()) {
      InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os =
          _request("setConnectionName", true);
        // The name is the only argument. A void reply carries no data, but waiting for it still
        // lets xInvalidCircuitName come back.
        _os.write_string(aName);
        _is = _invoke(_os);
        return;
      } catch (final RemarshalException _ex) {
      } catch (final ApplicationException _aex) {
        final String _id = _aex.getId();
        // Only this repository id is mapped back to the declared checked exception, which is
        // decoded from the exception's own stream; every other id becomes a RuntimeException.
        if (_id.equals(
          "IDL:Circuits/xInvalidCircuitName:1.0"))
          throw xInvalidCircuitNameHelper
            .read(_aex.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = 
      _servant_preinvoke("setConnectionName", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    OchncConnectionOperations _self = (OchncConnectionOperations) _so.servant;
    try {
      // On the local path the servant's own xInvalidCircuitName propagates unchanged, matching
      // what the remote path rethrows.
      _self.setConnectionName(aName);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public sCircuitId circuitId () {
    while (!_is_local ()) {
      InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os =
          _request("_get_circuitId", true);
        _is = _invoke(_os);
        return sCircuitIdHelper.read(_is);
      } catch (final RemarshalException _ex) {
      } catch (final ApplicationException _aex) {
        final String _id = _aex.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("_get_circuitId", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    OchncConnectionOperations _self = (OchncConnectionOperations) _so.servant;
    try {
      return _self.circuitId();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public sServiceState getServiceState () {
    while (!_is_local ()) {
      InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os =
          _request("getServiceState", true);
        _is = _invoke(_os);
        return sServiceStateHelper.read(_is);
      } catch (final RemarshalException _ex) {
      } catch (final ApplicationException _aex) {
        final String _id = _aex.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("getServiceState", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    OchncConnectionOperations _self = (OchncConnectionOperations) _so.servant;
    try {
      return _self.getServiceState();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public void circuitId (sellatix.cms.idl.Circuits.sCircuitId newCircuitId)
  {
    while (!_is_local ()) {
      InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os =
          _request("_set_circuitId", true);
        // Encodes the new id with its helper as the single argument of the attribute write; the
        // void reply is awaited but carries nothing.
        sCircuitIdHelper.write(_os, newCircuitId);
        _is = _invoke(_os);
        return;
      } catch (final RemarshalException _ex) {
      } catch (final ApplicationException _aex) {
        final String _id = _aex.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("_set_circuitId", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    OchncConnectionOperations _self = (OchncConnectionOperations) _so.servant;
    try {
      _self.circuitId(newCircuitId);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public sOchncPathDef[] paths () {
    while (!_is_local ()) {
      InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os =
          _request("_get_paths", true);
        _is = _invoke(_os);
        // The reply is a sequence, which the list helper decodes into an array of path
        // definitions.
        return sOchncPathDefListHelper.read(_is);
      } catch (final RemarshalException _ex) {
      } catch (final ApplicationException _aex) {
        final String _id = _aex.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("_get_paths", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    OchncConnectionOperations _self = (OchncConnectionOperations) _so.servant;
    try {
      return _self.paths();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public void setAdminState (eAdminState aRequestedState, eEdAdminStateCmd aCommand)
    throws xTestAccessActive, xInvalidState
  {
    while (!_is_local ()) {
      InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os =
          _request("setAdminState", true);
        // Arguments are written in declaration order, requested state first and then command.
        // Swapping these two writes would make the receiver decode each value as the other.
        eAdminStateHelper.write(_os, aRequestedState);
        eEdAdminStateCmdHelper.write(_os, aCommand);
        _is = _invoke(_os);
        return;
      } catch (final RemarshalException _ex) {
      } catch (final ApplicationException _aex) {
        final String _id = _aex.getId();
        // Two checked exceptions are declared, so the id is compared against each in turn; an id
        // matching neither still becomes a RuntimeException.
        if (_id.equals(
          "IDL:SonetTopology/xTestAccessActive:1.0"))
          throw xTestAccessActiveHelper
            .read(_aex.getInputStream());
        else if (_id.equals(
          "IDL:If/xInvalidState:1.0"))
          throw xInvalidStateHelper
            .read(_aex.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = 
      _servant_preinvoke("setAdminState", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    OchncConnectionOperations _self = (OchncConnectionOperations) _so.servant;
    try {
      _self.setAdminState(aRequestedState, aCommand);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public void destroy ()
    throws xBusy
  {
    while (!_is_local ()) {
      InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os =
          _request("destroy", true);
        _is = _invoke(_os);
        return;
      } catch (final RemarshalException _ex) {
      } catch (final ApplicationException _aex) {
        final String _id = _aex.getId();
        // Only xBusy is mapped back to a checked exception; it is decoded from the exception
        // stream and thrown as declared.
        if (_id.equals(
          "IDL:SonetTopology/xBusy:1.0"))
          throw xBusyHelper.read(_aex.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("destroy", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    OchncConnectionOperations _self = (OchncConnectionOperations) _so.servant;
    try {
      _self.destroy();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public int objIndex () {
    while (!_is_local ()) {
      InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os =
          _request("_get_objIndex", true);
        _is = _invoke(_os);
        // The IDL unsigned long maps to a Java int, so values above 2147483647 come back negative;
        // for example, 4294967295 reads as -1.
        return _is.read_ulong();
      } catch (final RemarshalException _ex) {
      } catch (final ApplicationException _aex) {
        final String _id = _aex.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("_get_objIndex", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    OchncConnectionOperations _self = (OchncConnectionOperations) _so.servant;
    try {
      return _self.objIndex();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public boolean validateNewState (eAdminState aRequestedState)
  {
    while (!_is_local ()) {
      InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os =
          _request("validateNewState", true);
        // The requested state is the only argument, and the boolean verdict is read straight from
        // the reply.
        eAdminStateHelper.write(_os, aRequestedState);
        _is = _invoke(_os);
        return _is.read_boolean();
      } catch (final RemarshalException _ex) {
      } catch (final ApplicationException _aex) {
        final String _id = _aex.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = 
      _servant_preinvoke("validateNewState", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    OchncConnectionOperations _self = (OchncConnectionOperations) _so.servant;
    try {
      // The servant computes the verdict directly; no marshalling happens on this path.
      return _self.validateNewState(aRequestedState);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  // Operations interface used to dispatch calls to a co-located servant
  static {
    // Runs once when the class is initialized. It loads the operations interface by name when the
    // cache is null, stores it in the cache and then publishes it as _opsClass.
    _opsClass = _OchncConnectionStub.opsClassCache == null ? _OchncConnectionStub.opsClassCache = _OchncConnectionStub.classForName("sellatix.cms.idl.SonetTopology.OchncConnectionOperations") : _OchncConnectionStub.opsClassCache;
  }

  /**
   * Class.forName throws a checked exception that a static initializer cannot declare, so it is
   * rethrown as NoClassDefFoundError with the original as its cause. If the operations interface
   * is absent, initialization of this stub fails with that error.
   */
  static Class classForName (String className) {
    try {
      return Class.forName(className);
    } catch (final ClassNotFoundException ex) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
    }
  }
}
