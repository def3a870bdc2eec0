/*
 * Client-side proxy for a remote ProtectionGroup object. Each interface method either marshals its
 * arguments into a CORBA request, sends it through the ORB and unmarshals the reply, or, when the
 * ORB reports the target as colocated, calls the servant directly. Every method has the same two
 * branches: a remote loop guarded by _is_local(), then a local path bracketed by
 * _servant_preinvoke and _servant_postinvoke. The remote branch resends whenever the ORB throws
 * RemarshalException, maps declared user-exception repository IDs back to typed Java exceptions
 * through their helpers, and turns any other ID into a RuntimeException. The only shared state is
 * the ids array and the _opsClass constant, and neither is written after initialization.
 */
package sellatix.cms.idl.Equipment;

import java.util.Hashtable;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

/**
 * Extends ObjectImpl, so the delegate set by the ORB supplies _request, _invoke, _is_local,
 * _releaseReply and the servant pre/post-invoke hooks that every method below relies on.
 */
public class _ProtectionGroupStub extends org.omg.CORBA.portable.ObjectImpl implements ProtectionGroup
{

  /**
   * Reads the name attribute; on the wire this is the operation "_get_name", and the reply body is
   * a single string.
   */
  public java.lang.String name ()
  {
    // The loop runs only while the target is remote. A RemarshalException falls into its empty
    // catch, and the loop sends the whole request again; if the object has become local in the
    // meantime, the loop exits to the direct-call path below.
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        // The second argument, true, asks for a reply, so _invoke waits until the server answers
        // or fails.
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_name", true);
        _input = this._invoke (_output);
        java.lang.String _result = _input.read_string();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // No user exceptions are declared for this attribute, so any application exception ID that
        // comes back is reported only as a RuntimeException carrying that ID.
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        // Runs on every exit from the try, whether return or throw, so the reply stream is handed
        // back to the ORB; _input is still null if no reply was received.
        this._releaseReply (_input);
      }
    }
    // Asks the ORB for the colocated servant, passing the same operation name as the remote branch
    // and _opsClass as the expected servant type.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_name", _opsClass);
    // A null ServantObject means the ORB did not hand out a servant for a direct call, and this is
    // reported as CORBA UNKNOWN.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    // The cast relies on preinvoke having been asked for an object of _opsClass.
    ProtectionGroupOperations _self = (ProtectionGroupOperations) _so.servant;
    try
    {
      return _self.name ();
    }
    finally
    {
      // Must follow every successful preinvoke, even when the servant throws, so the ORB can
      // release whatever it set up for the local call.
      _servant_postinvoke (_so);
    }
  }

  /**
   * Writes the name attribute as operation "_set_name"; the new value is the only argument.
   */
  public void name (java.lang.String name)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_set_name", true);
        _output.write_string(name);
        _input = this._invoke (_output);
        // Nothing is read from the reply; reaching this point means the server finished the call
        // without raising an exception.
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_set_name", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ProtectionGroupOperations _self = (ProtectionGroupOperations) _so.servant;
    try
    {
      _self.name (name);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Takes no arguments and decodes its result with sRevertiveBehaviorHelper from the reply stream.
   */
  public sellatix.cms.idl.Common.sRevertiveBehavior getReversion ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getReversion", true);
        _input = this._invoke (_output);
        sellatix.cms.idl.Common.sRevertiveBehavior _result = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getReversion", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ProtectionGroupOperations _self = (ProtectionGroupOperations) _so.servant;
    try
    {
      return _self.getReversion ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Declares three user exceptions; the remote branch rebuilds whichever one the server raised, so
   * callers catch the same types here as on the local path.
   */
  public void setReversion (sellatix.cms.idl.Common.sRevertiveBehavior setting) throws xBusy, sellatix.cms.idl.OnsError.xProvisionError, xNotSupportedOnEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setReversion", true);
        sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(_output, setting);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The repository ID selects which helper reads the exception body from the reply. For
        // example, ID IDL:Equipment/xBusy:1.0 makes xBusyHelper.read build an xBusy that is thrown
        // to the caller, while an ID not listed here becomes a RuntimeException.
        if (_id.equals ("IDL:Equipment/xBusy:1.0"))
          throw xBusyHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
          throw xNotSupportedOnEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setReversion", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ProtectionGroupOperations _self = (ProtectionGroupOperations) _so.servant;
    try
    {
      _self.setReversion (setting);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Read-only attribute: only a "_get_protectType" request is sent, and this proxy has no setter
   * for it.
   */
  public eProtectionType protectType ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_protectType", true);
        _input = this._invoke (_output);
        eProtectionType _result = eProtectionTypeHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_protectType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ProtectionGroupOperations _self = (ProtectionGroupOperations) _so.servant;
    try
    {
      return _self.protectType ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  public sellatix.cms.idl.Equipment.IModule[] mainModules ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_mainModules", true);
        _input = this._invoke (_output);
        // sModuleRefListHelper decodes the whole module list from one reply into an array of
        // references.
        sellatix.cms.idl.Equipment.IModule[] _result = sModuleRefListHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_mainModules", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ProtectionGroupOperations _self = (ProtectionGroupOperations) _so.servant;
    try
    {
      return _self.mainModules ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * This method and protectedModule below have the same shape and differ only in the attribute
   * name sent. Exchanging the two strings would exchange the modules returned without any error.
   */
  public sellatix.cms.idl.Equipment.IModule protectModule ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_protectModule", true);
        _input = this._invoke (_output);
        sellatix.cms.idl.Equipment.IModule _result = IModuleHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_protectModule", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ProtectionGroupOperations _self = (ProtectionGroupOperations) _so.servant;
    try
    {
      return _self.protectModule ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  public sellatix.cms.idl.Equipment.IModule protectedModule ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_protectedModule", true);
        _input = this._invoke (_output);
        sellatix.cms.idl.Equipment.IModule _result = IModuleHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_protectedModule", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ProtectionGroupOperations _self = (ProtectionGroupOperations) _so.servant;
    try
    {
      return _self.protectedModule ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends the module reference first and the flag second; the receiving side reads arguments in
   * order, so the two writes below must not be reordered.
   */
  public void removeModule (sellatix.cms.idl.Equipment.IModule mod, boolean uninstPorts) throws xBusy, xInUse, sellatix.cms.idl.OnsError.xProvisionError
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("removeModule", true);
        IModuleHelper.write(_output, mod);
        _output.write_boolean(uninstPorts);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Recognises xBusy, xInUse and xProvisionError for this call; xNotSupportedOnEquipment is
        // not in this chain and would surface as a RuntimeException.
        if (_id.equals ("IDL:Equipment/xBusy:1.0"))
          throw xBusyHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xInUse:1.0"))
          throw xInUseHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("removeModule", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ProtectionGroupOperations _self = (ProtectionGroupOperations) _so.servant;
    try
    {
      _self.removeModule (mod, uninstPorts);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Declares one more exception than removeModule, xMissingEquipment, which is checked second in
   * the ID chain below.
   */
  public void addModule (sellatix.cms.idl.Equipment.IModule mod, boolean installPorts) throws xBusy, xMissingEquipment, xInUse, sellatix.cms.idl.OnsError.xProvisionError
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("addModule", true);
        IModuleHelper.write(_output, mod);
        _output.write_boolean(installPorts);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:Equipment/xBusy:1.0"))
          throw xBusyHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xMissingEquipment:1.0"))
          throw xMissingEquipmentHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xInUse:1.0"))
          throw xInUseHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("addModule", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ProtectionGroupOperations _self = (ProtectionGroupOperations) _so.servant;
    try
    {
      _self.addModule (mod, installPorts);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Takes only the uninstallPorts flag and maps the same three exceptions as removeModule.
   */
  public void delete (boolean uninstallPorts) throws xBusy, xInUse, sellatix.cms.idl.OnsError.xProvisionError
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("delete", true);
        _output.write_boolean(uninstallPorts);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:Equipment/xBusy:1.0"))
          throw xBusyHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xInUse:1.0"))
          throw xInUseHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("delete", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ProtectionGroupOperations _self = (ProtectionGroupOperations) _so.servant;
    try
    {
      _self.delete (uninstallPorts);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Repository ID of the ProtectionGroup interface, reported by _ids.
   */
  private String[] ids = {"IDL:Equipment/ProtectionGroup:1.0"};

  /**
   * Returns the field itself rather than a copy, so a caller that writes into the result changes
   * what later calls see.
   */
  public String[] _ids ()
  {
    return ids;
  }

  /**
   * Passed to every _servant_preinvoke call so that the ORB supplies a servant implementing
   * ProtectionGroupOperations.
   */
  public static final Class _opsClass = ProtectionGroupOperations.class;
}
