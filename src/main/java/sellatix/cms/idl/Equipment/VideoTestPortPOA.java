/*
 * Server-side skeleton for VideoTestPort. _invoke looks the requested operation name up in
 * m_opsHash and switches on the index. Each case unmarshals arguments from _input, calls the
 * matching operation a subclass implements, and marshals the result or a declared exception into
 * the stream from handler. Names missing from the table raise BAD_OPERATION. _this narrows the
 * servant's reference with VideoTestPortHelper.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import java.util.Hashtable;

public abstract class VideoTestPortPOA extends org.omg.PortableServer.Servant
 implements VideoTestPortOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Indices must stay in step with the case labels in _invoke, and adding an operation needs both
   * an entry here and a case there.
   */
  private static final Hashtable m_opsHash = new Hashtable();
  static {
    m_opsHash.put ( "_get_entityInfo", Integer.valueOf(0));
    m_opsHash.put ( "getAlarmProfileName", Integer.valueOf(1));
    m_opsHash.put ( "_set_suppressAlarms", Integer.valueOf(2));
    m_opsHash.put ( "getMonitoredPort", Integer.valueOf(3));
    m_opsHash.put ( "_get_suppressAlarms", Integer.valueOf(4));
    m_opsHash.put ( "setMonitoredPort", Integer.valueOf(5));
    m_opsHash.put ( "setAlarmProfileName", Integer.valueOf(6));
  }
  /**
   * Reported by _all_interfaces: the most-derived id first, then Entity, so the reference also
   * narrows to Entity.
   */
  private String[] ids = {"IDL:Equipment/VideoTestPort:1.0", "IDL:Equipment/Entity:1.0"};
  public VideoTestPort _this()
  {
    return VideoTestPortHelper.narrow(super._this_object());
  }

  public VideoTestPort _this(org.omg.CORBA.ORB orb)
  {
    return VideoTestPortHelper.narrow(super._this_object(orb));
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
      boolean newSuppressAlarms = _input.read_boolean ();
      suppressAlarms (newSuppressAlarms);
      break;
    }

    case 3: // Equipment/VideoTestPort/getMonitoredPort
    {
      // If getMonitoredPort throws xProvisionError, the already created normal reply is replaced
      // by an exception reply holding the marshalled exception.
      try {
        _out = handler.createReply();
        sVideoTestPortConfigHelper.write (_out, getMonitoredPort ());
      } catch (xProvisionError $ex) {
        _out = handler.createExceptionReply();
        xProvisionErrorHelper.write (_out, $ex);
      }
      break;
    }

    case 4: // Equipment/Entity/_get_suppressAlarms
    {
      _out = handler.createReply();
      _out.write_boolean (suppressAlarms ());
      break;
    }

    case 5: // Equipment/VideoTestPort/setMonitoredPort
    {
      try {
        // The port is an IDL unsigned long held in a Java int, so values above 2147483647 arrive
        // negative.
        int port = _input.read_ulong ();
        // Arguments are read in IDL declaration order, port then signal; reordering these reads
        // would misparse the request.
        eVideoTestPortSignal signal = eVideoTestPortSignalHelper.read (_input);
        _out = handler.createReply();
        setMonitoredPort (port, signal);
      } catch (xProvisionError $ex) {
        _out = handler.createExceptionReply();
        xProvisionErrorHelper.write (_out, $ex);
      }
      break;
    }

    case 6: // Equipment/Entity/setAlarmProfileName
    {
      try {
        String name = _input.read_string();
        _out = handler.createReply();
        setAlarmProfileName (name);
      } catch (xInvalidUpperBound $ex) {
        _out = handler.createExceptionReply();
        // Only xInvalidUpperBound is marshalled back; other exceptions propagate out of _invoke.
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
} // class VideoTestPortPOA
