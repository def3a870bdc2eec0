package sellatix.cms.model.nedefaults;
import sellatix.cms.idl.Common.eQualityLevel;
import sellatix.cms.idl.Common.eReversionMode;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.idl.Security.eAccessMechanism;
import sellatix.cms.idl.Security.eSerialPortId;
import sellatix.cms.idl.SonetTopology.eDetectionGuardTimer;
import sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer;
import sellatix.cms.idl.SonetTopology.eVerifyGuardTimer;
import sellatix.cms.idl.Synchronization.eBits;
import sellatix.cms.model.AccessMechanism;
import sellatix.cms.model.AccessState;
import sellatix.cms.model.ISecureIpConfig;
import sellatix.cms.model.LcdIpSetting;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.Operation;
import sellatix.cms.model.RevertiveBehaviorFactory;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SecurityModel;
import sellatix.util.SDebug;
import java.util.HashMap;

/**
 * Holds the node defaults and moves values between the defaults elements and the node model. With
 * apply false it reads from the model into the elements; with apply true it writes dirty elements
 * back. The circuit and protection handlers only read.
 */
public class DefaultsTree
{
	private NodeModelDelegate nmd;
	private SDebug db;
	private String password = null;
	private NeDefaultsModel neDefaultsModel;
	private HashMap pendingApplications;

	/**
	 * Alias pairs such as upsr/sncp and State/AdminState share one branch. Unknown names are
	 * logged at severe and skipped.
	 */
	private void handleNodeCircuits( IDefaultsNode[] nodes ) throws Exception
	{
		for (int i=0; i<nodes.length; i++)
		{
			String val = "";
			String name = nodes[i].getName();
			if (name.equals("upsr") || name.equals("sncp"))
			{
				IDefaultsNode[] grandkids = nodes[i].getChildren();
				for (int j=0; j < grandkids.length; j++)
				{
					String grandkid = grandkids[j].getName();
					IDefaultsElement elem = (IDefaultsElement) grandkids[j];
					if (grandkid.equals("Revertive") || grandkid.equals("ReversionTime"))
					{
						sRevertiveBehavior behavior = RevertiveBehaviorFactory.getRevertiveBehavior(nmd.getUpsrReversion());
						boolean revertive = behavior.reversionMode == eReversionMode.REVERTIVE_BEHAVIOR;
						double revertTime = behavior.reversionTime;
						if (grandkid.equals("Revertive"))
							val = boolToString(revertive);
						else if (grandkid.equals("ReversionTime"))
							val = String.valueOf(revertTime/60);
						else
							val = "UNKNOWN";
					}
					else if (grandkid.equals("STS_SFBER") || grandkid.equals("HO_SFBER"))
					{
						// The STS/HO names pass 2 and the VT/LO names pass 1, so each alias pair
						// reads the same level. These branches call initEnumValue and then
						// continue, so they never reach the string initValue below.
						elem.initEnumValue(nmd.getUpsrSfBerLevel(2));
						continue;
					}
					else if (grandkid.equals("STS_SDBER") || grandkid.equals("HO_SDBER"))
					{
						elem.initEnumValue(nmd.getUpsrSdBerLevel(2));
						continue;
					}
					else if (grandkid.equals("VT_SFBER") || grandkid.equals("LO_SFBER"))
					{
						elem.initEnumValue(nmd.getUpsrSfBerLevel(1));
						continue;
					}
					else if (grandkid.equals("VT_SDBER") || grandkid.equals("LO_SDBER"))
					{
						elem.initEnumValue(nmd.getUpsrSdBerLevel(1));
						continue;
					}
					else if (grandkid.equals("SwitchOnPDIP"))
					{
						val = boolToString(nmd.getUpsrSwitchOnPdip());
					}
					else if (grandkid.equals("AllowUpsrOverOnePlusOne") ||
					         grandkid.equals("AllowSncpOverOnePlusOne"))
					{
						val = boolToString(neDefaultsModel.allowUpsrOverOnePlusOne());
					}
					else
					{
						// The unknown name is logged and its element is left uninitialised.
						db.severe("Unknown node circuit upsr/sncp " + grandkid);
						continue;
					}
					// val is declared per outer node, not per grandkid, but every branch that
					// falls through here assigns it first.
					elem.initValue(val);
				}
			}
			else if (name.equals("State") || name.equals("AdminState"))
			{
				int state = neDefaultsModel.getDefaultCircuitAdminState().value();
				IDefaultsElement elem = (IDefaultsElement) nodes[i];
				elem.initEnumValue(state);
			}
			else if (name.equals("SendPDIP"))
			{
				boolean sendPDIP = nmd.getSendPDIP();
				val = boolToString(sendPDIP);
				IDefaultsElement elem = (IDefaultsElement) nodes[i];
				elem.initValue(val);
			}
			else
				db.severe("Unknown node circuit " + name);
		}
	}

