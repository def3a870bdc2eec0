/*
 * Server-side base for EnvironAlarmInput objects. The ORB calls _invoke with an operation name,
 * and the static m_opsHash turns that name into a case number. Each case then unmarshals its
 * arguments from _input, calls the abstract operation that a subclass supplies, and writes either
 * the result or a declared user exception into the reply obtained from handler. Attribute reads
 * and writes arrive under names with _get_ and _set_ prefixes. _this narrows the servant's object
 * reference through EnvironAlarmInputHelper.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;

public abstract class EnvironAlarmInputPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, EnvironAlarmInputOperations
{
  /**
   * This table is shared by all instances and filled once in the static block, and its numbers
   * must match the case labels in _invoke. For example, "_get_settings" maps to 4, which calls
   * settings() and writes the result with sEnvAlrmInputConfigHelper.
   */
  static private final java.util.Hashtable m_opsHash = new java.util.Hashtable ();
  static
  {
    m_opsHash.put ( "_get_entityInfo", new java.lang.Integer (0));
    m_opsHash.put ( "_set_suppressAlarms", new java.lang.Integer (1));
    m_opsHash.put ( "getAlarmProfileName", new java.lang.Integer (2));
    m_opsHash.put ( "_set_settings", new java.lang.Integer (3));
    m_opsHash.put ( "_get_settings", new java.lang.Integer (4));
    m_opsHash.put ( "_get_suppressAlarms", new java.lang.Integer (5));
    m_opsHash.put ( "_get_lastValue", new java.lang.Integer (6));
    m_opsHash.put ( "setAlarmProfileName", new java.lang.Integer (7));
  }
  /**
   * Repository ids this servant supports, most derived first; _all_interfaces returns this array
   * as it is.
   */
  private String[] ids = {"IDL:Equipment/EnvironAlarmInput:1.0", "IDL:Equipment/Sensor:1.0", "IDL:Equipment/Entity:1.0"};
  public EnvironAlarmInput _this()
  {
    return EnvironAlarmInputHelper.narrow(_this_object());
  }
  public EnvironAlarmInput _this(org.omg.CORBA.ORB orb)
  {
    return EnvironAlarmInputHelper.narrow(_this_object(orb));
  }
  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( method );
    // A name missing from m_opsHash, such as a misspelled operation, is rejected with
    // BAD_OPERATION before any input is read.
    if ( null == __method )
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
    
    switch ( __method.intValue () )
    {
       // _get_entityInfo
       case 0:
       {
          _out = handler.createReply();
          sEntityHelper.write (_out,entityInfo ());
          break;
       }

       // _set_suppressAlarms
       case 1:
       {
          _out = handler.createReply();
          boolean arg0 = _input.read_boolean ();
          suppressAlarms (arg0);
          break;
       }

       // getAlarmProfileName
       case 2:
       {
          _out = handler.createReply();
          String _ret = getAlarmProfileName ();
          _out.write_string (_ret);
          break;
       }

       // _set_settings
       case 3:
       {
          _out = handler.createReply();
          sEnvAlrmInputConfig arg0 = sEnvAlrmInputConfigHelper.read (_input);
          settings (arg0);
          break;
       }

       // _get_settings
       case 4:
       {
          _out = handler.createReply();
          sEnvAlrmInputConfig _ret = settings ();
          sEnvAlrmInputConfigHelper.write (_out,_ret);
          break;
       }

       // _get_suppressAlarms
       case 5:
       {
          _out = handler.createReply();
          boolean _ret = suppressAlarms ();
          _out.write_boolean (_ret);
          break;
       }

       // _get_lastValue
       case 6:
       {
          _out = handler.createReply();
          int _ret = lastValue ();
          // An IDL long is 32 bits wide, so the Java int result is written with write_long.
          _out.write_long (_ret);
          break;
       }

       // setAlarmProfileName
       case 7:
       {
          try
          {
            String arg0 = _input.read_string ();
            _out = handler.createReply();
            setAlarmProfileName (arg0);
          }
          catch (xInvalidUpperBound ex)
          {
            // An xInvalidUpperBound from setAlarmProfileName replaces the normal reply with an
            // exception reply that carries the marshalled exception; other exceptions propagate to
            // the ORB.
            _out = handler.createExceptionReply ();
            xInvalidUpperBoundHelper.write (_out,ex);
          }
          break;
       }

    }
    // _out is set by this point, because every case assigns it and unknown names have already
    // thrown.
    return _out;
  }
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }
} // EnvironAlarmInputPOA
