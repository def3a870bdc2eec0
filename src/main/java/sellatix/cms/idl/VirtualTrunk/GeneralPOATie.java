/*
 * Lets any GeneralOperations implementation act as a General servant without extending GeneralPOA.
 * Each operation is forwarded to the stored delegate, which can be replaced at run time. A POA
 * passed to the constructor overrides the default POA.
 */
package sellatix.cms.idl.VirtualTrunk;

public class GeneralPOATie extends GeneralPOA
{
  // Konstruktør
  public GeneralPOATie(sellatix.cms.idl.VirtualTrunk.GeneralOperations delegate) {
    this._delegate = delegate;
  }
  public GeneralPOATie(sellatix.cms.idl.VirtualTrunk.GeneralOperations delegate, org.omg.PortableServer.POA poa) {
    this._delegate = delegate;
    this._poa = poa;
  }
  public sellatix.cms.idl.VirtualTrunk.General _this() {
    return sellatix.cms.idl.VirtualTrunk.GeneralHelper.narrow(
      super._this_object());
  }
  public sellatix.cms.idl.VirtualTrunk.General _this(org.omg.CORBA.ORB orb) {
    return sellatix.cms.idl.VirtualTrunk.GeneralHelper.narrow(
      super._this_object(orb));
  }
  public sellatix.cms.idl.VirtualTrunk.GeneralOperations _delegate() {
    return _delegate;
  }
  public void _delegate(sellatix.cms.idl.VirtualTrunk.GeneralOperations delegate) {
    this._delegate = delegate;
  }
  /**
   * Falls back to the inherited default POA when no POA was given to the constructor.
   */
  public org.omg.PortableServer.POA _default_POA() {
    if (_poa != null) {
      return _poa;
    }
    else {
      return super._default_POA();
    }
  }
  /**
   * Forwarding needs a delegate; with a null one, each of these three calls throws
   * NullPointerException.
   */
  public int[] listAllConnections() {
    return _delegate.listAllConnections();
  }
  public void deleteVirtualTrunkConnection(int connectionId) throws sellatix.cms.idl.VirtualTrunk.xNoSuchVirtualTrunkConnectionId {
    _delegate.deleteVirtualTrunkConnection(connectionId);
  }
  public int createVirtualTrunkConnection(int iosPortInterfaceIndex, int pathInterfaceIndex) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.VirtualTrunk.xUnsupportVirtualTrunkMapping, sellatix.cms.idl.If.xNoSuchInterface {
    return _delegate.createVirtualTrunkConnection(iosPortInterfaceIndex, pathInterfaceIndex);
  }
  /**
   * Target of every forwarded operation, set by the constructors or by the one-argument _delegate
   * setter.
   */
  private sellatix.cms.idl.VirtualTrunk.GeneralOperations _delegate;
  private org.omg.PortableServer.POA _poa;
}
