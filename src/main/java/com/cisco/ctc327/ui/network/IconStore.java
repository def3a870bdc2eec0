/*
 * Gives every node the same icon set, loaded once at class initialisation from the 32x16 optical
 * image prefix. The node argument is ignored, so all callers share one array.
 */
package com.cisco.ctc327.ui.network;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.UiHelper;
import sellatix.cms.ui.network.IIconStore;

import java.awt.Image;

public class IconStore implements IIconStore {

    public static Image[] getIcons( NodeModelDelegate node )
    {
        return ICON_SET;
    }

    private static final Image [] ICON_SET = 
                   UiHelper.createIconSet( "/images/icons/327/32x16-Optical_",
                                            null );

}
