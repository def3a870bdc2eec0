package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sRevertiveBehaviorHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;
import sellatix.cms.idl.If.xLoopbackActive;
import sellatix.cms.idl.If.xLoopbackActiveHelper;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;
import sellatix.cms.idl.SonetMedia.sStsPathDefListHelper;
import sellatix.cms.idl.SonetMedia.sStsPathWidthListHelper;

/**
 * Stub class for the SonetFactory interface. Each method calls the remote
 * object, retrying after a remarshal, and invokes the servant directly when
 * the object is local.
 */
public class _SonetFactoryStub extends org.omg.CORBA.portable.ObjectImpl implements SonetFactory {

  public VtAdit getVtAdit(sStsPathDef path) throws xNoSuchConnection {
    // The loop runs only while the object is remote. A RemarshalException is caught with an empty
    // handler, so control falls back here and the request is rebuilt from scratch. Each pass
    // re-checks _is_local(), so a retry can end on the local servant path below instead of another
    // remote call.
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getVtAdit", true);
        sStsPathDefHelper.write(_os, path);
        // _is stays null until _invoke returns. If the request fails before a reply arrives, the
        // finally block passes null to _releaseReply.
        _is = _invoke(_os);
        // The result is fully read from the stream before the finally block releases the reply.
        // Any change that reads lazily after return would read a released stream.
        return VtAditHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        // Repository ids are matched as exact strings, including the version suffix. An id raised
        // by the server but not listed here falls through to the RuntimeException below rather
        // than a declared checked exception.
        if (_exception_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
          throw xNoSuchConnectionHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        // This runs on success, on a thrown exception and on remarshal. Each retry pass therefore
        // starts without an outstanding reply.
        _releaseReply(_is);
      }
    }
    // This is reached only when _is_local() is true. That happens on the first check or after a
    // remarshal. The servant is looked up by operation name and must implement the operations
    // class passed here.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtAdit", _opsClass);
    // A null ServantObject means the local call cannot be made. The stub does not fall back to a
    // remote call in that case and throws a system exception.
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    // The cast assumes the servant returned by preinvoke implements SonetFactoryOperations.
    // _opsClass is passed so that the lookup can enforce this.
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtAdit(path);
    } finally {
      // postinvoke must pair with every successful preinvoke. The finally block keeps that pairing
      // even when the servant throws a declared or runtime exception.
      _servant_postinvoke(_so);
    }
  }

  public sVtRollItem getVtRoll(int connIndex) throws xNoSuchConnection {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getVtRoll", true);
        // write_ulong sends the 32 bits of the Java int unchanged. A negative connIndex such as -1
        // therefore arrives as the unsigned value 4294967295, not as a negative number.
        _os.write_ulong(connIndex);
        _is = _invoke(_os);
        return sVtRollItemHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        if (_exception_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
          throw xNoSuchConnectionHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtRoll", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtRoll(connIndex);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public OchTrailConnection[] getOchTrailConnections() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getOchTrailConnections", true);
        _is = _invoke(_os);
        // The reply carries only the list, since the request writes no arguments. An
        // ApplicationException on this operation is always reported as unexpected because it
        // declares no user exceptions.
        return sOchTrailConnectionListHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        // This operation declares no user exceptions, so any application exception id becomes an
        // unchecked RuntimeException carrying that id.
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOchTrailConnections", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getOchTrailConnections();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public StsLoopback createStsLoopback(sStsPathDef toLoop) throws xConnectionInTestAccess, xInvalidPath, xConnectionInLoopback, xInvalidState, xLoopbackActive, xConnectionInRoll {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("createStsLoopback", true);
        // Only the path definition is marshalled. The reply is either a loopback reference or one
        // of the six user exceptions checked below.
        sStsPathDefHelper.write(_os, toLoop);
        _is = _invoke(_os);
        return StsLoopbackHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        // The order of these checks does not matter because each id matches only one string. The
        // set must stay aligned with the throws clause. An id declared in the IDL but missing here
        // surfaces as a RuntimeException.
        if (_exception_id.equals("IDL:SonetTopology/xConnectionInTestAccess:1.0"))
          throw xConnectionInTestAccessHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
          throw xInvalidPathHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xConnectionInLoopback:1.0"))
          throw xConnectionInLoopbackHelper.read(_exception.getInputStream());
        // These two ids are in the If module, not SonetTopology. Their strings must keep that
        // prefix or the checked exception will not be recognised.
        if (_exception_id.equals("IDL:If/xInvalidState:1.0"))
          throw xInvalidStateHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:If/xLoopbackActive:1.0"))
          throw xLoopbackActiveHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xConnectionInRoll:1.0"))
          throw xConnectionInRollHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createStsLoopback", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.createStsLoopback(toLoop);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public short[] getSupportedStsPathWidths() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getSupportedStsPathWidths", true);
        _is = _invoke(_os);
        return sStsPathWidthListHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getSupportedStsPathWidths", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getSupportedStsPathWidths();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public VtAdit createVtAdit(sCircuitId id, sStsPathDef sts, sAditCreateAttrs attrs) throws xPathInUse, xInvalidPath, xNoMoreVtCapableSts, xInvalidState {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("createVtAdit", true);
        // Arguments are marshalled in the IDL parameter order: circuit id, then path, then
        // attributes. The server reads them in the same order, so reordering these writes corrupts
        // the request.
        sCircuitIdHelper.write(_os, id);
        sStsPathDefHelper.write(_os, sts);
        sAditCreateAttrsHelper.write(_os, attrs);
        _is = _invoke(_os);
        return VtAditHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        if (_exception_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
          throw xPathInUseHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
          throw xInvalidPathHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xNoMoreVtCapableSts:1.0"))
          throw xNoMoreVtCapableStsHelper.read(_exception.getInputStream());
        // xInvalidState comes from the If module. Its id prefix differs from the SonetTopology
        // exceptions above it.
        if (_exception_id.equals("IDL:If/xInvalidState:1.0"))
          throw xInvalidStateHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createVtAdit", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.createVtAdit(id, sts, attrs);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public StsRoll createStsRoll(sStsPathDef fromSts, sStsPathDef toSts, eRollMode mode, sCircuitId id, sRollCircuitData attrs) throws xInvalidPath, xConnectionTypeError, xDropsExceedMax, xConnectionInRoll, xConnectionInTestAccess, xPathInUse, xInvalidRollMode, xBusy, xConnectionInLoopback, xBlsrSpanSwitched {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("createStsRoll", true);
        // The five writes must follow the IDL signature order: from path, to path, mode, circuit
        // id, attrs. Swapping fromSts and toSts still produces a well-formed request but reverses
        // the roll.
        sStsPathDefHelper.write(_os, fromSts);
        sStsPathDefHelper.write(_os, toSts);
        eRollModeHelper.write(_os, mode);
        sCircuitIdHelper.write(_os, id);
        sRollCircuitDataHelper.write(_os, attrs);
        _is = _invoke(_os);
        return StsRollHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        // Ten user exceptions are recognised here. Any other id, including one added to the IDL
        // later but not to this chain, becomes a RuntimeException.
        if (_exception_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
          throw xInvalidPathHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
          throw xConnectionTypeErrorHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xDropsExceedMax:1.0"))
          throw xDropsExceedMaxHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xConnectionInRoll:1.0"))
          throw xConnectionInRollHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xConnectionInTestAccess:1.0"))
          throw xConnectionInTestAccessHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
          throw xPathInUseHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xInvalidRollMode:1.0"))
          throw xInvalidRollModeHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xBusy:1.0"))
          throw xBusyHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xConnectionInLoopback:1.0"))
          throw xConnectionInLoopbackHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xBlsrSpanSwitched:1.0"))
          throw xBlsrSpanSwitchedHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createStsRoll", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.createStsRoll(fromSts, toSts, mode, id, attrs);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public StsConnection getStsConnectionUsingPathList(sStsPathDef path[]) throws xNoSuchConnection {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getStsConnectionUsingPathList", true);
        // The whole array is written as a single sequence by the list helper. Its length is
        // carried in the encoding, so an empty array is still a valid request.
        sStsPathDefListHelper.write(_os, path);
        _is = _invoke(_os);
        return StsConnectionHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        if (_exception_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
          throw xNoSuchConnectionHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStsConnectionUsingPathList", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getStsConnectionUsingPathList(path);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public int[] getVtConnectionIndexes() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getVtConnectionIndexes", true);
        _is = _invoke(_os);
        // The result comes from the shared index list helper, the same one used by
        // getOchTrailAditIndexes.
        return indexListHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtConnectionIndexes", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtConnectionIndexes();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public sBlsrItem[] getBlsrList() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getBlsrList", true);
        _is = _invoke(_os);
        return sBlsrListHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getBlsrList", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getBlsrList();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public StsConnection createEtherStitchEnd(sCircuitId id, sStsPathDef path) throws xInsufficientBandwidth, xPathInUse, xInvalidPath {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("createEtherStitchEnd", true);
        sCircuitIdHelper.write(_os, id);
        sStsPathDefHelper.write(_os, path);
        _is = _invoke(_os);
        return StsConnectionHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        if (_exception_id.equals("IDL:SonetTopology/xInsufficientBandwidth:1.0"))
          throw xInsufficientBandwidthHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
          throw xPathInUseHelper.read(_exception.getInputStream());
        if (_exception_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
          throw xInvalidPathHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createEtherStitchEnd", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.createEtherStitchEnd(id, path);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public sStsVcatTermItem[] getAllStsVcatTerms() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getAllStsVcatTerms", true);
        _is = _invoke(_os);
        return sStsVcatTermItemListHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAllStsVcatTerms", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getAllStsVcatTerms();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public int[] getOchTrailAditIndexes() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getOchTrailAditIndexes", true);
        _is = _invoke(_os);
        return indexListHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOchTrailAditIndexes", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getOchTrailAditIndexes();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public sOchncConnectionItem getOchncConnectionItem(int connIndex) throws xNoSuchConnection {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getOchncConnectionItem", true);
        // connIndex is sent as an unsigned long. The Java int's bits are preserved, so values at
        // or above 2^31 appear here as negative ints.
        _os.write_ulong(connIndex);
        _is = _invoke(_os);
        return sOchncConnectionItemHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        if (_exception_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
          throw xNoSuchConnectionHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOchncConnectionItem", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getOchncConnectionItem(connIndex);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public VtAdit[] getVtAdits() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getVtAdits", true);
        _is = _invoke(_os);
        return sVtAditListHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtAdits", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtAdits();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public sVtTopologyUpgradeItem getVtTopologyUpgrade(int connIndex) throws xNoSuchConnection {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getVtTopologyUpgrade", true);
        _os.write_ulong(connIndex);
        _is = _invoke(_os);
        return sVtTopologyUpgradeItemHelper.read(_is);
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        if (_exception_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
          throw xNoSuchConnectionHelper.read(_exception.getInputStream());
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtTopologyUpgrade", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtTopologyUpgrade(connIndex);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public void defaultOnePlusOneReversion(sRevertiveBehavior data) {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        // This is an attribute setter. The wire operation name is "_set_" followed by the
        // attribute name, not the Java method name, and the server dispatches on that exact
        // string.
        org.omg.CORBA.portable.OutputStream _os = _request("_set_defaultOnePlusOneReversion", true);
        sRevertiveBehaviorHelper.write(_os, data);
        // The reply carries no data. _is is kept only so the finally block can release it. The
        // return exits the retry loop after a successful round trip.
        _is = _invoke(_os);
        // Returning here skips the local path. After a remarshal the loop runs again instead of
        // reaching this line.
        return;
      } catch(org.omg.CORBA.portable.RemarshalException _exception) {
      } catch(org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId();
        throw new RuntimeException("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply(_is);
      }
    }
    // The local lookup uses the same "_set_" operation name as the remote request, so both paths
    // address the same attribute operation.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_defaultOnePlusOneReversion", _opsClass);
    if (_so == null) throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      // The local path calls the Java setter-style method directly, with no marshalling. The
      // servant receives the caller's object reference rather than a copy decoded from a stream.
      _self.defaultOnePlusOneReversion(data);
    } finally {
      _servant_postinvoke(_so);
    }
  }

}
