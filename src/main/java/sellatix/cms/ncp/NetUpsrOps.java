package sellatix.cms.ncp;

import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IProtectionOp;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.cms.model.UpsrSelector;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.List;

/** Implements the IUpsrOps interface for a network node.
 */
public class NetUpsrOps extends CmsObservable implements IUpsrOps
{
  /**
   * Debug channel for this class, checked through dbgOn or db.on before any message is built.
   */
  private static final SDebug db = new SDebug("NetUpsrOps");
  
  // cached values for the upstream UPSR selector
  private short      upsrSfBerLevel;
  /**
   * These values are cached here and returned by the getters. They are never read back from the
   * connection.
   */
  private short      upsrSdBerLevel;
  private boolean    upsrSwitchOnPdiP;
  private IRevertiveBehavior   upsrReversion;
  
  // cached values for the reverse (downstream) selector
  private short      reverseUpsrSfBerLevel;
  /**
   * Reverse values are cached the same way, but only nodes whose features allow them will ever set
   * or return them.
   */
  private short      reverseUpsrSdBerLevel;
  private boolean    reverseUpsrSwitchOnPdiP;
  private IRevertiveBehavior   reverseUpsrReversion;

  // constants
  private static final int NUMBER_CHECKABLE_FEATURES = 3;
  /**
   * Indices into featuresArray. They must stay below NUMBER_CHECKABLE_FEATURES, which sizes the
   * array.
   */
  private static final int SUPPORT_REVERSE_PDIP = 0;
  private static final int SUPPORT_REVERSE_REVERSION = 1;
  private static final int SUPPORT_REVERSE_SD_AND_SF_BER = 2;
  // which reverse selector operations the node supports, indexed by the SUPPORT_* constants
  private boolean[] featuresArray;
  
  /**
   * Read only for the protection-op debug messages.
   */
  private int connObjIndex;
  
  private NetCircuitNode node;
  
  /**
   * These exception instances are created once and rethrown each time. Their stack trace shows
   * class initialisation, not the failing call.
   */
  private static final FeatureNotSupported REVERSE_SD_AND_SF_BER_UNSUPPORTED = 
      new FeatureNotSupported("This node does not support SD and SF BER operations on the second selector");
  
  private static final FeatureNotSupported REVERSE_PDIP_UNSUPPORTED = 
      new FeatureNotSupported("This node does not support PDI-P operations on the second selector");

  private static final FeatureNotSupported REVERSE_REVERSION_UNSUPPORTED = 
      new FeatureNotSupported("This node does not support reversion time operations on the second selector");

  /** Creates a new NetUpsrOps. */
  public NetUpsrOps(NetCircuitNode node)
  {
    this.node = node;
    // Support is fixed once, here, from the node model at construction. If the node model is null,
    // every reverse operation reports FeatureNotSupported for this object's whole life.
    this.featuresArray = new boolean[NUMBER_CHECKABLE_FEATURES];
    
    for(int i = 0; i < featuresArray.length; i++ )
      featuresArray[i] = false;
    INodeModel nodeModel = node.getNodeModel();
    if(nodeModel != null)
    {
      // One capability flag turns on both reverse reversion and reverse PDI-P, so those two stand
      // or fall together. SD and SF BER hang on a separate flag.
      if (Feature.provides(nodeModel, Feature.BLSR_UPSR_DRI))
        featuresArray[SUPPORT_REVERSE_REVERSION] = featuresArray[SUPPORT_REVERSE_PDIP] = true;

      if (Feature.provides(nodeModel, Feature.SELECTOR_ADDED_ATTRS))
        featuresArray[SUPPORT_REVERSE_SD_AND_SF_BER] = true;
    }
  }

  /** Gets the SF and SD BER signal degrade levels for the connection at this node.
  * @return	the SF and SD BER signal degrade levels; 0 if not an HO connection
  */
  public short getUpsrBerLevel() 
  {
    // Only HO connections carry this level. LO and null connections give 0.
    IConnectionModel conn = node.getConn();

    if (conn != null)
    {
      if (conn instanceof IHoConnectionModel)
        return ((IHoConnectionModel)conn).getUpsrBerLevel();
    }
    
    return 0;
  }

  /** Gets the upstream SF BER signal degrade level for the connection at this node.
   * @return	the upstream SF BER signal degrade level
   */
  public short getUpsrSfBerLevel() 
  {
    return upsrSfBerLevel;
  }
  
