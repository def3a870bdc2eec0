/*
 * Holds the node-wide table of editable default settings for a chassis and a few small per-card
 * tables. It also keeps a static registry that maps each card or node name to its table and to its
 * equipment type. A static initializer fills three maps by calling register once per entry, taking
 * names, equipment types and lists from many other defaults classes. Callers then fetch a table by
 * name through getDefaultsList, get every table in an order chosen by NeDefaultsModel through
 * getListOfDefaultsLists, and read both name/type maps through getEqTypeNameMaps. All state is
 * static and is built once, when the class is initialized.
 */
package com.cisco.ctc454.model.nedefaults;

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
 * Implements IOsiConstants and LmpConstants so that the unqualified bounds and defaults in the OSI
 * and LMP rows resolve as inherited interface constants, since no static import appears here.
 * Examples are L1_LSP_BUFFER_LOWER_BOUND, ESH_STEP, ADMIN_STATE_DEFAULT and
 * MUX_CAPABILITY_DEFAULT. Rows pair up as master and slave. A S_VARIABLE_NAMED_ENUM_MASTER row
 * lists its slave names and then an enum name. Each slave names its master by last key segment,
 * followed by pairs of master value and slave choice. For example, Enabled names "Allowed", then
 * "booleanTRUE" with "boolean" and "booleanFALSE" with "booleanFALSE".
 */
public class NodeDefaults implements INodeDefaults, IOsiConstants, LmpConstants {
    /**
     * Slave names for the FacilityType master rows. Both the bits-1 and bits-2 FacilityType rows
     * pass this same array, which works because entries are bare last key segments with no bits-1
     * or bits-2 prefix. "Framing" matches NODE.timing.bits-1.Framing and
     * NODE.timing.bits-2.Framing, and each of those rows names "FacilityType" back as its master.
     * A new slave row needs both an entry here and the master name in its own row to keep that
     * two-way link.
     */
    private static final String[] facilityTypeSlaves = new String[] {
	"Framing",
	"Coding"};	
    
    /**
     * Slave names for the FacilityTypeOut master rows, matching the FramingOut and CodingOut rows
     * of both bits groups, which name "FacilityTypeOut" as their master. It is kept apart from
     * facilityTypeSlaves because the out-side slaves are switched by a different master row. Their
     * second master-value key also differs from the in-side rows ("6MTimingBitsFaciltyType" rather
     * than "64KTimingBitsFaciltyType"), so the two sets of slave rows are not interchangeable.
     */
    private static final String[] facilityTypeOutSlaves = new String[] {
	"FramingOut",
        "CodingOut"};
    
    /**
     * Slave names for the isSecureModeSupportedOnControlCard master row, which is S_UNEDITABLE.
     * Each of the four entries is the last segment of a NODE.security.dataComm row that names that
     * master. Each of those rows gives "booleanTRUE" and "booleanFALSE" an option set apiece.
     * Three use "boolean" for the TRUE case, and LcdBackplaneIpSetting uses
     * "SECURITY_LCD_BACKPLANE_IP_SETTING". All four use "SECURITY_UNSUPPORTED" for FALSE. Adding a
     * fifth secure-mode row means adding its name here as well.
     */
    private static final String[] secureModeSlaves = new String[] {
	"SecureModeOn",
	"SecureModeLocked",
	"LcdBackplaneIpSetting",
	"CtcBackplaneIpDisplaySuppression"}; 
   
    /**
     * Defaults for the RAN-SVC card, registered in the static block under the literal "RAN-SVC",
     * which is also the prefix of each key here. Each row follows the plain layout of
     * defaultsList: key, an IDefaultsElement S_ constant (S_NO_SIDE_EFFECTS here), a value-type
     * constant, an empty unit label, and then the S_ENUM choices "TRUE" and "FALSE". Unlike the
     * three ML lists, it has no config.card.Mode row.
     */
    public static final Object[][] ranSvcList = new Object[][] {
        { "RAN-SVC.ios.consolePortAccess",
                IDefaultsElement.S_NO_SIDE_EFFECTS,
                IDefaultsElement.S_ENUM,
                "", //$NON-NLS-1$
                "TRUE", //$NON-NLS-1$
                "FALSE"}, //$NON-NLS-1$
                { "RAN-SVC.ios.radiusServerAccess",
                    IDefaultsElement.S_NO_SIDE_EFFECTS,
                    IDefaultsElement.S_ENUM,
                    "", //$NON-NLS-1$
                    "TRUE", //$NON-NLS-1$
                    "FALSE"}}; //$NON-NLS-1$
    /**
     * Defaults for the card registered as "ML100T" with eEqType.L2SC_100_LINE_CARD. The list holds
     * a card Mode row plus the same two ios access switches that the RAN-SVC list has. The Mode
     * row is an S_NAMED_ENUM, so instead of listing its choices inline it ends with a single enum
     * name, "L2scCardMode". This is the same form other named-enum rows use with "boolean" or
     * "isOosAdminState".
     */
    public static final Object[][] ml100tList = new Object[][] {
	{ "ML100T.config.card.Mode",
	    "FALSE", //$NON-NLS-1$
	    IDefaultsElement.S_NAMED_ENUM, 
	    "", //$NON-NLS-1$
	    "L2scCardMode"}, //$NON-NLS-1$
	{ "ML100T.ios.consolePortAccess", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM, 
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "ML100T.ios.radiusServerAccess", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM, 
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}}; //$NON-NLS-1$
    
    /**
     * Same three rows as ml100tList, but keyed with the "ML100X-8." prefix and registered as
     * "ML100X-8" with eEqType.ML_FX_100_LINE_CARD. The three ML lists are separate arrays that
     * differ only in key prefix and in the name and type they are registered with. A row added to
     * one of them therefore does not reach the others.
     */
    public static final Object[][] ml100fxList = new Object[][] {
	{ "ML100X-8.config.card.Mode",
	    "FALSE", //$NON-NLS-1$
	    IDefaultsElement.S_NAMED_ENUM, 
	    "", //$NON-NLS-1$
	    "L2scCardMode"}, //$NON-NLS-1$
	{ "ML100X-8.ios.consolePortAccess", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM, 
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "ML100X-8.ios.radiusServerAccess", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM, 
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}}; //$NON-NLS-1$
    
    /**
     * Same three rows again, keyed "ML1000." and registered with eEqType.L2SC_GIG_LINE_CARD. In
     * mapOfDefaultsLists "ML1000" sorts ahead of "ML100T" and "ML100X-8", because at the sixth
     * character '0' (48) comes before 'T' (84) and 'X' (88).
     */
    public static final Object[][] ml1000List = new Object[][] {
	{ "ML1000.config.card.Mode",
	    "FALSE", //$NON-NLS-1$
	    IDefaultsElement.S_NAMED_ENUM, 
	    "", //$NON-NLS-1$
	    "L2scCardMode"}, //$NON-NLS-1$
	{ "ML1000.ios.consolePortAccess", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM, 
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "ML1000.ios.radiusServerAccess", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM, 
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}}; //$NON-NLS-1$
    
