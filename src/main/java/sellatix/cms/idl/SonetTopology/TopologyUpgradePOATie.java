/*
 * Serves TopologyUpgrade requests through composition: TopologyUpgradePOA's _invoke calls these
 * methods, and each one forwards unchanged to the TopologyUpgradeOperations delegate, including
 * the xStateTransitionNotAllowed thrown by setTopologyUpgradeState. The delegate is held by
 * reference and can be swapped with _delegate(TopologyUpgradeOperations); requests after the swap
 * go to the new object.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

@SuppressWarnings({"deprecation", "serial"})
public class TopologyUpgradePOATie extends TopologyUpgradePOA {
  // No null check is made, so a tie built with a null delegate throws NullPointerException on the
  // first forwarded call.
  private TopologyUpgradeOperations _delegate;
  private POA _poa;
  public TopologyUpgradePOATie(TopologyUpgradeOperations delegate) {
    _delegate = delegate;
  }
  public TopologyUpgradePOATie(TopologyUpgradeOperations delegate, POA poa) {
    _delegate = delegate;
    _poa = poa;
  }
  public TopologyUpgrade _this() {
    return TopologyUpgradeHelper.narrow(_this_object());
  }
  public TopologyUpgrade _this(ORB orb) {
    return TopologyUpgradeHelper.narrow(_this_object(orb));
  }
  public TopologyUpgradeOperations _delegate() {
    return _delegate;
  }
  public void _delegate(TopologyUpgradeOperations delegate) {
    _delegate = delegate;
  }
  // A POA given to the two-argument constructor takes precedence; otherwise the inherited Servant
  // default is used.
  public POA _default_POA() {
    if (_poa != null) {
      return _poa;
    }
    else {
      return super._default_POA();
    }
  }
  public eConnectionType getOldConnectionType() {
    return _delegate.getOldConnectionType();
  }
  public boolean isMasterNode() {
    return _delegate.isMasterNode();
  }
  public sCircuitId[] getTempCircuitIdList() {
    return _delegate.getTempCircuitIdList();
  }
  public sConnCreateAttrs getNewConnCreateAttrs() {
    return _delegate.getNewConnCreateAttrs();
  }
  public void setTopologyUpgradeState(eTopologyUpgradeState eCurrentState) throws xStateTransitionNotAllowed {
    _delegate.setTopologyUpgradeState(eCurrentState);
  }
  public eTopologyUpgradeType getUpgradeType() {
    return _delegate.getUpgradeType();
  }
  public boolean convert() {
    return _delegate.convert();
  }
  public int getConnectionIndex() {
    return _delegate.getConnectionIndex();
  }
  public void destroy() {
    _delegate.destroy();
  }
  public sConnCreateAttrs getOldConnCreateAttrs() {
    return _delegate.getOldConnCreateAttrs();
  }
  public eTopologyUpgradeState getTopologyUpgradeState() {
    return _delegate.getTopologyUpgradeState();
  }
  public sCircuitId getOldCircuitId() {
    return _delegate.getOldCircuitId();
  }
  public eConnectionType getNewConnectionType() {
    return _delegate.getNewConnectionType();
  }
}
