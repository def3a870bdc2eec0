/*
 * Groups the MapLinks of one MapLinkBundle so that state, color and arrow changes reach all of
 * them at once. MapLink setters forward here when the toolkit maps the link's user object to this
 * info. Each method loops over a snapshot array, so links added during a pass are not seen by that
 * pass.
 */
package com.cisco.ctc.util.map;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class MapLinkInfo 
{

	MapLinkBundle domLink;
	/**
	 * Synchronized, so add and toArray may be called from different threads.
	 */
	List links = Collections.synchronizedList(new ArrayList());

	public MapLinkInfo(MapLinkBundle domLink)
	{
		this.domLink = domLink;
	}

	MapLinkBundle getDomLink()
	{
		return domLink;
	}
	
	void addLink(MapLink l)
	{
		links.add(l);
	}
	
	
	MapLink[] getLinks()
	{
		return (MapLink[])links.toArray(new MapLink[0]);
	}
	
	void setState(int s)
	{
		MapLink[] l = getLinks();
		for (int i = 0; i < l.length; i++)
			l[i].setLinkState(s);
		
	}
	
	
	void setLineColor(Color c)
	{
		MapLink[] l = getLinks();
		for (int i = 0; i < l.length; i++) {
			MapLink ml = (l[i]);
			ml.setLinkColor(c);
			// Each link's bundles are refreshed straight after its color changes, so their merged
			// icons follow.
			ml.refreshContainersUI();
		}
		
	}
	
	void setSrcArrow()
	{
		MapLink[] l = getLinks();
		for (int i = 0; i < l.length; i++)
			l[i].setLinkSrcArrow();
		

	}
	
	void setTargetArrow()
	{
		MapLink[] l = getLinks();
		for (int i = 0; i < l.length; i++)
			l[i].setLinkTargetArrow();
		

	}
	
	void setBothArrows()
	{
		MapLink[] l = getLinks();
		for (int i = 0; i < l.length; i++)
			l[i].setLinkBothArrows();
		

	}
	
		
	void reverseArrow()
	{
		MapLink[] l = getLinks();
		for (int i = 0; i < l.length; i++)
			l[i].reverseLinkArrow();
		

	}
	
	void removeArrows()
	{
		MapLink[] l = getLinks();
		for (int i = 0; i < l.length; i++)
			l[i].removeLinkArrows();
		

	}
	
	
	/**
	 * Removes each link from the bundle before destroying it, so the bundle can destroy itself
	 * after its last member; the links stay in this info's list.
	 */
	void destroy()
	{
		MapLink[] l = getLinks();
		for (int i = 0; i < l.length; i++)
			{
			MapLink ln = l[i];
			domLink.removeLink(ln);
			ln.destroy();
			}
	}
	
	
}
