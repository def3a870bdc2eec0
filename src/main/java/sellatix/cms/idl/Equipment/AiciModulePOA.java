/*
 * Server-side CORBA skeleton for the AiciModule interface, meant to be subclassed by a servant
 * that implements the AiciModuleOperations methods. The ORB hands each incoming request to _invoke
 * with an operation name. _invoke looks the name up in a static table to get an ordinal, and a
 * switch on that ordinal does the rest. It reads the in-arguments from the request stream in
 * declared order, creates a reply, calls the abstract operation, and marshals the result with the
 * matching helper. Declared user exceptions become exception replies. _all_interfaces and _this
 * expose the repository ids and a typed object reference for the same servant.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eEdAdminStateCmdHelper;
import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract base: a concrete subclass supplies every AiciModuleOperations method, and this class
 * only handles marshalling and dispatch between the ORB and those methods.
 */
public abstract class AiciModulePOA extends Servant
	implements InvokeHandler, AiciModuleOperations
{
	// Maps operation names to their dispatch ordinal in _invoke
	private static final Hashtable m_opsHash = new Hashtable();
	static {
		// Keys are the operation names as they arrive on the wire. IDL attributes appear as _get_
		// and _set_ names, and the rest are plain operation names. Each Integer must equal a case
		// label in the _invoke switch, so adding an operation means adding both a table entry and
		// a case with the same number.
		m_opsHash.put ( "_get_stationNum", new Integer (0));
		m_opsHash.put ( "getInputOutputPortMode", new Integer (1));
		m_opsHash.put ( "_get_state", new Integer (2));
		m_opsHash.put ( "_get_lastInterfaceChange", new Integer (3));
		m_opsHash.put ( "_get_everPluggedIn", new Integer (4));
		m_opsHash.put ( "getCardRetimingEnabled", new Integer (5));
		m_opsHash.put ( "getBackPlaneRate", new Integer (6));
		m_opsHash.put ( "_get_mfgData", new Integer (7));
		m_opsHash.put ( "_get_extAlarmUsage", new Integer (8));
		m_opsHash.put ( "isPortGroupStateClosed", new Integer (9));
		m_opsHash.put ( "_get_protectionGrp", new Integer (10));
		m_opsHash.put ( "setInventoryCode", new Integer (11));
		m_opsHash.put ( "getAlarmProfileName", new Integer (12));
		m_opsHash.put ( "setStationNum", new Integer (13));
		m_opsHash.put ( "getSlotsOccupied", new Integer (14));
		m_opsHash.put ( "getCardOperModeList", new Integer (15));
		m_opsHash.put ( "setAdminState", new Integer (16));
		m_opsHash.put ( "_get_unprovisionOnExtract", new Integer (17));
		m_opsHash.put ( "changeCardEqType", new Integer (18));
		m_opsHash.put ( "getCardTransportMode", new Integer (19));
		m_opsHash.put ( "_get_serviceState", new Integer (20));
		m_opsHash.put ( "doCommand", new Integer (21));
		m_opsHash.put ( "getPluggableTypeList", new Integer (22));
		m_opsHash.put ( "setInputOutputPortMode", new Integer (23));
		m_opsHash.put ( "setAlarmProfileName", new Integer (24));
		m_opsHash.put ( "unprovision", new Integer (25));
		m_opsHash.put ( "getAdminState", new Integer (26));
		m_opsHash.put ( "setCardTransportMode", new Integer (27));
		m_opsHash.put ( "getFpgaVersion", new Integer (28));
		m_opsHash.put ( "getCardOperMode", new Integer (29));
		m_opsHash.put ( "getPortToVtMappingMode", new Integer (30));
		m_opsHash.put ( "getOcnPortGroupNumber", new Integer (31));
		m_opsHash.put ( "_get_entityInfo", new Integer (32));
		m_opsHash.put ( "programMfgData", new Integer (33));
		m_opsHash.put ( "inUse", new Integer (34));
		m_opsHash.put ( "_get_protectionState", new Integer (35));
		m_opsHash.put ( "_get_suppressAlarms", new Integer (36));
		m_opsHash.put ( "setCardRetimingEnabled", new Integer (37));
		m_opsHash.put ( "setExtAlarmUsage", new Integer (38));
		// _set_suppressAlarms is the only attribute setter in the table, so suppressAlarms is the
		// one attribute clients can write directly. The other attributes are read-only or changed
		// through named set operations.
		m_opsHash.put ( "_set_suppressAlarms", new Integer (39));
		// _get_mfgData_2_01 gets its own ordinal, 40, and its own sMfgData_2_01 result type,
		// separate from _get_mfgData at 7, so both forms of the data can be read.
		m_opsHash.put ( "_get_mfgData_2_01", new Integer (40));
		m_opsHash.put ( "setPortToVtMappingMode", new Integer (41));
		m_opsHash.put ( "setBackPlaneRate", new Integer (42));
		m_opsHash.put ( "setCardOperMode", new Integer (43));
		m_opsHash.put ( "setPortGroupState", new Integer (44));
	}

	/**
	 * Repository ids returned by _all_interfaces. The first names AiciModule itself and the others
	 * name Entity and IModule, so a client narrowing to any of the three interfaces will accept
	 * this servant.
	 */
	private String[] ids = { "IDL:Equipment/AiciModule:1.0", "IDL:Equipment/Entity:1.0", "IDL:Equipment/IModule:1.0"};
	/**
	 * Turns the servant's generic object reference into a typed AiciModule through the helper's
	 * narrow.
	 */
	public AiciModule _this()
	{
		return AiciModuleHelper.narrow(_this_object());
	}
	//  Header:
	//
	//	Function: _this
	//
	//	Arguments:
	//	orb - orb
	//
	//	Return: AiciModule
	//

	public AiciModule _this(ORB orb)
	{
		// Same as the no-argument form, but the reference is obtained through the given ORB before
		// being narrowed.
		return AiciModuleHelper.narrow(_this_object(orb));
	}
	//  Header:
	//
	//	Function: _invoke
	//
	//	Description:
	//
	//	Dispatches an incoming request to the operation named by method
	//
	//	Arguments:
	//	String method, InputStream input, ResponseHandler handler
	//
	//	Return: OutputStream out
	//
	//	Exception: BAD_OPERATION
	//

	public OutputStream _invoke(String method, InputStream input, ResponseHandler handler) throws SystemException
	{
		// out is assigned in every case that the table can reach, because ordinals 0 through 44
		// each have a case. It is returned as the reply stream, or as null if no case matched.
		OutputStream out = null;
		Integer methodOrdinal = null;
		// An unknown operation name gives a null lookup. It is rejected with the CORBA system
		// exception BAD_OPERATION, which goes back to the ORB without any reply stream being
		// created.
		methodOrdinal = (Integer) m_opsHash.get(method);
		if (null == methodOrdinal) throw new BAD_OPERATION(method + " not found");
		switch (methodOrdinal.intValue()) {
			case 0: 
				{ 
					// Attribute getters take no arguments, so the reply can be created at once and
					// the returned value written into it.
					out = handler.createReply();
					String $result = null;
					$result = this.stationNum(
					);
					out.write_string($result);
					break;
				}
			case 1: 
				{ 
					out = handler.createReply();
					boolean $result = false;
					$result = this.getInputOutputPortMode(
					);
					out.write_boolean($result);
					break;
				}
			case 2: 
				{ 
					out = handler.createReply();
					eEqState $result = null;
					$result = this.state(
					);
					eEqStateHelper.write(out,$result);
					break;
				}
			case 3: 
				{ 
					out = handler.createReply();
					// The Java long result is marshalled as an IDL long long, a 64-bit value, so
					// no range is lost.
					long $result = (long)0;
					$result = this.lastInterfaceChange(
					);
					out.write_longlong($result);
					break;
				}
			case 4: 
				{ 
					out = handler.createReply();
					boolean $result = false;
					$result = this.everPluggedIn(
					);
					out.write_boolean($result);
					break;
				}
			case 5: 
				{ 
					// The try covers only the declared user exception. If getCardRetimingEnabled
					// throws it, nothing has been written yet, and out is replaced by an exception
					// reply carrying that exception. Any other exception propagates to the ORB.
					try {
						out = handler.createReply();
						boolean $result = false;
						$result = this.getCardRetimingEnabled(
						);
						out.write_boolean($result);
					} 
					catch (xNotSupportedOnEquipment $ex) {
						out = handler.createExceptionReply();
						xNotSupportedOnEquipmentHelper.write(out,$ex);
					}
					break;
				}
			case 6: 
				{ 
					try {
						out = handler.createReply();
						eBackPlaneRate $result = null;
						$result = this.getBackPlaneRate(
						);
						eBackPlaneRateHelper.write(out,$result);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					} 
					catch (xNotSupportedOnEquipment $ex) {
						out = handler.createExceptionReply();
						xNotSupportedOnEquipmentHelper.write(out,$ex);
					}
					break;
				}
			case 7: 
				{ 
					out = handler.createReply();
					sMfgData $result = null;
					$result = this.mfgData(
					);
					sMfgDataHelper.write(out,$result);
					break;
				}
			case 8: 
				{ 
					out = handler.createReply();
					eAiciExtAlarms $result = null;
					$result = this.extAlarmUsage(
					);
					eAiciExtAlarmsHelper.write(out,$result);
					break;
				}
			case 9: 
				{ 
					try {
						// An IDL unsigned short is read into a signed Java short. A port group
						// number of 40000 therefore reaches isPortGroupStateClosed as -25536, and
						// the implementation must treat the bits as unsigned.
						short portGrpNum = input.read_ushort();
						out = handler.createReply();
						boolean $result = false;
						$result = this.isPortGroupStateClosed(
							portGrpNum 
						);
						out.write_boolean($result);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					} 
					catch (xNotSupportedOnEquipment $ex) {
						out = handler.createExceptionReply();
						xNotSupportedOnEquipmentHelper.write(out,$ex);
					}
					break;
				}
			case 10: 
				{ 
					out = handler.createReply();
					ProtectionGroup $result = null;
					$result = this.protectionGrp(
					);
					ProtectionGroupHelper.write(out,$result);
					break;
				}
			case 11: 
				{ 
					try {
						// Arguments are read from input before createReply. The reads follow the
						// IDL parameter order, so reordering them would misparse every field that
						// follows.
						String code = input.read_string();
						out = handler.createReply();
						// A void operation produces a reply with no body. The empty reply returned
						// at the end tells the client the call succeeded.
						this.setInventoryCode(
							code 
						);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					}
					break;
				}
			case 12: 
				{ 
					out = handler.createReply();
					String $result = null;
					$result = this.getAlarmProfileName(
					);
					out.write_string($result);
					break;
				}
			case 13: 
				{ 
					try {
						String stnNum = input.read_string();
						out = handler.createReply();
						this.setStationNum(
							stnNum 
						);
					} 
					catch (xInvalidData $ex) {
						out = handler.createExceptionReply();
						xInvalidDataHelper.write(out,$ex);
					}
					break;
				}
			case 14: 
				{ 
					out = handler.createReply();
					short $result = 0;
					$result = this.getSlotsOccupied(
					);
					// The short result is written as unsigned, so a negative Java short such as -1
					// reaches the client as 65535.
					out.write_ushort($result);
					break;
				}
			case 15: 
				{ 
					out = handler.createReply();
					// The sequence returned by getCardOperModeList goes straight to the list
					// helper without a local variable, and it is written as returned.
					sCardOperModeListHelper.write(out,this.getCardOperModeList(
					));
					break;
				}
			case 16: 
				{ 
					try {
						// setAdminState takes two enum arguments, read strictly in the order
						// adminState then adminStateCmd to match the request layout.
						eAdminState adminState = eAdminStateHelper.read(input);
						eEdAdminStateCmd adminStateCmd = eEdAdminStateCmdHelper.read(input);
						out = handler.createReply();
						this.setAdminState(
							adminState ,
							adminStateCmd 
						);
					} 
					catch (xInvalidState $ex) {
						out = handler.createExceptionReply();
						xInvalidStateHelper.write(out,$ex);
					} 
					catch (xNotSupportedOnEquipment $ex) {
						out = handler.createExceptionReply();
						xNotSupportedOnEquipmentHelper.write(out,$ex);
					}
					break;
				}
			case 17: 
				{ 
					out = handler.createReply();
					boolean $result = false;
					$result = this.unprovisionOnExtract(
					);
					out.write_boolean($result);
					break;
				}
			case 18: 
				{ 
					try {
						eEqType fromPlugg = eEqTypeHelper.read(input);
						// toPlugg is an array of eEqType values unmarshalled with the
						// sCarrierSubEntityListHelper sequence helper. Its element count comes
						// from the stream.
						eEqType [] toPlugg = sCarrierSubEntityListHelper.read(input);
						out = handler.createReply();
						this.changeCardEqType(
							fromPlugg ,
							toPlugg 
						);
					} 
					catch (xInUse $ex) {
						out = handler.createExceptionReply();
						xInUseHelper.write(out,$ex);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					}
					break;
				}
			case 19: 
				{ 
					out = handler.createReply();
					eCardTransportMode $result = null;
					$result = this.getCardTransportMode(
					);
					eCardTransportModeHelper.write(out,$result);
					break;
				}
			case 20: 
				{ 
					out = handler.createReply();
					// serviceState is written with the Common package's sServiceStateHelper,
					// imported from outside this package, unlike most helpers here.
					sServiceStateHelper.write(out,this.serviceState(
					));
					break;
				}
			case 21: 
				{ 
					try {
						// The single eModuleOp argument selects which module command doCommand
						// performs.
						eModuleOp Command = eModuleOpHelper.read(input);
						out = handler.createReply();
						// doCommand declares twelve user exceptions, and each one gets its own
						// catch that replaces the normal reply with an exception reply marshalled
						// by that exception's helper.
						this.doCommand(
							Command 
						);
					} 
					catch (xWorkingLocked $ex) {
						out = handler.createExceptionReply();
						xWorkingLockedHelper.write(out,$ex);
					} 
					catch (xProtectFailedOrMissing $ex) {
						out = handler.createExceptionReply();
						xProtectFailedOrMissingHelper.write(out,$ex);
					} 
					catch (xDuplexLocked $ex) {
						out = handler.createExceptionReply();
						xDuplexLockedHelper.write(out,$ex);
					} 
					catch (xProtectActive $ex) {
						out = handler.createExceptionReply();
						xProtectActiveHelper.write(out,$ex);
					} 
					catch (xWorkingFailedOrMissing $ex) {
						out = handler.createExceptionReply();
						xWorkingFailedOrMissingHelper.write(out,$ex);
					} 
					catch (xSwitchMatrixFailure $ex) {
						out = handler.createExceptionReply();
						xSwitchMatrixFailureHelper.write(out,$ex);
					} 
					catch (xAlreadyLocked $ex) {
						out = handler.createExceptionReply();
						xAlreadyLockedHelper.write(out,$ex);
					} 
					catch (xProtectLocked $ex) {
						out = handler.createExceptionReply();
						xProtectLockedHelper.write(out,$ex);
					} 
					catch (xBusy $ex) {
						out = handler.createExceptionReply();
						xBusyHelper.write(out,$ex);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					} 
					catch (xDuplexUnlocked $ex) {
						out = handler.createExceptionReply();
						xDuplexUnlockedHelper.write(out,$ex);
					} 
					catch (xInvalidState $ex) {
						out = handler.createExceptionReply();
						xInvalidStateHelper.write(out,$ex);
					}
					break;
				}
			case 22: 
				{ 
					// An IDL unsigned long is read into a signed int. A value of 3000000000
					// arrives as -1294967296, so getPluggableTypeList must interpret it as
					// unsigned. No try block surrounds this case because no user exception is
					// mapped for it.
					int cardType = 0;
					cardType = input.read_ulong();
					out = handler.createReply();
					sPluggableTypeListHelper.write(out,this.getPluggableTypeList(
						cardType 
					));
					break;
				}
			case 23: 
				{ 
					try {
						boolean portMode = input.read_boolean();
						out = handler.createReply();
						this.setInputOutputPortMode(
							portMode 
						);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					} 
					catch (xNoSuchEquipment $ex) {
						out = handler.createExceptionReply();
						xNoSuchEquipmentHelper.write(out,$ex);
					}
					break;
				}
			case 24: 
				{ 
					try {
						String name = input.read_string();
						out = handler.createReply();
						this.setAlarmProfileName(
							name 
						);
					} 
					catch (xInvalidUpperBound $ex) {
						out = handler.createExceptionReply();
						xInvalidUpperBoundHelper.write(out,$ex);
					}
					break;
				}
			case 25: 
				{ 
					try {
						out = handler.createReply();
						this.unprovision(
						);
					} 
					catch (xInUse $ex) {
						out = handler.createExceptionReply();
						xInUseHelper.write(out,$ex);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					}
					break;
				}
			case 26: 
				{ 
					out = handler.createReply();
					eAdminState $result = null;
					$result = this.getAdminState(
					);
					eAdminStateHelper.write(out,$result);
					break;
				}
			case 27: 
				{ 
					try {
						eCardTransportMode transportMode = eCardTransportModeHelper.read(input);
						out = handler.createReply();
						this.setCardTransportMode(
							transportMode 
						);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					} 
					catch (xNotSupportedOnEquipment $ex) {
						out = handler.createExceptionReply();
						xNotSupportedOnEquipmentHelper.write(out,$ex);
					} 
					catch (xUnsupportedTransportMode $ex) {
						out = handler.createExceptionReply();
						xUnsupportedTransportModeHelper.write(out,$ex);
					}
					break;
				}
			case 28: 
				{ 
					out = handler.createReply();
					String $result = null;
					$result = this.getFpgaVersion(
					);
					out.write_string($result);
					break;
				}
			case 29: 
				{ 
					out = handler.createReply();
					eCardOperMode $result = null;
					$result = this.getCardOperMode(
					);
					eCardOperModeHelper.write(out,$result);
					break;
				}
			case 30: 
				{ 
					out = handler.createReply();
					ePortToVtMappingMode $result = null;
					$result = this.getPortToVtMappingMode(
					);
					ePortToVtMappingModeHelper.write(out,$result);
					break;
				}
			case 31: 
				{ 
					try {
						// The two arguments are read as unsigned long then unsigned short, with
						// the same signed-Java caveat: a port number above 32767 arrives negative.
						int cardType = input.read_ulong();
						short portNo = input.read_ushort();
						out = handler.createReply();
						short $result = 0;
						// The group number is returned as a short and written back as an unsigned
						// short.
						$result = this.getOcnPortGroupNumber(
							cardType ,
							portNo 
						);
						out.write_ushort($result);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					} 
					catch (xNotSupportedOnEquipment $ex) {
						out = handler.createExceptionReply();
						xNotSupportedOnEquipmentHelper.write(out,$ex);
					}
					break;
				}
			case 32: 
				{ 
					out = handler.createReply();
					sEntity $result = null;
					$result = this.entityInfo(
					);
					sEntityHelper.write(out,$result);
					break;
				}
			case 33: 
				{ 
					// The whole sMfgData_2_01 structure is unmarshalled by its helper before the
					// call. No try block is present, so nothing programMfgData throws is turned
					// into a user exception reply here.
					sMfgData_2_01 mfgData = sMfgData_2_01Helper.read(input);
					out = handler.createReply();
					this.programMfgData(
						mfgData 
					);
					break;
				}
			case 34: 
				{ 
					out = handler.createReply();
					boolean $result = false;
					$result = this.inUse(
					);
					out.write_boolean($result);
					break;
				}
			case 35: 
				{ 
					out = handler.createReply();
					eProtectionState $result = null;
					$result = this.protectionState(
					);
					eProtectionStateHelper.write(out,$result);
					break;
				}
			case 36: 
				{ 
					out = handler.createReply();
					boolean $result = false;
					$result = this.suppressAlarms(
					);
					out.write_boolean($result);
					break;
				}
			case 37: 
				{ 
					try {
						boolean value = input.read_boolean();
						out = handler.createReply();
						this.setCardRetimingEnabled(
							value 
						);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					} 
					catch (xNotSupportedOnEquipment $ex) {
						out = handler.createExceptionReply();
						xNotSupportedOnEquipmentHelper.write(out,$ex);
					}
					break;
				}
			case 38: 
				{ 
					try {
						eAiciExtAlarms extAlarmUsage = eAiciExtAlarmsHelper.read(input);
						out = handler.createReply();
						this.setExtAlarmUsage(
							extAlarmUsage 
						);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					}
					break;
				}
			case 39: 
				{ 
					// The _set_suppressAlarms handler creates its reply before reading the new
					// value, unlike the other handlers that take arguments. The reply body stays
					// empty because the setter returns nothing.
					out = handler.createReply();
					boolean _newValue = false;
					_newValue = input.read_boolean();
					// The overloaded suppressAlarms(boolean) is the attribute setter. The
					// no-argument suppressAlarms in case 36 is its getter.
					this.suppressAlarms(
						_newValue 
						);
					break;
				}
			case 40: 
				{ 
					out = handler.createReply();
					sMfgData_2_01 $result = null;
					$result = this.mfgData_2_01(
					);
					sMfgData_2_01Helper.write(out,$result);
					break;
				}
			case 41: 
				{ 
					try {
						// The three catches map provisioning, missing-equipment and
						// unsupported-equipment failures each to its own exception reply.
						ePortToVtMappingMode mode = ePortToVtMappingModeHelper.read(input);
						out = handler.createReply();
						this.setPortToVtMappingMode(
							mode 
						);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					} 
					catch (xNoSuchEquipment $ex) {
						out = handler.createExceptionReply();
						xNoSuchEquipmentHelper.write(out,$ex);
					} 
					catch (xNotSupportedOnEquipment $ex) {
						out = handler.createExceptionReply();
						xNotSupportedOnEquipmentHelper.write(out,$ex);
					}
					break;
				}
			case 42: 
				{ 
					try {
						eBackPlaneRate backPlaneRate = eBackPlaneRateHelper.read(input);
						out = handler.createReply();
						this.setBackPlaneRate(
							backPlaneRate 
						);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					} 
					catch (xNotSupportedOnEquipment $ex) {
						out = handler.createExceptionReply();
						xNotSupportedOnEquipmentHelper.write(out,$ex);
					}
					break;
				}
			case 43: 
				{ 
					try {
						eCardOperMode cardMode = eCardOperModeHelper.read(input);
						out = handler.createReply();
						this.setCardOperMode(
							cardMode 
						);
					} 
					catch (xInUse $ex) {
						out = handler.createExceptionReply();
						xInUseHelper.write(out,$ex);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					} 
					catch (xUnsupportedOperMode $ex) {
						out = handler.createExceptionReply();
						xUnsupportedOperModeHelper.write(out,$ex);
					}
					break;
				}
			case 44: 
				{ 
					try {
						short portGrp = input.read_ushort();
						// The port group is read as an unsigned short and the enable flag as a
						// boolean, in that order.
						boolean enable = input.read_boolean();
						out = handler.createReply();
						this.setPortGroupState(
							portGrp ,
							enable 
						);
					} 
					catch (xProvisionError $ex) {
						out = handler.createExceptionReply();
						xProvisionErrorHelper.write(out,$ex);
					} 
					catch (xNotSupportedOnEquipment $ex) {
						out = handler.createExceptionReply();
						xNotSupportedOnEquipmentHelper.write(out,$ex);
					}
					break;
				}
		}
		// out holds either the normal reply with its result or an exception reply. The ORB sends
		// whichever one is returned.
		return out;
	}
	//  Header:
	//
	//	Function: _all_interfaces
	//
	//	Description:
	//
	//	Overloaded from Servant
	//
	//	Arguments:
	//	poa - poa
	//	objid - objid
	//
	//	Return: String[] ids
	//

	public String[] _all_interfaces(POA poa, byte[] objid)
	{
		// The poa and objid arguments are not consulted, so the same ids array instance is
		// returned for every object this servant incarnates.
		return ids;
	}
}
