/*
 * Turns provisioning error codes from the node's IDL exceptions into a ProvisionError carrying a
 * message identifier (EID) and optional message arguments. Each public constructor uses one of
 * three static mappers, for eProvDataError values, ALS configuration errors or xProvisioningError
 * codes. A mapper returns a two-element array of EID and arguments, which the private constructor
 * splits for the superclass. Codes without a specific message fall back to EID_GENERIC_PROV_ERROR,
 * and for some codes the platform's TDM terminology supplies words in the arguments.
 */
package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.If.xAlsConfigError;
import sellatix.cms.idl.OnsError.eProvDataError;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.Optics.xProvisioningError;
import sellatix.util.CEMC;
import sellatix.util.EID;
import sellatix.util.EMC;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

public class EMCProvisionError extends ProvisionError {
	// Caller supplied arguments override the default arguments
	private static Object[] setMsgArgs(String[] msgArgs, String[] newMsgArgs) {
		// Fills the defaults array in place and returns it, copying only positions both arrays
		// have: defaults {"Port", X} with caller {"A"} give {"A", X}, extra caller entries are
		// dropped, and a null caller array leaves the defaults unchanged.
		String[] args = newMsgArgs;
		if ((msgArgs != null) && (newMsgArgs != null)) {
			for (int i = 0; (i < msgArgs.length) && (i < newMsgArgs.length); i++) {
				args[i] = msgArgs[i];
			}
		}

		return args;
	}

	/**
	 * Shared opening of the first argument line in the cross-connect capacity cases 122 to 128.
	 */
	private static final String UnableAllocateMore = "- The cross-connect is unable to allocate more ";

