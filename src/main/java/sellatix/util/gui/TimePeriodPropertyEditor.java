/*
 * Edits a time period held as a whole number of seconds, using one spinner for each unit shown
 * (days, hours, minutes, seconds). The constructor picks those units from the step, the maximum
 * and the requested high order. It also works out each spinner's step and maximum and a format tag
 * such as "(H:M:S)". getValue joins the spinner texts with that tag, and the static toIntValue
 * reads such a string back into seconds. When a spinner changes, propertyChange totals all
 * spinners, lowers or restores the other spinners' maximums to keep the total within the maximum
 * period, then fires a change to this editor's own listeners, which must be added through
 * addPropertyChangeListener for the spinners to be wired in.
 */
package sellatix.util.gui;

import sellatix.util.SDebug;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JLabel;

/** Works with integer seconds that are shown as
* days:hours:minutes:seconds spinners and can be used as an editor for the
* String value or the equivalent integer number of seconds.
* Here's an example of converting the string version to an integer value
* <code>
* int myIntValue=TimePeriodPropertyEditor.toIntValue( (String)myTimePeriodPropertyEditor.getValue() );
* </code>
* The spinner maximums are adjusted depending on what the user has
* already chosen, so that the total never exceeds the maximum time period.
*/

public class TimePeriodPropertyEditor extends AbstractPropertyEditor implements PropertyChangeListener {
    /**
     * Unit spinners; each stays null when its unit is not shown, and setValue checks for that
     * before using one.
     */
    private SpinPropertyEditor dayEdit;
    private SpinPropertyEditor hourEdit;
    private SpinPropertyEditor minEdit;
    private SpinPropertyEditor secEdit;

    /**
     * Upper bound of the total in seconds, compared against by both setValue and propertyChange.
     */
    private int maxTimePeriodInSeconds;
    /**
     * Set to 0 by the constructor whatever argument is passed, so setValue maps an over-maximum
     * value to 0.
     */
    private int minTimePeriodInSeconds;
    /**
     * Tag such as "(D:H:M:S)" that getValue appends and toIntValue reads to learn which parts the
     * numbers belong to.
     */
    private String formatString;
    /**
     * Spinners in display order, highest unit first; getValue reads index 0 first and
     * propertyChange never lowers index 0.
     */
    private ArrayList spinners;

    /**
     * Maximums fixed by the constructor; setValue and propertyChange put spinners back to these
     * after lowering them.
     */
    private int maxForSeconds = 0;
    private int maxForMinutes = 0;
    private int maxForHours = 0;
    private int maxForDays = 0;

    // used within this PropertyEditor and all derived PropertyEditors for format
    protected static final NumberFormat nf = java.text.NumberFormat.getInstance();

    static {
        // Two minimum digits with grouping off turn 5 into "05" and 123 into "123", keeping output
        // splittable on ':' by toIntValue.
        nf.setMinimumIntegerDigits(2);
        nf.setMaximumIntegerDigits(Integer.MAX_VALUE);
        nf.setGroupingUsed(false);
    }

    // selects the highest order displayed
    public static int DEFAULT_HIGH_ORDER  =0;       // reflects the highest order needed
    /**
     * The constructor compares these numerically: any request below DAYS folds days into hours,
     * below HOURS folds hours into minutes, and only SECONDS folds minutes into seconds.
     */
    public static int MINUTES_HIGH_ORDER  =1;    
    public static int SECONDS_HIGH_ORDER  =2;    
    public static int HOURS_HIGH_ORDER    =3;    
    public static int DAYS_HIGH_ORDER     =4;     

    // useful for the SpinPropertyEditors below
    public static final int SECONDS_PER_MINUTE = 60;
    public static final int SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;
    public static final int SECONDS_PER_DAY  = SECONDS_PER_HOUR * 24;
    
    /**
     * With step 1 and maximum 356400, days become the top unit (356400/86400 = 4) and seconds the
     * lowest, giving four spinners "(D:H:M:S)" with maximums 4, 23, 59 and 59.
     */
    public TimePeriodPropertyEditor(){ this(null,null,DEFAULT_HIGH_ORDER,1,0,356400,null); }
    public TimePeriodPropertyEditor(String label, Dimension labelSize, int highOrder, int step, int minTimePeriodInSeconds, int maxTimePeriodInSeconds) {
      this( label, labelSize, highOrder, step, minTimePeriodInSeconds, maxTimePeriodInSeconds, null );
    }

