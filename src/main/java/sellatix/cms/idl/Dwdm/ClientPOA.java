/*
 * Server-side dispatch for the Dwdm Client remote interface. The ORB hands each incoming request's
 * operation name and argument stream to _invoke, which looks the name up in a static table and
 * unmarshals the arguments in their wire order. It then calls the matching ClientOperations
 * method, which a concrete subclass supplies, and marshals the result into a reply stream.
 * Declared user exceptions from the operation become exception replies, while anything else
 * propagates to the ORB. The two _this methods return a typed Client reference for this servant,
 * and _all_interfaces reports the repository ids it answers to.
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.Common.sEtherMacAddr;
import sellatix.cms.idl.Common.sEtherMacAddrHelper;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.eLoopbackHelper;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper;

import java.util.Hashtable;

import org.omg.PortableServer.Servant;

/** 
 * IDL:Dwdm/Client:1.0
 */
public abstract class ClientPOA
	extends Servant
	implements org.omg.CORBA.portable.InvokeHandler, ClientOperations
{

	/**
	 * Maps each operation name received on the wire to the case index used by the switch in
	 * _invoke. The table is static, filled once by the initializer below and only read afterwards,
	 * so every instance shares it. The numbers are local labels, not wire values. What matters is
	 * that each name has a unique index and that the switch has a case with that index:
	 * "getLineType" maps to 56 and lands in case 56.
	 */
	private static final Hashtable m_opsHash = new Hashtable();
	static {
		// Indices run from 0 to 56 without gaps, 57 operations in all. Keys are exact,
		// case-sensitive operation names. A new operation needs a free index here plus a matching
		// case in _invoke. If the name is missing, lookup fails with BAD_OPERATION. If the index
		// has no case, the switch falls through and _invoke returns null.
		m_opsHash.put ( "setDefaultOpticsTCAThresholds", new Integer(0));
		m_opsHash.put ( "setOpticsAlmThresholds", new Integer(1));
		m_opsHash.put ( "getPayloadType", new Integer(2));
		m_opsHash.put ( "setDefaultSectionPmThresholdsByLineType", new Integer(3));
		m_opsHash.put ( "getDefaultOpticsTCAThresholds", new Integer(4));
		m_opsHash.put ( "getTermMode", new Integer(5));
		m_opsHash.put ( "getLineCurrentlyActive", new Integer(6));
		m_opsHash.put ( "getBulkOpticsStats", new Integer(7));
		m_opsHash.put ( "getLoopback", new Integer(8));
		m_opsHash.put ( "getLineStats", new Integer(9));
		m_opsHash.put ( "setDefaultLinePmThresholdsByLineType", new Integer(10));
		m_opsHash.put ( "getDataRate", new Integer(11));
		m_opsHash.put ( "getMacAddress", new Integer(12));
		m_opsHash.put ( "getOpticsAlmThresholds", new Integer(13));
		m_opsHash.put ( "setMacAddress", new Integer(14));
		m_opsHash.put ( "getDefaultLinePmThresholdsByPayloadDataType", new Integer(15));
		m_opsHash.put ( "clear8B10BStatsByRegister", new Integer(16));
		m_opsHash.put ( "setDefault8B10BPmThresholds", new Integer(17));
		m_opsHash.put ( "getCurrentPayloadLabel", new Integer(18));
		m_opsHash.put ( "getLineInterfacesOnSlot", new Integer(19));
		m_opsHash.put ( "getDefaultTermMode", new Integer(20));
		m_opsHash.put ( "setDefaultDwdmConfigData", new Integer(21));
		m_opsHash.put ( "clearOpticsStats", new Integer(22));
		m_opsHash.put ( "getDefault8B10BPmThresholds", new Integer(23));
		m_opsHash.put ( "clear8B10BStats", new Integer(24));
		m_opsHash.put ( "setDefaultLinePmThresholdsByPayloadDataType", new Integer(25));
		m_opsHash.put ( "setOpticsTCAThresholds", new Integer(26));
		m_opsHash.put ( "setLoopback", new Integer(27));
		m_opsHash.put ( "getDwdmCardConfig", new Integer(28));
		m_opsHash.put ( "setLineThresholds", new Integer(29));
		m_opsHash.put ( "getAisSquelchMode", new Integer(30));
		m_opsHash.put ( "getDefaultSectionPmThresholdsByPayloadDataType", new Integer(31));
		m_opsHash.put ( "setDwdmCardConfig", new Integer(32));
		m_opsHash.put ( "getOpticsPmValidIntervals", new Integer(33));
		m_opsHash.put ( "setAisSquelchMode", new Integer(34));
		m_opsHash.put ( "get8B10BStats", new Integer(35));
		m_opsHash.put ( "clearOpticsStatsByRegister", new Integer(36));
		m_opsHash.put ( "get8B10BThresholds", new Integer(37));
		m_opsHash.put ( "getDefaultAisSquelchMode", new Integer(38));
		m_opsHash.put ( "getOpticsCurrentValues", new Integer(39));
		m_opsHash.put ( "setDefaultOpticsAlmThresholds", new Integer(40));
		m_opsHash.put ( "getDefaultOpticsAlmThresholds", new Integer(41));
		m_opsHash.put ( "getPassThruInterfacesOnSlot", new Integer(42));
		m_opsHash.put ( "set8B10BThresholds", new Integer(43));
		m_opsHash.put ( "clearLineStats", new Integer(44));
		m_opsHash.put ( "getLineThresholds", new Integer(45));
		m_opsHash.put ( "getDefaultLinePmThresholdsByLineType", new Integer(46));
		m_opsHash.put ( "setDefaultSectionPmThresholdsByPayloadDataType", new Integer(47));
		m_opsHash.put ( "getBulk8B10BStats", new Integer(48));
		m_opsHash.put ( "getOpticsTCAThresholds", new Integer(49));
		m_opsHash.put ( "getOpticsStats", new Integer(50));
		m_opsHash.put ( "setDwdmCardConfigWithPeerIndex", new Integer(51));
		m_opsHash.put ( "getCardThresholds", new Integer(52));
		m_opsHash.put ( "setTermMode", new Integer(53));
		m_opsHash.put ( "getGFPInterfacesOnSlot", new Integer(54));
		m_opsHash.put ( "getDefaultSectionPmThresholdsByLineType", new Integer(55));
		m_opsHash.put ( "getLineType", new Integer(56));
	}
	/**
	 * Repository ids reported by _all_interfaces, most-derived first: the Client interface, then
	 * the General interface it inherits. The base servant uses this list when asked whether the
	 * object supports a given type, so the spelling must match the ids the clients use.
	 */
	private String[] ids = {"IDL:Dwdm/Client:1.0","IDL:Dwdm/General:1.0"};
	/**
	 * Asks the servant base class for this servant's object reference and narrows it to Client
	 * through ClientHelper. This no-argument form relies on the servant already being associated
	 * with an ORB, for instance while it is serving a request.
	 */
	public Client _this()
	{
		return ClientHelper.narrow(_this_object());
	}
	/**
	 * Same as _this() but passes the ORB. The servant base class can then associate this servant
	 * with that ORB, activating it if it is not yet active, before the reference is narrowed to
	 * Client.
	 */
	public Client _this(org.omg.CORBA.ORB orb)
	{
		return ClientHelper.narrow(_this_object(orb));
	}
	/**
	 * Entry point the ORB calls for every request. opName selects the operation, in is positioned
	 * at the first marshalled argument, and rh creates the reply. Each case reads arguments in the
	 * exact order the operation declares them, calls createReply, invokes the operation, and
	 * writes its return value or out parameter. If the operation throws one of the user exceptions
	 * that case lists, _out is replaced by an exception reply carrying that exception.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
	{
		// Every index in m_opsHash, 0 through 56, has a case below that assigns this. So any
		// request that gets through the lookup and does not throw returns a non-null reply stream.
		org.omg.CORBA.portable.OutputStream _out = null;
		// Use a hash table to determine the operation being invoked
		Integer opsIndex = (Integer)m_opsHash.get ( opName );
		// An unknown name, including one that differs only in letter case, yields null here. The
		// request then fails with a CORBA system exception whose message names the operation, e.g.
		// "getLinetype not found".
		if ( null == opsIndex )
			throw new org.omg.CORBA.BAD_OPERATION(opName + " not found");
		switch ( opsIndex.intValue() )
		{
			// Arguments arrive as equipment type, peer type, DWDM line type, interval type and
			// then the threshold struct. Reading them in any other order would decode the bytes of
			// one field as another. The operation returns nothing, so success leaves an empty
			// normal reply.
			case 0: // setDefaultOpticsTCAThresholds
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eEqType _peerType = eEqTypeHelper.read ( in );
					eDwdmLineType _lineType = eDwdmLineTypeHelper.read ( in );
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					sLaserThresholds _thresholds = sLaserThresholdsHelper.read ( in );
					// The normal reply is created before the operation runs. If the operation
					// throws a caught exception, _out is reassigned to an exception reply, and
					// that is the stream _invoke returns.
					_out = rh.createReply();
					setDefaultOpticsTCAThresholds ( _eqType, _peerType, _lineType, _intervalType, _thresholds );
				}
				catch ( xConfigError _exh ) {
					// Each catch turns one declared user exception into an exception reply,
					// written through its Helper so the client can raise the same typed exception.
					// Exceptions not caught here, such as CORBA system exceptions or runtime
					// errors, leave _invoke and are handled by the ORB.
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// Per-interface setter: it reads only an interface id and the threshold struct. The
			// caught exceptions shift from the equipment-level pair (xNoSuchEquipment,
			// xUnsupportedOperation) to the interface-level pair (xNoSuchInterface,
			// xWrongInterfaceType).
			case 1: // setOpticsAlmThresholds
			{
				try {
					// An IDL unsigned long arrives as a Java int holding the same 32 bits;
					// read_ulong already returns int, so the cast changes nothing. Ids above
					// 2147483647 therefore appear negative: 4294967295 reaches the operation as
					// -1.
					int _iId = (int)in.read_ulong();
					sLaserThresholds _thresholds = sLaserThresholdsHelper.read ( in );
					_out = rh.createReply();
					setOpticsAlmThresholds ( _iId, _thresholds );
				}
				catch ( xConfigError _exh ) {
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// getPayloadType is evaluated as the argument of the write, so the enum is marshalled
			// only after it returns. If it throws, no write happens and the catch below supplies
			// the reply.
			case 2: // getPayloadType
			{
				try {
					int _iId = (int)in.read_ulong();
					_out = rh.createReply();
					ePayloadTypeHelper.write ( _out, getPayloadType ( _iId ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// The customer flag sits between the line type and the interval type. Cases 3, 10, 15,
			// 25, 31, 46, 47 and 55 all use this layout. The optics defaults (0, 4, 40, 41) and
			// 8B10B defaults (17, 23) carry no customer flag.
			case 3: // setDefaultSectionPmThresholdsByLineType
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eEqType _peerType = eEqTypeHelper.read ( in );
					eDwdmLineType _lineType = eDwdmLineTypeHelper.read ( in );
					boolean _customer = in.read_boolean();
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					sSectionThresholds _thresholds = sSectionThresholdsHelper.read ( in );
					_out = rh.createReply();
					setDefaultSectionPmThresholdsByLineType ( _eqType, _peerType, _lineType, _customer, _intervalType, _thresholds );
				}
				catch ( xConfigError _exh ) {
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// Getter counterpart of case 0. It reads the same four key fields without the
			// threshold struct and writes back the sLaserThresholds the operation returns. Only
			// xUnsupportedOperation and xNoSuchEquipment are caught.
			case 4: // getDefaultOpticsTCAThresholds
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eEqType _peerType = eEqTypeHelper.read ( in );
					eDwdmLineType _lineType = eDwdmLineTypeHelper.read ( in );
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					_out = rh.createReply();
					sLaserThresholdsHelper.write ( _out, getDefaultOpticsTCAThresholds ( _eqType, _peerType, _lineType, _intervalType ) );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// The fully qualified helper name refers to eTermModeHelper in this same package, the
			// one used unqualified in cases 20, 21 and 53.
			case 5: // getTermMode
			{
				try {
					int _iId = (int)in.read_ulong();
					_out = rh.createReply();
					sellatix.cms.idl.Dwdm.eTermModeHelper.write ( _out, getTermMode ( _iId ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			case 6: // getLineCurrentlyActive
			{
				try {
					int _iId = (int)in.read_ulong();
					_out = rh.createReply();
					// A boolean result needs no Helper. write_boolean puts it on the reply as a
					// single octet.
					_out.write_boolean ( getLineCurrentlyActive ( _iId ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Only xInternalCommError and xNoSuchInterface are caught, with no
			// xWrongInterfaceType. getBulk8B10BStats in case 48 has the same shape.
			case 7: // getBulkOpticsStats
			{
				try {
					int _iId = (int)in.read_ulong();
					// The stats list is an out parameter rather than a return value. A fresh
					// holder is passed to the operation, and what gets marshalled is whatever the
					// operation has stored in _stats.value by the time it returns.
					sBulkOpticsPmStatsListHolder _stats = new sBulkOpticsPmStatsListHolder();
					_out = rh.createReply();
					getBulkOpticsStats ( _iId, _stats );
					// Runs only after getBulkOpticsStats returns normally. If it throws, control
					// jumps to a catch first, so the holder's contents are not written.
					sBulkOpticsPmStatsListHelper.write ( _out, _stats.value );
				}
				catch ( xInternalCommError _exh ) {
					_out = rh.createExceptionReply();
					xInternalCommErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			case 8: // getLoopback
			{
				try {
					int _iId = (int)in.read_ulong();
					_out = rh.createReply();
					eLoopbackHelper.write ( _out, getLoopback ( _iId ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// getLineStats takes four arguments: the interface id, a flag for current counters,
			// the interval type, and a count of intervals back. read_short is signed 16-bit, so
			// _intervalsBefore lies between -32768 and 32767, and negative values reach the
			// operation unchanged.
			case 9: // getLineStats
			{
				try {
					int _iId = (int)in.read_ulong();
					boolean _getCurrentStats = in.read_boolean();
					eIntervalType _interval = eIntervalTypeHelper.read ( in );
					short _intervalsBefore = in.read_short();
					_out = rh.createReply();
					sLinePmStatsHelper.write ( _out, getLineStats ( _iId, _getCurrentStats, _interval, _intervalsBefore ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xInternalCommError _exh ) {
					_out = rh.createExceptionReply();
					xInternalCommErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			case 10: // setDefaultLinePmThresholdsByLineType
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eEqType _peerType = eEqTypeHelper.read ( in );
					eDwdmLineType _lineType = eDwdmLineTypeHelper.read ( in );
					boolean _customer = in.read_boolean();
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					// The default line-threshold cases (10, 15, 25, 46) use the SonetMedia
					// sLineThresholds struct. setLineThresholds and getLineThresholds (cases 29,
					// 45) use the unqualified sLineThresholds of this package. These are distinct
					// Java types, and neither can be passed where the other is expected.
					sellatix.cms.idl.SonetMedia.sLineThresholds _thresholds = sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.read ( in );
					_out = rh.createReply();
					setDefaultLinePmThresholdsByLineType ( _eqType, _peerType, _lineType, _customer, _intervalType, _thresholds );
				}
				catch ( xConfigError _exh ) {
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// Same shape as the other single-id getters: the id is read, the reply is created, and
			// the eDataRate result is written through its Helper.
			case 11: // getDataRate
			{
				try {
					int _iId = (int)in.read_ulong();
					_out = rh.createReply();
					eDataRateHelper.write ( _out, getDataRate ( _iId ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// The MAC address travels as the shared sEtherMacAddr struct, marshalled by its Helper
			// from the value getMacAddress returns.
			case 12: // getMacAddress
			{
				try {
					int _iId = (int)in.read_ulong();
					_out = rh.createReply();
					sEtherMacAddrHelper.write ( _out, getMacAddress ( _iId ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			case 13: // getOpticsAlmThresholds
			{
				try {
					int _iId = (int)in.read_ulong();
					_out = rh.createReply();
					sLaserThresholdsHelper.write ( _out, getOpticsAlmThresholds ( _iId ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Reads the id and then the address struct. Besides the two interface-level
			// exceptions, a rejected address comes back as xConfigError.
			case 14: // setMacAddress
			{
				try {
					int _iId = (int)in.read_ulong();
					sEtherMacAddr _addr = sEtherMacAddrHelper.read ( in );
					_out = rh.createReply();
					setMacAddress ( _iId, _addr );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xConfigError _exh ) {
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// The ByPayloadDataType operations key on an eDataRate where the ByLineType ones key
			// on an eDwdmLineType. Otherwise the argument lists and caught exceptions match, e.g.
			// case 15 against case 46.
			case 15: // getDefaultLinePmThresholdsByPayloadDataType
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eEqType _peerType = eEqTypeHelper.read ( in );
					eDataRate _dataRate = eDataRateHelper.read ( in );
					boolean _customer = in.read_boolean();
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					_out = rh.createReply();
					sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.write ( _out, getDefaultLinePmThresholdsByPayloadDataType ( _eqType, _peerType, _dataRate, _customer, _intervalType ) );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// Clears one register's 8B10B counters for an interval. Cases 16 and 36 share this
			// argument layout; cases 24 and 22 are the versions without a register.
			case 16: // clear8B10BStatsByRegister
			{
				try {
					int _iId = (int)in.read_ulong();
					eIntervalType _interval = eIntervalTypeHelper.read ( in );
					// The register type is an IDL signed long, so it is read with read_long,
					// unlike the unsigned id. Both readers already return int, so the cast is a
					// no-op.
					int _registerType = (int)in.read_long();
					_out = rh.createReply();
					clear8B10BStatsByRegister ( _iId, _interval, _registerType );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xInternalCommError _exh ) {
					_out = rh.createExceptionReply();
					xInternalCommErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Default setter for 8B10B thresholds, keyed by equipment, peer, data rate and
			// interval. There is no customer flag, and the struct comes last.
			case 17: // setDefault8B10BPmThresholds
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eEqType _peerType = eEqTypeHelper.read ( in );
					eDataRate _dataRate = eDataRateHelper.read ( in );
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					s8B10BPmThresholds _thresholds = s8B10BPmThresholdsHelper.read ( in );
					_out = rh.createReply();
					setDefault8B10BPmThresholds ( _eqType, _peerType, _dataRate, _intervalType, _thresholds );
				}
				catch ( xConfigError _exh ) {
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// Returns a single IDL octet, so no Helper is involved.
			case 18: // getCurrentPayloadLabel
			{
				try {
					int _iId = (int)in.read_ulong();
					_out = rh.createReply();
					// An octet is carried in a Java byte, which is signed. A label of 200 comes
					// back from getCurrentPayloadLabel as -56, but write_octet still sends the
					// same single octet.
					_out.write_octet ( getCurrentPayloadLabel ( _iId ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// No try block: nothing is caught for this operation. Any exception from the read or
			// from getLineInterfacesOnSlot leaves _invoke directly. Cases 42 and 54 have the same
			// shape.
			case 19: // getLineInterfacesOnSlot
			{
				// This is a subrack number rather than an interface id, though it is read as the
				// same unsigned long.
				int _subrackNum = (int)in.read_ulong();
				_out = rh.createReply();
				sClientLineAttributesListHelper.write ( _out, getLineInterfacesOnSlot ( _subrackNum ) );
				} 
				break;
			// Keyed by equipment type alone; the eTermMode result is written through its Helper.
			case 20: // getDefaultTermMode
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					_out = rh.createReply();
					eTermModeHelper.write ( _out, getDefaultTermMode ( _eqType ) );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// Sets an equipment type's default termination mode and AIS squelch mode in one
			// request. The two enums are read after the equipment type. Their per-interface
			// setters are cases 53 and 34.
			case 21: // setDefaultDwdmConfigData
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eTermMode _termMode = eTermModeHelper.read ( in );
					eAisSquelchMode _aisSquelchMode = eAisSquelchModeHelper.read ( in );
					_out = rh.createReply();
					setDefaultDwdmConfigData ( _eqType, _termMode, _aisSquelchMode );
				}
				catch ( xConfigError _exh ) {
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// Clears optics counters for one interface and interval. The caught exceptions match
			// the other clear operations: 16, 24, 36 and 44.
			case 22: // clearOpticsStats
			{
				try {
					int _iId = (int)in.read_ulong();
					eIntervalType _interval = eIntervalTypeHelper.read ( in );
					_out = rh.createReply();
					clearOpticsStats ( _iId, _interval );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xInternalCommError _exh ) {
					_out = rh.createExceptionReply();
					xInternalCommErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Getter for the defaults set in case 17. It reads the same key fields without the
			// struct.
			case 23: // getDefault8B10BPmThresholds
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eEqType _peerType = eEqTypeHelper.read ( in );
					eDataRate _dataRate = eDataRateHelper.read ( in );
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					_out = rh.createReply();
					s8B10BPmThresholdsHelper.write ( _out, getDefault8B10BPmThresholds ( _eqType, _peerType, _dataRate, _intervalType ) );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// Same layout as case 22, but for 8B10B counters.
			case 24: // clear8B10BStats
			{
				try {
					int _iId = (int)in.read_ulong();
					eIntervalType _interval = eIntervalTypeHelper.read ( in );
					_out = rh.createReply();
					clear8B10BStats ( _iId, _interval );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xInternalCommError _exh ) {
					_out = rh.createExceptionReply();
					xInternalCommErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Setter counterpart of case 15. The SonetMedia line-threshold struct is read last,
			// after the interval type.
			case 25: // setDefaultLinePmThresholdsByPayloadDataType
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eEqType _peerType = eEqTypeHelper.read ( in );
					eDataRate _dataRate = eDataRateHelper.read ( in );
					boolean _customer = in.read_boolean();
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					sellatix.cms.idl.SonetMedia.sLineThresholds _thresholds = sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.read ( in );
					_out = rh.createReply();
					setDefaultLinePmThresholdsByPayloadDataType ( _eqType, _peerType, _dataRate, _customer, _intervalType, _thresholds );
				}
				catch ( xConfigError _exh ) {
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// Here the threshold struct is read before the interval type. Cases 43 and 26 share
			// this order, which differs from the default setters, where the struct comes last.
			// Swapping the two reads would misread the stream.
			case 26: // setOpticsTCAThresholds
			{
				try {
					int _iId = (int)in.read_ulong();
					sLaserThresholds _thresholds = sLaserThresholdsHelper.read ( in );
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					_out = rh.createReply();
					setOpticsTCAThresholds ( _iId, _thresholds, _intervalType );
				}
				catch ( xConfigError _exh ) {
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// setLoopback, setDwdmCardConfig (case 32) and setDwdmCardConfigWithPeerIndex (case
			// 51) report configuration failures as xDetailedConfigError instead of xConfigError.
			// Each writes it through its own Helper.
			case 27: // setLoopback
			{
				try {
					int _iId = (int)in.read_ulong();
					eLoopback _loopback = eLoopbackHelper.read ( in );
					_out = rh.createReply();
					setLoopback ( _iId, _loopback );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xDetailedConfigError _exh ) {
					_out = rh.createExceptionReply();
					xDetailedConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Returns the whole sDwdmCardConfig struct for one interface. The structure written is
			// the same one read by cases 32 and 51.
			case 28: // getDwdmCardConfig
			{
				try {
					int _iId = (int)in.read_ulong();
					_out = rh.createReply();
					sDwdmCardConfigHelper.write ( _out, getDwdmCardConfig ( _iId ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Uses this package's sLineThresholds, not the SonetMedia type used by the default
			// line-threshold operations.
			case 29: // setLineThresholds
			{
				try {
					int _iId = (int)in.read_ulong();
					sLineThresholds _thresholds = sLineThresholdsHelper.read ( in );
					_out = rh.createReply();
					setLineThresholds ( _iId, _thresholds );
				}
				catch ( xConfigError _exh ) {
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Getter paired with setAisSquelchMode in case 34. The default value per equipment
			// type comes from case 38.
			case 30: // getAisSquelchMode
			{
				try {
					int _iId = (int)in.read_ulong();
					_out = rh.createReply();
					eAisSquelchModeHelper.write ( _out, getAisSquelchMode ( _iId ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Returns the SonetMedia section-threshold struct for the key read here. The setter
			// with the same key layout is case 47.
			case 31: // getDefaultSectionPmThresholdsByPayloadDataType
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eEqType _peerType = eEqTypeHelper.read ( in );
					eDataRate _dataRate = eDataRateHelper.read ( in );
					boolean _customer = in.read_boolean();
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					_out = rh.createReply();
					sSectionThresholdsHelper.write ( _out, getDefaultSectionPmThresholdsByPayloadDataType ( _eqType, _peerType, _dataRate, _customer, _intervalType ) );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// Reads the interface id and then the full configuration struct, in that order.
			case 32: // setDwdmCardConfig
			{
				try {
					int _iId = (int)in.read_ulong();
					sDwdmCardConfig _config = sDwdmCardConfigHelper.read ( in );
					_out = rh.createReply();
					setDwdmCardConfig ( _iId, _config );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xDetailedConfigError _exh ) {
					_out = rh.createExceptionReply();
					xDetailedConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// One of only three per-interface getters that also catch xInternalCommError; the
			// others are 35 and 50.
			case 33: // getOpticsPmValidIntervals
			{
				try {
					int _iId = (int)in.read_ulong();
					_out = rh.createReply();
					// The count of valid intervals goes out as an IDL signed long, four bytes,
					// through write_long.
					_out.write_long ( getOpticsPmValidIntervals ( _iId ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xInternalCommError _exh ) {
					_out = rh.createExceptionReply();
					xInternalCommErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Reads the interface id and then the new eAisSquelchMode. A rejected value comes back
			// as xConfigError.
			case 34: // setAisSquelchMode
			{
				try {
					int _iId = (int)in.read_ulong();
					eAisSquelchMode _value = eAisSquelchModeHelper.read ( in );
					_out = rh.createReply();
					setAisSquelchMode ( _iId, _value );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xConfigError _exh ) {
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Same argument layout as getOpticsStats in case 50: the id, the interval type, then a
			// signed 16-bit count of intervals back.
			case 35: // get8B10BStats
			{
				try {
					int _iId = (int)in.read_ulong();
					eIntervalType _interval = eIntervalTypeHelper.read ( in );
					short _intervalsBefore = in.read_short();
					_out = rh.createReply();
					s8B10BPmStatsHelper.write ( _out, get8B10BStats ( _iId, _interval, _intervalsBefore ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xInternalCommError _exh ) {
					_out = rh.createExceptionReply();
					xInternalCommErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Optics version of case 16: the same id, interval and signed register type in the
			// same order.
			case 36: // clearOpticsStatsByRegister
			{
				try {
					int _iId = (int)in.read_ulong();
					eIntervalType _interval = eIntervalTypeHelper.read ( in );
					int _registerType = (int)in.read_long();
					_out = rh.createReply();
					clearOpticsStatsByRegister ( _iId, _interval, _registerType );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xInternalCommError _exh ) {
					_out = rh.createExceptionReply();
					xInternalCommErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Reads the id and interval type and returns that interval's 8B10B thresholds. Only
			// the two interface-level exceptions are caught.
			case 37: // get8B10BThresholds
			{
				try {
					int _iId = (int)in.read_ulong();
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					_out = rh.createReply();
					s8B10BPmThresholdsHelper.write ( _out, get8B10BThresholds ( _iId, _intervalType ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Per-equipment default for AIS squelch. It reads only the equipment type, like case
			// 20.
			case 38: // getDefaultAisSquelchMode
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					_out = rh.createReply();
					eAisSquelchModeHelper.write ( _out, getDefaultAisSquelchMode ( _eqType ) );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// The only case here that catches four user exceptions: xWrongInterfaceType,
			// xUnsupportedOperation, xInternalCommError and xNoSuchInterface.
			case 39: // getOpticsCurrentValues
			{
				try {
					int _iId = (int)in.read_ulong();
					_out = rh.createReply();
					sOpticsCurrentValuesHelper.write ( _out, getOpticsCurrentValues ( _iId ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xInternalCommError _exh ) {
					_out = rh.createExceptionReply();
					xInternalCommErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Alarm-threshold default setter. Unlike the TCA variant in case 0, it reads no
			// interval type between the line type and the struct.
			case 40: // setDefaultOpticsAlmThresholds
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eEqType _peerType = eEqTypeHelper.read ( in );
					eDwdmLineType _lineType = eDwdmLineTypeHelper.read ( in );
					sLaserThresholds _thresholds = sLaserThresholdsHelper.read ( in );
					_out = rh.createReply();
					setDefaultOpticsAlmThresholds ( _eqType, _peerType, _lineType, _thresholds );
				}
				catch ( xConfigError _exh ) {
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// Getter for the case 40 defaults, reading equipment type, peer type and line type
			// only.
			case 41: // getDefaultOpticsAlmThresholds
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eEqType _peerType = eEqTypeHelper.read ( in );
					eDwdmLineType _lineType = eDwdmLineTypeHelper.read ( in );
					_out = rh.createReply();
					sLaserThresholdsHelper.write ( _out, getDefaultOpticsAlmThresholds ( _eqType, _peerType, _lineType ) );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// Like case 19: no user exceptions are caught, and the subrack number is the only
			// argument.
			case 42: // getPassThruInterfacesOnSlot
			{
				int _subrackNum = (int)in.read_ulong();
				_out = rh.createReply();
				sPassThruAttributesListHelper.write ( _out, getPassThruInterfacesOnSlot ( _subrackNum ) );
				} 
				break;
			// The struct is read before the interval type, matching setOpticsTCAThresholds in case
			// 26.
			case 43: // set8B10BThresholds
			{
				try {
					int _iId = (int)in.read_ulong();
					s8B10BPmThresholds _thresholds = s8B10BPmThresholdsHelper.read ( in );
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					_out = rh.createReply();
					set8B10BThresholds ( _iId, _thresholds, _intervalType );
				}
				catch ( xConfigError _exh ) {
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// _all is read between the id and the interval. What it selects is left to
			// clearLineStats.
			case 44: // clearLineStats
			{
				try {
					int _iId = (int)in.read_ulong();
					boolean _all = in.read_boolean();
					eIntervalType _interval = eIntervalTypeHelper.read ( in );
					_out = rh.createReply();
					clearLineStats ( _iId, _all, _interval );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xInternalCommError _exh ) {
					_out = rh.createExceptionReply();
					xInternalCommErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			case 45: // getLineThresholds
			{
				try {
					// Same unsigned 32-bit interface id as elsewhere, only named _interfaceId
					// here.
					int _interfaceId = (int)in.read_ulong();
					_out = rh.createReply();
					sLineThresholdsHelper.write ( _out, getLineThresholds ( _interfaceId ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Getter matching the setter in case 10. It reads the same key fields, including the
			// customer flag, and writes back the SonetMedia struct.
			case 46: // getDefaultLinePmThresholdsByLineType
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eEqType _peerType = eEqTypeHelper.read ( in );
					eDwdmLineType _lineType = eDwdmLineTypeHelper.read ( in );
					boolean _customer = in.read_boolean();
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					_out = rh.createReply();
					sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.write ( _out, getDefaultLinePmThresholdsByLineType ( _eqType, _peerType, _lineType, _customer, _intervalType ) );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// Setter matching the getter in case 31: keyed by data rate and customer flag, with
			// the section struct read last.
			case 47: // setDefaultSectionPmThresholdsByPayloadDataType
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eEqType _peerType = eEqTypeHelper.read ( in );
					eDataRate _dataRate = eDataRateHelper.read ( in );
					boolean _customer = in.read_boolean();
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					sSectionThresholds _thresholds = sSectionThresholdsHelper.read ( in );
					_out = rh.createReply();
					setDefaultSectionPmThresholdsByPayloadDataType ( _eqType, _peerType, _dataRate, _customer, _intervalType, _thresholds );
				}
				catch ( xConfigError _exh ) {
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// Same out-parameter pattern as case 7. A fresh holder goes in, and whatever
			// getBulk8B10BStats leaves in _stats.value is marshalled.
			case 48: // getBulk8B10BStats
			{
				try {
					int _iId = (int)in.read_ulong();
					sBulk8B10BPmStatsListHolder _stats = new sBulk8B10BPmStatsListHolder();
					_out = rh.createReply();
					getBulk8B10BStats ( _iId, _stats );
					sBulk8B10BPmStatsListHelper.write ( _out, _stats.value );
				}
				catch ( xInternalCommError _exh ) {
					_out = rh.createExceptionReply();
					xInternalCommErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Reads the id and interval type and returns the TCA thresholds for that interval.
			// Setting them is case 26.
			case 49: // getOpticsTCAThresholds
			{
				try {
					int _iId = (int)in.read_ulong();
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					_out = rh.createReply();
					sLaserThresholdsHelper.write ( _out, getOpticsTCAThresholds ( _iId, _intervalType ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Returns the optics counters for one interval. A communication failure below the
			// servant arrives as xInternalCommError and is passed on as an exception reply.
			case 50: // getOpticsStats
			{
				try {
					int _iId = (int)in.read_ulong();
					eIntervalType _interval = eIntervalTypeHelper.read ( in );
					short _intervalsBefore = in.read_short();
					_out = rh.createReply();
					sOpticsPmStatsHelper.write ( _out, getOpticsStats ( _iId, _interval, _intervalsBefore ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xInternalCommError _exh ) {
					_out = rh.createExceptionReply();
					xInternalCommErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Reads the same id and sDwdmCardConfig as setDwdmCardConfig in case 32 and catches
			// the same three exceptions. Only the operation called differs.
			case 51: // setDwdmCardConfigWithPeerIndex
			{
				try {
					int _iId = (int)in.read_ulong();
					sDwdmCardConfig _config = sDwdmCardConfigHelper.read ( in );
					_out = rh.createReply();
					setDwdmCardConfigWithPeerIndex ( _iId, _config );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xDetailedConfigError _exh ) {
					_out = rh.createExceptionReply();
					xDetailedConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Keyed by subrack number, like cases 19, 42 and 54, but unlike them it returns its
			// list through an out-parameter holder and catches xNoSuchInterface.
			case 52: // getCardThresholds
			{
				try {
					int _subrackNum = (int)in.read_ulong();
					// Holder for this package's line-threshold list. getCardThresholds fills
					// _cardThresholds.value, which is then marshalled.
					sLineThresholdsListHolder _cardThresholds = new sLineThresholdsListHolder();
					_out = rh.createReply();
					getCardThresholds ( _subrackNum, _cardThresholds );
					sLineThresholdsListHelper.write ( _out, _cardThresholds.value );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Per-interface counterpart of the default termination mode set in case 21. A rejected
			// mode comes back as xConfigError.
			case 53: // setTermMode
			{
				try {
					int _iId = (int)in.read_ulong();
					eTermMode _value = eTermModeHelper.read ( in );
					_out = rh.createReply();
					setTermMode ( _iId, _value );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xConfigError _exh ) {
					_out = rh.createExceptionReply();
					xConfigErrorHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
			// Like cases 19 and 42: no user exceptions are caught, and the GFP attribute list is
			// written directly from the return value.
			case 54: // getGFPInterfacesOnSlot
			{
				int _subrackNum = (int)in.read_ulong();
				_out = rh.createReply();
				sGFPAttributesListHelper.write ( _out, getGFPInterfacesOnSlot ( _subrackNum ) );
				} 
				break;
			// Getter matching case 3: equipment, peer, line type, customer flag and interval in,
			// SonetMedia section struct out.
			case 55: // getDefaultSectionPmThresholdsByLineType
			{
				try {
					eEqType _eqType = eEqTypeHelper.read ( in );
					eEqType _peerType = eEqTypeHelper.read ( in );
					eDwdmLineType _lineType = eDwdmLineTypeHelper.read ( in );
					boolean _customer = in.read_boolean();
					eIntervalType _intervalType = eIntervalTypeHelper.read ( in );
					_out = rh.createReply();
					sSectionThresholdsHelper.write ( _out, getDefaultSectionPmThresholdsByLineType ( _eqType, _peerType, _lineType, _customer, _intervalType ) );
				}
				catch ( xUnsupportedOperation _exh ) {
					_out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write ( _out, _exh );
				}
				catch ( xNoSuchEquipment _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write ( _out, _exh );
				}
				} 
				break;
			// The last index in m_opsHash. A new operation would take index 57 and a new case
			// after this one.
			case 56: // getLineType
			{
				try {
					int _iId = (int)in.read_ulong();
					_out = rh.createReply();
					eDwdmLineTypeHelper.write ( _out, getLineType ( _iId ) );
				}
				catch ( xWrongInterfaceType _exh ) {
					_out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write ( _out, _exh );
				}
				catch ( xNoSuchInterface _exh ) {
					_out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write ( _out, _exh );
				}
				} 
				break;
		}
		// Either the normal reply or, when a caught exception occurred, the exception reply that
		// replaced it.
		return _out;
	}

	/**
	 * Ignores both the POA and the object id and returns the ids field itself. Every caller and
	 * every object this servant incarnates gets the same array instance.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objId)
	{
		return (String[])ids;
	}

} // ClientPOA
