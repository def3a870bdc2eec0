/*
 * Client-side proxy for the remote CircuitTermination object. Each of its seven operations either
 * marshals its arguments into a request, invokes it and unmarshals the reply, or, when the object
 * lives in this process, calls the servant directly. While _is_local() is false, a method builds
 * and sends a request, and a RemarshalException sends control back to the loop to rebuild and
 * resend it. User exceptions arrive as ApplicationException and are mapped by repository id to
 * typed exceptions through their helpers. The static _opsClass is resolved once at class load and
 * lets _servant_preinvoke check that a colocated servant implements the operations interface.
 */
package sellatix.cms.idl.UcpCircuits;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Ucp.xInvalidParams;
import sellatix.cms.idl.Ucp.xInvalidParamsHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _CircuitTerminationStub extends ObjectImpl
  implements CircuitTermination
{
  /**
   * Repository ids this proxy reports through _ids(). _ids() returns this same array, so a caller
   * that modifies it changes what later calls see.
   */
  private String[] ids = { "IDL:UcpCircuits/CircuitTermination:1.0" };
  public static final Class _opsClass;

  static 
  {
    // Qualifying with the class name lets this block assign circuitTerminationOperationsClass even
    // though it is declared below. The field starts null, so the class is looked up by name once
    // and cached in both fields.
    _opsClass = _CircuitTerminationStub.circuitTerminationOperationsClass == null ? (_CircuitTerminationStub.circuitTerminationOperationsClass = classForName("sellatix.cms.idl.UcpCircuits.CircuitTerminationOperations")) : _CircuitTerminationStub.circuitTerminationOperationsClass;
  }
  static Class circuitTerminationOperationsClass;

  public String[] _ids()
  {
    return this.ids;
  }

  public sCircuitTermination getByLabel(int portIndex, sLabel vcLabel) throws xNoSuchCircuitTermination
  {
    // This loop runs only for a remote object; a colocated call skips it and takes the servant
    // path below. It repeats only after a caught RemarshalException, since every other path
    // returns or throws.
    while (!(_is_local()))
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getByLabel", true);
        // Arguments go onto the wire in the declared order, and the int is sent as an unsigned
        // 32-bit value, so -1 goes out as 4294967295.
        out.write_ulong(portIndex);
        sLabelHelper.write(out, vcLabel);
        in = _invoke(out);
        // The reply body holds only the result struct, read by its helper before the finally block
        // releases the reply.
        sCircuitTermination result = sCircuitTerminationHelper.read(in); return result;
      }
      catch (RemarshalException e)
      {
      }
      catch (ApplicationException e)
      {
        String id = e.getId();
        // A matching id has its members unmarshalled from the exception's stream and is rethrown
        // as the typed exception; any other id becomes a RuntimeException that names it.
        if (id.equals("IDL:UcpCircuits/xNoSuchCircuitTermination:1.0"))
          throw xNoSuchCircuitTerminationHelper.read(e.getInputStream());
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        // Runs after every attempt, including a remarshal retry, so one attempt's reply is
        // released before the next request is built. in is still null if the failure happened
        // before _invoke returned.
        _releaseReply(in);
      }
    }
    // Colocated path: _servant_preinvoke is given _opsClass so it can check the servant's type,
    // and a null result fails the call with UNKNOWN.
    ServantObject servantObject = _servant_preinvoke("getByLabel", _opsClass);
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    CircuitTerminationOperations servant = (CircuitTerminationOperations)servantObject.servant;
    try
    {
      sCircuitTermination result = servant.getByLabel(portIndex, vcLabel); return result;
    }
    finally
    {
      // Sits in finally so it pairs with the preinvoke whether the servant returns or throws.
      _servant_postinvoke(servantObject);
    }
  }

  public sCircuitTermination get(int objIndex) throws xNoSuchCircuitTermination
  {
    while (!(_is_local()))
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("get", true);
        // Only the index is marshalled; reply and exception handling match getByLabel.
        out.write_ulong(objIndex);
        in = _invoke(out);
        sCircuitTermination result = sCircuitTerminationHelper.read(in); return result;
      }
      catch (RemarshalException e)
      {
      }
      catch (ApplicationException e)
      {
        String id = e.getId();
        if (id.equals("IDL:UcpCircuits/xNoSuchCircuitTermination:1.0"))
          throw xNoSuchCircuitTerminationHelper.read(e.getInputStream());
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("get", _opsClass);
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    CircuitTerminationOperations servant = (CircuitTerminationOperations)servantObject.servant;
    try
    {
      sCircuitTermination result = servant.get(objIndex); return result;
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }

  public sCircuitTermination[] getCircuitTerminations()
  {
    while (!(_is_local()))
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getCircuitTerminations", true);
        in = _invoke(out);
        // The reply is a sequence, which the list helper reads into an array.
        sCircuitTermination[] result = sCircuitTerminationListHelper.read(in); return result;
      }
      catch (RemarshalException e)
      {
      }
      catch (ApplicationException e)
      {
        // This operation declares no user exceptions, so every ApplicationException becomes a
        // RuntimeException carrying its id.
        String id = e.getId();
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getCircuitTerminations", _opsClass);
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    CircuitTerminationOperations servant = (CircuitTerminationOperations)servantObject.servant;
    try
    {
      sCircuitTermination[] terminations = servant.getCircuitTerminations(); return terminations;
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }

  public void setCircuitId(int portIndex, sCircuitId newCktId) throws xNoSuchCircuitTermination
  {
    while (!(_is_local()))
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("setCircuitId", true);
        out.write_ulong(portIndex);
        sCircuitIdHelper.write(out, newCktId);
        in = _invoke(out);
        // A void operation has no reply body, so the method returns as soon as _invoke completes,
        // and finally still releases the reply.
        return;
      }
      catch (RemarshalException e)
      {
      }
      catch (ApplicationException e)
      {
        String id = e.getId();
        if (id.equals("IDL:UcpCircuits/xNoSuchCircuitTermination:1.0"))
          throw xNoSuchCircuitTerminationHelper.read(e.getInputStream());
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("setCircuitId", _opsClass);
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    CircuitTerminationOperations servant = (CircuitTerminationOperations)servantObject.servant;
    try
    {
      servant.setCircuitId(portIndex, newCktId);
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }

  public sCircuitTermination getByCircuitId(sCircuitId cktId) throws xInvalidCircuitId, xNoSuchCircuitTermination
  {
    while (!(_is_local()))
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getByCircuitId", true);
        sCircuitIdHelper.write(out, cktId);
        in = _invoke(out);
        sCircuitTermination result = sCircuitTerminationHelper.read(in); return result;
      }
      catch (RemarshalException e)
      {
      }
      catch (ApplicationException e)
      {
        String id = e.getId();
        // The two declared exceptions are checked in turn, each with its own helper; unknown ids
        // fall through to the RuntimeException.
        if (id.equals("IDL:UcpCircuits/xInvalidCircuitId:1.0"))
          throw xInvalidCircuitIdHelper.read(e.getInputStream());
        if (id.equals("IDL:UcpCircuits/xNoSuchCircuitTermination:1.0"))
          throw xNoSuchCircuitTerminationHelper.read(e.getInputStream());
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getByCircuitId", _opsClass);
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    CircuitTerminationOperations servant = (CircuitTerminationOperations)servantObject.servant;
    try
    {
      sCircuitTermination result = servant.getByCircuitId(cktId); return result;
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }

  public int create(sCircuitTermination cktCfg)
    throws xCircuitIdInUse, xInvalidParams, xLabelInUse, xNoMoreCircuitTerminations
  {
    while (!(_is_local()))
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("create", true);
        sCircuitTerminationHelper.write(out, cktCfg);
        in = _invoke(out);
        // The new index comes back as an unsigned 32-bit value, so indexes of 2147483648 or more
        // read as negative ints; 2147483648 arrives as -2147483648.
        int result = in.read_ulong(); return result;
      }
      catch (RemarshalException e)
      {
      }
      catch (ApplicationException e)
      {
        String id = e.getId();
        if (id.equals("IDL:UcpCircuits/xCircuitIdInUse:1.0"))
          throw xCircuitIdInUseHelper.read(e.getInputStream());
        // This id belongs to the Ucp module rather than UcpCircuits, so its prefix differs from
        // the other three checks.
        if (id.equals("IDL:Ucp/xInvalidParams:1.0"))
          throw xInvalidParamsHelper.read(e.getInputStream());
        if (id.equals("IDL:UcpCircuits/xLabelInUse:1.0"))
          throw xLabelInUseHelper.read(e.getInputStream());
        if (id.equals("IDL:UcpCircuits/xNoMoreCircuitTerminations:1.0"))
          throw xNoMoreCircuitTerminationsHelper.read(e.getInputStream());
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("create", _opsClass);
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    CircuitTerminationOperations servant = (CircuitTerminationOperations)servantObject.servant;
    try
    {
      int result = servant.create(cktCfg); return result;
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }

  public void delete(int objIndex) throws xNoSuchCircuitTermination
  {
    while (!(_is_local()))
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("delete", true);
        out.write_ulong(objIndex);
        in = _invoke(out);
        // As with setCircuitId, nothing is read back on success.
        return;
      }
      catch (RemarshalException e)
      {
      }
      catch (ApplicationException e)
      {
        String id = e.getId();
        if (id.equals("IDL:UcpCircuits/xNoSuchCircuitTermination:1.0"))
          throw xNoSuchCircuitTerminationHelper.read(e.getInputStream());
        throw new RuntimeException("Unexpected exception " + id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
    ServantObject servantObject = _servant_preinvoke("delete", _opsClass);
    if (servantObject == null)
      throw new UNKNOWN("local invocations not supported!");
    CircuitTerminationOperations servant = (CircuitTerminationOperations)servantObject.servant;
    try
    {
      servant.delete(objIndex);
    }
    finally
    {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Rethrows ClassNotFoundException as NoClassDefFoundError, keeping the original as its cause,
   * because a checked exception cannot escape the static initializer that calls this.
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
