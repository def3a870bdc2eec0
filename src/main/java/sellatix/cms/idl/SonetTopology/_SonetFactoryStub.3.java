package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.xNoSuchCircuitHelper;
import sellatix.cms.idl.Circuits.xWrongCircuitTypeHelper;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sRevertiveBehaviorHelper;
import sellatix.cms.idl.Equipment.sIndexListHelper;
import sellatix.cms.idl.If.xLoopbackActiveHelper;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;
import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetMedia.eVtPathWidthHelper;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/*
 * Client-side stub that forwards SonetFactory calls to the remote object,
 * or to a co-located servant when the object is local.
 */
public class _SonetFactoryStub extends ObjectImpl implements SonetFactory {

  // IDL operations

  // Type is StsConnection
  public StsConnection getStsConnection(sStsPathDef path)
    throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
  {
    // The loop repeats a remote call only after a RemarshalException. Locality is checked again on
    // each pass, so a forwarded object can end up on the co-located path below.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getStsConnection", true);
        sStsPathDefHelper.write( _output, path);
        _input = _invoke(_output);
        StsConnection _result = StsConnectionHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        // The repository id must match the server's id exactly, character for character. If it
        // differs even slightly, a declared user exception turns into the generic RuntimeException
        // below.
        if (_id.equals( "IDL:SonetTopology/xNoSuchConnection:1.0")) {
          throw xNoSuchConnectionHelper.read( _exception.getInputStream());
        }
        // Any user exception this operation does not declare ends here. Its id is kept in the
        // message, but its body is never read.
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        // _input is still null if _request, a write or _invoke threw, so a reply is released only
        // when one was received. This also runs on return and on every thrown exception.
        _releaseReply(_input);
      } // end finally
    }

    // _opsClass has to be an interface that the local servant implements, or the cast below fails.
    ServantObject _so = _servant_preinvoke( "getStsConnection", _opsClass);
    // A null ServantObject means the ORB refused the in-process call. It is reported as a CORBA
    // system exception rather than by retrying remotely.
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getStsConnection( path);
    } // end try
    finally {
      // Every successful preinvoke must be paired with exactly one postinvoke, even when the
      // servant throws. That is why it sits in finally.
      _servant_postinvoke( _so);
    } // end finally
  } // getStsConnection


  // Type is StsCircuitPart
  public StsCircuitPart getStsCircuitPart(sCircuitId circuitId)
    throws sellatix.cms.idl.Circuits.xWrongCircuitType, sellatix.cms.idl.Circuits.xNoSuchCircuit
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getStsCircuitPart", true);
        sCircuitIdHelper.write( _output, circuitId);
        _input = _invoke(_output);
        StsCircuitPart _result = StsCircuitPartHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        // Ids are tested one by one and the first match wins. Each id is distinct, so the order
        // only matters for cost.
        if (_id.equals( "IDL:Circuits/xWrongCircuitType:1.0")) {
          throw xWrongCircuitTypeHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:Circuits/xNoSuchCircuit:1.0")) {
          throw xNoSuchCircuitHelper.read( _exception.getInputStream());
        }
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getStsCircuitPart", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getStsCircuitPart( circuitId);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getStsCircuitPart


  // Type is sVtAditItem[]
  public sVtAditItem[] getVtAditList()
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getVtAditList", true);
        _input = _invoke(_output);
        // A sequence is returned as a Java array, which can be empty when the server has no
        // entries.
        sVtAditItem[] _result = sVtAditItemListHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        // This operation declares no user exceptions, so any ApplicationException received is
        // unexpected.
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getVtAditList", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtAditList();
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getVtAditList


  // Type is VtConnection
  public VtConnection getVtCircuitPart(sCircuitId circuitId)
    throws sellatix.cms.idl.Circuits.xWrongCircuitType, sellatix.cms.idl.Circuits.xNoSuchCircuit
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getVtCircuitPart", true);
        sCircuitIdHelper.write( _output, circuitId);
        _input = _invoke(_output);
        VtConnection _result = VtConnectionHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        if (_id.equals( "IDL:Circuits/xWrongCircuitType:1.0")) {
          throw xWrongCircuitTypeHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:Circuits/xNoSuchCircuit:1.0")) {
          throw xNoSuchCircuitHelper.read( _exception.getInputStream());
        }
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getVtCircuitPart", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtCircuitPart( circuitId);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getVtCircuitPart


  // Type is boolean
  public boolean createBulkRollRange(sBulkRollRangeInfo front, sBulkRollRangeInfo back, sBulkRollRangeInfo defFront, boolean forceStsRoll, eRollMode vtRollMode, sStsFailedPathRollListHolder failedStsPaths, sVtFailedPathRollListHolder failedVtPaths, IntHolder vtSucceeded, IntHolder vtFailed)
    throws sellatix.cms.idl.SonetTopology.xRollDestNoBandwidth, sellatix.cms.idl.SonetTopology.xNoSuchElement, sellatix.cms.idl.SonetTopology.xAllRollsFailed, sellatix.cms.idl.If.xLoopbackActive, sellatix.cms.idl.SonetTopology.xNoSuchConnection, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.SonetTopology.xBridgeAndRollNotSupported, sellatix.cms.idl.SonetTopology.xRollDestNotAligned, sellatix.cms.idl.SonetTopology.xBlsrSpanSwitched
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        // The arguments are marshalled in the IDL parameter order. The holder parameters are
        // out-only, so nothing of theirs is written.
        OutputStream _output = _request( "createBulkRollRange", true);
        sBulkRollRangeInfoHelper.write( _output, front);
        sBulkRollRangeInfoHelper.write( _output, back);
        sBulkRollRangeInfoHelper.write( _output, defFront);
        _output.write_boolean( forceStsRoll);
        eRollModeHelper.write( _output, vtRollMode);
        _input = _invoke(_output);
        // Unmarshalling must follow the reply layout: the return value first, then each out
        // parameter in declaration order. Reading them in any other order misreads the stream.
        boolean _result = _input.read_boolean();
        // The holders are filled only when the remote call succeeds. If a user exception or
        // RemarshalException occurs partway, any values assigned before the failure stay in place.
        failedStsPaths.value = sStsFailedPathRollListHelper.read( _input);
        failedVtPaths.value = sVtFailedPathRollListHelper.read( _input);
        // An IDL unsigned long is read into a Java int. Counts above 2147483647 therefore appear
        // negative; for example 4294967295 reads as -1.
        vtSucceeded.value = _input.read_ulong();
        vtFailed.value = _input.read_ulong();
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        // This operation declares nine user exceptions. Each branch below rebuilds the typed
        // exception from the reply body.
        if (_id.equals( "IDL:SonetTopology/xRollDestNoBandwidth:1.0")) {
          throw xRollDestNoBandwidthHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:SonetTopology/xNoSuchElement:1.0")) {
          throw xNoSuchElementHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:SonetTopology/xAllRollsFailed:1.0")) {
          throw xAllRollsFailedHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:If/xLoopbackActive:1.0")) {
          throw xLoopbackActiveHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:SonetTopology/xNoSuchConnection:1.0")) {
          throw xNoSuchConnectionHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:SonetTopology/xBridgeAndRollNotSupported:1.0")) {
          throw xBridgeAndRollNotSupportedHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:SonetTopology/xRollDestNotAligned:1.0")) {
          throw xRollDestNotAlignedHelper.read( _exception.getInputStream());
        }
        if (_id.equals( "IDL:SonetTopology/xBlsrSpanSwitched:1.0")) {
          throw xBlsrSpanSwitchedHelper.read( _exception.getInputStream());
        }
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "createBulkRollRange", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      // On the local path the caller's own holder objects are handed to the servant, which sets
      // their values directly.
      return _self.createBulkRollRange( front, back, defFront, forceStsRoll, vtRollMode, failedStsPaths, failedVtPaths, vtSucceeded, vtFailed);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // createBulkRollRange


  // Type is sStsRollItem[]
  public sStsRollItem[] getStsRolls()
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getStsRolls", true);
        _input = _invoke(_output);
        // A server-side failure with no declared exception comes back as a CORBA system exception
        // from _invoke. It is not caught here.
        sStsRollItem[] _result = sStsRollItemListHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getStsRolls", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getStsRolls();
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getStsRolls


  // Type is sStsRollItem
  public sStsRollItem getStsRollFromPath(sStsPathDef stsPathDef)
    throws sellatix.cms.idl.SonetTopology.xInvalidPath
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getStsRollFromPath", true);
        sStsPathDefHelper.write( _output, stsPathDef);
        _input = _invoke(_output);
        // The single sStsRollItem result is read only when the server replies without an
        // exception. An invalid path instead arrives as xInvalidPath.
        sStsRollItem _result = sStsRollItemHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        if (_id.equals( "IDL:SonetTopology/xInvalidPath:1.0")) {
          throw xInvalidPathHelper.read( _exception.getInputStream());
        }
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getStsRollFromPath", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getStsRollFromPath( stsPathDef);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getStsRollFromPath


  // Type is eDetectionGuardTimer
  public eDetectionGuardTimer defaultDetectionGuardTimer()
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        // The "_get_" prefix is the wire name for reading an IDL attribute. It is used both for
        // the remote request and for the local preinvoke below.
        _input = _invoke( _request( "_get_defaultDetectionGuardTimer", true));
        eDetectionGuardTimer _result = eDetectionGuardTimerHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    // The operation name here must match the remote one, including the "_get_" prefix.
    ServantObject _so = _servant_preinvoke( "_get_defaultDetectionGuardTimer", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.defaultDetectionGuardTimer();
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // defaultDetectionGuardTimer


  // Type is eVerifyGuardTimer
  public eVerifyGuardTimer defaultVerifyGuardTimer()
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        _input = _invoke( _request( "_get_defaultVerifyGuardTimer", true));
        eVerifyGuardTimer _result = eVerifyGuardTimerHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "_get_defaultVerifyGuardTimer", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.defaultVerifyGuardTimer();
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // defaultVerifyGuardTimer


  // Type is sRevertiveBehavior
  public sRevertiveBehavior defaultSplitterReversion()
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        _input = _invoke( _request( "_get_defaultSplitterReversion", true));
        sRevertiveBehavior _result = sRevertiveBehaviorHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "_get_defaultSplitterReversion", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.defaultSplitterReversion();
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // defaultSplitterReversion


  // Type is void
  public void defaultOnePlusOneBidirectional(boolean defaultOnePlusOneBidirectional)
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        // The "_set_" prefix marks an attribute write. The only argument is the new value, and no
        // result is read back.
        OutputStream _output = _request( "_set_defaultOnePlusOneBidirectional", true);
        _output.write_boolean( defaultOnePlusOneBidirectional);
        // The reply is still captured so that finally can release it, even though its body is
        // never read.
        _input = _invoke(_output);
        // A set has no result, so the call returns as soon as the reply comes back without an
        // exception.
        return;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "_set_defaultOnePlusOneBidirectional", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      // There is no return value. The finally block still releases the servant whether or not the
      // setter throws.
      _self.defaultOnePlusOneBidirectional( defaultOnePlusOneBidirectional);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // defaultOnePlusOneBidirectional


  // Type is OchTrailConnection
  public OchTrailConnection getOchTrailConnection(sOchTrailPathDef ochTrailPath)
    throws sellatix.cms.idl.SonetTopology.xNoSuchConnection
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getOchTrailConnection", true);
        sOchTrailPathDefHelper.write( _output, ochTrailPath);
        _input = _invoke(_output);
        OchTrailConnection _result = OchTrailConnectionHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        if (_id.equals( "IDL:SonetTopology/xNoSuchConnection:1.0")) {
          throw xNoSuchConnectionHelper.read( _exception.getInputStream());
        }
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getOchTrailConnection", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getOchTrailConnection( ochTrailPath);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getOchTrailConnection


  // Type is sVtTapItem[]
  public sVtTapItem[] getVtTaps()
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getVtTaps", true);
        _input = _invoke(_output);
        // An empty list arrives as a zero-length array, not as null.
        sVtTapItem[] _result = sVtTapItemListHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getVtTaps", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getVtTaps();
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getVtTaps


  // Type is int[]
  public int[] getOchncConnectionIndexes()
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getOchncConnectionIndexes", true);
        _input = _invoke(_output);
        // The result is read with indexListHelper. getAvailEntitiesForStsPath and
        // getAvailEntitiesForVtPath use sIndexListHelper.
        int[] _result = indexListHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getOchncConnectionIndexes", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getOchncConnectionIndexes();
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getOchncConnectionIndexes


  // Type is int[]
  public int[] getAvailEntitiesForStsPath(short idx)
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getAvailEntitiesForStsPath", true);
        // A Java short is written as an IDL unsigned short, so the 16 bits go out unchanged. A
        // negative idx such as -1 is read as 65535 by an unsigned reader.
        _output.write_ushort( idx);
        _input = _invoke(_output);
        int[] _result = sIndexListHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getAvailEntitiesForStsPath", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getAvailEntitiesForStsPath( idx);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getAvailEntitiesForStsPath


  // Type is int[]
  public int[] getAvailEntitiesForVtPath(eVtPathWidth width)
  {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = _request( "getAvailEntitiesForVtPath", true);
        // The enum is marshalled through its helper. Passing null here fails inside the helper
        // before any request is sent.
        eVtPathWidthHelper.write( _output, width);
        _input = _invoke(_output);
        int[] _result = sIndexListHelper.read( _input);
        return _result;
      } // end try
      catch (RemarshalException _exception) { /* complete this try for a retry */ }
      catch (ApplicationException _exception) {
        String _id = _exception.getId();
        throw new RuntimeException( "Unexpected exception " + _id);
      }
      finally {
        _releaseReply(_input);
      } // end finally
    }

    ServantObject _so = _servant_preinvoke( "getAvailEntitiesForVtPath", _opsClass);
    if (_so == null) throw new UNKNOWN("local invocations not supported!");
    SonetFactoryOperations _self = (SonetFactoryOperations) _so.servant;
    try {
      return _self.getAvailEntitiesForVtPath( width);
    } // end try
    finally {
      _servant_postinvoke( _so);
    } // end finally
  } // getAvailEntitiesForVtPath


} // class _SonetFactoryStub