	/**
	 * Each protection node's children are filled from one revertive behaviour. Unrecognised child
	 * names get "UNKNOWN" instead of being skipped, and top-level names that match no branch are
	 * passed over.
	 */
	private void handleNodeProtection( IDefaultsNode[] nodes ) throws Exception
	{
		for (int i=0; i<nodes.length; i++)
		{
			String val = "";
			String name = nodes[i].getName();
			IDefaultsNode[] grandkids = nodes[i].getChildren();
		
			if (name.equals("1+1") || name.equals("lmsp"))
			{
				boolean bidir = neDefaultsModel.getDefOnePlusOneBidir();
				sRevertiveBehavior revBehavior = neDefaultsModel.getDefOnePlusOneRev();

				// The check throws before any grandkid is initialised, so a null behaviour leaves
				// the whole 1+1/lmsp subtree untouched.
				if (revBehavior == null)
					throw new Exception("OnePlusOne Revertive Behavior is null");
	
				boolean reversion = revBehavior.reversionMode == eReversionMode.REVERTIVE_BEHAVIOR;
				double revTime = revBehavior.reversionTime;
	
				for (int j=0; j<grandkids.length; j++)
				{
					String grandkid = grandkids[j].getName();
					if (grandkid.equals("BidirectionalSwitching"))
						val = boolToString(bidir);
					else if (grandkid.equals("Revertive"))
						val = boolToString(reversion);
					else if (grandkid.equals("ReversionTime"))
						val = String.valueOf(revTime/60);
					else if (grandkid.equals("RecoveryGuardTimer"))
					{
						eRecoveryGuardTimer timer = neDefaultsModel.getDefRecoveryGuardTimer();
						// The enum's value() is used directly as an array index, so the timer
						// tables must keep the enum's order. A value past the end throws
						// ArrayIndexOutOfBoundsException.
						val = RECOVERY_GUARD_TIMERS[timer.value()];
					}
					else if (grandkid.equals("VerifyGuardTimer"))
					{
						eVerifyGuardTimer timer = neDefaultsModel.getDefVerifyGuardTimer();
						val = VERIFY_GUARD_TIMERS[timer.value()];
					}
					else if (grandkid.equals("DetectionGuardTimer"))
					{
						eDetectionGuardTimer timer = neDefaultsModel.getDefDetectionGuardTimer();
						val = DETECTION_GUARD_TIMERS[timer.value()];
					}
					else
						val = "UNKNOWN";
					((IDefaultsElement) grandkids[j]).initValue(val);
				}
			}
			else if (name.equals("blsr") || name.equals("msspr"))
			{
				sRevertiveBehavior ringRevBehavior = neDefaultsModel.getDefBlsrRingRev();
				sRevertiveBehavior spanRevBehavior = neDefaultsModel.getDefBlsrSpanRev();
				// Both behaviours are checked before the loop, so a null in either leaves no
				// blsr/msspr element half filled.
				if (spanRevBehavior == null)
					throw new Exception("BLSR Span Revertive Behavior is null");
				if (ringRevBehavior == null)
					throw new Exception("BLSR Ring Revertive Behavior is null");
	
				for (int j=0; j<grandkids.length; j++)
				{
					String grandkid = grandkids[j].getName();
					if (grandkid.equals("SpanRevertive"))
						val = boolToString(spanRevBehavior.reversionMode == eReversionMode.REVERTIVE_BEHAVIOR);
					else if (grandkid.equals("SpanReversionTime"))
						val = String.valueOf(spanRevBehavior.reversionTime/60.0);
					else if (grandkid.equals("RingRevertive"))
						val = boolToString(ringRevBehavior.reversionMode == eReversionMode.REVERTIVE_BEHAVIOR);
					else if (grandkid.equals("RingReversionTime"))
						val = String.valueOf(ringRevBehavior.reversionTime/60.0);
					else
						val = "UNKNOWN";
					((IDefaultsElement) grandkids[j]).initValue(val);
				}
			}
			else if (name.startsWith("splitter"))
			{
				sRevertiveBehavior rev = neDefaultsModel.getDefSplittRev();

				if (rev == null)
					throw new Exception("Splitter RevertiveBehavior is null");

				boolean reversion = rev.reversionMode == eReversionMode.REVERTIVE_BEHAVIOR;
				double revTime = rev.reversionTime;
	
				for (int j=0; j<grandkids.length; j++)
				{
					String grandkid = grandkids[j].getName();
					if (grandkid.equals("Revertive"))
						val = boolToString(reversion);
					else if (grandkid.equals("ReversionTime"))
						val = String.valueOf(revTime/60);
					else
						val = "UNKNOWN";
					((IDefaultsElement) grandkids[j]).initValue(val);
				}
			}
			else if (name.startsWith("ycable"))
			{
				boolean bidir = neDefaultsModel.getDefYCableBidir();
				sRevertiveBehavior rev = neDefaultsModel.getDefYCableRev();

				if (rev == null)
					throw new Exception("YCable RevertiveBehavior is null");

				boolean reversion = rev.reversionMode == eReversionMode.REVERTIVE_BEHAVIOR;
				double revTime = rev.reversionTime;
	
				for (int j=0; j<grandkids.length; j++)
				{
					String grandkid = grandkids[j].getName();
					if (grandkid.equals("BidirectionalSwitching"))
						val = boolToString(bidir);
					else if (grandkid.equals("Revertive"))
						val = boolToString(reversion);
					else if (grandkid.equals("ReversionTime"))
						val = String.valueOf(revTime/60);
					else
						val = "UNKNOWN";
					((IDefaultsElement) grandkids[j]).initValue(val);
				}
			}
		}
	}

