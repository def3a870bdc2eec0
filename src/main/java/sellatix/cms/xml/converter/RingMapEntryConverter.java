/*
 * Truncates a ring map entry array at the first entry whose nodeId is 255 and returns a new array
 * of the entries before it.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.idl.SonetTopology.sRingMapEntry;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.xml.BaseConverter;

public class RingMapEntryConverter extends BaseConverter
{
	public static sRingMapEntry[] convert(sRingMapEntry[] entrys, INodeModel node)
		throws CTCUserException
	{
		// Starts at the last index so that, with no 255 entry, every entry is copied.
		int offset = entrys.length - 1;


		//keep the entries before the first one with nodeId 255
		for (int i = 0; i < entrys.length; i++)
		{
			if (entrys[i].nodeId == 255) 
			{
				// offset is the last index kept: nodeIds 1, 2, 255, 3 give offset 1 and a
				// two-element result.
				offset = i-1;
				break;
			}

		}

		sRingMapEntry[] new_entrys = null;
		
		if (offset >=0)
		{
			new_entrys= new sRingMapEntry[offset+1];
			
			for (int i= 0; i<= offset; i++)
			{
				new_entrys[i] = entrys[i];
			}
		}

		// Reached when the input is empty or its first entry is 255, so an empty array is returned
		// rather than null.
		if (new_entrys == null)
		{
			new_entrys= new sRingMapEntry[0];
		}

		return new_entrys;
	}
}
