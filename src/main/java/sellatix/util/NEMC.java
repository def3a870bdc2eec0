/*
 * Declares the network-level message catalog as static final constants, each built once, when the
 * class is initialized, from a numeric id and an English text. The ids run without gaps from 4100
 * to 4350: error constants (EID) take 4100 to 4308 and warning constants (WID) take 4309 to 4350,
 * and within each kind the constants appear in name order, so ids rise with the names. Texts mark
 * replaceable parts as {0}, {1} and so on, which KErrorMsg fills from its replacement arguments;
 * its dialogs add the id after the filled text. A \n in a text starts a new line of the message.
 */
package sellatix.util;

/**
 * Error and warning messages of the network level (circuits, rings, rolls, profiles, nodes).
 * Ids 4100 and up belong to this class; they are not used by CEMC, EMC or KEMC and are never
 * reused. The names EMC shares with CEMC are inherited from it.
 */
public class NEMC extends CEMC
{
    /**
     * Only static members; no instances.
     */
    private NEMC() {}

    /**
     * {0} ends the sentence, so the caller passes the noun that "four-fiber" describes; "ring"
     * gives "This card cannot be used in a four-fiber ring."
     */
    public static final EID EID_3_CARD_NOT_ALLOWED_FOR_4F_BLSR_PARAM_1 =
        new EID(4100, "This card cannot be used in a four-fiber {0}.");

    /**
     * {0} is the attempt count, so 3 gives "...unlock attempts (3) has been reached."; the
     * constant only carries text and does not itself end the application.
     */
    public static final EID EID_ALLOWED_UNLOCK_ATTEMPTS_REACHED =
        new EID(4101, "The allowed number of unlock attempts ({0}) has been reached.\nThe application will exit.");

    public static final EID EID_BLSR_NO_RING_NAME =
        new EID(4102, "A ring name must be entered.");

    public static final EID EID_BLSR_TOO_MANY_NODES =
        new EID(4103, "The ring has more nodes than are allowed.");

    /**
     * {0} is the circuit name, set mid-sentence, so it should carry no punctuation of its own.
     */
    public static final EID EID_BRIDGE_AND_ROLL_CANNOT_DELETE_CIRCUIT_PARAM_1 =
        new EID(4104, "The circuit {0} has a roll in progress and cannot be deleted.");

    /**
     * {0} follows the period with no space or line break, so any detail passed must bring its own
     * leading separator.
     */
    public static final EID EID_BRIDGE_AND_ROLL_CREATION_FAILED_PARAM_1 =
        new EID(4105, "Unable to create the roll.{0}");

    /**
     * 4106 to 4109 and 4111 share one sentence for circuit kinds that rolls do not support; each
     * kind has its own id, so the id shown after the text tells them apart.
     */
    public static final EID EID_BRIDGE_AND_ROLL_NO_DIAG_SUPPORT =
        new EID(4106, "Rolls are not supported on diagnostic circuits.");

    public static final EID EID_BRIDGE_AND_ROLL_NO_MONITOR_SUPPORT =
        new EID(4107, "Rolls are not supported on monitor circuits.");

    public static final EID EID_BRIDGE_AND_ROLL_NO_OCHNC_SUPPORT =
        new EID(4108, "Rolls are not supported on OCHNC circuits.");

    public static final EID EID_BRIDGE_AND_ROLL_NO_VCAT_SUPPORT =
        new EID(4109, "Rolls are not supported on VCAT circuits.");

    /**
     * The text names both accepted counts, one circuit for a single roll and two for a dual roll,
     * and has no slot for the count actually selected.
     */
    public static final EID EID_BRIDGE_AND_ROLL_NUM_CKTS =
        new EID(4110, "Select one circuit for a single roll, or two circuits for a dual roll.");

    public static final EID EID_BRIDGE_AND_ROLL_PG_CIRCUIT =
        new EID(4111, "Rolls are not supported on port grouping circuits.");

    /**
     * The detail slot sits on its own line below the fixed sentence, the layout many error texts
     * here use.
     */
    public static final EID EID_BRIDGE_AND_ROLL_UPGRADE_PARAM_1 =
        new EID(4112, "The circuit cannot be upgraded while a roll is in progress.\n{0}");

    public static final EID EID_BRIDGE_AND_ROLL_WRONG_SIZE =
        new EID(4113, "The selected circuits must be of the same size to be rolled.");

    public static final EID EID_CANNOT_CANCEL_ROLL_PARAM_1 =
        new EID(4114, "Unable to cancel the roll.\n{0}");

    public static final EID EID_CANNOT_DELETE_DEFAULT_VLAN =
        new EID(4115, "The default VLAN cannot be deleted.");

    public static final EID EID_CANNOT_DELETE_RING_MSG =
        new EID(4116, "The ring cannot be deleted while circuits or protection operations use it.");

    public static final EID EID_CANNOT_FIND_ELEMENT_MODEL_PARAM1 =
        new EID(4117, "Cannot find the element model.\n{0}");

    /**
     * Slot order is profile, then node: ("P1", "N7") gives "Cannot find profile P1 on node N7.";
     * 4166 uses the same order, and warning 4343 reverses it.
     */
    public static final EID EID_CANNOT_FIND_PROFILE_PARAM_2 =
        new EID(4118, "Cannot find profile {0} on node {1}.");

    public static final EID EID_CANNOT_LOAD_ALARMABLES =
        new EID(4119, "Cannot load the list of alarmable objects.");

    public static final EID EID_CANNOT_SET_EXTENSION_BYTE_PARAM_1 =
        new EID(4120, "Cannot set the extension byte.\n{0}");

    /**
     * 4121 and 4122 give two reasons a circuit state change cannot reach the port, a monitor
     * circuit on it or the node's software version; warnings 4316 and 4317 add two more.
     */
    public static final EID EID_CANNOT_TRANSITION_STATE_ON_MONITORED_PORT =
        new EID(4121, "The state of a port with a monitor circuit cannot be changed by a circuit state change.");

