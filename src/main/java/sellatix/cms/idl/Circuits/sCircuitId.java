/*
 * Identifies a circuit by a node id plus a uniquePart struct. sCircuitIdHelper marshals nodeId
 * first, as an unsigned 32-bit value, and then uniquePart.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitId implements org.omg.CORBA.portable.IDLEntity
{
  public int nodeId = (int) 0;
  public sellatix.cms.idl.Circuits.sUniqueCktIdPart uniquePart = null;

  public sCircuitId ()
  {
  } // ctor

  public sCircuitId (int _nodeId, sellatix.cms.idl.Circuits.sUniqueCktIdPart _uniquePart)
  {
    nodeId = _nodeId;
    uniquePart = _uniquePart;
  } // ctor

} // class sCircuitId
