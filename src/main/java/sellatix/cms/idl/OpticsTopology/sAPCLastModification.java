/*
 * Plain data record with five public fields that sAPCLastModificationHelper streams in declaration
 * order; the no-argument constructor leaves the ints at 0, haveSense false and attr null.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sAPCLastModification implements org.omg.CORBA.portable.IDLEntity{
  public sAPCLastModification (){}
  public sAPCLastModification(
      int index , 
      int lastModification , 
      int lastChecked , 
      boolean haveSense , 
      sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr attr
  ){
    this.index = index ;
    this.lastModification = lastModification ;
    this.lastChecked = lastChecked ;
    this.haveSense = haveSense ;
    this.attr = attr ;
  }
  public int index ; 
  public int lastModification ; 
  public int lastChecked ; 
  public boolean haveSense ; 
  public sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr attr ; 
}