    public static final EID EID_CANNOT_TRANSITION_STATE_ON_THIS_VERSION =
        new EID(4122, "The software version of this node does not allow the port state to be changed by a circuit state change.");

    public static final EID EID_CANNT_USE_SAME_SLOT_FOR_EAST_WEST_PROTECT_PORT =
        new EID(4123, "The east and west protect ports cannot be on the same slot.");

    public static final EID EID_CANT_ADD_SPAN_MULTIPLE_SPANS =
        new EID(4124, "A node can be added to one span at a time only.");

    /**
     * {0} is the length limit, so 20 gives "Cannot add the span: the ring name must have at most
     * 20 characters."
     */
    public static final EID EID_CANT_ADD_SPAN_NAME_PARAM_1 =
        new EID(4125, "Cannot add the span: the ring name must have at most {0} characters.");

    public static final EID EID_CANT_ADD_SPAN_PARALLEL_SPAN_EXISTS =
        new EID(4126, "Cannot add the span: a parallel span already exists.");

    /**
     * {0} is the number of circuits and {1} their list, shown on a new line after the colon; (2,
     * "C1, C2") puts "C1, C2" below "...the following 2 circuits pass through the span more than
     * once:".
     */
    public static final EID EID_CANT_ADD_SPAN_WIGGLING_CIRCUIT_PARAM_2 =
        new EID(4127, "Cannot add the span: the following {0} circuits pass through the span more than once:\n{1}");

    public static final EID EID_CANT_AUTOSELECT_PROFILE =
        new EID(4128, "The profile cannot be selected automatically.");

    public static final EID EID_CANT_DELETE_ALL_DESTINATIONS =
        new EID(4129, "At least one destination must remain; all destinations cannot be deleted.");

    public static final EID EID_CANT_IMPORT_PROFILE_PARAM_1 =
        new EID(4130, "Cannot import profile {0}.");

    /**
     * {0} is the operation name, placed mid-sentence.
     */
    public static final EID EID_CANT_MATCH_MENU_ITEM_PARAM_1 =
        new EID(4131, "No menu item matches the operation {0}.");

    public static final EID EID_CANT_SAVE_CKT_PREFS_PARAM_1 =
        new EID(4132, "Cannot save the circuit preferences.\n{0}");

    public static final EID EID_CANT_SAVE_PREFS =
        new EID(4133, "Cannot save the preferences.");

    public static final EID EID_CANT_STORE_OVERHEAD_CKT_PREFS_PARAM_1 =
        new EID(4134, "Cannot store the overhead circuit preferences.\n{0}");

    public static final EID EID_CANT_UPGRAGE_RING_PARAM_1 =
        new EID(4135, "The ring cannot be upgraded.\n{0}");

    public static final EID EID_CARD_COMMUNICATION_FAILURE =
        new EID(4136, "Communication with the card failed.");

    public static final EID EID_CHANGES_NET_CKT_ERROR =
        new EID(4137, "An error occurred while applying the changes to the circuit.\n{0}");

    /**
     * The text takes two replacements, each on its own line below the first sentence, although the
     * name carries no count suffix.
     */
    public static final EID EID_CIRCUITS_SWITCH_ERROR =
        new EID(4138, "Unable to switch the circuits.\n{0}\n{1}");

    public static final EID EID_CIRCUIT_DELETION_ERROR =
        new EID(4139, "An error occurred while deleting the circuit.\n{0}");

    public static final EID EID_CIRCUIT_DESTROY_FAILED =
        new EID(4140, "Unable to destroy the circuit.\n{0}");

    public static final EID EID_CKT_ADD_DROP_ROUTE_ERROR =
        new EID(4141, "Unable to route the new drop of the circuit.");

    /**
     * No slot, so the text names neither the number entered nor the allowed range.
     */
    public static final EID EID_CKT_CREATE_NUMBER_ERROR =
        new EID(4142, "The number of circuits to create is invalid.");

    public static final EID EID_CKT_CREATE_ROUTE_ERROR =
        new EID(4143, "Unable to route the circuit.");

    public static final EID EID_CKT_CREATE_TYPE_NOT_SELECTED =
        new EID(4144, "A circuit type must be selected.");

    public static final EID EID_CKT_MEMBER_NOT_SELECTED =
        new EID(4145, "No member circuit is selected.");

    public static final EID EID_CKT_ROLL_FAILURE_WRONG_STATE =
        new EID(4146, "The circuit cannot be rolled in its current state.");

    public static final EID EID_CKT_VLANSTP_ERROR =
        new EID(4147, "The VLANs of this circuit conflict with the Spanning Tree configuration of its endpoints.");

    public static final EID EID_COLUMN_HIGHLIGHTED =
        new EID(4148, "Select a column first.");

    /**
     * This text and 4150 each need one replacement on their second line, although their names
     * carry no count suffix.
     */
    public static final EID EID_CONNECTION_IN_TEST_ACCESS =
        new EID(4149, "The connection is used by a test access session.\n{0}");

    public static final EID EID_CONNECTION_TYPE_ERROR =
        new EID(4150, "The connection type is not valid for this operation.\n{0}");

    public static final EID EID_CORBA_FATAL_ERROR =
        new EID(4151, "A fatal communication (CORBA) error occurred.");

    /**
     * The slots appear out of order: {0} is the requested total and {1} the number created, so
     * (10, 7) gives "Only 7 of the 10 circuits could be created by autoranging."
     */
    public static final EID EID_COULD_NOT_AUTORANGE_ALL_CIRCUITS_PARAM_2 =
        new EID(4152, "Only {1} of the {0} circuits could be created by autoranging.");

    public static final EID EID_CTC_RELAUNCH_FAILURE_PARAM_1 =
        new EID(4153, "The application could not be relaunched.\n{0}");

    public static final EID EID_DELETE_DESTINATION_FAILED =
        new EID(4154, "Unable to delete the destination.");

    public static final EID EID_DOMAIN_NAME_EXISTS =
        new EID(4155, "A domain with this name already exists.");

