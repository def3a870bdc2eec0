/*
 * Adds getter and setter pairs for port mode, station number and external alarm usage to the
 * inherited module operations. Setters report rejected values through the declared exceptions.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.OnsError.xProvisionError;

/**
* IDL:Equipment/AiciModule:1.0
*/
public interface AiciModuleOperations extends IModuleOperations
{
	/* operations  */
	boolean getInputOutputPortMode ();
	void setInputOutputPortMode (boolean inputOutputPortMode) throws xProvisionError, xNoSuchEquipment;
	String stationNum ();
	void setStationNum (String stationNum) throws xInvalidData;
	void setExtAlarmUsage (eAiciExtAlarms use) throws xProvisionError;
	eAiciExtAlarms extAlarmUsage ();
} // interface AiciModuleOperations
