/*
 * Exposes an OspfAreaRange as its IOspfAreaRange interface.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOspfAreaRange;
import sellatix.cms.model.OspfAreaRange;
import sellatix.cms.xml.BaseConverter;

public class OspfAreaRangeConverter extends BaseConverter
{
	/**
	 * Returns the same object without copying, so changes through either reference affect both.
	 */
	public static IOspfAreaRange convert(OspfAreaRange range, INodeModel node)
		throws CTCUserException
	{
		return range;
	}
}
