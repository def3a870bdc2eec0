/*
 * Supplies node property definitions as Object[][] tables, one row per property. Each row starts
 * with a dotted key, a side-effect constant, a value-kind constant and a units label, and ends
 * with values whose count and meaning depend on the value kind. One method returns the base list,
 * one picks the LAN access rows from a card's equipment type, and the others return small groups
 * of optional rows for the caller to add. Every method builds new arrays on each call and needs no
 * call order; the only shared state is the constant array placed inside the data-comm master row.
 */
package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IOsiConstants;

/**
 * Hardcoded list of core node defaults.
 */
public class CoreNodeDefaults implements INodeDefaults,IOsiConstants {

  /**
   * The three entries are the last key segments of the three slave rows in getOptionalDataComm, so
   * renaming any of those keys needs the matching change here. The same array object goes into
   * every row that getOptionalDataComm builds, so a caller that changes it also changes what later
   * calls return.
   */
  private static final String [] secureModeSlaves =
    {"SecureModeOn", "SecureModeLocked",
     "CtcBackplaneIpDisplaySuppression"};

  /**
   * Get the names for the properties.
   * @return names Non-optional node properties.
   */
  protected static Object [][] getCoreNodeDefaults(){
    // Rows differ in length by value kind. For example, S_RANGE_ENUM rows such as ReversionTime
    // carry four numeric strings ("5", "120", "5", "10"), S_TIME_RANGE_ENUM rows carry three ("0",
    // "999", "1"), and S_ENUM rows list the allowed literal choices. S_TREELESS_* rows put a model
    // path such as "OsiModel.RoutingMode" before the units label, which moves their later columns
    // one place right. When S_AFFECTS_CTC_CLIENT is used, the second column becomes that constant
    // plus "." plus a value, for example "1812" for the RADIUS authentication port.
    // Short.MAX_VALUE + "" turns that port's upper bound into the string "32767". Master and slave
    // rows name each other: DisableInactiveUser names InactiveDuration. InactiveDuration then
    // lists groups made of a tag followed by four values ("booleanTRUE", "1", "99", "1", "1"), the
    // same four-value shape as its S_RANGE_ENUM neighbours.
    return new Object[][]{
  {"NODE.security.idleUserTimeout.Maintenance", S_REPROVISIONS, S_TIME_RANGE_ENUM, "hours:mins", "0", "999", "1" },
  {"NODE.security.idleUserTimeout.Provisioning", S_REPROVISIONS, S_TIME_RANGE_ENUM, "hours:mins", "0", "999", "1"},
  {"NODE.security.idleUserTimeout.Retrieve", S_REPROVISIONS, S_TIME_RANGE_ENUM, "hours:mins", "0", "999", "1"},
  {"NODE.security.idleUserTimeout.Superuser", S_REPROVISIONS, S_TIME_RANGE_ENUM, "hours:mins", "0", "999", "1"},

  {"NODE.security.userLockout.FailedLoginsAllowedBeforeLockout", S_REPROVISIONS, S_STRING, "times", "0", "10"},
  {"NODE.security.userLockout.LockoutDuration", S_REPROVISIONS, S_TIME_RANGE_ENUM, "mins:secs", "0", "600", "5"},
  {"NODE.security.userLockout.ManualUnlockBySuperuser", S_REPROVISIONS, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.security.passwordChange.CannotChangeNewPassword", S_REPROVISIONS, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.security.passwordChange.CannotChangeNewPasswordForNDays", S_REPROVISIONS, S_STRING, "days", "20", "95"},
  {"NODE.security.passwordChange.NewPasswordMustDifferFromOldByNCharacters", S_REPROVISIONS, S_STRING, "characters", "1", "5"},
  {"NODE.security.passwordChange.PreventReusingLastNPasswords", S_REPROVISIONS, S_STRING, "times", "1", "10"},
  {"NODE.security.passwordChange.RequirePasswordChangeOnFirstLoginToNewAccount", S_REPROVISIONS, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.security.passwordAging.EnforcePasswordAging", S_REPROVISIONS, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.security.passwordAging.maintenance.AgingPeriod", S_REPROVISIONS, S_STRING, "days", "20", "90"},
  {"NODE.security.passwordAging.maintenance.WarningPeriod", S_REPROVISIONS, S_STRING, "days", "2", "20"},
  {"NODE.security.passwordAging.provisioning.AgingPeriod", S_REPROVISIONS, S_STRING, "days", "20", "90"},
  {"NODE.security.passwordAging.provisioning.WarningPeriod", S_REPROVISIONS, S_STRING, "days", "2", "20"},
  {"NODE.security.passwordAging.retrieve.AgingPeriod", S_REPROVISIONS, S_STRING, "days", "20", "90"},
  {"NODE.security.passwordAging.retrieve.WarningPeriod", S_REPROVISIONS, S_STRING, "days", "2", "20"},
  {"NODE.security.passwordAging.superuser.AgingPeriod", S_REPROVISIONS, S_STRING, "days", "20", "90"},
  {"NODE.security.passwordAging.superuser.WarningPeriod", S_REPROVISIONS, S_STRING, "days", "2", "20"},
  {"NODE.security.other.SingleSessionPerUser", S_REPROVISIONS, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.security.other.DisableInactiveUser", S_REPROVISIONS, S_VARIABLE_NAMED_ENUM_MASTER, "", "InactiveDuration", "boolean"},
  {"NODE.security.other.InactiveDuration", S_REPROVISIONS, S_VARIABLE_RANGE_ENUM_SLAVE, "days", "DisableInactiveUser",
    "booleanTRUE", "1", "99", "1", "1", "booleanFALSE", "45", "45", "1", "1"},
  {"NODE.security.lanAccess.RestoreTimeout", S_REPROVISIONS, S_STRING, "minutes", "0", "60"},
  {"NODE.security.serialCraftAccess.EnableCraftPort", S_REPROVISIONS, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.security.shellAccess.AccessState", S_REPROVISIONS, S_NAMED_ENUM, "", "S%E%C%U%R%I%T%YShellAccess"},
  {"NODE.security.shellAccess.EnableShellPassword", S_REPROVISIONS, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.security.shellAccess.TelnetPort", S_REPROVISIONS, S_STRING, "", "23", "9999"},
  {"NODE.security.tl1Access.AccessState", S_REPROVISIONS, S_NAMED_ENUM, "", "S%E%C%U%R%I%T%YTl1Access"},
  {"NODE.security.emsAccess.AccessState", S_REPROVISIONS, S_NAMED_ENUM, "", "S%E%C%U%R%I%T%YEmsAccess"},
  {"NODE.security.emsAccess.IIOPListenerPort", S_REBOOTS, S_STRING, "port #", "0", "65535"},
  {"NODE.security.snmpAccess.AccessState", S_REPROVISIONS, S_NAMED_ENUM, "", "S%E%C%U%R%I%T%YSnmpAccess"},
  {"NODE.security.radiusServer.EnableNodeAsFinalAuthenticator", S_REPROVISIONS, S_NAMED_ENUM, "", "boolean"},
  {"NODE.security.radiusServer.AuthenticationPort", S_AFFECTS_CTC_CLIENT + "." + "1812", S_STRING, "port", "0", Short.MAX_VALUE + ""},
  {"NODE.security.radiusServer.AccountingPort", S_AFFECTS_CTC_CLIENT + "." + "1813", S_STRING, "port", "0", Short.MAX_VALUE + ""},
  {"NODE.security.legalDisclaimer.LoginWarningMessage", S_REPROVISIONS, S_LONG_STRING_HTML, "", ""},
  {"NODE.security.grantPermission.PMClearingPrivilege", S_REPROVISIONS, S_NAMED_ENUM, "", "superuserGrantPermission"},
  {"NODE.security.grantPermission.ActivateRevertSoftware", S_REPROVISIONS, S_NAMED_ENUM, "", "superuserGrantPermission"},
  {"NODE.security.grantPermission.RetrieveAuditLog", S_REPROVISIONS, S_NAMED_ENUM, "", "superuserGrantPermission"},
  {"NODE.security.grantPermission.RestoreDB", S_REPROVISIONS, S_NAMED_ENUM, "", "superuserGrantPermission"},
  {"NODE.timing.general.Revertive", S_REPROVISIONS, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.timing.general.ReversionTime", S_REPROVISIONS, S_RANGE_ENUM, "minutes",  "5", "120", "5", "10"},
  {"NODE.timing.general.QualityOfRES", S_REPROVISIONS, S_VARIABLE_NAMED_ENUM_SLAVE, "", "SSMMessageSet",
    "1TimingGeneration1", "1QualityTimingGeneration1", "2TimingGeneration2", "2QualityTimingGeneration2"},
  {"NODE.timing.general.SSMMessageSet", S_REPROVISIONS, S_VARIABLE_NAMED_ENUM_MASTER, "", "QualityOfRES", "TimingGeneration"},
  {"NODE.timing.general.Mode", S_REPROVISIONS_CLEARS_TIMING_REFERENCES, S_ENUM, "", "External", "Line", "Mixed"},
  {"NODE.timing.bits-1.State", S_REPROVISIONS, S_NAMED_ENUM, "", "isOosAdminState"},
  {"NODE.timing.bits-1.StateOut", S_REPROVISIONS, S_NAMED_ENUM, "", "isOosAdminState"},
  {"NODE.timing.bits-1.Coding", S_REPROVISIONS, S_NAMED_ENUM, "", "fullSetTimingBitsCoding"},
  {"NODE.timing.bits-1.Framing", S_REPROVISIONS, S_NAMED_ENUM, "", "fullSetTimingBitsFraming"},
  {"NODE.timing.bits-1.AISThreshold", S_REPROVISIONS, S_ENUM, "", "PRS", "STU", "ST2", "TNC", "ST3E", "ST3", "SMC", "ST4", "DUS", "RES"},
  {"NODE.timing.bits-1.LBO", S_REPROVISIONS, S_NAMED_ENUM, "ft", "timingBitsLineBuildout"},
  {"NODE.network.general.GatewaySettings", S_REPROVISIONS, S_ENUM, "", "None", "ENE", "GNE", "ProxyOnlyNode"},
  {"NODE.protection.1+1.BidirectionalSwitching", S_NO_SIDE_EFFECTS, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.protection.1+1.Revertive", S_NO_SIDE_EFFECTS, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.protection.1+1.ReversionTime", S_NO_SIDE_EFFECTS, S_RANGE_ENUM, "minutes", "5", "120", "5", "10"},
  {"NODE.circuits.State", S_PSEUDO_AFFECTS_CTC_CLIENT, S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
  {"NODE.circuits.upsr.Revertive", S_PSEUDO_AFFECTS_CTC_CLIENT, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.circuits.upsr.ReversionTime", S_PSEUDO_AFFECTS_CTC_CLIENT, S_RANGE_ENUM, "minutes", "5", "120", "5", "10"},
  {"NODE.circuits.upsr.STS_SFBER", S_PSEUDO_AFFECTS_CTC_CLIENT, S_NAMED_ENUM, "", "declareSfBerLevel"},
  {"NODE.circuits.upsr.STS_SDBER", S_PSEUDO_AFFECTS_CTC_CLIENT, S_NAMED_ENUM, "", "declareSdBerLevel"},
  {"NODE.circuits.upsr.VT_SFBER", S_PSEUDO_AFFECTS_CTC_CLIENT, S_NAMED_ENUM, "", "declareSfBerLevel"},
  {"NODE.circuits.upsr.VT_SDBER", S_PSEUDO_AFFECTS_CTC_CLIENT, S_NAMED_ENUM, "", "declareSdBerLevel"},
  {"NODE.circuits.upsr.SwitchOnPDIP", S_PSEUDO_AFFECTS_CTC_CLIENT, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.general.InsertAISVOnSDP", S_REPROVISIONS, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.general.SDPBER", S_REPROVISIONS, S_NAMED_ENUM, "", "declareSdBerLevel"},
  {"NODE.general.DefaultsDescription", S_REPROVISIONS, S_LONG_STRING, "", ""},
  {"NODE.network.general.CtcIpDisplaySuppression", S_REPROVISIONS, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.general.TimeZone", S_REPROVISIONS, S_TIMEZONE_ENUM, ""},
  {"NODE.general.UseDST", S_REPROVISIONS, S_ENUM, "", "TRUE", "FALSE"},
  {"NODE.general.NtpSntpServer", S_REPROVISIONS, S_IP_ADDRESS, ""},
  {"NODE.general.ReportLoopbackConditionsOnOOS-MTPorts", S_REPROVISIONS, S_NAMED_ENUM, "", "boolean"},

  {"NODE.osi.mainSetup.NodeRoutingMode", S_REPROVISIONS, S_TREELESS_NAMED_ENUM, "OsiModel.RoutingMode", "", "O%S%I%ModeNoL1L2"},
  {"NODE.osi.mainSetup.L1LSPBufferSize", S_REPROVISIONS, S_TREELESS_STRING, "OsiModel.L1LspBufferSize", "bytes", L1_LSP_BUFFER_LOWER_BOUND, L1_LSP_BUFFER_UPPER_BOUND},
  {"NODE.osi.tarp.PDUsL1Propagation", S_REPROVISIONS, S_TREELESS_NAMED_ENUM, "TarpModel.L1Propagation", "", "boolean"},
  {"NODE.osi.tarp.PDUsOrigination", S_REPROVISIONS, S_TREELESS_NAMED_ENUM, "TarpModel.Origination", "", "boolean"},
  {"NODE.osi.tarp.L1DataCache", S_REPROVISIONS, S_TREELESS_NAMED_ENUM, "TarpModel.L1DataCache", "", "boolean"},
  {"NODE.osi.tarp.LDB", S_REPROVISIONS, S_TREELESS_NAMED_ENUM, "TarpModel.LDB", "", "boolean"},
  {"NODE.osi.tarp.LANStormSuppression", S_REPROVISIONS, S_TREELESS_NAMED_ENUM, "TarpModel.EnhancedMode", "", "boolean"},
  {"NODE.osi.tarp.Type4PDUDelay", S_REPROVISIONS, S_TREELESS_STRING, "TarpModel.Type4PDU", "sec", TYPE4_PDU_DELAY_LOWER_BOUND, TYPE4_PDU_DELAY_UPPER_BOUND},
  {"NODE.osi.tarp.LDBEntry", S_REPROVISIONS, S_TREELESS_STRING, "TarpModel.LDBEntryTimer", "min", LDB_ENTRY_LOWER_BOUND, LDB_ENTRY_UPPER_BOUND},
  {"NODE.osi.tarp.LDBFlush", S_REPROVISIONS, S_TREELESS_STRING, "TarpModel.LDBFlushTimer", "min", LDB_FLUSH_LOWER_BOUND, LDB_FLUSH_UPPER_BOUND},
  {"NODE.osi.tarp.T1Timer", S_REPROVISIONS, S_TREELESS_STRING, "TarpModel.T1Timer", "sec", T1_TIMER_LOWER_BOUND, T1_TIMER_UPPER_BOUND},
  {"NODE.osi.tarp.T2Timer", S_REPROVISIONS, S_TREELESS_STRING, "TarpModel.T2Timer", "sec", T2_TIMER_LOWER_BOUND, T2_TIMER_UPPER_BOUND},
  {"NODE.osi.tarp.T3Timer", S_REPROVISIONS, S_TREELESS_STRING, "TarpModel.T3Timer", "sec", T3_TIMER_LOWER_BOUND, T3_TIMER_UPPER_BOUND},
  {"NODE.osi.tarp.T4Timer", S_REPROVISIONS, S_TREELESS_STRING, "TarpModel.T4Timer", "sec", T4_TIMER_LOWER_BOUND, T4_TIMER_UPPER_BOUND},
  {"NODE.osi.subnet.ESH", S_AFFECTS_CTC_CLIENT + "." + "10", S_RANGE_ENUM, "sec", ESH_LOWER_BOUND, ESH_UPPER_BOUND, ESH_STEP, "1"},
  {"NODE.osi.subnet.ISH", S_AFFECTS_CTC_CLIENT + "." + "10", S_RANGE_ENUM, "sec", ISH_LOWER_BOUND, ISH_UPPER_BOUND, ISH_STEP, "1"},
  {"NODE.osi.subnet.IIH", S_AFFECTS_CTC_CLIENT + "." + "3", S_RANGE_ENUM, "sec", IIH_LOWER_BOUND, IIH_UPPER_BOUND, "1", "1"},
  {"NODE.osi.subnet.DISPriority", S_AFFECTS_CTC_CLIENT + "." + "63", S_RANGE_ENUM, "", DISP_PRIO_LOWER_BOUND, DISP_PRIO_UPPER_BOUND, "1", "1"},
  {"NODE.osi.subnet.LANISISCost", S_AFFECTS_CTC_CLIENT + "." + "20", S_RANGE_ENUM, "", METRIC_LOWER_BOUND, METRIC_UPPER_BOUND, "1", "1"},
  {"NODE.osi.subnet.SDCCISISCost", S_AFFECTS_CTC_CLIENT + "." + "60", S_RANGE_ENUM, "", METRIC_LOWER_BOUND, METRIC_UPPER_BOUND, "1", "1"},
  {"NODE.osi.subnet.LDCCISISCost", S_AFFECTS_CTC_CLIENT + "." + "40", S_RANGE_ENUM, "", METRIC_LOWER_BOUND, METRIC_UPPER_BOUND, "1", "1"},
  {"NODE.osi.lapd.Mode", S_AFFECTS_CTC_CLIENT + "." + "AITS", S_ENUM, "", "AITS", "UITS"},
  {"NODE.osi.lapd.Role", S_AFFECTS_CTC_CLIENT + "." + "Network", S_ENUM, "", "Network", "User"},
  {"NODE.osi.lapd.MTU", S_AFFECTS_CTC_CLIENT + "." + "512", S_RANGE_ENUM, "", LAPD_MTU_LOWER_BOUND, LAPD_MTU_UPPER_BOUND, "1", "1"},
  {"NODE.osi.lapd.T200", S_AFFECTS_CTC_CLIENT + "." + "200", S_RANGE_ENUM, "ms", LAPD_T200_LOWER_BOUND, LAPD_T200_UPPER_BOUND, "100", "1"},
  {"NODE.osi.lapd.T203", S_AFFECTS_CTC_CLIENT + "." + "10000", S_RANGE_ENUM, "ms", LAPD_T203_LOWER_BOUND, LAPD_T203_UPPER_BOUND, "100", "1"},
  {"NODE.osi.greTunnel.SubnetMask", S_AFFECTS_CTC_CLIENT + "." + "24", S_RANGE_ENUM, "bits", "8", "32", "1", "1"},
  {"NODE.osi.greTunnel.OspfCost", S_AFFECTS_CTC_CLIENT + "." + "110", S_VARIABLE_RANGE, "", GRE_TUNNEL_OSPF_METRIC_LOWER_BOUND, GRE_TUNNEL_OSPF_METRIC_UPPER_BOUND, "1", "1"},
    };
  }
  /**
   * Node properties that vary depending on the card in a slot.
   * @param type The board type into that slot.
   * @return the LAN access properties for that board type.
   */
  public static Object [][] getVariableLANAccess(eEqType type){
    // The choice depends only on the numeric code from type.value(), so a null type throws
    // NullPointerException before any table is built.
    switch(type.value()){
      // This code gets a smaller table than every other type, with no AlarmMissingBackplaneLAN
      // row.
      case 154:
        // Only two LANAccess choices are offered here, and neither refers to the backplane.
        return new Object[][] {
        {"NODE.security.lanAccess.LANAccess", S_DISCONNECTS, S_ENUM, "", "No LAN Access", "Front Only"}
        };
      // Any code other than 154, including codes added later, falls through to this full table.
      default:
        // Two rows are returned, so callers cannot assume a fixed row count across equipment
        // types. LANAccess offers four choices here, against two in the 154 case.
        return new Object[][] {
          {"NODE.network.general.AlarmMissingBackplaneLAN", S_REPROVISIONS, S_ENUM, "", "TRUE", "FALSE"},
          {"NODE.security.lanAccess.LANAccess", S_DISCONNECTS, S_ENUM, "", "No LAN Access", "Backplane Only", "Front Only", "Front & Backplane"}
        };
      }
  }
  /**
   * Returns the bits-2 rows, which copy the bits-1 rows of the base list field for field with only
   * the key prefix changed. A change to one set of timing rows should usually be made in the other
   * as well.
   */
  public static Object [][] getOptionalBits2Timing() {
      // A new array is built on each call, so a caller may append or reorder these rows without
      // affecting later calls.
      return new Object[][]{
       {"NODE.timing.bits-2.State", S_REPROVISIONS, S_NAMED_ENUM, "", "isOosAdminState"},
       {"NODE.timing.bits-2.StateOut", S_REPROVISIONS, S_NAMED_ENUM, "", "isOosAdminState"},
       {"NODE.timing.bits-2.Coding", S_REPROVISIONS, S_NAMED_ENUM, "", "fullSetTimingBitsCoding"},
       {"NODE.timing.bits-2.Framing", S_REPROVISIONS, S_NAMED_ENUM, "", "fullSetTimingBitsFraming"},
       {"NODE.timing.bits-2.AISThreshold", S_REPROVISIONS, S_ENUM, "", "PRS", "STU", "ST2", "TNC", "ST3E", "ST3", "SMC", "ST4", "DUS", "RES"},
       {"NODE.timing.bits-2.LBO", S_REPROVISIONS, S_NAMED_ENUM, "ft", "timingBitsLineBuildout"}
      };
  }
  /**
   * Returns three guard-timer rows for 1+1 protection, all S_ENUM with fixed choices expressed in
   * seconds. They use S_NO_SIDE_EFFECTS, as the base list's 1+1 rows do.
   */
  public static Object [][] getOptionalEnhancedOnePlusOne(){
    // The allowed values are decimal strings such as "0.05", listed rather than given as a range.
    // A value not in the list is therefore not one of the choices, even if it falls between two
    // listed values.
    return new Object[][] {
      {"NODE.protection.1+1.RecoveryGuardTimer", S_NO_SIDE_EFFECTS,  S_ENUM, "seconds", "0", "0.05", "0.1", "0.5", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"},
      {"NODE.protection.1+1.VerifyGuardTimer", S_NO_SIDE_EFFECTS, S_ENUM, "seconds", "0.5", "1"},
      {"NODE.protection.1+1.DetectionGuardTimer", S_NO_SIDE_EFFECTS, S_ENUM, "seconds", "0", "0.05", "0.1", "0.5", "1", "2", "3", "4", "5"}
   };
  }
  /**
   * Returns a one-row table for SendPDIP, a TRUE/FALSE S_ENUM property kept apart from the base
   * list so the caller can decide whether to include it.
   */
  public static Object [][] getOptionalSendPDIP(){
    // The trailing comma inside the array initializer is legal Java and adds no empty row, so the
    // table has exactly one row.
    return new Object[][]{
    {"NODE.circuits.SendPDIP", S_REPROVISIONS, S_ENUM, "", "TRUE", "FALSE"},
    };
  }
  /**
   * Returns a one-row table for RaiseConditionOnEmptySlot, a TRUE/FALSE S_ENUM property in the
   * NODE.general group, separate from the base list.
   */
  public static Object [][] getOptionalRaiseConditionOnEmptySlot(){
    // As in getOptionalSendPDIP, the trailing comma adds no empty row.
    return new Object[][]{
    {"NODE.general.RaiseConditionOnEmptySlot", S_REPROVISIONS, S_ENUM, "", "TRUE", "FALSE"},
    };
  }
  /**
   * Returns the secure-mode rows: one uneditable master and three slaves that each name it,
   * followed by two address settings. The master and its slaves are built as one group, so the
   * names they use for each other stay consistent within a single call.
   */
  public static Object [][] getOptionalDataComm(){
    // Unlike the base list's masters, whose column after the units label holds a single slave
    // name, this master holds the secureModeSlaves String[] there. Code reading that column has to
    // handle both a string and an array. Each slave row gives the master's key segment, then pairs
    // a tag with a choice set: "booleanTRUE" with "boolean", and "booleanFALSE" with
    // "SECURITY_UNSUPPORTED".
    return new Object[][]{
      {"NODE.security.dataComm.isSecureModeSupportedOnControlCard", S_UNEDITABLE, S_VARIABLE_NAMED_ENUM_MASTER, "", secureModeSlaves, "boolean" },
      {"NODE.security.dataComm.SecureModeOn", S_REBOOTS, S_VARIABLE_NAMED_ENUM_SLAVE, "", "isSecureModeSupportedOnControlCard", "booleanTRUE", "boolean", "booleanFALSE", "SECURITY_UNSUPPORTED"},
      {"NODE.security.dataComm.SecureModeLocked", S_REPROVISIONS, S_VARIABLE_NAMED_ENUM_SLAVE, "", "isSecureModeSupportedOnControlCard", "booleanTRUE", "boolean", "booleanFALSE", "SECURITY_UNSUPPORTED"},
      {"NODE.security.dataComm.CtcBackplaneIpDisplaySuppression", S_REPROVISIONS, S_VARIABLE_NAMED_ENUM_SLAVE, "", "isSecureModeSupportedOnControlCard", "booleanTRUE", "boolean", "booleanFALSE", "SECURITY_UNSUPPORTED"},
      {"NODE.security.dataComm.DefaultTCCEthernetIP", S_AFFECTS_CTC_CLIENT + "." + "10.0.0.1", S_IP_ADDRESS, "", ""},
      {"NODE.security.dataComm.DefaultTCCEthernetIPNetmask", S_AFFECTS_CTC_CLIENT + "." + "24", S_RANGE_ENUM, "bits", "8", "32", "1", "1"},
      };
  }
  /**
   * Returns the fixed label "NodeDefaults". It is static and ignores all other state, so every
   * call returns the same string.
   */
  public static String getName(){
    return "NodeDefaults";
  }
}
