/*
 * A short-link routing layout that attaches to the given graph when it is built, turns automatic
 * relayout on, spaces links 5 apart and sets global connector style 4.
 */
package com.cisco.ctc.util.map;

import ilog.views.graphlayout.link.shortlink.IlvShortLinkLayout;

public class MapLinkLayout extends IlvShortLinkLayout {
	
	  MapLinkLayout(AbstractGraph m)
	    {
		
		  super.attach(m);
		  setAutoLayout(true);
		    super.setLinkOffset(5f);
		    super.setGlobalConnectorStyle(4);
		    
	    }
	  
	  public void setAutoLayout(boolean state)
	  {
		  super.setAutoLayout(state);
	  }

}
