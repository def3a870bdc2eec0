/*
 * Server-side skeleton for Orderwire. _invoke finds the request's operation name in _m_opsHash,
 * unmarshals arguments from in, calls the matching abstract method, and writes any result into the
 * reply from $rh. Each attribute appears under a _get_ and a _set_ name: suppressAlarms at 2 and
 * 4, and settings at 3 and 6. Subclasses, such as the tie, supply the operations. _all_interfaces
 * lists the Orderwire and Entity repository ids.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class OrderwirePOA extends Servant
  implements InvokeHandler, OrderwireOperations
{
  /**
   * Each value is a case label in _invoke; adding an operation needs both an entry here and a
   * matching case.
   */
  private static final java.util.Hashtable _m_opsHash = new java.util.Hashtable ();
  static
  {
    _m_opsHash.put ( "_get_entityInfo", new Integer (0));
    _m_opsHash.put ( "getAlarmProfileName", new Integer (1));
    _m_opsHash.put ( "_set_suppressAlarms", new Integer (2));
    _m_opsHash.put ( "_get_settings", new Integer (3));
    _m_opsHash.put ( "_get_suppressAlarms", new Integer (4));
    _m_opsHash.put ( "setAlarmProfileName", new Integer (5));
    _m_opsHash.put ( "_set_settings", new Integer (6));
  }
  private String[] ids = {"IDL:Equipment/Orderwire:1.0", "IDL:Equipment/Entity:1.0"};
  /**
   * Gets this servant's reference from _this_object and narrows it to Orderwire.
   */
  public Orderwire _this()
  {
    return OrderwireHelper.narrow(_this_object());
  }

  public Orderwire _this(org.omg.CORBA.ORB orb)
  {
    return OrderwireHelper.narrow(_this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh) throws SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_m_opsHash.get ($method);
    // Names missing from the table raise BAD_OPERATION without creating a reply.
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
         // The reply is created empty, since the setter returns nothing, and the boolean is then
         // read from in.
         out = $rh.createReply();
         boolean suppress = in.read_boolean();
         suppressAlarms (suppress);
         break;
       }


  //  Equipment/Orderwire/settings
       case 3:
       {
         // The structure is encoded by sOrderwireConfigHelper, so its wire layout is defined
         // there.
         out = $rh.createReply();
         sOrderwireConfigHelper.write (out, settings());
         break;
       }


  //  Equipment/Entity/suppressAlarms
       case 4:
       {
         out = $rh.createReply();
         out.write_boolean (suppressAlarms());
         break;
       }


  //  Equipment/Entity/setAlarmProfileName
       case 5:
       {
         // The argument is read before the reply is created. If the setter throws
         // xInvalidUpperBound, the normal reply is replaced by an exception reply carrying it.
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


  //  Equipment/Orderwire/settings
       case 6:
       {
         // Decodes the new configuration with sOrderwireConfigHelper and hands it to the abstract
         // setter; the reply carries no body.
         out = $rh.createReply();
         sellatix.cms.idl.Equipment.sOrderwireConfig value = sOrderwireConfigHelper.read (in);
         settings (value);
         break;
       }

       // Not reached while every table entry has a matching case label.
       default:
         break;
    }

    return out;
  }

  //  Required by org.omg.PortableServer.Servant
  public String[] _all_interfaces (POA poa, byte[] objectId) {
    return ids;
  }
}
