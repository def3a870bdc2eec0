/*
 * Receives remote requests for the Node General interface and routes each one, by its operation
 * name, to the matching abstract operation that a concrete subclass implements through
 * GeneralOperations. The static name table turns the incoming name into a small integer. _invoke
 * switches on that integer to unmarshal the in-arguments from the request stream, call the
 * operation, and marshal its return value, out-parameters or declared user exception into a reply
 * stream obtained from the ResponseHandler. Attribute reads and writes arrive as separate
 * operations prefixed with _get_ and _set_. The table is static, shared by all instances and
 * filled once when the class initialises; _this and _all_interfaces give local code and the ORB a
 * typed reference and the repository id.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sClassBSubnetAddr;
import sellatix.cms.idl.Common.sClassBSubnetAddrHelper;
import sellatix.cms.idl.Common.sClassBSubnetAddrHolder;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpAddrHelper;
import sellatix.cms.idl.Common.sIpTunnel;
import sellatix.cms.idl.Common.sIpTunnelHelper;
import sellatix.cms.idl.Common.sIpTunnelListHelper;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sRevertiveBehaviorHelper;
import sellatix.cms.idl.Common.tNamesListHelper;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Server skeleton that dispatches incoming General requests to the operations.
 */
public abstract class GeneralPOA extends Servant implements InvokeHandler, GeneralOperations {

	// Constructor
	public GeneralPOA () {
		// Holds no per-instance state beyond ids, so construction only runs the Servant
		// constructor.
		super ();
	}

	/**
	 * Maps each operation name, exactly as the client sends it, to the case label that handles it
	 * in _invoke. Keys are case-sensitive strings and values are boxed Integers from 0 to 124 with
	 * no gaps or repeats, so the two must stay in step: a new operation needs both a put here with
	 * an unused index and a case with that same index, and a put with an existing name would
	 * replace its earlier index.
	 */
	private static final Hashtable m_opsHash = new Hashtable ();
	static {
		// Plain IDL operations are stored under their own names, so isMultishelfEnabled lands on
		// case 0.
		m_opsHash.put ( "isMultishelfEnabled", new Integer (0));
		m_opsHash.put ( "restoreDB", new Integer (1));
		// Attribute writes arrive as _set_ followed by the attribute name; _set_proxyPort is
		// dispatched by case 2 to the one-argument proxyPort overload.
		m_opsHash.put ( "_set_proxyPort", new Integer (2));
		m_opsHash.put ( "restoreDBFiles", new Integer (3));
		m_opsHash.put ( "_set_proxyEnable", new Integer (4));
		m_opsHash.put ( "deleteTransferTask", new Integer (5));
		m_opsHash.put ( "ftpDownloadSoftware", new Integer (6));
		m_opsHash.put ( "configureNodeAndReboot", new Integer (7));
		m_opsHash.put ( "getUpsrSdBerLevel", new Integer (8));
		m_opsHash.put ( "setIpConfigAndReboot", new Integer (9));
		m_opsHash.put ( "getCtcIpDisplaySuppression", new Integer (10));
		m_opsHash.put ( "setDefaultAisvOnSdp", new Integer (11));
		m_opsHash.put ( "ftamDbRestore", new Integer (12));
		m_opsHash.put ( "isCodeVolumeOkay", new Integer (13));
		m_opsHash.put ( "setDefaultAisvOnSdpBerLevel", new Integer (14));
		// Attribute reads arrive as _get_ plus the name and call the no-argument overload, so
		// _get_operatorId ends in operatorId() at case 15.
		m_opsHash.put ( "_get_operatorId", new Integer (15));
		m_opsHash.put ( "getDefaultAisvOnSdpBerLevel", new Integer (16));
		m_opsHash.put ( "systemReset", new Integer (17));
		m_opsHash.put ( "deleteFirewallTunnel", new Integer (18));
		m_opsHash.put ( "_get_snmpTrapDestinations", new Integer (19));
		m_opsHash.put ( "getNeType", new Integer (20));
		m_opsHash.put ( "ftpDbBackup", new Integer (21));
		m_opsHash.put ( "getAisvOnSdpBerLevel", new Integer (22));
		m_opsHash.put ( "getBackupDB", new Integer (23));
		m_opsHash.put ( "_get_nodeId", new Integer (24));
		m_opsHash.put ( "setAisvOnSdp", new Integer (25));
		m_opsHash.put ( "_set_operatorSpecInfo", new Integer (26));
		m_opsHash.put ( "_get_proxyPort", new Integer (27));
		m_opsHash.put ( "getProxyTunnels", new Integer (28));
		m_opsHash.put ( "getAisvOnSdp", new Integer (29));
		m_opsHash.put ( "makeSecurityPermanent", new Integer (30));
		m_opsHash.put ( "revert", new Integer (31));
		m_opsHash.put ( "_get_position", new Integer (32));
		m_opsHash.put ( "setInternalNetworkSubnetAndReboot", new Integer (33));
		m_opsHash.put ( "cancelSwUpgrade", new Integer (34));
		m_opsHash.put ( "_get_ipConfig", new Integer (35));
		m_opsHash.put ( "removeProperty", new Integer (36));
		m_opsHash.put ( "activateWithStatus", new Integer (37));
		m_opsHash.put ( "_get_operatorSpecInfo", new Integer (38));
		m_opsHash.put ( "_get_time", new Integer (39));
		m_opsHash.put ( "getUseGenericMib", new Integer (40));
		m_opsHash.put ( "updateCircuitIds", new Integer (41));
		m_opsHash.put ( "_set_name", new Integer (42));
		m_opsHash.put ( "getSnmpTrapDestination", new Integer (43));
		m_opsHash.put ( "_get_systemDescription", new Integer (44));
		m_opsHash.put ( "_set_allowSnmpProxy", new Integer (45));
		m_opsHash.put ( "_get_tickRate", new Integer (46));
		m_opsHash.put ( "setOspfStaticRoute", new Integer (47));
		m_opsHash.put ( "queryCodeVol", new Integer (48));
		m_opsHash.put ( "setUseGenericMib", new Integer (49));
		m_opsHash.put ( "_get_properties", new Integer (50));
		m_opsHash.put ( "ftamDbBackup", new Integer (51));
		m_opsHash.put ( "_get_isSDH", new Integer (52));
		m_opsHash.put ( "_get_craftAccessOnly", new Integer (53));
		m_opsHash.put ( "_get_upsrSwitchOnPdip", new Integer (54));
		m_opsHash.put ( "setTime", new Integer (55));
		m_opsHash.put ( "activate", new Integer (56));
		m_opsHash.put ( "getUpsrSfBerLevel", new Integer (57));
		m_opsHash.put ( "getSystemPowerVoltage", new Integer (58));
		m_opsHash.put ( "_get_sntpHost", new Integer (59));
		m_opsHash.put ( "_get_upsrReversion", new Integer (60));
		m_opsHash.put ( "getInternalNetworkSubnet", new Integer (61));
		m_opsHash.put ( "_get_timeZone", new Integer (62));
		m_opsHash.put ( "_get_positionDescription", new Integer (63));
		m_opsHash.put ( "_get_ticksSinceBoot", new Integer (64));
		m_opsHash.put ( "getShellDebugCommand", new Integer (65));
		m_opsHash.put ( "_set_position", new Integer (66));
		m_opsHash.put ( "deleteAllSnmpTrapDestination", new Integer (67));
		m_opsHash.put ( "setLcdIpDisplaySuppression", new Integer (68));
		m_opsHash.put ( "setSnmpTrapDestination", new Integer (69));
		m_opsHash.put ( "_set_allowSnmpSet", new Integer (70));
		m_opsHash.put ( "getDefaultAisvOnSdp", new Integer (71));
		m_opsHash.put ( "setDefaultsDescription", new Integer (72));
		m_opsHash.put ( "getSendPDIP", new Integer (73));
		m_opsHash.put ( "getLcdIpLockout", new Integer (74));
		m_opsHash.put ( "setCtcIpDisplaySuppression", new Integer (75));
		m_opsHash.put ( "_get_contact", new Integer (76));
		m_opsHash.put ( "_set_contact", new Integer (77));
		m_opsHash.put ( "deleteSnmpTrapDestination", new Integer (78));
		m_opsHash.put ( "getLcdIpDisplaySuppression", new Integer (79));
		m_opsHash.put ( "_get_featureList", new Integer (80));
		m_opsHash.put ( "setAisvOnSdpBerLevel", new Integer (81));
		m_opsHash.put ( "getBackupDBFiles", new Integer (82));
		m_opsHash.put ( "getOspfStaticRoutes", new Integer (83));
		m_opsHash.put ( "getDefaultsDescription", new Integer (84));
		m_opsHash.put ( "acceptSwUpgrade", new Integer (85));
		m_opsHash.put ( "_get_nodeMACAddress", new Integer (86));
		m_opsHash.put ( "setLanSecurityConfigAndReboot", new Integer (87));
		m_opsHash.put ( "_get_secureIpConfig", new Integer (88));
		m_opsHash.put ( "setProperty", new Integer (89));
		m_opsHash.put ( "getFirewallTunnels", new Integer (90));
		m_opsHash.put ( "_get_proxyEnable", new Integer (91));
		m_opsHash.put ( "setUpsrSfBerLevel", new Integer (92));
		m_opsHash.put ( "_get_allowSnmpProxy", new Integer (93));
		m_opsHash.put ( "getCopyInfo", new Integer (94));
		m_opsHash.put ( "setSntpHost", new Integer (95));
		m_opsHash.put ( "_set_operatorId", new Integer (96));
		m_opsHash.put ( "_set_craftAccessOnly", new Integer (97));
		m_opsHash.put ( "getProperty", new Integer (98));
		m_opsHash.put ( "_set_positionDescription", new Integer (99));
		m_opsHash.put ( "deleteOspfStaticRoute", new Integer (100));
		m_opsHash.put ( "_get_name", new Integer (101));
		m_opsHash.put ( "getDbInfo", new Integer (102));
		m_opsHash.put ( "_set_upsrReversion", new Integer (103));
		m_opsHash.put ( "ftamSwUpgrade", new Integer (104));
		m_opsHash.put ( "addFirewallTunnel", new Integer (105));
		m_opsHash.put ( "addProxyTunnel", new Integer (106));
		m_opsHash.put ( "getSystemTemp", new Integer (107));
		m_opsHash.put ( "setSendPDIP", new Integer (108));
		m_opsHash.put ( "setLcdIpLockout", new Integer (109));
		m_opsHash.put ( "deleteProxyTunnel", new Integer (110));
		m_opsHash.put ( "_set_timeZone", new Integer (111));
		m_opsHash.put ( "_get_secureMACAddress", new Integer (112));
		m_opsHash.put ( "_get_allowSnmpSet", new Integer (113));
		m_opsHash.put ( "_get_productId", new Integer (114));
		m_opsHash.put ( "ftpDbRestore", new Integer (115));
		m_opsHash.put ( "buildBackupDB", new Integer (116));
		m_opsHash.put ( "_set_firewallEnable", new Integer (117));
		m_opsHash.put ( "_get_firewallEnable", new Integer (118));
		m_opsHash.put ( "_get_apiVersion", new Integer (119));
		m_opsHash.put ( "downloadSoftware", new Integer (120));
		m_opsHash.put ( "setUpsrSdBerLevel", new Integer (121));
		m_opsHash.put ( "_set_upsrSwitchOnPdip", new Integer (122));
		m_opsHash.put ( "getSwUpgradeUpdate", new Integer (123));
		// Index 124 is also the highest case label in _invoke; the next operation added would take
		// 125.
		m_opsHash.put ( "_get_systemMode", new Integer (124));
	}

