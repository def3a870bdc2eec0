/*
 * A map node that stands for a domain and owns a child graph of further nodes. init creates the
 * child graph before the base initialisation runs, getNodes and the tooltip count the graph's
 * non-virtual MapNode components, and destroy cleans up the child graph before destroying the node
 * itself. The popup menu offers open, rename and remove commands handled in actionPerformed; open
 * and remove go through methods that subclasses can replace.
 */
package com.cisco.ctc.util.map;

import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UPopupMenu;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

// represents a domain in a graph.
public class MapDomain extends Node
// ==================================
{
    // menu command definitions. . .
    public static final String CMD_OPEN_DOMAIN = "Open Domain";
    public static final String CMD_RENAME_DOMAIN = "Rename Domain...";
    public static final String CMD_REMOVE_DOMAIN = "Remove Domain";

    // instance variables. . .
    protected MapGraph childGraph = null;

    public MapDomain(MapToolkit mtk)
    // ==============================
    {
        super(mtk);
    }

    // override
    public void init(Object userObject, double x, double y, Object userCookie)
    // ============================================================================
    {
        // The child graph is created before super.init runs, so anything the base initialisation
        // reaches through getChildGraph already finds it.
        childGraph = new MapGraph(mtk, this);
        super.init(userObject, x, y, userCookie);
    }

    MapGraph getChildGraph()
    {
        return childGraph;
    }

    // init popup menu
    protected void initPopupMenu(UPopupMenu popup)
    {
        actOrg.addMenuItem(popup, null, CMD_OPEN_DOMAIN, KeyEvent.VK_O);
        actOrg.addMenuItem(popup, null, CMD_RENAME_DOMAIN, KeyEvent.VK_N);
        actOrg.addMenuItem(popup, null, CMD_REMOVE_DOMAIN, KeyEvent.VK_R);
    }

    public void actionPerformed(ActionEvent ev)
    {
        String cmd = ev.getActionCommand();
        // Commands are compared by reference, so only the constant strings themselves match; an
        // equal string built elsewhere would not.
        if (cmd == CMD_OPEN_DOMAIN)
        {
            doOpenDomain(); // open this domain
        }
        else if (cmd == CMD_RENAME_DOMAIN)
        {
            new DomainNameEditDialog(mtk, getName(), 2);
        }
        else if (cmd == CMD_REMOVE_DOMAIN)
        {
            // The domain is removed only after the user answers yes in the confirmation dialog.
            if (SellatixDialog.yesNoDialog(mtk.getGraphWindow(), "Really remove the domain?", "Confirm Remove"))
            {
                doRemoveDomain(); // remove this domain
            }
        }
    }

    protected void doOpenDomain() // this method to be overridden by an elaborate subclass
    // =====================================================================================
    {
        // By default, opening is handled as if the domain had been double-clicked in the toolkit.
        mtk.doubleClicked(this);
    }

    protected void doRemoveDomain() // this method to be overridden by an elaborate subclass
    // =====================================================================================
    {
        // The toolkit is asked to delete the domain by its name rather than by this object.
        mtk.deleteDomain(getName());
    }

    public MapNode[] getNodes()
    // =========================
    {
        // Before init has created the child graph there are no nodes, and an empty array is
        // returned.
        if (childGraph == null)
        {
            return new MapNode[0];
        }

        ArrayList list = new ArrayList();
        Object[] comps = childGraph.getComponents();
        Object o;
        for (int i = 0; i < comps.length; i++)
        {
            o = comps[i];
            if (o instanceof MapNode)
            {
                MapNode mapNode = (MapNode) o;
                // Virtual nodes are left out, so the child count and the tooltip reflect only the
                // other nodes.
                if (!mapNode.isVirtual())
                {
                    list.add(comps[i]);
                }
            }
        }

        return (MapNode[]) list.toArray(new MapNode[0]);
    }

    public int getChildrenCount()
    {
        return getNodes().length;
    }

    public MapGraph getMapGraph()
    {
        return (MapGraph) getGraph();
    }

    public String getToolTipText()
    {
        int count = getNodes().length;
        // The plural is used only above one, so a count of 0 reads "0 node" and 3 reads "3 nodes".
        return getName() + ": " + (count) + " node" + (count > 1 ? "s" : "");
    }

    // called when a node is added . . . to be overridden by
    // elaborate subclass
    public void nodeAdded(MapNode mapNode)
    {
        // Null or virtual nodes do not trigger a UI refresh.
        if (mapNode != null && !mapNode.isVirtual())
        {
            refreshUI();
        }
    }

    // called when a node is removed . . . to be overridden by
    // elaborate subclass
    public void nodeRemoved(MapNode mapNode)
    {
        if (mapNode != null && !mapNode.isVirtual())
        {
            refreshUI();
        }
    }

    // a method to be overridden by subclass . . .
    protected void refreshUI()
    {
    }

    public void destroy()
    {
        if (childGraph != null)
        {
            // The child graph is cleaned up before the base destroy runs.
            childGraph.cleanUp();
        }
        super.destroy();
    }
}
