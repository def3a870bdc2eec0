/*
 * Describes FC-MR card defaults as a static table whose rows give a key, a flag, an
 * IDefaultsElement type, a unit label and type-specific values. The port MediaType row is a
 * master: its enum comes from eFCMediaType's class name, and it names its dependents through
 * mediaTypeSlaves. The card Mode and port DistanceExtensionVsLinkRecovery rows are slaves: each
 * points back to the master and gives, for each media type name, the value that applies. The
 * remaining rows are TRUE/FALSE choices or numeric ranges.
 */
package com.cisco.ctc454.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.FCMedia.eFCMediaType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * FC-MR default objects provide defaults descriptions
 */
public class FCMRDefaults implements INodeDefaults {

    /**
     * Lists the two rows that follow the media type, one in "//." form and one bare, matching how
     * each of those rows refers back to the master. This field must stay above defaultsList,
     * because Java rejects a simple-name read of a static field inside an initializer that comes
     * before its declaration.
     */
    private static final String[] mediaTypeSlaves = {
        "//.card.Mode", "DistanceExtensionVsLinkRecovery"
    };

    public static String getName() { 
        return "FC-MR";
    }

    public static eEqType getEqType() {
        return eEqType.FCMR_LINE_CARD;
    }

    /**
     * After the master reference, each slave row holds name/value pairs. Adding a media type
     * therefore means adding a pair to both the Mode row and the DistanceExtensionVsLinkRecovery
     * row.
     */
    public static final Object[][] defaultsList = {

        // Port administrative state
        { "FC-MR.config.port.State", "FALSE", IDefaultsElement.S_NAMED_ENUM,
          "", "FCMR_ADMIN_STATE" },
        // AINS Administrative State soak period
        { "FC-MR.config.port.AINSSoakTime", "FALSE", IDefaultsElement.S_TIME_RANGE_ENUM,
          "hours:mins", "0", "2880", "15" },
        // Port Media Type
        { "FC-MR.config.port.MediaType", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
          "", mediaTypeSlaves,
          eFCMediaType.class.getName() },
        // Node Card Mode
        { "FC-MR.config.card.Mode", "FALSE", IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
          "", "//.port.MediaType",
          "UndefinedFcmrMediaType", "FcmrCardMode",
          "FiconFcmrMediaType", "DistExtnCardMode",
          "FiberChannelFcmrMedaType", "FcmrCardMode" },
        // Port distance extension vs link recovery
        { "FC-MR.config.port.DistanceExtensionVsLinkRecovery", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
                "", "MediaType",
                "UndefinedFcmrMediaType", "FcmrDistanceExtensionLinkRecoveryNeither",
                "FiconFcmrMediaType", "FcmrDistanceExtension",
                "FiberChannelFcmrMedaType", "FcmrDistanceExtensionLinkRecoveryNeither" },

        // Port distance extension autodetect
        { "FC-MR.config.port.distanceExtension.AutoDetect", "FALSE", IDefaultsElement.S_ENUM,
          "", "TRUE", "FALSE" },
        // Number of port credits for data traffic
        { "FC-MR.config.port.distanceExtension.NumCredits", "FALSE", IDefaultsElement.S_STRING,
          "", "2", "256" },
        // Autoadjustment of GFP buffer thresholds
        { "FC-MR.config.port.distanceExtension.AutoadjustGFPBufferThreshold", "FALSE", IDefaultsElement.S_ENUM,
          "", "TRUE", "FALSE" },
        // Number of port GFP buffers
        { "FC-MR.config.port.distanceExtension.NumGFPBuffers", "FALSE", IDefaultsElement.S_RANGE_ENUM,
          "", "16", "1200", "16", "1" },
        // Maximum frame size
        { "FC-MR.config.port.enhancedFibreChannelFicon.MaxFrameSize", "FALSE", IDefaultsElement.S_RANGE_ENUM,
          "", "2148", "2172", "4", "1" },
        // Ingress idle filtering
        { "FC-MR.config.port.enhancedFibreChannelFicon.IngressIdleFiltering", "FALSE", IDefaultsElement.S_ENUM,
          "", "TRUE", "FALSE" },
    };
    
}
