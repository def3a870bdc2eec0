/*
 * Client-side proxy for a remote VtTap object. Each method either marshals a request through the
 * ORB or, when the reference is co-located, calls the servant directly. On the remote path a
 * method builds a request, writes any arguments in the order the server reads them, invokes it,
 * and decodes the reply with the matching helper. The reply stream is released in a finally block
 * whichever way the call ends. A RemarshalException sends control back round the while loop to
 * rebuild and resend the request, and the locality check runs again each time. On the local path
 * the servant call is wrapped by _servant_preinvoke and _servant_postinvoke.
 */
package sellatix.cms.idl.SonetTopology;


/**
 * Holds no per-call state: the only fields are the repository id list and the operations class.
 * Every call goes through the delegate that ObjectImpl manages.
 */
public class _VtTapStub extends org.omg.CORBA.portable.ObjectImpl implements VtTap
{

  /**
   * Reads the tapA attribute. "_get_tapA" is the CORBA wire name for reading an IDL attribute, so
   * this exact string is what the server dispatches on.
   */
  public sVtDef tapA ()
  {
    // The locality test runs again on every pass, so a call retried after a remarshal can switch
    // over to the direct servant path below.
    while (!this._is_local ())
    {
      // _input stays null if the request fails before a reply arrives, and the finally block
      // passes it on as it is.
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        // The true flag marks the request as expecting a response, so _invoke waits for the reply
        // or an exception.
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_tapA", true);
        _input = this._invoke (_output);
        // The reply body is one sVtDef, decoded by sVtDefHelper.
        sVtDef _result = sVtDefHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // The attribute declares no user exceptions, so any application exception is unexpected
        // here. It is reported only by its repository id, wrapped in a RuntimeException.
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        // Runs on a normal return, on a throw, and before each remarshal retry, so every reply
        // stream is handed back to the ORB.
        this._releaseReply (_input);
      }
    }
    // Local path: asks for the servant, giving _opsClass as the expected type. A null result means
    // no servant is available for a direct call, and UNKNOWN is thrown.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_tapA", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    // The servant is cast to the same operations type that was passed to preinvoke.
    VtTapOperations _self = (VtTapOperations) _so.servant;
    try
    {
      return _self.tapA ();
    }
    finally
    {
      // Pairs with the successful preinvoke above and still runs if the servant throws.
      _servant_postinvoke (_so);
    }
  }

  /**
   * Same remote and local pattern as tapA. Only the attribute name sent and the servant getter
   * called differ.
   */
  public sVtDef tapB ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_tapB", true);
        _input = this._invoke (_output);
        // Decoded with sVtDefHelper, the same layout tapA returns.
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
        // Releases the tapB reply, including when the read above throws while decoding.
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_tapB", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtTapOperations _self = (VtTapOperations) _so.servant;
    try
    {
      return _self.tapB ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the pathE attribute. Like the tap getters, it can only fail with system exceptions or
   * the RuntimeException wrapper.
   */
  public sVtDef pathE ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_pathE", true);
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
        // Releases the pathE reply stream on every exit.
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_pathE", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtTapOperations _self = (VtTapOperations) _so.servant;
    try
    {
      return _self.pathE ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the pathF attribute the same way pathE is read.
   */
  public sVtDef pathF ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_pathF", true);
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
    // With the servant co-located, pathF is read straight from the servant and nothing is
    // marshalled.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_pathF", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtTapOperations _self = (VtTapOperations) _so.servant;
    try
    {
      return _self.pathF ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends a path and a mode in one request and returns nothing. Any of seven declared user
   * exceptions can come back and is rebuilt here from its repository id.
   */
  public void connectTestAccess (sVtDef path, eTestAccessMode tap_mode) throws xPathInUse, xInvalidPath, xBusy, xWrongConnectionType, xInvalidTapMode, xConnectionInRoll, xConnectionInService
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("connectTestAccess", true);
        // path is written before tap_mode. Swapping the two would make the server decode the mode
        // from the path's bytes.
        sVtDefHelper.write(_output, path);
        eTestAccessModeHelper.write(_output, tap_mode);
        _input = this._invoke (_output);
        // No result is read: reaching this line means the server finished without raising an
        // exception.
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Each id selects the helper that decodes the exception body from the exception's own
        // stream, so the caller gets the typed exception. For example, an id of
        // IDL:SonetTopology/xBusy:1.0 is thrown as xBusy. An id not listed becomes a
        // RuntimeException.
        if (_id.equals ("IDL:SonetTopology/xPathInUse:1.0"))
          throw xPathInUseHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xInvalidPath:1.0"))
          throw xInvalidPathHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xBusy:1.0"))
          throw xBusyHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xWrongConnectionType:1.0"))
          throw xWrongConnectionTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xInvalidTapMode:1.0"))
          throw xInvalidTapModeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xConnectionInRoll:1.0"))
          throw xConnectionInRollHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xConnectionInService:1.0"))
          throw xConnectionInServiceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("connectTestAccess", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtTapOperations _self = (VtTapOperations) _so.servant;
    try
    {
      // The servant receives the same argument references the caller passed, with no marshalling.
      _self.connectTestAccess (path, tap_mode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends only the new mode. Three user exceptions are mapped back, among them xTapNotConnected.
   */
  public void setTestAccessMode (eTestAccessMode tap_mode) throws xInvalidTapMode, xConnectionInService, xTapNotConnected
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setTestAccessMode", true);
        eTestAccessModeHelper.write(_output, tap_mode);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only this operation's three ids are matched. An xPathInUse id, for example, falls
        // through to the RuntimeException branch here.
        if (_id.equals ("IDL:SonetTopology/xInvalidTapMode:1.0"))
          throw xInvalidTapModeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xConnectionInService:1.0"))
          throw xConnectionInServiceHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xTapNotConnected:1.0"))
          throw xTapNotConnectedHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setTestAccessMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtTapOperations _self = (VtTapOperations) _so.servant;
    try
    {
      _self.setTestAccessMode (tap_mode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the current mode attribute, decoded by eTestAccessModeHelper.
   */
  public sellatix.cms.idl.SonetTopology.eTestAccessMode testAccessMode ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_testAccessMode", true);
        _input = this._invoke (_output);
        sellatix.cms.idl.SonetTopology.eTestAccessMode _result = eTestAccessModeHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_testAccessMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtTapOperations _self = (VtTapOperations) _so.servant;
    try
    {
      return _self.testAccessMode ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  public short tapNumber ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_tapNumber", true);
        _input = this._invoke (_output);
        // The wire value is an IDL unsigned short held in a Java short, so numbers above 32767
        // read as negative. For example, 40000 arrives as -25536, and masking it with 0xFFFF gives
        // 40000 back.
        short _result = _input.read_ushort();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_tapNumber", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtTapOperations _self = (VtTapOperations) _so.servant;
    try
    {
      return _self.tapNumber ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Takes no arguments and returns no result, so a normal return or an exception is the only
   * outcome the caller sees.
   */
  public void destroy ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("destroy", true);
        // _input is assigned only so that the finally block can release the reply.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("destroy", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    VtTapOperations _self = (VtTapOperations) _so.servant;
    try
    {
      _self.destroy ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Repository ids this reference reports: VtTap's own id comes first, followed by Tap's.
   */
  private String[] ids = {"IDL:SonetTopology/VtTap:1.0","IDL:SonetTopology/Tap:1.0"};

  public String[] _ids ()
  {
    return ids;
  }

  /**
   * Given to _servant_preinvoke as the expected servant type. Every local path casts the servant
   * to this type.
   */
  public static final Class _opsClass = VtTapOperations.class;
}