	private String getStringFromQualityLevel(eQualityLevel qualityLevel)
	{
		String retVal = "UNKNOWN";
		// Several codes share a label (STU at 1 and 11, DUS at 8 and 15, RES at 9 and 16), so the
		// label cannot be mapped back to a unique code. Codes outside 0 to 16 give "UNKNOWN".
		switch (qualityLevel.value())
		{
			case 0:  retVal = "PRS"; break;
			case 1:  retVal = "STU"; break;
			case 2:  retVal = "ST2"; break;
			case 3:  retVal = "TNC"; break;
			case 4:  retVal = "ST3E"; break;
			case 5:  retVal = "ST3"; break;
			case 6:  retVal = "SMC"; break;
			case 7:  retVal = "ST4"; break;
			case 8:  retVal = "DUS"; break;
			case 9:  retVal = "RES"; break;
			case 10: retVal = "G811"; break;
			case 11: retVal = "STU"; break;
			case 12: retVal = "G812T"; break;
			case 13: retVal = "G812L"; break;
			case 14: retVal = "SETS"; break;
			case 15: retVal = "DUS"; break;
			case 16: retVal = "RES"; break;
		}
		return retVal;
	}
	
	private String getStringFromSaBit(eSaBit saBit)
	{
		String retVal = "UNKNOWN";
		// The shown value is the code plus 4, so code 0 gives "4" and code 4 gives "8"; any other
		// code gives "UNKNOWN".
		switch (saBit.value())
		{
			case 0: retVal = "4"; break;
			case 1: retVal = "5"; break;
			case 2: retVal = "6"; break;
			case 3: retVal = "7"; break;
			case 4: retVal = "8"; break;
		}
		return retVal;
	}

