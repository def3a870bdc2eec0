/*
 * Server-side dispatch base for the CircuitTermination interface. The ORB calls _invoke with an
 * operation name and a request stream. The name is looked up in a static table to choose a branch.
 * Each branch unmarshals the arguments, calls the matching abstract operation that a subclass
 * supplies, and writes either the result or a declared user exception into a reply stream. _this
 * wraps the servant's object reference in the typed interface, and _all_interfaces reports the one
 * repository id this servant supports.
 */
package sellatix.cms.idl.UcpCircuits;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Ucp.xInvalidParams;
import sellatix.cms.idl.Ucp.xInvalidParamsHelper;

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

public abstract class CircuitTerminationPOA extends Servant implements InvokeHandler, CircuitTerminationOperations
    {
      /**
       * Maps each operation name to the branch index used by the switch in _invoke. The numbers
       * only have to match the case labels, not any wire value. The table is filled once when the
       * class loads and is only read after that.
       */
      private static final Hashtable m_opsHash = new Hashtable();

      static
      {
        m_opsHash.put("getByLabel", new Integer(0));
        m_opsHash.put("get", new Integer(1));
        m_opsHash.put("getCircuitTerminations", new Integer(2));
        m_opsHash.put("setCircuitId", new Integer(3));
        m_opsHash.put("getByCircuitId", new Integer(4));
        m_opsHash.put("create", new Integer(5));
        m_opsHash.put("delete", new Integer(6));
      }

      /**
       * Returned by _all_interfaces whatever POA and object id are passed in.
       */
      private String[] ids = {"IDL:UcpCircuits/CircuitTermination:1.0"};
      public CircuitTermination _this() {
        return CircuitTerminationHelper.narrow(_this_object());
      }

      public CircuitTermination _this(ORB orb) {
        return CircuitTerminationHelper.narrow(_this_object(orb));
      }

      public OutputStream _invoke(String method, InputStream input, ResponseHandler handler) throws SystemException {
        OutputStream out = null;

        // An unknown name, including one that differs only in case, has no entry. It ends in
        // BAD_OPERATION before any argument is read.
        Integer methodObj = (Integer) m_opsHash.get(method);
        if(null == methodObj)
            throw new BAD_OPERATION(method + " not found");
        switch (methodObj.intValue()) {
          case 0:
            try {
              // Arguments are read in the order the caller wrote them, and reading the label first
              // would misparse the stream. The IDL unsigned long lands in a signed int, so
              // 4294967295 arrives as -1.
              int circuitTerminationId = input.read_ulong();
              sLabel label = sLabelHelper.read(input);

              // The normal reply stream is created before the call. If the operation throws a
              // declared exception, out is replaced by an exception reply, so only one of the two
              // is returned.
              out = handler.createReply();
              sCircuitTerminationHelper.write(out, getByLabel(circuitTerminationId, label));
            }
            catch (xNoSuchCircuitTermination ex) {
              out = handler.createExceptionReply();
              xNoSuchCircuitTerminationHelper.write(out, ex);
            }
            break;

          case 1:
            try {
              int circuitTerminationId = input.read_ulong();

              out = handler.createReply();
              sCircuitTerminationHelper.write(out, get(circuitTerminationId));
            }
            catch (xNoSuchCircuitTermination ex) {
              out = handler.createExceptionReply();
              xNoSuchCircuitTerminationHelper.write(out, ex);
            }
            break;

          case 2:
            // getCircuitTerminations declares no user exception, so there is nothing to catch and
            // the list goes straight into the reply.
            out = handler.createReply();
            sCircuitTerminationListHelper.write(out, getCircuitTerminations());
            break;

          case 3:
            try {
              int circuitTerminationId = input.read_ulong();
              sCircuitId circuitId = sCircuitIdHelper.read(input);

              out = handler.createReply();
              // setCircuitId has no result, so the reply stays empty on success. A missing
              // termination switches it to an exception reply.
              setCircuitId(circuitTerminationId, circuitId);
            }
            catch (xNoSuchCircuitTermination ex) {
              out = handler.createExceptionReply();
              xNoSuchCircuitTerminationHelper.write(out, ex);
            }
            break;

          case 4:
            try {
              sCircuitId circuitId = sCircuitIdHelper.read(input);

              out = handler.createReply();
              sCircuitTerminationHelper.write(out, getByCircuitId(circuitId));
            }
            catch (xInvalidCircuitId ex) {
              out = handler.createExceptionReply();
              xInvalidCircuitIdHelper.write(out, ex);
            }
            catch (xNoSuchCircuitTermination ex) {
              out = handler.createExceptionReply();
              xNoSuchCircuitTerminationHelper.write(out, ex);
            }
            break;

          case 5:
            try {
              sCircuitTermination sCircuitTermination = sCircuitTerminationHelper.read(input);

              out = handler.createReply();
              // The new termination's id is sent back as an unsigned long.
              out.write_ulong(create(sCircuitTermination));
            }
            catch (xCircuitIdInUse ex) {
              out = handler.createExceptionReply();
              xCircuitIdInUseHelper.write(out, ex);
            }
            catch (xInvalidParams ex) {
              out = handler.createExceptionReply();
              xInvalidParamsHelper.write(out, ex);
            }
            catch (xLabelInUse ex) {
              out = handler.createExceptionReply();
              xLabelInUseHelper.write(out, ex);
            }
            catch (xNoMoreCircuitTerminations ex) {
              out = handler.createExceptionReply();
              xNoMoreCircuitTerminationsHelper.write(out, ex);
            }
            break;

          case 6:
            try {
              int circuitTerminationId = input.read_ulong();

              out = handler.createReply();
              delete(circuitTerminationId);
            }
            catch (xNoSuchCircuitTermination ex) {
              out = handler.createExceptionReply();
              xNoSuchCircuitTerminationHelper.write(out, ex);
            }
            break;
        }

        // Every name in the table reaches a case that assigns out, so each known operation returns
        // a non-null stream.
        return out;
      }

      public String[] _all_interfaces(POA poa, byte[] obj_id) {
        return ids;
      }

}
