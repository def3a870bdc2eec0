/*
 * Proxies VideoTestPort calls, choosing for each call between a remote request through the ORB and
 * a direct call on a servant in the same process. Every method has the same shape. While
 * _is_local() is false, a loop marshals the arguments, invokes the request and decodes the reply,
 * retrying on RemarshalException. A local branch then brackets a direct call with
 * _servant_preinvoke and _servant_postinvoke, using _opsClass. The monitored-port calls map a
 * matching xProvisionError reply to that checked exception, and setAlarmProfileName maps
 * xInvalidUpperBound. Every other application exception ID surfaces as a RuntimeException.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _VideoTestPortStub
  extends ObjectImpl
  implements VideoTestPort
{
  /**
   * The VideoTestPort ID leads, followed by the Entity ID; _ids() hands back this array itself,
   * not a copy.
   */
  private String[] ids = { "IDL:Equipment/VideoTestPort:1.0", "IDL:Equipment/Entity:1.0" };
  /**
   * Computed once when the class initialises; the static field it caches into has no initialiser
   * of its own, so that field's later textual position does not reset it.
   */
  public static final Class _opsClass = (_VideoTestPortStub.videoTestPortOperationsClass == null ? (_VideoTestPortStub.videoTestPortOperationsClass = classForName("sellatix.cms.idl.Equipment.VideoTestPortOperations")) : _VideoTestPortStub.videoTestPortOperationsClass);
  
  public String[] _ids()
  {
    return this.ids;
  }
  
  public sEntity entityInfo()
  {
    // Re-tested after each RemarshalException, so a retried call switches to the local branch
    // below if the target has become local.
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
        // entityInfo declares no user exceptions, so every application exception ID is reported
        // unchecked.
        String id = e.getId();
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_entityInfo", _opsClass);
    
    if (servantObject == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VideoTestPortOperations operations = (VideoTestPortOperations)servantObject.servant;
    try
    {
      return operations.entityInfo();
    }
    finally
    {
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
    VideoTestPortOperations operations = (VideoTestPortOperations)servantObject.servant;
    try
    {
      return operations.getAlarmProfileName();
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }
  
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
    VideoTestPortOperations operations = (VideoTestPortOperations)servantObject.servant;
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
   * Takes no arguments, so the request body is empty; sVideoTestPortConfigHelper decodes the
   * reply.
   */
  public sVideoTestPortConfig getMonitoredPort()
    throws xProvisionError
  {
    while (!_is_local())
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getMonitoredPort", true);
        in = _invoke(out);
        sVideoTestPortConfig result = sVideoTestPortConfigHelper.read(in);
        return result;
      }
      catch (RemarshalException e) {}catch (ApplicationException e)
      {
        String id = e.getId();
        // The reply's repository ID is compared exactly; on a match, xProvisionErrorHelper reads
        // the exception from the reply stream and it is rethrown as the declared checked
        // exception.
        if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(e.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getMonitoredPort", _opsClass);
    
    if (servantObject == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VideoTestPortOperations operations = (VideoTestPortOperations)servantObject.servant;
    try
    {
      return operations.getMonitoredPort();
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }
  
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
    VideoTestPortOperations operations = (VideoTestPortOperations)servantObject.servant;
    try
    {
      return operations.suppressAlarms();
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }
  
  /**
   * The request body holds the port and then the signal, written in parameter order.
   */
  public void setMonitoredPort(int port, eVideoTestPortSignal signal)
    throws xProvisionError
  {
    while (!_is_local())
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("setMonitoredPort", true);
        // write_ulong sends the int's 32 bits unchanged as an unsigned long, so a negative Java
        // int arrives as 2^31 or more; for example -1 is sent as 4294967295.
        out.write_ulong(port);
        // eVideoTestPortSignalHelper marshals the enum argument after the port.
        eVideoTestPortSignalHelper.write(out, signal);
        in = _invoke(out);
        // No reply data is expected, so the method returns once _invoke completes without error.
        return;
      }
      catch (RemarshalException e) {}catch (ApplicationException e)
      {
        String id = e.getId();
        if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(e.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    // On the local path the servant receives the same Java arguments directly, with no
    // marshalling, so the unsigned conversion above does not apply.
    ServantObject servantObject = _servant_preinvoke("setMonitoredPort", _opsClass);
    
    if (servantObject == null) {
      // Reached when preinvoke yields no servant; the call then fails with a CORBA system
      // exception rather than falling back to a remote request.
      throw new UNKNOWN("local invocations not supported!");
    }
    VideoTestPortOperations operations = (VideoTestPortOperations)servantObject.servant;
    try
    {
      operations.setMonitoredPort(port, signal);
    }
    finally
    {
      // Runs even if setMonitoredPort throws xProvisionError locally, and that exception then
      // reaches the caller unchanged.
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
        // Same mapping as in the monitored-port calls, but for the xInvalidUpperBound ID from the
        // Common module.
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
    VideoTestPortOperations operations = (VideoTestPortOperations)servantObject.servant;
    try
    {
      operations.setAlarmProfileName(name);
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }
  
  static Class videoTestPortOperationsClass;
  /**
   * Used by the _opsClass initialiser; an absent operations class surfaces as a
   * NoClassDefFoundError whose cause is the original ClassNotFoundException.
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
