/*
 * Contract for provisioning the line reach and line wavelength of an optics interface. It lists
 * every reach or wavelength as well as a separate current list, reports whether each setting is
 * supported, and reads or writes the current choice. The two support checks declare no
 * UnsupportedOperation, so they can be called before the reach and wavelength methods, which do
 * declare it.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eReach;
import sellatix.cms.idl.Common.eWavelength;

public interface IOpticsProvExtModel extends IModel
{
	public eReach[] getAllLineReaches() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
	public eReach[] getLineReaches() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;

	public eWavelength[] getAllLineWavelengths() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
	public eWavelength[] getLineWavelengths() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;

	public boolean isLineWavelengthSupported() throws NoSuchInterface, WrongInterfaceType;
	public boolean isLineReachSupported() throws NoSuchInterface, WrongInterfaceType;

	public eReach getLineReach()throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
	/**
	 * The setters alone declare ConfigError, so a rejected value is reported by the write and not
	 * by the getters.
	 */
	public void  setLineReach(eReach value) throws NoSuchInterface, ConfigError, WrongInterfaceType, UnsupportedOperation;

	public eWavelength getLineWavelength() throws NoSuchInterface, WrongInterfaceType,UnsupportedOperation ;
	public void setLineWavelength(eWavelength value) throws NoSuchInterface,
															ConfigError,
															WrongInterfaceType,
															UnsupportedOperation ;

}
