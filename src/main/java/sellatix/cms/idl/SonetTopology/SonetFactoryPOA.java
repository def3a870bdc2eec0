/*
 * Dispatches incoming CORBA requests for the SonetFactory interface to the abstract operations
 * that a concrete servant supplies. The ORB calls _invoke with an operation name. The static name
 * table turns that name into a case number. The matching case decodes the in-arguments from the
 * request stream in declared order, calls the servant method, and encodes the return value and any
 * out or inout values into a normal reply. Declared user exceptions are caught in each case and
 * encoded into an exception reply, and an unknown name raises BAD_OPERATION. The name table is
 * shared by every instance and filled once when the class loads.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.circuitIdListHelper;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sRevertiveBehaviorHelper;
import sellatix.cms.idl.Equipment.sIndexListHelper;
import sellatix.cms.idl.SonetMedia.Pool;
import sellatix.cms.idl.SonetMedia.PoolHelper;
import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetMedia.eVtPathWidthHelper;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;
import sellatix.cms.idl.SonetMedia.sStsPathDefListHelper;
import sellatix.cms.idl.SonetMedia.sStsPathWidthListHelper;

import org.omg.CORBA.IntHolder;

/**
 * Abstract skeleton that a concrete servant extends by implementing every SonetFactoryOperations
 * method. Through InvokeHandler, the ORB hands each request to _invoke below. This class holds no
 * per-request state, so each call works only with its own streams and locals.
 */
public abstract class SonetFactoryPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, SonetFactoryOperations
{
	/**
	 * Maps each wire operation name to the case number that _invoke switches on. It is static and
	 * final, so one table serves every servant instance and is never replaced. Its contents come
	 * only from the static block below. Hashtable methods are synchronized, so concurrent request
	 * threads doing lookups each take the table's lock briefly.
	 */
	static private final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	/**
	 * Runs once when the class is initialised, before any instance can receive a request, so
	 * _invoke never sees a partly filled table. Each number put here must equal a case label in
	 * the switch of _invoke. A name whose number had no case would leave the reply stream null. A
	 * second put with the same name would silently replace the first number.
	 */
	static
	{
		// Example lookup: a request named getBlsrLimits yields Integer 0, so _invoke runs case 0,
		// which reads no arguments and replies with the encoded sBlsrLimits value.
		m_opsHash.put ( "getBlsrLimits", new java.lang.Integer(0));
		m_opsHash.put ( "createBulkRoll", new java.lang.Integer(1));
		m_opsHash.put ( "getUnprotectedLineList", new java.lang.Integer(2));
		m_opsHash.put ( "getXcResources", new java.lang.Integer(3));
		m_opsHash.put ( "getAvailEntitiesForVtVcat", new java.lang.Integer(4));
		m_opsHash.put ( "getStsConnectionsOnSlot", new java.lang.Integer(5));
		// Names starting with _set_ are the wire names of attribute setters. Here, a write of the
		// defaultYCableReversion attribute arrives as "_set_defaultYCableReversion", maps to 6,
		// and case 6 calls the one-argument defaultYCableReversion method.
		m_opsHash.put ( "_set_defaultYCableReversion", new java.lang.Integer(6));
		m_opsHash.put ( "getStsLoopbackFromPath", new java.lang.Integer(7));
		// Names starting with _get_ are attribute getters. "_get_defaultBlsrRingReversion" maps to
		// 8, and case 8 calls the no-argument defaultBlsrRingReversion and encodes its result.
		// Getter and setter of one attribute therefore land in different cases; this attribute's
		// setter is index 121.
		m_opsHash.put ( "_get_defaultBlsrRingReversion", new java.lang.Integer(8));
		m_opsHash.put ( "getVtConnectionItem", new java.lang.Integer(9));
		m_opsHash.put ( "getAvailEntitiesForStsVcat", new java.lang.Integer(10));
		m_opsHash.put ( "getVtConnectionList", new java.lang.Integer(11));
		m_opsHash.put ( "getVtRollsOnPort", new java.lang.Integer(12));
		m_opsHash.put ( "_get_defaultOnePlusOneReversion", new java.lang.Integer(13));
		m_opsHash.put ( "_set_defaultVerifyGuardTimer", new java.lang.Integer(14));
		m_opsHash.put ( "getOchTrailAditItem", new java.lang.Integer(15));
		m_opsHash.put ( "createVtTap", new java.lang.Integer(16));
		m_opsHash.put ( "getVtRolls", new java.lang.Integer(17));
		m_opsHash.put ( "getVtRoll", new java.lang.Integer(18));
		m_opsHash.put ( "getOchTrailConnections", new java.lang.Integer(19));
		m_opsHash.put ( "createStsLoopback", new java.lang.Integer(20));
		m_opsHash.put ( "getSupportedStsPathWidths", new java.lang.Integer(21));
		m_opsHash.put ( "createVtAdit", new java.lang.Integer(22));
		m_opsHash.put ( "createStsRoll", new java.lang.Integer(23));
		m_opsHash.put ( "getStsConnectionUsingPathList", new java.lang.Integer(24));
		m_opsHash.put ( "getVtConnectionIndexes", new java.lang.Integer(25));
		m_opsHash.put ( "getBlsrList", new java.lang.Integer(26));
		m_opsHash.put ( "createEtherStitchEnd", new java.lang.Integer(27));
		m_opsHash.put ( "getAllStsVcatTerms", new java.lang.Integer(28));
		m_opsHash.put ( "getOchTrailAditIndexes", new java.lang.Integer(29));
		m_opsHash.put ( "getOchncConnectionItem", new java.lang.Integer(30));
		m_opsHash.put ( "getVtAdits", new java.lang.Integer(31));
		m_opsHash.put ( "getVtTopologyUpgrade", new java.lang.Integer(32));
		m_opsHash.put ( "_set_defaultOnePlusOneReversion", new java.lang.Integer(33));
		m_opsHash.put ( "getVtAdit", new java.lang.Integer(34));
		m_opsHash.put ( "createBulkRollRange", new java.lang.Integer(35));
		m_opsHash.put ( "_get_defaultSplitterReversion", new java.lang.Integer(36));
		m_opsHash.put ( "getOchncConnectionIndexes", new java.lang.Integer(37));
		m_opsHash.put ( "getStsCircuitPart", new java.lang.Integer(38));
		m_opsHash.put ( "getVtCircuitPart", new java.lang.Integer(39));
		m_opsHash.put ( "_get_defaultDetectionGuardTimer", new java.lang.Integer(40));
		m_opsHash.put ( "getStsRolls", new java.lang.Integer(41));
		m_opsHash.put ( "getAvailEntitiesForStsPath", new java.lang.Integer(42));
		m_opsHash.put ( "getAvailEntitiesForVtPath", new java.lang.Integer(43));
		m_opsHash.put ( "getVtTaps", new java.lang.Integer(44));
		m_opsHash.put ( "getOchTrailConnection", new java.lang.Integer(45));
		m_opsHash.put ( "getStsConnection", new java.lang.Integer(46));
		m_opsHash.put ( "getStsRollFromPath", new java.lang.Integer(47));
		m_opsHash.put ( "_get_defaultVerifyGuardTimer", new java.lang.Integer(48));
		m_opsHash.put ( "_set_defaultOnePlusOneBidirectional", new java.lang.Integer(49));
		m_opsHash.put ( "getVtAditList", new java.lang.Integer(50));
		m_opsHash.put ( "createStsVcatTerm", new java.lang.Integer(51));
		m_opsHash.put ( "_get_defaultRecoveryGuardTimer", new java.lang.Integer(52));
		m_opsHash.put ( "getVtConnectionsOnSlot", new java.lang.Integer(53));
		m_opsHash.put ( "_set_defaultSplitterReversion", new java.lang.Integer(54));
		m_opsHash.put ( "getStsTopologyUpgradeList", new java.lang.Integer(55));
		m_opsHash.put ( "setVtMode", new java.lang.Integer(56));
		m_opsHash.put ( "createEtherStitchThrough", new java.lang.Integer(57));
		m_opsHash.put ( "_set_defaultBlsrSpanReversion", new java.lang.Integer(58));
		m_opsHash.put ( "getOchncConnections", new java.lang.Integer(59));
		m_opsHash.put ( "getVtTopologyUpgradeList", new java.lang.Integer(60));
		m_opsHash.put ( "getOchTrailAdits", new java.lang.Integer(61));
		m_opsHash.put ( "getOchTrailConnectionItem", new java.lang.Integer(62));
		m_opsHash.put ( "getOchncConnFromPaths", new java.lang.Integer(63));
		m_opsHash.put ( "createOchncTwoWay", new java.lang.Integer(64));
		m_opsHash.put ( "createVtVcatTerm", new java.lang.Integer(65));
		m_opsHash.put ( "getVtRollFromPath", new java.lang.Integer(66));
		m_opsHash.put ( "getStsConnections", new java.lang.Integer(67));
		m_opsHash.put ( "getVtConnection", new java.lang.Integer(68));
		m_opsHash.put ( "_get_defaultYCableReversion", new java.lang.Integer(69));
		m_opsHash.put ( "getStsConnectionsOnPort", new java.lang.Integer(70));
		m_opsHash.put ( "getVtTapFromPath", new java.lang.Integer(71));
		m_opsHash.put ( "createOnePlusOne", new java.lang.Integer(72));
		m_opsHash.put ( "createOchTrail", new java.lang.Integer(73));
		m_opsHash.put ( "getStsVcatTerm", new java.lang.Integer(74));
		m_opsHash.put ( "createBlsr", new java.lang.Integer(75));
		m_opsHash.put ( "getStsLoopbacks", new java.lang.Integer(76));
		m_opsHash.put ( "getOchncConnectionList", new java.lang.Integer(77));
		m_opsHash.put ( "createOchTrailAdit", new java.lang.Integer(78));
		m_opsHash.put ( "getOchTrailConnectionList", new java.lang.Integer(79));
		m_opsHash.put ( "getStsConnectionsUsingPath", new java.lang.Integer(80));
		m_opsHash.put ( "_get_defaultYCableBidirectional", new java.lang.Integer(81));
		m_opsHash.put ( "getStsConnectionItem", new java.lang.Integer(82));
		m_opsHash.put ( "_get_defaultBlsrSpanReversion", new java.lang.Integer(83));
		m_opsHash.put ( "getOchTrailConnectionIndexes", new java.lang.Integer(84));
		m_opsHash.put ( "getVtConnectionUsingPathList", new java.lang.Integer(85));
		m_opsHash.put ( "getElement", new java.lang.Integer(86));
		m_opsHash.put ( "getStsRoll", new java.lang.Integer(87));
		m_opsHash.put ( "createStsTopologyUpgrade", new java.lang.Integer(88));
		m_opsHash.put ( "createOchnc", new java.lang.Integer(89));
		m_opsHash.put ( "createStsTap", new java.lang.Integer(90));
		m_opsHash.put ( "getVtTap", new java.lang.Integer(91));
		m_opsHash.put ( "getStsLoopback", new java.lang.Integer(92));
		m_opsHash.put ( "getStsTopologyUpgrade", new java.lang.Integer(93));
		m_opsHash.put ( "createStsConnection", new java.lang.Integer(94));
		m_opsHash.put ( "createYCable", new java.lang.Integer(95));
		m_opsHash.put ( "getStsConnectionIndexes", new java.lang.Integer(96));
		m_opsHash.put ( "getYCableList", new java.lang.Integer(97));
		m_opsHash.put ( "getVtAditItem", new java.lang.Integer(98));
		m_opsHash.put ( "getVtMode", new java.lang.Integer(99));
		m_opsHash.put ( "getStsTaps", new java.lang.Integer(100));
		m_opsHash.put ( "getVtConnections", new java.lang.Integer(101));
		m_opsHash.put ( "createVtTopologyUpgrade", new java.lang.Integer(102));
		m_opsHash.put ( "createVtConnection", new java.lang.Integer(103));
		// This attribute has only a _get_ entry in the table, so a request named
		// "_set_biggestEtherPathAvailable" finds no number and is rejected with BAD_OPERATION.
		m_opsHash.put ( "_get_biggestEtherPathAvailable", new java.lang.Integer(104));
		m_opsHash.put ( "getOchncConnection", new java.lang.Integer(105));
		m_opsHash.put ( "getStsRollsOnPort", new java.lang.Integer(106));
		m_opsHash.put ( "getOnePlusOneList", new java.lang.Integer(107));
		m_opsHash.put ( "getVtAditIndexes", new java.lang.Integer(108));
		m_opsHash.put ( "getVtVcatTerm", new java.lang.Integer(109));
		m_opsHash.put ( "getAditsInPool", new java.lang.Integer(110));
		m_opsHash.put ( "_set_defaultDetectionGuardTimer", new java.lang.Integer(111));
		m_opsHash.put ( "createOchncOneWay", new java.lang.Integer(112));
		m_opsHash.put ( "createEtherStitch", new java.lang.Integer(113));
		m_opsHash.put ( "getVtConnectionsUsingPath", new java.lang.Integer(114));
		m_opsHash.put ( "_set_defaultYCableBidirectional", new java.lang.Integer(115));
		m_opsHash.put ( "getVtConnectionsOnPort", new java.lang.Integer(116));
		m_opsHash.put ( "getOchTrailAdit", new java.lang.Integer(117));
		m_opsHash.put ( "_get_defaultOnePlusOneBidirectional", new java.lang.Integer(118));
		m_opsHash.put ( "getOchTrailAditList", new java.lang.Integer(119));
		m_opsHash.put ( "getStsConnectionList", new java.lang.Integer(120));
		m_opsHash.put ( "_set_defaultBlsrRingReversion", new java.lang.Integer(121));
		m_opsHash.put ( "_set_defaultRecoveryGuardTimer", new java.lang.Integer(122));
		m_opsHash.put ( "editBulkRoll", new java.lang.Integer(123));
		m_opsHash.put ( "getAllVtVcatTerms", new java.lang.Integer(124));
		m_opsHash.put ( "editBulkRollRange", new java.lang.Integer(125));
		m_opsHash.put ( "getStsTapFromPath", new java.lang.Integer(126));
		// The numbers run densely from 0 to 127, giving 128 entries, and each one has a matching
		// case in _invoke. A new operation needs both a new put with the next unused number and a
		// case that reads and writes its arguments in the interface's declared order.
		m_opsHash.put ( "getStsTap", new java.lang.Integer(127));
	}
	/**
	 * Repository ID list returned by _all_interfaces. It holds a single entry naming the
	 * SonetFactory interface at version 1.0. The ORB uses it to answer type queries and to build
	 * references for this servant.
	 */
	private String[] ids = {"IDL:SonetTopology/SonetFactory:1.0"};
	/**
	 * Builds a typed SonetFactory reference for this servant by narrowing the generic reference
	 * that Servant._this_object returns. This overload relies on the servant already being
	 * associated with an ORB, for example by being inside a request or already activated.
	 */
	public SonetFactory _this()
	{
		return SonetFactoryHelper.narrow(super._this_object());
	}

