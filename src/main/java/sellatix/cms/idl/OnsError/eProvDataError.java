/*
 * Defines a closed set of provisioning error codes as a CORBA-style enumeration. Each code exists
 * twice: as an int constant, usable in switch labels and as a plain number, and as one shared
 * instance of the class that carries that int. value() turns an instance into its int, and
 * from_int turns an int back into the shared instance, throwing BAD_PARAM for any number outside 0
 * to 157. readResolve runs that same lookup when an instance is deserialized, so every copy read
 * from a stream is replaced by the canonical object. The int constants, the instances and the
 * switch cases are three parallel lists that must be kept in step by hand.
 */
package sellatix.cms.idl.OnsError;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Final class with no equals or hashCode override, so two values match only when they are the same
 * object. The static instances, from_int and readResolve together keep exactly one object per
 * code, which is what makes == comparisons between values reliable. Implementing IDLEntity also
 * makes the class Serializable, and that is what gives readResolve its effect.
 */
public final class eProvDataError implements IDLEntity
{
  /**
   * Holds the numeric code. The -1 initializer runs first, but the constructor body always
   * overwrites it, so an instance built through the constructor carries exactly the argument it
   * was given. A deserialized instance gets the number read from the stream before readResolve
   * maps it to a shared instance.
   */
  private int value = -1;

