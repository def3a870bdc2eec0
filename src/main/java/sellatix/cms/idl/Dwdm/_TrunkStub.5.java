package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Client-side CORBA stub for the Trunk interface. Every method follows one pattern: while the
 * target is remote, marshal the arguments in IDL order, invoke, and unmarshal the reply. If the
 * target is local, the call goes straight to the servant. The argument write order in each method
 * must match the server's read order exactly, or the reply is decoded from shifted bytes.
 */
public class _TrunkStub
    extends ObjectImpl
    implements Trunk
{

    public sDwdmNumberDefinition[] dwdmNumberDefinitions()
    {
        // The loop exists only for RemarshalException. That exception leaves the try without
        // returning or throwing, so the whole request is rebuilt and sent again. Every other exit
        // returns or throws. Keep the empty catch, since removing it would turn a retryable
        // redirect into a failure.
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                // An attribute getter is sent under the "_get_" operation name with no arguments.
                // The true flag asks for a reply, which the read below depends on.
                _is = _invoke(_request("_get_dwdmNumberDefinitions", true));
                // A list reply can come back with zero elements. Callers should expect an empty
                // array rather than null from the remote path.
                sDwdmNumberDefinition _aresult[] = sDwdmNumberDefinitionListHelper.read(_is);
                return _aresult;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                // This operation declares no user exceptions, so any application exception id is
                // unexpected. It is wrapped as an unchecked RuntimeException carrying the
                // repository id.
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                // The reply stream is released on every exit, including retries and thrown
                // exceptions. It is still null if _invoke itself failed, and the release receives
                // that null.
                _releaseReply(_is);
            }
        }

        // This is reached only when _is_local() is true. Preinvoke yields the colocated servant,
        // and _opsClass restricts the servant to TrunkOperations.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_dwdmNumberDefinitions", _opsClass);
        if(_so == null) {
            // A null ServantObject means the ORB refused colocated dispatch. No remote fallback is
            // attempted here, and the call fails as a CORBA UNKNOWN system exception.
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            // The servant is cast to the operations interface, so a servant not implementing
            // TrunkOperations fails here with ClassCastException.
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                return _self.dwdmNumberDefinitions();
            } finally {
                // Postinvoke must pair with every successful preinvoke, even when the servant
                // throws. Hence the finally.
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * The first argument is sent as an IDL unsigned long. A negative Java int goes over the wire
     * as its two's-complement bit pattern, so -1 arrives as 4294967295.
     */
    public void setSendTTITrace(int i, eMonitorType _emonitortype, String s)
        throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setSendTTITrace", true);
                _os.write_ulong(i);
                eMonitorTypeHelper.write(_os, _emonitortype);
                // A null s would be rejected by write_string before anything is sent, so callers
                // must pass a non-null trace string.
                _os.write_string(s);
                _is = _invoke(_os);
                // The reply stream is assigned only so finally can release it. Void operations
                // read nothing back.
                return;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                // Repository ids are compared exactly, including the ":1.0" version suffix. The
                // matching helper then rebuilds the typed exception from the reply body. An id
                // with any other version falls through to the RuntimeException.
                if(_id.equals("IDL:If/xConfigError:1.0"))
                    throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                    throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ax.getInputStream());
                // The chain is a series of independent ifs. The final else binds only to this last
                // test, but every earlier branch throws, so the result is still first-match-wins.
                if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setSendTTITrace", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                _self.setSendTTITrace(i, _emonitortype, s);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * The tandem monitor structure is marshalled whole by its helper after the interface index.
     * Adding a field to the struct changes the wire format on both ends.
     */
    public void deleteTCM(int i, sellatix.cms.idl.Dwdm.sTandemMonitor _standemmonitor)
        throws sellatix.cms.idl.Dwdm.xChannelInUse, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xNoMoreChannels, sellatix.cms.idl.If.xNoSuchInterface
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("deleteTCM", true);
                _os.write_ulong(i);
                sTandemMonitorHelper.write(_os, _standemmonitor);
                _is = _invoke(_os);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:Dwdm/xChannelInUse:1.0"))
                    throw xChannelInUseHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                    throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:Dwdm/xNoMoreChannels:1.0"))
                    throw xNoMoreChannelsHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteTCM", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                _self.deleteTCM(i, _standemmonitor);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * The flag travels as a single IDL boolean after the unsigned long index.
     */
    public void enableFTFL(int i, boolean flag)
        throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("enableFTFL", true);
                _os.write_ulong(i);
                _os.write_boolean(flag);
                _is = _invoke(_os);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                    throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("enableFTFL", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                _self.enableFTFL(i, flag);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Arguments are written as equipment type, second equipment type, flag, interval, then monitor
     * type. The two eEqType values are positionally distinct, so swapping them still marshals
     * cleanly but asks the server a different question.
     */
    public sOTNThresholds getDefaultOTNThresholds(sellatix.cms.idl.Equipment.eEqType _eeqtype, sellatix.cms.idl.Equipment.eEqType _eeqtype1, boolean flag, sellatix.cms.idl.Common.eIntervalType _eintervaltype, eMonitorType _emonitortype)
        throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getDefaultOTNThresholds", true);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype1);
                _os.write_boolean(flag);
                sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os, _eintervaltype);
                eMonitorTypeHelper.write(_os, _emonitortype);
                _is = _invoke(_os);
                // Reading the result inside try means a decode failure still passes through
                // finally and releases the reply.
                return sOTNThresholdsHelper.read(_is);
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xUnsupportedOperation:1.0"))
                    throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultOTNThresholds", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                return _self.getDefaultOTNThresholds(_eeqtype, _eeqtype1, flag, _eintervaltype, _emonitortype);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * This method declares no user exceptions. Invalid slot numbers can only surface as a
     * RuntimeException built from the reply id, or as whatever the server returns as an empty
     * list.
     */
    public sPassThruAttributes[] getPassThruInterfacesOnSlot(int i)
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getPassThruInterfacesOnSlot", true);
                _os.write_ulong(i);
                _is = _invoke(_os);
                sPassThruAttributes _aresult[] = sPassThruAttributesListHelper.read(_is);
                return _aresult;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPassThruInterfacesOnSlot", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                return _self.getPassThruInterfacesOnSlot(i);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * The argument order is equipment type, second equipment type, data rate, flag, interval, then
     * the line-threshold struct last. This order differs from getDefaultOTNThresholds, which
     * places a monitor type where this puts the data rate. Do not align them by copy.
     */
    public void setDefaultLinePmThresholdsByPayloadDataType(sellatix.cms.idl.Equipment.eEqType _eeqtype, sellatix.cms.idl.Equipment.eEqType _eeqtype1, eDataRate _edatarate, boolean flag, sellatix.cms.idl.Common.eIntervalType _eintervaltype, sellatix.cms.idl.SonetMedia.sLineThresholds _slinethresholds)
        throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setDefaultLinePmThresholdsByPayloadDataType", true);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype1);
                eDataRateHelper.write(_os, _edatarate);
                _os.write_boolean(flag);
                sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os, _eintervaltype);
                sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.write(_os, _slinethresholds);
                _is = _invoke(_os);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xConfigError:1.0"))
                    throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xUnsupportedOperation:1.0"))
                    throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDefaultLinePmThresholdsByPayloadDataType", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                _self.setDefaultLinePmThresholdsByPayloadDataType(_eeqtype, _eeqtype1, _edatarate, flag, _eintervaltype, _slinethresholds);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * The returned configuration is decoded from the reply only on the remote path. The local path
     * returns whatever object the servant hands back.
     */
    public sDwdmCardConfig getDwdmCardConfig(int i)
        throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getDwdmCardConfig", true);
                _os.write_ulong(i);
                _is = _invoke(_os);
                return sDwdmCardConfigHelper.read(_is);
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                    throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDwdmCardConfig", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                return _self.getDwdmCardConfig(i);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * The request carries only the equipment type. The enum reply is read by its helper, and an
     * out-of-range ordinal from the server fails in that read.
     */
    public eMappingType getDefaultMappingType(sellatix.cms.idl.Equipment.eEqType _eeqtype)
        throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getDefaultMappingType", true);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype);
                _is = _invoke(_os);
                return eMappingTypeHelper.read(_is);
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xConfigError:1.0"))
                    throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xUnsupportedOperation:1.0"))
                    throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultMappingType", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                return _self.getDefaultMappingType(_eeqtype);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * The argument layout matches setDefaultLinePmThresholdsByPayloadDataType minus the trailing
     * threshold struct. The reply is a SONET section threshold structure.
     */
    public sSectionThresholds getDefaultSectionPmThresholdsByPayloadDataType(sellatix.cms.idl.Equipment.eEqType _eeqtype, sellatix.cms.idl.Equipment.eEqType _eeqtype1, eDataRate _edatarate, boolean flag, sellatix.cms.idl.Common.eIntervalType _eintervaltype)
        throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getDefaultSectionPmThresholdsByPayloadDataType", true);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype1);
                eDataRateHelper.write(_os, _edatarate);
                _os.write_boolean(flag);
                sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os, _eintervaltype);
                _is = _invoke(_os);
                return sSectionThresholdsHelper.read(_is);
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xUnsupportedOperation:1.0"))
                    throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultSectionPmThresholdsByPayloadDataType", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                return _self.getDefaultSectionPmThresholdsByPayloadDataType(_eeqtype, _eeqtype1, _edatarate, flag, _eintervaltype);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Unlike the other default-threshold getters, there is no boolean flag between data rate and
     * interval.
     */
    public s8B10BPmThresholds getDefault8B10BPmThresholds(sellatix.cms.idl.Equipment.eEqType _eeqtype, sellatix.cms.idl.Equipment.eEqType _eeqtype1, eDataRate _edatarate, sellatix.cms.idl.Common.eIntervalType _eintervaltype)
        throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getDefault8B10BPmThresholds", true);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype);
                sellatix.cms.idl.Equipment.eEqTypeHelper.write(_os, _eeqtype1);
                eDataRateHelper.write(_os, _edatarate);
                sellatix.cms.idl.Common.eIntervalTypeHelper.write(_os, _eintervaltype);
                _is = _invoke(_os);
                return s8B10BPmThresholdsHelper.read(_is);
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xUnsupportedOperation:1.0"))
                    throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
                    throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefault8B10BPmThresholds", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                return _self.getDefault8B10BPmThresholds(_eeqtype, _eeqtype1, _edatarate, _eintervaltype);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * The result is delivered through the holder's value field, the IDL out-parameter convention,
     * and the method itself returns nothing. The holder must be non-null, and on the remote path
     * its value is replaced only after a successful read.
     */
    public void getBulkOTNStats(int i, sBulkOTNPmStatsListHolder sotntpmstatslistholder)
        throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getBulkOTNStats", true);
                _os.write_ulong(i);
                _is = _invoke(_os);
                sotntpmstatslistholder.value = sBulkOTNPmStatsListHelper.read(_is);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xInternalCommError:1.0"))
                    throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getBulkOTNStats", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                // On the local path the same holder is passed to the servant, which is responsible
                // for filling it.
                _self.getBulkOTNStats(i, sotntpmstatslistholder);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * Same out-parameter pattern as getBulkOTNStats, with a FEC statistics list in the holder.
     */
    public void getBulkFECStats(int i, sBulkFECPmStatsListHolder sbulkfecpmstatslistholder)
        throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("getBulkFECStats", true);
                _os.write_ulong(i);
                _is = _invoke(_os);
                sbulkfecpmstatslistholder.value = sBulkFECPmStatsListHelper.read(_is);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xInternalCommError:1.0"))
                    throw sellatix.cms.idl.If.xInternalCommErrorHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getBulkFECStats", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                _self.getBulkFECStats(i, sbulkfecpmstatslistholder);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

    /**
     * This is the only method here whose user exceptions span three modules: If, Dwdm-free
     * OnsError and If again. Each id must be listed, or the server's provisioning error reaches
     * callers only as a RuntimeException.
     */
    public void setFECThresholds(int i, sFECPmThresholds _sfecpmthresholds, eIntervalType _eintervaltype)
        throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.If.xNoSuchInterface
    {
        while(!_is_local()) {
            org.omg.CORBA.portable.InputStream _is = null;
            try {
                org.omg.CORBA.portable.OutputStream _os = _request("setFECThresholds", true);
                _os.write_ulong(i);
                sFECPmThresholdsHelper.write(_os, _sfecpmthresholds);
                // The interval is written after the threshold struct, unlike the default-threshold
                // getters, where the interval precedes the payload.
                eIntervalTypeHelper.write(_os, _eintervaltype);
                _is = _invoke(_os);
                return;
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
            } catch(org.omg.CORBA.portable.ApplicationException _ax) {
                String _id = _ax.getId();
                if(_id.equals("IDL:If/xConfigError:1.0"))
                    throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                    throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:OnsError/xProvisionError:1.0"))
                    throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read(_ax.getInputStream());
                if(_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read(_ax.getInputStream());
                else
                    throw new RuntimeException("Unexpected exception " + _id);
            } finally {
                _releaseReply(_is);
            }
        }
        
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setFECThresholds", _opsClass);
        if(_so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        else {
            TrunkOperations _self = (TrunkOperations)_so.servant;
            try {
                _self.setFECThresholds(i, _sfecpmthresholds, _eintervaltype);
            } finally {
                _servant_postinvoke(_so);
            } 
        }
    }

}
