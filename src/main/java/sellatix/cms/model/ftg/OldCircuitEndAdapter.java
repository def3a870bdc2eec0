/*
 * Exposes a wrapped circuit end through ICircuitEnd, converting between its raw short STS and VT
 * numbers and the IHoLoNum form using the framingType and cktSize held by CircuitEndState. Node,
 * port and drop protection are forwarded unchanged. The public raw STS and VT accessors throw
 * DeprecatedMethodCalled, and the path identifier calls throw FeatureNotSupported, so callers must
 * work through getHoLoNum and setHoLoNum.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.ICircuitEnd;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

public class OldCircuitEndAdapter extends CircuitEndState implements ICircuitEnd {
  
  protected ICircuitEnd oldCircuitEnd;
  
  public OldCircuitEndAdapter(ICircuitEnd oldCircuitEnd,int framingType,int cktSize) {
    super(framingType,cktSize);
    this.oldCircuitEnd = oldCircuitEnd;
  }
  
  ICircuitEnd getOldCircuitEnd() {
    return oldCircuitEnd;
  }
  
  public int getNodeId() {
    return oldCircuitEnd.getNodeId();
  }
  
  public void setNodeId(int nodeId) {
    oldCircuitEnd.setNodeId(nodeId);
  }
  
  public int getPortNum() {
    return oldCircuitEnd.getPortNum();
  }
  
  public void setPortNum(int portNum) {
    oldCircuitEnd.setPortNum(portNum);
  }
  
  /**
   * A raw value of 0 means the part is absent and gives null, so an end with both numbers at 0
   * yields createHoLoNum(null, null). When framingType is 1 the VT number goes through the pre-FTG
   * SDH conversion; otherwise it goes through idlVt2LoNum.
   */
  public IHoLoNum getHoLoNum() {
    short idlSts = oldCircuitEnd.getStsNum();
    short idlVt = oldCircuitEnd.getVtNum();
    IHoNum hoNum = idlSts == 0 ? null : HoLoFactory.idlSts2HoNum(framingType,idlSts);
    ILoNum loNum = idlVt == 0 ? null :
      framingType == 1
          ? HoLoFactory.preFTGSdhIdlVt2LoNum(framingType,cktSize,idlVt)
          : HoLoFactory.idlVt2LoNum(framingType,cktSize,idlVt);
    return HoLoFactory.createHoLoNum(hoNum,loNum);
  }
  
  private short _getStsNum() {
    return oldCircuitEnd.getStsNum();
  }
  
  
  public short getStsNum() {
    throw new DeprecatedMethodCalled("FTG deprecated ICircuitEnd.getStsNum()");
  }
  
  /**
   * Inverse of getHoLoNum. A null holoNum, or a missing part, is written back as 0, so
   * setHoLoNum(null) sets both raw numbers to 0. A framingType of 1 again selects the pre-FTG SDH
   * flat number, which is narrowed to short.
   */
  public void setHoLoNum(IHoLoNum holoNum) {
    IHoNum hoNum = holoNum == null ? null : holoNum.getHoNum();
    ILoNum loNum = holoNum == null ? null : holoNum.getLoNum();
    short idlSts = hoNum == null ? 0 : hoNum.getIdlHoNum();
    short idlVt = loNum == null ? 0 :
        framingType == 1
            ? (short)HoLoFactory.getPreFTGSdhFlatNum(loNum)
            : loNum.getIdlFlatNum();
    _setStsNum(idlSts);
    _setVtNum(idlVt);
  }
  
  /**
   * The private setters write the raw values that the public setters refuse.
   */
  private void _setStsNum(short stsNum) {
    oldCircuitEnd.setStsNum(stsNum);
  }
  
  public void setStsNum(short stsNum) {
    throw new DeprecatedMethodCalled("FTG deprecated ICircuitEnd.setStsNum(short)");
  }
  
  private short _getVtNum() {
    return oldCircuitEnd.getVtNum();
  }
  
  public short getVtNum() {
    throw new DeprecatedMethodCalled("FTG deprecated ICircuitEnd.getVtNum()");
  }
  
  private void _setVtNum(short vtNum) {
    oldCircuitEnd.setVtNum(vtNum);
  }
  
  public void setVtNum(short vtNum) {
    throw new DeprecatedMethodCalled("FTG deprecated ICircuitEnd.setVtNum(short)");
  }
  
  public boolean getDropProt() {
    return oldCircuitEnd.getDropProt();
  }
  
  public void setDropProt(boolean dropProt) {
    oldCircuitEnd.setDropProt(dropProt);
  }
  
  public int getPathIdentifier() {
    throw new FeatureNotSupported("PathIdentifier Not Supported on pre-patriot versions");
  }
  
  public void setPathIdentifier(int pathIdentifier) {
    throw new FeatureNotSupported("PathIdentifier Not Supported on pre-patriot versions");
  }
  
}
