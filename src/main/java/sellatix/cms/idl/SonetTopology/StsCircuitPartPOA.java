/*
 * Skeleton for StsCircuitPart, where each incoming request reaches _invoke with its operation
 * name, argument stream and response handler. _invoke maps the name to a case number through the
 * static _methods table and reads the arguments. It then calls the matching abstract operation
 * that a subclass supplies and writes the result, or a declared user exception, into the reply
 * stream it returns. The _methods table is filled once in a static block and only read afterwards.
 * _this and _all_interfaces give the servant its typed reference and its single repository id.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.sAdminStateListHelper;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.sServiceStateHelper;

public abstract class StsCircuitPartPOA extends org.omg.PortableServer.Servant
 implements StsCircuitPartOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Keys are wire operation names, where attribute reads and writes carry _get_ and _set_
   * prefixes. Values are the case labels of the switch in _invoke, so a name and its case must
   * change together.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("_get_connectionType", new java.lang.Integer (0));
    _methods.put ("getConnectionName", new java.lang.Integer (1));
    _methods.put ("_get_adminState", new java.lang.Integer (2));
    _methods.put ("setConnectionName", new java.lang.Integer (3));
    _methods.put ("_get_circuitId", new java.lang.Integer (4));
    _methods.put ("_get_pathWidth", new java.lang.Integer (5));
    _methods.put ("getServiceState", new java.lang.Integer (6));
    _methods.put ("_set_circuitId", new java.lang.Integer (7));
    _methods.put ("setAdminState", new java.lang.Integer (8));
    _methods.put ("_get_objIndex", new java.lang.Integer (9));
    _methods.put ("_get_validStates", new java.lang.Integer (10));
    _methods.put ("validateNewState", new java.lang.Integer (11));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh) throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // An operation name absent from the table yields null here and is rejected with BAD_OPERATION
    // before any argument is read.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ($method + " not found");

    switch (__method.intValue ())
    {
       case 0:  // SonetTopology/StsCircuitPart/_get_connectionType
       {
         eConnectionType $result = null;
         out = $rh.createReply();
         $result = this.connectionType ();
         eConnectionTypeHelper.write (out, $result);
         break;
       }

       case 1:  // SonetTopology/StsCircuitPart/getConnectionName
       {
         String $result = null;
         out = $rh.createReply();
         $result = this.getConnectionName ();
         out.write_string ($result);
         break;
       }

       case 2:  // SonetTopology/StsCircuitPart/_get_adminState
       {
         eAdminState $result = null;
         out = $rh.createReply();
         $result = this.adminState ();
         eAdminStateHelper.write (out, $result);
         break;
       }

       case 3:  // SonetTopology/StsCircuitPart/setConnectionName
       {
         // The argument is read before the reply is created. If setConnectionName throws
         // xInvalidCircuitName, out is replaced by an exception reply into which the helper writes
         // the exception.
         try {
           String connectionName = in.read_string ();
           out = $rh.createReply();
           this.setConnectionName (connectionName);
         }
         catch (sellatix.cms.idl.Circuits.xInvalidCircuitName $ex)
         {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // SonetTopology/StsCircuitPart/_get_circuitId
       {
         sCircuitId $result = null;
         out = $rh.createReply();
         $result = this.circuitId ();
         sCircuitIdHelper.write (out, $result);
         break;
       }

       case 5:  // SonetTopology/StsCircuitPart/_get_pathWidth
       {
         short $result = (short)0;
         out = $rh.createReply();
         $result = this.pathWidth ();
         // An IDL unsigned short travels in a Java short, so path widths above 32767 read as
         // negative in Java while keeping their bit pattern on the wire.
         out.write_ushort ($result);
         break;
       }

       case 6:  // SonetTopology/StsCircuitPart/getServiceState
       {
         sServiceState $result = null;
         out = $rh.createReply();
         $result = this.getServiceState ();
         sServiceStateHelper.write (out, $result);
         break;
       }

       case 7:  // SonetTopology/StsCircuitPart/_set_circuitId
       {
         // This case creates the reply before reading the new circuit id, and writes no result
         // because the setter returns nothing.
         out = $rh.createReply();
         sCircuitId newCircuitId = sCircuitIdHelper.read (in);
         this.circuitId (newCircuitId);
         break;
       }

       case 8:  // SonetTopology/StsCircuitPart/setAdminState
       {
         // Both arguments are read in declaration order, admin state then command, because stream
         // reads are positional. Each of the five declared exceptions gets its own exception reply
         // written by its helper; any other exception thrown by the servant is not caught here.
         try {
           eAdminState newAdminState = eAdminStateHelper.read (in);
           sellatix.cms.idl.Common.eEdAdminStateCmd edAdminStateCmd = sellatix.cms.idl.Common.eEdAdminStateCmdHelper.read (in);
           out = $rh.createReply();
           this.setAdminState (newAdminState, edAdminStateCmd);
         }
         catch (sellatix.cms.idl.SonetTopology.xTestAccessActive $ex)
         {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xTestAccessActiveHelper.write (out, $ex);
         }
         catch (sellatix.cms.idl.SonetTopology.xConnectionInLoopback $ex)
         {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xConnectionInLoopbackHelper.write (out, $ex);
         }
         catch (sellatix.cms.idl.If.xInvalidState $ex)
         {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInvalidStateHelper.write (out, $ex);
         }
         catch (sellatix.cms.idl.SonetTopology.xNoSuchConnection $ex)
         {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write (out, $ex);
         }
         catch (sellatix.cms.idl.SonetTopology.xConnectionInRoll $ex)
         {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.write (out, $ex);
         }
         break;
       }

       case 9:  // SonetTopology/StsCircuitPart/_get_objIndex
       {
         int $result = (int)0;
         out = $rh.createReply();
         $result = this.objIndex ();
         // objIndex is sent as an IDL unsigned long held in a Java int, so values past
         // Integer.MAX_VALUE appear negative on the Java side.
         out.write_ulong ($result);
         break;
       }

       case 10:  // SonetTopology/StsCircuitPart/_get_validStates
       {
         eAdminState $result[] = null;
         out = $rh.createReply();
         $result = this.validStates ();
         sAdminStateListHelper.write (out, $result);
         break;
       }

       case 11:  // SonetTopology/StsCircuitPart/validateNewState
       {
         eAdminState newState = eAdminStateHelper.read (in);
         boolean $result = false;
         out = $rh.createReply();
         $result = this.validateNewState (newState);
         out.write_boolean ($result);
         break;
       }

       default:
         break;
    }

    // out is the reply stream built by the matching case, normal or exception.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private String[] __ids = {
    "IDL:SonetTopology/StsCircuitPart:1.0"};

  /**
   * Returns the same one-element id list whatever POA or object id is passed.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  /**
   * Wraps the servant's reference from _this_object in the typed interface through the helper's
   * narrow.
   */
  public StsCircuitPart _this() 
  {
    return StsCircuitPartHelper.narrow(super._this_object());
  }

  public StsCircuitPart _this(org.omg.CORBA.ORB orb) 
  {
    return StsCircuitPartHelper.narrow(super._this_object(orb));
  }


} // class StsCircuitPartPOA