	private void handleNodeTiming( IDefaultsNode[] nodes, boolean apply ) throws Exception
	{
		IDefaultsNode bits1 = null;
		IDefaultsNode bits2 = null;
		IDefaultsNode general = null;
		
		for (int i=0; i<nodes.length; i++)
		{
			String name = nodes[i].getName();
			if (name.equals("bits-1"))
				bits1 = nodes[i];
			else if (name.equals("bits-2"))
				bits2 = nodes[i];
			else if (name.equals("general"))
				general = nodes[i];
			else
				db.severe("handleNodeTiming: unknown element= " + name);
		}

		// The nodes are collected first and then handled in a fixed order, general before BITS-1
		// before BITS-2, whatever their order in the array. If a name appears twice, the later
		// node wins; an absent node is skipped.
		if (general != null)
			helpHandleTimingGeneral(general.getChildren(), apply);

		if (bits1 != null)
			helpHandleBits(bits1.getChildren(), eBits.BITS_1, apply);

		if (bits2 != null)
			helpHandleBits(bits2.getChildren(), eBits.BITS_2, apply);
	}

	private void helpHandleAccessState( eAccessMechanism accessMech,
	                                    IDefaultsElement element, boolean apply) throws Exception
	{
		SecurityModel sm = (SecurityModel) nmd.getSecurityModel();

		if (apply)
		{
			// Only dirty elements are written, and makeClean afterwards means a repeated apply
			// sends nothing. If the setter throws, the element stays dirty.
			if (element.isDirty())
			{
				// The IDL enum is converted to the model enum through its integer value, so both
				// must use the same numbering.
				sm.setAccessState(AccessMechanism.from_int(accessMech.value()),
				                  AccessState.from_int(element.getEnumValue()));
				element.makeClean();
			}
		}
		else
		{
			int accessState = sm.getAccessState(AccessMechanism.from_int(accessMech.value())).intValue();
			element.initEnumValue(accessState);
		}
	}

