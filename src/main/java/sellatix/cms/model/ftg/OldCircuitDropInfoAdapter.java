/*
 * Wraps an ICircuitDropInfo, keeping the framing type and circuit size in CircuitEndState so that
 * each drop point it hands out is an OldCircuitEndAdapter built with those same values. Path
 * protection is forwarded as is.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.ICircuitDropInfo;
import sellatix.cms.model.ICircuitEnd;

public class OldCircuitDropInfoAdapter extends CircuitEndState implements ICircuitDropInfo {
  
  protected ICircuitDropInfo oldCircuitDropInfo;
  
  public OldCircuitDropInfoAdapter(ICircuitDropInfo oldCircuitDropInfo,int framingType,int cktSize) {
    super(framingType,cktSize);
    this.oldCircuitDropInfo = oldCircuitDropInfo;
  }
  
  ICircuitDropInfo getOldCircuitDropInfo() {
    return oldCircuitDropInfo;
  }
  
  public ICircuitEnd getDropPoint() {
    return new OldCircuitEndAdapter(oldCircuitDropInfo.getDropPoint(),framingType,cktSize);
  }
  
  /**
   * The cast accepts only an OldCircuitEndAdapter: any other ICircuitEnd throws
   * ClassCastException, and null fails when it is unwrapped.
   */
  public void setDropPoint(ICircuitEnd dropPoint) {
    OldCircuitEndAdapter patriotCircuitEnd = (OldCircuitEndAdapter)dropPoint;
    oldCircuitDropInfo.setDropPoint(patriotCircuitEnd.getOldCircuitEnd());
  }
  
  public int getPathProt() {
    return oldCircuitDropInfo.getPathProt();
  }
  
  public void setPathProt(int pathProt) {
    oldCircuitDropInfo.setPathProt(pathProt);
  }
  
}
