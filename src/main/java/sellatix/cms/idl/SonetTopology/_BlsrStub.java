/*
 * Client-side proxy for a remote Blsr object: each interface call is either marshalled into a
 * request and sent through the ORB, or, when the target servant lives in the same process, handed
 * straight to that servant. Every public method except _ids runs the same loop: while the
 * reference is not local, it builds a request named after the operation (attribute reads and
 * writes use names prefixed _get_ and _set_), writes any arguments, invokes, and unmarshals the
 * reply with the matching helper. A RemarshalException sends control back round the loop, which
 * rechecks locality, so a retry can end on either path. User exceptions arrive as
 * ApplicationException and are rebuilt as the typed exceptions the method declares by matching
 * their repository id; any other id becomes a RuntimeException. The local path brackets the direct
 * call with _servant_preinvoke and _servant_postinvoke, passing _opsClass as the expected servant
 * type.
 */
package sellatix.cms.idl.SonetTopology;

import java.util.Hashtable;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sRevertiveBehaviorHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;
import sellatix.cms.idl.SonetMedia.Pool;
import sellatix.cms.idl.SonetMedia.PoolHelper;
import sellatix.cms.idl.SonetMedia.sPathInfo;
import sellatix.cms.idl.SonetMedia.sStsPathInfoListHelper;

/**
 * Extends ObjectImpl, so transport, locality checks and request creation all go through the
 * delegate the ORB attaches to this reference; the stub itself holds no state besides the
 * repository id list. Methods may be called from any thread the ORB allows, since each call keeps
 * its streams in locals.
 */
public class _BlsrStub extends org.omg.CORBA.portable.ObjectImpl implements Blsr
{

