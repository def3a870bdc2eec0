/*
 * Server-side skeleton for UcpNeighbor. The ORB calls _invoke with an operation name and a request
 * stream, and the skeleton decodes the arguments, calls the matching abstract operation that a
 * subclass such as the tie implements, and encodes the result or a declared exception. A static
 * name table turns the operation name into a switch index. Arguments are read before the reply is
 * created, and the reply is created before the operation runs, so a declared exception replaces
 * that reply with an exception reply.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.SystemException;

public abstract class UcpNeighborPOA extends org.omg.PortableServer.Servant
 implements UcpNeighborOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Shared by all instances; every name here needs a matching case below, so adding an operation
   * needs both.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("getUcpInterfaces", new java.lang.Integer (0));
    _methods.put ("getIpccList", new java.lang.Integer (1));
    _methods.put ("setRsvpConfig", new java.lang.Integer (2));
    _methods.put ("create", new java.lang.Integer (3));
    _methods.put ("delete", new java.lang.Integer (4));
    _methods.put ("getByNodeId", new java.lang.Integer (5));
    _methods.put ("get", new java.lang.Integer (6));
    _methods.put ("setAdminState", new java.lang.Integer (7));
    _methods.put ("rename", new java.lang.Integer (8));
    _methods.put ("getNeighbors", new java.lang.Integer (9));
  }

  /**
   * Repository IDs reported by _all_interfaces; the servant claims only this one interface.
   */
  private String[] ids = {"IDL:Ucp/UcpNeighbor:1.0"};

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh) throws SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // Names are matched exactly, case included, so an unknown name raises BAD_OPERATION before any
    // argument is read.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ($method + " not found");

    switch (__method.intValue ())
    {
       case 0:  // Ucp/UcpNeighbor/getUcpInterfaces
       {
         try {
           // The IDL unsigned short arrives in a signed Java short, so ids above 32767 turn
           // negative; for example 40000 is seen as -25536.
           short neighborId = in.read_ushort ();
           // Created before the call so that a normal result can be written to it; the catch below
           // discards it for an exception reply.
           out = $rh.createReply();
           sUcpInterface $result[] = null;
           $result = this.getUcpInterfaces (neighborId);
           sUcpInterfaceListHelper.write (out, $result);
         } catch (xNoSuchNeighbor $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchNeighborHelper.write (out, $ex);
         }
         break;
       }

       case 1:  // Ucp/UcpNeighbor/getIpccList
       {
         try {
           short neighborId = in.read_ushort ();
           out = $rh.createReply();
           sIpcc $result[] = null;
           $result = this.getIpccList (neighborId);
           sIpccListHelper.write (out, $result);
         } catch (xNoSuchNeighbor $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchNeighborHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // Ucp/UcpNeighbor/setRsvpConfig
       {
         try {
           short neighborId = in.read_ushort ();
           sRsvpNeighborConfig config = sRsvpNeighborConfigHelper.read (in);
           out = $rh.createReply();
           this.setRsvpConfig (neighborId, config);
         } catch (xInvalidParams $ex) {
           out = $rh.createExceptionReply ();
           xInvalidParamsHelper.write (out, $ex);
         } catch (xNoSuchNeighbor $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchNeighborHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // Ucp/UcpNeighbor/create
       {
         try {
           sNeighbor newNeighbor = sNeighborHelper.read (in);
           out = $rh.createReply();
           // The returned id goes out as an unsigned short, so a Java short of -1 reaches the
           // caller as 65535.
           short $result = (short)0;
           $result = this.create (newNeighbor);
           out.write_ushort ($result);
         } catch (xNoMoreNeighbors $ex) {
           out = $rh.createExceptionReply ();
           xNoMoreNeighborsHelper.write (out, $ex);
         } catch (xObjDuplicate $ex) {
           out = $rh.createExceptionReply ();
           xObjDuplicateHelper.write (out, $ex);
         } catch (xInvalidParams $ex) {
           out = $rh.createExceptionReply ();
           xInvalidParamsHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // Ucp/UcpNeighbor/delete
       {
         try {
           short nbrId = in.read_ushort ();
           out = $rh.createReply();
           this.delete (nbrId);
         } catch (xNeighborInUse $ex) {
           out = $rh.createExceptionReply ();
           xNeighborInUseHelper.write (out, $ex);
         } catch (xNoSuchNeighbor $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchNeighborHelper.write (out, $ex);
         }
         break;
       }

       case 5:  // Ucp/UcpNeighbor/getByNodeId
       {
         try {
           // Node ids are unsigned longs held in a Java int, so values above 2147483647 appear
           // negative.
           int nodeId = in.read_ulong ();
           out = $rh.createReply();
           sNeighbor $result = null;
           $result = this.getByNodeId (nodeId);
           sNeighborHelper.write (out, $result);
         } catch (xNoSuchNeighbor $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchNeighborHelper.write (out, $ex);
         }
         break;
       }

       case 6:  // Ucp/UcpNeighbor/get
       {
         try {
           short nbrId = in.read_ushort ();
           out = $rh.createReply();
           sNeighbor $result = null;
           $result = this.get (nbrId);
           sNeighborHelper.write (out, $result);
         } catch (xNoSuchNeighbor $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchNeighborHelper.write (out, $ex);
         }
         break;
       }

       case 7:  // Ucp/UcpNeighbor/setAdminState
       {
         // The operation declares no exceptions, so there is no try block, and any runtime failure
         // propagates out of _invoke to the ORB.
         short neighborId = in.read_ushort ();
         eUcpAdminState adminSt = eUcpAdminStateHelper.read (in);
         out = $rh.createReply();
         this.setAdminState (neighborId, adminSt);
         break;
       }

       case 8:  // Ucp/UcpNeighbor/rename
       {
         try {
           short neighborId = in.read_ushort ();
           String newName = in.read_string ();
           out = $rh.createReply();
           this.rename (neighborId, newName);
         } catch (xNodeNameTooLong $ex) {
           out = $rh.createExceptionReply ();
           xNodeNameTooLongHelper.write (out, $ex);
         } catch (xNoSuchNeighbor $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchNeighborHelper.write (out, $ex);
         }
         break;
       }

       case 9:  // Ucp/UcpNeighbor/getNeighbors
       {
         // The operation takes no arguments, so nothing is read from the input stream before the
         // reply is created.
         out = $rh.createReply();
         sNeighbor $result[] = null;
         $result = this.getNeighbors ();
         sNeighborListHelper.write (out, $result);
         break;
       }

       // Unreachable while every table value has a case; if it were reached, out would stay null
       // and null would be returned.
       default:
         break;
    }

    return out;
  } // _invoke

  /**
   * Both arguments are ignored; the same array is returned for any POA and object id.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }

  /**
   * Narrowing the servant's object reference yields the typed UcpNeighbor reference that clients
   * use.
   */
  public UcpNeighbor _this() 
  {
    return UcpNeighborHelper.narrow(
    super._this_object());
  }

  public UcpNeighbor _this(org.omg.CORBA.ORB orb) 
  {
    return UcpNeighborHelper.narrow(
    super._this_object(orb));
  }


} // class UcpNeighborPOA
