/*
 * Builds the node-level table of editable NE defaults and holds a static registry that maps every
 * defaults list (node, card and client lists) by list name and by equipment type. Each table row
 * is an Object array: a dotted key, a side-effect marker, an editor-type constant, a unit, and
 * then values whose meaning depends on the editor type, such as enum choices, named-enum names,
 * low/high/step/default strings, or bound expressions that refer to sibling keys. In TREELESS rows
 * a dotted model property sits before the unit. Master rows name their slave rows, and each slave
 * row names its master by the master key's last segment. The static block runs once when the class
 * loads, after the lists and maps declared above it exist, and calls register for each list. After
 * that, the three public getters read the registry.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IOsiConstants;
import sellatix.cms.model.LmpConstants;
import sellatix.cms.model.nedefaults.CtcDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;
import sellatix.cms.model.nedefaults.NeDefaultsModel;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * Node-level NE defaults. Each row gives the defaults key, its side effect, its editor type,
 * its unit and the type-specific values. The class also holds the registry of all
 * card defaults lists, keyed by list name and by equipment type.
 */
public class NodeDefaults implements INodeDefaults, IOsiConstants, LmpConstants
{
    /**
     * Used as the literal choice strings in boolean S_ENUM rows, where TRUE is always written
     * before FALSE. In the ML card-mode rows, FALSE also fills the second slot, where other rows
     * hold a side-effect constant.
     */
    public static final String FALSE = "FALSE";
    /**
     * Paired with FALSE as the two choices of every plain on/off S_ENUM row in this file,
     * including the rows in the ML and RAN-SVC card lists.
     */
    public static final String TRUE = "TRUE";

    // ***********************************************************
    // Lists of slave values
    // ***********************************************************

    private static final String[] facilityTypeSlaves =
                           new String[] {"Framing", "Coding"};
    /**
     * Shared by the bits-1 and bits-2 FacilityTypeOut master rows, as facilityTypeSlaves is shared
     * by the two FacilityType masters. Each entry must equal the last key segment of a slave row.
     * Here those are the FramingOut and CodingOut rows, and each of them names "FacilityTypeOut"
     * as its master. If a slave key is renamed, this array and the slave's master reference must
     * change with it, or the link between the rows is lost.
     */
    private static final String[] facilityTypeOutSlaves =
                           new String[] {"FramingOut", "CodingOut"};
    
    /**
     * Slave names for the uneditable isSecureModeSupportedOnControlCard master row, which passes
     * this String array where the DisableInactiveUser master passes a single String, so the slave
     * slot takes either form. Each of the four slave rows lists pairs of a master value and a
     * named enum. For example, SecureModeOn uses "boolean" under booleanTRUE and
     * "SECURITY_UNSUPPORTED" under booleanFALSE, while LcdBackplaneIpSetting uses
     * SECURITY_LCD_BACKPLANE_IP_SETTING under booleanTRUE.
     */
    private static final String[] secureModeSlaves = {"SecureModeOn", "SecureModeLocked",
        "LcdBackplaneIpSetting", "CtcBackplaneIpDisplaySuppression"};

