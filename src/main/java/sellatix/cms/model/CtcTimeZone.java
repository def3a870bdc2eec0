/*
 * SimpleTimeZone subclass that copies the DST rules given to its four-argument setters into its
 * own fields, so that rules can be compared, switched off and restored, and that holds standard
 * and DST abbreviations and descriptions for display. setStartRule, setEndRule and setDSTSavings
 * pass through to the superclass and record the values; DisableDST(true) saves them and zeroes the
 * superclass rules, and DisableDST(false) puts them back. Abbreviation codes may carry a suffix
 * after an underscore, which the abbreviation getters drop. The formatter methods build
 * SimpleDateFormat instances bound to this zone, using custom symbols once initDateFormatSymbols
 * has added the zone's names.
 */
package sellatix.cms.model;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class CtcTimeZone extends SimpleTimeZone
{
    private boolean inDST;
    /**
     * True while the superclass rules are zeroed by DisableDST(true); while set, the abbreviation
     * getters report standard names even for daylight requests.
     */
    private boolean DisableDST;
    private int rawOffset, startMonth, startDay, startDayOfWeek, 
                startTime, startTimeMode, endMonth, endDay, endDayOfWeek,
                endTime, endTimeMode, dstSavingsOffset;
    /**
     * Snapshot of the recorded rules taken when DST is disabled and replayed when it is enabled
     * again.
     */
    private int oldstartMonth, oldstartDay, oldstartDayOfWeek, 
                oldstartTime, oldendMonth, oldendDay, oldendDayOfWeek,
                oldendTime, oldstSavingsOffset;
    private String timezoneID, standTzAbbrevCode, standTzAbbrevDef,
                dstTzAbbrevCode, dstTzAbbrevDef, menuText;
    /**
     * Fixed patterns used by the no-argument formatters, which do not depend on locale styles.
     */
    private static String DATE_TIME_TIMEZONE = "MM/dd/yy HH:mm:ss zz";
    private static String TIME_TIMEZONE = "HH:mm:ss zz";
    private DateFormatSymbols dateFormatSymbols = null;

    public CtcTimeZone(int rawOffset, String ID)
    { 
        super(rawOffset, ID);
        this.timezoneID = ID;
        this.setID(timezoneID);
        this.rawOffset = rawOffset;
        inDST = false;
        standTzAbbrevCode = standTzAbbrevDef = "";
        dstTzAbbrevCode = dstTzAbbrevDef = "";
        // Placeholder that toString returns until setMenuText is called.
        menuText = "Menu text was not set.";
        DisableDST = false;
    }

    /**
     * Compares the equality of two <code>CtcTimeZone</code> objects.
     *
     * @param obj  The <code>CtcTimeZone</code> object to be compared with.
     * @return True if the given object is the same as this
     * <code>CtcTimeZone</code> object and false
     * otherwise.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof CtcTimeZone))
            return false;

        CtcTimeZone other = (CtcTimeZone) obj;
         // Equal rules alone are not enough; two zones with identical rules but different IDs are
         // unequal.
         return getID().equals(other.getID()) && hasSameRules(other);
    }


    /**
     * Compares the equality of two CtcTimeZone objects.
     *
     * @param other The <code>TimeZone</code> object to be compared with.
     * @return True if the related settings of <code>CtcTimeZone</code> is the
     * same as those in the given one.  A <code>CtcTimeZone</code> 
     * object calling this method and another <code>CtcTimeZone</code>
     * object need not have the same ID.
     *
     * @see java.util.TimeZone
     */
    public boolean hasSameRules(TimeZone other)
    {
        if (this == other)
            return true;
        // A plain SimpleTimeZone never matches, even with identical rules, because only this class
        // has the recorded fields being compared.
        if (!(other instanceof CtcTimeZone))
            return false;
        CtcTimeZone that = (CtcTimeZone) other;
        // The DST rule fields count only while the zone uses daylight saving time; a zone without
        // it (or with it disabled) is compared by its raw offset alone.
        return rawOffset == that.rawOffset &&
                useDaylightTime() == that.useDaylightTime() &&
                (!useDaylightTime() ||
                 (dstSavingsOffset == that.dstSavingsOffset &&
                  startMonth == that.startMonth &&
                  startDay == that.startDay &&
                  startDayOfWeek == that.startDayOfWeek &&
                  startTime == that.startTime &&
                  startTimeMode == that.startTimeMode &&
                  endMonth == that.endMonth &&
                  endDay == that.endDay &&
                  endDayOfWeek == that.endDayOfWeek &&
                  endTime == that.endTime &&
                  endTimeMode == that.endTimeMode));
    }


    public String toString()
    {
        return menuText;
    }
            
    public void setStdTzAbbreviation(String std)
    {
        standTzAbbrevCode = std;
    }

    public void setDstTzAbbreviation(String dst)
    {
        dstTzAbbrevCode = dst;
    }

	/**
	 * Sets the standard time abbreviation definition
	 */
    public void setStdTzAbbrevDef(String Stdtd)
    {
        standTzAbbrevDef = Stdtd;
    }

    public void setDstTzAbbrevDef(String Dsttd)
    {
        dstTzAbbrevDef = Dsttd;
    }


    /**
     * The menuText is used as the name of the timezone 
     *
     * @param Mt menuText returned by toString.
     */
    public void setMenuText(String Mt)
    {
        menuText = Mt;
    }
    
	public void setStartRule(int startMonth, int startDay, int startDayOfWeek, int startTime) 
	{
		// The superclass applies the rule; the copied fields feed hasSameRules and the
		// disable/restore snapshot.
		super.setStartRule( startMonth,  startDay,  startDayOfWeek,  startTime) ;
		this.startMonth = startMonth;
		this.startDay = startDay;
		this.startDayOfWeek = startDayOfWeek;
		this.startTime = startTime;
	}

	public void setEndRule(int endMonth, int endDay, int endDayOfWeek, int endTime) 
	{
		super.setEndRule( endMonth,  endDay,  endDayOfWeek,  endTime) ;
		this.endMonth = endMonth;
		this.endDay = endDay;
		this.endDayOfWeek = endDayOfWeek;
		this.endTime = endTime;
	}
    
     
    /**
     * Set savings time offset for DST.
     */
    public void setDSTSavings(int savings)
    {
        // Non-positive values are rejected before super is called, so a recorded offset is always
        // positive once set.
        if (savings <= 0)
            throw new IllegalArgumentException("Illegal DST savings");
        super.setDSTSavings(savings);
        dstSavingsOffset = savings;
    }

    public void DisableDST(boolean DisableIt)
    {
        // The zeroing calls super directly and leaves this class's fields untouched, so calling
        // with true twice takes the same snapshot again and restoring still works.
        if (DisableIt)
        {
            DisableDST = true;
            oldstartMonth = startMonth;
            oldstartDay = startDay;
            oldstartDayOfWeek = startDayOfWeek;
            oldstartTime = startTime;
            oldendMonth = endMonth;
            oldendDay = endDay;
            oldendDayOfWeek = endDayOfWeek;
            oldendTime = endTime;
            oldstSavingsOffset = dstSavingsOffset;
            // A day of 0 turns daylight time off in SimpleTimeZone, so useDaylightTime() turns
            // false and hasSameRules then compares the raw offset only.
            super.setEndRule(0,0,0,0);
            super.setStartRule(0,0,0,0);
        }
        else if (DisableDST && !DisableIt)
        {
            DisableDST = false;
            super.setEndRule(oldendMonth, oldendDay, oldendDayOfWeek, oldendTime);
            super.setStartRule(oldstartMonth, oldstartDay, oldstartDayOfWeek, oldstartTime);
            // The superclass rejects non-positive savings, so a zone never given a savings value
            // keeps the superclass's current value.
            if (oldstSavingsOffset > 0)
                super.setDSTSavings(oldstSavingsOffset);
        }
    }

    public boolean isDSTDisabled()
    {
        return DisableDST;
    }

    public int getDSTSavings()
    {
        // Returns the recorded value, which stays 0 until setDSTSavings is called even though the
        // superclass has its own value.
        return dstSavingsOffset;
    }

    public String getTimeZoneID()
    {
        return timezoneID;
    }

    public String getStandTzName()
    {
        return standTzAbbrevCode;
    }

    public String getDstTzName()
    {
        return dstTzAbbrevCode;
    }

    public String getStandTzAbbreviation()
    {
        int i = 0;
        // Takes the text before the first underscore only when that underscore is not at position
        // 0; for example "EST_1" gives "EST", while "EST" or "_X" comes back whole.
        if ((i = standTzAbbrevCode.indexOf("_")) > 0)
            return standTzAbbrevCode.substring(0, i);
        else // what is returned if std abbrev is one long string?
            return standTzAbbrevCode;
    }

    
	public String getDstTzAbbreviation()
    {
        int i = 0;
        // An empty code returns a new empty string at once.
        if (dstTzAbbrevCode.length() < 1)
            return new String();
        if ((i = dstTzAbbrevCode.indexOf("_")) > 0)
            return dstTzAbbrevCode.substring(0, i);
        else // what is returned if dst abbrev is one long string?
            return dstTzAbbrevCode;
    }

  
 	public String getTzAbbreviation(boolean date)
    {
        // The argument asks for daylight naming, but a disabled zone always gets the standard
        // abbreviation.
        if (date && !DisableDST)
            return getDstTzAbbreviation();
        else
            return getStandTzAbbreviation();
    }

	public String getTzAbbreviationDef(boolean date)
    {
        if (date && !DisableDST)
            return dstTzAbbrevDef;
        else
            return standTzAbbrevDef;
    }

    
    public String getDisplayName(boolean daylight, int style, Locale locale)
    {
        // Only SHORT and LONG are valid; LONG uses the description and SHORT the abbreviation.
        if (style != SHORT && style != LONG)
            throw new IllegalArgumentException("Illegal style: "+style);

        String rtn = (style == LONG) ? getTzAbbreviationDef(daylight):
                                        getTzAbbreviation(daylight);
        // Names shorter than three characters, including the empty defaults, fall back to the
        // superclass display name.
        if (rtn == null || rtn.length() < 3)
           rtn = super.getDisplayName(daylight, style, locale); // "GMT+OO:00" or DST name
        return rtn;
    }
    
    public SimpleDateFormat getDateTimeFormatter(int dateStyle, int timeStyle) {
        // Takes the locale's pattern for the given styles and rebuilds the formatter so that this
        // zone's own symbols, when set, replace the default ones.
        SimpleDateFormat df = (SimpleDateFormat)DateFormat.getDateTimeInstance(dateStyle, timeStyle);
        if(dateFormatSymbols != null)
            df = new SimpleDateFormat(df.toPattern(), dateFormatSymbols);
        else    
            df = new SimpleDateFormat(df.toPattern());
        // Every formatter is bound to this zone, so output uses its offsets and names.
        df.setTimeZone(this);
        return df;
    }    

    public SimpleDateFormat getDateTimeFormatter() {
        SimpleDateFormat df = null; 
        if(dateFormatSymbols != null)
            df = new SimpleDateFormat(DATE_TIME_TIMEZONE, dateFormatSymbols);
        else    
            df = new SimpleDateFormat(DATE_TIME_TIMEZONE);
        df.setTimeZone(this);
        return df;
    }
    
    public SimpleDateFormat getTimeFormatter() {
        SimpleDateFormat df = null; 
        if(dateFormatSymbols != null)
            df = new SimpleDateFormat(TIME_TIMEZONE, dateFormatSymbols);
        else    
            df = new SimpleDateFormat(TIME_TIMEZONE);
        df.setTimeZone(this);
        return df;
    }
    
    public void initDateFormatSymbols() {
        try {
            SimpleDateFormat df = (SimpleDateFormat)DateFormat.getDateTimeInstance();
            DateFormatSymbols dfs = df.getDateFormatSymbols();
            String[][] tzArr = dfs.getZoneStrings();
            int noOfZones = tzArr.length;
            boolean zoneAdded = false;
            // Searches the default zone strings for a row whose ID is this zone's and whose third
            // column is the standard abbreviation; on a match nothing changes and
            // dateFormatSymbols keeps its earlier value.
            for(int i = 0; zoneAdded == false && i < noOfZones; i++) {
                String[] tz = tzArr[i];
                if(tz[0].equals(timezoneID) == true && 
                    tz[2].equals(getStandTzAbbreviation()) == true) {
                    zoneAdded = true;
                }
            }
            if(zoneAdded == true)
                return;
                
            // Otherwise the symbols get a one-row zone table in the usual column order: ID,
            // standard long name, standard short name, DST long name, DST short name.
            tzArr = new String[1][5];
            tzArr[0] = new String[]{timezoneID, standTzAbbrevDef, 
                getStandTzAbbreviation(), dstTzAbbrevDef,                
                getDstTzAbbreviation()};
            dfs.setZoneStrings(tzArr);
            // Stores a clone, so later changes to dfs do not reach the formatters built from it.
            dateFormatSymbols = (DateFormatSymbols)dfs.clone();
        } catch(NoSuchMethodError e) {
            // If the runtime lacks a needed method, formatters fall back to the default symbols.
            dateFormatSymbols = null;
        }
    }
}
