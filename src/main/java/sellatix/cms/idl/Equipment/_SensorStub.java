/*
 * Proxies every Sensor call either across the ORB or straight to a servant in the same process.
 * Each method loops while _is_local() is false. On each pass it marshals the arguments into a
 * request, invokes it and unmarshals the reply, and a RemarshalException sends it round the loop
 * to resend. Once the target is local, it fetches the servant through _servant_preinvoke with
 * _opsClass, calls the operations interface directly and pairs that with _servant_postinvoke. A
 * reply error becomes a declared checked exception only when its repository ID matches; other IDs
 * become a RuntimeException.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _SensorStub
  extends ObjectImpl
  implements Sensor
{
  private String[] ids = { "IDL:Equipment/Sensor:1.0", "IDL:Equipment/Entity:1.0" };
  /**
   * Resolved during class initialisation and cached in sensorOperationsClass; it is the expected
   * servant type passed to every _servant_preinvoke call.
   */
  public static final Class _opsClass = (_SensorStub.sensorOperationsClass == null ? (_SensorStub.sensorOperationsClass = classForName("sellatix.cms.idl.Equipment.SensorOperations")) : _SensorStub.sensorOperationsClass);
  
  public String[] _ids()
  {
    return this.ids;
  }
  
  /**
   * The wire name _get_entityInfo follows the CORBA convention for attribute getters, and
   * sEntityHelper decodes the reply body.
   */
  public sEntity entityInfo()
  {
    // Repeats only after a RemarshalException, which the empty catch swallows so the request is
    // rebuilt and sent again; a normal reply returns from inside the loop.
    while (!_is_local())
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("_get_entityInfo", true);
        in = _invoke(out);
        sEntity result = sEntityHelper.read(in);
        return result;
      }
      catch (RemarshalException e) {}catch (ApplicationException e)
      {
        // No user exception is declared for this call, so any ID in the reply is turned into an
        // unchecked error naming it.
        String id = e.getId();
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        // Runs on every exit, the retry included, so each reply stream is released before another
        // request is made; in is still null when _invoke itself threw.
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_entityInfo", _opsClass);
    
    // A null ServantObject means the ORB would not hand over a local servant, and the stub has no
    // other way to reach it.
    if (servantObject == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    SensorOperations operations = (SensorOperations)servantObject.servant;
    try
    {
      return operations.entityInfo();
    }
    finally
    {
      // Paired with the preinvoke on every path, including when the servant throws.
      _servant_postinvoke(servantObject);
    }
  }
  
  public String getAlarmProfileName()
  {
    while (!_is_local())
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getAlarmProfileName", true);
        in = _invoke(out);
        String result = in.read_string();
        return result;
      }
      catch (RemarshalException e) {}catch (ApplicationException e)
      {
        String id = e.getId();
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getAlarmProfileName", _opsClass);
    
    if (servantObject == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    SensorOperations operations = (SensorOperations)servantObject.servant;
    try
    {
      return operations.getAlarmProfileName();
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }
  
  /**
   * Attribute setter: one boolean is sent and the reply carries no data, so nothing is read from
   * in before returning.
   */
  public void suppressAlarms(boolean suppress)
  {
    while (!_is_local())
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("_set_suppressAlarms", true);
        out.write_boolean(suppress);
        in = _invoke(out);
        return;
      }
      catch (RemarshalException e) {}catch (ApplicationException e)
      {
        String id = e.getId();
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_set_suppressAlarms", _opsClass);
    
    if (servantObject == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    SensorOperations operations = (SensorOperations)servantObject.servant;
    try
    {
      operations.suppressAlarms(suppress);
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }
  
  /**
   * Overloads the setter above as the attribute getter, told apart only by its empty parameter
   * list.
   */
  public boolean suppressAlarms()
  {
    while (!_is_local())
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("_get_suppressAlarms", true);
        in = _invoke(out);
        boolean result = in.read_boolean();
        return result;
      }
      catch (RemarshalException e) {}catch (ApplicationException e)
      {
        String id = e.getId();
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_suppressAlarms", _opsClass);
    
    if (servantObject == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    SensorOperations operations = (SensorOperations)servantObject.servant;
    try
    {
      return operations.suppressAlarms();
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }
  
  public int lastValue()
  {
    while (!_is_local())
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("_get_lastValue", true);
        in = _invoke(out);
        // A CORBA long is 32 bits and maps directly to a Java int.
        int result = in.read_long();
        return result;
      }
      catch (RemarshalException e) {}catch (ApplicationException e)
      {
        String id = e.getId();
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_lastValue", _opsClass);
    
    if (servantObject == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    SensorOperations operations = (SensorOperations)servantObject.servant;
    try
    {
      return operations.lastValue();
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }
  
  public void setAlarmProfileName(String name)
    throws xInvalidUpperBound
  {
    while (!_is_local())
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("setAlarmProfileName", true);
        out.write_string(name);
        in = _invoke(out);
        return;
      }
      catch (RemarshalException e) {}catch (ApplicationException e)
      {
        String id = e.getId();
        // The only user exception declared in this stub: when the ID matches, the exception body
        // is unmarshalled from the reply stream and thrown as the checked type.
        if (id.equals("IDL:Common/xInvalidUpperBound:1.0")) {
          throw xInvalidUpperBoundHelper.read(e.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("setAlarmProfileName", _opsClass);
    
    if (servantObject == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    SensorOperations operations = (SensorOperations)servantObject.servant;
    try
    {
      operations.setAlarmProfileName(name);
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }
  
  static Class sensorOperationsClass;
  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError with the original cause; since it runs in
   * static initialisation, a missing operations class stops this stub class from loading.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