    /**
     * {0} is the maximum length, so 32 gives "The domain name may have at most 32 characters."
     */
    public static final EID EID_DOMAIN_NAME_TOO_LONG_PARAM_1 =
        new EID(4156, "The domain name may have at most {0} characters.");

    public static final EID EID_DO_IMPORT_NODE_ERROR =
        new EID(4157, "An error occurred while importing the node.");

    /**
     * 4158 and 4159 differ only in which end's ID is already taken: the local one here, the remote
     * one in the next entry.
     */
    public static final EID EID_DUP_LOCAL_VLINK_ID =
        new EID(4158, "The local virtual link ID is already in use.");

    public static final EID EID_DUP_REMOTE_VLINK_ID =
        new EID(4159, "The remote virtual link ID is already in use.");

    public static final EID EID_EDIT_BULK_ROLL_FAILED_PARAM_1 =
        new EID(4160, "Unable to edit the bulk roll.\n{0}");

    /**
     * Like 4162 below, the text needs one replacement on its second line although the name has no
     * count suffix.
     */
    public static final EID EID_ENDPOINT_SELECTION_ERROR =
        new EID(4161, "An error occurred while selecting the endpoint.\n{0}");

    public static final EID EID_END_POINT_INUSE =
        new EID(4162, "The endpoint is already in use.\n{0}");

    /**
     * {0} is the upper bound only; the lower bound 0 is fixed in the text, so 31 gives "Enter a
     * node ID between 0 and 31."
     */
    public static final EID EID_ENTER_BLSR_NODEID_MAX_PARAM_1 =
        new EID(4163, "Enter a node ID between 0 and {0}.");

    public static final EID EID_ERROR_ADDING_NET_CKTS_PARAM_1 =
        new EID(4164, "An error occurred while adding the circuits.\n{0}");

    public static final EID EID_ERROR_ADDING_NODE =
        new EID(4165, "An error occurred while adding the node.");

    /**
     * Slot order is profile, then node, the same order as 4118.
     */
    public static final EID EID_ERROR_ADDING_PROFILE_PARAM_2 =
        new EID(4166, "An error occurred while adding profile {0} to node {1}.");

    /**
     * {0} is the host as entered; the reason, an unknown host, is fixed in the text.
     */
    public static final EID EID_ERROR_ADDING_UNKNOWN_HOST_PARAM_1 =
        new EID(4167, "Cannot add node {0}: the host is unknown.");

    public static final EID EID_ERROR_APPLYING_OPERATION_MSG_PARAM_1 =
        new EID(4168, "An error occurred while applying the operation.\n{0}");

    /**
     * The text ends with a colon and a space and has no slot for the cause, so any cause must be
     * appended to the filled string.
     */
    public static final EID EID_ERROR_CONNECTION_OBJECT_PARAM_1 =
        new EID(4169, "Error accessing the connection object {0}: ");

    public static final EID EID_ERROR_DELETING_CKT_DROP =
        new EID(4170, "An error occurred while deleting the circuit drop.");

    public static final EID EID_ERROR_DELETING_ROLL_PARAM_1 =
        new EID(4171, "An error occurred while deleting the roll.\n{0}");

    public static final EID EID_ERROR_DELETING_VLANS_PARAM_1 =
        new EID(4172, "An error occurred while deleting the VLANs.\n{0}");

    /**
     * The text needs one replacement on its second line, although the name has no count suffix.
     */
    public static final EID EID_ERROR_DURING_CIRCUIT_PROCESSING =
        new EID(4173, "An error occurred while processing the circuit.\n{0}");

    /**
     * 4174 and 4175 name two DWDM link problems, a link that is not valid and no free wavelength;
     * neither text has a slot.
     */
    public static final EID EID_ERROR_DWDM_LINK =
        new EID(4174, "The selected link is not a valid DWDM link.");

    public static final EID EID_ERROR_DWDM_NOWAVEL =
        new EID(4175, "No wavelength is available on the DWDM link.");

    /**
     * {0} opens the text before the colon, and {1} holds the detail on the next line.
     */
    public static final EID EID_ERROR_EDITING_CKTS_PARAM_2 =
        new EID(4176, "{0}: an error occurred while editing the circuits.\n{1}");

    public static final EID EID_ERROR_MERGE_CIRCUITS_PARAM_1 =
        new EID(4177, "An error occurred while merging the circuits.\n{0}");

    /**
     * This text speaks of OC-3 and OC-12 ports connected to a mux/demux card; 4191 states the same
     * rule for a virtual link joining them.
     */
    public static final EID EID_ERROR_OC3OC12_MUXDEMUX =
        new EID(4178, "OC-3 and OC-12 ports cannot be connected to a mux/demux card.");

    public static final EID EID_ERROR_OCHNC_LINKEXCLUDED =
        new EID(4179, "The link is excluded from the OCHNC route.");

    public static final EID EID_ERROR_OCH_TRAIL_LINK =
        new EID(4180, "The selected link cannot carry an OCH trail.");

    public static final EID EID_ERROR_PROVISIONING_VLAN =
        new EID(4181, "An error occurred while provisioning the VLAN.");

    public static final EID EID_ERROR_RECONFIGURE_CIRCUITS_PARAM_1 =
        new EID(4182, "An error occurred while reconfiguring the circuits.\n{0}");

    public static final EID EID_ERROR_REMOVING_CKT_NODE =
        new EID(4183, "An error occurred while removing the node from the circuit.");

    public static final EID EID_ERROR_REMOVING_PROFILE_PARAM_2 =
        new EID(4184, "An error occurred while removing profile {0} from {1}.");

    public static final EID EID_ERROR_UPDATING_DESTINATIONS =
        new EID(4185, "An error occurred while updating the destinations.");

    public static final EID EID_ERROR_UPGRADE_OCHNC_BIDI =
        new EID(4186, "The OCHNC circuit cannot be upgraded to bidirectional.");

