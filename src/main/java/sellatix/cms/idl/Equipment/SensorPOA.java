/*
 * Server-side skeleton for Sensor. The ORB calls _invoke with an operation name, which m_opsHash
 * maps to a case. That case reads any arguments from _input, calls the operation a subclass
 * implements and writes the result to a reply stream. _all_interfaces reports the ids array, and
 * _this narrows the servant's object reference through SensorHelper.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;

import java.util.Hashtable;

public abstract class SensorPOA extends org.omg.PortableServer.Servant
 implements SensorOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Operation names map to switch indices that must match the case labels in _invoke; attributes
   * appear under their _get_ and _set_ names.
   */
  private static final Hashtable m_opsHash = new Hashtable();
  static {
    m_opsHash.put ( "_get_entityInfo", Integer.valueOf(0));
    m_opsHash.put ( "getAlarmProfileName", Integer.valueOf(1));
    m_opsHash.put ( "_set_suppressAlarms", Integer.valueOf(2));
    m_opsHash.put ( "_get_suppressAlarms", Integer.valueOf(3));
    m_opsHash.put ( "_get_lastValue", Integer.valueOf(4));
    m_opsHash.put ( "setAlarmProfileName", Integer.valueOf(5));
  }
  /**
   * Most-derived id first; the Entity id lets clients also narrow this reference to Entity.
   */
  private String[] ids = {"IDL:Equipment/Sensor:1.0", "IDL:Equipment/Entity:1.0"};
  public Sensor _this()
  {
    return SensorHelper.narrow(super._this_object());
  }

  public Sensor _this(org.omg.CORBA.ORB orb)
  {
    return SensorHelper.narrow(super._this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    // Nicer exception in case this fails.
    Integer __method = (Integer)m_opsHash.get ( method );
    // Without this check, unboxing a null index in the switch would throw NullPointerException.
    if (null == __method)
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
    
    switch (__method)
    {
    case 0: // Equipment/Entity/_get_entityInfo
    {
      _out = handler.createReply();
      sEntityHelper.write (_out, entityInfo ());
      break;
    }

    case 1: // Equipment/Entity/getAlarmProfileName
    {
      _out = handler.createReply();
      _out.write_string(getAlarmProfileName ());
      break;
    }

    case 2: // Equipment/Entity/_set_suppressAlarms
    {
      _out = handler.createReply();
      // The setter's reply has no body, so only the incoming boolean is unmarshalled.
      boolean newSuppressAlarms = _input.read_boolean ();
      suppressAlarms (newSuppressAlarms);
      break;
    }

    case 3: // Equipment/Entity/_get_suppressAlarms
    {
      _out = handler.createReply();
      _out.write_boolean (suppressAlarms ());
      break;
    }

    case 4: // Equipment/Sensor/_get_lastValue
    {
      _out = handler.createReply();
      // An IDL long is 32-bit signed, matching the Java int that lastValue returns.
      _out.write_long (lastValue ());
      break;
    }

    case 5: // Equipment/Entity/setAlarmProfileName
    {
      // Only xInvalidUpperBound is caught. It replaces the normal reply with an exception reply
      // carrying the marshalled exception, and any other exception propagates.
      try {
        String name = _input.read_string();
        _out = handler.createReply();
        setAlarmProfileName (name);
      } catch (xInvalidUpperBound $ex) {
        _out = handler.createExceptionReply();
        xInvalidUpperBoundHelper.write (_out, $ex);
      }
      break;
    }

    default:
      break;
          
    }

    return _out;
  } // _invoke

  // Type-specific CORBA::Object operations
    public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
    {
      return ids;
    }
} // class SensorPOA
