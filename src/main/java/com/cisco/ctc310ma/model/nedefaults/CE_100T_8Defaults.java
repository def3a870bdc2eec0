package com.cisco.ctc310ma.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * gathers the defaults list for CE-100T-8 cards.
 */
public class CE_100T_8Defaults implements INodeDefaults {

	// E-N-G-I-N-E-E-R---N-O-T-E----- make sure the eqType and name match
	// those in NodeDefaults in list of registered names and eqtypes.
	/**
	 * @return unique name for the eqtype.
	 */
	public static String getName() {
		// Must stay equal to the card name registered in NodeDefaults, since every key in
		// defaultsList starts with this string.
		return "CE-100T-8";
	}

	/**
	 * This eqType is registered against the name above, so the two maps in NodeDefaults link them
	 * both ways.
	 */
	public static eEqType getEqType() {
		return eEqType.ML2_MAPPER_LINE_CARD;
	}

	/**
	 * contains orderkeyNameValues default list for this card.
	 */
	public static final Object[][] defaultsList =
		{
			// Admin state
			{
			getName() + ".config.State",
			"FALSE",
			IDefaultsElement.S_NAMED_ENUM,
			"",
				ElementDefaults.FULL_SET_ADMIN_STATE,},
			// AINS Soak Time
			{
			getName() + ".config.AINSSoakTime",
			"FALSE",
			IDefaultsElement.S_TIME_RANGE_ENUM,
			"hours:mins",
			"0",
			"2880", // 48hrs in mins
			"15", // 15 minutes
			}, // end AINS Soak Time

			// 802-1Q Vlan CoS
			{
			getName() + ".etherPortConfig.802-1Q-VlanCoS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			"7",
			},// end 802-1Q Vlan CoS

			// IP ToS Remapping
			{
			getName() + ".etherPortConfig.IP-ToS",
			IDefaultsElement.S_NO_SIDE_EFFECTS,
			IDefaultsElement.S_STRING,
			"count",
			"0",
			"255",
			},// end IP ToS Remapping
			// end defaults list
		};
}
