/*
 * Builds one icon set from an image path prefix when the class loads; getIcons returns that same
 * array for every node and ignores its argument.
 */
package com.cisco.ctc310cl.ui.network;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.UiHelper;
import sellatix.cms.ui.network.IIconStore;

import java.awt.Image;

public class IconStore implements IIconStore {
    private static final Image[] ICON_SET = UiHelper.createIconSet(
            "/images/icons/310cl/32x16-Optical_ADM_", null
    );

    public static Image[] getIcons(NodeModelDelegate dgn) {
        return ICON_SET;
    }
}
