/*
 * Defines a fixed catalogue of message constants. Each public static final field pairs a numeric
 * ID with an English text, wrapped in EID for errors or WID for warnings. Texts containing {0},
 * {1} or {2} are templates whose placeholders take caller-supplied values, and a _PARAM_n suffix
 * in the field name normally gives the number of distinct placeholders. All fields are set once
 * when the class loads and hold no other state. Error and warning IDs share one numbering, and the
 * shown IDs are distinct and rise in declaration order from 0 to 5019.
 */
package sellatix.util;

public class CEMC
{
    /**
     * Protected rather than private, so unrelated code cannot create an instance but the class can
     * still be extended; an instance would carry nothing, since every member is static.
     */
    protected CEMC()
    {
    }

    // EID 0
    public static final EID EID_INVALID_ID =
        new EID(
            0,
            "Invalid error ID.");

    // EID 1
    public static final EID EID_NULL_POINTER_PARAM_1 =
        new EID(1, "Null pointer encountered in {0}.");

    /**
     * IDs are not contiguous: after 1 the numbering jumps to 2009, and later gaps such as 2216 to
     * 3041 stay open. A new constant should take a number not already used anywhere in this class,
     * warnings included, rather than the next free-looking one. The embedded \n splits the
     * message, putting the placeholder value on its own line.
     */
    public static final EID EID_BAD_PACKAGE_PARAM_1 =
        new EID(2009, "Unable to download package:\n{0}");

    public static final EID EID_ERROR_CREATING_USER =
        new EID(2023,
                "Unable to create new user account.");

    public static final EID EID_FEATURE_CANT_BE_USED_CKT =
        new EID(
            2025,
            "This feature cannot be used.  Verify that each\n"
                + "of the endpoints of this circuit are running\n"
                + "software that supports this feature.");

    public static final EID EID_UNSUPPORTED_OPERATION =
        new EID(
            2029,
            "The requested operation is not supported.");

    /**
     * Shares its opening with 4011, which adds a line break and a detail placeholder; this one
     * fits when there is no detail to report.
     */
    public static final EID EID_PROVISION_ERROR = new EID(2030, "Provisioning error.");

    public static final EID EID_CANNOT_VALIDATE_DATA_PARAM_1 =
        new EID(2033,
                "An error occurred during validation.\n{0}");

    public static final EID EID_COMMUNICATION_ERROR_PARAM_1 =
        new EID(2056,
                "Communication error: {0}");

    public static final EID EID_PASSWORD_MISMATCH =
        new EID(
            2094,
            "Password and confirmed password fields do not match.");

    public static final EID EID_ILLEGAL_PASSWORD_PARAM_1 =
        new EID(2095, "Illegal password.\n{0}");

    public static final EID EID_NO_SECURITY_LEVEL =
        new EID(2096, "The user must have a security level.");

    public static final EID EID_OSPF_AREA_ERROR_PARAM_1 =
        new EID(2126,
                "OSPF area error.\n{0}");

    // WID 2150
    public static final WID WID_NODE_NOT_INITIALIZED_PARAM_1 =
         new WID(2150, "Node {0} is not initialized.\nPlease wait and try again.");

    public static final EID EID_SW_DOWNLOAD_FAILED_PARAM_1 =
            new EID(2186,
                    "Software download failed on node {0}.");

    public static final EID EID_USER_NAME_LENGTH_PARAM_1 =
        new EID(2209,
                "The user name must be at least {0} characters long.");

    public static final EID EID_SW_PKG_NOT_SELECTED =
        new EID(2210, "No package name selected.");

    public static final EID EID_SW_UPGRADE_NODE_NOT_SELECTED =
        new EID(2211, "No node selected for upgrade.");

    public static final EID EID_NAV_LEAVE_PAGE_ERROR_PARAM_1 =
        new EID(2215, "Error while leaving {0} page.");

    public static final EID EID_NAV_ENTER_PAGE_ERROR_PARAM_1 =
        new EID(2216, "Error while entering {0} page.");

    public static final EID EID_FAIL_APPLY_CHANGES =
        new EID(3041,
                "Error applying changes.");

    public static final EID EID_FILE_SAVE_EXCEPTION =
        new EID(
            3050,
            "An exception was caught trying to save the file to your local file system.");

    public static final EID EID_NO_TERM_TYPE_SELECTED_PARAM_1 =
        new EID(3125, "No {0} Terminations selected.");

