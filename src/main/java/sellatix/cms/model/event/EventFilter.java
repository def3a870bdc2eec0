/*
 * Builds and holds the matcher that decides which EventInfo records pass an alarm, condition or
 * history view. Its criteria come from the Preferences section that the filter type selects.
 * refreshCriteria reads the severity, time, suppressed-condition and service-affecting settings
 * and turns each into a matcher, which is null when the setting is absent. buildAndSetMatchers
 * joins the non-null matchers under one AND, and setMatchers installs the result. Installing
 * persists the active flag, flushes the event store's filtered data and notifies observers with
 * that flag. The static accessor classes pull severity, time, service-affecting flag and condition
 * code out of each event for the field matchers.
 */
package sellatix.cms.model.event;

import sellatix.cms.model.INodeModel;
import sellatix.launcher.CtcHttpRetriever;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.UObservable;
import sellatix.util.matcher.AbstractMatcher;
import sellatix.util.matcher.AndMatcher;
import sellatix.util.matcher.BooleanFieldMatcher;
import sellatix.util.matcher.LongFieldMatcher;
import sellatix.util.matcher.NotMatcher;
import sellatix.util.matcher.OrMatcher;
import sellatix.util.matcher.StringFieldMatcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.Observer;
import java.util.StringTokenizer;

/**
 * Observers registered through UObservable receive a Boolean active flag each time setMatchers
 * installs a new matcher list.
 */
public class EventFilter extends UObservable implements Observer
{
	/**
	 * getPreference maps these codes to preference section names, and any other value goes to the
	 * history section.
	 */
	public static final int ALARM_FILTER = 1;
	public static final int CONDITION_FILTER = 2;
	public static final int HISTORY_FILTER = 3;

	public static final String PREFS_ALARM_FILTER = "ALARM_FILTER";
	public static final String PREFS_CONDITION_FILTER = "CONDITION_FILTER";
	public static final String PREFS_HISTORY_FILTER = "HISTORY_FILTER";
	public static final String PREFS_TIME_FILTER_ENABLED = "TIME_FILTER_ENABLED";
	public static final String PREFS_IS_FILTER_ACTIVE = "IS_FILTER_ACTIVE";
	public static final String PREFS_IS_INITIAL_DEFAULT = "IS_INITIAL_DEFAULT";

	/**
	 * Stored by reference in setNodeModel; getConditions reads it and dispose nulls its entries.
	 */
	private INodeModel[] nodeModels = null;

	private AbstractEventStore eventStore = null;

	/**
	 * Holds AbstractMatcher entries. After buildAndSetMatchers it holds zero or one entry, and
	 * setMatchers swaps it for the caller's list instead of copying.
	 */
	private ArrayList matcherList = new ArrayList();

	/**
	 * Creation time in milliseconds; no method changes it afterwards.
	 */
	private long id		= System.currentTimeMillis();
	/**
	 * Stays -1 until the constructor runs, which maps to the history section in getPreference.
	 */
	private int type	= -1;
	private boolean isEnabled = false;
	private boolean isActive = false;
	private String neType = "15600";
	private String name = "";

	private static SDebug db = new SDebug("EventFilter");

