/*
 * Lets a class that only implements SubnetManagerOperations be served without subclassing
 * SubnetManagerPOA. Each operation forwards its arguments unchanged to the held delegate, and any
 * user exception the delegate throws travels back to _invoke in the inherited skeleton. The
 * delegate can be swapped through _delegate(SubnetManagerOperations), and a POA given at
 * construction replaces the default one.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.If.xConfigError;

/**
 * Tie servant that forwards SubnetManager calls to a delegate.
 */

public class SubnetManagerPOATie extends SubnetManagerPOA
{
  /**
   * With this constructor _poa stays null, so _default_POA falls back to the inherited default.
   */
  public SubnetManagerPOATie(SubnetManagerOperations delegate)
  {
    this._delegate = delegate;
  }
  public SubnetManagerPOATie(SubnetManagerOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public SubnetManager _this()
  {
    return SubnetManagerHelper.narrow(_this_object());
  }
  public SubnetManager _this(org.omg.CORBA.ORB orb)
  {
    return SubnetManagerHelper.narrow(_this_object(orb));
  }
  public SubnetManagerOperations _delegate()
  {
    return _delegate;
  }
  /**
   * A new delegate receives every forwarded call made after this assignment.
   */
  public void _delegate(SubnetManagerOperations delegate)
  {
    _delegate = delegate;
  }
  public org.omg.PortableServer.POA _default_POA()
  {
    // A POA passed to the two-argument constructor takes precedence over the servant's default.
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
  /**
   * If the delegate is null, every forwarding method throws NullPointerException, which _invoke
   * does not catch.
   */
  public sSubnet getInfo(short nodeId, eLinkType type, int index)
    throws xNoSuchRouter, xNoSuchSubnet
  {
    return _delegate.getInfo(nodeId, type, index);
  } // getInfo

  /**
   * The parameters are named index and type here, but their order still matches the interface:
   * index before type.
   */
  public void removeSubnetByIndex(int index, eLinkType type)
    throws xNoSuchSubnet
  {
    _delegate.removeSubnetByIndex(index, type);
  } // removeSubnetByIndex

  public void setIsh(short nodeId, eLinkType type, int index, short value)
    throws xNoSuchRouter, xInvalidRange, xNoSuchSubnet
  {
    _delegate.setIsh(nodeId, type, index, value);
  } // setIsh

  public void removeLanSubnet()
    throws xNoSuchSubnet
  {
    _delegate.removeLanSubnet();
  } // removeLanSubnet

  public sSubnet getLanSubnet()
    throws xNoSuchSubnet
  {
    return _delegate.getLanSubnet();
  } // getLanSubnet

  public void setIih(short nodeId, eLinkType type, int index, short value)
    throws xNoSuchRouter, xInvalidRange, xNoSuchSubnet
  {
    _delegate.setIih(nodeId, type, index, value);
  } // setIih

  public void setEsh(short nodeId, eLinkType type, int index, short value)
    throws xNoSuchRouter, xInvalidRange, xNoSuchSubnet
  {
    _delegate.setEsh(nodeId, type, index, value);
  } // setEsh

  public void provisionLanSubnet(sSubnet subnet)
    throws xConfigError, xRouterNotEnabled, xInvalidRange
  {
    _delegate.provisionLanSubnet(subnet);
  } // provisionLanSubnet

  public void createSubnet(sellatix.cms.idl.OSI.sSubnet subnet)
    throws sellatix.cms.idl.If.xConfigError,
           sellatix.cms.idl.OSI.xExistingSubnet,
           xRouterNotEnabled,
           xNoSuchRouter,
           sellatix.cms.idl.SonetMedia.xInvalidDcc,
           xMaxSubnets
  {
    _delegate.createSubnet(subnet);
  } // createSubnet

  public sSubnet[] getSubnetList(short nodeId)
    throws xNoSuchRouter
  {
    return _delegate.getSubnetList(nodeId);
  } // getSubnetList

  /**
   * Target of every forwarded call; set by the constructors or by
   * _delegate(SubnetManagerOperations).
   */
  private SubnetManagerOperations _delegate;
  /**
   * Optional POA; while it is null, _default_POA uses the inherited default.
   */
  private org.omg.PortableServer.POA _poa;
}
