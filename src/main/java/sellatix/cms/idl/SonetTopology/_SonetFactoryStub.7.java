package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.SonetMedia.Pool;

/**
 * Client-side CORBA stub for SonetFactory. Every method runs the same loop: marshal arguments onto
 * a request, invoke, unmarshal the reply, and retry from the top on RemarshalException; when the
 * target is in the same process it calls the servant directly instead.
 */
public class _SonetFactoryStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.SonetTopology.SonetFactory {

  /**
   * Repository id this stub reports for the remote type; remote user exceptions are matched
   * against ids of the same "IDL:Module/Name:1.0" form.
   */
  private String[] ids = {"IDL:SonetTopology/SonetFactory:1.0"};

  /**
   * Returns the STS connection indexes. No user exceptions are declared, so every
   * ApplicationException becomes a RuntimeException.
   */
  public int[] getStsConnectionIndexes() {
    while (true) {
      // _is_local picks the path: a remote call marshals through the ORB, a colocated call goes
      // straight to the servant and skips marshalling.
      if (!_is_local())
      {
        // Starts as null so the finally block can release it even if the failure happens before a
        // reply arrives.
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getStsConnectionIndexes", true);
          _input = _invoke(_output);
          // A reply with an empty sequence yields a zero-length array.
          return sellatix.cms.idl.SonetTopology.indexListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          // The ORB asks for the request to be rebuilt, for example after a forward; the loop
          // starts again and re-marshals all arguments. This can repeat without limit.
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          // An unlisted user exception is not rethrown with its contents; only its repository id
          // survives in the message.
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          // Runs on every exit, including return, retry and throw, so the reply buffer is always
          // handed back to the ORB.
          _releaseReply(_input);
        }
      }
      else {
        // The operation name and _opsClass let the ORB check that the colocated servant implements
        // the operations interface before the direct call.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStsConnectionIndexes", _opsClass);
        // A null ServantObject means the ORB will not allow a direct call; this is reported as
        // UNKNOWN rather than falling back to the remote path.
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        // The cast assumes the servant implements SonetFactoryOperations, which preinvoke was
        // asked to check against _opsClass.
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          // In the local path, arrays and structs are passed by reference, not copied through
          // marshalling, so caller and servant can see each other's changes.
          return _localServant.getStsConnectionIndexes();
        }
        finally {
          // Must pair with every successful preinvoke, even when the servant throws, or the ORB's
          // per-call state is left in place.
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Fetches the Y-cable list. The remote and local paths follow the same steps as
   * getStsConnectionIndexes.
   */
  public sYCableItem[] getYCableList() {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getYCableList", true);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.sYCableListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getYCableList", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getYCableList();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Looks up one VT ADIT item by index; on the remote path a missing index is reported as
   * xNoSuchConnection.
   */
  public sVtAditItem getVtAditItem(int aditIdx) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getVtAditItem", true);
          // The index is written as an IDL unsigned long, so a negative Java int arrives at the
          // server as a large unsigned value; -1, for example, arrives as 4294967295.
          _output.write_ulong(aditIdx);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.sVtAditItemHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          // Reads the exception fields from the reply stream so the caller gets a typed
          // xNoSuchConnection; the stream is released in finally afterwards.
          if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_exCode.getInputStream());
          else
            throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtAditItem", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getVtAditItem(aditIdx);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Reads the VT mode enum; the helper turns the wire ordinal back into an eVtMode value.
   */
  public eVtMode getVtMode() {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getVtMode", true);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.eVtModeHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtMode", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getVtMode();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Lists STS tap items; no user exceptions are declared.
   */
  public sStsTapItem[] getStsTaps() {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getStsTaps", true);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.sStsTapItemListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStsTaps", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getStsTaps();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Lists VT connections. The reply is read with the list helper, so each element is a
   * VtConnection reference.
   */
  public VtConnection[] getVtConnections() {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getVtConnections", true);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.sVtConnectionListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtConnections", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getVtConnections();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Creates a VT topology upgrade from nine arguments. On the remote path it can fail with any of
   * nine typed exceptions decoded from the reply.
   */
  public VtTopologyUpgrade createVtTopologyUpgrade(sVtDef[] paths, int vtNum, eTopologyUpgradeType type, sCircuitId[] proxyNames, eConnectionType proxyType, sConnCreateAttrs proxyAttr, eTopologyUpgradeState state, boolean override, boolean checkTERM) throws sellatix.cms.idl.SonetTopology.xPathListIncomplete, sellatix.cms.idl.SonetTopology.xConnectionInRoll, sellatix.cms.idl.SonetTopology.xTopologyUpgradeNotAllowed, sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xConnectionInTestAccess, sellatix.cms.idl.SonetTopology.xNoSuchConnection, sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("createVtTopologyUpgrade", true);
          // Arguments must be written in exactly the IDL parameter order, because the server reads
          // them positionally; swapping two writes corrupts every later field.
          sellatix.cms.idl.SonetTopology.sVtDefListHelper.write(_output, paths);
          _output.write_ulong(vtNum);
          sellatix.cms.idl.SonetTopology.eTopologyUpgradeTypeHelper.write(_output, type);
          sellatix.cms.idl.Circuits.circuitIdListHelper.write(_output, proxyNames);
          sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write(_output, proxyType);
          sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write(_output, proxyAttr);
          sellatix.cms.idl.SonetTopology.eTopologyUpgradeStateHelper.write(_output, state);
          // The two booleans go last, override before checkTERM, matching the positional order the
          // server reads.
          _output.write_boolean(override);
          _output.write_boolean(checkTERM);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.VtTopologyUpgradeHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          // Only these user exceptions from the operation's raises list are rethrown as typed
          // exceptions, each read from the reply body. Any other id, including one added to the
          // IDL but not listed here, ends up as a plain RuntimeException.
          if (_id.equals("IDL:SonetTopology/xPathListIncomplete:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathListIncompleteHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xConnectionInRoll:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xTopologyUpgradeNotAllowed:1.0"))
            throw sellatix.cms.idl.SonetTopology.xTopologyUpgradeNotAllowedHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xConnectionInTestAccess:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xBusy:1.0"))
            throw sellatix.cms.idl.SonetTopology.xBusyHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xConnectionInLoopback:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xConnectionInTopologyUpgrade:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.read(_exCode.getInputStream());
          else
            throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createVtTopologyUpgrade", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.createVtTopologyUpgrade(paths, vtNum, type, proxyNames, proxyType, proxyAttr, state, override, checkTERM);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Creates a VT connection. Fifteen typed exceptions are mapped from the reply; any other id
   * becomes a RuntimeException.
   */
  public VtConnection createVtConnection(sCircuitId cktId, eConnectionType type, sVtDef[] paths, sConnCreateAttrs attrs) throws sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths, sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatch, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.SonetTopology.xDriNotSupported, sellatix.cms.idl.SonetTopology.xConnectionTypeError, sellatix.cms.idl.SonetTopology.xNoVcatExistsOnThePort, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.Circuits.xInvalidCircuitName, sellatix.cms.idl.SonetTopology.xPathNotSupported, sellatix.cms.idl.SonetTopology.xGroomingModeDoesNotSupport, sellatix.cms.idl.SonetTopology.xInsufficientBandwidth, sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnections, sellatix.cms.idl.SonetTopology.xUpsrSelectorPayloadMismatch {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("createVtConnection", true);
          // The circuit id, connection type, path list and attributes are marshalled in IDL order;
          // the server depends on this order.
          sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_output, cktId);
          sellatix.cms.idl.SonetTopology.eConnectionTypeHelper.write(_output, type);
          sellatix.cms.idl.SonetTopology.sVtDefListHelper.write(_output, paths);
          sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write(_output, attrs);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.VtConnectionHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          // Exception ids come from three modules (SonetTopology, If, Circuits, OnsError), so each
          // check must use the full id of its own module, not only the short name.
          if (_id.equals("IDL:SonetTopology/xWrongNumberOfPaths:1.0"))
            throw sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xBlsrTimeslotMismatch:1.0"))
            throw sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatchHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xInvalidPath:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xDriNotSupported:1.0"))
            throw sellatix.cms.idl.SonetTopology.xDriNotSupportedHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xConnectionTypeError:1.0"))
            throw sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xNoVcatExistsOnThePort:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoVcatExistsOnThePortHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:If/xInvalidState:1.0"))
            throw sellatix.cms.idl.If.xInvalidStateHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
            throw sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xPathNotSupported:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathNotSupportedHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xGroomingModeDoesNotSupport:1.0"))
            throw sellatix.cms.idl.SonetTopology.xGroomingModeDoesNotSupportHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xInsufficientBandwidth:1.0"))
            throw sellatix.cms.idl.SonetTopology.xInsufficientBandwidthHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xPathInUse:1.0"))
            throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
            throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xDiagnosticMaxConnections:1.0"))
            throw sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnectionsHelper.read(_exCode.getInputStream());
          else if (_id.equals("IDL:SonetTopology/xUpsrSelectorPayloadMismatch:1.0"))
            throw sellatix.cms.idl.SonetTopology.xUpsrSelectorPayloadMismatchHelper.read(_exCode.getInputStream());
          else
            throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createVtConnection", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.createVtConnection(cktId, type, paths, attrs);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Read-only attribute getter for the largest ether path still available.
   */
  public short biggestEtherPathAvailable() {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // The wire operation name uses the IDL attribute-getter prefix "_get_", so this is an
          // attribute read, not an operation named biggestEtherPathAvailable; renaming it breaks
          // the server-side dispatch.
          org.omg.CORBA.portable.OutputStream _output = _request("_get_biggestEtherPathAvailable", true);
          _input = _invoke(_output);
          // The value is sent as an IDL unsigned short but held in a Java short, so results above
          // 32767 come back negative; 65535, for example, reads as -1. Callers that need the full
          // range must mask with 0xFFFF.
          short _result = _input.read_ushort();
          return _result;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_biggestEtherPathAvailable", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.biggestEtherPathAvailable();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Looks up an OCHNC connection by path definition; on the remote path an unknown path is
   * reported as xNoSuchConnection.
   */
  public OchncConnection getOchncConnection(sOchncPathDef pathDef) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getOchncConnection", true);
          sellatix.cms.idl.SonetTopology.sOchncPathDefHelper.write(_output, pathDef);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.OchncConnectionHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_exCode.getInputStream());
          else
            throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOchncConnection", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getOchncConnection(pathDef);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Lists STS rolls on the given port.
   */
  public sStsRollItem[] getStsRollsOnPort(int port) {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getStsRollsOnPort", true);
          // The port is sent as unsigned long, so a negative int becomes a large unsigned value on
          // the server.
          _output.write_ulong(port);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.sStsRollItemListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStsRollsOnPort", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getStsRollsOnPort(port);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Lists 1+1 protection items.
   */
  public sOnePlusOneItem[] getOnePlusOneList() {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getOnePlusOneList", true);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.sOnePlusOneListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getOnePlusOneList", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getOnePlusOneList();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Lists VT ADIT indexes, using the same index-list helper as getStsConnectionIndexes.
   */
  public int[] getVtAditIndexes() {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getVtAditIndexes", true);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.indexListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtAditIndexes", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getVtAditIndexes();
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Fetches a VT VCAT termination by index; on the remote path an unknown index is reported as
   * xNoSuchVcat.
   */
  public sVtVcatTermItem getVtVcatTerm(int vcidx) throws sellatix.cms.idl.SonetTopology.xNoSuchVcat {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getVtVcatTerm", true);
          // The index is sent as unsigned long, so negative values wrap to large unsigned values
          // on the server.
          _output.write_ulong(vcidx);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.sVtVcatTermItemHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          if (_id.equals("IDL:SonetTopology/xNoSuchVcat:1.0"))
            throw sellatix.cms.idl.SonetTopology.xNoSuchVcatHelper.read(_exCode.getInputStream());
          else
            throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getVtVcatTerm", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getVtVcatTerm(vcidx);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Lists the ADITs in a pool. Pool is marshalled with a helper from the SonetMedia module.
   */
  public VtAdit[] getAditsInPool(Pool pool) {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getAditsInPool", true);
          sellatix.cms.idl.SonetMedia.PoolHelper.write(_output, pool);
          _input = _invoke(_output);
          return sellatix.cms.idl.SonetTopology.sVtAditListHelper.read(_input);
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAditsInPool", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          return _localServant.getAditsInPool(pool);
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }


  /**
   * Setter for the defaultDetectionGuardTimer attribute; the enum is sent as its ordinal.
   */
  public void defaultDetectionGuardTimer(eDetectionGuardTimer val) {
    while (true) {
      if (!_is_local())
      {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // Attribute setter on the wire ("_set_" prefix). No value is returned, but the reply
          // must still be invoked and released so the call completes and server errors surface.
          org.omg.CORBA.portable.OutputStream _output = _request("_set_defaultDetectionGuardTimer", true);
          sellatix.cms.idl.SonetTopology.eDetectionGuardTimerHelper.write(_output, val);
          _input = _invoke(_output);
          // Returning inside try still runs the finally block, so the reply stream is released
          // before the method exits.
          return;
        }
        catch (org.omg.CORBA.portable.RemarshalException _rm) {
          continue;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exCode) {
          String _id = _exCode.getId();
          throw new RuntimeException("Unexpected exception " + _id);
        }
        finally {
          _releaseReply(_input);
        }
      }
      else {
        // The local path must use the same "_set_" operation name as the remote path, because
        // preinvoke checks it against the servant for that operation.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_defaultDetectionGuardTimer", _opsClass);
        if (_so == null) throw new org.omg.CORBA.UNKNOWN(
          "local invocations not supported!");
        SonetFactoryOperations _localServant = (SonetFactoryOperations)_so.servant;
        try {
          _localServant.defaultDetectionGuardTimer(val);
          return;
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

}