	/**
	 * The type is stored directly without initializeFilter, so default severity preferences are
	 * seeded only when setType is called.
	 */
	public EventFilter(String name, AbstractEventStore newEventStore, int newType)
	{
		this.name = name;
		this.eventStore	= newEventStore;
		this.type	= newType;
		if (db.on())
			db.println("EventFilter:Name: " + this.name + "\tEventType: " + this.type);
	}
public void setEnabled(boolean isEnable)
{
	isEnabled = isEnable;
}
public boolean isEnabled()
{
	return isEnabled;
}
/**
 * Persists the flag under this filter's section; setMatchers reads it back from there as the next
 * active state.
 */
public void setActive(boolean isActivate)
{
	isActive = isActivate;
	Preferences.instance().setBoolean(getPreference(),PREFS_IS_FILTER_ACTIVE, isActive);
}
public boolean isActive()
{
	return isActive;
}
/**
 * Changing the type also changes the preference section, and initializeFilter then seeds defaults
 * there if that section has not been seeded yet.
 */
public void setType(int newType)
{
	this.type = newType;
	initializeFilter(getPreference());
}
public int getType()
{
	return this.type;
}

public void setName(String newName)
{
	this.name = newName;
}
public String getName()
{
	return this.name;
}

public long getId()
{
	return this.id;
}
public void setNodeModel(INodeModel[] models)
{
	nodeModels = models;
}
public INodeModel[] getNodeModel()
{
	return nodeModels;
}
/**
 * Example: type 2 gives CONDITION_FILTER, while -1 or any unknown value falls through to
 * HISTORY_FILTER.
 */
public String getPreference()
{
	if (this.type == ALARM_FILTER)
		return PREFS_ALARM_FILTER;
	else if (this.type == CONDITION_FILTER)
		return PREFS_CONDITION_FILTER;
	else
		return PREFS_HISTORY_FILTER;
}

public AbstractEventStore getEventStore()
{
	return this.eventStore;
}
	public void update(Observable o, Object arg)
	{
	}
	/**
	 * The size is always above zero after an add, so any add enables the filter; neither
	 * removeMatcher clears the flag.
	 */
	public void addMatcher(AbstractMatcher newMatcher)
	{
		matcherList.add(newMatcher);
		setEnabled(matcherList.size() > 0);
	}

	public void removeMatcher(AbstractMatcher badMatcher)
	{
		matcherList.remove(badMatcher);
	}

	/**
	 * Out-of-range indexes are ignored instead of throwing.
	 */
	public void removeMatcher(int badMatcherIndex)
	{
		if ((badMatcherIndex >= 0) && (badMatcherIndex < matcherList.size()))
			matcherList.remove(badMatcherIndex);
	}

