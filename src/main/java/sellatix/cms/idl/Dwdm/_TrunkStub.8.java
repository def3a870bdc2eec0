package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.eLoopback;

/**
 * Client-side proxy for the Trunk interface. Each method either marshals a remote request or calls
 * a servant in the same process, depending on _is_local().
 */
public class _TrunkStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.Dwdm.Trunk
{
	/**
	 * Asks for the default AIS squelch mode of an equipment type. The declared exceptions are the
	 * only user exceptions decoded; any other repository id becomes a RuntimeException.
	 */
	public eAisSquelchMode getDefaultAisSquelchMode (eEqType equipment_type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		// _is_local() is false when the object lives in another ORB or process, so the call must
		// go over the wire.
		if (!_is_local ())
		{
   // Starts as null so the finally block can release it even when _request or marshalling fails
   // before a reply arrives.
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    // The operation name must match the server's IDL name exactly, and true means a reply is
    // expected.
    org.omg.CORBA.portable.OutputStream $out = _request ("getDefaultAisSquelchMode", true);
    // Arguments must be written in IDL parameter order, because the server reads them back
    // positionally.
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, equipment_type);
    $in = _invoke ($out);
    sellatix.cms.idl.Dwdm.eAisSquelchMode $result = sellatix.cms.idl.Dwdm.eAisSquelchModeHelper.read ($in);
    return $result;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    // RemarshalException means the ORB wants the request sent again, for example after a location
    // forward. The call is rebuilt from scratch with the same arguments.
    return getDefaultAisSquelchMode (equipment_type);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    // The repository id decides which helper unmarshals the exception body from the reply stream.
    // The ids must match the IDL module, name and version byte for byte.
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
     throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
     throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    // Runs on every path, including exceptions, so the reply buffer is always handed back to the
    // ORB.
    _releaseReply ($in);
   }
  }
  else
  {
   // Obtains the in-process servant. The operations class lets the ORB check that the servant type
   // matches.
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getDefaultAisSquelchMode", _opsClass );
   // A null result means the ORB refuses colocated dispatch, and that is reported as a system
   // exception.
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   // Calling the servant directly skips marshalling entirely, so arguments and results are shared
   // by reference rather than copied.
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    return $self.getDefaultAisSquelchMode (equipment_type);
   }
   finally
   {
    // This must pair with each successful preinvoke, even if the servant throws.
    _servant_postinvoke ($so);
   }
  }
	} // getDefaultAisSquelchMode

	/**
	 * Clears FEC statistics for a trunk. The interval chooses which PM bucket is affected.
	 */
	public void clearFECStats (int trunk, boolean from_hardware, sellatix.cms.idl.Common.eIntervalType interval) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("clearFECStats", true);
    // write_ulong sends the Java int as unsigned 32 bits. A negative int such as -1 arrives at the
    // server as 4294967295.
    $out.write_ulong (trunk);
    $out.write_boolean (from_hardware);
    sellatix.cms.idl.Common.eIntervalTypeHelper.write ($out, interval);
    $in = _invoke ($out);
    // A void operation has no result to read. Receiving a reply without an exception means
    // success.
    return;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    // After a retried call returns normally, control leaves the catch block and the method
    // returns, just as on line 62.
    clearFECStats (trunk, from_hardware, interval );
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
     throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("clearFECStats", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    $self.clearFECStats (trunk, from_hardware, interval);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // clearFECStats

	/**
	 * Sets 8B10B PM thresholds for one trunk and interval.
	 */
	public void set8B10BThresholds (int trunk, sellatix.cms.idl.Dwdm.s8B10BPmThresholds thresholds, sellatix.cms.idl.Common.eIntervalType interval) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("set8B10BThresholds", true);
    $out.write_ulong (trunk);
    // The struct is written field by field by its helper, so its layout must match the IDL on both
    // sides.
    sellatix.cms.idl.Dwdm.s8B10BPmThresholdsHelper.write ($out, thresholds);
    sellatix.cms.idl.Common.eIntervalTypeHelper.write ($out, interval);
    $in = _invoke ($out);
    return;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    set8B10BThresholds (trunk, thresholds, interval );
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xConfigError:1.0"))
     throw sellatix.cms.idl.If.xConfigErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("set8B10BThresholds", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    $self.set8B10BThresholds (trunk, thresholds, interval);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // set8B10BThresholds

	/**
	 * Returns the tandem connection monitors of a trunk as an array. The list helper reads the
	 * sequence length first.
	 */
	public sTandemMonitor[] getTCMList (int trunk) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getTCMList", true);
    $out.write_ulong (trunk);
    $in = _invoke ($out);
    // The array length comes from the wire sequence count, and a count of zero yields an empty
    // array.
    sTandemMonitor $result[] = sellatix.cms.idl.Dwdm.sTandemMonitorListHelper.read ($in);
    return $result;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    return getTCMList (trunk);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getTCMList", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    return $self.getTCMList (trunk);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getTCMList

	/**
	 * Sets default optics alarm thresholds keyed by equipment type, peer equipment type and line
	 * type.
	 */
	public void setDefaultOpticsAlmThresholds (eEqType equipment_type, eEqType peer_equipment_type, sellatix.cms.idl.Dwdm.eDwdmLineType line_type, sellatix.cms.idl.Dwdm.sLaserThresholds laser_thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("setDefaultOpticsAlmThresholds", true);
    // The two eEqType values share one helper, so only their order tells the server which is local
    // and which is the peer.
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, equipment_type);
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, peer_equipment_type);
    sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write ($out, line_type);
    sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.write ($out, laser_thresholds);
    $in = _invoke ($out);
    return;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    setDefaultOpticsAlmThresholds (equipment_type, peer_equipment_type, line_type, laser_thresholds );
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xConfigError:1.0"))
     throw sellatix.cms.idl.If.xConfigErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
     throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
     throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("setDefaultOpticsAlmThresholds", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    $self.setDefaultOpticsAlmThresholds (equipment_type, peer_equipment_type, line_type, laser_thresholds);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // setDefaultOpticsAlmThresholds

	/**
	 * Reads the loopback state of a trunk.
	 */
	public eLoopback getLoopback (int trunk) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getLoopback", true);
    $out.write_ulong (trunk);
    $in = _invoke ($out);
    sellatix.cms.idl.If.eLoopback $result = sellatix.cms.idl.If.eLoopbackHelper.read ($in);
    return $result;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    return getLoopback (trunk);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getLoopback", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    return $self.getLoopback (trunk);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getLoopback

	/**
	 * Sets the default pluggable equipment types together with FEC settings.
	 */
	public void setDefaultDwdmPluggableType (eEqType cfep_type, eEqType trunk_type, eEqType tsc_type, boolean fec_enabled, sellatix.cms.idl.Dwdm.eDwdmFecMode fec_mode) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("setDefaultDwdmPluggableType", true);
    // The three eEqType arguments go out in a fixed order and cannot be told apart on the wire, so
    // swapping them silently changes their meaning.
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, cfep_type);
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, trunk_type);
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, tsc_type);
    $out.write_boolean (fec_enabled);
    sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.write ($out, fec_mode);
    $in = _invoke ($out);
    return;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    setDefaultDwdmPluggableType (cfep_type, trunk_type, tsc_type, fec_enabled, fec_mode );
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xConfigError:1.0"))
     throw sellatix.cms.idl.If.xConfigErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
     throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
     throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("setDefaultDwdmPluggableType", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    $self.setDefaultDwdmPluggableType (cfep_type, trunk_type, tsc_type, fec_enabled, fec_mode);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // setDefaultDwdmPluggableType

	/**
	 * Returns how many FEC PM intervals hold valid data.
	 */
	public int getFECPmValidIntervals (int trunk) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getFECPmValidIntervals", true);
    $out.write_ulong (trunk);
    $in = _invoke ($out);
    // The reply is read as a signed 32-bit long, whereas the trunk argument was sent as unsigned.
    int $result = $in.read_long ();
    return $result;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    return getFECPmValidIntervals (trunk);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
     throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getFECPmValidIntervals", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    return $self.getFECPmValidIntervals (trunk);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getFECPmValidIntervals

	/**
	 * Reads the termination mode of an interface.
	 */
	public eTermMode getTermMode (int interface_id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getTermMode", true);
    $out.write_ulong (interface_id);
    $in = _invoke ($out);
    eTermMode $result = eTermModeHelper.read ($in);
    return $result;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    return getTermMode (interface_id);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getTermMode", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    return $self.getTermMode (interface_id);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getTermMode

	/**
	 * Reads the AIS squelch mode configured on one interface, as opposed to the per-equipment
	 * default returned by getDefaultAisSquelchMode.
	 */
	public eAisSquelchMode getAisSquelchMode (int interface_id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getAisSquelchMode", true);
    $out.write_ulong (interface_id);
    $in = _invoke ($out);
    eAisSquelchMode $result = eAisSquelchModeHelper.read ($in);
    return $result;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    return getAisSquelchMode (interface_id);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getAisSquelchMode", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    return $self.getAisSquelchMode (interface_id);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getAisSquelchMode

	/**
	 * Returns bulk 8B10B stats through an out parameter instead of a return value.
	 */
	public void getBulk8B10BStats (int stats_id, sBulk8B10BPmStatsListHolder stats) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getBulk8B10BStats", true);
    $out.write_ulong (stats_id);
    $in = _invoke ($out);
    // The holder is filled only after the whole list has been unmarshalled. If the call throws,
    // stats.value keeps whatever it held before.
    stats.value = sellatix.cms.idl.Dwdm.sBulk8B10BPmStatsListHelper.read ($in);
    return;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    // The retry receives the same holder, so the resent call fills it on success.
    getBulk8B10BStats (stats_id, stats);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xInternalCommError:1.0"))
     throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getBulk8B10BStats", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    // On the local path the servant alone decides what goes into the holder. This stub assigns
    // nothing.
    $self.getBulk8B10BStats (stats_id, stats);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getBulk8B10BStats

	/**
	 * Reports whether the line of an interface is currently active.
	 */
	public boolean getLineCurrentlyActive (int interface_id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getLineCurrentlyActive", true);
    $out.write_ulong (interface_id);
    $in = _invoke ($out);
    // A CORBA boolean maps directly to a Java boolean, so no conversion is needed.
    boolean $result = $in.read_boolean ();
    return $result;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    return getLineCurrentlyActive (interface_id);
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getLineCurrentlyActive", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    return $self.getLineCurrentlyActive (interface_id);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // getLineCurrentlyActive

	/**
	 * Enables or disables OTN on an interface, setting the FEC mode and mapping type in the same
	 * request.
	 */
	public void enableOTN (int interface_id, boolean is_enabled, sellatix.cms.idl.Dwdm.eDwdmFecMode fec_mode, sellatix.cms.idl.Dwdm.eMappingType mapping_type) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.Dwdm.xDetailedConfigError, sellatix.cms.idl.If.xNoSuchInterface
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("enableOTN", true);
    $out.write_ulong (interface_id);
    // The FEC mode and mapping type are sent even when is_enabled is false, so both must be
    // non-null.
    $out.write_boolean (is_enabled);
    sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.write ($out, fec_mode);
    sellatix.cms.idl.Dwdm.eMappingTypeHelper.write ($out, mapping_type);
    $in = _invoke ($out);
    return;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    enableOTN (interface_id, is_enabled, fec_mode, mapping_type );
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    // Only this operation decodes xDetailedConfigError, from the Dwdm module, in place of the If
    // module's xConfigError.
    if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
     throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:Dwdm/xDetailedConfigError:1.0"))
     throw sellatix.cms.idl.Dwdm.xDetailedConfigErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
     throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("enableOTN", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    $self.enableOTN (interface_id, is_enabled, fec_mode, mapping_type);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // enableOTN

	/**
	 * Sets default section PM thresholds for a combination of equipment type, peer type and line
	 * type, for one period.
	 */
	public void setDefaultSectionPmThresholdsByLineType (eEqType equipment_type, eEqType peer_equipment_type, sellatix.cms.idl.Dwdm.eDwdmLineType line_type, boolean is_esp, sellatix.cms.idl.Common.eIntervalType period, sellatix.cms.idl.SonetMedia.sSectionThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		if (!_is_local ())
		{
   org.omg.CORBA.portable.InputStream $in = null;
   try {
    org.omg.CORBA.portable.OutputStream $out = _request ("setDefaultSectionPmThresholdsByLineType", true);
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, equipment_type);
    sellatix.cms.idl.Equipment.eEqTypeHelper.write ($out, peer_equipment_type);
    sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write ($out, line_type);
    // is_esp sits between line_type and period in the parameter list. Reordering these writes
    // would make the server misread every field that follows.
    $out.write_boolean (is_esp);
    sellatix.cms.idl.Common.eIntervalTypeHelper.write ($out, period);
    sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper.write ($out, thresholds);
    $in = _invoke ($out);
    return;
   } catch (org.omg.CORBA.portable.RemarshalException $ex) {
    setDefaultSectionPmThresholdsByLineType (equipment_type, peer_equipment_type, line_type, is_esp, period, thresholds );
   } catch (org.omg.CORBA.portable.ApplicationException $ex) {
    String _id = $ex.getId ();
    if (_id.equals ("IDL:If/xConfigError:1.0"))
     throw sellatix.cms.idl.If.xConfigErrorHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
     throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read ($ex.getInputStream ());
    else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
     throw sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.read ($ex.getInputStream ());
    else
     throw new RuntimeException ("Unexpected exception " + _id);
   } finally {
    _releaseReply ($in);
   }
  }
  else
  {
   org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("setDefaultSectionPmThresholdsByLineType", _opsClass );
   if ($so == null)
    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
   sellatix.cms.idl.Dwdm.TrunkOperations $self = (sellatix.cms.idl.Dwdm.TrunkOperations)$so.servant;
   try
   {
    $self.setDefaultSectionPmThresholdsByLineType (equipment_type, peer_equipment_type, line_type, is_esp, period, thresholds);
   }
   finally
   {
    _servant_postinvoke ($so);
   }
  }
	} // setDefaultSectionPmThresholdsByLineType

}
