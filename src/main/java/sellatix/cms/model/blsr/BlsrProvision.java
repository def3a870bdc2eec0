/*
 * Holds the settings used to provision one node in a BLSR ring: the east and west working and
 * protection entity indices, the ring's identifiers and name, whether the ring map is generated
 * automatically, whether the ring is extended, the node's ID, and the ring and span reversion
 * behaviours. Every field is private and set only by the constructor, so the values do not change
 * after construction.
 */
package sellatix.cms.model.blsr;

import sellatix.cms.model.IBlsrProvision;
import sellatix.cms.model.IRevertiveBehavior;

public class BlsrProvision implements IBlsrProvision {
    private int eastEntityIndex;
    private int westEntityIndex;
    private int eastProtectEntityIndex;
    private int westProtectEntityIndex;
    private short globalRingId;
    private String ringName;
    private int ringId;
    private boolean ringMapAutoGen;
    private boolean extendedRing;
    private short nodeId;
    private IRevertiveBehavior ringReversion;
    private IRevertiveBehavior spanReversion;

    /**
     * Parameter names differ from the fields they fill: inRingId sets globalRingId, inRingNumber
     * sets ringId and inRingGenKey sets ringMapAutoGen, so arguments must be passed in the order
     * shown.
     */
    public BlsrProvision(int inEast, int inWest, int inProtectEast, int inProtectWest, short inRingId, String inRingName,
     int inRingNumber, boolean inRingGenKey, boolean inExtended, short inNodeId, IRevertiveBehavior inRingRev,
     IRevertiveBehavior inSpanRev) {
        eastEntityIndex = inEast;
        westEntityIndex = inWest;
        eastProtectEntityIndex = inProtectEast;
        westProtectEntityIndex = inProtectWest;
        globalRingId = inRingId;
        ringName = inRingName;
        ringId = inRingNumber;
        ringMapAutoGen = inRingGenKey;
        extendedRing = inExtended;
        nodeId = inNodeId;
        ringReversion = inRingRev;
        spanReversion = inSpanRev;
    }

  public int getEastEntityIndex()
  {   return  eastEntityIndex;
  }
  public int getWestEntityIndex()
  {   return  westEntityIndex;
  }
  public int getEastProtectEntityIndex()
  {   return  eastProtectEntityIndex;
  }

  public int getWestProtectEntityIndex()
  {   return  westProtectEntityIndex;
  }

  public short getGlobalRingId()
  {   return  globalRingId;
  }

  public String getRingName()
  {    return  ringName;
  }

  public int  getRingId()
  {    return  ringId;
  }

  public boolean getRingMapAutoGen()
  {   return ringMapAutoGen;
  }

  public boolean getExtendedRing()
  {    return  extendedRing;
  }

  //  Blsr Nodes
  public short getNodeId()
  {    return  nodeId;
  }

  public IRevertiveBehavior getRingReversion()
  {   return ringReversion;
  }

  public IRevertiveBehavior getSpanReversion()
  {  return spanReversion;
  }

}