	/**
	 * Repository id list handed to the ORB by _all_interfaces; it holds just the single id of the
	 * General interface, and the same array is returned for every object id.
	 */
	private String[] ids = {"IDL:Node/General:1.0"};
	/**
	 * Gets the servant's object reference through Servant._this_object and narrows it with
	 * GeneralHelper into a typed General reference, so local code can pass this servant wherever a
	 * General is expected.
	 */
	public General _this() {
		return GeneralHelper.narrow(_this_object());
	}

	/**
	 * Same as the no-argument form, but the reference is obtained through the supplied ORB.
	 */
	public General _this(org.omg.CORBA.ORB orb) {
		return GeneralHelper.narrow(_this_object(orb));
	}

	/**
	 * Called by the ORB once per request with the operation name, the stream positioned at the
	 * marshalled in-arguments, and the handler that makes reply streams. It returns the stream the
	 * ORB sends back: a normal reply carrying the return value followed by out-parameters in
	 * declaration order, or an exception reply carrying one declared user exception. System
	 * exceptions and unchecked exceptions thrown by an operation are not caught here and leave
	 * _invoke for the ORB to handle.
	 */
	public OutputStream _invoke(String opName, InputStream in,
		ResponseHandler rh) throws SystemException	{
	OutputStream out = null;
	// Unknown names yield null here and become a BAD_OPERATION system exception for the caller
	// instead of reaching the switch; a request for isMultiShelfEnabled, for instance, fails
	// because the lookup is case-sensitive.
	Integer opsIndex = (Integer)m_opsHash.get ( opName );
	if ( null == opsIndex )
		throw new BAD_OPERATION(opName + " not found");
	// Each case reads arguments in exactly the order and CDR type the client wrote them; reading
	// one too few, too many, or with the wrong width leaves the stream misaligned and corrupts
	// every later argument.
	switch ( opsIndex.intValue() )
	{
		case 0: // isMultishelfEnabled 
		{
			// No arguments to read, so the reply is made at once and the boolean result is the
			// whole reply body.
			out = rh.createReply();
			out.write_boolean(isMultishelfEnabled());
			break;
		}
		case 1: // restoreDB 
		{
			// Every user exception an operation declares must be caught here, because
			// UserException is a checked exception and _invoke declares only SystemException; each
			// catch swaps the normal reply for an exception reply and writes that exception with
			// its Helper.
			try {
				// IDL long maps to a signed 32-bit Java int, read with read_long and written back
				// with write_long.
				int arg0_in = in.read_long();
				out = rh.createReply();
				out.write_long(restoreDB(arg0_in));

			}
			catch(xOperationNotSupported ex) {
				// The exception reply becomes the returned stream, replacing the normal reply that
				// was made before the call.
				out = rh.createExceptionReply();
				xOperationNotSupportedHelper.write(out,ex);
			}
			break;
		}
		case 2: // _set_proxyPort 
		{
			out = rh.createReply();
			// IDL unsigned long is read into a signed Java int, so a port above 2147483647 arrives
			// negative, e.g. 3000000000 is seen as -1294967296; any numeric comparison on it has
			// to treat the bits as unsigned.
			int arg0_in = in.read_ulong();
			// A _set_ request returns nothing, so the empty reply made above is the full answer.
			proxyPort(arg0_in);
			break;
		}
		case 3: // restoreDBFiles 
		{
			try {
				// The list Helper reads a length-prefixed sequence into a Java array; an empty
				// sequence gives a zero-length array.
				sRestoreInfo arg0_in[] = sRestoreInfoListHelper.read(in);
				out = rh.createReply();
				// Shares its six exceptions with getBackupDBFiles at case 82, and its first four
				// with configureNodeAndReboot at case 7.
				out.write_long(restoreDBFiles(arg0_in));

			}
			catch(xDatabaseBusy ex) {
				out = rh.createExceptionReply();
				xDatabaseBusyHelper.write(out,ex);
			}
			catch(xFtpPortInUse ex) {
				out = rh.createExceptionReply();
				xFtpPortInUseHelper.write(out,ex);
			}
			catch(xGeneralException ex) {
				out = rh.createExceptionReply();
				xGeneralExceptionHelper.write(out,ex);
			}
			catch(xStandbyTccNotReady ex) {
				out = rh.createExceptionReply();
				xStandbyTccNotReadyHelper.write(out,ex);
			}
			catch(xReleaseDbMissing ex) {
				out = rh.createExceptionReply();
				xReleaseDbMissingHelper.write(out,ex);
			}
			catch(xProvDbMissing ex) {
				out = rh.createExceptionReply();
				xProvDbMissingHelper.write(out,ex);
			}
			break;
		}
		case 4: // _set_proxyEnable 
		{
			out = rh.createReply();
			boolean arg0_in = in.read_boolean();
			// The setter overload takes the new value; reads of the same attribute go to the
			// no-argument proxyEnable at case 91.
			proxyEnable(arg0_in);
			break;
		}
		case 5: // deleteTransferTask 
		{
			// Takes no arguments and returns nothing, so only an empty reply is sent.
			out = rh.createReply();
			deleteTransferTask();
			break;
		}
		case 6: // ftpDownloadSoftware 
		{
			try {
				// Five strings, an IDL unsigned short and an sFttdConnInfo struct are read in this
				// fixed order before the call; the unsigned short lands in a Java short, so 65535
				// is seen as -1.
				String arg0_in = in.read_string();
				String arg1_in = in.read_string();
				String arg2_in = in.read_string();
				String arg3_in = in.read_string();
				String arg4_in = in.read_string();
				short arg5_in = in.read_ushort();
				sFttdConnInfo arg6_in = sFttdConnInfoHelper.read(in);
				out = rh.createReply();
				// The void call writes nothing into the reply; the same five exceptions are caught
				// by ftpDbBackup, ftpDbRestore, ftamDbBackup, ftamDbRestore and ftamSwUpgrade.
				ftpDownloadSoftware(arg0_in,arg1_in,arg2_in,arg3_in,arg4_in,arg5_in,arg6_in);

			}
			catch(xDatabaseBusy ex) {
				out = rh.createExceptionReply();
				xDatabaseBusyHelper.write(out,ex);
			}
			catch(xActiveFlashNotReady ex) {
				out = rh.createExceptionReply();
				xActiveFlashNotReadyHelper.write(out,ex);
			}
			catch(xStbyFlashNotReady ex) {
				out = rh.createExceptionReply();
				xStbyFlashNotReadyHelper.write(out,ex);
			}
			catch(xFlashBusy ex) {
				out = rh.createExceptionReply();
				xFlashBusyHelper.write(out,ex);
			}
			catch(xSoftwareError ex) {
				out = rh.createExceptionReply();
				xSoftwareErrorHelper.write(out,ex);
			}
			break;
		}
		case 7: // configureNodeAndReboot 
		{
			try {
				// The struct is read through its Helper before the plain int, matching the
				// parameter order of configureNodeAndReboot.
				sIpAddr arg0_in = sIpAddrHelper.read(in);
				int arg1_in = in.read_long();
				out = rh.createReply();
				out.write_long(configureNodeAndReboot(arg0_in,arg1_in));

			}
			catch(xDatabaseBusy ex) {
				out = rh.createExceptionReply();
				xDatabaseBusyHelper.write(out,ex);
			}
			catch(xFtpPortInUse ex) {
				out = rh.createExceptionReply();
				xFtpPortInUseHelper.write(out,ex);
			}
			catch(xGeneralException ex) {
				out = rh.createExceptionReply();
				xGeneralExceptionHelper.write(out,ex);
			}
			catch(xStandbyTccNotReady ex) {
				out = rh.createExceptionReply();
				xStandbyTccNotReadyHelper.write(out,ex);
			}
			break;
		}
		case 8: // getUpsrSdBerLevel 
		{
			try {
				// eCircuitOrder is an enum marshalled through its Helper; the short result is
				// written with write_short.
				eCircuitOrder arg0_in = eCircuitOrderHelper.read(in);
				out = rh.createReply();
				out.write_short(getUpsrSdBerLevel(arg0_in));

			}
			catch(xInvalidOperation ex) {
				out = rh.createExceptionReply();
				xInvalidOperationHelper.write(out,ex);
			}
			break;
		}
		case 9: // setIpConfigAndReboot 
		{
			try {
				// The argument is read inside the try, but a malformed stream raises a system
				// exception that none of the catches below matches, so it still leaves _invoke.
				sIpConfig arg0_in = sIpConfigHelper.read(in);
				out = rh.createReply();
				setIpConfigAndReboot(arg0_in);

			}
			catch(xStandbyTccNotReady ex) {
				out = rh.createExceptionReply();
				xStandbyTccNotReadyHelper.write(out,ex);
			}
			catch(xConfigError ex) {
				out = rh.createExceptionReply();
				xConfigErrorHelper.write(out,ex);
			}
			catch(xDefaultGreTunnelExists ex) {
				out = rh.createExceptionReply();
				xDefaultGreTunnelExistsHelper.write(out,ex);
			}
			catch(xNotSupportedInSecureMode ex) {
				out = rh.createExceptionReply();
				xNotSupportedInSecureModeHelper.write(out,ex);
			}
			break;
		}
		case 10: // getCtcIpDisplaySuppression 
		{
			// Operations without declared exceptions have no try block; here the boolean argument
			// is read before the reply is created.
			boolean arg0_in = in.read_boolean();
			out = rh.createReply();
			out.write_boolean(getCtcIpDisplaySuppression(arg0_in));
			break;
		}
		case 11: // setDefaultAisvOnSdp 
		{
			boolean arg0_in = in.read_boolean();
			out = rh.createReply();
			setDefaultAisvOnSdp(arg0_in);
			break;
		}
		case 12: // ftamDbRestore 
		{
			try {
				// Reads an sFtamResponderInfo struct, three strings, an unsigned short and three
				// more strings, eight values in all, matching ftamDbRestore's parameter order;
				// ftamSwUpgrade at case 104 uses the identical layout.
				sFtamResponderInfo arg0_in = sFtamResponderInfoHelper.read(in);
				String arg1_in = in.read_string();
				String arg2_in = in.read_string();
				String arg3_in = in.read_string();
				short arg4_in = in.read_ushort();
				String arg5_in = in.read_string();
				String arg6_in = in.read_string();
				String arg7_in = in.read_string();
				out = rh.createReply();
				ftamDbRestore(arg0_in,arg1_in,arg2_in,arg3_in,arg4_in,arg5_in,arg6_in,arg7_in);

			}
			catch(xDatabaseBusy ex) {
				out = rh.createExceptionReply();
				xDatabaseBusyHelper.write(out,ex);
			}
			catch(xActiveFlashNotReady ex) {
				out = rh.createExceptionReply();
				xActiveFlashNotReadyHelper.write(out,ex);
			}
			catch(xStbyFlashNotReady ex) {
				out = rh.createExceptionReply();
				xStbyFlashNotReadyHelper.write(out,ex);
			}
			catch(xFlashBusy ex) {
				out = rh.createExceptionReply();
				xFlashBusyHelper.write(out,ex);
			}
			catch(xSoftwareError ex) {
				out = rh.createExceptionReply();
				xSoftwareErrorHelper.write(out,ex);
			}
			break;
		}
		case 13: // isCodeVolumeOkay 
		{
			out = rh.createReply();
			out.write_boolean(isCodeVolumeOkay());
			break;
		}
		case 14: // setDefaultAisvOnSdpBerLevel 
		{
			try {
				// IDL short, so read_short rather than read_ushort, and the level keeps its sign.
				short arg0_in = in.read_short();
				out = rh.createReply();
				setDefaultAisvOnSdpBerLevel(arg0_in);

			}
			catch(xProvisionError ex) {
				// xProvisionError comes from the OnsError package rather than this one, which is
				// why it is imported while the other exceptions are not.
				out = rh.createExceptionReply();
				xProvisionErrorHelper.write(out,ex);
			}
			break;
		}
		case 15: // _get_operatorId 
		{
			out = rh.createReply();
			// Attribute getter: calls the no-argument overload and writes the string as the whole
			// reply.
			out.write_string(operatorId());
			break;
		}
		case 16: // getDefaultAisvOnSdpBerLevel 
		{
			out = rh.createReply();
			out.write_short(getDefaultAisvOnSdpBerLevel());
			break;
		}
		case 17: // systemReset 
		{
			try {
				// The boolean flag is passed straight to systemReset; the two catches cover its
				// declared exceptions.
				boolean arg0_in = in.read_boolean();
				out = rh.createReply();
				systemReset(arg0_in);

			}
			catch(xBlsrProvisioned ex) {
				out = rh.createExceptionReply();
				xBlsrProvisionedHelper.write(out,ex);
			}
			catch(xStandbyTccNotReady ex) {
				out = rh.createExceptionReply();
				xStandbyTccNotReadyHelper.write(out,ex);
			}
			break;
		}
		case 18: // deleteFirewallTunnel 
		{
			// Removing a firewall tunnel declares no exceptions, unlike addFirewallTunnel at case
			// 105, so nothing is caught here.
			sIpTunnel arg0_in = sIpTunnelHelper.read(in);
			out = rh.createReply();
			deleteFirewallTunnel(arg0_in);
			break;
		}
		case 19: // _get_snmpTrapDestinations 
		{
			out = rh.createReply();
			// Sequence results are written through their list Helper, which writes the element
			// count before the elements.
			sSnmpTrapDestinationListHelper.write(out,snmpTrapDestinations());
			break;
		}
		case 20: // getNeType 
		{
			out = rh.createReply();
			eNeTypeListHelper.write(out,getNeType());
			break;
		}
		case 21: // ftpDbBackup 
		{
			try {
				String arg0_in = in.read_string();
				String arg1_in = in.read_string();
				String arg2_in = in.read_string();
				String arg3_in = in.read_string();
				String arg4_in = in.read_string();
				short arg5_in = in.read_ushort();
				// ftpDbBackup has one boolean more than ftpDbRestore at case 115, read between the
				// unsigned short and the connection struct.
				boolean arg6_in = in.read_boolean();
				sFttdConnInfo arg7_in = sFttdConnInfoHelper.read(in);
				out = rh.createReply();
				ftpDbBackup(arg0_in,arg1_in,arg2_in,arg3_in,arg4_in,arg5_in,arg6_in,arg7_in);

			}
			catch(xDatabaseBusy ex) {
				out = rh.createExceptionReply();
				xDatabaseBusyHelper.write(out,ex);
			}
			catch(xActiveFlashNotReady ex) {
				out = rh.createExceptionReply();
				xActiveFlashNotReadyHelper.write(out,ex);
			}
			catch(xStbyFlashNotReady ex) {
				out = rh.createExceptionReply();
				xStbyFlashNotReadyHelper.write(out,ex);
			}
			catch(xFlashBusy ex) {
				out = rh.createExceptionReply();
				xFlashBusyHelper.write(out,ex);
			}
			catch(xSoftwareError ex) {
				out = rh.createExceptionReply();
				xSoftwareErrorHelper.write(out,ex);
			}
			break;
		}
		case 22: // getAisvOnSdpBerLevel 
		{
			out = rh.createReply();
			out.write_short(getAisvOnSdpBerLevel());
			break;
		}
		case 23: // getBackupDB 
		{
			try {
				out = rh.createReply();
				// No arguments, yet the try is still needed because getBackupDB declares
				// xOperationNotSupported.
				out.write_long(getBackupDB());

			}
			catch(xOperationNotSupported ex) {
				out = rh.createExceptionReply();
				xOperationNotSupportedHelper.write(out,ex);
			}
			break;
		}
		case 24: // _get_nodeId 
		{
			out = rh.createReply();
			// IDL unsigned long written from a Java int; the bits are sent unchanged, so a
			// negative int appears to the client as a value above 2147483647.
			out.write_ulong(nodeId());
			break;
		}
		case 25: // setAisvOnSdp 
		{
			boolean arg0_in = in.read_boolean();
			out = rh.createReply();
			setAisvOnSdp(arg0_in);
			break;
		}
		case 26: // _set_operatorSpecInfo 
		{
			// For attribute writes the reply is made before the new value is read; because these
			// setters declare no user exceptions, the reply is never swapped and the order has no
			// effect on what is sent.
			out = rh.createReply();
			String arg0_in = in.read_string();
			operatorSpecInfo(arg0_in);
			break;
		}
		case 27: // _get_proxyPort 
		{
			out = rh.createReply();
			out.write_ulong(proxyPort());
			break;
		}
		case 28: // getProxyTunnels 
		{
			out = rh.createReply();
			// getProxyTunnels and getFirewallTunnels both return sIpTunnel sequences and share
			// sIpTunnelListHelper.
			sIpTunnelListHelper.write(out,getProxyTunnels());
			break;
		}
		case 29: // getAisvOnSdp 
		{
			out = rh.createReply();
			out.write_boolean(getAisvOnSdp());
			break;
		}
		case 30: // makeSecurityPermanent 
		{
			try {
				out = rh.createReply();
				makeSecurityPermanent();

			}
			catch(xConfigError ex) {
				out = rh.createExceptionReply();
				xConfigErrorHelper.write(out,ex);
			}
			break;
		}
		case 31: // revert 
		{
			out = rh.createReply();
			// revert, activate, cancelSwUpgrade, acceptSwUpgrade and downloadSoftware all read no
			// arguments, declare no exceptions and return one IDL long.
			out.write_long(revert());
			break;
		}
		case 32: // _get_position 
		{
			out = rh.createReply();
			// Struct-typed attributes are written with their Helper; _set_position at case 66
			// reads the same struct back with sPositionHelper.
			sPositionHelper.write(out,position());
			break;
		}
		case 33: // setInternalNetworkSubnetAndReboot 
		{
			try {
				// Two sClassBSubnetAddr structs are read in order; getInternalNetworkSubnet at
				// case 61 returns the same pair as out-parameters.
				sClassBSubnetAddr arg0_in = sClassBSubnetAddrHelper.read(in);
				sClassBSubnetAddr arg1_in = sClassBSubnetAddrHelper.read(in);
				out = rh.createReply();
				setInternalNetworkSubnetAndReboot(arg0_in,arg1_in);

			}
			catch(xSubnetAddrAlreadyExists ex) {
				out = rh.createExceptionReply();
				xSubnetAddrAlreadyExistsHelper.write(out,ex);
			}
			catch(xInvalidSubnetAddr ex) {
				out = rh.createExceptionReply();
				xInvalidSubnetAddrHelper.write(out,ex);
			}
			catch(xStandbyTccNotReady ex) {
				out = rh.createExceptionReply();
				xStandbyTccNotReadyHelper.write(out,ex);
			}
			break;
		}
		case 34: // cancelSwUpgrade 
		{
			out = rh.createReply();
			out.write_long(cancelSwUpgrade());
			break;
		}
		case 35: // _get_ipConfig 
		{
			out = rh.createReply();
			sIpConfigHelper.write(out,ipConfig());
			break;
		}
		case 36: // removeProperty 
		{
			try {
				// The property name is the only argument; removeProperty, setProperty and
				// getProperty all catch xInvalidUpperBound and xProvisionError, and only the
				// remove and get cases also catch xNoSuchProperty.
				String arg0_in = in.read_string();
				out = rh.createReply();
				removeProperty(arg0_in);

			}
			catch(xInvalidUpperBound ex) {
				out = rh.createExceptionReply();
				xInvalidUpperBoundHelper.write(out,ex);
			}
			catch(xProvisionError ex) {
				out = rh.createExceptionReply();
				xProvisionErrorHelper.write(out,ex);
			}
			catch(xNoSuchProperty ex) {
				out = rh.createExceptionReply();
				xNoSuchPropertyHelper.write(out,ex);
			}
			break;
		}
		case 37: // activateWithStatus 
		{
			// Three arguments, a boolean, a string and an IDL long, are read in that order;
			// activateWithStatus declares no user exceptions, so there is no try.
			boolean arg0_in = in.read_boolean();
			String arg1_in = in.read_string();
			int arg2_in = in.read_long();
			out = rh.createReply();
			out.write_long(activateWithStatus(arg0_in,arg1_in,arg2_in));

			break;
		}
		case 38: // _get_operatorSpecInfo 
		{
			out = rh.createReply();
			out.write_string(operatorSpecInfo());
			break;
		}
		case 39: // _get_time 
		{
			out = rh.createReply();
			// sTime and its Helper live in the Common package and are named here with their full
			// package instead of being imported.
			sellatix.cms.idl.Common.sTimeHelper.write(out,time());
			break;
		}
		case 40: // getUseGenericMib 
		{
			out = rh.createReply();
			out.write_boolean(getUseGenericMib());
			break;
		}
		case 41: // updateCircuitIds 
		{
			try {
				// Both node ids arrive as IDL unsigned longs held in signed Java ints.
				int arg0_in = in.read_ulong();
				int arg1_in = in.read_ulong();
				out = rh.createReply();
				updateCircuitIds(arg0_in,arg1_in);

			}
			catch(xInvalidNodeId ex) {
				out = rh.createExceptionReply();
				xInvalidNodeIdHelper.write(out,ex);
			}
			break;
		}
		case 42: // _set_name 
		{
			out = rh.createReply();
			String arg0_in = in.read_string();
			name(arg0_in);
			break;
		}
		case 43: // getSnmpTrapDestination 
		{
			try {
				sIpAddr arg0_in = sIpAddrHelper.read(in);
				out = rh.createReply();
				// The struct result is marshalled straight from the call; if the lookup throws
				// xDoesNotExist, the exception reply is returned instead.
				sSnmpTrapDestinationHelper.write(out,getSnmpTrapDestination(arg0_in));

			}
			catch(xDoesNotExist ex) {
				out = rh.createExceptionReply();
				xDoesNotExistHelper.write(out,ex);
			}
			break;
		}
		case 44: // _get_systemDescription 
		{
			out = rh.createReply();
			out.write_string(systemDescription());
			break;
		}
		case 45: // _set_allowSnmpProxy 
		{
			out = rh.createReply();
			boolean arg0_in = in.read_boolean();
			allowSnmpProxy(arg0_in);
			break;
		}
		case 46: // _get_tickRate 
		{
			out = rh.createReply();
			// IDL unsigned short written from a Java short.
			out.write_ushort(tickRate());
			break;
		}
		case 47: // setOspfStaticRoute 
		{
			try {
				// setOspfStaticRoute has the most user exceptions in this interface, seventeen,
				// and each has its own catch writing an exception reply of exactly that type, so
				// the client can tell which check rejected the route.
				sStaticRoute arg0_in = sStaticRouteHelper.read(in);
				out = rh.createReply();
				setOspfStaticRoute(arg0_in);

			}
			catch(xMaxStaticRoutes ex) {
				out = rh.createExceptionReply();
				xMaxStaticRoutesHelper.write(out,ex);
			}
			catch(xInvalidStaticRouteToClassC ex) {
				out = rh.createExceptionReply();
				xInvalidStaticRouteToClassCHelper.write(out,ex);
			}
			catch(xInvalidStaticDefaultRouteMask ex) {
				out = rh.createExceptionReply();
				xInvalidStaticDefaultRouteMaskHelper.write(out,ex);
			}
			catch(xInvalidStaticRouteToClassB ex) {
				out = rh.createExceptionReply();
				xInvalidStaticRouteToClassBHelper.write(out,ex);
			}
			catch(xInvalidNextHop ex) {
				out = rh.createExceptionReply();
				xInvalidNextHopHelper.write(out,ex);
			}
			catch(xInvalidStaticRouteToClassA ex) {
				out = rh.createExceptionReply();
				xInvalidStaticRouteToClassAHelper.write(out,ex);
			}
			catch(xInvalidStaticRouteToBroadcast ex) {
				out = rh.createExceptionReply();
				xInvalidStaticRouteToBroadcastHelper.write(out,ex);
			}
			catch(xInvalidMask ex) {
				out = rh.createExceptionReply();
				xInvalidMaskHelper.write(out,ex);
			}
			catch(xInvalidStaticRouteToLocalNet ex) {
				out = rh.createExceptionReply();
				xInvalidStaticRouteToLocalNetHelper.write(out,ex);
			}
			catch(xConfigError ex) {
				out = rh.createExceptionReply();
				xConfigErrorHelper.write(out,ex);
			}
			catch(xDefaultGreTunnelExists ex) {
				out = rh.createExceptionReply();
				xDefaultGreTunnelExistsHelper.write(out,ex);
			}
			catch(xDefaultRouterConflict ex) {
				out = rh.createExceptionReply();
				xDefaultRouterConflictHelper.write(out,ex);
			}
			catch(xInvalidStaticRouteToAllOnes ex) {
				out = rh.createExceptionReply();
				xInvalidStaticRouteToAllOnesHelper.write(out,ex);
			}
			catch(xInvalidStaticRouteToClassDE ex) {
				out = rh.createExceptionReply();
				xInvalidStaticRouteToClassDEHelper.write(out,ex);
			}
			catch(xInvalidStaticRouteToInternalNet ex) {
				out = rh.createExceptionReply();
				xInvalidStaticRouteToInternalNetHelper.write(out,ex);
			}
			catch(xInvalidStaticRouteToSelfSubnet ex) {
				out = rh.createExceptionReply();
				xInvalidStaticRouteToSelfSubnetHelper.write(out,ex);
			}
			catch(xInvalidStaticRouteToSelf ex) {
				out = rh.createExceptionReply();
				xInvalidStaticRouteToSelfHelper.write(out,ex);
			}
			break;
		}
		case 48: // queryCodeVol 
		{
			// Out-parameters are passed as fresh StringHolders that the operation fills; after the
			// call the reply carries the short return value first and then the two holder values
			// in parameter order.
			org.omg.CORBA.StringHolder arg0_out = new org.omg.CORBA.StringHolder();
			org.omg.CORBA.StringHolder arg1_out = new org.omg.CORBA.StringHolder();
			out = rh.createReply();
			out.write_short(queryCodeVol(arg0_out,arg1_out));
			out.write_string(arg0_out.value);
			out.write_string(arg1_out.value);
			break;
		}
		case 49: // setUseGenericMib 
		{
			try {
				boolean arg0_in = in.read_boolean();
				out = rh.createReply();
				setUseGenericMib(arg0_in);

			}
			catch(xOperationNotSupported ex) {
				out = rh.createExceptionReply();
				xOperationNotSupportedHelper.write(out,ex);
			}
			break;
		}
		case 50: // _get_properties 
		{
			out = rh.createReply();
			// tNamesListHelper comes from the Common package and serves both _get_properties and
			// _get_featureList.
			tNamesListHelper.write(out,properties());
			break;
		}
		case 51: // ftamDbBackup 
		{
			try {
				sFtamResponderInfo arg0_in = sFtamResponderInfoHelper.read(in);
				String arg1_in = in.read_string();
				String arg2_in = in.read_string();
				String arg3_in = in.read_string();
				short arg4_in = in.read_ushort();
				String arg5_in = in.read_string();
				String arg6_in = in.read_string();
				String arg7_in = in.read_string();
				// This ninth argument, a boolean read after the last string, is the only layout
				// difference from ftamDbRestore.
				boolean arg8_in = in.read_boolean();
				out = rh.createReply();
				ftamDbBackup(arg0_in,arg1_in,arg2_in,arg3_in,arg4_in,arg5_in,arg6_in,arg7_in,arg8_in);

			}
			catch(xDatabaseBusy ex) {
				out = rh.createExceptionReply();
				xDatabaseBusyHelper.write(out,ex);
			}
			catch(xActiveFlashNotReady ex) {
				out = rh.createExceptionReply();
				xActiveFlashNotReadyHelper.write(out,ex);
			}
			catch(xStbyFlashNotReady ex) {
				out = rh.createExceptionReply();
				xStbyFlashNotReadyHelper.write(out,ex);
			}
			catch(xFlashBusy ex) {
				out = rh.createExceptionReply();
				xFlashBusyHelper.write(out,ex);
			}
			catch(xSoftwareError ex) {
				out = rh.createExceptionReply();
				xSoftwareErrorHelper.write(out,ex);
			}
			break;
		}
		case 52: // _get_isSDH 
		{
			out = rh.createReply();
			out.write_boolean(isSDH());
			break;
		}
		case 53: // _get_craftAccessOnly 
		{
			out = rh.createReply();
			out.write_boolean(craftAccessOnly());
			break;
		}
		case 54: // _get_upsrSwitchOnPdip 
		{
			out = rh.createReply();
			out.write_boolean(upsrSwitchOnPdip());
			break;
		}
		case 55: // setTime 
		{
			try {
				sellatix.cms.idl.Common.sTime arg0_in = sellatix.cms.idl.Common.sTimeHelper.read(in);
				out = rh.createReply();
				setTime(arg0_in);

			}
			catch(xSntpHostInUse ex) {
				out = rh.createExceptionReply();
				xSntpHostInUseHelper.write(out,ex);
			}
			catch(xProvisionError ex) {
				out = rh.createExceptionReply();
				xProvisionErrorHelper.write(out,ex);
			}
			catch(xConfigError ex) {
				out = rh.createExceptionReply();
				xConfigErrorHelper.write(out,ex);
			}
			break;
		}
		case 56: // activate 
		{
			out = rh.createReply();
			out.write_long(activate());
			break;
		}
		case 57: // getUpsrSfBerLevel 
		{
			try {
				eCircuitOrder arg0_in = eCircuitOrderHelper.read(in);
				out = rh.createReply();
				out.write_short(getUpsrSfBerLevel(arg0_in));

			}
			catch(xInvalidOperation ex) {
				out = rh.createExceptionReply();
				xInvalidOperationHelper.write(out,ex);
			}
			break;
		}
		case 58: // getSystemPowerVoltage 
		{
			try {
				out = rh.createReply();
				// The voltage list is written only after getSystemPowerVoltage returns; if it
				// throws xInvalidOperation, the exception reply goes back and no part of the list
				// does.
				sVoltageInfoListHelper.write(out,getSystemPowerVoltage());

			}
			catch(xInvalidOperation ex) {
				out = rh.createExceptionReply();
				xInvalidOperationHelper.write(out,ex);
			}
			break;
		}
		case 59: // _get_sntpHost 
		{
			out = rh.createReply();
			sIpAddrHelper.write(out,sntpHost());
			break;
		}
		case 60: // _get_upsrReversion 
		{
			out = rh.createReply();
			sRevertiveBehaviorHelper.write(out,upsrReversion());
			break;
		}
		case 61: // getInternalNetworkSubnet 
		{
			// Both holders start with a null value and are filled by getInternalNetworkSubnet; the
			// two structs are then written in parameter order, with no return value before them.
			sClassBSubnetAddrHolder arg0_out = new sClassBSubnetAddrHolder();
			sClassBSubnetAddrHolder arg1_out = new sClassBSubnetAddrHolder();
			out = rh.createReply();
			getInternalNetworkSubnet(arg0_out,arg1_out);
			sClassBSubnetAddrHelper.write(out,arg0_out.value);
			sClassBSubnetAddrHelper.write(out,arg1_out.value);
			break;
		}
		case 62: // _get_timeZone 
		{
			out = rh.createReply();
			sellatix.cms.idl.Common.sTimeZoneHelper.write(out,timeZone());
			break;
		}
		case 63: // _get_positionDescription 
		{
			out = rh.createReply();
			out.write_string(positionDescription());
			break;
		}
		case 64: // _get_ticksSinceBoot 
		{
			out = rh.createReply();
			// IDL long long maps to a Java long and is written with write_longlong.
			out.write_longlong(ticksSinceBoot());
			break;
		}
		case 65: // getShellDebugCommand 
		{
			try {
				// One in-argument and one out-argument: the enum is read, a StringHolder receives
				// the output, and the string is written only after a successful call.
				eShellCommand arg0_in = eShellCommandHelper.read(in);
				org.omg.CORBA.StringHolder arg1_out = new org.omg.CORBA.StringHolder();
				out = rh.createReply();
				getShellDebugCommand(arg0_in,arg1_out);
				out.write_string(arg1_out.value);

			}
			catch(xInvalidOperation ex) {
				out = rh.createExceptionReply();
				xInvalidOperationHelper.write(out,ex);
			}
			break;
		}
		case 66: // _set_position 
		{
			out = rh.createReply();
			sPosition arg0_in = sPositionHelper.read(in);
			position(arg0_in);
			break;
		}
		case 67: // deleteAllSnmpTrapDestination 
		{
			out = rh.createReply();
			deleteAllSnmpTrapDestination();
			break;
		}
		case 68: // setLcdIpDisplaySuppression 
		{
			// setCtcIpDisplaySuppression and setLcdIpLockout use the same two-boolean layout,
			// while their getters read a single boolean.
			boolean arg0_in = in.read_boolean();
			boolean arg1_in = in.read_boolean();
			out = rh.createReply();
			setLcdIpDisplaySuppression(arg0_in,arg1_in);
			break;
		}
		case 69: // setSnmpTrapDestination 
		{
			try {
				// setSnmpTrapDestination reads a full destination struct, whereas
				// getSnmpTrapDestination and deleteSnmpTrapDestination identify one by an sIpAddr.
				sSnmpTrapDestination arg0_in = sSnmpTrapDestinationHelper.read(in);
				out = rh.createReply();
				setSnmpTrapDestination(arg0_in);

			}
			catch(xMaxSnmpDestinations ex) {
				out = rh.createExceptionReply();
				xMaxSnmpDestinationsHelper.write(out,ex);
			}
			catch(xProvisionError ex) {
				out = rh.createExceptionReply();
				xProvisionErrorHelper.write(out,ex);
			}
			catch(xConfigError ex) {
				out = rh.createExceptionReply();
				xConfigErrorHelper.write(out,ex);
			}
			break;
		}
		case 70: // _set_allowSnmpSet 
		{
			out = rh.createReply();
			boolean arg0_in = in.read_boolean();
			allowSnmpSet(arg0_in);
			break;
		}
		case 71: // getDefaultAisvOnSdp 
		{
			out = rh.createReply();
			out.write_boolean(getDefaultAisvOnSdp());
			break;
		}
		case 72: // setDefaultsDescription 
		{
			try {
				String arg0_in = in.read_string();
				out = rh.createReply();
				setDefaultsDescription(arg0_in);

			}
			catch(xInvalidUpperBound ex) {
				out = rh.createExceptionReply();
				xInvalidUpperBoundHelper.write(out,ex);
			}
			break;
		}
		case 73: // getSendPDIP 
		{
			out = rh.createReply();
			out.write_boolean(getSendPDIP());
			break;
		}
		case 74: // getLcdIpLockout 
		{
			boolean arg0_in = in.read_boolean();
			out = rh.createReply();
			out.write_boolean(getLcdIpLockout(arg0_in));
			break;
		}
		case 75: // setCtcIpDisplaySuppression 
		{
			boolean arg0_in = in.read_boolean();
			boolean arg1_in = in.read_boolean();
			out = rh.createReply();
			setCtcIpDisplaySuppression(arg0_in,arg1_in);
			break;
		}
		case 76: // _get_contact 
		{
			out = rh.createReply();
			out.write_string(contact());
			break;
		}
		case 77: // _set_contact 
		{
			out = rh.createReply();
			String arg0_in = in.read_string();
			contact(arg0_in);
			break;
		}
		case 78: // deleteSnmpTrapDestination 
		{
			sIpAddr arg0_in = sIpAddrHelper.read(in);
			out = rh.createReply();
			deleteSnmpTrapDestination(arg0_in);
			break;
		}
		case 79: // getLcdIpDisplaySuppression 
		{
			boolean arg0_in = in.read_boolean();
			out = rh.createReply();
			out.write_boolean(getLcdIpDisplaySuppression(arg0_in));
			break;
		}
		case 80: // _get_featureList 
		{
			out = rh.createReply();
			tNamesListHelper.write(out,featureList());
			break;
		}
		case 81: // setAisvOnSdpBerLevel 
		{
			try {
				short arg0_in = in.read_short();
				out = rh.createReply();
				setAisvOnSdpBerLevel(arg0_in);

			}
			catch(xProvisionError ex) {
				out = rh.createExceptionReply();
				xProvisionErrorHelper.write(out,ex);
			}
			break;
		}
		case 82: // getBackupDBFiles 
		{
			try {
				// Same six exceptions as restoreDBFiles; the sBackupInfo array is read from a
				// sequence and the int result is written on success.
				sBackupInfo arg0_in[] = sBackupInfoListHelper.read(in);
				out = rh.createReply();
				out.write_long(getBackupDBFiles(arg0_in));

			}
			catch(xDatabaseBusy ex) {
				out = rh.createExceptionReply();
				xDatabaseBusyHelper.write(out,ex);
			}
			catch(xFtpPortInUse ex) {
				out = rh.createExceptionReply();
				xFtpPortInUseHelper.write(out,ex);
			}
			catch(xGeneralException ex) {
				out = rh.createExceptionReply();
				xGeneralExceptionHelper.write(out,ex);
			}
			catch(xStandbyTccNotReady ex) {
				out = rh.createExceptionReply();
				xStandbyTccNotReadyHelper.write(out,ex);
			}
			catch(xReleaseDbMissing ex) {
				out = rh.createExceptionReply();
				xReleaseDbMissingHelper.write(out,ex);
			}
			catch(xProvDbMissing ex) {
				out = rh.createExceptionReply();
				xProvDbMissingHelper.write(out,ex);
			}
			break;
		}
		case 83: // getOspfStaticRoutes 
		{
			out = rh.createReply();
			sStaticRouteListHelper.write(out,getOspfStaticRoutes());
			break;
		}
		case 84: // getDefaultsDescription 
		{
			out = rh.createReply();
			out.write_string(getDefaultsDescription());
			break;
		}
		case 85: // acceptSwUpgrade 
		{
			out = rh.createReply();
			out.write_long(acceptSwUpgrade());
			break;
		}
		case 86: // _get_nodeMACAddress 
		{
			out = rh.createReply();
			sMACAddrHelper.write(out,nodeMACAddress());
			break;
		}
		case 87: // setLanSecurityConfigAndReboot 
		{
			try {
				sIpConfig arg0_in = sIpConfigHelper.read(in);
				// The plain IP config struct is read before the secure one, matching
				// setLanSecurityConfigAndReboot's parameter order; _get_ipConfig and
				// _get_secureIpConfig return these two types separately.
				sSecureIpConfig arg1_in = sSecureIpConfigHelper.read(in);
				out = rh.createReply();
				setLanSecurityConfigAndReboot(arg0_in,arg1_in);

			}
			catch(xSecurityIsPermanent ex) {
				out = rh.createExceptionReply();
				xSecurityIsPermanentHelper.write(out,ex);
			}
			catch(xActiveOrStandbyTccPortMismatch ex) {
				out = rh.createExceptionReply();
				xActiveOrStandbyTccPortMismatchHelper.write(out,ex);
			}
			catch(xStandbyTccNotReady ex) {
				out = rh.createExceptionReply();
				xStandbyTccNotReadyHelper.write(out,ex);
			}
			catch(xConfigError ex) {
				out = rh.createExceptionReply();
				xConfigErrorHelper.write(out,ex);
			}
			break;
		}
		case 88: // _get_secureIpConfig 
		{
			out = rh.createReply();
			sSecureIpConfigHelper.write(out,secureIpConfig());
			break;
		}
		case 89: // setProperty 
		{
			try {
				String arg0_in = in.read_string();
				String arg1_in = in.read_string();
				out = rh.createReply();
				setProperty(arg0_in,arg1_in);

			}
			catch(xInvalidUpperBound ex) {
				out = rh.createExceptionReply();
				xInvalidUpperBoundHelper.write(out,ex);
			}
			catch(xProvisionError ex) {
				out = rh.createExceptionReply();
				xProvisionErrorHelper.write(out,ex);
			}
			break;
		}
		case 90: // getFirewallTunnels 
		{
			out = rh.createReply();
			sIpTunnelListHelper.write(out,getFirewallTunnels());
			break;
		}
		case 91: // _get_proxyEnable 
		{
			out = rh.createReply();
			out.write_boolean(proxyEnable());
			break;
		}
		case 92: // setUpsrSfBerLevel 
		{
			try {
				eCircuitOrder arg0_in = eCircuitOrderHelper.read(in);
				// The enum is read before the short level; setUpsrSdBerLevel at case 121 has the
				// same layout and the same two exceptions.
				short arg1_in = in.read_short();
				out = rh.createReply();
				setUpsrSfBerLevel(arg0_in,arg1_in);

			}
			catch(xConfigError ex) {
				out = rh.createExceptionReply();
				xConfigErrorHelper.write(out,ex);
			}
			catch(xInvalidOperation ex) {
				out = rh.createExceptionReply();
				xInvalidOperationHelper.write(out,ex);
			}
			break;
		}
		case 93: // _get_allowSnmpProxy 
		{
			out = rh.createReply();
			out.write_boolean(allowSnmpProxy());
			break;
		}
		case 94: // getCopyInfo 
		{
			out = rh.createReply();
			// Struct results such as sCopyInfo, sDbInfo and sSwUpgradeUpdate are written whole by
			// their Helper.
			sCopyInfoHelper.write(out,getCopyInfo());
			break;
		}
		case 95: // setSntpHost 
		{
			try {
				sIpAddr arg0_in = sIpAddrHelper.read(in);
				out = rh.createReply();
				setSntpHost(arg0_in);

			}
			catch(xProvisionError ex) {
				out = rh.createExceptionReply();
				xProvisionErrorHelper.write(out,ex);
			}
			catch(xConfigError ex) {
				out = rh.createExceptionReply();
				xConfigErrorHelper.write(out,ex);
			}
			break;
		}
		case 96: // _set_operatorId 
		{
			out = rh.createReply();
			String arg0_in = in.read_string();
			operatorId(arg0_in);
			break;
		}
		case 97: // _set_craftAccessOnly 
		{
			out = rh.createReply();
			boolean arg0_in = in.read_boolean();
			craftAccessOnly(arg0_in);
			break;
		}
		case 98: // getProperty 
		{
			try {
				// The string result is written inside the try, so a thrown exception leaves no
				// property value in the returned stream.
				String arg0_in = in.read_string();
				out = rh.createReply();
				out.write_string(getProperty(arg0_in));

			}
			catch(xInvalidUpperBound ex) {
				out = rh.createExceptionReply();
				xInvalidUpperBoundHelper.write(out,ex);
			}
			catch(xProvisionError ex) {
				out = rh.createExceptionReply();
				xProvisionErrorHelper.write(out,ex);
			}
			catch(xNoSuchProperty ex) {
				out = rh.createExceptionReply();
				xNoSuchPropertyHelper.write(out,ex);
			}
			break;
		}
		case 99: // _set_positionDescription 
		{
			out = rh.createReply();
			String arg0_in = in.read_string();
			positionDescription(arg0_in);
			break;
		}
		case 100: // deleteOspfStaticRoute 
		{
			// A static route is deleted by its sIpAddr alone, not the full sStaticRoute that
			// setOspfStaticRoute reads, and no exception is declared.
			sIpAddr arg0_in = sIpAddrHelper.read(in);
			out = rh.createReply();
			deleteOspfStaticRoute(arg0_in);
			break;
		}
		case 101: // _get_name 
		{
			out = rh.createReply();
			out.write_string(name());
			break;
		}
		case 102: // getDbInfo 
		{
			out = rh.createReply();
			sDbInfoHelper.write(out,getDbInfo());
			break;
		}
		case 103: // _set_upsrReversion 
		{
			out = rh.createReply();
			// Enum and struct setters read their value through a Helper after the reply is made,
			// like the primitive setters.
			sRevertiveBehavior arg0_in = sRevertiveBehaviorHelper.read(in);
			upsrReversion(arg0_in);
			break;
		}
		case 104: // ftamSwUpgrade 
		{
			try {
				sFtamResponderInfo arg0_in = sFtamResponderInfoHelper.read(in);
				String arg1_in = in.read_string();
				String arg2_in = in.read_string();
				String arg3_in = in.read_string();
				short arg4_in = in.read_ushort();
				String arg5_in = in.read_string();
				String arg6_in = in.read_string();
				String arg7_in = in.read_string();
				out = rh.createReply();
				ftamSwUpgrade(arg0_in,arg1_in,arg2_in,arg3_in,arg4_in,arg5_in,arg6_in,arg7_in);

			}
			catch(xDatabaseBusy ex) {
				out = rh.createExceptionReply();
				xDatabaseBusyHelper.write(out,ex);
			}
			catch(xActiveFlashNotReady ex) {
				out = rh.createExceptionReply();
				xActiveFlashNotReadyHelper.write(out,ex);
			}
			catch(xStbyFlashNotReady ex) {
				out = rh.createExceptionReply();
				xStbyFlashNotReadyHelper.write(out,ex);
			}
			catch(xFlashBusy ex) {
				out = rh.createExceptionReply();
				xFlashBusyHelper.write(out,ex);
			}
			catch(xSoftwareError ex) {
				out = rh.createExceptionReply();
				xSoftwareErrorHelper.write(out,ex);
			}
			break;
		}
		case 105: // addFirewallTunnel 
		{
			try {
				// addFirewallTunnel and addProxyTunnel take the same sIpTunnel argument and both
				// catch xMaxTunnels and xTunnelExists.
				sIpTunnel arg0_in = sIpTunnelHelper.read(in);
				out = rh.createReply();
				addFirewallTunnel(arg0_in);

			}
			catch(xMaxTunnels ex) {
				out = rh.createExceptionReply();
				xMaxTunnelsHelper.write(out,ex);
			}
			catch(xTunnelExists ex) {
				out = rh.createExceptionReply();
				xTunnelExistsHelper.write(out,ex);
			}
			break;
		}
		case 106: // addProxyTunnel 
		{
			try {
				sIpTunnel arg0_in = sIpTunnelHelper.read(in);
				out = rh.createReply();
				addProxyTunnel(arg0_in);

			}
			catch(xMaxTunnels ex) {
				out = rh.createExceptionReply();
				xMaxTunnelsHelper.write(out,ex);
			}
			catch(xTunnelExists ex) {
				out = rh.createExceptionReply();
				xTunnelExistsHelper.write(out,ex);
			}
			break;
		}
		case 107: // getSystemTemp 
		{
			try {
				out = rh.createReply();
				// Unsigned long result written with write_ulong.
				out.write_ulong(getSystemTemp());

			}
			catch(xInvalidOperation ex) {
				out = rh.createExceptionReply();
				xInvalidOperationHelper.write(out,ex);
			}
			break;
		}
		case 108: // setSendPDIP 
		{
			try {
				boolean arg0_in = in.read_boolean();
				out = rh.createReply();
				setSendPDIP(arg0_in);

			}
			catch(xInvalidOperation ex) {
				out = rh.createExceptionReply();
				xInvalidOperationHelper.write(out,ex);
			}
			break;
		}
		case 109: // setLcdIpLockout 
		{
			boolean arg0_in = in.read_boolean();
			boolean arg1_in = in.read_boolean();
			out = rh.createReply();
			setLcdIpLockout(arg0_in,arg1_in);
			break;
		}
		case 110: // deleteProxyTunnel 
		{
			sIpTunnel arg0_in = sIpTunnelHelper.read(in);
			out = rh.createReply();
			deleteProxyTunnel(arg0_in);
			break;
		}
		case 111: // _set_timeZone 
		{
			out = rh.createReply();
			// sTimeZone is read with its fully qualified Helper from the Common package.
			sellatix.cms.idl.Common.sTimeZone arg0_in = sellatix.cms.idl.Common.sTimeZoneHelper.read(in);
			timeZone(arg0_in);
			break;
		}
		case 112: // _get_secureMACAddress 
		{
			out = rh.createReply();
			sMACAddrHelper.write(out,secureMACAddress());
			break;
		}
		case 113: // _get_allowSnmpSet 
		{
			out = rh.createReply();
			out.write_boolean(allowSnmpSet());
			break;
		}
		case 114: // _get_productId 
		{
			out = rh.createReply();
			// Enum results such as eProductId are written with their Helper as a single ordinal
			// value.
			eProductIdHelper.write(out,productId());
			break;
		}
		case 115: // ftpDbRestore 
		{
			try {
				String arg0_in = in.read_string();
				String arg1_in = in.read_string();
				String arg2_in = in.read_string();
				String arg3_in = in.read_string();
				String arg4_in = in.read_string();
				short arg5_in = in.read_ushort();
				sFttdConnInfo arg6_in = sFttdConnInfoHelper.read(in);
				out = rh.createReply();
				ftpDbRestore(arg0_in,arg1_in,arg2_in,arg3_in,arg4_in,arg5_in,arg6_in);

			}
			catch(xDatabaseBusy ex) {
				out = rh.createExceptionReply();
				xDatabaseBusyHelper.write(out,ex);
			}
			catch(xActiveFlashNotReady ex) {
				out = rh.createExceptionReply();
				xActiveFlashNotReadyHelper.write(out,ex);
			}
			catch(xStbyFlashNotReady ex) {
				out = rh.createExceptionReply();
				xStbyFlashNotReadyHelper.write(out,ex);
			}
			catch(xFlashBusy ex) {
				out = rh.createExceptionReply();
				xFlashBusyHelper.write(out,ex);
			}
			catch(xSoftwareError ex) {
				out = rh.createExceptionReply();
				xSoftwareErrorHelper.write(out,ex);
			}
			break;
		}
		case 116: // buildBackupDB 
		{
			try {
				// Two IntHolders collect the out-parameters; they are written as IDL longs after
				// the call, and an xOperationNotSupported from buildBackupDB sends only the
				// exception.
				org.omg.CORBA.IntHolder arg0_out = new org.omg.CORBA.IntHolder();
				org.omg.CORBA.IntHolder arg1_out = new org.omg.CORBA.IntHolder();
				out = rh.createReply();
				buildBackupDB(arg0_out,arg1_out);
				out.write_long(arg0_out.value);
				out.write_long(arg1_out.value);

			}
			catch(xOperationNotSupported ex) {
				out = rh.createExceptionReply();
				xOperationNotSupportedHelper.write(out,ex);
			}
			break;
		}
		case 117: // _set_firewallEnable 
		{
			out = rh.createReply();
			boolean arg0_in = in.read_boolean();
			firewallEnable(arg0_in);
			break;
		}
		case 118: // _get_firewallEnable 
		{
			out = rh.createReply();
			out.write_boolean(firewallEnable());
			break;
		}
		case 119: // _get_apiVersion 
		{
			out = rh.createReply();
			out.write_string(apiVersion());
			break;
		}
		case 120: // downloadSoftware 
		{
			out = rh.createReply();
			out.write_long(downloadSoftware());
			break;
		}
		case 121: // setUpsrSdBerLevel 
		{
			try {
				eCircuitOrder arg0_in = eCircuitOrderHelper.read(in);
				short arg1_in = in.read_short();
				out = rh.createReply();
				setUpsrSdBerLevel(arg0_in,arg1_in);

			}
			catch(xConfigError ex) {
				out = rh.createExceptionReply();
				xConfigErrorHelper.write(out,ex);
			}
			catch(xInvalidOperation ex) {
				out = rh.createExceptionReply();
				xInvalidOperationHelper.write(out,ex);
			}
			break;
		}
		case 122: // _set_upsrSwitchOnPdip 
		{
			out = rh.createReply();
			boolean arg0_in = in.read_boolean();
			upsrSwitchOnPdip(arg0_in);
			break;
		}
		case 123: // getSwUpgradeUpdate 
		{
			out = rh.createReply();
			sSwUpgradeUpdateHelper.write(out,getSwUpgradeUpdate());
			break;
		}
		case 124: // _get_systemMode 
		{
			out = rh.createReply();
			// Highest index in the table; a newly added table entry needs its own case in this
			// switch.
			eSystemModeHelper.write(out,systemMode());
			break;
		}
		// Every index in the table from 0 to 124 has a case, so this branch is reached only if an
		// entry is added to m_opsHash without a matching case, and then _invoke returns null.
		default:
		break;
	}
	// The returned stream is whichever reply the selected case created last.
	return out;

	}

	/**
	 * Ignores both arguments and returns the repository ids for every object this servant serves,
	 * which tells the ORB the type of the target.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return ids;
	}

} // GeneralPOA