	/**
	 * Each read method catches its own exceptions and returns null on failure. Only an exception
	 * from buildAndSetMatchers reaches this catch, and in that case the old matchers stay
	 * installed and observers are not notified.
	 */
	public void refreshCriteria()
	{
		if (db.on())
			db.println("EventFilter:refreshCriteria:BEGIN");
		AbstractMatcher severityMatcher = null;
		AbstractMatcher timeMatcher = null;
		AbstractMatcher conditionMatcher = null;
		AbstractMatcher saMatcher = null;

		try
		{
			severityMatcher = readSeverityFromPreferences();
			timeMatcher		= readTimeFromPreferences();
			conditionMatcher= readConditionFromPreferences();
			saMatcher		= readSAFromPreferences();
			buildAndSetMatchers(severityMatcher, timeMatcher, conditionMatcher, saMatcher);
		}
		catch (Exception ex)
		{
			if (db.on())
				db.println("EventFilter:refreshCriteria:Exception");
		}
		if (db.on())
			db.println("EventFilter:refreshCriteria:END");
	}
	/**
	 * Each key whose value trims to "1" adds a severity matcher for the level beside it, and the
	 * matchers are ORed together. Example: only KEY_MJ and KEY_NR set to "1" give OR(level 3,
	 * level 0). With no key set the method returns null, so severity drops out of the AND instead
	 * of rejecting every event.
	 */
	public AbstractMatcher readSeverityFromPreferences()
	{
		if (db.on())
			db.println("EventFilter:readSeverityFromPreferences:BEGIN");
		ArrayList severityMatcherList = new ArrayList();
		AbstractMatcher severityMatcher = null;
		try
		{
			Preferences prefs = Preferences.instance();
			String sevCR = prefs.getProperty(getPreference(),"KEY_CR", null);
			String sevMJ = prefs.getProperty(getPreference(),"KEY_MJ", null);
			String sevMN = prefs.getProperty(getPreference(),"KEY_MN", null);
			String sevNA = prefs.getProperty(getPreference(),"KEY_NA", null);
			String sevNR = prefs.getProperty(getPreference(),"KEY_NR", null);

			if ((sevCR != null) && (sevCR.trim().equals("1")))
				severityMatcherList.add(createSeverityMatcher(new Integer(4)));
			if ((sevMJ != null) && (sevMJ.trim().equals("1")))
				severityMatcherList.add(createSeverityMatcher(new Integer(3)));
			if ((sevMN != null) && (sevMN.trim().equals("1")))
				severityMatcherList.add(createSeverityMatcher(new Integer(2)));
			if ((sevNA != null) && (sevNA.trim().equals("1")))
				severityMatcherList.add(createSeverityMatcher(new Integer(1)));
			if ((sevNR != null) && (sevNR.trim().equals("1")))
				severityMatcherList.add(createSeverityMatcher(new Integer(0)));

			if (severityMatcherList.size() > 0)
				severityMatcher = createOrMatcher(severityMatcherList);
		}
		catch(Exception ex)
		{
			if (db.on())
				db.println("EventFilter:readySeverityFromPreferences:Exception");
		}
		if (db.on())
			db.println("EventFilter:readSeverityFromPreferences:END");

		return severityMatcher;
	}
	/**
	 * Both flags "1" give OR(SA, NOT SA), which accepts either value. A single flag gives that one
	 * matcher, and neither flag gives null.
	 */
	public AbstractMatcher readSAFromPreferences()
	{
		if (db.on())
			db.println("EventFilter:readSAFromPreferences:BEGIN");
		ArrayList saMatcherList = new ArrayList();
		AbstractMatcher saMatcher = null;
		try
		{
			Preferences prefs = Preferences.instance();
			String saString = prefs.getProperty( getPreference(),"KEY_SA", null);
			String nsaString = prefs.getProperty( getPreference(),"KEY_NSA", null);

			if (saString != null && nsaString != null && saString.trim().equals("1") && nsaString.trim().equals("1"))
			{
				ArrayList matcherList = new ArrayList();
				saMatcherList.add(createSAMatcher(true));
				saMatcherList.add(createSAMatcher(false));
				saMatcher = createOrMatcher(saMatcherList);
			}
			else if ((saString != null) && (saString.trim().equals("1")))
			{
				saMatcher =createSAMatcher(true);
			}
			else if ((nsaString != null) && (nsaString.trim().equals("1")))
			{
				saMatcher = createSAMatcher(false);
			}
		}
		catch(Exception ex)
		{
			if (db.on())
				db.println("EventFilter:readySAFromPreferences:Exception");
		}
		if (db.on())
			db.println("EventFilter:readSAFromPreferences:END");

		return saMatcher;
	}
	/**
	 * Each listed condition becomes NOT(condition-code matcher) and all of them are ANDed, so an
	 * event passes only when its code matches none of the entries. A missing array and an empty
	 * array both give null.
	 */
	public AbstractMatcher readConditionFromPreferences()
	{
		if (db.on())
			db.println("EventFilter:readConditionFromPreferences:END");
		AbstractMatcher conditionMatcher = null;
		try
		{
			String[] suppressCondArray = Preferences.instance().getPropertyArray(getPreference(),"KEY_SUPPRESS_COND",null);
			if (suppressCondArray != null)
				conditionMatcher = createConditionMatcher((Object[])suppressCondArray);
		}
		catch(Exception ex)
		{
			if (db.on())
				db.println("EventFilter:readConditionFromPreferences:Exception");
		}
		if (db.on())
			db.println("EventFilter:readConditionFromPreferences:END");
		return conditionMatcher;
	}
	/**
	 * Builds a matcher only when TIME_FILTER_ENABLED is true for this section. The from and to
	 * field groups are each converted to epoch milliseconds and used as a from/to range. Any
	 * exception leaves the result null, which drops time from the filter.
	 */
	public AbstractMatcher readTimeFromPreferences()
	{
		if (db.on())
			db.println("EventFilter:readTimeFromPreferences:BEGIN");

		AbstractMatcher timeMatcher = null;
		try
		{
			Preferences prefs = Preferences.instance();
			boolean timeFilterEnabled = prefs.getBoolean( getPreference(),PREFS_TIME_FILTER_ENABLED, false);
			if (timeFilterEnabled)
			{
				String fromMon	= prefs.getProperty( getPreference(),"KEY_FROM_MON","");
				String fromDay	= prefs.getProperty( getPreference(),"KEY_FROM_DAY","");
				String fromYear	= prefs.getProperty( getPreference(),"KEY_FROM_YEAR","");
				String fromHour	= prefs.getProperty( getPreference(),"KEY_FROM_HOUR","");
				String fromMin	= prefs.getProperty( getPreference(),"KEY_FROM_MIN","");
				String fromSec	= prefs.getProperty( getPreference(),"KEY_FROM_SEC","");

				String toMon	= prefs.getProperty( getPreference(),"KEY_TO_MON","");
				String toDay	= prefs.getProperty( getPreference(),"KEY_TO_DAY","");
				String toYear	= prefs.getProperty( getPreference(),"KEY_TO_YEAR","");
				String toHour	= prefs.getProperty( getPreference(),"KEY_TO_HOUR","");
				String toMin	= prefs.getProperty( getPreference(),"KEY_TO_MIN","");
				String toSec	= prefs.getProperty( getPreference(),"KEY_TO_SEC","");

				long fromMilliSeconds	= convertStringDateToLong(fromYear,fromMon,fromDay,fromHour,fromMin,fromSec);
				long toMilliSeconds		= convertStringDateToLong(toYear,toMon,toDay,toHour,toMin,toSec);

				timeMatcher = createTimeMatcher(new Long(fromMilliSeconds),new Long(toMilliSeconds));
			}
		}
		catch(Exception ex)
		{
			if (db.on())
				db.println("EventFilter:readTimeFromPreferences:Exception");
		}
		if (db.on())
			db.println("EventFilter:readTimeFromPreferences:END");
		return timeMatcher;
	}

