/*
 * Interface for reading live optics values, fetching optics statistics for one interval type and
 * interval index, and clearing the statistics of an interval type. Communication and interface
 * lookup failures reach callers as checked exceptions.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Dwdm.sOpticsCurrentValues;
import sellatix.cms.idl.Dwdm.sOpticsPmStats;

/**
 * Model for the Optics performance monitoring tab
 */
public interface IOpticsPmModel {

	/**
	 * Unlike the statistics methods, this one also declares UnsupportedOperation.
	 */
	public sOpticsCurrentValues getOpticsCurrentValues()
		throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;

	public sOpticsPmStats getOpticsStats(eIntervalType intervalType, short intervalIdx)
		throws NoSuchInterface, WrongInterfaceType, InternalCommError;

	public void clearOpticsStats(eIntervalType intervalType)
		throws NoSuchInterface, WrongInterfaceType, InternalCommError;

	public boolean supportsTxPower();

	public InterfaceModel getInterfaceModel();
	
}
