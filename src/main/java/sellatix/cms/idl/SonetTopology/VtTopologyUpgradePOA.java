/*
 * Server-side skeleton for VtTopologyUpgrade requests, covering its own two list getters and the
 * inherited TopologyUpgrade operations. _invoke maps the operation name to a case through a static
 * table and reads any in-parameters. It then calls the abstract method and writes the result
 * through the matching helper or a primitive write into a reply from the handler. Only
 * setTopologyUpgradeState declares a user exception, which is returned as an exception reply.
 * _this narrows the servant's reference with VtTopologyUpgradeHelper.
 */
package sellatix.cms.idl.SonetTopology;

public abstract class VtTopologyUpgradePOA extends org.omg.PortableServer.Servant
  implements org.omg.CORBA.portable.InvokeHandler, VtTopologyUpgradeOperations
{
  /**
   * Repository ids reported by _all_interfaces, derived type first; the same array is returned for
   * every POA and object id.
   */
  private String[] ids = {"IDL:SonetTopology/VtTopologyUpgrade:1.0","IDL:SonetTopology/TopologyUpgrade:1.0"};
  public VtTopologyUpgrade _this ()
  {
    return VtTopologyUpgradeHelper.narrow(_this_object());
  }

  public VtTopologyUpgrade _this (org.omg.CORBA.ORB orb)
  {
    return VtTopologyUpgradeHelper.narrow(_this_object(orb));
  }

  /**
   * Maps each operation name to its switch case; it is filled once in the static block and only
   * read afterwards. Numbering must stay in step with the cases in _invoke.
   */
  private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

  static
  {
    m_opsHash.put ( "getOldConnectionType", new java.lang.Integer(0));
    m_opsHash.put ( "isMasterNode", new java.lang.Integer(1));
    m_opsHash.put ( "getNewVtPathdefList", new java.lang.Integer(2));
    m_opsHash.put ( "getTempCircuitIdList", new java.lang.Integer(3));
    m_opsHash.put ( "getNewConnCreateAttrs", new java.lang.Integer(4));
    m_opsHash.put ( "setTopologyUpgradeState", new java.lang.Integer(5));
    m_opsHash.put ( "getUpgradeType", new java.lang.Integer(6));
    m_opsHash.put ( "getConnectionIndex", new java.lang.Integer(7));
    m_opsHash.put ( "convert", new java.lang.Integer(8));
    m_opsHash.put ( "getOldConnCreateAttrs", new java.lang.Integer(9));
    m_opsHash.put ( "destroy", new java.lang.Integer(10));
    m_opsHash.put ( "getOldVtPathDefList", new java.lang.Integer(11));
    m_opsHash.put ( "getTopologyUpgradeState", new java.lang.Integer(12));
    m_opsHash.put ( "getOldCircuitId", new java.lang.Integer(13));
    m_opsHash.put ( "getNewConnectionType", new java.lang.Integer(14));
  }
  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( method );
    // An unknown name raises BAD_OPERATION to the ORB instead of producing a reply.
    if ( null == opsIndex )
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
    switch ( opsIndex.intValue() )
    {
      case 0: // SonetTopology/TopologyUpgrade/getOldConnectionType
      {

// Out Parameters
        out = handler.createReply();
        eConnectionTypeHelper.write(out,getOldConnectionType());
        break;
      }

      case 1: // SonetTopology/TopologyUpgrade/isMasterNode
      {

// Out Parameters
        out = handler.createReply();
        out.write_boolean(isMasterNode());
        break;
      }

      case 2: // SonetTopology/VtTopologyUpgrade/getNewVtPathdefList
      {

// Out Parameters
        out = handler.createReply();
        sVtDefListHelper.write(out,getNewVtPathdefList());
        break;
      }

      case 3: // SonetTopology/TopologyUpgrade/getTempCircuitIdList
      {

// Out Parameters
        out = handler.createReply();
        // Circuit id lists and ids are marshalled with helpers from the Circuits package, so their
        // wire format is defined there.
        sellatix.cms.idl.Circuits.circuitIdListHelper.write(out,getTempCircuitIdList());
        break;
      }

      case 4: // SonetTopology/TopologyUpgrade/getNewConnCreateAttrs
      {

// Out Parameters
        out = handler.createReply();
        sConnCreateAttrsHelper.write(out,getNewConnCreateAttrs());
        break;
      }

      case 5: // SonetTopology/TopologyUpgrade/setTopologyUpgradeState
      {

// In Parameters
        eTopologyUpgradeState state = eTopologyUpgradeStateHelper.read(in);
        try
        {
          // A normal reply is prepared first; if the state change is refused, out is replaced by
          // an exception reply carrying xStateTransitionNotAllowed.
          out = handler.createReply();
          setTopologyUpgradeState(state);
        }
        catch (xStateTransitionNotAllowed  $ex)
        {
          out = handler.createExceptionReply();
          xStateTransitionNotAllowedHelper.write(out,$ex);
        }

        break;
      }

      case 6: // SonetTopology/TopologyUpgrade/getUpgradeType
      {

// Out Parameters
        out = handler.createReply();
        eTopologyUpgradeTypeHelper.write(out,getUpgradeType());
        break;
      }

      case 7: // SonetTopology/TopologyUpgrade/getConnectionIndex
      {

// Out Parameters
        out = handler.createReply();
        // getConnectionIndex returns a Java int sent as an IDL unsigned long, so a Java -1 reaches
        // the client as 4294967295.
        out.write_ulong(getConnectionIndex());
        break;
      }

      case 8: // SonetTopology/TopologyUpgrade/convert
      {

// Out Parameters
        out = handler.createReply();
        out.write_boolean(convert());
        break;
      }

      case 9: // SonetTopology/TopologyUpgrade/getOldConnCreateAttrs
      {

// Out Parameters
        out = handler.createReply();
        sConnCreateAttrsHelper.write(out,getOldConnCreateAttrs());
        break;
      }

      case 10: // SonetTopology/TopologyUpgrade/destroy
      {

// Out Parameters
        out = handler.createReply();
        // destroy declares no user exceptions, so anything it throws leaves _invoke and goes to
        // the ORB rather than into this reply.
        destroy();
        break;
      }

      case 11: // SonetTopology/VtTopologyUpgrade/getOldVtPathDefList
      {

// Out Parameters
        out = handler.createReply();
        sVtDefListHelper.write(out,getOldVtPathDefList());
        break;
      }

      case 12: // SonetTopology/TopologyUpgrade/getTopologyUpgradeState
      {

// Out Parameters
        out = handler.createReply();
        eTopologyUpgradeStateHelper.write(out,getTopologyUpgradeState());
        break;
      }

      case 13: // SonetTopology/TopologyUpgrade/getOldCircuitId
      {

// Out Parameters
        out = handler.createReply();
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write(out,getOldCircuitId());
        break;
      }

      case 14: // SonetTopology/TopologyUpgrade/getNewConnectionType
      {

// Out Parameters
        out = handler.createReply();
        eConnectionTypeHelper.write(out,getNewConnectionType());
        break;
      }

    }
  // Every case assigns out before breaking, so any operation in the table yields a reply or
  // exception-reply stream.
  return out;
  }
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }
}