	/**
	 * The active flag is read and persisted first, enabled is forced true, and the store's
	 * filtered data is flushed before observers are notified. The passed list becomes the filter's
	 * own list with no copy, so later changes by the caller affect matching.
	 */
	public  void setMatchers(ArrayList newMatcherList)
	{
		if (db.on())
			db.println("EventFilter:setMatchers:BEGIN: Number of matchers: "+newMatcherList.size());
		matcherList.clear();
		matcherList = newMatcherList;
		// Defaults to true when the section has no stored value.
		boolean newIsActive = Preferences.instance().getBoolean(getPreference(),PREFS_IS_FILTER_ACTIVE, true);

		setEnabled(true);
		setActive(newIsActive);
		if (eventStore != null)
			eventStore.flushFilteredData();
		setChanged();
		notifyObservers(Boolean.valueOf(newIsActive));
		if (db.on())
			db.println("EventFilter:setMatchers:END:notify client: "+newIsActive);
	}

	/**
	 * ArrayList.get throws IndexOutOfBoundsException for an index outside the list.
	 */
	public sellatix.util.matcher.AbstractMatcher getMatcherFor(int matcherListIndex)
	{
		return (sellatix.util.matcher.AbstractMatcher)(matcherList.get(matcherListIndex));
	}

	/**
	 * Returns the live list, so changes made through it affect doesMatch and size directly.
	 */
	public ArrayList getMatchers()
	{
		return matcherList;
	}
	/**
	 * Skips null nodes, uninitialised nodes and any node whose NE type plus software version
	 * string has already been seen, so each distinct pair contributes its condition list once.
	 * Merged conditions keep first-seen order without duplicates. A null array or any exception
	 * returns a new empty list and discards whatever was gathered.
	 */
	public ArrayList getConditions()
	{
		if (db.on())
			db.println("EventFilter:getConditions:BEGIN");
		ArrayList condList = new ArrayList();
		try
		{
			if (nodeModels != null)
			{
				String prevNEType	= "";
				String prevSWVer	= "";
				String currNEType	= "";
				String currSWVer	= "";
				String tmpNodeKey	= "";

				ArrayList uniqueNodes = new ArrayList();
				if (db.on())
					db.println("EventFilter:getConditions: Number of nodes: "+nodeModels.length);
				for (int y=0;y<nodeModels.length;y++)
				{
					if (nodeModels[y] != null)
					{
						if (nodeModels[y].isInited())
						{
							currNEType = nodeModels[y].getNeType();
							// The version lookup runs for every initialised node, including nodes
							// then skipped as duplicates.
							currSWVer = CtcHttpRetriever.getSwVersion(nodeModels[y].getHostName());

							tmpNodeKey = currNEType+currSWVer;
							if (uniqueNodes.contains(tmpNodeKey))
							{
								if (db.on())
									db.println("EventFilter:getConditions: "+tmpNodeKey+" already exist, ignore");
								continue;
							}
							else
							{
								uniqueNodes.add(tmpNodeKey);
								prevNEType = currNEType;
								prevSWVer = currSWVer;
								trimDuplicateCondition(condList, nodeModels[y].getAlarmConditionList());
							}
						}
						else
						{
							if (db.on())
								db.println("EventFilter:getConditions: node "+nodeModels[y]+" is NOT inited, ignore");
						}
					}
				}
				if (db.on())
					db.println("EventFilter:getConditions:END: total conditions: "+condList.size());
				return condList;
			}
		}
		catch(Exception ex)
		{
			if (db.on())
				db.println("EventFilter:getConditions:Exception");
		}
		return new ArrayList();
	}