  /**
   * Each code is declared as a pair: a static final int whose name starts with an underscore,
   * followed by the instance built from that int. The int must be a compile-time constant so the
   * switch in from_int can use it as a case label. Codes run from 0 upward in steps of one with no
   * gaps, ending at 157, which gives 158 codes in all.
   */
  public static final int _PROV_GENERIC_ERROR = 0;
  /**
   * Instances are created once, during class initialization, in the order written. The int on the
   * line above is already set when this line runs, so PROV_GENERIC_ERROR.value() is 0 and
   * from_int(0) returns this exact object.
   */
  public static final eProvDataError PROV_GENERIC_ERROR = new eProvDataError(_PROV_GENERIC_ERROR);
  public static final int _NO_PARENT_ENTITY = 1;
  public static final eProvDataError NO_PARENT_ENTITY = new eProvDataError(_NO_PARENT_ENTITY);
  public static final int _NO_PARENT_PPM = 2;
  public static final eProvDataError NO_PARENT_PPM = new eProvDataError(_NO_PARENT_PPM);
  public static final int _RATE_NOT_SUPPORTED = 3;
  public static final eProvDataError RATE_NOT_SUPPORTED = new eProvDataError(_RATE_NOT_SUPPORTED);
  public static final int _INVALID_PPM_PORT = 4;
  public static final eProvDataError INVALID_PPM_PORT = new eProvDataError(_INVALID_PPM_PORT);
  /**
   * The names are only labels; what callers and peers exchange is the number. For example, a
   * number 5 passed to from_int yields TRUNK_IS_IS, so renumbering any entry changes which
   * instance an existing number maps to.
   */
  public static final int _TRUNK_IS_IS = 5;
  public static final eProvDataError TRUNK_IS_IS = new eProvDataError(_TRUNK_IS_IS);
  public static final int _HAS_REGENERATION = 6;
  public static final eProvDataError HAS_REGENERATION = new eProvDataError(_HAS_REGENERATION);
  public static final int _NO_MEMORY = 7;
  public static final eProvDataError NO_MEMORY = new eProvDataError(_NO_MEMORY);
  public static final int _INVALID_DATA_RATE_CONFIG = 8;
  public static final eProvDataError INVALID_DATA_RATE_CONFIG = new eProvDataError(_INVALID_DATA_RATE_CONFIG);
  public static final int _PORT_IS = 9;
  public static final eProvDataError PORT_IS = new eProvDataError(_PORT_IS);
  /**
   * from_int(10) returns this object and its value() is 10. The field cannot change afterwards,
   * because it is private, has no setter, and only the constructor writes it in this class.
   */
  public static final int _PORT_PRESENT = 10;
  public static final eProvDataError PORT_PRESENT = new eProvDataError(_PORT_PRESENT);
  public static final int _USED_AS_CLOCK_SOURCE = 11;
  public static final eProvDataError USED_AS_CLOCK_SOURCE = new eProvDataError(_USED_AS_CLOCK_SOURCE);
  public static final int _HAS_COMM_CHANNEL = 12;
  public static final eProvDataError HAS_COMM_CHANNEL = new eProvDataError(_HAS_COMM_CHANNEL);
  public static final int _HAS_CONNECTION = 13;
  public static final eProvDataError HAS_CONNECTION = new eProvDataError(_HAS_CONNECTION);
  public static final int _HAS_PROTECTION = 14;
  public static final eProvDataError HAS_PROTECTION = new eProvDataError(_HAS_PROTECTION);
  public static final int _HAS_OVERHEAD = 15;
  public static final eProvDataError HAS_OVERHEAD = new eProvDataError(_HAS_OVERHEAD);
  public static final int _INVALID_OTN_MODE = 16;
  public static final eProvDataError INVALID_OTN_MODE = new eProvDataError(_INVALID_OTN_MODE);
  public static final int _PORT_IN_LOOPBACK = 17;
  public static final eProvDataError PORT_IN_LOOPBACK = new eProvDataError(_PORT_IN_LOOPBACK);
  public static final int _TRUNK_NOT_OOS_DSBLD = 18;
  public static final eProvDataError TRUNK_NOT_OOS_DSBLD = new eProvDataError(_TRUNK_NOT_OOS_DSBLD);
  public static final int _PROTECT_TRUNK_IS_IS = 19;
  public static final eProvDataError PROTECT_TRUNK_IS_IS = new eProvDataError(_PROTECT_TRUNK_IS_IS);
  public static final int _INVALID_ALS_MODE = 20;
  public static final eProvDataError INVALID_ALS_MODE = new eProvDataError(_INVALID_ALS_MODE);
  public static final int _INVALID_REVERTIVE_TIME_RANGE = 21;
  public static final eProvDataError INVALID_REVERTIVE_TIME_RANGE = new eProvDataError(_INVALID_REVERTIVE_TIME_RANGE);
  /**
   * Worked round trip: ENTITY_NOT_FOUND.value() returns 22, and from_int(22) returns
   * ENTITY_NOT_FOUND itself, not a copy. The same holds for each of the 158 pairs, because every
   * int constant here has a matching case in from_int.
   */
  public static final int _ENTITY_NOT_FOUND = 22;
  public static final eProvDataError ENTITY_NOT_FOUND = new eProvDataError(_ENTITY_NOT_FOUND);
  public static final int _INVALID_OPERATION = 23;
  public static final eProvDataError INVALID_OPERATION = new eProvDataError(_INVALID_OPERATION);
  public static final int _NOT_PROVISIONABLE = 24;
  public static final eProvDataError NOT_PROVISIONABLE = new eProvDataError(_NOT_PROVISIONABLE);
  public static final int _INVALID_CONFIGURATION = 25;
  public static final eProvDataError INVALID_CONFIGURATION = new eProvDataError(_INVALID_CONFIGURATION);
  public static final int _HAS_PORTED_CONNECTION = 26;
  public static final eProvDataError HAS_PORTED_CONNECTION = new eProvDataError(_HAS_PORTED_CONNECTION);
  public static final int _NOT_COMPATIBLE_WITH_PROTECT = 27;
  public static final eProvDataError NOT_COMPATIBLE_WITH_PROTECT = new eProvDataError(_NOT_COMPATIBLE_WITH_PROTECT);
  public static final int _UNABLE_TO_RESET = 28;
  public static final eProvDataError UNABLE_TO_RESET = new eProvDataError(_UNABLE_TO_RESET);
  public static final int _LAMP_TEST_FAILED = 29;
  public static final eProvDataError LAMP_TEST_FAILED = new eProvDataError(_LAMP_TEST_FAILED);
  public static final int _NON_HD_BACKPLANE = 30;
  public static final eProvDataError NON_HD_BACKPLANE = new eProvDataError(_NON_HD_BACKPLANE);
  public static final int _CANT_CHANGE_BP_RATE = 31;
  public static final eProvDataError CANT_CHANGE_BP_RATE = new eProvDataError(_CANT_CHANGE_BP_RATE);
  public static final int _UNSUPPORTED_BP_RATE = 32;
  public static final eProvDataError UNSUPPORTED_BP_RATE = new eProvDataError(_UNSUPPORTED_BP_RATE);
  public static final int _HAS_TIMING_REFERENCE = 33;
  public static final eProvDataError HAS_TIMING_REFERENCE = new eProvDataError(_HAS_TIMING_REFERENCE);
  public static final int _INVALID_PORT_INDEX = 34;
  public static final eProvDataError INVALID_PORT_INDEX = new eProvDataError(_INVALID_PORT_INDEX);
  public static final int _RESET_REJECTED = 35;
  public static final eProvDataError RESET_REJECTED = new eProvDataError(_RESET_REJECTED);
  /**
   * These static final fields are set during class initialization. The JVM completes that before
   * any other thread can read them, so the shared instances need no extra locking to be seen fully
   * built.
   */
  public static final int _FAILED_OR_MISSING = 36;
  public static final eProvDataError FAILED_OR_MISSING = new eProvDataError(_FAILED_OR_MISSING);
  public static final int _NO_TYPE_CHANGE = 37;
  public static final eProvDataError NO_TYPE_CHANGE = new eProvDataError(_NO_TYPE_CHANGE);
  public static final int _INVALID_UPGRADE = 38;
  public static final eProvDataError INVALID_UPGRADE = new eProvDataError(_INVALID_UPGRADE);
  public static final int _INVALID_INPUT = 39;
  public static final eProvDataError INVALID_INPUT = new eProvDataError(_INVALID_INPUT);
  public static final int _ALREADY_IN_PROT_GROUP = 40;
  public static final eProvDataError ALREADY_IN_PROT_GROUP = new eProvDataError(_ALREADY_IN_PROT_GROUP);
  public static final int _WRONG_PROTECTION_SLOT = 41;
  public static final eProvDataError WRONG_PROTECTION_SLOT = new eProvDataError(_WRONG_PROTECTION_SLOT);
  public static final int _WORKING_CARD_UNASSIGNED = 42;
  public static final eProvDataError WORKING_CARD_UNASSIGNED = new eProvDataError(_WORKING_CARD_UNASSIGNED);
  public static final int _EXCEED_MAX_SLOTS = 43;
  public static final eProvDataError EXCEED_MAX_SLOTS = new eProvDataError(_EXCEED_MAX_SLOTS);
  /**
   * Two int constants sharing a number would not break these declarations. However, the switch in
   * from_int would then contain a duplicate case label and fail to compile, so such a clash is
   * caught at build time.
   */
  public static final int _WRONG_BANK = 44;
  public static final eProvDataError WRONG_BANK = new eProvDataError(_WRONG_BANK);
  public static final int _PROVISION_PORT_FAILED = 45;
  public static final eProvDataError PROVISION_PORT_FAILED = new eProvDataError(_PROVISION_PORT_FAILED);
  public static final int _CHANGE_CARD_MODE_FAILED = 46;
  public static final eProvDataError CHANGE_CARD_MODE_FAILED = new eProvDataError(_CHANGE_CARD_MODE_FAILED);
  public static final int _INGRESS_FILTERING_ERROR = 47;
  public static final eProvDataError INGRESS_FILTERING_ERROR = new eProvDataError(_INGRESS_FILTERING_ERROR);
  public static final int _INVALID_PPM_TYPE = 48;
  public static final eProvDataError INVALID_PPM_TYPE = new eProvDataError(_INVALID_PPM_TYPE);
  public static final int _FMEC_MISMATCH = 49;
  public static final eProvDataError FMEC_MISMATCH = new eProvDataError(_FMEC_MISMATCH);
  public static final int _INVALID_PPM_INDEX = 50;
  public static final eProvDataError INVALID_PPM_INDEX = new eProvDataError(_INVALID_PPM_INDEX);
  public static final int _INVALID_STS_OFFSET_RANGE = 51;
  public static final eProvDataError INVALID_STS_OFFSET_RANGE = new eProvDataError(_INVALID_STS_OFFSET_RANGE);
  public static final int _INVALID_PORT_GROUP_RANGE = 52;
  public static final eProvDataError INVALID_PORT_GROUP_RANGE = new eProvDataError(_INVALID_PORT_GROUP_RANGE);
  public static final int _INVALID_SIGNAL_RANGE = 53;
  public static final eProvDataError INVALID_SIGNAL_RANGE = new eProvDataError(_INVALID_SIGNAL_RANGE);
  public static final int _INVALID_PORT_RANGE = 54;
  public static final eProvDataError INVALID_PORT_RANGE = new eProvDataError(_INVALID_PORT_RANGE);
  public static final int _INVALID_NUMBER_OF_CREDITS = 55;
  public static final eProvDataError INVALID_NUMBER_OF_CREDITS = new eProvDataError(_INVALID_NUMBER_OF_CREDITS);
  public static final int _INVALID_GFP_NUMBER_OF_BUFFERS = 56;
  public static final eProvDataError INVALID_GFP_NUMBER_OF_BUFFERS = new eProvDataError(_INVALID_GFP_NUMBER_OF_BUFFERS);
  public static final int _INVALID_MAX_FRAME_SIZE = 57;
  public static final eProvDataError INVALID_MAX_FRAME_SIZE = new eProvDataError(_INVALID_MAX_FRAME_SIZE);
  public static final int _CLIENT_IS_IS = 58;
  public static final eProvDataError CLIENT_IS_IS = new eProvDataError(_CLIENT_IS_IS);
  public static final int _CLIENT_NOT_OOS_DSBLD = 59;
  public static final eProvDataError CLIENT_NOT_OOS_DSBLD = new eProvDataError(_CLIENT_NOT_OOS_DSBLD);
  public static final int _MISSING_SUB_ENTITY_ELEMENTS = 60;
  public static final eProvDataError MISSING_SUB_ENTITY_ELEMENTS = new eProvDataError(_MISSING_SUB_ENTITY_ELEMENTS);
  public static final int _INCOMPATIBLE_SUB_ENTITY_ELEMENTS = 61;
  public static final eProvDataError INCOMPATIBLE_SUB_ENTITY_ELEMENTS = new eProvDataError(_INCOMPATIBLE_SUB_ENTITY_ELEMENTS);
  public static final int _WRONG_NUMBER_SUB_ENTITY_ELEMENTS = 62;
  public static final eProvDataError WRONG_NUMBER_SUB_ENTITY_ELEMENTS = new eProvDataError(_WRONG_NUMBER_SUB_ENTITY_ELEMENTS);
  public static final int _INVALID_AIS_SQUELCH_MODE = 63;
  public static final eProvDataError INVALID_AIS_SQUELCH_MODE = new eProvDataError(_INVALID_AIS_SQUELCH_MODE);
  /**
   * Mid-table entries follow the same rule as the first ones. _FAULT_STATE is 64, exactly one more
   * than the code before it, and FAULT_STATE is the instance from_int hands out for 64.
   */
  public static final int _FAULT_STATE = 64;
  public static final eProvDataError FAULT_STATE = new eProvDataError(_FAULT_STATE);
  public static final int _SWDL_STATE = 65;
  public static final eProvDataError SWDL_STATE = new eProvDataError(_SWDL_STATE);
  public static final int _TRUNK_SECTION_TRACE_ENABLED = 66;
  public static final eProvDataError TRUNK_SECTION_TRACE_ENABLED = new eProvDataError(_TRUNK_SECTION_TRACE_ENABLED);
  public static final int _MULTISHELF_NOT_ENABLED = 67;
  public static final eProvDataError MULTISHELF_NOT_ENABLED = new eProvDataError(_MULTISHELF_NOT_ENABLED);
  public static final int _DUP_SHELF_ID = 68;
  public static final eProvDataError DUP_SHELF_ID = new eProvDataError(_DUP_SHELF_ID);
  public static final int _DUP_SHELF_POS = 69;
  public static final eProvDataError DUP_SHELF_POS = new eProvDataError(_DUP_SHELF_POS);
  public static final int _BAD_SHELF_POS = 70;
  public static final eProvDataError BAD_SHELF_POS = new eProvDataError(_BAD_SHELF_POS);
  /**
   * Calling from_int first triggers class initialization, which builds every instance, this one
   * included, before the method body runs. from_int therefore does not hand back a null for any
   * listed code.
   */
  public static final int _NO_CHANGE_ERROR = 71;
  public static final eProvDataError NO_CHANGE_ERROR = new eProvDataError(_NO_CHANGE_ERROR);
  public static final int _INVALID_MS_LAN_CONFIG = 72;
  public static final eProvDataError INVALID_MS_LAN_CONFIG = new eProvDataError(_INVALID_MS_LAN_CONFIG);
  public static final int _INVALID_CARD_PRESENT = 73;
  public static final eProvDataError INVALID_CARD_PRESENT = new eProvDataError(_INVALID_CARD_PRESENT);
  public static final int _LOCAL_IN_HIGHER_FAILURE = 74;
  public static final eProvDataError LOCAL_IN_HIGHER_FAILURE = new eProvDataError(_LOCAL_IN_HIGHER_FAILURE);
  public static final int _PEER_IS_NOT_READY = 75;
  public static final eProvDataError PEER_IS_NOT_READY = new eProvDataError(_PEER_IS_NOT_READY);
  public static final int _NOT_ALL_IO_CARD_LOCK = 76;
  public static final eProvDataError NOT_ALL_IO_CARD_LOCK = new eProvDataError(_NOT_ALL_IO_CARD_LOCK);
  public static final int _LOCAL_LOCK_OR_FAIL = 77;
  public static final eProvDataError LOCAL_LOCK_OR_FAIL = new eProvDataError(_LOCAL_LOCK_OR_FAIL);
  public static final int _RATE_CARD_MODE_INCOMPATIBLE = 78;
  public static final eProvDataError RATE_CARD_MODE_INCOMPATIBLE = new eProvDataError(_RATE_CARD_MODE_INCOMPATIBLE);
  public static final int _MS_DISABLE_NOT_ALLOWED = 79;
  public static final eProvDataError MS_DISABLE_NOT_ALLOWED = new eProvDataError(_MS_DISABLE_NOT_ALLOWED);
  public static final int _REQUIRE_TRANSPARENT_MODE = 80;
  public static final eProvDataError REQUIRE_TRANSPARENT_MODE = new eProvDataError(_REQUIRE_TRANSPARENT_MODE);
  public static final int _INVALID_TIMING_MODE = 81;
  public static final eProvDataError INVALID_TIMING_MODE = new eProvDataError(_INVALID_TIMING_MODE);
  public static final int _INVALID_SSM_GENERATION = 82;
  public static final eProvDataError INVALID_SSM_GENERATION = new eProvDataError(_INVALID_SSM_GENERATION);
  public static final int _INVALID_REFERENCE_SOURCE = 83;
  public static final eProvDataError INVALID_REFERENCE_SOURCE = new eProvDataError(_INVALID_REFERENCE_SOURCE);
  public static final int _INVALID_BITS_CONFIG = 84;
  public static final eProvDataError INVALID_BITS_CONFIG = new eProvDataError(_INVALID_BITS_CONFIG);
  public static final int _INVALID_SYNC_MESSAGE = 85;
  public static final eProvDataError INVALID_SYNC_MESSAGE = new eProvDataError(_INVALID_SYNC_MESSAGE);
  public static final int _INVALID_SEND_CODE = 86;
  public static final eProvDataError INVALID_SEND_CODE = new eProvDataError(_INVALID_SEND_CODE);
  public static final int _INVALID_INHIBIT_LOOPBACK = 87;
  public static final eProvDataError INVALID_INHIBIT_LOOPBACK = new eProvDataError(_INVALID_INHIBIT_LOOPBACK);
  public static final int _INVALID_PM_TYPE_RANGE = 88;
  public static final eProvDataError INVALID_PM_TYPE_RANGE = new eProvDataError(_INVALID_PM_TYPE_RANGE);
  public static final int _INVALID_DIRECTION = 89;
  public static final eProvDataError INVALID_DIRECTION = new eProvDataError(_INVALID_DIRECTION);
  public static final int _INVALID_BER_LEVEL = 90;
  public static final eProvDataError INVALID_BER_LEVEL = new eProvDataError(_INVALID_BER_LEVEL);
  public static final int _INVALID_PATH_TRACE_MODE = 91;
  public static final eProvDataError INVALID_PATH_TRACE_MODE = new eProvDataError(_INVALID_PATH_TRACE_MODE);
  public static final int _IPPM_NOT_SUPPORTED = 92;
  public static final eProvDataError IPPM_NOT_SUPPORTED = new eProvDataError(_IPPM_NOT_SUPPORTED);
  public static final int _UNSUPPORTED_PM_THRESHOLD = 93;
  public static final eProvDataError UNSUPPORTED_PM_THRESHOLD = new eProvDataError(_UNSUPPORTED_PM_THRESHOLD);
  public static final int _TIME_ERROR = 94;
  public static final eProvDataError TIME_ERROR = new eProvDataError(_TIME_ERROR);
  public static final int _INVALID_IP_ADDRESS = 95;
  public static final eProvDataError INVALID_IP_ADDRESS = new eProvDataError(_INVALID_IP_ADDRESS);
  public static final int _INVALID_TRAP_VERSION = 96;
  public static final eProvDataError INVALID_TRAP_VERSION = new eProvDataError(_INVALID_TRAP_VERSION);
  public static final int _INVALID_RETRANSIT_INTERVAL = 97;
  public static final eProvDataError INVALID_RETRANSIT_INTERVAL = new eProvDataError(_INVALID_RETRANSIT_INTERVAL);
  public static final int _INVALID_HELLO_INTERVAL = 98;
  public static final eProvDataError INVALID_HELLO_INTERVAL = new eProvDataError(_INVALID_HELLO_INTERVAL);
  public static final int _INVALID_ROUTER_DEAD_INTERVAL = 99;
  public static final eProvDataError INVALID_ROUTER_DEAD_INTERVAL = new eProvDataError(_INVALID_ROUTER_DEAD_INTERVAL);
  /**
   * Code 100 is an ordinary entry. The table has no sentinel or reserved values: every int from 0
   * to 157 inclusive is a valid code, and no number outside that range is.
   */
  public static final int _INVALID_DHCP_ADDRESS = 100;
  public static final eProvDataError INVALID_DHCP_ADDRESS = new eProvDataError(_INVALID_DHCP_ADDRESS);
  public static final int _NULL_PASSWORD = 101;
  public static final eProvDataError NULL_PASSWORD = new eProvDataError(_NULL_PASSWORD);
  public static final int _NO_OVERHEADTERM = 102;
  public static final eProvDataError NO_OVERHEADTERM = new eProvDataError(_NO_OVERHEADTERM);
  public static final int _UNEQUIPPED = 103;
  public static final eProvDataError UNEQUIPPED = new eProvDataError(_UNEQUIPPED);
  public static final int _RING_NAME_ERROR = 104;
  public static final eProvDataError RING_NAME_ERROR = new eProvDataError(_RING_NAME_ERROR);
  public static final int _GLOBAL_RING_ID_ERROR = 105;
  public static final eProvDataError GLOBAL_RING_ID_ERROR = new eProvDataError(_GLOBAL_RING_ID_ERROR);
  public static final int _RING_MAX_LIMIT_REACHED = 106;
  public static final eProvDataError RING_MAX_LIMIT_REACHED = new eProvDataError(_RING_MAX_LIMIT_REACHED);
  public static final int _EAST_WEST_SAME_SLOT = 107;
  public static final eProvDataError EAST_WEST_SAME_SLOT = new eProvDataError(_EAST_WEST_SAME_SLOT);
  public static final int _HAS_UPSR_SELECTOR = 108;
  public static final eProvDataError HAS_UPSR_SELECTOR = new eProvDataError(_HAS_UPSR_SELECTOR);
  public static final int _USED_BY_UCP = 109;
  public static final eProvDataError USED_BY_UCP = new eProvDataError(_USED_BY_UCP);
  /**
   * Both forms are public and static, so callers can use either one. The int suits switch
   * statements and plain numeric fields, while the instance suits fields and parameters typed to
   * this class.
   */
  public static final int _MEDIUM_TYPE_IS_SDH = 110;
  public static final eProvDataError MEDIUM_TYPE_IS_SDH = new eProvDataError(_MEDIUM_TYPE_IS_SDH);
  public static final int _ELEMENT_NOT_COMPATIBLE = 111;
  public static final eProvDataError ELEMENT_NOT_COMPATIBLE = new eProvDataError(_ELEMENT_NOT_COMPATIBLE);
  public static final int _DIFFERENT_AREA_ID = 112;
  public static final eProvDataError DIFFERENT_AREA_ID = new eProvDataError(_DIFFERENT_AREA_ID);
  public static final int _WRONG_ENTITY_TYPE = 113;
  public static final eProvDataError WRONG_ENTITY_TYPE = new eProvDataError(_WRONG_ENTITY_TYPE);
  public static final int _PROTECT_GROUP_ON_SAME_LINE = 114;
  public static final eProvDataError PROTECT_GROUP_ON_SAME_LINE = new eProvDataError(_PROTECT_GROUP_ON_SAME_LINE);
  public static final int _UNSUPPORTED_CIRCUIT_TYPE = 115;
  public static final eProvDataError UNSUPPORTED_CIRCUIT_TYPE = new eProvDataError(_UNSUPPORTED_CIRCUIT_TYPE);
  public static final int _INCOMPATIBLE_INTERFACE = 116;
  public static final eProvDataError INCOMPATIBLE_INTERFACE = new eProvDataError(_INCOMPATIBLE_INTERFACE);
  public static final int _NOT_1PLUS1_OPTIMIZED = 117;
  public static final eProvDataError NOT_1PLUS1_OPTIMIZED = new eProvDataError(_NOT_1PLUS1_OPTIMIZED);
  public static final int _SELECTOR_HAS_DIVERSE_PATHS = 118;
  public static final eProvDataError SELECTOR_HAS_DIVERSE_PATHS = new eProvDataError(_SELECTOR_HAS_DIVERSE_PATHS);
  public static final int _STS_COUNTS_DONT_MATCH = 119;
  public static final eProvDataError STS_COUNTS_DONT_MATCH = new eProvDataError(_STS_COUNTS_DONT_MATCH);
  public static final int _INVALID_BULK_ROLL_RANGE = 120;
  public static final eProvDataError INVALID_BULK_ROLL_RANGE = new eProvDataError(_INVALID_BULK_ROLL_RANGE);
  public static final int _INVALID_ADMIN_STATE = 121;
  public static final eProvDataError INVALID_ADMIN_STATE = new eProvDataError(_INVALID_ADMIN_STATE);
  public static final int _EXCEED_MAX_TERM_VC4 = 122;
  public static final eProvDataError EXCEED_MAX_TERM_VC4 = new eProvDataError(_EXCEED_MAX_TERM_VC4);
  public static final int _EXCEED_MAX_TERM_TUG3 = 123;
  public static final eProvDataError EXCEED_MAX_TERM_TUG3 = new eProvDataError(_EXCEED_MAX_TERM_TUG3);
  public static final int _EXCEED_MAX_TERM_VT15 = 124;
  public static final eProvDataError EXCEED_MAX_TERM_VT15 = new eProvDataError(_EXCEED_MAX_TERM_VT15);
  public static final int _EXCEED_MAX_TERM_VT2 = 125;
  public static final eProvDataError EXCEED_MAX_TERM_VT2 = new eProvDataError(_EXCEED_MAX_TERM_VT2);
  public static final int _EXCEED_MAX_TUG3 = 126;
  public static final eProvDataError EXCEED_MAX_TUG3 = new eProvDataError(_EXCEED_MAX_TUG3);
  public static final int _EXCEED_MAX_VT15 = 127;
  public static final eProvDataError EXCEED_MAX_VT15 = new eProvDataError(_EXCEED_MAX_VT15);
  public static final int _EXCEED_MAX_VT2 = 128;
  public static final eProvDataError EXCEED_MAX_VT2 = new eProvDataError(_EXCEED_MAX_VT2);
  public static final int _INCOMPATIBLE_VTG_PATH_WIDTH = 129;
  public static final eProvDataError INCOMPATIBLE_VTG_PATH_WIDTH = new eProvDataError(_INCOMPATIBLE_VTG_PATH_WIDTH);
  public static final int _INVALID_VT_INDEX = 130;
  public static final eProvDataError INVALID_VT_INDEX = new eProvDataError(_INVALID_VT_INDEX);
  public static final int _INVALID_VTG_INDEX = 131;
  public static final eProvDataError INVALID_VTG_INDEX = new eProvDataError(_INVALID_VTG_INDEX);
  public static final int _PATH_IS_USED = 132;
  public static final eProvDataError PATH_IS_USED = new eProvDataError(_PATH_IS_USED);
  public static final int _NOT_SUPPORTED_BY_XCON = 133;
  public static final eProvDataError NOT_SUPPORTED_BY_XCON = new eProvDataError(_NOT_SUPPORTED_BY_XCON);
  public static final int _INCOMPATIBLE_DIST_EXTENSION = 134;
  public static final eProvDataError INCOMPATIBLE_DIST_EXTENSION = new eProvDataError(_INCOMPATIBLE_DIST_EXTENSION);
  public static final int _FAIL_SHELF_ID_PROVISION = 135;
  public static final eProvDataError FAIL_SHELF_ID_PROVISION = new eProvDataError(_FAIL_SHELF_ID_PROVISION);
  /**
   * Each number has exactly one instance, so comparing two shared instances by their value()
   * numbers gives the same answer as comparing the objects with ==.
   */
  public static final int _BLSR_SPAN_NOT_LOCKED = 136;
  public static final eProvDataError BLSR_SPAN_NOT_LOCKED = new eProvDataError(_BLSR_SPAN_NOT_LOCKED);
  public static final int _SERVER_TRAIL_PRESENT = 137;
  public static final eProvDataError SERVER_TRAIL_PRESENT = new eProvDataError(_SERVER_TRAIL_PRESENT);
  public static final int _DCC_EXISTS = 138;
  public static final eProvDataError DCC_EXISTS = new eProvDataError(_DCC_EXISTS);
  public static final int _BW_NOT_SUFFICENT = 139;
  public static final eProvDataError BW_NOT_SUFFICENT = new eProvDataError(_BW_NOT_SUFFICENT);
  public static final int _BW_NOT_SUFFICENT_DOWNLOAD = 140;
  public static final eProvDataError BW_NOT_SUFFICENT_DOWNLOAD = new eProvDataError(_BW_NOT_SUFFICENT_DOWNLOAD);
  public static final int _COULD_NOT_GENERATE_UNIQUE_ID = 141;
  public static final eProvDataError COULD_NOT_GENERATE_UNIQUE_ID = new eProvDataError(_COULD_NOT_GENERATE_UNIQUE_ID);
  public static final int _ID_EXISTS = 142;
  public static final eProvDataError ID_EXISTS = new eProvDataError(_ID_EXISTS);
  public static final int _INVALID_PATH = 143;
  public static final eProvDataError INVALID_PATH = new eProvDataError(_INVALID_PATH);
  public static final int _TRAIL_CROSSES_PORT_BOUNDARY = 144;
  public static final eProvDataError TRAIL_CROSSES_PORT_BOUNDARY = new eProvDataError(_TRAIL_CROSSES_PORT_BOUNDARY);
  public static final int _STARTING_STS_INVALID = 145;
  public static final eProvDataError STARTING_STS_INVALID = new eProvDataError(_STARTING_STS_INVALID);
  public static final int _STS_SERVERTRAIL_EXISTS = 146;
  public static final eProvDataError STS_SERVERTRAIL_EXISTS = new eProvDataError(_STS_SERVERTRAIL_EXISTS);
  public static final int _VT_SERVERTRAIL_EXISTS = 147;
  public static final eProvDataError VT_SERVERTRAIL_EXISTS = new eProvDataError(_VT_SERVERTRAIL_EXISTS);
  public static final int _NOT_SUPPORTED_ON_PROTECT_ENTITY = 148;
  public static final eProvDataError NOT_SUPPORTED_ON_PROTECT_ENTITY = new eProvDataError(_NOT_SUPPORTED_ON_PROTECT_ENTITY);
  /**
   * The two names in each pair differ only by the leading underscore. Using one where the other is
   * meant is a compile error rather than a silent mistake, because one is an int and the other an
   * eProvDataError.
   */
  public static final int _INVALID_NUM_TRAILS = 149;
  public static final eProvDataError INVALID_NUM_TRAILS = new eProvDataError(_INVALID_NUM_TRAILS);
  public static final int _VCAT_CIRCUIT_EXISTS_ON_PORT = 150;
  public static final eProvDataError VCAT_CIRCUIT_EXISTS_ON_PORT = new eProvDataError(_VCAT_CIRCUIT_EXISTS_ON_PORT);
  public static final int _BLSR_WORKING_PROTECT_SAME_SLOT = 151;
  public static final eProvDataError BLSR_WORKING_PROTECT_SAME_SLOT = new eProvDataError(_BLSR_WORKING_PROTECT_SAME_SLOT);
  public static final int _PORT_ADMIN_STATE_IN_SERVICE = 152;
  public static final eProvDataError PORT_ADMIN_STATE_IN_SERVICE = new eProvDataError(_PORT_ADMIN_STATE_IN_SERVICE);
  public static final int _HAS_NO_SDCC_TERMINATIONS = 153;
  public static final eProvDataError HAS_NO_SDCC_TERMINATIONS = new eProvDataError(_HAS_NO_SDCC_TERMINATIONS);
  public static final int _HAS_LMP_DATA_LINK = 154;
  public static final eProvDataError HAS_LMP_DATA_LINK = new eProvDataError(_HAS_LMP_DATA_LINK);
  public static final int _INVALID_RPR_STATION = 155;
  public static final eProvDataError INVALID_RPR_STATION = new eProvDataError(_INVALID_RPR_STATION);
  public static final int _HAS_NO_CONNECTION = 156;
  public static final eProvDataError HAS_NO_CONNECTION = new eProvDataError(_HAS_NO_CONNECTION);
  /**
   * Last and highest code, 157. Adding a code takes three edits: a new int (158 would continue the
   * sequence), a new instance built from it, and a matching case in from_int. Without the case,
   * from_int(158) throws BAD_PARAM, and so does deserializing an instance that carries 158.
   */
  public static final int _INVALID_CARD_MODE = 157;
  public static final eProvDataError INVALID_CARD_MODE = new eProvDataError(_INVALID_CARD_MODE);