  /** Ge the downstream UPSR SF BER level for the connection at this node.
   * @return   the downstream UPSR SF level
   * @throws FeatureNotSupported
   */
  public short getReverseUpsrSfBerLevel() throws FeatureNotSupported
  {
    // Reverse getters check the feature flag but not hasSelector. They throw on an unsupporting
    // node and otherwise return the cached value, which is zero, false or null until set.
    if(!featuresArray[SUPPORT_REVERSE_SD_AND_SF_BER])
      throw REVERSE_SD_AND_SF_BER_UNSUPPORTED;

    return reverseUpsrSfBerLevel;
  }

  /** Sets the upstream SF BER signal degrade level for the connection at this node.
  * @param  upsrSfBerLevel the upstream SF BER signal degrade level
  */
  public void setUpsrSfBerLevel(short upsrSfBerLevel)
  {
    // A node without a selector makes every setter return quietly, even ones that declare
    // exceptions. The cache is left unchanged and nothing reaches the connection.
    if (!node.hasSelector())
    {
      if (db.on()) db.println(node.getName() + " is not a UpsrSelectorConn. " + 
            "No setUpsrSfBerlevel()");
      return;
    }

    // The cache is written before the connection is looked at. With a null connection, or an LO
    // one that rejects the call, the getter still returns the new value.
    this.upsrSfBerLevel = upsrSfBerLevel;

    IConnectionModel conn = node.getConn();
    if (conn != null)
    {
      if (conn instanceof IHoConnectionModel)
        ((IHoConnectionModel)conn).setUpsrSfBerLevel(upsrSfBerLevel);
      else if (conn instanceof ILoConnectionModel)
      {
        // the getter call checks that the operation is supported before setting
        try 
        {
          ((ILoConnectionModel)conn).getUpsrSfBerLevel();
          ((ILoConnectionModel)conn).setUpsrSfBerLevel(upsrSfBerLevel);
        }
        catch (UnsupportedOperationException e)
        {
          // An unsupported operation on an LO connection is logged and swallowed. The cached level
          // stays at the value just set.
          db.info("Nothing wrong here: we just don't support the operation" + e);
        }
      }
    }
  }

  /** Set the downstream UPSR SF BER level for the connection at this node.
   * @param        reverseUpsrSfBerLevel - the downstream UPSR SF level
   * @throws ConnectionTypeError
   * @throws FeatureNotSupported
   */
  public void setReverseUpsrSfBerLevel(short reverseUpsrSfBerLevel) throws ConnectionTypeError, FeatureNotSupported
  {
    if (!node.hasSelector())
    {
      if (db.on()) db.println(node.getName() + " is not a UpsrSelectorConn. " + 
            "No setReverseUpsrSfBerlevel()");
      return;
    }
    
    // The selector check runs first. A node without a selector therefore returns quietly from
    // these setters instead of throwing FeatureNotSupported.
    if(!featuresArray[SUPPORT_REVERSE_SD_AND_SF_BER])
      throw REVERSE_SD_AND_SF_BER_UNSUPPORTED;

    this.reverseUpsrSfBerLevel = reverseUpsrSfBerLevel;

    IConnectionModel conn = node.getConn();
    // The reverse value is pushed only when the connection is a UpsrSelector. Otherwise it is kept
    // in the cache alone, and no ConnectionTypeError is thrown.
    if (conn != null && conn instanceof UpsrSelector)
      ((UpsrSelector)conn).setReverseUpsrSfBerLevel(reverseUpsrSfBerLevel);
  }
        /** Queries the switch count for the specified duration; always returns 0.
         * @param spanIndex Protection switch count for this span.
         * @param duration Duration of hours over which switch count is to be requested.
         */
  public int getSwitchCount(int spanIndex, short duration)
  {
    // The count read from the connection is discarded, so callers always get 0. Any connection
    // that is not HO is cast to LO, and a third type would raise ClassCastException.
    IConnectionModel conn = node.getConn();

    if (conn != null)
    {
      if (conn instanceof IHoConnectionModel)
        ((IHoConnectionModel)conn).getSwitchCount(spanIndex,duration);
      else
        ((ILoConnectionModel)conn).getSwitchCount(spanIndex,duration);
    }

    return 0;
  }

