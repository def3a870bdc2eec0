/*
 * Declares the Blsr operations a servant must implement, on top of those it inherits from Element.
 * Methods named as nouns are IDL attributes, which the skeleton dispatches as _get_ and _set_
 * operations. Methods with verb names are operations that may throw declared user exceptions.
 * eastProtectionOp and westProtectionOp each have an attribute setter with no exceptions. Each
 * also has a separate setEast or setWest ProtectionOp operation that can report xInternalCommError
 * or xInvalidProtectionOp.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.Pool;
import sellatix.cms.idl.SonetMedia.sPathInfo;

public abstract interface BlsrOperations
  extends ElementOperations
{
  public abstract sBlsrProvision provision();
  
  public abstract Pool eastWorkingPool();
  
  public abstract Pool westWorkingPool();
  
  public abstract Pool eastProtectPool();
  
  public abstract Pool westProtectPool();
  
  public abstract eBlsrChannelState westMainState();
  
  public abstract eBlsrChannelState westProtState();
  
  public abstract eBlsrChannelState eastMainState();
  
  public abstract eBlsrChannelState eastProtState();
  
  public abstract sBlsrProtectionOp eastProtectionOp();
  
  public abstract void eastProtectionOp(sBlsrProtectionOp op);
  
  public abstract sBlsrProtectionOp westProtectionOp();
  
  public abstract void westProtectionOp(sBlsrProtectionOp op);
  
  public abstract sRingMapEntry[] ringMap();
  
  public abstract sRingMapEntry[] suggestedRingMap();
  
  public abstract sSquelchTblEntry[] squelchTbl();
  
  public abstract sRipTblEntry[] getRipTbl();
  
  public abstract void setRingReversion(sRevertiveBehavior behavior)
    throws xBusy;
  
  public abstract void setSpanReversion(sRevertiveBehavior behavior)
    throws xBusy;
  
  public abstract void setEastProtectionOp(sBlsrProtectionOp op)
    throws xInternalCommError, xInvalidProtectionOp;
  
  public abstract void setWestProtectionOp(sBlsrProtectionOp op)
    throws xInternalCommError, xInvalidProtectionOp;
  
  public abstract void setRingName(String ringName)
    throws xDuplicateRingId, xBlsrSpanSwitched;
  
  public abstract void setExtendedRing(boolean extended);
  
  /**
   * The node id arrives on the wire as an unsigned short held in a Java short, so values above
   * 32767 show up here as negatives, for example 40000 as -25536.
   */
  public abstract void setNodeId(short nodeId)
    throws xDuplicateNodeId, xBlsrSpanSwitched;
  
  public abstract void setBlsrConfig(sBlsrConfig config)
    throws xDuplicateRingId, xDuplicateNodeId, xBlsrSpanSwitched;
  
  public abstract void neAcceptNewTables()
    throws xDuplicateNodeId;
  
  public abstract boolean querySugRingMapChanged();
  
  /**
   * first and second arrive as CORBA unsigned longs held in Java int, so 4294967295 is received as
   * -1.
   */
  public abstract void upgrade2FiberTo4Fiber(int first, int second, sRevertiveBehavior behavior)
    throws xBusy, xProvisionError;
  
  public abstract sPathInfo[] getWestProtectStsPaths();
  
  public abstract sPathInfo[] getEastProtectStsPaths();
  
  public abstract void destroy()
    throws xBusy;
}