    /**
     * Ends with a line break, as do 4000 and 4001, so the text as stored finishes on an empty
     * line.
     */
    public static final EID EID_BLSR_UNIQUE_RING_ID =
        new EID(
            3165,
            "The Ring ID provided is already in use\n"
                + "Ring IDs must be unique\n");

    public static final EID EID_FAIL_REFRESH =
        new EID(
            3215,
            "Error in refreshing.");

    public static final EID EID_FAIL_CLEAR_STATS =
        new EID(
            3222,
            "Could not clear stats.");

    public static final EID EID_FAIL_REFRESH_PANE =
        new EID(
            3225,
            "Error while refreshing pane.");

    public static final EID EID_FAIL_BASELINE_SET =
        new EID(
            3227,
            "Unable to record a baseline, performance metrics will remain unchanged.");

    /**
     * A warning rather than an error, although it sits between the state-transition entries 3233
     * and 3234. The three concatenated pieces form one line with no embedded breaks.
     */
    public static final WID WID_CANNOT_TRANSITION_STATE_INDIRECTLY =
        new WID(
            3232,
            "Cannot transition port state indirectly because the port is still providing services: "
                + "if the port state should be changed,"
                + " edit it directly via port provisioning.");

    public static final EID EID_CANNOT_TRANSITION_STATE_WITH_LOOPBACK =
        new EID(
            3233,
            "Current loopback provisioning does not allow this state transition.");

    public static final EID EID_CANNOT_TRANSITION_STATE_WITH_SYNC =
        new EID(
            3234,
            "Current synchronization provisioning does not allow this state transition.");

    /**
     * The colon is followed by a line break, so whatever fills {0} starts on its own line under
     * the fixed heading.
     */
    public static final EID EID_FAIL_WIZARD_VALIDATION_PARAM_1 =
        new EID(
            3246,
            "Wizard unable to validate data:\n{0}");

    public static final EID EID_JOB_FAIL_MESSAGE_PARAM_1 =
        new EID(
            3251,
            "Unable to complete requested action.\n{0}");

    public static final EID EID_DOWNLOAD_NOT_INITIATED =
        new EID(
            3252,
            "No download has been initiated from this CTC session.");

    public static final EID EID_REBOOT_FAILED_PARAM_1 =
        new EID(
            3253,
            "Reboot operation failed. {0}" );

    public static final WID WID_FILTER_INVALID_ENTRY_PARAM_1=
        new WID(
            3268,
            "Invalid entry. {0}" );

    /**
     * Takes two values and uses {0} twice. With the values Upgrade and N1, the text begins
     * "Upgrade was successfully initiated for N1", and the third line starts " Upgrade may or may
     * not have succeeded."
     */
    public static final WID WID_UNKNOWN_DOWNLOAD_OP_STATUS_PARAM_2 =
        new WID(3269,
                "{0} was successfully initiated for {1}\n"
                + "but its completion status was not able to be obtained from the node.\n"
                + " {0} may or may not have succeeded.\n"
                + "When the node is accessible, "
                + "check its software version.\n");

    public static final WID WID_FILE_DONT_EXIST_PARAM_1=
        new WID(
            3270,
            "The file {0} does not exist." );

    public static final WID WID_VALUE_TOO_LOW_PARAM_1=
        new WID(
            3271,
            "The value entered must be greater than {0}." );

    /**
     * Unlike most texts here it has no final period and no placeholder, so it reads as a short
     * field label.
     */
    public static final WID WID_FIELD_ENTRY_REQUIRED =
        new WID(
            3272,
            "Entry required");

    public static final WID WID_DUPLICATE_LIST_ENTRY_PARAM_1 =
        new WID(
            3273,
            "{0} already exists in the list.");

    /**
     * Ends with an ellipsis and two line breaks, leaving a blank line before any text placed after
     * it; 3283 and 3284 end the same way.
     */
    public static final WID WID_SW_UPGRADE_TSC_5_ACTIVE =
        new WID(
            3282,
            "Performing a software upgrade while TSC 5 is active could\n"
                + "result in a service disruption. It is recommended that you make\n"
                + "TSC 10 the active TSC by performing a soft reset of TSC 5.\n"
                + "The following 15600s are currently unsafe to upgrade...\n\n");

    public static final WID WID_ACTIVATE_MESSAGE =
        new WID(
            3283,
            "Before activating a new version, make sure\n"
                + "you have a database backup from the current version.\n\n");

    public static final WID WID_REVERT_MESSAGE_0 =
        new WID(
            3284,
            "Reverting to an older version.\n\n");