    /**
     * 4187, 4188 and 4189 cover colored-port rules for virtual links: both ends non-colored, one
     * non-colored end, and two optical ends that need at least one colored port.
     */
    public static final EID EID_ERROR_VL_BOTH_NON_COLORED_OCN =
        new EID(4187, "A virtual link cannot join two non-colored optical ports.");

    public static final EID EID_ERROR_VL_NON_COLORED_OCN =
        new EID(4188, "A virtual link cannot use a non-colored optical port.");

    public static final EID EID_ERROR_VL_NON_COLORED_OCN_OCN =
        new EID(4189, "A virtual link between optical ports needs at least one colored port.");

    public static final EID EID_ERROR_VL_NOWAVEL =
        new EID(4190, "No wavelength is available for the virtual link.");

    public static final EID EID_ERROR_VL_OC3OC12_MUXDEMUX =
        new EID(4191, "A virtual link cannot join an OC-3 or OC-12 port to a mux/demux card.");

    /**
     * {0} is the optical port's wavelength and {1} the mux/demux port's, in the order the text
     * names the two ports.
     */
    public static final EID EID_ERROR_VL_OCN_MUXDEMUX_WLEN_PARAM_2 =
        new EID(4192, "The wavelength of the optical port ({0}) does not match the wavelength of the mux/demux port ({1}).");

    public static final EID EID_ERROR_VL_TXPMXP_MUXDEMUX_SAMENODE =
        new EID(4193, "A virtual link cannot join a transponder and a mux/demux card on the same node.");

    public static final EID EID_ERROR_VL_TXPMXP_MUXDEMUX_WLEN_PARAM_2 =
        new EID(4194, "The transponder wavelength ({0}) does not match the mux/demux wavelength ({1}).");

    /**
     * The four slots alternate wavelength and place: {0} and {2} are the wavelengths, {1} and {3}
     * where each one is, with the transponder's pair first; 4194 is the same message without the
     * places.
     */
    public static final EID EID_ERROR_VL_TXPMXP_MUXDEMUX_WLEN_PARAM_4 =
        new EID(4195, "The transponder wavelength ({0}) on {1} does not match the mux/demux wavelength ({2}) on {3}.");

    /**
     * {0} follows "the" and names what carries the switch, so "ring" gives "A protection switch is
     * active on the ring. Clear it and try again."
     */
    public static final EID EID_EXISTING_PROTECTION_SWITCH_PARAM_1 =
        new EID(4196, "A protection switch is active on the {0}. Clear it and try again.");

    /**
     * {0} is the request name and {1} the detail on the second line.
     */
    public static final EID EID_FAILED_TO_APPLY_UPSR_REQUEST_PARAM_2 =
        new EID(4197, "Unable to apply the {0} request.\n{1}");

    public static final EID EID_FAILED_TO_DELETE_PROFILE_PARAM_1 =
        new EID(4198, "Unable to delete the profile.\n{0}");

    public static final EID EID_FAIL_JUMP_TO_VIEW_PARAM_1 =
        new EID(4199, "Unable to go to the {0} view.");

    /**
     * The text takes two replacements: {0}, the file, set mid-sentence, and {1}, appended right
     * after the final period with no separator.
     */
    public static final EID EID_FILE_NOT_FOUND_OR_IO_EX_PARAM_1 =
        new EID(4200, "The file {0} was not found or could not be read.{1}");

    public static final EID EID_GENERAL_EXCEPTION =
        new EID(4201, "An unexpected error occurred.");

    public static final EID EID_ILLEGAL_STATE_EXCEPTION =
        new EID(4202, "The operation is not allowed in the current state.");

    /**
     * {0} is what lacks the speed and {1} what is being upgraded, so ("span", "ring") gives "The
     * span speed is not sufficient to upgrade the ring."
     */
    public static final EID EID_INADEQUATE_RING_SPEED_FOR_UPGRADE_PARAM_2 =
        new EID(4203, "The {0} speed is not sufficient to upgrade the {1}.");

    /**
     * Three slots, although the name has no count suffix: {0} the node, {1} its type and {2} the
     * type of the network's nodes.
     */
    public static final EID EID_INCOMPATIBLE_NODE_TYPE =
        new EID(4204, "Node {0} is a {1} node and cannot be managed in a network of {2} nodes.");

    public static final EID EID_INVALID_CKT_NAME_PARAM_1 =
        new EID(4205, "Invalid circuit name.\n{0}");

    public static final EID EID_INVALID_EXTENSION_BYTE_SETTING_PARAM_1 =
        new EID(4206, "Invalid extension byte setting.\n{0}");

    /**
     * Four slots in reading order: (2, "ring", "N1", 50) gives "Row 2: the ring hold-off time of
     * node N1 must be at least 50."
     */
    public static final EID EID_INVALID_HOLDOFF_TIME_PARAM_4 =
        new EID(4207, "Row {0}: the {1} hold-off time of node {2} must be at least {3}.");

    public static final EID EID_INVALID_NODE_SELECTION =
        new EID(4208, "The node selection is not valid.");

    public static final EID EID_INVALID_NUMBER =
        new EID(4209, "The value entered is not a valid number.");

    public static final EID EID_INVALID_PORT_NUMBER =
        new EID(4210, "The port number is not valid.");

    public static final EID EID_INVALID_PROFILE_NAME =
        new EID(4211, "The profile name is not valid.");

    public static final EID EID_INVALID_PROFILE_SELECTION =
        new EID(4212, "The profile selection is not valid.");

    /**
     * The text needs one replacement after the line break, although the name has no count suffix.
     */
    public static final EID EID_INVALID_PROTECTION_OPER =
        new EID(4213, "The protection operation is not valid.\n{0}");

    public static final EID EID_INVALID_ROLL_MODE_PARAM_1 =
        new EID(4214, "The roll mode is not valid.\n{0}");

    public static final EID EID_INVALID_SLOT_NUMBER =
        new EID(4215, "The slot number is not valid.");

    public static final EID EID_INV_GNE_HOST_PARAM_1 =
        new EID(4216, "The gateway network element {0} is not a valid host.");

