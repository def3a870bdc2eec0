package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eMultishelfLanConfig;
import sellatix.cms.idl.Equipment.eShelfRole;
import sellatix.cms.idl.Equipment.sShelfInfo;
import sellatix.cms.idl.Node.sPwrMonVoltage;

/**
 *  This class represents the ShelfInfo IDL type. It is a mirror image of the sShelfInfo IDL type.
 *  It represents the hardware related parameters for creating a Shelf.  
 *
 */
public final class ShelfInfo {
	private short shelfId;

	private short rackNum;

	private short rackPos;

	private eShelfRole role;

	private eMultishelfLanConfig msLanConfig;

	private sPwrMonVoltage pwrMonValues;

	private boolean isMultishelf;

	/**
	 * default constructor
	 *
	 */
	public ShelfInfo() {
	}

	/**
	 * Overloaded constructor which creates an Shelf model from an sShelfInfo type.
	 * @param info created the ShelfInfo model from the sShelfInfo IDL type.
	 *
	 */
	public ShelfInfo(sShelfInfo info, boolean isMultishelf) {
		// Reads position and its fields directly, so an sShelfInfo with a null position throws
		// NullPointerException here.
		this(info.shelfId, info.role, info.position.rackNumber, info.position.positionInRack, info.msLanConfig,
				info.pwrMonValues, isMultishelf);
	}

	/**
	 * overloaded constructor
	 *
	 */
	public ShelfInfo(short shelfId,
					 eShelfRole role,
					 short rackNum,
					 short rackPos,
					 eMultishelfLanConfig msLanConfig,
					 sPwrMonVoltage pwrMonValues,
					 boolean isMultishelf) {
		this.shelfId = shelfId;
		this.role = role;
		this.rackNum = rackNum;
		this.rackPos = rackPos;
		this.msLanConfig = msLanConfig;
		this.pwrMonValues = pwrMonValues;
		this.isMultishelf = isMultishelf;
	}

	/**
	 * returns the shelf id.
	 * @return short
	 *
	 * @undocumented doc
	 */
	public short getShelfId() {
		return this.shelfId;
	}

	/**
	 * sets the shelf id.
	 * @param shelfId defines the shelf id.
	 *
	 * @undocumented doc
	 */
	public void setShelfId(short shelfId) {
		this.shelfId = shelfId;
	}

	/**
	 * returns the role of the shelf.
	 * @return IShelfRole
	 *
	 * @undocumented doc
	 */
	public IShelfRole getShelfRole() {
		// Outside a multishelf node the stored role is ignored and SINGLE is always reported, so a
		// role set by setShelfRole is not read back on a single shelf.
		if (isMultishelf) {
			// The stored role must be non-null here; a multishelf ShelfInfo built with the default
			// constructor throws NullPointerException on this call.
			switch (role.value()) {
				case IShelfRole._SHELF_ROLE_NC:
					return IShelfRole.SHELF_ROLE_NC;
				case IShelfRole._SHELF_ROLE_SC:
					return IShelfRole.SHELF_ROLE_SC;
				// Any role value other than NC or SC, including the IDL single value, is reported
				// as SINGLE.
				default:
					return IShelfRole.SHELF_ROLE_SINGLE;
			}
		} else {
			return IShelfRole.SHELF_ROLE_SINGLE;
		}
	}

	/**
	 * sets the role of the shelf.
	 * @param role defines the role of the shelf.
	 *
	 * @undocumented doc
	 */
	public void setShelfRole(IShelfRole role) {
		// The role is stored as the IDL enum, so getShelfRole maps it back and only NC and SC
		// survive the round trip on a multishelf shelf.
		this.role = role.getShelfRoleEnum();
	}

	/**
	 *return the rack number
	 *@return short
	 *
	 *@undocumented doc
	 */
	public short getRackNum() {
		return this.rackNum;
	}

	/**
	 *sets the rack number.
	 *@param rackNum - defines the rack number.  
	 *
	 *@undocumented doc
	 */
	public void setRackNum(short rackNum) {
		this.rackNum = rackNum;
	}

	/**
	 *return the rack position.
	 *@return short
	 *
	 *@undocumented doc
	 */
	public short getRackPos() {
		return this.rackPos;
	}

	/**
	 *sets the rack position.
	 *@param rackPos defines the rack position.
	 *
	 *@undocumented doc
	 */
	public void setRackPos(short rackPos) {
		this.rackPos = rackPos;
	}

	/**
	 *returns the lan configuration of the shelf.
	 *@return eMultishelfLanConfig
	 *
	 *@undocumented doc
	 */
	public eMultishelfLanConfig getLanConfig() {
		return this.msLanConfig;
	}