    protected static final SDebug db=new SDebug("TimePeriodPropertyEditor");

    /** labelSize is critical for use on table headers where specific column sizes are
        used.
        @param timePeriodName label name
        @param labelSize label as a Dimension if needed.
        @param step shortest time period possible (including seconds)
       */
    public TimePeriodPropertyEditor(String timePeriodName, Dimension labelSize, int highOrder, int step, int minTimePeriodInSeconds, int maxTimePeriodInSeconds, Dimension spinnerSize ) {
        // Make sure that we can handle this definition
        if( maxTimePeriodInSeconds>8553600 || (maxTimePeriodInSeconds%step!=0) || (minTimePeriodInSeconds%step!=0) || (maxTimePeriodInSeconds<=minTimePeriodInSeconds) ||(step>=maxTimePeriodInSeconds) || (maxTimePeriodInSeconds<=0) || (step<=0)){
            // A maximum above 99 days, a maximum or minimum not a multiple of the step, a maximum
            // not above the minimum, or a step not below the maximum all fall back to the
            // no-argument constructor's settings.
            db.severe("Reverting to defaults: cannot handle step of "+step+" and max of "+maxTimePeriodInSeconds);
            step = 1;
            minTimePeriodInSeconds = 0;
            maxTimePeriodInSeconds = 356400;
            highOrder = DEFAULT_HIGH_ORDER;
        }

        db.info("Time period step of "+step+",  max of "+maxTimePeriodInSeconds);

        this.maxTimePeriodInSeconds = maxTimePeriodInSeconds;
        this.minTimePeriodInSeconds = 0;

        boolean hasDays    = false;
        boolean hasHours   = false;
        boolean hasMinutes = false;
        boolean hasSeconds = false;

        // Units finer than the step's unit keep -1; coarser units step by 1.
        int secondsStep = -1;
        int hoursStep   = -1;
        int minutesStep = -1;
        int daysStep    = -1;

        // initialize the low order values for step 
        if( step>=1 && step<SECONDS_PER_MINUTE ){             // lowest is SECONDS
            // 1-59                           seconds
            hasSeconds  =true;
            // A step of 15 gives a seconds spinner stepping by 15 while every larger unit steps by
            // 1.
            secondsStep = step;
            minutesStep = hoursStep = daysStep = 1 ;
            db.info("Low order is seconds (step of "+step+")");
        }
        else if( step>=SECONDS_PER_MINUTE && step<SECONDS_PER_HOUR ){ // value of MINUTES
            // 1 min  to  59 minutes          step/60
            hasMinutes = true;
            // A step of 300 gives minutesStep 5.
            minutesStep = step/SECONDS_PER_MINUTE; 
            hoursStep = daysStep = 1 ;
            db.info("Low order is minutes (step of "+step+")");
        }
        else if( step>=SECONDS_PER_HOUR && step<SECONDS_PER_DAY ){ // value of HOURS
            // 1 hour to 23 hours             step/3600
            hasHours = true;
            // A step of 7200 gives hoursStep 2.
            hoursStep = step/SECONDS_PER_HOUR;
            daysStep = 1 ;
            db.info("Low order is hours (step of "+step+")");
        }
        else if( step>=SECONDS_PER_DAY &&  step<=8553600 ){ // value of DAYS
            // 1 day to 99 days               step/86400
            hasDays = true;
            // A step of 172800 gives daysStep 2.
            daysStep = step/SECONDS_PER_DAY;
            db.info("Low order is days (step of "+step+")");
        }
        else{
            db.severe("Low order is invalid (step of "+step+")");
            hasSeconds = true;
            daysStep = hoursStep = minutesStep = secondsStep = 1;
        }

        // initialize the high order values
        if(  maxTimePeriodInSeconds>=SECONDS_PER_DAY ){
            hasDays = true;
            // Only the top unit gets a maximum here, by integer division; for 5400 seconds that is
            // hours with maxForHours 1, and the units below get their full-unit maximums further
            // down.
            maxForDays = maxTimePeriodInSeconds/SECONDS_PER_DAY;
            db.info("High order is days (max of "+maxTimePeriodInSeconds+")");
        }
        else if(  maxTimePeriodInSeconds>=SECONDS_PER_HOUR ){
            hasHours = true;
            maxForHours = maxTimePeriodInSeconds/SECONDS_PER_HOUR;
            db.info("High order is hours (max of "+maxTimePeriodInSeconds+")");
        }
        else if(  maxTimePeriodInSeconds>=SECONDS_PER_MINUTE ){
            hasMinutes = true;
            maxForMinutes = maxTimePeriodInSeconds/SECONDS_PER_MINUTE; 
            db.info("High order is minutes (max of "+maxTimePeriodInSeconds+")");
        }
        else if(  maxTimePeriodInSeconds>0 ){
            hasSeconds = true;
            maxForSeconds =  maxTimePeriodInSeconds;
            db.info("High order is seconds (max of "+maxTimePeriodInSeconds+")");
        }
        else{
            db.severe("High order is invalid (max of "+maxTimePeriodInSeconds+")");
            hasSeconds = true;
            maxForSeconds =  SECONDS_PER_MINUTE;
        }

        // fold higher orders down into the requested high order
        if( highOrder!= DEFAULT_HIGH_ORDER ){
            // Folding adds the higher unit's maximum, converted, to the next lower one: with
            // maximum 3600, step 60 and MINUTES_HIGH_ORDER, hours (maximum 1) fold into minutes,
            // leaving a single minutes spinner from 0 to 60 tagged "(M)".
            if( hasDays && highOrder<DAYS_HIGH_ORDER ){
                hasDays    = false;
                hasHours   = true;
                maxForHours += maxForDays*24;
            }
            if( hasHours && highOrder<HOURS_HIGH_ORDER ){
                db.info("Shifting to non-default high order of minutes");
                hasHours   = false;
                hasMinutes = true;
                maxForMinutes += maxForHours*60;
            }
            if( hasMinutes && highOrder==SECONDS_HIGH_ORDER ){
                db.info("Shifting to non-default high order of minutes");
                hasMinutes = false;
                hasSeconds = true;
                maxForSeconds += maxForMinutes*SECONDS_PER_MINUTE;            
            }
        }

        // at this point we know the highest and lowest orders
        formatString="";
        // more complicated = more than one
        // the lower orders get a max of one step below a full unit
        if(hasDays && hasSeconds ){
            // When top and bottom units are not adjacent the units between are switched on, and
            // each unit below the top gets a maximum one step short of a full unit, so a 15-second
            // step gives a seconds maximum of 45; these overwrite any lower-unit maximum set
            // above.
            hasHours=true; hasMinutes=true;
            maxForHours = 24 - hoursStep;
            maxForMinutes = 60 - minutesStep;
            maxForSeconds = SECONDS_PER_MINUTE - secondsStep;
            formatString="(D:H:M:S)";
        }
        else if( hasDays && hasMinutes ){             // Days to Minutes
            hasHours=true; 
            maxForHours = 24 - hoursStep;
            maxForMinutes = 60 - minutesStep;
            formatString="(D:H:M)";
        }
        else if( hasDays && hasHours ){      // Days to Hours
            maxForHours = 24 - hoursStep;
            formatString="(D:H)";
        }
        else if( hasHours && hasSeconds ){       // Hours to Seconds
            hasMinutes = true;
            maxForMinutes = 60 - minutesStep;
            maxForSeconds = SECONDS_PER_MINUTE - secondsStep;
            formatString="(H:M:S)";
        }
        else if( hasHours && hasMinutes ) {       // Hours to Minutes
            maxForMinutes = 60 - minutesStep;
            formatString="(H:M)";
        }
        else if( hasMinutes && hasSeconds ) {       // Minutes to Seconds
            formatString="(M:S)";
            maxForSeconds = SECONDS_PER_MINUTE - secondsStep;
        }
        else if( hasSeconds ) { // single
            formatString="(S)";                   // Seconds only
        }
        else if( hasMinutes ) {
            formatString="(M)";                   // Minutes only
        }
        else if( hasHours ) {
            formatString="(H)";                   // Hours only 
        }
        else if( hasDays ) {
            formatString="(D)";                   // Days only 
        }
      
        // The count lets makeNewSpinner tell which spinner is last so no separator follows it.
        int spinnerCount = 0;
        if( hasDays ) spinnerCount++;
        if( hasHours ) spinnerCount++;
        if( hasMinutes ) spinnerCount++;
        if( hasSeconds ) spinnerCount++;
        spinners = new ArrayList(spinnerCount);

        setLayout(new FlowLayout(FlowLayout.LEFT,0,0));

        // add the label if there's one
        if (timePeriodName != null && timePeriodName.length()>0 ){
            // The leading name label and the trailing format tag label are both added only when a
            // non-empty name is given.
            JLabel namedTimePeriodLabel = new JLabel(timePeriodName);
            if( labelSize!=null )
              namedTimePeriodLabel.setPreferredSize(labelSize);
            add(namedTimePeriodLabel);
        }

        // add the requested spinners in descending order
        if( hasDays ){
          // Spinners are created highest unit first, which fixes the order of the spinners list
          // and of the text getValue builds; each has a minimum of 0.
          dayEdit    = makeNewSpinner(daysStep,0,maxForDays,spinnerCount,spinnerSize);
        }
        if( hasHours ){
          hourEdit    = makeNewSpinner(hoursStep,0,maxForHours,spinnerCount,spinnerSize);
        }
        if( hasMinutes )
          minEdit   = makeNewSpinner(minutesStep,0,maxForMinutes,spinnerCount,spinnerSize);
        if( hasSeconds )
          secEdit = makeNewSpinner(secondsStep,0,maxForSeconds,spinnerCount,spinnerSize);

        // add the postfixLabel for the Property Name that describes the fields
        if (timePeriodName != null && timePeriodName.length()>0 ){
            add(new JLabel(" "+formatString));
        }

        db.info("<init> "+formatString+" days: "+hasDays+" hours:"+hasHours+" minutes:"+hasMinutes+" seconds:"+hasSeconds+" spinners: "+spinnerCount);
    }
  