    /**
     * {0} is the lower bound and {1} the upper, so (1, 10) gives "The IP tunnel bandwidth must be
     * between 1 and 10."
     */
    public static final EID EID_IPTUNNEL_BANDWIDTH_ERROR_PARAM_2 =
        new EID(4217, "The IP tunnel bandwidth must be between {0} and {1}.");

    public static final EID EID_IPTUNNEL_NODE_DISCONNECT =
        new EID(4218, "The node of the IP tunnel is disconnected.");

    /**
     * 4219 and 4220 differ only in which end of the route is named: the destination here, the
     * source in the next entry.
     */
    public static final EID EID_LINK_NOT_INCLUDED_DST =
        new EID(4219, "The destination link is not included in the route.");

    public static final EID EID_LINK_NOT_INCLUDED_SRC =
        new EID(4220, "The source link is not included in the route.");

    /**
     * The text takes two replacements: {0} names the kind of listener and {1} the port number.
     */
    public static final EID EID_LISTENER_PORT_IN_USE_PARAM_1 =
        new EID(4221, "The {0} listener port {1} is already in use.");

    /**
     * {0} is the node and {1} the failure detail on its own line.
     */
    public static final EID EID_LOGIN_ERROR_PARAM_2 =
        new EID(4222, "Unable to log in to node {0}.\n{1}");

    public static final EID EID_MIN_CHAR_LEN_ERROR_PARAM_1 =
        new EID(4223, "The entry is too short.\n{0}");

    public static final EID EID_MS_OH_CKT_MUST_USE_SAME_SHELF =
        new EID(4224, "Both ends of an overhead circuit on a multishelf node must be on the same shelf.");

    public static final EID EID_NEED_TWO_COLS_HIGHLIGHTED =
        new EID(4225, "Select two columns.");

    public static final EID EID_NET_RTRV_COND_ERROR =
        new EID(4226, "An error occurred while retrieving the conditions of the network.");

    public static final EID EID_NEW_CIRCUIT_DESTROY_FAILED =
        new EID(4227, "The new circuit could not be removed after the failure.");

    /**
     * The slots are reversed in the text: {1}, the ring kind, appears on the first line and {0},
     * the node list, on the next, so callers pass the list first; 4237 uses the opposite order.
     */
    public static final EID EID_NODES_COULD_NOT_BE_UNPROVISIONED_PARAM_2 =
        new EID(4228, "The following nodes could not be unprovisioned from the {1}:\n{0}");

    public static final EID EID_NODE_ALREADY_IN_LOGIN_GRP =
        new EID(4229, "The node is already in the login group.");

    public static final EID EID_NODE_ALREADY_IN_THE_NETWORK_PARAM_1 =
        new EID(4230, "Node {0} is already in the network.");

    public static final EID EID_NODE_COMM_FAILURE =
        new EID(4231, "Communication with the node failed.");

    public static final EID EID_NODE_DELETION_ERROR_PARAM_1 =
        new EID(4232, "An error occurred while deleting the node.\n{0}");

    public static final EID EID_NODE_ID_IN_USE =
        new EID(4233, "The node ID is already in use.");

    /**
     * No slot, since an empty name leaves nothing to show.
     */
    public static final EID EID_NODE_NAME_CANNOT_BE_EMPTY =
        new EID(4234, "The node name cannot be empty.");

    public static final EID EID_NODE_NOT_SELECTABLE =
        new EID(4235, "The node cannot be selected.");

    public static final EID EID_NODE_SELECTION_ERROR =
        new EID(4236, "An error occurred while selecting the node.\n{0}");

    /**
     * Here {0} is the ring kind and {1} the node list on the next line, the reverse of 4228.
     */
    public static final EID EID_NON_UPGRADEABLE_NODES_PARAM_2 =
        new EID(4237, "The following nodes of the {0} cannot be upgraded:\n{1}");

    public static final EID EID_NO_APPLICABLE_NODES_SELECTED =
        new EID(4238, "None of the selected nodes applies to this operation.");

    public static final EID EID_NO_CIRCUITS_SELECTED_PARAM_1 =
        new EID(4239, "No circuits are selected.\n{0}");

    public static final EID EID_NO_ENDPOINTS_AVAILABLE =
        new EID(4240, "No endpoints are available.");

    public static final EID EID_NO_IOS_SLOT_SELECTED =
        new EID(4241, "No IOS slot is selected.");

    public static final EID EID_NO_NODES_SELECTED =
        new EID(4242, "No nodes are selected.");

    public static final EID EID_NO_PATHS_AVAILABLE =
        new EID(4243, "No paths are available.");

    public static final EID EID_NO_PCA_CIRCUITS_FOUND =
        new EID(4244, "No PCA circuits were found.");

    public static final EID EID_NO_PROFILES_PARAM_1 =
        new EID(4245, "Node {0} has no profiles.");

    public static final EID EID_NO_PROFILES_WERE_SELECTED =
        new EID(4246, "No profiles were selected.");

    /**
     * {0} follows the period directly, so any detail passed needs its own leading separator.
     */
    public static final EID EID_NO_ROLLS_SELECTED_PARAM_1 =
        new EID(4247, "No rolls are selected.{0}");

    /**
     * 4248 and 4249 both refuse a downgrade; 4249 names an installed single-shelf cross-connect
     * card as the reason.
     */
    public static final EID EID_NO_SW_DOWNGRADE =
        new EID(4248, "The software cannot be downgraded.");

    public static final EID EID_NO_SW_DOWNGRADE_WITH_SSXC =
        new EID(4249, "The software cannot be downgraded while a single-shelf cross-connect card is installed.");

    public static final EID EID_NO_USER_NAME_SPECIFIED =
        new EID(4250, "No user name is specified.");

    public static final EID EID_NO_VLANS_SELECTED =
        new EID(4251, "No VLANs are selected.");

    public static final EID EID_OHCIRCUIT_INCOMPLETE =
        new EID(4252, "The overhead circuit is incomplete.");

