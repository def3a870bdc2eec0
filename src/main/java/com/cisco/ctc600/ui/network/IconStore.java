/*
 * Loads one icon set from a fixed image path once, when the class initializes. It returns that
 * same array for every node and ignores the NodeModelDelegate argument.
 */
package com.cisco.ctc600.ui.network;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.UiHelper;
import sellatix.cms.ui.network.IIconStore;

import java.awt.Image;

/**
 * Icon store for 600 nodes.
 */
public class IconStore implements IIconStore {

    private static final Image[] ICON_SET =
            UiHelper.createIconSet("/images/icons/600/32x32_Optical_Cross_Connect_", null);

    public static Image[] getIcons(NodeModelDelegate nmd) {
        return ICON_SET;
    }
}
