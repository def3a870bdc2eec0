/*
 * Server-side dispatcher that turns an incoming request into a call on the SubnetManagerOperations
 * methods a subclass supplies. _invoke maps the operation name to a case number through a static
 * table, reads the arguments in wire order, asks the handler for a normal reply, calls the
 * operation and writes any result. A declared user exception instead produces an exception reply,
 * marshalled by that exception's helper. The _this methods narrow the servant's activated
 * reference through SubnetManagerHelper, and _all_interfaces advertises the single repository id.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.Common.xInvalidRangeHelper;

/**
 * Server-side skeleton for the SubnetManager interface.
 */

public abstract class SubnetManagerPOA extends org.omg.PortableServer.Servant
 implements SubnetManagerOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * The servant's own reference is narrowed through SubnetManagerHelper, which queries _is_a only
   * when the reference is neither a stub nor already a SubnetManager.
   */
  public SubnetManager _this()
  {
    return SubnetManagerHelper.narrow(_this_object());
  }
  public SubnetManager _this(org.omg.CORBA.ORB orb)
  {
    return SubnetManagerHelper.narrow(_this_object(orb));
  }
  /**
   * Filled once when the class loads; each number must match a case label in _invoke, and the
   * lookup is case sensitive.
   */
  private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();
  static
  {
    m_opsHash.put ( "getInfo", Integer.valueOf(0));
    m_opsHash.put ( "removeSubnetByIndex", Integer.valueOf(1));
    m_opsHash.put ( "setIsh", Integer.valueOf(2));
    m_opsHash.put ( "removeLanSubnet", Integer.valueOf(3));
    m_opsHash.put ( "getLanSubnet", Integer.valueOf(4));
    m_opsHash.put ( "setIih", Integer.valueOf(5));
    m_opsHash.put ( "setEsh", Integer.valueOf(6));
    m_opsHash.put ( "provisionLanSubnet", Integer.valueOf(7));
    m_opsHash.put ( "createSubnet", Integer.valueOf(8));
    m_opsHash.put ( "getSubnetList", Integer.valueOf(9));
  }
  /**
   * Returned by _all_interfaces; the single entry equals SubnetManagerHelper.id().
   */
  private String[] ids = {"IDL:OSI/SubnetManager:1.0"};
  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    // Check whether the method exists for this object
    Integer __method = (Integer)m_opsHash.get ( method );
    // A name missing from the table, such as "getinfo" in lower case, is rejected with
    // BAD_OPERATION before any argument is read.
    if ( null == __method )
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

    switch ( __method.intValue() )
    {
    /* operation getInfo */
      case 0:
      {
        try
        {
           // Arguments must be read in exactly the order the client wrote them (short node id,
           // enum, unsigned long index); reading them in another order would misparse every later
           // field.
           short routerId = _input.read_short();
           eLinkType linkType = eLinkTypeHelper.read(_input);
           // read_ulong yields a Java int, so an index above 2147483647 on the wire arrives as a
           // negative number; for example, 4294967295 becomes -1.
           int subnetIndex = _input.read_ulong();
           // Reply for out/inout params
           _out = handler.createReply();

           // Get result
           sSubnet result = getInfo(routerId, linkType, subnetIndex);

           // Return value
           sSubnetHelper.write(_out, result);
        }
        catch(xNoSuchRouter ex)
        {
           // The exception reply takes the place of the reply created before the call, and only
           // the marshalled exception is written into it.
           _out = handler.createExceptionReply();
           xNoSuchRouterHelper.write(_out, ex);
        }
        catch(xNoSuchSubnet ex)
        {
           _out = handler.createExceptionReply();
           xNoSuchSubnetHelper.write(_out, ex);
        }
      }
      break;
    /* operation removeSubnetByIndex */
      case 1:
      {
        try
        {
           // Wire order here is index first, then link type, which matches the removeSubnetByIndex
           // signature and not getInfo.
           int subnetIndex = _input.read_ulong();
           eLinkType linkType = eLinkTypeHelper.read(_input);
           // Reply for out/inout params
           _out = handler.createReply();

           // Void return value
           removeSubnetByIndex  (subnetIndex, linkType);
        }
        catch(xNoSuchSubnet ex)
        {
           _out = handler.createExceptionReply();
           xNoSuchSubnetHelper.write(_out, ex);
        }
      }
      break;
    /* operation setIsh */
      case 2:
      {
        try
        {
           short routerId = _input.read_short();
           eLinkType linkType = eLinkTypeHelper.read(_input);
           int subnetIndex = _input.read_ulong();
           // Read as a signed short and passed on unchanged; any comparison with MIN_ISH and
           // MAX_ISH is up to setIsh, which may answer with xInvalidRange.
           short tIshIntervalInMillisecs = _input.read_short();
           // Reply for out/inout params
           _out = handler.createReply();

           // Void return value
           setIsh  (routerId, linkType, subnetIndex, tIshIntervalInMillisecs);
        }
        catch(xNoSuchRouter ex)
        {
           _out = handler.createExceptionReply();
           xNoSuchRouterHelper.write(_out, ex);
        }
        catch(xInvalidRange ex)
        {
           _out = handler.createExceptionReply();
           // Each catch marshals one declared exception with its own helper, so the client can
           // rebuild that exact exception type.
           xInvalidRangeHelper.write(_out, ex);
        }
        catch(xNoSuchSubnet ex)
        {
           _out = handler.createExceptionReply();
           xNoSuchSubnetHelper.write(_out, ex);
        }
      }
      break;
    /* operation removeLanSubnet */
      case 3:
      {
        try
        {
           // Reply for out/inout params
           _out = handler.createReply();

           // Void return value
           removeLanSubnet  ();
        }
        catch(xNoSuchSubnet ex)
        {
           _out = handler.createExceptionReply();
           xNoSuchSubnetHelper.write(_out, ex);
        }
      }
      break;
    /* operation getLanSubnet */
      case 4:
      {
        try
        {
           // Reply for out/inout params
           _out = handler.createReply();
          // Get result
          sSubnet result = getLanSubnet
            ();

          // Return value
          sSubnetHelper.write(_out, result);

        }
        catch(xNoSuchSubnet ex)
        {
           _out = handler.createExceptionReply();
           xNoSuchSubnetHelper.write(_out, ex);
        }
      }
      break;
    /* operation setIih */
      case 5:
      {
        try
        {
           short routerId = _input.read_short();
           eLinkType linkType = eLinkTypeHelper.read(_input);
           int subnetIndex = _input.read_ulong();
           // Same wire layout as setIsh and setEsh: short, enum, unsigned long, short.
           short tIihIntervalInSeconds = _input.read_short();
           // Reply for out/inout params
           _out = handler.createReply();

           // Void return value
           setIih  (routerId, linkType, subnetIndex, tIihIntervalInSeconds);
        }
        catch(xNoSuchRouter ex)
        {
           _out = handler.createExceptionReply();
           xNoSuchRouterHelper.write(_out, ex);
        }
        catch(xInvalidRange ex)
        {
           _out = handler.createExceptionReply();
           xInvalidRangeHelper.write(_out, ex);
        }
        catch(xNoSuchSubnet ex)
        {
           _out = handler.createExceptionReply();
           xNoSuchSubnetHelper.write(_out, ex);
        }
      }
      break;
    /* operation setEsh */
      case 6:
      {
        try
        {
           short routerId = _input.read_short();
           eLinkType linkType = eLinkTypeHelper.read(_input);
           int subnetIndex = _input.read_ulong();
           short tEshIntervalInMillisecs = _input.read_short();
           // Reply for out/inout params
           _out = handler.createReply();

           // Void return value
           setEsh  (routerId, linkType, subnetIndex, tEshIntervalInMillisecs);
        }
        catch(xNoSuchRouter ex)
        {
           _out = handler.createExceptionReply();
           xNoSuchRouterHelper.write(_out, ex);
        }
        catch(xInvalidRange ex)
        {
           _out = handler.createExceptionReply();
           xInvalidRangeHelper.write(_out, ex);
        }
        catch(xNoSuchSubnet ex)
        {
           _out = handler.createExceptionReply();
           xNoSuchSubnetHelper.write(_out, ex);
        }
      }
      break;
    /* operation provisionLanSubnet */
      case 7:
      {
        try
        {
           // The whole sSubnet struct is decoded by its helper before any reply exists.
           sSubnet subnet = sSubnetHelper.read(_input);
           // Reply for out/inout params
           _out = handler.createReply();

           // Void return value
           provisionLanSubnet  (subnet);
        }
        catch(sellatix.cms.idl.If.xConfigError ex)
        {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write(_out, ex);
        }
        catch(xRouterNotEnabled ex)
        {
           _out = handler.createExceptionReply();
           xRouterNotEnabledHelper.write(_out, ex);
        }
        catch(xInvalidRange ex)
        {
           _out = handler.createExceptionReply();
           xInvalidRangeHelper.write(_out, ex);
        }
      }
      break;
    /* operation createSubnet */
      case 8:
      {
        try
        {
           // createSubnet declares six user exceptions and each has its own catch below; an
           // exception outside those six is not caught here and propagates out of _invoke.
           sellatix.cms.idl.OSI.sSubnet subnet = sellatix.cms.idl.OSI.sSubnetHelper.read(_input);
           // Reply for out/inout params
           _out = handler.createReply();

           // Void return value
           createSubnet  (subnet);
        }
        catch(sellatix.cms.idl.If.xConfigError ex)
        {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write(_out, ex);
        }
        catch(sellatix.cms.idl.OSI.xExistingSubnet ex)
        {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.OSI.xExistingSubnetHelper.write(_out, ex);
        }
        catch(xRouterNotEnabled ex)
        {
           _out = handler.createExceptionReply();
           xRouterNotEnabledHelper.write(_out, ex);
        }
        catch(xNoSuchRouter ex)
        {
           _out = handler.createExceptionReply();
           xNoSuchRouterHelper.write(_out, ex);
        }
        catch(sellatix.cms.idl.SonetMedia.xInvalidDcc ex)
        {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.SonetMedia.xInvalidDccHelper.write(_out, ex);
        }
        catch(xMaxSubnets ex)
        {
           _out = handler.createExceptionReply();
           xMaxSubnetsHelper.write(_out, ex);
        }
      }
      break;
    /* operation getSubnetList */
      case 9:
      {
        try
        {
           // Only the node id is read; the result array is written as one sequence by
           // sSubnetListHelper.
           short nodeId = _input.read_short();
           // Reply for out/inout params
           _out = handler.createReply();

          // Get result
          sSubnet[] result = getSubnetList  (nodeId);

          // Array Return Value
          sSubnetListHelper.write(_out, result);
        }
        catch(xNoSuchRouter ex)
        {
           _out = handler.createExceptionReply();
           xNoSuchRouterHelper.write(_out, ex);
        }
      }
      break;
      // The table holds only the numbers 0 through 9 and each has its own case, so a name found in
      // the table never reaches this branch.
      default:
      {
      }
      break;

    }
    // Holds the normal reply or the exception reply, whichever the chosen case created last.
    return _out;
  }
  /**
   * The POA and object id are ignored, so every instance reports the same ids array.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }
}
