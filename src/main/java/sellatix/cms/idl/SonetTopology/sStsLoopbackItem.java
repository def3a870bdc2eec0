/*
 * Plain data record for one loopback entry, holding an object reference, a path definition and an
 * index, with public fields set directly or through the full constructor.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsLoopbackItem
  implements org.omg.CORBA.portable.IDLEntity
{
  
  public StsLoopback loopbackRef;
  public sellatix.cms.idl.SonetMedia.sStsPathDef loopbackPath;
  public int connectionIndex;

  public sStsLoopbackItem()
  {
  }

  public sStsLoopbackItem(
    StsLoopback loopbackRef, 
    sellatix.cms.idl.SonetMedia.sStsPathDef loopbackPath, 
    int connectionIndex )
  {
  
    this.loopbackRef = loopbackRef;
  
    this.loopbackPath = loopbackPath;
  
    this.connectionIndex = connectionIndex;
  
  }

}
