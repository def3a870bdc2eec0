/*
 * Client-side CORBA proxy for an Orderwire object that exposes a settings structure, entity info,
 * an alarm-suppression flag and an alarm profile name. Each method first checks whether the target
 * servant lives in this process. If it does not, the method marshals the operation name and any
 * argument into a request, invokes it, and unmarshals the reply. If it does, the method fetches
 * the servant through _servant_preinvoke, calls it directly as an OrderwireOperations, and
 * releases it in a finally block. Attributes travel as "_get_"/"_set_" operations, while the alarm
 * profile accessors are plain operations.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public class _OrderwireStub extends org.omg.CORBA.portable.ObjectImpl implements Orderwire
{

  /**
   * Reads the settings attribute remotely through the "_get_settings" operation, or directly from
   * a co-located servant.
   */
  public sOrderwireConfig settings ()
  {
    // The loop exists so that a RemarshalException can resend the whole request; each other path
    // either returns or throws.
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      // The RemarshalException catch is empty on purpose, so control falls through to the next
      // loop pass and the request is rebuilt from scratch.
      try
      {
        // Passing true marks the request as expecting a response, so _invoke waits for the reply
        // stream.
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_settings", true);
        _input = this._invoke (_output);
        sOrderwireConfig _result = sOrderwireConfigHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // This operation declares no user exceptions, so any application exception id is wrapped
        // in an unchecked RuntimeException.
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        // This runs on every exit, including a retry or an exception before _input was assigned,
        // in which case null is passed.
        this._releaseReply (_input);
      }
    }
    // Reached only when _is_local() is true; _opsClass tells the ORB which operations interface
    // the servant must implement.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_settings", _opsClass);
    // A null ServantObject means the ORB would not hand out the local servant, and there is no
    // fallback to the remote path here.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OrderwireOperations _self = (OrderwireOperations) _so.servant;
    try
    {
      return _self.settings ();
    }
    finally
    {
      // Must pair with the preinvoke above even if the servant call throws, or the ORB's
      // local-call bookkeeping is left open.
      _servant_postinvoke (_so);
    }
  }

  /**
   * Writes the settings attribute; the value is marshalled with its helper before the request is
   * sent.
   */
  public void settings (sellatix.cms.idl.Equipment.sOrderwireConfig value)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_set_settings", true);
        // Arguments must be written after _request and before _invoke, because _invoke sends
        // whatever the stream holds at that point.
        sOrderwireConfigHelper.write(_output, value);
        _input = this._invoke (_output);
        // A setter has no result, so the reply body is never read and only released in finally.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_set_settings", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OrderwireOperations _self = (OrderwireOperations) _so.servant;
    try
    {
      _self.settings (value);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Fetches the entity description attribute using the same remote-or-local pattern as settings().
   */
  public sEntity entityInfo ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_entityInfo", true);
        _input = this._invoke (_output);
        sEntity _result = sEntityHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_entityInfo", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OrderwireOperations _self = (OrderwireOperations) _so.servant;
    try
    {
      return _self.entityInfo ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  public boolean suppressAlarms ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_suppressAlarms", true);
        _input = this._invoke (_output);
        // A primitive boolean is read straight off the reply stream, so it needs no helper.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_suppressAlarms", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OrderwireOperations _self = (OrderwireOperations) _so.servant;
    try
    {
      return _self.suppressAlarms ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Setter for the suppression flag, sent as "_set_suppressAlarms".
   */
  public void suppressAlarms (boolean newSuppressAlarms)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_set_suppressAlarms", true);
        // The flag is written as a single CORBA boolean.
        _output.write_boolean(newSuppressAlarms);
        _input = this._invoke (_output);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_set_suppressAlarms", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OrderwireOperations _self = (OrderwireOperations) _so.servant;
    try
    {
      _self.suppressAlarms (newSuppressAlarms);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * An ordinary operation rather than an attribute, so the request name carries no "_get_" prefix.
   */
  public String getAlarmProfileName ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getAlarmProfileName", true);
        _input = this._invoke (_output);
        String _result = _input.read_string();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getAlarmProfileName", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OrderwireOperations _self = (OrderwireOperations) _so.servant;
    try
    {
      return _self.getAlarmProfileName ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * The only method here that maps a remote user exception to a checked Java exception.
   */
  public void setAlarmProfileName (String newAlarmProfileName) throws sellatix.cms.idl.Common.xInvalidUpperBound
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setAlarmProfileName", true);
        _output.write_string(newAlarmProfileName);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // When the repository id matches, the exception body is unmarshalled from the exception's
        // own input stream and rethrown as xInvalidUpperBound; any other id becomes a
        // RuntimeException.
        if (_id.equals ("IDL:Common/xInvalidUpperBound:1.0"))
          throw sellatix.cms.idl.Common.xInvalidUpperBoundHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setAlarmProfileName", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OrderwireOperations _self = (OrderwireOperations) _so.servant;
    try
    {
      _self.setAlarmProfileName (newAlarmProfileName);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Repository ids this proxy claims: the Orderwire interface first, then the Entity interface it
   * also answers to.
   */
  private String[] ids = {"IDL:Equipment/Orderwire:1.0", "IDL:Equipment/Entity:1.0"};

  /**
   * ObjectImpl uses this list for type checks such as _is_a; the array returned is the field
   * itself.
   */
  public String[] _ids ()
  {
    return ids;
  }

  /**
   * Handed to _servant_preinvoke in every local call so that the returned servant can be cast to
   * OrderwireOperations.
   */
  public static final Class _opsClass = OrderwireOperations.class;
}
