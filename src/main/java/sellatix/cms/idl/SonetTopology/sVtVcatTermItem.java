/*
 * Plain record that bundles a VtVcatTerm reference with its index, circuit id, attributes, path
 * width, port index and name; it has no behavior, and sVtVcatTermItemHelper marshals the fields in
 * declaration order.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.SonetMedia.eVtPathWidth;

import org.omg.CORBA.portable.IDLEntity;

public final class sVtVcatTermItem implements IDLEntity
{

  // instance variables
  public VtVcatTerm vcatTerm;
  /**
   * IDL unsigned long held in a Java int, so wire values above 2147483647 read back negative.
   */
  public int objIndex;
  public sCircuitId vcatCirId;
  public sVcatTermAttributes vcatTermAttributes;
  public eVtPathWidth memPathWidth;
  /**
   * Also an unsigned long kept in a signed int, like objIndex.
   */
  public int portIndex;
  public String name;

  public sVtVcatTermItem()
  {
  }

  public sVtVcatTermItem(VtVcatTerm vcatTerm, int objIndex, sCircuitId vcatCirId, sVcatTermAttributes vcatTermAttributes, eVtPathWidth memPathWidth, int portIndex, String name)
  {
    this.vcatTerm = vcatTerm;
    this.objIndex = objIndex;
    this.vcatCirId = vcatCirId;
    this.vcatTermAttributes = vcatTermAttributes;
    this.memPathWidth = memPathWidth;
    this.portIndex = portIndex;
    this.name = name;
  }
}