    // easy way to add a spinner
    private SpinPropertyEditor makeNewSpinner( int increment, int min, int max, int spinnerCount, Dimension spinnerSize ){
        db.fine("Making spinner "+increment+" "+min+" "+max);
        SpinPropertyEditor se = new SpinPropertyEditor("", increment,  min, max);
        se.setEditorSize(2);
        if( spinnerSize!=null )
          se.setPreferredSize(spinnerSize);
        spinners.add(se);
        add(se);
        // The spinner is already in the list when this is checked, so a " : " label follows every
        // spinner except the spinnerCount-th, giving D : H : M : S for four.
        if(spinners.size()<spinnerCount)
          add(new JLabel(" : "));
        return se;
    }

    // listen to each spinner as well
    public void addPropertyChangeListener(PropertyChangeListener listener){
        // Every added listener also registers this editor on each spinner, so spinner changes
        // reach propertyChange, which adjusts limits and fires to the listeners held by the
        // superclass.
        super.addPropertyChangeListener(listener);
        for(int i=0;i<spinners.size();i++)
          ((SpinPropertyEditor)spinners.get(i)).addPropertyChangeListener(this);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener){
        // Mirrors addPropertyChangeListener, detaching this editor from the spinners before the
        // listener itself is removed.
        for(int i=0;i<spinners.size();i++)
          ((SpinPropertyEditor)spinners.get(i)).removePropertyChangeListener(this);
        super.removePropertyChangeListener(listener);
    }

