/*
 * Server-side CORBA skeleton for the Rmon General interface: it turns each incoming request into a
 * call on an abstract operation that a subclass supplies, then builds the reply. The ORB calls
 * _invoke with the operation name. The name is looked up in a static table to get a case number,
 * and the matching case unpacks the arguments from the input stream in their wire order. The case
 * then creates a normal reply, calls the operation, and writes the return value followed by any
 * out values. Each declared user exception is caught and written into an exception reply instead.
 * All instances share the name table and repository id; neither is changed after class
 * initialisation.
 */
package sellatix.cms.idl.Rmon;

import sellatix.cms.idl.If.sIndexListHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;

import java.util.Hashtable;

import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract because the operations come from GeneralOperations and are left for a subclass to
 * implement. Extending Servant and implementing InvokeHandler is what lets a POA route requests
 * for this object to _invoke.
 */
public abstract class GeneralPOA extends Servant implements org.omg.CORBA.portable.InvokeHandler, GeneralOperations {

  /**
   * Maps each operation name, as it arrives on the wire, to the case number used by the switch in
   * _invoke. It is filled once in the static block and only read afterwards, so all instances and
   * request threads share one copy. Lookups are exact and case-sensitive. Adding an operation
   * needs both a new entry here and a matching case in _invoke; otherwise the name is either
   * rejected or falls through to the default.
   */
  private static final Hashtable m_opsHash = new Hashtable();
  static {
    // The numbers only need to be unique and to match the case labels. For example, a request
    // named "getStatsSeries" looks up 1 and runs case 1.
    m_opsHash.put ( "getStatsHistoryForCounter", new java.lang.Integer(0));
    m_opsHash.put ( "getStatsSeries", new java.lang.Integer(1));
    m_opsHash.put ( "getAlarmAdminInfo", new java.lang.Integer(2));
    m_opsHash.put ( "getEtherStatsPktsSeries", new java.lang.Integer(3));
    m_opsHash.put ( "getStatsSnapshotForAllCounters", new java.lang.Integer(4));
    m_opsHash.put ( "getStatsIdList", new java.lang.Integer(5));
    m_opsHash.put ( "createAlarm", new java.lang.Integer(6));
    m_opsHash.put ( "getUtilizationSeries", new java.lang.Integer(7));
    m_opsHash.put ( "getNextAlarmIndex", new java.lang.Integer(8));
    m_opsHash.put ( "getBulkStatsHistoryForCounter", new java.lang.Integer(9));
    m_opsHash.put ( "getStatsHistoryForAllCounters", new java.lang.Integer(10));
    m_opsHash.put ( "getSnapShotStats", new java.lang.Integer(11));
    m_opsHash.put ( "getNonCumulativeStatsIdList", new java.lang.Integer(12));
    m_opsHash.put ( "getIndexListForStatId", new java.lang.Integer(13));
    m_opsHash.put ( "deleteAlarm", new java.lang.Integer(14));
    m_opsHash.put ( "getAlarmRunTimeInfo", new java.lang.Integer(15));
    m_opsHash.put ( "getStatsSeriesAdminInfo", new java.lang.Integer(16));
    m_opsHash.put ( "getAlarmList", new java.lang.Integer(17));
    m_opsHash.put ( "getAlarmThresholds", new java.lang.Integer(18));
    m_opsHash.put ( "getLineStatus", new java.lang.Integer(19));
    m_opsHash.put ( "getStatsIdListStr", new java.lang.Integer(20));
    m_opsHash.put ( "getStatsSeriesSampleForAllCounters", new java.lang.Integer(21));
    m_opsHash.put ( "getCumulativeStatsIdList", new java.lang.Integer(22));
    m_opsHash.put ( "getStatsLineLastClearedTime", new java.lang.Integer(23));
    m_opsHash.put ( "clearLineStats", new java.lang.Integer(24));
    m_opsHash.put ( "getStatsIdSorting", new java.lang.Integer(25));
    m_opsHash.put ( "getAlarmCombinedInfoList", new java.lang.Integer(26));
    m_opsHash.put ( "getStatsSeriesList", new java.lang.Integer(27));
    m_opsHash.put ( "getAlarmInfoList", new java.lang.Integer(28));
    m_opsHash.put ( "getTxRxUtilizationSeries", new java.lang.Integer(29));
  }
  /**
   * The single repository id this servant reports through _all_interfaces.
   */
  private String[] ids = {"IDL:Rmon/General:1.0"};
  /**
   * Gets this servant's object reference from Servant._this_object and narrows it through
   * GeneralHelper, so callers receive a typed General rather than a plain CORBA object.
   */
  public General _this() {
    return GeneralHelper.narrow(_this_object());
  }
  /**
   * Same as the no-argument form, except the reference is obtained through _this_object with the
   * given ORB.
   */
  public General _this(org.omg.CORBA.ORB orb) {
    return GeneralHelper.narrow(_this_object(orb));
  }
  /**
   * Called by the ORB once per request. _input is already positioned at the first argument, and
   * handler supplies the reply stream. The method returns the stream holding either a normal reply
   * or an exception reply. It returns null only when the default branch runs.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException {
    org.omg.CORBA.portable.OutputStream _output = null;
    // An unknown operation name gives a null lookup. That is reported to the client as the system
    // exception BAD_OPERATION, with the name in its message, rather than as a user exception.
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( method );
    if ( null == __method )
      throw new org.omg.CORBA.BAD_OPERATION(method+" not found");

    // Every case follows the same sequence: read the arguments, create the reply, call the
    // operation, then write the result and out values.
    switch ( __method.intValue() ) {

      // getStatsHistoryForCounter
      case 0: {
        try {
          // Arguments must be read in exactly the order and with exactly the types the client
          // marshalled them. Here that is a ulong, then the statId enum, then a ushort. Reading
          // them in another order would misalign every later value in the stream.
          int read_clientKey = _input.read_ulong();
          eStatsId read_statId = eStatsIdHelper.read(_input);
          // An IDL ushort maps to a Java short, so wire values above 32767 arrive as negative
          // numbers. For example, 40000 on the wire is read as 40000 - 65536 = -25536.
          short read_index = _input.read_ushort();
          // These holders carry out parameters. The operation is expected to set their value
          // fields. A LongHolder built with no argument starts at 0, so 0 is sent if the operation
          // leaves a holder untouched.
          org.omg.CORBA.LongHolder write_seriesId = new org.omg.CORBA.LongHolder();
          org.omg.CORBA.LongHolder write_sampleId = new org.omg.CORBA.LongHolder();
          // The normal reply is created before the operation runs. If the operation throws a
          // declared exception, the catch replaces _output with an exception reply, so only the
          // exception reply is returned.
          _output = handler.createReply();
          // The return value is written first, and the out values follow in their declared order.
          // The client's stub must read them back in that same order.
          sStatsSeriesHelper.write(_output, getStatsHistoryForCounter(read_clientKey, read_statId, read_index, write_seriesId, write_sampleId));
          _output.write_ulonglong ( write_seriesId.value );
          _output.write_ulonglong ( write_sampleId.value );
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xNoSuchStatsId xnoSuchStatsIdEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsIdHelper.write ( _output, xnoSuchStatsIdEx);
        } catch ( xInternalCommError xinternalCommErrorEx ) {
          _output = handler.createExceptionReply();
          xInternalCommErrorHelper.write ( _output, xinternalCommErrorEx);
        } catch ( xNoSuchStatsSeries xnoSuchStatsSeriesEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsSeriesHelper.write ( _output, xnoSuchStatsSeriesEx);
        } catch ( xUnsupportedAlarm xunsupportedAlarmEx ) {
          _output = handler.createExceptionReply();
          xUnsupportedAlarmHelper.write ( _output, xunsupportedAlarmEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // getStatsSeries
      case 1: {
        try {
          // Argument order is specific to each operation. Here seriesId comes before clientKey,
          // which is not the order used in case 0.
          short read_seriesId = _input.read_ushort();
          int read_clientKey = _input.read_ulong();
          eStatsId read_statId = eStatsIdHelper.read(_input);
          // The single out value is written as an unsigned 64-bit integer after the series.
          org.omg.CORBA.LongHolder write_INDICES_OUT = new org.omg.CORBA.LongHolder();
          _output = handler.createReply();
          sStatsSeriesHelper.write(_output, getStatsSeries(read_seriesId, read_clientKey, read_statId, write_INDICES_OUT));
          _output.write_ulonglong ( write_INDICES_OUT.value );
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xNoSuchStatsId xnoSuchStatsIdEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsIdHelper.write ( _output, xnoSuchStatsIdEx);
        } catch ( xInternalCommError xinternalCommErrorEx ) {
          _output = handler.createExceptionReply();
          xInternalCommErrorHelper.write ( _output, xinternalCommErrorEx);
        } catch ( xNoSuchStatsSeries xnoSuchStatsSeriesEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsSeriesHelper.write ( _output, xnoSuchStatsSeriesEx);
        } catch ( xUnsupportedAlarm xunsupportedAlarmEx ) {
          _output = handler.createExceptionReply();
          xUnsupportedAlarmHelper.write ( _output, xunsupportedAlarmEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // getAlarmAdminInfo
      case 2: {
        try {
          // Only xNoSuchAlarm is declared for this lookup, so it is the only exception turned into
          // an exception reply.
          short read_alarmId = _input.read_ushort();
          _output = handler.createReply();
          sAlarmAdminInfoHelper.write(_output, getAlarmAdminInfo(read_alarmId));
        } catch ( xNoSuchAlarm xnoSuchAlarmEx ) {
          _output = handler.createExceptionReply();
          xNoSuchAlarmHelper.write ( _output, xnoSuchAlarmEx);
        }
        break;
      }

      // getEtherStatsPktsSeries
      case 3: {
        try {
          // Same argument layout as getUtilizationSeries and getTxRxUtilizationSeries, but with no
          // statId.
          short read_seriesId = _input.read_ushort();
          int read_clientKey = _input.read_ulong();
          org.omg.CORBA.LongHolder write_INDICES_OUT = new org.omg.CORBA.LongHolder();
          _output = handler.createReply();
          sStatsSeriesHelper.write(_output, getEtherStatsPktsSeries(read_seriesId, read_clientKey, write_INDICES_OUT));
          _output.write_ulonglong ( write_INDICES_OUT.value );
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xInternalCommError xinternalCommErrorEx ) {
          _output = handler.createExceptionReply();
          xInternalCommErrorHelper.write ( _output, xinternalCommErrorEx);
        } catch ( xNoSuchStatsSeries xnoSuchStatsSeriesEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsSeriesHelper.write ( _output, xnoSuchStatsSeriesEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // getStatsSnapshotForAllCounters
      case 4: {
        try {
          int read_clientKey = _input.read_ulong();
          _output = handler.createReply();
          // No out parameters, so the reply holds only the returned value written by its helper.
          sIdStatsSeriesHelper.write(_output, getStatsSnapshotForAllCounters(read_clientKey));
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xInternalCommError xinternalCommErrorEx ) {
          _output = handler.createExceptionReply();
          xInternalCommErrorHelper.write ( _output, xinternalCommErrorEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // getStatsIdList
      case 5: {
        try {
          int read_clientKey = _input.read_ulong();
          _output = handler.createReply();
          // The same list helper is used for getNonCumulativeStatsIdList and
          // getCumulativeStatsIdList.
          sStatsIdListHelper.write(_output, getStatsIdList(read_clientKey));
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // createAlarm
      case 6: {
        try {
          // The whole alarm description arrives as one value, unpacked by its helper.
          sAlarmAdminInfo read_alarmInfo = sAlarmAdminInfoHelper.read(_input);
          _output = handler.createReply();
          // The returned short goes out as an IDL ushort. A negative Java value therefore appears
          // on the wire as its unsigned form; for example, -1 becomes 65535.
          _output.write_ushort ( createAlarm(read_alarmInfo) );
        } catch ( xInvalidAlarmType xinvalidAlarmTypeEx ) {
          _output = handler.createExceptionReply();
          xInvalidAlarmTypeHelper.write ( _output, xinvalidAlarmTypeEx);
        } catch ( xInvalidAlarmInterval xinvalidAlarmIntervalEx ) {
          _output = handler.createExceptionReply();
          xInvalidAlarmIntervalHelper.write ( _output, xinvalidAlarmIntervalEx);
        } catch ( xDuplicateAlarm xduplicateAlarmEx ) {
          _output = handler.createExceptionReply();
          xDuplicateAlarmHelper.write ( _output, xduplicateAlarmEx);
        } catch ( xInvalidAlarmThresholds xinvalidAlarmThresholdsEx ) {
          _output = handler.createExceptionReply();
          xInvalidAlarmThresholdsHelper.write ( _output, xinvalidAlarmThresholdsEx);
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xNoMoreAlarms xnoMoreAlarmsEx ) {
          _output = handler.createExceptionReply();
          xNoMoreAlarmsHelper.write ( _output, xnoMoreAlarmsEx);
        } catch ( xInvalidSampleType xinvalidSampleTypeEx ) {
          _output = handler.createExceptionReply();
          xInvalidSampleTypeHelper.write ( _output, xinvalidSampleTypeEx);
        } catch ( xUnsupportedAlarm xunsupportedAlarmEx ) {
          _output = handler.createExceptionReply();
          xUnsupportedAlarmHelper.write ( _output, xunsupportedAlarmEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        } catch ( xNoSuchStatsId xnoSuchStatsIdEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsIdHelper.write ( _output, xnoSuchStatsIdEx);
        }
        break;
      }

      // getUtilizationSeries
      case 7: {
        try {
          short read_seriesId = _input.read_ushort();
          int read_clientKey = _input.read_ulong();
          org.omg.CORBA.LongHolder write_INDICES_OUT = new org.omg.CORBA.LongHolder();
          _output = handler.createReply();
          sStatsSeriesHelper.write(_output, getUtilizationSeries(read_seriesId, read_clientKey, write_INDICES_OUT));
          _output.write_ulonglong ( write_INDICES_OUT.value );
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xInternalCommError xinternalCommErrorEx ) {
          _output = handler.createExceptionReply();
          xInternalCommErrorHelper.write ( _output, xinternalCommErrorEx);
        } catch ( xNoSuchStatsSeries xnoSuchStatsSeriesEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsSeriesHelper.write ( _output, xnoSuchStatsSeriesEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // getNextAlarmIndex
      case 8: {
        try {
          short read_alarmId = _input.read_ushort();
          _output = handler.createReply();
          // The ushort result is written directly, with no helper.
          _output.write_ushort ( getNextAlarmIndex(read_alarmId) );
        } catch ( xNoSuchAlarm xnoSuchAlarmEx ) {
          _output = handler.createExceptionReply();
          xNoSuchAlarmHelper.write ( _output, xnoSuchAlarmEx);
        }
        break;
      }

      // getBulkStatsHistoryForCounter
      case 9: {
        try {
          int read_clientKey = _input.read_ulong();
          eStatsId read_statId = eStatsIdHelper.read(_input);
          _output = handler.createReply();
          // This variant takes no index and returns no out values, unlike
          // getStatsHistoryForCounter.
          sBulkRmonPmStatsHelper.write(_output, getBulkStatsHistoryForCounter(read_clientKey, read_statId));
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xNoSuchStatsId xnoSuchStatsIdEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsIdHelper.write ( _output, xnoSuchStatsIdEx);
        } catch ( xInternalCommError xinternalCommErrorEx ) {
          _output = handler.createExceptionReply();
          xInternalCommErrorHelper.write ( _output, xinternalCommErrorEx);
        } catch ( xUnsupportedAlarm xunsupportedAlarmEx ) {
          _output = handler.createExceptionReply();
          xUnsupportedAlarmHelper.write ( _output, xunsupportedAlarmEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // getStatsHistoryForAllCounters
      case 10: {
        try {
          int read_clientKey = _input.read_ulong();
          short read_index = _input.read_ushort();
          // The input sampleId is read as a ulong, and the out value is held separately in
          // write_sampleId1 so the two are not confused.
          int read_sampleId = _input.read_ulong();
          org.omg.CORBA.LongHolder write_seriesId = new org.omg.CORBA.LongHolder();
          org.omg.CORBA.LongHolder write_sampleId1 = new org.omg.CORBA.LongHolder();
          _output = handler.createReply();
          sTimedIdStatsHelper.write(_output, getStatsHistoryForAllCounters(read_clientKey, read_index, read_sampleId, write_seriesId, write_sampleId1));
          // The out values are written in declared order: seriesId first, then the out sampleId.
          _output.write_ulonglong ( write_seriesId.value );
          _output.write_ulonglong ( write_sampleId1.value );
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xNoSuchSampleIndex xnoSuchSampleIndexEx ) {
          _output = handler.createExceptionReply();
          xNoSuchSampleIndexHelper.write ( _output, xnoSuchSampleIndexEx);
        } catch ( xInternalCommError xinternalCommErrorEx ) {
          _output = handler.createExceptionReply();
          xInternalCommErrorHelper.write ( _output, xinternalCommErrorEx);
        } catch ( xNoSuchStatsSeries xnoSuchStatsSeriesEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsSeriesHelper.write ( _output, xnoSuchStatsSeriesEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // getSnapShotStats
      case 11: {
        try {
          int read_clientKey = _input.read_ulong();
          eStatsId read_statId = eStatsIdHelper.read(_input);
          _output = handler.createReply();
          // The result is a Java long written as an IDL unsigned long long.
          _output.write_ulonglong ( getSnapShotStats(read_clientKey, read_statId) );
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xNoSuchStatsId xnoSuchStatsIdEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsIdHelper.write ( _output, xnoSuchStatsIdEx);
        } catch ( xUnsupportedAlarm xunsupportedAlarmEx ) {
          _output = handler.createExceptionReply();
          xUnsupportedAlarmHelper.write ( _output, xunsupportedAlarmEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // getNonCumulativeStatsIdList
      case 12: {
        try {
          int read_clientKey = _input.read_ulong();
          _output = handler.createReply();
          sStatsIdListHelper.write(_output, getNonCumulativeStatsIdList(read_clientKey));
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // getIndexListForStatId
      case 13: {
        try {
          eStatsId read_statId = eStatsIdHelper.read(_input);
          _output = handler.createReply();
          // The list helper comes from the If package, not from this one.
          sIndexListHelper.write(_output, getIndexListForStatId(read_statId));
        } catch ( xNoSuchStatsId xnoSuchStatsIdEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsIdHelper.write ( _output, xnoSuchStatsIdEx);
        }
        break;
      }

      // deleteAlarm
      case 14: {
        try {
          short read_alarmId = _input.read_ushort();
          _output = handler.createReply();
          // deleteAlarm returns nothing. The reply created just before still goes back empty,
          // which tells the client the call succeeded.
          deleteAlarm(read_alarmId);
        } catch ( xNoSuchAlarm xnoSuchAlarmEx ) {
          _output = handler.createExceptionReply();
          xNoSuchAlarmHelper.write ( _output, xnoSuchAlarmEx);
        }
        break;
      }

      // getAlarmRunTimeInfo
      case 15: {
        try {
          short read_alarmId = _input.read_ushort();
          _output = handler.createReply();
          sAlarmRunTimeInfoHelper.write(_output, getAlarmRunTimeInfo(read_alarmId));
        } catch ( xNoSuchAlarm xnoSuchAlarmEx ) {
          _output = handler.createExceptionReply();
          xNoSuchAlarmHelper.write ( _output, xnoSuchAlarmEx);
        }
        break;
      }

      // getStatsSeriesAdminInfo
      case 16: {
        try {
          // The series index is the only argument.
          short read_INDICES = _input.read_ushort();
          _output = handler.createReply();
          sStatsSeriesAdminInfoHelper.write(_output, getStatsSeriesAdminInfo(read_INDICES));
        } catch ( xNoSuchStatsSeries xnoSuchStatsSeriesEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsSeriesHelper.write ( _output, xnoSuchStatsSeriesEx);
        }
        break;
      }

      // getAlarmList
      case 17: {
        // This operation takes no arguments and declares no user exceptions, so there is no try.
        // Anything it throws leaves _invoke directly.
        _output = handler.createReply();
        sAlarmIndicesHelper.write(_output, getAlarmList());
        break;
      }

      // getAlarmThresholds
      case 18: {
        try {
          int read_clientKey = _input.read_ulong();
          _output = handler.createReply();
          sAlarmCombinedInfoListHelper.write(_output, getAlarmThresholds(read_clientKey));
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // getLineStatus
      case 19: {
        try {
          int read_clientKey = _input.read_ulong();
          _output = handler.createReply();
          // The result is sent as an IDL boolean.
          _output.write_boolean ( getLineStatus(read_clientKey) );
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // getStatsIdListStr
      case 20: {
        try {
          // The argument is a sequence of statIds; the helper reads the length and then each
          // element into a Java array.
          eStatsId[] read_statIds = sStatsIdListHelper.read(_input);
          _output = handler.createReply();
          sStatsIdStringListHelper.write(_output, getStatsIdListStr(read_statIds));
        } catch ( xNoSuchStatsId xnoSuchStatsIdEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsIdHelper.write ( _output, xnoSuchStatsIdEx);
        }
        break;
      }

      // getStatsSeriesSampleForAllCounters
      case 21: {
        try {
          // The order here is index, then clientKey, then sampleId, which differs from the order
          // in getStatsHistoryForAllCounters.
          short read_index = _input.read_ushort();
          int read_clientKey = _input.read_ulong();
          int read_sampleId = _input.read_ulong();
          org.omg.CORBA.LongHolder write_seriesId = new org.omg.CORBA.LongHolder();
          _output = handler.createReply();
          sStatsSeriesHelper.write(_output, getStatsSeriesSampleForAllCounters(read_index, read_clientKey, read_sampleId, write_seriesId));
          // The only out value follows the series in the reply.
          _output.write_ulonglong ( write_seriesId.value );
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xNoSuchSampleIndex xnoSuchSampleIndexEx ) {
          _output = handler.createExceptionReply();
          xNoSuchSampleIndexHelper.write ( _output, xnoSuchSampleIndexEx);
        } catch ( xInternalCommError xinternalCommErrorEx ) {
          _output = handler.createExceptionReply();
          xInternalCommErrorHelper.write ( _output, xinternalCommErrorEx);
        } catch ( xNoSuchStatsSeries xnoSuchStatsSeriesEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsSeriesHelper.write ( _output, xnoSuchStatsSeriesEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // getCumulativeStatsIdList
      case 22: {
        try {
          int read_clientKey = _input.read_ulong();
          _output = handler.createReply();
          sStatsIdListHelper.write(_output, getCumulativeStatsIdList(read_clientKey));
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // getStatsLineLastClearedTime
      case 23: {
        try {
          int read_clientKey = _input.read_ulong();
          _output = handler.createReply();
          // The Java int result is written as an IDL ulong, so negative Java values stand for
          // values above 2147483647 on the wire.
          _output.write_ulong ( getStatsLineLastClearedTime(read_clientKey) );
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xInternalCommError xinternalCommErrorEx ) {
          _output = handler.createExceptionReply();
          xInternalCommErrorHelper.write ( _output, xinternalCommErrorEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // clearLineStats
      case 24: {
        try {
          int read_clientKey = _input.read_ulong();
          _output = handler.createReply();
          // This is a void operation, so a successful reply carries no body.
          clearLineStats(read_clientKey);
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xInternalCommError xinternalCommErrorEx ) {
          _output = handler.createExceptionReply();
          xInternalCommErrorHelper.write ( _output, xinternalCommErrorEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // getStatsIdSorting
      case 25: {
        // This and the next three cases read no arguments and return a single value through a
        // helper.
        _output = handler.createReply();
        sStatsIdListHelper.write(_output, getStatsIdSorting());
        break;
      }

      // getAlarmCombinedInfoList
      case 26: {
        _output = handler.createReply();
        sAlarmCombinedInfoListHelper.write(_output, getAlarmCombinedInfoList());
        break;
      }

      // getStatsSeriesList
      case 27: {
        _output = handler.createReply();
        sStatsSeriesIndicesHelper.write(_output, getStatsSeriesList());
        break;
      }

      // getAlarmInfoList
      case 28: {
        _output = handler.createReply();
        sAlarmInfoListHelper.write(_output, getAlarmInfoList());
        break;
      }

      // getTxRxUtilizationSeries
      case 29: {
        try {
          short read_seriesId = _input.read_ushort();
          int read_clientKey = _input.read_ulong();
          org.omg.CORBA.LongHolder write_INDICES_OUT = new org.omg.CORBA.LongHolder();
          _output = handler.createReply();
          // The result is written with the pair-series helper, and the out value follows it.
          sStatsPairSeriesHelper.write(_output, getTxRxUtilizationSeries(read_seriesId, read_clientKey, write_INDICES_OUT));
          _output.write_ulonglong ( write_INDICES_OUT.value );
        } catch ( xWrongInterfaceType xwrongInterfaceTypeEx ) {
          _output = handler.createExceptionReply();
          xWrongInterfaceTypeHelper.write ( _output, xwrongInterfaceTypeEx);
        } catch ( xInternalCommError xinternalCommErrorEx ) {
          _output = handler.createExceptionReply();
          xInternalCommErrorHelper.write ( _output, xinternalCommErrorEx);
        } catch ( xNoSuchStatsSeries xnoSuchStatsSeriesEx ) {
          _output = handler.createExceptionReply();
          xNoSuchStatsSeriesHelper.write ( _output, xnoSuchStatsSeriesEx);
        } catch ( xNoSuchInterface xnoSuchInterfaceEx ) {
          _output = handler.createExceptionReply();
          xNoSuchInterfaceHelper.write ( _output, xnoSuchInterfaceEx);
        }
        break;
      }

      // Every number in the name table, 0 to 29, has its own case, so this branch runs only if a
      // table entry is added without a case. In that event _output stays null and null is
      // returned.
      default:
        break;
    }
    // This is either the normal reply or the exception reply built by the case that ran.
    return _output;
  }

  /**
   * The same one-element array is returned whatever POA or object id is passed in.
   */
  public String[] _all_interfaces(POA poa, byte[] objId) { return ids; }
}
