/*
 * Client-side proxy for an EnvironAlarmInput object, which adds a settings attribute and a
 * read-only lastValue to the Entity operations. Each call first tries the ORB while the object is
 * remote: it builds a request, marshals any argument, invokes it, reads the result and releases
 * the reply, and repeats the attempt whenever the ORB signals remarshalling. When the object is
 * local it obtains the servant through preinvoke, calls the matching EnvironAlarmInputOperations
 * method, and always ends with postinvoke. Attributes use _get_ and _set_ operation names, while
 * the alarm profile name uses ordinary operations.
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

public class _EnvironAlarmInputStub extends ObjectImpl
  implements EnvironAlarmInput
{
  /**
   * Most-derived interface first, then the Sensor and Entity ids it inherits; these are the type
   * ids this stub answers to.
   */
  private String[] ids = { "IDL:Equipment/EnvironAlarmInput:1.0", "IDL:Equipment/Sensor:1.0", "IDL:Equipment/Entity:1.0" };

  /**
   * The cache field is still null when this initialiser runs, so classForName is always called
   * here once and its result stored in both fields.
   */
  public static final Class _opsClass = _EnvironAlarmInputStub.environAlarmInputOperationsClass == null ? 
        (_EnvironAlarmInputStub.environAlarmInputOperationsClass = classForName("sellatix.cms.idl.Equipment.EnvironAlarmInputOperations")) : _EnvironAlarmInputStub.environAlarmInputOperationsClass;

  /**
   * Cache for the operations class, assigned only by the _opsClass initialiser above.
   */
  static Class environAlarmInputOperationsClass;

  public String[] _ids()
  {
    return this.ids;
  }

  public sEntity entityInfo()
  {
    // A swallowed RemarshalException sends control back to this test, and each pass builds a fresh
    // request.
    while (!_is_local())
    {
      InputStream in = null;
      try
      {
        in = _invoke(_request("_get_entityInfo", true));
        return sEntityHelper.read(in);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      catch (ApplicationException e)
      {
        String id = e.getId();
        // The attribute read declares no user exceptions, so any application exception becomes an
        // unchecked error carrying only its id.
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_entityInfo", _opsClass);
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    // The cast holds because preinvoke was given EnvironAlarmInputOperations as the expected
    // servant type.
    EnvironAlarmInputOperations operations = (EnvironAlarmInputOperations)servantObject.servant;
    try
    {
      return operations.entityInfo();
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
      catch (RemarshalException e)
      {
        // retry the request
      }
      catch (ApplicationException e)
      {
        String id = e.getId();
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    // Reached only once the object is local, possibly after several remarshalled attempts.
    ServantObject servantObject = _servant_preinvoke("_set_suppressAlarms", _opsClass);
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    EnvironAlarmInputOperations operations = (EnvironAlarmInputOperations)servantObject.servant;
    try
    {
      operations.suppressAlarms(suppress);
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
        in = _invoke(_request("getAlarmProfileName", true));
        return in.read_string();
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      catch (ApplicationException e)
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
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    EnvironAlarmInputOperations operations = (EnvironAlarmInputOperations)servantObject.servant;
    try
    {
      return operations.getAlarmProfileName();
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }

  public void settings(sEnvAlrmInputConfig config)
  {
    while (!_is_local())
    {
      InputStream in = null;
      try
      {
        // The whole config struct is marshalled by its helper as the single argument of the
        // attribute write.
        OutputStream out = _request("_set_settings", true);
        sEnvAlrmInputConfigHelper.write(out, config);
        in = _invoke(out);
        return;
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      catch (ApplicationException e)
      {
        String id = e.getId();
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_set_settings", _opsClass);
    // With no servant object there is nothing to call directly, so the stub fails with UNKNOWN
    // rather than going back to the remote path.
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    EnvironAlarmInputOperations operations = (EnvironAlarmInputOperations)servantObject.servant;
    try
    {
      // Locally the caller's config reference is passed straight to the servant without
      // marshalling, so both sides hold the same object.
      operations.settings(config);
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }

  public sEnvAlrmInputConfig settings()
  {
    while (!_is_local())
    {
      InputStream in = null;
      try
      {
        in = _invoke(_request("_get_settings", true));
        // Counterpart of _set_settings above; the two calls form the settings attribute.
        return sEnvAlrmInputConfigHelper.read(in);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      catch (ApplicationException e)
      {
        String id = e.getId();
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_settings", _opsClass);
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    EnvironAlarmInputOperations operations = (EnvironAlarmInputOperations)servantObject.servant;
    try
    {
      return operations.settings();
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
        in = _invoke(_request("_get_suppressAlarms", true));
        return in.read_boolean();
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      catch (ApplicationException e)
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
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    EnvironAlarmInputOperations operations = (EnvironAlarmInputOperations)servantObject.servant;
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
        in = _invoke(_request("_get_lastValue", true));
        // read_long reads a 32-bit IDL long, which maps to Java int; a reply carrying 1000 is
        // returned as the int 1000.
        return in.read_long();
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      catch (ApplicationException e)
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
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    EnvironAlarmInputOperations operations = (EnvironAlarmInputOperations)servantObject.servant;
    try
    {
      // lastValue is read-only here, because the stub has no _set_lastValue path.
      return operations.lastValue();
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }

  public void setAlarmProfileName(String profileName)
    throws xInvalidUpperBound
  {
    while (!_is_local())
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("setAlarmProfileName", true);
        out.write_string(profileName);
        in = _invoke(out);
        return;
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      catch (ApplicationException e)
      {
        String id = e.getId();
        // Repository id of the only user exception this stub decodes; a reply with this id has its
        // body read from the exception's stream and thrown as xInvalidUpperBound.
        if (id.equals("IDL:Common/xInvalidUpperBound:1.0"))
          throw xInvalidUpperBoundHelper.read(e.getInputStream());
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("setAlarmProfileName", _opsClass);
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    EnvironAlarmInputOperations operations = (EnvironAlarmInputOperations)servantObject.servant;
    try
    {
      // The servant's own xInvalidUpperBound propagates unchanged on this path.
      operations.setAlarmProfileName(profileName);
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked lookup failure into an Error that can leave the static initialiser,
      // keeping the original exception as its cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
