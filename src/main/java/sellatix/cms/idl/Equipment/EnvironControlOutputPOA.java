/*
 * Server-side base for EnvironControlOutput objects. _invoke looks up the incoming operation name
 * in m_opsHash, switches on the resulting number, and reads the arguments from _input. It then
 * calls the abstract operation a subclass implements and writes the result, or a declared
 * exception, into a reply stream from handler. Attribute access arrives as _get_ and _set_ names,
 * while operations keep their plain names. The _this methods return the servant's reference
 * narrowed through EnvironControlOutputHelper.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;

public abstract class EnvironControlOutputPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, EnvironControlOutputOperations
{
  /**
   * Each operation name maps to the matching case label in _invoke. For example,
   * "setEnvCtrlSettings" maps to 8, which reads an sEnvCtrlOutputConfig and calls
   * setEnvCtrlSettings; if that throws xNotSupportedOnEquipment, the exception is written to the
   * reply.
   */
  static private final java.util.Hashtable m_opsHash = new java.util.Hashtable ();
  static
  {
    m_opsHash.put ( "_get_entityInfo", new java.lang.Integer (0));
    m_opsHash.put ( "setEnvCtrlOvrRide", new java.lang.Integer (1));
    m_opsHash.put ( "_get_autoClosed", new java.lang.Integer (2));
    m_opsHash.put ( "getAlarmProfileName", new java.lang.Integer (3));
    m_opsHash.put ( "_get_currClosed", new java.lang.Integer (4));
    m_opsHash.put ( "_set_suppressAlarms", new java.lang.Integer (5));
    m_opsHash.put ( "_get_manOverRide", new java.lang.Integer (6));
    m_opsHash.put ( "setAlarmProfileName", new java.lang.Integer (7));
    m_opsHash.put ( "setEnvCtrlSettings", new java.lang.Integer (8));
    m_opsHash.put ( "_get_suppressAlarms", new java.lang.Integer (9));
    m_opsHash.put ( "_get_settings", new java.lang.Integer (10));
  }
  /**
   * _all_interfaces reports these repository ids for every POA and object id, with this interface
   * first and Entity second.
   */
  private String[] ids = {"IDL:Equipment/EnvironControlOutput:1.0", "IDL:Equipment/Entity:1.0"};
  public EnvironControlOutput _this()
  {
    return EnvironControlOutputHelper.narrow(_this_object());
  }
  public EnvironControlOutput _this(org.omg.CORBA.ORB orb)
  {
    return EnvironControlOutputHelper.narrow(_this_object(orb));
  }
  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( method );
    // Unknown names fail with BAD_OPERATION before any argument is read or any reply is created.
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

       // setEnvCtrlOvrRide
       case 1:
       {
          try
          {
            sEnvCtrlManOverRide arg0 = sEnvCtrlManOverRideHelper.read (_input);
            _out = handler.createReply();
            setEnvCtrlOvrRide (arg0);
          }
          catch (xBusy ex)
          {
            // If setEnvCtrlOvrRide throws xBusy, _out is reassigned to an exception reply holding
            // the marshalled xBusy, so the normal reply stream is not returned.
            _out = handler.createExceptionReply ();
            xBusyHelper.write (_out,ex);
          }
          break;
       }

       // _get_autoClosed
       case 2:
       {
          _out = handler.createReply();
          // autoClosed and currClosed are read-only: m_opsHash has only _get_ names for them.
          boolean _ret = autoClosed ();
          _out.write_boolean (_ret);
          break;
       }

       // getAlarmProfileName
       case 3:
       {
          _out = handler.createReply();
          String _ret = getAlarmProfileName ();
          _out.write_string (_ret);
          break;
       }

       // _get_currClosed
       case 4:
       {
          _out = handler.createReply();
          boolean _ret = currClosed ();
          _out.write_boolean (_ret);
          break;
       }

       // _set_suppressAlarms
       case 5:
       {
          _out = handler.createReply();
          boolean arg0 = _input.read_boolean ();
          suppressAlarms (arg0);
          break;
       }

       // _get_manOverRide
       case 6:
       {
          _out = handler.createReply();
          sEnvCtrlManOverRide _ret = manOverRide ();
          sEnvCtrlManOverRideHelper.write (_out,_ret);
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
            // The same reply switch as in case 1 applies here, for xInvalidUpperBound from
            // setAlarmProfileName.
            _out = handler.createExceptionReply ();
            xInvalidUpperBoundHelper.write (_out,ex);
          }
          break;
       }

       // setEnvCtrlSettings
       case 8:
       {
          try
          {
            sEnvCtrlOutputConfig arg0 = sEnvCtrlOutputConfigHelper.read (_input);
            _out = handler.createReply();
            setEnvCtrlSettings (arg0);
          }
          catch (xNotSupportedOnEquipment ex)
          {
            // An xNotSupportedOnEquipment from setEnvCtrlSettings is returned to the caller as a
            // user exception rather than a normal reply.
            _out = handler.createExceptionReply ();
            xNotSupportedOnEquipmentHelper.write (_out,ex);
          }
          break;
       }

       // _get_suppressAlarms
       case 9:
       {
          _out = handler.createReply();
          boolean _ret = suppressAlarms ();
          _out.write_boolean (_ret);
          break;
       }

       // _get_settings
       case 10:
       {
          _out = handler.createReply();
          sEnvCtrlOutputConfig _ret = settings ();
          sEnvCtrlOutputConfigHelper.write (_out,_ret);
          break;
       }

    }
    // Every case assigns _out before reaching this point, and unknown names have already thrown,
    // so a reply stream is always returned.
    return _out;
  }
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }
} // EnvironControlOutputPOA
