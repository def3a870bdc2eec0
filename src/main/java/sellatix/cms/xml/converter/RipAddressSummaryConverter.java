/*
 * Exposes a RipAddressSummary as its IRipAddressSummary interface.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRipAddressSummary;
import sellatix.cms.model.RipAddressSummary;
import sellatix.cms.xml.BaseConverter;

public class RipAddressSummaryConverter extends BaseConverter
{
	/**
	 * Returns the same object without copying, so changes through either reference affect both.
	 */
	public static IRipAddressSummary convert(RipAddressSummary summary, INodeModel node)
		throws CTCUserException
	{
		return summary;
	}
}
