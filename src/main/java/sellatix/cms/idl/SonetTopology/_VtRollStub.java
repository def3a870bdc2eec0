/*
 * Proxies the VtRoll interface, whose id list also names Roll. Three attributes return sVtDef path
 * structs, connectionIndex returns an unsigned long, and the remaining operations take no
 * arguments. Each method loops on the remote path, retrying on RemarshalException, then falls back
 * to the co-located servant between _servant_preinvoke and _servant_postinvoke. rollCancel,
 * destroyRoll and rollComplete turn application exceptions back into typed exceptions by comparing
 * the reply's repository id with literal id strings and reading the body from the exception's
 * stream.
 */
package sellatix.cms.idl.SonetTopology;

import java.util.Hashtable;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public class _VtRollStub extends org.omg.CORBA.portable.ObjectImpl implements VtRoll
{

  /**
   * Reads the rollPath attribute with sVtDefHelper; rollFromPath and rollToPath below differ only
   * in the attribute name.
   */
  public sVtDef rollPath ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_rollPath", true);
        _input = this._invoke (_output);
        sVtDef _result = sVtDefHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_rollPath", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtRollOperations _self = (VtRollOperations) _so.servant;
    try
    {
      return _self.rollPath ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sent as "_get_rollFromPath" and decoded into the same sVtDef struct type as rollPath.
   */
  public sVtDef rollFromPath ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_rollFromPath", true);
        _input = this._invoke (_output);
        sVtDef _result = sVtDefHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_rollFromPath", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtRollOperations _self = (VtRollOperations) _so.servant;
    try
    {
      return _self.rollFromPath ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sent as "_get_rollToPath" and decoded the same way.
   */
  public sVtDef rollToPath ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_rollToPath", true);
        _input = this._invoke (_output);
        sVtDef _result = sVtDefHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_rollToPath", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtRollOperations _self = (VtRollOperations) _so.servant;
    try
    {
      return _self.rollToPath ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * rollCancel takes no argument; its only typed failure is xRollNotConnected.
   */
  public void rollCancel () throws sellatix.cms.idl.SonetTopology.xRollNotConnected
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("rollCancel", true);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The literal has to equal xRollNotConnected's repository id exactly. If it does not, a
        // genuine xRollNotConnected from the server surfaces as a RuntimeException instead of the
        // typed exception.
        if (_id.equals ("IDL:SonetTopology/xRollNotConnected:1.0"))
          throw xRollNotConnectedHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("rollCancel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtRollOperations _self = (VtRollOperations) _so.servant;
    try
    {
      _self.rollCancel ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * destroyRoll takes no argument; its only typed failure is xConnectionInRoll.
   */
  public void destroyRoll () throws sellatix.cms.idl.SonetTopology.xConnectionInRoll
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("destroyRoll", true);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Same literal-id match as rollCancel, here against xConnectionInRoll; on a match,
        // xConnectionInRollHelper reads the exception body from the reply stream.
        if (_id.equals ("IDL:SonetTopology/xConnectionInRoll:1.0"))
          throw xConnectionInRollHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("destroyRoll", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtRollOperations _self = (VtRollOperations) _so.servant;
    try
    {
      _self.destroyRoll ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * The unsigned long attribute is read into a signed int. Values above 2147483647 therefore come
   * back negative; for example, a wire value of 4294967295 reads as -1.
   */
  public int connectionIndex ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_connectionIndex", true);
        _input = this._invoke (_output);
        int _result = _input.read_ulong();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_connectionIndex", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtRollOperations _self = (VtRollOperations) _so.servant;
    try
    {
      return _self.connectionIndex ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Declares four user exceptions, the most of any method here, and each one is recovered as a
   * typed exception on the remote path.
   */
  public void rollComplete () throws sellatix.cms.idl.SonetTopology.xNoRollCondition, sellatix.cms.idl.SonetTopology.xNoRollValidSignal, sellatix.cms.idl.SonetTopology.xInvalidRollMode, sellatix.cms.idl.SonetTopology.xRollNotConnected
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("rollComplete", true);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The ids are tested in order, and at most one can match. The matching helper reads the
        // body, and an id outside these four is wrapped in a RuntimeException.
        if (_id.equals ("IDL:SonetTopology/xNoRollCondition:1.0"))
          throw xNoRollConditionHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xNoRollValidSignal:1.0"))
          throw xNoRollValidSignalHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xInvalidRollMode:1.0"))
          throw xInvalidRollModeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xRollNotConnected:1.0"))
          throw xRollNotConnectedHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("rollComplete", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtRollOperations _self = (VtRollOperations) _so.servant;
    try
    {
      // On the local path, the servant's own typed exceptions pass straight through after
      // postinvoke.
      _self.rollComplete ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Despite its name, this takes no argument; it is an operation whose boolean result is read from
   * the reply.
   */
  public boolean setRollControlled ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setRollControlled", true);
        _input = this._invoke (_output);
        boolean _result = _input.read_boolean();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setRollControlled", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtRollOperations _self = (VtRollOperations) _so.servant;
    try
    {
      return _self.setRollControlled ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Two repository ids: VtRoll first, followed by Roll.
   */
  private String[] ids = {"IDL:SonetTopology/VtRoll:1.0", "IDL:SonetTopology/Roll:1.0"};

  public String[] _ids ()
  {
    return ids;
  }

  /**
   * Passed to every _servant_preinvoke call so that a co-located servant is used only when it
   * implements VtRollOperations.
   */
  public static final Class _opsClass = VtRollOperations.class;
}