	/**
	 * Maps an eProvDataError value to an EID and, for some codes, an argument array; args stays
	 * null for codes without arguments, so caller msgArgs only matter where setMsgArgs is called.
	 * Unlisted values reach the default branch, which logs a severe message and uses the generic
	 * EID.
	 */
	private static Object[] getEIDAndMessageArgs(eProvDataError ped, String[] msgArgs, IPlatform platform) {
		EID eid = null;
		Object[] args = null; //we're going to return [0] EID and [1] Object[] args
		// Read only by the cases that build wording from admin-state, virtual-container or ring
		// terms.
		TDMTerminology term = platform.getTDMTerminology();
		String product = "";

		switch(ped.value()) {
			case 0:
				eid = EMC.EID_GENERIC_PROV_ERROR;
				break;

			case 1:
				eid = EMC.EID_NO_PARENT_ENTITY;
				break;

			case 2:
				eid = EMC.EID_NO_PARENT_PPM;
				break;

			case 3:
				eid = EMC.EID_UNSUPPORTED_EQTYPE;
				break;

			case 4:
				eid = EMC.EID_INVALID_PPM_PORT;
				break;

			case 5: {
				eid = EMC.EID_PORT_ADMIN_STATE_PARAM_2;
				args = setMsgArgs(msgArgs, new String[]{"Trunk port", AdminState.getAdminTermIS(term)});
				break;
			}

			case 6:
				eid = EMC.EID_HAS_REGENERATION;
				break;

			case 7: {
				eid = EMC.EID_OUT_OF_MEMORY;
				break;
			}

			case 8:
				eid = EMC.EID_GENERIC_PROV_ERROR;
				break;

			case 9: {
				eid = EMC.EID_PORT_ADMIN_STATE_PARAM_2;
				args = setMsgArgs(msgArgs, new String[]{"Port", AdminState.getAdminTermIS(term)});
				break;
			}

			case 10:
				eid = EMC.EID_PORT_PRESENT;
				break;

			case 11:
				eid = EMC.EID_USED_AS_CLOCK_SOURCE;
				break;

			// On platforms that support DWDM a different EID is chosen; the break inside the if
			// keeps the non-DWDM EID from overwriting it.
			case 12:
				if (platform.supportsDWDM()) {
					eid = EMC.EID_DCC_GCC_PRESENT;
					break;
				}
				eid = EMC.EID_DCC_PRESENT;
				break;

			case 13:
				db.severe("eProvDataError.HAS_CONNECTION is using a generic error message");
				eid = EMC.EID_GENERIC_PROV_ERROR;
				break;

			case 14:
				eid = EMC.EID_HAS_PROTECTION;
				break;

			case 15:
				eid = EMC.EID_HAS_OVERHEAD_CIRCUIT;
				break;

			case 16:
				eid = EMC.EID_INVALID_OTN_MODE;
				break;

			case 17: {
				eid = EMC.EID_PORT_IN_LOOPBACK;
				break;
			}

			case 18: {
				eid = EMC.EID_PORT_ADMIN_STATE_PARAM_2;
				args = setMsgArgs(msgArgs, new String[]{"Trunk port",
													"not " + AdminState.getAdminTermDSBLD(term)});
				break;
			}

			case 19: {
				eid = EMC.EID_PORT_ADMIN_STATE_PARAM_2;
				args = setMsgArgs(msgArgs, new String[]{"Protect trunk port", AdminState.getAdminTermIS(term)});
				break;
			}

			case 20: {
				db.severe("eProvDataError.INVALID_ALS_MODE is using a generic error message");
				eid = EMC.EID_GENERIC_PROV_ERROR;
				break;
			}

			case 21:
				db.severe("eProvDataError.INVALID_REVERTIVE_TIME_RANGE is using a generic error message");
				eid = EMC.EID_GENERIC_PROV_ERROR;
				break;

			case 22:
				db.severe("eProvDataError.ENTITY_NOT_FOUND is using a generic error message");
				eid = EMC.EID_GENERIC_PROV_ERROR;
				break;

			case 23: {
				eid = EMC.EID_UNSUPPORTED_OPERATION;
				break;
			}

			case 24:
				eid = EMC.EID_GENERIC_PROV_ERROR;
				break;

			case 25: {
				eid = EMC.EID_INVALID_CONFIG_PARAM_1;
				args = setMsgArgs(msgArgs, new String[] {"Consult documentation for further details"});
				break;
			}

			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 37:
			case 38: {
				db.severe("eProvDataError #" + ped.value()
						+ " is using a generic error message");
				eid = EMC.EID_GENERIC_PROV_ERROR;
				break;
			}

			case 36: {
				eid = EMC.EID_EQPT_FAILED_OR_MISSING;
				break;
			}

			case 39: {
				eid = EMC.EID_WRONG_INPUT;
				break;
			}

			// These codes take the generic EID without the severe log that most other generic
			// mappings write.
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
				eid = EMC.EID_GENERIC_PROV_ERROR;
				break;

			case 46: {
				eid = EMC.EID_CHANGE_CARD_MODE_ERROR;
				break;
			}

			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
			case 58:
			case 60:
			case 61:
			case 62: {
				db.severe("eProvDataError #" + ped.value()
						+ " is using a generic error message");
				eid = EMC.EID_GENERIC_PROV_ERROR;
				break;
			}

			case 59: {
				eid = EMC.EID_PORT_ADMIN_STATE_PARAM_2;
				args = setMsgArgs(msgArgs, new String[]{"Client port",
													"not " + AdminState.getAdminTermDSBLD(term)});
				break;
			}

			case 63:
				eid = EMC.EID_INVALID_AIS_SQUELCH_MODE;
				break;

			case 64:
				db.severe("eProvDataError.FAULT_STATE is using a generic error message");
				eid = EMC.EID_GENERIC_PROV_ERROR;
				break;

			case 65:
				eid = EMC.EID_NO_REBOOT_DURING_SWDL;
				break;

			case 66:
				eid = EMC.EID_TRUNK_SECTION_TRACE_ENABLED;
				break;

			case 67: {
				eid = EMC.EID_NO_CHANGE_ERROR_PARAM_1;
				break;
			}

			case 68:
			case 69:
			case 70: {
				db.severe("eProvDataError #" + ped.value()
						+ " is using a generic error message");
				eid = EMC.EID_GENERIC_PROV_ERROR;
				break;
			}

			case 71: {
				eid = EMC.EID_NO_CHANGE_ERROR_PARAM_1;
				break;
			}

			case 72:
				eid = EMC.EID_INVALID_MS_LAN_CONFIG;
				break;

			case 73:
			case 74:
			case 75:
			case 76:
			case 77: {
				db.severe("eProvDataError #" + ped.value()
						+ " is using a generic error message");
				eid = EMC.EID_GENERIC_PROV_ERROR;
				break;
			}

			case 78: {
				eid = EMC.EID_RATE_CARD_MODE_INCOMPATIBLE;
				break;
			}

			case 79: {
				eid = EMC.EID_MS_DISABLE_NOT_ALLOWED_PARAM_1;
				args = setMsgArgs(msgArgs, new String[]{"The shelf is in use."});
				break;
			}

			case 80 : {
				eid = EMC.REQUIRE_TRANSPARENT_MODE;
				break;
			}

			case 100 : { //DHCP reserved address
				eid = EMC.EID_DHCP_INVALID_HOST_PARAM_1;
				args = setMsgArgs(msgArgs, new String[]{"This address is reserved for internal communication"});
				break;
			}

			// Cases 122 to 128 build both arguments themselves and ignore msgArgs; each takes a
			// name from term.getVirtualContainerTerm and pairs a capacity line with a hint line
			// for EID_FAIL_WIZARD_VALIDATION_PARAM_1.
			case 122: {
				String circuitNameA = term.getVirtualContainerTerm(0);
				eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
				args = new Object[] {UnableAllocateMore + circuitNameA + " matrixes.\n",
									 "- New circuits must be created using available bandwidth, or existing\n"
									 + "  circuits will need to be moved or deleted to free up more bandwidth.\n"};
				break;
			}

			case 123:
				eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
				args = new Object[] {UnableAllocateMore + "VCn or TUG3 matrix ports.\n",
									 "- New circuits must be created using available bandwidth, or existing\n"
									 + "  circuits will need to be moved or deleted to free up more bandwidth.\n"};
				break;

			case 124: {
				String circuitNameA = term.getVirtualContainerTerm(4);
				eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
				args = new Object[] {UnableAllocateMore + circuitNameA + " matrix ports.\n",
									 "- New circuits must be created using available bandwidth from\n"
									 + "  an existing " + circuitNameA + " matrix port.\n"};
				break;
			}

			case 125: {
				String circuitNameA = term.getVirtualContainerTerm(3);
				eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
				args = new Object[] {UnableAllocateMore + circuitNameA + " matrix ports.\n",
									 "- New circuits must be created using available bandwidth from\n"
									 + "  an existing " + circuitNameA + " matrix port.\n"};
				break;
			}

			case 126: {
				String circuitNameA = term.getVirtualContainerTerm(1);
				eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
				args = new Object[] {UnableAllocateMore + circuitNameA + ".\n",
									 "- All available " + circuitNameA + " are in use.\n"};
				break;
			}

			case 127: {
				String circuitNameA = term.getVirtualContainerTerm(4);
				eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
				args = new Object[] {UnableAllocateMore + circuitNameA + ".\n",
									 "- All available " + circuitNameA + " are in use.\n"};
				break;
			}

			case 128: {
				String circuitNameA = term.getVirtualContainerTerm(3);
				eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
				args = new Object[] {UnableAllocateMore + circuitNameA + ".\n",
									 "- All available " + circuitNameA + " are in use.\n"};
				break;
			}

			case 135:
				eid = EMC.EID_FAIL_SHELF_ID_PROVISION;
				break;

			case 136: {
				eid = EMC.BLSR_NOT_LOCKED_PARAM_1;
				args = setMsgArgs(msgArgs,
							new String[]{term.getRingTerms(1)});
				break;
			}

			case 137: {
				eid = EMC.SERVER_TRAIL_PRESENT;
				break;
			}

			case 152: {
				eid = EMC.EID_PORT_ADMIN_STATE_IN_SERVICE;
				args = setMsgArgs(msgArgs, new String[]{AdminState.getAdminTermIS(term)});
				break;
			}

			case 154: {
				eid = EMC.HAS_LMP_DATA_LINK;
				break;
			}

			case 156: {
				eid = EMC.HAS_NO_CONNECTION;
				break;
			}

			default: {
				db.severe("eProvDataError #" + ped.value()
						+ " is using a generic error message");
				eid = EMC.EID_GENERIC_PROV_ERROR;
				break;
			}
		}

		// Index 0 is the EID and index 1 the arguments, which may be null.
		return new Object[]{eid, args};
	}

