package sellatix.cms.ui.network;

import sellatix.cms.topo.INetLink;

public class LinkAccessor {
	
	/**
	 * @return int represents the physical link type, or 0 for a null link
	 */
	public int getLinkType(INetLink netLink) {
		if(netLink == null) return 0;
		// Assumes every non-null link has a link model.
		return netLink.getLinkModel().physicalLinkType();
	}

}
