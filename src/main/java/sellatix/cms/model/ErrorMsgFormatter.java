/*
 * Turns the numeric data-error code carried by a provisioning exception into a ProvisionError that
 * pairs an error identifier with an array of message parts. The single static method reads the
 * code once, picks the identifier and message in one switch, and builds the result at the end.
 * Nine codes get a dedicated identifier from EMC, and every other code, including unmatched ones,
 * shares CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1, so for those the message text is what tells the
 * failures apart. The only shared state is the static SDebug instance, which gates the optional
 * trace line printed for each code.
 */
package sellatix.cms.model;

import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.util.CEMC;
import sellatix.util.EID;
import sellatix.util.EMC;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

/**
 * Holds no instance state and is used only through its static method and static debug field, so
 * callers never need to construct it.
 */
public class ErrorMsgFormatter
{

    /**
     * Callers pass the caught exception and get back a new ProvisionError on every call; the
     * method throws nothing of its own, but a null exception, or one whose dataError is null,
     * fails with a NullPointerException when the code is read below. The terminology argument is
     * accepted but plays no part in choosing the identifier or the message text.
     */
    public static ProvisionError getEquipmentProvisionError( xProvisionError exception, TDMTerminology term )
    {
        // Starts as null, but every case and the default assign it before the break, so the
        // ProvisionError built at the end never receives a null identifier from this method.
        EID eid = null;
        // Like eid, assigned on every path; in most cases it holds two elements, a leading
        // blank-line string followed by the human-readable text, in that order.
        Object[] errMsg = null;
        // The code is read once into a local so the switch and the default trace use the same
        // value; value() turns the IDL-style enum into the int that the case labels below are
        // written against.
        int err_code = exception.dataError.value();
        // The case labels run contiguously from 0 to 63 and the default covers anything else, so
        // each int value lands in exactly one branch. Example: code 4 yields
        // EMC.EID_INVALID_PPM_PORT with the message "The PPM port is invalid.", while code 3
        // yields the shared CEMC identifier with "  This rate is not supported.".
        switch( err_code )
        {
            // Code 0 is the first of the nine codes mapped to a dedicated EMC identifier; the
            // others are 1, 2, 4, 10, 11, 14, 16 and 17.
            case 0:
                // Each case prints its trace line only when the shared debug instance reports
                // tracing on, and this is done before the identifier and message are set, so
                // tracing has no effect on the result.
                if( db.on() )
                {
                    db.println( "  PROV_GENERIC_ERROR \n" );
                }
                // A dedicated identifier from EMC, unlike most later cases, which fall back to the
                // shared CEMC identifier.
                eid = EMC.EID_GENERIC_PROV_ERROR;
                // The leading "\n\n" element is kept separate from the message sentence rather
                // than joined into one string, so the ProvisionError receives the parts in order
                // as distinct array elements.
                errMsg = new Object[]
                        {
                        "\n\n", "A generic provisioning error occurred." };
                break;
            // Missing parent entity; like code 2 below, this maps to its own EMC identifier, so
            // the two parent failures can be told apart by identifier alone.
            case 1:
                if( db.on() )
                {
                    db.println( "  NO_PARENT_ENTITY \n" );
                }
                eid = EMC.EID_NO_PARENT_ENTITY;
                errMsg = new Object[]
                        {
                        "\n\n", "Parent entity does not exist." };
                break;
            case 2:
                if( db.on() )
                {
                    db.println( "  NO_PARENT_PPM \n" );
                }
                eid = EMC.EID_NO_PARENT_PPM;
                errMsg = new Object[]
                        {
                        "\n\n", "Parent PPM entity does not exist." };
                break;
            // Code 3 is the first code to use the shared CEMC identifier; its message text starts
            // with two spaces, which the array carries as written.
            case 3:
                if( db.on() )
                {
                    db.println( "  RATE_NOT_SUPPORTED \n" );
                }
                // Uses the shared CEMC identifier, so a caller that branches on identifier alone
                // cannot tell this code from any other code that shares it; only the message
                // distinguishes them.
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "  This rate is not supported." };
                break;
            case 4:
                if( db.on() )
                {
                    db.println( "  INVALID_PPM_PORT \n" );
                }
                // Worked example: an exception whose dataError value is 4 reaches this branch, and
                // the method returns new ProvisionError(EMC.EID_INVALID_PPM_PORT, {"\n\n", "The
                // PPM port is invalid."}).
                eid = EMC.EID_INVALID_PPM_PORT;
                errMsg = new Object[]
                        {
                        "\n\n", "The PPM port is invalid." };
                break;
            case 5:
                if( db.on() )
                {
                    db.println( "  TRUNK_IS_IS \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "The TRUNK is IN_SERVICE." };
                break;
            case 6:
                if( db.on() )
                {
                    db.println( "  HAS_REGENERATION \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "Card is part of a regeneration group." };
                break;
            case 7:
                if( db.on() )
                {
                    db.println( "  NO_MEMORY \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                // Here the second element is the code's name prefixed with an underscore rather
                // than a sentence; it is placed in the array exactly as written, with no lookup or
                // formatting in this method.
                errMsg = new Object[]
                        {
                        "\n\n", "_NO_MEMORY" };
                break;
            case 8:
                if( db.on() )
                {
                    db.println( "  INVALID_DATA_RATE_CONFIG \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "Invalid data rate configuration." };
                break;
            case 9:
                if( db.on() )
                {
                    // The trace text for this case starts with one space and ends with a space
                    // after the line break, unlike the two-space pattern used by most other cases.
                    db.println( " PORT_IS \n " );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_PORT_IS " };
                break;
            case 10:
                if( db.on() )
                {
                    db.println( "  PORT_PRESENT \n" );
                }
                // Port already present maps to its own EMC identifier, as does code 11 below for a
                // port used as a timing source.
                eid = EMC.EID_PORT_PRESENT;
                errMsg = new Object[]
                        {
                        "\n\n", "Port is already present. " };
                break;
            case 11:
                if( db.on() )
                {
                    db.println( "  USED_AS_CLOCK_SOURCE \n" );
                }
                eid = EMC.EID_USED_AS_CLOCK_SOURCE;
                errMsg = new Object[]
                        {
                        "\n\n", "Port is used as timing source. " };
                break;
            case 12:
                if( db.on() )
                {
                    db.println( "  HAS_COMM_CHANNEL \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_HAS_COMM_CHANNEL " };
                break;
            case 13:
                if( db.on() )
                {
                    db.println( "  HAS_CONNECTION \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_HAS_CONNECTION " };
                break;
            case 14:
                if( db.on() )
                {
                    db.println( "  HAS_PROTECTION \n" );
                }
                // Protection-group membership gets a dedicated identifier, while the related code
                // 40 ("already in protection group") later uses the shared CEMC identifier.
                eid = EMC.EID_HAS_PROTECTION;
                errMsg = new Object[]
                        {
                        "\n\n", "Card or port is part of protection group " };
                break;
            case 15:
                if( db.on() )
                {
                    db.println( " HAS_OVERHEAD \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_HAS_OVERHEAD " };
                break;
            case 16:
                if( db.on() )
                {
                    db.println( "  INVALID_OTN_MODE \n" );
                }
                // The message text for this code mentions G.709, which the trace line does not.
                eid = EMC.EID_INVALID_OTN_MODE;
                errMsg = new Object[]
                        {
                        "\n\n", "G.709 configuration is not compatible with data rate. " };
                break;
            case 17:
                if( db.on() )
                {
                    db.println( "  PORT_IN_LOOPBACK \n" );
                }
                // The last of the dedicated EMC identifiers; from code 18 onward every case, and
                // the default, uses CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1.
                eid = EMC.EID_PORT_IN_LOOPBACK;
                errMsg = new Object[]
                        {
                        "\n\n", "Port cannot be deleted because its service state is OOS-MA,LPBK&MT " };
                break;
            case 18:
                if( db.on() )
                {
                    db.println( "  TRUNK_NOT_OOS_DSBLD \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_TRUNK_NOT_OOS_DSBLD " };
                break;
            case 19:
                if( db.on() )
                {
                    db.println( "  PROTECT_TRUNK_IS_IS \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_PROTECT_TRUNK_IS_IS " };
                break;
            case 20:
                if( db.on() )
                {
                    db.println( "  INVALID_ALS_MODE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INVALID_ALS_MODE " };
                break;
            case 21:
                if( db.on() )
                {
                    db.println( "  INVALID_REVERTIVE_TIME_RANGE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INVALID_REVERTIVE_TIME_RANGE " };
                break;
            case 22:
                if( db.on() )
                {
                    db.println( "  ENTITY_NOT_FOUND \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_ENTITY_NOT_FOUND " };
                break;
            case 23:
                if( db.on() )
                {
                    // This trace line has no trailing "\n", unlike its neighbours; it only changes
                    // the debug output, not the returned error.
                    db.println( "  INVALID_OPERATION" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INVALID_OPERATION " };
                break;
            case 24:
                if( db.on() )
                {
                    db.println( "  NOT_PROVISIONABLE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_NOT_PROVISIONABLE " };
                break;
            case 25:
                if( db.on() )
                {
                    db.println( "  INVALID_CONFIGURATION \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INVALID_CONFIGURATION " };
                break;
            case 26:
                if( db.on() )
                {
                    db.println( "  HAS_PORTED_CONNECTION \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_HAS_PORTED_CONNECTION " };
                break;
            // Code 27 sets the same trace text, identifier and message as code 26, so the returned
            // ProvisionError for the two codes is indistinguishable.
            case 27:
                if( db.on() )
                {
                    db.println( "  HAS_PORTED_CONNECTION \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_HAS_PORTED_CONNECTION " };
                break;
            case 28:
                if( db.on() )
                {
                    db.println( "  UNABLE_TO_RESET \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_UNABLE_TO_RESET " };
                break;

            case 29:
                if( db.on() )
                {
                    db.println( "  LAMP_TEST_FAILED \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_LAMP_TEST_FAILED " };
                break;
            case 30:
                if( db.on() )
                {
                    db.println( "  NON_HD_BACKPLANE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_NON_HD_BACKPLANE " };
                break;
            case 31:
                if( db.on() )
                {
                    db.println( "  CANT_CHANGE_BP_RATE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                // Among the shared-identifier codes, only some carry a readable sentence (such as
                // codes 31, 32, 38, 39 and 40); the rest carry the underscore-prefixed name.
                errMsg = new Object[]
                        {
                        "\n\n", "Can not change the backplane rate. " };
                break;
            case 32:
                if( db.on() )
                {
                    db.println( "  UNSUPPORTED_BP_RATE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "The backplane rate is not supported. " };
                break;
            case 33:
                if( db.on() )
                {
                    db.println( " HAS_TIMING_REFERENCE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_HAS_TIMING_REFERENCE " };
                break;
            case 34:
                if( db.on() )
                {
                    db.println( "  INVALID_PORT_INDEX \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INVALID_PORT_INDEX " };
                break;
            case 35:
                if( db.on() )
                {
                    db.println( "  RESET_REJECTED \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_RESET_REJECTED " };
                break;
            case 36:
                if( db.on() )
                {
                    db.println( "  FAILED_OR_MISSING \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_FAILED_OR_MISSING " };
                break;
            case 37:
                if( db.on() )
                {
                    db.println( "  NO_TYPE_CHANGE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_NO_TYPE_CHANGE " };
                break;
            case 38:
                if( db.on() )
                {
                    db.println( "  INVALID_UPGRADE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                // The trace names an upgrade while the message text refers to an update; the
                // message is what ends up in the ProvisionError.
                errMsg = new Object[]
                        {
                        "\n\n", "The update is invalid. " };
                break;
            case 39:
                if( db.on() )
                {
                    db.println( "  INVALID_INPUT \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "The input is invalid. " };
                break;
            case 40:
                if( db.on() )
                {
                    db.println( "  ALREADY_IN_PROT_GROUP \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "This entity is already in protection group. " };
                break;
            case 41:
                if( db.on() )
                {
                    db.println( "  WRONG_PROTECTION_SLOT \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_WRONG_PROTECTION_SLOT " };
                break;
            case 42:
                if( db.on() )
                {
                    db.println( "  WORKING_CARD_UNASSIGNED \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_WORKING_CARD_UNASSIGNED" };
                break;
            case 43:
                if( db.on() )
                {
                    db.println( "  EXCEED_MAX_SLOTS \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_EXCEED_MAX_SLOTS" };
                break;
            case 44:
                if( db.on() )
                {
                    db.println( "  WRONG_BANK \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_WRONG_BANK" };
                break;
            case 45:
                if( db.on() )
                {
                    db.println( " PROVISION_PORT_FAILED \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_PROVISION_PORT_FAILED" };
                break;
            case 46:
                if( db.on() )
                {
                    db.println( "  CHANGE_CARD_MODE_FAILED \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_CHANGE_CARD_MODE_FAILED" };
                break;
            case 47:
                if( db.on() )
                {
                    db.println( "  INGRESS_FILTERING_ERROR \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INGRESS_FILTERING_ERROR " };
                break;
            case 48:
                if( db.on() )
                {
                    db.println( "  INVALID_PPM_TYPE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INVALID_PPM_TYPE " };
                break;
            case 49:
                if( db.on() )
                {
                    db.println( "  FMEC_MISMATCH \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_FMEC_MISMATCH " };
                break;
            case 50:
                if( db.on() )
                {
                    db.println( "  INVALID_PPM_INDEX \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INVALID_PPM_INDEX " };
                break;
            case 51:
                if( db.on() )
                {
                    db.println( "  INVALID_STS_OFFSET_RANGE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                // For this code and the next, the array has a single element, the message text,
                // with no leading "\n\n" element before it.
                errMsg = new Object[]
                        {
                        "_INVALID_STS_OFFSET_RANGE " };
                break;
            case 52:
                if( db.on() )
                {
                    db.println( "  INVALID_PORT_GROUP_RANGE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                // Same one-element layout as code 51, so the message sits at index 0 here rather
                // than at index 1 as in the two-element cases.
                errMsg = new Object[]
                        {
                        "_INVALID_PORT_GROUP_RANGE " };
                break;
            case 53:
                if( db.on() )
                {
                    db.println( "  INVALID_SIGNAL_RANGE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INVALID_SIGNAL_RANGE " };
                break;
            case 54:
                if( db.on() )
                {
                    db.println( "  INVALID_PORT_RANGE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INVALID_PORT_RANGE " };
                break;
            case 55:
                if( db.on() )
                {
                    db.println( "  INVALID_NUMBER_OF_CREDITS \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INVALID_NUMBER_OF_CREDITS " };
                break;
            case 56:
                if( db.on() )
                {
                    db.println( "  INVALID_GFP_NUMBER_OF_BUFFERS \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INVALID_GFP_NUMBER_OF_BUFFERS" };
                break;
            case 57:
                if( db.on() )
                {
                    db.println( "  INVALID_MAX_FRAME_SIZE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INVALID_MAX_FRAME_SIZE" };
                break;
            case 58:
                if( db.on() )
                {
                    db.println( "  CLIENT_IS_IS \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_CLIENT_IS_IS " };
                break;
            case 59:
                if( db.on() )
                {
                    db.println( "  CLIENT_NOT_OOS_DSBLD \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_CLIENT_NOT_OOS_DSBLD" };
                break;
            case 60:
                if( db.on() )
                {
                    db.println( "  MISSING_SUB_ENTITY_ELEMENTS \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_MISSING_SUB_ENTITY_ELEMENTS  " };
                break;
            case 61:
                if( db.on() )
                {
                    db.println( "  INCOMPATIBLE_SUB_ENTITY_ELEMENTS \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INCOMPATIBLE_SUB_ENTITY_ELEMENTS " };
                break;
            case 62:
                if( db.on() )
                {
                    // Code 62 repeats the trace text, identifier and message of code 61, so
                    // callers get the same ProvisionError for either value.
                    db.println( "  INCOMPATIBLE_SUB_ENTITY_ELEMENTS \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INCOMPATIBLE_SUB_ENTITY_ELEMENTS " };
                break;
            case 63:
                if( db.on() )
                {
                    db.println( "  INVALID_AIS_SQUELCH_MODE \n" );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                errMsg = new Object[]
                        {
                        "\n\n", "_INVALID_AIS_SQUELCH_MODE" };
                break;
            // Reached for any code outside 0 to 63, including negative values, so an unmapped code
            // still produces a ProvisionError instead of an exception.
            default:
                if( db.on() )
                {
                    // The string concatenation runs only inside the db.on() guard, so with tracing
                    // off no text is built for the debug line.
                    db.println( " No value matched the eProvDataError:  " + err_code );
                }
                eid = CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1;
                // The message is built at run time from the exception's string form and the raw
                // code. Example: code 99 gives "No matching eProvDataError was found for " +
                // exception + " and ProvDataError 99".
                errMsg = new Object[]
                        {
                        "\n\n", "No matching eProvDataError was found for " + exception + " and ProvDataError " + err_code };
        }

        // A new ProvisionError is built on every call from the pair chosen above; nothing is
        // cached between calls, so repeated calls with the same code give equal-looking but
        // separate objects.
        return new ProvisionError( eid, errMsg );
    }

    /**
     * One instance is shared by all calls and is created when the class is initialized, before the
     * static method can first run, so the db.on() checks above always see an initialized object.
     */
    protected static SDebug db = new SDebug( "ErrorMsgFormatter" );
}
