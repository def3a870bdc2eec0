/*
 * Draws an external link the way DetailedMapLink does, taking its tooltip from an ExternalMapKey
 * user object when init finds one and otherwise showing 'External Link'; double clicks and popup
 * setup do nothing.
 */
package com.cisco.ctc.util.map;

import sellatix.util.gui.UPopupMenu;

public class ExternalMapLink extends DetailedMapLink {

    private ExternalMapKey extKey;

    /**
     * Creates a new instance of ExternalMapLink 
     */
    public ExternalMapLink(MapToolkit thisMTK, MapNode src, MapNode dst, String name) {
        super(thisMTK, src, dst, name);    	
    }

    public synchronized void init(Object source, Object target) {
        super.init(source, target);
        // Checked after super.init; any other user object type leaves extKey null and the tooltip
        // generic.
        if (getUserObject() instanceof ExternalMapKey) {
           extKey = (ExternalMapKey) getUserObject();
           
        }
    }

    public String getToolTipText() {
        if (extKey != null) {
            return extKey.getName();
        }
        return "External Link";
    }

    // double clicks are ignored on external links
    protected void doubleClicked() {
    }

    void onInitPopupMenu(UPopupMenu popMenu) {
    }

    protected void clicked() {
        super.clicked();
    }

}
