package sellatix.cms.idl.SonetTopology;

/**
 * Client-side CORBA stub for the SonetFactory interface. Each method either marshals the call to
 * the remote object or hands it straight to a servant in the same process.
 */
public class _SonetFactoryStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.SonetTopology.SonetFactory
{

  /**
   * Declares no user exceptions, so any ApplicationException reply is turned into a
   * RuntimeException.
   */
  public int[] getOchTrailConnectionIndexes ()
  {
    // Each stub method is a loop so that a RemarshalException, which the ORB raises when the
    // request must be re-sent, for example after a location forward, falls through the empty catch
    // and retries. Every other outcome leaves the loop by return or throw, and the loop exits only
    // when the object turns out to be colocated.
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("getOchTrailConnectionIndexes", true);
        _is = _invoke (_os);
        // The reply is decoded with the indexList helper, so the wire form is a CORBA sequence of
        // unsigned longs mapped onto a Java int array.
        int _result[] = sellatix.cms.idl.SonetTopology.indexListHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          // Only repository ids declared for this operation are mapped back to typed exceptions.
          // Any other id becomes an unchecked RuntimeException that carries the id text.
          String _id = _ex.getId ();
          throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        // This runs on every exit from the try, including a retry after RemarshalException. _is
        // may still be null if _invoke threw before a reply arrived.
        _releaseReply (_is);
        }
      }
    // This path runs only when _is_local() is true, that is, when the servant lives in this same
    // ORB, so the call skips marshalling. _opsClass must be the operations interface, otherwise
    // the cast below would fail.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getOchTrailConnectionIndexes", _opsClass);
    // A null ServantObject means the ORB refused the in-process shortcut. The stub gives up with
    // UNKNOWN here; it does not fall back to the remote path.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.getOchTrailConnectionIndexes ();
    } finally {
      // postinvoke must pair with every successful preinvoke, including when the servant throws,
      // so it sits in finally.
      _servant_postinvoke (_so);
    }
  }


  /**
   * The path list is marshalled as a sequence through sVtDefListHelper. Only xNoSuchConnection is
   * mapped as a typed error.
   */
  public sellatix.cms.idl.SonetTopology.VtConnection getVtConnectionUsingPathList (sellatix.cms.idl.SonetTopology.sVtDef[] path_lst) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("getVtConnectionUsingPathList", true);
        sellatix.cms.idl.SonetTopology.sVtDefListHelper.write (_os,path_lst);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.VtConnection _result = sellatix.cms.idl.SonetTopology.VtConnectionHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          // The id string must match the IDL repository id exactly, version suffix included.
          // Otherwise the typed exception is lost and a RuntimeException is thrown in its place.
          // The helper reads the exception body from the reply stream.
          if (_id.equals ("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtConnectionUsingPathList", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.getVtConnectionUsingPathList (path_lst);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  public sellatix.cms.idl.SonetTopology.Element getElement (int inID) throws sellatix.cms.idl.SonetTopology.xNoSuchElement
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("getElement", true);
        // IDL unsigned long travels as a Java int. Values above Integer.MAX_VALUE on the server
        // side show up here as negative ints, and the bits are unchanged.
        _os.write_ulong (inID);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.Element _result = sellatix.cms.idl.SonetTopology.ElementHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xNoSuchElement:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchElementHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getElement", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.getElement (inID);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  public sellatix.cms.idl.SonetTopology.sStsRollItem getStsRoll (int inID) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("getStsRoll", true);
        _os.write_ulong (inID);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.sStsRollItem _result = sellatix.cms.idl.SonetTopology.sStsRollItemHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsRoll", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.getStsRoll (inID);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * Remote and colocated forms of the same call must keep the same parameter order. The booleans
   * force and doFinalAutomaticCircuitRoll are marshalled last, after the state enum.
   */
  public sellatix.cms.idl.SonetTopology.StsTopologyUpgrade createStsTopologyUpgrade (sellatix.cms.idl.SonetMedia.sStsPathDef[] outgoingPath, int incomingStsNumber, sellatix.cms.idl.SonetTopology.eTopologyUpgradeType type, sellatix.cms.idl.Circuits.sCircuitId[] tuConns, sellatix.cms.idl.SonetTopology.eConnectionType connType, sellatix.cms.idl.SonetTopology.sConnCreateAttrs createAttribs, sellatix.cms.idl.SonetTopology.eTopologyUpgradeState state, boolean force, boolean doFinalAutomaticCircuitRoll) throws sellatix.cms.idl.SonetTopology.xPathListIncomplete, sellatix.cms.idl.SonetTopology.xConnectionInRoll, sellatix.cms.idl.SonetTopology.xTopologyUpgradeNotAllowed, sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xConnectionInTestAccess, sellatix.cms.idl.SonetTopology.xNoSuchConnection, sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        // Arguments must be written in the exact order and types of the IDL signature, because the
        // server unmarshals them positionally. Reordering these writes corrupts every field after
        // the change.
        org.omg.CORBA.portable.OutputStream _os = _request ("createStsTopologyUpgrade", true);
        sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.write (_os,outgoingPath);
        _os.write_ulong (incomingStsNumber);
        sellatix.cms.idl.SonetTopology.eTopologyUpgradeTypeHelper.write (_os,type);
        sellatix.cms.idl.Circuits.circuitIdListHelper.write (_os,tuConns);
        sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write (_os,connType);
        sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write (_os,createAttribs);
        sellatix.cms.idl.SonetTopology.eTopologyUpgradeStateHelper.write (_os,state);
        _os.write_boolean (force);
        _os.write_boolean (doFinalAutomaticCircuitRoll);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.StsTopologyUpgrade _result = sellatix.cms.idl.SonetTopology.StsTopologyUpgradeHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          // The branches test each declared exception id in turn. A new exception added to the IDL
          // needs its own branch here, or it surfaces as a RuntimeException.
          if (_id.equals ("IDL:SonetTopology/xPathListIncomplete:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathListIncompleteHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xConnectionInRoll:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xTopologyUpgradeNotAllowed:1.0"))
            throw sellatix.cms.idl.SonetTopology.xTopologyUpgradeNotAllowedHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xPathInUse:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xConnectionInTestAccess:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xBusy:1.0"))
            throw sellatix.cms.idl.SonetTopology.xBusyHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xConnectionInLoopback:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xConnectionInTopologyUpgrade:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("createStsTopologyUpgrade", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.createStsTopologyUpgrade (outgoingPath, incomingStsNumber, type, tuConns, connType, createAttribs, state, force, doFinalAutomaticCircuitRoll);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * Creates an OCHNC connection from a circuit id, connection type, list of path definitions and
   * creation attributes. The server's rejections come back as the six declared exceptions.
   */
  public sellatix.cms.idl.SonetTopology.OchncConnection createOchnc (sellatix.cms.idl.Circuits.sCircuitId circuitId, sellatix.cms.idl.SonetTopology.eConnectionType conntype, sellatix.cms.idl.SonetTopology.sOchncPathDef[] pathdef, sellatix.cms.idl.SonetTopology.sConnCreateAttrs conn_attrs) throws sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.Circuits.xInvalidCircuitName
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("createOchnc", true);
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write (_os,circuitId);
        sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write (_os,conntype);
        sellatix.cms.idl.SonetTopology.sOchncPathDefListHelper.write (_os,pathdef);
        sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write (_os,conn_attrs);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.OchncConnection _result = sellatix.cms.idl.SonetTopology.OchncConnectionHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xPathInUse:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xWrongNumberOfPaths:1.0"))
            throw sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInvalidPath:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:If/xInvalidState:1.0"))
            throw sellatix.cms.idl.If.xInvalidStateHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xConnectionTypeError:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:Circuits/xInvalidCircuitName:1.0"))
            throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("createOchnc", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.createOchnc (circuitId, conntype, pathdef, conn_attrs);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * The source path and destination path are each written as a single sStsPathDef, not as a list.
   */
  public sellatix.cms.idl.SonetTopology.StsTap createStsTap (short tapNumber, sellatix.cms.idl.SonetMedia.sStsPathDef srcPath, sellatix.cms.idl.SonetMedia.sStsPathDef destPath) throws sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xInvalidOperation, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xTapNumberInUse, sellatix.cms.idl.SonetTopology.xInvalidTapNumber
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("createStsTap", true);
        // ushort maps to Java short, so tap numbers from 32768 to 65535 appear as negative shorts.
        // For example, 40000 is carried as -25536.
        _os.write_ushort (tapNumber);
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write (_os,srcPath);
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write (_os,destPath);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.StsTap _result = sellatix.cms.idl.SonetTopology.StsTapHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xPathInUse:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInvalidOperation:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidOperationHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInvalidPath:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xTapNumberInUse:1.0"))
            throw sellatix.cms.idl.SonetTopology.xTapNumberInUseHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInvalidTapNumber:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidTapNumberHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("createStsTap", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.createStsTap (tapNumber, srcPath, destPath);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  public sellatix.cms.idl.SonetTopology.sVtTapItem getVtTap (short tapNumber) throws sellatix.cms.idl.SonetTopology.xInvalidTapNumber
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("getVtTap", true);
        _os.write_ushort (tapNumber);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.sVtTapItem _result = sellatix.cms.idl.SonetTopology.sVtTapItemHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xInvalidTapNumber:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidTapNumberHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTap", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.getVtTap (tapNumber);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  public sellatix.cms.idl.SonetTopology.sStsLoopbackItem getStsLoopback (int inID) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("getStsLoopback", true);
        _os.write_ulong (inID);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.sStsLoopbackItem _result = sellatix.cms.idl.SonetTopology.sStsLoopbackItemHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsLoopback", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.getStsLoopback (inID);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  public sellatix.cms.idl.SonetTopology.sStsTopologyUpgradeItem getStsTopologyUpgrade (int inID) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("getStsTopologyUpgrade", true);
        _os.write_ulong (inID);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.sStsTopologyUpgradeItem _result = sellatix.cms.idl.SonetTopology.sStsTopologyUpgradeItemHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTopologyUpgrade", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.getStsTopologyUpgrade (inID);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  /**
   * Remote create of an STS connection. The fifteen declared exceptions are each mapped from their
   * repository ids below, and the ids span the SonetTopology, If, Circuits and OnsError modules.
   */
  public sellatix.cms.idl.SonetTopology.StsConnection createStsConnection (sellatix.cms.idl.Circuits.sCircuitId circuitId, sellatix.cms.idl.SonetTopology.eConnectionType conntype, sellatix.cms.idl.SonetMedia.sStsPathDef[] pathdef, sellatix.cms.idl.SonetTopology.sConnCreateAttrs conn_attrs) throws sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths, sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatch, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xNoVcatExistsOnThePort, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.SonetTopology.xInvalidDriNodeType, sellatix.cms.idl.Circuits.xInvalidCircuitName, sellatix.cms.idl.SonetTopology.xPathWidthNotsupported, sellatix.cms.idl.SonetTopology.xPathNotSupported, sellatix.cms.idl.SonetTopology.xInsufficientBandwidth, sellatix.cms.idl.SonetTopology.xInvalidDriTopology, sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.SonetTopology.xUpsrSelectorPayloadMismatch
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("createStsConnection", true);
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write (_os,circuitId);
        sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write (_os,conntype);
        sellatix.cms.idl.SonetMedia.sStsPathDefListHelper.write (_os,pathdef);
        sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write (_os,conn_attrs);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.StsConnection _result = sellatix.cms.idl.SonetTopology.StsConnectionHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          if (_id.equals ("IDL:SonetTopology/xWrongNumberOfPaths:1.0"))
            throw sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xBlsrTimeslotMismatch:1.0"))
            throw sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatchHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInvalidPath:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xConnectionTypeError:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xNoVcatExistsOnThePort:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoVcatExistsOnThePortHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:If/xInvalidState:1.0"))
            throw sellatix.cms.idl.If.xInvalidStateHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInvalidDriNodeType:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidDriNodeTypeHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:Circuits/xInvalidCircuitName:1.0"))
            throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xPathWidthNotsupported:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathWidthNotsupportedHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xPathNotSupported:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathNotSupportedHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInsufficientBandwidth:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInsufficientBandwidthHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xInvalidDriTopology:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidDriTopologyHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xPathInUse:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
            throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xUpsrSelectorPayloadMismatch:1.0"))
            throw sellatix.cms.idl.SonetTopology.xUpsrSelectorPayloadMismatchHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("createStsConnection", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.createStsConnection (circuitId, conntype, pathdef, conn_attrs);
    } finally {
      _servant_postinvoke (_so);
    }
  }


  public sellatix.cms.idl.SonetTopology.YCable createYCable (sellatix.cms.idl.SonetTopology.sYCableProvision provisioning_info, String circuitName) throws sellatix.cms.idl.Common.xInvalidUpperBound, sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xNoMoreVtCapableSts, sellatix.cms.idl.OnsError.xProvisionError
  {
    while (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
        org.omg.CORBA.portable.OutputStream _os = _request ("createYCable", true);
        sellatix.cms.idl.SonetTopology.sYCableProvisionHelper.write (_os,provisioning_info);
        // write_string rejects a null String, so circuitName must be non-null when the call goes
        // remote. The colocated path passes it through as is.
        _os.write_string (circuitName);
        _is = _invoke (_os);
        sellatix.cms.idl.SonetTopology.YCable _result = sellatix.cms.idl.SonetTopology.YCableHelper.read (_is);
        return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
        }
        catch (org.omg.CORBA.portable.ApplicationException _ex) {
          String _id = _ex.getId ();
          // The upper-bound exception comes from the Common module, hence the different id prefix.
          if (_id.equals ("IDL:Common/xInvalidUpperBound:1.0"))
            throw sellatix.cms.idl.Common.xInvalidUpperBoundHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xBusy:1.0"))
            throw sellatix.cms.idl.SonetTopology.xBusyHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:SonetTopology/xNoMoreVtCapableSts:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoMoreVtCapableStsHelper.read (_ex.getInputStream ());
          else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
            throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read (_ex.getInputStream ());
          else
            throw new RuntimeException ("Unexpected exception " + _id);
        }
        finally {
        _releaseReply (_is);
        }
      }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("createYCable", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
    try {
      return _localServant.createYCable (provisioning_info, circuitName);
    } finally {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Repository ids this stub reports for the object type. The first entry must equal the
   * interface's IDL id.
   */
  private String[] ids = {
    "IDL:SonetTopology/SonetFactory:1.0"};

} // class _SonetFactoryStub
