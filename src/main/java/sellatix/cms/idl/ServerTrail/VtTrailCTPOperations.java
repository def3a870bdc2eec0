/*
 * Declares the VtTrailCTP calls beyond the parent ones: VT start and end definitions, destruction
 * and an in-use flag.
 */
package sellatix.cms.idl.ServerTrail;

public interface VtTrailCTPOperations  extends TrailCTPOperations
{
  sellatix.cms.idl.SonetTopology.sVtDef getTrailCTPStart ();
  sellatix.cms.idl.SonetTopology.sVtDef getTrailCTPEnd ();
  void destroyVtTrailCTP ();
  boolean inUse ();
} // interface VtTrailCTPOperations