    /**
     * Card list registered under the name "RAN-SVC" in the static block. Its keys carry the same
     * "RAN-SVC." prefix. Both rows use the standard layout: key, no side effect, S_ENUM editor,
     * empty unit, then the two choices TRUE and FALSE.
     */
    public static final Object[][] ranSvcList =
        {{"RAN-SVC.ios.consolePortAccess", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", TRUE, FALSE },
         {"RAN-SVC.ios.radiusServerAccess", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", TRUE, FALSE } };

    /**
     * Registered in the static block under "ML100T" with type L2SC_100_LINE_CARD, and its keys
     * carry that same prefix. The first row is a named enum that takes its choices from
     * "L2scCardMode" and has FALSE in the side-effect slot. The other two rows are on/off access
     * switches with no side effects.
     */
    private static final Object[][] ml100tList =
                                         {{"ML100T.config.card.Mode", FALSE, IDefaultsElement.S_NAMED_ENUM, "", "L2scCardMode"},
                                          {"ML100T.ios.consolePortAccess", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", TRUE, FALSE },
                                          {"ML100T.ios.radiusServerAccess", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", TRUE, FALSE } };

    /**
     * Same three-row layout as ml100tList, but every key starts with "ML100X-8.", which matches
     * the name this list is registered under with ML_FX_100_LINE_CARD. If the registered name
     * changes, these key prefixes no longer match it.
     */
    private static final Object[][] ml100fxList = 
                                          {{"ML100X-8.config.card.Mode", FALSE, IDefaultsElement.S_NAMED_ENUM, "", "L2scCardMode"},
                                           {"ML100X-8.ios.consolePortAccess", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", TRUE, FALSE },
                                           {"ML100X-8.ios.radiusServerAccess", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", TRUE, FALSE } };
                                           

    /**
     * Registered under "ML1000" with L2SC_GIG_LINE_CARD. Like ranSvcList, it is public, so other
     * classes can read the array directly as well as through getDefaultsList("ML1000").
     */
    public static final Object[][] ml1000List = 
                                          {{"ML1000.config.card.Mode", FALSE, IDefaultsElement.S_NAMED_ENUM, "", "L2scCardMode"},
                                           {"ML1000.ios.consolePortAccess", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", TRUE, FALSE },
                                           {"ML1000.ios.radiusServerAccess", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", TRUE, FALSE } };

    // ***********************************************************
    // Lists of master/slave defaults
    // ***********************************************************

    private static final Object[][] defaultsList =

                { { "NODE.security.lanAccess.LANAccess",
            IDefaultsElement.S_DISCONNECTS, IDefaultsElement.S_ENUM,"",
            "No LAN Access",
            "Front Only",
            "Backplane Only",
            "Front & Backplane"
        },
                        { "NODE.security.lanAccess.RestoreTimeout",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "minutes", "0", "60"
        },
                        { "NODE.security.idleUserTimeout.Maintenance",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "999", "1"
        },
                        { "NODE.security.idleUserTimeout.Provisioning",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "999", "1"
        },
                        { "NODE.security.idleUserTimeout.Retrieve",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "999", "1"
        },
                        { "NODE.security.idleUserTimeout.Superuser",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "999", "1"
        },
                        { "NODE.security.userLockout.FailedLoginsAllowedBeforeLockout",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "times", "0", "10"
        },
                        { "NODE.security.userLockout.LockoutDuration",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TIME_RANGE_ENUM, "mins:secs", "0", "600", "5"
        },
                        { "NODE.security.userLockout.ManualUnlockBySuperuser",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.security.passwordChange.CannotChangeNewPassword",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.security.passwordChange.CannotChangeNewPasswordForNDays",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "days", "20", "95"
        },
                        { "NODE.security.passwordChange.NewPasswordMustDifferFromOldByNCharacters",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "characters", "1", "5"
        },
                        { "NODE.security.passwordChange.PreventReusingLastNPasswords",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "times", "1", "10"
        },
                        { "NODE.security.passwordChange.RequirePasswordChangeOnFirstLoginToNewAccount",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.security.passwordAging.EnforcePasswordAging",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.security.passwordAging.maintenance.AgingPeriod",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "days", "20", "90"
        },
                        { "NODE.security.passwordAging.maintenance.WarningPeriod",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "days", "2", "20"
        },
                        { "NODE.security.passwordAging.provisioning.AgingPeriod",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "days", "20", "90"
        },
                        { "NODE.security.passwordAging.provisioning.WarningPeriod",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "days", "2", "20"
        },
                        { "NODE.security.passwordAging.retrieve.AgingPeriod",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "days", "20", "90"
        },
                        { "NODE.security.passwordAging.retrieve.WarningPeriod",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "days", "2", "20"
        },
                        { "NODE.security.passwordAging.superuser.AgingPeriod",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "days", "20", "90"
        },
                        { "NODE.security.passwordAging.superuser.WarningPeriod",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "days", "2", "20"
        },
                        { "NODE.security.other.SingleSessionPerUser",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.security.other.DisableInactiveUser",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "InactiveDuration", "boolean"
        },
                        { "NODE.security.other.InactiveDuration",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "days", "DisableInactiveUser",
                    "booleanTRUE", "1", "99", "1", "1",
                    "booleanFALSE", "45", "45", "1", "1"
        },
                        { "NODE.security.lanAccess.LANAccess",
            IDefaultsElement.S_DISCONNECTS, IDefaultsElement.S_ENUM,"",
            "No LAN Access",
            "Front Only",
            "Backplane Only",
            "Front & Backplane"
        },
                        { "NODE.security.serialCraftAccess.EnableCraftPort",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.security.shellAccess.AccessState",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "S%E%C%U%R%I%T%YShellAccess"
        },
                        { "NODE.security.shellAccess.TelnetPort",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_STRING, "", "23", "9999"
        },
                        { "NODE.security.shellAccess.EnableShellPassword",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.security.tl1Access.AccessState",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "S%E%C%U%R%I%T%YTl1Access"
        },
                        { "NODE.security.emsAccess.AccessState",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "S%E%C%U%R%I%T%YEmsAccess"
        },
                        { "NODE.security.emsAccess.IIOPListenerPort",
            IDefaultsElement.S_REBOOTS, IDefaultsElement.S_STRING, "port #", "0", "65535"
        },
                        { "NODE.security.snmpAccess.AccessState",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "S%E%C%U%R%I%T%YSnmpAccess"
        },
                        { "NODE.security.radiusServer.EnableNodeAsFinalAuthenticator",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "boolean"
        },
                        { "NODE.security.radiusServer.AuthenticationPort",
            IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"1812", IDefaultsElement.S_STRING, "port", "0", String.valueOf(Short.MAX_VALUE)
        },
                        { "NODE.security.radiusServer.AccountingPort",
            IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"1813", IDefaultsElement.S_STRING, "port", "0", String.valueOf(Short.MAX_VALUE)
        },
                        { "NODE.security.dataComm.isSecureModeSupportedOnControlCard",
            IDefaultsElement.S_UNEDITABLE, IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", secureModeSlaves, "boolean"
        },
                        { "NODE.security.dataComm.SecureModeOn",
            IDefaultsElement.S_REBOOTS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "isSecureModeSupportedOnControlCard",
                    "booleanTRUE", "boolean",
                    "booleanFALSE", "SECURITY_UNSUPPORTED"
        },
                        { "NODE.security.dataComm.SecureModeLocked",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "isSecureModeSupportedOnControlCard",
                    "booleanTRUE", "boolean",
                    "booleanFALSE", "SECURITY_UNSUPPORTED"
        },
                        { "NODE.security.dataComm.LcdBackplaneIpSetting",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "isSecureModeSupportedOnControlCard",
                    "booleanTRUE", "SECURITY_LCD_BACKPLANE_IP_SETTING",
                    "booleanFALSE", "SECURITY_UNSUPPORTED"
        },
                        { "NODE.security.dataComm.CtcBackplaneIpDisplaySuppression",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "isSecureModeSupportedOnControlCard",
                    "booleanTRUE", "boolean",
                    "booleanFALSE", "SECURITY_UNSUPPORTED"
        },
                        { "NODE.security.grantPermission.PMClearingPrivilege",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "superuserGrantPermission"
        },
                        { "NODE.security.grantPermission.ActivateRevertSoftware",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "superuserGrantPermission"
        },
                        { "NODE.security.grantPermission.RetrieveAuditLog",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "superuserGrantPermission"
        },
                        { "NODE.security.grantPermission.RestoreDB",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "superuserGrantPermission"
        },
                        { "NODE.security.dataComm.DefaultTCCEthernetIP",
            IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"10.0.0.1", IDefaultsElement.S_IP_ADDRESS, "", ""
        },
                        { "NODE.security.dataComm.DefaultTCCEthernetIPNetmask",
            IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"24", IDefaultsElement.S_RANGE_ENUM, "bits", "8", "32", "1", "1"
        },

                        { "NODE.timing.general.Revertive",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.timing.general.ReversionTime",
            IDefaultsElement.S_REPROVISIONS,
            IDefaultsElement.S_RANGE_ENUM, "minutes", "5", "120", "5", "10"
        },
                        { "NODE.timing.general.Mode",
            IDefaultsElement.S_REPROVISIONS_CLEARS_TIMING_REFERENCES,
            IDefaultsElement.S_ENUM, "", "External", "Line", "Mixed"
        },

                        { "NODE.timing.bits-1.FacilityType", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", facilityTypeSlaves, "timingBitsFacilityType"},
                        { "NODE.timing.bits-1.FacilityTypeOut", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", facilityTypeOutSlaves, "timingBitsFacilityTypeOut"},
                        { "NODE.timing.bits-1.State", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "isOosAdminState"},
                        { "NODE.timing.bits-1.StateOut", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "isOosAdminState"},
                        { "NODE.timing.bits-1.Coding", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "FacilityType", "ds1TimingBitsFaciltyType", "fullSetTimingBitsCoding", "2MTimingBitsFaciltyType", "2MTimingBitsCoding", "64KTimingBitsFaciltyType", "64KTimingBitsCoding" },
                        { "NODE.timing.bits-1.CodingOut", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "FacilityTypeOut", "ds1TimingBitsFaciltyType", "fullSetTimingBitsCoding", "2MTimingBitsFaciltyType", "2MTimingBitsCoding", "6MTimingBitsFaciltyType", "64KTimingBitsCoding" },
                        { "NODE.timing.bits-1.Framing", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "FacilityType", "ds1TimingBitsFaciltyType", "fullSetTimingBitsFraming", "2MTimingBitsFaciltyType", "2MTimingBitsFraming", "64KTimingBitsFaciltyType", "64KTimingBitsFraming" },
                        { "NODE.timing.bits-1.FramingOut", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "FacilityTypeOut", "ds1TimingBitsFaciltyType", "fullSetTimingBitsFraming", "2MTimingBitsFaciltyType", "2MTimingBitsFraming", "6MTimingBitsFaciltyType", "64KTimingBitsFraming" },
                        { "NODE.timing.bits-1.AdminSSMIn", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", "G811", "STU", "G812T", "G812L", "SETS", "DUS" },
                        { "NODE.timing.bits-1.AISThreshold", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", "G811", "STU", "G812T", "G812L", "SETS", "DUS"},
                        { "NODE.timing.bits-1.Sa bit", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "FacilityType", "ds1TimingBitsFaciltyType", "fullSetTimingBitsSabit", "2MTimingBitsFaciltyType", "NATimingBitsSabit", "64KTimingBitsFaciltyType", "NATimingBitsSabit" },

                        { "NODE.timing.bits-2.FacilityType", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", facilityTypeSlaves, "timingBitsFacilityType"},
                        { "NODE.timing.bits-2.FacilityTypeOut", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", facilityTypeOutSlaves, "timingBitsFacilityTypeOut"},
                        { "NODE.timing.bits-2.State", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "isOosAdminState"},
                        { "NODE.timing.bits-2.StateOut", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "isOosAdminState"},
                        { "NODE.timing.bits-2.Coding", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "FacilityType", "ds1TimingBitsFaciltyType", "fullSetTimingBitsCoding", "2MTimingBitsFaciltyType", "2MTimingBitsCoding", "64KTimingBitsFaciltyType", "64KTimingBitsCoding" },
                        { "NODE.timing.bits-2.CodingOut", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "FacilityTypeOut", "ds1TimingBitsFaciltyType", "fullSetTimingBitsCoding", "2MTimingBitsFaciltyType", "2MTimingBitsCoding", "6MTimingBitsFaciltyType", "64KTimingBitsCoding" },
                        { "NODE.timing.bits-2.Framing", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "FacilityType", "ds1TimingBitsFaciltyType", "fullSetTimingBitsFraming", "2MTimingBitsFaciltyType", "2MTimingBitsFraming", "64KTimingBitsFaciltyType", "64KTimingBitsFraming" },
                        { "NODE.timing.bits-2.FramingOut", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "FacilityTypeOut", "ds1TimingBitsFaciltyType", "fullSetTimingBitsFraming", "2MTimingBitsFaciltyType", "2MTimingBitsFraming", "6MTimingBitsFaciltyType", "64KTimingBitsFraming" },
                        { "NODE.timing.bits-2.AdminSSMIn", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", "G811", "STU", "G812T", "G812L", "SETS", "DUS" },
                        { "NODE.timing.bits-2.AISThreshold", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", "G811", "STU", "G812T", "G812L", "SETS", "DUS" },
                        { "NODE.timing.bits-2.Sa bit", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "FacilityType", "ds1TimingBitsFaciltyType", "fullSetTimingBitsSabit", "2MTimingBitsFaciltyType", "NATimingBitsSabit", "64KTimingBitsFaciltyType", "NATimingBitsSabit" },

                        { "NODE.network.general.GatewaySettings",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM,"",
            "LeaveAsIs",
            "None",
            "ENE",
            "GNE",
            "ProxyOnlyNode"
        },
                        { "NODE.network.general.AlarmMissingBackplaneLAN",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },

        // LMSP
                        { "NODE.protection.lmsp.BidirectionalSwitching",
            IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.protection.lmsp.Revertive",
            IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.protection.lmsp.ReversionTime",
            IDefaultsElement.S_NO_SIDE_EFFECTS,
            IDefaultsElement.S_RANGE_ENUM, "minutes", "5", "120", "5", "10"
        },
        // *** LMSP

        // MSSPR
                        { "NODE.protection.msspr.RingRevertive",
            IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.protection.msspr.RingReversionTime",
            IDefaultsElement.S_NO_SIDE_EFFECTS,
            IDefaultsElement.S_RANGE_ENUM, "minutes", "5", "120", "5", "10"
        },
                        { "NODE.protection.msspr.SpanRevertive",
            IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.protection.msspr.SpanReversionTime",
            IDefaultsElement.S_NO_SIDE_EFFECTS,
            IDefaultsElement.S_RANGE_ENUM, "minutes", "5", "120", "5", "10"
        },
        // *** MSSPR

        // YCABLE
                        { "NODE.protection.ycable.Revertive",
            IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.protection.ycable.ReversionTime",
            IDefaultsElement.S_NO_SIDE_EFFECTS,
            IDefaultsElement.S_RANGE_ENUM, "minutes", "5", "120", "5", "10"
        },
        // *** YCABLE

        // SPLITTER
                        { "NODE.protection.splitter.Revertive",
            IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.protection.splitter.ReversionTime",
            IDefaultsElement.S_NO_SIDE_EFFECTS,
            IDefaultsElement.S_RANGE_ENUM, "minutes", "5", "120", "5", "10"
        },
        // *** SPLITTER

                        { "NODE.circuits.sncp.Revertive",
            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.circuits.sncp.ReversionTime",
            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
            IDefaultsElement.S_RANGE_ENUM, "minutes", "5", "120", "5", "10"   // Low .. high .. Inc .. Def
        },
                        { "NODE.circuits.State",
            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT, IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE
        },
                        { "NODE.circuits.sncp.HO_SFBER",
            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT, IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"
        },

                        { "NODE.circuits.sncp.HO_SDBER",
            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT, IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"
        },

                        { "NODE.circuits.sncp.LO_SFBER",
            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
            IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"
        },
                        { "NODE.circuits.sncp.LO_SDBER",
            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
            IDefaultsElement.S_NAMED_ENUM, "", "declareVTSdBerLevel"
        },

                        { "NODE.security.legalDisclaimer.LoginWarningMessage",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_LONG_STRING_HTML, "", ""
        },
                        { "NODE.general.DefaultsDescription",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_LONG_STRING, "", ""
        },
                        { "NODE.network.general.CtcIpDisplaySuppression",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.network.general.LcdSetting",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "",
            "Allow Configuration",
            "Display Only",
            "Suppress Display"
        },
                        { "NODE.general.TimeZone",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TIMEZONE_ENUM, ""
        },
                        { "NODE.general.UseDST",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", TRUE, FALSE
        },
                        { "NODE.general.NtpSntpServer",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_IP_ADDRESS, ""
        },
                        { "NODE.general.ReportLoopbackConditionsOnUnlocked,MaintenancePorts",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "boolean"
        },

                        { "NODE.powerMonitor.ELWBATVG_48V",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_RANGE_ENUM, "Vdc", "40500" , "57000", "500", "-1000", "", "EHIBATVG_48V"
        },
                        { "NODE.powerMonitor.EHIBATVG_48V",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_RANGE_ENUM, "Vdc", "40500" , "57000", "500", "-1000", "ELWBATVG_48V", ""
        },
                        { "NODE.powerMonitor.ELWBATVG_60V",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_RANGE_ENUM, "Vdc", "50000" , "72000", "500", "-1000", "", "EHIBATVG_60V"
        },
                        { "NODE.powerMonitor.EHIBATVG_60V",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_RANGE_ENUM, "Vdc", "50000" , "72000", "500", "-1000", "ELWBATVG_60V", ""
        },

                        { "NODE.osi.mainSetup.NodeRoutingMode",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM, "OsiModel.RoutingMode", "", "O%S%I%ModeAll"
        },
                        { "NODE.osi.mainSetup.L1LSPBufferSize",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING, "OsiModel.L1LspBufferSize", "bytes",
                L1_LSP_BUFFER_LOWER_BOUND, L1_LSP_BUFFER_UPPER_BOUND
        },
                        { "NODE.osi.mainSetup.L1L2LSPBufferSize",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING, "OsiModel.L2LspBufferSize", "bytes",
                L2_LSP_BUFFER_LOWER_BOUND, L2_LSP_BUFFER_UPPER_BOUND
        },

        /* OSI->TARP */
                        { "NODE.osi.tarp.PDUsL1Propagation",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM, "TarpModel.L1Propagation", "", "boolean"
        },
                        { "NODE.osi.tarp.PDUsL2Propagation",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM, "TarpModel.L2Propagation", "", "boolean"
        },
                        { "NODE.osi.tarp.PDUsOrigination",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM, "TarpModel.Origination", "", "boolean"
        },
                        { "NODE.osi.tarp.L1DataCache",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM, "TarpModel.L1DataCache", "", "boolean"
        },
                        { "NODE.osi.tarp.L2DataCache",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM, "TarpModel.L2DataCache", "", "boolean"
        },
                        { "NODE.osi.tarp.LDB",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM, "TarpModel.LDB", "", "boolean"
        },
                        { "NODE.osi.tarp.LANStormSuppression",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_NAMED_ENUM, "TarpModel.EnhancedMode", "", "boolean"
        },
                        { "NODE.osi.tarp.Type4PDUDelay",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING, "TarpModel.Type4PDU",
               "sec", TYPE4_PDU_DELAY_LOWER_BOUND, TYPE4_PDU_DELAY_UPPER_BOUND
        },
                        { "NODE.osi.tarp.LDBEntry",
            IDefaultsElement.S_REPROVISIONS,
            IDefaultsElement.S_TREELESS_STRING, "TarpModel.LDBEntryTimer", "min", LDB_ENTRY_LOWER_BOUND, LDB_ENTRY_UPPER_BOUND
        },
                        { "NODE.osi.tarp.LDBFlush",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING, "TarpModel.LDBFlushTimer",
                    "min", LDB_FLUSH_LOWER_BOUND, LDB_FLUSH_UPPER_BOUND
        },
                        { "NODE.osi.tarp.T1Timer",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING, "TarpModel.T1Timer",
                    "sec", T1_TIMER_LOWER_BOUND, T1_TIMER_UPPER_BOUND
        },
                        { "NODE.osi.tarp.T2Timer",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING, "TarpModel.T2Timer",
                    "sec", T2_TIMER_LOWER_BOUND, T2_TIMER_UPPER_BOUND
        },
                        { "NODE.osi.tarp.T3Timer",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING, "TarpModel.T3Timer",
                    "sec", T3_TIMER_LOWER_BOUND, T3_TIMER_UPPER_BOUND
        },
                        { "NODE.osi.tarp.T4Timer",
            IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_TREELESS_STRING, "TarpModel.T4Timer",
                    "sec", T4_TIMER_LOWER_BOUND, T4_TIMER_UPPER_BOUND
        },

                        { "NODE.osi.subnet.ESH",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"10",
                    IDefaultsElement.S_RANGE_ENUM, "sec", ESH_LOWER_BOUND, ESH_UPPER_BOUND, ESH_STEP, "1" },

                        { "NODE.osi.subnet.ISH",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"10",
                    IDefaultsElement.S_RANGE_ENUM, "sec", ISH_LOWER_BOUND, ISH_UPPER_BOUND, ISH_STEP, "1" },

                        { "NODE.osi.subnet.IIH",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"3",
                    IDefaultsElement.S_RANGE_ENUM, "sec", IIH_LOWER_BOUND, IIH_UPPER_BOUND, "1", "1" },

                        { "NODE.osi.subnet.DISPriority",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"63",
                    IDefaultsElement.S_RANGE_ENUM, "", DISP_PRIO_LOWER_BOUND, DISP_PRIO_UPPER_BOUND, "1", "1" },

                        { "NODE.osi.subnet.LANISISCost", IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"20",
            IDefaultsElement.S_RANGE_ENUM, "", METRIC_LOWER_BOUND, METRIC_UPPER_BOUND, "1", "1" },

                        { "NODE.osi.subnet.SDCCISISCost", IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"60",
            IDefaultsElement.S_RANGE_ENUM, "", METRIC_LOWER_BOUND, METRIC_UPPER_BOUND, "1", "1" },

                        { "NODE.osi.subnet.GCCISISCost", IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"60",
            IDefaultsElement.S_RANGE_ENUM, "", METRIC_LOWER_BOUND, METRIC_UPPER_BOUND, "1", "1" },

                        { "NODE.osi.subnet.LDCCISISCost", IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"40",
            IDefaultsElement.S_RANGE_ENUM, "", METRIC_LOWER_BOUND, METRIC_UPPER_BOUND, "1", "1" },

                        { "NODE.osi.subnet.OSCISISCost", IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"60",
            IDefaultsElement.S_RANGE_ENUM, "", METRIC_LOWER_BOUND, METRIC_UPPER_BOUND, "1", "1" },

                        { "NODE.osi.lapd.Mode",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"AITS",
                             IDefaultsElement.S_ENUM, "", "AITS", "UITS" },

                        { "NODE.osi.lapd.Role",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"Network",
                            IDefaultsElement.S_ENUM, "", "Network", "User" },

                        { "NODE.osi.lapd.MTU",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"512",
                            IDefaultsElement.S_RANGE_ENUM, "", LAPD_MTU_LOWER_BOUND, LAPD_MTU_UPPER_BOUND, "1", "1" },

                        { "NODE.osi.lapd.T200",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"200",
                        IDefaultsElement.S_RANGE_ENUM, "ms", LAPD_T200_LOWER_BOUND, LAPD_T200_UPPER_BOUND, "100", "1" },

                        { "NODE.osi.lapd.T203",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"10000",
                        IDefaultsElement.S_RANGE_ENUM, "ms", LAPD_T203_LOWER_BOUND, LAPD_T203_UPPER_BOUND, "100", "1" },

                        { "NODE.osi.greTunnel.SubnetMask",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"24",
                            IDefaultsElement.S_RANGE_ENUM, "bits", "8", "32", "1", "1" },

                        { "NODE.osi.greTunnel.OspfCost",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"110", IDefaultsElement.S_VARIABLE_RANGE,
                            "", GRE_TUNNEL_OSPF_METRIC_LOWER_BOUND, GRE_TUNNEL_OSPF_METRIC_UPPER_BOUND, "1", "1" },
        /* LMP */
                        { "NODE.lmp.general.Allowed",  IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"1",
                    IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "Enabled", "boolean" },
                        { "NODE.lmp.general.Enabled", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
                    "", "Allowed","booleanTRUE", "boolean", "booleanFALSE", "booleanFALSE"  },
                        { "NODE.lmp.general.LMP-WDM", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "boolean"
        },
                        { "NODE.lmp.general.Role",    IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_NAMED_ENUM, "", "LMP-WDM-Role"
        },
                        { "NODE.lmp.controlChannel.AdminState",
                IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + ADMIN_STATE_DEFAULT, IDefaultsElement.S_NAMED_ENUM, "", "isOosAdminState" },
                        { "NODE.lmp.controlChannel.MinHelloInterval", IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"300",
                    IDefaultsElement.S_VARIABLE_RANGE, "ms",  String.valueOf(300), String.valueOf(5000), "",
                    "minimum_of(5000,HelloInterval,difference_of(MinHelloDeadInterval,1))"
        },

                        { "NODE.lmp.controlChannel.HelloInterval", IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"500",
                    IDefaultsElement.S_VARIABLE_RANGE, "ms", String.valueOf(300), String.valueOf(5000),
                    "maximum_of(300,MinHelloInterval)",
                    "minimum_of(5000,MaxHelloInterval,quotient_of(HelloDeadInterval,3))"
        },
                        { "NODE.lmp.controlChannel.MaxHelloInterval", IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"2000",
                    IDefaultsElement.S_VARIABLE_RANGE, "ms", String.valueOf(300), String.valueOf(5000),
                    "maximum_of(300,HelloInterval)",
                    "minimum_of(5000,difference_of(MaxHelloDeadInterval,1))"
        },
                        { "NODE.lmp.controlChannel.MinHelloDeadInterval", IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"2000",
                    IDefaultsElement.S_VARIABLE_RANGE, "ms", String.valueOf(2000), String.valueOf(20000),
                    "maximum_of(2000,sum_of(MinHelloInterval,1))",
                    "minimum_of(20000,HelloDeadInterval)"
        },
                        { "NODE.lmp.controlChannel.HelloDeadInterval", IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"12000",
                    IDefaultsElement.S_VARIABLE_RANGE, "ms", String.valueOf(2000), String.valueOf(20000),
                    "maximum_of(2000,MinHelloDeadInterval,product_of(HelloInterval,3))",
                    "minimum_of(20000,MaxHelloDeadInterval)"
        },
                        { "NODE.lmp.controlChannel.MaxHelloDeadInterval", IDefaultsElement.S_AFFECTS_CTC_CLIENT+"."+"20000",
                    IDefaultsElement.S_VARIABLE_RANGE, "ms", String.valueOf(2000), String.valueOf(20000),
                    "maximum_of(2000,HelloDeadInterval,sum_of(MaxHelloInterval,1))",
                    ""
        },

                        { "NODE.lmp.teLink.AdminState",
                IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + ADMIN_STATE_DEFAULT, IDefaultsElement.S_NAMED_ENUM, "", "isOosAdminState" },
                        { "NODE.lmp.teLink.DWDM", IDefaultsElement.S_AFFECTS_CTC_CLIENT + ".1", IDefaultsElement.S_NAMED_ENUM, "", "boolean" },
                        { "NODE.lmp.teLink.MuxCapability", IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + MUX_CAPABILITY_DEFAULT, IDefaultsElement.S_NAMED_ENUM, "", "LMP-MUX-Capability" },
                        { "NODE.lmp.dataLink.Type", IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + DATA_LINK_TYPE_DEFAULT, IDefaultsElement.S_NAMED_ENUM, "", "LMP-Data-Link-Type" }
                };

    // Name of *this* defaults list
    public static String getName()
    {
        // This string is the key that register stores this class's own defaultsList under. Unlike
        // the ML lists, the list name differs from the key prefix its rows use, which is "NODE.".
        // A lookup by "NODE" therefore finds nothing, and getDefaultsList("NodeDefaults") finds
        // the table.
        return "NodeDefaults";
    }

    // The Equipment Type of *this* defaults list
    public static eEqType getEqType()
    {
        // The static block passes this value to register, so eqTypeTypeNameMap maps CHASSIS_454SDH
        // to "NodeDefaults" and eqTypeNameTypeMap maps the name back to this type.
        return(eEqType.CHASSIS_454SDH);
    }

    // ***********************************************************
    // Map of all Defaults Lists
    // ***********************************************************

    private static void register(String listName, eEqType eqType, Object listDueTo)
    {
        // Every list goes into the name map, whatever its type. A second call with the same name
        // replaces the earlier list, because TreeMap.put keeps one value per key. A null name
        // throws NullPointerException, since the TreeMap compares keys by their natural String
        // order.
        mapOfDefaultsLists.put(listName, listDueTo);

        // Lists without an equipment type are not added to the type maps
        if (eqType != null)
        {
            // Forward direction, name to type. Two lists that share a type both keep their own
            // entry here. For example, if X and Y both register type T, this map holds X→T and
            // Y→T.
            eqTypeNameTypeMap.put(listName, eqType);
            // Reverse direction, type to name. It holds one name per type, so in the X and Y
            // example above only T→Y survives, because the later register call overwrites. The
            // order of the calls in the static block therefore decides which name a type maps back
            // to.
            eqTypeTypeNameMap.put(eqType, listName);
        }
    }

    /**
     * This map is declared before the static block, as are the two HashMaps below, because Java
     * runs static initializers in textual order. If these declarations followed the block,
     * register would hit null maps. Keys sort in natural String order, so the three ML lists sort
     * as "ML1000", "ML100T", "ML100X-8": at the sixth character '0' (48) comes before 'T' (84),
     * which comes before 'X' (88).
     */
    private static final TreeMap mapOfDefaultsLists = new TreeMap();

    /**
     * List name to eEqType. Only lists registered with a non-null type appear here, so CtcDefaults
     * is absent.
     */
    private static final HashMap eqTypeNameTypeMap = new HashMap();
    /**
     * eEqType to list name, the inverse of the map above. It is kept as a separate map so that
     * lookups from a card type need no scan of the name map.
     */
    private static final HashMap eqTypeTypeNameMap = new HashMap();

    static {
        // Each call reads the name, type and list from one card class. Calling that class's static
        // getName first makes Java initialize the class, so its defaultsList is built before the
        // third argument reads it. The arguments are evaluated left to right.
        register(CE_1000_4Defaults.getName(), CE_1000_4Defaults.getEqType(), CE_1000_4Defaults.defaultsList);
        register(DS3IDefaults.getName(), DS3IDefaults.getEqType(), DS3IDefaults.defaultsList);
        register(E1Defaults.getName(), E1Defaults.getEqType(), E1Defaults.defaultsList);
        register(E1_42Defaults.getName(), E1_42Defaults.getEqType(), E1_42Defaults.defaultsList);
        register(E3Defaults.getName(), E3Defaults.getEqType(), E3Defaults.defaultsList);
        register(FCMRDefaults.getName(), FCMRDefaults.getEqType(), FCMRDefaults.defaultsList);
        register(MRC_12Defaults.getName(), MRC_12Defaults.getEqType(), MRC_12Defaults.defaultsList);
        register(STM1Defaults.getName(), STM1Defaults.getEqType(), STM1Defaults.defaultsList);
        register(STM1_8Defaults.getName(), STM1_8Defaults.getEqType(), STM1_8Defaults.defaultsList);
        register(STM1E_12Defaults.getName(), STM1E_12Defaults.getEqType(), STM1E_12Defaults.defaultsList);
        register(STM4Defaults.getName(), STM4Defaults.getEqType(), STM4Defaults.defaultsList);
        register(STM4_4Defaults.getName(), STM4_4Defaults.getEqType(), STM4_4Defaults.defaultsList);
        register(STM16Defaults.getName(), STM16Defaults.getEqType(), STM16Defaults.defaultsList);
        register(STM64Defaults.getName(), STM64Defaults.getEqType(), STM64Defaults.defaultsList);
        register(STM64_XFPDefaults.getName(), STM64_XFPDefaults.getEqType(), STM64_XFPDefaults.defaultsList);
        // The same three-argument pattern applies to every card class. Adding a card means adding
        // one more line of this form. Its position matters only when its name or type collides
        // with another call, because the later call then wins in the colliding map.
        register(Mxp2_5G_10GDefaults.getName(), Mxp2_5G_10GDefaults.getEqType(), Mxp2_5G_10GDefaults.defaultsList);
        register(Mxp2_5G_10EDefaults.getName(), Mxp2_5G_10EDefaults.getEqType(), Mxp2_5G_10EDefaults.defaultsList);
        register(MxpMr10DMEDefaults.getName(), MxpMr10DMEDefaults.getEqType(), MxpMr10DMEDefaults.defaultsList);
        register(MxpMr2_5GDefaults.getName(), MxpMr2_5GDefaults.getEqType(), MxpMr2_5GDefaults.defaultsList);
        register(MxppMr2_5GDefaults.getName(), MxppMr2_5GDefaults.getEqType(), MxppMr2_5GDefaults.defaultsList);
        register(TxpMr10GDefaults.getName(), TxpMr10GDefaults.getEqType(), TxpMr10GDefaults.defaultsList);
        register(TxpMr10EDefaults.getName(), TxpMr10EDefaults.getEqType(), TxpMr10EDefaults.defaultsList);
        register(TxpMr2_5GDefaults.getName(), TxpMr2_5GDefaults.getEqType(), TxpMr2_5GDefaults.defaultsList);
        register(TxppMr2_5GDefaults.getName(), TxppMr2_5GDefaults.getEqType(), TxppMr2_5GDefaults.defaultsList);
        // If a card class reports a null type, this call still files its list by name but leaves
        // it out of both type maps, as happens with CtcDefaults at the end of the block.
        register(OPT_BSTDefaults.getName(), OPT_BSTDefaults.getEqType(), OPT_BSTDefaults.defaultsList);
        register(OPT_BST_LDefaults.getName(), OPT_BST_LDefaults.getEqType(), OPT_BST_LDefaults.defaultsList);
        register(OSCMDefaults.getName(), OSCMDefaults.getEqType(), OSCMDefaults.defaultsList);
        // Where a call sits in this block has no effect on how getListOfDefaultsLists sees the
        // names. The TreeMap re-sorts its keys, so only collisions on a name or type depend on
        // which call comes later.
        register(OSC_CSMDefaults.getName(), OSC_CSMDefaults.getEqType(), OSC_CSMDefaults.defaultsList);

        // L2scCard ML100T Interface default
        register("ML100T", eEqType.L2SC_100_LINE_CARD, ml100tList);
        // Unlike the card-class calls, the ML and RAN-SVC registrations pass a literal name and
        // eEqType constant together with a list declared in this file. The literal must stay in
        // step with the key prefix inside that list.
        register("ML100X-8", eEqType.ML_FX_100_LINE_CARD, ml100fxList);

        // L2scCard ML1000 Interface default
        register("ML1000", eEqType.L2SC_GIG_LINE_CARD, ml1000List);
        // The literal "RAN-SVC" matches the "RAN-SVC." prefix of the keys in ranSvcList and maps
        // RAN_SVC_LINE_CARD back to that name.
        register("RAN-SVC", eEqType.RAN_SVC_LINE_CARD, ranSvcList);

        // Registered after the ML block. Since the name map sorts its keys, this position matters
        // only if G1000Defaults shares a name or type with an earlier call.
        register(G1000Defaults.getName(), G1000Defaults.getEqType(), G1000Defaults.defaultsList);
        register(CE_100T_8Defaults.getName(), CE_100T_8Defaults.getEqType(), CE_100T_8Defaults.defaultsList);
        // Registers this class's own table, which is declared above the static block and is
        // therefore already initialized. It is filed as "NodeDefaults" with CHASSIS_454SDH.
        register(getName(), getEqType(), defaultsList);
        // Passing null for the type keeps the client list out of both equipment-type maps. It can
        // be found only by its name, through getDefaultsList or getListOfDefaultsLists.
        register(CtcDefaults.getName(), null, CtcDefaults.defaultsList);
    }

    /**
     * Gives callers both directions of the type registry in one array, so a caller can translate a
     * list name to a card type or a card type back to a list name.
     */
    public static HashMap[] getEqTypeNameMaps()
    {
        // Index 0 is name→type and index 1 is type→name. Each call builds a new array, but it
        // wraps the same two maps rather than copies. Any put or remove on them changes the
        // registry seen by every other caller.
        return new HashMap[] { eqTypeNameTypeMap, eqTypeTypeNameMap };
    }

    /**
     * Looks up a list by its exact registered name. The match is case-sensitive, so "ml100t" finds
     * nothing while "ML100T" returns ml100tList.
     */
    public static Object[][] getDefaultsList(String listName)
    {
        // An unknown name returns null, because TreeMap.get returns null and casting null
        // succeeds. A null name throws NullPointerException. A stored value that is not an
        // Object[][] throws ClassCastException at this cast.
        return (Object[][])mapOfDefaultsLists.get(listName);
    }

    /**
     * Returns every registered list, including the client list that has no equipment type.
     */
    public static Object[] getListOfDefaultsLists()
    {
        // Passes the whole sorted name map to NeDefaultsModel. Both the order of the result and
        // what each element holds are decided by orderDefaultsLists, not here.
        return NeDefaultsModel.orderDefaultsLists(mapOfDefaultsLists);
    }
}
