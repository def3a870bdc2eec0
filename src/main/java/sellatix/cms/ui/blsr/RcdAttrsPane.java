package sellatix.cms.ui.blsr;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.RevertiveBehavior;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.RevertiveBehaviorCellEditor;
import sellatix.cms.ui.RevertiveBehaviorRenderer;
import sellatix.cms.ui.helper.EqTypeHelper;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.LetterOrDigitTextField;
import sellatix.util.gui.UComboBox;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * 
 * Panel that allows the user to enter the attributes of a ring:
 * <p>
 * <ol>
 * <li>The type (2 fiber or 4 fiber)</li>
 * <li>A speed</li>
 * <li>A ring name</li>
 * <li>Ring and span reversion</li>
 * </ol>
 * </p>
 * 
 */
public class RcdAttrsPane extends AbstractBlsrWizardPane implements ActionListener
{
	// The dialog
	private RingCreationDialog parent;

	// Terminology used to name the speeds
	private TDMTerminology tdmTerminology;

	// (type) two fiber or four fiber?
	private JLabel typeLabel = new JLabel("Type:");
	private JRadioButton twoFiberButton = null;
	private JRadioButton fourFiberButton = null;
	private ButtonGroup fiberRadioButtonGroup = null;


	// The speed label and dropdown
	private JLabel speedLabel = new JLabel("Speed:");
	private String[] blsrSpeedStrs = null;
	private UComboBox speedCB = null;

	// The ring ID label and text box
	private JLabel ringIdLabel = new JLabel("Ring Name:");
	private LetterOrDigitTextField ringIdTF = null;

	// The ring reversion label and dropdown box
	private JLabel ringRevLabel = new JLabel("Ring Reversion:");
	private JLabel spanRevLabel = new JLabel("Span Reversion:");
	private UComboBox ringRevCB = RevertiveBehaviorCellEditor.getComboBox(true);
	private UComboBox spanRevCB = RevertiveBehaviorCellEditor.getComboBox(true);

	// Speed names
	private static String OC12_STRING = null;
	private static String OC48_STRING = null;
	private static String OC192_STRING = null;


	// Used for debugging/printing.
	private static SDebug db = new SDebug("RcdAttrsPane");

	/**
	 * The constructor.
	 * 
	 * @param parent The WizardDialog containing this Panel
	 */
	public RcdAttrsPane(String title, RingCreationDialog parent, TDMTerminology tl1Terminology)
	{
		super(title, parent);

		this.parent = parent;
		this.tdmTerminology = tl1Terminology;

		try {
			OC12_STRING = EqTypeHelper.eqTypeToName(tl1Terminology, eEqType._OC12_LINE_CARD);
			OC48_STRING = EqTypeHelper.eqTypeToName(tl1Terminology, eEqType._OC48_LINE_CARD);
			OC192_STRING = EqTypeHelper.eqTypeToName(tl1Terminology, eEqType._OC192_LINE_CARD);
		} catch (Exception e) {
			// If something really bad happens, let's just set defaults,
			// so that nothing is left uninitialized.
			if (db.on)
				SDebug.printStackTrace(e);
			OC12_STRING = "*OC12*";
			OC48_STRING = "*OC48*";
			OC192_STRING = "*OC192*";
		}

		// The list order is the speed order: index 0 is the lowest speed, and validatePage maps
		// index to speed 1, 2 or 3 on that basis. A four fiber ring drops index 0, so every index
		// shifts down by one.
		this.blsrSpeedStrs = new String[3];
		this.blsrSpeedStrs[0] = OC12_STRING;
		this.blsrSpeedStrs[1] = OC48_STRING;
		this.blsrSpeedStrs[2] = OC192_STRING;

		this.speedCB = new UComboBox(this.blsrSpeedStrs);

		// TF
		this.twoFiberButton = new JRadioButton("2 Fiber");
		this.twoFiberButton.setActionCommand("twoFiberButton");
		this.twoFiberButton.addActionListener(this);
		this.twoFiberButton.setSelected(true);

		// FF
		this.fourFiberButton = new JRadioButton("4 Fiber");
		this.fourFiberButton.setActionCommand("fourFiberButton");
		this.fourFiberButton.addActionListener(this);
		this.fourFiberButton.setSelected(false);

		this.fiberRadioButtonGroup = new ButtonGroup();


		// The text box for ring ID.
		this.ringIdTF = new LetterOrDigitTextField(6);

		// Create the layout manager.
		GridBagPanel centerPanel = new GridBagPanel();
		centerPanel.anchor(GridBagConstraints.WEST);
		centerPanel.inset(5, 10);

		centerPanel.add(this.typeLabel, 1, 1);
		centerPanel.add(this.twoFiberButton, 2, 1);
		centerPanel.add(this.fourFiberButton, 3, 1);
		this.fiberRadioButtonGroup.add(this.twoFiberButton);
		this.fiberRadioButtonGroup.add(this.fourFiberButton);
		// Selecting again after both buttons join the group makes the group record two fiber as
		// its selection.
		this.twoFiberButton.setSelected(true);

		// The various UI elements added to the panel.
		centerPanel.add(this.speedLabel, 1, 2);
		centerPanel.add(this.speedCB, 2, 2);

		centerPanel.add(this.ringIdLabel, 1, 3);
		centerPanel.add(this.ringIdTF, 2, 3);

		centerPanel.add(this.ringRevLabel, 1, 4);
		centerPanel.add(this.ringRevCB, 2, 4);

		this.ringRevCB.addActionListener(this);

		// Span reversion
		centerPanel.add(this.spanRevLabel, 1, 5);
		centerPanel.add(this.spanRevCB, 2, 5);

		this.spanRevCB.addActionListener(this);
		// Span reversion only applies to four fiber rings, and a new pane starts as two fiber.
		this.spanRevCB.setEnabled(false);

		this.setLayout(new BorderLayout());
		this.add(centerPanel, BorderLayout.CENTER);
	}

