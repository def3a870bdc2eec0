/*
 * A map node that is either real or a virtual copy of a real node. A real node has realNode
 * pointing at itself and keeps a set of its copies. A fresh node becomes a copy through
 * init(refNode), which takes over the reference node's user object, centre and cookie and
 * registers the copy with it. Description changes, repaints and destroy pass from the real node to
 * its copies, and copies are drawn with a translucent colour. The popup menu and action commands
 * move a real node out of a domain graph, or ask the toolkit to go to a virtual copy's node
 * domain.
 */
package com.cisco.ctc.util.map;

import sellatix.util.gui.UPopupMenu;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Iterator;

public class MapNode extends Node
{
  public static final String CMD_NODE_TO_ROOT = "Move Node Back To Parent View";
  public static final String CMD_GOTO_NODE_DOMAIN = "Go to Node Domain";

  /**
   * Equal to this for a real node; isVirtual and isSameNodeAs both compare against it.
   */
  private MapNode realNode;
  /**
   * Copies are added here by init and removed by their own destroy; add and remove lock on this
   * node.
   */
  private HashSet vnodes = new HashSet();

  public MapNode(MapToolkit toolkit)
  {
    super(toolkit);
    realNode = this;
  }

  void setRealNode(MapNode n)
  {
    this.realNode = n;
  }

  final void init(MapNode refNode)
  {
    // realNode is set before the base init runs, so isVirtual is already true while the copy is
    // being set up.
    setRealNode(refNode);
    init(refNode.getUserObject(), refNode.getCenterX(), refNode.getCenterY(), refNode.getUserCookie());

    refNode.addVNode(this);
  }

  void refreshContainerUI()
  {
    MapDomain d = getDomain();
    // Only real nodes refresh their domain; a node whose graph has no MapDomain owner gets null
    // here and skips the refresh.
    if (d != null && !isVirtual())
      d.refreshUI();
  }

  public void setDesc(String desc)
  {
    super.setDesc(desc);
    for (Iterator it = vnodes.iterator(); it.hasNext();)
      ((MapNode) it.next()).setDesc(desc);
  }

  /**
   * Repaints the node, with the ports and lines drawn inside it, after their look changed; the
   * virtual copies are repainted as well.
   */
  public void invalidate()
  {
    reDraw();
    for (Iterator it = vnodes.iterator(); it.hasNext();)
      ((MapNode) it.next()).reDraw();
  }

  public void addDesc(String desc)
  {
    super.addDesc(desc);
    for (Iterator it = vnodes.iterator(); it.hasNext();)
      ((MapNode) it.next()).addDesc(desc);
  }

  protected void setColor(Color c)
  {
    if (isVirtual()) // alpha for virtual node
      c = MapGraphicsUtil.getAlphaColor(c, 100);
    super.setColor(c);
    refreshContainerUI();
  }

  protected final void setIcon(Image img)
  {
    super.setIcon(img);
    refreshContainerUI();
  }

  protected Color getColor()
  {
    // returns a copy of the color
    Color c = super.getColor();
    // The single-int Color constructor ignores alpha, so the returned colour is opaque even for a
    // virtual copy stored with alpha 100.
    return c != null ? new Color(c.getRGB()) : null;
  }

  private synchronized void addVNode(MapNode vnode)
  {
    vnodes.add(vnode);
  }

  private synchronized void removeVNode(MapNode vnode)
  {
    if (vnodes != null)
      vnodes.remove(vnode);
  }

  protected void initPopupMenu(UPopupMenu popup)
  {
    // The two conditions cannot both hold, so at most one item is added, and none for a real node
    // outside a domain graph.
    if (isVirtual())
      actOrg.addMenuItem(popup, null, CMD_GOTO_NODE_DOMAIN, KeyEvent.VK_D);

    if (getMapGraph().isDomainGraph() && !isVirtual())
      actOrg.addMenuItem(popup, null, CMD_NODE_TO_ROOT, KeyEvent.VK_N);
  }

  public MapNode getRealNode()
  {
    return realNode;
  }

  public MapNode[] getVNodes()
  {
    return (MapNode[]) vnodes.toArray(new MapNode[0]);
  }

  public boolean isSameNodeAs(Node otherNode)
  {
    if (otherNode instanceof MapNode)
      return this.getRealNode() == ((MapNode) otherNode).getRealNode();
    else
      return false;
  }

  public boolean isVirtual()
  {
    return realNode != this;
  }

  public void actionPerformed(ActionEvent e)
  {
    String cmd = e.getActionCommand();

    if (cmd == CMD_NODE_TO_ROOT)
    {
      // The condition is checked again when the command runs, not only when the menu is built.
      if (getMapGraph().isDomainGraph() && !isVirtual())
        doMoveToRoot();
    }
    else if (cmd == CMD_GOTO_NODE_DOMAIN)
    {
      if (isVirtual())
        doGoToNodeDomain();
    }
    else
      super.actionPerformed(e);
  }

  protected void linkAdded(MapLink mlink)
  {
  }

  protected void linkToBeRemoved(MapLink mlink)
  {
  }

  protected void doGoToNodeDomain()
  {
    mtk.doGoToNodeDomain(this);
  }

  /**
   * MapMouseAdapter asks this before a dropped node is moved into a domain; subclasses can return
   * false to refuse.
   */
  protected boolean canInsertToDomain()
  {
    return true;
  }

  public MapDomain getDomain()
  {
    MapGraph g = getMapGraph();
    // The domain is the owner of this node's graph, if that owner is a MapDomain; getDomainName
    // gives "" when there is none.
    if (g != null && g.getOwner() instanceof MapDomain)
      return (MapDomain) g.getOwner();
    return null;
  }

  public String getDomainName()
  {
    MapDomain d = getDomain();
    return d == null ? "" : d.getName();
  }

  protected void doMoveToRoot()
  {
    mtk.moveNode(this);
  }

  protected void doubleClicked()
  {
    mtk.doubleClicked(this);
  }

  public void destroy()
  {
    try
    {
      if (vnodes != null)
      {
        // The loop works on a snapshot array because each copy's destroy removes that copy from
        // vnodes. An exception anywhere stops the remaining steps and is caught below.
        MapNode[] copies = getVNodes();
        for (int i = 0; i < copies.length; i++)
          copies[i].destroy();
      }
      if (isVirtual())
        realNode.removeVNode(this);
      super.destroy();
    }
    catch (Exception e)
    {
    }
  }

  public MapGraph getMapGraph()
  {
    return (MapGraph) getGraph();
  }

  public boolean isDomain()
  {
    return false;
  }

  public String toString()
  {
    return getName();
  }

}