    public static final EID EID_OH_CKT_CANT_BE_UPGRADED =
        new EID(4253, "Overhead circuits cannot be upgraded.");

    public static final EID EID_ONE_CIRCUIT_A_TIME =
        new EID(4254, "Only one circuit can be selected for this operation.");

    /**
     * {0} is the ring kind after "four-fiber" and {1} the list of nodes on the next line.
     */
    public static final EID EID_ONE_FOUR_FIBER_MAX_PARAM_2 =
        new EID(4255, "Only one four-fiber {0} is allowed on these nodes:\n{1}");

    /**
     * 4256 and 4263 both concern route constraints: at most one outgoing link, and valid
     * constraints for the primary path.
     */
    public static final EID EID_ONE_OUTGOING_CONSTRAINT_ERRORMSG =
        new EID(4256, "Only one outgoing link may be selected as a route constraint.");

    public static final EID EID_ONLY_CHANGE_YOUR_ACCOUNT =
        new EID(4257, "You can change only your own account.");

    public static final EID EID_ONLY_LOGOUT_YOUR_OWN_ACCOUNT =
        new EID(4258, "You can log out only your own account.");

    public static final EID EID_OPEN_TL1TUNNEL_FAILED_PARAM_1 =
        new EID(4259, "Unable to open the TL1 tunnel.\n{0}");

    public static final EID EID_PERMANENT_COLUMN =
        new EID(4260, "This column cannot be removed.");

    public static final EID EID_PPC_IN_USE_BY_CIRCUIT =
        new EID(4261, "The provisionable patchcord is used by a circuit.");

    public static final EID EID_PPC_NOT_DELETED =
        new EID(4262, "The provisionable patchcord was not deleted.");

    public static final EID EID_PRIMARY_PATH_CONSTRAINT_ERRORMSG =
        new EID(4263, "The route constraints of the primary path are not valid.");

    /**
     * 4264, 4265 and 4267 share one layout, although their names carry no count suffix: {0} is the
     * cause on the first line and {1} the file on the second.
     */
    public static final EID EID_PROFILE_DECODE =
        new EID(4264, "Error decoding the profile: {0}\nFile: {1}");

    public static final EID EID_PROFILE_FORMAT =
        new EID(4265, "The profile file has a format error: {0}\nFile: {1}");

    public static final EID EID_PROFILE_HIGHLIGHTED =
        new EID(4266, "Select a profile first.");

    public static final EID EID_PROFILE_READ =
        new EID(4267, "Error reading the profile: {0}\nFile: {1}");

    public static final EID EID_PROFILE_TO_DELETE =
        new EID(4268, "Select the profile to delete.");

    public static final EID EID_PROTECTION_SWITCHING_ERROR =
        new EID(4269, "An error occurred during the protection switch.");

    public static final EID EID_PROTOP_ON_CONN_W_XCLOOPBACK =
        new EID(4270, "A protection operation cannot be applied to a connection with a cross-connect loopback.");

    public static final EID EID_RENAME_COLUMN =
        new EID(4271, "This column cannot be renamed.");

    public static final EID EID_RESERVED_PROFILE_NAME_PARAM_1 =
        new EID(4272, "The profile name is reserved.\n{0}");

    public static final EID EID_RESET_COLUMN =
        new EID(4273, "This column cannot be reset.\n{0}");

    /**
     * {0} names the ring kind at the start and {1} the settings to remove; the node type is fixed
     * in the text and not passed.
     */
    public static final EID EID_RINGS_NOT_VALID_FOR_15600 =
        new EID(4274, "{0} rings are not valid on this node type; remove the {1} settings and try again.");

    public static final EID EID_RING_SWITCHING_ERROR =
        new EID(4275, "An error occurred during the ring switch.");

    public static final EID EID_ROLLS_CANT_DELETE =
        new EID(4276, "The selected rolls cannot be deleted.");

    public static final EID EID_ROLL_CREATE_ROUTE_ERROR =
        new EID(4277, "Unable to route the roll.");

    /**
     * 4278 to 4281 share one pattern: a fixed roll condition, then a detail line filled from {0}.
     */
    public static final EID EID_ROLL_ERROR_PARAM_1 =
        new EID(4278, "Roll error.\n{0}");

    public static final EID EID_ROLL_NOT_CONNECTED_PARAM_1 =
        new EID(4279, "The roll is not connected.\n{0}");

    public static final EID EID_ROLL_NOT_READY_PARAM_1 =
        new EID(4280, "The roll is not ready.\n{0}");

    public static final EID EID_ROLL_NOT_VALID_SIGNAL_PARAM_1 =
        new EID(4281, "The roll does not have a valid signal.\n{0}");

    /**
     * {0}, what the check failed for, and {1} each get their own line below the first.
     */
    public static final EID EID_SANITY_CHECK_FAILED_PARAM_2 =
        new EID(4282, "The consistency check failed for:\n{0}\n{1}");

    public static final EID EID_SELECT_NODE =
        new EID(4283, "Select a node.");

    public static final EID EID_SELECT_PROFILES =
        new EID(4284, "Select one or more profiles.");

    /**
     * {0} is the node and {1} what the Send PDI-P setting is compared with.
     */
    public static final EID EID_SEND_PDIP_INCONSISTENT_WITH_CONTROL_PARAM_2 =
        new EID(4285, "On node {0} the Send PDI-P setting is not consistent with {1}.");

    public static final EID EID_SESSION_FILES_DELETED =
        new EID(4286, "The session files were deleted.");

    public static final EID EID_SIBLING_ROLL_NOT_COMPLETE_PARAM_1 =
        new EID(4287, "The other roll of the pair is not complete.\n{0}");

    public static final EID EID_SPAN_NOT_SELECTABLE =
        new EID(4288, "The span cannot be selected.");

    public static final EID EID_SPAN_UPGRADE_ERROR =
        new EID(4289, "An error occurred while upgrading the span.");

