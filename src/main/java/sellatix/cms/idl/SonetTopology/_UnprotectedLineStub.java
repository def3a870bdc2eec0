/*
 * Proxies the UnprotectedLine interface, whose id list also names Element. Attribute reads go out
 * as "_get_" requests and the name setter as "_set_name", following the IDL attribute naming
 * convention, while isPoolless is sent as an ordinary operation. Each method tries the remote path
 * in a loop that repeats on RemarshalException, then falls back to the co-located servant through
 * _servant_preinvoke and _servant_postinvoke. No method declares a user exception, so any
 * application exception becomes a RuntimeException carrying its id.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.Pool;

public class _UnprotectedLineStub extends org.omg.CORBA.portable.ObjectImpl implements UnprotectedLine
{

  /**
   * Reads the provision attribute. The request name must be "_get_provision", because a server
   * dispatches attribute reads by that prefixed name, not by "provision".
   */
  public sUnprotectedLineProvision provision ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_provision", true);
        _input = this._invoke (_output);
        sUnprotectedLineProvision _result = sellatix.cms.idl.SonetTopology.sUnprotectedLineProvisionHelper.read(_input);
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
    // The local path uses the same prefixed name, so the ORB can match it to the attribute
    // accessor.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_provision", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    UnprotectedLineOperations _self = (UnprotectedLineOperations) _so.servant;
    try
    {
      return _self.provision ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * The pool attribute is decoded by PoolHelper from the SonetMedia module, which is why that
   * module's Pool type is imported.
   */
  public Pool pool ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_pool", true);
        _input = this._invoke (_output);
        Pool _result = sellatix.cms.idl.SonetMedia.PoolHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_pool", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    UnprotectedLineOperations _self = (UnprotectedLineOperations) _so.servant;
    try
    {
      return _self.pool ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * isPoolless is an operation rather than an attribute, so its request name carries no "_get_"
   * prefix.
   */
  public boolean isPoolless ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("isPoolless", true);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("isPoolless", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    UnprotectedLineOperations _self = (UnprotectedLineOperations) _so.servant;
    try
    {
      return _self.isPoolless ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the type attribute as an eElementType through eElementTypeHelper.
   */
  public eElementType type ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_type", true);
        _input = this._invoke (_output);
        eElementType _result = sellatix.cms.idl.SonetTopology.eElementTypeHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_type", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    UnprotectedLineOperations _self = (UnprotectedLineOperations) _so.servant;
    try
    {
      return _self.type ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * The getter half of the name attribute; the string is read directly from the reply with
   * read_string.
   */
  public String name ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_name", true);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_name", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    UnprotectedLineOperations _self = (UnprotectedLineOperations) _so.servant;
    try
    {
      return _self.name ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * The setter half of the name attribute; it is sent as "_set_name" and has no result to read.
   */
  public void name (String aName)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_set_name", true);
        // The new name must be marshalled between _request and _invoke, or the server would
        // receive a request with no value.
        _output.write_string(aName);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_set_name", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    UnprotectedLineOperations _self = (UnprotectedLineOperations) _so.servant;
    try
    {
      // The local path hands the same string reference to the servant's setter.
      _self.name (aName);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Two repository ids: UnprotectedLine first, followed by Element.
   */
  private String[] ids = {"IDL:SonetTopology/UnprotectedLine:1.0", "IDL:SonetTopology/Element:1.0"};

  public String[] _ids ()
  {
    return ids;
  }

  /**
   * Passed to every _servant_preinvoke call so that a co-located servant is used only when it
   * implements UnprotectedLineOperations.
   */
  public static final Class _opsClass = UnprotectedLineOperations.class;
}
