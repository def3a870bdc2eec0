/*
 * Receives remote requests for the SonetMedia General interface and turns each one into a call on
 * an abstract operation that a concrete subclass supplies. A request reaches _invoke with its
 * operation name, and the static table maps that name to a case number. The case then reads the
 * arguments from the request stream in declared order, creates a normal reply, calls the
 * operation, and writes the result and any out values into that reply. If the operation throws one
 * of the exceptions listed for that case, an exception reply carrying it replaces the normal
 * reply. The name table is filled once when the class is initialised, and every instance and
 * thread then shares it without writing to it.
 */
package sellatix.cms.idl.SonetMedia;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.Common.sStsInfo;
import sellatix.cms.idl.Common.sStsInfoHelper;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.Common.xInvalidRangeHelper;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.eLoopbackHelper;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.If.sLineSyncConfigHelper;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;
import sellatix.cms.idl.If.xLoopbackActive;
import sellatix.cms.idl.If.xLoopbackActiveHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xRollsOnPort;
import sellatix.cms.idl.If.xRollsOnPortHelper;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;
import sellatix.cms.idl.Synchronization.eTimingSystem;
import sellatix.cms.idl.Synchronization.eTimingSystemHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract because the operations themselves come from GeneralOperations and are left to a
 * subclass. This class adds only the request dispatch, the repository id list and the _this
 * narrowing helpers. As a Servant, an instance has to be activated in a POA before the ORB will
 * route requests to _invoke.
 */
