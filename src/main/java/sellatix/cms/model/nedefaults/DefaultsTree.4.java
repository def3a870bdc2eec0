package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Node.eChassisVoltageType;
import sellatix.cms.idl.Node.sPwrMonVoltage;
import sellatix.cms.idl.Synchronization.eBits;
import sellatix.cms.idl.Synchronization.eBitsFacility;
import sellatix.cms.idl.Synchronization.eBitsLBO;
import sellatix.cms.idl.Synchronization.sBitsConfig;
import sellatix.cms.model.CtcTimeZone;
import sellatix.cms.model.CtcTimeZoneFactory;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.IIpConfig;
import sellatix.cms.model.ISecureIpConfig;
import sellatix.cms.model.LANAccessMode;
import sellatix.cms.model.LcdIpSetting;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProxyXlator;
import sellatix.cms.model.SecurityModel;
import sellatix.cms.model.SynchronizationModel;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class DefaultsTree
{
	// the Node Model Delegate we're using
	private NodeModelDelegate nmd = null;
	private SDebug db = null;
	private String password = null;
	private NeDefaultsModel neDefaultsModel = null;

	// a list of pending items to apply
	private HashMap pendingApplications;

	// equipment type name <-> equipment type lookups
	private final HashMap eqTypeNameTypeMap;
	private final HashMap eqTypeTypeNameMap;

	/**
	 * This is used during the apply process when Bits ports are either defaulted
	 * or provisioned. Considerable code is the same for both operations as well
	 * as when they handle the In and Out ports.
	 */
	private void helpHandleBits( IDefaultsNode[] children, eBits bits, boolean aplyit ) throws Exception
	{
		boolean changesFound = false;

		// get the sync specific model

		SynchronizationModel syncModel = nmd.getNcChassis().getSyncModel();
		// oldConfig is read separately so setBitsSyncMessageIn can compare framing before and
		// after the edits; if both calls returned the same object, the framing check would never
		// see a change.
		sBitsConfig config = syncModel.getBitsConfig( bits );
		sBitsConfig oldConfig = syncModel.getBitsConfig( bits );

		for ( int i = 0; i < children.length; i++ ) {
			IDefaultsElement element = ( IDefaultsElement ) children[ i ];
			String name = element.getName();
			// The non-short-circuit OR collects dirtiness across all children; one dirty child
			// causes the whole config to be written back.
			changesFound = changesFound | element.isDirty();

			if ( name.equals( "FacilityType" ) ) {
				if ( aplyit ) {
					config.facilityType = eBitsFacility.from_int( element.getEnumValue() );
					// Sync messaging is recomputed after each FacilityType and Framing edit, so
					// the result reflects both fields whichever order the children arrive in.
					setBitsSyncMessageIn( oldConfig, config );
				}
				else
					element.initEnumValue((config.facilityType).value());
			} else if ( name.equals( "FacilityTypeOut" ) ) {
				if ( aplyit ) {
					config.facilityTypeBitsOut = eBitsFacility.from_int( element.getEnumValue() );
				}
				else
					element.initEnumValue((config.facilityTypeBitsOut).value());
			} else if ( ( name.equals( "State" ) ) || ( name.equals( "AdminState" ) ) ) {
				if ( aplyit ) {
					config.adminState = eAdminState.from_int( element.getEnumValue() );
				}
				else
					element.initEnumValue((config.adminState).value());
			} else if ( name.equals( "StateOut" ) ) {
				if ( aplyit ) {
					config.adminStateBitsOut = eAdminState.from_int( element.getEnumValue() );
				}
				else
					element.initEnumValue((config.adminStateBitsOut).value());
			} else if ( name.equals( "Framing" ) ) {
				if ( aplyit ) {
					config.framing = eLineType.from_int( element.getEnumValue() );
					setBitsSyncMessageIn( oldConfig, config );
				}
				else
					element.initEnumValue((config.framing).value());
			} else if ( name.equals( "FramingOut" ) ) {
				if ( aplyit ) {
					config.framingBitsOut = eLineType.from_int( element.getEnumValue() );
				}
				else
					element.initEnumValue((config.framingBitsOut).value());
			} else if ( name.equals( "Coding" ) ){
				if ( aplyit ) {
					config.coding = eLineCoding.from_int( element.getEnumValue() );
				}
				else
					element.initEnumValue((config.coding).value());
			} else if ( name.equals( "CodingOut" ) ) {
				if ( aplyit ) {
					config.codingBitsOut = eLineCoding.from_int( element.getEnumValue() );
				}
				else
					element.initEnumValue((config.codingBitsOut).value());
			} else if ( name.equals( "AdminSSMIn" ) ) {
				if ( aplyit ) {
					config.assumedQuality = getQualityLevel(element.getValue() );
				}
				else
					element.initValue(getStringFromQualityLevel(config.assumedQuality));
			} else if ( name.equals( "AISThreshold" ) ) {
				if ( aplyit ) {
					config.aisThreshold = getQualityLevel(element.getValue() );
				}
				else
					element.initValue(getStringFromQualityLevel(config.aisThreshold));
			} else if ( name.equals( "LBO" ) ) {
				if ( aplyit ) {
					config.bitsLBO = eBitsLBO.from_int( element.getEnumValue() );
				}
				else
					element.initEnumValue((config.bitsLBO).value());
			} else if ( name.equals( "Sa bit" ) ) {
				if ( aplyit ) {
					config.saBit = getSabit(element.getValue() );
				}
				else
					element.initValue(getStringFromSaBit(config.saBit));
			} else {
				// Unknown names are only logged, but their dirty flag has already been counted in
				// changesFound.
				db.severe( "helpHandleBits(): unknown bits " + name );
			}
		}

		// The config is written and the children cleaned only when applying and something was
		// dirty; a read-only pass leaves dirty flags untouched.
		if ( aplyit && changesFound ) {
			syncModel.setBitsConfig( bits, config );
			makeClean( children );
		}
	}

	private void setBitsSyncMessageIn( sBitsConfig oldConfig, sBitsConfig config )
	{
		// check if the facility type is 64k
		if( config.facilityType == eBitsFacility.BITS_64K ) {
			config.syncMessageIn = false;
			return;
		}

		// only need to check if The framing has changed
		if( oldConfig.framing == config.framing )
			return;

		// Unlisted framing values are logged and leave syncMessageIn unchanged.
		switch( config.framing.value() ) {
			case 0:
			case 2:
			case 4:
				config.syncMessageIn = true;
				break;
			case 1:
			case 3:
			case 16:
			case 17:
				config.syncMessageIn = false;
				break;
			default:
				db.severe( "Unknown framing value " + config.framing.value() );
		}
	}

	/**
	 * Applies a single IP setting element (CTC IP display suppression or LCD
	 * setting) to the node if it is dirty.
	 */
	private void applyNodeIPSettings( IDefaultsElement ipSetting ) throws Exception
	{
		String name = ipSetting.getName();
		String value = ipSetting.getValue();
		if ( name.equals( "CtcIpDisplaySuppression" ) ) {
			if ( ipSetting.isDirty() ) {
				nmd.setCtcIpDisplaySuppression( true, stringToBool( value ) );
				ipSetting.makeClean();
			}
		}
		else if ( name.equals( "LcdSetting" ) ) {
			if ( ipSetting.isDirty() ) {
				String setting = value;
				// The position of the matching string in LCD_IP_SETTING is the value sent; with no
				// match nothing is sent, but the element is still cleaned.
				for ( int i = 0; i < LcdIpSetting.LCD_IP_SETTING.length; i++ ) {
					if ( LcdIpSetting.LCD_IP_SETTING[ i ].equals( setting ) ) {
						nmd.setLcdIpSetting( i, true );
						break;
					}
				}

				ipSetting.makeClean();
				return;
			}
		}
		else
			db.severe( "applyNodeIpSettings: unknown general element= " + name );
	}

	private void helpApplyTimeZoneAndUseDST( IDefaultsElement tz, IDefaultsElement dst )
	{
		boolean performChanges = false;
		CtcTimeZone mod_timezone = nmd.getCtcTimeZone();
		// DST starts from the node's current state, so applying only a time zone keeps the current
		// DST setting.
		boolean mod_dst = !mod_timezone.isDSTDisabled();

		// check timezone
		if ( tz != null ) {
			if ( tz.isDirty() ) {
				performChanges = true;
				CtcTimeZoneFactory ctcTZF = nmd.getCtcTimeZoneFactory();
				String value = tz.getValue();
				// There is no break, so the last zone whose name matches wins; with no match the
				// current zone is kept.
				for ( int i = 0; i < ctcTZF.getNumberofTimeZones(); ++i ) {
					CtcTimeZone zone = ctcTZF.getCtcTimeZone( i );
					if ( ( value.equals( zone.toString() ) ) )
						mod_timezone = zone;


				}
			}
		}

		// check dst
		if ( dst != null ) {
			if ( dst.isDirty() ) {
				performChanges = true;
				mod_dst = stringToBool( dst.getValue() );
			}
		}

		if ( performChanges ) {
			// tell model to make changes
			nmd.setTimeZone( mod_timezone, mod_dst );
			nmd.setCtcTimeZone( mod_timezone );

			// clean up
			if ( tz != null )
				tz.makeClean();
			if ( dst != null )
				dst.makeClean();
		}
	}

	/**
	 * This method is responsible for applying changes to the General SubTree.
	 * There are elements like DefaultDescription and others.
	 *
	 * @param children
	 *            The child nodes to get information out of.
	 */
	private void applyToNodeGeneral( IDefaultsNode[] children ) throws Exception
	{

		// a couple of time zone specific elements
		IDefaultsElement timeZone = null;
		// TimeZone and UseDST are only collected in the loop and applied together afterwards,
		// because each change needs the other's value.
		IDefaultsElement useDST = null;

		// look through all children
		for ( int i = 0; i < children.length; i++ ) {

			IDefaultsElement ele = ( IDefaultsElement ) children[ i ];
			String name = ele.getName();

			if ( name.equals( "RaiseConditionOnEmptySlot" ) ) {

				if ( ele.isDirty() ) {
					neDefaultsModel.setRaiseConditionOnEmptySlot( stringToBool( ele.getValue() ) );
					ele.makeClean();
				}
			}
			else if ( name.equals( "ReportLoopbackConditionsOnOOS-MTPorts" ) ||
					name.equals( "ReportLoopbackConditionsOnUnlocked,MaintenancePorts" ) ) {

				if ( ele.isDirty() ) {
					// An enum value of 1 turns the display on; any other value turns it off.
					boolean display = ele.getEnumValue() == 0x1;

					neDefaultsModel.setShowLoopbackAlarmsOnPortsUndergoingMaintenance( display );
					ele.makeClean();
				}
			}
			else if ( name.equals( "SDPBER" ) ){
				if ( ele.isDirty() ){
					short sdpLevel = ( short ) ele.getEnumValue();

					neDefaultsModel.setAisvOnSdpBerLevel( sdpLevel );
					ele.makeClean();
				}
			}

			else {
				String value = ele.getValue();

				if ( name.equals( "DefaultsDescription" ) ) {
					// is it dirty?
					if ( ele.isDirty() ) {
						neDefaultsModel.setDefDescription( value );
						ele.makeClean();
					}
				}
				else if ( name.equals( "TimeZone" ) ) {
					timeZone = ele;
				}
				else if ( name.equals( "UseDST" ) ) {
					useDST = ele;
				}
				else if ( name.equals( "NtpSntpServer" ) ){
					if ( ele.isDirty() ){
						IIpAddr addr = InetUtil.makeIpAddr(value );

						nmd.setSntpHost( addr );
						ele.makeClean();
					}
				}
				else if ( name.equals( "InsertAISVOnSDP") ){
					if ( ele.isDirty() ){
						neDefaultsModel.setAisvOnSdp( stringToBool( value ) );
						ele.makeClean();
					}
				}
				else {
					db.severe( "applyToNodeGeneral: unknown general element= " + name );
				}
			}
		}

		// time zone and DST are applied together
		helpApplyTimeZoneAndUseDST( timeZone, useDST );
	}

	private void applyToNodePowerMonitor( IDefaultsNode[] children ) throws Exception
	{
		boolean update48V = false;
		boolean update60V = false;
		// The current defaults are fetched so that only dirty fields are overwritten and the rest
		// are written back unchanged.
		sPwrMonVoltage targetObj48V = neDefaultsModel.getDefPowerMonitor(eChassisVoltageType.V48);
		sPwrMonVoltage targetObj60V = neDefaultsModel.getDefPowerMonitor(eChassisVoltageType.V60);

		for ( int i = 0; i < children.length; i++ ) {
			IDefaultsElement ele = ( IDefaultsElement ) children[ i ];
			String name = ele.getName();
			String value = ele.getValue();

			// Names without a voltage suffix are treated as 48V values.
			if ( name.equals( "ELWBATVG") || name.equals( "ELWBATVG_48V" ) ){
				if ( ele.isDirty() ) {
					update48V = true;
					targetObj48V.ex_low_voltage = convertVoltage( value );
				}
			}
			else if ( name.equals( "LWBATVG" ) ){
				if ( ele.isDirty() ){
					update48V = true;
					targetObj48V.low_voltage = convertVoltage( value );
				}
			}
			else if ( name.equals( "HIBATVG" ) ){
				if ( ele.isDirty() ){
					update48V = true;
					targetObj48V.high_voltage = convertVoltage( value );
				}
			}
			else if ( name.equals( "EHIBATVG") || name.equals( "EHIBATVG_48V" ) ) {
				if ( ele.isDirty() ){
					update48V = true;
					targetObj48V.ex_high_voltage = convertVoltage( value );
				}
			}
			else if ( name.equals( "ELWBATVG_60V" ) ) {
				if ( ele.isDirty() ){
					update60V = true;
					targetObj60V.ex_low_voltage = convertVoltage( value );
				}
			}
			else if ( name.equals( "EHIBATVG_60V" ) ) {
				if ( ele.isDirty() ){
					update60V = true;
					targetObj60V.ex_high_voltage = convertVoltage( value );
				}
			}
			else {
				db.severe( "unknown power monitor element: " + name );
			}

		}
		// now we need to make the change throught the model
		if ( update48V ) {
			neDefaultsModel.setDefPowerMonitor( targetObj48V );
		}
		if ( update60V ) {
			neDefaultsModel.setDefPowerMonitor( targetObj60V );
		}

		// Every child is cleaned here, including unknown ones and ones that were never dirty.
		makeClean( children );
	}

	//change a string of voltage measurement to int
	private int convertVoltage( String value )
	{
		// Thresholds are held as positive thousandths of a volt, e.g. "-48.5" becomes 48500; the
		// cast drops any further decimals and non-numeric text throws NumberFormatException.
		return ( int ) ( Double.parseDouble( value ) * -1000 );
	}

	//change a int of voltage measurement to string
	private String convertVoltage( int value )
	{
		// Reverse of the conversion above: 48500 becomes "-48.5".
		return Double.toString( ( ( double ) value ) / -1000 );
	}

	private void applyPendingApplications() throws Exception
	{
		db.fine( "applyPendingApplications: size = " + pendingApplications.size() );

		if ( pendingApplications.size() > 0 ) {

			//If "LANAccess" has been added to the HashMap we need to add its
			//value to the nmd
			IDefaultsElement lanAccess = ( IDefaultsElement )pendingApplications.get( "LANAccess" );
			// Each pending entry is used only if the element stored under the key carries the same
			// name and is dirty.
			if( ( lanAccess != null ) && ( lanAccess.getName().equals("LANAccess") ) &&
			    ( lanAccess.isDirty() ) ) {
				String value = lanAccess.getValue();
				SecurityModel secModel = ( SecurityModel ) nmd.getSecurityModel();
				secModel.setLANAccess( LANAccessMode.from_string( value ) );
			}

			// deal first with the IIIOP port which may be
			// assigned to the secure IP address
			IIpConfig ipConfig = nmd.getIpConfig();
			ISecureIpConfig secureIpConfig = nmd.getSecureIpConfig();
			boolean secureMode = secureIpConfig.isSecureMode();
			boolean permanentSecureMode = secureIpConfig.isPermanentSecureMode();
			// Records that only the IIOP port changed, so that it is written later even when
			// secure mode is not touched.
			boolean dirty=false;
			IDefaultsElement iiop = ( IDefaultsElement ) pendingApplications.get( "IIOPListenerPort" );
			if ( ( iiop != null ) && iiop.getName().equals( "IIOPListenerPort" ) ){
				if ( iiop.isDirty() ){
					int port = Integer.parseInt( iiop.getValue() );
					// Ports above 32767 are shifted into the signed short range with the same
					// 16-bit pattern, e.g. 40000 becomes -25536.
					if( port > 32767 )port -= 65536;
					ipConfig.setIiopPort( ( short ) port );
					dirty=true;
				}
			}
			else if ( iiop != null )
				db.severe( "Pending mismatch: " + iiop.getName() );

			// any changes to secure mode
			IDefaultsElement secureModeOn = ( IDefaultsElement ) pendingApplications.get( "SecureModeOn" );
			if ( ( secureModeOn != null ) && secureModeOn.getName().equals( "SecureModeOn" ) && secureModeOn.isDirty() ){
				// The exception leaves every pending element dirty and queued, although LANAccess
				// has already been applied.
				if ( permanentSecureMode )
					throw new Exception( " The secure mode is locked and cannot be changed" );

				boolean mod_secureMode = stringToBool( secureModeOn.getValue() );
				IDefaultsElement secureModeLocked = ( IDefaultsElement )pendingApplications.get( "SecureModeLocked" );
				// When SecureModeLocked is not pending, the current lock state is kept.
				boolean mod_secureModeLocked = ( secureModeLocked == null ) ? permanentSecureMode :
					stringToBool( secureModeLocked.getValue() );

				if ( mod_secureMode != secureMode )
					secureIpConfig.setMode( mod_secureMode );

				if ( mod_secureMode ){
					final String defaadr = "10.0.0.1";
					final String defmask = "24";

					// Locking is only ever switched on here; a false value never unlocks.
					if ( mod_secureModeLocked )
						secureIpConfig.setSecureMode( mod_secureModeLocked );

					// Assign default IP address to proper location
					IIpAddr adr = ipConfig.getIpAddress();
					short mask = ipConfig.getNetMaskPrefixLength();
					String address = null;

					// A missing client default falls back to the constants above; a value that
					// cannot be parsed aborts the apply.
					try { address = neDefaultsModel.getClientDefault( "NODE.security.dataComm.DefaultTCCEthernetIP" );}
					catch ( NoSuchDefault e ){
						// We should never encounter a problem getting the data but if so
						// use the default provided
						db.severe( "No Such Default" + e );
						address = defaadr;
					}
					IIpAddr newAdr;
					try { newAdr = InetUtil.makeIpAddr( address );

					}
		            catch ( NumberFormatException e ){
		            	db.fine( "Invalid IP Address" + e );
		            	throw new Exception( "Invalid IP Address" );
		            }
				    String maskString = "";
				    try { maskString = neDefaultsModel.getClientDefault( "NODE.security.dataComm.DefaultTCCEthernetIPNetmask" );}
					catch ( NoSuchDefault e ){
						// We should never encounter a problem getting the data but if so
						// use the default provided
				    	db.fine( "No Such Default" + e );
						maskString = defmask;
					}
					short newMask;
					try { newMask = Short.parseShort( maskString ); }
		            catch ( NumberFormatException e ){
		            	db.fine( "Invalid IP Netmask" + e );
		            	throw new Exception( "Invalid IP Netmask" );
		            }

					// Move original address and mask into secure mode proper location
					String proxySetting = ProxyXlator.getProxyStringOrStatus( nmd );

					// If in proxy mode, don't change the mode, just keep proxying any requests
					if( !proxySetting.equals( "GNE" ) && !proxySetting.equals( "ENE" ) )
						// Must change proxy mode when changing secure mode
						ProxyXlator.setProxy( nmd, 2 );

					secureIpConfig.setIpAddress( adr );
					secureIpConfig.setNetMaskPrefixLength( mask );

					// Move new secure mode address and mask into proper location
					ipConfig.setIpAddress( newAdr );
					ipConfig.setNetMaskPrefixLength( newMask );

				}
				else { // Changing from secure mode to non-secure mode
					// Copy secure address and mask information to non-secure location
					IIpAddr adr = secureIpConfig.getIpAddress();
					short mask = secureIpConfig.getNetMaskPrefixLength();
					ipConfig.setIpAddress( adr );
					ipConfig.setNetMaskPrefixLength( mask );
					// Don't change proxy seting, just proxy as currently set
				}
				// The secure config write below also carries any IIOP port change, so the separate
				// write further down is skipped.
				dirty = false;
				nmd.setSecureIpConfig( ipConfig, secureIpConfig );

			}
			else if ( secureModeOn != null )
				db.severe( "Pending mismatch: " + secureModeOn.getName() + " dirty: " + secureModeOn.isDirty() );
			// A port-only change is written through whichever config matches the secure mode read
			// before this apply.
			if ( dirty ){
				if ( secureMode )
					nmd.setSecureIpConfig( ipConfig, secureIpConfig );
				else
					nmd.setIpConfig( ipConfig );
			}

			// loop through to call each makeClean()
			Collection classes = pendingApplications.values();
			Iterator it = classes.iterator();
			while ( it.hasNext() ) {
				IDefaultsElement ele = ( IDefaultsElement ) it.next();
				ele.makeClean();
			}

			// lastly clean the storage of pending apllications
			pendingApplications.clear();
		}
	}

	/**
	 * Applies every dirty top level subtree to the node, then applies the
	 * pending applications.
	 */
	private void applyToNodeTop( IDefaultsNode[] children ) throws Exception
	{

		db.fine( "applyToNodeTop: children size = " + children.length );

		//we are applying
		boolean aplyit = true;

		for ( int i = 0; i < children.length; i++ ) {
			IDefaultsNode curNode = ( IDefaultsNode ) children[ i ];
			String name = curNode.getName();

			// Clean subtrees are skipped entirely, so nothing in them is read or applied.
			if ( !curNode.isDirty() ) {
				db.info( name + " is clean... continuing..." );
				continue;
			}
			else {
				if ( name.equals( "general" ) ) {
					applyToNodeGeneral( curNode.getChildren() );
				}
				else if ( name.equals( "lmp" ) ) {
					handleNodeLmp( curNode.getChildren(), aplyit );
				}
				else if ( name.equals( "osi" ) ) {
					// The osi handler receives the subtree node itself rather than its children.
					handleTreelessDefaults( children[ i ], aplyit );
				}
				else if ( name.equals( "powerMonitor" ) ) {
					applyToNodePowerMonitor( curNode.getChildren() );
				}
				else if ( name.equals( "network" ) ) {
					handleNodeNetwork( curNode.getChildren(), aplyit );
				}
				else if ( name.equals( "security" ) ) {
					handleNodeSecurity( curNode.getChildren(), aplyit );
				}
				else if ( name.equals( "timing" ) ) {
					handleNodeTiming( curNode.getChildren(), aplyit );
				}
				else if ( name.equals( "protection" ) ) {
					applyToNodeProtection( curNode.getChildren() );
				}
				else if ( name.equals( "circuits" ) ) {
					applyToNodeCircuits( curNode.getChildren() );
				}
				else {
					db.severe( "Unknown general level " + name );
				}
			}
		}

		// Pending items run after every subtree, so anything queued during the loop is applied
		// together in one step.
		applyPendingApplications();
	}

	public void setPassword( String pass )
	{
		password = pass;
	}

	protected eEqType getEqTypeFromName( String name ) throws Exception
	{
		// These two names are matched before the map lookup; any other name not in the map yields
		// null.
		if ( name.equals( "UNASSIGNED" ) )
			return eEqType.UNPROVISIONED;
		else if ( name.equals( "PPM (1 Port)" ) )
			return eEqType.PPM_1_PORT;

		eEqType type = ( eEqType ) eqTypeNameTypeMap.get( name );
		return type;
	}

	protected String getNameFromEqType( eEqType eqtype )
	{
		if ( eqtype.equals( eEqType.UNPROVISIONED ) )
			return "UNASSIGNED";
		else if ( eqtype.equals( eEqType.PPM_1_PORT ) )
			return "PPM (1 Port)";

		// Mirror of getEqTypeFromName; a type not in the map yields null.
		String type = ( String ) eqTypeTypeNameMap.get( eqtype );
		return type;
	}

	private void getDsnConfigFromNodeVals( eEqType type, eEqType subType, IDefaultsNode[] children ) throws Exception
	{
		db.fine( "getDsnConfigFromNodeVals " + children.length );

		// default DSn configuration for this equipment type
		sConfig dsnConfigDefaults = neDefaultsModel.getDefConfig( type, subType );

		//now loop while updating the display
		for ( int i = 0; i < children.length; i++ ) {
			IDefaultsElement ele = ( IDefaultsElement ) children[ i ];
			String name = children[ i ].getName();
			// Only the LineCoding branch uses this value.
			String value = "UNKNOWN";
			if ( name.equals( "LineType" ) ) {
				ele.initEnumValue(dsnConfigDefaults.lineType.value());
			}
			else if ( name.equals( "LineCoding" ) ) {

				// Any coding other than B8ZS, AMI or HDB3 is shown as B3ZS.
				if ( dsnConfigDefaults.lineCoding == eLineCoding.B8ZS )
					value = "B8ZS";
				else if ( dsnConfigDefaults.lineCoding == eLineCoding.AMI )
					value = "AMI";
				else if ( dsnConfigDefaults.lineCoding == eLineCoding.HDB3 )
					value = "HDB3";
				else
					value = "B3ZS";
				ele.initValue(value);
			}
			else if ( name.equals( "LineLength" ) ) {
				// if DS1_VT_MAPPED the cable length ranges are different
				int hiRange = 0;
				// The stored length is shown as the upper bound of its band, e.g. 300 becomes 393;
				// lengths of 525 or more, or below 0, become 655.
				if ( subType == eEqType.DS1_VT_MAPPED ) {
					hiRange = 655;
					if ( dsnConfigDefaults.lineLength >= 0 && dsnConfigDefaults.lineLength < 132 )
						hiRange = 131;
					else if ( dsnConfigDefaults.lineLength >= 132 && dsnConfigDefaults.lineLength < 263 )
						hiRange = 262;
					else if ( dsnConfigDefaults.lineLength >= 263 && dsnConfigDefaults.lineLength < 394 )
						hiRange = 393;
					else if ( dsnConfigDefaults.lineLength >= 394 && dsnConfigDefaults.lineLength < 525 )
						hiRange = 524;
				}
				else {
					// Here lengths from 0 to 225 show as 225; anything else, including negative
					// values, shows as 450.
					hiRange = 450;
					if ( dsnConfigDefaults.lineLength >= 0 && dsnConfigDefaults.lineLength < 226 )
						hiRange = 225;
				}

				ele.initEnumValue(hiRange);
			}
			else if ( name.equals( "FdlMode" ) ) {
				ele.initEnumValue(dsnConfigDefaults.fdlModeMask);
			}
			else {
				db.severe( "Unknown config value " + name );
			}
		}
	}

}
