/*
 * Singleton helper that keeps the events whose time falls in a given range, using a throwaway
 * alarm-type EventFilter that holds only a time matcher.
 */
package sellatix.cms.model.event;

import sellatix.util.SDebug;
import sellatix.util.matcher.AbstractMatcher;

import java.util.ArrayList;

/**
 * An Utils
 * for getting events out of a node satisfying a
 * particular duration.
 */
public class EventUtils
{
	private final String DATEFORMAT = "MM/dd/yy HH:mm:ss z";
	protected static final SDebug db = new SDebug("EventUtils");
    private static EventUtils eventUtils = null;

	public static synchronized EventUtils getInstance()
    {
        if (eventUtils == null)
        {
            eventUtils = new EventUtils();
        }

        return eventUtils;
    }

    private EventUtils()
    {
    }

    /**
     * Appends to result without clearing it. A start time of 0 or less, or a range that
     * createFilter rejects, adds every condition unfiltered; elements must be EventInfo.
     */
    public void getFilteredNodeConditionList(ArrayList result,ArrayList conditions, long startTime, long endTime)
    {
	EventFilter filter = null;
        boolean isValidStartTime = startTime > 0;

	if (isValidStartTime)
        {
		filter = createFilter(startTime,endTime);
	}

        EventInfo tmpCond = null;

        for (int x = 0;x<conditions.size();x++)
        {
        	tmpCond = (EventInfo)conditions.get(x);
        	if (filter != null)
        	{
        		if (fallsWithinDuration(tmpCond,filter))
                		result.add(tmpCond);
        	}
        	else
        		result.add(tmpCond);
        }
    }


    /**
     * Builds a filter matching events within the given time range,
     * or returns null if the range is invalid.
     */
    protected EventFilter createFilter(long fromMilliSeconds, long toMilliSeconds)
    {
	    // Building matchers also stores the active flag under the alarm filter's preference
	    // section, and with no event store nothing is flushed.
	    EventFilter filter = new EventFilter("EventUtilities",null, EventFilter.ALARM_FILTER);
	    AbstractMatcher severityMatcher = null;



	    AbstractMatcher timeMatcher = null;
		// Example: 500 to 500 is accepted, while 600 to 500 returns null.
		if (toMilliSeconds > 0 && fromMilliSeconds <= toMilliSeconds)
		{
			timeMatcher = filter.createTimeMatcher(new Long(fromMilliSeconds),new Long(toMilliSeconds));
		}
		else
		{
			if (db.on())
				db.println("Invalid values passed in startTime: "+fromMilliSeconds+" endTime: "+toMilliSeconds);
			return null;
		}
	     AbstractMatcher conditionMatcher = null;
	     AbstractMatcher saMatcher = null;


	    filter.buildAndSetMatchers(severityMatcher,timeMatcher,conditionMatcher,saMatcher);

	return filter;
    }

    /**
     * Checks whether the alarm falls the duration
     */
    protected boolean fallsWithinDuration(EventInfo alarm, EventFilter filter)
    {
	if (filter.doesMatch(alarm))
	{
		if (db.on())
			db.println(alarm.getCondDesc());
		return true;
	}
	return false;
    }

	/**
	 * Example: 5 seconds gives 5000.
	 */
	public long convertSecondsToMilliSeconds(long seconds)
	{
		return seconds * 1000L;
	}
}
