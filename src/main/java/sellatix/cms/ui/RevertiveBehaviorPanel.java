package sellatix.cms.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.RevertiveBehavior;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * RevertiveBehaviorPanel - maintainers note:
 * <p>
 * The timing panel uses a special instantiation of this class.
 *
 */
public class RevertiveBehaviorPanel extends JPanel
implements ActionListener {
 
  private AbstractProvPane container;
  private boolean authorized = true;
	private JCheckBox revertiveCB;
	private JLabel reversionTimeLabel;
	private JComboBox reversionTimeCB;
	public static final ReversionTime reversionTimes[] = {
    new ReversionTime("0.5",30), new ReversionTime("1.0",60), 
  	new ReversionTime("1.5",90), new ReversionTime("2.0",120), 
  	new ReversionTime("2.5",150), new ReversionTime("3.0",180), 
  	new ReversionTime("3.5",210), new ReversionTime("4.0",240), 
  	new ReversionTime("4.5",270), new ReversionTime("5.0",300), 
  	new ReversionTime("5.5",330), new ReversionTime("6.0",360), 
  	new ReversionTime("6.5",390), new ReversionTime("7.0",420), 
  	new ReversionTime("7.5",450), new ReversionTime("8.0",480), 
  	new ReversionTime("8.5",510), new ReversionTime("9.0",540), 
  	new ReversionTime("9.5",570), new ReversionTime("10.0",600), 
  	new ReversionTime("10.5",630), new ReversionTime("11.0",660), 
  	new ReversionTime("11.5",690), new ReversionTime("12.0",720), 
  };
	
	private static final String MINUTES = "min";
  public static final boolean DEFAULT_REVERTIVE = false; 
	public static final int DEFAULT_REVERSION_TIME = 300; // 5 minutes
	public static final int TIMING_DEFAULT_REVERSION_TIME = 0;
	private static SDebug db = new SDebug("RevertiveBehaviorPanel");
	private boolean isTimingPane = false;
	private int preferredTime;
	private int preferredMode;
	
	/**
	 * Default constructor
	 */
	public RevertiveBehaviorPanel(AbstractProvPane acontainer) {
	  this(acontainer, false);
	}
	
	/**
	 * Constructor which allows special cases to be handled, such
	 * as for the timing panel.
	 * 
	 * @param isTiming When true, implies this instantiation is for the timing panel.
	 */
  public RevertiveBehaviorPanel(AbstractProvPane acontainer, boolean isTiming) {
    isTimingPane = isTiming;
    commonInit(acontainer);
  }
	
	private void commonInit(AbstractProvPane acontainer) {
	  container = acontainer;
	  // With no container the panel assumes the user may edit.
	  authorized = (container != null) ? container.isUserAuthorized() : true;
		setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		JLabel label = new JLabel("Reversion Time (min): ");
		revertiveCB = new JCheckBox("Revertive", false);
		reversionTimeCB = new JComboBox(reversionTimes);
		// Only the timing panel offers a zero time, placed first so the nearest-match search can
		// reach it.
		if (isTimingPane)
		  reversionTimeCB.insertItemAt(new ReversionTime("0.0 (2 second wait)", 0), 0);
		
		add(revertiveCB);
		add(label);
		add(reversionTimeCB);
		preferredTime = DEFAULT_REVERSION_TIME;
		// Starts non-revertive with a 300-second (5.0) preferred time until setRevertiveBehavior
		// supplies real values.
		preferredMode = 1; // non-revertive
		
		revertiveCB.setEnabled(authorized);
    revertiveCB.addActionListener(this);
		// Runs before the combo box listener is added, so this initial selection does not mark the
		// container dirty.
		setReversionTimeEnabled();		// Also does the setReversionTime()
		reversionTimeCB.addActionListener(this);
	}
		
  /************************************************************************
   * Implements ActionListener
   ***********************************************************************/
	@Override
  public void actionPerformed(ActionEvent ae) {
		Object source = ae.getSource();
		if (source == revertiveCB) {
			// Mode 2 means revertive and 1 non-revertive, matching the values read and written
			// through IRevertiveBehavior.
			preferredMode = revertiveCB.isSelected()? 2 : 1;
			setReversionTimeEnabled();
			if (db.on) db.println("actionPerformed: Revertive = " + revertiveCB.isSelected());
		} else if (source == reversionTimeCB) {
		  // While non-revertive, the combo box shows the default time, so that value is not kept
		  // as the preferred time.
		  if (revertiveCB.isSelected())
			  preferredTime = getReversionTime();
			if (db.on) db.println("actionPerformed: ReversionTime = " + preferredTime);
		}
		// Any user change marks the owning pane as needing an apply; with no container the change
		// stays local.
		if (container != null)
		    container.setDirty();
	}
	
	/**
	 * Updates the list of reversion times based on the entity model. For
	 * equipment type 65 the shortest reversion time (0.5 min) is removed
	 * from the list, otherwise it is made available.
	 * 
	 * @param entity
	 */
	public void updateReversionTimes(IEntityModel entity) {
		boolean removeZeroTime = false;
		// Looks up the shared 30-second table entry; the scan below compares by identity, which
		// works because the combo box holds the same objects as the static table.
		ReversionTime zeroTime = getReversionTime(30);
		
		for(int i = 0; i < reversionTimeCB.getItemCount(); ++i) {
			if (reversionTimeCB.getItemAt(i) == zeroTime) {
				removeZeroTime = true;
				break;
			}
		}
				
		if (entity == null) {
			if (!removeZeroTime)
				reversionTimeCB.insertItemAt(getReversionTime(30), isTimingPane ? 1 : 0);
		} else if (entity.getEqType() == eEqType._E3_LINE_CARD) {
			if (removeZeroTime)
				reversionTimeCB.removeItem(zeroTime);
		} else if (entity.getEqType() != eEqType._E3_LINE_CARD) {
			if (!removeZeroTime)
				reversionTimeCB.insertItemAt(getReversionTime(30), isTimingPane ? 1 : 0);
		}
	}
	
	  /*****************************
	   * RevertiveBehavior methods *
	   ****************************/
  public void setRevertiveBehavior(IRevertiveBehavior rb) {
    if (db.on())
      db.println("setRevertiveBehavior called....");
	  if (rb == null) {  
      if (db.on)
        db.println("setRevertiveBehavior(null)");
	    setRevertive(false);
	    revertiveCB.setEnabled(false);
	    // No behavior: unchecked, disabled and with no selection, so getReversionTime would fail
	    // until a new behavior is set.
	    reversionTimeCB.setSelectedItem(null);
	  } else {
	    // Preferred values must be stored first: setRevertive re-selects the time from
	    // preferredTime.
	    setPreferredRevertiveBehavior(rb);
	    setRevertive(rb.getReversionMode() == 2);
	    // A non-revertive behavior shows the default time, not the time it carries.
	    setReversionTime(revertiveCB.isSelected() ? rb.getReversionTime() : getDefaultReversionTime());
	  }
	}
	
	/**
	 * Sets the state of the revertive. Can be called externally
	 * @param isRevertive A boolean where if 'true' revertive is checked, otherwise unchecked.
	 */
	public void setRevertive(boolean isRevertive) {
	// Acts only on a real change, so repeated calls keep the current time selection.
	if ((isRevertive && !revertiveCB.isSelected())	||
	    (!isRevertive && revertiveCB.isSelected()))
	  {
	    revertiveCB.setSelected(isRevertive);
      preferredMode = revertiveCB.isSelected()? 2 : 1;
	    setReversionTimeEnabled();			
	  }
	}
	
	public void setRevertiveEnabled(boolean enable) {
	  revertiveCB.setEnabled(enable);
	 
	}
	
  private void setReversionTimeEnabled() {
  // Response to internal changes only.  Do not call from another class
    if (revertiveCB.isSelected() && authorized) {
      reversionTimeCB.setEnabled(true);
      setReversionTime(preferredTime);
    } else {
      reversionTimeCB.setEnabled(false);
      setReversionTime(getDefaultReversionTime());
    }
  }
  
  public void setReversionTime(int seconds) {
    setReversionTime(reversionTimeCB, seconds);
  }

	/**
	 * Sets the currently selected reversion time based on the
	 * incoming parameter in seconds. If not an exact value,
	 * the closest value is selected.
	 * 
	 * @param seconds An int in seconds, representing the reversion time desired.
	 */
  public static void setReversionTime(JComboBox comp, int seconds) {
	  ReversionTime r1 = (ReversionTime) comp.getItemAt(0);
	  ReversionTime r2 = (ReversionTime) comp.getItemAt(1);
	  ReversionTime selectedRT = null;
	  int i;
	  	    
	  // Walks adjacent pairs (r1, r2) until r2 is the first item not below seconds, then picks the
	  // nearer one; a tie goes to the lower item. Example: 100 with 90 and 120 listed gives 90,
	  // since 10 <= 20. Needs at least two items in the combo box.
	  for (i = 2; seconds > r2.getTime() && i < comp.getItemCount(); r2 = (ReversionTime) comp.getItemAt(i), i++)
      r1 = (ReversionTime) comp.getItemAt(i - 1);
	  
	  // Only true when seconds exceeds every listed time, so the largest entry is chosen.
	  if (seconds > r2.getTime())
	    selectedRT = r2;
	  else
	    selectedRT = (seconds - r1.getTime()) <= (r2.getTime() - seconds) ? r1 : r2;
	  comp.setSelectedItem(selectedRT);
	}

	/**
	 * Returns the reversion time in seconds.
	 * @return An int in seconds, representing the reversion time desired.
	 */
	public int getReversionTime() {
	  // Throws if nothing is selected, as after setRevertiveBehavior(null).
	  return ((ReversionTime) reversionTimeCB.getSelectedItem()).getTime();
	}
	
	public IRevertiveBehavior getRevertiveBehavior() {
	  RevertiveBehavior rb = null;
	  // A non-revertive result always carries the default time, whatever is shown.
	  if (revertiveCB.isSelected())
	    rb = new RevertiveBehavior(2, getReversionTime());
	  else
      rb = new RevertiveBehavior(1, getDefaultReversionTime());
		return rb;
	}
	
	/**
	 * Supports cancellable user interaction.
	 * 
	 * @return boolean: true means ok to apply, false means cancel.
	 * 
	 */
	public boolean RevertiveDialog() {
	  // Only outside the timing panel is the user asked to confirm; the timing panel always
	  // proceeds.
	  if (!isTimingPane) {
	    return SellatixDialog.yesNoDialog(container,
	                                    "A reversion time of 0.0 is no longer supported.\n" +
	                                    "Changing a reversion time from 0.0 can't be undone later.\n\n" +
	                                    "OK to continue?",
	                                    "Zero Reversion Time Not Supported");
	  } else
	    return true;
	}
	
  /**
   * Returns zero if this panel is used for timing.
   * Returns DEFAULT_REVERSION_TIME otherwise.
   */
	private int getDefaultReversionTime() {
	  return isTimingPane ? TIMING_DEFAULT_REVERSION_TIME : DEFAULT_REVERSION_TIME;
	}
	
	public static ReversionTime getReversionTime(int seconds) {
	  ReversionTime r1 = reversionTimes[0]; 
	  ReversionTime r2 = reversionTimes[1]; 
	  ReversionTime selectedRT = null;
	  int i;
	  	    
	  // Same nearest-match walk as the combo box version, but always over the static table, so the
	  // timing-only zero entry is never returned. Example: 45 is 15 from both 30 and 60, and the
	  // tie gives 30 ("0.5").
	  for (i = 2; seconds > r2.getTime() && i < reversionTimes.length; r2 = reversionTimes[i], i++)
      r1 = reversionTimes[i - 1];
	  
	  if (seconds > r2.getTime())
	    selectedRT = r2;
	  else
	    selectedRT = (seconds - r1.getTime()) <= (r2.getTime() - seconds) ? r1 : r2;
	  return selectedRT;
	}

  public static String getReversionTimeString(int seconds) {
    return getReversionTime(seconds).toString();
  }
	
  private void setPreferredRevertiveBehavior(IRevertiveBehavior rb) {
    preferredMode = rb.getReversionMode(); 
    preferredTime = rb.getReversionTime(); 
   if (db.on())
    db.println("Setting preferred revertive behavior to " + preferredMode + ", " + preferredTime);
  }
	
	/**
	 * Detaches this panel from its own controls so later programmatic changes raise no events and
	 * no dirty marks.
	 */
	public void removeActionListener() {
		revertiveCB.removeActionListener(this);
		reversionTimeCB.removeActionListener(this);
	}
	
	////////////////////////
	// inner class
	///////////////////////
	public static class ReversionTime {
		private String minuteLabel;
		private int seconds;
		
		public ReversionTime(String minuteLabel, int seconds) {
			this.minuteLabel = minuteLabel;
			this.seconds = seconds;
		}
		
		@Override
    public String toString() {
			return minuteLabel;
		}
		
		public int getTime() {
			return seconds;
		}
	}
	

}
