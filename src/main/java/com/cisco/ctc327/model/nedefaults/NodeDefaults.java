/*
 * Holds the node-level defaults table for one chassis type, and also acts as the shared registry
 * that maps each registered defaults table name to its rows and to its equipment type. The static
 * initializer runs once, on first use of the class. It passes this table and the DS1, DS3, OC3,
 * OC12, OC48, G1000 and CtcDefaults tables to register, which fills one sorted name-to-rows map
 * and two hash maps between names and equipment types. Readers then call getDefaultsList for one
 * table by name, getEqTypeNameMaps for the name and type lookups, and getListOfDefaultsLists for
 * all tables in the order NeDefaultsModel returns. No code here reads or checks the contents of a
 * row; each table is stored exactly as given.
 */
package com.cisco.ctc327.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IOsiConstants;
import sellatix.cms.model.nedefaults.CtcDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;
import sellatix.cms.model.nedefaults.NeDefaultsModel;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * Every member is static, so callers use the registry through the class itself and no instance
 * carries state. The OSI bounds in the table, such as L1_LSP_BUFFER_LOWER_BOUND, ESH_STEP and
 * LAPD_T203_UPPER_BOUND, are used without qualification. No field of that name is declared here,
 * so they resolve through the implemented interfaces, and renaming them there changes these rows.
 */
public class NodeDefaults implements INodeDefaults, IOsiConstants {

