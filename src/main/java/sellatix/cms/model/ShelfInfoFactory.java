package sellatix.cms.model;

import sellatix.cms.idl.Equipment.sShelfInfo;
import sellatix.cms.idl.Equipment.sShelfPosition;

/**
 *  This is a wrapper class which returns the sShelfInfo instance from ShelfInfo 
 *  model class or vice versa.
 *
 */
public class ShelfInfoFactory {
	/**
	 *converts the given ShelfInfo model to sShelfInfo and returns the same.
	 *@param info defines the ShelfInfo model to be converted.
	 *@return sShelfInfo
	 *
	 *@undocumented doc
	 */
	public static sShelfInfo getShelfInfo(ShelfInfo info) {
		// The role goes through getShelfRole, so on a single shelf the IDL record always carries
		// the single role whatever was stored.
		return new sShelfInfo(
				info.getShelfId(),
				info.getShelfRole().getShelfRoleEnum(),
				new sShelfPosition(info.getRackNum(), info.getRackPos()),
				info.getLanConfig(),
				info.getPwrMonVoltage());
	}

	/**
	 *converts the given sShelfInfo IDL type to the ShelfInfo model.
	 *@param info - defines the sShelfInfo to be converted.
	 *@return ShelfInfo
	 *
	 *@undocumented doc
	 */
	public static ShelfInfo getShelfInfo(sShelfInfo info, boolean isMultishelf) {
		// The multishelf flag is not part of sShelfInfo, so the caller has to supply it for the
		// role to convert.
		return new ShelfInfo(info, isMultishelf);
	}

} // ShelfInfo factory
