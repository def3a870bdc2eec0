/*
 * Mutable holder for one roll entry carried over CORBA. Its fields are public and unchecked, set
 * either one by one, as sVtRollItemHelper.read does, or all at once by the full constructor.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Struct for IDL sVtRollItem. Its eleven fields are marshalled in declaration order.
 */
public final class sVtRollItem
  implements org.omg.CORBA.portable.IDLEntity
{
  
  public VtRoll rollRef;
  public eRollMode rollMode;
  public eRollFinish rollFinish;
  public boolean rollValidSignal;
  public sRollCircuitData circuitData;
  public boolean rollControlled;
  public sellatix.cms.idl.Circuits.sCircuitId newCircuitId;
  public sVtDef rollPath;
  public sVtDef rollFromPath;
  public sVtDef rollToPath;
  /**
   * Carries an IDL unsigned long in a Java int, so values above 2147483647 appear negative.
   */
  public int connectionIndex;

  /**
   * Leaves the references null, the booleans false and connectionIndex 0. sVtRollItemHelper.read
   * uses it and then sets each field from the stream.
   */
  public sVtRollItem()
  {
  }

  public sVtRollItem(
    VtRoll rollRef, 
    eRollMode rollMode, 
    eRollFinish rollFinish, 
    boolean rollValidSignal, 
    sRollCircuitData circuitData, 
    boolean rollControlled, 
    sellatix.cms.idl.Circuits.sCircuitId newCircuitId, 
    sVtDef rollPath, 
    sVtDef rollFromPath, 
    sVtDef rollToPath, 
    int connectionIndex )
  {
  
    this.rollRef = rollRef;
  
    this.rollMode = rollMode;
  
    this.rollFinish = rollFinish;
  
    this.rollValidSignal = rollValidSignal;
  
    this.circuitData = circuitData;
  
    this.rollControlled = rollControlled;
  
    this.newCircuitId = newCircuitId;
  
    this.rollPath = rollPath;
  
    this.rollFromPath = rollFromPath;
  
    this.rollToPath = rollToPath;
  
    this.connectionIndex = connectionIndex;
  
  }

}
