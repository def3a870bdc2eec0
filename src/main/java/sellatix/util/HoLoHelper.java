/*
 * Turns high-order (ho) and low-order (lo) timeslot numbers into display text, and converts
 * between flat lo values and group/number-in-group pairs. The getDisplay overloads pick a
 * formatter from the number's framing type, 0, 1 or 2, and return null for a null number or any
 * other type. The composite methods join the ho text and the lo text with "/", ":" or ",". The
 * same separator is also passed into the lo formatter to join the lo parts. The slash form uses
 * short prefixes, while the colon and comma forms use long ones.
 */
package sellatix.util;

/**
* <b>This class has methods for displaying the ho or lo num's in a
* user format.  More string formats can be added.
*/
public class HoLoHelper
{
	/**
	 * Indexes into both LoNumStrings and LoNumShortStrings, so one constant selects the matching
	 * long and short prefix.
	 */
	static public final int VT = 0; 
	static public final int VC3 = 1;
	static public final int TUG3 = 2;
	static public final int TUG2 = 3;
	static public final int VC11 = 4;
	static public final int VC12 = 5;
	
	/**
	 * Long prefixes end in a space and short ones in a hyphen, so with 5 the VC12 entry gives
	 * "VC12 5" long or "vc12-5" short.
	 */
	static public String[] LoNumStrings = new String[]{"VT ", "VC3 ", "TUG3 ", "TUG2 ", "VC11 ", "VC12 "};
	static public String[] LoNumShortStrings = new String[]{"V ", "vc3-", "tug3-", "tug2-", "vc11-", "vc12-"};

	static public String sdhAu4HoLongString = "VC4";
	static public String sdhAu4HoShortString = "vc4-";
	static public String sdhAu3HoLongString = "VC3";
	static public String sdhAu3HoShortString = "vc3-";

	/** get a string describing the HoNum.
	*/	
	public static String getDisplay(IHoNum hoNum, boolean shortForm)
	{
		String hoStr = null;

		if(hoNum != null)
		{
			// 0 goes to the Sonet formatter, 1 to AU4 and 2 to AU3; any other framing type leaves
			// hoStr null.
			if(hoNum.getFramingType() == 0)
			{
				hoStr = getSonetHoString(hoNum, shortForm);
			}
			else if(hoNum.getFramingType() == 1)
			{
				hoStr = getSdhAu4HoString(hoNum, shortForm);
			}
			else if(hoNum.getFramingType() == 2)
			{
				hoStr = getSdhAu3HoString(hoNum, shortForm);
			}
		}

		return hoStr;
	}
		
	/** get a string describing the HoNum using the specified framing type to modify the number if need be.
	*/	
	public static String getDisplay(IHoNum hoNum, boolean shortForm, int tgtFramingType)
	{
		// hoNum must be non-null here. A differing framing rebuilds the number from its IDL value
		// through HoLoFactory before formatting it.
		if(hoNum.getFramingType() != tgtFramingType)
		{
			return getDisplay(HoLoFactory.idlSts2HoNum(tgtFramingType, hoNum.getIdlHoNum()),
								shortForm);
		}
		else
		{
			return getDisplay(hoNum, shortForm);
		}
	}	

	/** get a string describing the LoNum.
	*/	
	public static String getDisplay(ILoNum loNum, String loSeparator, boolean shortForm)
	{
		String loStr = null;

		if(loNum != null)
		{
			// Framing types other than 0, 1 and 2 leave loStr null.
			switch(loNum.getFramingType())
			{
				case 0:
				{
					loStr = getSonetLoString(loNum, shortForm);
					break;
				}
				case 1:
				{
					loStr = getSdhAu4LoString(loNum, loSeparator, shortForm);
					break;
				}
				case 2:
				{
					loStr = getSdhAu3LoString(loNum, loSeparator, shortForm);
					break;
				}
			}
		}		

		return loStr;
	}

