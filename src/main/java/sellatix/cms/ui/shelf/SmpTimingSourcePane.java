/*
 * Swing provisioning pane that shows one row per timing output reference and lets the user pick a
 * reference source and run a manual switch, forced switch or clear on the synchronization model,
 * with each row showing the current switch status. Each row listens to its two combo boxes and
 * marks itself dirty when a non-NONE operation is chosen, and that state rolls up to the pane
 * through updatePaneDirty. Applying runs in two passes: first every dirty row is flagged as
 * applying, then each one asks for confirmation and calls the model. While a row is applying,
 * refreshFromModel keeps its chosen reference and, unless the status changed, its operation. The
 * pane observes the model, and refreshFromModel rebuilds each row's choices and status from it.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Synchronization.eManSwitchType;
import sellatix.cms.idl.Synchronization.eRef;
import sellatix.cms.idl.Synchronization.sInfo;
import sellatix.cms.idl.Synchronization.sRefSwitchStatus;
import sellatix.cms.idl.Synchronization.xBadQuality;
import sellatix.cms.idl.Synchronization.xBadReference;
import sellatix.cms.idl.Synchronization.xBusy;
import sellatix.cms.idl.Synchronization.xInvalidClockSource;
import sellatix.cms.idl.Synchronization.xNoSwitchCommandActive;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SyncEntityModel;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;

public class SmpTimingSourcePane extends NodeProvPane 
{
	private static final SDebug db = new SDebug("SmpTimingSourcePane");

	/**
	 * Order must match NONE_INDEX..CLEAR_INDEX, because opCB is built from this array and its
	 * selected index is compared against those constants.
	 */
	public static final String[] actionStrings = new String[]
		{ "NONE", "MANUAL", "FORCE", "CLEAR" };
		
	private static final int NONE_INDEX   = 0;
	private static final int MANUAL_INDEX = 1;
	private static final int FORCE_INDEX  = 2;
	private static final int CLEAR_INDEX  = 3;

	private static final String NORMAL_STRING = "Normal";
	private static final String MANUAL_STRING = "Manual";
	private static final String FORCE_STRING  = "Force";
	private static final String NONE_STRING   = "None";
	
	private SynchronizationModel model;
	/**
	 * Row i handles the reference returned by getRef(i): NE, EXT_1, then EXT_2.
	 */
	private TimingRow[] rows;
	private int numRows;
	
	/**
	 * One grid line of the pane; dirty means a non-NONE operation is pending, and applying means
	 * the pane has committed to apply this row's operation.
	 */
	private class TimingRow implements ItemListener
	{
		private eRef ref;
		private JComboBox refCB;
		private JLabel statLB;
		private JComboBox opCB;
		private SynchronizationModel model;
		private boolean dirty = false;
		private boolean applying = false;
		
		TimingRow(SynchronizationModel model, GridBagPanel gridP, eRef ref, int gridi)
		{
			this.model = model;
			this.ref = ref;
			refCB = new JComboBox();
			// Runs before the listeners are added, so filling refCB does not trigger
			// itemStateChanged; applying is still false, so no earlier selection is restored.
			getRefs();
			refCB.setRenderer(new EntityCellRenderer("slot ", true));
			statLB = new JLabel(NORMAL_STRING);
			// May also select the manually switched reference in refCB when a switch is active.
			setStatusLabel();
			opCB = new JComboBox(actionStrings);
			opCB.addItemListener(this);
			refCB.addItemListener(this);
			
			boolean provOK = isUserAuthorized();
			refCB.setEnabled(provOK);
			setOpEnabled(provOK);
			
			// Columns are name, reference, operation and status, all placed in grid row gridi.
			gridP.add("  " + getRefName() + ":", 0, gridi);
			gridP.add(refCB, 1, gridi);
			gridP.add(opCB, 2, gridi);
			gridP.add(statLB, 3, gridi);
		}
		
		void destroy()
		{
			if (refCB != null)
			{
				refCB.removeItemListener(this);
			}
			if (opCB != null)
			{
				opCB.removeItemListener(this);
			}
		}
		
		private void setDirty()
		{
			dirty = true;
			updatePaneDirty();
		}
		
		void resetDirty()
		{
			// Ignored while applying, so a refresh during the apply pass cannot clear a pending
			// operation before applyChangesToModel runs; that method clears applying, and the
			// pane's following resetDirty then takes effect.
			if (!applying)
			{
				dirty = false;
				updatePaneDirty();
			}
		}
		
		public boolean isDirty()
		{
			return dirty;
		}
		
		public void itemStateChanged(ItemEvent ie)
		{
			Object source = ie.getSource();
			if (source == opCB)
			{
				// Going back to NONE withdraws the pending change.
				if (opCB.getSelectedIndex() == NONE_INDEX)
				{
					resetDirty();
				}
				else
				{
					setDirty();
				}
			}
			else if (source == refCB)
			{
				// A new reference may be the "None" entry, which resets the operation and disables
				// it.
				setOpEnabled(isUserAuthorized());
			}
		}
		
		/**
		 * Indicate that we are currently applying changes.
		 * We want to disallow display of results for this row
		 * in refresh.
		 */
		void requestApply()
		{
			applying = true;
		}
		
		void applyChangesToModel()
		{
			// Snapshot taken before the confirmation dialog; okToApply compares it with the combo
			// boxes afterwards, so a change made in the meantime is rejected.
			int opI = opCB.getSelectedIndex();
			Object sel = refCB.getSelectedItem();
			// The "None" String entry is not an EntityModel and gives -1.
			int index = (sel instanceof EntityModel) ? ((EntityModel)sel).getIndex() : -1;
			
			// Clear acts on the reference as a whole and needs no source index.
			if (opI == CLEAR_INDEX)
			{
				performClear(sel);
			}
			else if ((opI == MANUAL_INDEX || opI == FORCE_INDEX) && index != -1)
			{
				performManual(opI, sel, index);
			}
			else
			{
				// For example, MANUAL with "None" selected shows a bad-reference error, while NONE
				// with a real source selected is only logged.
				if (index == -1)
				{
					ErrorMsg.displayError(SmpTimingSourcePane.this, EMC.EID_TIMING_BAD_REFERENCE);
				}
				else
				{
					db.println("Unrecognized operation in applyChanges...");
					if (db.on())
					{
						db.printStackTrace(new Exception());
					}
				}
			}
			
			// Cleared on every path, including a declined dialog or an error, so the pane's
			// following resetDirty can clear dirty.
			applying = false;
		}
		
		private void performManual(int opI, Object sel, int index)
		{
			String title = "Timing Reference Switch Failed";
			StringBuffer msgBuf = new StringBuffer("Are you sure you want to perform the ");
			String refName = getRefName();
			msgBuf.append(opI == MANUAL_INDEX ? "manual" : "force");
			msgBuf.append(" switch for the ");
			msgBuf.append(refName);
			msgBuf.append(" clock?");
			if (SellatixDialog.yesNoDialog(SmpTimingSourcePane.this, msgBuf.toString(),
									   	   "Switching Timing Source"))
			{
				try
				{
					if (okToApply(sel, opI))
					{
						// The operation index picks the switch type: MANUAL_INDEX gives MANUAL and
						// FORCE_INDEX gives FORCE.
						model.switchRefSource(ref, index, opI == MANUAL_INDEX ? eManSwitchType.MANUAL : eManSwitchType.FORCE);
					}
					else
					{
						ErrorMsg.displayError(SmpTimingSourcePane.this, EMC.EID_TIMING_UPDATE_REJECT);
					}
				}
				catch (xInvalidClockSource ics)
				{
					ErrorMsg.displayError(SmpTimingSourcePane.this, EMC.EID_TIMING_REF_OOS);
				}
				catch (xBadQuality bq)
				{
					ErrorMsg.displayError(SmpTimingSourcePane.this, EMC.EID_TIMING_INFERIOR_SWITCH);
				}
				catch (xBusy busy)
				{
					ErrorMsg.displayError(SmpTimingSourcePane.this, EMC.EID_TIMING_HIGH_PRIO_ACTIVE);
				}
				catch (xBadReference br)
				{
					ErrorMsg.displayError(SmpTimingSourcePane.this, EMC.EID_TIMING_BAD_REFERENCE);
				}
			}
		}

		private void performClear(Object sel)
		{
			String title = "Timing Reference Switch Failed";
			StringBuffer msgBuf = new StringBuffer("Are you sure you want to perform the clear for the ");
			String refName = getRefName();
			msgBuf.append(refName);
			msgBuf.append(" clock?");
			if (SellatixDialog.yesNoDialog(SmpTimingSourcePane.this, msgBuf.toString(),
									   	   "Clear Timing Source"))
			{
				try
				{
					if (okToApply(sel, CLEAR_INDEX))
					{
						model.releaseRefSource(ref);
					}
					else
					{
						ErrorMsg.displayError(SmpTimingSourcePane.this, EMC.EID_TIMING_UPDATE_REJECT);
					}
				}
				catch (xNoSwitchCommandActive ns)
				{
					ErrorMsg.displayError(SmpTimingSourcePane.this, EMC.EID_TIMING_NO_ACTIVE_SWITCH);
				}
			}
		}
		
		/**
		 * Refresh from the model, but don't reset the operation while
		 * applying changes to the model unless the status changed.
		 */
		void refreshFromModel()
		{
			// Listeners are detached so the programmatic changes below do not mark the row dirty
			// or re-enable the operation.
			opCB.removeItemListener(this);
			refCB.removeItemListener(this);
			getRefs();
			// setStatusLabel is evaluated first, so the label is refreshed even when not applying;
			// the operation is kept only while applying with an unchanged status.
			if (setStatusLabel() || !applying)
			{
				opCB.setSelectedIndex(0);
			}
			setOpEnabled(isUserAuthorized());
			opCB.addItemListener(this);
			refCB.addItemListener(this);
		}
		
		void setOpEnabled(boolean b)
		{
			// The "None" entry is a String, so this comparison is true only when that entry is
			// selected.
			b = b && !refCB.getSelectedItem().equals(NONE_STRING);
			if (!b)
			{
				opCB.setSelectedIndex(0);
			}
			opCB.setEnabled(b);
		}
		
		boolean setStatusLabel()
		{
			// Starts true, so if the model throws, the caller treats the status as changed and
			// resets the operation.
			boolean change = true;
			try
			{
				sRefSwitchStatus srss = model.getManualSwitchStatus(ref);
				// No active switch gives Normal, otherwise Force or Manual from the switch type.
				String newStat = !srss.manualSwitchActive ? NORMAL_STRING :
								 (srss.swType.equals(eManSwitchType.FORCE)) ? FORCE_STRING : MANUAL_STRING;
				change = !statLB.getText().equals(newStat);
				if (db.on())
				{
					db.println("For ref " + getRefName() + ", oldStat = "
							  + statLB.getText() + ", newStat = " + newStat
							  + ", changed = " + change);
				}
				if (change)
				{
					statLB.setText(newStat);
					// If there is an active reference, update the timing source ref too
					if (srss.manualSwitchActive)
					{
						// This local shadows the row's eRef field within this block.
						EntityModel ref = model.getRefEntity(srss.manualReference);
						if (ref != null)
						{
							refCB.setSelectedItem(ref);
						}
					}
				}
			}
			catch (NoSuchInterface ex)
			{
				db.println("Caught unexpected exception in setStatusLabel");
				if (db.on())
				{
					db.printStackTrace(ex);
				}
			}
			return change;
		}
		
		private void getRefs()
		{
			// While applying, the user's selection is remembered so it survives the rebuild below.
			Object lastSel = (applying) ? refCB.getSelectedItem() : null;
			
			refCB.removeAllItems();
			Object activeRef = null;
			sInfo[] refs;
			try
			{
				refs = model.getRefSources(ref);
			}
			catch (NoSuchInterface nsi)
			{
				db.println("Caught unexpected exception in getRefs()!");
				if (db.on())
				{
					db.printStackTrace(nsi);
				}
				refs = new sInfo[0];
			}
			int len = refs.length;
			if (db.on())
			{
				db.println("Found " + len + " refs");	
			}
			if (len == 0)
			{
				// No refs found.  Put in "None"
				refCB.addItem(NONE_STRING);
				refCB.setSelectedItem(NONE_STRING);
			}
			else
			{
				boolean newRefSel = false;
				try
				{
					int activeRefIndex = model.getActiveRefSource(ref);
					if (db.on())
					{
						db.println("Found active ref index " + activeRefIndex);
					}
					int index;
					for (int i=0; i < len; i++)
					{
						// Each source's line number is the index for getRefEntity; null entities
						// and the no-clock reference are left out.
						index = refs[i].line;
						EntityModel em = model.getRefEntity(index);
						if (db.on())
						{
							db.println("Found SyncEntityModel = " + em);
							db.println("with index = " + index);
						}
						if (em != null && !em.equals(model.getNoClockReference()))
						{
							refCB.addItem(em);
							if (db.on())
							{
								db.println("Adding " + em + " to refCB");
							}
							if (index == activeRefIndex)
							{
								if (db.on())
								{
									db.println("Selecting " + em);
								}
								refCB.setSelectedItem(em);
								newRefSel = true;
							}
						}
					}
				}
				catch (NoSuchInterface ex)
				{
					db.println("Caught unexpected exception in getRefs()!");
					if (db.on())
					{
						db.printStackTrace(ex);
					}
				}

				// When the active source is not among the listed entries, NE falls back to the
				// internal clock and the other references get a "None" entry.
				if (!newRefSel)
				{
					if (ref.equals(eRef.NE))
					{
						// For NE clock, select internal clock
						SyncEntityModel esm = model.getInternalClockReference();
						if (esm != null)
						{
							refCB.setSelectedItem(esm);
						}
					}
					else
					{
						// If we didn't find a reference and it is for EXT1 or EXT2, put in "None"
						refCB.addItem(NONE_STRING);
						refCB.setSelectedItem(NONE_STRING);
					}
				}
			}
			if (lastSel != null)
			{
				// The selection is restored only if an equal item is still listed; otherwise the
				// selection made above stays.
				int validLen = refCB.getItemCount();
				for (int i=0; i < validLen; i++)
				{
					if (refCB.getItemAt(i).equals(lastSel))
					{
						refCB.setSelectedIndex(i);
					}
				}
			}
		}
		
		private String getRefName()
		{
			String refName = null;
			// Values other than 0 to 2 leave the name null.
			switch (ref.value())
			{
				case 0:
					refName = "NE";
					break;
			
				case 1:
					refName = "BITS-1 Out";
					break;
					
				case 2:
					refName = "BITS-2 Out";
					break;
			}
			return refName;
		}
		
		/**
		 * Return true if the Object obj (a reference) and opIndex are still valid
		 * for the current settings in refCB and opCB.
		 */
		private boolean okToApply(Object obj, int opIndex)
		{
			// For example, MANUAL is confirmed for slot 3, but the selection meanwhile became slot
			// 4: the indexes match but the items differ, so this returns false.
			return (opIndex == opCB.getSelectedIndex() &&
					obj.equals(refCB.getSelectedItem()));
		}
	}
	
	public SmpTimingSourcePane(String name, TabbedView tabView, SynchronizationModel model) 
	{
		super(name, tabView);
		this.model = model;
		setDefaultPrivilegeLevel(SecurityLevel.MAINTENANCE);
		// pci is inherited from NodeProvPane and sets how many rows are built.
		numRows = pci.getNumberOfTimingOutRef();
		rows = new TimingRow[numRows];
		if (model != null)
		{
			// Registering as observer lets model changes reach refreshFromModel.
			model.addObserver(this);
		}
		UScrollPane rowsScrollPane = new UScrollPane(createRowsPanel());
		rowsScrollPane.getViewport().setLayout(new FlowLayout(FlowLayout.LEFT));
		add(rowsScrollPane, BorderLayout.CENTER);
	}
	
	private Component createRowsPanel()
	{
		// Create the panel with rows
		GridBagPanel gridP = new GridBagPanel();
		gridP.fillHorizontal();
		gridP.inset(5,5);
		int gridi = 0;
		
		// Headers
		gridP.add("Clock", 0, gridi);
		gridP.add("Reference", 1, gridi);
		gridP.add("Operation", 2, gridi);
		gridP.add("Status", 3, gridi);
		gridi++;
		
		// One separator per column, matching the four headers.
		int len = 4;
		for (int i=0; i < len; i++)
		{
			gridP.add(new JSeparator(), i, gridi);
		}
		gridi++;
		
		// Now add each row
		for (int i=0; i < numRows; i++)
		{
			rows[i] = new TimingRow(model, gridP, getRef(i), gridi);
			gridi++;
		}
		return gridP;
	}
	
	private eRef getRef(int index)
	{
		eRef ref = null;
		switch (index)
		{
			case 0:
				ref = eRef.NE;
				break;
				
			case 1:
				ref = eRef.EXT_1;
				break;
				
			case 2:
				ref = eRef.EXT_2;
				break;
		}
		return ref;
	}

	public void destroy()
	{
		model.deleteObserver(this);
		// Each row's listeners are removed before the base pane is torn down.
		for (int i=0; i < numRows; i++)
		{
			rows[i].destroy();
		}
		super.destroy();
	}

	public void refreshFromModel()
	{
		for (int i=0; i < numRows; i++)
		{
			rows[i].refreshFromModel();
			// Does not clear rows that are still applying.
			rows[i].resetDirty();
		}
	}

	public void applyChangesToModel()
	{
		// The first pass flags every dirty row before any switch is made, so a refresh during an
		// earlier row's apply keeps later rows' pending choices.
		for (int i=0; i < numRows; i++)
		{
			if (rows[i].isDirty())
			{
				rows[i].requestApply();
			}
		}

		for (int i=0; i < numRows; i++)
		{
			// Rows whose dirty flag was cleared after the first pass are skipped here.
			if (rows[i].isDirty())
			{
				rows[i].applyChangesToModel();
				rows[i].resetDirty();
			}
		}
	}

	public CSHelpID getHelpID()
	{
		return CSHelpConst.SmpTimingSourcePane;
	}

	protected void updatePaneDirty()
	{		
		boolean dirty = isProvPaneDirty();
		boolean anyDirty = false;
		// Stops at the first dirty row, since one is enough to mark the pane dirty.
		for (int i=0; !anyDirty && i < numRows; i++)
		{
			anyDirty = rows[i].isDirty();
			if (db.on())
			{
				db.println("updatePaneDirty: row " + i + ", dirty = " + anyDirty);
			}
		}
		// The pane's dirty state is set only when it actually changes.
		if (dirty != anyDirty)
		{
			setDirty(anyDirty);
		}
	}
}
