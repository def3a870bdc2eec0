/*
 * Receives incoming Blsr requests on the server side and routes each one to the matching
 * BlsrOperations method of a subclass. The static operationIndex turns an operation name into a
 * switch case in _invoke. That case reads the arguments from the request stream, calls the method,
 * and writes either the result or a declared user exception into a reply obtained from the
 * ResponseHandler. _all_interfaces reports the repository ids this servant supports, and _this
 * turns the servant into a Blsr reference through BlsrHelper.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sRevertiveBehaviorHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;
import sellatix.cms.idl.SonetMedia.PoolHelper;
import sellatix.cms.idl.SonetMedia.sStsPathInfoListHelper;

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

public abstract class BlsrPOA
  extends Servant
  implements InvokeHandler, BlsrOperations
{
  /**
   * Maps each operation name as sent on the wire to its case number in _invoke. Attribute reads
   * and writes use _get_ and _set_ prefixed names, so the name and type attributes inherited from
   * Element appear here too. A new operation needs both an entry here and a matching case.
   */
  private static final Hashtable operationIndex = new Hashtable();
  /**
   * The most-derived id comes first, followed by the inherited Element id, so the servant answers
   * as both interfaces.
   */
  private String[] ids = { "IDL:SonetTopology/Blsr:1.0", "IDL:SonetTopology/Element:1.0" };
  
  static
  {
    // The numbers are case labels, not a call order; the 34 names map to distinct values from 0 to
    // 33.
    operationIndex.put("neAcceptNewTables", new Integer(0));
    operationIndex.put("_set_westProtectionOp", new Integer(1));
    operationIndex.put("getEastProtectStsPaths", new Integer(2));
    operationIndex.put("_get_eastProtState", new Integer(3));
    operationIndex.put("upgrade2FiberTo4Fiber", new Integer(4));
    operationIndex.put("_get_westProtState", new Integer(5));
    operationIndex.put("_get_provision", new Integer(6));
    operationIndex.put("_get_name", new Integer(7));
    operationIndex.put("setSpanReversion", new Integer(8));
    operationIndex.put("_get_type", new Integer(9));
    operationIndex.put("_get_eastMainState", new Integer(10));
    operationIndex.put("_set_name", new Integer(11));
    operationIndex.put("_get_westMainState", new Integer(12));
    operationIndex.put("setEastProtectionOp", new Integer(13));
    operationIndex.put("_get_eastWorkingPool", new Integer(14));
    operationIndex.put("setRingName", new Integer(15));
    operationIndex.put("_get_westProtectionOp", new Integer(16));
    operationIndex.put("_get_ringMap", new Integer(17));
    operationIndex.put("_set_eastProtectionOp", new Integer(18));
    operationIndex.put("_get_suggestedRingMap", new Integer(19));
    operationIndex.put("_get_westProtectPool", new Integer(20));
    operationIndex.put("_get_eastProtectPool", new Integer(21));
    operationIndex.put("setBlsrConfig", new Integer(22));
    operationIndex.put("_get_eastProtectionOp", new Integer(23));
    operationIndex.put("setRingReversion", new Integer(24));
    operationIndex.put("getWestProtectStsPaths", new Integer(25));
    operationIndex.put("setNodeId", new Integer(26));
    operationIndex.put("getRipTbl", new Integer(27));
    operationIndex.put("setWestProtectionOp", new Integer(28));
    operationIndex.put("_get_westWorkingPool", new Integer(29));
    operationIndex.put("setExtendedRing", new Integer(30));
    operationIndex.put("destroy", new Integer(31));
    operationIndex.put("querySugRingMapChanged", new Integer(32));
    operationIndex.put("_get_squelchTbl", new Integer(33));
  }
  
  public Blsr _this()
  {
    // Narrowing through BlsrHelper gives the caller a typed Blsr rather than a plain CORBA object.
    return BlsrHelper.narrow(_this_object());
  }
  
  public Blsr _this(ORB orb)
  {
    return BlsrHelper.narrow(_this_object(orb));
  }
  
  public OutputStream _invoke(String method, InputStream input, ResponseHandler handler)
    throws SystemException
  {
    OutputStream reply = null;
    // A name missing from the table, for example a misspelled operation, is rejected with
    // BAD_OPERATION before any argument is read.
    Integer opIndex = (Integer)operationIndex.get(method);
    if (null == opIndex) {
      throw new BAD_OPERATION(method + " not found");
    }
    switch (opIndex.intValue())
    {
    case 0: 
      try
      {
        // The reply is created before the call so that a normal empty reply exists. If
        // neAcceptNewTables throws xDuplicateNodeId, an exception reply carrying that exception
        // replaces it.
        reply = handler.createReply();
        neAcceptNewTables();
      }
      catch (xDuplicateNodeId ex)
      {
        reply = handler.createExceptionReply();
        xDuplicateNodeIdHelper.write(reply, ex);
      }
      break;
    case 1: 
      // For attribute writes the reply is created before the new value is read. Nothing is caught
      // here, so any exception from reading or from the setter leaves _invoke unhandled.
      reply = handler.createReply();
      westProtectionOp(sBlsrProtectionOpHelper.read(input));
      break;
    case 2: 
      reply = handler.createReply();
      sStsPathInfoListHelper.write(reply, getEastProtectStsPaths());
      break;
    case 3: 
      reply = handler.createReply();
      eBlsrChannelStateHelper.write(reply, eastProtState());
      break;
    case 4: 
      try
      {
        // Arguments must be read in declaration order because the request stream is sequential;
        // both are CORBA unsigned longs held in Java int.
        int first = input.read_ulong();
        int second = input.read_ulong();
        sRevertiveBehavior behavior = sRevertiveBehaviorHelper.read(input);
        // Each catch below swaps in an exception reply and marshals only that exception, so no
        // normal result is written.
        reply = handler.createReply();
        upgrade2FiberTo4Fiber(first, second, behavior);
      }
      catch (xBusy ex)
      {
        reply = handler.createExceptionReply();
        xBusyHelper.write(reply, ex);
      }
      catch (xProvisionError ex)
      {
        reply = handler.createExceptionReply();
        xProvisionErrorHelper.write(reply, ex);
      }
      break;
    case 5: 
      reply = handler.createReply();
      eBlsrChannelStateHelper.write(reply, westProtState());
      break;
    case 6: 
      reply = handler.createReply();
      sBlsrProvisionHelper.write(reply, provision());
      break;
    case 7: 
      reply = handler.createReply();
      // name is the attribute inherited from Element, and its value is written directly as a CORBA
      // string.
      reply.write_string(name());
      break;
    case 8: 
      try
      {
        sRevertiveBehavior behavior = sRevertiveBehaviorHelper.read(input);
        reply = handler.createReply();
        setSpanReversion(behavior);
      }
      catch (xBusy ex)
      {
        reply = handler.createExceptionReply();
        xBusyHelper.write(reply, ex);
      }
      break;
    case 9: 
      reply = handler.createReply();
      // type is the other Element attribute and is written through its enum helper.
      eElementTypeHelper.write(reply, type());
      break;
    case 10: 
      reply = handler.createReply();
      eBlsrChannelStateHelper.write(reply, eastMainState());
      break;
    case 11: 
      reply = handler.createReply();
      // The new name is read after the reply is created and then passed straight to the inherited
      // name setter.
      name(input.read_string());
      break;
    case 12: 
      reply = handler.createReply();
      eBlsrChannelStateHelper.write(reply, westMainState());
      break;
    case 13: 
      try
      {
        // This is the operation form, unlike the _set_eastProtectionOp attribute write in case 18,
        // and it can report two user exceptions.
        sBlsrProtectionOp op = sBlsrProtectionOpHelper.read(input);
        reply = handler.createReply();
        setEastProtectionOp(op);
      }
      catch (xInternalCommError ex)
      {
        reply = handler.createExceptionReply();
        xInternalCommErrorHelper.write(reply, ex);
      }
      catch (xInvalidProtectionOp ex)
      {
        reply = handler.createExceptionReply();
        xInvalidProtectionOpHelper.write(reply, ex);
      }
      break;
    case 14: 
      reply = handler.createReply();
      PoolHelper.write(reply, eastWorkingPool());
      break;
    case 15: 
      try
      {
        String ringName = input.read_string();
        reply = handler.createReply();
        setRingName(ringName);
      }
      catch (xDuplicateRingId ex)
      {
        reply = handler.createExceptionReply();
        xDuplicateRingIdHelper.write(reply, ex);
      }
      catch (xBlsrSpanSwitched ex)
      {
        reply = handler.createExceptionReply();
        xBlsrSpanSwitchedHelper.write(reply, ex);
      }
      break;
    case 16: 
      reply = handler.createReply();
      sBlsrProtectionOpHelper.write(reply, westProtectionOp());
      break;
    case 17: 
      reply = handler.createReply();
      // Ring maps are written as a sequence through sRingMapHelper, and case 19 uses the same
      // helper for suggestedRingMap.
      sRingMapHelper.write(reply, ringMap());
      break;
    case 18: 
      reply = handler.createReply();
      eastProtectionOp(sBlsrProtectionOpHelper.read(input));
      break;
    case 19: 
      reply = handler.createReply();
      sRingMapHelper.write(reply, suggestedRingMap());
      break;
    case 20: 
      reply = handler.createReply();
      PoolHelper.write(reply, westProtectPool());
      break;
    case 21: 
      reply = handler.createReply();
      PoolHelper.write(reply, eastProtectPool());
      break;
    case 22: 
      try
      {
        // The config struct is read in full before the reply exists, and each of the three user
        // exceptions is marshalled by its own helper.
        sBlsrConfig config = sBlsrConfigHelper.read(input);
        reply = handler.createReply();
        setBlsrConfig(config);
      }
      catch (xDuplicateRingId ex)
      {
        reply = handler.createExceptionReply();
        xDuplicateRingIdHelper.write(reply, ex);
      }
      catch (xDuplicateNodeId ex)
      {
        reply = handler.createExceptionReply();
        xDuplicateNodeIdHelper.write(reply, ex);
      }
      catch (xBlsrSpanSwitched ex)
      {
        reply = handler.createExceptionReply();
        xBlsrSpanSwitchedHelper.write(reply, ex);
      }
      break;
    case 23: 
      reply = handler.createReply();
      sBlsrProtectionOpHelper.write(reply, eastProtectionOp());
      break;
    case 24: 
      try
      {
        sRevertiveBehavior behavior = sRevertiveBehaviorHelper.read(input);
        reply = handler.createReply();
        setRingReversion(behavior);
      }
      catch (xBusy ex)
      {
        reply = handler.createExceptionReply();
        xBusyHelper.write(reply, ex);
      }
      break;
    case 25: 
      reply = handler.createReply();
      sStsPathInfoListHelper.write(reply, getWestProtectStsPaths());
      break;
    case 26: 
      try
      {
        // The node id travels as an unsigned short but is stored in a Java short, so 65535 arrives
        // as -1.
        short nodeId = input.read_ushort();
        reply = handler.createReply();
        setNodeId(nodeId);
      }
      catch (xDuplicateNodeId ex)
      {
        reply = handler.createExceptionReply();
        xDuplicateNodeIdHelper.write(reply, ex);
      }
      catch (xBlsrSpanSwitched ex)
      {
        reply = handler.createExceptionReply();
        xBlsrSpanSwitchedHelper.write(reply, ex);
      }
      break;
    case 27: 
      reply = handler.createReply();
      sRipTblHelper.write(reply, getRipTbl());
      break;
    case 28: 
      try
      {
        sBlsrProtectionOp op = sBlsrProtectionOpHelper.read(input);
        reply = handler.createReply();
        setWestProtectionOp(op);
      }
      catch (xInternalCommError ex)
      {
        reply = handler.createExceptionReply();
        xInternalCommErrorHelper.write(reply, ex);
      }
      catch (xInvalidProtectionOp ex)
      {
        reply = handler.createExceptionReply();
        xInvalidProtectionOpHelper.write(reply, ex);
      }
      break;
    case 29: 
      reply = handler.createReply();
      PoolHelper.write(reply, westWorkingPool());
      break;
    case 30: 
      {
        // setExtendedRing declares no user exception, so this case has no try block; the braces
        // only scope the local variable.
        boolean extended = input.read_boolean();
        reply = handler.createReply();
        setExtendedRing(extended);
        break;
      }
    case 31: 
      try
      {
        // destroy takes no arguments, and on xBusy the normal reply is dropped in favour of an
        // exception reply.
        reply = handler.createReply();
        destroy();
      }
      catch (xBusy ex)
      {
        reply = handler.createExceptionReply();
        xBusyHelper.write(reply, ex);
      }
      break;
    case 32: 
      reply = handler.createReply();
      // A boolean result needs no helper and is written straight to the reply.
      reply.write_boolean(querySugRingMapChanged());
      break;
    case 33: 
      reply = handler.createReply();
      sSquelchTblHelper.write(reply, squelchTbl());
      break;
    // Every index in operationIndex has a case above, so this branch is reached only by an index
    // without one, and then reply stays null.
    default: 
      break;
    }
    return reply;
  }
  
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    // Returns the same ids whatever POA and object id are passed.
    return this.ids;
  }
}