	/** get a string describing the HoNum:LoNum, but slash separated.
	*/
	public static String getSlashSeparatedDisplay(IHoLoNum holoNum)
	{		
		StringBuffer buff = new StringBuffer();

		// holoNum must be non-null; its parts are passed on separately.
		return getSlashSeparatedDisplay(holoNum.getHoNum(), holoNum.getLoNum());
	}

	/** get a string describing the HoNum:LoNum, but slash separated.
	*/
	public static String getSlashSeparatedDisplay(IHoNum hoNum, ILoNum loNum)
	{		
		StringBuffer buff = new StringBuffer();
		String lSep = "/";
		boolean lShortForm = true;

		// A null ho or lo is skipped, but the separator is still appended, so a lo-only value
		// starts with "/".
		if(hoNum != null)
		{
			buff.append(getDisplay(hoNum, lShortForm));
		}

		buff.append(lSep);

		if(loNum != null)
		{
			buff.append(getDisplay(loNum, lSep, lShortForm));
		}

		return buff.toString();
	}	

	/** get a colon separated string out of the provided num.
	*/	
	public static String getColonSeparatedDisplay(IHoLoNum holoNum)
	{
		StringBuffer buff = new StringBuffer();
		IHoNum hoNum = holoNum.getHoNum();
		ILoNum loNum = holoNum.getLoNum();

		String lSep = ":";

		// Long prefixes are used here, so vc3 1, tug2 2 and vc12 3 on AU4 give "TUG3 1:TUG2 2:VC12
		// 3" after the ho text and ":".
		boolean lShortForm = false;

		if(hoNum != null)
			buff.append(getDisplay(hoNum, lShortForm));

		buff.append(lSep);

		if(loNum != null)
			buff.append(getDisplay(loNum, lSep, lShortForm));

		return buff.toString();
	}	

	/** get a comma separated string out of the provided num.
	*/	
	public static String getCommaSeparatedDisplay(IHoLoNum holoNum)
	{
		StringBuffer buff = new StringBuffer();
		IHoNum hoNum = holoNum.getHoNum();
		ILoNum loNum = holoNum.getLoNum();

		String lSep = ",";

		// Same as the colon form, but "," separates the ho and lo text and also the parts inside
		// the lo text.
		boolean lShortForm = false;

		if(hoNum != null)
			buff.append(getDisplay(hoNum, lShortForm));

		buff.append(lSep);

		if(loNum != null)
			buff.append(getDisplay(loNum, lSep, lShortForm));

		return buff.toString();
	}	
	
	
	//Internal static Methods ------------------------------------------------------------------------
	protected static String getSonetHoString(IHoNum hoNum, boolean shortForm)
	{
		String space = " ";
		StringBuffer buff = new StringBuffer();

		if(hoNum != null)
		{
			// The prefix is general term 0 of the SONET terminology. Short form keeps only its
			// first character, and neither form adds a space before the number.
			TDMTerminology terminology = SONETTDMTerminology.instance();
			SonetHoNum sonetHoNum = (SonetHoNum)hoNum;
			String numString = sonetHoNum.toString();
			String prefix = terminology.getGeneralTerms(0);
			
			if(shortForm)
			{
				buff.append(prefix.charAt(0));	
			}
			else
			{
				buff.append(prefix);
			}

			buff.append(numString);
		}

		return buff.toString();
	}
	
	protected static String getSdhAu4HoString(IHoNum hoNum, boolean shortForm)
	{
		String space = " ";
		StringBuffer buff = new StringBuffer();

		if(hoNum != null)
		{
			// A number whose text is 3 prints as "VC4 3" in long form or as "vc4-3" in short form.
			String numString = hoNum.toString();
			
			if(shortForm)
			{
				buff.append(sdhAu4HoShortString);
			}
			else
			{
				buff.append(sdhAu4HoLongString);
				buff.append(space);
			}

			buff.append(numString);
		}

		return buff.toString();
	}
	
