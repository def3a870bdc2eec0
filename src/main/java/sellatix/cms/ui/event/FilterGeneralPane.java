/*
 * Builds the General tab of the event filter sheet and turns its inputs into matchers. The tab has
 * check boxes for five severities, a switch for time limits, and From/To spinners for date and
 * time. The constructor lays out the panes, then load fills each editor from the filter's
 * preference node, with defaults such as today's date for keys not yet stored. store writes the
 * same keys back, and the create*Matcher methods read the live editor values, so they reflect
 * whatever the user last entered. Toggling the time switch enables or disables the date fields and
 * records the choice in preferences at once.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.event.EventFilter;
import sellatix.cms.ui.CSHelpConstCom;
import sellatix.cms.ui.CSHelpID;
import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
import sellatix.util.Preferences;
import sellatix.util.gui.AbstractPropertySheet;
import sellatix.util.gui.BooleanPropertyEditor;
import sellatix.util.gui.SpinPropertyEditor;
import sellatix.util.matcher.AbstractMatcher;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;


/**
 * The editor fields are assigned by the create*Pane methods and set to null by dispose, so every
 * method that reads them must run between those two points.
 */
public class FilterGeneralPane extends AbstractFilterPropertyPane {
	/**
	 * Its value "1" turns the time limits on; isTimeEnabled, getStartTime, getEndTime and
	 * createTimeMatcher all depend on it.
	 */
	private BooleanPropertyEditor timeEnableBox;
	private BooleanPropertyEditor crBox;
	private BooleanPropertyEditor mjBox;
	private BooleanPropertyEditor mnBox;
	private BooleanPropertyEditor naBox;
	private BooleanPropertyEditor nrBox;
	/**
	 * saBox and nsaBox are assigned only inside createSAPane, and every later use checks them for
	 * null first.
	 */
	private BooleanPropertyEditor saBox;
	private BooleanPropertyEditor nsaBox;
	// from
	private FilterSpinPropertyEditor fromMonBox;
	private FilterSpinPropertyEditor fromDayBox;
	private FilterSpinPropertyEditor fromYearBox;
	private FilterSpinPropertyEditor fromHourBox;
	private FilterSpinPropertyEditor fromMinBox;
	private FilterSpinPropertyEditor fromSecBox;
	// to
	private FilterSpinPropertyEditor toMonBox;
	private FilterSpinPropertyEditor toDayBox;
	private FilterSpinPropertyEditor toYearBox;
	private FilterSpinPropertyEditor toHourBox;
	private FilterSpinPropertyEditor toMinBox;
	private FilterSpinPropertyEditor toSecBox;
	
	/**
	 * Severity codes passed to eventFilter.createSeverityMatcher, one per check box, from CR at 4
	 * down to NR at 0.
	 */
	public static final int SEV_CR = 4;
	public static final int SEV_MJ = 3;
	public static final int SEV_MN = 2;
	public static final int SEV_NA = 1;
	public static final int SEV_NR = 0;


	//
	// preferences keys for saving state 
	//
	public static final String KEY_TIME_ENABLED = "KEY_TIME_ENABLED";
	
	
	/**
	 * Key names under the filter's preference node; store and load must use the same key for each
	 * editor, or saved values would not come back.
	 */
	public static final String KEY_CR = "KEY_CR";
	public static final String KEY_MJ = "KEY_MJ";
	public static final String KEY_MN = "KEY_MN";
	public static final String KEY_NA = "KEY_NA";
	public static final String KEY_NR = "KEY_NR";
	public static final String KEY_SA = "KEY_SA";
	public static final String KEY_NSA = "KEY_NSA";
	
	/**
	 * Each date and time part has its own key, one per spinner, for both the From and To rows.
	 */
	public static final String KEY_FROM_MON = "KEY_FROM_MON";
	public static final String KEY_FROM_DAY = "KEY_FROM_DAY";
	public static final String KEY_FROM_YEAR = "KEY_FROM_YEAR";
	public static final String KEY_FROM_HOUR = "KEY_FROM_HOUR";
	public static final String KEY_FROM_MIN = "KEY_FROM_MIN";
   	public static final String KEY_FROM_SEC = "KEY_FROM_SEC";
	
	public static final String KEY_TO_MON = "KEY_TO_MON";
	public static final String KEY_TO_DAY = "KEY_TO_DAY";
	public static final String KEY_TO_YEAR = "KEY_TO_YEAR";
	public static final String KEY_TO_HOUR  = "KEY_TO_HOUR";
    public static final String KEY_TO_MIN = "KEY_TO_MIN";
    public static final String KEY_TO_SEC = "KEY_TO_SEC";