	private void helpHandleNodeSecurity( IDefaultsNode element, boolean apply) throws Exception
	{
		SecurityModel sm = (SecurityModel) nmd.getSecurityModel();
		String path = element.getName();
		IDefaultsNode[] children = element.getChildren();

		if (path.equals("lanAccess"))
		{
			for (int i=0; i<children.length; i++)
			{
				IDefaultsElement elem = (IDefaultsElement) children[i];
				String name = elem.getName();
				String value = elem.getValue();
				db.fine("helpHandleNodeSecurity: " + path + " " + name);
				if (name.equals("LANAccess"))
				{
					if (apply)
					{
						if (elem.isDirty())
							pendingApplications.put(name, elem);
					}
					else
					{
						value = sm.getLANAccess().toString();
						elem.initValue(value);
					}
				}
				else if (name.equals("RestoreTimeout"))
				{
					if (apply)
					{
						if (elem.isDirty())
						{
							// parseInt throws on a non-numeric timeout, which leaves the element
							// dirty.
							sm.setLANAccessTimeout(Integer.parseInt(value));
							elem.makeClean();
						}
					}
					else
					{
						value = String.valueOf(sm.getLANAccessTimeout());
						elem.initValue(value);
					}
				}
				else
					db.severe("Unknown security access " + name);
			}
		}
		else if (path.equals("serialCraftAccess"))
		{
			for (int i=0; i<children.length; i++)
			{
				IDefaultsElement elem = (IDefaultsElement) children[i];
				String name = elem.getName();
				String value = elem.getValue();
				db.fine("helpHandleNodeSecurity: " + path + " " + name);
				// EnableCraftPort and EnableCraftPortA both map to craft port A.
				if (name.equals("EnableCraftPort") || name.equals("EnableCraftPortA"))
				{
					if (apply)
					{
						if (elem.isDirty())
						{
							sm.setSerialPortAccess(eSerialPortId.CRAFT_PORT_A,
												   value.equals("TRUE"));
							elem.makeClean();
						}
					}
					else
					{
						value = boolToString(sm.getSerialPortAccess(eSerialPortId.CRAFT_PORT_A));
						elem.initValue(value);
					}
				}
				else if (name.equals("EnableCraftPortB"))
				{
					if (apply)
					{
						if (elem.isDirty())
						{
							sm.setSerialPortAccess(eSerialPortId.CRAFT_PORT_B,
												   value.equals("TRUE"));
							elem.makeClean();
						}
					}
					else
					{
						value = boolToString(sm.getSerialPortAccess(eSerialPortId.CRAFT_PORT_B));
						elem.initValue(value);
					}
				}
				else
					db.severe("helpHandleNodeSecurity(): unknown security access " + name);
			}
		}
		else if (path.equals("shellAccess"))
		{
			for (int i=0; i<children.length; i++)
			{
				IDefaultsElement elem = (IDefaultsElement) children[i];
				String name = elem.getName();
				String value = elem.getValue();
				db.fine("helpHandleNodeSecurity(): " + path + " " + name);
				if (name.equals("EnableShellPassword"))
				{
					if (apply)
					{
						if (elem.isDirty())
						{
							if (value.equals("TRUE"))
								sm.setEnforceShellPasswordOn();
							else
								sm.setEnforceShellPasswordOff(password);
							elem.makeClean();
						}
					}
					else
					{
						value = boolToString(sm.isEnforceShellPassword());
						elem.initValue(value);
					}
				}
				else if (name.equals("TelnetPort"))
				{
					if (apply)
					{
						if (elem.isDirty())
						{
							// A non-numeric value throws NumberFormatException out of the method
							// and leaves the element dirty.
							sm.setTelnetPort(Integer.parseInt(elem.getValue()));
							elem.makeClean();
						}
					}
					else
					{
						value = String.valueOf(sm.getTelnetPort());
						elem.initValue(value);
					}
				}
				else if (name.equals("AccessState"))
				{
					helpHandleAccessState(eAccessMechanism.SHELL_ACCESS, elem, apply);
				}
				else
					db.severe("helpHandleNodeSecurity(): unknown security shell access " + name);
			}
		}
		else if (path.equals("tl1Access"))
		{
			// Only the first child is read. An empty child array throws
			// ArrayIndexOutOfBoundsException, and extra children are ignored.
			IDefaultsElement elem = (IDefaultsElement) children[0];
			String name = elem.getName();
			if (name.equals("AccessState"))
			{
				helpHandleAccessState(eAccessMechanism.TL1_ACCESS, elem, apply);
			}
			else
				db.severe("helpHandleNodeSecurity(): Unknown security tl1 access " + name);
		}
		else if (path.equals("emsAccess"))
		{
			for (int i=0; i<children.length; i++)
			{
				IDefaultsElement elem = (IDefaultsElement) children[i];
				String name = elem.getName();
				if (name.equals("AccessState"))
				{
					helpHandleAccessState(eAccessMechanism.EMS_ACCESS, elem, apply);
				}
				else if (name.equals("IIOPListenerPort"))
				{
					if (apply)
					{
						if (elem.isDirty())
						{
							// A dirty LANAccess or IIOP port is only queued in pendingApplications
							// under its element name, not written or cleaned here. A second dirty
							// element with the same name replaces the first, and apply mode needs
							// pendingApplications to be non-null.
							pendingApplications.put(name, elem);
						}
					}
					else
					{
						// Ports above the signed 16-bit range come back negative; adding 65536
						// restores them, so -1 becomes 65535 and -25536 becomes 40000.
						int port = nmd.getIpConfig().getIiopPort();
						// map a negative value back into the unsigned port range
						if (port < 0)
							port += 65536;
						elem.initValue(String.valueOf(port));
					}
				}
				else
					db.severe("helpHandleNodeSecurity(): unknown security ems access " + name);
			}
		}
		else if (path.equals("snmpAccess"))
		{
			// Same single-child rule as tl1Access: an empty array throws and extra children are
			// ignored.
			IDefaultsElement elem = (IDefaultsElement) children[0];
			String name = elem.getName();
			if (name.equals("AccessState"))
			{
				helpHandleAccessState(eAccessMechanism.SNMP_ACCESS, elem, apply);
			}
			else
				db.severe("helpHandleNodeSecurity(): unknown security snmp access " + name);
		}
		else if (path.equals("radiusServer"))
		{
			handleNodeNetworkSecurity(element.getChildren(), apply);
		}
		else if (path.equals("radiusServerList"))
		{
			handleNodeRadiusServerList(element.getChildren(), apply);
		}
		else if (path.equals("legalDisclaimer"))
		{
			// Same single-child rule: the disclaimer must be the first child.
			IDefaultsElement elem = (IDefaultsElement) children[0];
			elem.getName();
			String disclaimer = elem.getValue();
			if (apply)
			{
				if (elem.isDirty())
				{
					((SecurityModel) nmd.getSecurityModel()).setLegalDisclaimer(disclaimer);
					elem.makeClean();
				}
			}
			else
				elem.initValue(((SecurityModel) nmd.getSecurityModel()).getLegalDisclaimer());
		}
		else if (path.equals("grantPermission"))
		{
			for (int i=0; i < children.length; i++)
			{
				IDefaultsElement elem = (IDefaultsElement) children[i];
				String name = elem.getName();
				db.fine("helpHandleNodeSecurity(): " + path + " " + name);
				Operation permission = null;
				if (name.equals("PMClearingPrivilege"))
					permission = Operation.CLEAR_PM;
				else if (name.equals("ActivateRevertSoftware"))
					permission = Operation.ACTIVATE_REVERT_SW;
				else if (name.equals("RetrieveAuditLog"))
					permission = Operation.RETRIEVE_AUDIT;
				else if (name.equals("RestoreDB"))
					permission = Operation.RESTORE_DB;
				else
				{
					db.severe("helpHandleNodeSecurity: unknown operation = " + name);
					// Unknown operations skip the rest of the loop body, so permission is never
					// null below.
					continue;
				}
				if (apply)
				{
					if (elem.isDirty())
					{
						sm.setOperationPrivilege(permission, SecurityLevel.from_int(elem.getEnumValue()));
						elem.makeClean();
					}
				}
				else
				{
					SecurityLevel level = sm.getOperationPrivilege(permission);
					elem.initEnumValue(level.value());
				}
			}
		}
		else
			db.severe("helpHandleNodeSecurity(): unknown " + path);
	}
	
