/*
 * Server-side skeleton that turns incoming CORBA requests for the OchTrailConnection interface
 * into calls on abstract operations that a subclass supplies. A static table maps each wire
 * operation name to a case index. _invoke looks the name up, reads the arguments from the request
 * stream in order, calls the operation, and writes either the result or a declared user exception
 * into a reply built by the ResponseHandler. The table and the switch must stay in step, and
 * _all_interfaces reports the single repository id this servant answers to.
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

public abstract class OchTrailConnectionPOA
    extends Servant
    implements InvokeHandler,
               OchTrailConnectionOperations
{
  /**
   * Shared by all instances and filled once when the class loads. Attribute reads and writes
   * appear under the IDL accessor names with _get_ and _set_ prefixes, so circuitId has both a
   * getter (4) and a setter (6), while the other attributes are read-only. Adding an operation
   * needs a new unique index here and a matching case in _invoke.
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
  }
  /**
   * The only repository id this servant reports; _all_interfaces returns it as-is for any POA and
   * object id.
   */
  private String[] ids = {"IDL:SonetTopology/OchTrailConnection:1.0"};
  /**
   * Gets this servant's object reference through Servant._this_object and narrows it to the typed
   * interface; the overload below lets the caller name the ORB.
   */
  public OchTrailConnection _this()
  {
    return OchTrailConnectionHelper.narrow(_this_object());
  }
  public OchTrailConnection _this(ORB orb)
  {
    return OchTrailConnectionHelper.narrow(_this_object(orb));
  }
  /**
   * A name missing from the table raises BAD_OPERATION before anything is read from the input.
   * Every case from 0 to 10 assigns out, so each known operation returns a reply stream. Unchecked
   * exceptions thrown by an operation are not caught here and pass to the ORB.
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
       case 0:  // SonetTopology/OchTrailConnection/_get_connectionType
       {
          out = handler.createReply();
          eConnectionTypeHelper.write(out, connectionType());
          break;
       }

       case 1:  // SonetTopology/OchTrailConnection/getConnectionName
       {
          out = handler.createReply();
          out.write_string(getConnectionName());
          break;
       }

       case 2:  // SonetTopology/OchTrailConnection/_get_adminState
       {
          out = handler.createReply();
          eAdminStateHelper.write(out, adminState());
          break;
       }

       // The argument is read before the reply is created. If setConnectionName throws
       // xInvalidCircuitName, out is reassigned to an exception reply carrying that exception
       // instead of the normal reply.
       case 3:  // SonetTopology/OchTrailConnection/setConnectionName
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

       case 4:  // SonetTopology/OchTrailConnection/_get_circuitId
       {
          out = handler.createReply();
          sCircuitIdHelper.write(out, circuitId());
          break;
       }

       case 5:  // SonetTopology/OchTrailConnection/getServiceState
       {
          out = handler.createReply();
          sServiceStateHelper.write(out, getServiceState());
          break;
       }

       // Setter for the circuitId attribute: reads the new id from the request and returns an
       // empty normal reply.
       case 6:  // SonetTopology/OchTrailConnection/_set_circuitId
       {
          out = handler.createReply();
          circuitId(sCircuitIdHelper.read(_input));
          break;
       }

       case 7:  // SonetTopology/OchTrailConnection/_get_paths
       {
          out = handler.createReply();
          sOchTrailPathDefListHelper.write(out, paths());
          break;
       }

       // Both arguments are read in the order the client wrote them, newState then immediateCmd;
       // swapping the reads would mis-decode the request. Each of the two declared exceptions gets
       // its own exception reply, written with its own helper.
       case 8:  // SonetTopology/OchTrailConnection/setAdminState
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

       // destroy takes no arguments. The reply is created first, so a successful call returns an
       // empty reply, while xBusy replaces it with an exception reply.
       case 9:  // SonetTopology/OchTrailConnection/destroy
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

       case 10:  // SonetTopology/OchTrailConnection/_get_objIndex
       {
          out = handler.createReply();
          // objIndex is an IDL unsigned long carried in a Java int, so values above
          // Integer.MAX_VALUE appear negative on the Java side.
          out.write_ulong(objIndex());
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