	/**
	 * Starts from the generic EID, so any dataError value without a case, such as 10, keeps it;
	 * args stays null, so the result never has message arguments.
	 */
	private static Object[] getEIDAndMessageArgs(xAlsConfigError e, String[] msgArgs, IPlatform platform) {
		EID eid = EMC.EID_GENERIC_PROV_ERROR;
		Object[] args = null;
		TDMTerminology term = platform.getTDMTerminology();

		// Several values share one EID: 0 and 8 give the unsupported-mode message, 2 to 4 the
		// recovery-interval one, 5 to 7 the pulse-width one.
		switch(e.dataError.value()) {
			case 0:
			case 8:
				eid = EMC.EID_UNSUPPORTED_ALS_MODE;
				break;

			case 1:
				eid = EMC.EID_PROTECT_LINE_NOT_PROV;
				break;

			case 2:
			case 3:
			case 4:
				eid = EMC.EID_INVALID_ALS_RECOVERY_INT;
				break;

			case 5:
			case 6:
			case 7:
				eid = EMC.EID_INVALID_ALS_RECOVERY_PULSE_WIDTH;
				break;

			case 9:
				eid = EMC.EID_HAS_PROTECTION;
				break;
		}

		return new Object[]{eid, args};
	}

	/**
	 * Only codes 3 and 5 get their own EID, each passing that EID's own message text as the single
	 * argument; other codes give the generic EID with null arguments.
	 */
	private static Object[] getEIDAndMessageArgs(xProvisioningError e, String[] msgArgs) {
		EID eid = EMC.EID_GENERIC_PROV_ERROR;
		String[] args = null;

		switch(e.errorCode.value()) {
			case 3:
				eid = EMC.EID_VALUE_OUT_OF_RANGE;
				args = new String [] {eid.getMessage()};
				break;
			case 5:
				eid = EMC.EID_LOW_GREATER_THAN_HIGH;
				args = new String [] {eid.getMessage()};
				break;
		}

		return new Object[]{eid, args};
	}

