/*
 * Chooses the icon set drawn for a network node. Every set is built once, when the class loads, by
 * UiHelper.createIconSet from a path prefix and an optional suffix. getIcons then hands back one
 * of these shared static arrays, so all callers see the same instances.
 */
package com.cisco.ctc455.ui.network;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.UiHelper;
import sellatix.cms.ui.network.IIconStore;

import java.awt.Image;

/**
 * Network icons for the nodes.
 * <P> This is an implementation of the <code>IIconStore</code> interface.
 *
 * @see IIconStore
 */
public class IconStore implements IIconStore
{
  private final static String
      DWDM_PREFIX = "/images/icons/454/32x32_Optical_DWDM_";

  private final static Image[]
      ICON_SET = UiHelper.createIconSet("/images/icons/454/32x32-Optical_", null),
      ICON_SET_DWDM_UNKNOWN = UiHelper.createIconSet(DWDM_PREFIX, "_U"),
      ICON_SET_DWDM_E = UiHelper.createIconSet(DWDM_PREFIX, "_E"),
      ICON_SET_DWDM_W = UiHelper.createIconSet(DWDM_PREFIX, "_W"),
      ICON_SET_DWDM_H = UiHelper.createIconSet(DWDM_PREFIX, "_H"),
      ICON_SET_DWDM_O = UiHelper.createIconSet(DWDM_PREFIX, "_O"),
      ICON_SET_DWDM_L = UiHelper.createIconSet(DWDM_PREFIX, "_L"),
      ICON_SET_DWDM_R = UiHelper.createIconSet(DWDM_PREFIX, "_R");

   /**
    * Only node type 2 gets a set chosen by optical type. Optical types not listed below fall back
    * to ICON_SET_DWDM_UNKNOWN, and any other node type gets ICON_SET. For example, node type 2
    * with optical type 11 yields ICON_SET_DWDM_L.
    */
   public static Image[] getIcons (NodeModelDelegate node)
    {

        switch (node.getNodeType())
        {
          case 2: // DWDM node
          {
            switch (node.getNodeOpticalType ())
            {
              case 5:
              case 7:
                return ICON_SET_DWDM_E;

              case 6:
              case 8:
                return ICON_SET_DWDM_W;

              case 2:
                return ICON_SET_DWDM_H;

              case 4:
                return ICON_SET_DWDM_O;

              case 3:
              case 11:
                return ICON_SET_DWDM_L;

              case 12:
                return ICON_SET_DWDM_R;
            }

            return ICON_SET_DWDM_UNKNOWN;
          }
        }

        return ICON_SET;
    }
}
