/*
 * Maps a command name to its response name by appending "Response", so Login becomes
 * LoginResponse.
 */
package sellatix.cms.xml;

import sellatix.util.AbstractTransformedStringCache;

public class CommandResponseCache extends AbstractTransformedStringCache
{

	public String transform(String strIn)
	{
		StringBuffer strBuff = new StringBuffer (strIn);
		strBuff.append("Response");
		return strBuff.toString();
	}
}
