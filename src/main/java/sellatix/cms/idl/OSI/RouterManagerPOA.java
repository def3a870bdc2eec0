/*
 * Skeleton that turns incoming RouterManager requests into calls on the abstract operations a
 * subclass implements. _invoke maps the operation name to an index through m_opsHash and reads the
 * arguments from the request stream in parameter order. It then creates a normal reply, calls the
 * operation and writes the result. If the operation throws a declared user exception, the reply is
 * replaced with an exception reply written by that exception's helper. RouterManagerPOATie
 * supplies the operations by forwarding them to a delegate.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;

public abstract class RouterManagerPOA extends org.omg.PortableServer.Servant
 implements RouterManagerOperations, InvokeHandler
{

  // Operation name to dispatch index
  private static final Hashtable m_opsHash = new Hashtable ();
  /**
   * Indices here must match the case labels in _invoke one to one; a new operation needs both an
   * entry and a case, and a name missing from this table fails with BAD_OPERATION.
   */
  static
  {
    m_opsHash.put ( "changePaa", new Integer (0));
    m_opsHash.put ( "hasMaa", new Integer (1));
    m_opsHash.put ( "getSystemId", new Integer (2));
    m_opsHash.put ( "removeMaa", new Integer (3));
    m_opsHash.put ( "getMaxRouterCount", new Integer (4));
    m_opsHash.put ( "isEnabled", new Integer (5));
    m_opsHash.put ( "getInfo", new Integer (6));
    m_opsHash.put ( "addMaa", new Integer (7));
    m_opsHash.put ( "getEsiTable", new Integer (8));
    m_opsHash.put ( "setEnabled", new Integer (9));
    m_opsHash.put ( "getGriTable", new Integer (10));
    m_opsHash.put ( "getRouters", new Integer (11));
  }
  /**
   * Holds a single repository id, the same string RouterManagerHelper.id returns; _all_interfaces
   * reports it for every object id.
   */
  private String[] ids = {"IDL:OSI/RouterManager:1.0"};
  public RouterManager _this()
  {
    return RouterManagerHelper.narrow(_this_object());
  }
  public RouterManager _this(org.omg.CORBA.ORB orb)
  {
    return RouterManagerHelper.narrow(_this_object(orb));
  }
  /**
   * Each case assigns out, so the returned stream carries either the result or the written user
   * exception. Exceptions not listed in a case's catch clauses, including system exceptions raised
   * while reading arguments, leave _invoke uncaught.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                ResponseHandler $rh) throws SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // The lookup matches the operation name exactly, including case.
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( $method );
    if ( null == __method )
      throw new BAD_OPERATION($method + " not found");

    switch ( __method.intValue () )
    {
    case 0: // changePaa
      {
        // Arguments are read in parameter order, router then paa, which must match the order in
        // which the client marshals them.
        try {
          short router = in.read_short ();
    byte[] paa = AreaAddressHelper.read (in);
          // The normal reply is created before the call; if the operation throws, out is
          // reassigned to an exception reply, so the client receives the exception instead of a
          // result.
          out = $rh.createReply();
          this.changePaa (router, paa);
        } catch (xRouterNotEnabled $ex) {
          out = $rh.createExceptionReply ();
          xRouterNotEnabledHelper.write (out, $ex);
        } catch (xNoSuchRouter $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchRouterHelper.write (out, $ex);
        } catch (xInternalCommError $ex) {
          out = $rh.createExceptionReply ();
          xInternalCommErrorHelper.write (out, $ex);
        } catch (xDuplicateAreaAddress $ex) {
          out = $rh.createExceptionReply ();
          xDuplicateAreaAddressHelper.write (out, $ex);
        }
      }
      break;
    case 1: // hasMaa
      {
        try {
          short router = in.read_short ();
    byte[] maa = AreaAddressHelper.read (in);
          out = $rh.createReply();
          // The boolean result is written only after the call returns; on xNoSuchRouter nothing is
          // written to the normal reply.
          boolean $result = this.hasMaa (router, maa);
          out.write_boolean ($result);
        } catch (xNoSuchRouter $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchRouterHelper.write (out, $ex);
        }
      }
      break;
    case 2: // getSystemId
    {
      try {
        short router = in.read_short ();
        out = $rh.createReply();
        byte[]$result = this.getSystemId (router);
        SystemIdHelper.write (out,$result);
      } catch (xNoSuchRouter $ex) {
        out = $rh.createExceptionReply ();
        xNoSuchRouterHelper.write (out, $ex);
      }
    }
    break;
    case 3: // removeMaa
      {
        // removeMaa declares four user exceptions and each catch writes with its own helper, so
        // adding an exception to removeMaa needs a matching catch here.
        try {
          short router = in.read_short ();
    byte[] maa = AreaAddressHelper.read (in);
          out = $rh.createReply();
          this.removeMaa (router, maa);
        } catch (xCannotRemovePaa $ex) {
          out = $rh.createExceptionReply ();
          xCannotRemovePaaHelper.write (out, $ex);
        } catch (xRouterNotEnabled $ex) {
          out = $rh.createExceptionReply ();
          xRouterNotEnabledHelper.write (out, $ex);
        } catch (xNoSuchRouter $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchRouterHelper.write (out, $ex);
        } catch (xNoSuchAreaAddress $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchAreaAddressHelper.write (out, $ex);
        }
      }
      break;
    case 4: // getMaxRouterCount
      {
        // This case reads no arguments and has no declared user exceptions, so the reply is
        // written without a try block.
        out = $rh.createReply();
        short $result = this.getMaxRouterCount ();
        out.write_short ($result);
      }
      break;
    case 5: // isEnabled
      {
        try {
          short router = in.read_short ();
          out = $rh.createReply();
          boolean $result = this.isEnabled (router);
          out.write_boolean ($result);
        } catch (xNoSuchRouter $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchRouterHelper.write (out, $ex);
        }
      }
      break;
    case 6: // getInfo
      {
        try {
          short router = in.read_short ();
          out = $rh.createReply();
          sRouter $result = this.getInfo (router);
          sRouterHelper.write (out, $result);
        } catch (xNoSuchRouter $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchRouterHelper.write (out, $ex);
        }
      }
      break;
    case 7: // addMaa
      {
        try {
          short router = in.read_short ();
    byte[] maa = AreaAddressHelper.read (in);
          out = $rh.createReply();
          this.addMaa (router, maa);
        } catch (xMaxMaa $ex) {
          out = $rh.createExceptionReply ();
          xMaxMaaHelper.write (out, $ex);
        } catch (xRouterNotEnabled $ex) {
          out = $rh.createExceptionReply ();
          xRouterNotEnabledHelper.write (out, $ex);
        } catch (xNoSuchRouter $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchRouterHelper.write (out, $ex);
        } catch (xDuplicateAreaAddress $ex) {
          out = $rh.createExceptionReply ();
          xDuplicateAreaAddressHelper.write (out, $ex);
        }
      }
      break;
    case 8: // getEsiTable
      {
        try {
          short router = in.read_short ();
          out = $rh.createReply();
          sEsiEntry[] $result = this.getEsiTable (router);
          sEsiTableHelper.write (out, $result);
        } catch (xNoSuchRouter $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchRouterHelper.write (out, $ex);
        } catch (xInternalCommError $ex) {
          out = $rh.createExceptionReply ();
          xInternalCommErrorHelper.write (out, $ex);
        }
      }
      break;
    case 9: // setEnabled
      {
        try {
          // The short router is read before the boolean enabled flag; swapping these reads would
          // misparse the request.
          short router = in.read_short ();
          boolean enabled = in.read_boolean ();
          out = $rh.createReply();
          this.setEnabled (router, enabled);
        } catch (xConfigError $ex) {
          out = $rh.createExceptionReply ();
          xConfigErrorHelper.write (out, $ex);
        } catch (xNoSuchRouter $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchRouterHelper.write (out, $ex);
        } catch (xRouterLacksCommonMaa $ex) {
          out = $rh.createExceptionReply ();
          xRouterLacksCommonMaaHelper.write (out, $ex);
        }
      }
      break;
    case 10: // getGriTable
      {
        try {
          short router = in.read_short ();
          out = $rh.createReply();
          sGriEntry[] $result = this.getGriTable (router);
          sGriTableHelper.write (out, $result);
        } catch (xNoSuchRouter $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchRouterHelper.write (out, $ex);
        } catch (xInternalCommError $ex) {
          out = $rh.createExceptionReply ();
          xInternalCommErrorHelper.write (out, $ex);
        }
      }
      break;
    case 11: // getRouters
      {
        // getRouters reads nothing from the request and writes the whole router list with
        // sRoutersListHelper.
        out = $rh.createReply();
        sRouter[] $result = this.getRouters ();
        sRoutersListHelper.write (out, $result);
      }
      break;

    }
    // Every index in m_opsHash, 0 to 11, has a case, so when this line is reached after a
    // successful lookup, out has always been set.
    return out;
  } 

  /**
   * Ignores poa and objectId and returns the shared ids array itself, not a copy.
   */
  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    return ids;
  }

}