    /**
     * Node-wide defaults, one row per setting, keyed NODE.<area>.<group>.<setting>. Slots are:
     * key, an IDefaultsElement S_ constant (some S_AFFECTS_CTC_CLIENT ones have "." plus a value
     * appended, such as ".1812"), a value-type constant, and a unit label. Type data follows.
     * S_STRING has two bounds, such as "0" and "10". S_RANGE_ENUM has four strings, such as
     * ReversionTime's "5","120","5","10". S_ENUM lists its choices, and S_NAMED_ENUM gives one
     * enum name. S_TREELESS_* rows put a model path such as "OsiModel.RoutingMode" before the
     * unit.
     */
    public static final Object[][] defaultsList = new Object[][] {
	{ "NODE.security.idleUserTimeout.Maintenance", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TIME_RANGE_ENUM,
	    "hours:mins", //$NON-NLS-1$
	    "0", //$NON-NLS-1$
	    "999", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.security.idleUserTimeout.Provisioning", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TIME_RANGE_ENUM,
	    "hours:mins", //$NON-NLS-1$
	    "0", //$NON-NLS-1$
	    "999", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.security.idleUserTimeout.Retrieve", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TIME_RANGE_ENUM,
	    "hours:mins", //$NON-NLS-1$
	    "0", //$NON-NLS-1$
	    "999", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.security.idleUserTimeout.Superuser", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TIME_RANGE_ENUM,
	    "hours:mins", //$NON-NLS-1$
	    "0", //$NON-NLS-1$
	    "999", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.security.userLockout.FailedLoginsAllowedBeforeLockout", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_STRING,
	    "times", //$NON-NLS-1$
	    "0", //$NON-NLS-1$
	    "10"}, //$NON-NLS-1$
	{ "NODE.security.userLockout.LockoutDuration", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TIME_RANGE_ENUM,
	    "mins:secs", //$NON-NLS-1$
	    "0", //$NON-NLS-1$
	    "600", //$NON-NLS-1$
	    "5"}, //$NON-NLS-1$
	{ "NODE.security.userLockout.ManualUnlockBySuperuser", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.security.passwordChange.CannotChangeNewPassword", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.security.passwordChange.CannotChangeNewPasswordForNDays", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_STRING,
	    "days", //$NON-NLS-1$
	    "20", //$NON-NLS-1$
	    "95"}, //$NON-NLS-1$
	{ "NODE.security.passwordChange.NewPasswordMustDifferFromOldByNCharacters", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_STRING,
	    "characters", //$NON-NLS-1$
	    "1", //$NON-NLS-1$
	    "5"}, //$NON-NLS-1$
	{ "NODE.security.passwordChange.PreventReusingLastNPasswords", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_STRING,
	    "times", //$NON-NLS-1$
	    "1", //$NON-NLS-1$
	    "10"}, //$NON-NLS-1$
	{ "NODE.security.passwordChange.RequirePasswordChangeOnFirstLoginToNewAccount", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.security.passwordAging.EnforcePasswordAging", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.security.passwordAging.maintenance.AgingPeriod", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_STRING,
	    "days", //$NON-NLS-1$
	    "20", //$NON-NLS-1$
	    "90"}, //$NON-NLS-1$
	{ "NODE.security.passwordAging.maintenance.WarningPeriod", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_STRING,
	    "days", //$NON-NLS-1$
	    "2", //$NON-NLS-1$
	    "20"}, //$NON-NLS-1$
	{ "NODE.security.passwordAging.provisioning.AgingPeriod", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_STRING,
	    "days", //$NON-NLS-1$
	    "20", //$NON-NLS-1$
	    "90"}, //$NON-NLS-1$
	{ "NODE.security.passwordAging.provisioning.WarningPeriod", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_STRING,
	    "days", //$NON-NLS-1$
	    "2", //$NON-NLS-1$
	    "20"}, //$NON-NLS-1$
	{ "NODE.security.passwordAging.retrieve.AgingPeriod", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_STRING,
	    "days", //$NON-NLS-1$
	    "20", //$NON-NLS-1$
	    "90"}, //$NON-NLS-1$
	{ "NODE.security.passwordAging.retrieve.WarningPeriod", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_STRING,
	    "days", //$NON-NLS-1$
	    "2", //$NON-NLS-1$
	    "20"}, //$NON-NLS-1$
	{ "NODE.security.passwordAging.superuser.AgingPeriod", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_STRING,
	    "days", //$NON-NLS-1$
	    "20", //$NON-NLS-1$
	    "90"}, //$NON-NLS-1$
	{ "NODE.security.passwordAging.superuser.WarningPeriod", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_STRING,
	    "days", //$NON-NLS-1$
	    "2", //$NON-NLS-1$
	    "20"}, //$NON-NLS-1$
	{ "NODE.security.other.SingleSessionPerUser", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.security.other.DisableInactiveUser", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
	    "", //$NON-NLS-1$
	    "InactiveDuration", //$NON-NLS-1$
	    "boolean"}, //$NON-NLS-1$
	{ "NODE.security.other.InactiveDuration", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE,
	    "days", //$NON-NLS-1$
	    "DisableInactiveUser", //$NON-NLS-1$
	    "booleanTRUE", //$NON-NLS-1$
	    "1", //$NON-NLS-1$
	    "99", //$NON-NLS-1$
	    "1", //$NON-NLS-1$
	    "1", //$NON-NLS-1$
	    "booleanFALSE", //$NON-NLS-1$
	    "45", //$NON-NLS-1$
	    "45", //$NON-NLS-1$
	    "1", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.security.lanAccess.LANAccess", //$NON-NLS-1$
	    IDefaultsElement.S_DISCONNECTS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "No LAN Access", //$NON-NLS-1$
	    "Front Only", //$NON-NLS-1$
	    "Backplane Only", //$NON-NLS-1$
	    "Front & Backplane"}, //$NON-NLS-1$
	{ "NODE.security.lanAccess.RestoreTimeout", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_STRING,
	    "minutes", //$NON-NLS-1$
	    "0", //$NON-NLS-1$
	    "60"}, //$NON-NLS-1$
	{ "NODE.security.serialCraftAccess.EnableCraftPort", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.security.shellAccess.AccessState", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "S%E%C%U%R%I%T%YShellAccess"}, //$NON-NLS-1$
	{ "NODE.security.shellAccess.TelnetPort", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_STRING,
	    "", //$NON-NLS-1$
	    "23", //$NON-NLS-1$
	    "9999"}, //$NON-NLS-1$
	{ "NODE.security.shellAccess.EnableShellPassword", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.security.emsAccess.AccessState", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "S%E%C%U%R%I%T%YEmsAccess"}, //$NON-NLS-1$
	{ "NODE.security.emsAccess.IIOPListenerPort", //$NON-NLS-1$
	    IDefaultsElement.S_REBOOTS,
	    IDefaultsElement.S_STRING,
	    "port #", //$NON-NLS-1$
	    "0", //$NON-NLS-1$
	    "65535"}, //$NON-NLS-1$
	{ "NODE.security.tl1Access.AccessState", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "S%E%C%U%R%I%T%YTl1Access"}, //$NON-NLS-1$
	{ "NODE.security.snmpAccess.AccessState", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "S%E%C%U%R%I%T%YSnmpAccess"}, //$NON-NLS-1$
	{"NODE.security.radiusServer.EnableNodeAsFinalAuthenticator", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS, 
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "boolean"}, //$NON-NLS-1$
	{"NODE.security.radiusServer.AuthenticationPort", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "1812" , //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_STRING,
	    "port", //$NON-NLS-1$
	    "0", //$NON-NLS-1$
	    String.valueOf(32767)}, 
	{"NODE.security.radiusServer.AccountingPort", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "1813", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_STRING,
	    "port", //$NON-NLS-1$
	    "0", //$NON-NLS-1$
	    String.valueOf(32767)},
	{"NODE.security.dataComm.isSecureModeSupportedOnControlCard", //$NON-NLS-1$
	    IDefaultsElement.S_UNEDITABLE,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
	    "", //$NON-NLS-1$
	    secureModeSlaves,
	    "boolean"}, //$NON-NLS-1$
	{"NODE.security.dataComm.SecureModeOn", //$NON-NLS-1$
	    IDefaultsElement.S_REBOOTS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
	    "", //$NON-NLS-1$
	    "isSecureModeSupportedOnControlCard", //$NON-NLS-1$
	    "booleanTRUE", //$NON-NLS-1$
	    "boolean", //$NON-NLS-1$
	    "booleanFALSE", //$NON-NLS-1$
	    "SECURITY_UNSUPPORTED"}, //$NON-NLS-1$
	{"NODE.security.dataComm.SecureModeLocked", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
	    "", //$NON-NLS-1$
	    "isSecureModeSupportedOnControlCard", //$NON-NLS-1$
	    "booleanTRUE", //$NON-NLS-1$
	    "boolean", //$NON-NLS-1$
	    "booleanFALSE", //$NON-NLS-1$
	    "SECURITY_UNSUPPORTED"}, //$NON-NLS-1$
	{"NODE.security.dataComm.LcdBackplaneIpSetting", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
	    "", //$NON-NLS-1$
	    "isSecureModeSupportedOnControlCard", //$NON-NLS-1$
	    "booleanTRUE", //$NON-NLS-1$
	    "SECURITY_LCD_BACKPLANE_IP_SETTING", //$NON-NLS-1$
	    "booleanFALSE", //$NON-NLS-1$
	    "SECURITY_UNSUPPORTED"}, //$NON-NLS-1$
	{"NODE.security.dataComm.CtcBackplaneIpDisplaySuppression", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
	    "", //$NON-NLS-1$
	    "isSecureModeSupportedOnControlCard", //$NON-NLS-1$
	    "booleanTRUE", //$NON-NLS-1$
	    "boolean", //$NON-NLS-1$
	    "booleanFALSE", //$NON-NLS-1$
	    "SECURITY_UNSUPPORTED"}, //$NON-NLS-1$
	{"NODE.security.grantPermission.PMClearingPrivilege", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "superuserGrantPermission"}, //$NON-NLS-1$
	{"NODE.security.grantPermission.ActivateRevertSoftware", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "superuserGrantPermission"}, //$NON-NLS-1$
	{"NODE.security.grantPermission.RetrieveAuditLog", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "superuserGrantPermission"}, //$NON-NLS-1$
	{"NODE.security.grantPermission.RestoreDB", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "superuserGrantPermission"}, //$NON-NLS-1$
	{"NODE.security.dataComm.DefaultTCCEthernetIP", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "10.0.0.1", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_IP_ADDRESS, 
	    "",  //$NON-NLS-1$
	    ""}, //$NON-NLS-1$
	{"NODE.security.dataComm.DefaultTCCEthernetIPNetmask", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "24", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_RANGE_ENUM,
	    "bits", //$NON-NLS-1$
	    "8",  //$NON-NLS-1$
	    "32",
	    "1",
	    "1"}, //$NON-NLS-1$
	{ "NODE.timing.general.Revertive", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.timing.general.ReversionTime", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_RANGE_ENUM,
	    "minutes", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "120", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "10"}, //$NON-NLS-1$
	{ "NODE.timing.general.QualityOfRES", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
	    "", //$NON-NLS-1$
	    "SSMMessageSet", //$NON-NLS-1$
	    "1TimingGeneration1", //$NON-NLS-1$
	    "1QualityTimingGeneration1", //$NON-NLS-1$
	    "2TimingGeneration2", //$NON-NLS-1$
	    "2QualityTimingGeneration2"}, //$NON-NLS-1$
	{ "NODE.timing.general.SSMMessageSet", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
	    "", //$NON-NLS-1$
	    "QualityOfRES", //$NON-NLS-1$
	    "TimingGeneration"}, //$NON-NLS-1$
	{ "NODE.timing.general.Mode", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS_CLEARS_TIMING_REFERENCES,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "External", //$NON-NLS-1$
	    "Line", //$NON-NLS-1$
	    "Mixed"}, //$NON-NLS-1$
	{ "NODE.timing.bits-1.FacilityType", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
	    "", //$NON-NLS-1$
	    facilityTypeSlaves,
	    "timingBitsFacilityType"}, //$NON-NLS-1$
	{ "NODE.timing.bits-1.FacilityTypeOut", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
	    "", //$NON-NLS-1$
	    facilityTypeOutSlaves,
	    "timingBitsFacilityTypeOut"}, //$NON-NLS-1$
	{ "NODE.timing.bits-1.State", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "isOosAdminState"}, //$NON-NLS-1$
	{ "NODE.timing.bits-1.StateOut", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "isOosAdminState"}, //$NON-NLS-1$
	{ "NODE.timing.bits-1.Coding", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
	    "", //$NON-NLS-1$
	    "FacilityType", //$NON-NLS-1$
	    "ds1TimingBitsFaciltyType", //$NON-NLS-1$
	    "fullSetTimingBitsCoding", //$NON-NLS-1$
	    "64KTimingBitsFaciltyType", //$NON-NLS-1$
	    "64KTimingBitsCoding"}, //$NON-NLS-1$
	{ "NODE.timing.bits-1.CodingOut", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
	    "", //$NON-NLS-1$
	    "FacilityTypeOut", //$NON-NLS-1$
	    "ds1TimingBitsFaciltyType", //$NON-NLS-1$
	    "fullSetTimingBitsCoding", //$NON-NLS-1$
	    "6MTimingBitsFaciltyType", //$NON-NLS-1$
	    "64KTimingBitsCoding"}, //$NON-NLS-1$
	{ "NODE.timing.bits-1.Framing", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
	    "", //$NON-NLS-1$
	    "FacilityType", //$NON-NLS-1$
	    "ds1TimingBitsFaciltyType", //$NON-NLS-1$
	    "fullSetTimingBitsFraming", //$NON-NLS-1$
	    "64KTimingBitsFaciltyType", //$NON-NLS-1$
	    "64KTimingBitsFraming"}, //$NON-NLS-1$
	{ "NODE.timing.bits-1.FramingOut", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
	    "", //$NON-NLS-1$
	    "FacilityTypeOut", //$NON-NLS-1$
	    "ds1TimingBitsFaciltyType", //$NON-NLS-1$
	    "fullSetTimingBitsFraming", //$NON-NLS-1$
	    "6MTimingBitsFaciltyType", //$NON-NLS-1$
	    "64KTimingBitsFraming"}, //$NON-NLS-1$
	{ "NODE.timing.bits-1.AdminSSMIn", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "PRS", //$NON-NLS-1$
	    "STU", //$NON-NLS-1$
	    "ST2", //$NON-NLS-1$
	    "TNC", //$NON-NLS-1$
	    "ST3E", //$NON-NLS-1$
	    "ST3", //$NON-NLS-1$
	    "SMC", //$NON-NLS-1$
	    "ST4", //$NON-NLS-1$
	    "DUS", //$NON-NLS-1$
	    "RES"}, //$NON-NLS-1$
	{ "NODE.timing.bits-1.AISThreshold", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "PRS", //$NON-NLS-1$
	    "STU", //$NON-NLS-1$
	    "ST2", //$NON-NLS-1$
	    "TNC", //$NON-NLS-1$
	    "ST3E", //$NON-NLS-1$
	    "ST3", //$NON-NLS-1$
	    "SMC", //$NON-NLS-1$
	    "ST4", //$NON-NLS-1$
	    "DUS", //$NON-NLS-1$
	    "RES"}, //$NON-NLS-1$
	{ "NODE.timing.bits-1.LBO", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "timingBitsLineBuildout"}, //$NON-NLS-1$
	{ "NODE.timing.bits-2.FacilityType", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
	    "", //$NON-NLS-1$
	    facilityTypeSlaves,
	    "timingBitsFacilityType"}, //$NON-NLS-1$
	{ "NODE.timing.bits-2.FacilityTypeOut", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
	    "", //$NON-NLS-1$
	    facilityTypeOutSlaves,
	    "timingBitsFacilityTypeOut"}, //$NON-NLS-1$
	{ "NODE.timing.bits-2.State", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "isOosAdminState"}, //$NON-NLS-1$
	{ "NODE.timing.bits-2.StateOut", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "isOosAdminState"}, //$NON-NLS-1$
	{ "NODE.timing.bits-2.Coding", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
	    "", //$NON-NLS-1$
	    "FacilityType", //$NON-NLS-1$
	    "ds1TimingBitsFaciltyType", //$NON-NLS-1$
	    "fullSetTimingBitsCoding", //$NON-NLS-1$
	    "64KTimingBitsFaciltyType", //$NON-NLS-1$
	    "64KTimingBitsCoding"}, //$NON-NLS-1$
	{ "NODE.timing.bits-2.CodingOut", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
	    "", //$NON-NLS-1$
	    "FacilityTypeOut", //$NON-NLS-1$
	    "ds1TimingBitsFaciltyType", //$NON-NLS-1$
	    "fullSetTimingBitsCoding", //$NON-NLS-1$
	    "6MTimingBitsFaciltyType", //$NON-NLS-1$
	    "64KTimingBitsCoding"}, //$NON-NLS-1$
	{ "NODE.timing.bits-2.Framing", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
	    "", //$NON-NLS-1$
	    "FacilityType", //$NON-NLS-1$
	    "ds1TimingBitsFaciltyType", //$NON-NLS-1$
	    "fullSetTimingBitsFraming", //$NON-NLS-1$
	    "64KTimingBitsFaciltyType", //$NON-NLS-1$
	    "64KTimingBitsFraming"}, //$NON-NLS-1$
	{ "NODE.timing.bits-2.FramingOut", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
	    "", //$NON-NLS-1$
	    "FacilityTypeOut", //$NON-NLS-1$
	    "ds1TimingBitsFaciltyType", //$NON-NLS-1$
	    "fullSetTimingBitsFraming", //$NON-NLS-1$
	    "6MTimingBitsFaciltyType", //$NON-NLS-1$
	    "64KTimingBitsFraming"}, //$NON-NLS-1$
	{ "NODE.timing.bits-2.AdminSSMIn", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "PRS", //$NON-NLS-1$
	    "STU", //$NON-NLS-1$
	    "ST2", //$NON-NLS-1$
	    "TNC", //$NON-NLS-1$
	    "ST3E", //$NON-NLS-1$
	    "ST3", //$NON-NLS-1$
	    "SMC", //$NON-NLS-1$
	    "ST4", //$NON-NLS-1$
	    "DUS", //$NON-NLS-1$
	    "RES"}, //$NON-NLS-1$
	{ "NODE.timing.bits-2.AISThreshold", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "PRS", //$NON-NLS-1$
	    "STU", //$NON-NLS-1$
	    "ST2", //$NON-NLS-1$
	    "TNC", //$NON-NLS-1$
	    "ST3E", //$NON-NLS-1$
	    "ST3", //$NON-NLS-1$
	    "SMC", //$NON-NLS-1$
	    "ST4", //$NON-NLS-1$
	    "DUS", //$NON-NLS-1$
	    "RES"}, //$NON-NLS-1$
	{ "NODE.timing.bits-2.LBO", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "timingBitsLineBuildout"}, //$NON-NLS-1$
	{ "NODE.protection.1+1.BidirectionalSwitching", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.protection.1+1.Revertive", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.protection.1+1.ReversionTime", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_RANGE_ENUM,
	    "minutes", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "120", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "10"}, //$NON-NLS-1$
	{ "NODE.protection.1+1.RecoveryGuardTimer", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM,
	    "seconds", //$NON-NLS-1$
	    "0", //$NON-NLS-1$
	    "0.05", //$NON-NLS-1$
	    "0.1", //$NON-NLS-1$
	    "0.5", //$NON-NLS-1$
	    "1", //$NON-NLS-1$
	    "2", //$NON-NLS-1$
	    "3", //$NON-NLS-1$
	    "4", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "6", //$NON-NLS-1$
	    "7", //$NON-NLS-1$
	    "8", //$NON-NLS-1$
	    "9", //$NON-NLS-1$
	    "10"}, //$NON-NLS-1$
	{ "NODE.protection.1+1.VerifyGuardTimer", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM,
	    "seconds", //$NON-NLS-1$
	    "0.5", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.protection.1+1.DetectionGuardTimer", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM,
	    "seconds", //$NON-NLS-1$
	    "0", //$NON-NLS-1$
	    "0.05", //$NON-NLS-1$
	    "0.1", //$NON-NLS-1$
	    "0.5", //$NON-NLS-1$
	    "1", //$NON-NLS-1$
	    "2", //$NON-NLS-1$
	    "3", //$NON-NLS-1$
	    "4", //$NON-NLS-1$
	    "5"}, //$NON-NLS-1$
	{ "NODE.protection.blsr.RingRevertive", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.protection.blsr.RingReversionTime", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_RANGE_ENUM,
	    "minutes", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "120", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "10"}, //$NON-NLS-1$
	{ "NODE.protection.blsr.SpanRevertive", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.protection.blsr.SpanReversionTime", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_RANGE_ENUM,
	    "minutes", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "120", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "10"}, //$NON-NLS-1$
	{ "NODE.protection.ycable.Revertive", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.protection.ycable.ReversionTime", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_RANGE_ENUM,
	    "minutes", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "120", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "10"}, //$NON-NLS-1$
	{ "NODE.protection.splitter.Revertive", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.protection.splitter.ReversionTime", //$NON-NLS-1$
	    IDefaultsElement.S_NO_SIDE_EFFECTS,
	    IDefaultsElement.S_RANGE_ENUM,
	    "minutes", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "120", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "10"}, //$NON-NLS-1$
	{ "NODE.circuits.SendPDIP", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.circuits.State", //$NON-NLS-1$
	    IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    ElementDefaults.FULL_SET_ADMIN_STATE},
	{ "NODE.circuits.upsr.Revertive", //$NON-NLS-1$
	    IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.circuits.upsr.ReversionTime", //$NON-NLS-1$
	    IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
	    IDefaultsElement.S_RANGE_ENUM,
	    "minutes", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "120", //$NON-NLS-1$
	    "5", //$NON-NLS-1$
	    "10"}, //$NON-NLS-1$
	{ "NODE.circuits.upsr.STS_SFBER", //$NON-NLS-1$
	    IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "declareSfBerLevel"}, //$NON-NLS-1$
	{ "NODE.circuits.upsr.STS_SDBER", //$NON-NLS-1$
	    IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "declareSdBerLevel"}, //$NON-NLS-1$
	{ "NODE.circuits.upsr.VT_SFBER", //$NON-NLS-1$
	    IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "declareSfBerLevel"}, //$NON-NLS-1$
	{ "NODE.circuits.upsr.VT_SDBER", //$NON-NLS-1$
	    IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "declareVTSdBerLevel"}, //$NON-NLS-1$
	{ "NODE.circuits.upsr.SwitchOnPDIP", //$NON-NLS-1$
	    IDefaultsElement.S_PSEUDO_AFFECTS_CTC_CLIENT,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.circuits.upsr.AllowUpsrOverOnePlusOne", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.general.InsertAISVOnSDP", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.general.SDPBER", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "declareSdBerLevel"}, //$NON-NLS-1$
	{ "NODE.general.RaiseConditionOnEmptySlot", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.general.ReportLoopbackConditionsOnOOS-MTPorts", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "boolean"}, //$NON-NLS-1$
	{ "NODE.security.legalDisclaimer.LoginWarningMessage", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_LONG_STRING_HTML,
	    "", //$NON-NLS-1$
	    ""}, //$NON-NLS-1$
	{ "NODE.general.DefaultsDescription", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_LONG_STRING,
	    "", //$NON-NLS-1$
	    ""}, //$NON-NLS-1$
	{ "NODE.network.general.CtcIpDisplaySuppression", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.network.general.LcdSetting", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "Allow Configuration", //$NON-NLS-1$
	    "Display Only", //$NON-NLS-1$
	    "Suppress Display"}, //$NON-NLS-1$
	{ "NODE.general.TimeZone", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TIMEZONE_ENUM,
	    ""}, //$NON-NLS-1$
	{ "NODE.general.UseDST", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.general.NtpSntpServer", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_IP_ADDRESS,
	    ""}, //$NON-NLS-1$
	{ "NODE.powerMonitor.ELWBATVG", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_RANGE_ENUM,
	    "Vdc", //$NON-NLS-1$
	    "40500", //$NON-NLS-1$
	    "56500", //$NON-NLS-1$
	    "500", //$NON-NLS-1$	    
	    "-1000", //$NON-NLS-1$
	    "", //$NON-NLS-1$
	    "LWBATVG"}, //$NON-NLS-1$
	{ "NODE.powerMonitor.LWBATVG", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_RANGE_ENUM,
	    "Vdc", //$NON-NLS-1$
	    "40500", //$NON-NLS-1$
	    "56500", //$NON-NLS-1$
	    "500", //$NON-NLS-1$	    	    	    	    
	    "-1000", //$NON-NLS-1$
	    "ELWBATVG", //$NON-NLS-1$
	    "HIBATVG"}, //$NON-NLS-1$
	{ "NODE.powerMonitor.HIBATVG", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_RANGE_ENUM,
	    "Vdc", //$NON-NLS-1$
	    "40500", //$NON-NLS-1$
	    "56500", //$NON-NLS-1$
	    "500", //$NON-NLS-1$	    	    	    	    
	    "-1000", //$NON-NLS-1$
	    "LWBATVG", //$NON-NLS-1$
	    "EHIBATVG"}, //$NON-NLS-1$
	{ "NODE.powerMonitor.EHIBATVG", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_RANGE_ENUM,
	    "Vdc", //$NON-NLS-1$
	    "40500", //$NON-NLS-1$
	    "56500", //$NON-NLS-1$
	    "500", //$NON-NLS-1$	    
	    "-1000", //$NON-NLS-1$
	    "HIBATVG", //$NON-NLS-1$
	    ""}, //$NON-NLS-1$
	{ "NODE.network.general.GatewaySettings", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "LeaveAsIs", //$NON-NLS-1$
	    "None", //$NON-NLS-1$
	    "ENE", //$NON-NLS-1$
	    "GNE", //$NON-NLS-1$
	    "ProxyOnlyNode"}, //$NON-NLS-1$
	{ "NODE.network.general.AlarmMissingBackplaneLAN", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "TRUE", //$NON-NLS-1$
	    "FALSE"}, //$NON-NLS-1$
	{ "NODE.osi.mainSetup.NodeRoutingMode", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_NAMED_ENUM,
	    "OsiModel.RoutingMode", //$NON-NLS-1$
	    "", //$NON-NLS-1$
	    "O%S%I%ModeAll"}, //$NON-NLS-1$
	{ "NODE.osi.mainSetup.L1LSPBufferSize", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_STRING,
	    "OsiModel.L1LspBufferSize", //$NON-NLS-1$
	    "bytes", //$NON-NLS-1$
	    L1_LSP_BUFFER_LOWER_BOUND,
	    L1_LSP_BUFFER_UPPER_BOUND},
	{ "NODE.osi.mainSetup.L1L2LSPBufferSize", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_STRING,
	    "OsiModel.L2LspBufferSize", //$NON-NLS-1$
	    "bytes", //$NON-NLS-1$
	    L2_LSP_BUFFER_LOWER_BOUND,
	    L2_LSP_BUFFER_UPPER_BOUND},
	{ "NODE.osi.tarp.PDUsL1Propagation", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_NAMED_ENUM,
	    "TarpModel.L1Propagation", //$NON-NLS-1$
	    "", //$NON-NLS-1$
	    "boolean"}, //$NON-NLS-1$
	{ "NODE.osi.tarp.PDUsL2Propagation", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_NAMED_ENUM,
	    "TarpModel.L2Propagation", //$NON-NLS-1$
	    "", //$NON-NLS-1$
	    "boolean"}, //$NON-NLS-1$
	{ "NODE.osi.tarp.PDUsOrigination", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_NAMED_ENUM,
	    "TarpModel.Origination", //$NON-NLS-1$
	    "", //$NON-NLS-1$
	    "boolean"}, //$NON-NLS-1$
	{ "NODE.osi.tarp.L1DataCache", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_NAMED_ENUM,
	    "TarpModel.L1DataCache", //$NON-NLS-1$
	    "", //$NON-NLS-1$
	    "boolean"}, //$NON-NLS-1$
	{ "NODE.osi.tarp.L2DataCache", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_NAMED_ENUM,
	    "TarpModel.L2DataCache", //$NON-NLS-1$
	    "", //$NON-NLS-1$
	    "boolean"}, //$NON-NLS-1$
	{ "NODE.osi.tarp.LDB", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_NAMED_ENUM,
	    "TarpModel.LDB", //$NON-NLS-1$
	    "", //$NON-NLS-1$
	    "boolean"}, //$NON-NLS-1$
	{ "NODE.osi.tarp.LANStormSuppression", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_NAMED_ENUM,
	    "TarpModel.EnhancedMode", //$NON-NLS-1$
	    "", //$NON-NLS-1$
	    "boolean"}, //$NON-NLS-1$
	{ "NODE.osi.tarp.Type4PDUDelay", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_STRING,
	    "TarpModel.Type4PDU", //$NON-NLS-1$
	    "sec", //$NON-NLS-1$
	    TYPE4_PDU_DELAY_LOWER_BOUND,
	    TYPE4_PDU_DELAY_UPPER_BOUND},
	{ "NODE.osi.tarp.LDBEntry", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_STRING,
	    "TarpModel.LDBEntryTimer", //$NON-NLS-1$
	    "min", //$NON-NLS-1$
	    LDB_ENTRY_LOWER_BOUND,
	    LDB_ENTRY_UPPER_BOUND},
	{ "NODE.osi.tarp.LDBFlush", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_STRING,
	    "TarpModel.LDBFlushTimer", //$NON-NLS-1$
	    "min", //$NON-NLS-1$
	    LDB_FLUSH_LOWER_BOUND,
	    LDB_FLUSH_UPPER_BOUND},
	{ "NODE.osi.tarp.T1Timer", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_STRING,
	    "TarpModel.T1Timer", //$NON-NLS-1$
	    "sec", //$NON-NLS-1$
	    T1_TIMER_LOWER_BOUND,
	    T1_TIMER_UPPER_BOUND},
	{ "NODE.osi.tarp.T2Timer", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_STRING,
	    "TarpModel.T2Timer", //$NON-NLS-1$
	    "sec", //$NON-NLS-1$
	    T2_TIMER_LOWER_BOUND,
	    T2_TIMER_UPPER_BOUND},
	{ "NODE.osi.tarp.T3Timer", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_STRING,
	    "TarpModel.T3Timer", //$NON-NLS-1$
	    "sec", //$NON-NLS-1$
	    T3_TIMER_LOWER_BOUND,
	    T3_TIMER_UPPER_BOUND},
	{ "NODE.osi.tarp.T4Timer", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_TREELESS_STRING,
	    "TarpModel.T4Timer", //$NON-NLS-1$
	    "sec", //$NON-NLS-1$
	    T4_TIMER_LOWER_BOUND,
	    T4_TIMER_UPPER_BOUND},
	{ "NODE.osi.subnet.ESH", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "10", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_RANGE_ENUM,
	    "sec", //$NON-NLS-1$
	    ESH_LOWER_BOUND,
	    ESH_UPPER_BOUND,
	    ESH_STEP,
	    "1"}, //$NON-NLS-1$
	{ "NODE.osi.subnet.ISH", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "10", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_RANGE_ENUM,
	    "sec", //$NON-NLS-1$
	    ISH_LOWER_BOUND,
	    ISH_UPPER_BOUND,
	    ISH_STEP,
	    "1"}, //$NON-NLS-1$
	{ "NODE.osi.subnet.IIH", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "3", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_RANGE_ENUM,
	    "sec", //$NON-NLS-1$
	    IIH_LOWER_BOUND,
	    IIH_UPPER_BOUND,
	    "1", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.osi.subnet.DISPriority", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "63", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_RANGE_ENUM,
	    "", //$NON-NLS-1$
	    DISP_PRIO_LOWER_BOUND,
	    DISP_PRIO_UPPER_BOUND,
	    "1", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.osi.subnet.LANISISCost", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "20", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_RANGE_ENUM,
	    "", //$NON-NLS-1$
	    METRIC_LOWER_BOUND,
	    METRIC_UPPER_BOUND,
	    "1", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.osi.subnet.SDCCISISCost", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "60", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_RANGE_ENUM,
	    "", //$NON-NLS-1$
	    METRIC_LOWER_BOUND,
	    METRIC_UPPER_BOUND,
	    "1", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.osi.subnet.GCCISISCost", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "60", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_RANGE_ENUM,
	    "", //$NON-NLS-1$
	    METRIC_LOWER_BOUND,
	    METRIC_UPPER_BOUND,
	    "1", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.osi.subnet.LDCCISISCost", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "40", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_RANGE_ENUM,
	    "", //$NON-NLS-1$
	    METRIC_LOWER_BOUND,
	    METRIC_UPPER_BOUND,
	    "1", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.osi.subnet.OSCISISCost", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "60", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_RANGE_ENUM,
	    "", //$NON-NLS-1$
	    METRIC_LOWER_BOUND,
	    METRIC_UPPER_BOUND,
	    "1", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.osi.lapd.Mode", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "AITS", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "AITS", //$NON-NLS-1$
	    "UITS"}, //$NON-NLS-1$
	{ "NODE.osi.lapd.Role", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "Network", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_ENUM,
	    "", //$NON-NLS-1$
	    "Network", //$NON-NLS-1$
	    "User"}, //$NON-NLS-1$
	{ "NODE.osi.lapd.MTU", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "512", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_RANGE_ENUM,
	    "", //$NON-NLS-1$
	    LAPD_MTU_LOWER_BOUND,
	    LAPD_MTU_UPPER_BOUND,
	    "1", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.osi.lapd.T200", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "200", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_RANGE_ENUM,
	    "ms", //$NON-NLS-1$
	    LAPD_T200_LOWER_BOUND,
	    LAPD_T200_UPPER_BOUND,
	    "100", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.osi.lapd.T203", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "10000", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_RANGE_ENUM,
	    "ms", //$NON-NLS-1$
	    LAPD_T203_LOWER_BOUND,
	    LAPD_T203_UPPER_BOUND,
	    "100", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{ "NODE.osi.greTunnel.SubnetMask", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "24", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_RANGE_ENUM,
	    "bits", //$NON-NLS-1$
	    "8", //$NON-NLS-1$,
	    "32", //$NON-NLS-1$,
	    "1", //$NON-NLS-1$
	    "1" }, //$NON-NLS-1$
	
	{ "NODE.osi.greTunnel.OspfCost", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "110", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_VARIABLE_RANGE,
	    "", //$NON-NLS-1$
	    GRE_TUNNEL_OSPF_METRIC_LOWER_BOUND,
	    GRE_TUNNEL_OSPF_METRIC_UPPER_BOUND,
	    "1", //$NON-NLS-1$
	    "1"}, //$NON-NLS-1$
	{"NODE.lmp.general.Allowed", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "1", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER,
	    "", //$NON-NLS-1$
	    "Enabled", //$NON-NLS-1$
	    "boolean"}, //$NON-NLS-1$
	{"NODE.lmp.general.Enabled", //$NON-NLS-1$
	    IDefaultsElement.S_REPROVISIONS,
	    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE,
	    "", //$NON-NLS-1$
	    "Allowed", //$NON-NLS-1$ 
	    "booleanTRUE", //$NON-NLS-1$
	    "boolean", //$NON-NLS-1$
	    "booleanFALSE", //$NON-NLS-1$
	    "booleanFALSE"}, //$NON-NLS-1$
	    {"NODE.lmp.general.LMP-WDM", //$NON-NLS-1$
		    IDefaultsElement.S_REPROVISIONS,
		    IDefaultsElement.S_NAMED_ENUM,
		    "", //$NON-NLS-1$ 
		    "boolean"}, //$NON-NLS-1$
		    {"NODE.lmp.general.Role", //$NON-NLS-1$
			    IDefaultsElement.S_REPROVISIONS,
			    IDefaultsElement.S_NAMED_ENUM,
			    "", //$NON-NLS-1$ 
			    "LMP-WDM-Role"}, //$NON-NLS-1$
	{ "NODE.lmp.controlChannel.AdminState", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + ADMIN_STATE_DEFAULT, //$NON-NLS-1$
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "isOosAdminState"}, //$NON-NLS-1$
	{ "NODE.lmp.controlChannel.MinHelloInterval", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "300", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_VARIABLE_RANGE,
	    "ms", //$NON-NLS-1$
	    String.valueOf(300),
	    String.valueOf(5000),
	    "", //$NON-NLS-1$
	    "minimum_of(5000,HelloInterval,difference_of(MinHelloDeadInterval,1))"}, //$NON-NLS-1$
	{ "NODE.lmp.controlChannel.HelloInterval", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "500", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_VARIABLE_RANGE,
	    "ms", //$NON-NLS-1$
	    String.valueOf(300),
	    String.valueOf(5000),
	    "maximum_of(300,MinHelloInterval)", //$NON-NLS-1$
	    "minimum_of(5000,MaxHelloInterval,quotient_of(HelloDeadInterval,3))"}, //$NON-NLS-1$
	{ "NODE.lmp.controlChannel.MaxHelloInterval", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "2000", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_VARIABLE_RANGE,
	    "ms", //$NON-NLS-1$
	    String.valueOf(300),
	    String.valueOf(5000),
	    "maximum_of(300,HelloInterval)", //$NON-NLS-1$
	    "minimum_of(5000,difference_of(MaxHelloDeadInterval,1))"}, //$NON-NLS-1$

	{ "NODE.lmp.controlChannel.MinHelloDeadInterval", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "2000", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_VARIABLE_RANGE,
	    "ms", //$NON-NLS-1$
	    String.valueOf(2000),
	    String.valueOf(20000),
	    "maximum_of(2000,sum_of(MinHelloInterval,1))", //$NON-NLS-1$
	    "minimum_of(20000,HelloDeadInterval)"}, //$NON-NLS-1$

	{ "NODE.lmp.controlChannel.HelloDeadInterval", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "12000", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_VARIABLE_RANGE,
	    "ms", //$NON-NLS-1$
	    String.valueOf(2000),
	    String.valueOf(20000),
	    "maximum_of(2000,MinHelloDeadInterval,product_of(HelloInterval,3))", //$NON-NLS-1$
	    "minimum_of(20000,MaxHelloDeadInterval)"}, //$NON-NLS-1$

	{ "NODE.lmp.controlChannel.MaxHelloDeadInterval", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "20000", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_VARIABLE_RANGE,
	    "ms", //$NON-NLS-1$
	    String.valueOf(2000),
	    String.valueOf(20000),
	    "maximum_of(2000,HelloDeadInterval,sum_of(MaxHelloInterval,1))", //$NON-NLS-1$
	    ""}, //$NON-NLS-1$
	
	{ "NODE.lmp.teLink.AdminState", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + ADMIN_STATE_DEFAULT, //$NON-NLS-1$
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "isOosAdminState"}, //$NON-NLS-1$
	{ "NODE.lmp.teLink.DWDM", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + "1", //$NON-NLS-1$ //$NON-NLS-2$
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "boolean"}, //$NON-NLS-1$
	{ "NODE.lmp.teLink.MuxCapability", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + MUX_CAPABILITY_DEFAULT, //$NON-NLS-1$
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "LMP-MUX-Capability"}, //$NON-NLS-1$
	{ "NODE.lmp.dataLink.Type", //$NON-NLS-1$
	    IDefaultsElement.S_AFFECTS_CTC_CLIENT + "." + DATA_LINK_TYPE_DEFAULT, //$NON-NLS-1$
	    IDefaultsElement.S_NAMED_ENUM,
	    "", //$NON-NLS-1$
	    "LMP-Data-Link-Type"}, //$NON-NLS-1$
    };

    /**
     * Returns the key under which defaultsList is stored in the static block, and the one that
     * getDefaultsList("NodeDefaults") later matches. It is also the name paired with CHASSIS_454
     * in both eq-type maps. The value is a string literal, not derived from the class, so renaming
     * the class leaves the key unchanged.
     */
    public static String getName() {
        return "NodeDefaults"; //$NON-NLS-1$
    }

    /**
     * Equipment type paired with getName() when this class registers itself. Because
     * eqTypeTypeNameMap is keyed by type, a later register call passing CHASSIS_454 with another
     * name would replace "NodeDefaults" as the name found for this type.
     */
    public static eEqType getEqType() {
        return eEqType.CHASSIS_454;
    }
    /**
     * Stores a defaults list under its name and, when eqType is given, links name and type in both
     * directions. A second call with the same name replaces the earlier list, since TreeMap.put
     * overwrites. A null Name makes the natural-ordering TreeMap throw NullPointerException, which
     * inside the static block fails class initialization. A null eqType, as passed for
     * CtcDefaults, leaves the list reachable by name but absent from both eq-type maps.
     * DefaultsList is typed Object, so nothing here checks that it is the Object[][] that
     * getDefaultsList later casts it to.
     */
    private static void register(String Name, eEqType eqType, Object DefaultsList) {
    	mapOfDefaultsLists.put(Name, DefaultsList);
    	if (eqType != null) {
    	    eqTypeNameTypeMap.put(Name, eqType);
    	    eqTypeTypeNameMap.put(eqType, Name);
    	}
    }

    /**
     * Links a name to an equipment type without storing any list. It is used for the port-level
     * names of the DS1/E1 and DS3/EC1 cards. Such names appear in both eq-type maps, but
     * mapOfDefaultsLists is left untouched. As a result, getDefaultsList returns null for them and
     * they are not part of the map handed to NeDefaultsModel for ordering.
     */
    private static void register(String Name, eEqType eqType) {
    	if (eqType != null) {
    	    eqTypeNameTypeMap.put(Name, eqType);
    	    eqTypeTypeNameMap.put(eqType, Name);
    	}
    }
    
    /**
     * Maps name to defaults list. It is a TreeMap, so iteration follows String natural order
     * rather than registration order; among the literal names used here that gives ML1000, ML100T,
     * ML100X-8, NodeDefaults, RAN-SVC. These three maps must stay declared above the static block.
     * Static initializers run in source order, so a register call made before a field's
     * initializer had run would find it null and throw.
     */
    private static final TreeMap mapOfDefaultsLists = new TreeMap();
    /**
     * Maps name to eEqType. Both register overloads fill it whenever eqType is non-null, so it
     * holds the port-only names and "NodeDefaults" but not the CtcDefaults name. It is returned as
     * element 0 of getEqTypeNameMaps.
     */
    private static final HashMap eqTypeNameTypeMap = new HashMap();
    /**
     * Reverse of eqTypeNameTypeMap, mapping eEqType to name, and returned as element 1 of
     * getEqTypeNameMaps. Every register call writes both maps together, so they agree unless two
     * names share one type. In that case this map keeps only the name registered last, while the
     * forward map keeps both.
     */
    private static final HashMap eqTypeTypeNameMap = new HashMap();

    static {
	// This block runs once, when the class is first initialized. Each call reads another class's
	// getName, getEqType and defaultsList, which initializes that class first. An exception thrown
	// there surfaces here as ExceptionInInitializerError, and later uses of NodeDefaults then fail
	// with NoClassDefFoundError.
	register(CE_100T_8Defaults.getName(), CE_100T_8Defaults.getEqType(),CE_100T_8Defaults.defaultsList);
	register(CE_1000_4Defaults.getName(), CE_1000_4Defaults.getEqType(),CE_1000_4Defaults.defaultsList);
	register(DS1Defaults.getName(), DS1Defaults.getEqType(), DS1Defaults.defaultsList);
	// The DS1/E1 card gets a card-level entry with its list here, and the next two calls add its
	// port-level names with types only.
	register(DS1_E1_56Defaults.getName(), DS1_E1_56Defaults.getEqType(), DS1_E1_56Defaults.defaultsList);
	// The DS1 port name gets an equipment type but no list of its own, so getDefaultsList returns
	// null for it.
	register(DS1_E1_56Defaults.getDS1PortName(), DS1_E1_56Defaults.getDS1PortEqType());
	// The E1 port name likewise gets only a type mapping.
	register(DS1_E1_56Defaults.getE1PortName(), DS1_E1_56Defaults.getE1PortEqType());
	register(DS3Defaults.getName(), DS3Defaults.getEqType(), DS3Defaults.defaultsList);
	register(DS3EDefaults.getName(), DS3EDefaults.getEqType(), DS3EDefaults.defaultsList);
	// This card's list comes from a getDefaultsList() method rather than a defaultsList field.
	// register stores whatever that returns unchanged, and getDefaultsList in this class later
	// casts it to Object[][].
	register(DS3_EC1_48Defaults.getName(), DS3_EC1_48Defaults.getEqType(), DS3_EC1_48Defaults.getDefaultsList());
	// The DS3 port name of the same card gets a type mapping with no list.
	register(DS3_EC1_48Defaults.getDS3PortName(), DS3_EC1_48Defaults.getDS3PortEqType());
	// The EC1 port name gets a type mapping with no list, matching the DS1/E1 port pattern above.
	register(DS3_EC1_48Defaults.getEC1PortName(), DS3_EC1_48Defaults.getEC1PortEqType());
	register(DS3IDefaults.getName(), DS3IDefaults.getEqType(), DS3IDefaults.defaultsList);
	register(DS3XMDefaults.getName(), DS3XMDefaults.getEqType(), DS3XMDefaults.defaultsList);
	register(DS3XM12Defaults.getName(), DS3XM12Defaults.getEqType(), DS3XM12Defaults.defaultsList);
	register(EC1Defaults.getName(), EC1Defaults.getEqType(), EC1Defaults.defaultsList);
	register(FCMRDefaults.getName(), FCMRDefaults.getEqType(), FCMRDefaults.defaultsList);
	// The ML and RAN-SVC lists are defined in this file, so they are registered under literal
	// names instead of through a getName call. Each literal matches the key prefix of its rows,
	// e.g. "ML100T" and "ML100T.ios.consolePortAccess".
	register("ML100T", eEqType.L2SC_100_LINE_CARD, ml100tList); //$NON-NLS-1$
	// Paired with ML_FX_100_LINE_CARD, whereas the other two ML cards use L2SC types.
	register("ML100X-8", eEqType.ML_FX_100_LINE_CARD, ml100fxList); //$NON-NLS-1$
	register("ML1000", eEqType.L2SC_GIG_LINE_CARD, ml1000List); //$NON-NLS-1$
	// Paired with RAN_SVC_LINE_CARD; this list has only the two ios rows.
	register("RAN-SVC", eEqType.RAN_SVC_LINE_CARD, ranSvcList); //$NON-NLS-1$
	// The order of these calls does not change the order of mapOfDefaultsLists, which the TreeMap
	// sorts by name. Order does decide which name eqTypeTypeNameMap keeps if two calls pass the
	// same type.
	register(MRC_12Defaults.getName(), MRC_12Defaults.getEqType(), MRC_12Defaults.defaultsList);
	register(Mxp2_5G_10GDefaults.getName(), Mxp2_5G_10GDefaults.getEqType(), Mxp2_5G_10GDefaults.defaultsList);
	register(Mxp2_5G_10EDefaults.getName(), Mxp2_5G_10EDefaults.getEqType(), Mxp2_5G_10EDefaults.defaultsList);
	register(MxpMr10DMEDefaults.getName(), MxpMr10DMEDefaults.getEqType(), MxpMr10DMEDefaults.defaultsList);
	register(MxpMr2_5GDefaults.getName(), MxpMr2_5GDefaults.getEqType(), MxpMr2_5GDefaults.defaultsList);
	register(MxppMr2_5GDefaults.getName(), MxppMr2_5GDefaults.getEqType(), MxppMr2_5GDefaults.defaultsList);
	register(G1000Defaults.getName(), G1000Defaults.getEqType(), G1000Defaults.defaultsList);
	// Each OC card class registers its own field-based list. A class whose getName returned a name
	// already registered would replace the earlier list under that key without any error.
	register(OC3Defaults.getName(), OC3Defaults.getEqType(), OC3Defaults.defaultsList);
	register(OC3_8Defaults.getName(), OC3_8Defaults.getEqType(), OC3_8Defaults.defaultsList);
	register(OC12Defaults.getName(), OC12Defaults.getEqType(), OC12Defaults.defaultsList);
	register(OC12_4Defaults.getName(), OC12_4Defaults.getEqType(), OC12_4Defaults.defaultsList);
	register(OC48Defaults.getName(), OC48Defaults.getEqType(), OC48Defaults.defaultsList);
	register(OC192Defaults.getName(), OC192Defaults.getEqType(), OC192Defaults.defaultsList);
	register(OC192_XFPDefaults.getName(), OC192_XFPDefaults.getEqType(), OC192_XFPDefaults.defaultsList);
        register(OPT_BSTDefaults.getName(), OPT_BSTDefaults.getEqType(), OPT_BSTDefaults.defaultsList);
        register(OPT_BST_LDefaults.getName(), OPT_BST_LDefaults.getEqType(), OPT_BST_LDefaults.defaultsList);
	register(OSCMDefaults.getName(), OSCMDefaults.getEqType(), OSCMDefaults.defaultsList);
	register(OSC_CSMDefaults.getName(), OSC_CSMDefaults.getEqType(), OSC_CSMDefaults.defaultsList);
	register(TxpMr2_5GDefaults.getName(), TxpMr2_5GDefaults.getEqType(), TxpMr2_5GDefaults.defaultsList);
	register(TxppMr2_5GDefaults.getName(), TxppMr2_5GDefaults.getEqType(), TxppMr2_5GDefaults.defaultsList);
	register(TxpMr10GDefaults.getName(), TxpMr10GDefaults.getEqType(), TxpMr10GDefaults.defaultsList);
	register(TxpMr10EDefaults.getName(), TxpMr10EDefaults.getEqType(), TxpMr10EDefaults.defaultsList);
	// Registers this class's own node table under "NodeDefaults" with CHASSIS_454. Rows in
	// defaultsList refer to one another by bare last segment. DisableInactiveUser names
	// "InactiveDuration", which names it back. The powerMonitor rows chain ELWBATVG, LWBATVG,
	// HIBATVG, EHIBATVG through their last two slots, with "" at both ends. The LMP hello rows
	// bound each other with expressions such as "maximum_of(300,MinHelloInterval)". Renaming a key
	// means updating every row that names it.
	register(getName(), getEqType(),defaultsList);
	// CtcDefaults is imported rather than defined alongside the card classes, and it is registered
	// with a null type. Its list therefore enters mapOfDefaultsLists only, neither eq-type map
	// gets an entry for it, and no lookup by type returns its name.
	register(CtcDefaults.getName(), null, CtcDefaults.defaultsList);
    }
    
    /**
     * Returns the forward and reverse maps themselves, not copies. Index 0 maps name to eEqType
     * and index 1 maps eEqType to name, so callers index by that order. A new array is built on
     * each call, but the maps inside are the same objects the static block filled, so any change
     * made through them is seen by every later lookup.
     */
    public static HashMap[] getEqTypeNameMaps() {
	return new HashMap[] {eqTypeNameTypeMap, eqTypeTypeNameMap};
    }

    /**
     * Looks up a list by its exact, case-sensitive registered name; for example "ML100T" yields
     * ml100tList and "NodeDefaults" yields defaultsList. It returns null for an unknown name and
     * for the port-only names added by the two-argument register. A null eqName makes TreeMap.get
     * throw NullPointerException. The cast throws ClassCastException if the stored value is not an
     * Object[][].
     */
    public static Object[][] getDefaultsList(String eqName) {
    	return (Object[][]) mapOfDefaultsLists.get(eqName);
    }
    
    /**
     * Passes the whole name-sorted map to NeDefaultsModel.orderDefaultsLists and returns its
     * result. Any ordering beyond the TreeMap's key order, and the element type of the returned
     * array, are decided there. The CtcDefaults list is included because register stores it
     * despite its null type, while the port-only names never enter this map.
     */
    public static Object[] getListOfDefaultsLists() {
    	return NeDefaultsModel.orderDefaultsLists(mapOfDefaultsLists);
    }
}
