/*
 * Describes one path roll as plain public fields: the path to move from, the path to move to, a
 * roll mode, a new circuit identifier and circuit data. Fields can be set by the five-argument
 * constructor or directly after the no-argument one.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsPathRoll
  implements org.omg.CORBA.portable.IDLEntity
{
  
  public sellatix.cms.idl.SonetMedia.sStsPathDef rollFromPath;
  public sellatix.cms.idl.SonetMedia.sStsPathDef rollToPath;
  public eRollMode rollMode;
  public sellatix.cms.idl.Circuits.sCircuitId newCircuitId;
  public sRollCircuitData circuitData;

  public sStsPathRoll()
  {
  }

  public sStsPathRoll(
    sellatix.cms.idl.SonetMedia.sStsPathDef rollFromPath, 
    sellatix.cms.idl.SonetMedia.sStsPathDef rollToPath, 
    eRollMode rollMode, 
    sellatix.cms.idl.Circuits.sCircuitId newCircuitId, 
    sRollCircuitData circuitData )
  {
  
    this.rollFromPath = rollFromPath;
  
    this.rollToPath = rollToPath;
  
    this.rollMode = rollMode;
  
    this.newCircuitId = newCircuitId;
  
    this.circuitData = circuitData;
  
  }

}