    public static final EID EID_CHANGE_ADMIN_STATE_NOTALLOWED =
        new EID (
            3314,
            "Requested action not allowed.\n"
                + "Invalid state value.");

    public static final EID EID_NO_SUCHINTERFACE =
        new EID (
             3353,
             "There is no such interface available.");

    /**
     * One value fills both placeholders. With the value X, the text reads "The X ring name cannot
     * be changed now." followed on the next line by "A X switch is active." 4001 follows the same
     * pattern for the node ID.
     */
    public static final EID EID_BLSR_SWITCH_ACTIVE_CAN_NOT_CHANGE_RING_NAME_PARAM_1 =
                new EID (
                         4000,
                         "The {0} ring name cannot be changed now.\n"
                             + "A {0} switch is active.\n");

    public static final EID EID_BLSR_SWITCH_ACTIVE_CAN_NOT_CHANGE_NODE_ID_PARAM_1=
                new EID (
                         4001,
                         "The {0} node ID cannot be changed now.\n"
                              + "A {0} switch is active.\n");

    /**
     * Written as HTML, with <br> for line breaks and <b> for emphasis instead of \n. It takes
     * three values: {0} appears twice in one sentence, while {1} and {2} each sit on their own
     * line near the end. This matches the _3 suffix, since the suffix counts distinct
     * placeholders.
     */
    public static final WID WID_REVERT_MESSAGE_3 =
        new WID(
                4002,
                "<html>" +
                "<b>CAUTION</b>: Reverting to an earlier software release may result in<br>" +
                "<b>TRAFFIC LOSS</b> and loss of connectivity to the node.  It may require<br>" +
                "onsite provisioning to recover.<br>" +
                "<br>" +
                "If the node was running {0} before, reverting will restore the {0}<br>" +
                "provisioning, losing any later provisioning. If the node was running<br>" +
                "some other version, reverting will <b>LOSE ALL PROVISIONING</b>.<br>" +
                "{1}<br>" +
                "<br>" +
                "{2}</html>");

    /**
     * Holds a {0} placeholder for the slot even though the name has no _PARAM_1 suffix, so callers
     * still have to supply one value.
     */
    public static final EID EID_IOS_CONSOLE_DISABLED =
        new EID(
                4003,
                "The IOS console is disabled for the card in slot {0}.");

    public static final EID EID_SW_UPGRADE_CANCEL =
        new EID(
                4004,
                "Error cancelling software upgrade.");

    /**
     * The value opens the sentence, so it should name the thing that was encountered; 4009 uses
     * the same form for a database restore.
     */
    public static final EID EID_DB_BACKUP_EXCEPTION_PARAM_1 =
        new EID(
                4005,
                "{0} encountered while performing DB backup.");

    public static final EID EID_FILE_NOT_EXIST_OR_READ_PARAM_1 =
        new EID(
                4006,
                "The file {0} does not exist or cannot be read.");

    public static final EID EID_FILE_SIZE_ZERO_PARAM_1 =
        new EID(
                4007,
                "The size of {0} is zero.");

    public static final WID WID_ACTION_FAILED_SWUPGRADE_PARAM_1=
        new WID(
                4008,
                "A software upgrade is in progress.\n"
                + "{0} can not proceed during a software upgrade.\n"
                + "Please try again after the software upgrade has completed.");

    public static final EID EID_DB_RESTORE_EXCEPTION_PARAM_1 =
        new EID(
                4009,
                "{0} encountered while restoring database.");

    /**
     * Like 3251, this prints a fixed heading and then, after a line break, a caller-supplied
     * detail.
     */
    public static final EID EID_JOB_FAIL_EXCEPTION_PARAM_1 =
        new EID(
                4010,
                "The operation was terminated due to the following error:\n"+
                "{0}");

    public static final EID EID_PROVISION_ERROR_PARAM_1 =
        new EID(
                4011,
                "Provisioning error:\n"+
                "{0}");

    /**
     * The highest ID shown, 5019, sits well above the 4000 to 4011 block before it. The message
     * spans two lines, the second asking for a changed expected string or path trace mode.
     */
    public static final EID EID_PATHTRACE_NULL_EXPECTED_AND_MANUAL_MODE_UNSUPPORTED =
        new EID(
            5019,
            "Manual mode for this equipment does not support an expected string consisting"
            + " of all null characters.\n"
            + "Please change the expected string or the path trace mode.");

}
