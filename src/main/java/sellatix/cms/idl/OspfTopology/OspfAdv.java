package sellatix.cms.idl.OspfTopology;

/**
 * Plain data carrier. The field order matches the order in which OspfAdvHelper marshals the
 * fields.
 */
public final class OspfAdv
	implements org.omg.CORBA.portable.IDLEntity
{

  // Link type, ring, line, unnumbered, etc.
  public eLinkPhysicalType linkType;

  // OSPF interface id
  public int ifIx;

  // OSPF neighbor interface id
  public int neighborIfIx;

  // Node ID
  public int nodeId;

  // Node Ip address
  public sellatix.cms.idl.Common.sIpAddr nodeIp;

  // Equipment Index for node
  public int entIx;

  // Equipment Index for neighbor node
  public int nbrEntIx;

  // Protection type
  public eProtectionType protType;

  // WORKING or PROTECTING
  public eProtectionRole protRole;

  // Link metric cost
  public int cost;

  public OspfAdv()
  {
  } // ctor

  public OspfAdv (eLinkPhysicalType _linkType, int _ifIx, int _neighborIfIx, int _nodeId, sellatix.cms.idl.Common.sIpAddr _nodeIp, int _entIx, int _nbrEntIx, eProtectionType _protType, eProtectionRole _protRole, int _cost)
  {
    linkType = _linkType;
    ifIx = _ifIx;
    neighborIfIx = _neighborIfIx;
    nodeId = _nodeId;
    nodeIp = _nodeIp;
    entIx = _entIx;
    nbrEntIx = _nbrEntIx;
    protType = _protType;
    protRole = _protRole;
    cost = _cost;
  } // ctor

} // class OspfAdv