public abstract class GeneralPOA extends Servant
	implements InvokeHandler, GeneralOperations
{
	// Constructors

	public GeneralPOA()
	{
	}
	/**
	 * Returns a General-typed reference for this servant by narrowing the reference the servant
	 * framework reports for it. During a request this is the target object of that request.
	 * Outside a request, what reference comes back depends on the servant's POA and its activation
	 * policy under the standard servant rules.
	 */
	public General _this()
	{
		return GeneralHelper.narrow(this._this_object());
	}
	/**
	 * Same narrowing, but the given ORB is handed to the servant framework so that a reference can
	 * be obtained through that ORB when no request is in progress and the servant has no ORB of
	 * its own yet.
	 */
	public General _this(ORB orb)
	{
		return GeneralHelper.narrow(this._this_object(orb));
	}
	//	Hashtable initialization
	private static final Hashtable m_opsHash = new Hashtable();
	/**
	 * Runs once, when the class is initialised, so the table is complete before any instance can
	 * dispatch. The indexes run from 0 to 167 with no gaps, and each one is the label of exactly
	 * one case in the switch in _invoke. Because lookup goes through a hash, the order of the put
	 * calls has no effect on dispatch.
	 */
	static
	{
		// Keys are compared exactly and case-sensitively with the name the client sends. If a key
		// here differs from that name, the operation cannot be reached and callers get
		// BAD_OPERATION instead. The Integer value must equal the case label that handles the
		// operation; if they differ, the request goes to the wrong case and the arguments are read
		// with the wrong layout.
		m_opsHash.put( "setVtTermExpectedPayloadCode", new java.lang.Integer(0));
		m_opsHash.put( "clearAllStatsForLine", new java.lang.Integer(1));
		m_opsHash.put( "setSectionDeclareSdBerLevel", new java.lang.Integer(2));
		m_opsHash.put( "getVtTermDeclareSfBerLevel", new java.lang.Integer(3));
		m_opsHash.put( "getVtTermPathWidth", new java.lang.Integer(4));
		m_opsHash.put( "setStsTermDeclareSfBerLevel", new java.lang.Integer(5));
		m_opsHash.put( "getLineDeclareSfBerLevel", new java.lang.Integer(6));
		m_opsHash.put( "getDefaultStsTermPmThresholds600", new java.lang.Integer(7));
		m_opsHash.put( "setVtTermDeclareSfBerLevel", new java.lang.Integer(8));
		m_opsHash.put( "setDefaultStsTermPmThresholds600", new java.lang.Integer(9));
		m_opsHash.put( "getVtExpectedPathTrace", new java.lang.Integer(10));
		m_opsHash.put( "setLineBuildout", new java.lang.Integer(11));
		m_opsHash.put( "setPhysicalPmThresholds", new java.lang.Integer(12));
		m_opsHash.put( "setVtPathTraceFormat", new java.lang.Integer(13));
		m_opsHash.put( "clearLineStats", new java.lang.Integer(14));
		m_opsHash.put( "setSectionTraceMode", new java.lang.Integer(15));
		m_opsHash.put( "setLineDeclareSfBerLevel", new java.lang.Integer(16));
		m_opsHash.put( "getLineStatus", new java.lang.Integer(17));
		m_opsHash.put( "getLineLoopback", new java.lang.Integer(18));
		m_opsHash.put( "getStsTermPmThresholds600", new java.lang.Integer(19));
		m_opsHash.put( "getVtTermContainer", new java.lang.Integer(20));
		m_opsHash.put( "getLineDeclareSdBerLevel", new java.lang.Integer(21));
		m_opsHash.put( "getVtTermSendPayloadCode", new java.lang.Integer(22));
		m_opsHash.put( "getStsPayloadMode", new java.lang.Integer(23));
		m_opsHash.put( "getBlsrProtectStsExpectedPathTrace", new java.lang.Integer(24));
		m_opsHash.put( "getDefaultVtTermPmThresholds", new java.lang.Integer(25));
		m_opsHash.put( "clearStsStatsPerParam", new java.lang.Integer(26));
		m_opsHash.put( "setDefaultLineDeclareSdBerLevel", new java.lang.Integer(27));
		m_opsHash.put( "getExpectedSectionTrace", new java.lang.Integer(28));
		m_opsHash.put( "setLineUsedForSynchronization", new java.lang.Integer(29));
		m_opsHash.put( "setVtExpectedPathTrace", new java.lang.Integer(30));
		m_opsHash.put( "getLinePointerMonitorStsNumber", new java.lang.Integer(31));
		m_opsHash.put( "setVtTermPmThresholds", new java.lang.Integer(32));
		m_opsHash.put( "getStsPathTracesForPort", new java.lang.Integer(33));
		m_opsHash.put( "getVtTermDeclareSdBerLevel", new java.lang.Integer(34));
		m_opsHash.put( "getLaserParams", new java.lang.Integer(35));
		m_opsHash.put( "getStsTermCurrentPayloadLabel", new java.lang.Integer(36));
		m_opsHash.put( "getDefaultVtTermIPPMEnabled", new java.lang.Integer(37));
		m_opsHash.put( "clearStsPathStatsByRegister", new java.lang.Integer(38));
		m_opsHash.put( "getVtSendPathTrace", new java.lang.Integer(39));
		m_opsHash.put( "getStsPathStats600", new java.lang.Integer(40));
		m_opsHash.put( "getDefaultStsTermPmThresholdsCmn", new java.lang.Integer(41));
		m_opsHash.put( "getPhysicalPmThresholds", new java.lang.Integer(42));
		m_opsHash.put( "setDefaultLineBuildout", new java.lang.Integer(43));
		m_opsHash.put( "getLineBerLevel", new java.lang.Integer(44));
		m_opsHash.put( "getStsTermPmThresholds", new java.lang.Integer(45));
		m_opsHash.put( "getSectionTraceFormat", new java.lang.Integer(46));
		m_opsHash.put( "setLinePmThresholds600", new java.lang.Integer(47));
		m_opsHash.put( "getBlsrProtectStsReceivedPathTraceMode", new java.lang.Integer(48));
		m_opsHash.put( "getHpMonitor", new java.lang.Integer(49));
		m_opsHash.put( "setStsTermPmThresholds600", new java.lang.Integer(50));
		m_opsHash.put( "clearStsPathStats", new java.lang.Integer(51));
		m_opsHash.put( "setLineBlsrExtensionByte", new java.lang.Integer(52));
		m_opsHash.put( "getLineBuildout", new java.lang.Integer(53));
		m_opsHash.put( "clearAllStatsForCard", new java.lang.Integer(54));
		m_opsHash.put( "setDefaultLinePointerMonStsNumber", new java.lang.Integer(55));
		m_opsHash.put( "getStsSendPathTrace", new java.lang.Integer(56));
		m_opsHash.put( "getVtTermIPPMEnabled", new java.lang.Integer(57));
		m_opsHash.put( "setHpMonitor", new java.lang.Integer(58));
		m_opsHash.put( "setVtSendPathTrace", new java.lang.Integer(59));
		m_opsHash.put( "getBlsrProtectStsTermPmThresholds", new java.lang.Integer(60));
		m_opsHash.put( "setDefaultLineDeclareSfBerLevel", new java.lang.Integer(61));
		m_opsHash.put( "setDefaultSectionPmThresholds600", new java.lang.Integer(62));
		m_opsHash.put( "getSectionDeclareSdBerLevel", new java.lang.Integer(63));
		m_opsHash.put( "getVtTermCurrentPayloadLabel", new java.lang.Integer(64));
		m_opsHash.put( "getStsTermStatus", new java.lang.Integer(65));
		m_opsHash.put( "getStsTermDeclareSfBerLevel", new java.lang.Integer(66));
		m_opsHash.put( "setDefaultLinePmThresholds", new java.lang.Integer(67));
		m_opsHash.put( "setExpectedSectionTrace", new java.lang.Integer(68));
		m_opsHash.put( "getPmValidIntervals", new java.lang.Integer(69));
		m_opsHash.put( "getPhysicalAlmThresholds", new java.lang.Integer(70));
		m_opsHash.put( "getVtTermPmThresholds", new java.lang.Integer(71));
		m_opsHash.put( "getLineInfo", new java.lang.Integer(72));
		m_opsHash.put( "setMediumType", new java.lang.Integer(73));
		m_opsHash.put( "getStsPathTraceMode", new java.lang.Integer(74));
		m_opsHash.put( "getBlsrProtectStsPathStats", new java.lang.Integer(75));
		m_opsHash.put( "setDefaultVtTermIPPMEnabled", new java.lang.Integer(76));
		m_opsHash.put( "getSonetSESThresholdSet", new java.lang.Integer(77));
		m_opsHash.put( "getLineCurrentlyActive", new java.lang.Integer(78));
		m_opsHash.put( "getStm1eMode", new java.lang.Integer(79));
		m_opsHash.put( "getSendSectionTrace", new java.lang.Integer(80));
		m_opsHash.put( "getVtIndex", new java.lang.Integer(81));
		m_opsHash.put( "getStsIndex", new java.lang.Integer(82));
		m_opsHash.put( "getDefaultSectionPmThresholds600", new java.lang.Integer(83));
		m_opsHash.put( "getLinePmThresholds", new java.lang.Integer(84));
		m_opsHash.put( "setStsExpectedPathTrace", new java.lang.Integer(85));
		m_opsHash.put( "setVtTermSendPayloadCode", new java.lang.Integer(86));
		m_opsHash.put( "setStsPathTraceFormat", new java.lang.Integer(87));
		m_opsHash.put( "getAisInsertionPlm", new java.lang.Integer(88));
		m_opsHash.put( "getPosLineInterfacesOnSlot", new java.lang.Integer(89));
		m_opsHash.put( "setStm1eMode", new java.lang.Integer(90));
		m_opsHash.put( "setStsTermIPPMEnabled", new java.lang.Integer(91));
		m_opsHash.put( "getLinePmThresholds600", new java.lang.Integer(92));
		m_opsHash.put( "getDefaultPhysicalAlmThresholds", new java.lang.Integer(93));
		m_opsHash.put( "getStsTermDeclareSdBerLevel", new java.lang.Integer(94));
		m_opsHash.put( "clearLineStatsByRegister", new java.lang.Integer(95));
		m_opsHash.put( "getStsTermSendPayloadCode", new java.lang.Integer(96));
		m_opsHash.put( "setDefaultLineSyncConfig", new java.lang.Integer(97));
		m_opsHash.put( "getStsPathStats", new java.lang.Integer(98));
		m_opsHash.put( "setStsTermPmThresholds", new java.lang.Integer(99));
		m_opsHash.put( "setStsPathTraceMode", new java.lang.Integer(100));
		m_opsHash.put( "getVtTermStats", new java.lang.Integer(101));
		m_opsHash.put( "getStsReceivedPathTrace", new java.lang.Integer(102));
		m_opsHash.put( "setVtPayloadMode", new java.lang.Integer(103));
		m_opsHash.put( "getSonetPools", new java.lang.Integer(104));
		m_opsHash.put( "getDefaultLinePointerMonStsNumber", new java.lang.Integer(105));
		m_opsHash.put( "getWorkingStsIndex", new java.lang.Integer(106));
		m_opsHash.put( "getStsExpectedPathTrace", new java.lang.Integer(107));
		m_opsHash.put( "getLineInterfacesOnSlot", new java.lang.Integer(108));
		m_opsHash.put( "setLineDeclareSdBerLevel", new java.lang.Integer(109));
		m_opsHash.put( "setStsTermSendPayloadCode", new java.lang.Integer(110));
		m_opsHash.put( "getStsTermIPPMEnabled", new java.lang.Integer(111));
		m_opsHash.put( "clearLineStatsPerParam", new java.lang.Integer(112));
		m_opsHash.put( "getDefaultSectionPmThresholds", new java.lang.Integer(113));
		m_opsHash.put( "setStsPayloadMode", new java.lang.Integer(114));
		m_opsHash.put( "getReceivedSectionTrace", new java.lang.Integer(115));
		m_opsHash.put( "setStsTermDeclareSdBerLevel", new java.lang.Integer(116));
		m_opsHash.put( "getSectionTraceMode", new java.lang.Integer(117));
		m_opsHash.put( "setDefaultPhysicalPmThresholds", new java.lang.Integer(118));
		m_opsHash.put( "getVtPathTraceFormat", new java.lang.Integer(119));
		m_opsHash.put( "getLineStats", new java.lang.Integer(120));
		m_opsHash.put( "getBlsrProtectStsReceivedPathTrace", new java.lang.Integer(121));
		m_opsHash.put( "setVtTermDeclareSdBerLevel", new java.lang.Integer(122));
		m_opsHash.put( "getDefaultLineSyncConfig", new java.lang.Integer(123));
		m_opsHash.put( "setSectionPmThresholds600", new java.lang.Integer(124));
		m_opsHash.put( "getStsTermExpectedPayloadCode", new java.lang.Integer(125));
		m_opsHash.put( "getVtTermStatus", new java.lang.Integer(126));
		m_opsHash.put( "setDefaultStsTermIPPMEnabled", new java.lang.Integer(127));
		m_opsHash.put( "setDefaultStsTermPmThresholdsCmn", new java.lang.Integer(128));
		m_opsHash.put( "getDefaultLineDeclareSdBerLevel", new java.lang.Integer(129));
		m_opsHash.put( "getStsInterfacesOnSlot", new java.lang.Integer(130));
		m_opsHash.put( "setOPR", new java.lang.Integer(131));
		m_opsHash.put( "getDefaultStsTermIPPMEnabled", new java.lang.Integer(132));
		m_opsHash.put( "getVtTermExpectedPayloadCode", new java.lang.Integer(133));
		m_opsHash.put( "setLineLoopback", new java.lang.Integer(134));
		m_opsHash.put( "setAisInsertionPlm", new java.lang.Integer(135));
		m_opsHash.put( "getDefaultLinePmThresholds600", new java.lang.Integer(136));
		m_opsHash.put( "setDefaultVtTermPmThresholds", new java.lang.Integer(137));
		m_opsHash.put( "getVtPathTraceMode", new java.lang.Integer(138));
		m_opsHash.put( "setPhysicalAlmThresholds", new java.lang.Integer(139));
		m_opsHash.put( "getLineBlsrExtensionByte", new java.lang.Integer(140));
		m_opsHash.put( "getStsTermPathDef", new java.lang.Integer(141));
		m_opsHash.put( "setStsTermExpectedPayloadCode", new java.lang.Integer(142));
		m_opsHash.put( "setLinePmThresholds", new java.lang.Integer(143));
		m_opsHash.put( "getDefaultPhysicalPmThresholds", new java.lang.Integer(144));
		m_opsHash.put( "setSectionTraceFormat", new java.lang.Integer(145));
		m_opsHash.put( "setVtTermIPPMEnabled", new java.lang.Integer(146));
		m_opsHash.put( "setVtPathTraceMode", new java.lang.Integer(147));
		m_opsHash.put( "getDefaultLineBuildout", new java.lang.Integer(148));
		m_opsHash.put( "setStsTermSendPathTrace", new java.lang.Integer(149));
		m_opsHash.put( "getDefaultLinePmThresholds", new java.lang.Integer(150));
		m_opsHash.put( "setSendSectionTrace", new java.lang.Integer(151));
		m_opsHash.put( "getVtInterfacesOnSlot", new java.lang.Integer(152));
		m_opsHash.put( "setDefaultLinePmThresholds600", new java.lang.Integer(153));
		m_opsHash.put( "getStsPathTraceFormat", new java.lang.Integer(154));
		m_opsHash.put( "getBlsrProtectStsTermCurrentPayloadLabel", new java.lang.Integer(155));
		m_opsHash.put( "getLineUsedForSynchronization", new java.lang.Integer(156));
		m_opsHash.put( "getWorkingVtIndex", new java.lang.Integer(157));
		m_opsHash.put( "clearVtTermStats", new java.lang.Integer(158));
		m_opsHash.put( "getVtReceivedPathTrace", new java.lang.Integer(159));
		m_opsHash.put( "getDefaultLineDeclareSfBerLevel", new java.lang.Integer(160));
		m_opsHash.put( "getVtPayloadMode", new java.lang.Integer(161));
		m_opsHash.put( "getSectionPmThresholds600", new java.lang.Integer(162));
		m_opsHash.put( "getLineStats600", new java.lang.Integer(163));
		m_opsHash.put( "setDefaultSectionPmThresholds", new java.lang.Integer(164));
		m_opsHash.put( "setDefaultPhysicalAlmThresholds", new java.lang.Integer(165));
		m_opsHash.put( "setLinePointerMonitorStsNumber", new java.lang.Integer(166));
		// 167 is the highest index in use. A new operation needs the next free number here and a
		// case with that same number in _invoke; with only one of the two, the request either
		// fails as BAD_OPERATION or falls to the default branch.
		m_opsHash.put( "clearVtTermStatsByRegister", new java.lang.Integer(167));
	}
	//	Repository ids of this interface
	private String[] ids =
	{
		"IDL:SonetMedia/General:1.0",
	};

	/**
	 * Reports the interface repository ids this servant supports. The POA and object id are
	 * ignored, so every object that this servant incarnates reports the same single id. The array
	 * returned is this instance's own field, not a copy.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return ids;
	}

	/**
	 * Handles one incoming request and returns the stream that the ORB sends back. That stream is
	 * either a normal reply holding the result and then the out values in declared order, or an
	 * exception reply holding exactly one user exception. opName must not be null, because
	 * Hashtable.get throws NullPointerException for a null key. Exceptions that no case catches
	 * leave this method and are left to the ORB, including failures raised while the arguments are
	 * being read.
	 */
	public OutputStream _invoke(String opName,
										    InputStream _in,
										    ResponseHandler _rh) throws SystemException
	{
		// Every case assigns this before it breaks. It is still null on return only when the
		// default branch runs.
		OutputStream _out = null;
		// Lookup the operation
		java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get(opName);
		// An unknown name is reported as the CORBA system exception BAD_OPERATION, with the name
		// in its message, before anything is read from the request. For example, "GetLineStatus"
		// fails here because the table holds "getLineStatus" and lookup is case-sensitive.
		if (null == opsIndex )
			throw new BAD_OPERATION(opName + " not found");
		// Each case reads its arguments from _in in the order the interface declares them. The
		// stream carries no field names or tags, so reading the fields in any other order, or with
		// a different width, misreads every value that follows.
		switch (opsIndex.intValue() )
		{
		// The line number is sent as an unsigned 32-bit value and read into a signed Java int, so
		// values above 2147483647 arrive negative: 3000000000 becomes -1294967296. The expected
		// payload code follows as a signed 16-bit short. The normal reply is created before the
		// call and stays empty, because this operation returns nothing.
		case 0: // SonetMedia/General/setVtTermExpectedPayloadCode
		{
			try {

				int lineNum = _in.read_ulong();
				short ExpectedPayload = _in.read_short();
				// This normal reply is created before the operation runs. If the call completes,
				// it is the reply sent back. If the call throws one of the caught exceptions, _out
				// is reassigned below and this stream is not returned.
				_out = _rh.createReply();
				setVtTermExpectedPayloadCode(lineNum,ExpectedPayload);

			} catch (xWrongInterfaceType _ex) {
				// The exception reply replaces the normal one. The Helper then marshals the
				// exception's repository id and fields, so the client stub can raise the same
				// exception type on its side.
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Takes a single unsigned line number and returns nothing. Three exception types are
		// caught. Any other exception thrown by clearAllStatsForLine, including unchecked Java
		// exceptions, is not turned into a reply here and passes out of _invoke to the ORB.
		case 1: // SonetMedia/General/clearAllStatsForLine
		{
			try {

				int stsLineNum = _in.read_ulong();
				_out = _rh.createReply();
				clearAllStatsForLine(stsLineNum);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// SectionNum is an unsigned 32-bit value and level a signed 16-bit one, so only levels
		// from -32768 to 32767 can be sent. Each of the four caught exceptions gets its own
		// exception reply, so the client can tell a provisioning failure from an unsupported
		// operation or a missing interface.
		case 2: // SonetMedia/General/setSectionDeclareSdBerLevel
		{
			try {

				int SectionNum = _in.read_ulong();
				short level = _in.read_short();
				_out = _rh.createReply();
				setSectionDeclareSdBerLevel(SectionNum,level);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The short result is written into the normal reply only after the call returns. If the
		// call throws, that normal reply is abandoned with nothing written to it, and only the
		// exception reply goes back.
		case 3: // SonetMedia/General/getVtTermDeclareSfBerLevel
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				short _result = getVtTermDeclareSfBerLevel(lineNum);

				_out.write_short(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The enum result is marshalled by eVtPathWidthHelper as the enum's integer value. Client
		// and server must therefore share the same enum definition, or the values are decoded as
		// different constants.
		case 4: // SonetMedia/General/getVtTermPathWidth
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				eVtPathWidth _result = getVtTermPathWidth(lineNum);

				eVtPathWidthHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Arguments are read in this order: an unsigned 32-bit line number, then a signed 16-bit
		// level. Unlike the line-level setter for the same level, this case catches no
		// xConfigError; it maps only xWrongInterfaceType, xProvisionError and xNoSuchInterface.
		case 5: // SonetMedia/General/setStsTermDeclareSfBerLevel
		{
			try {

				int lineNum = _in.read_ulong();
				short level = _in.read_short();
				_out = _rh.createReply();
				setStsTermDeclareSfBerLevel(lineNum,level);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// LineNum is read as unsigned 32-bit and the level returned as signed 16-bit. Only the
		// interface lookup failures, xWrongInterfaceType and xNoSuchInterface, become exception
		// replies.
		case 6: // SonetMedia/General/getLineDeclareSfBerLevel
		{
			try {

				int LineNum = _in.read_ulong();
				_out = _rh.createReply();
				short _result = getLineDeclareSfBerLevel(LineNum);

				_out.write_short(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Reads five arguments in this order: two equipment types, a signed 16-bit rate, a boolean
		// and an interval type. It addresses equipment types rather than one line, so its caught
		// failures are xUnsupportedOperation and xNoSuchEquipment, not the interface errors used
		// by per-line operations.
		case 7: // SonetMedia/General/getDefaultStsTermPmThresholds600
		{
			try {

				eEqType slotType = eEqTypeHelper.read(_in);
				eEqType interfaceType = eEqTypeHelper.read(_in);
				short rate = _in.read_short();
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				_out = _rh.createReply();
				// The returned structure is written after the call by sPathThresholds600Helper,
				// field by field, into the normal reply created just above.
				sPathThresholds600 _result = getDefaultStsTermPmThresholds600(slotType,interfaceType,rate,standardPerUnavailable,intervalType);

				sPathThresholds600Helper.write(_out,_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// Two arguments, an unsigned line number and a signed 16-bit level. The three caught
		// exceptions are the same as those of the STS termination setter for this level.
		case 8: // SonetMedia/General/setVtTermDeclareSfBerLevel
		{
			try {

				int lineNum = _in.read_ulong();
				short level = _in.read_short();
				_out = _rh.createReply();
				setVtTermDeclareSfBerLevel(lineNum,level);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Reads six arguments: the same five that the matching getter takes, in the same order,
		// followed by the thresholds structure. A client therefore has to send the structure last.
		// Configuration, unsupported-operation and missing-equipment failures each get their own
		// exception reply.
		case 9: // SonetMedia/General/setDefaultStsTermPmThresholds600
		{
			try {

				eEqType slotType = eEqTypeHelper.read(_in);
				eEqType interfaceType = eEqTypeHelper.read(_in);
				short rate = _in.read_short();
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sPathThresholds600 thresholds = sPathThresholds600Helper.read(_in);
				_out = _rh.createReply();
				setDefaultStsTermPmThresholds600(slotType,interfaceType,rate,standardPerUnavailable,intervalType,thresholds);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// Out parameter: a new tPathTraceArrayHolder is passed to the operation, which stores the
		// trace in its value field. After the call, that value is written into the reply. The
		// holder starts with the default from its no-argument constructor, so the reply carries
		// whatever the call left there.
		case 10: // SonetMedia/General/getVtExpectedPathTrace
		{
			try {

				int lineNum = _in.read_ulong();
				tPathTraceArrayHolder pathTrace = new tPathTraceArrayHolder();
				_out = _rh.createReply();
				getVtExpectedPathTrace(lineNum,pathTrace);

				tPathTraceArrayHelper.write(_out,pathTrace.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// atten is read with read_long, a signed 32-bit value, unlike the unsigned line number
		// before it. A negative attenuation such as -3 therefore arrives as -3, and any range
		// check is left to setLineBuildout.
		case 11: // SonetMedia/General/setLineBuildout
		{
			try {

				int lineNum = _in.read_ulong();
				int atten = _in.read_long();
				_out = _rh.createReply();
				setLineBuildout(lineNum,atten);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// objectNum (unsigned) is followed by a boolean, an interval type and the physical
		// thresholds structure. The structure has to come last in the request because it is read
		// last here.
		case 12: // SonetMedia/General/setPhysicalPmThresholds
		{
			try {

				int objectNum = _in.read_ulong();
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sPhysicalThresholds thresholds = sPhysicalThresholdsHelper.read(_in);
				_out = _rh.createReply();
				setPhysicalPmThresholds(objectNum,standardPM,intervalType,thresholds);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The format arrives as an ePathTraceFormat enum read by its Helper after the unsigned
		// line number. Three interface-level exceptions are caught.
		case 13: // SonetMedia/General/setVtPathTraceFormat
		{
			try {

				int lineNum = _in.read_ulong();
				ePathTraceFormat format = ePathTraceFormatHelper.read(_in);
				_out = _rh.createReply();
				setVtPathTraceFormat(lineNum,format);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// LineNum (unsigned), bBackupCurrentData (a one-octet boolean) and an interval type are
		// read in that order. Five exception types are caught, among them xClearPMStatsError,
		// which clear operations raise but setters do not.
		case 14: // SonetMedia/General/clearLineStats
		{
			try {

				int LineNum = _in.read_ulong();
				boolean bBackupCurrentData = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				_out = _rh.createReply();
				clearLineStats(LineNum,bBackupCurrentData,intervalType);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xClearPMStatsError _ex) {
				_out = _rh.createExceptionReply();
				xClearPMStatsErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The trace mode arrives as an eSectionTraceMode enum. The five caught exceptions cover
		// configuration, interface type, unsupported-operation, provisioning and missing-interface
		// failures, each with its own reply.
		case 15: // SonetMedia/General/setSectionTraceMode
		{
			try {

				int SectionNum = _in.read_ulong();
				eSectionTraceMode mode = eSectionTraceModeHelper.read(_in);
				_out = _rh.createReply();
				setSectionTraceMode(SectionNum,mode);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The layout matches the SD level setter at index 109: an unsigned line number, then a
		// signed 16-bit level. Both cases catch the same four exception types.
		case 16: // SonetMedia/General/setLineDeclareSfBerLevel
		{
			try {

				int LineNum = _in.read_ulong();
				short level = _in.read_short();
				_out = _rh.createReply();
				setLineDeclareSfBerLevel(LineNum,level);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The status comes back as a Java int and is written with write_ulong, so the client reads
		// it as unsigned. A Java value of -1, for example, is seen by the client as 4294967295.
		case 17: // SonetMedia/General/getLineStatus
		{
			try {

				int LineNum = _in.read_ulong();
				_out = _rh.createReply();
				int _result = getLineStatus(LineNum);

				_out.write_ulong(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Only the line number is read. The eLoopback result goes back through its Helper, the
		// same enum type that setLineLoopback reads at index 134.
		case 18: // SonetMedia/General/getLineLoopback
		{
			try {

				int LineNum = _in.read_ulong();
				_out = _rh.createReply();
				eLoopback _result = getLineLoopback(LineNum);

				eLoopbackHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The thresholds come back through an sPathThresholds600Holder out parameter rather than a
		// return value. They are written after the call from the holder's value field.
		case 19: // SonetMedia/General/getStsTermPmThresholds600
		{
			try {

				int lineNum = _in.read_ulong();
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sPathThresholds600Holder thresholds = new sPathThresholds600Holder();
				_out = _rh.createReply();
				getStsTermPmThresholds600(lineNum,standardPerUnavailable,intervalType,thresholds);

				sPathThresholds600Helper.write(_out,thresholds.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The container number is returned as int and sent as unsigned 32-bit. Negative Java
		// values therefore reach the client as values of 2147483648 and above.
		case 20: // SonetMedia/General/getVtTermContainer
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				int _result = getVtTermContainer(lineNum);

				_out.write_ulong(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Same layout as the SF getter at index 6: one unsigned line number in, one signed 16-bit
		// level out.
		case 21: // SonetMedia/General/getLineDeclareSdBerLevel
		{
			try {

				int LineNum = _in.read_ulong();
				_out = _rh.createReply();
				short _result = getLineDeclareSdBerLevel(LineNum);

				_out.write_short(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The send payload code is returned as short and written with write_short, so it travels
		// as a signed 16-bit value. The STS termination getter at index 96 sends its code as a
		// single octet instead.
		case 22: // SonetMedia/General/getVtTermSendPayloadCode
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				short _result = getVtTermSendPayloadCode(lineNum);

				_out.write_short(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The payload mode is returned as an eConsAction enum, the same type that
		// setStsPayloadMode reads at index 114.
		case 23: // SonetMedia/General/getStsPayloadMode
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				eConsAction _result = getStsPayloadMode(lineNum);

				eConsActionHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The path is addressed by an sStsInfo structure rather than a line number. Only
		// xUnsupportedOperation and xInternalCommError are caught here. The trace comes back
		// through the array holder after the call.
		case 24: // SonetMedia/General/getBlsrProtectStsExpectedPathTrace
		{
			try {

				sStsInfo stsInfo = sStsInfoHelper.read(_in);
				tPathTraceArrayHolder pathTrace = new tPathTraceArrayHolder();
				_out = _rh.createReply();
				getBlsrProtectStsExpectedPathTrace(stsInfo,pathTrace);

				tPathTraceArrayHelper.write(_out,pathTrace.value);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			}

			break;
		}
		// Four arguments: two equipment types, a boolean and an interval type, with no rate. This
		// differs from the STS default threshold getters, which read a rate between the equipment
		// types and the boolean.
		case 25: // SonetMedia/General/getDefaultVtTermPmThresholds
		{
			try {

				eEqType slotType = eEqTypeHelper.read(_in);
				eEqType interfaceType = eEqTypeHelper.read(_in);
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				_out = _rh.createReply();
				sVtThresholds _result = getDefaultVtTermPmThresholds(slotType,interfaceType,standardPerUnavailable,intervalType);

				sVtThresholdsHelper.write(_out,_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// registers is a sequence of register names that sRegisterNameListHelper reads into a
		// String array, whose length comes from the stream. It is passed on to
		// clearStsStatsPerParam as read, after the line number, boolean and interval type.
		case 26: // SonetMedia/General/clearStsStatsPerParam
		{
			try {

				int stsLineNum = _in.read_ulong();
				boolean bBackupCurrentData = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				String[] registers = sRegisterNameListHelper.read(_in);
				_out = _rh.createReply();
				clearStsStatsPerParam(stsLineNum,bBackupCurrentData,intervalType,registers);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xClearPMStatsError _ex) {
				_out = _rh.createExceptionReply();
				xClearPMStatsErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// rackType is read before slotType. Swapping them on the client side would still decode,
		// because both are eEqType, but it would address different equipment.
		case 27: // SonetMedia/General/setDefaultLineDeclareSdBerLevel
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				short level = _in.read_short();
				_out = _rh.createReply();
				setDefaultLineDeclareSdBerLevel(rackType,slotType,level);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// The expected trace comes back as an sSectionTrace structure written by its Helper. Three
		// interface-level exceptions are caught.
		case 28: // SonetMedia/General/getExpectedSectionTrace
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				sSectionTrace _result = getExpectedSectionTrace(lineNum);

				sSectionTraceHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// An unsigned line number and a one-octet boolean. This setter catches only the two
		// interface lookup failures, xWrongInterfaceType and xNoSuchInterface.
		case 29: // SonetMedia/General/setLineUsedForSynchronization
		{
			try {

				int LineNum = _in.read_ulong();
				boolean used = _in.read_boolean();
				_out = _rh.createReply();
				setLineUsedForSynchronization(LineNum,used);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// pathTrace is read with read_string. Its length is limited only by what the stream
		// carries, so any length or content checks belong to setVtExpectedPathTrace.
		case 30: // SonetMedia/General/setVtExpectedPathTrace
		{
			try {

				int lineNum = _in.read_ulong();
				String pathTrace = _in.read_string();
				_out = _rh.createReply();
				setVtExpectedPathTrace(lineNum,pathTrace);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The STS number is returned as a short but written with write_ushort. Java values from
		// -32768 to -1 therefore stand for 32768 to 65535 on the wire; -25536, for example, goes
		// out as 40000.
		case 31: // SonetMedia/General/getLinePointerMonitorStsNumber
		{
			try {

				int LineNum = _in.read_ulong();
				_out = _rh.createReply();
				short _result = getLinePointerMonitorStsNumber(LineNum);

				_out.write_ushort(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Thresholds for a VT termination arrive as an sVtThresholds structure, read last, after
		// the unsigned line number, the boolean and the interval type.
		case 32: // SonetMedia/General/setVtTermPmThresholds
		{
			try {

				int lineNum = _in.read_ulong();
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sVtThresholds thresholds = sVtThresholdsHelper.read(_in);
				_out = _rh.createReply();
				setVtTermPmThresholds(lineNum,standardPM,intervalType,thresholds);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The result is a whole sequence of sStsPathTraceInfo structures. The list Helper writes
		// it as one value into the normal reply after the call.
		case 33: // SonetMedia/General/getStsPathTracesForPort
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				sStsPathTraceInfo[] _result = getStsPathTracesForPort(lineNum);

				sStsPathTraceInfoListHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Same layout as the SF getter at index 3: an unsigned line number in, a signed 16-bit
		// level out, and two caught exceptions.
		case 34: // SonetMedia/General/getVtTermDeclareSdBerLevel
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				short _result = getVtTermDeclareSdBerLevel(lineNum);

				_out.write_short(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The laser parameters come back as one sLaserParams structure. xInternalCommError is
		// caught here along with the two interface lookup failures.
		case 35: // SonetMedia/General/getLaserParams
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				sLaserParams _result = getLaserParams(lineNum);

				sLaserParamsHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The label is returned as a byte and written as one octet. Java bytes are signed, so an
		// on-wire value of 200 is held in Java as -56.
		case 36: // SonetMedia/General/getStsTermCurrentPayloadLabel
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				byte _result = getStsTermCurrentPayloadLabel(lineNum);

				_out.write_octet(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Two equipment types in, one boolean out. Only equipment-level failures are caught,
		// because no line is addressed.
		case 37: // SonetMedia/General/getDefaultVtTermIPPMEnabled
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				_out = _rh.createReply();
				boolean _result = getDefaultVtTermIPPMEnabled(rackType,slotType);

				_out.write_boolean(_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// Reads an unsigned line number, then bbuyBooki as a one-octet boolean, the interval type,
		// and finally specificRegister as a signed 32-bit value. Five exception types are caught.
		case 38: // SonetMedia/General/clearStsPathStatsByRegister
		{
			try {

				int stsLineNum = _in.read_ulong();
				boolean bbuyBooki = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				int specificRegister = _in.read_long();
				_out = _rh.createReply();
				clearStsPathStatsByRegister(stsLineNum,bbuyBooki,intervalType,specificRegister);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Out string: a StringHolder is created, filled by getVtSendPathTrace, and its value
		// written with write_string after the call returns.
		case 39: // SonetMedia/General/getVtSendPathTrace
		{
			try {

				int lineNum = _in.read_ulong();
				StringHolder sendPathTrace = new StringHolder();
				_out = _rh.createReply();
				getVtSendPathTrace(lineNum,sendPathTrace);

				_out.write_string(sendPathTrace.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// startingDayNum is a signed 16-bit value read after the interval type. The list of
		// statistics is returned through an sPathStats600ListHolder. xInvalidRange is one of the
		// four caught types, so the implementation can reject the range with a typed exception.
		case 40: // SonetMedia/General/getStsPathStats600
		{
			try {

				int lineNum = _in.read_ulong();
				boolean bBackupCurrentData = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				short startingDayNum = _in.read_short();
				sPathStats600ListHolder PM600stats = new sPathStats600ListHolder();
				_out = _rh.createReply();
				getStsPathStats600(lineNum,bBackupCurrentData,intervalType,startingDayNum,PM600stats);

				sPathStats600ListHelper.write(_out,PM600stats.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xInvalidRange _ex) {
				_out = _rh.createExceptionReply();
				xInvalidRangeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The layout is identical to index 7, but the result is an sPathThresholds structure
		// rather than the 600 variant. Client and server therefore have to agree on which
		// operation name they use.
		case 41: // SonetMedia/General/getDefaultStsTermPmThresholdsCmn
		{
			try {

				eEqType slotType = eEqTypeHelper.read(_in);
				eEqType interfaceType = eEqTypeHelper.read(_in);
				short rate = _in.read_short();
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				_out = _rh.createReply();
				sPathThresholds _result = getDefaultStsTermPmThresholdsCmn(slotType,interfaceType,rate,standardPerUnavailable,intervalType);

				sPathThresholdsHelper.write(_out,_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// objectNum is unsigned and followed by a boolean and an interval type. The physical
		// thresholds come back through an sPhysicalThresholdsHolder.
		case 42: // SonetMedia/General/getPhysicalPmThresholds
		{
			try {

				int objectNum = _in.read_ulong();
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sPhysicalThresholdsHolder thresholds = new sPhysicalThresholdsHolder();
				_out = _rh.createReply();
				getPhysicalPmThresholds(objectNum,standardPM,intervalType,thresholds);

				sPhysicalThresholdsHelper.write(_out,thresholds.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// rackType and slotType are followed by a signed 32-bit attenuation, the same encoding the
		// per-line setter at index 11 uses for its attenuation argument.
		case 43: // SonetMedia/General/setDefaultLineBuildout
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				int atten = _in.read_long();
				_out = _rh.createReply();
				setDefaultLineBuildout(rackType,slotType,atten);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// One unsigned line number in, a signed 16-bit level out. Only the two interface lookup
		// failures are caught.
		case 44: // SonetMedia/General/getLineBerLevel
		{
			try {

				int LineNum = _in.read_ulong();
				_out = _rh.createReply();
				short _result = getLineBerLevel(LineNum);

				_out.write_short(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The thresholds return through an sPathThresholdsHolder. The three arguments before it
		// are read in the same order as in the 600 variant at index 19.
		case 45: // SonetMedia/General/getStsTermPmThresholds
		{
			try {

				int lineNum = _in.read_ulong();
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sPathThresholdsHolder thresholds = new sPathThresholdsHolder();
				_out = _rh.createReply();
				getStsTermPmThresholds(lineNum,standardPerUnavailable,intervalType,thresholds);

				sPathThresholdsHelper.write(_out,thresholds.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The section format is returned as an eSectionTraceFormat enum. SectionNum is read as
		// unsigned 32-bit.
		case 46: // SonetMedia/General/getSectionTraceFormat
		{
			try {

				int SectionNum = _in.read_ulong();
				_out = _rh.createReply();
				eSectionTraceFormat _result = getSectionTraceFormat(SectionNum);

				eSectionTraceFormatHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Reads the line number, a boolean, the interval type and an sLineThresholds600 structure,
		// in that order. Only two exception types are caught, fewer than the three that
		// setLinePmThresholds catches at index 143.
		case 47: // SonetMedia/General/setLinePmThresholds600
		{
			try {

				int LineNum = _in.read_ulong();
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sLineThresholds600 thresholds = sLineThresholds600Helper.read(_in);
				_out = _rh.createReply();
				setLinePmThresholds600(LineNum,standardPM,intervalType,thresholds);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Addressed by an sStsInfo structure; the result is an ePathTraceMode enum. As with the
		// other protect-path operations, only xUnsupportedOperation and xInternalCommError are
		// caught.
		case 48: // SonetMedia/General/getBlsrProtectStsReceivedPathTraceMode
		{
			try {

				sStsInfo stsInfo = sStsInfoHelper.read(_in);
				_out = _rh.createReply();
				ePathTraceMode _result = getBlsrProtectStsReceivedPathTraceMode(stsInfo);

				ePathTraceModeHelper.write(_out,_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			}

			break;
		}
		// A boolean result written with write_boolean. Three exception types are caught.
		case 49: // SonetMedia/General/getHpMonitor
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				boolean _result = getHpMonitor(lineNum);

				_out.write_boolean(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Four arguments, with the sPathThresholds600 structure read last. Only the two interface
		// lookup failures become exception replies.
		case 50: // SonetMedia/General/setStsTermPmThresholds600
		{
			try {

				int lineNum = _in.read_ulong();
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sPathThresholds600 thresholds = sPathThresholds600Helper.read(_in);
				_out = _rh.createReply();
				setStsTermPmThresholds600(lineNum,standardPerUnavailable,intervalType,thresholds);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Six exception types are caught, xProvisionError and xClearPMStatsError among them. The
		// layout is an unsigned line number, a boolean and an interval type.
		case 51: // SonetMedia/General/clearStsPathStats
		{
			try {

				int stsLineNum = _in.read_ulong();
				boolean bBackupCurrentData = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				_out = _rh.createReply();
				clearStsPathStats(stsLineNum,bBackupCurrentData,intervalType);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xClearPMStatsError _ex) {
				_out = _rh.createExceptionReply();
				xClearPMStatsErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The mode arrives as an eBlsrExtensionByte enum read by its Helper. Three exception types
		// are caught.
		case 52: // SonetMedia/General/setLineBlsrExtensionByte
		{
			try {

				int LineNum = _in.read_ulong();
				eBlsrExtensionByte mode = eBlsrExtensionByteHelper.read(_in);
				_out = _rh.createReply();
				setLineBlsrExtensionByte(LineNum,mode);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The buildout is returned as a signed 32-bit value through write_long, the same encoding
		// that setLineBuildout reads for atten.
		case 53: // SonetMedia/General/getLineBuildout
		{
			try {

				int LineNum = _in.read_ulong();
				_out = _rh.createReply();
				int _result = getLineBuildout(LineNum);

				_out.write_long(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// isaUid is read as unsigned 32-bit, and the operation returns nothing. The three caught
		// exceptions match those of clearAllStatsForLine.
		case 54: // SonetMedia/General/clearAllStatsForCard
		{
			try {

				int isaUid = _in.read_ulong();
				_out = _rh.createReply();
				clearAllStatsForCard(isaUid);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// stsNum is read with read_ushort into a Java short, so a requested value of 40000 arrives
		// as -25536. The implementation has to treat it as unsigned to recover 40000.
		case 55: // SonetMedia/General/setDefaultLinePointerMonStsNumber
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				short stsNum = _in.read_ushort();
				_out = _rh.createReply();
				setDefaultLinePointerMonStsNumber(rackType,slotType,stsNum);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// The STS send trace comes back through a StringHolder, in the same way as the VT case at
		// index 39.
		case 56: // SonetMedia/General/getStsSendPathTrace
		{
			try {

				int lineNum = _in.read_ulong();
				StringHolder sendPathTrace = new StringHolder();
				_out = _rh.createReply();
				getStsSendPathTrace(lineNum,sendPathTrace);

				_out.write_string(sendPathTrace.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// One unsigned line number in, one boolean out. Two exception types are caught.
		case 57: // SonetMedia/General/getVtTermIPPMEnabled
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				boolean _result = getVtTermIPPMEnabled(lineNum);

				_out.write_boolean(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// hpMon is a one-octet boolean read after the unsigned line number. Three exception types
		// are caught.
		case 58: // SonetMedia/General/setHpMonitor
		{
			try {

				int lineNum = _in.read_ulong();
				boolean hpMon = _in.read_boolean();
				_out = _rh.createReply();
				setHpMonitor(lineNum,hpMon);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The send trace is read as a string after the line number. Any length check is left to
		// setVtSendPathTrace.
		case 59: // SonetMedia/General/setVtSendPathTrace
		{
			try {

				int lineNum = _in.read_ulong();
				String sendPathTrace = _in.read_string();
				_out = _rh.createReply();
				setVtSendPathTrace(lineNum,sendPathTrace);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Reads an sStsInfo structure, a boolean and an interval type. The thresholds return
		// through an sPathThresholdsHolder. Only two exception types are caught.
		case 60: // SonetMedia/General/getBlsrProtectStsTermPmThresholds
		{
			try {

				sStsInfo stsInfo = sStsInfoHelper.read(_in);
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sPathThresholdsHolder thresholds = new sPathThresholdsHolder();
				_out = _rh.createReply();
				getBlsrProtectStsTermPmThresholds(stsInfo,standardPerUnavailable,intervalType,thresholds);

				sPathThresholdsHelper.write(_out,thresholds.value);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			}

			break;
		}
		// Same layout as index 27: rack type, slot type and a signed 16-bit level. Both cases
		// catch the same three equipment-level exceptions.
		case 61: // SonetMedia/General/setDefaultLineDeclareSfBerLevel
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				short level = _in.read_short();
				_out = _rh.createReply();
				setDefaultLineDeclareSfBerLevel(rackType,slotType,level);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// Reads two equipment types, a boolean, an interval type and an sSectionThresholds600
		// structure, in that order. The structure has to be last on the wire.
		case 62: // SonetMedia/General/setDefaultSectionPmThresholds600
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sSectionThresholds600 thresholds = sSectionThresholds600Helper.read(_in);
				_out = _rh.createReply();
				setDefaultSectionPmThresholds600(rackType,slotType,standardPerUnavailable,intervalType,thresholds);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// SectionNum is unsigned and the level is returned as a signed 16-bit short. Three
		// exception types are caught.
		case 63: // SonetMedia/General/getSectionDeclareSdBerLevel
		{
			try {

				int SectionNum = _in.read_ulong();
				_out = _rh.createReply();
				short _result = getSectionDeclareSdBerLevel(SectionNum);

				_out.write_short(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The VT label is written as one octet, so Java values from -128 to -1 are seen as 128 to
		// 255 by the client. xInternalCommError is caught as well.
		case 64: // SonetMedia/General/getVtTermCurrentPayloadLabel
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				byte _result = getVtTermCurrentPayloadLabel(lineNum);

				_out.write_octet(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The status is written with write_ulong, so a negative Java int reaches the client as a
		// large unsigned number: -2 becomes 4294967294.
		case 65: // SonetMedia/General/getStsTermStatus
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				int _result = getStsTermStatus(lineNum);

				_out.write_ulong(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// One unsigned line number in, one signed 16-bit level out. Only the two interface lookup
		// failures are caught.
		case 66: // SonetMedia/General/getStsTermDeclareSfBerLevel
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				short _result = getStsTermDeclareSfBerLevel(lineNum);

				_out.write_short(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Reads rack type, slot type, a boolean, an interval type and an sLineThresholds
		// structure. Three equipment-level exceptions are caught.
		case 67: // SonetMedia/General/setDefaultLinePmThresholds
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sLineThresholds thresholds = sLineThresholdsHelper.read(_in);
				_out = _rh.createReply();
				setDefaultLinePmThresholds(rackType,slotType,standardPM,intervalType,thresholds);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// message is read as a string after the line number. The five caught exceptions match
		// those of setSendSectionTrace at index 151.
		case 68: // SonetMedia/General/setExpectedSectionTrace
		{
			try {

				int lineNum = _in.read_ulong();
				String message = _in.read_string();
				_out = _rh.createReply();
				setExpectedSectionTrace(lineNum,message);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// objectOrd is read as unsigned 32-bit, but the result is written with write_long as a
		// signed 32-bit value. A result of -1 is therefore seen by the client as -1, not as
		// 4294967295.
		case 69: // SonetMedia/General/getPmValidIntervals
		{
			try {

				int objectOrd = _in.read_ulong();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				_out = _rh.createReply();
				int _result = getPmValidIntervals(objectOrd,intervalType);

				_out.write_long(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Only the unsigned object number is read. The alarm thresholds return through an
		// sPhysicalThresholdsHolder, and no interval type is involved, unlike the PM threshold
		// getter at index 42.
		case 70: // SonetMedia/General/getPhysicalAlmThresholds
		{
			try {

				int objectNum = _in.read_ulong();
				sPhysicalThresholdsHolder thresholds = new sPhysicalThresholdsHolder();
				_out = _rh.createReply();
				getPhysicalAlmThresholds(objectNum,thresholds);

				sPhysicalThresholdsHelper.write(_out,thresholds.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Three arguments in; the VT thresholds come back through an sVtThresholdsHolder after the
		// call.
		case 71: // SonetMedia/General/getVtTermPmThresholds
		{
			try {

				int lineNum = _in.read_ulong();
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sVtThresholdsHolder thresholds = new sVtThresholdsHolder();
				_out = _rh.createReply();
				getVtTermPmThresholds(lineNum,standardPerUnavailable,intervalType,thresholds);

				sVtThresholdsHelper.write(_out,thresholds.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The line description comes back as an sLineInfo structure. Two exception types are
		// caught.
		case 72: // SonetMedia/General/getLineInfo
		{
			try {

				int LineNum = _in.read_ulong();
				_out = _rh.createReply();
				sLineInfo _result = getLineInfo(LineNum);

				sLineInfoHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The medium type arrives as an eMediumType enum read after the unsigned line number.
		// Three exception types are caught.
		case 73: // SonetMedia/General/setMediumType
		{
			try {

				int LineNum = _in.read_ulong();
				eMediumType mediumType = eMediumTypeHelper.read(_in);
				_out = _rh.createReply();
				setMediumType(LineNum,mediumType);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The result is an ePathTraceMode enum, the same type that setStsPathTraceMode reads at
		// index 100.
		case 74: // SonetMedia/General/getStsPathTraceMode
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				ePathTraceMode _result = getStsPathTraceMode(lineNum);

				ePathTraceModeHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Reads an sStsInfo structure, a boolean, an interval type and a signed 16-bit
		// startingDayNum. The statistics come back through an sPathStatsHolder. Three exception
		// types are caught, xInvalidRange among them.
		case 75: // SonetMedia/General/getBlsrProtectStsPathStats
		{
			try {

				sStsInfo stsInfo = sStsInfoHelper.read(_in);
				boolean bBackupCurrentData = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				short startingDayNum = _in.read_short();
				sPathStatsHolder PM15minstats = new sPathStatsHolder();
				_out = _rh.createReply();
				getBlsrProtectStsPathStats(stsInfo,bBackupCurrentData,intervalType,startingDayNum,PM15minstats);

				sPathStatsHelper.write(_out,PM15minstats.value);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xInvalidRange _ex) {
				_out = _rh.createExceptionReply();
				xInvalidRangeHelper.write(_out,_ex);
			}

			break;
		}
		// Rack type, slot type and a one-octet Enable flag. Three equipment-level exceptions are
		// caught.
		case 76: // SonetMedia/General/setDefaultVtTermIPPMEnabled
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				boolean Enable = _in.read_boolean();
				_out = _rh.createReply();
				setDefaultVtTermIPPMEnabled(rackType,slotType,Enable);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// Takes no arguments, so nothing is read from _in. There is no try block, so no exception
		// thrown by getSonetSESThresholdSet becomes an exception reply here; any that occur pass
		// out of _invoke.
		case 77: // SonetMedia/General/getSonetSESThresholdSet
		{
			_out = _rh.createReply();
			eSonetSESThresholdSet _result = getSonetSESThresholdSet();

			eSonetSESThresholdSetHelper.write(_out,_result);

			break;
		}
		// One unsigned line number in, one boolean out. Two exception types are caught.
		case 78: // SonetMedia/General/getLineCurrentlyActive
		{
			try {

				int LineNum = _in.read_ulong();
				_out = _rh.createReply();
				boolean _result = getLineCurrentlyActive(LineNum);

				_out.write_boolean(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The result is an eStm1eMode enum, the type that setStm1eMode reads at index 90.
		case 79: // SonetMedia/General/getStm1eMode
		{
			try {

				int LineNum = _in.read_ulong();
				_out = _rh.createReply();
				eStm1eMode _result = getStm1eMode(LineNum);

				eStm1eModeHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// SectionNum is read as unsigned 32-bit. The send trace comes back as an sSectionTrace
		// structure, the same type used for the expected and received traces.
		case 80: // SonetMedia/General/getSendSectionTrace
		{
			try {

				int SectionNum = _in.read_ulong();
				_out = _rh.createReply();
				sSectionTrace _result = getSendSectionTrace(SectionNum);

				sSectionTraceHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The VT is addressed by an sVtInfo structure, and the index goes back as unsigned 32-bit.
		// Only xUnsupportedOperation and xNoSuchInterface are caught.
		case 81: // SonetMedia/General/getVtIndex
		{
			try {

				sVtInfo vtInfo = sVtInfoHelper.read(_in);
				_out = _rh.createReply();
				int _result = getVtIndex(vtInfo);

				_out.write_ulong(_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Only xNoSuchInterface is caught, the fewest of any case that catches at all. The index
		// is written as unsigned 32-bit.
		case 82: // SonetMedia/General/getStsIndex
		{
			try {

				sStsInfo stsInfo = sStsInfoHelper.read(_in);
				_out = _rh.createReply();
				int _result = getStsIndex(stsInfo);

				_out.write_ulong(_result);

			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Rack type, slot type, a boolean and an interval type in. An sSectionThresholds600
		// structure comes back as the return value, not through a holder.
		case 83: // SonetMedia/General/getDefaultSectionPmThresholds600
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				_out = _rh.createReply();
				sSectionThresholds600 _result = getDefaultSectionPmThresholds600(rackType,slotType,standardPerUnavailable,intervalType);

				sSectionThresholds600Helper.write(_out,_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// Two out parameters. After the call the section thresholds are written first and the line
		// thresholds second, and the client has to read them in that same order.
		case 84: // SonetMedia/General/getLinePmThresholds
		{
			try {

				int LineNum = _in.read_ulong();
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sSectionThresholdsHolder sectionTh = new sSectionThresholdsHolder();
				sLineThresholdsHolder lineTh = new sLineThresholdsHolder();
				_out = _rh.createReply();
				getLinePmThresholds(LineNum,standardPM,intervalType,sectionTh,lineTh);

				sSectionThresholdsHelper.write(_out,sectionTh.value);
				sLineThresholdsHelper.write(_out,lineTh.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The expected trace is read as a string after the line number. Three exception types are
		// caught.
		case 85: // SonetMedia/General/setStsExpectedPathTrace
		{
			try {

				int lineNum = _in.read_ulong();
				String pathTrace = _in.read_string();
				_out = _rh.createReply();
				setStsExpectedPathTrace(lineNum,pathTrace);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// SendPayload is read as a signed 16-bit short. The STS setter at index 110 reads its
		// payload as a single octet instead.
		case 86: // SonetMedia/General/setVtTermSendPayloadCode
		{
			try {

				int lineNum = _in.read_ulong();
				short SendPayload = _in.read_short();
				_out = _rh.createReply();
				setVtTermSendPayloadCode(lineNum,SendPayload);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The format is an ePathTraceFormat enum read after the unsigned line number. Three
		// exception types are caught.
		case 87: // SonetMedia/General/setStsPathTraceFormat
		{
			try {

				int lineNum = _in.read_ulong();
				ePathTraceFormat format = ePathTraceFormatHelper.read(_in);
				_out = _rh.createReply();
				setStsPathTraceFormat(lineNum,format);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// PortNum is read as unsigned 32-bit, and the boolean result is written after the call.
		case 88: // SonetMedia/General/getAisInsertionPlm
		{
			try {

				int PortNum = _in.read_ulong();
				_out = _rh.createReply();
				boolean _result = getAisInsertionPlm(PortNum);

				_out.write_boolean(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// No try block: the slot number is read, and the returned sequence of sSonetLineAttributes
		// is written by the list Helper. Any exception from the call passes out of _invoke.
		case 89: // SonetMedia/General/getPosLineInterfacesOnSlot
		{

			int slot = _in.read_ulong();
			_out = _rh.createReply();
			sSonetLineAttributes[] _result = getPosLineInterfacesOnSlot(slot);

			sSonetLineAttributesListHelper.write(_out,_result);

			break;
		}
		// The mode arrives as an eStm1eMode enum. Four exception types are caught, xProvisionError
		// among them.
		case 90: // SonetMedia/General/setStm1eMode
		{
			try {

				int LineNum = _in.read_ulong();
				eStm1eMode mode = eStm1eModeHelper.read(_in);
				_out = _rh.createReply();
				setStm1eMode(LineNum,mode);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// An unsigned line number and a one-octet Enable flag. Only the two interface lookup
		// failures are caught.
		case 91: // SonetMedia/General/setStsTermIPPMEnabled
		{
			try {

				int lineNum = _in.read_ulong();
				boolean Enable = _in.read_boolean();
				_out = _rh.createReply();
				setStsTermIPPMEnabled(lineNum,Enable);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The 600 line thresholds return through an sLineThresholds600Holder. The three arguments
		// before it are read in the same order that setLinePmThresholds600 uses.
		case 92: // SonetMedia/General/getLinePmThresholds600
		{
			try {

				int LineNum = _in.read_ulong();
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sLineThresholds600Holder thresholds = new sLineThresholds600Holder();
				_out = _rh.createReply();
				getLinePmThresholds600(LineNum,standardPM,intervalType,thresholds);

				sLineThresholds600Helper.write(_out,thresholds.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Two equipment types in; the default alarm thresholds come back as an sPhysicalThresholds
		// return value.
		case 93: // SonetMedia/General/getDefaultPhysicalAlmThresholds
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				_out = _rh.createReply();
				sPhysicalThresholds _result = getDefaultPhysicalAlmThresholds(rackType,slotType);

				sPhysicalThresholdsHelper.write(_out,_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// One unsigned line number in, a signed 16-bit level out. Only the two interface lookup
		// failures are caught.
		case 94: // SonetMedia/General/getStsTermDeclareSdBerLevel
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				short _result = getStsTermDeclareSdBerLevel(lineNum);

				_out.write_short(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Reads stsLineNum (unsigned), a boolean, an interval type and a signed 32-bit
		// specificRegister. Five exception types are caught, the same set as the STS clear by
		// register at index 38.
		case 95: // SonetMedia/General/clearLineStatsByRegister
		{
			try {

				int stsLineNum = _in.read_ulong();
				boolean bBackupCurrentData = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				int specificRegister = _in.read_long();
				_out = _rh.createReply();
				clearLineStatsByRegister(stsLineNum,bBackupCurrentData,intervalType,specificRegister);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The code is returned as a byte and written as one octet, so 0x80 to 0xFF are held in
		// Java as -128 to -1.
		case 96: // SonetMedia/General/getStsTermSendPayloadCode
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				byte _result = getStsTermSendPayloadCode(lineNum);

				_out.write_octet(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Reads rack type, slot type, an eTimingSystem enum and an sLineSyncConfig structure, in
		// that order. Three equipment-level exceptions are caught.
		case 97: // SonetMedia/General/setDefaultLineSyncConfig
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				eTimingSystem system = eTimingSystemHelper.read(_in);
				sLineSyncConfig config = sLineSyncConfigHelper.read(_in);
				_out = _rh.createReply();
				setDefaultLineSyncConfig(rackType,slotType,system,config);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// dayNum is a signed 16-bit value read after the interval type. The statistics come back
		// through an sPathStatsHolder. Six exception types are caught.
		case 98: // SonetMedia/General/getStsPathStats
		{
			try {

				int lineNum = _in.read_ulong();
				boolean bBackupCurrentData = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				short dayNum = _in.read_short();
				sPathStatsHolder PM15minstats = new sPathStatsHolder();
				_out = _rh.createReply();
				getStsPathStats(lineNum,bBackupCurrentData,intervalType,dayNum,PM15minstats);

				sPathStatsHelper.write(_out,PM15minstats.value);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xInvalidRange _ex) {
				_out = _rh.createExceptionReply();
				xInvalidRangeHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Reads the line number, a boolean, an interval type and an sPathThresholds structure.
		// Four exception types are caught, among them xConfigError, which the 600 variant at index
		// 50 does not catch.
		case 99: // SonetMedia/General/setStsTermPmThresholds
		{
			try {

				int lineNum = _in.read_ulong();
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sPathThresholds thresholds = sPathThresholdsHelper.read(_in);
				_out = _rh.createReply();
				setStsTermPmThresholds(lineNum,standardPerUnavailable,intervalType,thresholds);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The mode is an ePathTraceMode enum read after the unsigned line number. Three exception
		// types are caught.
		case 100: // SonetMedia/General/setStsPathTraceMode
		{
			try {

				int lineNum = _in.read_ulong();
				ePathTraceMode mode = ePathTraceModeHelper.read(_in);
				_out = _rh.createReply();
				setStsPathTraceMode(lineNum,mode);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// startingDayNum is signed 16-bit. The VT statistics return through an sVtStatsHolder. Six
		// exception types are caught, xInvalidRange among them.
		case 101: // SonetMedia/General/getVtTermStats
		{
			try {

				int lineNum = _in.read_ulong();
				boolean bBackupCurrentData = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				short startingDayNum = _in.read_short();
				sVtStatsHolder PM15minstats = new sVtStatsHolder();
				_out = _rh.createReply();
				getVtTermStats(lineNum,bBackupCurrentData,intervalType,startingDayNum,PM15minstats);

				sVtStatsHelper.write(_out,PM15minstats.value);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xInvalidRange _ex) {
				_out = _rh.createExceptionReply();
				xInvalidRangeHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The received trace comes back through a tPathTraceArrayHolder. xInternalCommError is
		// caught along with the interface-level failures.
		case 102: // SonetMedia/General/getStsReceivedPathTrace
		{
			try {

				int lineNum = _in.read_ulong();
				tPathTraceArrayHolder revPathTrace = new tPathTraceArrayHolder();
				_out = _rh.createReply();
				getStsReceivedPathTrace(lineNum,revPathTrace);

				tPathTraceArrayHelper.write(_out,revPathTrace.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The action arrives as an eConsAction enum, the same type the VT payload mode getter
		// returns at index 161.
		case 103: // SonetMedia/General/setVtPayloadMode
		{
			try {

				int lineNum = _in.read_ulong();
				eConsAction action = eConsActionHelper.read(_in);
				_out = _rh.createReply();
				setVtPayloadMode(lineNum,action);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Takes no arguments and has no try block. The returned sPoolAttributes sequence is
		// written by its list Helper, and any exception from getSonetPools passes out of _invoke.
		case 104: // SonetMedia/General/getSonetPools
		{
			_out = _rh.createReply();
			sPoolAttributes[] _result = getSonetPools();

			sPoolAttributesListHelper.write(_out,_result);

			break;
		}
		// The default STS number is returned as a short and written with write_ushort, matching
		// the read_ushort used by the default setter at index 55.
		case 105: // SonetMedia/General/getDefaultLinePointerMonStsNumber
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				_out = _rh.createReply();
				short _result = getDefaultLinePointerMonStsNumber(rackType,slotType);

				_out.write_ushort(_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// The path is addressed by an sStsInfo structure, and the working index comes back as
		// unsigned 32-bit. Two exception types are caught.
		case 106: // SonetMedia/General/getWorkingStsIndex
		{
			try {

				sStsInfo stsInfo = sStsInfoHelper.read(_in);
				_out = _rh.createReply();
				int _result = getWorkingStsIndex(stsInfo);

				_out.write_ulong(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The expected STS trace comes back through a tPathTraceArrayHolder, in the same way as
		// the VT getter at index 10.
		case 107: // SonetMedia/General/getStsExpectedPathTrace
		{
			try {

				int lineNum = _in.read_ulong();
				tPathTraceArrayHolder pathTrace = new tPathTraceArrayHolder();
				_out = _rh.createReply();
				getStsExpectedPathTrace(lineNum,pathTrace);

				tPathTraceArrayHelper.write(_out,pathTrace.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// No try block: Slot is read as unsigned 32-bit, and the sSonetLineAttributes sequence is
		// written after the call.
		case 108: // SonetMedia/General/getLineInterfacesOnSlot
		{

			int Slot = _in.read_ulong();
			_out = _rh.createReply();
			sSonetLineAttributes[] _result = getLineInterfacesOnSlot(Slot);

			sSonetLineAttributesListHelper.write(_out,_result);

			break;
		}
		// An unsigned line number and a signed 16-bit level. Four exception types are caught, the
		// same set as the SF setter at index 16.
		case 109: // SonetMedia/General/setLineDeclareSdBerLevel
		{
			try {

				int LineNum = _in.read_ulong();
				short level = _in.read_short();
				_out = _rh.createReply();
				setLineDeclareSdBerLevel(LineNum,level);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// SendPayload is read with read_octet, so an on-wire value of 255 arrives as the Java byte
		// -1.
		case 110: // SonetMedia/General/setStsTermSendPayloadCode
		{
			try {

				int lineNum = _in.read_ulong();
				byte SendPayload = _in.read_octet();
				_out = _rh.createReply();
				setStsTermSendPayloadCode(lineNum,SendPayload);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// One unsigned line number in, one boolean out. Two exception types are caught.
		case 111: // SonetMedia/General/getStsTermIPPMEnabled
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				boolean _result = getStsTermIPPMEnabled(lineNum);

				_out.write_boolean(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// listOfRegisters is read as a String array after the line number, boolean and interval
		// type. Four exception types are caught.
		case 112: // SonetMedia/General/clearLineStatsPerParam
		{
			try {

				int LineNum = _in.read_ulong();
				boolean bBackupCurrentData = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				String[] listOfRegisters = sRegisterNameListHelper.read(_in);
				_out = _rh.createReply();
				clearLineStatsPerParam(LineNum,bBackupCurrentData,intervalType,listOfRegisters);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xClearPMStatsError _ex) {
				_out = _rh.createExceptionReply();
				xClearPMStatsErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Rack type, slot type, a boolean and an interval type in. The sSectionThresholds
		// structure is returned directly.
		case 113: // SonetMedia/General/getDefaultSectionPmThresholds
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				_out = _rh.createReply();
				sSectionThresholds _result = getDefaultSectionPmThresholds(rackType,slotType,standardPerUnavailable,intervalType);

				sSectionThresholdsHelper.write(_out,_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// The action arrives as an eConsAction enum. Three exception types are caught.
		case 114: // SonetMedia/General/setStsPayloadMode
		{
			try {

				int lineNum = _in.read_ulong();
				eConsAction action = eConsActionHelper.read(_in);
				_out = _rh.createReply();
				setStsPayloadMode(lineNum,action);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The received section trace is an sSectionTrace return value. xInternalCommError is
		// caught as well.
		case 115: // SonetMedia/General/getReceivedSectionTrace
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				sSectionTrace _result = getReceivedSectionTrace(lineNum);

				sSectionTraceHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// An unsigned line number and a signed 16-bit level. Three exception types are caught.
		case 116: // SonetMedia/General/setStsTermDeclareSdBerLevel
		{
			try {

				int lineNum = _in.read_ulong();
				short level = _in.read_short();
				_out = _rh.createReply();
				setStsTermDeclareSdBerLevel(lineNum,level);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The result is an eSectionTraceMode enum, the same type that setSectionTraceMode reads at
		// index 15.
		case 117: // SonetMedia/General/getSectionTraceMode
		{
			try {

				int SectionNum = _in.read_ulong();
				_out = _rh.createReply();
				eSectionTraceMode _result = getSectionTraceMode(SectionNum);

				eSectionTraceModeHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Reads rack type, slot type, a boolean, an interval type and an sPhysicalThresholds
		// structure, in that order. Three equipment-level exceptions are caught.
		case 118: // SonetMedia/General/setDefaultPhysicalPmThresholds
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sPhysicalThresholds thresholds = sPhysicalThresholdsHelper.read(_in);
				_out = _rh.createReply();
				setDefaultPhysicalPmThresholds(rackType,slotType,standardPM,intervalType,thresholds);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// The VT trace format is an ePathTraceFormat return value. Three exception types are
		// caught.
		case 119: // SonetMedia/General/getVtPathTraceFormat
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				ePathTraceFormat _result = getVtPathTraceFormat(lineNum);

				ePathTraceFormatHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Three out parameters. After the call, section, line and physical statistics are written
		// in that order, and the client has to read them in the same sequence. Six exception types
		// are caught.
		case 120: // SonetMedia/General/getLineStats
		{
			try {

				int LineNum = _in.read_ulong();
				boolean bBackupCurrentData = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				short startingDayNum = _in.read_short();
				sSectionStatsHolder sectionPM15minstats = new sSectionStatsHolder();
				sLineStatsHolder linePM15minstats = new sLineStatsHolder();
				sPhysicalStatsHolder physicalPM15minstats = new sPhysicalStatsHolder();
				_out = _rh.createReply();
				getLineStats(LineNum,bBackupCurrentData,intervalType,startingDayNum,sectionPM15minstats,linePM15minstats,physicalPM15minstats);

				sSectionStatsHelper.write(_out,sectionPM15minstats.value);
				sLineStatsHelper.write(_out,linePM15minstats.value);
				sPhysicalStatsHelper.write(_out,physicalPM15minstats.value);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xInvalidRange _ex) {
				_out = _rh.createExceptionReply();
				xInvalidRangeHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The path is addressed by an sStsInfo structure. The received trace returns through a
		// tPathTraceArrayHolder. Only two exception types are caught.
		case 121: // SonetMedia/General/getBlsrProtectStsReceivedPathTrace
		{
			try {

				sStsInfo stsInfo = sStsInfoHelper.read(_in);
				tPathTraceArrayHolder revPathTrace = new tPathTraceArrayHolder();
				_out = _rh.createReply();
				getBlsrProtectStsReceivedPathTrace(stsInfo,revPathTrace);

				tPathTraceArrayHelper.write(_out,revPathTrace.value);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			}

			break;
		}
		// An unsigned line number and a signed 16-bit level. Three exception types are caught.
		case 122: // SonetMedia/General/setVtTermDeclareSdBerLevel
		{
			try {

				int lineNum = _in.read_ulong();
				short level = _in.read_short();
				_out = _rh.createReply();
				setVtTermDeclareSdBerLevel(lineNum,level);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Rack type, slot type and an eTimingSystem enum in. The sLineSyncConfig result is written
		// by its Helper.
		case 123: // SonetMedia/General/getDefaultLineSyncConfig
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				eTimingSystem system = eTimingSystemHelper.read(_in);
				_out = _rh.createReply();
				sLineSyncConfig _result = getDefaultLineSyncConfig(rackType,slotType,system);

				sLineSyncConfigHelper.write(_out,_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// SectionNum is unsigned and is followed by a boolean, an interval type and an
		// sSectionThresholds600 structure. Two exception types are caught.
		case 124: // SonetMedia/General/setSectionPmThresholds600
		{
			try {

				int SectionNum = _in.read_ulong();
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sSectionThresholds600 thresholds = sSectionThresholds600Helper.read(_in);
				_out = _rh.createReply();
				setSectionPmThresholds600(SectionNum,standardPM,intervalType,thresholds);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The expected code is returned as a byte and written as one octet, matching the
		// read_octet used by the setter at index 142.
		case 125: // SonetMedia/General/getStsTermExpectedPayloadCode
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				byte _result = getStsTermExpectedPayloadCode(lineNum);

				_out.write_octet(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The status is written with write_ulong, so the client reads it as unsigned 32-bit.
		case 126: // SonetMedia/General/getVtTermStatus
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				int _result = getVtTermStatus(lineNum);

				_out.write_ulong(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Rack type, slot type and a one-octet Enable flag. Three equipment-level exceptions are
		// caught.
		case 127: // SonetMedia/General/setDefaultStsTermIPPMEnabled
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				boolean Enable = _in.read_boolean();
				_out = _rh.createReply();
				setDefaultStsTermIPPMEnabled(rackType,slotType,Enable);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// Reads rack type, slot type, a signed 16-bit rate, a boolean, an interval type and an
		// sPathThresholds structure, in that order. Three equipment-level exceptions are caught.
		case 128: // SonetMedia/General/setDefaultStsTermPmThresholdsCmn
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				short rate = _in.read_short();
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sPathThresholds thresholds = sPathThresholdsHelper.read(_in);
				_out = _rh.createReply();
				setDefaultStsTermPmThresholdsCmn(rackType,slotType,rate,standardPerUnavailable,intervalType,thresholds);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// Two equipment types in, one signed 16-bit level out.
		case 129: // SonetMedia/General/getDefaultLineDeclareSdBerLevel
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				_out = _rh.createReply();
				short _result = getDefaultLineDeclareSdBerLevel(rackType,slotType);

				_out.write_short(_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// No try block: slot is read as unsigned 32-bit, and the sStsAttributes sequence is
		// written by its list Helper.
		case 130: // SonetMedia/General/getStsInterfacesOnSlot
		{

			int slot = _in.read_ulong();
			_out = _rh.createReply();
			sStsAttributes[] _result = getStsInterfacesOnSlot(slot);

			sStsAttributesListHelper.write(_out,_result);

			break;
		}
		// Only an unsigned line number is read, and nothing is returned. Three exception types are
		// caught, xInternalCommError among them.
		case 131: // SonetMedia/General/setOPR
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				setOPR(lineNum);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Two equipment types in, one boolean out. Two equipment-level exceptions are caught.
		case 132: // SonetMedia/General/getDefaultStsTermIPPMEnabled
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				_out = _rh.createReply();
				boolean _result = getDefaultStsTermIPPMEnabled(rackType,slotType);

				_out.write_boolean(_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// The expected VT code is returned as a byte and written as one octet. The VT setter at
		// index 0, by contrast, reads its expected code as a signed 16-bit short.
		case 133: // SonetMedia/General/getVtTermExpectedPayloadCode
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				byte _result = getVtTermExpectedPayloadCode(lineNum);

				_out.write_octet(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The loopback arrives as an eLoopback enum. Seven exception types are caught, the most of
		// any case, so the client can tell a port roll, an active loopback or an invalid state
		// from the general failures.
		case 134: // SonetMedia/General/setLineLoopback
		{
			try {

				int LineNum = _in.read_ulong();
				eLoopback loopback = eLoopbackHelper.read(_in);
				_out = _rh.createReply();
				setLineLoopback(LineNum,loopback);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xRollsOnPort _ex) {
				_out = _rh.createExceptionReply();
				xRollsOnPortHelper.write(_out,_ex);
			} catch (xLoopbackActive _ex) {
				_out = _rh.createExceptionReply();
				xLoopbackActiveHelper.write(_out,_ex);
			} catch (xInvalidState _ex) {
				_out = _rh.createExceptionReply();
				xInvalidStateHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// PortNum is read as unsigned 32-bit and plmState as a one-octet boolean. Three exception
		// types are caught.
		case 135: // SonetMedia/General/setAisInsertionPlm
		{
			try {

				int PortNum = _in.read_ulong();
				boolean plmState = _in.read_boolean();
				_out = _rh.createReply();
				setAisInsertionPlm(PortNum,plmState);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Rack type, slot type, a boolean and an interval type in. An sLineThresholds600 structure
		// comes back as the return value.
		case 136: // SonetMedia/General/getDefaultLinePmThresholds600
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				_out = _rh.createReply();
				sLineThresholds600 _result = getDefaultLinePmThresholds600(rackType,slotType,standardPM,intervalType);

				sLineThresholds600Helper.write(_out,_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// Reads rack type, slot type, a boolean, an interval type and an sVtThresholds structure.
		// Three equipment-level exceptions are caught.
		case 137: // SonetMedia/General/setDefaultVtTermPmThresholds
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sVtThresholds thresholds = sVtThresholdsHelper.read(_in);
				_out = _rh.createReply();
				setDefaultVtTermPmThresholds(rackType,slotType,standardPerUnavailable,intervalType,thresholds);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// The VT trace mode is an ePathTraceMode return value. Three exception types are caught.
		case 138: // SonetMedia/General/getVtPathTraceMode
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				ePathTraceMode _result = getVtPathTraceMode(lineNum);

				ePathTraceModeHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// objectNum is followed directly by the sPhysicalThresholds structure, with no boolean or
		// interval type in between.
		case 139: // SonetMedia/General/setPhysicalAlmThresholds
		{
			try {

				int objectNum = _in.read_ulong();
				sPhysicalThresholds thresholds = sPhysicalThresholdsHelper.read(_in);
				_out = _rh.createReply();
				setPhysicalAlmThresholds(objectNum,thresholds);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The result is an eBlsrExtensionByte enum, the same type the setter at index 52 reads.
		case 140: // SonetMedia/General/getLineBlsrExtensionByte
		{
			try {

				int LineNum = _in.read_ulong();
				_out = _rh.createReply();
				eBlsrExtensionByte _result = getLineBlsrExtensionByte(LineNum);

				eBlsrExtensionByteHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The path definition comes back as an sStsPathDef structure. Two exception types are
		// caught.
		case 141: // SonetMedia/General/getStsTermPathDef
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				sStsPathDef _result = getStsTermPathDef(lineNum);

				sStsPathDefHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// ExpectedPayload is read as one octet, so 0xFF arrives as the Java byte -1.
		case 142: // SonetMedia/General/setStsTermExpectedPayloadCode
		{
			try {

				int lineNum = _in.read_ulong();
				byte ExpectedPayload = _in.read_octet();
				_out = _rh.createReply();
				setStsTermExpectedPayloadCode(lineNum,ExpectedPayload);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The section thresholds structure is read before the line thresholds structure. This
		// matches the order the getter at index 84 uses when writing them.
		case 143: // SonetMedia/General/setLinePmThresholds
		{
			try {

				int LineNum = _in.read_ulong();
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sSectionThresholds sectionTh = sSectionThresholdsHelper.read(_in);
				sLineThresholds lineTh = sLineThresholdsHelper.read(_in);
				_out = _rh.createReply();
				setLinePmThresholds(LineNum,standardPM,intervalType,sectionTh,lineTh);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Rack type, slot type, a boolean and an interval type in. An sPhysicalThresholds
		// structure is returned.
		case 144: // SonetMedia/General/getDefaultPhysicalPmThresholds
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				_out = _rh.createReply();
				sPhysicalThresholds _result = getDefaultPhysicalPmThresholds(rackType,slotType,standardPM,intervalType);

				sPhysicalThresholdsHelper.write(_out,_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// The format arrives as an eSectionTraceFormat enum after the unsigned SectionNum. Four
		// exception types are caught.
		case 145: // SonetMedia/General/setSectionTraceFormat
		{
			try {

				int SectionNum = _in.read_ulong();
				eSectionTraceFormat format = eSectionTraceFormatHelper.read(_in);
				_out = _rh.createReply();
				setSectionTraceFormat(SectionNum,format);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// An unsigned line number and a one-octet Enable flag. Two exception types are caught.
		case 146: // SonetMedia/General/setVtTermIPPMEnabled
		{
			try {

				int lineNum = _in.read_ulong();
				boolean Enable = _in.read_boolean();
				_out = _rh.createReply();
				setVtTermIPPMEnabled(lineNum,Enable);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The mode is an ePathTraceMode enum. Three exception types are caught.
		case 147: // SonetMedia/General/setVtPathTraceMode
		{
			try {

				int lineNum = _in.read_ulong();
				ePathTraceMode mode = ePathTraceModeHelper.read(_in);
				_out = _rh.createReply();
				setVtPathTraceMode(lineNum,mode);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Two equipment types in. The attenuation is returned with write_long as a signed 32-bit
		// value.
		case 148: // SonetMedia/General/getDefaultLineBuildout
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				_out = _rh.createReply();
				int _result = getDefaultLineBuildout(rackType,slotType);

				_out.write_long(_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// sendPathTrace is read as a string after the unsigned line number. Three exception types
		// are caught.
		case 149: // SonetMedia/General/setStsTermSendPathTrace
		{
			try {

				int lineNum = _in.read_ulong();
				String sendPathTrace = _in.read_string();
				_out = _rh.createReply();
				setStsTermSendPathTrace(lineNum,sendPathTrace);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Rack type, slot type, a boolean and an interval type in. An sLineThresholds structure is
		// returned.
		case 150: // SonetMedia/General/getDefaultLinePmThresholds
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				_out = _rh.createReply();
				sLineThresholds _result = getDefaultLinePmThresholds(rackType,slotType,standardPM,intervalType);

				sLineThresholdsHelper.write(_out,_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// SectionNum is followed by a string message. Five exception types are caught, the same
		// set as setExpectedSectionTrace.
		case 151: // SonetMedia/General/setSendSectionTrace
		{
			try {

				int SectionNum = _in.read_ulong();
				String message = _in.read_string();
				_out = _rh.createReply();
				setSendSectionTrace(SectionNum,message);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// No try block: slot is read, and the sVtAttributes sequence is written after the call.
		case 152: // SonetMedia/General/getVtInterfacesOnSlot
		{

			int slot = _in.read_ulong();
			_out = _rh.createReply();
			sVtAttributes[] _result = getVtInterfacesOnSlot(slot);

			sVtAttributesListHelper.write(_out,_result);

			break;
		}
		// Reads rack type, slot type, a boolean, an interval type and an sLineThresholds600
		// structure. Three equipment-level exceptions are caught.
		case 153: // SonetMedia/General/setDefaultLinePmThresholds600
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sLineThresholds600 thresholds = sLineThresholds600Helper.read(_in);
				_out = _rh.createReply();
				setDefaultLinePmThresholds600(rackType,slotType,standardPM,intervalType,thresholds);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// The STS trace format is an ePathTraceFormat return value. Three exception types are
		// caught.
		case 154: // SonetMedia/General/getStsPathTraceFormat
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				ePathTraceFormat _result = getStsPathTraceFormat(lineNum);

				ePathTraceFormatHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The path is addressed by an sStsInfo structure, and the label is written as one octet.
		// Only two exception types are caught.
		case 155: // SonetMedia/General/getBlsrProtectStsTermCurrentPayloadLabel
		{
			try {

				sStsInfo stsInfo = sStsInfoHelper.read(_in);
				_out = _rh.createReply();
				byte _result = getBlsrProtectStsTermCurrentPayloadLabel(stsInfo);

				_out.write_octet(_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			}

			break;
		}
		// One unsigned line number in, one boolean out. Two exception types are caught.
		case 156: // SonetMedia/General/getLineUsedForSynchronization
		{
			try {

				int LineNum = _in.read_ulong();
				_out = _rh.createReply();
				boolean _result = getLineUsedForSynchronization(LineNum);

				_out.write_boolean(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The VT is addressed by an sVtInfo structure, and the working index is written as
		// unsigned 32-bit. Three exception types are caught.
		case 157: // SonetMedia/General/getWorkingVtIndex
		{
			try {

				sVtInfo vtInfo = sVtInfoHelper.read(_in);
				_out = _rh.createReply();
				int _result = getWorkingVtIndex(vtInfo);

				_out.write_ulong(_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// An unsigned line number, a one-octet boolean and an interval type. Five exception types
		// are caught; xClearPMStatsError is not among them.
		case 158: // SonetMedia/General/clearVtTermStats
		{
			try {

				int lineNum = _in.read_ulong();
				boolean bBackupCurrentData = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				_out = _rh.createReply();
				clearVtTermStats(lineNum,bBackupCurrentData,intervalType);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The received VT trace returns through a tPathTraceArrayHolder. Four exception types are
		// caught.
		case 159: // SonetMedia/General/getVtReceivedPathTrace
		{
			try {

				int lineNum = _in.read_ulong();
				tPathTraceArrayHolder revPathTrace = new tPathTraceArrayHolder();
				_out = _rh.createReply();
				getVtReceivedPathTrace(lineNum,revPathTrace);

				tPathTraceArrayHelper.write(_out,revPathTrace.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Two equipment types in, one signed 16-bit level out.
		case 160: // SonetMedia/General/getDefaultLineDeclareSfBerLevel
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				_out = _rh.createReply();
				short _result = getDefaultLineDeclareSfBerLevel(rackType,slotType);

				_out.write_short(_result);

			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// The result is an eConsAction enum, the type that setVtPayloadMode reads at index 103.
		case 161: // SonetMedia/General/getVtPayloadMode
		{
			try {

				int lineNum = _in.read_ulong();
				_out = _rh.createReply();
				eConsAction _result = getVtPayloadMode(lineNum);

				eConsActionHelper.write(_out,_result);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// The 600 section thresholds return through an sSectionThresholds600Holder after the three
		// arguments are read.
		case 162: // SonetMedia/General/getSectionPmThresholds600
		{
			try {

				int SectionNum = _in.read_ulong();
				boolean standardPM = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sSectionThresholds600Holder thresholds = new sSectionThresholds600Holder();
				_out = _rh.createReply();
				getSectionPmThresholds600(SectionNum,standardPM,intervalType,thresholds);

				sSectionThresholds600Helper.write(_out,thresholds.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Three out lists. After the call they are written in the order line, section, physical,
		// which differs from the section, line, physical order of getLineStats, so each client
		// stub has to follow its own operation's order.
		case 163: // SonetMedia/General/getLineStats600
		{
			try {

				int LineNum = _in.read_ulong();
				boolean bBackupCurrentData = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				short startingDayNum = _in.read_short();
				sLineStats600ListHolder PM600stats = new sLineStats600ListHolder();
				sSectionStats600ListHolder PM600SectionStats = new sSectionStats600ListHolder();
				sPhysicalStats600ListHolder PM600physicalStats = new sPhysicalStats600ListHolder();
				_out = _rh.createReply();
				getLineStats600(LineNum,bBackupCurrentData,intervalType,startingDayNum,PM600stats,PM600SectionStats,PM600physicalStats);

				sLineStats600ListHelper.write(_out,PM600stats.value);
				sSectionStats600ListHelper.write(_out,PM600SectionStats.value);
				sPhysicalStats600ListHelper.write(_out,PM600physicalStats.value);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xInvalidRange _ex) {
				_out = _rh.createExceptionReply();
				xInvalidRangeHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Reads rack type, slot type, a boolean, an interval type and an sSectionThresholds
		// structure. Three equipment-level exceptions are caught.
		case 164: // SonetMedia/General/setDefaultSectionPmThresholds
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				boolean standardPerUnavailable = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				sSectionThresholds thresholds = sSectionThresholdsHelper.read(_in);
				_out = _rh.createReply();
				setDefaultSectionPmThresholds(rackType,slotType,standardPerUnavailable,intervalType,thresholds);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// Rack type and slot type are followed directly by the sPhysicalThresholds structure, with
		// no boolean or interval type.
		case 165: // SonetMedia/General/setDefaultPhysicalAlmThresholds
		{
			try {

				eEqType rackType = eEqTypeHelper.read(_in);
				eEqType slotType = eEqTypeHelper.read(_in);
				sPhysicalThresholds thresholds = sPhysicalThresholdsHelper.read(_in);
				_out = _rh.createReply();
				setDefaultPhysicalAlmThresholds(rackType,slotType,thresholds);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xUnsupportedOperation _ex) {
				_out = _rh.createExceptionReply();
				xUnsupportedOperationHelper.write(_out,_ex);
			} catch (xNoSuchEquipment _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchEquipmentHelper.write(_out,_ex);
			}

			break;
		}
		// stsNum is read with read_ushort into a short, so 65535 arrives as -1. Three exception
		// types are caught.
		case 166: // SonetMedia/General/setLinePointerMonitorStsNumber
		{
			try {

				int lineNum = _in.read_ulong();
				short stsNum = _in.read_ushort();
				_out = _rh.createReply();
				setLinePointerMonitorStsNumber(lineNum,stsNum);

			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xProvisionError _ex) {
				_out = _rh.createExceptionReply();
				xProvisionErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// Reads an unsigned line number, bbuyBooki as a one-octet boolean, an interval type and a
		// signed 32-bit specificRegister. Four exception types are caught.
		case 167: // SonetMedia/General/clearVtTermStatsByRegister
		{
			try {

				int lineNum = _in.read_ulong();
				boolean bbuyBooki = _in.read_boolean();
				eIntervalType intervalType = eIntervalTypeHelper.read(_in);
				int specificRegister = _in.read_long();
				_out = _rh.createReply();
				clearVtTermStatsByRegister(lineNum,bbuyBooki,intervalType,specificRegister);

			} catch (xConfigError _ex) {
				_out = _rh.createExceptionReply();
				xConfigErrorHelper.write(_out,_ex);
			} catch (xWrongInterfaceType _ex) {
				_out = _rh.createExceptionReply();
				xWrongInterfaceTypeHelper.write(_out,_ex);
			} catch (xInternalCommError _ex) {
				_out = _rh.createExceptionReply();
				xInternalCommErrorHelper.write(_out,_ex);
			} catch (xNoSuchInterface _ex) {
				_out = _rh.createExceptionReply();
				xNoSuchInterfaceHelper.write(_out,_ex);
			}

			break;
		}
		// With the table as filled, every index from 0 to 167 has its own case, so this branch
		// runs only if the table and the case labels fall out of step; _out then stays null.
		default:
			break;
		} // end of switch
		// The stream returned is whichever reply the case built last: the normal reply on success,
		// or the exception reply that replaced it.
		return _out;
	}
}