  /** Gets the upstream switch on PDI-P enabled flag for the connection at this node.
   * @return   the upstream switch on PDI-P enabled flag; true if PDI-P enabled, false if not
   */
  public boolean getUpsrSwitchOnPdiP()
  {
    return upsrSwitchOnPdiP;
  }

  /** Get the  downstream switch on PDI-P enabled flag for the connection at this node.
   * @return   the downstream switch on PDI-P enabled flag
   * @throws FeatureNotSupported
   */
  public boolean getReverseUpsrSwitchOnPdiP() throws FeatureNotSupported
  {
    if(!featuresArray[SUPPORT_REVERSE_PDIP])
      throw REVERSE_PDIP_UNSUPPORTED;

    return reverseUpsrSwitchOnPdiP;
  }

  /** Sets the upstream switch on PDI-P enabled flag for the connection at this node.
   * @param        upsrSwitchOnPdiP - the switch on PDI-P enabled flag
   * @throws ConnectionTypeError
   */
  public void setUpsrSwitchOnPdiP(boolean upsrSwitchOnPdiP )
    throws ConnectionTypeError
  {
    if (!node.hasSelector())
    {
      if (db.on()) db.println(node.getName() + " is not a UpsrSelectorConn. " + 
            "No setUpsrSwitchOnPdiP()");
      return;
    }
    
    this.upsrSwitchOnPdiP = upsrSwitchOnPdiP;

    IConnectionModel conn = node.getConn();
    if (conn != null)
    {
      // Any connection that is not HO is assumed to be LO. The cast throws ClassCastException for
      // any other model.
      if (conn instanceof IHoConnectionModel)
        ((IHoConnectionModel)conn).setUpsrSwitchOnPdiP(upsrSwitchOnPdiP);
      else
        ((ILoConnectionModel)conn).setUpsrSwitchOnPdiP(upsrSwitchOnPdiP);
    }
  }

  /** Set the downstream switch on PDI-P enabled flag for the connection at this node.
   * @param        reverseUpsrSwitchOnPdiP - the switch on PDI-P enabled flag
   * @throws ConnectionTypeError
   * @throws FeatureNotSupported
   */
  public void setReverseUpsrSwitchOnPdiP(boolean reverseUpsrSwitchOnPdiP)
    throws ConnectionTypeError, InvalidPath, FeatureNotSupported
  {
    if (!node.hasSelector())
    {
      if (db.on()) db.println(node.getName() + " is not a UpsrSelectorConn. " + 
            "No setReverseUpsrSwitchOnPdiP()");
      return;
    }
    
    if(!featuresArray[SUPPORT_REVERSE_PDIP])
      throw REVERSE_PDIP_UNSUPPORTED;

    this.reverseUpsrSwitchOnPdiP = reverseUpsrSwitchOnPdiP;

    IConnectionModel conn = node.getConn();
    if(conn != null && conn instanceof UpsrSelector)
      ((UpsrSelector)conn).setReverseUpsrSwitchOnPdiP(reverseUpsrSwitchOnPdiP);
  }

  /**
  * Gets the upstream SD BER signal degrade level for the connection at this node.
  * @return       the upstream SD BER signal degrade level
  */
  public short getUpsrSdBerLevel()
  {
    return upsrSdBerLevel;
  }
  
  /** Get the downstream SD BER level for the connection at this node.
   * @return   the downstream UPSR SD level
   * @throws FeatureNotSupported
   */
  public short getReverseUpsrSdBerLevel() throws FeatureNotSupported
  {
    if(!featuresArray[SUPPORT_REVERSE_SD_AND_SF_BER])
      throw REVERSE_SD_AND_SF_BER_UNSUPPORTED;

    return reverseUpsrSdBerLevel;
  }

  /** Sets the upstream SD BER signal degrade level for the connection at this node.
  * @param upsrSdBerLevel the upstream SD BER signal degrade level
  */
  public void setUpsrSdBerLevel(short upsrSdBerLevel)
  {
    if (!node.hasSelector())
    {
      if (db.on()) db.println(node.getName() + " is not a UpsrSelectorConn. " + 
            "No setUpsrSdBerlevel()");
      return;
    }

    this.upsrSdBerLevel = upsrSdBerLevel;

    IConnectionModel conn = node.getConn();
    if (conn != null)
    {
      if (conn instanceof IHoConnectionModel)
        ((IHoConnectionModel)conn).setUpsrSdBerLevel(upsrSdBerLevel);
      else if (conn instanceof ILoConnectionModel)
      {
         // the getter call checks that the operation is supported before setting
         try 
         {
            ((ILoConnectionModel)conn).getUpsrSdBerLevel();
            ((ILoConnectionModel)conn).setUpsrSdBerLevel(upsrSdBerLevel);
         }
         catch (UnsupportedOperationException e)
         {
            db.info("Nothing wrong here: we just don't support the operation" + e);
         }
       }
    }
  }