	protected static String getSdhAu3HoString(IHoNum hoNum, boolean shortForm)
	{
		String space = " ";
		StringBuffer buff = new StringBuffer();

		if(hoNum != null)
		{
			if(shortForm)
			{
				// Uses the same layout as AU4 but with the VC3 labels.
				buff.append(sdhAu3HoShortString);
			}
			else
			{
				buff.append(sdhAu3HoLongString);
				buff.append(space);
			}
			
			buff.append(hoNum.toString());
		}

		return buff.toString();
	}
	
	protected static String getSonetLoString(ILoNum loNum, boolean shortForm)
	{
		String space = " ";
		StringBuffer buff = new StringBuffer();

		if(loNum != null)
		{
			// loNum must really be a SonetLoNum, or the cast throws ClassCastException.
			SonetLoNum sonetLoNum = (SonetLoNum)loNum;

			if(shortForm) 
			{ 
				buff.append(LoNumStrings[VT].charAt(0)); 
			}
			else
			{
				buff.append(LoNumStrings[VT]);
			}
			
			// Group 2, number 3 gives "VT 2-3" in long form or "V2-3" in short form.
			buff.append(new StringBuffer().append(sonetLoNum.getGroupNum()).append("-").append(sonetLoNum.getNumInGroup()).toString());
		}

		return buff.toString();
	}
	
	
	protected static String getSdhAu4LoString(ILoNum loNum, String loSeparator, boolean shortForm)
	{
		StringBuffer buff = new StringBuffer();
		String[] loStrArray;

		if(shortForm)
		{
			loStrArray = LoNumShortStrings;
		}	
		else
		{
			loStrArray = LoNumStrings;
		}

		if(loNum != null)
		{
			SdhAu4LoNum aloNum = (SdhAu4LoNum)loNum;

			// A VC3 number shows only its vc3 value. Otherwise the vc3 value goes under the TUG3
			// label, then tug2, then vc11 or vc12, e.g. short form with "/" gives
			// "tug3-1/tug2-2/vc12-3".
			if(aloNum.isVc3Num())
			{
				buff.append(loStrArray[VC3]);
				buff.append(aloNum.getVc3());
			}
			else
			{
				buff.append(loStrArray[TUG3]);
				buff.append(aloNum.getVc3());
				buff.append(loSeparator);
				
				buff.append(loStrArray[TUG2]);
				buff.append(aloNum.getTug2());
				buff.append(loSeparator);
				 
				if(aloNum.isVc11Num())
				{
					buff.append(loStrArray[VC11]);
					buff.append(aloNum.getVc11());
				}
				else
				{
					buff.append(loStrArray[VC12]);
					buff.append(aloNum.getVc12());
				}
			}
		}

		return buff.toString();
	}

	protected static String getSdhAu3LoString(ILoNum loNum, String loSeparator, boolean shortForm)
	{
		return null;
	}

	// Number of lo groups for the given framing type; 0 for an unknown framing type.
	protected static int NumOfGroups(int framingType)
	{
		// Unknown framing types pass 0 groups on to the AbstractLoNum calculations.
		int ret = 0;

		switch(framingType)
		{
			case 0:
				ret = SonetLoNum.NumOfGroups();
				break;
			case 1:
				ret = SdhAu4LoNum.NumOfGroups();
				break;
			case 2:
				ret = SdhAu3LoNum.NumOfGroups();
				break;
		}

		return ret;
	}

	public static short getGroupNum(int framingType, short loVal)
	{
		// Splits a flat lo value into its group using the group count for the framing type; the
		// result is narrowed to short.
		return (short)AbstractLoNum.GetGroupNum(loVal, NumOfGroups(framingType));
	}

	public static short getNumInGroup(int framingType, short loVal)
	{
		return (short)AbstractLoNum.GetNumInGroup(loVal, NumOfGroups(framingType));
	}

	public static short getFlatNum(int framingType, short gpNum, short numInGroup)
	{
		// Combines a group and a number-in-group into one flat lo value using the framing's group
		// count.
		return (short)AbstractLoNum.GetLoVal(gpNum, numInGroup, NumOfGroups(framingType));
	}
}
