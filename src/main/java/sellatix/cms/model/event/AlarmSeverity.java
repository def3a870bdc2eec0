/*
 * Maps a numeric alarm severity code to its two-letter abbreviation, giving "???" for any code
 * outside 0 to 5.
 */
package sellatix.cms.model.event;

public class AlarmSeverity
{

	private static final String[] severity = {
										  "NR",
										  "NA",
										  "MN",
										  "MJ",
										  "CR",
										  "CL",
								};

	public static String getSeverityCode(int code)
	{
		try {return severity[code];}
		catch(Exception e){ return "???"; }
	}


}
