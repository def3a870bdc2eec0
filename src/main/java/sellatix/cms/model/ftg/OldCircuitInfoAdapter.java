/*
 * Wraps an ICircuitInfo and forwards most fields unchanged, but converts the source, secondary
 * source and drop entries. Getters wrap them in OldCircuitEndAdapter or OldCircuitDropInfoAdapter
 * using this object's framingType and cktSize, and setters unwrap them back to the wrapped
 * objects. The setters therefore accept only adapters of those classes. VLANs pass through without
 * adaptation, and the VCAT routing preference and the circuit option direction and channel
 * accessors always throw FeatureNotSupported.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.ICircuitDropInfo;
import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.ICircuitInfo;
import sellatix.cms.model.IVlanInfo;

public class OldCircuitInfoAdapter extends CircuitEndState implements ICircuitInfo {
  
  protected ICircuitInfo oldCircuitInfo;
  
  public OldCircuitInfoAdapter(ICircuitInfo oldCircuitInfo,int framingType,int cktSize) {
    super(framingType,cktSize);
    this.oldCircuitInfo = oldCircuitInfo;
  }
  
  ICircuitInfo getOldCircuitInfo() {
    return oldCircuitInfo;
  }
  
  public short getCircuitProvVersion() {
    return oldCircuitInfo.getCircuitProvVersion();
  }
  
  public void setCircuitProvVersion(short provVersion) {
    oldCircuitInfo.setCircuitProvVersion(provVersion);
  }
  
  /**
   * Each call builds a new adapter, so two calls give distinct adapter objects over whatever the
   * wrapped info returns.
   */
  public ICircuitEnd getSrcPoint() {
    return new OldCircuitEndAdapter(oldCircuitInfo.getSrcPoint(),framingType,cktSize);
  }
  
  /**
   * Casts and unwraps: an ICircuitEnd of any other class throws ClassCastException, and null fails
   * on unwrapping.
   */
  public void setSrcPoint(ICircuitEnd sourcePoint) {
    OldCircuitEndAdapter patriotCircuitEnd = (OldCircuitEndAdapter)sourcePoint;
    oldCircuitInfo.setSrcPoint(patriotCircuitEnd.getOldCircuitEnd());
  }
  
  public ICircuitEnd getSecSrcPoint() {
    return new OldCircuitEndAdapter(oldCircuitInfo.getSecSrcPoint(),framingType,cktSize);
  }
  
  public void setSecSrcPoint(ICircuitEnd secondarySource) {
    OldCircuitEndAdapter patriotCircuitEnd = (OldCircuitEndAdapter)secondarySource;
    oldCircuitInfo.setSecSrcPoint(patriotCircuitEnd.getOldCircuitEnd());
  }
  
  /**
   * Builds one drop adapter per wrapped entry, keeping order and length; an empty array gives an
   * empty array.
   */
  public ICircuitDropInfo[] getDropInfo() {
    ICircuitDropInfo[] newDropInfo = oldCircuitInfo.getDropInfo();
    OldCircuitDropInfoAdapter[] patriotDropInfo = new OldCircuitDropInfoAdapter[newDropInfo.length];
    for(int i = 0;i < newDropInfo.length;i++) {
      patriotDropInfo[i] = new OldCircuitDropInfoAdapter(newDropInfo[i],framingType,cktSize);
    }
    return patriotDropInfo;
  }
  
  /**
   * Each entry is unwrapped into a new array before anything is set. An entry that is not an
   * OldCircuitDropInfoAdapter throws ClassCastException first, which leaves the wrapped drop list
   * unchanged.
   */
  public void setDropInfo(ICircuitDropInfo[] dropInfo) {
    ICircuitDropInfo[] newDropInfo = new ICircuitDropInfo[dropInfo.length];
    for(int i = 0;i < dropInfo.length;i++) {
      newDropInfo[i] = ((OldCircuitDropInfoAdapter)dropInfo[i]).getOldCircuitDropInfo();
    }
    oldCircuitInfo.setDropInfo(newDropInfo);
  }
  
  public boolean getMonitor() {
    return oldCircuitInfo.getMonitor();
  }
  
  public void setMonitor(boolean monitor) {
    oldCircuitInfo.setMonitor(monitor);
  }
  
  public IVlanInfo[] getVlans() {
    return oldCircuitInfo.getVlans();
  }
  
  public void setVlans(IVlanInfo[] vlans) {
    oldCircuitInfo.setVlans(vlans);
  }
  
  /**
   * The circuit size is read from and written to the wrapped info only. setCircuitSize does not
   * change the cktSize field used to build end and drop adapters.
   */
  public int getCircuitSize() {
    return oldCircuitInfo.getCircuitSize();
  }
  
  public void setCircuitSize(int circuitSize) {
    oldCircuitInfo.setCircuitSize(circuitSize);
  }
  
  public int getCircuitType() {
    return oldCircuitInfo.getCircuitType();
  }
  
  public void setCircuitType(int circuitType) {
    oldCircuitInfo.setCircuitType(circuitType);
  }
  
  public int getDir() {
    return oldCircuitInfo.getDir();
  }
  
  public void setDir(int dir) {
    oldCircuitInfo.setDir(dir);
  }
  
  public String getCircuitName() {
    return oldCircuitInfo.getCircuitName();
  }
  
  public void setCircuitName(String circuitName) {
    oldCircuitInfo.setCircuitName(circuitName);
  }
  
  public short getSla() {
    return oldCircuitInfo.getSla();
  }
  
  public void setSla(short sla) {
    oldCircuitInfo.setSla(sla);
  }
  
  /**
   * These six VCAT and option accessors throw on every call and never touch the wrapped info.
   */
  public int getVcatRoutingPref() {
    throw new FeatureNotSupported("getVcatRoutingPref is not supported"); 
  }
  
  public void setVcatRoutingPref(int vcatRoutingPref) {
    throw new FeatureNotSupported("setVcatRoutingPref is not supported");
  }
  
  public int getCktOptDir() {
    throw new FeatureNotSupported("getCktOptDir is not supported"); 
  }
  
  public void setCktOptDir(int cktOptDir) {
    throw new FeatureNotSupported("setCktOptDir is not supported");
  }
  
  public int getCktOptChannel() {
    throw new FeatureNotSupported("getCktOptChannel is not supported"); 
  }
  
  public void setCktOptChannel(int cktOptChannel) {
    throw new FeatureNotSupported("setCktOptChannel is not supported");
  }
  
}