	/**
	 * Read only: this fills the element from the secure IP config and has no apply path.
	 */
	private void helpHandleNodeSecureModeConfig( IDefaultsElement elem ) throws Exception
	{
		ISecureIpConfig config = nmd.getSecureIpConfig();
		String name = elem.getName();
		String value = "";
		db.fine("helpHandleNodeSecureModeConfig(): " + name);
		
		if (name.equals("SecureModeOn"))
		{
			value = boolToString(config.isSecureMode());
		}
		else if (name.equals("SecureModeLocked"))
		{
			value = boolToString(config.isPermanentSecureMode());
		}
		else if (name.equals("CtcBackplaneIpDisplaySuppression"))
		{
			value = boolToString(nmd.getCtcIpDisplaySuppression(false));
		}
		else if (name.equals("LcdBackplaneIpSetting"))
		{
			int setting = nmd.getLcdIpSetting(false);
			// An index outside LCD_IP_SETTING falls back to entry 0 instead of throwing.
			if (setting < 0 || setting >= LcdIpSetting.LCD_IP_SETTING.length)
				setting = 0;
			value = LcdIpSetting.LCD_IP_SETTING[setting];
		}
		else
		{
			value = "UNKNOWN";
			db.severe("helpHandleNodeSecureModeConfig: unknown element= " + name);
		}
		elem.initValue(value);
	}
	
	/**
	 * Display strings for the guard timers, indexed by the timer enum's value(). Recovery has 14
	 * entries, verify 2 and detection 9; adding an enum constant means adding an entry here.
	 */
	private static final String RECOVERY_GUARD_TIMERS[] = 
	{	"0", 
		"0.05", "0.1", "0.5", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };
	private static final String VERIFY_GUARD_TIMERS[] =
	{	"0.5", "1" };
	private static final String DETECTION_GUARD_TIMERS[] =
	{	"0", "0.05", "0.1", "0.5", "1", "2", "3", "4", "5" };
}
