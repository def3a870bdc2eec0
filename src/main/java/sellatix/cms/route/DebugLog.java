package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.IDebugDiag;
import sellatix.util.LogLevel;
import sellatix.util.SDebug;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
	@label DebugLog.java
 */
public class DebugLog extends SDebug implements IDebugDiag {  
  private int indent = 0;
  private String indentString;
  protected static DebugLog debug;
  /**
   * 0 disables suppression; otherwise messages at indent >= this level are dropped by on().
   */
  private int suppressIndent = 0;		// Set nonzero to suppress at >= specified indent
	/**
	 * Filled by create4Blsr and create2Blsr; created lazily, so it stays null until one of them
	 * runs.
	 */
	protected List driPrefs = null;    // DRI nodes created from the command line

  private DebugLog()
  {
    super("Route");
    indent = 0;
    indentString = "";
  }

  /** Retrieve one and only instance of DebugLog for all to share. */
  public static synchronized DebugLog instance()
  {
    // Lazy singleton; synchronized so concurrent first calls cannot build two instances.
    if (debug == null)
      debug = new DebugLog();
    return debug;
  }

  /** Set the level to verbose - LOG_FINEST */
  public final void setVerbose()
  {
    setLogLevel(LogLevel.FINEST);
  }

  /** Reset the level to LOG_FINE if verbose was set. */
  public final void resetVerbose()
  {
    // Set level back to fine
    if (getLogLevel() == LogLevel.FINEST)
      setLogLevel(LogLevel.FINE);
  }

  /* Reset the tab indentation */
  private void setIndentation()
  {
    indentString = "";
    // Four spaces per level, e.g. indent 2 gives an eight-space prefix.
    for (int i = 0; i < indent; i++)
		{
      indentString = indentString + "    ";
		}
  }

  /** Increase the tab indentation */
  protected void beginIndent()
  {
    ++indent;
    setIndentation();
  }

  /** Decrease the tab indentation */
  protected void endIndent()
  {
    // Clamped at zero so unbalanced endIndent calls cannot drive indentation negative.
    if (indent > 0)
      --indent;
    setIndentation();
  }

  /* Reset indent */
  protected final void resetIndent()
  {
    indent = 0;
    indentString = "";
  }

  /** Suppress messages at indent level. */
  public final void suppressIndent()
  {
    // Equivalent to setSuppressIndent(1): every indented message is hidden and only level-0 output
    // remains.
    suppressIndent = 1;
  }

	/** Dump all command line created BLSR DRI nodes. */
  public final void dump()
  {
		DriNodes driNodes;
		ListIterator it;

		if (driPrefs != null)
		{
			println("BLSR DRI Nodes");
			it = driPrefs.listIterator();
			while (it.hasNext())
			{
				driNodes = (DriNodes) it.next();
				println(driNodes.prettyString());
			}
		}
  }
 
	public void dumpDiag()
	{
		dump();
	}

  /** Turn on suppressing messages at level. */
  public final void setSuppressIndent(int ind)
  {
    suppressIndent = ind;
  }

  /** Reset suppressIndent to 0. */
  public final void resetSuppressIndent()
  {
    suppressIndent = 0;
  }

  /** Create cmdline created DriNodes (4 nodes type) */
   public final void create4Blsr(String node1, String node2, 
	   	String node3, String node4, int isSecPca)
  {
		INetElement ne1 = null;  
		INetElement ne2 = null;  
		INetElement ne3 = null;  
		INetElement ne4 = null;  

  	try
    {
			InetAddress netAddr = null;

			netAddr = InetAddress.getByName(node1);
			ne1 = Network.instance().findNetElemByIp(netAddr.getHostAddress());

			netAddr = InetAddress.getByName(node2);
			ne2 = Network.instance().findNetElemByIp(netAddr.getHostAddress());

			netAddr = InetAddress.getByName(node3);
			ne3 = Network.instance().findNetElemByIp(netAddr.getHostAddress());

			netAddr = InetAddress.getByName(node4);
			ne4 = Network.instance().findNetElemByIp(netAddr.getHostAddress());
		
		}
		catch (UnknownHostException uhe)
		{
  		super.println("Unrecognized host name");
  		return;
		}
		if (ne1 == null || ne2 == null || ne3 == null || ne4 == null)
		{
  		super.println("Unknown network element");
			return;
		}

		if (driPrefs == null )
			driPrefs = new LinkedList();
 
		DriNodes driNodes;

		// type 1: two node pairs
		if (isSecPca != 0)
			driNodes = new DriNodes(1, true);
		else
			driNodes = new DriNodes(1, false);
    driNodes.addNodePair(new DriNodePair (ne1, ne2));
    driNodes.addNodePair(new DriNodePair (ne3, ne4));
		driPrefs.add(driNodes);
  }

	private void createBlsrIntegOrNonTrad (String node1, String node2, int type, int isSecPca)
	{
		INetElement ne1 = null;  
		INetElement ne2 = null;  

		info ("Creating BLSR integrated nodes " + node1 + " : " + node2);
  	try
    {
			InetAddress netAddr = null;

			netAddr = InetAddress.getByName(node1);
			ne1 = Network.instance().findNetElemByIp(netAddr.getHostAddress());

			netAddr = InetAddress.getByName(node2);
			ne2 = Network.instance().findNetElemByIp(netAddr.getHostAddress());

		}
		catch (UnknownHostException uhe)
		{
  		super.println("Unrecognized host name");
  		return;
		}
		if (ne1 == null || ne2 == null)
		{
  		super.println("Unknown network element");
			return;
		}
		// Dereferences both elements; an unresolved name or unknown address has returned above.
		info ("NetElements are :" + ne1.prettyString() + " and " + ne2.prettyString());
		if (driPrefs == null )
			driPrefs = new LinkedList();
 
		DriNodes driNodes;

		if (isSecPca != 0)
			driNodes = new DriNodes(type, true);
		else
			driNodes = new DriNodes(type, false);
		driNodes.addNodePair(new DriNodePair (ne1, ne2));
		driPrefs.add(driNodes);
	}

  /** Create cmdline created DriNodes (2 nodes type) */
  public final void create2Blsr(String node1, String node2, int isSecPca)
  {
		createBlsrIntegOrNonTrad (node1, node2, 2, isSecPca);
  }


  /** Clear all cmdline created BLSR rules. */
  public final void clearBlsr()
  {
    if (driPrefs != null)
      driPrefs.clear();
  }

  /** remove an existing BLSR rule. */
  public final void delBlsr(int index)
  {
    // Throws if no rule was ever created or the index is out of range.
    driPrefs.remove(index);
  }

  public boolean on() {
    if (!super.on()) return false;
    // Suppression only applies once the base logger is on; e.g. suppressIndent 2 shows indent 0
    // and 1 only.
    if (suppressIndent == 0) return true;
    if (indent >= suppressIndent) return false;
    return true;
  }

  public void info(String message) {
    if (on()) super.println(indentString + message);
  }

  public void finest(String message) {
    if (on()) super.println(indentString + message);
  }

  public void warning(String message) {
    if (on()) super.println(indentString + message);
  }

  public void severe(String message) {
    if (on()) super.println(indentString + message);
  }
}
