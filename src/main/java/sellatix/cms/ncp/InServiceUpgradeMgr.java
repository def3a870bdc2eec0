package sellatix.cms.ncp;

import sellatix.cms.topo.Network;
import sellatix.util.SDebug;

import java.util.LinkedList;
import java.util.List;

// Base class for CTC InService Upgrade manager
public abstract class InServiceUpgradeMgr implements IInServiceUpgradeMgr
{
  /**
   * Shared by all upgrade managers and enabled under the "ISTU" debug name.
   */
  protected static SDebug dbg = new SDebug("ISTU");
  protected NetCircuitManager ncm;
  protected Network net;

  /**
   * Factory. Operation 0 gives unprotected-to-UPSR and 1 gives UPSR-to-BLSR. Any other value
   * throws InServiceUpgradeError.
   */
  public static IInServiceUpgradeMgr createInServiceUpgradeMgr(int conversionOp)
    throws InServiceUpgradeError
  {
    // Create a ISTU upgrade manager based on the conversion operation requested
    if (conversionOp == 0) {
      debug("Creating a unprot to UPSR upgrade manager");
      return new Unprot2UpsrInServiceUpgradeMgr();
    } else if (conversionOp == 1) {
      debug("Creating a UPSR to BLSR upgrade manager");
      return new Upsr2BlsrInServiceUpgradeMgr();
    }
    throw new InServiceUpgradeError("Invalid operation");
  }

  /**
   * Binds to the singleton circuit manager and network, so subclasses can use both from
   * construction onward.
   */
  protected InServiceUpgradeMgr()
  {
    ncm = NetCircuitManager.instance();
    net = Network.instance();
  }

  // From IInServiceUpgradeMgr, all upgrade managers should implement this
  public abstract int getInServiceUpgradeOp();

  // In some cases we prefer certain links. Default is no links preferred.
  public List getPreferredLinks()
  {
    // A new, mutable list on every call, so callers may add to it.
    List links = new LinkedList();
    return links;
  }

  // Subclass should override this method if needed
  public void setUpsrRingLinks(List ringLinks)
    throws SanityCheckFailed
  {
  }

  // Verify circuits for upgrade ok
  public int upsr2BlsrConversionCheck()
    throws SanityCheckFailed
  {
    // Zero by default, meaning there is nothing to report. Subclasses replace the check.
    return 0;
  }

  // Preprocessing performed before UPSR to BLSR conversion; default does nothing.
  public void switchTraffic2ShortestPaths()
    throws InServiceUpgradeError
  {
  }

  // Tells the upgrade mgr to do the action
  public abstract void convert()
    throws InServiceUpgradeError;

  // Cancel, if possible, a pending action
  public void cancel()
    throws InServiceUpgradeError
  {
  }

  /**
   * Prints only when ISTU debugging is on.
   */
  protected static void debug(String msg)
  {
    if (dbg.on)
      dbg.println(msg);
  }

  protected static void printStackTrace(Exception e)
  {
    SDebug.printStackTrace(e);
  }
}
