/*
 * Picks the set of 32×32 network-map icons for a node from its node type and, for node type 2,
 * from its optical subtype. All eight sets are loaded once when the class loads, and the same
 * array objects are handed to every caller, so a change to a returned array would show for all
 * nodes.
 */
package com.cisco.ctc454.ui.network;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.UiHelper;
import sellatix.cms.ui.network.IIconStore;

import java.awt.Image;

public class IconStore implements IIconStore {
	private static final String DWDM_PREFIX = "/images/icons/454/32x32_Optical_DWDM_";
    private static final Image[] ICON_SET = UiHelper.createIconSet("/images/icons/454/32x32-Optical_", null);
    private static final Image[] ICON_SET_DWDM_UNKNOWN = UiHelper.createIconSet(DWDM_PREFIX, "_U");
    private static final Image[] ICON_SET_DWDM_E = UiHelper.createIconSet(DWDM_PREFIX, "_E");
    private static final Image[] ICON_SET_DWDM_W = UiHelper.createIconSet(DWDM_PREFIX, "_W");
    private static final Image[] ICON_SET_DWDM_H = UiHelper.createIconSet(DWDM_PREFIX, "_H");
    private static final Image[] ICON_SET_DWDM_O = UiHelper.createIconSet(DWDM_PREFIX, "_O");
    private static final Image[] ICON_SET_DWDM_L = UiHelper.createIconSet(DWDM_PREFIX, "_L");
    private static final Image[] ICON_SET_DWDM_R = UiHelper.createIconSet(DWDM_PREFIX, "_R");
	
	/**
	 * Any node type other than 2 gets the generic set. For type 2, optical types 3 and 11, 5 and
	 * 7, and 6 and 8 each share a set, and any subtype not listed falls back to the DWDM unknown
	 * set.
	 */
	public static Image[] getIcons(NodeModelDelegate nodeModel) {	
		switch (nodeModel.getNodeType()) {
			case 2:
				switch (nodeModel.getNodeOpticalType()) {
					case 2:
						return ICON_SET_DWDM_H;
					case 3:
					case 11:
						return ICON_SET_DWDM_L;
					case 4:
						return ICON_SET_DWDM_O;
					case 5:
					case 7:
						return ICON_SET_DWDM_E;
					case 6:
					case 8:
						return ICON_SET_DWDM_W;
					case 12:
						return ICON_SET_DWDM_R;
					default:
						return ICON_SET_DWDM_UNKNOWN;
				}
			default:
				return ICON_SET;
		}
	}
}