	public void actionPerformed(ActionEvent e)
	{
		Object o = e.getSource();
		int currSel = this.speedCB.getSelectedIndex();

		if (o == this.twoFiberButton)
		{
			// Two Fiber ring is selected.
			this.spanRevCB.setEnabled(false);

			// OC48 in slot 0 means the OC12 entry was removed for four fiber, so it is put back at
			// the front. The check keeps repeated clicks from inserting it twice.
			if (this.speedCB.getItemAt(0).equals(OC48_STRING))
			{
				this.speedCB.insertItemAt(OC12_STRING, 0);
				// The items above the old selection moved down by one, so the index follows them.
				// For example, OC48 at index 0 becomes index 1.
				currSel++;// this is just to keep the previous selection
			}
		}
		else if (o == this.fourFiberButton)
		{
			// Four Fiber ring is selected
			this.spanRevCB.setEnabled(true);

			// OC12 is only offered for two fiber rings. It is removed from the front, and the
			// index steps back so the same speed stays selected.
			if (this.speedCB.getItemAt(0).equals(OC12_STRING))
			{
				this.speedCB.removeItemAt(0);
				currSel--;
				// If OC12 itself was selected, the index would become -1, so it is clamped to the
				// first remaining speed.
				if (currSel < 0)
				{
					currSel = 0;
				}
			}
		}
		else if (o == this.ringRevCB || o == this.spanRevCB)
		{
			// We just need to be notified that a reversion
			// has been modified.
			this.parent.setRevModified(true);
		}

		// This runs for every event, including the reversion combo boxes. In that case currSel is
		// the unchanged current index.
		this.speedCB.setSelectedIndex(currSel);
	}

	/**
	 * @see AbstractBlsrWizardPane#okToProceed()
	 */
	protected boolean okToProceed()
	{
		boolean isValid = true;

		return isValid;
	}

	public void validatePage() throws Exception
	{

		if (db.on)
			db.println("validatePage() called");
		

		// Figure out which radio button is on
		boolean fourFiber = (this.fourFiberButton.isSelected() == true);

		// The ring type codes are 2 for two fiber and 3 for four fiber. getStatusText and refresh
		// read the same codes.
		if (fourFiber)
			this.parent.setRingType(3);
		else
			this.parent.setRingType(2);

		// Figure out the combo box, add one when 4-fiber
		int speedIndex = this.speedCB.getSelectedIndex();
		// In four fiber mode the list starts at OC48, so adding one turns the index into the
		// full-list position. For example, index 0 becomes 1, which is OC48, speed 2.
		if (fourFiber)
			speedIndex++;

		switch (speedIndex)
		{
			case 0:
				// Once the index has been shifted, case 0 can only be reached in two fiber mode,
				// unless OC12 is still listed while four fiber is chosen.
				if (fourFiber && this.speedCB.getItemAt(0).equals(OC12_STRING))
				{
					throw new Exception("Cannot have Four Fiber " + OC12_STRING + " ring...");
				}
				
				this.parent.setRingSpeed(1);
				break;
			case 1:
				this.parent.setRingSpeed(2);
				break;
			case 2:
				this.parent.setRingSpeed(3);
				break;
		}

		// For readability, put everything in uppercase
		String ringName = this.ringIdTF.getText().toUpperCase().trim();

		// 'ALL' is a TL1 keyword and cannot be used as ring name
		if (ringName.equalsIgnoreCase("all")) {
			throw new Exception("'All' is a TL1 keyword and can not be used as the ring name");
		}
		
		this.parent.setRingName(ringName);

		// Now figure out reversions.
		sellatix.cms.model.RevertiveBehavior selectedReversion = 
				(RevertiveBehavior) this.ringRevCB.getSelectedItem();
		parent.setRingReversion(selectedReversion);

		// A two fiber ring has no span reversion, so null is stored for it.
		if (fourFiber)
		{
			selectedReversion = (RevertiveBehavior) this.spanRevCB.getSelectedItem();
			parent.setSpanReversion(selectedReversion);
		}
		else
		{
			parent.setSpanReversion(null);
		}		
	}

