/*
 * Client-side proxy for an Entity object, choosing per call between a remote ORB request and a
 * direct call on a servant in the same process. Each method tries the remote path while the object
 * is not local, marshalling arguments, invoking, unmarshalling the reply and releasing it, and
 * retrying on RemarshalException. Once the object is local it brackets a direct servant call
 * between preinvoke and postinvoke. The suppressAlarms attribute travels as the _get_/_set_
 * operations, and the profile name as plain operations.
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

public class _EntityStub extends ObjectImpl
  implements Entity
{
  /**
   * Repository id this stub reports; _ids hands out this same array, so callers must leave it
   * unchanged.
   */
  private String[] ids = { "IDL:Equipment/Entity:1.0" };
  /**
   * Evaluated during class initialisation while the cache field below is still null, so the
   * operations interface is looked up by name exactly once here.
   */
  public static final Class _opsClass = _EntityStub.entityOperationsClass == null ? 
        (_EntityStub.entityOperationsClass = classForName("sellatix.cms.idl.Equipment.EntityOperations")) : _EntityStub.entityOperationsClass;

  static Class entityOperationsClass;

  public String[] _ids()
  {
    return this.ids;
  }

  public sEntity entityInfo()
  {
    // The condition is re-tested after every pass, so a retry after RemarshalException can fall
    // through to the in-process path below.
    while (!_is_local())
    {
      InputStream in = null;
      try
      {
        in = _invoke(_request("_get_entityInfo", true));
        // The return still runs the finally block, so the reply stream is released after
        // sEntityHelper has decoded the struct.
        return sEntityHelper.read(in);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      catch (ApplicationException e)
      {
        // This read declares no user exceptions, so any application exception is reported only by
        // its repository id.
        String id = e.getId();
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        // Runs on every exit, including when _invoke threw and in is still null.
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_entityInfo", _opsClass);
    // A null servant object means the ORB refused a direct call, which is reported as CORBA
    // UNKNOWN.
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    EntityOperations operations = (EntityOperations)servantObject.servant;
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
        // The request still expects a response, so the setter waits for the server's reply; that
        // reply carries no data and is only released.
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
    ServantObject servantObject = _servant_preinvoke("_set_suppressAlarms", _opsClass);
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    EntityOperations operations = (EntityOperations)servantObject.servant;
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
    EntityOperations operations = (EntityOperations)servantObject.servant;
    try
    {
      return operations.getAlarmProfileName();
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
    EntityOperations operations = (EntityOperations)servantObject.servant;
    try
    {
      return operations.suppressAlarms();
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
        // The only declared user exception: its body is decoded from the exception's stream and
        // thrown as the typed exception, while any other id becomes a RuntimeException.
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
    EntityOperations operations = (EntityOperations)servantObject.servant;
    try
    {
      // In process, an xInvalidUpperBound thrown by the servant reaches the caller directly, with
      // no decoding.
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
      // Wraps the checked lookup failure as an Error so it can escape the static initialiser,
      // keeping the ClassNotFoundException as its cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
