/*
 * Bundles a remote CircuitInfo object reference with the circuit's sCircuitInfo data and its
 * sCircuitId. sCircuitInfoItemHelper marshals the three fields in declaration order.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitInfoItem implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Circuits.CircuitInfo circuit = null;
  public sellatix.cms.idl.Circuits.sCircuitInfo info = null;
  public sellatix.cms.idl.Circuits.sCircuitId id = null;

  public sCircuitInfoItem ()
  {
  } // ctor

  public sCircuitInfoItem (sellatix.cms.idl.Circuits.CircuitInfo _circuit, sellatix.cms.idl.Circuits.sCircuitInfo _info, sellatix.cms.idl.Circuits.sCircuitId _id)
  {
    circuit = _circuit;
    info = _info;
    id = _id;
  } // ctor

} // class sCircuitInfoItem