    /**
     * This returns false as soon as any one spinner fails to validate.
     */
    public boolean onValidate(){
        boolean isValid = true;
        for( int i=0; i<spinners.size(); i++){
            SpinPropertyEditor sp = (SpinPropertyEditor)spinners.get(i);
            isValid &= sp.onValidate();
            if(!isValid)
              return isValid;
        }
        return isValid;
    }

    // formats a spinner value with two digits, "00" if blank or unparsable
    private String presto(SpinPropertyEditor spe ){
        String speString = (String)spe.getValue();
        db.info("Spe string length of >"+speString+"< is "+speString.length() );
        if( speString!=null && speString.length()>0 ){
            try{
                // Reparsing and reformatting pads single digits, so "7" becomes "07"; text that
                // does not parse yields "00" instead of making getValue fail.
                return nf.format( Integer.parseInt(speString) );
            }
            catch (NumberFormatException e){
                db.severe(">"+speString+"<="+">"+e.toString() );
                db.printStackTrace(e);
                return "00";
            }
        }
        db.info("blank spe encountered!"+ "Seems harmless, but causes NumberFormatException");
        return "00";
    }

    // the spinner values joined by ':' followed by the format, as read by toIntValue
    public Object getValue(){
        // Builds e.g. "01:02:03 (H:M:S)": two-digit parts joined by ':', a space, then the tag,
        // which toIntValue splits at the space before '('. The constructor always creates at least
        // one spinner, so index 0 exists.
        StringBuffer sb = new StringBuffer();
        SpinPropertyEditor spe = (SpinPropertyEditor)spinners.get(0);
        sb.append( presto(spe) );
        for( int i=1; i<spinners.size(); i++){
            spe = (SpinPropertyEditor)spinners.get(i);
            sb.append(":").append(presto(spe));
        }
        sb.append(" ").append(formatString);
        db.info("getValue()=>"+sb.toString() );
        return sb.toString();
    }