	protected String getStatusText()
	{
		if (db.on)
			db.println("getStatusText() called");

		boolean fourFiber = false;

		StringBuffer buff = new StringBuffer();

		// Ring Type
		buff.append("Ring Type: ");
		// Any type other than 2 is reported as four fiber.
		if (this.parent.getRingType() == 2)
			buff.append("2-Fiber");
		else
		{
			buff.append("4-Fiber");
			fourFiber = true;
		}

		// Ring Speed
		buff.append("\nSpeed: ");
		int speed = this.parent.getRingSpeed();
		switch (speed)
		{
			case 1:
				buff.append(OC12_STRING);
				break;
			case 2:
				buff.append(OC48_STRING);
				break;
			case 3:
				buff.append(OC192_STRING);
				break;
		}

		// Ring Name
		buff.append("\nRing Name: ");
		buff.append(this.parent.getRingName());

		// Reversions
		float revTime = 0;

		// Ring reversion
		buff.append("\nRing Reversion: ");
		buff.append(RevertiveBehaviorRenderer.getString(this.parent.getRingReversion()));

		// Span reversion (if necessary)
		if (fourFiber)
		{
			buff.append("\nSpan Reversion: ");
			buff.append(RevertiveBehaviorRenderer.getString(this.parent.getSpanReversion()));
		}

		buff.append("\n");

		return buff.toString();
	}

	/**
	 * Assume control of the components within this panel. Reset the
	 * correct default values.
	 *  
	 */
	public void refresh()
	{
		if (db.on)
			db.println("refresh");

		this.parent.setNextEnabled(true);

		// The pane rebuilds its controls from the values stored in the dialog, so going back shows
		// the earlier choices. The exception is the ring name, which is cleared.
		boolean fourFiber = (this.parent.getRingType() == 3);
		
		// If the ring was previously set to four-fiber...
		if (fourFiber)
		{
			this.fourFiberButton.setSelected(true);

			// remove OC12 selection
			if (this.speedCB.getItemAt(0).equals(OC12_STRING)) {
				this.speedCB.removeItemAt(0);
			}
		}
		else
		{
			// It was 2-fiber.
			this.twoFiberButton.setSelected(true);

			// add OC12 selection
			if (this.speedCB.getItemAt(0).equals(OC48_STRING)) {
				this.speedCB.insertItemAt(OC12_STRING, 0);
			}
		}

		// Speed
		int speed = this.parent.getRingSpeed();
		switch (speed)
		{
			case 1:
				speedCB.setSelectedIndex(0);
				break;
			case 2:
				// Four fiber lists have no OC12, so each speed sits one index lower: speed 2 goes
				// to index 0 and speed 3 to index 1.
				if (fourFiber)
					speedCB.setSelectedIndex(0);
				else
					speedCB.setSelectedIndex(1);
				break;
			case 3:
				if (fourFiber)
					speedCB.setSelectedIndex(1);
				else
					speedCB.setSelectedIndex(2);
				break;
		}

		// Ring name - always blank
		this.ringIdTF.setText("");

		// Reversions - use the default entry when not yet set
		IRevertiveBehavior rev = parent.getRingReversion();

		if (rev != null) {
			ringRevCB.setSelectedItem(rev);
		} else {
			// Index 10 is used as the default entry when no reversion has been stored.
			ringRevCB.setSelectedIndex(10);
		}
		
	    rev = parent.getSpanReversion();
		if (rev != null)
		{
			spanRevCB.setSelectedItem(rev);
		}
		else
		{
			spanRevCB.setSelectedIndex(10);
		}
		// finally we update the status of the span revertive combobox
		spanRevCB.setEnabled(this.fourFiberButton.isSelected());
	}

	/**
	 * Implementation of dispose() to help in the cleanup of some items.
	 *  
	 */
	public void dispose()
	{
		// TODO String constants remain, eh?

		if (db.on)
			db.println("dispose() called");

		// uninitialize the stuff we got through parent.
		this.ringRevCB = null;
		this.spanRevCB = null;
		this.parent = null;
		this.tdmTerminology = null;
		
		// Invoke parents dispose()
		super.dispose();
	}

	/**
	 * Return the help id. Note since this class is used by two different
	 * wizards the correct help id is selected by the wizard mode.
	 */
	public CSHelpID getHelpID()
	{
		CSHelpID helpID;
		// Mode 0 selects the ring creation help. Any other mode selects the conversion help.
		if (this.parent.getWizardMode() == 0)
			helpID = NetCSHelpConst.RcdAttrsPane;
		else
			helpID = NetCSHelpConst.UpsrToBlsrAttrsPane;
		return helpID;
	}


	public void setEnabledFourFiberButton(boolean enabled){
		fourFiberButton.setEnabled(enabled);		
	}
}
