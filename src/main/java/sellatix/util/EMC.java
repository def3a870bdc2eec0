/*
 * Defines a catalogue of error and warning messages as public static final constants, each an EID
 * or WID built once, when the class is initialised, from a numeric code and message text. Nothing
 * here computes anything. Callers reach the constants through the class name, because the private
 * constructor stops instances. Some texts contain numbered placeholders such as {0} and {1}, which
 * the code that shows the message must fill in. The suffix _PARAM_ with a count marks most of
 * these. Embedded \n characters split a message into the separate lines it is shown on.
 */
package sellatix.util;

/**
 *  EMC class holds the error and warning messages used by the application.
 */
 public class EMC extends CEMC
 {
   /**
    * Private constructor to avoid EMC instantiation.
    */
    private EMC () {}

    /**
     * Code 2036 takes one argument, and {0} appears twice, so that one value fills both spots.
     * With the argument "X", the message reads "Cannot delete this X." and later "is needed by
     * this X". Two \n breaks split the text into three lines.
     */
    public static final EID EID_FAIL_DELETE_LAST_DCC_PARAM_1 =
        new EID( 2036, "Cannot delete this {0}.\nLAN Access has been disabled on this node and this {0}\nis needed to access the node.");

    /**
     * Code 2182 has a single placeholder, and the whole message stays on one line. With the
     * argument "Name", it reads "The value of Name is invalid."
     */
    public static final EID EID_INVALID_COLUMN_NAME_PARAM_1 =
        new EID( 2182, "The value of {0} is invalid.");

    /**
     * Code 2184 mirrors 2185 below. This one refuses to enable the Spanning Tree Protocol because
     * of the VLAN lists already on the ports. The other refuses the VLANs because of the Spanning
     * Tree Protocol. Each ends by pointing to the same table.
     */
    public static final EID EID_STP_ENABLE_FAILED =
        new EID( 2184, "Cannot enable the Spanning Tree Protocol on some ports\nbecause they have been assigned an incompatible list of VLANs.\nYou can view the VLAN/Spanning Tree table or reassign ethernet ports VLANs");

    /**
     * Code 2185 is the counterpart of 2184. It refuses to assign VLANs because they conflict with
     * the Spanning Tree Protocol, and it is laid out on three lines like its partner.
     */
    public static final EID EID_PORT_VLAN_FAILED =
        new EID( 2185, "Cannot assign the VLANs on some ports\nbecause they are incompatible with the Spanning Tree Protocol.\nYou can view the VLAN/Spanning Tree table or reassign VLANs");

    /**
     * Code 2212 takes no arguments.
     */
    public static final EID EID_PROTECT_LINE_NOT_PROV = new EID(2212, "Protected line is not provisionable.");

    /**
     * Code 3001 opens the 3000 block of codes. The message ends with a trailing \n, so the shown
     * text closes with an empty line after the second sentence.
     */
    public static final EID EID_DUPLICATE_ALARM = new EID(3001,
        "An Ethernet RMON threshold with the same parameters already exists.\nPlease change one or more of the parameters and try again.\n");

    /**
     * Code 3002 appends its single argument after the colon. Code 3346 further down carries the
     * same wording with a final period added.
     */
    public static final EID EID_RTRV_DEFAULTS_PARAM_1 = new EID(3002,
        "Error retrieving defaults from the node: {0}");

    /**
     * Code 3003 has the same wording as 3347 below, except that 3347 ends with a period.
     */
    public static final EID EID_FILE_LOAD_PARAM_1 = new EID(3003,
        "Cannot load file {0}");

    /**
     * Code 3004 has the same text as 3348 below. The two differ only in their numeric codes.
     */
    public static final EID EID_NODE_PROP_LOAD = new EID(3004,
        "Cannot load properties from the node.");

    /**
     * Code 3005 names the target file through {0}. Code 3349 below reports the same failure
     * without a file name.
     */
    public static final EID EID_FILE_SAVE_PARAM_1 = new EID(3005,
        "Cannot save NE Update values to file {0}");

    /**
     * Code 3006 has the same text as 3350 below. Its wording speaks of loading, although its name
     * speaks of saving.
     */
    public static final EID EID_NODE_PROP_SAVE = new EID(3006,
        "Cannot load NE Update properties from the node.");

    /**
     * Code 3007 puts its one argument at the end. With "Port 1", it reads "Provisioning Error for
     * Port 1".
     */
    public static final EID EID_PROVISIONING_PARAM_1 = new EID(3007,
                                                                "Provisioning Error for {0}");

    public static final EID EID_NOT_BAROLO_CARD = new EID(3008, "Not a valid card.");

    /**
     * Code 3009 takes the kind of item that is missing as {0}. Code 3184 further down uses exactly
     * the same text.
     */
    public static final EID EID_NOT_SELECTED_PARAM_1 = new EID(3009, "No {0} selected.");

    /**
     * Code 3010 is the bidirectional variant. Code 3078 reports the same failure for a plain
     * optical link.
     */
    public static final EID EID_FAIL_CREATE_BIDI_OPTICAL_LINK =
        new EID(3010, "Unable to create bidirectional optical link.");

    /**
     * Codes 3016 and 3017 split subnet address checks into two cases: the address itself is
     * malformed, or it is already taken.
     */
    public static final EID EID_INVALID_SUBNET_ADDR = new EID(3016, "Invalid subnet address.");

    public static final EID EID_SUBNET_ADDR_EXISTS = new EID(3017, "Subnet address already exists.");

    public static final EID EID_STANDBY_TSC_NOT_READY = new EID(3018, "Standby TSC not ready.");

    /**
     * Code 3019 covers an address that is only partly entered. Code 3016 above covers an address
     * that is entered but invalid.
     */
    public static final EID EID_INCOMPLETE_INTERNAL_SUBNET_ADDR = new EID(3019,
                                                                           "Incomplete internal subnet address.");

    /**
     * Code 3020 is raised when the two subnet addresses are equal. It takes no arguments, because
     * the message names both sides itself.
     */
    public static final EID EID_IDENTICAL_TSC_SUBNET_ADDRS = new EID(3020,
        "TSC One and TSC Two subnet addresses cannot be the same.");

    /**
     * Code 3021 is built from two concatenated literals. The argument sits alone on the second
     * line, after the colon and line break.
     */
    public static final EID EID_DIAGS_EXCEPTION_OCCURRED_PARAM_1 =
        new EID(3021, "An error was encountered while retrieving the diagnostics:\n" +
                      "{0}");

    /**
     * Code 3022 has the same text as code 3325 further down.
     */
    public static final EID EID_REQUESTED_ACTION_NOT_ALLOWED = new EID(3022, "Requested action not allowed.");

    /**
     * Codes 3023 and 3024 pair reading the current cross connect mode with switching it.
     */
    public static final EID EID_NO_RTRV_LO_XC_MODE = new EID(3023,
                                                             "Unable to retrieve low order cross connect mode.");
    /**
     * Code 3024 contains a double \n, which leaves a blank line between the failure and the advice
     * about circuit counts. {0} names the mode being switched.
     */
    public static final EID EID_NO_SWITCH_LO_XC_MODE_1 =
        new EID(3024, "Unable to switch {0} cross connect mode.\n\n" +
                      "Please verify that the type and/or number of circuits provisioned does not exceed the criterion for switching modes.");
    /**
     * Code 3025 is close in meaning to 3327 below, which reports a failure in getting thresholds.
     */
    public static final EID EID_RTRV_THRESHOLDS  =
        new EID( 3025, "Error while retrieving thresholds.");

    /**
     * Codes 3026, 3027 and 3028 are short single-line messages with no placeholders. Each names
     * the setting that could not be changed.
     */
    public static final EID EID_FAIL_SEND_DO_NOT_USE_REQ = new EID(3026,  "Cannot modify send DoNotUse.");

    public static final EID EID_FAIL_ENABLE_SYNC_MSG_REQ = new EID(3027, "Cannot modify SyncMsg.");

    public static final EID EID_FAIL_PORT_TYPE_CHANGE_REQ = new EID(3028, "Cannot change port type.");

    /**
     * Code 3029 is split over two lines. Code 3330 further down says nearly the same thing as one
     * line.
     */
    public static final EID EID_FAIL_BYTE_SWITCH_DUE_TO_OH_CHAN
        = new EID( 3029, "Unable to switch to the byte because an overhead\n" +
        "change is present on this byte of the port.");

    /**
     * Codes 3031 and 3032 separate a failed hard reset from a failed ordinary reset of a card.
     */
    public static final EID EID_HARD_RESET_CARD = new EID(3031, "Error hard-resetting card.");

    public static final EID EID_SOFT_RESET_CARD = new EID(3032, "Error resetting card.");

    /**
     * Code 3033 is a shelf-level capability message and takes no arguments.
     */
    public static final EID EID_LAMP_TEST_NOT_SUPPORTED =
        new EID( 3033, "The lamp test is not supported on this shelf.");

    /**
     * Code 3035 says the cross connect diagnostics could not be run. Code 3036 below says the test
     * is not supported at all.
     */
    public static final EID EID_XC_DIAGS_FAIL =
        new EID( 3035, "The cross connect diagnostics cannot be performed.");

    /**
     * Code 3036 breaks after "on", so "this shelf." appears on a second line.
     */
    public static final EID EID_XC_DIAGS_NOT_SUPPORTED = new EID(3036, "The cross connect diagnostics test is not supported on\n" +
        "this shelf.");

    public static final EID EID_CARD_CHANGE = new EID(3039, "Card change error.");

    public static final EID EID_INVALID_CARD_TYPE = new EID(3040, "Invalid card type.");

    /**
     * Code 3042 states the rule low < high for every port on the card. With low 80 and high 60 on
     * any port, the rule fails.
     */
    public static final EID EID_INVALID_WATERMARK_VALUE
        = new EID(3042, "The flow control low value must be less than the flow control high\n" +
        "value for all ports in the card.");

    /**
     * Code 3046 takes a lower and an upper bound, and both ends count as valid. With {0}=10 and
     * {1}=90, it reads "must be between 10 and 90, inclusive."
     */
    public static final EID EID_WATERMARK_LIMITS_PARAM_2 = new EID(3046,
    "The flow control water mark value must be between {0} and {1}, inclusive.");

    /**
     * Code 3047 puts the file name in {0}, then advises a retry on a second line.
     */
    public static final EID EID_FAIL_READ_FILE_PARAM_1 = new EID(3047,
        "The file named {0} could not be read.\nPlease check the name and try again.");

    /**
     * Code 3048 covers an absent startup file. Code 3049 below covers a download blocked by an
     * update that is still running.
     */
    public static final EID EID_NO_IOS_STARTUP_CONFIG =
        new EID(3048, "There is no IOS startup config file available to download.");

    public static final EID EID_UPDATE_IN_PROGRESS = new EID(3049,
        "There is an update in progress so the download cannot be done at this time.");

    /**
     * Code 3051 reports the size limit as a number in bytes through {0}. With 65536, the text ends
     * ": 65536".
     */
    public static final EID EID_IOS_CONFIG_TOO_BIG_PARAM_1 = new EID(3051,
        "The maximum size for a config file in bytes is: {0}");

    public static final EID EID_IOS_CONFIG_TCC_FAIL_PARAM_1 = new EID(3052,
        "There was an error saving the config file to the TCC.");
    /**
     * Code 3053 takes three arguments: the field, then the lower and upper bounds. With ("Hello
     * Interval", 1, 65535), it reads "The value of Hello Interval must be between 1 and 65535."
     */
    public static final EID EID_VALUE_RANGE_ERROR_PARAM_3
        = new EID(3053, "The value of {0} must be between {1} and {2}.");

    /**
     * Code 3054 gives two possible causes joined by "or". The line break falls after the first
     * cause.
     */
    public static final EID EID_FAIL_AIC_REMOVE = new EID(3054,
     "Cannot remove provisioned input/output ports or\nanother user is updating the card, please try later.");

    public static final EID EID_FAIL_SOAK_MAINT_PANE_CREATE = new EID(3055,
        "Cannot create soak maintance pane.");

    /**
     * Code 3056 is the save counterpart of 3057 below, which reports a failure to load the default
     * properties from the node.
     */
    public static final EID EID_FAIL_SAVE_DEFAULTS_PARAM_1 = new EID(3056, "Cannot save defaults to file {0}");

    public static final EID EID_NODE_DEFAULT_LOAD = new EID(3057, "Cannot load default properties from the node.");

    /**
     * Code 3058 has the same text as 3351 further down.
     */
    public static final EID EID_FILE_NOT_EXIST_PARAM_1  = new EID(3058, "File {0} does not exist.");

    public static final EID EID_GENERIC_REFRESH_ERROR  = new EID(3059, "Error encountered while refreshing.");

    /**
     * Codes 3060 and 3061 take the bounds in seconds. With {0}=100 and {1}=300, 3060 reads
     * "between 100 seconds and 300 seconds."
     */
    public static final EID EID_ALS_RECOVERY_INT_RANGE_PARM_2  = new EID(3060, "The ALS Recovery Pulse Interval must be between {0} seconds and {1} seconds.");

    public static final EID EID_ALS_RECOVERY_PULSE_WIDTH_RANGE_PARM_2  = new EID(3061, "The ALS Recovery Pulse Duration must be between {0} seconds and {1} seconds.");
    public static final EID EID_SETTING_VALUES = new EID(3062,
        "Error encountered while setting values.");

    public static final EID EID_NOT_G1000_CARD = new EID(3064,
                                                         "Not a G1000 Card.");
    /**
     * Code 3065 puts a colon and \n before {0}, so the detail appears on its own line below the
     * sentence.
     */
    public static final EID EID_CREATE_RMON_THRESHOLD_PARAM_1 = new EID(3065,
         "An error was encountered while attempting to create this RMON threshold:\n{0}");

    /**
     * Code 3066 fixes the lower bound at 10 inside the text, and only the upper bound comes in as
     * {0}. With 3600, the valid range reads "from 10 to 3600".
     */
    public static final EID EID_SAMPLE_PERIOD_RANGE_PARAM_1 = new EID(3066,
         "Sample Period: Invalid Entry, valid range is from 10 to {0}");

    /**
     * Codes 3067 and 3068 fix the lower bound at 1, and the caller supplies the maximum. The
     * rising limit must also satisfy the rule in 3069.
     */
    public static final EID EID_RISING_THRESHOLD_RANGE_PARAM_1 = new EID(3067,
         "Rising Threshold: Invalid Entry, valid range is from 1 to {0}");

    public static final EID EID_FALLING_THRESHOLD_RANGE_PARAM_1 = new EID(3068,
         "Falling Threshold: Invalid Entry, valid range is from 1 to {0}");

    /**
     * Code 3069 states the rule rising >= falling. Rising 50 with falling 50 passes, and rising 40
     * with falling 50 fails.
     */
    public static final EID EID_RISING_SMALLER_THAN_FALLING = new EID(3069,
         "Rising threshold must be greater than or equal to falling threshold.");

    /**
     * Code 3070 takes a list of ports in {0}. Its second line says that none of the changes are
     * applied.
     */
    public static final EID EID_EXACTLY_ONE_UNMARKED_VLAN_PARAM_1 = new EID(3070,
         "Error in data for ports {0}: Exactly one VLAN must be marked untagged\n" +
         "for each port. These changes will not be applied.");

    /**
     * Codes 3071 through 3074 are short titles rather than sentences. Code 3074 puts the criterion
     * after "Clear By".
     */
    public static final EID EID_MAC_GET_LEARNED_ADDR = new EID(3071, "Get Learned Address");

    public static final EID EID_MAC_CLEAR_LEARNED_ADDR = new EID(3072, "Clear Learned Address");

    public static final EID EID_MAC_CLEAR_SELECTED_ROWS = new EID(3073, "Clear Selected Rows");

    public static final EID EID_MAC_CLEAR_BY_PARAM_1 = new EID(3074, "Clear By {0}");

    /**
     * Code 3075 asks for at least one selected row and takes no arguments.
     */
    public static final EID EID_SELECT_AT_LEAST_ONE_ROW = new EID(3075, "At least one row in param column needs to be selected.");

    public static final EID EID_FORCED_EXIT = new EID(3076,
           "CTC lost its connection with this node. The NE Setup Wizard will exit.");

    /**
     * Code 3077 has nearly the same wording as 3370 further down, which adds "has been".
     */
    public static final EID EID_NO_OPTICAL_LINK_SELECTED = new EID(3077, "No optical link selected.");
    public static final EID EID_FAIL_CREATE_OPTICAL_LINK = new EID(3078, "Unable to create optical link.");

    /**
     * Code 3079 appends the cause after the colon through {0}.
     */
    public static final EID EID_FAIL_APPLY_DEFAULTS_TO_NODE_PARAM_1 =
        new EID(3079, "Cannot apply defaults to node: {0}");

    /**
     * Code 3080 puts a \n before {0}, so the target detail sits on a second line.
     */
    public static final EID EID_FAIL_JUMP_TO_TAB_PARAM_1 =  new EID(3080, "Cannot go to the target tab\n{0}");

    public static final EID EID_FAIL_PORT_TYPE_CHANGE = new EID(3081, "Port type cannot be changed.");

    /**
     * Code 3082 names the extension byte through {0}. With "K3", it reads "Cannot modify the K3
     * extension byte."
     */
    public static final EID EID_FAIL_EXTENSION_BYTE_MOD_PARAM_1 = new EID(3082, "Cannot modify the {0} extension byte.");

    /**
     * Error encountered when unable to retrieve laser parameters.
     */
    public static final EID EID_RTRV_LASER_STATS_ERROR_PARAM_1 = new EID(3084,
    "Error encountered while trying to retrieve laser parameters for {0}");

    /**
     * Codes 3085, 3086 and 3087 cover OSC terminations: none selected, creation failing for at
     * least one, and editing failing.
     */
    public static final EID EID_SELECT_OSC_TERM = new EID(3085, "No OSC terminations selected.");

    public static final EID EID_FAIL_CREATE_OSC_TERM = new EID(3086, "One or more OSC terminations could not be created.");

    public static final EID EID_FAIL_EDIT_OSC_TERM = new EID(3087, "OSC termination could not be edited.");

    /**
     * Code 3088 names the card kind through {0}. With "XC", it reads "No XC card to switch."
     */
    public static final EID EID_FAIL_XC_SWITCH_PARAM_1  = new EID(3088, "No {0} card to switch.");

    /**
     * Code 3089 takes the state being used or changed as {0} and the failed or missing part as
     * {1}.
     */
    public static final EID EID_XC_FAIL_OR_MISSING_PARAM_2  =
        new EID(3089, "Cannot use/change {0} state when {1} is failed or missing.");

    /**
     * Code 3090 joins {1} directly to "LOCKED_ON" with no space, so any separator has to be part
     * of the second argument itself.
     */
    public static final EID EID_XC_LOCKED_PARAM_2  =
        new EID(3090, "Cannot perform operation as {0} is {1}LOCKED_ON/LOCKED_OUT.");

    /**
     * Codes 3091 through 3094 are fixed texts with no placeholders. Each names one condition that
     * blocks the cross connect operation.
     */
    public static final EID EID_XC_PROT_ACTIVE  =
        new EID(3091, "Cannot perform the operation as protect is active.");

    public static final EID EID_XC_INVALID_STATE  =
        new EID(3092, "Invalid service state. The requested action cannot be applied.");

    /**
     * Code 3093 places {0} directly before "locked". An argument of "un" yields "duplex pair is
     * unlocked."
     */
    public static final EID EID_XC_DUPLEX_STATE_PARAM_1  =
        new EID(3093, "Cannot perform the operation as duplex pair is {0}locked.");

    public static final EID EID_XC_PROVISION  =
        new EID(3094, "Cannot perform the operation as no XC redundancy is available.");

    /**
     * Code 3095 keeps a trailing space after "in use" inside the message.
     */
    public static final EID EID_FAIL_DELETE_CIRCUIT_IN_USE =
        new EID( 3095, "Deletion failed since the circuit is in use ");

    /**
     * Warning encountered when unable to retrieve laser parameters due
     * to internal communication errors.
     */
    public static final WID WID_RTRV_LASER_STATS_COMM_ERROR = new WID(3096,
    "Internal communication error encountered while trying to retrieve laser parameters.\n"
        + "This can happen when equipment is not present or when equipment is resetting.\n"
        + "Check the equipment state and try to refresh the values again.");

    /**
     * Code 3097 has nearly the same wording as 3361 further down, which adds a second line about
     * the failed deletion.
     */
    public static final EID EID_DWDM_RING_IN_USE = new EID(3097, "The ring termination is in use.");

    /**
     * Code 3098 has the same text as 3363 further down.
     */
    public static final EID EID_DWDM_NO_RING_TERM_SELECTED = new EID(3098, "No ring terminations selected.");

    /**
     * Code 3099 reports that an entered key differs from the existing one. Code 3129 further down
     * reports two entered keys that differ from each other.
     */
    public static final EID EID_AUTH_KEY_MISMATCH = new EID(3099,
                                                            "Sorry, entered key does not match existing authentication key.");

    public static final EID EID_AUTH_ERROR = new EID(3100,
                                                     "Error encountered during authentication.");

    /**
     * Codes 3101 and 3102 split DCC metric errors into a value outside 1 to 65535 and a value
     * rejected without a stated range. Values 0 and 65536 fall outside.
     */
    public static final EID EID_DCC_METRIC_RANGE = new EID(3101,
                                                           "DCC Metric is not in the range 1 - 65535.");

    public static final EID EID_INVALID_DCC_METRIC = new EID(3102, "Invalid DCC Metric");

    /**
     * Code 3103 echoes the rejected address after the colon.
     */
    public static final EID EID_INVALID_IP_ADDR_PARAM_1 = new EID(3103, "Invalid IP Address: {0}");

    /**
     * Code 3104 allows 0 through 255, both ends included. 256 is out of range, and 0 is allowed,
     * unlike the metric ranges above, which start at 1.
     */
    public static final EID EID_ROUTER_PRIORITY_RANGE =
        new EID(3104, "Router priority is not in the range of 0 - 255");

    public static final EID EID_INVALID_ROUTER_PRIORITY = new EID(3105, "Invalid Router Priority");

    /**
     * Code 3106 states the Hello Interval range of 1 to 65535. Code 3107 below is the general
     * invalid case.
     */
    public static final EID EID_HELLO_INTVL_RANGE =
        new EID(3106, "Hello Interval is not in the range of 1 - 65535");

    public static final EID EID_INVALID_HELLO_INTVL = new EID(3107, "Invalid Hello Interval");

    /**
     * Code 3109 sets the top of the range to 2147483647, the largest value of a Java int, that is
     * 2^31 - 1.
     */
    public static final EID EID_INVALID_DEAD_INTVL =
        new EID(3109, "Invalid Dead Interval value. Valid range is 1 - 2147483647");

    /**
     * Code 3110 requires dead > hello, so the two values may not be equal. Hello 10 with dead 10
     * is rejected, and hello 10 with dead 40 passes.
     */
    public static final EID EID_DEAD_LESS_THAN_HELLO =
        new EID(3110, "Dead Interval must be larger than Hello Interval");

    /**
     * Codes 3111 and 3113 share the range 1 to 3600 seconds, one for the transmit delay and one
     * for the retransmit interval.
     */
    public static final EID EID_LAN_TRANSMIT_RANGE =
        new EID(3111, "LAN transmit delay is not in the range of 1 - 3600 seconds");

    public static final EID EID_INVALID_LAN_TRANSMIT = new EID(3112, "Invalid Transmit Delay");

    public static final EID EID_RETRANSIT_RANGE =
        new EID(3113, "Retransmit Interval is not in the range 1 - 3600 seconds");

    public static final EID EID_INVALID_RETRANSIT = new EID(3114, "Invalid Retransit Interval");

    /**
     * Code 3115 uses the same range, 1 to 65535, as the DCC metric in 3101.
     */
    public static final EID EID_LAN_METRIC_RANGE =
        new EID(3115, "LAN Metric is not in the range 1 - 65535.");

    public static final EID EID_INVALID_LAN_METRIC = new EID(3116, "Invalid LAN Metric");

    public static final EID EID_OSPF_LAN_NO_DCC_BCAST =
         new EID(3117, "If OSPF is active on LAN, no DCC Area Ids may be 0.0.0.0.\n" +
                    "Please change all DCC Area Ids to non-0.0.0.0 values before\n" +
                    "enabling OSPF on the LAN.");

    /**
     * Code 3118 adds a second OSPF rule: the LAN area ID must differ from the DCC area ID.
     */
    public static final EID EID_OSPF_LAN_DCC_IDS_DIFFERENT =
         new EID(3118, "If OSPF is active on LAN, LAN Area ID may not be the same as DCC Area Id.");

    public static final EID EID_VALIDATION_ERROR = new EID(3119, "Validation Error");

    /**
     * Codes 3120 through 3123 pair "nothing selected" with "operation failed", first for delete
     * and then for edit. Each takes the object type as {0}.
     */
    public static final EID EID_NO_OBJ_SEL_TO_DELETE_PARAM_1 = new EID(3120,
                                                                       "No object of type {0} selected to delete.");

    public static final EID EID_DELETE_ERROR_PARAM_1 = new EID(3121, "Error deleting {0}");

    public static final EID EID_NO_OBJ_SEL_TO_EDIT_PARAM_1 = new EID(3122, "No object of type {0} selected to edit.");

    public static final EID EID_EDIT_ERROR_PARAM_1 = new EID(3123, "Error editing {0}");

    /**
     * Code 3124 names the termination type through {0}, then gives the remedy on a second line.
     */
    public static final EID EID_TERM_TYPE_IN_USE_PARAM_1 = new EID(3124,
        "{0} termination is in use.\nDelete the associated OSPF Range Table Entry and try again");

    public static final EID EID_TERM_TYPE_EDIT_FAIL_PARAM_1 =
         new EID(3126, "{0} termination could not be edited.");

    /**
     * Code 3127 names what is already using the byte through {0}.
     */
    public static final EID EID_E2_IN_USE_PARAM_1 =
         new EID(3127, "Unable to provision orderwire because E2 byte is in use by {0}.");

    /**
     * Code 3128 takes the maximum length as {0}. With 8, it reads "may only be 8 characters
     * maximum".
     */
    public static final EID EID_AUTH_KEY_LENGTH_PARAM_1 =
         new EID(3128, "The authentication key may only be {0} characters maximum");

    public static final EID EID_AUTH_KEYS_DIFFER =
         new EID(3129, "The authentication keys do not match!");

    /**
     * Codes 3130 and 3131 distinguish a failed OSPF area virtual link from a failed plain virtual
     * link.
     */
    public static final EID EID_OSPF_AREA_VIRT_LINK =
        new EID(3130, "Error creating OSPF area virtual link.");

    public static final EID EID_OSPF_VIRT_LINK = new EID(3131, "Error creating OSPF virtual link.");

    /**
     * Code 3132 takes two arguments, and the literal word "false" follows them in the text.
     */
    public static final EID EID_OSPF_AREA_RANGE_SET_PARAM_2 =
        new EID(3132, "Error setting OSPF area range: {0}, {1}, false.");

    public static final EID EID_OSPF_MAX_AREA_RANGES =
        new EID(3133, "Max number Of OSPF area ranges exceeded.");

    /**
     * Code 3134 lists the three kinds of area ID that are accepted, including 0.0.0.0.
     */
    public static final EID EID_OSPF_INVALID_AREA_ID =
        new EID(3134, "Invalid Area ID. Use DCC OSPF Area ID, LAN Port Area ID, or 0.0.0.0.");

    public static final EID EID_OSPF_INVALID_MASK = new EID(3135, "Invalid Mask");

    public static final EID EID_OSPF_INVALID_RANGE_ADDR = new EID(3136, "Invalid Range Address");

    /**
     * Code 3137 spans three lines. It reports that the timing source data changed while the user's
     * changes were still pending.
     */
    public static final EID EID_TIMING_UPDATE_REJECT = new EID(3137,
                                                               "Your request has been rejected because the\n" +
                                                               "timing source information was updated while\n" +
                                                               "your changes were still pending. Please retry.");

    /**
     * Codes 3138 through 3142 are timing switch refusals with no placeholders, each a single line.
     */
    public static final EID EID_TIMING_INVALID_CLOCK = new EID(3138,
                                                               "Invalid clock source for switching.");

    public static final EID EID_TIMING_INFERIOR_SWITCH = new EID(3139,
                                                                 "Cannot switch to a reference of inferior quality.");

    public static final EID EID_TIMING_HIGH_PRIO_ACTIVE = new EID(3140,
                                                                  "Higher priority switch already active.");

    public static final EID EID_TIMING_BAD_REFERENCE = new EID(3141, "Attempt to access a bad reference.");

    public static final EID EID_TIMING_NO_ACTIVE_SWITCH = new EID(3142, "No Switch Active.");

    /**
     * Code 3143 reports a failed create. Code 3144 below reports that the count limit was reached.
     */
    public static final EID EID_STATIC_ROUTE_FAIL = new EID(3143, "Error creating static route entry.");

    public static final EID EID_STATIC_ROUTE_MAX = new EID(3144, "Max number of static routes exceeded.");

    /**
     * Code 3145 states the RIP metric range of 1 to 15. A value of 16 is outside it.
     */
    public static final EID EID_RIP_METRIC_RANGE =
        new EID(3145, "RIP Metric is not in the range 1-15.");

    public static final EID EID_RIP_METRIC_INVALID = new EID(3146, "Invalid RIP Metric");

    public static final EID EID_RIP_SUMMARY_ADDR =
        new EID(3147, "Error creating summary address.");

    public static final EID EID_L2_DOMAIN_NOT_SELECTED =
        new EID(3148, "No Layer 2 domain has been provisioned.");

    public static final EID EID_RTRV_MAC_ADDR  = new EID(3149, "Unable to retrieve MAC addresses.");

    /**
     * Codes 3150 and 3151 each name the target file through {0}. One reports a path that is not a
     * normal file, the other a file that cannot be written.
     */
    public static final EID EID_NOT_NORMAL_FILE_PARAM_1 =
        new EID(3150, "The target file {0} is not a normal file.");

    public static final EID EID_NOT_WRITEABLE_FILE_PARAM_1 =
        new EID(3151, "The target file {0} is not writeable.");

    public static final EID EID_FAIL_PROT_GROUP_CREATE =
        new EID( 3152, "Error creating Protection Group");

    public static final EID EID_CARD_IN_USE = new EID(3153, "Cannot delete card, it is in use.");

    /**
     * Code 3154 puts the verb in {0}. With "add", it reads "Cannot add card, provisioning error."
     */
    public static final EID EID_CARD_PROV_ERROR_PARAM_1 =
        new EID(3154, "Cannot {0} card, provisioning error.");

    public static final EID EID_FAIL_BUILD_MENU =
        new EID(3155, "Error Building Menu");

    /**
     * Code 3156 names the card group through {0}, inside the parentheses.
     */
    public static final EID EID_MISSING_CARD_GROUP_PARAM_1 =
        new EID(3156, "Error on building menu (cards not found for {0} group)");

    /**
     * Code 3157 names the unexpected model class through {0}.
     */
    public static final EID EID_UNEXPECTED_MODEL_CLASS_PARAM_1  =
        new EID(3157, "Unable to set selected model: unexpected model class {0}");

    /**
     * Code 3158 is laid out as a short list. A "Probable causes:" heading comes first, then two
     * causes, each starting with "- ", over five lines.
     */
    public static final EID EID_UNABLE_TO_SWITCH =
        new EID(3158, "Probable causes:\n" +
                      "- Unable to switch, because a similar or higher\n" +
                      "priority condition exists on a peer or far-end card.\n" +
                      "- A loopback is present on the working port.");

    public static final EID EID_FAIL_APPLY_OPERATION  =  new EID(3159, "Error applying operation.");

    /**
     * Code 3160 puts the action name first. With "Ring switch", it reads "Ring switch error
     * encountered."
     */
    public static final EID EID_BLSR_ACTION_ERROR_PARAM_1  = new EID(3160, "{0} error encountered.");

    public static final EID EID_FAIL_BLSR_RING_UPGRADE  = new EID(3161, "Ring Upgrade Error");

    /**
     * Code 3162 refuses a protection operation while a change on the other side is still waiting
     * to be applied.
     */
    public static final EID EID_ONE_PROT_CHG = new EID(3162,
                                                  "This protection operation cannot be set because the protection \n" +
                                                  "operation on the other side has been changed but not yet applied.");

    /**
     * Code 3163 takes the row identifier as {0}.
     */
    public static final EID EID_CANNOT_VALIDATE_PARAM_1  =
        new EID(3163, "Cannot validate data for row {0}");

    /**
     * Code 3164 takes three arguments: the new node ID, the ring ID and the existing node it
     * clashes with. With (3, "R1", "NodeB"), it reads "New node ID (3) for ring ID R1 duplicates
     * ID of node NodeB".
     */
    public static final EID EID_BLSR_DUP_NODE_ID_PARAM_3  =
        new EID(3164, "New node ID ({0}) for ring ID {1} duplicates ID of node {2}");

    /**
     * Code 3166 names the table through {0}.
     */
    public static final EID EID_BLSR_REFRESH_ERROR_PARAM_1  =
        new EID(3166, "Error refreshing {0} table");

    public static final EID EID_CARD_SLOT_IN_USE = new EID(3167, "Slot already in use");

    public static final EID EID_GENERIC_PROV_ERROR  = new EID(3168, "Provisioning Error");

    public static final EID EID_FAIL_CARD_ADD = new EID(3169, "Error Adding Card");

    /**
     * Code 3170 appends the reason after the comma through {0}.
     */
    public static final EID EID_FAIL_CARD_DELETE_PARAM_1 = new EID(3170, "Cannot delete card, {0}");

    public static final EID EID_FAIL_TRAP_DEST_CREATE = new EID(3171,
                                                               "Error creating Trap Destination");

    public static final EID EID_NO_ETHER_THRESHOLD_SELECTED =
        new EID(3172, "No RMON Thresholds selected");

    /**
     * Codes 3173 through 3178 write ''{0}'', which in MessageFormat pattern syntax stands for a
     * literal single quote on each side. If formatted that way, the text with a limit of 32 reads
     * "The contact 'abc'" and then "exceeds the limit of 32 characters."
     */
    public static final EID EID_CONTACT_LENGTH_PARAM_2  =
            new EID(3173, "The contact ''{0}''\nexceeds the limit of {1} characters.");

    public static final EID EID_LOCATION_LENGTH_PARAM_2  =
            new EID(3174, "The description ''{0}''\nexceeds the limit of {1} characters.");

    public static final EID EID_OPERATOR_ID_LENGTH_PARAM_2  =
        new EID(3175, "The operator identifier ''{0}''\nexceeds the limit of {1} characters.");

    public static final EID EID_OPERATOR_SPECIFIC_INFO_LENGTH_PARAM_2  =
        new EID(3176, "The operator specific information ''{0}''\nexceeds the limit of {1} characters.");

    /**
     * Code 3177 covers an empty node name. Code 3178 below covers a name over the length limit.
     */
    public static final EID EID_EMPTY_NODE_NAME =
        new EID(3177, "The node name cannot be empty.");

    public static final EID EID_NODE_NAME_LENGTH_PARAM_2  =
            new EID(3178, "The node name ''{0}''\nexceeds the limit of {1} characters.");

    public static final EID EID_PROTECT_IN_USE = new EID(3179, "Protect card is in use.");

    /**
     * Codes 3180 and 3181 report a missing protection group, one for each of the two group kinds.
     */
    public static final EID EID_ONE_PLUS_ONE_NOT_EXIST =
        new EID(3180, "1+1 Protection Group does not exist.");

    public static final EID EID_Y_CABLE_NOT_EXIST =
        new EID(3181, "Y Cable Protection Group does not exist.");

    /**
     * Code 3182 spans two lines. It refuses the delete because the element is still in use.
     */
    public static final EID EID_TOPO_ELE_IN_USE =
        new EID(3182, "The Topology Element is in use and\n" +
                        "cannot be deleted as requested.");
    public static final EID EID_FAIL_DELETE_PROT_GROUP =
        new EID(3183, "Error Deleting Protection Group");

    /**
     * Code 3184 has exactly the same text as 3009 at the top of the block.
     */
    public static final EID EID_BLSR_NOT_SELECTED_PARAM_1  =
        new EID(3184, "No {0} selected.");
    /**
     * Code 3185 refuses to delete the ring while a protection switch operation is on it.
     */
    public static final EID EID_BLSR_FAIL_DELETE_PROT_OP  =
        new EID(3185, "There is a protection switch operation on this ring.\n" +
                      "Therefore, it cannot be deleted at this time.");
    /**
     * Code 3186 takes the item as {0} and its current state as {1}. With ("Ring R1", "switched"),
     * it reads "Busy: Ring R1 is switched".
     */
    public static final EID EID_BLSR_FAIL_DELETE_BUSY_PARAM_2  =
        new EID(3186, "Busy: {0} is {1}\n and cannot be deleted as requested.");
    public static final EID EID_FAIL_DELETE_TRAP  =
        new EID(3187, "Error deleting trap destination.");

    /**
     * Code 3188 uses three placeholders, {0} through {2}: a field list and the lower and upper
     * bounds for their sum.
     */
    public static final EID EID_VALUE_RANGE_ERROR_PARAM_4  =
            new EID(3188, "The sum of {0} must be between {1} and {2}.");

  /**
   * Error encountered when there is an error retrieving number of HOs for a line
   */
    public static final EID EID_FAIL_NBR_HOS_FOR_LINE   = new EID(3214, "Could not get number of HOs for line.");

    /**
     * Codes 3216 through 3219 are single-line messages with no placeholders.
     */
    public static final EID EID_INVALID_PROXY_PORT = new EID(3216,"Invalid proxy port.");

    public static final EID EID_FAIL_REFRESH_STATS = new EID(3217,"Could not refresh stats.");

    public static final EID EID_FAIL_LAUNCH_ANS = new EID(3218,"Unable to launch automatic node setup.");

    public static final EID EID_FAIL_REFRESH_ANS = new EID(3219,"Unable to refresh automatic node setup information.");

    public static final EID EID_FAIL_REFRESH_ROW_PARAM_1 = new EID(3220, "Error refreshing row {0}");

    /**
     * Codes 3226 and 3228 take the termination type as {0} and a detail on a second line as {1}.
     * With ("GCC", "Port busy"), 3226 reads "GCC termination(s) could not be deleted." followed by
     * "Port busy".
     */
    public static final EID EID_TERM_TYPE_DELETE_FAIL_PARAM_2 = new EID(3226,
                                               "{0} termination(s) could not be deleted.\n{1}");

    public static final EID EID_TERM_TYPE_CREATE_FAIL_PARAM_2 = new EID(3228,
                                               "{0} termination(s) could not be created.\n{1}");

    /**
     * Codes 3229 and 3230 are mirror messages. RIP and OSPF may not both be active on the LAN, so
     * each tells the user to disable the other first.
     */
    public static final EID EID_OSPF_RIP_ACTIVE_ON_LAN = new EID(3229,
                                               "RIP is active on the LAN.  Please disable RIP before enabling OSPF.");

    public static final EID EID_RIP_OSPF_ACTIVE_ON_LAN = new EID(3230,
                                               "OSPF is active on the LAN.  Please disable OSPF before enabling RIP.");

    public static final EID EID_FAIL_SET_OPR = new EID(3231, "Error in set OPR.");

    /**
     * Codes 3236 and 3237 append the cause after a period and a space.
     */
    public static final EID EID_DB_RESTORE_FAILED_PARAM_1 = new EID(3236, "Database Restore failed. {0}");

    public static final EID EID_DB_BACKUP_FAILED_PARAM_1  = new EID(3237, "Database Backup failed. {0}");

    public static final EID EID_INVALID_OH_TERM = new EID(3239, "The overhead termination is invalid.");

    /**
     * Code 3240 reports the limit on overhead terminations as reached. It takes no count as an
     * argument.
     */
    public static final EID EID_OH_MAX_CONNECTIONS = new EID(3240,
                                                  "The maximum number of overhead terminations has been exceeded.");

    public static final EID EID_OH_TERM_PORT_IN_USE_PARAM_1 = new EID(3241,
                                                   "The {0} termination port is in use.");
    /**
     * Code 3242 mirrors 3244, with the placeholders used in the opposite roles. Here {1} is the
     * DCC that already exists and {0} is the one being created.
     */
    public static final EID EID_CREATING_SDCC_TERM_PARAM_2  =
            new EID(3242, "An {1} exists on the selected ports. \nTherefore, you must create the {0}s one by one.");
    /**
     * Code 3243 mirrors 3245, with the roles of {0} and {1} swapped. Here {0} is the new endpoint
     * type and {1} the existing DCC, and the final step is called a downgrade.
     */
    public static final WID WID_CREATING_SDCC_TERM_PARAM_2  = new WID(3243, "The port you have chosen as an {0} endpoint already\n" +
            "supports an {1}.  The port cannot support both DCCs.\n" +
            "After the {0} is created, verify that no EOC alarms are\n" +
            "present and then delete the {1} to complete the downgrade.");
    /**
     * Code 3244 uses {0} for the existing DCC and {1} for the one being created, the opposite of
     * 3242.
     */
    public static final EID EID_CREATING_LDCC_TERM_PARAM_2  =
            new EID(3244, "An {0} exists on the selected ports. \nTherefore, you must create the {1}s one by one.");
    /**
     * Code 3245 uses {1} as the new endpoint type and {0} as the existing DCC, and calls the last
     * step an upgrade. The same argument pair passed to 3243 and 3245 puts the names in opposite
     * roles.
     */
    public static final WID WID_CREATING_LDCC_TERM_PARAM_2
        = new WID(3245, "The port you have chosen as an {1} endpoint already\n" +
            "supports an {0}.  The port cannot support both DCCs.\n" +
            "After the {1} is created, verify that no EOC alarms are\n" +
            "present and then delete the {0} to complete the upgrade.");
    /**
     * Code 3247 puts {0} on a second line after a \n and a leading space.
     */
    public static final EID EID_POWMON_WRONG_ORDER_PARAM_1  =
            new EID(3247, "Ordering error. The absolute value should be\n {0}");
    public static final EID EID_POWMON_WRONG_PARAMETER_PARAM_1
        = new EID(3248, "Wrong parameter is changed: {0}");
    public static final EID EID_POWMON_WRONG_INCREMENT
        = new EID(3249, "Invalid voltage increment value.");
    /**
     * Codes 3249 and 3250 report a bad voltage increment and a bad power monitor range, and take
     * no arguments.
     */
    public static final EID EID_POWMON_WRONG_RANGE
        = new EID(3250, "Invalid power monitor range.");
    /**
     * Code 3254 appends the detail after "Validation error." through {0}.
     */
    public static final EID EID_FAIL_PROV_PANE_VALIDATION_PARAM_1  =
            new EID(3254, "Validation error. {0}");
    public static final EID EID_CANNOT_CHANGE_TIMING_WITH_FORCE
        = new EID(3255, "Cannot change timing configuration, manual/force operation is performed.");

    /**
     * Code 3256 lists two reasons, each starting with " - ". A blank line made by \n\n comes
     * before the closing advice.
     */
    public static final WID WID_TIMING_REF_ALREADY_USED  = new WID(3256, "Could not assign timing reference(s) because\n" +
            " - at least one timing reference has already been used and/or\n" +
            " - a timing reference has been attempted to be used twice.\n\n" +
            "Please verify the settings.");

    /**
     * Code 3257 echoes the repeated DCC number through {0}.
     */
    public static final EID EID_DUPLICATE_DCC_PARAM_1 = new EID(3257, "Duplicate DCC number detected: {0}.");
    public static final EID EID_SOFTWWARE_ERROR = new EID(3258,
                                                          "There was a software error attempting to download the file.\n" +
                                                          "Please try again later.");
    public static final EID EID_CREATE_FCMR_THRESHOLD = new EID(3259,
                                                                "Create FC-MR Threshold");
    /**
     * Code 3260 puts the detail on its own line through {0}.
     */
    public static final EID EID_INTERNAL_SUBNET_ERROR_PARAM_1  = new EID(3260,
                                                                          "An error was encountered while provisioning the internal subnet:\n" +
                                                                          "{0}");
    public static final EID EID_PORT_RATE_PROV_ERROR = new EID(3261,
                                                               "The port rate provisioning cannot be changed while circuits exist on this port.");

    /**
     * Code 3262 takes the current port status as {0}.
     */
    public static final EID EID_CURR_PORT_STATE_DISALLOWS_CHANGE_PARAM_1  = new EID(3262,
        "The port provisioning cannot be changed when the port status is {0}.");
    public static final EID EID_FAIL_PROT_GROUP_EDIT =
        new EID( 3265, "Error modifying Protection Group");
    /**
     * Code 3266 has no placeholders and covers both the shelf view and the card view.
     */
    public static final EID EID_ELE_RTRV_COND_ERROR =
        new EID( 3266, "Conditions could not be retrieved from the shelf or card view.");
    public static final WID WID_XTC_PROT_READ_ONLY =
        new WID( 3267, "Cannot edit XTC protection group.");



    /**
     * Code 3274 is a warning (WID) laid out over four lines. It refuses configuration changes that
     * cause a reboot while a software upgrade is running.
     */
    public static final WID WID_SOFTWARE_UPGRADE_DENIED = new WID(3274, "A software upgrade is in progress.\n"
        + "Network configuration changes that results a node reboot\n"
        + "can not take place during software upgrade.\n" + "Please try again after software upgrade is done.");
    /**
     * Code 3275 is a warning over four lines. It explains that each side's local interface ID must
     * equal the other side's remote interface ID.
     */
    public static final WID WID_UCP_ID_MISMATCH
        = new WID( 3275, "Make sure the Remote Interface ID and the \n" +
                        "Local Interface ID on the two sides are matched.\n" +
                        "(Local Interface ID on this node should equal \n" +
                        "Remote Interface ID on the neighbor node and vice-versa).");
     /**
      * Code 3276 takes three arguments: the two names that share the port, then a detail line as
      * {2}.
      */
     public static final WID WID_LDCC_SDCC_ON_SAME_PORT_PARAM_3 =
          new WID( 3276,
                   "Both {0} and {1} exist on the same selected port.\n" +
                   "{2}");
     /**
      * Code 3277 takes the character limit as {0}. With 64, it warns that input longer than 64
      * characters is truncated.
      */
     public static final WID WID_ENV_ALARM_DESC_TOOLONG_PARAM_1 =
          new WID( 3277,
                   "The description cannot contain more than {0}\n" +
                   "characters.  Your input will be truncated.");
     public static final WID WID_NAV_CARD_DELETED = new WID( 3279,
                                                             "Card deleted, returning to shelf view.");
     /**
      * Code 3280 is a warning that ALS engages only once both protected trunk ports detect LOS.
      */
     public static final WID WID_ALS_WONT_ENGAGE =
         new WID(3280, "ALS will not engage until both the\n" +
                     "protected trunk ports detect LOS.");

     /**
      * Code 3283 ends in the question "OK to continue?", after a blank line made by \n\n.
      */
     public static final WID WID_BLSR_PROTECT_OP_PRESENT = new WID(3283,
                                                                   "There is a protection switch or another protection operation\n" +
                                                                   "applied on the ring.  Applying this protection operation\n" +
                                                                   "now will probably cause a traffic outage.\n\n" +
                                                                   "OK to continue?");

     /**
      * Code 3284 names the span or ring through {0} and also ends with "OK to continue?".
      */
     public static final WID WID_PCA_NON_REVERTIVE_WARN_PARAM_1    =  new WID(3284,
                                                                              "Protection Channel Access circuit found on\n" +
                                                                              "{0} being set to non-revertive.\n" +
                                                                              "These circuits will not be able to re-establish \n" +
                                                                              "after ring or span switch.\n\n" +
                                                                              "OK to continue?\n");


     /**
      * Code 3288 names the ring scope through {0} and ends with two trailing line breaks.
      */
     public static final WID WID_BLSR_RING_STATUS_INCOMPLETE_PARAM_1  =
          new WID( 3288,
                   "This ring status is INCOMPLETE.  CTC will not be able to apply\n" +
                   "this change to all of the nodes in the {0}.\n\n");

     /**
      * Code 3291 refuses a change to revertive behaviour while a protection switch is active.
      */
     public static final EID EID_SET_PG_REVERSION_FAILED  =  new EID(3291,
                                                                     "Cannot change revertive behavior due to an active protection switch.");

     public static final EID EID_RESET_SHELF_FAILURE =
           new EID( 3292, "Error resetting shelf.");

    /**
     * Codes 3294 and 3295 distinguish a port with no RMON thresholds available from a card that
     * does not support them.
     */
    public static final EID EID_NO_RMON_THRESHOLDS_AVAILABLE =
         new EID( 3294, "No RMON thresholds available for selected port.");

    public static final EID EID_CARD_DOES_NOT_SUPPORT_RMON =
         new EID(3295, "This card does not support RMON thresholds.");

    public static final EID EID_MODE_DOES_NOT_SUPPORT_B2B =
         new EID( 3296, "Buffer-to-buffer credit is only supported for FC and FICON.");

    public static final EID EID_AUTO_RESTART_NOT_SUPPORTED =
         new EID( 3298,  "ALS Auto Restart is not supported by this interface.");

    public static final EID EID_DUPLICATE_OSPF_AREA_ID =
        new EID( 3300, "Cannot have duplicate OSPF area IDs.");

    public static final EID EID_OSPF_METRIC_ZERO =
        new EID( 3301, "LAN metric may not be zero.");

    /**
     * Code 3302 names the controller through {0}. Code 3018 near the top is the fixed-text form of
     * the same message.
     */
    public static final EID EID_STBY_CONTROLLER_NOT_RDY_PARAM_1 =
        new EID( 3302, "Standby {0} not ready." );

    /**
     * Code 3303 names the conflicting item as {0} and gives a detail on the next line as {1}.
     */
    public static final EID EID_DCC_HAS_BLSR_PARAM_2 =
        new EID( 3303, "DCC Area ID and {0} conflict.\n" +
                       "{1}");

    public static final EID EID_DCC_NUM_OUT_OF_RANGE =
        new EID( 3304, "DCC number is out of range.");

    /**
     * Code 3305 forbids two settings together: OSPF on the LAN and the backbone area on a DCC
     * interface.
     */
    public static final EID EID_DCC_BACK_BONE_AREA =
        new EID( 3305,
                 "Cannot have OSPF turned on on the LAN interface and\n" +
                 "the back bone area set on a DCC interface.");

    public static final EID EID_ERROR_LASER_ON = new EID( 3311, "Laser already on.");

    /**
     * Code 3312 puts its two arguments on the second line, separated by a space.
     */
    public static final EID EID_THR_ADJ_FAILED_PARAM_2 = new EID(3312,
                                 "Unable to change the power setpoint\n" + "{0} {1}");

    /**
     * Code 3313 gives the reason on a second line: the amplifier port is in service.
     */
    public static final EID EID_POWERCAL_NOT_ALLOWED = new EID(3313,
                                                               "Unable to modify offset.\n" + "Amplifier port is in service state.");

    public static final EID EID_CANNOT_PERFORM = new EID(3315, "Unable to perform operation.");

    public static final EID EID_WRONG_NODE_SIDE = new EID(3316, "Wrong node side.");

    /**
     * Codes 3317, 3318 and 3319 are short name and line-selection checks with no placeholders.
     */
    public static final EID EID_DWDM_RING_NAME_TOO_LONG = new EID(3317,
                                                                  "Name too long.");

    public static final EID EID_DWDM_RING_ILLEGAL_NAME = new EID(3318,
                                                                 "Illegal name.");
    public static final EID EID_DWDM_RING_WRONG_LINE_SELECTION = new EID(3319,
                                                                         "Wrong line selection.");
    public static final EID EID_FAIL_DEL_OPTICAL_LINK   = new EID(3320, "Unable to delete optical link.");

    public static final EID EID_FEATURE_UNSUPPORTED		= new EID(3321, "This feature is unsupported by this version of software.");

    /**
     * Codes 3322, 3323 and 3324 are fixed texts that report why the operation could not run.
     */
    public static final EID EID_ERROR_EQPT_NOT_PLUG = new EID(3322,
                                                              "Equipment is not plugged-in.");
    public static final EID EID_ERROR_ANS_BUSY = new EID(3323,
                                                         "APC system is busy.");
    public static final EID EID_ERROR_ANS_CANT_PERF = new EID(3324,
                                                              "No path to regulate.");

    /**
     * Code 3325 has the same text as 3022 near the top.
     */
    public static final EID EID_ACTION_NOTALLOWED = new EID(3325, "Requested action not allowed.");

    public static final EID EID_WRONG_INPUT = new EID(3326, "Wrong input value.");

    public static final EID EID_ERROR_GETTING_THRESHOLD	= new EID(3327, "Error in getting thresholds.");

    /**
     * Code 3328 has no space after the period that follows {0}. With row 4, it reads "row 4.Value
     * out of range."
     */
    public static final EID EID_ERROR_CHANGE_ROW_PARAM_1 =
        new EID(3328, "Error applying changes to row {0}.Value out of range.");

    /**
     * Code 3330 has a period in place of a space after "because". It is the single-line form of
     * 3029.
     */
    public static final EID EID_UNABLE_TO_BYTE_SWITCH =
        new EID(3330, "Unable to switch to the byte because.an overhead channel is present on this byte of the port.");

    public static final EID EID_ERROR_APPLYING_CHANGES =
        new EID(3331, "Error applying changes to row.");

    public static final EID EID_CANNOT_CHANGE_TIMIMG    =
        new EID(3334, "Cannot change timing parameters on protect port.");

     /**
      * Code 3335 is one long line that ends in \n. It lists the uses of a port that block a change
      * of its type.
      */
     public static final EID EID_PORT_CANNOT_BE_CHANGE = new EID(3335,
                                                                 "The type of this port cannot be changed: SDH validation check failed. Check if this port is part of a circuit, protection group, SONET DCC, orderwire, or UNI-C interface.\n");

     /**
      * Codes 3336 through 3345 pair reading and setting the same optical settings: control mode,
      * gain set point, tilt calibration, wavelength and band.
      */
     public static final EID EID_EXCEPTION_GET_CONTROLMODE = new EID( 3336, "Error on reading a control mode value." );

     public static final EID EID_EXCEPTION_SET_GAINSETPOINT = new EID( 3337, "Error on setting a set point gain value." );

     public static final EID EID_EXCEPTION_GET_GAINSETPOINT = new EID( 3338, "Error on reading a set-point gain value." );

     public static final EID EID_EXCEPTION_SET_TILTCALIB= new EID( 3339, "Error on setting a tilt calibration value." );

     public static final EID EID_EXCEPTION_SETEXPECTED_WAVELENGTH = new EID( 3340, "Error on setting expected wavelength." );

     public static final EID EID_EXCEPTION_GETEXPECTED_WAVELENGTH = new EID( 3341, "Error on reading expected wavelength.");

     public static final EID EID_EXCEPTION_GETACTUAL_WAVELENGTH= new EID( 3342, "Error on reading actual wavelength." );

     public static final EID EID_EXCEPTION_GETACTUAL_BAND= new EID( 3343, "Error on reading actual band." );

     public static final EID EID_EXCEPTION_GETEXPECTED_BAND= new EID( 3344, "Error on reading expected band." );

    public static final EID EID_EXCEPTION_SETEXPECTED_BAND = new EID( 3345, "Error on setting expected band." );

    /**
     * Codes 3346 through 3351 repeat the texts of 3002 through 3006 and 3058 with final periods
     * added. Codes 3349 and 3350 drop the file name argument.
     */
    public static final EID EID_ERROR_RETRIEVING_DEFAULTS_PARAM_1 =
        new EID( 3346, "Error retrieving defaults from the node: {0}." );

    public static final EID EID_CANNOT_LOAD_FILE_PARAM_1 =
        new EID( 3347, "Cannot load file {0}." );

    public static final EID EID_CANNOT_LOAD_PROPERTIES =
        new EID( 3348, "Cannot load properties from the node." );

    public static final EID EID_CANNOT_SAVE =
        new EID( 3349, "Cannot save NE Update values to file." );

    public static final EID EID_CANNOT_UPDATE =
        new EID( 3350, "Cannot load NE Update properties from the node." );

    public static final EID EID_FILE_DOES_NOT_EXIST_PARAM_1 =
        new EID( 3351, "File {0} does not exist." );

    /**
     * Code 3352 names the location through {0}.
     */
    public static final EID EID_ERROR_SET_VALUEAT_PARAM_1=
        new EID( 3352, "Error on setting value at {0}." );

    /**
     * Codes 3355 through 3359 are fixed failures of connection and optical link calculation, with
     * no placeholders.
     */
    public static final EID EID_END_POINT_INCOMPATIBLE = new EID(3355,
                                                               "Specified endpoint is incompatible.");

    public static final EID EID_UNABLE_TOCALC_CONNECTIONS = new EID(3357,
                                                               "Unable to calculate connections.");

    public static final EID EID_OPTLINKMODEL_DOESNOT_EXIST = new EID(3358,
                                                               "Optical link model does not exist for specified interface.");

    public static final EID EID_ANS_UNABLE_TO_CALL  = new EID(3359,
                                                              "Unable to set optical parameters for the node.");

    /**
     * Code 3361 has two lines: the in-use reason, then the failed deletion. Code 3362 below gives
     * only the second line.
     */
    public static final EID EID_ERROR_RING_IN_USE = new EID(3361, "Ring termination is in use.\nError deleting ring termination.");

    public static final EID EID_ERROR_DELETING_RING =
        new EID(3362, "Error deleting ring termination.");

    public static final EID EID_NO_RING_TERM_SEL =
   new EID(3363, "No ring terminations selected.");

    /**
     * Codes 3364 through 3366 cover ring ID creation and OSC termination deletion.
     */
    public static final EID EID_ERROR_RING_ID = new EID(3364,"Error creating ring ID.");

        public static final EID EID_ERROR_OSC_TERMINATION = new EID(3365,"OSC termination is in use.");

    public static final EID EID_ERROR_DELETING_OSC_TERM=  new EID(3366,"Unable to delete OSC termination.");

    public static final EID EID_NO_OPTICAL_LINK_SEL = new EID(3370,  "No optical link has been selected.");

        public static final EID EID_ERROR_CALCAUTOMATIC_OPTLINK   = new EID(3371,"Error while calculating automatic optical link list.");

    /**
     * Code 3372 reports access to a connection object that has already been destroyed. Codes 6116
     * and 6117 follow the same pattern.
     */
    public static final EID EID_ERROR_ACCESS_OCHNCCONNECTION = new EID(3372,"Attempt to access an OCHNC connection that has been destroyed.");


        /**
         * Codes 3375 and 3376 cover the expected span loss, which must be entered, and the
         * measured span loss, which must be retrieved.
         */
        public static final EID EID_ERROR_EXP_SPAN_LOSS_INPUT = new EID(3375,"Expected span loss must be set.");

     public static final EID EID_ERROR_MEAS_SPAN_LOSS_INPUT = new EID(3376,"Unable to retrieve measured span loss.");

       /**
        * Code 3381 takes three arguments: minimum, maximum and step. With (600, 2148, 4), it reads
        * "between 600 and 2148 and may be increased in increments of 4."
        */
       public static final EID EID_FCMR_INVALID_MAX_FRAMES_PARAM_3 =
            new EID(3381, "Maximum Frame size must be between {0} and {1} and may be increased in increments of {2}.");
	/**
	 * Code 3382 takes two inclusive bounds. With (2, 256), it reads "Number of credits must be
	 * between 2 and 256."
	 */
	public static final EID EID_FCMR_INVALID_NUM_CREDITS_PARAM_2 =
	new EID( 3382, "Number of credits must be between {0} and {1}." );

        /**
         * Code 3383 uses the same three-part pattern of minimum, maximum and increment as 3381.
         */
        public static final EID EID_FCMR_INVALID_GFP_THRESHOLDS_PARAM_3 =
            new EID(3383, "GFP Buffers Available must be between {0} and {1} and may be increased in increments of {2}.");

       /**
        * Code 3384 warns that the operation cannot be undone. It ends with "OK to continue?" after
        * a blank line.
        */
       public static final WID WID_MAKE_PERMANENT =
	    new WID (3384, "You are about to force the use of Secure Mode for this chassis.\n" +
	          "You will not be able to undo this operation.\n\nOK to continue?\n");

	/**
	 * Code 3385 starts with \n, so the shown text begins with an empty line before the detail in
	 * {0}.
	 */
	public static final EID EID_BLOCKED_BY_CKTS_PARAM_1   =
	new EID( 3385, "\n{0}. Delete circuits, then try again.");

    /**
     * Code 3386 puts the reason on a second line through {0}.
     */
    public static final EID EID_G1000_TXP_MODE_CANNOT_BE_PROVISIONED   = new EID(3386,
    "Unable to provision transponder mode:\n{0}");



    /**
     * Code 3387 joins {0} directly to "port" with no space. An argument of "s 1-2" reads "with
     * ports 1-2". {1} names the state.
     */
    public static final EID EID_ML2_PORT_CHANGE_DISALLOWED_PARAM_2 =
        new EID(3387, "You can not change card parameters with port{0}\n" +
                      "in {1} state.  Click Reset to revert the changes.");

    /**
     * Code 3388 refuses a card mode change while circuits exist. Code 3389 below reports a failure
     * during the change itself.
     */
    public static final EID EID_ML2_RESOURCE_IN_USE =
        new EID(3388, "Unable to change the card mode because the card has circuits.");

    public static final EID EID_CHANGE_CARD_MODE_ERROR =
        new EID(3389, "Error encountered while changing the card mode.");

    public static final EID EID_PORT_IS_IN_USE = new EID(3390, "Port is in use.");

    /**
     * Code 3391 gives the deleted port as the reason the rate cannot change.
     */
    public static final EID EID_CHANGE_PORT_RATE_FAILED =
        new EID(3391, "Unable to change the port rate because the port has been deleted.");

    /**
     * Codes 3392 and 3393 give the per-BITS-Out limit on timing references. Up to two unprotected
     * or one protected are allowed with external timing, and one unprotected with line or mixed
     * timing.
     */
    public static final WID WID_EXT_TIMING_REF_UNUSABLE = new WID(3392,
    "Could not assign timing reference(s) because\n - with external timing, only a single protected,\n" +
    "   or two unprotected timing references per BITS Out\n" +
    "   may be selected.\n" +
    "Please use the \"Reset\" button and verify the settings.");

    public static final WID WID_NONEXT_TIMING_REF_UNUSABLE  = new WID(3393,
    "Could not assign timing reference(s) because\n - with line or mixed timing, only a single unprotected\n" +
    "   timing reference per BITS Out may be selected.\n"+
    "Please use the \"Reset\" button and verify the settings.");

    public static final EID EID_FAIL_REFRESH_PWR_MONIT   = new EID(3394,"Error refreshing Power Monitoring values.");

    /**
     * Code 3395 puts the detail on a second line through {0}.
     */
    public static final EID EID_INVALID_CONFIG_PARAM_1 =  new EID(3395, "Invalid Configuration:\n{0}");

    public static final EID EID_INVALID_CONTROLLER_CARD =
        new EID( 3396, "Invalid Configuration: The standby controller card is not a TCC2P card.");

    /**
     * Code 3397 names the file whose version is wrong through {0}.
     */
    public static final EID EID_INVALID_FILE_VERSION_PARAM_1    = new EID( 3397, "Wrong version for file {0}");

    /**
     * Codes 3398 and 3399 separate a general PPM delete failure from one caused by ports that are
     * in use.
     */
    public static final EID EID_FAIL_PPM_DELETE =
        new EID( 3398, "Cannot delete PPM.");

    public static final EID EID_FAIL_PPM_DELETE_IN_USE =
        new EID( 3399, "Cannot delete PPM. It has port(s) in use.");

    public static final EID EID_UNABLE_TO_SWITCH_TO_PRIMARY   = new EID( 3400, "Unable to switch, force to Primary Facility not allowed");

    /**
     * Code 3401 takes the setting as {0} and the conflicting enabled feature as {1}. With
     * ("Credits", "Distance Extension"), it reads "Credits cannot be provisioned for the port
     * while Distance Extension is enabled."
     */
    public static final EID EID_FCMR_INVALID_MODE_CHANGE_PARAM_2   = new EID( 3401, "{0} cannot be provisioned for the port while {1} is enabled.");

    /**
     * Code 3402 uses {0} twice, so one card name fills both the problem line and the advice line.
     */
    public static final EID EID_FAIL_APPLY_FORCE_OPERATION_PARAM_1   = new EID( 3402,
        "Unable to complete the switch request.\n" +
        "The {0} card is either not present or is not responding.\n" +
        "Try again after ensuring that the {0} card is present and\n" +
        "is not resetting.");

    public static final EID EID_ADMIN_STATE_CANNOT_BE_APPLIED =
        new EID( 3403, "The requested admin state cannot be applied.");

    /**
     * Code 3404 lists the rejected address classes, one per line. {1} is joined to the word
     * "internal" with no space, so any spacing or range text comes from the argument.
     */
    public static final EID EID_TERM_FAR_END_IP_FAIL_PARAM_2  = new EID( 3404,
        "The far end IP address could not be set on the\n" +
        "{0} termination.  The IP address cannot be:\n\n" +
        "  loopback (127.0.0.0/8)\n" +
        "  class D (224.0.0.0/4)\n" +
        "  class E (240.0.0.0/4)\n" +
        "  broadcast (255.255.255.255/32)\n" +
        "  internal{1}\n");


    /**
     * Code 6000 opens the 6000 block of codes.
     */
    public static final EID EID_POWMON_INVALID_OPERATION= new EID( 6000,
        "Platform does not support power monitoring thresholds" );

    /**
     * Codes 6001 and 6002 refer to "one of" the XC cards, failed or missing in one case and locked
     * in the other.
     */
    public static final EID EID_XC_FAILURE  = new EID(6001,
     "One of the XC cards has failures or is missing.");

    public static final EID EID_XC_LOCKED  = new EID(6002,
      "One of the XC cards is locked.");


    /**
     * Code 6003 gives the reason, an already assigned ring ID, on a second line.
     */
    public static final EID EID_DWDM_RING_ASSIGNED   = new EID( 6003,
    "Unable to create OSC termination.\nRing ID already assigned." );

    public static final EID EID_NO_SYSTEM_RESET_ALLOWED_BLSR_RING_ON_NODE    = new EID( 6004,
                        "Unable to perform a system reset while a BLSR ring is provisioned\n" +
                        "on the node.");

    /**
     * Code 6005 lists three separate limits on timing references, one per line.
     */
    public static final EID EID_TIMING_INVALID_REFSRC = new EID(6005,
                  "Could not assign timing references:\n" +
                   " - Only two DS1 or BITS interfaces can be specified.\n" +
                   " - DS1 interfaces cannot be retimed and used as a reference.\n" +
                   " - BITS-2 is not supported on this platform.");

    /**
     * Code 6006 lists which timing modes allow NE, BITS and line references, one per line.
     */
    public static final EID EID_TIMING_INCOMPATIBLE_MODE = new EID(6006,
                  "Could not assign timing references:\n" +
                   " - NE reference can only be used if timing mode is LINE.\n" +
                   " - A BITS reference can only be used if timing mode is not LINE.\n" +
                   " - A line reference can only be used if timing mode is not EXTERNAL.");

    public static final EID EID_BER_NOT_APPLICABLE_ON_PROTECT_LINE = new EID(6008,
        "SF BER and SD BER are not provisionable on the protect line of a protection group.");

    /**
     * Codes 6009, 6010 and 6011 are warnings shown when an automatic setting is turned off. Each
     * explains what value the user must then set by hand.
     */
    public static final WID WID_FCMR_GFPBUFFER_DISABLE_WARNING = new WID(6009,
      "If Autoadjust GFP Buffers is disabled, GFP Buffers Available\n" +
      "must be set to an appropriate value based on the distance\n" +
      "between the circuit end points.");

    public static final WID WID_FCMR_AUTODETECT_DISABLE_WARNING  = new WID(6010,
      "If Auto Detection of credits is disabled, Credits Available must \n" +
      "be set to a value less than or equal to the number of receive\n" +
      "credits on the connected FC end point.");

    public static final WID WID_FCMR_INGRESS_FILTER_WARNING = new WID(6011,
      "Idle filtering should be turned off only when required to operate\n" +
      "with non-Acme FibreChannel/FICON-over-SONET equipment.\n");

    /**
     * Code 6012 refuses a retiming change while circuits exist on the port.
     */
    public static final EID EID_FAIL_RETIMING_PORT_BUSY = new EID(6012,
      "Could not change the retiming configuration. There are circuits on this port.");

   /**
    * Code 6013 shows the second argument on the line after the fixed first sentence. The text
    * contains no {0}.
    */
   public static final EID EID_SNTP_INVALID_HOST_PARAM_2    = new EID( 6013,
      "NTP/SNTP server could not be changed.\n" +
      "{1}\n");

    /**
     * Code 6014 reports an operation that failed because the reference is out of service.
     */
    public static final EID EID_TIMING_REF_OOS   = new EID( 6014,
      "Operation failed. The reference state is OOS.");
    /**
     * Codes 6015 and 6016 block a change on the port or card while the media type is FICON 1Gbps
     * ISL or FICON 2Gbps ISL.
     */
    public static final EID EID_FCMR_INVALID_MODE_FOR_PORT = new EID(6015,
        "Distance Extension cannot be disabled if the port media type is \n" +
        "FICON 1Gbps ISL or FICON 2Gbps ISL.");

    public static final EID EID_FCMR_INVALID_CARD_MODE_FOR_PORT = new EID(6016,
        "Card mode cannot be changed to Fibre Channel Line Rate if the \n" +
        "port media type is FICON 1Gbps ISL or FICON 2Gbps ISL.");

    /**
     * Codes 6017 through 6028 share the opening "The destination of a {0} route cannot be", where
     * {0} names the route kind. With "static", 6017 reads "The destination of a static route
     * cannot be" followed by "a node IP address."
     */
    public static final EID EID_ROUTE_TO_SELF_PARAM_1 = new EID(6017,
        "The destination of a {0} route cannot be\n" +
        "a node IP address.");

    public static final EID EID_ROUTE_TO_SELF_SUBNET_PARAM_1 = new EID(6018,
        "The destination of a {0} route cannot be\n" +
        "the same as the subnet used by the node.");

    public static final EID EID_ROUTE_TO_ALL_ONES_PARAM_1 = new EID(6019,
        "The destination of a {0} route cannot be\n" +
        "255.255.255.255");

    public static final EID EID_ROUTE_TO_LOCAL_NET_PARAM_1 = new EID(6020,
        "The destination of a {0} route cannot be\n" +
        "the loopback network (127.0.0.0/8)");

    /**
     * Code 6021 allows mask lengths from 8 to 32 for non-default routes. Code 6022 below requires
     * a mask length of 0 for the default route.
     */
    public static final EID EID_ROUTE_INVALID_MASK = new EID(6021,
        "The subnet mask length for a non-default route\n"+
        "must be between 8 and 32.");

    public static final EID EID_DEFAULT_ROUTE_MASK = new EID(6022,
        "The subnet mask length for a default route\n"+
        "must be 0.");

    /**
     * Code 6023 joins {1} directly after "internal network", before the final period, the same way
     * 3404 does.
     */
    public static final EID EID_ROUTE_TO_INTERNAL_NET_2 = new EID(6023,
        "The destination of a {0} route cannot be\n" +
        "an internal network{1}.");

    public static final EID EID_ROUTE_TO_CLASS_DE_PARAM_1 = new EID(6024,
        "The destination of a {0} route cannot be\n" +
        "a class D (224.0.0.0/4) or class E (240.0.0.0/4)\n" +
        "address.");

    /**
     * Codes 6025, 6026 and 6027 reject the broadcast address of a class A, B or C network. The
     * prefix lengths 8, 16 and 24 are spelled out in each message.
     */
    public static final EID EID_ROUTE_TO_CLASS_A_PARAM_1 = new EID(6025,
        "The destination of a {0} route cannot be\n" +
        "a class A broadcast address (x.255.255.255/8)");

    public static final EID EID_ROUTE_TO_CLASS_B_PARAM_1 = new EID(6026,
        "The destination of a {0} route cannot be\n" +
        "a class B broadcast address (x.x.255.255/16)");

    public static final EID EID_ROUTE_TO_CLASS_C_PARAM_1 = new EID(6027,
        "The destination of a {0} route cannot be\n" +
        "a class C broadcast address (x.x.x.255/24)");

    public static final EID EID_ROUTE_TO_BROADCAST_PARAM_1 = new EID(6028,
        "The destination of a {0} route cannot be\n" +
        "the subnet broadcast address associated with a\n" +
        "node IP address.");

    /**
     * Code 6029 joins {0} directly after "internal network", as in 6023.
     */
    public static final EID EID_STATIC_ROUTE_INVALID_NEXT_HOP_1 = new EID(6029,
         "The next hop of a static route cannot be\n" +
         "the same as the destination of the route\n"+
         "or an internal network{0}.");

    /**
     * Code 6030 requires the next hop of a static default route to be the provisioned default
     * router.
     */
    public static final EID EID_STATIC_ROUTE_DEFROUTER_CONFLICT = new EID(6030,
         "The next hop of a static default route\n" +
         "must be the provisioned default router.");

    /**
     * Codes 6031 and 6032 cover a full static route table and a route that already exists.
     */
    public static final EID EID_STATIC_ROUTE_MAX_REACHED = new EID(6031,
         "No more static routes can be created.");

    public static final EID EID_STATIC_ROUTE_DST_EXISTS = new EID(6032,
         "This static route already exists.");

    public static final EID EID_XC_BUSY = new EID(6033,
         "Previous operation is still in progress.");

     /**
      * Codes 6035 through 6047 are short single-line reasons with no placeholders, each naming one
      * condition that blocks the request.
      */
     public static final EID EID_NO_PARENT_ENTITY  = new EID( 6035, "Parent entity does not exist.");

     public static final EID EID_NO_PARENT_PPM = new EID(6036,
                                         "Parent PPM entity does not exist.");

     public static final EID EID_UNSUPPORTED_EQTYPE = new EID(6037,
                                            "Equipment type is not supported.");
     public static final EID EID_INVALID_PPM_PORT = new EID(6038, "Invalid PPM port.");

     public static final EID EID_HAS_REGENERATION = new EID(6039, "Card is part of a regeneration group.");

     public static final EID EID_OUT_OF_MEMORY = new EID(6040, "Out of memory.");

     public static final EID EID_PORT_PRESENT = new EID(6041, "Port is already present.");

     public static final EID EID_USED_AS_CLOCK_SOURCE = new EID(6042, "Port is used as timing source.");

     public static final EID EID_DCC_GCC_PRESENT = new EID(6043, "DCC or GCC is present.");

     public static final EID EID_HAS_PROTECTION = new EID(6044, "Card or port is part of protection group.");

     public static final EID EID_HAS_OVERHEAD_CIRCUIT = new EID(6045, "Port has overhead circuit(s).");

     public static final EID EID_INVALID_OTN_MODE = new EID(6046,
                                            "G.709 configuration is not compatible with data rate.");

     /**
      * Code 6047 names the exact service state, "OOS-MA,LPBK&MT", that blocks the delete.
      */
     public static final EID EID_PORT_IN_LOOPBACK = new EID(6047,
                       "Port cannot be deleted because its service state is OOS-MA,LPBK&MT.");

     /**
      * Code 6048 takes the subject as {0} and its state as {1}. With ("Port 2", "locked"), it
      * reads "Port 2 is locked."
      */
     public static final EID EID_PORT_ADMIN_STATE_PARAM_2  =
             new EID(6048, "{0} is {1}.");

     /**
      * Code 6049 names the unsupported mode through {0}.
      */
     public static final EID EID_UNSUPPORTED_CARD_OPER_MODE_PARAM_1 =
             new EID(6049,   "Mode {0} is not supported.");

    /**
     * The warning on this line warns that changing the encapsulation type with ports enabled may
     * affect service, and that both ends of a circuit need the same encapsulation.
     */
    public static final WID WID_ENCAP_TYPE_CHANGE = new WID(6049,
       "Changing the encapsulation type with\n" +
      "ports enabled might be service affecting.  A circuit\n" +
      "using this port must have the same encapsulation at \n" +
      "both ends.");

    /**
     * Code 6050 takes the termination type as {0}, a verb stem as {1} and a detail as {2}. The
     * stem gets a "d" appended, so ("GCC", "create", detail) reads "Some GCC terminations were not
     * created."
     */
    public static final EID EID_TERM_PROCESS    = new EID (6050,
       "Some {0} terminations were not {1}d.\n" +
       "{2}");

    /**
     * The warning on this line is the success counterpart of 6050 and appends "d" to {1} the same
     * way. With "delete", it reads "All ... terminations were deleted successfully."
     */
    public static final WID WID_TERM_PROCESS    = new WID (6051,
       "All {0} terminations were {1}d successfully.\n" +
       "{2}");

    /**
     * Code 6052 rejects a blank authentication key. Code 3128 caps its length.
     */
    public static final EID EID_AUTH_KEY_BLANK = new EID(6052, "The authentication key cannot be blank.");

    /**
     * Codes 6053 through 6056 cover SNMP trap destinations: the limit is reached, the address is
     * invalid, the address is in use, or the destination is generally invalid.
     */
    public static final EID EID_SNMP_MAX_DESTINATIONS = new EID(6053, "No more SNMP trap destinations can be created.");

    public static final EID EID_SNMP_INVALID_IP_PARAM_1 = new EID(6054,
       "{0} is not a valid IP address for an SNMP trap destination.");

    public static final EID EID_SNMP_DESTINATION_ALREADY_IN_USE = new EID(6055,
       "The IP address is already in use.");

    public static final EID EID_INVALID_SNMP_DESTINATION_PARAM_1 = new EID(6056,
       "Invalid SNMP trap destination. {0}");

    /**
     * Code 6057 warns that a card mode change triggers an automatic reset.
     */
    public static final WID WID_CARD_MODE_CHANGE_WARNING = new WID(6057,
       "Changing the card mode will result in an automatic reset.");

    /**
     * Codes 6058 through 6062 cover IP Over CLNS tunnels: the maximum is reached, the tunnel is a
     * duplicate, an action failed, a delete failed, or the tunnel does not exist.
     */
    public static final EID EID_GRE_TUNNEL_MAX = new EID(6058,
       "Max number of IP Over CLNS tunnels exceeded.");

    public static final EID EID_GRE_TUNNEL_DUP = new EID(6059,
       "The specified IP Over CLNS tunnel already exists!");

    /**
     * Code 6060 takes the action verb as {0} and the cause as {1} on its own line. With ("create",
     * "no route"), it reads "Cannot create IP Over CLNS tunnel entry:" followed by "no route."
     */
    public static final EID EID_GRE_TUNNEL_ACTION_FAIL_PARAM_2 = new EID(6060,
       "Cannot {0} IP Over CLNS tunnel entry:\n{1}.");

    public static final EID EID_GRE_TUNNEL_DELETE_FAIL = new EID(6061,
       "Error deleting IP Over CLNS tunnel entry.");

    public static final EID EID_GRE_TUNNEL_NO_EXIST = new EID(6062,
       "Selected IP Over CLNS tunnel does not exist.");

    public static final EID EID_ROUTER_NO_EXIST = new EID(6063,
       "Selected router does not exist.");

    /**
     * Codes 6064 through 6067 cover the MAA address list: the list is full, an address is
     * duplicated, the primary area address cannot be removed, or the address does not exist.
     */
    public static final EID EID_MAA_MAX = new EID(6064,
       "MAA address list is full.");

    public static final EID EID_MAA_DUPLICATED_AREA_ADDR = new EID(6065,
       "Selected area address is duplicated.");

    public static final EID EID_MAA_CAN_NOT_REMOVE_PAA = new EID(6066,
       "Primary area address can not be removed.");

    public static final EID EID_MAA_NO_SUCH_AREA_ADDR = new EID( 6067,
       "Selected area address does not exist.");

    /**
     * Code 6068 locks the NSEL while tunnel routes are provisioned.
     */
    public static final EID EID_CANT_CHANGE_GRE_NSEL = new EID(6068,
       "The IP Over CLNS NSEL may not be modified while\n" +
       "there are IP Over CLNS Tunnel Routes provisioned.");

    /**
     * Code 6069 limits provisioning to router #1 while the node is in ES mode. Code 6074 below
     * sets the matching limit of one subnet.
     */
    public static final EID EID_CANT_EDIT_ROUTER_IN_ES_MODE = new EID(6069,
       "The node is currently in ES mode. Only\n" +
       "router #1 may be provisioned.");

    public static final EID EID_NO_ROUTER_SELECTED = new EID(6070,
       "No router selected.");

    public static final EID EID_CANT_FLUSH_TDC  = new EID(6071,
       "Cannot flush TARP data cache.");

    /**
     * Code 6072 puts the detail on a second line through {0}.
     */
    public static final EID EID_CANT_ADD_TDC_ENTRY_PARAM_1  = new EID(6072,
       "Cannot add TARP data cache entry:\n{0}");

    /**
     * Code 6073 is a warning that reports a TARP request has only been started and that the
     * results come later.
     */
    public static final WID WID_TARP_REQUEST_INITED = new WID(6073,
       "TARP request has been initiated.\n" +
       "Try refreshing TARP data cache later.");

    public static final EID EID_ES_ONLY_SUPPORT_ONE_SUBNET = new EID(6074,
       "End System mode only supports one subnet.");

    public static final EID EID_NO_SUCH_MAT_ENTRY  = new EID(6075,
       "Trying to remove MAT entry that does not exit.");

    /**
     * Code 6076 takes the verb as {0} and the reason as {1} on a new line. With ("add", "table
     * full"), it reads "Cannot add TARP manual adjacency entry:" followed by "table full".
     */
    public static final EID EID_CANT_ADD_DEL_MAT_ENTRY_PARAM_2  = new EID(6076,
       "Cannot {0} TARP manual adjacency entry:\n{1}");

    /**
     * Code 6077 gives the allowed length of an area address as 1 to 13 bytes. 0 bytes and 14 bytes
     * are both outside it.
     */
    public static final EID EID_AREA_ADDR_FORMAT_ERROR  = new EID(6077,
       "Area address shall be 1 to 13 bytes long.");

    /**
     * Codes 6078 and 6079 name the TID through {0}. Code 6079 adds a second line asking the user
     * to check that TARP is enabled.
     */
    public static final EID EID_NO_SUCH_TDC_ENTRY_PARAM_1  = new EID(6078,
       "TDC entry with TID {0} does not exist in the table.");

    public static final EID EID_UNABLE_TO_REM_TDC_ENTRY_PARAM_1  = new EID(6079,
       "Unable to remove TDC entry with TID {0}.\n Please verify that TARP is enabled.");

    /**
     * Code 6080 names the router number after "#". With 2, it reads "Router #2 does not have an
     * area address".
     */
    public static final WID WID_NO_COMMON_AREA_ADDR_PARAM_1    = new WID(6080,
       "Router #{0} does not have an area address\n" +
       "in common with router #1. Switching from\n" +
       "IS L1/L2 to IS L1 in this case will partition\n" +
       "your network.");

    /**
     * Code 6081 states a fixed limit of 10 RADIUS server entries in its text.
     */
    public static final EID EID_RADIUS_SERVER_LIMIT_REACHED  = new EID(6081,
       "The limit of 10 RADIUS server entries has been reached.");

    /**
     * Code 6082 names the empty field through {0}. With "Host", it reads "Host cannot be empty."
     */
    public static final EID EID_FIELD_IS_REQUIRED_PARAM_1   = new EID(6082,
       "{0} cannot be empty.");

    /**
     * Code 6083 rejects an edit because the selected entry was changed in the meantime.
     */
    public static final EID EID_RADIUS_SERVER_EDIT_FAILS   = new EID(6083,
       "The entry you selected for editing has been altered by other.\n" +
       "Changes cannot be committed.");

    public static final EID EID_DUPLICATE_RADIUS_SERVER  = new EID(6084,
       "The RADIUS server entry already exists.");

    /**
     * Code 6085 is a warning about turning shell access off.
     */
    public static final WID WID_DISABLE_SHELL_ACCESS_WARNING   = new WID(6085,
       "Disabling shell access will prevent Acme TAC from\n" +
       "connecting to the vxWork shell to assist users.");

    /**
     * Codes 6086 and 6087 give the two reasons a card change fails: its resources are in use, or
     * the new type is invalid or incompatible.
     */
    public static final EID EID_CHANGE_RESOURCE_IN_USE  = new EID(6086,
       "Cannot change card.  Card resources are in use.");

    public static final EID EID_CHANGE_CARD_PROV_ERROR   = new EID(6087,
       "Cannot change card.  The new card type is invalid or incompatible.");

    /**
     * Code 6088 forbids a loopback on a line that is in use as a timing source.
     */
    public static final EID EID_DSN_BUSY_NO_LPBK = new EID(6088,
       "This line cannot be put into loopback while it is in use as a timing source");

    /**
     * Codes 6089 through 6092 append a detail after a period and a space through {0}.
     */
    public static final EID EID_NO_SUCH_INTERFACE_PARAM_1= new EID(6089,
       "Interface not found. {0}");

    public static final EID EID_WRONG_INTERFACE_TYPE_PARAM_1 = new EID(6090,
       "Interface type not valid for operation. {0}");

    public static final EID EID_INVALID_STATE_PARAM_1 = new EID(6091,
       "The current state of the interface prohibits this operation. {0}");

    public static final EID EID_UNSUPPORTED_OPERATION_PARAM_1  = new EID(6092,
       "Operation prohibited for this interface. {0}");

    /**
     * Codes 6093 and 6094 report the maximum count reached for the TARP data cache and for the
     * manual adjacency table.
     */
    public static final EID EID_TDC_MAX = new EID(6093,
       "Max number of Tarp Data Cache entries exceeded.");

    public static final EID EID_MAT_MAX = new EID(6094,
       "Max number of Manual Adjacency Table entries exceeded.");

    public static final EID EID_INVALID_AIS_SQUELCH_MODE = new EID(6095,
       "Invalid Ais/Squelch mode.");

       /**
        * Code 6096 allows a default tunnel route only when there is no default static route and
        * the default router is 0.0.0.0. Code 6098 below states the opposite rule.
        */
       public static final EID EID_INVALID_DEFAULT_ROUTE_GATEWAY = new EID(6096,
                                 "Default IP Over CLNS tunnel route is only allowed on a node without\n" +
                                 "a default static route and a default router of 0.0.0.0\n");

      /**
       * Code 6097 has a {0} detail on the line after the sentence, although its name lacks a
       * _PARAM_ suffix.
       */
      public static final EID EID_AUTH_KEY_NOT_IOS_COMPLIANT             = new EID( 6097,
                             "The authorization key does not comply with IOS password restrictions.\n"+
                             "{0}");
       public static final EID EID_INVALID_DEFAULT_STATIC_ROUTE = new EID(6098,
                                 "Default static route is not allowed when default\n" +
                                 "IP Over CLNS tunnel exists\n");

       /**
        * Code 6099 is an error that stops subnet creation on a disabled router. The warning 6100
        * below covers disabling a router that already has a subnet.
        */
       public static final EID EID_OSI_ROUTER_DISABLED = new EID(6099,
                                 "You cannot create a subnet on a disabled router.\n");

       public static final WID WID_OSI_ROUTER_HAS_SUBNET = new WID(6100,
                                 "Disabling a router that has a provisioned subnet is not recommended.\n");

       /**
        * Codes 6101 and 6103 report that a MAT entry or a TDC entry already exists.
        */
       public static final EID EID_DUPLICATE_MAT               = new EID( 6101,
                                 "The MAT entry already exists.");

       /**
        * Code 6102 is a warning that a card with less bandwidth deletes circuits using VT15 and
        * higher.
        */
       public static final WID WID_LOSS_OF_BANDWIDTH = new WID(6102,
                                 "The new card has less bandwidth\n" +
                                 "than the current card.  Circuits using VT15\n" +
                                 "and higher will be deleted.\n");

       public static final EID EID_DUPLICATE_TDC               = new EID( 6103,
                                 "The TDC entry already exists.");

      public static final EID EID_APC_ABORTED = new EID( 6104,
                           "APC ABORTED.");

     /**
      * Code 6105 allows Change Card on MRC cards only when port 1 is the sole provisioned port.
      */
     public static final EID EID_MRC_CHANGE_CARD_PROV_ERROR   = new EID(6105,
                                         "The 'Change Card' command is valid for MRC cards\n" +
                                         "only when port 1 is the sole provisioned port.\n");

     /**
      * Code 6106 requires RADIUS authentication to be disabled before the last server entry can be
      * deleted.
      */
     public static final EID EID_RADIUS_SERVER_CANT_BE_EMPTY = new EID(6106,
            "To delete all RADIUS server entries,\n" +
            "RADIUS authentication must be disabled.\n");

     /**
      * Code 6107 lists the reserved port numbers and ranges that the user must avoid when choosing
      * another port.
      */
     public static final EID EID_SECURITY_INVALID_TELNET_PORT = new EID(6107,
            "The node failed to restart the TELNET service on the\n" +
            "selected port. Try using another unreserved port that\n" +
            "is not being used within the following ranges:\n" +
            " 23, 1001-9999 (with the exception of 1080, 2001-2017,\n" +
            " 2361, 3081-3083, 4001-4017, 4022, 4081, 4083, 5000, 5001,\n" +
            " 7200, 9100, 9300, 9401).\n");

     public static final EID EID_SECURITY_TELNET_PORT_IN_USE  = new EID(6108,
                                     "That port is already in use.\n");

     /**
      * Code 6109 joins two literals with no space after "trunk port.", so the shown text reads
      * "port.The action".
      */
     public static final EID EID_TRUNK_SECTION_TRACE_ENABLED  = new EID(6109,
             "Error: A section trace is active on the trunk port." +
             "The action cannot be completed.\n");

     public static final EID EID_MAX_OUT_TARP_REQ  = new EID(6110, "Max number of TARP requests reached.");

     /**
      * Code 6111 names the slot through {0}. The second line explains that it holds the protected
      * card.
      */
     public static final EID EID_PG_EDIT_REMOVE_PARAM_1  = new EID(6111,
             "The card in {0} cannot be removed\n" +
             "because it is the protected card.");

     /**
      * Codes 6112 and 6113 append the reason after the comma through {0}.
      */
     public static final EID EID_FAIL_SHELF_ADD_PARAM_1 = new EID(6112,
                                                                  "Error adding shelf, {0}");

     public static final EID EID_FAIL_SHELF_DELETE_PARAM_1 = new EID(6113,
                                                                     "Cannot delete shelf, {0}");

     public static final EID EID_MAX_PROVISIONED_SHELVES = new EID(6114,
                                                         "The maximum number of supported shelves have already been provisioned.");

     /**
      * Code 6115 takes four bounds, the rack number range as {0}-{1} and the rack position range
      * as {2}-{3}. With (1, 4, 1, 8), it reads "Valid rack numbers are 1 to 4." and "Valid rack
      * positions are 1 to 8."
      */
     public static final EID EID_BAD_OR_DUP_SHELF_POS_PARAM_4 = new EID(6115,
                                                   "There are bad or duplicate shelf positions.\n" +
                                                   "Valid rack numbers are {0} to {1}.\n" +
                                                   "Valid rack positions are {2} to {3}.");

     /**
      * Codes 6116 and 6117 follow the same "has been destroyed" pattern as 3372, for a trail
      * connection and a trail adit.
      */
     public static final EID EID_ERROR_ACCESS_OCHTRAILCONNECTION =  new EID(6116,
          "Attempt to access an OchTrail connection that has been destroyed.");

     public static final EID EID_ERROR_ACCESS_OCHTRAILADIT = new EID(6117,
          "Attempt to access an OchTrail adit that has been destroyed.");



     /**
      * Code 6118 is a warning that lists the slots through {0} on a line of their own, between the
      * header and the assumption.
      */
     public static final WID WID_OPTICAL_LINK_NON_EQUIPPED_OCN_PARAM_1 =  new WID(6118,
          "The following slots are provisioned but\n" +
          "do not have cards installed:\n" +
          "{0}\n" +
          "CTC will assume they are ITU-T interfaces.");


     /**
      * Code 6119 puts the reason on a second line through {0}.
      */
     public static final EID EID_FAIL_MULTISHELF_LAYOUT_PARAM_1 = new EID(6119,
                                                         "Unable to rearrange the shelves.\n{0}");

     public static final EID EID_MS_NOT_SUPPORTED_ON_CHASSIS = new EID(6120,
                                                         "This equipment does not support multishelf.");

     /**
      * Code 6121 is a warning over three lines that gives incompatible wavelengths at the
      * endpoints as the reason.
      */
     public static final WID WID_OPTICAL_LINK_WAVE_NO_MATCH = new WID(6121,
          "This internal patchcord\n"+
          "can not be provisioned because \n"+
          "the end points have no compatible wavelengths");

    /**
     * Code 6122 puts the missing information on a second line through {0}.
     */
    public static final EID EID_FAIL_NODESETUP_MISSING_INFO =
        new EID( 6122, "Unable to start the wizard.\n{0}");

    public static final EID EID_OSI_OPERATION_FAILURE =
        new EID( 6123, "OSI request can not be completed successfully.");

    /**
     * Codes 6124 and 6125 are range-free forms of 3060 and 3061, with no bounds given.
     */
    public static final EID EID_INVALID_ALS_RECOVERY_INT  = new EID(6124,
        "Invalid ALS recovery pulse interval.");

    public static final EID EID_INVALID_ALS_RECOVERY_PULSE_WIDTH  = new EID(6125,
        "Invalid ALS recovery pulse duration.");

    public static final EID EID_UNSUPPORTED_ALS_MODE = new EID( 6126,
        "The current setting does not support the specified ALS mode.");

    /**
     * Code 6127 requires every enabled router to share one area.
     */
    public static final EID EID_OSI_AREA_NOT_SAME = new EID( 6127,
        "All enabled routers are required to have the same area.");

    /**
     * Code 6128 follows the same four-line pattern as the warning 3274, but for a software
     * download.
     */
    public static final EID EID_NO_REBOOT_DURING_SWDL   = new EID(6128,
        "A software download is in progress.\n" +
        "Configuration changes that results a card reboot\n" +
        "can not take place during software download.\n" +
        "Please try again after software download is done.");

    public static final EID EID_RATE_CARD_MODE_INCOMPATIBLE  = new EID(6129,
        "The payload configuration and card mode are incompatible.");

    /**
     * Codes 6130 through 6133 are names without the EID_ prefix. Each explains why a cross-connect
     * switch command is refused.
     */
    public static final EID LOCAL_IN_HIGHER_FAILURE=new EID(6130,
    "The cross-connect has a higher failure state than its peer.\nIt has more defects than its peer, " +
    "or its defects have a higher priority than its peer's defects.");

    public static final EID PEER_IS_NOT_READY=new EID(6131,
    "The cross-connect cannot process the switch command because it is not in the READY state.");

    public static final EID NOT_ALL_IO_CARD_LOCK=new EID(6132,
    "The cross-connect is not synchronized with all of the IO cards in the chassis.");

    public static final EID LOCAL_LOCK_OR_FAIL=new EID(6133,
    "The cross-connect is locked or is in a FAIL state that should not allow the switch.");

    /**
     * Code 6134 forbids deleting the Node Controller shelf when more than one shelf is set up.
     */
    public static final EID NOT_DELETE_NC = new EID(6134,
       "Cannot delete the Node Controller shelf in a multishelf environment.");

    public static final EID EID_DCC_PRESENT = new EID(6135, "DCC is present.");

    /**
     * Code 6136 appends the cause after the colon through {0}.
     */
    public static final EID EID_NO_CHANGE_ERROR_PARAM_1  = new EID(6136,
        "Unable to provision: {0}");

    /**
     * Code 6137 puts the reason on a second line through {0}.
     */
    public static final EID EID_MS_DISABLE_NOT_ALLOWED_PARAM_1   = new EID(6137,
        "Cannot disable multishelf.\n{0}");

    public static final EID EID_INVALID_MS_LAN_CONFIG  = new EID(6138,
        "Invalid LAN configuration.");

    /**
     * Code 6139 asks the user to remove non-MSTP cards, on a second line.
     */
    public static final EID EID_INVALID_CARD_PRESENT = new EID(6139,
        "Invalid card(s) present.\n" +
        "Please remove all non-MSTP cards and try again.");

    /**
     * Code 6140 says a subtended shelf ID can only be changed from the LCD.
     */
    public static final EID EID_FAIL_SHELF_ID_PROVISION = new EID(6140,
        "The shelf identifier for a subtended shelf\n" +
        "cannot be provisioned via CTC. It must be changed\n" +
        "using the LCD.");

    public static final EID REQUIRE_TRANSPARENT_MODE   = new EID( 6141,
        "The payload configuration requires transparent termination.");

    /**
     * Code 6142 puts the span kind first. With "East", it reads "East spans are not locked."
     */
    public static final EID BLSR_NOT_LOCKED_PARAM_1
      = new EID( 6142,
        "{0} spans are not locked.");

    public static final EID EID_DHCP_INVALID_HOST_PARAM_1 = new EID(6143,
        "DHCP server could not be changed.\n");

    /**
     * Code 6144 blocks port changes while the port media is Undefined.
     */
    public static final EID EID_UNDEFINED_MEDIA_DISALLOWS_CHANGE  = new EID(
        6144, "The port provisioning cannot be changed when the port media is Undefined.");

    /**
     * The warning on this line is written as HTML, using <br> in place of \n. It lays out as
     * intended only where the display treats a leading <html> as markup. Blank <br> lines separate
     * its three paragraphs.
     */
    public static final WID WID_OSPF_ON_LAN = new WID( 6145,
        "<html>OSPF on LAN should only be enabled<br>" +
        "when the LAN routers run OSPF.  Otherwise, the<br>" +
        "node will not be reachable from outside its subnet.<br>"+
        "<br>"+
        "RIP implementation only advertise routes in one<br>" +
        "direction to connected routers.  It does not learn<br>" +
        "or distribute routes advertised by other routers.<br>" +
        "<br>" +
        "Also note that enabling OSPF on the LAN will<br>" +
        "temporarily cause the current list of static routes<br>" +
        "to stop being advertised to remote nodes and only be<br>" +
        "used locally.<br></html>");

    /**
     * The warning on this line advises checking switch states before deleting a protection group,
     * and ends with a blank line.
     */
    public static final WID WID_PROT_SWITCH_DELETE_WARNING = new WID(6146,
        "Deleting the protection group while in a switched\n" +
        "state might cause a loss of traffic.  It is recommended that\n" +
        "you verify switch states before proceeding.\n\n");

    public static final EID UNABLE_PROTECTION_SWITCH = new EID(6147,
       "Unable to operate protection switch.\n");
    public static final EID SERVER_TRAIL_PRESENT = new EID(6148,
       "Server trail present.\n");

    /**
     * Code 6149 uses {0} twice for the LSP level, {1} for the current buffer size and {2} for a
     * smaller suggested size. With ("L1", 1500, 1400), it reads "...the L1" / "LSP buffer size
     * 1500. Or you can decrease the L1 LSP" / "buffer size to 1400."
     */
    public static final EID EID_LSP_EXCEED_MTU_PARAM_3 =
        new EID(6149, "LAPD MTU size must be greater than or equal to the {0}\n" +
                      "LSP buffer size {1}. Or you can decrease the {0} LSP\n" +
                      "buffer size to {2}.\n");
    public static final EID EID_VALUE_OUT_OF_RANGE =
    new EID (6150, "The value is out of range.");
    /**
     * Code 6151 requires min < max, so equal span losses are rejected. 10 and 10 fails, while 10
     * and 20 passes.
     */
    public static final EID EID_LOW_GREATER_THAN_HIGH =
    new EID (6151, "The Min Span loss must be less than the Max Span Loss.");
    /**
     * Code 6152 covers the case where the server checkbox is set but no address or name is
     * entered.
     */
    public static final EID EID_SNTP_HOST_EMPTY =
    new EID (6152, "Use NTP/SNTP server is checked. Enter the NTP/SNTP server IP address or server name.");

   public static final EID EID_INVALID_MAX_FRAME_SIZE = new EID(6153,"Invalid maximum frame size.");

    /**
     * Code 6154 sets an order of steps: autonegotiation must be set before unidirectional 2-port
     * provisioning on the same port.
     */
    public static final EID EID_UNIDIR_2PORT_AUTONEG = new EID( 6154, "To combine unidirectional 2-port provisioning and autonegotiation\n" +
                                                                      "on the same port, autonegotiation must be set first.");
    /**
     * Codes 6155 through 6157 are single-line checks on transponder mode and watermarks, with no
     * placeholders.
     */
    public static final EID EID_TRANS_WITH_CKTS    = new EID( 6155, "Cannot provision transponder mode with circuits on the card.");
    public static final EID EID_INVALID_TRANS      = new EID( 6156, "Invalid transponder configuration.");
    public static final EID EID_INVALID_WATERMARK  = new EID( 6157, "Watermark values are either out of range or inconsistent.");

/**
 * Codes 6158 through 6203 use the LMP_ prefix, except for a few names starting HAS_ and EID_. They
 * cover control channels, TE links and data links.
 */
public static final EID LMP_INVALID_CONTROL_CHANNEL_INDEX    = new EID(6158, "Invalid LMP Control Channel ID." );

public static final EID LMP_SAME_LOCAL_REMOTE_IP_ADDR    = new EID( 6159, "Remote IP address matches IP address of local node." );

public static final EID LMP_INVALID_TE_LINK_INDEX    = new EID( 6160, "Invalid LMP TE Link ID." );

public static final EID LMP_INVALID_DATA_LINK_INDEX    = new EID( 6161, "Invalid LMP Data Link ID." );
/**
 * Code 6162 refuses a second data link on a port that already has one. Code 6176 and 6180 below
 * are the matching checks for control channels and TE links.
 */
public static final EID LMP_DATA_LINK_INDEX_IN_USE   =
        new EID( 6162, "LMP Data Link already exists on port." );

/**
 * Codes 6163, 6164 and 6165 report that the creation limit is reached for control channels, TE
 * links and data links.
 */
public static final EID LMP_MAX_CONTROL_CHANNELS   =
        new EID( 6163, "No more LMP Control Channels can be created." );

public static final EID LMP_MAX_TE_LINKS   =
        new EID( 6164, "No more LMP TE Links can be created." );

public static final EID LMP_MAX_DATA_LINKS   =
        new EID( 6165, "No more LMP Data Links can be created." );

/**
 * Code 6166 requires Hello Min <= Hello <= Hello Max. With Min 500 and Max 1000, a Hello of 1200
 * fails.
 */
public static final EID LMP_HELLO_OUT_OF_RANGE   =
        new EID( 6166, "LMP Hello interval must be between Hello Min and Hello Max." );

public static final EID LMP_HELLO_DEAD_OUT_OF_RANGE   =
        new EID( 6167, "LMP Hello Dead interval must be between Hello Dead Min and Hello Dead Max." );

/**
 * Codes 6168 and 6169 require each maximum to be at least its minimum. Equal values are allowed.
 */
public static final EID LMP_HELLO_MAX_LESS_THAN_MIN   =
        new EID( 6168, "LMP Hello Max must not be less than Hello Min." );

public static final EID LMP_HELLO_DEAD_MAX_LESS_THAN_MIN   =
        new EID( 6169, "LMP Hello Dead Max must not be less than Hello Dead Min." );

/**
 * Code 6170 requires Hello Dead >= 3 * Hello. With a Hello of 500, a Hello Dead of 1400 fails and
 * 1500 passes.
 */
public static final EID LMP_HELLO_DEAD_LESS_THAN_3X   =
        new EID( 6170, "LMP Hello Dead must not be less than 3 times Hello." );

/**
 * Code 6171 requires Hello Min > 300, so exactly 300 fails. The next message sets Hello Max <
 * 5000.
 */
public static final EID LMP_HELLO_MIN_TOO_SMALL   =
        new EID( 6171, "LMP Hello Min must be greater than 300." );
public static final EID LMP_HELLO_MAX_TOO_LARGE  =
        new EID( 6171, "LMP Hello Max must be less than 5000." );

/**
 * Code 6172 requires Hello Dead Min > 2000, so exactly 2000 fails. The next message sets Hello
 * Dead Max < 20000.
 */
public static final EID LMP_HELLO_DEAD_MIN_TOO_SMALL   =
        new EID( 6172, "LMP Hello Dead Min must be greater than 2000." );
public static final EID LMP_HELLO_DEAD_MAX_TOO_LARGE  =
        new EID( 6172, "LMP Hello Dead Max must be less than 20000." );

/**
 * Codes 6173 and 6174 tie the dead-interval bounds to the hello bounds: Dead Min >= Hello Min and
 * Dead Max >= Hello Max.
 */
public static final EID LMP_HELLO_DEAD_MIN_LESS_THAN_MIN   =
        new EID( 6173, "LMP Hello Dead Min must not be less than Hello Min." );

public static final EID LMP_HELLO_DEAD_MAX_LESS_THAN_MAX   =
        new EID( 6174, "LMP Hello Dead Max must not be less than Hello Max." );

public static final EID LMP_INVALID_REMOTE_NE   =
        new EID( 6175, "The Remote Node ID value is invalid." );

public static final EID LMP_CONTROL_CHANNEL_IN_USE   =
        new EID( 6176, "An LMP Control Channel exists for the specified ID." );

public static final EID LMP_INVALID_LOCAL_PORT   =
        new EID( 6177, "The port cannot be used for an LMP Control Channel." );

public static final EID LMP_NO_SUCH_ENTITY   =
        new EID( 6178, "Unable to find the port associated with the LMP Data Link." );

/**
 * Codes 6179 and 6181 refuse a delete while a dependent object still refers to the target. A TE
 * link refers to a control channel, and a data link refers to a TE link.
 */
public static final EID LMP_TLINK_USING_CHANNEL   =
        new EID( 6179, "An LMP TE Link is using this LMP Control Channel." );

public static final EID LMP_TLINK_IN_USE   =
        new EID( 6180, "An LMP TE Link exists for the specified ID." );

public static final EID LMP_DLINK_USING_TLINK   =
        new EID( 6181, "An LMP Data Link is using this LMP TE Link." );

public static final EID LMP_DUPE_IP_ADDR_ROUTE   =
        new EID( 6182, "The IP address is already associated with the local port." );

public static final EID LMP_INVALID_PAYLOAD   =
        new EID( 6183, "Unsupported client port data rate for LMP Data Link." );

/**
 * Codes 6184 through 6193 and 6202 reject remote IP addresses on the same grounds as the route
 * destination checks 6017 to 6028.
 */
public static final EID LMP_REMOTE_IP_ALL_ONES   =
        new EID( 6184, "The remote IP address of 255.255.255.255 is invalid." );

public static final EID LMP_REMOTE_IP_IN_LOCAL_NETWORK   =
        new EID( 6185, "The remote IP address is on the local network." );

public static final EID LMP_REMOTE_IP_IN_INTERNAL_NETWORK   =
        new EID( 6186, "The remote IP address is on the internal network." );

public static final EID LMP_REMOTE_IP_CLASSES_DE_INVALID   =
        new EID( 6187, "The remote IP address cannot be class D or class E." );

public static final EID LMP_REMOTE_IP_IS_NODE_MASK   =
        new EID( 6188, "The remote IP address cannot equal the node mask." );

public static final EID LMP_REMOTE_IP_IS_NODE_IP   =
        new EID( 6189, "The remote IP address cannot equal the node IP address." );

public static final EID LMP_REMOTE_IP_INVALID_CLASS_A   =
        new EID( 6190, "The remote IP address is an invalid class A address." );

public static final EID LMP_REMOTE_IP_INVALID_CLASS_B   =
        new EID( 6191, "The remote IP address is an invalid class B address." );

public static final EID LMP_REMOTE_IP_INVALID_CLASS_C   =
        new EID( 6192, "The remote IP address is an invalid class C address." );

public static final EID LMP_REMOTE_IP_INVALID_BROADCAST   =
        new EID( 6193, "The remote IP address is an invalid broadcast address." );

public static final EID  HAS_LMP_DATA_LINK  = new EID(6194,
    "An LMP Data Link is present.");

public static final EID  HAS_NO_CONNECTION  = new EID(6195,
    "No connection is present.");

public static final EID  EID_EQPT_FAILED_OR_MISSING   =
        new EID( 6196, "Equipment has failed, or is missing." );

/**
 * Code 6197 has a {0} for the admin state, although its name lacks a _PARAM_ suffix.
 */
public static final EID  EID_PORT_ADMIN_STATE_IN_SERVICE   =
        new EID( 6197, "Attributes cannot be changed when the port admin state is {0}." );

public static final EID LMP_INVALID_REMOTE_TE_LINK_ID   =
        new EID( 6198, "Invalid remote TE Link Id." );

public static final EID LMP_INVALID_REMOTE_DATA_LINK_ID   =
        new EID( 6199, "Invalid remote Data Link Id." );

/**
 * Code 6200 sets a limit on how many data links one TE link can carry.
 */
public static final EID LMP_MAX_DATA_LINKS_ON_TE_LINK   =
        new EID( 6200, "No more data links can be createed using this TE link." );

/**
 * Code 6201 forbids a pair of TE links that match on both the remote node ID and the remote TE
 * link ID. A match on one of the two is allowed.
 */
public static final EID LMP_DUPLICATE_REMOTE_TE_LINK   =
        new EID( 6201, "Two TE links cannot have the same values for both the remote node ID and the remote TE link ID." );

public static final EID LMP_REMOTE_IP_INVALID_HOST =
    new EID( 6202, "The remote IP address has an invalid host portion." );

public static final EID LMP_INV_LOCAL_NODE =
    new EID( 6203, "The LMP local node id is invalid." );

/**
 * Code 6204 is a warning that names the shelf through {0} and says the action reboots the node. A
 * blank line separates the risk from the return path.
 */
public static final WID WID_MS_CONFIG_WARNING = new WID(6204,
    "This action will cause the node to reboot. When provisioning in \n"+
    "single-shelf mode, Shelf {0} of the node that you connect to \n"+
    "must be properly preprovisioned or you will lose traffic. \n\n"+
    "Use the LCD to return to single-shelf mode. CTC cannot be used for this.\n"+
    "Changing from subtended shelf  mode to single-shelf mode could be traffic-affecting.");

/**
 * Code 6205 is a one-line warning that forcing an FPGA update affects traffic.
 */
public static final WID WID_CARD_MODE_FPGA_FORCE_UPDATE = new WID(6205,
    "Forcing FPGA update will be traffic-affecting.");

}
