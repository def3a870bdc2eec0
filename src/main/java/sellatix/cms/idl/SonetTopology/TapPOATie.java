/*
 * Lets any TapOperations object serve Tap requests without extending TapPOA: the inherited
 * dispatch calls this tie's three methods, and each forwards to the current delegate. The delegate
 * can be replaced at any time through _delegate(TapOperations), and with no POA passed in,
 * _default_POA falls back to the Servant default.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

@SuppressWarnings({"serial", "deprecation"})
public class TapPOATie extends TapPOA {
  private TapOperations _delegate;
  private POA _poa;
  public TapPOATie(TapOperations delegate) {
    _delegate = delegate;
  }
  public TapPOATie(TapOperations delegate, POA poa) {
    _delegate = delegate;
    _poa = poa;
  }
  public Tap _this() {
    return TapHelper.narrow(_this_object());
  }
  public Tap _this(ORB orb) {
    return TapHelper.narrow(_this_object(orb));
  }
  public TapOperations _delegate() {
    return _delegate;
  }
  public void _delegate(TapOperations delegate) {
    _delegate = delegate;
  }
  public POA _default_POA() {
    if (_poa != null) {
      return _poa;
    }
    else {
      return super._default_POA();
    }
  }
  public eTestAccessMode testAccessMode() {
    return _delegate.testAccessMode();
  }
  public void destroy() {
    _delegate.destroy();
  }
  public short tapNumber() {
    return _delegate.tapNumber();
  }
}
