/*
 * Returns one icon set for every node, loaded once at class initialization from the 310ma icon
 * resources; the delegate is never consulted.
 */
package com.cisco.ctc310ma.ui.network;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.UiHelper;
import sellatix.cms.ui.network.IIconStore;

import java.awt.Image;

public class IconStore implements IIconStore 
{  
    private static final Image[] ICON_SET = UiHelper.createIconSet( "/images/icons/310ma/32x32-Optical_ADM_", null ); 
 
    public static Image[] getIcons(NodeModelDelegate delegate) {
        return ICON_SET;
    }

}
