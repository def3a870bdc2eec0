/*
 * Server-side skeleton: the ORB calls _invoke with an operation name, m_opsHash turns that name
 * into a switch index, and each case reads the in-arguments from the request in IDL order, calls
 * the matching GeneralOperations method supplied by a subclass, and writes the result and any
 * holder outputs to the reply. Declared user exceptions are caught and sent as exception replies
 * through their helpers; anything else propagates out of _invoke. _this and _all_interfaces tie
 * the servant to the General repository id.
 */
package sellatix.cms.idl.FCMedia;

import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eCardOperModeHelper;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.LongHolder;
import org.omg.CORBA.SystemException;

abstract public class GeneralPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, GeneralOperations
{
	/**
	 * Relies on _this_object, so the servant must be in an invocation context or activatable by
	 * its POA; the generic reference is then narrowed to General through GeneralHelper.
	 */
	public General _this()
	{
		return GeneralHelper.narrow(_this_object());
	}

	/**
	 * Same as above, but the given ORB can activate the servant on its root POA when needed.
	 */
	public General _this(org.omg.CORBA.ORB orb)
	{
		return GeneralHelper.narrow(_this_object(orb));
	}

	/**
	 * Keys must equal the operation names sent in requests, and each value must equal a case label
	 * in _invoke; the static block fills the table once and it is only read afterwards.
	 */
	private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

	static
	{
		// Indexes follow the declaration order of GeneralOperations; adding an operation needs
		// both an entry here and a matching case.
		m_opsHash.put ( "getTxRxUtilizationSeries", new Integer(0));
		m_opsHash.put ( "getBulkFCCurrentCardStats", new Integer(1));
		m_opsHash.put ( "getStatsLineLastClearedTime", new Integer(2));
		m_opsHash.put ( "getFCLineAdminInfo", new Integer(3));
		m_opsHash.put ( "getDefaultFCLineAdminInfo", new Integer(4));
		m_opsHash.put ( "setDefaultFCLineAdminInfo", new Integer(5));
		m_opsHash.put ( "clearLineStats", new Integer(6));
		m_opsHash.put ( "getAlarmCombinedInfoList", new Integer(7));
		m_opsHash.put ( "getInterfacesOnSlot", new Integer(8));
		m_opsHash.put ( "setFCLineAdminInfo", new Integer(9));
		m_opsHash.put ( "getBulkFCHistLineStats", new Integer(10));
		m_opsHash.put ( "getFCLineInfo", new Integer(11));
		m_opsHash.put ( "getStatsSeriesSampleForAllCounters", new Integer(12));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String method,
													   org.omg.CORBA.portable.InputStream in,
													   org.omg.CORBA.portable.ResponseHandler rh)
		throws SystemException
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// An unknown or misspelled operation name yields null and ends in BAD_OPERATION, a system
		// exception reported to the caller.
		java.lang.Integer __method = (java.lang.Integer)m_opsHash.get(method);
		if (null == __method)
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