	public int size()
	{
		return matcherList.size();
	}
	/**
	 * With false, the boolean matcher is wrapped in NotMatcher so that it accepts events whose
	 * service-affecting flag is false. If construction throws, the method returns null whatever
	 * the argument.
	 */
	public AbstractMatcher createSAMatcher(boolean getIsSrvAffecting)
	{
		BooleanFieldMatcher saMatcher = null;
		try
		{
			saMatcher = new BooleanFieldMatcher("getSrvAffecting",saAccessor,null);
		}
		catch(Exception ex)
		{
			if (db.on())
				db.println("EventFilter:createSAMatcher:Exception");
		}
		if ((saMatcher != null) && !getIsSrvAffecting)
			return new NotMatcher("", saMatcher);
		return saMatcher;

	}
	/**
	 * The argument must be an Integer; any other type throws ClassCastException inside the try,
	 * and the method returns null.
	 */
	public AbstractMatcher createSeverityMatcher(Object severityLevel)
	{
		LongFieldMatcher severityMatcher = null;
		try
		{
			severityMatcher = new LongFieldMatcher("",((Integer)severityLevel).intValue(),sevAccessor,null);
		}
		catch(Exception ex)
		{
			if (db.on())
				db.println("EventFilter:createSeverityMatcher:Exception");
		}
		return severityMatcher;
	}

	/**
	 * Both arguments must be Long. They become a from/to range over the value that TimeAccessor
	 * extracts, and non-Long arguments return null.
	 */
	public AbstractMatcher createTimeMatcher(Object fromMilliSeconds, Object toMilliSeconds)
	{
		LongFieldMatcher timeMatcher = null;
		try
		{
			long from	= ((Long)fromMilliSeconds).longValue();
			long to		= ((Long)toMilliSeconds).longValue();
			timeMatcher = new LongFieldMatcher("",from,to,timeAccessor,null);
		}
		catch(Exception ex)
		{
			if (db.on())
				db.println("EventFilter:createTimeMatcher:Exception");
		}
		return timeMatcher;
	}
	/**
	 * Whatever the parameter name says, the value is used as a start time in epoch milliseconds.
	 * For example, 1000 gives the range 1000 to now, and a value later than now throws
	 * IllegalArgumentException.
	 */
	public AbstractMatcher createTimeMatcher(long durationInMilliSeconds)
	{
		long currentTime = System.currentTimeMillis();
		if (durationInMilliSeconds <= currentTime)
			return createTimeMatcher(new Long(durationInMilliSeconds),new Long(currentTime));
		else
			throw new IllegalArgumentException("InvalidValue for duration");
	}
	/**
	 * Elements must be non-null Strings. One bad element throws inside the loop and makes the
	 * whole call return null.
	 */
	public AbstractMatcher createConditionMatcher(Object[] conditionArray)
	{
		AbstractMatcher conditionMatcher = null;
		try
		{
			String condition = "";

			int limit = conditionArray.length;
			ArrayList conditionMatcherList = new ArrayList();
			for (int x = 0;x<limit;x++)
			{
				condition = ((String)conditionArray[x]).trim();
				conditionMatcherList.add(createConditionMatcher(condition));
			}
			if (conditionMatcherList.size() > 0)
				conditionMatcher = createAndMatcher(conditionMatcherList);
		}
		catch(Exception ex)
		{
			if (db.on())
				db.println("EventFilter:createConditionMatcher:Exception");
		}
		return conditionMatcher;
	}

