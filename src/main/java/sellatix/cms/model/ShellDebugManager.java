/*
 * Keeps one shared table of the network's initialized node models, ordered by IP address, and runs
 * shell debug commands on them. The constructor fills the table from the elements already in the
 * network and then observes element creation. update subscribes to each new node's connection
 * notifier, adds or removes nodes on connection events, and notifies its own observers with
 * CHANGED. getKnownNodes rebuilds the whole table before returning a sorted snapshot.
 */
package sellatix.cms.model;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.BuildInfo;
import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;

import org.omg.CORBA.StringHolder;

public class ShellDebugManager extends Model implements Observer
{
	/**
	 * Ordered by NComparator, so contains, add and remove match nodes by comparing IP addresses;
	 * two nodes whose addresses compare equal occupy a single entry.
	 */
	private Set /* INodeModel */ nodes = Collections.synchronizedSet(new TreeSet(new NComparator()));

  private static final SDebug db = new ShellDbgMgr("ShellDebugManager");
	private static ShellDebugManager instance = null;
	
  /**
   * Lazily creates the single manager; synchronized so concurrent first calls cannot build two
   * instances.
   */
  public static final synchronized ShellDebugManager instance()
  { if (instance == null)
      instance = new ShellDebugManager();
    return instance;
  }
  
	private ShellDebugManager() 
	{
    super(ShellDebugManager.db);
  
    updateNodeTable();
		Network.instance().getNetElementCreationNotifier().addObserver(this);
	}
	
	/**
	 * Synchronized on the manager, so commands run one at a time and do not overlap getKnownNodes.
	 * If the node rejects the command with InvalidOperation, an empty string is returned instead
	 * of an exception.
	 */
	public synchronized String shellDebugCommand(INodeModel nodeModel,
	                                 int shellDebugCmd)
	{
		StringHolder shellOutput = new StringHolder();
		
		try
		{
			nodeModel.shellDebugCommand(shellDebugCmd, shellOutput);
		}
		catch (sellatix.cms.model.InvalidOperation e)
		{
      if (db.on())
        db.println("shellDebugCommand failed on node: " + nodeModel
                   + " " + "cmd: " + shellDebugCmd);
			return "";
		}

		return BuildInfo.sanitize(shellOutput.value);
	}
	
  public synchronized INodeModel[] getKnownNodes()
  { updateNodeTable();
    return (INodeModel[]) nodes.toArray(new INodeModel[]{});
  }
  
  public void update(Observable observable, Object arg)
  { if (db.on())
      db.println("update from " + observable + " regarding " + arg);

    if (observable instanceof Network.NetElementCreationNotifier)
    { if (arg instanceof INetElement)
      { // monitor node events as well as net element events
        // A newly created element's node may connect later; observing its connection notifier lets
        // the ConnectionNotifier branch below register it at that point.
        Observable o = ((INetElement) arg).getNodeModel().getConnectionNotifier();
        if (o != null) o.addObserver(this);
      }
    }
    else if (observable instanceof NodeModel.ConnectionNotifier)
    { NodeModel.ConnectionNotifier cn = (NodeModel.ConnectionNotifier) observable;
      NodeModel node = cn.getNodeModel();
      // A DELETED event also stops observing that notifier; any other event tries to register the
      // node, which succeeds only once it reports isInited.
      if (arg == ModelUpdateType.DELETED)
        deregisterNode(node, cn);
      else
        registerNode(node);
      setChanged();
      notifyObservers(ModelUpdateType.CHANGED);
    }
    if (db.on())
      db.println("update: finish");
  }
  
  private void updateNodeTable()
  { Iterator iter = Network.instance().getElements().iterator();
    // clear the node set since a node may have left the network
    // and should then no longer be listed.
    synchronized (nodes)
    { nodes.clear();
    }
    while (iter.hasNext())
    { INodeModel nodeModel = ((INetElement) iter.next()).getNodeModel();
      Observable o = nodeModel.getConnectionNotifier();
      if (o != null) o.addObserver(this);
      registerNode(nodeModel);
    }
  }

  private void registerNode(INodeModel nodeModel)
  { if (!nodes.contains(nodeModel))
    { if (nodeModel.isInited())
      { synchronized (nodes)
        { nodes.add(nodeModel);
        }
      }
    }
  }

  private void deregisterNode(INodeModel nodeModel,
      INodeModel.AbstractConnectionNotifier cn)
  { cn.deleteObserver(this);
    synchronized (nodes)
    { nodes.remove(nodeModel);
    }
  }

  /**
   * A node with no address sorts before one with an address, and two without fall back to identity
   * order. If compareTo throws ClassCastException in both directions, the raw getAddr values are
   * compared. A communication failure while reading the IP config also falls back to identity
   * order.
   */
  public class NComparator implements Comparator 
  { public int compare(Object id1, Object id2)
    { if (!((id1 instanceof INodeModel) && 
            (id2  instanceof INodeModel)))
        return (id1 instanceof INodeModel) ? 1 : -1;
      INodeModel node1 = (INodeModel) id1;
      INodeModel node2 = (INodeModel) id2;
      try
      { IIpAddr ipc1;
        IIpAddr ipc2;
        ipc1 =	node1.getIpConfig().getIpAddress();
        ipc2 = node2.getIpConfig().getIpAddress();
        if (ipc1 == null || ipc2 == null)
          return (ipc1 != null) ? 1 : (ipc2 != null) ? -1 : ComparisonUtil.compareIdentity(node1, node2);
        try
        { return ipc1.compareTo(ipc2);
        }
        catch (ClassCastException cce)
        { try
          { return -ipc2.compareTo(ipc1);
          }
          catch (ClassCastException cce2)
          { int cmp = ComparisonUtil.compare(ipc1.getAddr(), ipc2.getAddr());
            return cmp;
          }
        }
      }
      catch (sellatix.cms.model.AbstractCmsCommFailException e)
      { if (db.on())
          db.println("compare: cannot get IP config: " + e);
        return ComparisonUtil.compareIdentity(node1, node2);
      }
    }

		public boolean equals(Object o) 
    { if (o instanceof NComparator) 
        return ((NComparator) o) == this;
      else 
        return false;
    }
  }

  protected static class ShellDbgMgr extends SDebug
	{
		public ShellDbgMgr(String name)
		{	super(name);
		}

		/**
		 * Prints the name of each known node, one per line; it goes through getKnownNodes, so the
		 * node table is rebuilt first.
		 */
		public final void dumpNodes()
		{	ShellDebugManager.db.println("Known Nodes:");
			INodeModel nodes[] = instance.getKnownNodes();
			for (int ii=0; ii<nodes.length; ii++)
				ShellDebugManager.db.println("\t"+nodes[ii].getName());
		}
	}
}