  /**
   * Reads the provision attribute; the remote request name is "_get_provision", and the reply body
   * is one sBlsrProvision decoded by its helper.
   */
  public sBlsrProvision provision ()
  {
    // The loop exists only so that a RemarshalException can retry; every other exit is a return or
    // a throw, and locality is rechecked on each pass.
    while (!this._is_local ())
    {
      // Starts as null so the finally block can run even when _request or _invoke throws before
      // any reply stream exists; in that case null is what reaches _releaseReply.
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        // The second argument true marks the request as expecting a response, so _invoke blocks
        // for the reply instead of returning right after sending.
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_provision", true);
        // _invoke sends the request and returns the reply stream; it signals a retry with
        // RemarshalException and a remote user exception with ApplicationException, both handled
        // below.
        _input = this._invoke (_output);
        // The reply holds only the return value, so a single helper read consumes it; reading
        // before the finally releases the stream is required, because the stream may not be usable
        // afterwards.
        sBlsrProvision _result = sBlsrProvisionHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // The provision getter declares no user exceptions, so any ApplicationException is
        // unexpected and is reported with its repository id inside an unchecked RuntimeException;
        // the finally still releases the reply.
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        // Runs on the successful return, on the thrown RuntimeException, and before the loop
        // repeats after a RemarshalException, so each attempt hands back its own reply stream.
        this._releaseReply (_input);
      }
    }
    // Reached only once _is_local is true; _servant_preinvoke returns the in-process servant
    // wrapper for this operation, checked against _opsClass.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_provision", _opsClass);
    // A null result means the ORB cannot run this call in process, and the stub has no fallback,
    // so the caller gets a CORBA UNKNOWN system exception.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    // The servant field is typed as Object, so it is cast to the operations interface named by
    // _opsClass before the direct call.
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      // Direct Java call with no marshalling; anything the servant throws propagates unchanged to
      // the caller.
      return _self.provision ();
    }
    finally
    {
      // Must pair with the successful _servant_preinvoke above, whether the servant call returns
      // or throws, so the ORB can end the local invocation.
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the eastWorkingPool attribute remotely as "_get_eastWorkingPool", decoding the reply
   * with PoolHelper; no user exceptions are declared, so every ApplicationException becomes a
   * RuntimeException.
   */
  public Pool eastWorkingPool ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_eastWorkingPool", true);
        _input = this._invoke (_output);
        Pool _result = PoolHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // Only the repository id is kept; the exception's input stream is not read here.
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_eastWorkingPool", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.eastWorkingPool ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the westWorkingPool attribute through "_get_westWorkingPool"; same flow as
   * eastWorkingPool, differing only in the operation name and the servant method called locally.
   */
  public Pool westWorkingPool ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_westWorkingPool", true);
        _input = this._invoke (_output);
        Pool _result = PoolHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_westWorkingPool", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.westWorkingPool ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the eastProtectPool attribute through "_get_eastProtectPool" and decodes a Pool from the
   * reply.
   */
  public Pool eastProtectPool ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_eastProtectPool", true);
        _input = this._invoke (_output);
        Pool _result = PoolHelper.read(_input);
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
    // The operation name given to _servant_preinvoke matches the remote request name, so both
    // paths name the call the same way.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_eastProtectPool", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.eastProtectPool ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the westProtectPool attribute through "_get_westProtectPool"; the reply holds one Pool
   * value.
   */
  public Pool westProtectPool ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_westProtectPool", true);
        _input = this._invoke (_output);
        Pool _result = PoolHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_westProtectPool", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.westProtectPool ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads westMainState as an eBlsrChannelState through "_get_westMainState"; the enum value is
   * decoded by eBlsrChannelStateHelper.
   */
  public eBlsrChannelState westMainState ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_westMainState", true);
        _input = this._invoke (_output);
        eBlsrChannelState _result = eBlsrChannelStateHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_westMainState", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.westMainState ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads westProtState through "_get_westProtState", returning the channel state of that side
   * decoded from the reply.
   */
  public eBlsrChannelState westProtState ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_westProtState", true);
        _input = this._invoke (_output);
        eBlsrChannelState _result = eBlsrChannelStateHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_westProtState", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.westProtState ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads eastMainState through "_get_eastMainState"; like the other state getters it declares no
   * user exceptions.
   */
  public eBlsrChannelState eastMainState ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_eastMainState", true);
        _input = this._invoke (_output);
        eBlsrChannelState _result = eBlsrChannelStateHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_eastMainState", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.eastMainState ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads eastProtState through "_get_eastProtState" and returns the decoded eBlsrChannelState.
   */
  public eBlsrChannelState eastProtState ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_eastProtState", true);
        _input = this._invoke (_output);
        eBlsrChannelState _result = eBlsrChannelStateHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_eastProtState", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.eastProtState ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Getter half of the eastProtectionOp attribute; sends "_get_eastProtectionOp" and decodes an
   * sBlsrProtectionOp from the reply.
   */
  public sBlsrProtectionOp eastProtectionOp ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_eastProtectionOp", true);
        _input = this._invoke (_output);
        sBlsrProtectionOp _result = sBlsrProtectionOpHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_eastProtectionOp", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.eastProtectionOp ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Setter half of the eastProtectionOp attribute, sent as "_set_eastProtectionOp"; it is a
   * separate remote operation from setEastProtectionOp below and declares no user exceptions.
   */
  public void eastProtectionOp (sBlsrProtectionOp op)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_set_eastProtectionOp", true);
        // The argument is written after _request creates the stream and before _invoke sends it;
        // writing after _invoke would not reach the server.
        sBlsrProtectionOpHelper.write(_output, op);
        // The reply has no body for a void result, so nothing is read, but the stream is still
        // kept so the finally block can release it.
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
    // The local path uses the same "_set_eastProtectionOp" name as the remote request.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_set_eastProtectionOp", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      // No return value is involved; the servant's own setter does the work and any exception it
      // throws passes through.
      _self.eastProtectionOp (op);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Getter for westProtectionOp through "_get_westProtectionOp", decoding one sBlsrProtectionOp.
   */
  public sBlsrProtectionOp westProtectionOp ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_westProtectionOp", true);
        _input = this._invoke (_output);
        sBlsrProtectionOp _result = sBlsrProtectionOpHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_westProtectionOp", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.westProtectionOp ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Setter for westProtectionOp through "_set_westProtectionOp"; the op argument is marshalled by
   * sBlsrProtectionOpHelper before the request is sent.
   */
  public void westProtectionOp (sBlsrProtectionOp op)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_set_westProtectionOp", true);
        sBlsrProtectionOpHelper.write(_output, op);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_set_westProtectionOp", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      _self.westProtectionOp (op);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the ringMap attribute through "_get_ringMap"; the reply is a sequence decoded by
   * sRingMapHelper into an sRingMapEntry array.
   */
  public sRingMapEntry[] ringMap ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_ringMap", true);
        _input = this._invoke (_output);
        sRingMapEntry[] _result = sRingMapHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_ringMap", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.ringMap ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads suggestedRingMap through "_get_suggestedRingMap"; it uses the same sRingMapHelper
   * decoding as ringMap, so both return sRingMapEntry arrays.
   */
  public sRingMapEntry[] suggestedRingMap ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_suggestedRingMap", true);
        _input = this._invoke (_output);
        sRingMapEntry[] _result = sRingMapHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_suggestedRingMap", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.suggestedRingMap ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads squelchTbl through "_get_squelchTbl"; sSquelchTblHelper decodes the reply into an
   * sSquelchTblEntry array.
   */
  public sSquelchTblEntry[] squelchTbl ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_squelchTbl", true);
        _input = this._invoke (_output);
        sSquelchTblEntry[] _result = sSquelchTblHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_squelchTbl", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.squelchTbl ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Unlike the attribute getters, getRipTbl is an operation, so the request name has no _get_
   * prefix; it takes no arguments and decodes an sRipTblEntry array.
   */
  public sRipTblEntry[] getRipTbl ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getRipTbl", true);
        _input = this._invoke (_output);
        sRipTblEntry[] _result = sRipTblHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getRipTbl", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.getRipTbl ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Operation that sends one sRevertiveBehavior and can fail with xBusy; on the remote path xBusy
   * is rebuilt from the exception stream, and on the local path the servant throws it directly.
   */
  public void setRingReversion (sRevertiveBehavior behavior) throws xBusy
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setRingReversion", true);
        sRevertiveBehaviorHelper.write(_output, behavior);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The id must match exactly, including the version suffix; a matching id is decoded by
        // xBusyHelper from the exception's own input stream and thrown as the declared checked
        // exception.
        if (_id.equals ("IDL:SonetTopology/xBusy:1.0"))
          throw xBusyHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setRingReversion", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      _self.setRingReversion (behavior);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Same shape as setRingReversion, sent as "setSpanReversion" with one sRevertiveBehavior
   * argument and xBusy as its only mapped exception.
   */
  public void setSpanReversion (sRevertiveBehavior behavior) throws xBusy
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setSpanReversion", true);
        sRevertiveBehaviorHelper.write(_output, behavior);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Any id other than the xBusy one, for example a system-level id the server attached, ends
        // in a RuntimeException carrying that id.
        if (_id.equals ("IDL:SonetTopology/xBusy:1.0"))
          throw xBusyHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setSpanReversion", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      _self.setSpanReversion (behavior);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Operation distinct from the eastProtectionOp attribute setter: it is sent as
   * "setEastProtectionOp" and can raise xInternalCommError or xInvalidProtectionOp.
   */
  public void setEastProtectionOp (sBlsrProtectionOp op) throws xInternalCommError, xInvalidProtectionOp
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setEastProtectionOp", true);
        sBlsrProtectionOpHelper.write(_output, op);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are tried in turn; the first from module If maps to xInternalCommError and the
        // second from SonetTopology maps to xInvalidProtectionOp, each decoded by its own helper.
        if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xInvalidProtectionOp:1.0"))
          throw xInvalidProtectionOpHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setEastProtectionOp", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      _self.setEastProtectionOp (op);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * West counterpart of setEastProtectionOp, sent as "setWestProtectionOp" with the same argument
   * type and the same two mapped exceptions.
   */
  public void setWestProtectionOp (sBlsrProtectionOp op) throws xInternalCommError, xInvalidProtectionOp
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setWestProtectionOp", true);
        sBlsrProtectionOpHelper.write(_output, op);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Each branch throws, so only one helper reads from the exception stream for a given
        // reply.
        if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xInvalidProtectionOp:1.0"))
          throw xInvalidProtectionOpHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setWestProtectionOp", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      _self.setWestProtectionOp (op);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends the new ring name as a single string argument; the server may answer with
   * xDuplicateRingId or xBlsrSpanSwitched.
   */
  public void setRingName (String ringName) throws xDuplicateRingId, xBlsrSpanSwitched
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setRingName", true);
        // Marshalled as an IDL string; write_string expects a non-null Java String.
        _output.write_string(ringName);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Checked in order against the two declared exception ids; anything else becomes a
        // RuntimeException.
        if (_id.equals ("IDL:SonetTopology/xDuplicateRingId:1.0"))
          throw xDuplicateRingIdHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xBlsrSpanSwitched:1.0"))
          throw xBlsrSpanSwitchedHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setRingName", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      _self.setRingName (ringName);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends one boolean flag; no user exceptions are declared, so the only typed failures are CORBA
   * system exceptions and the RuntimeException for unexpected ids.
   */
  public void setExtendedRing (boolean extended)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setExtendedRing", true);
        // The boolean is the whole request body.
        _output.write_boolean(extended);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setExtendedRing", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      _self.setExtendedRing (extended);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends the node id as an IDL unsigned short held in a Java short, so values above 32767 appear
   * negative in Java: node id 40000 is passed as -25536 and write_ushort sends the same 16 bits.
   */
  public void setNodeId (short nodeId) throws xDuplicateNodeId, xBlsrSpanSwitched
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setNodeId", true);
        _output.write_ushort(nodeId);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // xDuplicateNodeId and xBlsrSpanSwitched are the two declared outcomes; their repository
        // ids are compared exactly.
        if (_id.equals ("IDL:SonetTopology/xDuplicateNodeId:1.0"))
          throw xDuplicateNodeIdHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xBlsrSpanSwitched:1.0"))
          throw xBlsrSpanSwitchedHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setNodeId", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      _self.setNodeId (nodeId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends a whole sBlsrConfig in one request, marshalled by sBlsrConfigHelper, and can raise any
   * of three declared exceptions.
   */
  public void setBlsrConfig (sBlsrConfig config) throws xDuplicateRingId, xDuplicateNodeId, xBlsrSpanSwitched
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setBlsrConfig", true);
        sBlsrConfigHelper.write(_output, config);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are tested in the order xDuplicateRingId, xDuplicateNodeId, xBlsrSpanSwitched;
        // ids are distinct, so the order only affects which comparison runs first.
        if (_id.equals ("IDL:SonetTopology/xDuplicateRingId:1.0"))
          throw xDuplicateRingIdHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xDuplicateNodeId:1.0"))
          throw xDuplicateNodeIdHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetTopology/xBlsrSpanSwitched:1.0"))
          throw xBlsrSpanSwitchedHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setBlsrConfig", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      _self.setBlsrConfig (config);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Operation with no arguments and no result; the request body is empty and the only mapped
   * exception is xDuplicateNodeId.
   */
  public void neAcceptNewTables () throws xDuplicateNodeId
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("neAcceptNewTables", true);
        // Even with nothing to read, the reply stream is captured so the finally block releases
        // it.
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:SonetTopology/xDuplicateNodeId:1.0"))
          throw xDuplicateNodeIdHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("neAcceptNewTables", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      _self.neAcceptNewTables ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Operation returning a single boolean read straight from the reply, with no helper involved.
   */
  public boolean querySugRingMapChanged ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("querySugRingMapChanged", true);
        _input = this._invoke (_output);
        // read_boolean consumes the one-octet result that forms the whole reply body.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("querySugRingMapChanged", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.querySugRingMapChanged ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends two IDL unsigned longs and a revertive behaviour, and can fail with xBusy or
   * xProvisionError.
   */
  public void upgrade2FiberTo4Fiber (int first, int second, sRevertiveBehavior behavior) throws xBusy, xProvisionError
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("upgrade2FiberTo4Fiber", true);
        // The three writes must stay in this order, since the server reads the arguments
        // positionally; first and second are unsigned on the wire, so 3000000000 would be passed
        // in Java as -1294967296.
        _output.write_ulong(first);
        _output.write_ulong(second);
        sRevertiveBehaviorHelper.write(_output, behavior);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The two mapped ids come from different IDL modules, SonetTopology and OnsError, so each
        // is matched against its full repository id.
        if (_id.equals ("IDL:SonetTopology/xBusy:1.0"))
          throw xBusyHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("upgrade2FiberTo4Fiber", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      _self.upgrade2FiberTo4Fiber (first, second, behavior);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Operation returning the west protect STS path list; the reply sequence is decoded by
   * sStsPathInfoListHelper into an sPathInfo array.
   */
  public sPathInfo[] getWestProtectStsPaths ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getWestProtectStsPaths", true);
        _input = this._invoke (_output);
        sPathInfo[] _result = sStsPathInfoListHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getWestProtectStsPaths", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.getWestProtectStsPaths ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * East counterpart of getWestProtectStsPaths, with the same helper and result type and no
   * declared user exceptions.
   */
  public sPathInfo[] getEastProtectStsPaths ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getEastProtectStsPaths", true);
        _input = this._invoke (_output);
        sPathInfo[] _result = sStsPathInfoListHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getEastProtectStsPaths", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      return _self.getEastProtectStsPaths ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Operation with no arguments and no result that can fail with xBusy; on success the reply body
   * is empty.
   */
  public void destroy () throws xBusy
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("destroy", true);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only xBusy is rebuilt as a typed exception; any other id becomes a RuntimeException.
        if (_id.equals ("IDL:SonetTopology/xBusy:1.0"))
          throw xBusyHelper.read (_exception.getInputStream ());
        else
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
    BlsrOperations _self = (BlsrOperations) _so.servant;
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
   * Reads the type attribute through "_get_type" and decodes an eElementType.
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
        eElementType _result = eElementTypeHelper.read(_input);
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
    BlsrOperations _self = (BlsrOperations) _so.servant;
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
   * Getter for the name attribute through "_get_name"; the reply is one IDL string read with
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
    BlsrOperations _self = (BlsrOperations) _so.servant;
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
   * Setter for the name attribute through "_set_name"; it shares the Java name name with the
   * getter and is told apart by its String parameter.
   */
  public void name (String aName)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_set_name", true);
        // The new name is the whole request body.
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
    BlsrOperations _self = (BlsrOperations) _so.servant;
    try
    {
      _self.name (aName);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Repository ids this reference answers to, with the Blsr id first followed by the Element id.
   */
  private String[] ids = {"IDL:SonetTopology/Blsr:1.0", "IDL:SonetTopology/Element:1.0"};

  /**
   * Returns the ids array held in the field, which the ORB reads when checking what interfaces
   * this reference supports.
   */
  public String[] _ids ()
  {
    return ids;
  }

  /**
   * Passed to every _servant_preinvoke call as the expected servant type, and also the type each
   * returned servant is cast to.
   */
  public static final Class _opsClass = BlsrOperations.class;
}
