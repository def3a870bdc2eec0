/*
 * A thick aggregate link that stands for a group of MapLinks between two nodes. When collapsed, it
 * sits in the toolkit's LinkBundle for its key in place of its members; expanding swaps the
 * members back in, collapsing swaps them out, and both then reorder links between the nodes. Its
 * end icons merge its members' decorative icons and are rebuilt each time membership changes. A
 * bundle named DOMAIN is a domain link: it is always collapsed, it never expands, and on destroy
 * it is not removed from the toolkit. A bundle destroys itself once its last member is removed.
 */
package com.cisco.ctc.util.map;

import sellatix.util.gui.UPopupMenu;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

public class MapLinkBundle extends Link {
	
	public static final int COLLAPSED_STATE = 1;
	public static final int EXPANDED_STATE = 2;
	static String DOMAIN_LINK = "DOMAIN";
	public String CMD_EXPAND_SIMILAR_LINKS = "";
    private Vector links = new Vector();
	private int bundleState = EXPANDED_STATE;
	private boolean domainLink = false;
    private Node src;
    private Node dst;
	
	public MapLinkBundle(MapToolkit mtk, Node fNode, Node tNode, String theName,int state) {
		super(mtk, fNode, tNode, theName);
		src = fNode;
		dst = tNode;
		
		// For the name "X" the label is "Expand X Links"; a null name gives "Expand null Links".
		CMD_EXPAND_SIMILAR_LINKS = new StringBuffer().append("Expand ").append(theName).append(" Links").toString();

		// DOMAIN forces the collapsed state whatever state is passed in; other bundles take state
		// as given, without checking.
		if (theName != null && theName.equals(DOMAIN_LINK)) {
			bundleState = COLLAPSED_STATE;
			domainLink = true;
		}
		else
			bundleState = state;
		        
		
		setLineThickness(3);
		// No members exist yet, so this call only clears the decorative icons.
		refreshUI();
	}

    protected void initPopupMenu(UPopupMenu upm) {

    	if (! domainLink && getBundleState() == COLLAPSED_STATE)
    		actOrg.addMenuItem(upm,null,CMD_EXPAND_SIMILAR_LINKS,KeyEvent.VK_E);

    }
    
    public void actionPerformed(ActionEvent e)
    {
    	// The == test matches only this exact String instance, as given to the menu item in
    	// initPopupMenu.
    	if (e.getActionCommand() == CMD_EXPAND_SIMILAR_LINKS)
    		doExpand();
    	else
    		super.actionPerformed(e);
    }    
    
    protected void doubleClicked()
	{
    	if ( ! domainLink)
    		doExpand();
	}

 public synchronized void doExpand()
	{
		// The state is set before the swap, so the bundle reads as expanded even when no
		// LinkBundle exists for its key.
		if (domainLink || bundleState == EXPANDED_STATE) return;
		
		bundleState = EXPANDED_STATE;
		
		

			
			LinkBundle ebundle = mtk.getLinkBundle(this.getBundleKey());
			if (ebundle != null)
				{
					MapLink[] lns = this.getLinks();

					if (lns != null) {
								
						// The bundle leaves the LinkBundle first, then each member goes in and has
						// its icons placed again.
						ebundle.removeLink(this);
					
						for (int i = 0; i < lns.length; i++)
						{
							ebundle.addLink(lns[i]);
							lns[i].placeIcons();
						}
											
							
							mtk.reorderLinksBetweenNodes(ebundle);
						}
				}
			
			

			
	}
	

public synchronized void doCollapse()
{
	
	// Collapsing an already collapsed bundle or a domain link does nothing.
	if (domainLink || bundleState == COLLAPSED_STATE) return;

	bundleState = COLLAPSED_STATE;

	
	LinkBundle cbundle = mtk.getLinkBundle(this.getBundleKey());

		if (cbundle != null)
			{
				MapLink[] lns = this.getLinks();
				if (lns != null)
					{
						for (int i = 0; i < lns.length; i++)
							cbundle.removeLink(lns[i]);
						
						// After its members are removed, the bundle takes their place as a single
						// link in the LinkBundle.
						cbundle.addLink(this);	
						
						mtk.reorderLinksBetweenNodes(cbundle);
					
					}
			}


}