	/**
	 * Takes the pair from one static call because Java requires this(...) to be the first
	 * statement, so both values must come out of a single expression before the superclass is
	 * built.
	 */
	private EMCProvisionError(Object[] emidAndArgs) {
		super((EID)emidAndArgs[0], (Object[])emidAndArgs[1]);
	}

	public EMCProvisionError(xProvisionError e, IPlatform platform) {
		this(getEIDAndMessageArgs(e.dataError, null, platform));
	}

	public EMCProvisionError(xProvisionError e, String[] msgArgs, IPlatform platform) {
		this(getEIDAndMessageArgs(e.dataError, msgArgs, platform));
	}

	/**
	 * Wraps the single argument in a one-element array, so it can replace only the first default
	 * argument.
	 */
	public EMCProvisionError(xProvisionError e, String msgArg, IPlatform platform) {
		this(e.dataError, new String[]{msgArg}, platform);
	}

	/**
	 * Passes null msgArgs, so the mapped default arguments are used unchanged.
	 */
	public EMCProvisionError(eProvDataError ped, IPlatform platform) {
		this(ped, null, platform);
	}

	public EMCProvisionError(eProvDataError ped, String[] msgArgs, IPlatform platform) {
		this(getEIDAndMessageArgs(ped, msgArgs, platform));
	}

	public EMCProvisionError(xAlsConfigError e, IPlatform platform) {
		this(getEIDAndMessageArgs(e, null, platform));
	}

	public EMCProvisionError(xAlsConfigError e, String[] msgArgs, IPlatform platform) {
		this(getEIDAndMessageArgs(e, msgArgs, platform));
	}

	public EMCProvisionError(xAlsConfigError e, String msgArg, IPlatform platform) {
		this(e, new String[]{msgArg}, platform);
	}

	/**
	 * Needs no platform, since the xProvisioningError mapping uses no terminology.
	 */
	public EMCProvisionError(xProvisioningError e) {
		this(getEIDAndMessageArgs(e, null));
	}

	/**
	 * Logs the codes that fall back to the generic message; as a static field it is set up before
	 * any mapper runs.
	 */
	private static final SDebug db = new SDebug("EMCProvisionError");
}
