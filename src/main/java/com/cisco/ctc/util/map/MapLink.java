/*
 * A link between two MapNodes that can belong to several MapLinkBundles, which it tracks so that
 * they can be refreshed or told to drop it. Its state, color and arrow setters first ask the
 * toolkit for a MapLinkInfo keyed by the link's user object. When one exists, the change goes
 * through it to every link it holds; otherwise it applies to this link alone. In a toolkit that is
 * not detailed, the popup offers to collapse this link into its bundle. Destroying the link
 * removes it from each bundle, then destroys it and any virtual endpoint left without links.
 */
package com.cisco.ctc.util.map;

import sellatix.util.gui.UPopupMenu;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

public class MapLink extends Link {
	/**
	 * Set per instance in the constructor; for a link class "X" it becomes "Collapse X Links".
	 */
	public String CMD_COLLAPSE_SIMILAR_LINKS = "";
	
	/**
	 * The bundles holding this link; add and remove lock on the vector itself.
	 */
	private Vector containers = new Vector();
	public static final int LINK_UNKNOWN_STATE = -1;
	private int state = LINK_UNKNOWN_STATE;
	
	public MapLink(MapToolkit mtk, MapNode fNode, MapNode tNode, String theName) {
		super(mtk, fNode, tNode, theName);

		CMD_COLLAPSE_SIMILAR_LINKS =  new StringBuffer().append("Collapse ").append(getLinkClass()).append(" Links").toString();
	}
	
	public boolean isConnectedTo(Node n)
	{
		return (n.isSameNodeAs(getSourceNode()) || n.isSameNodeAs(getTargetNode()));
	}
	
	public MapNode getSourceNode()
	{
		return (MapNode)getSrc();
	}
	
	public MapNode getSource()
	{
		return (MapNode)getSrc();
	}

	
	public MapNode getTargetNode()
	{
		return (MapNode)getDst();
	}
	
	public MapNode getTarget()
	{
		return (MapNode)getDst();
	}
	
	void addContainer(MapLinkBundle lc)
	{		
		synchronized(containers)
		{
			containers.add(lc);
		}
	}
	void removeContainer(MapLinkBundle lc)
	{		
		synchronized(containers)
		{
			containers.remove(lc);
		}
	}	
	
    protected void initPopupMenu(UPopupMenu upm) {

    	if ( ! super.mtk.isDetailed())
    		actOrg.addMenuItem(upm,null,CMD_COLLAPSE_SIMILAR_LINKS,KeyEvent.VK_L);

    }
    
    public void actionPerformed(ActionEvent e)
    {
    	// The == test matches only when the event carries this exact String instance, as given to
    	// the menu item in initPopupMenu.
    	if (e.getActionCommand() == CMD_COLLAPSE_SIMILAR_LINKS)
    	{
    		if ( ! super.mtk.isDetailed()) doCollapseSimilarLinks();
    	}
    	else
    		super.actionPerformed(e);
    }

	
	 void doCollapseSimilarLinks()
	{
		 // Nothing happens when the toolkit has no bundle for this link.
		 MapLinkBundle domLink = super.mtk.getMapLinkBundle(this);
		 if (domLink != null)
			 domLink.doCollapse();
	}

	void refreshContainersUI()
	{

		// Iterates by index without taking the containers lock.
		if (containers != null)
			for (int i = 0; i < containers.size(); i++)
				((MapLinkBundle)containers.get(i)).refreshUI();

	}	
	
	public int getState()
	{
		return state;
	}
	
	void setLinkState(int s)
	{
		state = s;
	}

	public void setState(int s)
	{
		// The info, when present, sets the state on each link it holds, rather than only on this
		// link.
		MapLinkInfo li = super.mtk.getMapLinkInfo(getUserObject());
		if (li == null)
			setLinkState(s);
		else
			li.setState(s);
		
		 
	}
	
	
	/**
	 * Destroys a virtual node only when getLinks returns null or an empty array, so a node still
	 * shared with other links stays.
	 */
	protected void removeVNode(MapNode vn)
	{
		Link[] lns = vn.getLinks();
		if (lns == null || lns.length == 0) vn.destroy();
	}

	
	public void setLineColor(Color c)
	{
		MapLinkInfo li = super.mtk.getMapLinkInfo(getUserObject());
		if (li == null)
		{

			// Bundles rebuild their merged end icons from member links, so they are refreshed
			// after a color change; the info path does the same for each of its links.
			super.setLineColor(c);
			refreshContainersUI();
		}
		else
			li.setLineColor(c);
	}

	public void setSrcArrow() {
		MapLinkInfo li = super.mtk.getMapLinkInfo(getUserObject());
		if (li == null)
			super.setSrcArrow();
		else
			li.setSrcArrow();
		
	}

	public void setTargetArrow() {
		MapLinkInfo li = super.mtk.getMapLinkInfo(getUserObject());
		if (li == null)
			super.setTargetArrow();
		else
			li.setTargetArrow();

	}

	public void setBothArrows() {
		MapLinkInfo li = super.mtk.getMapLinkInfo(getUserObject());
		if (li == null)
			super.setBothArrows();
		else
			li.setBothArrows();
	}

	public void reverseArrow() {
		MapLinkInfo li = super.mtk.getMapLinkInfo(getUserObject());
		if (li == null)
			super.reverseArrow();
		else
			li.reverseArrow();
	}

	public void removeArrows() {
		MapLinkInfo li = super.mtk.getMapLinkInfo(getUserObject());
		if (li == null)
			super.removeArrows();
		else
			li.removeArrows();
	}
	
	
	public void destroy()
	{
		// removeLink drops the bundle from containers, so walk a snapshot
		MapLinkBundle[] bundles = (MapLinkBundle[])containers.toArray(new MapLinkBundle[0]);
		// Each removeLink call can destroy the bundle if this link was its last member.
		for (int i = 0; i < bundles.length; i++)
			bundles[i].removeLink(this);
		

		// remove virtual endpoint nodes left without links
		try { 
			// Virtual endpoints are checked only after super.destroy; any exception is printed and
			// skips the remaining steps.
			super.destroy();

		
			if (getSourceNode().isVirtual()) removeVNode(getSourceNode());
			if (getTargetNode().isVirtual()) removeVNode(getTargetNode());
		
		} catch (Exception e){e.printStackTrace();}
		 
	}

}
