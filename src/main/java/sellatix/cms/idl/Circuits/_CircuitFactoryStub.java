/*
 * Client-side proxy for the circuit factory. While the reference is remote, each method writes its
 * arguments into a request, invokes it and reads the result. A RemarshalException makes the loop
 * send the request again, and an ApplicationException is matched by repository id and rethrown as
 * the declared user exception, or otherwise as RuntimeException. For a colocated reference the
 * loop is skipped and the call goes straight to the servant returned by _servant_preinvoke,
 * followed by _servant_postinvoke in a finally block. _opsClass names the operations interface
 * that a local servant must implement.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _CircuitFactoryStub extends ObjectImpl
  implements CircuitFactory
{
  /**
   * Repository ids this stub claims, used when the reference is checked or narrowed.
   */
  public String[]_ids ()
  {
    return ids;
  }

  public sCircuitInfoItem getCircuitInfoItem (sCircuitId circuitId)
    throws xNoSuchCircuit
  {
    // The loop repeats only after a RemarshalException; every other path returns a result or
    // throws.
    while (!_is_local ())
      {
	InputStream _is = null;
	try
	  {
	    OutputStream _os = _request ("getCircuitInfoItem",
							true);
	    sCircuitIdHelper.write (_os, circuitId);
	    // Sends the request and waits for the reply; a user exception in the reply comes back as
	    // an ApplicationException, not as a return value.
	    _is = _invoke (_os);
	    sCircuitInfoItem circuitInfoItem = sCircuitInfoItemHelper.read (_is);
	    return circuitInfoItem;
	  }		// try
	catch (RemarshalException _rx)
	  {
	    // the request is sent again
	  }		// catch
	catch (ApplicationException _ax)
	  {
	    String _id = _ax.getId ();
	    // The repository id decides which helper unmarshals the exception from the reply stream;
	    // an unlisted id cannot be decoded and becomes a RuntimeException.
	    if (_id.equals ("IDL:Circuits/xNoSuchCircuit:1.0"))
	      {
		throw xNoSuchCircuitHelper.read (_ax.getInputStream ());
	      }
	    else
	      {
		throw new RuntimeException ("Unexpected exception " + _id);
	      }
	  }
	finally
	  {
	    // Runs on return, on throw and before a retry, so the reply stream is handed back each
	    // time; _is is still null if no reply was received.
	    _releaseReply (_is);
	  }
      }			// while remote
    ServantObject _so =
      _servant_preinvoke ("getCircuitInfoItem", _opsClass);
    // A null servant object means the colocated call cannot be served here, so an UNKNOWN system
    // exception is thrown instead of falling back to the remote path.
    if (_so == null)
      throw new UNKNOWN ("local invocations not supported!");
    CircuitFactoryOperations _self =
      (CircuitFactoryOperations) _so.servant;
    try
      {
	return _self.getCircuitInfoItem (circuitId);
      }
    finally
      {
	// Runs after every successful preinvoke, even when the servant throws, so the ORB can release
	// its per-call state.
	_servant_postinvoke (_so);
      }		// try
  }				// getCircuitInfoItem

  public CircuitInfo getCircuitDefinition (sCircuitId circuitId)
    throws xNoSuchCircuit
  {
    while (!_is_local ())
      {
	InputStream _is = null;
	try
	  {
	    OutputStream _os = _request ("getCircuitDefinition",
							true);
	    sCircuitIdHelper.write (_os, circuitId);
	    _is = _invoke (_os);
	    CircuitInfo _result = CircuitInfoHelper.read (_is);
	    return _result;
	  }		// try
	catch (RemarshalException _rx)
	  {
	    // the request is sent again
	  }		// catch
	catch (ApplicationException _ax)
	  {
	    String _id = _ax.getId ();
	    if (_id.equals ("IDL:Circuits/xNoSuchCircuit:1.0"))
	      {
		throw xNoSuchCircuitHelper.read (_ax.getInputStream ());
	      }
	    else
	      {
		throw new RuntimeException ("Unexpected exception " + _id);
	      }
	  }
	finally
	  {
	    _releaseReply (_is);
	  }
      }			// while remote
    ServantObject _so =
      _servant_preinvoke ("getCircuitDefinition", _opsClass);
    if (_so == null)
      throw new UNKNOWN ("local invocations not supported!");
    CircuitFactoryOperations _self =
      (CircuitFactoryOperations) _so.servant;
    try
      {
	return _self.getCircuitDefinition (circuitId);
      }
    finally
      {
	_servant_postinvoke (_so);
      }		// try
  }				// getCircuitDefinition

  public CircuitInfo[]getAllCircuitDefinitions ()
  {
    while (!_is_local ())
      {
	InputStream _is = null;
	try
	  {
	    OutputStream _os =
	      _request ("getAllCircuitDefinitions", true);
	    _is = _invoke (_os);
	    CircuitInfo[]_result = CircuitInfoListHelper.read (_is);
	    return _result;
	  }		// try
	catch (RemarshalException _rx)
	  {
	    // the request is sent again
	  }		// catch
	catch (ApplicationException _ax)
	  {
	    String _id = _ax.getId ();
	    // This operation declares no user exceptions, so any ApplicationException is unexpected
	    // and is turned into a RuntimeException.
	    throw new RuntimeException ("Unexpected exception " + _id);
	  }
	finally
	  {
	    _releaseReply (_is);
	  }
      }			// while remote
    ServantObject _so =
      _servant_preinvoke ("getAllCircuitDefinitions", _opsClass);
    if (_so == null)
      throw new UNKNOWN ("local invocations not supported!");
    CircuitFactoryOperations _self =
      (CircuitFactoryOperations) _so.servant;
    try
      {
	return _self.getAllCircuitDefinitions ();
      }
    finally
      {
	_servant_postinvoke (_so);
      }		// try
  }				// getAllCircuitDefinitions

  public sCircuitId[]getCircuitIdList ()
  {
    while (!_is_local ())
      {
	InputStream _is = null;
	try
	  {
	    OutputStream _os =
	      _request ("getCircuitIdList", true);
	    _is = _invoke (_os);
	    sCircuitId[]_result = circuitIdListHelper.read (_is);
	    return _result;
	  }		// try
	catch (RemarshalException _rx)
	  {
	    // the request is sent again
	  }		// catch
	catch (ApplicationException _ax)
	  {
	    String _id = _ax.getId ();
	    throw new RuntimeException ("Unexpected exception " + _id);
	  }
	finally
	  {
	    _releaseReply (_is);
	  }
      }			// while remote
    ServantObject _so = _servant_preinvoke ("getCircuitIdList", _opsClass);
    if (_so == null)
      throw new UNKNOWN ("local invocations not supported!");
    CircuitFactoryOperations _self =
      (CircuitFactoryOperations) _so.servant;
    try
      {
	return _self.getCircuitIdList ();
      }
    finally
      {
	_servant_postinvoke (_so);
      }		// try
  }				// getCircuitIdList

  public CircuitInfo CreateCircuit (sCircuitInfo ici)
    throws xInvalidCircuitInfoParameters, xCouldNotGenerateUniqueId,
      xInvalidCircuitName
  {
    while (!_is_local ())
      {
	InputStream _is = null;
	try
	  {
	    OutputStream _os =
	      _request ("CreateCircuit", true);
	    sCircuitInfoHelper.write (_os, ici);
	    _is = _invoke (_os);
	    CircuitInfo _result = CircuitInfoHelper.read (_is);
	    return _result;
	  }		// try
	catch (RemarshalException _rx)
	  {
	    // the request is sent again
	  }		// catch
	catch (ApplicationException _ax)
	  {
	    String _id = _ax.getId ();
	    // Three user exceptions are declared; their ids are checked in this order, and any other
	    // id becomes a RuntimeException.
	    if (_id.equals ("IDL:Circuits/xInvalidCircuitInfoParameters:1.0"))
	      {
		throw xInvalidCircuitInfoParametersHelper.read (_ax.
								getInputStream
								());
	      }
	    else if (_id.equals ("IDL:Circuits/xCouldNotGenerateUniqueId:1.0"))
	      {
		throw xCouldNotGenerateUniqueIdHelper.read (_ax.
							    getInputStream ());
	      }
	    else if (_id.equals ("IDL:Circuits/xInvalidCircuitName:1.0"))
	      {
		throw xInvalidCircuitNameHelper.read (_ax.getInputStream ());
	      }
	    else
	      {
		throw new RuntimeException ("Unexpected exception " + _id);
	      }
	  }
	finally
	  {
	    _releaseReply (_is);
	  }
      }			// while remote
    ServantObject _so = _servant_preinvoke ("CreateCircuit", _opsClass);
    if (_so == null)
      throw new UNKNOWN ("local invocations not supported!");
    CircuitFactoryOperations _self =
      (CircuitFactoryOperations) _so.servant;
    try
      {
	return _self.CreateCircuit (ici);
      }
    finally
      {
	_servant_postinvoke (_so);
      }		// try
  }				// CreateCircuit

  public sCircuitInfoItem[]getCircuitList ()
  {
    while (!_is_local ())
      {
	InputStream _is = null;
	try
	  {
	    OutputStream _os = _request ("getCircuitList",
							true);
	    _is = _invoke (_os);
	    sCircuitInfoItem[]_result = sCircuitListHelper.read (_is);
	    return _result;
	  }		// try
	catch (RemarshalException _rx)
	  {
	    // the request is sent again
	  }		// catch
	catch (ApplicationException _ax)
	  {
	    String _id = _ax.getId ();
	    throw new RuntimeException ("Unexpected exception " + _id);
	  }
	finally
	  {
	    _releaseReply (_is);
	  }
      }			// while remote
    ServantObject _so = _servant_preinvoke ("getCircuitList", _opsClass);
    if (_so == null)
      throw new UNKNOWN ("local invocations not supported!");
    CircuitFactoryOperations _self =
      (CircuitFactoryOperations) _so.servant;
    try
      {
	return _self.getCircuitList ();
      }
    finally
      {
	_servant_postinvoke (_so);
      }		// try
  }				// getCircuitList

  /**
   * The cache is still null when _opsClass is initialised, because it is declared earlier and has
   * no initialiser. The ternary therefore always loads the class through classForName, once per
   * class load.
   */
  static Class circuitFactoryOperationsClass;
  public static final Class _opsClass = ((circuitFactoryOperationsClass ==
					 null)
					?
					(circuitFactoryOperationsClass =
					 classForName
					 ("sellatix.cms.idl.Circuits.CircuitFactoryOperations"))
					: circuitFactoryOperationsClass);
  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError, keeping it as the cause, so
   * the static field initialiser needs no checked-exception handling.
   */
  static Class classForName (String className)
  {
    try
          {
	    return Class.forName (className);
          }
    catch (ClassNotFoundException ex)
          {
	    throw (NoClassDefFoundError) new NoClassDefFoundError ().initCause (ex);
          }
  }				// classForName
  /**
   * Although declared last, it is assigned when each instance is constructed, so _ids returns it
   * for any existing stub.
   */
  private String[]ids = { "IDL:Circuits/CircuitFactory:1.0" };
}				// class _CircuitFactoryStub