	/**
	 * Wraps the string matcher on the condition code in NotMatcher, so the result accepts events
	 * that the inner matcher rejects.
	 */
	public AbstractMatcher createConditionMatcher(Object condition)
	{
		StringFieldMatcher condMatcherTmp = new StringFieldMatcher("",(String)condition,1,true, condAccessor,null);
		NotMatcher condMatcher = new NotMatcher("", condMatcherTmp);
		return condMatcher;
	}
	/**
	 * Matchers keep their list order in the array, and the method returns null if OrMatcher
	 * construction throws.
	 */
	public AbstractMatcher createOrMatcher(ArrayList matcherList)
	{
		OrMatcher orMatcher = null;
		try
		{
			orMatcher = new OrMatcher("",(AbstractMatcher[])matcherList.toArray(new AbstractMatcher[matcherList.size()]));
		}
		catch(Exception ex)
		{
			if (db.on())
				db.println("EventFilter:createOrMatcher:Exception");
		}
		return orMatcher;
	}

	public AbstractMatcher createAndMatcher(ArrayList matcherList)
	{
		AndMatcher andMatcher = null;
		try
		{
			andMatcher = new AndMatcher("",(AbstractMatcher[])matcherList.toArray(new AbstractMatcher[matcherList.size()]));
		}
		catch(Exception ex)
		{
			if (db.on())
				db.println("EventFilter:createAndMatcher:Exception");
		}
		return andMatcher;
	}

