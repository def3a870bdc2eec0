/*
 * Declares the node defaults for the FC-MR line card as a static table of rows, each keyed by an
 * element path under the FC-MR.config prefix. The port MediaType row acts as a master and names
 * its slave elements through mediaTypeSlaves. The card Mode and DistanceExtensionVsLinkRecovery
 * rows are slaves that point back to it and list, pair by pair, the value they take for each media
 * type.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.FCMedia.eFCMediaType;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

public class FCMRDefaults implements INodeDefaults {

  /**
   * Returns the same text that starts every key in defaultsList, but those keys are written out as
   * literals rather than built from this method, so changing the name here means editing each key
   * by hand.
   */
  public static String getName() {
    return "FC-MR";
  }

  public static eEqType getEqType() {
    return eEqType.FCMR_LINE_CARD;
  }

  // Slave elements whose values follow the media type.
  private static final String[] mediaTypeSlaves = { "//.card.Mode",
  "DistanceExtensionVsLinkRecovery" };

  /**
   * Rows differ in length: each starts with the key, a flag that is "FALSE" in all but one row, a
   * type constant and a unit string, then values whose count depends on the type. The three
   * media-type strings appear in the same order in both slave rows, so a spelling change must be
   * made in each. The slave rows name their master in two path forms, one starting with //. and
   * one bare.
   */
  public static final Object[][] defaultsList = {
    { "FC-MR.config.port.State",
      "FALSE",
      IDefaultsElement.S_NAMED_ENUM,
      "",
    "FCMR_ADMIN_STATE"},
    { "FC-MR.config.port.AINSSoakTime",
      "FALSE",
      IDefaultsElement.S_TIME_RANGE_ENUM,
      "hours:mins",
      "0",
      "2880",
    "15"},
    { "FC-MR.config.port.MediaType",
      "FALSE",
      IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
      "",
      mediaTypeSlaves,
      eFCMediaType.class.getName()},

            { "FC-MR.config.card.Mode",
                "FALSE",
                IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
                "",
                "//.port.MediaType",
                // Pairs of master media type and the value this element takes for it.
                "UndefinedFcmrMediaType", "FcmrCardMode",
                "FiconFcmrMediaType", "DistExtnCardMode",
            "FiberChannelFcmrMedaType", "FcmrCardMode"},
            { "FC-MR.config.port.DistanceExtensionVsLinkRecovery",
              IDefaultsElement.S_NO_SIDE_EFFECTS,
              IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
              "",
              "MediaType",
              // Pairs of master media type and the value this element takes for it.
              "UndefinedFcmrMediaType", "FcmrDistanceExtensionLinkRecoveryNeither",
              "FiconFcmrMediaType", "FcmrDistanceExtension",
            "FiberChannelFcmrMedaType", "FcmrDistanceExtensionLinkRecoveryNeither",},

            { "FC-MR.config.port.distanceExtension.AutoDetect",
              "FALSE",
              IDefaultsElement.S_ENUM,
              "",
              "TRUE",
            "FALSE"},
            { "FC-MR.config.port.distanceExtension.NumCredits",
              "FALSE",
              IDefaultsElement.S_STRING,
              "",
              "2",
            "256"},
            { "FC-MR.config.port.distanceExtension.AutoadjustGFPBufferThreshold",
              "FALSE",
              IDefaultsElement.S_ENUM,
              "",
              "TRUE",
            "FALSE"},
            { "FC-MR.config.port.distanceExtension.NumGFPBuffers",
              "FALSE",
              IDefaultsElement.S_RANGE_ENUM,
              "",
              "16",
              "1200",
              "16",
            "1"},
            { "FC-MR.config.port.enhancedFibreChannelFicon.MaxFrameSize",
              "FALSE",
              IDefaultsElement.S_RANGE_ENUM,
              "",
              "2148",
              "2172",
              "4",
            "1"},
            { "FC-MR.config.port.enhancedFibreChannelFicon.IngressIdleFiltering",
              "FALSE",
              IDefaultsElement.S_ENUM,
              "",
              "TRUE",
            "FALSE"},
  };

}