  /**
   * Sets the downstream SD BER level. Like the SF variant, it returns quietly without a selector
   * and throws FeatureNotSupported when the node lacks the capability.
   */
  public void setReverseUpsrSdBerLevel(short upsrSdBerLevel) throws ConnectionTypeError, FeatureNotSupported
  {
    if (!node.hasSelector())
    {
      if (db.on()) db.println(node.getName() + " is not a UpsrSelectorConn. " + 
            "No setReverseUpsrSdBerlevel()");
      return;
    }
    
    if(!featuresArray[SUPPORT_REVERSE_SD_AND_SF_BER])
      throw REVERSE_SD_AND_SF_BER_UNSUPPORTED;

    this.reverseUpsrSdBerLevel = upsrSdBerLevel;

    IConnectionModel conn = node.getConn();
    if (conn != null && conn instanceof UpsrSelector)
      ((UpsrSelector)conn).setReverseUpsrSdBerLevel(upsrSdBerLevel);
  }

  /** Gets the upstream reversion for the connection at this node.
   * @return   the upstream reversion
   */
  public IRevertiveBehavior getUpsrReversion()
  {
    return upsrReversion;
  }
  
  /** Get the  downstream reversion for the connection at this node.
   * @return   the downstream reversion
   * @throws FeatureNotSupported
   */
  public IRevertiveBehavior getReverseUpsrReversion() throws FeatureNotSupported
  {
    if(!featuresArray[SUPPORT_REVERSE_REVERSION])
      throw REVERSE_REVERSION_UNSUPPORTED;

    return reverseUpsrReversion;
  }

  /** Sets the upstream reversion for the connection at this node.
   * @param        upsrReversion - the reversion
   */
  public void setUpsrReversion(IRevertiveBehavior upsrReversion)
  {
    if (!node.hasSelector())
    {
      if (db.on()) db.println(node.getName() + " is not a UpsrSelectorConn. " + 
            "No setUpsrReversion()");
      return;
    }

    this.upsrReversion = upsrReversion;

    IConnectionModel conn = node.getConn();
    if (conn != null)
    {
      if (conn instanceof IHoConnectionModel)
        ((IHoConnectionModel)conn).setUpsrReversion(upsrReversion);
      else
        ((ILoConnectionModel)conn).setUpsrReversion(upsrReversion);
    }
  }

  /** Set the  downstream reversion for the connection at this node.
   * @param        reverseUpsrReversion - the reversion
   * @throws ConnectionTypeError
   * @throws FeatureNotSupported
   */
  public void setReverseUpsrReversion(IRevertiveBehavior reverseUpsrReversion)
      throws ConnectionTypeError, FeatureNotSupported
  {
    if (!node.hasSelector())
    {
      if (db.on()) db.println(node.getName() + " is not a UpsrSelectorConn. " + 
            "No setUpsrReverseReversion()");
      return;
    }
    
    if(!featuresArray[SUPPORT_REVERSE_REVERSION])
      throw REVERSE_REVERSION_UNSUPPORTED;

    this.reverseUpsrReversion = reverseUpsrReversion;

    IConnectionModel conn = node.getConn();
    if(conn != null && conn instanceof UpsrSelector)
      ((UpsrSelector)conn).setReverseUpsrReversion(reverseUpsrReversion);
  }

  /** Gets the current UPSR protection operation for the connection at this node.
   *  @return   the current UPSR protection operation (see IProtectionOp); 0 if there is no connection
   */
  public int getProtectionOp()
  {
    // Without a connection at the node, 0 is returned before getConn is consulted.
    if (!node.hasConnection())
      return 0;

    IConnectionModel conn = node.getConn();
    if (conn != null)
    {
      if (conn instanceof IHoConnectionModel)
        return ((IHoConnectionModel)conn).getProtectionOp();

      return ((ILoConnectionModel)conn).getProtectionOp();
    }

    return 0;
  }