    public void setValue(int seconds){
        db.info("setValue("+seconds+")");
        // The replacement is minTimePeriodInSeconds, which the constructor sets to 0.
        if( seconds>maxTimePeriodInSeconds ){
            db.info("changing "+seconds+" to min "+minTimePeriodInSeconds);
            seconds = minTimePeriodInSeconds;
        }
        // Each spinner gets its part within the next larger unit: 93784 seconds is 1 day, 2 hours,
        // 3 minutes and 4 seconds.
        int days    = getDays(seconds);
        int hoursInDay    = getHoursInDay(seconds);
        int minuteInHour = getMinutesInHour(seconds);
        int secondInMinute = getSecondsInMinute(seconds);
        db.info("setValue => "+days+"d "+hoursInDay+"h "+minuteInHour+"m "+secondInMinute+"s");
        if( dayEdit!=null )
          dayEdit.setValue( String.valueOf(days) );
        if( hourEdit!=null){
          // restore the full max if the value is above the current one
          if( hoursInDay>hourEdit.getMax() ){
            hourEdit.setMax( maxForHours );
          }
          hourEdit.setValue( String.valueOf(hoursInDay) );
        }
        if( minEdit!=null ){
          if( minuteInHour>minEdit.getMax() )
            minEdit.setMax( maxForMinutes );
          minEdit.setValue( String.valueOf(minuteInHour) );
        }
        if( secEdit!=null ){
          if( secondInMinute>secEdit.getMax() )
            secEdit.setMax( maxForSeconds );
          secEdit.setValue( String.valueOf(secondInMinute) );
        }
    }

    public void setValue(Object timePeriodObject){
        try{
            // Strings go through toIntValue and Integers are used directly; a parse failure or
            // another non-null type is logged and leaves the spinners unchanged.
            if(timePeriodObject instanceof String)
              setValue( toIntValue((String)timePeriodObject) );
            else if(timePeriodObject instanceof Integer)
              setValue( ((Integer)timePeriodObject).intValue() );
            else{
                db.severe("Unexpected class "+timePeriodObject.getClass().getName());
            }
        }
        catch (NumberFormatException e){
            db.severe(timePeriodObject.toString()+"=>"+e.toString() );
            db.printStackTrace(e);
        }
    }

    public boolean isDirty(){
        // Dirty if the editor itself or any spinner is; the loop stops at the first dirty spinner.
        boolean isDirty = super.isDirty();
        int i=0;
        while( !isDirty && i<spinners.size() ){
            SpinPropertyEditor sp = (SpinPropertyEditor)spinners.get(i);
            isDirty = sp.isDirty();
            i++;
        }
        return isDirty;
    }

    public void setEnabled(boolean enable){
        // The spinners are separate components, so they must be enabled or disabled along with the
        // panel.
        super.setEnabled(enable);
        for( int i=0; i<spinners.size(); i++){
            SpinPropertyEditor sp = (SpinPropertyEditor)spinners.get(i);
            sp.setEnabled(enable);
        }
    }