    public static final EID EID_SRC_AND_DEST_NOT_CONN =
        new EID(4290, "The source and destination are not connected.");

    /**
     * The whole text is the single replacement, so the message reads exactly as the caller passes
     * it; the dialogs still add the id after it.
     */
    public static final EID EID_SWITCHING_ERROR =
        new EID(4291, "{0}");

    public static final EID EID_SW_FAIL_ACCEPT_LOAD =
        new EID(4292, "The node failed to accept the software load.");

    /**
     * {0} is what has too many copies, placed mid-sentence.
     */
    public static final EID EID_TOO_MANY_COPIES_PARAM_1 =
        new EID(4293, "Too many copies of {0} exist.");

    /**
     * Like 4295, the text needs one replacement on its second line, although the name has no count
     * suffix.
     */
    public static final EID EID_TUNNEL_ROLLBACK_FAILED =
        new EID(4294, "The tunnel rollback failed.\n{0}");

    public static final EID EID_TUNNEL_UPGRADE_FAILED =
        new EID(4295, "The tunnel upgrade failed.\n{0}");

    /**
     * {0} follows the period directly with no separator.
     */
    public static final EID EID_TUNNEL_UPGRADE_ROUTE_FAILED =
        new EID(4296, "Unable to route the upgraded tunnel.{0}");

    public static final EID EID_UNABLE_LOCATE_IOS_CARD_NODE =
        new EID(4297, "Unable to locate the node of the IOS card.");

    public static final EID EID_UNABLE_TO_LOCATE_HOST =
        new EID(4298, "Unable to locate the host.\n{0}");

    /**
     * {0} is the ring kind after "the" and {1} the detail on the second line; 4302 uses the same
     * slot for the ring kind but has no detail line.
     */
    public static final EID EID_UNABLE_TO_PROV_BLSR_PARAM_2 =
        new EID(4299, "Unable to provision the {0}.\n{1}");

    public static final EID EID_UNABLE_TO_SWITCH_CIRCUITS_BACK =
        new EID(4300, "Unable to switch the circuits back.");

    public static final EID EID_UNABLE_TO_SWITCH_TO_NODE_PARAM_1 =
        new EID(4301, "Unable to switch to node {0}.");

    public static final EID EID_UNABLE_TO_UNPROV_BLSR_PARAM_1 =
        new EID(4302, "Unable to unprovision the {0}.");

    public static final EID EID_UNPROTECTED_TO_UPSR_UPGRADE_ROUTE_ERROR_PARAM_1 =
        new EID(4303, "Unable to route the path protection upgrade.\n{0}");

    public static final EID EID_UNSUPPORTED_JRE =
        new EID(4304, "This Java version is not supported.");

    public static final EID EID_VCAT_MEMBER_DELETE_FAILED_PARAM_1 =
        new EID(4305, "Unable to delete the VCAT member.\n{0}");

    public static final EID EID_VIRTUAL_LINK_DELETE_FAILED =
        new EID(4306, "Unable to delete the virtual link.");

    /**
     * {0} is what the file is for, placed mid-sentence.
     */
    public static final EID EID_WRITE_FILE_ERROR_PARAM_1 =
        new EID(4307, "Unable to write the file for {0}.");

    /**
     * The text needs one replacement after the line break, although the name has no count suffix.
     */
    public static final EID EID_WRONG_INTERFACE_TYPE =
        new EID(4308, "The interface type is not valid.\n{0}");

    /**
     * Warnings start here: from id 4309 on, the constants are built as WID rather than EID.
     */
    public static final WID WID_ADD_NODE_2_OPO_NOT_SUPPORTED_PARAM_1 =
        new WID(4309, "Adding node {0} to an optical path is not supported.");

    /**
     * {0} is the state name and {1} the detail on the next line.
     */
    public static final WID WID_ADMIN_STATE_NOT_ALLOWED_PARAM_2 =
        new WID(4310, "The {0} state is not allowed.\n{1}");

    public static final WID WID_BLSR_PROTECT_OP_WARN =
        new WID(4311, "A protection operation is active on the ring and may affect traffic.");

    /**
     * {0} and {1} are joined by a single space, so ("ring", "name") gives "Changing the ring name
     * may affect traffic."
     */
    public static final WID WID_BLSR_RING_CHANGE_PARAM_2 =
        new WID(4312, "Changing the {0} {1} may affect traffic.");

    public static final WID WID_BLSR_RING_STATUS_INCOMPLETE =
        new WID(4313, "The ring status is incomplete.");

    /**
     * 4314 and 4315 differ only in how much of the circuit is TL1-created: part of it here, all of
     * it in the next entry.
     */
    public static final WID WID_BRIDGE_AND_ROLL_HYBRID_CIRCUIT =
        new WID(4314, "The circuit is partly TL1-created; rolling it may make it incomplete.");

    public static final WID WID_BRIDGE_AND_ROLL_TL1_CIRCUIT =
        new WID(4315, "The circuit was created with TL1; rolling it may make it incomplete.");

    /**
     * 4316 and 4317 are warnings, unlike the error texts 4121 and 4122 about the same kind of
     * state change.
     */
    public static final WID WID_CANNOT_TRANSITION_STATE_ON_LAP =
        new WID(4316, "The port state of a line access point cannot be changed by a circuit state change.");

    public static final WID WID_CANNOT_TRANSITION_STATE_ON_OCHTRAIL_TUNNEL =
        new WID(4317, "The port state of an OCH trail tunnel cannot be changed by a circuit state change.");

    public static final WID WID_CFMN_NONZERO_HOLDOF =
        new WID(4318, "A nonzero hold-off time is set.");

    /**
     * Three slots, although the name has no count suffix: ("N1", 1, 3) gives "The circuit sizes on
     * N1 differ: 1 and 3."
     */
    public static final WID WID_CIRCUIT_SIZES_DIFFER_WARNING =
        new WID(4319, "The circuit sizes on {0} differ: {1} and {2}.");

