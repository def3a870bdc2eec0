/*
 * Models the IDL enum eDwdmDataError as a Java class with forty shared constants, each pairing an
 * int code from 0 to 39 with one instance. The codes grow by one with no gaps, and the blank lines
 * between groups only affect layout. from_int turns a code back into its constant.
 * eDwdmDataErrorHelper.read uses it when decoding, and readResolve uses it after Java
 * deserialization, so each code keeps a single instance and members can be compared with ==.
 */
package sellatix.cms.idl.Dwdm;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/** 
 *	Generated from IDL enum "eDwdmDataError".
 */
public final class eDwdmDataError
	implements IDLEntity
{
	/**
	 * Holds -1 only until the constructor runs; each constant passes in its own code, which
	 * value() then reports.
	 */
	private int value = -1;
	/**
	 * Each code must equal its member's position in the name list built by
	 * eDwdmDataErrorHelper.type, because the helper writes this number as the whole wire form.
	 * Inserting a constant anywhere but at the end would shift every later code.
	 */
	public static final int _USED_AS_CLOCK_SOURCE = 0;
	public static final eDwdmDataError USED_AS_CLOCK_SOURCE =
		new eDwdmDataError(_USED_AS_CLOCK_SOURCE);
	public static final int _HAS_COMM_CHANNEL = 1;
	public static final eDwdmDataError HAS_COMM_CHANNEL =
		new eDwdmDataError(_HAS_COMM_CHANNEL);
	public static final int _HAS_PROTECTION = 2;
	public static final eDwdmDataError HAS_PROTECTION =
		new eDwdmDataError(_HAS_PROTECTION);
	public static final int _USED_FOR_TRACE = 3;
	public static final eDwdmDataError USED_FOR_TRACE =
		new eDwdmDataError(_USED_FOR_TRACE);
	public static final int _LINE_NOT_OOS = 4;
	public static final eDwdmDataError LINE_NOT_OOS =
		new eDwdmDataError(_LINE_NOT_OOS);
	public static final int _UNSUPPORTED_DATA_RATE = 5;
	public static final eDwdmDataError UNSUPPORTED_DATA_RATE =
		new eDwdmDataError(_UNSUPPORTED_DATA_RATE);
	public static final int _UNSUPPORTED_TERM_MODE = 6;
	public static final eDwdmDataError UNSUPPORTED_TERM_MODE =
		new eDwdmDataError(_UNSUPPORTED_TERM_MODE);
	public static final int _UNSUPPORTED_WAVE_LENGTH = 7;
	public static final eDwdmDataError UNSUPPORTED_WAVE_LENGTH =
		new eDwdmDataError(_UNSUPPORTED_WAVE_LENGTH);
	public static final int _UNSUPPORTED_REGEN_GROUP = 8;
	public static final eDwdmDataError UNSUPPORTED_REGEN_GROUP =
		new eDwdmDataError(_UNSUPPORTED_REGEN_GROUP);
	public static final int _DIFFERENT_EQUIPMENT_TYPE = 9;
	public static final eDwdmDataError DIFFERENT_EQUIPMENT_TYPE =
		new eDwdmDataError(_DIFFERENT_EQUIPMENT_TYPE);
	public static final int _DIFFERENT_DATA_RATE = 10;
	public static final eDwdmDataError DIFFERENT_DATA_RATE =
		new eDwdmDataError(_DIFFERENT_DATA_RATE);
	public static final int _REQUIRE_TRANSPARENT_MODE = 11;
	public static final eDwdmDataError REQUIRE_TRANSPARENT_MODE =
		new eDwdmDataError(_REQUIRE_TRANSPARENT_MODE);
	public static final int _INVALID_DATA_RATE_CONFIG = 12;
	public static final eDwdmDataError INVALID_DATA_RATE_CONFIG =
		new eDwdmDataError(_INVALID_DATA_RATE_CONFIG);
	public static final int _INVALID_TERM_MODE_CONFIG = 13;
	public static final eDwdmDataError INVALID_TERM_MODE_CONFIG =
		new eDwdmDataError(_INVALID_TERM_MODE_CONFIG);
	public static final int _INVALID_WAVE_LENGTH_CONFIG = 14;
	public static final eDwdmDataError INVALID_WAVE_LENGTH_CONFIG =
		new eDwdmDataError(_INVALID_WAVE_LENGTH_CONFIG);
	public static final int _INVALID_REGEN_GROUP_CONFIG = 15;
	public static final eDwdmDataError INVALID_REGEN_GROUP_CONFIG =
		new eDwdmDataError(_INVALID_REGEN_GROUP_CONFIG);
	public static final int _INVALID_FEC_CONFIG = 16;
	public static final eDwdmDataError INVALID_FEC_CONFIG =
		new eDwdmDataError(_INVALID_FEC_CONFIG);
	public static final int _DIFFERENT_OTN_MODE = 17;
	public static final eDwdmDataError DIFFERENT_OTN_MODE =
		new eDwdmDataError(_DIFFERENT_OTN_MODE);
	public static final int _DIFFERENT_FEC_MODE = 18;
	public static final eDwdmDataError DIFFERENT_FEC_MODE =
		new eDwdmDataError(_DIFFERENT_FEC_MODE);
	public static final int _HAS_PROTECTION_OP = 19;
	public static final eDwdmDataError HAS_PROTECTION_OP =
		new eDwdmDataError(_HAS_PROTECTION_OP);
	public static final int _UNSUPPORTED_LOOPBACK = 20;
	public static final eDwdmDataError UNSUPPORTED_LOOPBACK =
		new eDwdmDataError(_UNSUPPORTED_LOOPBACK);
	public static final int _INVALID_ADMIN_STATE = 21;
	public static final eDwdmDataError INVALID_ADMIN_STATE =
		new eDwdmDataError(_INVALID_ADMIN_STATE);
	public static final int _PEER_TRUNK_IS = 22;
	public static final eDwdmDataError PEER_TRUNK_IS =
		new eDwdmDataError(_PEER_TRUNK_IS);
	public static final int _PEER_TRUNK_IN_LOOPBACK = 23;
	public static final eDwdmDataError PEER_TRUNK_IN_LOOPBACK =
		new eDwdmDataError(_PEER_TRUNK_IN_LOOPBACK);
	public static final int _PEER_TRUNK_NOT_OOS_MT = 24;
	public static final eDwdmDataError PEER_TRUNK_NOT_OOS_MT =
		new eDwdmDataError(_PEER_TRUNK_NOT_OOS_MT);
	public static final int _INVALID_LOOPBACK_CONFIG = 25;
	public static final eDwdmDataError INVALID_LOOPBACK_CONFIG =
		new eDwdmDataError(_INVALID_LOOPBACK_CONFIG);
	public static final int _HAS_OVERHEAD_CONN = 26;
	public static final eDwdmDataError HAS_OVERHEAD_CONN =
		new eDwdmDataError(_HAS_OVERHEAD_CONN);

	/**
	 * Numbering continues at 27 directly after HAS_OVERHEAD_CONN at 26, so the code and the name
	 * position still agree across the blank line.
	 */
	public static final int _UNSUPPORTED_OTN_FEC = 27;
	public static final eDwdmDataError UNSUPPORTED_OTN_FEC =
		new eDwdmDataError(_UNSUPPORTED_OTN_FEC);
	public static final int _INVALID_ALS_MODE = 28;
	public static final eDwdmDataError INVALID_ALS_MODE =
		new eDwdmDataError(_INVALID_ALS_MODE);
	public static final int _INVALID_MAPPING_TYPE = 29;
	public static final eDwdmDataError INVALID_MAPPING_TYPE =
		new eDwdmDataError(_INVALID_MAPPING_TYPE);
	public static final int _INVALID_FEC_MODE = 30;
	public static final eDwdmDataError INVALID_FEC_MODE =
		new eDwdmDataError(_INVALID_FEC_MODE);
	public static final int _INVALID_AIS_SQUELCH_MODE = 31;
	public static final eDwdmDataError INVALID_AIS_SQUELCH_MODE =
		new eDwdmDataError(_INVALID_AIS_SQUELCH_MODE);
	public static final int _UNSUPPORTED_AIS_SQUELCH_MODE = 32;
	public static final eDwdmDataError UNSUPPORTED_AIS_SQUELCH_MODE =
		new eDwdmDataError(_UNSUPPORTED_AIS_SQUELCH_MODE);
	public static final int _INVALID_OTN_MODE = 33;
	public static final eDwdmDataError INVALID_OTN_MODE =
		new eDwdmDataError(_INVALID_OTN_MODE);
	public static final int _IN_REGEN_GROUP = 34;
	public static final eDwdmDataError IN_REGEN_GROUP =
		new eDwdmDataError(_IN_REGEN_GROUP);

	public static final int _HAS_YCABLE = 35;
	public static final eDwdmDataError HAS_YCABLE =
		new eDwdmDataError(_HAS_YCABLE);
	public static final int _PEER_HAS_YCABLE = 36;
	public static final eDwdmDataError PEER_HAS_YCABLE =
		new eDwdmDataError(_PEER_HAS_YCABLE);
	public static final int _PEER_IN_REGEN_GROUP = 37;
	public static final eDwdmDataError PEER_IN_REGEN_GROUP =
		new eDwdmDataError(_PEER_IN_REGEN_GROUP);

	/**
	 * UNSUPPORTED is a separate member from the UNSUPPORTED_* members above, with its own code;
	 * from_int(38) returns it.
	 */
	public static final int _UNSUPPORTED = 38;
	public static final eDwdmDataError UNSUPPORTED =
		new eDwdmDataError(_UNSUPPORTED);
	/**
	 * This is the highest code, so from_int accepts 0 through 39. A new member would take 40, and
	 * it would need both a case in from_int and a name added at the end of the helper's list.
	 */
	public static final int _DATA_LINK_INV_DATA_RATE = 39;
	public static final eDwdmDataError DATA_LINK_INV_DATA_RATE =
		new eDwdmDataError(_DATA_LINK_INV_DATA_RATE);

	/**
	 * Returns the code written on the wire; for example, LINE_NOT_OOS gives 4.
	 */
	public int value ()
	{
		return value;
	}

	/**
	 * Matches the code against each int constant and returns the shared instance. A wire value of
	 * 4 read by the helper gives LINE_NOT_OOS, and from_int(39) gives DATA_LINK_INV_DATA_RATE.
	 * Codes outside 0 to 39, such as 40 or -1, reach default and throw BAD_PARAM rather than
	 * producing a new object.
	 */
	public static eDwdmDataError from_int(int value)
	{
		switch (value) {
		case _USED_AS_CLOCK_SOURCE: return USED_AS_CLOCK_SOURCE;
		case _HAS_COMM_CHANNEL: return HAS_COMM_CHANNEL;
		case _HAS_PROTECTION: return HAS_PROTECTION;
		case _USED_FOR_TRACE: return USED_FOR_TRACE;
		case _LINE_NOT_OOS: return LINE_NOT_OOS;
		case _UNSUPPORTED_DATA_RATE: return UNSUPPORTED_DATA_RATE;
		case _UNSUPPORTED_TERM_MODE: return UNSUPPORTED_TERM_MODE;
		case _UNSUPPORTED_WAVE_LENGTH: return UNSUPPORTED_WAVE_LENGTH;
		case _UNSUPPORTED_REGEN_GROUP: return UNSUPPORTED_REGEN_GROUP;
		case _DIFFERENT_EQUIPMENT_TYPE: return DIFFERENT_EQUIPMENT_TYPE;
		case _DIFFERENT_DATA_RATE: return DIFFERENT_DATA_RATE;
		case _REQUIRE_TRANSPARENT_MODE: return REQUIRE_TRANSPARENT_MODE;
		case _INVALID_DATA_RATE_CONFIG: return INVALID_DATA_RATE_CONFIG;
		case _INVALID_TERM_MODE_CONFIG: return INVALID_TERM_MODE_CONFIG;
		case _INVALID_WAVE_LENGTH_CONFIG: return INVALID_WAVE_LENGTH_CONFIG;
		case _INVALID_REGEN_GROUP_CONFIG: return INVALID_REGEN_GROUP_CONFIG;
		case _INVALID_FEC_CONFIG: return INVALID_FEC_CONFIG;
		case _DIFFERENT_OTN_MODE: return DIFFERENT_OTN_MODE;
		case _DIFFERENT_FEC_MODE: return DIFFERENT_FEC_MODE;
		case _HAS_PROTECTION_OP: return HAS_PROTECTION_OP;
		case _UNSUPPORTED_LOOPBACK: return UNSUPPORTED_LOOPBACK;
		case _INVALID_ADMIN_STATE: return INVALID_ADMIN_STATE;
		case _PEER_TRUNK_IS: return PEER_TRUNK_IS;
		case _PEER_TRUNK_IN_LOOPBACK: return PEER_TRUNK_IN_LOOPBACK;
		case _PEER_TRUNK_NOT_OOS_MT: return PEER_TRUNK_NOT_OOS_MT;
		case _INVALID_LOOPBACK_CONFIG: return INVALID_LOOPBACK_CONFIG;
		case _HAS_OVERHEAD_CONN: return HAS_OVERHEAD_CONN;
		
		// Every constant declared above has a case here; a member without one could still be
		// written by the helper, but reading it back would throw.
		case _UNSUPPORTED_OTN_FEC: return UNSUPPORTED_OTN_FEC;
		case _INVALID_ALS_MODE: return INVALID_ALS_MODE;
		case _INVALID_MAPPING_TYPE: return INVALID_MAPPING_TYPE;
		case _INVALID_FEC_MODE: return INVALID_FEC_MODE;
		case _INVALID_AIS_SQUELCH_MODE: return INVALID_AIS_SQUELCH_MODE;
		case _UNSUPPORTED_AIS_SQUELCH_MODE: return UNSUPPORTED_AIS_SQUELCH_MODE;
		case _INVALID_OTN_MODE: return INVALID_OTN_MODE;
		case _IN_REGEN_GROUP: return IN_REGEN_GROUP;
		
		case _HAS_YCABLE: return HAS_YCABLE;
		case _PEER_HAS_YCABLE: return PEER_HAS_YCABLE;
		case _PEER_IN_REGEN_GROUP: return PEER_IN_REGEN_GROUP;
		
		case _UNSUPPORTED: return UNSUPPORTED;
		case _DATA_LINK_INV_DATA_RATE: return DATA_LINK_INV_DATA_RATE;
		
		// BAD_PARAM is an unchecked CORBA system exception, so readResolve and the helper's read
		// and extract pass it on without declaring it.
		default: throw new BAD_PARAM();
		}
	}
	/**
	 * The class is final, so only code in this package can call this; an extra instance would
	 * carry a valid code but fail == against the constants.
	 */
	protected eDwdmDataError(int value)
	{
		this.value = value;
	}

    /**
     * Java serialization calls this once an instance is read, and the returned constant replaces
     * the fresh copy, so a deserialized error compares == with its constant. A stored code outside
     * 0 to 39 throws BAD_PARAM here.
     */
    Object readResolve() throws ObjectStreamException
    {
        return from_int(value());
    }
 
}