    // fired by the spinner, used to set the limit of the other spinners
    public void propertyChange(PropertyChangeEvent evt){
        // Events from anything other than a spinner are ignored and nothing is fired for them.
        Object source = evt.getSource();
        if( source instanceof SpinPropertyEditor){
            SpinPropertyEditor sp;
            // The total already includes the value the source spinner just took.
            int timeBefore = toIntValue((String)getValue());

            if(timeBefore<=maxTimePeriodInSeconds){
                // restore the max of the editors where it still fits
                for( int i=spinners.size()-1; i>=0; i--){
                    sp = (SpinPropertyEditor)spinners.get(i);
                    // Within the maximum, a lowered spinner gets its constructor maximum back only
                    // if a full-range value in it could be added to the current total and stay
                    // below the maximum; the days spinner is never adjusted.
                    if(sp==hourEdit && (timeBefore+maxForHours*SECONDS_PER_HOUR<maxTimePeriodInSeconds)){
                        sp.setMax(maxForHours);
                    }
                    else if(sp==minEdit && (timeBefore+maxForMinutes*SECONDS_PER_MINUTE<maxTimePeriodInSeconds)){
                        sp.setMax(maxForMinutes);
                    }
                    else if(sp==secEdit && (timeBefore+maxForSeconds<maxTimePeriodInSeconds)){
                        sp.setMax(maxForSeconds);
                    }
                }
            }
            else{
                // the maximum time period has been exceeded: reset all other editors
                for( int i=spinners.size()-1; i>=0; i--){
                    // With the default editor (maximum 4 days 3 hours), setting days to 4 while
                    // hours shows 5 gives 363600 seconds, so every spinner but the source is reset
                    // to "00", leaving 345600.
                    sp = (SpinPropertyEditor)spinners.get(i);
                    if (!source.equals(sp) )
                      sp.setValue("00");
                }
                int timeAfter = toIntValue((String)getValue());

                // lower their max so that the total stays within the maximum
                for( int i=spinners.size()-1; i>0; i--){
                    sp = (SpinPropertyEditor)spinners.get(i);
                    if (source.equals(sp) );
                    else if(sp==hourEdit) {
                        if(timeAfter + sp.getMax()*SECONDS_PER_HOUR > maxTimePeriodInSeconds){
                            sp.setMax( (maxTimePeriodInSeconds - timeAfter)/SECONDS_PER_HOUR ); 
                        }
                    }
                    else if(sp==minEdit){
                        if(timeAfter + sp.getMax()*SECONDS_PER_MINUTE > maxTimePeriodInSeconds){
                            sp.setMax( (maxTimePeriodInSeconds - timeAfter)/SECONDS_PER_MINUTE ); 
                        }
                    }
                    else if(sp==secEdit){
                        if(timeAfter + sp.getMax() > maxTimePeriodInSeconds){
                            sp.setMax( (maxTimePeriodInSeconds - timeAfter) ); 
                        }
                    }
                }
            }
            // Fired for every spinner event, whether or not any limit changed.
            firePropertyChange();
        }
    }


    // static utility methods follow

    private static int getTimePeriodInSeconds(int days, int hours, int minutes, int seconds){
        int seconds_per_second = 1;
        int seconds_per_minute = SECONDS_PER_MINUTE * seconds_per_second;
        int seconds_per_hour = SECONDS_PER_HOUR * seconds_per_second;
        int seconds_per_day = SECONDS_PER_DAY * seconds_per_second;
        return (days * seconds_per_day) +
            (hours * seconds_per_hour) + 
            (minutes*seconds_per_minute) + 
            seconds;
    }

