/*
 * Turns a plain GeneralOperations object into a CORBA servant. The skeleton is inherited from
 * GeneralPOA, and every interface method forwards its arguments, in order, to the held delegate,
 * then hands back the delegate's result or exception unchanged. The tie itself keeps only two
 * pieces of state: the delegate and an optional POA. The delegate can be replaced while the
 * servant is live, and calls dispatched after the swap reach the new object. _this and
 * _default_POA connect the servant to the ORB and POA that activate it.
 */
package sellatix.cms.idl.If;

import org.omg.PortableServer.POA;

public class GeneralPOATie extends sellatix.cms.idl.If.GeneralPOA
{
	//
	// Delegator
	//
	private GeneralOperations _delegate;

	/**
	 * Optional POA that _default_POA returns. It stays null when the one-argument constructor is
	 * used, and that null selects the inherited default.
	 */
	private POA _poa;
	public GeneralPOATie(GeneralOperations delegate)
	{
		this._delegate = delegate;
	}
	/**
	 * Use this form when the servant must live under a particular POA rather than the inherited
	 * default. Implicit activation through _this() goes through _default_POA, so this argument
	 * decides where the servant is registered.
	 */
	public GeneralPOATie(GeneralOperations delegate, POA poa)
	{
		this._delegate = delegate;
		this._poa = poa;
	}
	/**
	 * Gets the object reference for this servant from the inherited _this_object. It then passes
	 * that reference to GeneralHelper.narrow to obtain the typed General interface.
	 */
	public sellatix.cms.idl.If.General _this()
	{
		return sellatix.cms.idl.If.GeneralHelper.narrow(_this_object());
	}
	/**
	 * Works like _this(), but hands the given ORB to _this_object. Use it when the servant has not
	 * yet been associated with an ORB.
	 */
	public sellatix.cms.idl.If.General _this(org.omg.CORBA.ORB orb)
	{
		return sellatix.cms.idl.If.GeneralHelper.narrow(_this_object(orb));
	}
	/**
	 * Returns the object that currently receives forwarded calls. After the setter has been used,
	 * this can differ from the constructor argument.
	 */
	public GeneralOperations _delegate()
	{
		return this._delegate;
	}
	/**
	 * Replaces the call target without touching the POA field. Requests dispatched afterwards go
	 * to the new delegate. Passing null makes every later request throw NullPointerException.
	 */
	public void _delegate(GeneralOperations delegate)
	{
		this._delegate = delegate;
	}
	/**
	 * Returns the POA given to the two-argument constructor when there is one. Otherwise it falls
	 * back to the superclass default.
	 */
	public POA _default_POA()
	{
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}
	/**
	 * Methods that take a type and type2 pair work on defaults for equipment kinds, not on a
	 * single interface. The tie passes both values through in exactly the order the caller gave
	 * them.
	 */
	public void setDefaultALSMode(sellatix.cms.idl.Equipment.eEqType type, sellatix.cms.idl.Equipment.eEqType type2, sellatix.cms.idl.If.eALSMode alsMode) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xAlsConfigError, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		this._delegate.setDefaultALSMode(type, type2, alsMode);
	}
	public sellatix.cms.idl.If.eALSMode getDefaultALSMode(sellatix.cms.idl.Equipment.eEqType type, sellatix.cms.idl.Equipment.eEqType type2) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return this._delegate.getDefaultALSMode(type, type2);
	}
	/**
	 * Methods keyed by ifIndex do no range or existence check here. Any xNoSuchInterface, or other
	 * declared exception, comes from the delegate and reaches the client as thrown.
	 */
	public int[] getLowerLayer(int ifIndex) throws sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getLowerLayer(ifIndex);
	}
	public sellatix.cms.idl.If.sInterface getInfo(int ifIndex) throws sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getInfo(ifIndex);
	}
	/**
	 * Short results and arguments, such as this interval, are 16-bit Java values. Anything the
	 * delegate reports must therefore fit in -32768 to 32767, and the tie does no widening or
	 * conversion.
	 */
	public short getDefaultALSRecoveryInterval(sellatix.cms.idl.Equipment.eEqType type, sellatix.cms.idl.Equipment.eEqType type2) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return this._delegate.getDefaultALSRecoveryInterval(type, type2);
	}
	public sellatix.cms.idl.If.sOctetStats getOctetStats(int ifIndex) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getOctetStats(ifIndex);
	}
	public short getAinsSoakTimeCountdown(int ifIndex) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getAinsSoakTimeCountdown(ifIndex);
	}
	/**
	 * The tie returns the array reference it gets from the delegate, without copying or checking
	 * its length. An empty array from the delegate reaches the caller as empty.
	 */
	public sellatix.cms.idl.Common.eReach[] getAllPPMReachList(int ifIndex) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getAllPPMReachList(ifIndex);
	}
	public sellatix.cms.idl.Common.eWavelength getLineWavelength(int ifIndex) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getLineWavelength(ifIndex);
	}
	/**
	 * Because seconds is a short, a caller cannot pass more than 32767. For example, 40000 would
	 * have to be cast and would arrive at the delegate as -25536.
	 */
	public void setAinsSoakTime(int ifIndex, short seconds) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInvalidSoakTime
	{
		this._delegate.setAinsSoakTime(ifIndex, seconds);
	}
	public sellatix.cms.idl.Common.eReach[] getPPMReachList(int ifIndex) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getPPMReachList(ifIndex);
	}
	public void setALSMode(int ifIndex, sellatix.cms.idl.If.eALSMode alsMode) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xAlsConfigError, sellatix.cms.idl.If.xNoSuchInterface
	{
		this._delegate.setALSMode(ifIndex, alsMode);
	}
	public int nextInterface(int ifIndex) throws sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.nextInterface(ifIndex);
	}
	public boolean getLoopbackAIS(int ifIndex, sellatix.cms.idl.If.eLoopback dir) throws sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getLoopbackAIS(ifIndex, dir);
	}
	public void restartLaser(int ifIndex) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xInvalidALSMode, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		this._delegate.restartLaser(ifIndex);
	}
	public short getDefaultAinsSoakTime(sellatix.cms.idl.Equipment.eEqType type, sellatix.cms.idl.Equipment.eEqType type2) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return this._delegate.getDefaultAinsSoakTime(type, type2);
	}
	public sellatix.cms.idl.Common.eReach getLineReach(int ifIndex) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getLineReach(ifIndex);
	}
	public void setALSRecoveryInterval(int ifIndex, short interval) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xReadOnlyAttr, sellatix.cms.idl.If.xAlsConfigError, sellatix.cms.idl.If.xNoSuchInterface
	{
		this._delegate.setALSRecoveryInterval(ifIndex, interval);
	}
	/**
	 * This method declares no checked exceptions, so the delegate can signal failure here only
	 * through unchecked exceptions. The same holds for getAllInterfaces, getServiceState and
	 * lastIfTableChange.
	 */
	public int[] getInterfacesByType(sellatix.cms.idl.If.eIfType ifType)
	{
		return this._delegate.getInterfacesByType(ifType);
	}
	public void setInService(int ifIndex, boolean isEnabled) throws sellatix.cms.idl.If.xNoSuchInterface
	{
		this._delegate.setInService(ifIndex, isEnabled);
	}
	public int nextInterfaceOfKind(int ifIndex, sellatix.cms.idl.If.eIfType ifType) throws sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.nextInterfaceOfKind(ifIndex, ifType);
	}
	public boolean hasLaserBeenShutdown(int ifIndex) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.hasLaserBeenShutdown(ifIndex);
	}
	/**
	 * This has the widest exception list in the class. Each of the five declared exceptions passes
	 * from the delegate to the caller without being wrapped or translated.
	 */
	public void setAdminState(int ifIndex, sellatix.cms.idl.Common.eAdminState adminState, sellatix.cms.idl.Common.eEdAdminStateCmd adminStateCmd) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.If.xSyncProvBusy, sellatix.cms.idl.If.xLoopbackActive, sellatix.cms.idl.If.xNoSuchInterface
	{
		this._delegate.setAdminState(ifIndex, adminState, adminStateCmd);
	}
	public sellatix.cms.idl.Common.eWavelength[] getAllPPMWavelengthList(int ifIndex) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getAllPPMWavelengthList(ifIndex);
	}
	public short getDefaultALSRecoveryPulseWidth(sellatix.cms.idl.Equipment.eEqType type, sellatix.cms.idl.Equipment.eEqType type2) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return this._delegate.getDefaultALSRecoveryPulseWidth(type, type2);
	}
	public boolean getDefaultLoopbackAIS(sellatix.cms.idl.Equipment.eEqType type, sellatix.cms.idl.Equipment.eEqType type2, sellatix.cms.idl.If.eLoopback dir) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return this._delegate.getDefaultLoopbackAIS(type, type2, dir);
	}
	public sellatix.cms.idl.Common.eAdminState getDefaultAdminState(sellatix.cms.idl.Equipment.eEqType type, sellatix.cms.idl.Equipment.eEqType type2) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		return this._delegate.getDefaultAdminState(type, type2);
	}
	public sellatix.cms.idl.If.eALSMode getALSMode(int ifIndex) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getALSMode(ifIndex);
	}
	public void setDefaultALSRecoveryInterval(sellatix.cms.idl.Equipment.eEqType type, sellatix.cms.idl.Equipment.eEqType type2, short seconds) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xAlsConfigError, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		this._delegate.setDefaultALSRecoveryInterval(type, type2, seconds);
	}
	public boolean isALSSupported(int ifIndex) throws sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.isALSSupported(ifIndex);
	}
	public void setLoopbackAIS(int ifIndex, sellatix.cms.idl.If.eLoopback dir, boolean enable) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xLoopbackActive, sellatix.cms.idl.If.xNoSuchInterface
	{
		this._delegate.setLoopbackAIS(ifIndex, dir, enable);
	}
	public void setLineReach(int ifIndex, sellatix.cms.idl.Common.eReach reach) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
	{
		this._delegate.setLineReach(ifIndex, reach);
	}
	public int[] getHigherLayer(int ifIndex) throws sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getHigherLayer(ifIndex);
	}
	public sellatix.cms.idl.Common.eWavelength[] getWavelengthList(int ifIndex) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getWavelengthList(ifIndex);
	}
	public sellatix.cms.idl.If.sPacketStats getPacketStats(int ifIndex) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getPacketStats(ifIndex);
	}
	public void setALSRecoveryPulseWidth(int ifIndex, short pulseWidth) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xReadOnlyAttr, sellatix.cms.idl.If.xAlsConfigError, sellatix.cms.idl.If.xNoSuchInterface
	{
		this._delegate.setALSRecoveryPulseWidth(ifIndex, pulseWidth);
	}
	public void setDefaultAinsSoakTime(sellatix.cms.idl.Equipment.eEqType type, sellatix.cms.idl.Equipment.eEqType type2, short seconds) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInvalidSoakTime, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		this._delegate.setDefaultAinsSoakTime(type, type2, seconds);
	}
	public short getALSRecoveryPulseWidth(int ifIndex) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getALSRecoveryPulseWidth(ifIndex);
	}
	public short getALSRecoveryInterval(int ifIndex) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getALSRecoveryInterval(ifIndex);
	}
	public String getAlias(int ifIndex) throws sellatix.cms.idl.If.xNoSuchInterface
	{
		return this._delegate.getAlias(ifIndex);
	}
	public int[] getAllInterfaces()
	{
		return this._delegate.getAllInterfaces();
	}
	public void setDefaultALSRecoveryPulseWidth(sellatix.cms.idl.Equipment.eEqType type, sellatix.cms.idl.Equipment.eEqType type2, short pulseWidth) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xAlsConfigError, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		this._delegate.setDefaultALSRecoveryPulseWidth(type, type2, pulseWidth);
	}
	public void setDefaultAdminState(sellatix.cms.idl.Equipment.eEqType type, sellatix.cms.idl.Equipment.eEqType type2, sellatix.cms.idl.Common.eAdminState adminState) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		this._delegate.setDefaultAdminState(type, type2, adminState);
	}
	public sellatix.cms.idl.Common.sServiceState getServiceState(int ifIndex)
	{
		return this._delegate.getServiceState(ifIndex);
	}
	/**
	 * Any limit on the alias length is applied, if at all, by the delegate, which declares
	 * xInvalidUpperBound for that case. The tie passes value through as given.
	 */
	public void setAlias(int ifIndex, String value) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Common.xInvalidUpperBound, sellatix.cms.idl.If.xNoSuchInterface
	{
		this._delegate.setAlias(ifIndex, value);
	}
	public void setLineWavelength(int ifIndex, sellatix.cms.idl.Common.eWavelength wavelength) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
	{
		this._delegate.setLineWavelength(ifIndex, wavelength);
	}
	public long lastIfTableChange()
	{
		return this._delegate.lastIfTableChange();
	}
	public void setDefaultLoopbackAIS(sellatix.cms.idl.Equipment.eEqType type, sellatix.cms.idl.Equipment.eEqType type2, sellatix.cms.idl.If.eLoopback dir, boolean enable) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
	{
		this._delegate.setDefaultLoopbackAIS(type, type2, dir, enable);
	}
}
