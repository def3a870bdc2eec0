/*
 * Server-side skeleton for Indicator. The ORB hands each request to _invoke, which looks the
 * operation name up in _m_opsHash, unmarshals any arguments from in, calls the abstract operation
 * a subclass supplies, and marshals the result into a reply created by $rh. Attributes travel
 * under _get_ and _set_ names, so suppressAlarms has two entries. _all_interfaces reports both the
 * Indicator and Entity ids.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class IndicatorPOA extends Servant
  implements InvokeHandler, IndicatorOperations
{
  /**
   * Maps operation names to the case labels in _invoke; every number must match its case exactly,
   * and lookups are case-sensitive.
   */
  private static final java.util.Hashtable _m_opsHash = new java.util.Hashtable ();
  static
  {
    _m_opsHash.put ( "_get_entityInfo", new Integer (0));
    _m_opsHash.put ( "getAlarmProfileName", new Integer (1));
    _m_opsHash.put ( "_set_suppressAlarms", new Integer (2));
    _m_opsHash.put ( "_get_suppressAlarms", new Integer (3));
    _m_opsHash.put ( "_get_lastValue", new Integer (4));
    _m_opsHash.put ( "setAlarmProfileName", new Integer (5));
  }
  private String[] ids = {"IDL:Equipment/Indicator:1.0", "IDL:Equipment/Entity:1.0"};
  /**
   * Obtains this servant's object reference through _this_object and narrows it to Indicator.
   */
  public Indicator _this()
  {
    return IndicatorHelper.narrow(_this_object());
  }

  public Indicator _this(org.omg.CORBA.ORB orb)
  {
    return IndicatorHelper.narrow(_this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh) throws SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_m_opsHash.get ($method);
    // A name absent from the table raises BAD_OPERATION before any reply stream exists.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ($method + " not found");

    switch (__method.intValue ())
    {

  //  Equipment/Entity/entityInfo
       case 0:
       {
         out = $rh.createReply();
         sEntityHelper.write (out, entityInfo());
         break;
       }


  //  Equipment/Entity/getAlarmProfileName
       case 1:
       {
         out = $rh.createReply();
         out.write_string (getAlarmProfileName());
         break;
       }


  //  Equipment/Entity/suppressAlarms
       case 2:
       {
         // The setter returns nothing, so the reply is created empty and the boolean argument is
         // then decoded from in.
         out = $rh.createReply();
         boolean suppress = in.read_boolean();
         suppressAlarms (suppress);
         break;
       }


  //  Equipment/Entity/suppressAlarms
       case 3:
       {
         out = $rh.createReply();
         out.write_boolean (suppressAlarms());
         break;
       }


  //  Equipment/Indicator/lastValue
       case 4:
       {
         out = $rh.createReply();
         // lastValue is marshalled as an IDL long, which holds a Java int.
         out.write_long (lastValue());
         break;
       }


  //  Equipment/Entity/setAlarmProfileName
       case 5:
       {
         // Only xInvalidUpperBound becomes a user-exception reply. createExceptionReply replaces
         // the normal reply, and the helper writes the exception into it.
         try {
          String alarmProfile = in.read_string();
          out = $rh.createReply();
          setAlarmProfileName (alarmProfile);
         }
         catch (sellatix.cms.idl.Common.xInvalidUpperBound $ex)
         {
           out = $rh.createExceptionReply();
           sellatix.cms.idl.Common.xInvalidUpperBoundHelper.write (out, $ex);
         }
         break;
       }

       // Not reached while every table entry has a matching case label.
       default:
         break;
    }

    return out;
  } // _invoke

  //  Required by org.omg.PortableServer.Servant
  public String[] _all_interfaces (POA poa, byte[] objectId) {
    return ids;
  }
} // class IndicatorPOA
