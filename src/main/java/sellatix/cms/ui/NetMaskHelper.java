/*
 * Counts the set bits of a 32-bit netmask; for example, 0xFFFFFF00 gives 24.
 */
package sellatix.cms.ui;

public class NetMaskHelper
{
	public static short calculateNetMaskLength( int netmask)
	{
		int mask = netmask;
		short cnt = 0;

		for( int i=0; i<32; i++)
		{
			if( mask < 0)
				cnt++;
			mask <<= 1;
		}

		return cnt;
	}
}