	/**
	 * Preferred size of the severity pane; the time pane reuses WIDTH but gets a height of 187.
	 */
	private static final int WIDTH = 525;
	private static final int HEIGHT = 75;

	/**
	 * Kept as fields so that setEnabledTime can grey the labels out together with the spinners.
	 */
	private JLabel fromDateLbl = null;
	private JLabel toDateLbl = null;
	
	/**
	 * Both panes must be built before load runs, because load writes into every editor and
	 * setEnabledTime dereferences the labels and spinners that createTimePane creates.
	 */
	public FilterGeneralPane(String title, AbstractPropertySheet sheet,
			Preferences prefs, EventFilter eventFilter) {
		super(title, sheet, prefs, eventFilter);

		setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

		setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		add(createSeverityPane());
		add(createTimePane());
		
		notifyAllPropertyEditors(this);
		load();
	}
	
	private JPanel createSeverityPane() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT,20,0));
		panel.setPreferredSize(new Dimension(WIDTH,HEIGHT));
		panel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED), 
				"Show severity", TitledBorder.LEFT, TitledBorder.TOP));
		// These five boxes are the only content of this pane, and createSeverityMatcher reads
		// their values directly.
		panel.add(crBox = new BooleanPropertyEditor("CR"));
		panel.add(mjBox = new BooleanPropertyEditor("MJ"));
		panel.add(mnBox = new BooleanPropertyEditor("MN"));
		panel.add(naBox = new BooleanPropertyEditor("NA"));
		panel.add(nrBox = new BooleanPropertyEditor("NR"));
		
		// NR can only be selected for condition filters (type 2)
		if (eventFilter.getType() != EventFilter.CONDITION_FILTER) {
			nrBox.setEnabled(false);
		}
		
		return panel;

	}

	/**
	 * Builds the SA/NSA pane; it is the only place where saBox and nsaBox are given a value.
	 */
	private JPanel createSAPane() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT,20,0));
		panel.setPreferredSize(new Dimension(WIDTH,HEIGHT));
		panel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED), 
				"Show service affecting", TitledBorder.LEFT, TitledBorder.TOP));
		panel.add(saBox = new BooleanPropertyEditor("SA"));
		panel.add(nsaBox = new BooleanPropertyEditor("NSA"));
		return panel;
	}

	private JPanel createTimePane() {
        // Taller than the severity pane so that it can hold the switch plus the From and To rows.
        Dimension DIMENSION  = new Dimension(WIDTH,187);
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panel.setPreferredSize(DIMENSION);
		panel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED), 
				"Time", TitledBorder.LEFT, TitledBorder.TOP));
		// The label text depends on the filter type: condition filters mention conditions, and
		// every other type mentions alarms.
		String s = null;
		if(eventFilter.getType() == EventFilter.CONDITION_FILTER) 
		    s = "Show conditions between time limits";
		else
				s = "Show alarms between time limits";
		panel.add(timeEnableBox = new BooleanPropertyEditor(s));
		
		// create the JPANELs
		JPanel panelf = new JPanel();
		JPanel panelt = new JPanel();
  
		// distance for aligning the labels (From Date as example)
		Dimension DIMENSION2 = new Dimension(68,20);
		// add the Lable "From Date" to the panelf
		fromDateLbl = new JLabel("From Date: ");
	    fromDateLbl.setPreferredSize(DIMENSION2);
		panelf.add(fromDateLbl);

		// determine which format we need to use
		String dateFormat =
			prefs.getProperty(
				"ctc",
				"dateFormat",
				"MM/DD/YY");
		// Any stored format other than exactly "MM/DD/YY" puts the day spinner before the month.
		// Both branches still assign both fields, so later code uses them without null checks.
		if (dateFormat.equals("MM/DD/YY")) {
			// add from month, day and year, fields
		    
			panelf.add(fromMonBox = new FilterSpinPropertyEditor("", "'From Month' must be from 1 to 12", "From Month",  1, 1, 12));
			panelf.add(fromDayBox = new FilterSpinPropertyEditor("", "'From Day' must be from 1 to 31", "From Day", 1,1,31));
		} else {
			// add from day, month, and year fields
			panelf.add(fromDayBox = new FilterSpinPropertyEditor("", "'From Day' must be from 1 to 31", "From Day", 1,1,31));
		
			panelf.add(fromMonBox = new FilterSpinPropertyEditor("", "'From Month' must be from 1 to 12", "From Month",  1,1,12));
		}
		// from Year
		panelf.add(fromYearBox = new FilterSpinPropertyEditor("","The 'From Year' must be from 1970. Please re-enter the 'From Year'","From Year",1, 1970,9999));
		// from Hour, Min, and Secs
		panelf.add(fromHourBox =  new FilterSpinPropertyEditor(" Time: ", "'From Hour' must be from 0 to 23", "From Hour",1,0,23));
		// The hour, minute and second spinners have a minimum of 0, so
		// FilterSpinPropertyEditor.onValidate skips their numeric check and rejects only empty
		// text.
		panelf.add(fromMinBox = new FilterSpinPropertyEditor("", "'From Minute' must be from 0 to 59", "From Minute",  1,0,59));
		panelf.add(fromSecBox = new FilterSpinPropertyEditor("", "'From Second' must be from 0 to 59", "From Second",  1,0, 59));
		
		// repeat the same for To
		// add the Lable "To Date" to the panelt
		toDateLbl = new JLabel("To Date: ");
		toDateLbl.setPreferredSize(DIMENSION2);
		panelt.add(toDateLbl);
		// Tests the same dateFormat string as the From row, so both rows always show their fields
		// in the same order.
		if (dateFormat.equals("MM/DD/YY")) {
			// add to month, day and year, fields

			panelt.add(toMonBox = new FilterSpinPropertyEditor("","'To Month' must be from 1 to 12","To Month", 1,1,12));
			panelt.add(toDayBox = new FilterSpinPropertyEditor("","'To Day' must be from 1 to 31","To Day",  1,1,31));
		} else {
			// add to day, month, and year, fields
			   
			panelt.add(toDayBox = new FilterSpinPropertyEditor("","'To Day' must be from 1 to 31","To Day",  1,1,31));
			panelt.add(toMonBox = new FilterSpinPropertyEditor("","'To Month' must be from 1 to 12", "To Month", 1,1,12));
		}
		// add to Year
		panelt.add(toYearBox = new FilterSpinPropertyEditor("","The 'To Year' must be from 1970. Please re-enter the 'To Year'","To Year",1,1970,9999));
		// add to Hour, minutes and Seconds
		panelt.add(toHourBox = new FilterSpinPropertyEditor(" Time: ","'To Hour' must be from 0 to 23","To Hour",1,0,23));		
		panelt.add(toMinBox = new FilterSpinPropertyEditor("", "'To Minute' must be from 0 to 59", "To Minute", 1,0,59));		
		panelt.add(toSecBox = new FilterSpinPropertyEditor("","'To Second' must be from 0 to 59","To Second",  1,0, 59));		
		
        // The year editor gets size 5 for its four-digit range of 1970 to 9999, and the two-digit
        // fields get 3.
        fromMonBox.setEditorSize(3);
        fromDayBox.setEditorSize(3);
        fromYearBox.setEditorSize(5);
        fromHourBox.setEditorSize(3);
        fromMinBox.setEditorSize(3);
        fromSecBox.setEditorSize(3);
        
        toMonBox.setEditorSize(3);
        toDayBox.setEditorSize(3);
        toYearBox.setEditorSize(5);
        toHourBox.setEditorSize(3);
        toMinBox.setEditorSize(3);
        toSecBox.setEditorSize(3);
        
		panel.add(panelf);
		panel.add(panelt);
		
		return panel;
	}
	
	//--------------------------------------------------------------
	//  store current settings
	//
    public void store() {
        // Writes every editor's current value without validating it. The From and To keys are
        // saved even while time limits are off.
        String pref = eventFilter.getPreference();
        store(pref, KEY_CR, crBox);
		store(pref, KEY_MJ, mjBox);
		store(pref, KEY_MN, mnBox);
		store(pref, KEY_NA, naBox);
		store(pref, KEY_NR, nrBox);
 		// Both SA editors must exist for their keys to be written; otherwise the keys are left
 		// untouched.
 		if (saBox != null && nsaBox != null) {
			store(pref, KEY_SA, saBox);
			store(pref, KEY_NSA, nsaBox);
 		}
       store(pref, KEY_TIME_ENABLED, timeEnableBox);
 
        // from
 		store(pref, KEY_FROM_MON, fromMonBox);
 		store(pref, KEY_FROM_DAY, fromDayBox);
 		store(pref, KEY_FROM_YEAR, fromYearBox);
 		store(pref, KEY_FROM_HOUR, fromHourBox);
 		store(pref, KEY_FROM_MIN, fromMinBox);
 		store(pref, KEY_FROM_SEC, fromSecBox);
 
		// to
 		store(pref, KEY_TO_MON, toMonBox);
 		store(pref, KEY_TO_DAY, toDayBox);
 		store(pref, KEY_TO_YEAR, toYearBox);
 		store(pref, KEY_TO_HOUR, toHourBox);
 		store(pref, KEY_TO_MIN, toMinBox);
 		store(pref, KEY_TO_SEC, toSecBox);
 	}

    // restore settings
	public void load() {
		// Reads each editor back from the same keys that store writes, using the last argument as
		// the value for keys not yet stored.
		String pref = eventFilter.getPreference();
		// CR, MJ and MN default to checked for every filter type.
		load(pref, KEY_CR, crBox, "1"); 
		load(pref, KEY_MJ, mjBox, "1");
		load(pref, KEY_MN, mnBox, "1");
		
		// NA and NR default to on only for condition filters
		if (eventFilter.getType() != EventFilter.CONDITION_FILTER) {
			load(pref, KEY_NA, naBox, "0");
			load(pref, KEY_NR, nrBox, "0");
		} else {
			load(pref, KEY_NA, naBox, "1");
			load(pref, KEY_NR, nrBox, "1");
		}
 		if (saBox != null && nsaBox != null) {
			load(pref, KEY_SA, saBox, "1");
			load(pref, KEY_NSA, nsaBox, "1");
 		}
        
		// no default value for timeEnableBox
		load(pref, KEY_TIME_ENABLED, timeEnableBox, null);

		// load the from and to calendar values with the
		// current time and date. Time will go to their default
		// values, 00:00:00 for "From" and 23:59:59 for "To"
		Calendar cal = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 range that the month
		// spinners accept; in March MONTH is 2 and mon becomes "3".
		String mon = String.valueOf(cal.get(Calendar.MONTH) + 1);
		String day = String.valueOf(cal.get(Calendar.DATE));
		String year = String.valueOf(cal.get(Calendar.YEAR));

		load(pref, KEY_FROM_MON, fromMonBox, mon);
		load(pref, KEY_FROM_DAY, fromDayBox, day);
		load(pref, KEY_FROM_YEAR, fromYearBox, year);
		load(pref, KEY_FROM_HOUR, fromHourBox, "00");
		load(pref, KEY_FROM_MIN, fromMinBox, "00");
		load(pref, KEY_FROM_SEC, fromSecBox, "00");
		load(pref, KEY_TO_MON, toMonBox, mon);
		load(pref, KEY_TO_DAY, toDayBox, day);
		load(pref, KEY_TO_YEAR, toYearBox, year);
		load(pref, KEY_TO_HOUR, toHourBox, "23");
		load(pref, KEY_TO_MIN, toMinBox, "59");
		load(pref, KEY_TO_SEC, toSecBox, "59");
        
		// Applies the restored switch state to the date fields, which also rewrites
		// TIME_FILTER_ENABLED in the preferences.
		setEnabledTime(isTimeEnabled());
	}

	/**
	 * Turns the From/To labels and spinners on or off together and records b as
	 * TIME_FILTER_ENABLED. This key is separate from KEY_TIME_ENABLED, so the preference changes
	 * as soon as the box is toggled, not only when store runs.
	 */
	private void setEnabledTime(boolean b) {
		fromDateLbl.setEnabled(b);
		fromMonBox.setEnabled(b);
		fromDayBox.setEnabled(b);
		fromYearBox.setEnabled(b);
		fromHourBox.setEnabled(b);
		fromMinBox.setEnabled(b);
		fromSecBox.setEnabled(b);
		
		toDateLbl.setEnabled(b);
		toMonBox.setEnabled(b);
		toDayBox.setEnabled(b);
		toYearBox.setEnabled(b);
		toHourBox.setEnabled(b);
		toMinBox.setEnabled(b);
		toSecBox.setEnabled(b);

        prefs.setBoolean(eventFilter.getPreference(), "TIME_FILTER_ENABLED", b);
	}
	
	// create the matcher for the suplied infos
	public AbstractMatcher createSeverityMatcher() {
    	// Collects one severity matcher per checked box and joins them with createOrMatcher. For
    	// example, CR and MN checked give matchers for 4 and 2. With no box checked it returns
    	// null instead of an empty OR.
    	ArrayList list = new ArrayList();
    	// A box counts as checked only when its value equals "1"; any other value leaves that
    	// severity out.
    	if (crBox.getValue().equals("1"))
     		list.add(eventFilter.createSeverityMatcher(new Integer(SEV_CR)));
    	if (mjBox.getValue().equals("1"))
     		list.add(eventFilter.createSeverityMatcher(new Integer(SEV_MJ)));
    	if (mnBox.getValue().equals("1"))
     		list.add(eventFilter.createSeverityMatcher(new Integer(SEV_MN)));
    	if (naBox.getValue().equals("1"))
     		list.add(eventFilter.createSeverityMatcher(new Integer(SEV_NA)));
    	if (nrBox.getValue().equals("1"))
     		list.add(eventFilter.createSeverityMatcher(new Integer(SEV_NR)));
    	if (list.size() > 0)
    		return eventFilter.createOrMatcher(list);

    	return null;

	}
	
	// create the matcher for the suplied infos
	public AbstractMatcher createSAMatcher() {
    	// Same pattern for service affecting: true for SA and false for NSA, with each box
    	// null-checked on its own. Returns null when neither box exists or neither is checked.
    	ArrayList list = new ArrayList();
 		if (saBox != null && saBox.getValue().equals("1"))
     		list.add(eventFilter.createSAMatcher(true));
 		if (nsaBox != null && nsaBox.getValue().equals("1"))
     		list.add(eventFilter.createSAMatcher(false));
 
    	if (list.size() > 0)
    		return eventFilter.createOrMatcher(list);

    	return null;

	}
	
	/**
	 * Runs the superclass checks first and adds the From-before-To rule only when they passed and
	 * time limits are on. A true result means the input is accepted.
	 */
	public boolean onValidate(Container container){
 
		// error stays true only while every check so far has passed.
		boolean error = super.onValidate(container);
 
        // make sure the start time is before the end time
 		if (error && isTimeEnabled()) {
 			long startTime  = getStartTime();
 			long endTime = getEndTime();
 			// Equal times are rejected as well; the defaults, 00:00:00 to 23:59:59 on the same
 			// day, pass.
 			if (startTime >= endTime) {
 				ErrorMsg.displayWarning(getTopLevelAncestor(),
                    CEMC.WID_FILTER_INVALID_ENTRY_PARAM_1,
                    "\nYou must enter a 'From' date and time that is\n" 
 					 + "earlier than the 'To' date and time.");
                error = false;
 			}
 		}
 
	    return error;

 	}
 
    /**
     * Returns 0 when time limits are off. Otherwise it passes the six From values as strings to
     * EventFilter.convertStringDateToLong in year, month, day, hour, minute, second order.
     */
    protected long getStartTime() {
		long startTime = 0;
		if (isTimeEnabled()) {
			startTime = EventFilter.convertStringDateToLong(
                               fromYearBox.getValue().toString(),
                               fromMonBox.getValue().toString(),
                               fromDayBox.getValue().toString(),
                               fromHourBox.getValue().toString(),
                               fromMinBox.getValue().toString(),
                               fromSecBox.getValue().toString());
		}
        return startTime;
    }

    /**
     * Mirror of getStartTime for the To spinners, and also 0 when time limits are off.
     */
    protected long getEndTime() {
		long endTime = 0;
		if (isTimeEnabled()) {
			endTime = EventFilter.convertStringDateToLong(
				           toYearBox.getValue().toString(),
				           toMonBox.getValue().toString(),
				           toDayBox.getValue().toString(),
				           toHourBox.getValue().toString(),
				           toMinBox.getValue().toString(),
				           toSecBox.getValue().toString());
		}
        return endTime;
    }

	// create the matcher for the suplied infos
	public AbstractMatcher createTimeMatcher() {

 		// Stays null when time limits are off; otherwise the filter builds the matcher from the
 		// From and To values wrapped as Long.
 		AbstractMatcher matcher = null;
 		if (isTimeEnabled()) {
 			long startTime  = getStartTime();
 			long endTime = getEndTime();
 			matcher = eventFilter.createTimeMatcher(
                                        new Long(startTime),
 			                            new Long(endTime));
 
 		}
 		return matcher;
 	}
 
	public boolean isTimeEnabled() {
		// Compares the value's string form, so any value other than "1" counts as off.
		return timeEnableBox.getValue().toString().equals("1");
	}

	public void propertyChange(PropertyChangeEvent e) {
		
		super.propertyChange(e);
        // Only events from the time switch toggle the date fields; every other event goes only to
        // the superclass.
        if (e.getSource() == timeEnableBox) {
            setEnabledTime(isTimeEnabled());
        }
		
    }
    
    /**
     * Condition and history filters have their own help topics, and any other type falls back to
     * the alarm topic.
     */
    public CSHelpID getHelpID() {
    	if(eventFilter.getType() == EventFilter.CONDITION_FILTER)
    		return CSHelpConstCom.ConditionFilterGeneralPane;
    	else if (eventFilter.getType() == EventFilter.HISTORY_FILTER)
    		return CSHelpConstCom.HistoryFilterGeneralPane;
    	else
    		return CSHelpConstCom.AlarmFilterGeneralPane;
    }

	/**
	 * Detaches this pane from each editor, drops the references and removes all child components.
	 * Afterwards the other methods would hit null fields, so this must be the last call made on
	 * the pane.
	 */
	public void dispose() {
		timeEnableBox.removePropertyChangeListener(this);
		crBox.removePropertyChangeListener(this);
		mjBox.removePropertyChangeListener(this);
		mnBox.removePropertyChangeListener(this);
		naBox.removePropertyChangeListener(this);
		nrBox.removePropertyChangeListener(this);
		// the SA editors only exist when the SA pane was created
		if (saBox != null)
			saBox.removePropertyChangeListener(this);
		if (nsaBox != null)
			nsaBox.removePropertyChangeListener(this);
		fromMonBox.removePropertyChangeListener(this);
		fromDayBox.removePropertyChangeListener(this);
		fromYearBox.removePropertyChangeListener(this);
		fromHourBox.removePropertyChangeListener(this);
		fromMinBox.removePropertyChangeListener(this);
		fromSecBox.removePropertyChangeListener(this);
		toMonBox.removePropertyChangeListener(this);
		toDayBox.removePropertyChangeListener(this);
		toYearBox.removePropertyChangeListener(this);
		toHourBox.removePropertyChangeListener(this);
		toMinBox.removePropertyChangeListener(this);
		toSecBox.removePropertyChangeListener(this);
		
		timeEnableBox = null;
		crBox = null; 
		mjBox = null;
		mnBox = null; 
		naBox = null; 
		nrBox = null;
		saBox = null;  
		nsaBox = null;
		fromMonBox = null;
		fromDayBox = null;
		fromYearBox = null;
		fromHourBox = null;
		fromMinBox = null;
		fromSecBox = null;
		toMonBox = null;
		toDayBox = null;
		toYearBox = null;
		toHourBox = null;
		toMinBox = null;
		toSecBox = null;
	    
		removeAll();
		
	}

	
	// Helper class for building spin property editors for Filter
	class FilterSpinPropertyEditor extends SpinPropertyEditor {

		/**
		 * helpID becomes the tool tip, and verifyHelpText is kept as the accessible description,
		 * which onValidate later reads back as its warning text.
		 */
		public FilterSpinPropertyEditor(String label, String verifyHelpText, String helpID,int step, int min, int max) {
			super(label, step, min, max);
			txtInput.setToolTipText(helpID);
			txtInput.getAccessibleContext().setAccessibleDescription(verifyHelpText);
		}
		
		/**
		 * Disabled editors always pass, so nothing is checked while time limits are off. With a
		 * non-zero minimum, empty, non-numeric or too-small text fails inside the try; for
		 * example, "1969" in a year field is below 1970 and shows the warning.
		 */
		public boolean onValidate() {
			
			boolean retVal = true;
			if(!isEnabled())
				return retVal;

            String warningMessage = txtInput.getAccessibleContext().getAccessibleDescription();
            // a minimum of 0 skips the numeric lower-bound check
            if (min != 0) {
            	try {
            		if (Integer.parseInt(txtInput.getText()) < min) {
            			// Thrown so that a value below the minimum shares the catch with parse
            			// failures and shows the same warning.
            			throw new Exception();
            		}
            	} catch (Exception e) {
					ErrorMsg.displayWarning(getTopLevelAncestor(), 
						CEMC.WID_FILTER_INVALID_ENTRY_PARAM_1,
						warningMessage);
					return false;
            	}
            }
 			// Empty text reaches this check only when min is 0, because parseInt throws on empty
 			// text in the block above.
 			if (txtInput.getText().length() == 0) {
				ErrorMsg.displayWarning(getTopLevelAncestor(), 
					CEMC.WID_FILTER_INVALID_ENTRY_PARAM_1,
					warningMessage);
				retVal = false;
 			}

			return retVal;
		}
	}
	
}