	public boolean isDomainLink()
	{
		return domainLink;
	}


	public int  getBundleState()
	{
		return bundleState;
	}

	
	String getBundleStateString()
	{
		if (bundleState == COLLAPSED_STATE)
			return "collapsed";
		else
			return "expanded";
	}

	
	public boolean isConnectedTo(Node n)
	{
		return (n.isSameNodeAs(src) || n.isSameNodeAs(dst));
	}
		
	 
	public String getToolTipText() {
		// Gives "Aggregated link: 1 link" for one member, "Aggregated link: 3 links" for three,
		// and "0 link" when empty.
		return new StringBuffer().append( "Aggregated link: ").append(links.size()).append(" link").append((links.size() > 1)?"s":"").toString();
	}
	
	
	
protected void addLink(MapLink l)
	{
		synchronized (links) {
			
			links.add(l);
			// Registering this bundle with the link lets the link's destroy and color change reach
			// it.
			l.addContainer(this);
			
			refreshUI();
		}
	}
	
	protected void removeLink(MapLink link)
	{
		// Matches by user object identity rather than by link, so every member sharing the removed
		// link's user object goes; the copy keeps the loop stable while links shrinks.
		Vector myLinks = new Vector(links);
		
		for (int i = 0; i < myLinks.size(); i++) {
			
				MapLink l = (MapLink)myLinks.get(i);
				
				if (l.getUserObject() == link.getUserObject() ) {
				
				synchronized (links) {
				
					links.remove(l);
					l.removeContainer(this);
					refreshUI();
				}
				}
		}
					
		
		// Also runs when nothing matched, so an empty bundle destroys itself here.
		if (links.size() == 0) destroy();
		
	}

	
	protected void refreshUI()
	{
		
		
		// Keyed by icon key, so for a key shared by several members the last member's icon wins,
		// and icons are added in key order.
		TreeMap srcTM = new TreeMap();
		TreeMap dstTM = new TreeMap();
		 
		removeAllDecorativeIcons();
			
			 MapLink[] lns = getLinks();
			 for (int i = 0; i < lns.length; i++) {
				
				// Compares sources by reference; a member running B to A in a bundle from A to B
				// has its ends swapped, so its target icons go on the bundle's source end.
				if(getSrc() == lns[i].getSrc() ) {
					srcTM.putAll(lns[i].getSrcDecorativeIcons());
					dstTM.putAll(lns[i].getDstDecorativeIcons());
				}					 						
				else                                                       {
					srcTM.putAll(lns[i].getDstDecorativeIcons());
					dstTM.putAll(lns[i].getSrcDecorativeIcons());
				}
			 }
	
			 addIcons(srcTM, true);
			 addIcons(dstTM, false);
	}

	
	
	private void addIcons(TreeMap tm, boolean isSrc)
	{		
		 
		Object val = null;
		Image img = null;
        Set links = tm.keySet() ;
        
				 
		 if(links == null) return;
		 
		 Iterator it = links.iterator();
		 while(it.hasNext()){  
		       
			 String key = (String)it.next();
		       val = tm.get(key);
		    // Only MapImageIcon values with a non-null image are copied, each as a new icon
		    // wrapping the same Image.
		    if (val instanceof MapImageIcon) {
		    	img = ((MapImageIcon)val).getImage();	
		    	if (img != null)
		    		if (isSrc)
		    			addSrcDecorativeIcon(key, new MapImageIcon(img));		    			 						
		    		else
		    			addTargetDecorativeIcon(key, new MapImageIcon(img));
		    }
				 
		    
		 }	
		
	}

			 
	
   public MapLink[] getLinks()
   {
	   // Returns a new array, so callers may iterate it while members are added or removed.
	   return (MapLink[])links.toArray(new MapLink[0]);
   }
   
 
   

   public final void destroy()
   {
	   
	   // A domain link is not removed from the toolkit's bundle registry.
	   if (! domainLink)
		   mtk.removeMapBundle(this);
	   
	   super.destroy();
   }

}
