package sellatix.cms.model;

import sellatix.cms.idl.Alarm.sAlarmMessage;
import sellatix.cms.idl.Common.sTime;
import sellatix.cms.model.event.AlarmDecoder;
import sellatix.cms.model.event.EventFilter;
import sellatix.cms.model.event.EventInfo;
import sellatix.util.SDebug;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 *  Utility class use for converting alarms to EventInfos and a few various
 *  other event related functions. 
 */
public class EventUtilities {
    
    private SimpleDateFormat formatter;
    private final String DATEFORMAT="MM/dd/yy HH:mm:ss z";
    private GregorianCalendar calendar;
    private Date date;
    private NodeModelDelegate node;
    private CtcTimeZoneFactory tzFactory;
    
    protected static final SDebug db = new SDebug("EventUtilities");
    private static ModelSingletonCollection eventUtilitiesSingletons;
    
    synchronized public static EventUtilities getInstance(NodeModelDelegate node){
        if(eventUtilitiesSingletons == null) eventUtilitiesSingletons = ModelSingletonCollection.getMSCInstanceByName("EventUtilities");
        
        EventUtilities eu = (EventUtilities)eventUtilitiesSingletons.get(node);
        if(eu == null){
            eu = new EventUtilities(node);
            eventUtilitiesSingletons.add(node, eu);
        }
        return eu;   
    }
        
    
    private EventUtilities(NodeModelDelegate node){
        this.node = node;
        calendar = null;
        date = new Date();
        formatter = new SimpleDateFormat(DATEFORMAT);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
    }
    
      public void convertAlarmsToEventInfo(ArrayList al, sAlarmMessage[] almMsgs, long now, boolean active, boolean historical) {
          convertAlarmsToEventInfo(al, almMsgs, now, true, true, false, active, historical, 0, 0);
      }
      
      
      /**
       * Method used to translate the IDL alarm messages into the eventInfo object, which
       * are then formatted and displayed in their respective location.
       *
       * @param al -  the list containing all of the eventInfo's.
       * @param almMsgs - The array of alarm messages pulled from the node.
       * @param now - the current time.
       * @param active - determines if the alarm is active or not.
       * @param historical - determines if the alarm is historical or not.
       * @param start - start time for filtering events for history panel
       * @param end - end time for filtering events for history panel
       */
      public void convertAlarmsToEventInfo(ArrayList al, sAlarmMessage[] almMsgs,
        long now, boolean active, boolean historical, long start, long end) {
          convertAlarmsToEventInfo(al, almMsgs, now, true, true, false, active, historical, start, end);
      }
      
      public void convertAlarmsToEventInfo(ArrayList al, sAlarmMessage[] almMsgs,
            long now, boolean includeCleared, boolean includeMajors, boolean includeMinors, boolean active, boolean historical) {
      
              convertAlarmsToEventInfo(al, almMsgs, now, includeCleared, includeMajors, includeMinors, active, historical, 0, 0);
      
          }
    
   /**
    * Method used to translate the IDL alarm messages into the eventInfo object, which
    * are then formatted and displayed in their respective location.
   * @param al - The list containing all of the eventInfo's
   * @param almMsgs - The array of alarm messages pulled from the node.
   * @param now - the current time.
   * @param includeCleared - determines if the clear alarms are to be included in the events
   * @param includeMajors - determines if the major alarms are to be included in the events
   * @param includeMinors - determines if the minor alarms are to be included in the events
   * @param active - determins if the alarm is active or not.
   * @param historical - determines if the alarm is historical or not.
   * @param start - start time for filtering events for history panel
   * @param end - end time for filtering events for history panel
   */
  public void convertAlarmsToEventInfo(ArrayList al, sAlarmMessage[] almMsgs,
    long now, boolean includeCleared, boolean includeMajors, boolean includeMinors,
    boolean active, boolean historical, long start, long end) {
      
   int i,s,v;
   long ldate;
   String date,timeAlarmsConditions;
   EventFilter ef = null;
   boolean filteringNeeded = false;
   if (start > 0)  {
      filteringNeeded = true;
   }
   AlarmDecoder alarmDecoder = node.getAlarmDecoder();

    if(filteringNeeded){
    ef = createFilter(start, end);
    }
    
    for(i=0,s=almMsgs.length;i<s;i++){
      
      if(almMsgs[i].timeStamp == 0){
        ldate = now;
        date = getLocalTime(ldate);
        timeAlarmsConditions = getNeTime();
        almMsgs[i].timeStamp = (int)(now / 1000);
      }
      else{
        ldate = convertSecondsToMilliSeconds(almMsgs[i].timeStamp);
        date = formatAbsoluteNeTimeasCtcTimeZoneString(ldate);
        timeAlarmsConditions = formatAbsoluteNeTimeasNeTimeZoneString(ldate);
      }
      
      // state 2 is a cleared alarm
      if(almMsgs[i].alarmState.state == '\u0002'){
        if(!includeCleared) continue;
      }
      else{
        v = almMsgs[i].alarmState.severity.value();
        // severity values below 2 are minor, 2 and above are major
        if((!includeMinors && (v < 2)) ||
           (!includeMajors && (v >= 2))) {
          continue;
        }
      }
      
      EventInfo ei = new EventInfo( node, ldate, date, timeAlarmsConditions, AlarmMessageFactory.getIAlarmMessage(almMsgs[i]), alarmDecoder);
      ei.setNewAlm(historical);
      if(filteringNeeded && (ef != null)) {
    	  if(fallsWithinDuration(ei, ef)){
        	al.add(ei);
          }
      }
      else {
          
          al.add(ei);
      }
    
    }
  }
  
