/*
 * Exposes a LanRipConfig as its ILanRipConfig interface.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.ILanRipConfig;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.LanRipConfig;
import sellatix.cms.xml.BaseConverter;

public class LanRipConfigConverter extends BaseConverter
{

	/**
	 * Returns the same object without copying, so changes through either reference affect both.
	 */
	public static ILanRipConfig convert(LanRipConfig dto, INodeModel nodeModel )
		throws CTCUserException
	{
		return dto;
	}
}
