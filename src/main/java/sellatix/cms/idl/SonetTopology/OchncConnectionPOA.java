/*
 * Skeleton that dispatches incoming CORBA requests for OchncConnection onto the abstract
 * OchncConnectionOperations methods that a subclass implements. _invoke resolves the operation
 * name through a static name-to-index table, reads any arguments from the request in order, and
 * invokes the method. It then writes either the result or a declared user exception into a reply
 * from the ResponseHandler. Besides the attribute accessors and commands, it also exposes
 * validateNewState as a remote call that returns a boolean.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eEdAdminStateCmdHelper;
import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;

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

public abstract class OchncConnectionPOA
    extends Servant
    implements InvokeHandler,
               OchncConnectionOperations
{
  /**
   * Twelve entries, indices 0 to 11, built once per class load and shared by all instances. The
   * _get_ and _set_ names are the IDL attribute accessors, and circuitId is the only attribute
   * with a setter. Each index needs a matching case in _invoke.
   */
  private static final Hashtable m_opsHash = new Hashtable();
  static
  {
      m_opsHash.put("_get_connectionType", new java.lang.Integer(0));
      m_opsHash.put("getConnectionName", new java.lang.Integer(1));
      m_opsHash.put("_get_adminState", new java.lang.Integer(2));
      m_opsHash.put("setConnectionName", new java.lang.Integer(3));
      m_opsHash.put("_get_circuitId", new java.lang.Integer(4));
      m_opsHash.put("getServiceState", new java.lang.Integer(5));
      m_opsHash.put("_set_circuitId", new java.lang.Integer(6));
      m_opsHash.put("_get_paths", new java.lang.Integer(7));
      m_opsHash.put("setAdminState", new java.lang.Integer(8));
      m_opsHash.put("destroy", new java.lang.Integer(9));
      m_opsHash.put("_get_objIndex", new java.lang.Integer(10));
      m_opsHash.put("validateNewState", new java.lang.Integer(11));
  }
  /**
   * Repository id list that _all_interfaces returns unchanged, whatever POA or object id is
   * passed.
   */
  private String[] ids = {"IDL:SonetTopology/OchncConnection:1.0"};
  public OchncConnection _this()
  {
    return OchncConnectionHelper.narrow(_this_object());
  }
  public OchncConnection _this(ORB orb)
  {
    return OchncConnectionHelper.narrow(_this_object(orb));
  }
  /**
   * Unknown names fail fast with BAD_OPERATION before the input stream is touched. Each listed
   * index assigns out, so the method returns a reply stream for every known operation.
   */
  public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
    throws SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get(method);
    if (null == __method)
      throw new BAD_OPERATION(method + " not found");
    switch (__method.intValue())
    {
       case 0:  // SonetTopology/OchncConnection/_get_connectionType
       {
          out = handler.createReply();
          eConnectionTypeHelper.write(out, connectionType());
          break;
       }

       case 1:  // SonetTopology/OchncConnection/getConnectionName
       {
          out = handler.createReply();
          out.write_string(getConnectionName());
          break;
       }

       case 2:  // SonetTopology/OchncConnection/_get_adminState
       {
          out = handler.createReply();
          eAdminStateHelper.write(out, adminState());
          break;
       }

       // The name is read before the reply is created. An xInvalidCircuitName thrown by the
       // implementation swaps out for an exception reply holding that exception.
       case 3:  // SonetTopology/OchncConnection/setConnectionName
       {
          try {
             String connectionName = _input.read_string();
             out = handler.createReply();
             setConnectionName(connectionName);
          } catch (xInvalidCircuitName ex) {
             out = handler.createExceptionReply();
             xInvalidCircuitNameHelper.write(out, ex);
          }
          break;
       }

       case 4:  // SonetTopology/OchncConnection/_get_circuitId
       {
          out = handler.createReply();
          sCircuitIdHelper.write(out, circuitId());
          break;
       }

       case 5:  // SonetTopology/OchncConnection/getServiceState
       {
          out = handler.createReply();
          sServiceStateHelper.write(out, getServiceState());
          break;
       }

       case 6:  // SonetTopology/OchncConnection/_set_circuitId
       {
          out = handler.createReply();
          circuitId(sCircuitIdHelper.read(_input));
          break;
       }

       case 7:  // SonetTopology/OchncConnection/_get_paths
       {
          out = handler.createReply();
          sOchncPathDefListHelper.write(out, paths());
          break;
       }

       // Arguments are read newState first, then immediateCmd, matching the order the caller wrote
       // them. Each declared exception type is encoded with its own helper.
       case 8:  // SonetTopology/OchncConnection/setAdminState
       {
          try {
             eAdminState newState = eAdminStateHelper.read(_input);
             eEdAdminStateCmd immediateCmd = eEdAdminStateCmdHelper.read(_input);
             out = handler.createReply();
             setAdminState(newState, immediateCmd);
          } catch (xTestAccessActive ex) {
             out = handler.createExceptionReply();
             xTestAccessActiveHelper.write(out, ex);
          } catch (xInvalidState ex) {
             out = handler.createExceptionReply();
             xInvalidStateHelper.write(out, ex);
          }
          break;
       }

       // A successful destroy yields an empty normal reply; xBusy replaces it with an exception
       // reply.
       case 9:  // SonetTopology/OchncConnection/destroy
       {
          try {
             out = handler.createReply();
             destroy();
          } catch (xBusy ex) {
             out = handler.createExceptionReply();
             xBusyHelper.write(out, ex);
          }
          break;
       }

       // The unsigned long is held in a Java int, so indexes above Integer.MAX_VALUE read as
       // negative here.
       case 10:  // SonetTopology/OchncConnection/_get_objIndex
       {
          out = handler.createReply();
          out.write_ulong(objIndex());
          break;
       }

       // Reads one admin state and replies with the implementation's boolean verdict. This
       // operation declares no exceptions, so nothing is caught.
       case 11:  // SonetTopology/OchncConnection/validateNewState
       {
          eAdminState newState = eAdminStateHelper.read(_input);
          out = handler.createReply();
          out.write_boolean(validateNewState(newState));
          break;
       }

    }
    return out;
  }
  public String[] _all_interfaces(POA poa, byte[] objectID)
  {
    return ids;
  }
}
