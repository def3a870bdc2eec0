/*
 * Exposes an OspfVLink as its IOspfVLink interface.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOspfVLink;
import sellatix.cms.model.OspfVLink;
import sellatix.cms.xml.BaseConverter;

public class OspfVLinkConverter extends BaseConverter
{
	/**
	 * Returns the same object without copying; both references share state.
	 */
	public static IOspfVLink convert(OspfVLink vlink, INodeModel node)
		throws CTCUserException
	{
		return vlink;
	}
}
