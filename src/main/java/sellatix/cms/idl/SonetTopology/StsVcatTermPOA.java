/*
 * Server-side skeleton that routes incoming StsVcatTerm requests, by operation name, to the
 * abstract operations a subclass implements. _invoke first looks up the name in a static table to
 * get an index, then reads the arguments in IDL order. It creates the reply stream, calls the
 * operation and writes any result. When the operation throws a declared user exception, the normal
 * reply is replaced by an exception reply carrying that exception. The table keys, the switch
 * cases and the reading order of each case must all stay in step with the client stubs.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eTrafficDirectionHelper;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * Subclasses supply the behaviour. The class itself only unmarshals, dispatches and marshals.
 */
public abstract class StsVcatTermPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.SonetTopology.StsVcatTermOperations
{

  // Maps operation names to their dispatch index in _invoke
  private static final java.util.Hashtable m_opsHash = new java.util.Hashtable ();
  /**
   * Each index here must equal a case label in _invoke. Names missing from the table are rejected
   * with BAD_OPERATION, including the ones inherited from VcatTerm.
   */
  static
  {
	  m_opsHash.put ("setNumOfMems", Integer.valueOf (0));
    m_opsHash.put ("destroy", Integer.valueOf (1));
    m_opsHash.put ("getMembersOfTheVcatTerm", Integer.valueOf (2));
    m_opsHash.put ("getAvailableVcatMemNums", Integer.valueOf (3));
    m_opsHash.put ("setAdminState", Integer.valueOf (4));
    m_opsHash.put ("setMemberStatus", Integer.valueOf (5));
    m_opsHash.put ("getVcatName", Integer.valueOf (6));
    m_opsHash.put ("setVcatName", Integer.valueOf (7));
    m_opsHash.put ("getMemberStatus", Integer.valueOf (8));
    m_opsHash.put ("findNumOfNewMemsAllowedInVcat", Integer.valueOf (9));
    m_opsHash.put ("getNumOfMems", Integer.valueOf (10));
    m_opsHash.put ("getObjectIndex", Integer.valueOf (11));
    m_opsHash.put ("getAdminState", Integer.valueOf (12));
	m_opsHash.put ("setCircuitId", Integer.valueOf (13));	
  }
  /**
   * The most-derived repository id comes first, followed by the base VcatTerm id. _all_interfaces
   * returns this array.
   */
  private String[] ids = {"IDL:SonetTopology/StsVcatTerm:1.0", "IDL:SonetTopology/VcatTerm:1.0"};
  /**
   * Narrows the servant's own object reference to the typed StsVcatTerm interface.
   */
  public sellatix.cms.idl.SonetTopology.StsVcatTerm _this()
  {
    return sellatix.cms.idl.SonetTopology.StsVcatTermHelper.narrow(
    super._this_object());
  }

  public sellatix.cms.idl.SonetTopology.StsVcatTerm _this(org.omg.CORBA.ORB orb)
  {
    return sellatix.cms.idl.SonetTopology.StsVcatTermHelper.narrow(
    super._this_object(orb));
  }