    /**
     * Splits at the character before '(' (the space getValue writes), reads the tag's letters to
     * learn which parts are present, then gives the ':'-separated numbers to those parts in D, H,
     * M, S order: "01:30 (M:S)" gives 90.
     */
    public static int toIntValue(String timePeriod) throws NumberFormatException {
        // get the part and see what we need: D H M S
        int leftParen=timePeriod.indexOf('(')-1;
        String timeFormat="";
        // A '(' at index 0 or 1, or none at all, leaves the tag empty and treats the whole string
        // as numbers.
        if( leftParen>0 ){
            timeFormat = timePeriod.substring(leftParen);
            timePeriod = timePeriod.substring(0,leftParen);
        }
        // Set
        boolean days=false;
        boolean hours=false;
        boolean minutes=false;
        boolean seconds=false;
        // Tokens other than D, H, M and S, such as the space before '(', are ignored.
        StringTokenizer templateST = new StringTokenizer(timeFormat,"(:)");
        while( templateST.hasMoreTokens() ){
            String partToken = templateST.nextToken();
            if( partToken.equals("D") )
              days=true;
            else if( partToken.equals("H") )
              hours=true;
            else if( partToken.equals("M") )
              minutes=true;
            else if( partToken.equals("S") )
              seconds=true;
        }

        //default
        StringTokenizer valueST = new StringTokenizer("0"+timePeriod,":");
        // The "0" prefix gives an empty value one part and stops a value starting with ':' from
        // shifting its numbers into the wrong parts. Without a tag the part count decides, with
        // case 3 falling through: "1:30" is minutes and seconds, "1:02:03" hours, minutes and
        // seconds, four or more parts all units.
        if( !days&&!hours&&!minutes&&!seconds ){ // blank no distinctions at all, try and guess from the number of parts
            switch( valueST.countTokens() ) {
            case  0: seconds=true;                    break;
            case  3: hours=true;
            case  2: minutes=true;
            case  1: seconds=true;                    break;
            default: days=hours=minutes=seconds=true; break;
            }
        }

        int daysParsed=0, hoursParsed=0, minutesParsed=0, secondsParsed=0;
        // A missing part raises NoSuchElementException, which is logged, leaving that part and
        // those after it 0; extra parts are ignored, and a non-numeric part throws
        // NumberFormatException to the caller.
        try{
            if( days )    daysParsed    = Integer.parseInt(valueST.nextToken());
            if( hours )   hoursParsed   = Integer.parseInt(valueST.nextToken());
            if( minutes ) minutesParsed = Integer.parseInt(valueST.nextToken());
            if( seconds)  secondsParsed = Integer.parseInt(valueST.nextToken());
        }
        catch (NoSuchElementException e){
            db.severe(e.toString());
        }
        return getTimePeriodInSeconds(daysParsed, hoursParsed, minutesParsed, secondsParsed);
    }

    /**
     * getHours and getMinutes give whole totals, while the InDay, InHour and InMinute variants
     * give the remainder within the next larger unit: 5400 seconds is 1 by getHours, 90 by
     * getMinutes and 30 by getMinutesInHour.
     */
    public static int getDays(int time_in_seconds){
        return time_in_seconds/SECONDS_PER_DAY;
    }
    public static int getHours(int time_in_seconds){
        return time_in_seconds/SECONDS_PER_HOUR;
    }
    public static int getHoursInDay(int time_in_seconds){
        return (time_in_seconds%(SECONDS_PER_DAY))/SECONDS_PER_HOUR;
    }
    public static int getMinutes(int time_in_seconds){
        return time_in_seconds/SECONDS_PER_MINUTE;
    }
    public static int getMinutesInHour(int time_in_seconds){
        return (time_in_seconds%(SECONDS_PER_HOUR))/SECONDS_PER_MINUTE;
    }
    public static int getSecondsInMinute(int time_in_seconds){
        return time_in_seconds%SECONDS_PER_MINUTE;
    }
  
    public static String toStringDDHHMMSS( int time_in_seconds ){
        // 93784 seconds gives "01:02:03:04 (D:H:M:S)".
        return new StringBuffer().append(nf.format( getDays(time_in_seconds) ) ).append(':').
        append(nf.format( getHoursInDay(time_in_seconds) ) ).append(':').
        append(nf.format( getMinutesInHour(time_in_seconds) ) ).append(':').
        append(nf.format( getSecondsInMinute(time_in_seconds) ) ).
        append(" (D:H:M:S)") . toString();
    }
    public static String toStringHHMM( int time_in_seconds ){
        // The argument is multiplied by 60 before splitting, so it is read as minutes: 90 gives
        // "01:30 (H:M)", with hours not capped at 23.
        return new StringBuffer().append(nf.format( getHours(time_in_seconds*SECONDS_PER_MINUTE) ) ).append(':').
        append(nf.format( getMinutesInHour(time_in_seconds*SECONDS_PER_MINUTE) ) ).
        append(" (H:M)") . toString();
    }
    public static String toStringMMSS( int time_in_seconds ){
        // Minutes are a running total, not capped at 59: 3725 gives "62:05 (M:S)".
        return new StringBuffer().append(nf.format( getMinutes(time_in_seconds) ) ).append(':').
        append(nf.format( getSecondsInMinute(time_in_seconds) ) ).
        append(" (M:S)") . toString();
    }

    /** The current value with its format, ie "01:30 (M:S)" */
    public String toString(){
        return (String)getValue();
    }

}
