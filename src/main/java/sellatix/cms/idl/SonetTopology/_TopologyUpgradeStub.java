/*
 * Forwards every TopologyUpgrade operation either across the ORB or to a servant in the same
 * process, and returns whatever the target yields. Each method loops while _is_local() is false.
 * Inside the loop it opens a request named after the operation, writes any argument, invokes the
 * request, reads the reply with the matching helper or primitive reader, and releases the reply
 * stream in a finally block. A RemarshalException restarts the loop, which redoes the locality
 * test before the retry. When the object is local, _servant_preinvoke fetches a servant checked
 * against _opsClass, the call goes to it directly, and _servant_postinvoke runs in a finally
 * block.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;

public class _TopologyUpgradeStub extends org.omg.CORBA.portable.ObjectImpl implements TopologyUpgrade
{

  /**
   * On the remote path this returns the IDL unsigned long read from the reply. Java has no
   * unsigned int, so the 32 bits arrive as a signed int. For example, a wire value of 4294967295
   * comes back as -1, and a caller that needs the full range has to widen it with & 0xFFFFFFFFL.
   */
  public int getConnectionIndex ()
  {
    // A loop is used instead of a plain branch so that a remarshal retry evaluates locality again;
    // a retried call can therefore end up on the local path below.
    while (!this._is_local ())
    {
      // Starts as null so the finally block can pass it to _releaseReply even when _invoke fails
      // before any reply exists.
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        // The true argument asks for a response; without it the request would be one-way and there
        // would be no reply stream to read the result from.
        org.omg.CORBA.portable.OutputStream _output = this._request ("getConnectionIndex", true);
        // _invoke sends the request and returns the reply stream positioned at the return value,
        // which is read next.
        _input = this._invoke (_output);
        int _result = _input.read_ulong();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // This operation declares no user exceptions, so any application exception is reported
        // only by its repository id inside a RuntimeException, and the reply body is never read.
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        // Runs on return, on retry and on throw alike, handing the reply stream back to the ORB;
        // after a remarshal, or a failure before the reply, _input is still null.
        this._releaseReply (_input);
      }
    }
    // Asks the ORB for the co-located servant, passing the operation name and _opsClass so the ORB
    // can check that the servant implements TopologyUpgradeOperations.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getConnectionIndex", _opsClass);
    // A null result means the ORB will not dispatch locally. That case is reported as an UNKNOWN
    // system exception instead of going back to the remote path.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    // The cast relies on _opsClass having named this interface in the preinvoke call.
    TopologyUpgradeOperations _self = (TopologyUpgradeOperations) _so.servant;
    try
    {
      return _self.getConnectionIndex ();
    }
    finally
    {
      // Pairs with the successful preinvoke above and runs even when the servant throws, so the
      // ORB can close the local dispatch.
      _servant_postinvoke (_so);
    }
  }

  /**
   * Follows the same remote-then-local sequence; on the remote path the enum value is decoded from
   * the reply by eTopologyUpgradeTypeHelper.
   */
  public eTopologyUpgradeType getUpgradeType ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getUpgradeType", true);
        _input = this._invoke (_output);
        eTopologyUpgradeType _result = sellatix.cms.idl.SonetTopology.eTopologyUpgradeTypeHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getUpgradeType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    TopologyUpgradeOperations _self = (TopologyUpgradeOperations) _so.servant;
    try
    {
      return _self.getUpgradeType ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * The new and old connection-type getters both decode with eConnectionTypeHelper and differ only
   * in the operation name they send.
   */
  public eConnectionType getNewConnectionType ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getNewConnectionType", true);
        _input = this._invoke (_output);
        eConnectionType _result = sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getNewConnectionType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    TopologyUpgradeOperations _self = (TopologyUpgradeOperations) _so.servant;
    try
    {
      return _self.getNewConnectionType ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Identical to getNewConnectionType apart from the operation name sent in the request and called
   * on the servant.
   */
  public eConnectionType getOldConnectionType ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getOldConnectionType", true);
        _input = this._invoke (_output);
        eConnectionType _result = sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getOldConnectionType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    TopologyUpgradeOperations _self = (TopologyUpgradeOperations) _so.servant;
    try
    {
      return _self.getOldConnectionType ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the whole sequence that circuitIdListHelper from the Circuits module reads out of the
   * reply; an empty sequence on the wire gives a zero-length array.
   */
  public sCircuitId[] getTempCircuitIdList ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getTempCircuitIdList", true);
        _input = this._invoke (_output);
        sCircuitId[] _result = sellatix.cms.idl.Circuits.circuitIdListHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getTempCircuitIdList", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    TopologyUpgradeOperations _self = (TopologyUpgradeOperations) _so.servant;
    try
    {
      return _self.getTempCircuitIdList ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads a single circuit id with sCircuitIdHelper, which is the same struct type that
   * getTempCircuitIdList returns in an array.
   */
  public sCircuitId getOldCircuitId ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getOldCircuitId", true);
        _input = this._invoke (_output);
        sCircuitId _result = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getOldCircuitId", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    TopologyUpgradeOperations _self = (TopologyUpgradeOperations) _so.servant;
    try
    {
      return _self.getOldCircuitId ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the current state with eTopologyUpgradeStateHelper, the same helper that
   * setTopologyUpgradeState uses to write a state out.
   */
  public eTopologyUpgradeState getTopologyUpgradeState ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getTopologyUpgradeState", true);
        _input = this._invoke (_output);
        eTopologyUpgradeState _result = sellatix.cms.idl.SonetTopology.eTopologyUpgradeStateHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getTopologyUpgradeState", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    TopologyUpgradeOperations _self = (TopologyUpgradeOperations) _so.servant;
    try
    {
      return _self.getTopologyUpgradeState ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * The new and old attribute getters both read an sConnCreateAttrs struct through
   * sConnCreateAttrsHelper and are told apart only by the operation name.
   */
  public sConnCreateAttrs getNewConnCreateAttrs ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getNewConnCreateAttrs", true);
        _input = this._invoke (_output);
        sConnCreateAttrs _result = sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getNewConnCreateAttrs", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    TopologyUpgradeOperations _self = (TopologyUpgradeOperations) _so.servant;
    try
    {
      return _self.getNewConnCreateAttrs ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Mirrors getNewConnCreateAttrs with the "getOldConnCreateAttrs" operation name.
   */
  public sConnCreateAttrs getOldConnCreateAttrs ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getOldConnCreateAttrs", true);
        _input = this._invoke (_output);
        sConnCreateAttrs _result = sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getOldConnCreateAttrs", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    TopologyUpgradeOperations _self = (TopologyUpgradeOperations) _so.servant;
    try
    {
      return _self.getOldConnCreateAttrs ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * The boolean result is read directly with read_boolean; no helper is involved.
   */
  public boolean isMasterNode ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("isMasterNode", true);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("isMasterNode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    TopologyUpgradeOperations _self = (TopologyUpgradeOperations) _so.servant;
    try
    {
      return _self.isMasterNode ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * This is the only operation in this stub that takes an argument, and the only one whose user
   * exception is turned back into a typed Java exception.
   */
  public void setTopologyUpgradeState (eTopologyUpgradeState eCurrentState) throws xStateTransitionNotAllowed
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setTopologyUpgradeState", true);
        // The argument has to be written after _request creates the stream and before _invoke
        // sends it, or the request would go out without it.
        sellatix.cms.idl.SonetTopology.eTopologyUpgradeStateHelper.write(_output, eCurrentState);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // Replaces the null _input with the exception's reply stream, so the exception body can be
        // read from it and the finally block releases it.
        _input = _exception.getInputStream ();
        String _id = _exception.getId ();
        // Compares the reply's repository id with the helper's id. On a match, the helper
        // unmarshals the body and the typed xStateTransitionNotAllowed is thrown; any other id
        // becomes a RuntimeException.
        if (_id.equals (sellatix.cms.idl.SonetTopology.xStateTransitionNotAllowedHelper.id ()))
          throw sellatix.cms.idl.SonetTopology.xStateTransitionNotAllowedHelper.read (_input);
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setTopologyUpgradeState", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    TopologyUpgradeOperations _self = (TopologyUpgradeOperations) _so.servant;
    try
    {
      // The servant receives the same state object, and any xStateTransitionNotAllowed it throws
      // propagates to the caller after postinvoke runs.
      _self.setTopologyUpgradeState (eCurrentState);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Takes no argument and returns the boolean read from the reply; it declares no user exceptions.
   */
  public boolean convert ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("convert", true);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("convert", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    TopologyUpgradeOperations _self = (TopologyUpgradeOperations) _so.servant;
    try
    {
      return _self.convert ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Even though destroy returns nothing, the request asks for a response, so the remote call
   * returns only after the server has answered.
   */
  public void destroy ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("destroy", true);
        _input = this._invoke (_output);
        // There is no body to read, so the method returns as soon as _invoke completes.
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
    TopologyUpgradeOperations _self = (TopologyUpgradeOperations) _so.servant;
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
   * The repository id list returned by _ids(); it names only the TopologyUpgrade interface.
   */
  private String[] ids = {"IDL:SonetTopology/TopologyUpgrade:1.0"};

  public String[] _ids ()
  {
    return ids;
  }

  /**
   * Passed to every _servant_preinvoke call so that a co-located servant is used only when it
   * implements these operations.
   */
  public static final Class _opsClass = TopologyUpgradeOperations.class;
}