    /**
     * One row per node setting. Each row holds a dotted NODE. key, then two IDefaultsElement
     * constants (such as S_REPROVISIONS, then S_ENUM or S_RANGE_ENUM), then a unit label that is
     * often empty, then kind-specific values, so a row has 4 (TimeZone) to 15 (InactiveDuration)
     * entries. TREELESS rows put a model path such as TarpModel.T1Timer before the unit. Trailing
     * commas add no element. Some second entries append "." and a value, as in
     * S_AFFECTS_CTC_CLIENT + ".1812", whose bound is String.valueOf(Short.MAX_VALUE), "32767".
     * MASTER and SLAVE rows name each other by key suffix, e.g. DisableInactiveUser and
     * InactiveDuration.
     */
    private final static Object[][] defaultsList =
            new Object[][]
                    {
                        // for security
                        {
                            "NODE.security.idleUserTimeout.Maintenance",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TIME_RANGE_ENUM,
                            "hours:mins",
                            "0",
                            "999",
                            "1"
                        },
                        {
                            "NODE.security.idleUserTimeout.Provisioning",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TIME_RANGE_ENUM,
                            "hours:mins",
                            "0",
                            "999",
                            "1"
                        },
                        {
                            "NODE.security.idleUserTimeout.Retrieve",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TIME_RANGE_ENUM,
                            "hours:mins",
                            "0",
                            "999",
                            "1"
                        },
                        {
                            "NODE.security.idleUserTimeout.Superuser",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TIME_RANGE_ENUM,
                            "hours:mins",
                            "0",
                            "999",
                            "1"
                        },
                        {
                            "NODE.security.userLockout.FailedLoginsAllowedBeforeLockout",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_STRING,
                            "times",
                            "0",
                            "10"
                        },
                        {
                            "NODE.security.userLockout.LockoutDuration",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TIME_RANGE_ENUM,
                            "mins:secs",
                            "0",
                            "600",
                            "5"
                        },
                        {
                            "NODE.security.userLockout.ManualUnlockBySuperuser",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        {
                            "NODE.security.passwordChange.CannotChangeNewPassword",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        {
                            "NODE.security.passwordChange.CannotChangeNewPasswordForNDays",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_STRING,
                            "days",
                            "20",
                            "95"
                        },
                        {
                            "NODE.security.passwordChange.NewPasswordMustDifferFromOldByNCharacters",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_STRING,
                            "characters",
                            "1",
                            "5"
                        },
                        {
                            "NODE.security.passwordChange.PreventReusingLastNPasswords",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_STRING,
                            "times",
                            "1",
                            "10"
                        },
                        {
                            "NODE.security.passwordChange.RequirePasswordChangeOnFirstLoginToNewAccount",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        {
                            "NODE.security.passwordAging.EnforcePasswordAging",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        {
                            "NODE.security.passwordAging.maintenance.AgingPeriod",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_STRING,
                            "days",
                            "20",
                            "90"
                        },
                        {
                            "NODE.security.passwordAging.maintenance.WarningPeriod",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_STRING,
                            "days",
                            "2",
                            "20"
                        },
                        {
                            "NODE.security.passwordAging.provisioning.AgingPeriod",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_STRING,
                            "days",
                            "20",
                            "90"
                        },
                        {
                            "NODE.security.passwordAging.provisioning.WarningPeriod",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_STRING,
                            "days",
                            "2",
                            "20"
                        },
                        {
                            "NODE.security.passwordAging.retrieve.AgingPeriod",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_STRING,
                            "days",
                            "20",
                            "90"
                        },
                        {
                            "NODE.security.passwordAging.retrieve.WarningPeriod",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_STRING,
                            "days",
                            "2",
                            "20"
                        },
                        {
                            "NODE.security.passwordAging.superuser.AgingPeriod",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_STRING,
                            "days",
                            "20",
                            "90"
                        },
                        {
                            "NODE.security.passwordAging.superuser.WarningPeriod",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_STRING,
                            "days",
                            "2",
                            "20"
                        },
                        {
                            "NODE.security.other.SingleSessionPerUser",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        {
                            "NODE.security.other.DisableInactiveUser",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
                            "",
                            "InactiveDuration",
                            "boolean"
                        },
                        {
                            "NODE.security.other.InactiveDuration",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE,
                            "days",
                            "DisableInactiveUser",
                            "booleanTRUE",
                            "1",
                            "99",
                            "1",
                            "1",
                            "booleanFALSE",
                            "45",
                            "45",
                            "1",
                            "1"
                        },
                        // for LAN Access
                        {
                            "NODE.security.lanAccess.LANAccess",
                            IDefaultsElement.S_DISCONNECTS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "No LAN Access",
                            "Front Only"
                        },
                        {
                            "NODE.security.lanAccess.RestoreTimeout",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_STRING,
                            "minutes",
                            "0",
                            "60"
                        },
                        // for Serial Craft Access
                        {
                            "NODE.security.serialCraftAccess.EnableCraftPort",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        // for Shell Access
                        {
                            "NODE.security.shellAccess.AccessState",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "S%E%C%U%R%I%T%YShellAccess"
                        },
                        {
                            "NODE.security.shellAccess.TelnetPort",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_STRING,
                            "",
                            "23",
                            "9999"
                        },
                        {
                            "NODE.security.shellAccess.EnableShellPassword",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        // For TL1 Access
                        {
                            "NODE.security.tl1Access.AccessState",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "S%E%C%U%R%I%T%YTl1Access"
                        },
                        // for Ems Access
                        {
                            "NODE.security.emsAccess.AccessState",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "S%E%C%U%R%I%T%YEmsAccess"
                        },
                        // IIOP Listener Port
                        // Reboot Required
                        {
                            "NODE.security.emsAccess.IIOPListenerPort",
                            IDefaultsElement.S_REBOOTS,
                            IDefaultsElement.S_STRING,
                            "port #",
                            "0",
                            "65535"
                        },
                        // for Snmp Access
                        {
                            "NODE.security.snmpAccess.AccessState",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "S%E%C%U%R%I%T%YSnmpAccess"
                        },
                        // for Radius Server
                        {
                            "NODE.security.radiusServer.EnableNodeAsFinalAuthenticator",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "boolean"
                        },
                        {
                            "NODE.security.radiusServer.AuthenticationPort",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "1812",
                            IDefaultsElement.S_STRING,
                            "port",
                            "0",
                            String.valueOf(Short.MAX_VALUE)
                        },
                        {
                            "NODE.security.radiusServer.AccountingPort",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "1813",
                            IDefaultsElement.S_STRING,
                            "port",
                            "0",
                            String.valueOf(Short.MAX_VALUE)
                        },
                        // for Grant Permission security parameters
                        {
                            "NODE.security.grantPermission.PMClearingPrivilege",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "superuserGrantPermission"
                        },
                        {
                            "NODE.security.grantPermission.ActivateRevertSoftware",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "superuserGrantPermission"
                        },
                        {
                            "NODE.security.grantPermission.RetrieveAuditLog",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "superuserGrantPermission"
                        },
                        {
                            "NODE.security.grantPermission.RestoreDB",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "superuserGrantPermission"
                        },
                        // for timing general
                        {
                            "NODE.timing.general.Revertive",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        // Setting the range to [5,120] with an increment of 5
                        {
                            "NODE.timing.general.ReversionTime",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_RANGE_ENUM,
                            "minutes",
                            "5",
                            "120",
                            "5",
                            "10"
                        },
                        {
                            "NODE.timing.general.QualityOfRES",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
                            "",
                            "SSMMessageSet",
                            "1TimingGeneration1",
                            "1QualityTimingGeneration1",
                            "2TimingGeneration2",
                            "2QualityTimingGeneration2"
                        },
                        {
                            "NODE.timing.general.SSMMessageSet",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
                            "",
                            "QualityOfRES",
                            "TimingGeneration"
                        },
                        // changing the synchronization mode clears the timing references
                        {
                            "NODE.timing.general.Mode",
                            IDefaultsElement.S_REPROVISIONS_CLEARS_TIMING_REFERENCES,
                            IDefaultsElement.S_ENUM,
                            "",
                            "External",
                            "Line",
                            "Mixed"
                        },
                        // for BITS subpanel
                        {
                            "NODE.timing.bits-1.State",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "isOosAdminState"
                        },
                        {
                            "NODE.timing.bits-1.StateOut",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "isOosAdminState"
                        },
                        {
                            "NODE.timing.bits-1.Coding",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "fullSetTimingBitsCoding"
                        },
                        {
                            "NODE.timing.bits-1.CodingOut",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "fullSetTimingBitsCoding"
                        },
                        {
                            "NODE.timing.bits-1.Framing",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "fullSetTimingBitsFraming"
                        },
                        {
                            "NODE.timing.bits-1.FramingOut",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "fullSetTimingBitsFraming"
                        },
                        // for AdminSSMIn of BITS-1
                        {
                            "NODE.timing.bits-1.AdminSSMIn",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "PRS",
                            "STU",
                            "ST2",
                            "TNC",
                            "ST3E",
                            "ST3",
                            "SMC",
                            "ST4",
                            "DUS",
                            "RES"
                        },
                        // for AISThreshold of BITS-1
                        {
                            "NODE.timing.bits-1.AISThreshold",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "PRS",
                            "STU",
                            "ST2",
                            "TNC",
                            "ST3E",
                            "ST3",
                            "SMC",
                            "ST4",
                            "DUS",
                            "RES"
                        },
                        {
                            "NODE.timing.bits-1.LBO",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "timingBitsLineBuildout"
                        },
                        {
                            "NODE.timing.bits-2.State",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "isOosAdminState"
                        },
                        {
                            "NODE.timing.bits-2.StateOut",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "isOosAdminState"
                        },
                        {
                            "NODE.timing.bits-2.Coding",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "fullSetTimingBitsCoding"
                        },
                        {
                            "NODE.timing.bits-2.CodingOut",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "fullSetTimingBitsCoding"
                        },
                        {
                            "NODE.timing.bits-2.Framing",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "fullSetTimingBitsFraming"
                        },
                        {
                            "NODE.timing.bits-2.FramingOut",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "fullSetTimingBitsFraming"
                        },
                        // for AdminSSMIn of BITS-2
                        {
                            "NODE.timing.bits-2.AdminSSMIn",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "PRS",
                            "STU",
                            "ST2",
                            "TNC",
                            "ST3E",
                            "ST3",
                            "SMC",
                            "ST4",
                            "DUS",
                            "RES"
                        },
                        // for AISThreshold of BITS-2
                        {
                            "NODE.timing.bits-2.AISThreshold",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "PRS",
                            "STU",
                            "ST2",
                            "TNC",
                            "ST3E",
                            "ST3",
                            "SMC",
                            "ST4",
                            "DUS",
                            "RES"
                        },
                        {
                            "NODE.timing.bits-2.LBO",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "timingBitsLineBuildout"
                        },
                        {
                            "NODE.network.general.GatewaySettings",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "LeaveAsIs",
                            "None",
                            "ENE",
                            "GNE",
                            "ProxyOnlyNode"
                        },
                        // for protection
                        {
                            "NODE.protection.1+1.BidirectionalSwitching",
                            IDefaultsElement.S_NO_SIDE_EFFECTS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        {
                            "NODE.protection.1+1.Revertive",
                            IDefaultsElement.S_NO_SIDE_EFFECTS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        // Setting the range to [5,120] with an increment of 5
                        {
                            "NODE.protection.1+1.ReversionTime",
                            IDefaultsElement.S_NO_SIDE_EFFECTS,
                            IDefaultsElement.S_RANGE_ENUM,
                            "minutes",
                            "5",
                            "120",
                            "5",
                            "10"
                        },
                        {
                            "NODE.protection.blsr.RingRevertive",
                            IDefaultsElement.S_NO_SIDE_EFFECTS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        // Setting the range to [5,120] with an increment of 5
                        {
                            "NODE.protection.blsr.RingReversionTime",
                            IDefaultsElement.S_NO_SIDE_EFFECTS,
                            IDefaultsElement.S_RANGE_ENUM,
                            "minutes",
                            "5",
                            "120",
                            "5",
                            "10"
                        },
                        {
                            "NODE.protection.blsr.SpanRevertive",
                            IDefaultsElement.S_NO_SIDE_EFFECTS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        // Setting the range to [5,120] with an increment of 5
                        {
                            "NODE.protection.blsr.SpanReversionTime",
                            IDefaultsElement.S_NO_SIDE_EFFECTS,
                            IDefaultsElement.S_RANGE_ENUM,
                            "minutes",
                            "5",
                            "120",
                            "5",
                            "10"
                        },
                        {
                            "NODE.circuits.SendPDIP",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        // Pseudo-BR to make sure CTCs refresh knowledge of State
                        // after a Node provision.
                        {
                            "NODE.circuits.State",
                            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            ElementDefaults.FULL_SET_ADMIN_STATE
                        },
                        {
                            "NODE.circuits.upsr.Revertive",
                            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        // Setting the range to [5,120] with an increment of 5
                        {
                            "NODE.circuits.upsr.ReversionTime",
                            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
                            IDefaultsElement.S_RANGE_ENUM,
                            "minutes",
                            "5",
                            "120",
                            "5",
                            "10"
                        },
                        {
                            "NODE.circuits.upsr.STS_SFBER",
                            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "declareSfBerLevel"
                        },
                        {
                            "NODE.circuits.upsr.STS_SDBER",
                            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "declareSdBerLevel"
                        },
                        {
                            "NODE.circuits.upsr.VT_SFBER",
                            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "declareSfBerLevel"
                        },
                        {
                            "NODE.circuits.upsr.VT_SDBER",
                            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "declareSdBerLevel"
                        },
                        {
                            "NODE.circuits.upsr.SwitchOnPDIP",
                            IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        {
                            "NODE.general.InsertAISVOnSDP",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        {
                            "NODE.general.SDPBER",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "declareSdBerLevel"
                        },
                        {
                            "NODE.general.ReportLoopbackConditionsOnOOS-MTPorts",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_NAMED_ENUM,
                            "",
                            "boolean"
                        },
                        // for legal disclaimer
                        {
                            "NODE.security.legalDisclaimer.LoginWarningMessage",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_LONG_STRING_HTML,
                            "",
                            ""
                        },
                        {
                            "NODE.general.DefaultsDescription",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_LONG_STRING,
                            "",
                            ""
                        },
                        {
                            "NODE.network.general.CtcIpDisplaySuppression",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },
                        // for time zone parameter.
                        {
                            "NODE.general.TimeZone",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TIMEZONE_ENUM,
                            ""
                        },
                        {
                            "NODE.general.UseDST",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_ENUM,
                            "",
                            "TRUE",
                            "FALSE"
                        },

                        {
                            "NODE.general.NtpSntpServer",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_IP_ADDRESS,
                            ""
                        },

                        // for network routing mode
                        {
                            "NODE.osi.mainSetup.NodeRoutingMode",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TREELESS_NAMED_ENUM,
                            "OsiModel.RoutingMode",
                            "",
                            "O%S%I%ModeNoL1L2",
                        },
                        {
                            "NODE.osi.mainSetup.L1LSPBufferSize",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TREELESS_STRING,
                            "OsiModel.L1LspBufferSize",
                            "bytes",
                            L1_LSP_BUFFER_LOWER_BOUND,
                            L1_LSP_BUFFER_UPPER_BOUND,
                        },
                        // for tarp
                        {
                            "NODE.osi.tarp.PDUsL1Propagation",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TREELESS_NAMED_ENUM,
                            "TarpModel.L1Propagation",
                            "",
                            "boolean",
                        },
                        {
                            "NODE.osi.tarp.PDUsOrigination",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TREELESS_NAMED_ENUM,
                            "TarpModel.Origination",
                            "",
                            "boolean",
                        },
                        {
                            "NODE.osi.tarp.L1DataCache",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TREELESS_NAMED_ENUM,
                            "TarpModel.L1DataCache",
                            "",
                            "boolean",
                        },
                        {
                            "NODE.osi.tarp.LDB",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TREELESS_NAMED_ENUM,
                            "TarpModel.LDB",
                            "",
                            "boolean",
                        },
                        {
                            "NODE.osi.tarp.LANStormSuppression",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TREELESS_NAMED_ENUM,
                            "TarpModel.EnhancedMode",
                            "",
                            "boolean",
                        },
                        {
                            "NODE.osi.tarp.Type4PDUDelay",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TREELESS_STRING,
                            "TarpModel.Type4PDU",
                            "sec",
                            TYPE4_PDU_DELAY_LOWER_BOUND,
                            TYPE4_PDU_DELAY_UPPER_BOUND
                        },
                        {
                            "NODE.osi.tarp.LDBEntry",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TREELESS_STRING,
                            "TarpModel.LDBEntryTimer",
                            "min",
                            LDB_ENTRY_LOWER_BOUND,
                            LDB_ENTRY_UPPER_BOUND
                        },
                        {
                            "NODE.osi.tarp.LDBFlush",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TREELESS_STRING,
                            "TarpModel.LDBFlushTimer",
                            "min",
                            LDB_FLUSH_LOWER_BOUND,
                            LDB_FLUSH_UPPER_BOUND
                        },
                        {
                            "NODE.osi.tarp.T1Timer",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TREELESS_STRING,
                            "TarpModel.T1Timer",
                            "sec",
                            T1_TIMER_LOWER_BOUND,
                            T1_TIMER_UPPER_BOUND
                        },
                        {
                            "NODE.osi.tarp.T2Timer",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TREELESS_STRING,
                            "TarpModel.T2Timer",
                            "sec",
                            T2_TIMER_LOWER_BOUND,
                            T2_TIMER_UPPER_BOUND
                        },
                        {
                            "NODE.osi.tarp.T3Timer",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TREELESS_STRING,
                            "TarpModel.T3Timer",
                            "sec",
                            T3_TIMER_LOWER_BOUND,
                            T3_TIMER_UPPER_BOUND
                        },
                        {
                            "NODE.osi.tarp.T4Timer",
                            IDefaultsElement.S_REPROVISIONS,
                            IDefaultsElement.S_TREELESS_STRING,
                            "TarpModel.T4Timer",
                            "sec",
                            T4_TIMER_LOWER_BOUND,
                            T4_TIMER_UPPER_BOUND
                        },
                        // for subnet
                        {
                            "NODE.osi.subnet.ESH",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "10",
                            IDefaultsElement.S_RANGE_ENUM,
                            "sec",
                            ESH_LOWER_BOUND,
                            ESH_UPPER_BOUND,
                            ESH_STEP,
                            "1"
                        },
                        {
                            "NODE.osi.subnet.ISH",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "10",
                            IDefaultsElement.S_RANGE_ENUM,
                            "sec",
                            ISH_LOWER_BOUND,
                            ISH_UPPER_BOUND,
                            ISH_STEP,
                            "1"
                        },
                        {
                            "NODE.osi.subnet.IIH",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "3", //3 is default.
                            IDefaultsElement.S_RANGE_ENUM,
                            "sec",
                            IIH_LOWER_BOUND,
                            IIH_UPPER_BOUND,
                            "1",
                            "1"
                        },
                        {
                            "NODE.osi.subnet.DISPriority",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "63", //63 is default.
                            IDefaultsElement.S_RANGE_ENUM,
                            "",
                            DISP_PRIO_LOWER_BOUND,
                            DISP_PRIO_UPPER_BOUND,
                            "1",
                            "1"
                        },
                        {
                            "NODE.osi.subnet.LANISISCost",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "20", //20 is default.
                            IDefaultsElement.S_RANGE_ENUM,
                            "",
                            METRIC_LOWER_BOUND,
                            METRIC_UPPER_BOUND,
                            "1",
                            "1"
                        },
                        {
                            "NODE.osi.subnet.SDCCISISCost",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "60", //60 is default.
                            IDefaultsElement.S_RANGE_ENUM,
                            "",
                            METRIC_LOWER_BOUND,
                            METRIC_UPPER_BOUND,
                            "1",
                            "1"
                        },

                        // for lapd
                        {
                            "NODE.osi.lapd.Mode",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "AITS",
                            IDefaultsElement.S_ENUM,
                            "",
                            "AITS",
                            "UITS"
                        },
                        {
                            "NODE.osi.lapd.Role",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "Network",
                            IDefaultsElement.S_ENUM,
                            "",
                            "Network",
                            "User"
                        },
                        {
                            "NODE.osi.lapd.MTU",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "512",
                            IDefaultsElement.S_RANGE_ENUM,
                            "",
                            LAPD_MTU_LOWER_BOUND,
                            LAPD_MTU_UPPER_BOUND,
                            "1",
                            "1"
                        },
                        {
                            "NODE.osi.lapd.T200",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "200",
                            IDefaultsElement.S_RANGE_ENUM,
                            "ms",
                            LAPD_T200_LOWER_BOUND,
                            LAPD_T200_UPPER_BOUND,
                            "100",
                            "1"
                        },
                        {
                            "NODE.osi.lapd.T203",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "10000",
                            IDefaultsElement.S_RANGE_ENUM,
                            "ms",
                            LAPD_T203_LOWER_BOUND,
                            LAPD_T203_UPPER_BOUND,
                            "100",
                            "1"
                        },

                        // for gre tunnel
                        {
                            "NODE.osi.greTunnel.SubnetMask",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "24",
                            IDefaultsElement.S_RANGE_ENUM,
                            "bits",
                            "8",
                            "32",
                            "1",
                            "1",
                        },
                        {
                            "NODE.osi.greTunnel.OspfCost",
                            IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "110",
                            IDefaultsElement.S_VARIABLE_RANGE,
                            "",
                            GRE_TUNNEL_OSPF_METRIC_LOWER_BOUND,
                            GRE_TUNNEL_OSPF_METRIC_UPPER_BOUND,
                            "1",
                            "1",
                        },
                    };

    /**
     * Returns the fixed key that the static block uses to register this table.
     * getDefaultsList("NodeDefaults") therefore returns this class's defaultsList. The same string
     * is the value that eqTypeTypeNameMap holds for CHASSIS_15327.
     */
    public static String getName() {
        // The string must differ from every other registered table name. Otherwise a later
        // register call would replace this table in the TreeMap and in the name-to-type map, and
        // lookups by this name would return the other table.
        return "NodeDefaults";
    }

    /**
     * Returns the equipment type paired with this table. register records it in both directions:
     * "NodeDefaults" maps to CHASSIS_15327 in eqTypeNameTypeMap, and CHASSIS_15327 maps back to
     * "NodeDefaults" in eqTypeTypeNameMap.
     */
    public static eEqType getEqType() {
        // If another registered table also returned CHASSIS_15327, whichever register call came
        // later would own the reverse entry. Both names would stay in the forward map, so the two
        // maps would stop being inverses of each other.
        return eEqType.CHASSIS_15327;
    }

    /**
     * Adds one table to the registry. The rows always go into mapOfDefaultsLists under the given
     * name, while the type is recorded only when it is non-null. The only callers are in the
     * static block, so the registry is complete once class initialization finishes, and no method
     * in this class adds entries afterwards.
     */
    private static void register(String name, eEqType type, Object defaults) {
        // TreeMap.put replaces any earlier value under the same name. With natural String
        // ordering, a null name throws NullPointerException. The array is stored by reference, so
        // later edits to its rows are visible through getDefaultsList and getListOfDefaultsLists.
        mapOfDefaultsLists.put(name, defaults);
        // A null type, as passed for CtcDefaults, leaves the table reachable by name only; it is
        // absent from both equipment-type maps.
        if (type != null) {
            // Forward entry from table name to equipment type. It is replaced if the same name is
            // registered again with another non-null type.
            eqTypeNameTypeMap.put(name, type);
            // Reverse entry from equipment type to table name. When two names share one type,
            // HashMap.put keeps the name registered last.
            eqTypeTypeNameMap.put(type, name);
        }
    }

    /**
     * Raw TreeMap from table name to its rows, iterated in ascending, case-sensitive String order,
     * so "Z" sorts before "a". Static initializers run in textual order, so this declaration must
     * stay above the static block. If it were moved below, register would find the field still
     * null and class initialization would fail with a NullPointerException.
     */
    private static final TreeMap mapOfDefaultsLists = new TreeMap();

    /**
     * Raw HashMap from table name to eEqType, filled only for tables registered with a non-null
     * type; its iteration order is unspecified. Like mapOfDefaultsLists, it must be initialized
     * before the static block runs.
     */
    private static final HashMap eqTypeNameTypeMap = new HashMap();
    /**
     * Raw HashMap from eEqType back to table name. It is the inverse of eqTypeNameTypeMap as long
     * as no two registered tables report the same type.
     */
    private static final HashMap eqTypeTypeNameMap = new HashMap();

    static {
        // Registration order matters only when names or types repeat, because later calls
        // overwrite earlier ones; the TreeMap's own order does not depend on it. Calling
        // DS1Defaults.getName, getEqType or reading its defaultsList triggers that class's
        // initialization if it has not run yet. A failure there propagates and aborts
        // initialization of this class.
        register(DS1Defaults.getName(), DS1Defaults.getEqType(), DS1Defaults.defaultsList);

        // The DS3 table is registered the same way. Its defaultsList field is read directly, so it
        // must be accessible from this package.
        register(DS3Defaults.getName(), DS3Defaults.getEqType(), DS3Defaults.defaultsList);

        // Each getName result becomes a key that getDefaultsList accepts, and each getEqType
        // result becomes a key of eqTypeTypeNameMap.
        register(OC3Defaults.getName(), OC3Defaults.getEqType(), OC3Defaults.defaultsList);

        register(OC12Defaults.getName(), OC12Defaults.getEqType(), OC12Defaults.defaultsList);

        register(OC48Defaults.getName(), OC48Defaults.getEqType(), OC48Defaults.defaultsList);

        // Last of the per-card tables. Up to here every entry comes with a type, so each of these
        // names appears in all three maps.
        register(G1000Defaults.getName(), G1000Defaults.getEqType(), G1000Defaults.defaultsList);

        // Registers this class's own table with the same getName and getEqType results that
        // outside callers see. defaultsList is already set at this point because its initializer
        // appears above the static block.
        register(getName(), getEqType(), defaultsList);

        // Because of the null type, CtcDefaults appears in mapOfDefaultsLists and in
        // getListOfDefaultsLists but in neither map returned by getEqTypeNameMaps. With distinct
        // names and types, the registry ends with eight tables by name and seven entries in each
        // equipment-type map.
        register(CtcDefaults.getName(), null, CtcDefaults.defaultsList);
    }

    /**
     * Returns the two equipment-type maps as a new two-element array. Index 0 maps name to type
     * and index 1 maps type to name, and callers depend on that order. The array is created fresh
     * on each call, but the maps are the registry's own instances. A caller that puts into or
     * removes from them changes what every later caller sees.
     */
    public static HashMap[] getEqTypeNameMaps() {
        return new HashMap[]{eqTypeNameTypeMap, eqTypeTypeNameMap};
    }

    /**
     * Looks up one table by its registered name, such as the value of NodeDefaults.getName(). An
     * unknown name gives null, because TreeMap.get returns null and the cast passes null through,
     * so callers need a null check. A null name throws NullPointerException from the TreeMap
     * comparison.
     */
    public static Object[][] getDefaultsList(String name) {
        // The cast assumes that every value passed to register is an Object[][]; any other object
        // stored there would cause a ClassCastException here. The returned array is the registered
        // one, not a copy.
        return (Object[][]) mapOfDefaultsLists.get(name);
    }

    /**
     * Returns every registered table, including CtcDefaults, in the order that
     * NeDefaultsModel.orderDefaultsLists computes from the whole map. This method adds no sorting
     * or filtering of its own.
     */
    public static Object[] getListOfDefaultsLists() {
        // The map itself is passed, not a copy, so the helper sees the live registry in its
        // ascending key order.
        return NeDefaultsModel.orderDefaultsLists(mapOfDefaultsLists);
    }
}
