/*
 * Lets a class that only implements BlsrOperations serve Blsr requests by passing each call from
 * the BlsrPOA dispatcher on to a held delegate. The delegate can be replaced through
 * _delegate(BlsrOperations), and later requests then reach the new one. A POA given at
 * construction becomes the default POA; otherwise the inherited default is used. Exceptions from
 * the delegate, declared or not, pass through unchanged to BlsrPOA._invoke, which turns declared
 * ones into exception replies.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.Pool;
import sellatix.cms.idl.SonetMedia.sPathInfo;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class BlsrPOATie
  extends BlsrPOA
{
  /**
   * Receives every forwarded call and is not checked for null, so with a null delegate each
   * forwarded call fails with NullPointerException.
   */
  private BlsrOperations _delegate;
  /**
   * Null when the one-argument constructor is used, which makes _default_POA fall back to the
   * superclass.
   */
  private POA _poa;
  
  public BlsrPOATie(BlsrOperations operations)
  {
    this._delegate = operations;
  }
  
  public BlsrPOATie(BlsrOperations operations, POA poa)
  {
    this._delegate = operations;
    this._poa = poa;
  }
  
  public Blsr _this()
  {
    return BlsrHelper.narrow(_this_object());
  }
  
  public Blsr _this(ORB orb)
  {
    return BlsrHelper.narrow(_this_object(orb));
  }
  
  public BlsrOperations _delegate()
  {
    return this._delegate;
  }
  
  public void _delegate(BlsrOperations operations)
  {
    // Only calls made after this assignment reach the new delegate.
    this._delegate = operations;
  }
  
  public POA _default_POA()
  {
    // A POA supplied at construction takes precedence; otherwise the servant's inherited default
    // is returned.
    if (this._poa != null) {
      return this._poa;
    }
    return super._default_POA();
  }
  
  public void neAcceptNewTables()
    throws xDuplicateNodeId
  {
    this._delegate.neAcceptNewTables();
  }
  
  /**
   * This attribute setter is forwarded for _set_westProtectionOp and declares no exceptions,
   * unlike setWestProtectionOp.
   */
  public void westProtectionOp(sBlsrProtectionOp op)
  {
    this._delegate.westProtectionOp(op);
  }
  
  public sPathInfo[] getEastProtectStsPaths()
  {
    return this._delegate.getEastProtectStsPaths();
  }
  
  public eBlsrChannelState eastProtState()
  {
    return this._delegate.eastProtState();
  }
  
  public void upgrade2FiberTo4Fiber(int first, int second, sRevertiveBehavior behavior)
    throws xBusy, xProvisionError
  {
    // The int arguments carry the unsigned values read by the dispatcher without change, so a wire
    // value of 4294967295 reaches the delegate as -1.
    this._delegate.upgrade2FiberTo4Fiber(first, second, behavior);
  }
  
  public eBlsrChannelState westProtState()
  {
    return this._delegate.westProtState();
  }
  
  public sBlsrProvision provision()
  {
    return this._delegate.provision();
  }
  
  public String name()
  {
    // name and type come from the Element side of BlsrOperations and are forwarded like the Blsr
    // methods.
    return this._delegate.name();
  }
  
  public void setSpanReversion(sRevertiveBehavior behavior)
    throws xBusy
  {
    this._delegate.setSpanReversion(behavior);
  }
  
  public eElementType type()
  {
    return this._delegate.type();
  }
  
  public eBlsrChannelState eastMainState()
  {
    return this._delegate.eastMainState();
  }
  
  public void name(String name)
  {
    this._delegate.name(name);
  }
  
  public eBlsrChannelState westMainState()
  {
    return this._delegate.westMainState();
  }
  
  public void setEastProtectionOp(sBlsrProtectionOp op)
    throws xInternalCommError, xInvalidProtectionOp
  {
    this._delegate.setEastProtectionOp(op);
  }
  
  public Pool eastWorkingPool()
  {
    return this._delegate.eastWorkingPool();
  }
  
  public void setRingName(String ringName)
    throws xDuplicateRingId, xBlsrSpanSwitched
  {
    this._delegate.setRingName(ringName);
  }
  
  public sBlsrProtectionOp westProtectionOp()
  {
    return this._delegate.westProtectionOp();
  }
  
  public sRingMapEntry[] ringMap()
  {
    return this._delegate.ringMap();
  }
  
  public void eastProtectionOp(sBlsrProtectionOp op)
  {
    this._delegate.eastProtectionOp(op);
  }
  
  public sRingMapEntry[] suggestedRingMap()
  {
    return this._delegate.suggestedRingMap();
  }
  
  public Pool westProtectPool()
  {
    return this._delegate.westProtectPool();
  }
  
  public Pool eastProtectPool()
  {
    return this._delegate.eastProtectPool();
  }
  
  public void setBlsrConfig(sBlsrConfig config)
    throws xDuplicateRingId, xDuplicateNodeId, xBlsrSpanSwitched
  {
    this._delegate.setBlsrConfig(config);
  }
  
  public sBlsrProtectionOp eastProtectionOp()
  {
    return this._delegate.eastProtectionOp();
  }
  
  public void setRingReversion(sRevertiveBehavior behavior)
    throws xBusy
  {
    this._delegate.setRingReversion(behavior);
  }
  
  public sPathInfo[] getWestProtectStsPaths()
  {
    return this._delegate.getWestProtectStsPaths();
  }
  
  public void setNodeId(short nodeId)
    throws xDuplicateNodeId, xBlsrSpanSwitched
  {
    // The short node id is forwarded as received, so wire values above 32767 reach the delegate as
    // negatives.
    this._delegate.setNodeId(nodeId);
  }
  
  public sRipTblEntry[] getRipTbl()
  {
    return this._delegate.getRipTbl();
  }
  
  public void setWestProtectionOp(sBlsrProtectionOp op)
    throws xInternalCommError, xInvalidProtectionOp
  {
    this._delegate.setWestProtectionOp(op);
  }
  
  public Pool westWorkingPool()
  {
    return this._delegate.westWorkingPool();
  }
  
  public void setExtendedRing(boolean extended)
  {
    this._delegate.setExtendedRing(extended);
  }
  
  public void destroy()
    throws xBusy
  {
    // destroy is forwarded like any other call, and the tie keeps its delegate and POA afterwards.
    this._delegate.destroy();
  }
  
  public boolean querySugRingMapChanged()
  {
    return this._delegate.querySugRingMapChanged();
  }
  
  public sSquelchTblEntry[] squelchTbl()
  {
    return this._delegate.squelchTbl();
  }
}
