/*
 * Declares the Tap operations: reading the test access mode, reading the tap number and destroying
 * the tap.
 */
package sellatix.cms.idl.SonetTopology;

public interface TapOperations 
{
  sellatix.cms.idl.SonetTopology.eTestAccessMode testAccessMode ();
  short tapNumber ();
  void destroy ();
} // interface TapOperations