	/**
	 * Same as the no-argument form, but the caller supplies the ORB. Servant._this_object(orb) can
	 * then associate and implicitly activate the servant under that ORB before
	 * SonetFactoryHelper.narrow converts the reference.
	 */
	public SonetFactory _this(org.omg.CORBA.ORB orb)
	{
		return SonetFactoryHelper.narrow(super._this_object(orb));
	}


	/**
	 * Entry point the ORB calls for every request on this servant. The method is the wire name, in
	 * carries the encoded in and inout arguments, and rh creates the reply stream. It returns
	 * whichever stream the selected case last assigned: a normal reply or an exception reply.
	 * Exceptions not caught in a case, including failures while decoding arguments, propagate out
	 * of this method to the ORB.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
		throws org.omg.CORBA.SystemException
	{
		// Stays null only if the switch finds no case for the looked-up number. Every number in
		// the table has a case, so each successful lookup assigns a stream here.
		org.omg.CORBA.portable.OutputStream out = null;
		// The cast cannot fail, because the static block stores only Integer values. A name that
		// is absent, or differs only in letter case such as "GetBlsrLimits", makes get return
		// null.
		java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( method );
		// An unknown operation name is answered with the standard BAD_OPERATION system exception.
		// For example, "foo" produces the message "foo not found". No argument bytes are read from
		// in on this path.
		if ( null == opsIndex )
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
		// Each case follows the same contract: decode in-arguments in declared order, create the
		// reply, call the servant, then write the result followed by any out or inout values in
		// declared order. Changing the order of any read or write breaks compatibility with
		// clients built from the same interface.
		switch ( opsIndex.intValue() )
		{
			// Operation without arguments or declared user exceptions. The reply body is only the
			// encoded sBlsrLimits that the servant returns.
			case 0: // getBlsrLimits
			{

				// The reply is created before the servant call. An exception the servant throws
				// here is not caught, so it propagates to the ORB rather than being encoded in
				// this stream.
				out = rh.createReply();
				sBlsrLimitsHelper.write ( out, getBlsrLimits() );
				break;
			}

			// Bulk roll creation with four out parameters. The boolean result and four lists go
			// back in one normal reply, or one of seven declared exceptions goes back as an
			// exception reply.
			case 1: // createBulkRoll
			{
				try
				{
					// Both lists and the flag are decoded before anything else, in the order the
					// client encoded them: STS roll list, VT roll list, boolean.
					sStsPathRoll[] _addRollsList = sStsPathRollListHelper.read ( in);
					sVtPathRoll[] _deleteRollsList = sVtPathRollListHelper.read ( in);
					boolean _forwardOnFail = in.read_boolean ();
					// Empty holders receive the servant's out values. Each value starts unset, and
					// the servant is expected to assign it before returning, because the writes
					// below encode whatever is left in value.
					StsRollObjectListHolder _createdStsRollList= new StsRollObjectListHolder() ;
					VtRollObjectListHolder _createdVtRollList= new VtRollObjectListHolder() ;
					sStsFailedPathRollListHolder _failedStsRollsList= new sStsFailedPathRollListHolder() ;
					sVtFailedPathRollListHolder _failedVtRollsList= new sVtFailedPathRollListHolder() ;
					// Created before the call, so if the servant throws a declared exception, this
					// stream is discarded in favour of the exception reply assigned in the
					// matching catch.
					out = rh.createReply();
					boolean _ret = createBulkRoll ( _addRollsList, _deleteRollsList, _forwardOnFail, _createdStsRollList, _createdVtRollList, _failedStsRollsList, _failedVtRollsList );
					// Wire order of the reply is fixed: return value first, then the out
					// parameters in declaration order (created STS, created VT, failed STS, failed
					// VT).
					out.write_boolean ( _ret );
					StsRollObjectListHelper.write ( out, _createdStsRollList.value );
					VtRollObjectListHelper.write ( out, _createdVtRollList.value );
					sStsFailedPathRollListHelper.write ( out, _failedStsRollsList.value );
					sVtFailedPathRollListHelper.write ( out, _failedVtRollsList.value );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBridgeAndRollNotSupported ex1 )
				{
					// Replaces the partly used normal reply. Only the exception's own encoding
					// goes back, and none of the out values. Every catch in this switch follows
					// this pattern.
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBridgeAndRollNotSupportedHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.If.xLoopbackActive ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xLoopbackActiveHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.OnsError.xProvisionError ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.OnsError.xProvisionErrorHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xRollDestNoBandwidth ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xRollDestNoBandwidthHelper.write ( out, ex5 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBlsrSpanSwitched ex6 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBlsrSpanSwitchedHelper.write ( out, ex6 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xRollDestNotAligned ex7 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xRollDestNotAlignedHelper.write ( out, ex7 );
				}

				// Reached both after a normal reply and after any caught exception. Either way,
				// out now holds the stream to return.
				break;
			}

			case 2: // getUnprotectedLineList
			{

				out = rh.createReply();
				sUnprotectedLineListHelper.write ( out, getUnprotectedLineList() );
				break;
			}

			case 3: // getXcResources
			{

				out = rh.createReply();
				sXcResourcesHelper.write ( out, getXcResources() );
				break;
			}

			// Decodes a VCAT attribute structure and a VT path width enumeration, and replies with
			// the sIndexList the servant returns. No user exceptions are declared, so none are
			// caught.
			case 4: // getAvailEntitiesForVtVcat
			{
				sVcatTermAttributes _attrs = sVcatTermAttributesHelper.read ( in);
				eVtPathWidth _vtWidth = eVtPathWidthHelper.read ( in);
				out = rh.createReply();
				sIndexListHelper.write ( out, getAvailEntitiesForVtVcat ( _attrs, _vtWidth ) );
				break;
			}

			// in.read_ulong maps the unsigned 32-bit wire value into a signed Java int. A client
			// value above 2147483647 arrives negative: for example, 3000000000 becomes
			// -1294967296. The servant must treat the bits as unsigned.
			case 5: // getStsConnectionsOnSlot
			{
				int _node = in.read_ulong ();
				out = rh.createReply();
				sStsConnectionListHelper.write ( out, getStsConnectionsOnSlot ( _node ) );
				break;
			}

			// Attribute setter: decodes one sRevertiveBehavior, hands it to the servant, and sends
			// a reply with no body, because the setter returns nothing.
			case 6: // defaultYCableReversion
			{
				// Here the reply is created before the argument is read. The request and reply use
				// separate streams, so this order does not change what is decoded.
				out = rh.createReply();
				sRevertiveBehavior _behavior = sRevertiveBehaviorHelper.read ( in);
				defaultYCableReversion ( _behavior );
				break;
			}

			// Looks up a loopback by STS path. An invalid path and a missing loopback are reported
			// as two distinct exception replies.
			case 7: // getStsLoopbackFromPath
			{
				try
				{
					sStsPathDef _stsPath = sStsPathDefHelper.read ( in);
					out = rh.createReply();
					sStsLoopbackItem _ret = getStsLoopbackFromPath ( _stsPath );
					sStsLoopbackItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchLoopback ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchLoopbackHelper.write ( out, ex2 );
				}

				break;
			}

			// Attribute getter for the BLSR ring reversion default. It encodes the returned
			// sRevertiveBehavior with the same helper its setter in case 121 uses to decode.
			case 8: // defaultBlsrRingReversion
			{

				out = rh.createReply();
				sRevertiveBehaviorHelper.write ( out, defaultBlsrRingReversion() );
				break;
			}

			// The connection number travels as an unsigned long. A number the servant cannot find
			// is answered with xNoSuchConnection instead of an item.
			case 9: // getVtConnectionItem
			{
				try
				{
					int _connectionNumber = in.read_ulong ();
					out = rh.createReply();
					sVtConnectionItem _ret = getVtConnectionItem ( _connectionNumber );
					sVtConnectionItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			// Same pattern as case 4, but the width travels as an unsigned short number rather
			// than as the eVtPathWidth enumeration.
			case 10: // getAvailEntitiesForStsVcat
			{
				sVcatTermAttributes _attrs = sVcatTermAttributesHelper.read ( in);
				// read_ushort stores the unsigned 16-bit value in a signed short. Values from
				// 32768 to 65535 appear negative: for example, 40000 becomes -25536.
				short _stsWidth = in.read_ushort ();
				out = rh.createReply();
				sIndexListHelper.write ( out, getAvailEntitiesForStsVcat ( _attrs, _stsWidth ) );
				break;
			}

			case 11: // getVtConnectionList
			{

				out = rh.createReply();
				sVtConnectionItemListHelper.write ( out, getVtConnectionList() );
				break;
			}

			case 12: // getVtRollsOnPort
			{
				int _node = in.read_ulong ();
				out = rh.createReply();
				sVtRollItemListHelper.write ( out, getVtRollsOnPort ( _node ) );
				break;
			}

			// Getter counterpart of the setter at case 33. Both share one attribute name, and only
			// the table's _get_ or _set_ prefix tells them apart.
			case 13: // defaultOnePlusOneReversion
			{

				out = rh.createReply();
				sRevertiveBehaviorHelper.write ( out, defaultOnePlusOneReversion() );
				break;
			}

			// Setter for the verify guard timer default. The enumeration is decoded after the
			// reply is created and then passed on; nothing is written back.
			case 14: // defaultVerifyGuardTimer
			{
				out = rh.createReply();
				eVerifyGuardTimer _timer = eVerifyGuardTimerHelper.read ( in);
				defaultVerifyGuardTimer ( _timer );
				break;
			}

			case 15: // getOchTrailAditItem
			{
				try
				{
					int _connectionNumber = in.read_ulong ();
					out = rh.createReply();
					sOchTrailAditItem _ret = getOchTrailAditItem ( _connectionNumber );
					sOchTrailAditItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			// Creates a VT test-access tap. Three in-arguments are decoded in order: tap channel,
			// then the VT path, then the tap's VT path. The created object reference is returned.
			case 16: // createVtTap
			{
				try
				{
					// The tap channel is an unsigned short on the wire. The servant decides
					// whether it is valid and in use, through xInvalidTapNumber and
					// xTapNumberInUse.
					short _tapChannel = in.read_ushort ();
					sVtDef _vtPath = sVtDefHelper.read ( in);
					sVtDef _tapVtPath = sVtDefHelper.read ( in);
					out = rh.createReply();
					VtTap _ret = createVtTap ( _tapChannel, _vtPath, _tapVtPath );
					VtTapHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidOperation ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidOperationHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xTapNumberInUse ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xTapNumberInUseHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidTapNumber ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidTapNumberHelper.write ( out, ex5 );
				}

				break;
			}

			case 17: // getVtRolls
			{

				out = rh.createReply();
				sVtRollItemListHelper.write ( out, getVtRolls() );
				break;
			}

			case 18: // getVtRoll
			{
				try
				{
					int _connectionNumber = in.read_ulong ();
					out = rh.createReply();
					sVtRollItem _ret = getVtRoll ( _connectionNumber );
					sVtRollItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			case 19: // getOchTrailConnections
			{

				out = rh.createReply();
				sOchTrailConnectionListHelper.write ( out, getOchTrailConnections() );
				break;
			}

			// Creates an STS loopback on one path. Six declared exceptions cover the cases where
			// the path is already in test access, loopback or roll, or is invalid, or where
			// interface state forbids it.
			case 20: // createStsLoopback
			{
				try
				{
					sStsPathDef _tap1Path = sStsPathDefHelper.read ( in);
					out = rh.createReply();
					StsLoopback _ret = createStsLoopback ( _tap1Path );
					StsLoopbackHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionInTestAccess ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionInLoopback ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.If.xInvalidState ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xInvalidStateHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.If.xLoopbackActive ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xLoopbackActiveHelper.write ( out, ex5 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionInRoll ex6 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.write ( out, ex6 );
				}

				break;
			}

			case 21: // getSupportedStsPathWidths
			{

				out = rh.createReply();
				sStsPathWidthListHelper.write ( out, getSupportedStsPathWidths() );
				break;
			}

			// The path argument here is decoded with sStsPathDefHelper even though it is named
			// _vtPath, so the client must send an sStsPathDef in second position. Name and
			// attributes come before and after it.
			case 22: // createVtAdit
			{
				try
				{
					sCircuitId _name = sCircuitIdHelper.read ( in);
					sStsPathDef _vtPath = sStsPathDefHelper.read ( in);
					sAditCreateAttrs _attrs = sAditCreateAttrsHelper.read ( in);
					out = rh.createReply();
					VtAdit _ret = createVtAdit ( _name, _vtPath, _attrs );
					VtAditHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoMoreVtCapableSts ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoMoreVtCapableStsHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.If.xInvalidState ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xInvalidStateHelper.write ( out, ex4 );
				}

				break;
			}

			// Decodes five arguments (source path, destination path, roll mode, circuit ID and
			// roll circuit data) before the call. It catches ten declared exceptions, each turned
			// into its own exception reply.
			case 23: // createStsRoll
			{
				try
				{
					sStsPathDef _rollFrom = sStsPathDefHelper.read ( in);
					sStsPathDef _rollTo = sStsPathDefHelper.read ( in);
					eRollMode _rollMode = eRollModeHelper.read ( in);
					sCircuitId _rollCircuit = sCircuitIdHelper.read ( in);
					sRollCircuitData _rollCircuitData = sRollCircuitDataHelper.read ( in);
					out = rh.createReply();
					StsRoll _ret = createStsRoll ( _rollFrom, _rollTo, _rollMode, _rollCircuit, _rollCircuitData );
					StsRollHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionTypeError ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xDropsExceedMax ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xDropsExceedMaxHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionInRoll ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionInTestAccess ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.write ( out, ex5 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex6 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex6 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidRollMode ex7 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidRollModeHelper.write ( out, ex7 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBusy ex8 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBusyHelper.write ( out, ex8 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionInLoopback ex9 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.write ( out, ex9 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBlsrSpanSwitched ex10 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBlsrSpanSwitchedHelper.write ( out, ex10 );
				}

				break;
			}

			// Takes a whole sequence of STS path definitions and returns the single connection the
			// servant finds for them, or xNoSuchConnection.
			case 24: // getStsConnectionUsingPathList
			{
				try
				{
					sStsPathDef[] _pathList = sStsPathDefListHelper.read ( in);
					out = rh.createReply();
					StsConnection _ret = getStsConnectionUsingPathList ( _pathList );
					StsConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			// Returns only the connection index numbers, encoded with indexListHelper rather than
			// full items. This suits callers that fetch items one by one afterwards, for example
			// through case 9.
			case 25: // getVtConnectionIndexes
			{

				out = rh.createReply();
				indexListHelper.write ( out, getVtConnectionIndexes() );
				break;
			}

			case 26: // getBlsrList
			{

				out = rh.createReply();
				sBlsrListHelper.write ( out, getBlsrList() );
				break;
			}

			// Creates an Ethernet stitch end from a circuit ID and one STS path. Insufficient
			// bandwidth, a path in use, and an invalid path are the declared failures.
			case 27: // createEtherStitchEnd
			{
				try
				{
					sCircuitId _circuitName = sCircuitIdHelper.read ( in);
					sStsPathDef _path = sStsPathDefHelper.read ( in);
					out = rh.createReply();
					StsConnection _ret = createEtherStitchEnd ( _circuitName, _path );
					StsConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInsufficientBandwidth ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInsufficientBandwidthHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex3 );
				}

				break;
			}

			case 28: // getAllStsVcatTerms
			{

				out = rh.createReply();
				sStsVcatTermItemListHelper.write ( out, getAllStsVcatTerms() );
				break;
			}

			case 29: // getOchTrailAditIndexes
			{

				out = rh.createReply();
				indexListHelper.write ( out, getOchTrailAditIndexes() );
				break;
			}

			// The connection number arrives as an unsigned long in a variable named _int. The
			// negative-value mapping noted for read_ulong applies here too.
			case 30: // getOchncConnectionItem
			{
				try
				{
					int _int = in.read_ulong ();
					out = rh.createReply();
					sOchncConnectionItem _ret = getOchncConnectionItem ( _int );
					sOchncConnectionItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			case 31: // getVtAdits
			{

				out = rh.createReply();
				sVtAditListHelper.write ( out, getVtAdits() );
				break;
			}

			case 32: // getVtTopologyUpgrade
			{
				try
				{
					int _int = in.read_ulong ();
					out = rh.createReply();
					sVtTopologyUpgradeItem _ret = getVtTopologyUpgrade ( _int );
					sVtTopologyUpgradeItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			// Setter for the one-plus-one reversion default. As with the other setters, the reply
			// is created first, and the argument is read and passed with no reply body.
			case 33: // defaultOnePlusOneReversion
			{
				out = rh.createReply();
				sRevertiveBehavior _behavior = sRevertiveBehaviorHelper.read ( in);
				defaultOnePlusOneReversion ( _behavior );
				break;
			}

			case 34: // getVtAdit
			{
				try
				{
					sStsPathDef _path = sStsPathDefHelper.read ( in);
					out = rh.createReply();
					VtAdit _ret = getVtAdit ( _path );
					VtAditHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			// Range-based bulk roll: three range structures, a boolean, a roll mode, four out
			// values, a boolean result and nine declared exceptions.
			case 35: // createBulkRollRange
			{
				try
				{
					sBulkRollRangeInfo _addRollsList = sBulkRollRangeInfoHelper.read ( in);
					sBulkRollRangeInfo _deleteRollsList = sBulkRollRangeInfoHelper.read ( in);
					// This third argument is named _forwardOnFail but is decoded as an
					// sBulkRollRangeInfo, the same type as the two before it. The boolean read
					// next is the fourth argument.
					sBulkRollRangeInfo _forwardOnFail = sBulkRollRangeInfoHelper.read ( in);
					boolean _bridgeOnFail = in.read_boolean ();
					eRollMode _rollMode = eRollModeHelper.read ( in);
					sStsFailedPathRollListHolder _failedStsRollsList= new sStsFailedPathRollListHolder() ;
					sVtFailedPathRollListHolder _failedVtRollsList= new sVtFailedPathRollListHolder() ;
					// Unlike the list holders, IntHolder starts with value 0. A servant that never
					// sets these still produces valid counts of 0 on the wire.
					IntHolder _numberOfStsRollsCreated= new IntHolder() ;
					IntHolder _numberOfVtRollsCreated= new IntHolder() ;
					out = rh.createReply();
					boolean _ret = createBulkRollRange ( _addRollsList, _deleteRollsList, _forwardOnFail, _bridgeOnFail, _rollMode, _failedStsRollsList, _failedVtRollsList, _numberOfStsRollsCreated, _numberOfVtRollsCreated );
					out.write_boolean ( _ret );
					sStsFailedPathRollListHelper.write ( out, _failedStsRollsList.value );
					sVtFailedPathRollListHelper.write ( out, _failedVtRollsList.value );
					// The Java int counts are written as unsigned longs. A negative int such as -1
					// would reach the client as 4294967295.
					out.write_ulong ( _numberOfStsRollsCreated.value );
					out.write_ulong ( _numberOfVtRollsCreated.value );
				}
				catch ( sellatix.cms.idl.SonetTopology.xRollDestNoBandwidth ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xRollDestNoBandwidthHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchElement ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchElementHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xAllRollsFailed ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xAllRollsFailedHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.If.xLoopbackActive ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xLoopbackActiveHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex5 );
				}
				catch ( sellatix.cms.idl.OnsError.xProvisionError ex6 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.OnsError.xProvisionErrorHelper.write ( out, ex6 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBridgeAndRollNotSupported ex7 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBridgeAndRollNotSupportedHelper.write ( out, ex7 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xRollDestNotAligned ex8 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xRollDestNotAlignedHelper.write ( out, ex8 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBlsrSpanSwitched ex9 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBlsrSpanSwitchedHelper.write ( out, ex9 );
				}

				break;
			}

			case 36: // defaultSplitterReversion
			{

				out = rh.createReply();
				sRevertiveBehaviorHelper.write ( out, defaultSplitterReversion() );
				break;
			}

			case 37: // getOchncConnectionIndexes
			{

				out = rh.createReply();
				indexListHelper.write ( out, getOchncConnectionIndexes() );
				break;
			}

			// Finds the STS part of a named circuit. The two declared failures come from the
			// Circuits module: wrong circuit type and no such circuit.
			case 38: // getStsCircuitPart
			{
				try
				{
					sCircuitId _circuitName = sCircuitIdHelper.read ( in);
					out = rh.createReply();
					StsCircuitPart _ret = getStsCircuitPart ( _circuitName );
					StsCircuitPartHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.Circuits.xWrongCircuitType ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Circuits.xWrongCircuitTypeHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.Circuits.xNoSuchCircuit ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Circuits.xNoSuchCircuitHelper.write ( out, ex2 );
				}

				break;
			}

			// VT counterpart of case 38. It returns a VtConnection reference rather than a
			// separate circuit-part type.
			case 39: // getVtCircuitPart
			{
				try
				{
					sCircuitId _circuitName = sCircuitIdHelper.read ( in);
					out = rh.createReply();
					VtConnection _ret = getVtCircuitPart ( _circuitName );
					VtConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.Circuits.xWrongCircuitType ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Circuits.xWrongCircuitTypeHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.Circuits.xNoSuchCircuit ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Circuits.xNoSuchCircuitHelper.write ( out, ex2 );
				}

				break;
			}

			// Getter for the detection guard timer default. It writes the enumeration with the
			// same helper that its setter at case 111 uses to read.
			case 40: // defaultDetectionGuardTimer
			{

				out = rh.createReply();
				eDetectionGuardTimerHelper.write ( out, defaultDetectionGuardTimer() );
				break;
			}

			case 41: // getStsRolls
			{

				out = rh.createReply();
				sStsRollItemListHelper.write ( out, getStsRolls() );
				break;
			}

			// Returns the index list the servant reports as available for an STS path of the given
			// width. The width arrives as an unsigned short, so values above 32767 arrive
			// negative.
			case 42: // getAvailEntitiesForStsPath
			{
				short _stsPathWidth = in.read_ushort ();
				out = rh.createReply();
				sIndexListHelper.write ( out, getAvailEntitiesForStsPath ( _stsPathWidth ) );
				break;
			}

			case 43: // getAvailEntitiesForVtPath
			{
				eVtPathWidth _vtPathWidth = eVtPathWidthHelper.read ( in);
				out = rh.createReply();
				sIndexListHelper.write ( out, getAvailEntitiesForVtPath ( _vtPathWidth ) );
				break;
			}

			case 44: // getVtTaps
			{

				out = rh.createReply();
				sVtTapItemListHelper.write ( out, getVtTaps() );
				break;
			}

			case 45: // getOchTrailConnection
			{
				try
				{
					sOchTrailPathDef _path = sOchTrailPathDefHelper.read ( in);
					out = rh.createReply();
					OchTrailConnection _ret = getOchTrailConnection ( _path );
					OchTrailConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			case 46: // getStsConnection
			{
				try
				{
					sStsPathDef _path = sStsPathDefHelper.read ( in);
					out = rh.createReply();
					StsConnection _ret = getStsConnection ( _path );
					StsConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			case 47: // getStsRollFromPath
			{
				try
				{
					sStsPathDef _pathDef = sStsPathDefHelper.read ( in);
					out = rh.createReply();
					sStsRollItem _ret = getStsRollFromPath ( _pathDef );
					sStsRollItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex1 );
				}

				break;
			}

			case 48: // defaultVerifyGuardTimer
			{

				out = rh.createReply();
				eVerifyGuardTimerHelper.write ( out, defaultVerifyGuardTimer() );
				break;
			}

			// Setter taking a single boolean. Its getter at case 118 writes the boolean directly
			// without a helper.
			case 49: // defaultOnePlusOneBidirectional
			{
				out = rh.createReply();
				boolean _bidirectional = in.read_boolean ();
				defaultOnePlusOneBidirectional ( _bidirectional );
				break;
			}

			case 50: // getVtAditList
			{

				out = rh.createReply();
				sVtAditItemListHelper.write ( out, getVtAditList() );
				break;
			}

			// Creates an STS VCAT termination. Arguments are decoded in this order: circuit ID,
			// slot number, attributes, width as unsigned short, description. Twelve declared
			// exceptions are caught.
			case 51: // createStsVcatTerm
			{
				try
				{
					sCircuitId _name = sCircuitIdHelper.read ( in);
					int _termNumberSlot = in.read_ulong ();
					sVcatTermAttributes _attrs = sVcatTermAttributesHelper.read ( in);
					short _stsWidth = in.read_ushort ();
					// Strings are read last, after the fixed-size values. Moving this read would
					// misalign every later field the servant receives.
					String _description = in.read_string ();
					out = rh.createReply();
					StsVcatTerm _ret = createStsVcatTerm ( _name, _termNumberSlot, _attrs, _stsWidth, _description );
					StsVcatTermHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xAsymVcatNotSupportedHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xCcatCircuitsExistsOnPort ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xCcatCircuitsExistsOnPortHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xUniDirVcatNotSupported ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xUniDirVcatNotSupportedHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xVcatNotSupported ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xVcatNotSupportedHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.Circuits.xInvalidCircuitName ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write ( out, ex5 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidNumOfMembers ex6 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidNumOfMembersHelper.write ( out, ex6 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidVcatMode ex7 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidVcatModeHelper.write ( out, ex7 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathWidthNotsupported ex8 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathWidthNotsupportedHelper.write ( out, ex8 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xVcatExists ex9 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xVcatExistsHelper.write ( out, ex9 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xMediumTypeNotSupported ex10 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xMediumTypeNotSupportedHelper.write ( out, ex10 );
				}
				catch ( sellatix.cms.idl.Equipment.xNoSuchEquipment ex11 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write ( out, ex11 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBusy ex12 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBusyHelper.write ( out, ex12 );
				}

				break;
			}

			// Getter for the recovery guard timer default. Its setter is index 122 in the table.
			case 52: // defaultRecoveryGuardTimer
			{

				out = rh.createReply();
				eRecoveryGuardTimerHelper.write ( out, defaultRecoveryGuardTimer() );
				break;
			}

			case 53: // getVtConnectionsOnSlot
			{
				int _node = in.read_ulong ();
				out = rh.createReply();
				sVtConnectionListHelper.write ( out, getVtConnectionsOnSlot ( _node ) );
				break;
			}

			case 54: // defaultSplitterReversion
			{
				out = rh.createReply();
				sRevertiveBehavior _behavior = sRevertiveBehaviorHelper.read ( in);
				defaultSplitterReversion ( _behavior );
				break;
			}

			case 55: // getStsTopologyUpgradeList
			{

				out = rh.createReply();
				sStsTopologyUpgradeItemListHelper.write ( out, getStsTopologyUpgradeList() );
				break;
			}

			// Operation with no return value but one declared exception. On success the reply
			// carries no body; on xUnableSwitchMode the reply carries that exception.
			case 56: // setVtMode
			{
				try
				{
					eVtMode _vtMode = eVtModeHelper.read ( in);
					out = rh.createReply();
					// The call's result is void, so nothing is written to out after it.
					setVtMode ( _vtMode );
				}
				catch ( sellatix.cms.idl.SonetTopology.xUnableSwitchMode ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xUnableSwitchModeHelper.write ( out, ex1 );
				}

				break;
			}

			// Stitch through two STS paths for one circuit. It shares its three declared
			// exceptions with case 27.
			case 57: // createEtherStitchThrough
			{
				try
				{
					sCircuitId _circuitName = sCircuitIdHelper.read ( in);
					sStsPathDef _path1 = sStsPathDefHelper.read ( in);
					sStsPathDef _path2 = sStsPathDefHelper.read ( in);
					out = rh.createReply();
					StsConnection _ret = createEtherStitchThrough ( _circuitName, _path1, _path2 );
					StsConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInsufficientBandwidth ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInsufficientBandwidthHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex3 );
				}

				break;
			}

			case 58: // defaultBlsrSpanReversion
			{
				out = rh.createReply();
				sRevertiveBehavior _behavior = sRevertiveBehaviorHelper.read ( in);
				defaultBlsrSpanReversion ( _behavior );
				break;
			}

			case 59: // getOchncConnections
			{

				out = rh.createReply();
				sOchncConnectionListHelper.write ( out, getOchncConnections() );
				break;
			}

			case 60: // getVtTopologyUpgradeList
			{

				out = rh.createReply();
				sVtTopologyUpgradeItemListHelper.write ( out, getVtTopologyUpgradeList() );
				break;
			}

			case 61: // getOchTrailAdits
			{

				out = rh.createReply();
				sOchTrailAditListHelper.write ( out, getOchTrailAdits() );
				break;
			}

			case 62: // getOchTrailConnectionItem
			{
				try
				{
					int _connectionNumber = in.read_ulong ();
					out = rh.createReply();
					sOchTrailConnectionItem _ret = getOchTrailConnectionItem ( _connectionNumber );
					sOchTrailConnectionItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			// Looks up an OCHNC connection from a sequence of path definitions. An unmatched set
			// is reported as xInvalidPath, not xNoSuchConnection.
			case 63: // getOchncConnFromPaths
			{
				try
				{
					sOchncPathDef[] _path = sOchncPathDefListHelper.read ( in);
					out = rh.createReply();
					OchncConnection _ret = getOchncConnFromPaths ( _path );
					OchncConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex1 );
				}

				break;
			}

			// Two-way OCHNC creation: name, two working path definitions, two protection path
			// definitions, admin state and description, decoded in that order.
			case 64: // createOchncTwoWay
			{
				try
				{
					sCircuitId _name = sCircuitIdHelper.read ( in);
					sOchncPathDef _paths1 = sOchncPathDefHelper.read ( in);
					sOchncPathDef _paths2 = sOchncPathDefHelper.read ( in);
					sOchncPathDef _protPath1 = sOchncPathDefHelper.read ( in);
					sOchncPathDef _protPath2 = sOchncPathDefHelper.read ( in);
					eAdminState _aminState = eAdminStateHelper.read ( in);
					String _description = in.read_string ();
					out = rh.createReply();
					OchncConnection _ret = createOchncTwoWay ( _name, _paths1, _paths2, _protPath1, _protPath2, _aminState, _description );
					OchncConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.If.xInvalidState ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xInvalidStateHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.Circuits.xInvalidCircuitName ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write ( out, ex4 );
				}

				break;
			}

			// VT counterpart of case 51. The width here is the eVtPathWidth enumeration rather
			// than an unsigned short. Its exception list is the same minus
			// xMediumTypeNotSupported.
			case 65: // createVtVcatTerm
			{
				try
				{
					sCircuitId _name = sCircuitIdHelper.read ( in);
					int _termNumberSlot = in.read_ulong ();
					sVcatTermAttributes _attrs = sVcatTermAttributesHelper.read ( in);
					eVtPathWidth _vtWidth = eVtPathWidthHelper.read ( in);
					String _description = in.read_string ();
					out = rh.createReply();
					VtVcatTerm _ret = createVtVcatTerm ( _name, _termNumberSlot, _attrs, _vtWidth, _description );
					VtVcatTermHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xAsymVcatNotSupportedHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xCcatCircuitsExistsOnPort ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xCcatCircuitsExistsOnPortHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xUniDirVcatNotSupported ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xUniDirVcatNotSupportedHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xVcatNotSupported ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xVcatNotSupportedHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.Circuits.xInvalidCircuitName ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write ( out, ex5 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidNumOfMembers ex6 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidNumOfMembersHelper.write ( out, ex6 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidVcatMode ex7 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidVcatModeHelper.write ( out, ex7 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathWidthNotsupported ex8 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathWidthNotsupportedHelper.write ( out, ex8 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xVcatExists ex9 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xVcatExistsHelper.write ( out, ex9 );
				}
				catch ( sellatix.cms.idl.Equipment.xNoSuchEquipment ex10 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write ( out, ex10 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBusy ex11 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBusyHelper.write ( out, ex11 );
				}

				break;
			}

			case 66: // getVtRollFromPath
			{
				try
				{
					sVtDef _pathDef = sVtDefHelper.read ( in);
					out = rh.createReply();
					sVtRollItem _ret = getVtRollFromPath ( _pathDef );
					sVtRollItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex1 );
				}

				break;
			}

			case 67: // getStsConnections
			{

				out = rh.createReply();
				sStsConnectionListHelper.write ( out, getStsConnections() );
				break;
			}

			case 68: // getVtConnection
			{
				try
				{
					sVtDef _path = sVtDefHelper.read ( in);
					out = rh.createReply();
					VtConnection _ret = getVtConnection ( _path );
					VtConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			case 69: // defaultYCableReversion
			{

				out = rh.createReply();
				sRevertiveBehaviorHelper.write ( out, defaultYCableReversion() );
				break;
			}

			case 70: // getStsConnectionsOnPort
			{
				int _node = in.read_ulong ();
				out = rh.createReply();
				sStsConnectionListHelper.write ( out, getStsConnectionsOnPort ( _node ) );
				break;
			}

			case 71: // getVtTapFromPath
			{
				try
				{
					sVtDef _pathDef = sVtDefHelper.read ( in);
					out = rh.createReply();
					sVtTapItem _ret = getVtTapFromPath ( _pathDef );
					sVtTapItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex1 );
				}

				break;
			}

			// Creates one-plus-one protection from a provisioning structure and a description
			// string. Seven declared exceptions are caught, from three different modules.
			case 72: // createOnePlusOne
			{
				try
				{
					sOnePlusOneProvision _onePlusOneProvision = sOnePlusOneProvisionHelper.read ( in);
					String _description = in.read_string ();
					out = rh.createReply();
					OnePlusOne _ret = createOnePlusOne ( _onePlusOneProvision, _description );
					OnePlusOneHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xRevertiveNotAllowedHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xMediumTypeNotSupported ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xMediumTypeNotSupportedHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xUniDirectionalNotSupported ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xUniDirectionalNotSupportedHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.Common.xInvalidUpperBound ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Common.xInvalidUpperBoundHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBusy ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBusyHelper.write ( out, ex5 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoMoreVtCapableSts ex6 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoMoreVtCapableStsHelper.write ( out, ex6 );
				}
				catch ( sellatix.cms.idl.OnsError.xProvisionError ex7 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.OnsError.xProvisionErrorHelper.write ( out, ex7 );
				}

				break;
			}

			// Creates an OCH trail from a name, connection type, path definition sequence and
			// creation attributes, returning the new trail connection reference.
			case 73: // createOchTrail
			{
				try
				{
					sCircuitId _name = sCircuitIdHelper.read ( in);
					eConnectionType _connType = eConnectionTypeHelper.read ( in);
					sOchTrailPathDef[] _pathDefs = sOchTrailPathDefListHelper.read ( in);
					sConnCreateAttrs _connAttrs = sConnCreateAttrsHelper.read ( in);
					out = rh.createReply();
					OchTrailConnection _ret = createOchTrail ( _name, _connType, _pathDefs, _connAttrs );
					OchTrailConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.If.xInvalidState ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xInvalidStateHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionTypeError ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write ( out, ex5 );
				}
				catch ( sellatix.cms.idl.Circuits.xInvalidCircuitName ex6 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write ( out, ex6 );
				}

				break;
			}

			case 74: // getStsVcatTerm
			{
				try
				{
					int _connId = in.read_ulong ();
					out = rh.createReply();
					sStsVcatTermItem _ret = getStsVcatTerm ( _connId );
					sStsVcatTermItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchVcat ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchVcatHelper.write ( out, ex1 );
				}

				break;
			}

			// Only case with an inout parameter. The provisioning structure is read from the
			// request, may be changed by the servant, and is sent back after the return value.
			case 75: // createBlsr
			{
				try
				{
					// The holder starts empty. _read then fills value from the request stream, in
					// the same position a plain in-argument would occupy.
					sBlsrProvisionHolder _blsrProvision = new sBlsrProvisionHolder();
					// Must run before the element type is read, because the client encodes the
					// inout structure first.
					_blsrProvision._read ( in);
					eElementType _elementType = eElementTypeHelper.read ( in);
					out = rh.createReply();
					Blsr _ret = createBlsr ( _blsrProvision, _elementType );
					BlsrHelper.write ( out, _ret );
					// Writes the holder's value as it stands after the call, so any change the
					// servant made to the provisioning reaches the client. If the servant changed
					// nothing, the client gets its own values back.
					sBlsrProvisionHelper.write ( out, _blsrProvision.value );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBusy ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBusyHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.OnsError.xProvisionError ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.OnsError.xProvisionErrorHelper.write ( out, ex2 );
				}

				break;
			}

			case 76: // getStsLoopbacks
			{

				out = rh.createReply();
				sStsLoopbackItemListHelper.write ( out, getStsLoopbacks() );
				break;
			}

			case 77: // getOchncConnectionList
			{

				out = rh.createReply();
				sOchncConnectionItemListHelper.write ( out, getOchncConnectionList() );
				break;
			}

			case 78: // createOchTrailAdit
			{
				try
				{
					sCircuitId _name = sCircuitIdHelper.read ( in);
					sOchncPathDef[] _path = sOchncPathDefListHelper.read ( in);
					eAdminState _aminState = eAdminStateHelper.read ( in);
					out = rh.createReply();
					OchTrailAdit _ret = createOchTrailAdit ( _name, _path, _aminState );
					OchTrailAditHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.If.xInvalidState ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xInvalidStateHelper.write ( out, ex3 );
				}

				break;
			}

			case 79: // getOchTrailConnectionList
			{

				out = rh.createReply();
				sOchTrailConnectionItemListHelper.write ( out, getOchTrailConnectionList() );
				break;
			}

			// Writes the result inside the try directly from the call expression. A thrown
			// xNoSuchConnection therefore leaves no list in the reply.
			case 80: // getStsConnectionsUsingPath
			{
				try
				{
					sStsPathDef _path = sStsPathDefHelper.read ( in);
					out = rh.createReply();
					sStsConnectionListHelper.write ( out, getStsConnectionsUsingPath ( _path ) );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			// Boolean getter: written with write_boolean directly, because a CORBA boolean needs
			// no helper.
			case 81: // defaultYCableBidirectional
			{

				out = rh.createReply();
				out.write_boolean ( defaultYCableBidirectional() );
				break;
			}

			case 82: // getStsConnectionItem
			{
				try
				{
					int _connectionNumber = in.read_ulong ();
					out = rh.createReply();
					sStsConnectionItem _ret = getStsConnectionItem ( _connectionNumber );
					sStsConnectionItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			case 83: // defaultBlsrSpanReversion
			{

				out = rh.createReply();
				sRevertiveBehaviorHelper.write ( out, defaultBlsrSpanReversion() );
				break;
			}

			case 84: // getOchTrailConnectionIndexes
			{

				out = rh.createReply();
				indexListHelper.write ( out, getOchTrailConnectionIndexes() );
				break;
			}

			case 85: // getVtConnectionUsingPathList
			{
				try
				{
					sVtDef[] _pathList = sVtDefListHelper.read ( in);
					out = rh.createReply();
					VtConnection _ret = getVtConnectionUsingPathList ( _pathList );
					VtConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			// Returns an Element reference for a node number read as an unsigned long. An unknown
			// node is reported with xNoSuchElement.
			case 86: // getElement
			{
				try
				{
					int _nodeNumber = in.read_ulong ();
					out = rh.createReply();
					Element _ret = getElement ( _nodeNumber );
					ElementHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchElement ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchElementHelper.write ( out, ex1 );
				}

				break;
			}

			case 87: // getStsRoll
			{
				try
				{
					int _rollNumber = in.read_ulong ();
					out = rh.createReply();
					sStsRollItem _ret = getStsRoll ( _rollNumber );
					sStsRollItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			// STS topology upgrade with nine arguments. It needs the most decoding of any case: a
			// path list, element number, upgrade type, circuit ID list, connection type,
			// attributes, state and two booleans.
			case 88: // createStsTopologyUpgrade
			{
				try
				{
					sStsPathDef[] _ports = sStsPathDefListHelper.read ( in);
					int _networkElement = in.read_ulong ();
					eTopologyUpgradeType _upgradeType = eTopologyUpgradeTypeHelper.read ( in);
					// The circuit list is decoded with circuitIdListHelper from the Circuits
					// module, one of the imports at the top of the file.
					sCircuitId[] _circuitList = circuitIdListHelper.read ( in);
					eConnectionType _connectionType = eConnectionTypeHelper.read ( in);
					sConnCreateAttrs _connAttributes = sConnCreateAttrsHelper.read ( in);
					eTopologyUpgradeState _currentState = eTopologyUpgradeStateHelper.read ( in);
					// The two flags are read last and in this order (roll first, then loopback).
					// Swapping them would silently exchange their meanings.
					boolean _allRoll = in.read_boolean ();
					boolean _allLoopback = in.read_boolean ();
					out = rh.createReply();
					StsTopologyUpgrade _ret = createStsTopologyUpgrade ( _ports, _networkElement, _upgradeType, _circuitList, _connectionType, _connAttributes, _currentState, _allRoll, _allLoopback );
					StsTopologyUpgradeHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathListIncomplete ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathListIncompleteHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionInRoll ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xTopologyUpgradeNotAllowed ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xTopologyUpgradeNotAllowedHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionInTestAccess ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.write ( out, ex5 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex6 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex6 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBusy ex7 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBusyHelper.write ( out, ex7 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionInLoopback ex8 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.write ( out, ex8 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade ex9 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.write ( out, ex9 );
				}

				break;
			}

			case 89: // createOchnc
			{
				try
				{
					sCircuitId _name = sCircuitIdHelper.read ( in);
					eConnectionType _connType = eConnectionTypeHelper.read ( in);
					sOchncPathDef[] _pathDefs = sOchncPathDefListHelper.read ( in);
					sConnCreateAttrs _connAttrs = sConnCreateAttrsHelper.read ( in);
					out = rh.createReply();
					OchncConnection _ret = createOchnc ( _name, _connType, _pathDefs, _connAttrs );
					OchncConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.If.xInvalidState ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xInvalidStateHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionTypeError ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write ( out, ex5 );
				}
				catch ( sellatix.cms.idl.Circuits.xInvalidCircuitName ex6 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write ( out, ex6 );
				}

				break;
			}

			// STS counterpart of case 16. Both tap paths are sStsPathDef, decoded after the
			// channel number.
			case 90: // createStsTap
			{
				try
				{
					short _tapChannel = in.read_ushort ();
					sStsPathDef _path1 = sStsPathDefHelper.read ( in);
					sStsPathDef _path2 = sStsPathDefHelper.read ( in);
					out = rh.createReply();
					StsTap _ret = createStsTap ( _tapChannel, _path1, _path2 );
					StsTapHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidOperation ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidOperationHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xTapNumberInUse ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xTapNumberInUseHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidTapNumber ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidTapNumberHelper.write ( out, ex5 );
				}

				break;
			}

			// Reads a VT tap by channel. A channel the servant rejects comes back as
			// xInvalidTapNumber.
			case 91: // getVtTap
			{
				try
				{
					short _channel = in.read_ushort ();
					out = rh.createReply();
					sVtTapItem _ret = getVtTap ( _channel );
					sVtTapItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidTapNumber ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidTapNumberHelper.write ( out, ex1 );
				}

				break;
			}

			case 92: // getStsLoopback
			{
				try
				{
					int _connectionNumber = in.read_ulong ();
					out = rh.createReply();
					sStsLoopbackItem _ret = getStsLoopback ( _connectionNumber );
					sStsLoopbackItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			case 93: // getStsTopologyUpgrade
			{
				try
				{
					int _int = in.read_ulong ();
					out = rh.createReply();
					sStsTopologyUpgradeItem _ret = getStsTopologyUpgrade ( _int );
					sStsTopologyUpgradeItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			// Creates an STS connection from a name, connection type, path list and attributes. It
			// catches fifteen declared exceptions, the most of any case except the VT variant at
			// case 103.
			case 94: // createStsConnection
			{
				try
				{
					sCircuitId _name = sCircuitIdHelper.read ( in);
					eConnectionType _connectionType = eConnectionTypeHelper.read ( in);
					sStsPathDef[] _pathDefs = sStsPathDefListHelper.read ( in);
					sConnCreateAttrs _connAttrs = sConnCreateAttrsHelper.read ( in);
					out = rh.createReply();
					StsConnection _ret = createStsConnection ( _name, _connectionType, _pathDefs, _connAttrs );
					StsConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatch ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatchHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionTypeError ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoVcatExistsOnThePort ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoVcatExistsOnThePortHelper.write ( out, ex5 );
				}
				catch ( sellatix.cms.idl.If.xInvalidState ex6 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xInvalidStateHelper.write ( out, ex6 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidDriNodeType ex7 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidDriNodeTypeHelper.write ( out, ex7 );
				}
				catch ( sellatix.cms.idl.Circuits.xInvalidCircuitName ex8 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write ( out, ex8 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathWidthNotsupported ex9 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathWidthNotsupportedHelper.write ( out, ex9 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathNotSupported ex10 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathNotSupportedHelper.write ( out, ex10 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInsufficientBandwidth ex11 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInsufficientBandwidthHelper.write ( out, ex11 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidDriTopology ex12 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidDriTopologyHelper.write ( out, ex12 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex13 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex13 );
				}
				catch ( sellatix.cms.idl.OnsError.xProvisionError ex14 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.OnsError.xProvisionErrorHelper.write ( out, ex14 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xUpsrSelectorPayloadMismatch ex15 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xUpsrSelectorPayloadMismatchHelper.write ( out, ex15 );
				}

				break;
			}

			// Creates Y-cable protection from a provisioning structure and description. Its four
			// declared exceptions are a subset of those in case 72.
			case 95: // createYCable
			{
				try
				{
					sYCableProvision _protection = sYCableProvisionHelper.read ( in);
					String _description = in.read_string ();
					out = rh.createReply();
					YCable _ret = createYCable ( _protection, _description );
					YCableHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.Common.xInvalidUpperBound ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Common.xInvalidUpperBoundHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBusy ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBusyHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoMoreVtCapableSts ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoMoreVtCapableStsHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.OnsError.xProvisionError ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.OnsError.xProvisionErrorHelper.write ( out, ex4 );
				}

				break;
			}

			case 96: // getStsConnectionIndexes
			{

				out = rh.createReply();
				indexListHelper.write ( out, getStsConnectionIndexes() );
				break;
			}

			case 97: // getYCableList
			{

				out = rh.createReply();
				sYCableListHelper.write ( out, getYCableList() );
				break;
			}

			// The argument named _title is an unsigned long passed straight to getVtAditItem.
			// Missing items are reported with xNoSuchConnection.
			case 98: // getVtAditItem
			{
				try
				{
					int _title = in.read_ulong ();
					out = rh.createReply();
					sVtAditItem _ret = getVtAditItem ( _title );
					sVtAditItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			case 99: // getVtMode
			{

				out = rh.createReply();
				eVtModeHelper.write ( out, getVtMode() );
				break;
			}

			case 100: // getStsTaps
			{

				out = rh.createReply();
				sStsTapItemListHelper.write ( out, getStsTaps() );
				break;
			}

			case 101: // getVtConnections
			{

				out = rh.createReply();
				sVtConnectionListHelper.write ( out, getVtConnections() );
				break;
			}

			// VT counterpart of case 88, with the same nine-argument order and nine declared
			// exceptions. Only the path type differs: sVtDef instead of sStsPathDef.
			case 102: // createVtTopologyUpgrade
			{
				try
				{
					sVtDef[] _ports = sVtDefListHelper.read ( in);
					int _networkElement = in.read_ulong ();
					eTopologyUpgradeType _upgradeType = eTopologyUpgradeTypeHelper.read ( in);
					sCircuitId[] _circuitIdList = circuitIdListHelper.read ( in);
					eConnectionType _connectionType = eConnectionTypeHelper.read ( in);
					sConnCreateAttrs _connAttributes = sConnCreateAttrsHelper.read ( in);
					eTopologyUpgradeState _currentState = eTopologyUpgradeStateHelper.read ( in);
					boolean _allRoll = in.read_boolean ();
					boolean _allLoopback = in.read_boolean ();
					out = rh.createReply();
					VtTopologyUpgrade _ret = createVtTopologyUpgrade ( _ports, _networkElement, _upgradeType, _circuitIdList, _connectionType, _connAttributes, _currentState, _allRoll, _allLoopback );
					VtTopologyUpgradeHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathListIncomplete ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathListIncompleteHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionInRoll ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xTopologyUpgradeNotAllowed ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xTopologyUpgradeNotAllowedHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionInTestAccess ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionInTestAccessHelper.write ( out, ex5 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex6 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex6 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBusy ex7 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBusyHelper.write ( out, ex7 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionInLoopback ex8 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.write ( out, ex8 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade ex9 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgradeHelper.write ( out, ex9 );
				}

				break;
			}

			// VT connection creation. Its fifteen declared exceptions include xDriNotSupported,
			// xGroomingModeDoesNotSupport and xDiagnosticMaxConnections, which case 94 does not
			// catch.
			case 103: // createVtConnection
			{
				try
				{
					sCircuitId _name = sCircuitIdHelper.read ( in);
					eConnectionType _connectionType = eConnectionTypeHelper.read ( in);
					sVtDef[] _pathDefs = sVtDefListHelper.read ( in);
					sConnCreateAttrs _connAttrs = sConnCreateAttrsHelper.read ( in);
					out = rh.createReply();
					VtConnection _ret = createVtConnection ( _name, _connectionType, _pathDefs, _connAttrs );
					VtConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xWrongNumberOfPathsHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatch ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatchHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xDriNotSupported ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xDriNotSupportedHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xConnectionTypeError ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xConnectionTypeErrorHelper.write ( out, ex5 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoVcatExistsOnThePort ex6 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoVcatExistsOnThePortHelper.write ( out, ex6 );
				}
				catch ( sellatix.cms.idl.If.xInvalidState ex7 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xInvalidStateHelper.write ( out, ex7 );
				}
				catch ( sellatix.cms.idl.Circuits.xInvalidCircuitName ex8 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write ( out, ex8 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathNotSupported ex9 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathNotSupportedHelper.write ( out, ex9 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xGroomingModeDoesNotSupport ex10 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xGroomingModeDoesNotSupportHelper.write ( out, ex10 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInsufficientBandwidth ex11 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInsufficientBandwidthHelper.write ( out, ex11 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex12 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex12 );
				}
				catch ( sellatix.cms.idl.OnsError.xProvisionError ex13 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.OnsError.xProvisionErrorHelper.write ( out, ex13 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnections ex14 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnectionsHelper.write ( out, ex14 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xUpsrSelectorPayloadMismatch ex15 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xUpsrSelectorPayloadMismatchHelper.write ( out, ex15 );
				}

				break;
			}

			// Read-only attribute getter. Index 104 is its only table entry.
			case 104: // biggestEtherPathAvailable
			{

				out = rh.createReply();
				// The Java short is sent as an unsigned short, so a returned -1 reaches the client
				// as 65535.
				out.write_ushort ( biggestEtherPathAvailable() );
				break;
			}

			case 105: // getOchncConnection
			{
				try
				{
					sOchncPathDef _path = sOchncPathDefHelper.read ( in);
					out = rh.createReply();
					OchncConnection _ret = getOchncConnection ( _path );
					OchncConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			case 106: // getStsRollsOnPort
			{
				int _node = in.read_ulong ();
				out = rh.createReply();
				sStsRollItemListHelper.write ( out, getStsRollsOnPort ( _node ) );
				break;
			}

			case 107: // getOnePlusOneList
			{

				out = rh.createReply();
				sOnePlusOneListHelper.write ( out, getOnePlusOneList() );
				break;
			}

			case 108: // getVtAditIndexes
			{

				out = rh.createReply();
				indexListHelper.write ( out, getVtAditIndexes() );
				break;
			}

			case 109: // getVtVcatTerm
			{
				try
				{
					int _termId = in.read_ulong ();
					out = rh.createReply();
					sVtVcatTermItem _ret = getVtVcatTerm ( _termId );
					sVtVcatTermItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchVcat ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchVcatHelper.write ( out, ex1 );
				}

				break;
			}

			// Decodes a Pool from the SonetMedia module and returns the VT ADIT list that the
			// servant finds in it. No user exceptions are declared.
			case 110: // getAditsInPool
			{
				Pool _sStsPool = PoolHelper.read ( in);
				out = rh.createReply();
				sVtAditListHelper.write ( out, getAditsInPool ( _sStsPool ) );
				break;
			}

			case 111: // defaultDetectionGuardTimer
			{
				out = rh.createReply();
				eDetectionGuardTimer _timer = eDetectionGuardTimerHelper.read ( in);
				defaultDetectionGuardTimer ( _timer );
				break;
			}

			// One-way OCHNC creation. It is like case 64 but without the two protection paths.
			case 112: // createOchncOneWay
			{
				try
				{
					sCircuitId _name = sCircuitIdHelper.read ( in);
					sOchncPathDef _paths1 = sOchncPathDefHelper.read ( in);
					sOchncPathDef _paths2 = sOchncPathDefHelper.read ( in);
					eAdminState _aminState = eAdminStateHelper.read ( in);
					String _description = in.read_string ();
					out = rh.createReply();
					OchncConnection _ret = createOchncOneWay ( _name, _paths1, _paths2, _aminState, _description );
					OchncConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xPathInUse ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xPathInUseHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.If.xInvalidState ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.If.xInvalidStateHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.Circuits.xInvalidCircuitName ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write ( out, ex4 );
				}

				break;
			}

			// Creates a stitch from a circuit ID and a bandwidth sent as an unsigned short. No
			// path is supplied by the client here.
			case 113: // createEtherStitch
			{
				try
				{
					sCircuitId _circuitName = sCircuitIdHelper.read ( in);
					short _bandwidth = in.read_ushort ();
					out = rh.createReply();
					StsConnection _ret = createEtherStitch ( _circuitName, _bandwidth );
					StsConnectionHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInsufficientBandwidth ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInsufficientBandwidthHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex2 );
				}

				break;
			}

			case 114: // getVtConnectionsUsingPath
			{
				try
				{
					sVtDef _path = sVtDefHelper.read ( in);
					out = rh.createReply();
					sVtConnectionListHelper.write ( out, getVtConnectionsUsingPath ( _path ) );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			// Setter for the Y-cable bidirectional default. Its getter at case 81 writes the value
			// back as a plain boolean.
			case 115: // defaultYCableBidirectional
			{
				out = rh.createReply();
				boolean _bidirectional = in.read_boolean ();
				defaultYCableBidirectional ( _bidirectional );
				break;
			}

			case 116: // getVtConnectionsOnPort
			{
				int _node = in.read_ulong ();
				out = rh.createReply();
				sVtConnectionListHelper.write ( out, getVtConnectionsOnPort ( _node ) );
				break;
			}

			case 117: // getOchTrailAdit
			{
				try
				{
					sOchncPathDef _path = sOchncPathDefHelper.read ( in);
					out = rh.createReply();
					OchTrailAdit _ret = getOchTrailAdit ( _path );
					OchTrailAditHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			case 118: // defaultOnePlusOneBidirectional
			{

				out = rh.createReply();
				out.write_boolean ( defaultOnePlusOneBidirectional() );
				break;
			}

			case 119: // getOchTrailAditList
			{

				out = rh.createReply();
				sOchTrailAditItemListHelper.write ( out, getOchTrailAditList() );
				break;
			}

			case 120: // getStsConnectionList
			{

				out = rh.createReply();
				sStsConnectionItemListHelper.write ( out, getStsConnectionList() );
				break;
			}

			case 121: // defaultBlsrRingReversion
			{
				out = rh.createReply();
				sRevertiveBehavior _behavior = sRevertiveBehaviorHelper.read ( in);
				defaultBlsrRingReversion ( _behavior );
				break;
			}

			case 122: // defaultRecoveryGuardTimer
			{
				out = rh.createReply();
				eRecoveryGuardTimer _timer = eRecoveryGuardTimerHelper.read ( in);
				defaultRecoveryGuardTimer ( _timer );
				break;
			}

			// Edits existing rolls in bulk. Both index lists use sRollIndexListHelper and decode
			// into int arrays. The boolean result and two failure lists go back in the reply.
			case 123: // editBulkRoll
			{
				try
				{
					// Each element is an unsigned long on the wire, so the negative mapping for
					// values above 2147483647 applies to every entry of both arrays.
					int[] _rollObjectsList = sRollIndexListHelper.read ( in);
					int[] _pathList = sRollIndexListHelper.read ( in);
					eRollOperation _editAction = eRollOperationHelper.read ( in);
					sStsFailedPathRollListHolder _failedStsRollList= new sStsFailedPathRollListHolder() ;
					sVtFailedPathRollListHolder _failedVtRollList= new sVtFailedPathRollListHolder() ;
					out = rh.createReply();
					boolean _ret = editBulkRoll ( _rollObjectsList, _pathList, _editAction, _failedStsRollList, _failedVtRollList );
					out.write_boolean ( _ret );
					sStsFailedPathRollListHelper.write ( out, _failedStsRollList.value );
					sVtFailedPathRollListHelper.write ( out, _failedVtRollList.value );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex1 );
				}

				break;
			}

			case 124: // getAllVtVcatTerms
			{

				out = rh.createReply();
				sVtVcatTermItemListHelper.write ( out, getAllVtVcatTerms() );
				break;
			}

			// Range-based bulk edit. Its reply layout matches case 35: boolean, STS failures, VT
			// failures, then STS and VT counts as unsigned longs.
			case 125: // editBulkRollRange
			{
				try
				{
					sBulkRollRangeInfo _sourceRange = sBulkRollRangeInfoHelper.read ( in);
					sBulkRollRangeInfo _destRange = sBulkRollRangeInfoHelper.read ( in);
					sBulkRollRangeInfo _multiplex = sBulkRollRangeInfoHelper.read ( in);
					eRollOperation _editAction = eRollOperationHelper.read ( in);
					sStsFailedPathRollListHolder _failedStsRollList= new sStsFailedPathRollListHolder() ;
					sVtFailedPathRollListHolder _failedVtRollList= new sVtFailedPathRollListHolder() ;
					IntHolder _numberOfStsRollsEdited= new IntHolder() ;
					IntHolder _numberOfVtRollsEdited= new IntHolder() ;
					out = rh.createReply();
					// Named _bool here rather than _ret; it is still the first value written to
					// the reply.
					boolean _bool = editBulkRollRange ( _sourceRange, _destRange, _multiplex, _editAction, _failedStsRollList, _failedVtRollList, _numberOfStsRollsEdited, _numberOfVtRollsEdited );
					out.write_boolean ( _bool );
					sStsFailedPathRollListHelper.write ( out, _failedStsRollList.value );
					sVtFailedPathRollListHelper.write ( out, _failedVtRollList.value );
					out.write_ulong ( _numberOfStsRollsEdited.value );
					out.write_ulong ( _numberOfVtRollsEdited.value );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBridgeAndRollNotSupported ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBridgeAndRollNotSupportedHelper.write ( out, ex1 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchElement ex2 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchElementHelper.write ( out, ex2 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xAllRollsFailed ex3 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xAllRollsFailedHelper.write ( out, ex3 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xNoSuchConnection ex4 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write ( out, ex4 );
				}
				catch ( sellatix.cms.idl.OnsError.xProvisionError ex5 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.OnsError.xProvisionErrorHelper.write ( out, ex5 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xRollDestNoBandwidth ex6 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xRollDestNoBandwidthHelper.write ( out, ex6 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xBlsrSpanSwitched ex7 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xBlsrSpanSwitchedHelper.write ( out, ex7 );
				}
				catch ( sellatix.cms.idl.SonetTopology.xRollDestNotAligned ex8 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xRollDestNotAlignedHelper.write ( out, ex8 );
				}

				break;
			}

			// Finds an STS tap from a path definition. An unmatched path comes back as
			// xInvalidPath.
			case 126: // getStsTapFromPath
			{
				try
				{
					sStsPathDef _pathDef = sStsPathDefHelper.read ( in);
					out = rh.createReply();
					sStsTapItem _ret = getStsTapFromPath ( _pathDef );
					sStsTapItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidPath ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write ( out, ex1 );
				}

				break;
			}

			// Final case, matching the highest table number, 127. It reads a tap channel as an
			// unsigned short and returns its item or xInvalidTapNumber.
			case 127: // getStsTap
			{
				try
				{
					short _channel = in.read_ushort ();
					out = rh.createReply();
					sStsTapItem _ret = getStsTap ( _channel );
					sStsTapItemHelper.write ( out, _ret );
				}
				catch ( sellatix.cms.idl.SonetTopology.xInvalidTapNumber ex1 )
				{
					out = rh.createExceptionReply();
					sellatix.cms.idl.SonetTopology.xInvalidTapNumberHelper.write ( out, ex1 );
				}

				break;
			}

		}

		// Returns the normal reply or the exception reply, whichever the case last assigned. The
		// ORB then sends that stream to the client.
		return out;
	}

	/**
	 * Called by the POA to learn which interfaces this servant supports. Both parameters are
	 * ignored, so every object ID served by this class reports the same single repository ID.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
	{
		// Returns the instance's own array rather than a copy, so a change to its elements would
		// change later answers for this servant.
		return ids;
	}
}
