/*
 * Describes the CORBA enum type eProvDataError on the wire and packs it into and out of Any
 * values. type() lazily builds and caches the enum TypeCode from the repository id and an ordered
 * label list. write and read carry each value as a single CORBA long, and insert and extract route
 * through them. insert needs type() so it can tag the Any, and the label order in type() must
 * match the integers that write sends.
 */
package sellatix.cms.idl.OnsError;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eProvDataErrorHelper
{
/**
 * Cached TypeCode shared by every caller; it stays null until the first type() call fills it.
 */
private static TypeCode _type = null;

public eProvDataErrorHelper()
{
}

public static TypeCode type()
{
// The TypeCode is built only on the first call and then reused. CORBA numbers enum labels from 0
// in the order given, so PROV_GENERIC_ERROR is 0 and NO_PARENT_ENTITY is 1. Inserting, removing or
// reordering a label shifts the number of every label after it and breaks agreement with peers
// that use the same repository id.
if(_type == null)
				_type = ORB.init().create_enum_tc(id(), "eProvDataError",
						new java.lang.String[] {
						   	"PROV_GENERIC_ERROR",
							"NO_PARENT_ENTITY",
							"NO_PARENT_PPM",
							"RATE_NOT_SUPPORTED",
							"INVALID_PPM_PORT",
							"TRUNK_IS_IS",
							"HAS_REGENERATION",
							"NO_MEMORY",
							"INVALID_DATA_RATE_CONFIG",
							"PORT_IS",
							"PORT_PRESENT",
							"USED_AS_CLOCK_SOURCE",
							"HAS_COMM_CHANNEL",
							"HAS_CONNECTION",
							"HAS_PROTECTION",
							"HAS_OVERHEAD",
							"INVALID_OTN_MODE",
							"PORT_IN_LOOPBACK",
							"TRUNK_NOT_OOS_DSBLD",
							"PROTECT_TRUNK_IS_IS",
							"INVALID_ALS_MODE",
							"INVALID_REVERTIVE_TIME_RANGE",
							"ENTITY_NOT_FOUND",
							"INVALID_OPERATION",
							"NOT_PROVISIONABLE",
							"INVALID_CONFIGURATION",
							"HAS_PORTED_CONNECTION",
							"NOT_COMPATIBLE_WITH_PROTECT",
							"UNABLE_TO_RESET",
							"LAMP_TEST_FAILED",
							"NON_HD_BACKPLANE",
							"CANT_CHANGE_BP_RATE",
							"UNSUPPORTED_BP_RATE",
							"HAS_TIMING_REFERENCE",
							"INVALID_PORT_INDEX",
							"RESET_REJECTED",
							"FAILED_OR_MISSING",
							"NO_TYPE_CHANGE",
							"INVALID_UPGRADE",
							"INVALID_INPUT",
							"ALREADY_IN_PROT_GROUP",
							"WRONG_PROTECTION_SLOT",
							"WORKING_CARD_UNASSIGNED",
							"EXCEED_MAX_SLOTS",
							"WRONG_BANK",
							"PROVISION_PORT_FAILED",
							"CHANGE_CARD_MODE_FAILED",
							"INGRESS_FILTERING_ERROR",
							"INVALID_PPM_TYPE",
							"FMEC_MISMATCH",
							"INVALID_PPM_INDEX",
							"INVALID_STS_OFFSET_RANGE",
							"INVALID_PORT_GROUP_RANGE",
							"INVALID_SIGNAL_RANGE",
							"INVALID_PORT_RANGE",
							"INVALID_NUMBER_OF_CREDITS",
							"INVALID_GFP_NUMBER_OF_BUFFERS",
							"INVALID_MAX_FRAME_SIZE",
							"CLIENT_IS_IS",
							"CLIENT_NOT_OOS_DSBLD",
							"MISSING_SUB_ENTITY_ELEMENTS",
							"INCOMPATIBLE_SUB_ENTITY_ELEMENTS",
							"WRONG_NUMBER_SUB_ENTITY_ELEMENTS",
							"INVALID_AIS_SQUELCH_MODE",
							"FAULT_STATE",
							"SWDL_STATE",
							"TRUNK_SECTION_TRACE_ENABLED",
							"MULTISHELF_NOT_ENABLED",
							"DUP_SHELF_ID",
							"DUP_SHELF_POS",
							"BAD_SHELF_POS",
							"NO_CHANGE_ERROR",
							"INVALID_MS_LAN_CONFIG",
							"INVALID_CARD_PRESENT",
							"LOCAL_IN_HIGHER_FAILURE",
							"PEER_IS_NOT_READY",
							"NOT_ALL_IO_CARD_LOCK",
							"LOCAL_LOCK_OR_FAIL",
							"RATE_CARD_MODE_INCOMPATIBLE",
							"MS_DISABLE_NOT_ALLOWED",
							"REQUIRE_TRANSPARENT_MODE",
							"INVALID_TIMING_MODE",
							"INVALID_SSM_GENERATION",
							"INVALID_REFERENCE_SOURCE",
							"INVALID_BITS_CONFIG",
							"INVALID_SYNC_MESSAGE",
							"INVALID_SEND_CODE",
							"INVALID_INHIBIT_LOOPBACK",
							"INVALID_PM_TYPE_RANGE",
							"INVALID_DIRECTION",
							"INVALID_BER_LEVEL",
							"INVALID_PATH_TRACE_MODE",
							"IPPM_NOT_SUPPORTED",
							"UNSUPPORTED_PM_THRESHOLD",
							"TIME_ERROR",
							"INVALID_IP_ADDRESS",
							"INVALID_TRAP_VERSION",
							"INVALID_RETRANSIT_INTERVAL",
							"INVALID_HELLO_INTERVAL",
							"INVALID_ROUTER_DEAD_INTERVAL",
							"INVALID_DHCP_ADDRESS",
							"NULL_PASSWORD",
							"NO_OVERHEADTERM",
							"UNEQUIPPED",
							"RING_NAME_ERROR",
							"GLOBAL_RING_ID_ERROR",
							"RING_MAX_LIMIT_REACHED",
							"EAST_WEST_SAME_SLOT",
							"HAS_UPSR_SELECTOR",
							"USED_BY_UCP",
							"MEDIUM_TYPE_IS_SDH",
							"ELEMENT_NOT_COMPATIBLE",
							"DIFFERENT_AREA_ID",
							"WRONG_ENTITY_TYPE",
							"PROTECT_GROUP_ON_SAME_LINE",
							"UNSUPPORTED_CIRCUIT_TYPE",
							"INCOMPATIBLE_INTERFACE",
							"NOT_1PLUS1_OPTIMIZED",
							"SELECTOR_HAS_DIVERSE_PATHS",
							"STS_COUNTS_DONT_MATCH",
							"INVALID_BULK_ROLL_RANGE",
							"INVALID_ADMIN_STATE",
							"EXCEED_MAX_TERM_VC4",
							"EXCEED_MAX_TERM_TUG3",
							"EXCEED_MAX_TERM_VT15",
							"EXCEED_MAX_TERM_VT2",
							"EXCEED_MAX_TUG3",
							"EXCEED_MAX_VT15",
							"EXCEED_MAX_VT2",
							"INCOMPATIBLE_VTG_PATH_WIDTH",
							"INVALID_VT_INDEX",
							"INVALID_VTG_INDEX",
							"PATH_IS_USED",
							"NOT_SUPPORTED_BY_XCON",
							"INCOMPATIBLE_DIST_EXTENSION",
							"FAIL_SHELF_ID_PROVISION",
							"BLSR_SPAN_NOT_LOCKED",
							"SERVER_TRAIL_PRESENT",
							"DCC_EXISTS",
							"BW_NOT_SUFFICENT",
							"BW_NOT_SUFFICENT_DOWNLOAD",
							"COULD_NOT_GENERATE_UNIQUE_ID",
							"ID_EXISTS",
							"INVALID_PATH",
							"TRAIL_CROSSES_PORT_BOUNDARY",
							"STARTING_STS_INVALID",
							"STS_SERVERTRAIL_EXISTS",
							"VT_SERVERTRAIL_EXISTS",
							"NOT_SUPPORTED_ON_PROTECT_ENTITY",
							"INVALID_NUM_TRAILS",
							"VCAT_CIRCUIT_EXISTS_ON_PORT",
							"BLSR_WORKING_PROTECT_SAME_SLOT",
							"PORT_ADMIN_STATE_IN_SERVICE",
							"HAS_NO_SDCC_TERMINATIONS",
							"HAS_LMP_DATA_LINK",
							"INVALID_RPR_STATION",
							"HAS_NO_CONNECTION",
							"INVALID_CARD_MODE",
						});
return _type;
}

/**
 * Sets the Any's type first, then marshals s into a fresh output stream. It reads those bytes back
 * into the Any under the same TypeCode, so the Any holds the encoded value rather than a Java
 * reference.
 */
public static void insert(Any a, eProvDataError s)
{
a.type(type());
org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
write(out, s);
a.read_value(out.create_input_stream(), type());
}

/**
 * Decodes straight from the Any's input stream through read, with no check here that the Any's
 * TypeCode is this enum.
 */
public static eProvDataError extract(Any a)
{
return read(a.create_input_stream());
}

/**
 * Repository id that both the TypeCode and peers use to identify this enum.
 */
public static java.lang.String id()
{
return "IDL:OnsError/eProvDataError:1.0";
}

/**
 * Reads one 32-bit CORBA long and turns it into the enum through from_int; the integer must be a
 * position in the label list of type().
 */
public static eProvDataError read(InputStream istream)
{
return eProvDataError.from_int(istream.read_long());
}

/**
 * Sends only the integer from s.value(), which is the form read expects back.
 */
public static void write(OutputStream ostream, eProvDataError s)
{
ostream.write_long(s.value());
}

}