    /**
     * {0} is the target state or type of the change.
     */
    public static final WID WID_CURR_STATE_OR_TYPE_NOT_ALLOWED_PARAM_1 =
        new WID(4320, "The current state or type does not allow the change to {0}.");

    /**
     * 4321, 4322 and 4330 end with "Continue?", so each reads as a question rather than a
     * statement.
     */
    public static final WID WID_DELETE_ROLL =
        new WID(4321, "Deleting the rolls may affect traffic. Continue?");

    /**
     * {0} is the thing being deleted, placed right after "Deleting".
     */
    public static final WID WID_DELETING_SERVICE_AFFECTING_PARAM_1 =
        new WID(4322, "Deleting {0} may affect service. Continue?");

    public static final WID WID_DIFFERENT_SECONDARY_NODE_PARAM_1 =
        new WID(4323, "The secondary {0} is on a different node.");

    public static final WID WID_DISABLING_SPANNING_TREE_FOR_CKT =
        new WID(4324, "Spanning Tree will be disabled for this circuit.");

    public static final WID WID_DISALLOW_CREATING_MONITOR =
        new WID(4325, "A monitor circuit cannot be created here.");

    public static final WID WID_DROP_MAKES_THE_CKT_PCA =
        new WID(4326, "Adding this drop makes the circuit a PCA circuit.");

    public static final WID WID_DUAL_AUTO_WARNING =
        new WID(4327, "Both ends are set to automatic.");

    /**
     * {0} is the state name, which the text reports as not applied to Ethernet circuits.
     */
    public static final WID WID_ETHER_CIRCUIT_STATELESS_PARAM_1 =
        new WID(4328, "The state {0} does not apply to Ethernet circuits and was not applied to them.");

    public static final WID WID_EXTENSION_BYTE_MISMATCH_PARAM_1 =
        new WID(4329, "The extension byte settings do not match:\n{0}");

    public static final WID WID_FORCE_OP_PROMPT =
        new WID(4330, "A force switch may affect traffic. Continue?");

    public static final WID WID_INCONSISTANT_OSPF_AREA_IDS =
        new WID(4331, "The OSPF area IDs are not consistent.");

    public static final WID WID_INSUFFICIENT_SECURITY_PRIVILEGE =
        new WID(4332, "You do not have the security privilege for this operation.");

    public static final WID WID_INVALID_NODE_PROFILE_COMBINATION =
        new WID(4333, "The node and profile combination is not valid.");

    /**
     * {0} is the running version and {1} the recommended one, so ("X", "Y") gives "Java version X
     * is running; version Y is recommended."
     */
    public static final WID WID_JRE_VERSION_NOT_RECOMMENDED_PARAM_2 =
        new WID(4334, "Java version {0} is running; version {1} is recommended.");

    /**
     * {0} is what was loaded and {1} the list of warnings below it.
     */
    public static final WID WID_LOAD_WARNINGS_PARAM_2 =
        new WID(4335, "Loading {0} gave the following warnings:\n{1}");

    /**
     * Four slots in two profile-and-node pairs: {0} and {1} for the profile that is modified, {2}
     * and {3} for the one that is replaced.
     */
    public static final WID WID_MODIFY_PROFILE_PARAM_4 =
        new WID(4336, "Profile {0} on node {1} will be modified. Profile {2} on node {3} will be replaced.");

    public static final WID WID_NEED_TO_REPAIR_CKTS_PARAM_1 =
        new WID(4337, "The circuits of {0} need to be repaired.");

    public static final WID WID_NOTHING_EXPORTABLE_ON_THIS_VIEW =
        new WID(4338, "Nothing can be exported from this view.");

    /**
     * Four slots: {0} the circuit, {1} the kind that has run out, {2} what it must carry and {3}
     * the node.
     */
    public static final WID WID_NO_MORE_LO_CAPABLE_HO_PARAM_4 =
        new WID(4339, "Circuit {0}: no more {1} capable of carrying {2} on node {3}.");

    public static final WID WID_OCHNC_CREAT_LINE_DIR =
        new WID(4340, "Check the line direction of the OCHNC before creating it.");

    public static final WID WID_ONLY_PARTIAL_SWITCH_COUNT_PARAM_1 =
        new WID(4341, "Only some of the circuits were switched.\n{0}");

    /**
     * The text takes two replacements: {0}, the port kind, and {1}, its new setting, shown in
     * parentheses.
     */
    public static final WID WID_PORT_SETTING_AFTER_REBOOT_PARAM_1 =
        new WID(4342, "The {0} port setting ({1}) takes effect after the next restart.");

    /**
     * Slot order is node, then profile, the reverse of 4118 and 4166, so ("N1", "P1") gives "Node
     * N1 has no room for profile P1."
     */
    public static final WID WID_PROFILES_FULL_PARAM_2 =
        new WID(4343, "Node {0} has no room for profile {1}.");

    public static final WID WID_PROT_UPGRADE_CANCELLED =
        new WID(4344, "The protection upgrade was cancelled.");

    public static final WID WID_SLAVE_CIRCUITS_REMAINED_AFTER_MERGE =
        new WID(4345, "Some circuits remained after the merge.");

    public static final WID WID_SWITCH_TO_ACTIVE_WARNING =
        new WID(4346, "Switching to the active element may affect traffic.");

    public static final WID WID_TSC_ACQUIRING_CLOCK_SW_UPGRADE =
        new WID(4347, "The timing card is acquiring the clock; a software upgrade now may affect traffic.");

    public static final WID WID_UNABLE_INSERT_NODE_INTO_DOMAIN =
        new WID(4348, "The node could not be inserted into the domain.");

    public static final WID WID_UNSAVED_ALARM_PROFILE =
        new WID(4349, "Leaving the alarm profile editor or changing its scope will lose the editor's contents.");

    /**
     * 4350 is the highest id in the class and belongs to its last warning.
     */
    public static final WID WID_VL_OCN_PREPROV_WLEN_SKIPPED =
        new WID(4350, "The preprovisioned wavelength of the optical port was skipped.");

}
