/*
 * Hands out TL1 ctags from one shared counter through a lazily created single instance.
 */
package sellatix.cms.ui.tl1;

public class TL1CtagGen
{
	private static TL1CtagGen gen = null;
	private static int ctagSeq = 0;
	private final static int MAX_CTAG = 10000;

	public static TL1CtagGen instance()
	{
		if (gen == null)
			gen = new TL1CtagGen();

		return gen;
	}

	public String getCtag()
	{
		// Wraps after 9999, so the 10001st call yields C0 again.
		int ctag = ctagSeq++ % MAX_CTAG;
		return "C" + ctag;
	}

	private TL1CtagGen()
	{
	}
	
	public static void main(String[] args)
	{
		TL1CtagGen ctgGen = TL1CtagGen.instance();
		
		for (int i = 0; i < 20; i++)
		{
			System.out.println(ctgGen.getCtag());
		}
	}
}
