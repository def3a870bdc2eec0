/*
 * Declares the operations of OverheadXConnection: read-only objIndex, the readable and writable
 * circuitId and xcon attributes, and destroy, which can fail with xBusy.
 */
package sellatix.cms.idl.SonetTopology;

public interface OverheadXConnectionOperations
{
  int objIndex ();
  sellatix.cms.idl.Circuits.sCircuitId circuitId ();
  void circuitId (sellatix.cms.idl.Circuits.sCircuitId newCircuitId);
  sellatix.cms.idl.SonetMedia.sOverheadXcon xcon ();
  void xcon (sellatix.cms.idl.SonetMedia.sOverheadXcon newXcon);
  void destroy () throws sellatix.cms.idl.SonetTopology.xBusy;
} // interface OverheadXConnectionOperations