	/**
	 * Only the first matcher's result is returned. This agrees with lists built by
	 * buildAndSetMatchers, which hold at most one matcher. An empty list or a null event gives
	 * false.
	 */
	public boolean doesMatch(EventInfo info)
	{
		if (info == null)
			return false;

		AbstractMatcher matcher = null;
		for	(int x=0;x<matcherList.size();x++)
		{
			matcher = (AbstractMatcher)(matcherList.get(x));
			return matcher.doesMatch(info);
		}
		return false;
	}
	/**
	 * Appends to uniqueCond in place and keeps its order. A non-String element stops the merge at
	 * that point, and earlier additions remain.
	 */
	private void trimDuplicateCondition(ArrayList uniqueCond, ArrayList condToAdd)
	{
		try
		{
			String cond = null;
			for (int y=0;y<condToAdd.size();y++)
			{
				cond = (String)condToAdd.get(y);
				if (!uniqueCond.contains(cond))
					uniqueCond.add(cond);
			}
		}
		catch (Exception ex)
		{
			if (db.on())
				db.println("EventFilter:trimDuplicateCondition:Exception");
		}
	}
	/**
	 * Null arguments are dropped. Zero or one remaining matcher is installed as is, and two or
	 * more are wrapped in a single AndMatcher in the order severity, time, condition, SA. Example:
	 * severity and SA alone give a list holding AND(severity, SA). With no matchers an empty list
	 * is installed, and doesMatch then rejects every event.
	 */
	public void buildAndSetMatchers(AbstractMatcher severityMatcher,
									AbstractMatcher timeMatcher,
									AbstractMatcher conditionMatcher,
									AbstractMatcher saMatcher)
	{
		if (db.on())
			db.println("EventFilter:buildAndSetMatchers:BEGIN");

		ArrayList tmpAndList = new ArrayList();


		if (severityMatcher != null)
			tmpAndList.add(severityMatcher);
		if (timeMatcher != null)
			tmpAndList.add(timeMatcher);
		if (conditionMatcher != null)
			tmpAndList.add(conditionMatcher);
		if (saMatcher != null)
			tmpAndList.add(saMatcher);

		ArrayList finalANDMatcherList = null;
		if (tmpAndList.size() <= 1)
			finalANDMatcherList = tmpAndList;
		else
		{
			finalANDMatcherList = new ArrayList();
			AbstractMatcher andMatcher = new AndMatcher("",(AbstractMatcher[])tmpAndList.toArray(new AbstractMatcher[tmpAndList.size()]));
			finalANDMatcherList.add(andMatcher);
		}
		setMatchers(finalANDMatcherList);
		if (db.on())
			db.println("EventFilter:buildAndSetMatchers:END");

	}
	/**
	 * Runs only while IS_INITIAL_DEFAULT is true for the section, which is the default when it is
	 * absent, and then sets it false, so each section is seeded once. CR, MJ and MN are set to "1"
	 * for every type, and NA and NR only for the condition filter, overwriting any existing
	 * values.
	 */
	public void initializeFilter(String key)
	{

		boolean defaultState  = Preferences.instance().getBoolean(key, PREFS_IS_INITIAL_DEFAULT, true);
		if (db.on())
			db.println("EventFilter:initializeFilter:key: "+key+"\tInitial: "+defaultState);

		if (defaultState)
		{
			Preferences.instance().setProperty(key,"KEY_CR","1");
			Preferences.instance().setProperty(key,"KEY_MJ","1");
			Preferences.instance().setProperty(key,"KEY_MN","1");

			if (getType() == CONDITION_FILTER)
			{
				Preferences.instance().setProperty(key,"KEY_NA","1");
				Preferences.instance().setProperty(key,"KEY_NR","1");
			}
			Preferences.instance().setBoolean(key, PREFS_IS_INITIAL_DEFAULT, false);
		}
	}

	/**
	 * The month is 1-based on input and converted to 0-based for GregorianCalendar, so "3" becomes
	 * 2. A year of at most two characters gets "20" in front, so "xy" becomes "20xy". Zero padding
	 * does not change what parseInt returns. The result is epoch milliseconds in the default time
	 * zone.
	 */
	public static long convertStringDateToLong(String year,String mon,String day,String hour,String min,String sec)
	{
		long result = -1;
		if (db.on())
			db.println("EventFilter:convertStringDateToLong: data \tyear: "+year+"\tmon: "+mon+"\tday: "+day+"\thour: "+hour+"\tmin: "+min+"\tsec: "+sec);

		GregorianCalendar calendar = null;
		try
		{
			if (year.length() <= 2)
				year = "20" + year;
			if (mon.length() < 2)
				mon = "0" + mon;
			if (day.length() < 2)
				day = "0" + day;
			if (hour.length() < 2)
				hour = "0" + hour;
			if (min.length() < 2)
				min = "0" + min;
			if (sec.length() < 2)
				sec = "0" + sec;
			calendar = new GregorianCalendar(	Integer.parseInt(year),
												Integer.parseInt(mon)-1,
												Integer.parseInt(day),
												Integer.parseInt(hour),
												Integer.parseInt(min),
												Integer.parseInt(sec)
												);

		}
		catch(Exception ex)
		{
			if (db.on())
				db.println("EventFilter:convertStringDateToLong:Exception");
		}
		result = calendar.getTime().getTime();
		return result;
	}
	//------------------------------------------------------------------------------
	// Inner class and method helpers
	//------------------------------------------------------------------------------
	protected static SeverityAccessor		sevAccessor		= new SeverityAccessor();
	//------------------------------------------------------------------------------
	protected static class SeverityAccessor implements LongFieldMatcher.IAccessor, Serializable
	{
		/**
		 * Returns -1 when obj is not an EventInfo.
		 */
		public long getAttribute(Object obj)
		{
			long severity = -1l;
			try
			{
				severity = ((EventInfo)obj).getSeverity();
			}
			catch(Exception ex)
			{
			}
			return severity;
		}
	}