  /**
   * Returns the stored code without any lookup, for example 157 for INVALID_CARD_MODE. It is the
   * inverse of from_int for every instance in the table, and readResolve calls it to get the
   * number to look up.
   */
  public int value ()
  {
    return value;
  }

  /**
   * Maps a number back to its shared instance through the switch below; it never creates a new
   * object. Valid input is 0 to 157. A call such as from_int(-1) or from_int(158) falls through to
   * the default branch and throws BAD_PARAM, an unchecked CORBA system exception. Because the
   * signature declares no checked exception, a caller that must tolerate unknown codes has to
   * catch it explicitly.
   */
  public static eProvDataError from_int (int value)
  {
    // Each case label is one of the int constants and all labels are distinct, so the order of the
    // cases has no effect on which instance is returned.
    switch (value)
    {
      // Code 0 returns PROV_GENERIC_ERROR. The cases appear in the same order as the declarations
      // above, so comparing the two lists side by side shows quickly when an entry is missing or
      // misplaced.
      case _PROV_GENERIC_ERROR:
        return PROV_GENERIC_ERROR;
      case _NO_PARENT_ENTITY:
        return NO_PARENT_ENTITY;
      case _NO_PARENT_PPM:
        return NO_PARENT_PPM;
      case _RATE_NOT_SUPPORTED:
        return RATE_NOT_SUPPORTED;
      case _INVALID_PPM_PORT:
        return INVALID_PPM_PORT;
      case _TRUNK_IS_IS:
        return TRUNK_IS_IS;
      case _HAS_REGENERATION:
        return HAS_REGENERATION;
      case _NO_MEMORY:
        return NO_MEMORY;
      case _INVALID_DATA_RATE_CONFIG:
        return INVALID_DATA_RATE_CONFIG;
      case _PORT_IS:
        return PORT_IS;
      case _PORT_PRESENT:
        return PORT_PRESENT;
      case _USED_AS_CLOCK_SOURCE:
        return USED_AS_CLOCK_SOURCE;
      case _HAS_COMM_CHANNEL:
        return HAS_COMM_CHANNEL;
      case _HAS_CONNECTION:
        return HAS_CONNECTION;
      case _HAS_PROTECTION:
        return HAS_PROTECTION;
      case _HAS_OVERHEAD:
        return HAS_OVERHEAD;
      case _INVALID_OTN_MODE:
        return INVALID_OTN_MODE;
      case _PORT_IN_LOOPBACK:
        return PORT_IN_LOOPBACK;
      case _TRUNK_NOT_OOS_DSBLD:
        return TRUNK_NOT_OOS_DSBLD;
      case _PROTECT_TRUNK_IS_IS:
        return PROTECT_TRUNK_IS_IS;
      case _INVALID_ALS_MODE:
        return INVALID_ALS_MODE;
      case _INVALID_REVERTIVE_TIME_RANGE:
        return INVALID_REVERTIVE_TIME_RANGE;
      case _ENTITY_NOT_FOUND:
        return ENTITY_NOT_FOUND;
      case _INVALID_OPERATION:
        return INVALID_OPERATION;
      case _NOT_PROVISIONABLE:
        return NOT_PROVISIONABLE;
      case _INVALID_CONFIGURATION:
        return INVALID_CONFIGURATION;
      case _HAS_PORTED_CONNECTION:
        return HAS_PORTED_CONNECTION;
      case _NOT_COMPATIBLE_WITH_PROTECT:
        return NOT_COMPATIBLE_WITH_PROTECT;
      case _UNABLE_TO_RESET:
        return UNABLE_TO_RESET;
      case _LAMP_TEST_FAILED:
        return LAMP_TEST_FAILED;
      case _NON_HD_BACKPLANE:
        return NON_HD_BACKPLANE;
      case _CANT_CHANGE_BP_RATE:
        return CANT_CHANGE_BP_RATE;
      case _UNSUPPORTED_BP_RATE:
        return UNSUPPORTED_BP_RATE;
      case _HAS_TIMING_REFERENCE:
        return HAS_TIMING_REFERENCE;
      case _INVALID_PORT_INDEX:
        return INVALID_PORT_INDEX;
      case _RESET_REJECTED:
        return RESET_REJECTED;
      case _FAILED_OR_MISSING:
        return FAILED_OR_MISSING;
      case _NO_TYPE_CHANGE:
        return NO_TYPE_CHANGE;
      case _INVALID_UPGRADE:
        return INVALID_UPGRADE;
      // from_int(39) returns INVALID_INPUT here. Every branch ends in a return, so there is no
      // fall-through between cases to account for when inserting new ones.
      case _INVALID_INPUT:
        return INVALID_INPUT;
      case _ALREADY_IN_PROT_GROUP:
        return ALREADY_IN_PROT_GROUP;
      case _WRONG_PROTECTION_SLOT:
        return WRONG_PROTECTION_SLOT;
      case _WORKING_CARD_UNASSIGNED:
        return WORKING_CARD_UNASSIGNED;
      case _EXCEED_MAX_SLOTS:
        return EXCEED_MAX_SLOTS;
      case _WRONG_BANK:
        return WRONG_BANK;
      case _PROVISION_PORT_FAILED:
        return PROVISION_PORT_FAILED;
      case _CHANGE_CARD_MODE_FAILED:
        return CHANGE_CARD_MODE_FAILED;
      case _INGRESS_FILTERING_ERROR:
        return INGRESS_FILTERING_ERROR;
      case _INVALID_PPM_TYPE:
        return INVALID_PPM_TYPE;
      case _FMEC_MISMATCH:
        return FMEC_MISMATCH;
      case _INVALID_PPM_INDEX:
        return INVALID_PPM_INDEX;
      case _INVALID_STS_OFFSET_RANGE:
        return INVALID_STS_OFFSET_RANGE;
      case _INVALID_PORT_GROUP_RANGE:
        return INVALID_PORT_GROUP_RANGE;
      case _INVALID_SIGNAL_RANGE:
        return INVALID_SIGNAL_RANGE;
      case _INVALID_PORT_RANGE:
        return INVALID_PORT_RANGE;
      // The class does not override hashCode, so instances used as map keys hash by identity. That
      // works only because from_int and readResolve always yield the same object for a given code.
      case _INVALID_NUMBER_OF_CREDITS:
        return INVALID_NUMBER_OF_CREDITS;
      case _INVALID_GFP_NUMBER_OF_BUFFERS:
        return INVALID_GFP_NUMBER_OF_BUFFERS;
      case _INVALID_MAX_FRAME_SIZE:
        return INVALID_MAX_FRAME_SIZE;
      case _CLIENT_IS_IS:
        return CLIENT_IS_IS;
      case _CLIENT_NOT_OOS_DSBLD:
        return CLIENT_NOT_OOS_DSBLD;
      case _MISSING_SUB_ENTITY_ELEMENTS:
        return MISSING_SUB_ENTITY_ELEMENTS;
      case _INCOMPATIBLE_SUB_ENTITY_ELEMENTS:
        return INCOMPATIBLE_SUB_ENTITY_ELEMENTS;
      case _WRONG_NUMBER_SUB_ENTITY_ELEMENTS:
        return WRONG_NUMBER_SUB_ENTITY_ELEMENTS;
      case _INVALID_AIS_SQUELCH_MODE:
        return INVALID_AIS_SQUELCH_MODE;
      case _FAULT_STATE:
        return FAULT_STATE;
      case _SWDL_STATE:
        return SWDL_STATE;
      case _TRUNK_SECTION_TRACE_ENABLED:
        return TRUNK_SECTION_TRACE_ENABLED;
      case _MULTISHELF_NOT_ENABLED:
        return MULTISHELF_NOT_ENABLED;
      case _DUP_SHELF_ID:
        return DUP_SHELF_ID;
      case _DUP_SHELF_POS:
        return DUP_SHELF_POS;
      case _BAD_SHELF_POS:
        return BAD_SHELF_POS;
      case _NO_CHANGE_ERROR:
        return NO_CHANGE_ERROR;
      case _INVALID_MS_LAN_CONFIG:
        return INVALID_MS_LAN_CONFIG;
      case _INVALID_CARD_PRESENT:
        return INVALID_CARD_PRESENT;
      case _LOCAL_IN_HIGHER_FAILURE:
        return LOCAL_IN_HIGHER_FAILURE;
      case _PEER_IS_NOT_READY:
        return PEER_IS_NOT_READY;
      case _NOT_ALL_IO_CARD_LOCK:
        return NOT_ALL_IO_CARD_LOCK;
      case _LOCAL_LOCK_OR_FAIL:
        return LOCAL_LOCK_OR_FAIL;
      case _RATE_CARD_MODE_INCOMPATIBLE:
        return RATE_CARD_MODE_INCOMPATIBLE;
      case _MS_DISABLE_NOT_ALLOWED:
        return MS_DISABLE_NOT_ALLOWED;
      case _REQUIRE_TRANSPARENT_MODE:
        return REQUIRE_TRANSPARENT_MODE;
      case _INVALID_TIMING_MODE:
        return INVALID_TIMING_MODE;
      case _INVALID_SSM_GENERATION:
        return INVALID_SSM_GENERATION;
      case _INVALID_REFERENCE_SOURCE:
        return INVALID_REFERENCE_SOURCE;
      case _INVALID_BITS_CONFIG:
        return INVALID_BITS_CONFIG;
      case _INVALID_SYNC_MESSAGE:
        return INVALID_SYNC_MESSAGE;
      case _INVALID_SEND_CODE:
        return INVALID_SEND_CODE;
      case _INVALID_INHIBIT_LOOPBACK:
        return INVALID_INHIBIT_LOOPBACK;
      case _INVALID_PM_TYPE_RANGE:
        return INVALID_PM_TYPE_RANGE;
      case _INVALID_DIRECTION:
        return INVALID_DIRECTION;
      case _INVALID_BER_LEVEL:
        return INVALID_BER_LEVEL;
      case _INVALID_PATH_TRACE_MODE:
        return INVALID_PATH_TRACE_MODE;
      case _IPPM_NOT_SUPPORTED:
        return IPPM_NOT_SUPPORTED;
      case _UNSUPPORTED_PM_THRESHOLD:
        return UNSUPPORTED_PM_THRESHOLD;
      case _TIME_ERROR:
        return TIME_ERROR;
      case _INVALID_IP_ADDRESS:
        return INVALID_IP_ADDRESS;
      case _INVALID_TRAP_VERSION:
        return INVALID_TRAP_VERSION;
      case _INVALID_RETRANSIT_INTERVAL:
        return INVALID_RETRANSIT_INTERVAL;
      case _INVALID_HELLO_INTERVAL:
        return INVALID_HELLO_INTERVAL;
      case _INVALID_ROUTER_DEAD_INTERVAL:
        return INVALID_ROUTER_DEAD_INTERVAL;
      case _INVALID_DHCP_ADDRESS:
        return INVALID_DHCP_ADDRESS;
      // from_int(101) lands here and returns NULL_PASSWORD. Like every other branch, it hands back
      // the static instance, so the result compares equal with == to the constant.
      case _NULL_PASSWORD:
        return NULL_PASSWORD;
      case _NO_OVERHEADTERM:
        return NO_OVERHEADTERM;
      case _UNEQUIPPED:
        return UNEQUIPPED;
      case _RING_NAME_ERROR:
        return RING_NAME_ERROR;
      case _GLOBAL_RING_ID_ERROR:
        return GLOBAL_RING_ID_ERROR;
      case _RING_MAX_LIMIT_REACHED:
        return RING_MAX_LIMIT_REACHED;
      case _EAST_WEST_SAME_SLOT:
        return EAST_WEST_SAME_SLOT;
      case _HAS_UPSR_SELECTOR:
        return HAS_UPSR_SELECTOR;
      case _USED_BY_UCP:
        return USED_BY_UCP;
      case _MEDIUM_TYPE_IS_SDH:
        return MEDIUM_TYPE_IS_SDH;
      case _ELEMENT_NOT_COMPATIBLE:
        return ELEMENT_NOT_COMPATIBLE;
      case _DIFFERENT_AREA_ID:
        return DIFFERENT_AREA_ID;
      case _WRONG_ENTITY_TYPE:
        return WRONG_ENTITY_TYPE;
      case _PROTECT_GROUP_ON_SAME_LINE:
        return PROTECT_GROUP_ON_SAME_LINE;
      case _UNSUPPORTED_CIRCUIT_TYPE:
        return UNSUPPORTED_CIRCUIT_TYPE;
      case _INCOMPATIBLE_INTERFACE:
        return INCOMPATIBLE_INTERFACE;
      case _NOT_1PLUS1_OPTIMIZED:
        return NOT_1PLUS1_OPTIMIZED;
      case _SELECTOR_HAS_DIVERSE_PATHS:
        return SELECTOR_HAS_DIVERSE_PATHS;
      case _STS_COUNTS_DONT_MATCH:
        return STS_COUNTS_DONT_MATCH;
      case _INVALID_BULK_ROLL_RANGE:
        return INVALID_BULK_ROLL_RANGE;
      case _INVALID_ADMIN_STATE:
        return INVALID_ADMIN_STATE;
      case _EXCEED_MAX_TERM_VC4:
        return EXCEED_MAX_TERM_VC4;
      case _EXCEED_MAX_TERM_TUG3:
        return EXCEED_MAX_TERM_TUG3;
      case _EXCEED_MAX_TERM_VT15:
        return EXCEED_MAX_TERM_VT15;
      case _EXCEED_MAX_TERM_VT2:
        return EXCEED_MAX_TERM_VT2;
      case _EXCEED_MAX_TUG3:
        return EXCEED_MAX_TUG3;
      case _EXCEED_MAX_VT15:
        return EXCEED_MAX_VT15;
      case _EXCEED_MAX_VT2:
        return EXCEED_MAX_VT2;
      case _INCOMPATIBLE_VTG_PATH_WIDTH:
        return INCOMPATIBLE_VTG_PATH_WIDTH;
      case _INVALID_VT_INDEX:
        return INVALID_VT_INDEX;
      case _INVALID_VTG_INDEX:
        return INVALID_VTG_INDEX;
      // from_int(132) returns PATH_IS_USED. The switch does no arithmetic on the number, so no
      // input can overflow or index outside a table; anything unmatched goes to the default
      // branch.
      case _PATH_IS_USED:
        return PATH_IS_USED;
      case _NOT_SUPPORTED_BY_XCON:
        return NOT_SUPPORTED_BY_XCON;
      case _INCOMPATIBLE_DIST_EXTENSION:
        return INCOMPATIBLE_DIST_EXTENSION;
      case _FAIL_SHELF_ID_PROVISION:
        return FAIL_SHELF_ID_PROVISION;
      case _BLSR_SPAN_NOT_LOCKED:
        return BLSR_SPAN_NOT_LOCKED;
      case _SERVER_TRAIL_PRESENT:
        return SERVER_TRAIL_PRESENT;
      case _DCC_EXISTS:
        return DCC_EXISTS;
      case _BW_NOT_SUFFICENT:
        return BW_NOT_SUFFICENT;
      case _BW_NOT_SUFFICENT_DOWNLOAD:
        return BW_NOT_SUFFICENT_DOWNLOAD;
      case _COULD_NOT_GENERATE_UNIQUE_ID:
        return COULD_NOT_GENERATE_UNIQUE_ID;
      case _ID_EXISTS:
        return ID_EXISTS;
      case _INVALID_PATH:
        return INVALID_PATH;
      case _TRAIL_CROSSES_PORT_BOUNDARY:
        return TRAIL_CROSSES_PORT_BOUNDARY;
      case _STARTING_STS_INVALID:
        return STARTING_STS_INVALID;
      case _STS_SERVERTRAIL_EXISTS:
        return STS_SERVERTRAIL_EXISTS;
      case _VT_SERVERTRAIL_EXISTS:
        return VT_SERVERTRAIL_EXISTS;
      case _NOT_SUPPORTED_ON_PROTECT_ENTITY:
        return NOT_SUPPORTED_ON_PROTECT_ENTITY;
      case _INVALID_NUM_TRAILS:
        return INVALID_NUM_TRAILS;
      case _VCAT_CIRCUIT_EXISTS_ON_PORT:
        return VCAT_CIRCUIT_EXISTS_ON_PORT;
      case _BLSR_WORKING_PROTECT_SAME_SLOT:
        return BLSR_WORKING_PROTECT_SAME_SLOT;
      case _PORT_ADMIN_STATE_IN_SERVICE:
        return PORT_ADMIN_STATE_IN_SERVICE;
      case _HAS_NO_SDCC_TERMINATIONS:
        return HAS_NO_SDCC_TERMINATIONS;
      case _HAS_LMP_DATA_LINK:
        return HAS_LMP_DATA_LINK;
      case _INVALID_RPR_STATION:
        return INVALID_RPR_STATION;
      case _HAS_NO_CONNECTION:
        return HAS_NO_CONNECTION;
      // Highest valid code, 157. Any new constant must get its own case before the default below,
      // or the lookup for it will reach the default and throw.
      case _INVALID_CARD_MODE:
        return INVALID_CARD_MODE;
      // Reached for every number with no case above, including all negatives and anything above
      // 157.
      default:
        // BAD_PARAM is constructed with no arguments, so its message does not name the rejected
        // number. A caller that needs to report the bad code must keep the number itself.
        throw new BAD_PARAM ();
    }
  }

  /**
   * Stores the given code. Because the class is final, protected here grants access only within
   * this package. The constructor does not check the range, and an instance made here directly is
   * not one of the shared constants, so values meant to compare with == should come from the
   * constants or from_int.
   */
  protected eProvDataError (int value)
  {
    this.value = value;
  }

  /**
   * Serialization hook: after an instance is read from a stream, the runtime uses this method's
   * return value in place of the freshly read object. Returning the shared instance keeps one
   * object per code across serialization, so == against the constants still works on the receiving
   * side. A stream holding a number outside 0 to 157 makes from_int throw BAD_PARAM. That
   * exception is unchecked and escapes the read rather than surfacing as an ObjectStreamException.
   */
  Object readResolve () throws ObjectStreamException
  {
    // Goes through value(), which returns the field restored from the stream, so the lookup uses
    // the serialized number.
    return from_int (value ());
  }
}
