/*
 * Supplies the default-settings table for a DS3 port node as rows of plain objects keyed by the
 * node name. getDefaultsList builds one row per configurable item: admin and soak settings,
 * error-rate levels and loopback flags under config, then performance-monitoring thresholds under
 * pmthresholds for the line, pbitpath, cpbitpath and sts layers at 15-minute and 1-day intervals.
 * getOptionalLineType builds one more config row whose enum reference depends on caller-supplied
 * text, and getName and getEqType identify the node kind. All methods are static and keep no
 * state.
 */
package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;

/**
 * Abstract with only static members, so callers use the class name directly rather than an
 * instance; the unqualified S_secIn15min, S_secIn1day, S_fc15min and S_fc1day constants resolve
 * through INodeDefaults.
 */
public abstract class CoreDS3Defaults implements INodeDefaults
{

	/**
	 * neName is only concatenated, so a null neName yields keys starting with "null" rather than
	 * an exception; the caller must pass the prefix without a trailing dot because every suffix
	 * begins with one.
	 */
	protected static Object[][] getDefaultsList(String neName)
	{
		// Each row is key, flag, type constant, unit label, then values whose meaning depends on
		// the type: S_NAMED_ENUM rows carry one reference name, S_ENUM rows list the choices,
		// S_TIME_RANGE_ENUM carries three numbers, and S_STRING rows carry a pair starting at 0.
		// The second column is the string "FALSE" in all rows except the two SendAIS loopback
		// rows, which use S_NO_SIDE_EFFECTS instead. Every 1-day count bound is 96 times its
		// 15-minute bound, matching the 96 quarter-hours in a day: 38700 × 96 = 3715200 for line
		// CV, 287100 × 96 = 27561600 for the bit-path CV rows, and 2160000 × 96 = 207360000 for
		// sts CV. Keep that ratio if either bound changes. A new array is built on every call, so
		// a caller may modify the returned rows without affecting later calls.
		return (new Object[][] {
		{
			neName + ".config.State", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE
		}, {
			neName + ".config.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15"
		}, {
			neName + ".config.SFBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"
		}, {
			neName + ".config.SDBER", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"
		}, {
			neName + ".config.LineLength", "FALSE", IDefaultsElement.S_NAMED_ENUM, "", "DS3E_LINE_CARD.Line Length"
		}, {
			neName + ".config.FeInhibitLpbk", "FALSE", IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"
		}, {
			neName + ".config.SendAISOnFacilityLoopback", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "",
			"TRUE", "FALSE"
		}, {
			neName + ".config.SendAISOnTerminalLoopback", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "",
			"TRUE", "FALSE"
		}, {
			neName + ".pmthresholds.line.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BPV count", "0", "38700"
		}, {
			neName + ".pmthresholds.line.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.line.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.line.nearend.15min.LOSS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.line.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BPV count", "0", "3715200"
		}, {
			neName + ".pmthresholds.line.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.line.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.line.nearend.1day.LOSS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.pbitpath.nearend.15min.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.pbitpath.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "287100"
		}, {
			neName + ".pmthresholds.pbitpath.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.pbitpath.nearend.15min.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.pbitpath.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.pbitpath.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.pbitpath.nearend.1day.AISS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.pbitpath.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "27561600"
		}, {
			neName + ".pmthresholds.pbitpath.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.pbitpath.nearend.1day.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.pbitpath.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.pbitpath.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.cpbitpath.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "287100"
		}, {
			neName + ".pmthresholds.cpbitpath.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.cpbitpath.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.cpbitpath.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.cpbitpath.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "27561600"
		}, {
			neName + ".pmthresholds.cpbitpath.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.cpbitpath.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.cpbitpath.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.cpbitpath.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "287100"
		}, {
			neName + ".pmthresholds.cpbitpath.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.cpbitpath.farend.15min.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.cpbitpath.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.cpbitpath.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.cpbitpath.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "BIP count", "0", "27561600"
		}, {
			neName + ".pmthresholds.cpbitpath.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.cpbitpath.farend.1day.SAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.cpbitpath.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.cpbitpath.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.sts.nearend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "2160000"
		}, {
			neName + ".pmthresholds.sts.nearend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.sts.nearend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min
		}, {
			neName + ".pmthresholds.sts.nearend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.sts.nearend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.sts.nearend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "B3 count", "0", "207360000"
		}, {
			neName + ".pmthresholds.sts.nearend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.sts.nearend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day
		}, {
			neName + ".pmthresholds.sts.nearend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.sts.nearend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.sts.farend.15min.CV", "FALSE", IDefaultsElement.S_STRING, "G1 count", "0", "2160000"
		}, {
			neName + ".pmthresholds.sts.farend.15min.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.sts.farend.15min.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc15min
		}, {
			neName + ".pmthresholds.sts.farend.15min.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.sts.farend.15min.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min
		}, {
			neName + ".pmthresholds.sts.farend.1day.CV", "FALSE", IDefaultsElement.S_STRING, "G1 count", "0", "207360000"
		}, {
			neName + ".pmthresholds.sts.farend.1day.ES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.sts.farend.1day.FC", "FALSE", IDefaultsElement.S_STRING, "count", "0", S_fc1day
		}, {
			neName + ".pmthresholds.sts.farend.1day.SES", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}, {
			neName + ".pmthresholds.sts.farend.1day.UAS", "FALSE", IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day
		}
	});
	}

	/**
	 * Builds the optional LineType row, whose last entry is head + the enum class name + tail.
	 */
	public static Object[] getOptionalLineType(String neName, String head, String tail)
	{
		// The row has the same layout as the S_NAMED_ENUM rows of getDefaultsList, so a caller can
		// append it to that table when the line type applies. Because eLineType is nested in
		// Ds123Media, getName returns the binary name with a dollar sign, so head "x" and tail "y"
		// give "xsellatix.cms.idl.Ds123Media$eLineTypey". Any text the caller's lookup needs
		// around the name, such as separators, must therefore come from head and tail. A null head
		// or tail is concatenated as the text "null".
		return (new Object[] {
			neName + ".config.LineType", "FALSE", IDefaultsElement.S_NAMED_ENUM, "",
			head
					+ eLineType.class.getName()
					+ tail
		});
	}

	/**
	 * Static, so it is selected by the class it is called on, not by dynamic dispatch; a subclass
	 * declaring its own getName hides this one only when called through that subclass.
	 */
	public static String getName()
	{
		// Returns a fixed label; nothing here ties it to the keys, which take their prefix from
		// the neName argument instead.
		return "DS3-PORT";
	}

	/**
	 * Like getName, this is a static method bound at compile time to the class named in the call.
	 */
	public static eEqType getEqType()
	{
		// Pairs this defaults table with the DS3 equipment type, so code choosing defaults by
		// equipment type can reach this class.
		return eEqType.DS3;
	}
}
