package sellatix.cms.idl.SonetTopology;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;

public class _SonetFactoryStub extends ObjectImpl implements SonetFactory
{

  public StsVcatTerm createStsVcatTerm(
      sellatix.cms.idl.Circuits.sCircuitId groupId, int chanNum,
      sellatix.cms.idl.SonetTopology.sVcatTermAttributes attrs, short sts1,
      String description) throws
      sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported,
      sellatix.cms.idl.SonetTopology.xCcatCircuitsExistsOnPort,
      sellatix.cms.idl.SonetTopology.xUniDirVcatNotSupported,
      sellatix.cms.idl.SonetTopology.xVcatNotSupported,
      sellatix.cms.idl.Circuits.xInvalidCircuitName,
      sellatix.cms.idl.SonetTopology.xInvalidNumOfMembers,
      sellatix.cms.idl.SonetTopology.xInvalidVcatMode,
      sellatix.cms.idl.SonetTopology.xPathWidthNotsupported,
      sellatix.cms.idl.SonetTopology.xVcatExists,
      sellatix.cms.idl.SonetTopology.xMediumTypeNotSupported,
      sellatix.cms.idl.Equipment.xNoSuchEquipment,
      sellatix.cms.idl.SonetTopology.xBusy
  {
    // The loop runs only while the object is remote; a RemarshalException (for example after a
    // location forward) restarts it with a freshly built request, and once the object turns out to
    // be local the loop exits to the in-process path below.
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            _request("createStsVcatTerm", true);
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_output, groupId);
        // Argument order and wire types must match the IDL signature exactly; chanNum is an int
        // written as an IDL unsigned long, so a negative Java value arrives as a large unsigned
        // number on the server.
        _output.write_ulong(chanNum);
        sellatix.cms.idl.SonetTopology.sVcatTermAttributesHelper.write( _output, attrs);
        // sts1 is a Java short sent as an IDL unsigned short, so values above 32767 must be passed
        // as their negative two's-complement form, e.g. 40000 travels as (short) -25536.
        _output.write_ushort(sts1);
        // CDR strings cannot be null; a null description fails during marshalling instead of
        // reaching the server.
        _output.write_string(description);
        _input = _invoke(_output);
        StsVcatTerm _result;
        _result = sellatix.cms.idl.SonetTopology.StsVcatTermHelper.read(_input);
        return _result;
      }
      catch (RemarshalException _rx) {
        // try loop again
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        // The repository id selects which declared user exception to rebuild from the reply
        // stream; each id string must stay byte-identical to the one in the IDL, or the exception
        // falls through to the generic RuntimeException.
        String _id = _ax.getId();
        if (_id.equals(
            "IDL:SonetTopology/xAsymVcatNotSupported:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xAsymVcatNotSupportedHelper.
              read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:SonetTopology/xCcatCircuitsExistsOnPort:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xCcatCircuitsExistsOnPortHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:SonetTopology/xUniDirVcatNotSupported:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xUniDirVcatNotSupportedHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:SonetTopology/xVcatNotSupported:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xVcatNotSupportedHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:Circuits/xInvalidCircuitName:1.0")) {
          throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:SonetTopology/xInvalidNumOfMembers:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xInvalidNumOfMembersHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:SonetTopology/xInvalidVcatMode:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xInvalidVcatModeHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:SonetTopology/xPathWidthNotsupported:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xPathWidthNotsupportedHelper.read(_ax.getInputStream());
        } else if (_id.equals("IDL:SonetTopology/xVcatExists:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xVcatExistsHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:SonetTopology/xMediumTypeNotSupported:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xMediumTypeNotSupportedHelper.read(_ax.getInputStream());
        } else if (_id.equals(
            "IDL:Equipment/xNoSuchEquipment:1.0")) {
          throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ax.getInputStream());
        } else if (_id.equals("IDL:SonetTopology/xBusy:1.0")) {
          throw sellatix.cms.idl.SonetTopology.xBusyHelper.read(_ax.getInputStream());
        } else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        // Runs on every exit from the try, including returns and rethrows, so the reply stream is
        // handed back to the ORB; _input is still null when the request failed before _invoke, and
        // the release is expected to accept that.
        _releaseReply(_input);
      }
    }
    // Local path: the servant lives in the same ORB, so the call skips marshalling and arguments
    // are passed by reference rather than copied.
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke("createStsVcatTerm", _opsClass);
    // A null ServantObject means the ORB declined the local call, typically because the servant
    // type does not match _opsClass, and this is reported as CORBA UNKNOWN.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _localServant =
        (SonetFactoryOperations) _so.servant;

    try {
      return _localServant.createStsVcatTerm(groupId, chanNum, attrs, sts1,
                                             description);
    } finally {
      // Every successful _servant_preinvoke must be paired with _servant_postinvoke, even when the
      // servant throws, so the ORB can release its per-call state.
      _servant_postinvoke(_so);
    }
  }

  /**
   * Reads the defaultRecoveryGuardTimer IDL attribute; the operation name follows the IDL
   * attribute convention "_get_" plus the attribute name.
   */
  public eRecoveryGuardTimer defaultRecoveryGuardTimer() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        _input =
            this.
            _invoke(this
                    ._request("_get_defaultRecoveryGuardTimer",
                              true));
        eRecoveryGuardTimer
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.eRecoveryGuardTimerHelper
            .read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        // No user exceptions are declared for this attribute, so any ApplicationException becomes
        // an unchecked RuntimeException.
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke("_get_defaultRecoveryGuardTimer", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.defaultRecoveryGuardTimer();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Fetches the VT connections on one slot; slotIdx travels as an IDL unsigned long like chanNum
   * above.
   */
  public VtConnection[] getVtConnectionsOnSlot(int slotIdx) {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "getVtConnectionsOnSlot", true);
        _output.write_ulong(slotIdx);
        _input = this._invoke(_output);
        VtConnection[] _result;
        // The sequence helper reads a length prefix followed by the elements, so an empty sequence
        // arrives as a zero-length array, not null.
        _result =
            sellatix.cms.idl.SonetTopology.sVtConnectionListHelper.
            read(
                _input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "getVtConnectionsOnSlot", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.getVtConnectionsOnSlot(slotIdx);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Setter for the defaultSplitterReversion IDL attribute, sent under the name
   * "_set_defaultSplitterReversion"; there is no reply value to read.
   */
  public void defaultSplitterReversion(sRevertiveBehavior
                                       behavior) {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "_set_defaultSplitterReversion", true);
        sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(_output, behavior);
        _input = this._invoke(_output);
        // The reply stream is still assigned to _input so the finally block can release it, even
        // though no result is read from it.
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "_set_defaultSplitterReversion", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      _localServant.
          defaultSplitterReversion(behavior);
      return;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Returns the STS topology upgrade list as one sequence; each call makes a full round trip with
   * no caching in the stub.
   */
  public sStsTopologyUpgradeItem[] getStsTopologyUpgradeList() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        _input =
            this.
            _invoke(this
                    ._request(
                        "getStsTopologyUpgradeList",
                        true));
        sStsTopologyUpgradeItem[]
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.sStsTopologyUpgradeItemListHelper.
            read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "getStsTopologyUpgradeList", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          getStsTopologyUpgradeList();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * setVtMode is a plain operation rather than an attribute, which is why it can declare
   * xUnableSwitchMode, unlike the attribute setters.
   */
  public void setVtMode(eVtMode
                        mode) throws
      sellatix.cms.idl.SonetTopology.xUnableSwitchMode {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "setVtMode", true);
        sellatix.cms.idl.SonetTopology.eVtModeHelper.write(_output, mode);
        _input = this._invoke(_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        if (_id.equals(
            "IDL:SonetTopology/xUnableSwitchMode:1.0"))
          throw sellatix.cms.idl.SonetTopology.xUnableSwitchModeHelper.
              read(_ax.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "setVtMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      _localServant.setVtMode(mode); return;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Both path definitions are marshalled in source-then-destination order; swapping srcPath and
   * dstPath changes the request the server sees.
   */
  public StsConnection createEtherStitchThrough(sCircuitId
                                                circuitId, sStsPathDef srcPath,
                                                sStsPathDef dstPath) throws
      sellatix.cms.idl.SonetTopology.xInsufficientBandwidth,
      sellatix.cms.idl.SonetTopology.xPathInUse,
      sellatix.cms.idl.SonetTopology.xInvalidPath {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "createEtherStitchThrough",
                true);
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_output, circuitId);
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_output, srcPath);
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(_output, dstPath);
        _input = this._invoke(_output);
        StsConnection
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.StsConnectionHelper.read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        // Only the three exceptions declared for this operation are mapped; their ids are compared
        // in the order they are listed in the throws clause.
        if (_id.equals(
            "IDL:SonetTopology/xInsufficientBandwidth:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInsufficientBandwidthHelper.
              read(_ax.getInputStream());
        else if (_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
          throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read(_ax.
              getInputStream());
        else if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(_ax.
              getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "createEtherStitchThrough", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          createEtherStitchThrough(circuitId, srcPath, dstPath);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Setter for the defaultBlsrSpanReversion attribute, marshalled the same way as
   * defaultSplitterReversion but under its own operation name.
   */
  public void defaultBlsrSpanReversion(sRevertiveBehavior
                                       behavior) {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "_set_defaultBlsrSpanReversion", true);
        sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(_output, behavior);
        _input = this._invoke(_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "_set_defaultBlsrSpanReversion", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      _localServant.
          defaultBlsrSpanReversion(behavior);
      return;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Lists every OCHNC connection in one reply.
   */
  public OchncConnection[] getOchncConnections() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        _input =
            this.
            _invoke(this
                    ._request(
                        "getOchncConnections",
                        true));
        OchncConnection[]
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.sOchncConnectionListHelper.
            read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "getOchncConnections", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          getOchncConnections();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public sVtTopologyUpgradeItem[] getVtTopologyUpgradeList() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        _input =
            this.
            _invoke(this
                    ._request(
                        "getVtTopologyUpgradeList", true));
        sVtTopologyUpgradeItem[]
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.sVtTopologyUpgradeItemListHelper.
            read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "getVtTopologyUpgradeList", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          getVtTopologyUpgradeList();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Lists every OCH trail ADIT in one reply.
   */
  public OchTrailAdit[] getOchTrailAdits() {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        _input =
            this._invoke(this._request("getOchTrailAdits", true));
        OchTrailAdit[]
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.sOchTrailAditListHelper.read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "getOchTrailAdits", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          getOchTrailAdits();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Looks up one OCH trail connection by id; an unknown connId comes back as xNoSuchConnection
   * instead of a null result.
   */
  public sOchTrailConnectionItem getOchTrailConnectionItem(int
      connId) throws
      sellatix.cms.idl.SonetTopology.xNoSuchConnection {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "getOchTrailConnectionItem",
                true);
        _output.write_ulong(connId);
        _input = this._invoke(_output);
        sOchTrailConnectionItem
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.
            sOchTrailConnectionItemHelper.read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
          throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.
              read(_ax.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "getOchTrailConnectionItem", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          getOchTrailConnectionItem(connId);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * The whole path array is sent as one IDL sequence, length first; an invalid combination is
   * reported as xInvalidPath.
   */
  public OchncConnection getOchncConnFromPaths(sOchncPathDef[]
      paths) throws
      sellatix.cms.idl.SonetTopology.xInvalidPath {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "getOchncConnFromPaths", true);
        sellatix.cms.idl.SonetTopology.sOchncPathDefListHelper.write(_output, paths);
        _input = this._invoke(_output);
        OchncConnection
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.OchncConnectionHelper.read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(_ax.
              getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "getOchncConnFromPaths", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          getOchncConnFromPaths(paths);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * The four path definitions are written strictly as first, second, third and fourth, followed by
   * the admin state and the description; the server reads them positionally.
   */
  public OchncConnection createOchncTwoWay(sCircuitId
                                           circuitId, sOchncPathDef firstPath,
                                           sOchncPathDef secondPath,
                                           sOchncPathDef
                                           thirdPath, sOchncPathDef
                                           fourthPath, eAdminState
                                           adminState, String description) throws
      sellatix.cms.idl.SonetTopology.xPathInUse,
      sellatix.cms.idl.SonetTopology.xInvalidPath,
      sellatix.cms.idl.If.xInvalidState,
      sellatix.cms.idl.Circuits.xInvalidCircuitName {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "createOchncTwoWay", true);
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_output, circuitId);
        sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.write(_output, firstPath);
        sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.write(_output, secondPath);
        sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.write(_output, thirdPath);
        sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.write(_output, fourthPath);
        sellatix.cms.idl.Common.eAdminStateHelper.write(_output, adminState);
        // description must be non-null here as well, since CDR cannot encode a null string.
        _output.write_string(description);
        _input = this._invoke(_output);
        OchncConnection
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.OchncConnectionHelper.read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        if (_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
          throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read(_ax.
              getInputStream());
        else if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(_ax.
              getInputStream());
        else if (_id.equals("IDL:If/xInvalidState:1.0"))
          throw sellatix.cms.idl.If.xInvalidStateHelper.read(_ax.
              getInputStream());
        else if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
          throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read(
              _ax.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "createOchncTwoWay", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          createOchncTwoWay(circuitId, firstPath, secondPath, thirdPath,
                            fourthPath, adminState, description);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Mirrors createStsVcatTerm, except that the member width is sent as an eVtPathWidth enum
   * instead of an sts1 number, and xMediumTypeNotSupported is not among the mapped exceptions.
   */
  public VtVcatTerm createVtVcatTerm(sCircuitId
                                     groupId, int chanNum,
                                     sVcatTermAttributes
                                     attrs, eVtPathWidth pathWidth,
                                     String description) throws
      sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported,
      sellatix.cms.idl.SonetTopology.xCcatCircuitsExistsOnPort,
      sellatix.cms.idl.SonetTopology.xUniDirVcatNotSupported,
      sellatix.cms.idl.SonetTopology.xVcatNotSupported,
      sellatix.cms.idl.Circuits.xInvalidCircuitName,
      sellatix.cms.idl.SonetTopology.xInvalidNumOfMembers,
      sellatix.cms.idl.SonetTopology.xInvalidVcatMode,
      sellatix.cms.idl.SonetTopology.xPathWidthNotsupported,
      sellatix.cms.idl.SonetTopology.xVcatExists,
      sellatix.cms.idl.Equipment.xNoSuchEquipment,
      sellatix.cms.idl.SonetTopology.xBusy {
    while (!_is_local()) {
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        org.omg.CORBA.portable.OutputStream _output =
            this.
            _request(
                "createVtVcatTerm", true);
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_output, groupId);
        // chanNum goes out as an IDL unsigned long, as in createStsVcatTerm.
        _output.write_ulong(chanNum);
        sellatix.cms.idl.SonetTopology.sVcatTermAttributesHelper.write(_output, attrs);
        sellatix.cms.idl.SonetMedia.eVtPathWidthHelper.write(_output, pathWidth);
        _output.write_string(description);
        _input = this._invoke(_output);
        VtVcatTerm
            _result;
        _result =
            sellatix.cms.idl.SonetTopology.VtVcatTermHelper.read(
                _input);
        return
            _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        String _id = _ax.getId();
        // Unlike createStsVcatTerm there is no branch for xMediumTypeNotSupported here, so that id
        // would surface as a RuntimeException.
        if (_id.equals(
            "IDL:SonetTopology/xAsymVcatNotSupported:1.0"))
          throw sellatix.cms.idl.SonetTopology.xAsymVcatNotSupportedHelper.
              read(_ax.getInputStream());
        else if (_id.equals(
            "IDL:SonetTopology/xCcatCircuitsExistsOnPort:1.0"))
          throw sellatix.cms.idl.SonetTopology.
              xCcatCircuitsExistsOnPortHelper.read(_ax.getInputStream());
        else if (_id.equals(
            "IDL:SonetTopology/xUniDirVcatNotSupported:1.0"))
          throw sellatix.cms.idl.SonetTopology.xUniDirVcatNotSupportedHelper.
              read(_ax.getInputStream());
        else if (_id.equals(
            "IDL:SonetTopology/xVcatNotSupported:1.0"))
          throw sellatix.cms.idl.SonetTopology.xVcatNotSupportedHelper.read(_ax.
              getInputStream());
        else if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
          throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read(
              _ax.getInputStream());
        else if (_id.equals(
            "IDL:SonetTopology/xInvalidNumOfMembers:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInvalidNumOfMembersHelper.
              read(_ax.getInputStream());
        else if (_id.equals(
            "IDL:SonetTopology/xInvalidVcatMode:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInvalidVcatModeHelper.read(_ax.
              getInputStream());
        else if (_id.equals(
            "IDL:SonetTopology/xPathWidthNotsupported:1.0"))
          throw sellatix.cms.idl.SonetTopology.xPathWidthNotsupportedHelper.
              read(_ax.getInputStream());
        else if (_id.equals("IDL:SonetTopology/xVcatExists:1.0"))
          throw sellatix.cms.idl.SonetTopology.xVcatExistsHelper.read(_ax.
              getInputStream());
        else if (_id.equals(
            "IDL:Equipment/xNoSuchEquipment:1.0"))
          throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ax.
              getInputStream());
        else if (_id.equals("IDL:SonetTopology/xBusy:1.0"))
          throw sellatix.cms.idl.SonetTopology.xBusyHelper.read(_ax.
              getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        this._releaseReply(_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so =
        _servant_preinvoke(
            "createVtVcatTerm", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    SonetFactoryOperations
        _localServant =
        (SonetFactoryOperations) _so.servant;
    try {
      return _localServant.
          createVtVcatTerm(groupId, chanNum, attrs, pathWidth, description);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

} // class _SonetFactoryStub