	protected static SAAccessor		saAccessor		= new SAAccessor();
	//------------------------------------------------------------------------------
	protected static class SAAccessor implements BooleanFieldMatcher.IAccessor, Serializable
	{
		/**
		 * Returns false when obj is not an EventInfo, so such objects count as not
		 * service-affecting.
		 */
		public boolean getAttribute(Object obj)
		{
			boolean serviceAffecting = false;
			try
			{
				serviceAffecting = ((EventInfo)obj).getSrvAffecting();
			}
			catch(Exception ex)
			{
			}
			return serviceAffecting;
		}
	}


	/**
	 * Reads the "ctc" section on every call; "true" or "1" after trimming enables NE time, and
	 * anything else or an exception gives false. TimeAccessor calls this for each event it
	 * evaluates, so a change takes effect without rebuilding the matcher.
	 */
	public static boolean useNeTimeZone()
	{
		boolean result = false;
		try
		{
			String useNeTimeZone = Preferences.instance().getProperty("ctc","useNeTimeZone","");
			if (useNeTimeZone.trim().equals("true") || useNeTimeZone.trim().equals("1"))
				result = true;
		}
		catch(Exception ex)
		{
		}
		return result;
	}
	protected static TimeAccessor	timeAccessor	= new TimeAccessor();
	//------------------------------------------------------------------------------
	protected static class TimeAccessor implements LongFieldMatcher.IAccessor, Serializable
	{
		/**
		 * A non-EventInfo object throws ClassCastException to the calling matcher, because this
		 * method has no catch. On the NE date path, an unparseable string yields -1.
		 */
		public long getAttribute(Object obj)
		{
			// Check shared settings whether to use timezone or not
			if (useNeTimeZone())
			{
				// using NE time
				return getNeDate(((EventInfo)obj).getNeDate());
			}
			else
			{
				return ((EventInfo)obj).getTimeStamp();
			}
		}

		// Convert the NE date string ("MM/dd/yy HH:mm:ss") to a time in milliseconds
		private long getNeDate(String neDate)
		{
			long result = -1L;
			try
			{
				// The string is split at the space into date and time. The "/" tokens give month,
				// day and then year, and the ":" tokens give hour, minute and second, all passed
				// on in year-first order. A missing token or a null string throws, and the method
				// returns -1.
				StringTokenizer mainTok		= new StringTokenizer(neDate," ");
				StringTokenizer tokDate		= new StringTokenizer(mainTok.nextToken(),"/");
				StringTokenizer tokTime		= new StringTokenizer(mainTok.nextToken(),":");
				String month = tokDate.nextToken();
				String day = tokDate.nextToken();
				result = convertStringDateToLong(tokDate.nextToken(),month, day,tokTime.nextToken(),tokTime.nextToken(),tokTime.nextToken());
			}
			catch(Exception ex)
			{
			}
			return result;

		}
	}

	protected static ConditionAccessor	condAccessor	= new ConditionAccessor();
	//------------------------------------------------------------------------------
	protected static class ConditionAccessor implements StringFieldMatcher.IAccessor, Serializable
	{
		/**
		 * Returns "" for a non-EventInfo object, and whatever getCondCode returns, null included,
		 * otherwise.
		 */
		public String getAttribute(Object obj)
		{
			String cond = "";
			try
			{
				cond = ((EventInfo)obj).getCondCode();
			}
			catch(Exception ex)
			{
			}
			return cond;
		}
	}
	//------------------------------------------------------------------------------
	public void dispose()
	{
		// setNodeModel keeps the caller's array without copying, so nulling its entries here also
		// clears them for the caller. Clearing matcherList also empties any list previously
		// returned by getMatchers.
		eventStore = null;
		matcherList.clear();

		if (nodeModels != null)
		{
			for (int x=0;x<nodeModels.length;x++)
			{
				nodeModels[x] = null;
			}
		}
	}
}