  /**
   * Gets the reverse UPSR protection operation, or 0 when the node has no connection. The HO/LO
   * split is the same as in getProtectionOp.
   */
  public int getReverseProtectionOp()
  {
    if (!node.hasConnection())
      return 0;

    IConnectionModel conn = node.getConn();
    if (conn != null)
    {
      if (conn instanceof IHoConnectionModel)
        return ((IHoConnectionModel)conn).getReverseProtectionOp();

      return ((ILoConnectionModel)conn).getReverseProtectionOp();
    }

    return 0;
  }

  /** Sets a UPSR protection operation for the connection at this node.
  * @param        op - the protection operation to set (see IProtectionOp)
  * @throws InvalidProtectionOp   if the connection is unavailable
  * @throws ConnectionInLoopback
  * @throws ConnectionTypeError
  * @throws ConnectionInTestAccess
  */
  public void setProtectionOp(int op)
    throws InvalidProtectionOp, InternalCommError, ConnectionInLoopback, 
           ConnectionTypeError, ConnectionInTestAccess
  {
    // EnumStrings turns the numeric op into its IProtectionOp name for the log. The string is
    // built only when debugging is on.
    if (dbgOn()) debug("performing protection op "+EnumStrings.getString(IProtectionOp.class, op)+
                       " at node "+node.getName()+". object index = "+connObjIndex);
    
    // Unlike the selector setters, a missing connection is an error here and is reported as
    // InvalidProtectionOp.
    IConnectionModel conn = node.getConn();
    if (conn != null)
    {
      if (conn instanceof IHoConnectionModel)
      {
        if (dbgOn()) debug("setProtectionOp: connection type = HO");
        ((IHoConnectionModel)conn).setProtectionOp(op);
      }
      else
      {
        if (dbgOn()) debug("setProtectionOp: connection type = LO");
        ((ILoConnectionModel)conn).setProtectionOp(op);
      }
    }
    else
    {
      if (dbgOn()) debug("setProtectionOp: connection is null, throwing InvalidProtectionOp exception");
      throw new InvalidProtectionOp("Cannot perform requested protection op as connection is unavailable");
    }
  }

  /**
   * Sets the reverse UPSR protection operation. A null connection throws InvalidProtectionOp, and
   * a non-HO connection is treated as LO.
   */
  public void setReverseProtectionOp(int op)
    throws InvalidProtectionOp, InternalCommError
  {
    if (dbgOn()) debug("performing reverse protection op "+EnumStrings.getString(IProtectionOp.class, op)+
                       " at node "+node.getName()+". object index = "+connObjIndex);

    IConnectionModel conn = node.getConn();
    if (conn != null)
    {
      if (conn instanceof IHoConnectionModel)
      {
        if (dbgOn()) debug("setReverseProtectionOp: connection type = HO");
        ((IHoConnectionModel)conn).setReverseProtectionOp(op);
      }
      else
      {
        if (dbgOn()) debug("setReverseProtectionOp: connection type = LO");
        ((ILoConnectionModel)conn).setReverseProtectionOp(op);
      }
    }
    else
    {
      if (dbgOn()) debug("setReverseProtectionOp: connection is null, throwing InvalidProtectionOp exception");
      throw new InvalidProtectionOp("Cannot perform requested protection op as connection is unavailable");
    }
  }

  /** Gets a list of the working spans for the UPSR at this node.
   *  @return   a list of the working spans
   */
  public List getWorkingSpans()
  {
    // Span lists are delegated straight to the circuit node. This object keeps no copy.
    return node.getWorkingSpans();
  }

  /** Gets a list of the protecting spans for the UPSR at this node.
   *  @return   a list of the protecting spans
   */
   public List getProtectSpans()
   {
     return node.getProtectSpans();
   }

  /** Gets a list of the active spans for the UPSR at this node.
   *  @return   a list of the active spans
   */
  public List getActiveSpans()
  {
    return node.getActiveSpans();
  }

  private boolean dbgOn()
  {
    // Debug output is on when either this class's own switch or the package-wide circuit manager
    // switch is on.
    return db.on() || NetCircuitManager.pkgDbgOn();
  }

  private void debug(String msg)
  {
    db.println(msg);
  }
}