	/**
	 *sets the lan configuation of the shelf.
	 *@param msLanConfig defines the lan configuration of the shelf.
	 *
	 *@undocumented doc
	 */
	public void setLanConfig(eMultishelfLanConfig msLanConfig) {
		this.msLanConfig = msLanConfig;
	}

	/**
	 *return the power monitoring value of the shelf.
	 *@return sPwrMonVoltage
	 *
	 *@undocumented doc
	 */
	public sPwrMonVoltage getPwrMonVoltage() {
		return this.pwrMonValues;
	}

	/**
	 *sets the power monitoring value of the shelf.
	 *@param pwrMonValues defines the power monitoring value of the shelf.
	 *
	 *@undocumented doc
	 */
	public void setPwrMonVoltage(sPwrMonVoltage pwrMonValues) {
		this.pwrMonValues = pwrMonValues;
	}

	/**
	 * equals method, compares the shelf ids only.
	 *
	 */
	public boolean equals(Object o) {
		// Two shelves are equal when their ids match, even if rack, role or power values differ,
		// so keyed collections keep one entry per shelf id.
		if (o instanceof ShelfInfo) {
			ShelfInfo si = (ShelfInfo) o;
			return shelfId == si.shelfId;
		}
		return false;
	}

	/**
	 * hashCode method
	 *
	 */
	public int hashCode() {
		// Matches equals by hashing only the shelf id; the short widens to int, for example shelf
		// 3 hashes to 3.
		return shelfId;
	}

	/**
	 *This class is a mirror image of the eShelfRole IDL type.
	 *It represents the type of role of the shelf. 
	 *
	 *@undocumented doc
	 */
	public static class IShelfRole {
		/**
		 *defines the int representation of the Node Controller.
		 *
		 *@undocumented doc
		 */
		public static final int _SHELF_ROLE_NC = 0;

		/**
		 *defines the int representation of the Shelf Controller.
		 *
		 *@undocumented doc
		 */
		public static final int _SHELF_ROLE_SC = 1;

		/**
		 *defines the int representation of the single shelf node.
		 *
		 *@undocumented doc
		 */
		public static final int _SHELF_ROLE_SINGLE = 2;

		/**
		 *defines the integer value of the role.
		 *
		 *@undocumented doc
		 */
		private final int value;

		/**
		 *overloaded constructor, sets the role value.
		 *@param value defines the role value.
		 *
		 */
		private IShelfRole(int value) {
			this.value = value;
		}

		/**
		 *converts the numeric role to the string.
		 *@return String
		 *
		 */
		public String toString() {
			// Any value other than NC or SC prints as the single shelf node, which covers SINGLE
			// as well.
			return (value == _SHELF_ROLE_NC) ? "Node Controller" : (value == _SHELF_ROLE_SC) ? "Shelf Controller"
					: "Single Shelf Node";
		}

		/**
		 *return the integer value of the role.
		 *@return int
		 *
		 *@undocumented doc
		 */
		public int value() {
			return value;
		}

		/**
		 *from_int method.
		 *@return IShelfRole
		 *
		 *@undocumented doc
		 */
		public static IShelfRole from_int(int value) {
			switch (value) {
				case _SHELF_ROLE_NC:
					return SHELF_ROLE_NC;
				case _SHELF_ROLE_SC:
					return SHELF_ROLE_SC;
				case _SHELF_ROLE_SINGLE:
					return SHELF_ROLE_SINGLE;
				default:
					// Values outside 0 to 2 are rejected rather than mapped to SINGLE, unlike
					// getShelfRole.
					throw new IllegalArgumentException("" + value);
			}
		}

		/**
		 *returns the shelf role enumerator.
		 *@return eShelfRole
		 *
		 *@undocumented doc
		 */
		public eShelfRole getShelfRoleEnum() {
			// Depends on the IShelfRole numbers matching the eShelfRole IDL values one for one.
			return eShelfRole.from_int(value);
		}

		/**
		 *SHELF_ROLE_NC represents the node controller role.
		 *
		 *@undocumented doc
		 */
		public static final IShelfRole SHELF_ROLE_NC = new IShelfRole(_SHELF_ROLE_NC);

		/**
		 *SHELF_ROLE_SC represents the shelf controller role.
		 *
		 *@undocumented doc
		 */
		public static final IShelfRole SHELF_ROLE_SC = new IShelfRole(_SHELF_ROLE_SC);

		/**
		 *represents the single shelf node role.
		 *
		 *@undocumented doc
		 */
		public static final IShelfRole SHELF_ROLE_SINGLE = new IShelfRole(_SHELF_ROLE_SINGLE);

	} //IShelfRole

} //public class ShelfInfo
