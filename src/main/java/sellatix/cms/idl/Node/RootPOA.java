/*
 * Abstract skeleton that decodes incoming Root requests and calls the subclass's topLevelObjects.
 * _invoke looks up the operation name in the static _methods table and rejects unknown names with
 * BAD_OPERATION. For a known name, it writes the returned sNamedRef list into the reply created by
 * the ResponseHandler.
 */
package sellatix.cms.idl.Node;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class RootPOA extends Servant
 implements InvokeHandler, sellatix.cms.idl.Node.RootOperations
{

  /**
   * Maps operation names to switch case numbers; the static block fills it once, and afterwards it
   * is only read.
   */
  private static Hashtable _methods = new Hashtable ();
  static
  {
    _methods.put ("_get_topLevelObjects", new Integer (0));
  }

  public OutputStream _invoke (String $method,
                                InputStream in,
                                ResponseHandler $rh) throws SystemException
  {
    OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new BAD_OPERATION ($method + " not found");

    switch (__method.intValue ())
    {

       case 0:  // Node/Root/topLevelObjects
       {
      // The reply stream must be created before the result is written into it; out stays null if
      // no case matches.
      out = $rh.createReply();
      sellatix.cms.idl.Node.sNamedRefListHelper.write (out, topLevelObjects ());
      break;
      }

    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:Node/Root:1.0"};

  /**
   * Reports the single repository id this servant supports, whatever POA or object id is passed.
   */
  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    return __ids;
  }

  public sellatix.cms.idl.Node.Root _this()
  {
    return sellatix.cms.idl.Node.RootHelper.narrow(
    super._this_object());
  }

  public sellatix.cms.idl.Node.Root _this(ORB orb)
  {
    return sellatix.cms.idl.Node.RootHelper.narrow(
    super._this_object(orb));
  }


} // class RootPOA
