/*
 * Maps a link class name from LinkClass to an icon image. Each icon is loaded once when the class
 * is initialised and then shared. SONET_DCC and SDH_DCC are both "DCC", so either one gets
 * DCC_ICON. An unknown name returns null, and a null name throws NullPointerException.
 */
package sellatix.cms.ui.network;

import com.cisco.ctc.util.map.MapImage;

import java.awt.Image;

public class LinkClassIconUtil {

	public static final Image DCC_ICON = MapImage.createImage("/images/icons/link/dcc.gif");
	public static final Image GCC_ICON = MapImage.createImage("/images/icons/link/gcc.gif");
	public static final Image OTS_ICON = MapImage.createImage("/images/icons/link/ots.gif");
	public static final Image PPC_ICON = MapImage.createImage("/images/icons/link/ppc-dwdm.gif");
	public static final Image ST_ICON = MapImage.createImage("/images/icons/link/server-trail.gif");

	public static Image getLinkIcon(String linkClass) {
		if (linkClass.equals(LinkClass.SONET_DCC) || linkClass.equals(LinkClass.SDH_DCC)) {
			return DCC_ICON;
		} else if (linkClass.equals(LinkClass.GCC)) {
			return GCC_ICON;
		} else if (linkClass.equals(LinkClass.OTS)) {
			return OTS_ICON;
		} else if (linkClass.equals(LinkClass.PPC)) {
			return PPC_ICON;
		} else if (linkClass.equals(LinkClass.ST)) {
			return ST_ICON;
		}

		return null;
	}

}