  /**
   * $method is the operation name on the wire, in carries the marshalled arguments and $rh creates
   * the reply stream. The method returns the stream holding the reply.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh) throws SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    Integer __method = (Integer)m_opsHash.get ($method);
    if (null == __method)
      throw new org.omg.CORBA.BAD_OPERATION (""+$method+" not found");

    switch (__method.intValue ())
    {
       case 0:
       {
         try {
           // The arguments are read as an unsigned short and then a direction, in the order the
           // caller wrote them. A ushort above 32767 arrives as a negative Java short, for example
           // 40000 becomes -25536.
           short numOfMems = in.read_ushort ();
           sellatix.cms.idl.Common.eTrafficDirection dir = eTrafficDirectionHelper.read (in);
           // The normal reply stream is opened before the call. If a user exception follows, the
           // catch block overwrites out with an exception reply, so the partial normal reply is
           // dropped.
           out = $rh.createReply();
           this.setNumOfMems (numOfMems, dir);
         }
         catch (sellatix.cms.idl.SonetTopology.xInvalidOperation ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xInvalidOperationHelper.write (out,ex);
         }
         catch (sellatix.cms.idl.SonetTopology.xInvalidParms ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xInvalidParmsHelper.write (out,ex);
         }
         break;
       }

       case 1:
       {
         try {
           // When the flag is true, maintenance state may make the call fail with xBusy, which is
           // then sent back as an exception reply.
           boolean refuseIfMaintenance = in.read_boolean ();
           out = $rh.createReply();
           this.destroy (refuseIfMaintenance);
         }
         catch (sellatix.cms.idl.SonetTopology.xBusy ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xBusyHelper.write (out,ex);
         }
         catch (sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroup ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroupHelper.write (out,ex);
         }
         break;
       }

       case 2:
       {
         try {
           sellatix.cms.idl.Common.eTrafficDirection dir = eTrafficDirectionHelper.read (in);
           out = $rh.createReply();
           sStatusStsConn $result[] = null;
           $result = this.getMembersOfTheVcatTerm (dir);
           // The whole result array is written as an IDL sequence through the list helper.
           sStatusStsConnListHelper.write (out, $result);
         }
         catch (sellatix.cms.idl.SonetTopology.xInvalidParms ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xInvalidParmsHelper.write (out,ex);
         }
         break;
       }

       case 3:
       {
         // No user exceptions are declared for this operation, so there is no try block and any
         // runtime exception goes to the ORB.
         out = $rh.createReply();
         short $result[] = null;
         $result = this.getAvailableVcatMemNums ();
         vcatMemNumListHelper.write (out, $result);
         break;
       }

       case 4:
       {
         try {
           sellatix.cms.idl.Common.eAdminState adminEnb = eAdminStateHelper.read (in);
           out = $rh.createReply();
           this.setAdminState (adminEnb);
         }
         catch (sellatix.cms.idl.SonetTopology.xInvalidParms ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xInvalidParmsHelper.write (out,ex);
         }
         break;
       }

       case 5:
       {
         try {
           // The path is read before the status, matching the parameter order of setMemberStatus.
           sellatix.cms.idl.SonetMedia.sStsPathDef path = sStsPathDefHelper.read (in);
           sellatix.cms.idl.SonetTopology.eVcatMemStatus status = eVcatMemStatusHelper.read (in);
           out = $rh.createReply();
           this.setMemberStatus (path, status);
         }
         catch (sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write (out,ex);
         }
         catch (sellatix.cms.idl.SonetTopology.xInvalidStatus ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xInvalidStatusHelper.write (out,ex);
         }
         break;
       }

       case 6:
       {
         out = $rh.createReply();
         String $result = null;
         $result = this.getVcatName ();
         // The name is written as an IDL string with no further encoding.
         out.write_string ($result);
         break;
       }

       case 7:
       {
         try {
           String name = in.read_string ();
           out = $rh.createReply();
           this.setVcatName (name);
         }
         catch (sellatix.cms.idl.Circuits.xInvalidCircuitName ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write (out,ex);
         }
         break;
       }

       case 8:
       {
         try {
           sellatix.cms.idl.SonetMedia.sStsPathDef path = sStsPathDefHelper.read (in);
           out = $rh.createReply();
           sellatix.cms.idl.SonetTopology.eVcatMemStatus $result = null;
           $result = this.getMemberStatus (path);
           eVcatMemStatusHelper.write (out, $result);
         }
         catch (sellatix.cms.idl.SonetTopology.xInvalidPath ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xInvalidPathHelper.write (out,ex);
         }
         break;
       }

       case 9:
       {
         try {
           out = $rh.createReply();
           // The initial zero is replaced by the call's result, and the count is sent as an
           // unsigned short.
           short $result = (short)0;
           $result = this.findNumOfNewMemsAllowedInVcat ();
           out.write_ushort ($result);
         }
         catch (sellatix.cms.idl.SonetTopology.xVcatNotReconfigurable ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xVcatNotReconfigurableHelper.write (out,ex);
         }
         break;
       }

       case 10:
       {
         try {
           sellatix.cms.idl.Common.eTrafficDirection dir = eTrafficDirectionHelper.read (in);
           out = $rh.createReply();
           short $result = (short)0;
           $result = this.getNumOfMems (dir);
           out.write_ushort ($result);
         }
         catch (sellatix.cms.idl.SonetTopology.xInvalidParms ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xInvalidParmsHelper.write (out,ex);
         }
         break;
       }

       case 11:
       {
         out = $rh.createReply();
         int $result = (int)0;
         $result = this.getObjectIndex ();
         // The index is sent as an unsigned long, so negative Java ints appear to the client as
         // values above 2147483647.
         out.write_ulong ($result);
         break;
       }

       case 12:
       {
         out = $rh.createReply();
         sellatix.cms.idl.Common.eAdminState $result = null;
         $result = this.getAdminState ();
         eAdminStateHelper.write (out, $result);
         break;
       }

       // setCircuitId declares no user exceptions here, so this case has no catch blocks.
       case 13:
	   {       
         sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(in);
         out = $rh.createReply ();         
         setCircuitId(circuitId);      
         break;
       }

       // Every index in the table, 0 to 13, has its own case, so this branch is not reached with
       // the current table. If it were reached, out would stay null.
       default:
         break;
    }

    return out;
  } // _invoke

  /**
   * The same array is returned whatever POA and object id are passed.
   */
  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    return ids;
  }
} // class StsVcatTermPOA