		// Every index from 0 to 12 stored in m_opsHash has a case, so no default is needed and out
		// is set whenever no exception escapes.
		switch (__method.intValue())
		{
			case 0:  // getTxRxUtilizationSeries
			{
				try
				{
				// IDL unsigned short and unsigned long are read into signed Java types, so 65535
				// arrives as -1 and 4294967295 also as -1.
				short statsId = in.read_ushort();
				int interfaceId = in.read_ulong();
				// Fresh holder whose value starts at 0; the implementation fills it as an out
				// parameter.
				LongHolder timeStamp = new LongHolder();
				// The normal reply is created before the call; if the call throws a declared
				// exception, out is reassigned to an exception reply instead.
				out = rh.createReply();
				// Reply body order is the series first, then the timestamp as an unsigned 64-bit
				// value; whoever reads the reply must follow that order.
				sellatix.cms.idl.Rmon.sStatsPairSeriesHelper.write(out, getTxRxUtilizationSeries(statsId, interfaceId, timeStamp));
				out.write_ulonglong(timeStamp.value);
				}
				catch(xWrongInterfaceType $ex)
				{
					out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write(out, $ex);
				}
				catch(xNoSuchStatsSeries $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchStatsSeriesHelper.write(out, $ex);
				}
				catch(xNoSuchInterface $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write(out, $ex);
				}
			} break;

			case 1:  // getBulkFCCurrentCardStats
			{
				try
				{
				int interfaceId = in.read_ulong();
				sFCPmStatsListHolder list = new sFCPmStatsListHolder();
				out = rh.createReply();
				// The short result is written first and list.value after it, since the holder is
				// only filled once the call has returned.
				out.write_short(getBulkFCCurrentCardStats(interfaceId, list));
				sFCPmStatsListHelper.write(out, list.value);
				}
				catch(xWrongInterfaceType $ex)
				{
					out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write(out, $ex);
				}
				catch(xInternalCommError $ex)
				{
					out = rh.createExceptionReply();
					xInternalCommErrorHelper.write(out, $ex);
				}
				catch(xNoSuchInterface $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write(out, $ex);
				}
			} break;

			case 2:  // getStatsLineLastClearedTime
			{
				try
				{
				int interfaceId = in.read_ulong();
				out = rh.createReply();
				// The int is written as an unsigned long, so a negative Java value such as -1
				// appears on the wire as 4294967295.
				out.write_ulong(getStatsLineLastClearedTime(interfaceId));
				}
				catch(xWrongInterfaceType $ex)
				{
					out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write(out, $ex);
				}
				catch(xInternalCommError $ex)
				{
					out = rh.createExceptionReply();
					xInternalCommErrorHelper.write(out, $ex);
				}
				catch(xNoSuchInterface $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write(out, $ex);
				}
			} break;

			case 3:  // getFCLineAdminInfo
			{
				try
				{
				int interfaceId = in.read_ulong();
				out = rh.createReply();
				sFCLineAdminInfoHelper.write(out, getFCLineAdminInfo(interfaceId));
				}
				catch(xWrongInterfaceType $ex)
				{
					out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write(out, $ex);
				}
				catch(xNoSuchInterface $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write(out, $ex);
				}
			} break;

			case 4:  // getDefaultFCLineAdminInfo
			{
				try
				{
				// Both equipment types are read with the enum helper in declared order: carrier
				// first, then card module.
				eEqType carrierType = eEqTypeHelper.read(in);
				eEqType cardModuleType = eEqTypeHelper.read(in);
				out = rh.createReply();
				sFCLineAdminInfoHelper.write(out, getDefaultFCLineAdminInfo(carrierType, cardModuleType));
				}
				catch(xNoSuchEquipment $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write(out, $ex);
				}
			} break;

			case 5:  // setDefaultFCLineAdminInfo
			{
				try
				{
				// Four in-arguments are read in IDL order; this order must match the sender's or
				// the stream decodes the wrong fields.
				eEqType carrierType = eEqTypeHelper.read(in);
				eEqType cardModuleType = eEqTypeHelper.read(in);
				eCardOperMode operMode = eCardOperModeHelper.read(in);
				sFCLineAdminInfo info = sFCLineAdminInfoHelper.read(in);
				out = rh.createReply();
				// Void operation: on success the reply carries no body.
				setDefaultFCLineAdminInfo(carrierType, cardModuleType, operMode, info);
				}
				catch(xInvalidState $ex)
				{
					out = rh.createExceptionReply();
					xInvalidStateHelper.write(out, $ex);
				}
				catch(xProvisionError $ex)
				{
					out = rh.createExceptionReply();
					xProvisionErrorHelper.write(out, $ex);
				}
				catch(xNoSuchEquipment $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchEquipmentHelper.write(out, $ex);
				}
			} break;

			case 6:  // clearLineStats
			{
				try
				{
				int interfaceId = in.read_ulong();
				out = rh.createReply();
				clearLineStats(interfaceId);
				}
				catch(xWrongInterfaceType $ex)
				{
					out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write(out, $ex);
				}
				catch(xNoSuchInterface $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write(out, $ex);
				}
			} break;

			case 7:  // getAlarmCombinedInfoList
			{
				// No in-arguments and no declared exceptions, so the reply is created directly
				// without a try block.
				out = rh.createReply();
				sAlarmCombinedInfoListHelper.write(out, getAlarmCombinedInfoList());
			} break;

			case 8:  // getInterfacesOnSlot
			{
				try
				{
				int slotId = in.read_ulong();
				out = rh.createReply();
				sFCAttributesListHelper.write(out, getInterfacesOnSlot(slotId));
				}
				catch(xWrongInterfaceType $ex)
				{
					out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write(out, $ex);
				}
				catch(xNoSuchInterface $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write(out, $ex);
				}
			} break;

			case 9:  // setFCLineAdminInfo
			{
				try
				{
				int interfaceId = in.read_ulong();
				// Both arguments are read before the reply exists, so an unmarshalling failure
				// propagates as a system exception, not through the catches below.
				sFCLineAdminInfo info = sFCLineAdminInfoHelper.read(in);
				out = rh.createReply();
				// Each of the seven declared exceptions below gets its own exception reply written
				// by its helper.
				setFCLineAdminInfo(interfaceId, info);
				}
				catch(xWrongInterfaceType $ex)
				{
					out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write(out, $ex);
				}
				catch(xUnsupportedOperation $ex)
				{
					out = rh.createExceptionReply();
					xUnsupportedOperationHelper.write(out, $ex);
				}
				catch(xInvalidState $ex)
				{
					out = rh.createExceptionReply();
					xInvalidStateHelper.write(out, $ex);
				}
				catch(xCircuitExists $ex)
				{
					out = rh.createExceptionReply();
					xCircuitExistsHelper.write(out, $ex);
				}
				catch(xProvisionError $ex)
				{
					out = rh.createExceptionReply();
					xProvisionErrorHelper.write(out, $ex);
				}
				catch(xInvalidCardMode $ex)
				{
					out = rh.createExceptionReply();
					xInvalidCardModeHelper.write(out, $ex);
				}
				catch(xNoSuchInterface $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write(out, $ex);
				}
			} break;

			case 10:  // getBulkFCHistLineStats
			{
				try
				{
				int interfaceId = in.read_ulong();
				// The holder starts empty and is filled by getBulkFCHistLineStats; its value is
				// written only after the call returns.
				sBulkFCPmStatsHolder list = new sBulkFCPmStatsHolder();
				out = rh.createReply();
				getBulkFCHistLineStats(interfaceId, list);
				sBulkFCPmStatsHelper.write(out, list.value);
				}
				catch(xWrongInterfaceType $ex)
				{
					out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write(out, $ex);
				}
				catch(xInternalCommError $ex)
				{
					out = rh.createExceptionReply();
					xInternalCommErrorHelper.write(out, $ex);
				}
				catch(xNoSuchInterface $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write(out, $ex);
				}
			} break;

			case 11:  // getFCLineInfo
			{
				try
				{
				int interfaceId = in.read_ulong();
				out = rh.createReply();
				sFCLineInfoHelper.write(out, getFCLineInfo(interfaceId));
				}
				catch(xWrongInterfaceType $ex)
				{
					out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write(out, $ex);
				}
				catch(xNoSuchInterface $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write(out, $ex);
				}
			} break;

			case 12:  // getStatsSeriesSampleForAllCounters
			{
				try
				{
				short statsId = in.read_ushort();
				// startTime and endTime follow statsId as unsigned longs, in that order.
				int startTime = in.read_ulong();
				int endTime = in.read_ulong();
				LongHolder timeStamp = new LongHolder();
				out = rh.createReply();
				sellatix.cms.idl.Rmon.sStatsSeriesHelper.write(out, getStatsSeriesSampleForAllCounters(statsId, startTime, endTime, timeStamp));
				// The timestamp follows the counter series, as in case 0.
				out.write_ulonglong(timeStamp.value);
				}
				catch(xWrongInterfaceType $ex)
				{
					out = rh.createExceptionReply();
					xWrongInterfaceTypeHelper.write(out, $ex);
				}
				catch(xInternalCommError $ex)
				{
					out = rh.createExceptionReply();
					xInternalCommErrorHelper.write(out, $ex);
				}
				catch(xNoSuchSampleIndex $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchSampleIndexHelper.write(out, $ex);
				}
				catch(xNoSuchStatsId $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchStatsIdHelper.write(out, $ex);
				}
				catch(xNoSuchInterface $ex)
				{
					out = rh.createExceptionReply();
					xNoSuchInterfaceHelper.write(out, $ex);
				}
			} break;
		} // switch

		// Holds the normal reply or the exception reply, whichever the case produced last.
		return out;
	} // _invoke

	// Type-specific CORBA::Object operations
	private String[] ids =
	{
		"IDL:FCMedia/General:1.0",
	};

	/**
	 * Returns the same ids array for every POA and object id, so the servant reports only the
	 * General repository id.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return ids;
	}
} // class GeneralPOA