 protected EventFilter createFilter(long start, long end) {
     EventFilter ef = new EventFilter("EventUtilities", null, 1);
     
     if((end <= 0) || (start > end)){
    	 if(db.on()) db.println("Invalid values passed in startTime:" + start + " endTime: " + end);
    	 return null;
     }
     ef.buildAndSetMatchers(null, ef.createTimeMatcher(new Long(start), new Long(end)), null, null); // expects arguments as long
          
     return ef;
 } 
   
	protected boolean fallsWithinDuration(EventInfo ei, EventFilter ef) {
		if(ef.doesMatch(ei)) {
			if(db.on()) db.println(ei.getCondDesc());
			return true;
		}
		return false;
	}
   
  /**
   * Utility function used to convert the seconds that the alarm has
   * outstanding into milliseconds.
   * @param seconds - the seconds.
   *
   * @return - long representing the milliseconds.
   */
  public long convertSecondsToMilliSeconds(long seconds){

    return (seconds*1000);
  
  }
  
  private long cachedLocalTimeValue = 0;
  private String cachedLocalTime = "";
  
  public synchronized String getLocalTime(long millis){
    
    if(millis - cachedLocalTimeValue > 500) {
      date.setTime(millis);
      formatter.setTimeZone(TimeZone.getDefault());
      cachedLocalTime = formatter.format(date);
      cachedLocalTimeValue = millis;
    }
    return cachedLocalTime;
  }
  
  private long cachedNeTimeValue = 0;
  private String cachedNeTime = "";
  
  public synchronized String getNeTime(){
    long now = System.currentTimeMillis();
    if(now - cachedNeTimeValue > 1000) {
      try{
	sTime t = node.getTime();
	if(calendar == null) calendar = new GregorianCalendar(); 
	CtcTimeZone ctcTimeZone = node.getCtcTimeZone();
	SimpleDateFormat fmt = ctcTimeZone.getDateTimeFormatter();
	calendar.setTimeZone(ctcTimeZone);
	calendar.set(t.year, t.month - 1, t.day, t.hour, t.minute, t.second);
	cachedNeTime = fmt.format(calendar.getTime());  
	cachedNeTimeValue = now;
      }
      catch(Exception e){}
    }
    return cachedNeTime;
  }
  
  public String formatAbsoluteNeTimeasCtcTimeZoneString(long neTimeInMillis)
  {
  	date.setTime(neTimeInMillis);
  	formatter.setTimeZone(TimeZone.getDefault());
    return formatter.format(date);
  }
  
  public String formatAbsoluteNeTimeasNeTimeZoneString(long neTimeInMillis)
  {
  	date.setTime(neTimeInMillis);
  	CtcTimeZone ctcTimeZone = node.getCtcTimeZone();
	SimpleDateFormat fmt = ctcTimeZone.getDateTimeFormatter();
    return fmt.format(date);
  }
  
  /**
   * Utility function used to translate seconds into a readable date format
   * @param secs
   */
  public String convertSecondsToFormattedTimeZoneString(long secs)
  { 
  	date.setTime(secs * 1000);
  	CtcTimeZone ctcTimeZone = node.getCtcTimeZone();
    	SimpleDateFormat fmt = ctcTimeZone.getDateTimeFormatter();
    return fmt.format(date);
  }
  
  public String convertSecondsToLongDateFormat(long secs){
      Date d = new Date(secs * 1000);
     SimpleDateFormat formatter =  node.getCtcTimeZone().getDateTimeFormatter(SimpleDateFormat.LONG, SimpleDateFormat.LONG);
    return formatter.format(d);
  }
  
  public boolean useNeTimeZone() {
      return EventFilter.useNeTimeZone();     
  }

}
