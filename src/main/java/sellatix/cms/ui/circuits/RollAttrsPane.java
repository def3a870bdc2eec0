/*
 * Collects the circuit roll mode, the roll type and, when two circuits are involved, which one to
 * roll from, and writes them into the owning RollCreationDialog. initPane builds a left column
 * with the two combo boxes and a right column of radio buttons, which exist only when the dialog
 * has a roll-to circuit. setRollTypeSelection fills the type list from the properties of whichever
 * circuit would be the source. A radio click rebuilds that list; validatePage later swaps the
 * dialog's circuits, stores rollType and guiRollMode, and resets later panes. lastRollType and
 * lastRollFromCkt remember what the last validation applied, so changes between visits can be
 * detected.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.RollValidator;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzPane;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UComboBox;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class RollAttrsPane extends WzPane
{
	/**
	 * Both radio buttons are created only when the dialog has a roll-to circuit and stay null
	 * otherwise, which is why removeListeners checks them.
	 */
	JRadioButton firstCktRB;
	JRadioButton secondCktRB;
	UComboBox rollTypeCB;
	UComboBox rollModeCB;
	/**
	 * Non-null exactly when two circuits are offered; the other methods use it as the test for
	 * two-circuit mode.
	 */
	ButtonGroup radioButtonGroup;
	/**
	 * Roll type applied at the last validatePage. A different selection on a later pass triggers
	 * resetPanes.
	 */
	private String lastRollType;
	/**
	 * Button model whose circuit is currently the dialog's rollFromCkt. It starts as the first
	 * button, which shows the initial rollFromCkt name.
	 */
	private ButtonModel lastRollFromCkt;

	/**
	 * setRollTypeSelection and validatePage use literal strings with these same values, so a
	 * change here must be mirrored there.
	 */
	public static final String ROLL_TYPE_SINGLE = "Single";
	public static final String ROLL_TYPE_DUAL = "Dual";
	public static final String ROLL_MODE_AUTO = "Auto";
	public static final String ROLL_MODE_MANUAL = "Manual";

	/**
	 * The parent is held by the superclass and cast back to RollCreationDialog throughout this
	 * class.
	 */
	public RollAttrsPane(RollCreationDialog parent, WzDiagDebug db, String title)
	{
		super(parent, db, title);
	}

	protected void initPane()
	{
		setLayout(new GridLayout(1, 2));

		JPanel one = createVerticalPanel("Roll");
		add(one);

		JPanel hPanel;
		hPanel = createHorizontalPanel(null);
		hPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		hPanel.add(new JLabel("Circuit Roll Mode: "));
		rollModeCB = new UComboBox();
		// Manual is added before Auto.
		rollModeCB.addItem(ROLL_MODE_MANUAL);
		rollModeCB.addItem(ROLL_MODE_AUTO);
		hPanel.add(rollModeCB);
		rollModeCB.addActionListener(this);
		one.add(hPanel);
		one.add(Box.createVerticalStrut(5));

		hPanel = createHorizontalPanel(null);
		hPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		hPanel.add(new JLabel("Circuit Roll Type: "));
		rollTypeCB = new UComboBox();
		// The type list is built from the dialog's circuits as they stand before any swap.
		setRollTypeSelection(((RollCreationDialog) parent).rollFromCkt, ((RollCreationDialog) parent).rollToCkt);
		// lastRollType must be set before the listener is attached
		lastRollType = (String) rollTypeCB.getSelectedItem();
		hPanel.add(rollTypeCB);
		rollTypeCB.addActionListener(this);
		one.add(hPanel);
		one.add(Box.createVerticalStrut(5));

		one = createVerticalPanel("Roll From Circuit");
		add(one);

		// With no roll-to circuit, the "Roll From Circuit" column is hidden and the dialog's
		// rollFromCkt is used as is.
		if (((RollCreationDialog) parent).rollToCkt != null)
		{
			hPanel = createHorizontalPanel(null);
			hPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			// Both buttons start unselected, so validatePage's null-selection check forces the
			// user to pick one.
			firstCktRB = new JRadioButton(((RollCreationDialog) parent).rollFromCkt.getCircuitName(), false);

			hPanel.add(firstCktRB);
			one.add(hPanel);
			one.add(Box.createVerticalStrut(5));
			firstCktRB.addActionListener(this);
			lastRollFromCkt = firstCktRB.getModel();

			hPanel = createHorizontalPanel(null);
			hPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

			secondCktRB = new JRadioButton(((RollCreationDialog) parent).rollToCkt.getCircuitName(), false);

			hPanel.add(secondCktRB);
			one.add(hPanel);
			one.add(Box.createVerticalStrut(5));
			secondCktRB.addActionListener(this);
			// The group makes the two buttons mutually exclusive and supplies getSelection to
			// validatePage and actionPerformed.
			radioButtonGroup = new ButtonGroup();
			radioButtonGroup.add(firstCktRB);
			radioButtonGroup.add(secondCktRB);
		}
		else
		{
			one.setVisible(false);
		}
	}

	/**
	 * The first matching branch wins, and Dual is always listed first. Examples: an open-ended
	 * VCAT member gets Dual and Single, and any other VCAT member gets Dual only. A zero-span
	 * circuit gets Single only. An LO circuit using LAP over one span, or with all mid nodes in
	 * one BLSR, gets Single only. Tunnel, LAP and Ethernet types get Dual only. A port-grouping
	 * circuit gets Dual only when a roll-to circuit exists; everything else gets both.
	 */
	private void setRollTypeSelection(INetCircuit fromCkt, INetCircuit toCkt)
	{
		if (fromCkt.isMemberOfVcat())
		{
			if (fromCkt.isOpenEndedVcatCircuit())
			{
				rollTypeCB.addItem("Dual");
				rollTypeCB.addItem("Single");
			}
			else
			{
				rollTypeCB.addItem("Dual");
			}
		}
		else if (fromCkt.getCircuitSpans().size() == 0)
		{
			// If there's nothing to roll, force single roll
			rollTypeCB.addItem("Single");
		}
		// LO circuits using LAP over a single span or with all mid nodes in the same BLSR
		else if (fromCkt.getCircuitTypeObj().isLoCircuitType()
			&& fromCkt.useLAP() != null
			&& (fromCkt.getCircuitSpans().size() == 1 || RollValidator.getInstance().allMidNodesInSameBlsr(fromCkt)))
		{
			rollTypeCB.addItem("Single");
		}
		else if (fromCkt.getCircuitTypeObj().isTunnelCircuitType()
			|| fromCkt.getCircuitTypeObj().isLAPCircuitType()
			|| fromCkt.getCircuitTypeObj().isEthernetCircuitType())
		{
			rollTypeCB.addItem("Dual");
		}
		else
		{
			if (((RollCreationDialog) parent).isPortGroupingCkt(fromCkt) && toCkt != null)
			{
				rollTypeCB.addItem("Dual");
			}
			else
			{
				rollTypeCB.addItem("Dual");
				rollTypeCB.addItem("Single");
			}
		}
	}

	public void revalidateData()
	{
		// no data in this pane
	}

	/**
	 * Checks run in a fixed order. The circuit swap and its bookkeeping happen before the checks
	 * that may throw, so a retry after an error does not swap the circuits a second time.
	 */
	public void validatePage() throws Exception
	{
		boolean rerouteRollFrom = false;
		String rollType = (String) rollTypeCB.getSelectedItem();

		// An item count of 2 means both types were offered. Single is then an explicit choice, so
		// the user is warned; when Single is the only option, no warning is shown.
		if (rollType.equals("Single") && rollTypeCB.getItemCount() == 2)
		{
			String msg = "Are you sure you want to change the\n"
				+ "source or destination of this circuit?\n\n"
				+ "If you just want to reroute the circuit,\n"
				+ "select DUAL circuit roll type instead.\n\n"
				+ "Continue with roll creation ?";

			isOkToPostValidate = SellatixDialog.yesNoWarningDialog(
				this,
				msg,
				"Roll Attributes",
				1);

			// If the user answers No, the method returns before any state is recorded, so the
			// dialog keeps its previous type, mode and circuits.
			if (!isOkToPostValidate())
			{
				return;
			}
		}

		if (radioButtonGroup != null)
		{
			ButtonModel selection = radioButtonGroup.getSelection();
			// Neither radio button has been clicked yet.
			if (selection == null)
			{
				throw new Exception("Roll From circuit is not selected.");
			}

			// When a different button is chosen, the dialog's circuits are swapped so that
			// rollFromCkt matches the choice. The new source is recorded and later panes are
			// marked for reset.
			if (selection != lastRollFromCkt)
			{
				((RollCreationDialog) parent).swapTwoCircuits();
				rerouteRollFrom = true;
				lastRollFromCkt = selection;
			}

			// This runs after the swap, so it tests the circuit left as the roll-to circuit.
			if (((RollCreationDialog) parent).rollToCkt.isMemberOfVcat())
			{
				throw new Exception("VCAT member can only be selected as Roll From circuit.");
			}

			// Dual roll needs a roll-to circuit with exactly one source and one drop. For example,
			// a roll-to circuit with two drops is rejected.
			if (rollType.equals("Dual") && (((RollCreationDialog) parent).rollToCkt.getSources().size() != 1 || ((RollCreationDialog) parent).rollToCkt.getDrops().size() != 1))
			{
				throw new Exception("Roll To circuit can only have one source and one destination.");
			}
		}

		// A VCAT member with no spans has both ends on one node. Its type list offers Dual,
		// because the VCAT branch comes before the zero-span branch, so it is rejected here
		// instead.
		if (((RollCreationDialog) parent).rollFromCkt.isMemberOfVcat() && ((RollCreationDialog) parent).rollFromCkt.getCircuitSpans().size() == 0)
		{
			throw new Exception("Source and destination of the circuit are on the same node, cannot perform dual roll.");
		}

		if (rollType.equals(lastRollType))
		{
			// rollType has not changed
		}
		else
		{
			// A type change also invalidates later panes, because they depend on Single versus
			// Dual.
			rerouteRollFrom = true;
			lastRollType = rollType;
		}

		if (rerouteRollFrom)
		{
			((RollCreationDialog) parent).resetPanes();
		}

		((RollCreationDialog) parent).rollType = rollType;

		// 0 = auto, 1 = manual
		if (((String) rollModeCB.getSelectedItem()).equals(ROLL_MODE_AUTO))
		{
			((RollCreationDialog) parent).guiRollMode = 0;
		}
		else
		{
			((RollCreationDialog) parent).guiRollMode = 1;
		}

      	// a dual roll of a non-bidirectional circuit must use auto mode
      if(!((RollCreationDialog) parent).rollFromCkt.isBidirectional() && ((RollCreationDialog) parent).rollType.equals(RollAttrsPane.ROLL_TYPE_DUAL)
         && ((RollCreationDialog) parent).guiRollMode == 1)
      {
      	// This check runs after rollType and guiRollMode are already stored in the dialog. For
      	// example, a one-way circuit with Dual and Manual selected is rejected until Auto is
      	// chosen.
      	throw new Exception("Based on circuit direction and roll type, circuit roll mode must be AUTO.");
      }
  }

	/**
	 * Builds label/value rows for the summary grid. Without a radio group, both circuit rows show
	 * the roll-from name.
	 */
	protected JComponent getStatusComponent()
	{
		ArrayList ary = new ArrayList();
		ary.add(new String[] { "Ckt Roll Mode:", rollModeCB.getSelectedItem().toString()});
		ary.add(new String[] { "Ckt Roll Type:", ((RollCreationDialog) parent).rollType });
		// if there's no second circuit, its name is the same as first circuit
		if (radioButtonGroup != null)
		{
			ary.add(new String[] { "Roll From Ckt: ", ((RollCreationDialog) parent).rollFromCkt.getCircuitName()});
			ary.add(new String[] { "Roll To Ckt: ", ((RollCreationDialog) parent).rollToCkt.getCircuitName()});
		}
		else
		{
			ary.add(new String[] { "Roll From Ckt: ", ((RollCreationDialog) parent).rollFromCkt.getCircuitName()});
			ary.add(new String[] { "Roll To Ckt: ", ((RollCreationDialog) parent).rollFromCkt.getCircuitName()});
		}
		return getGridPanel(ary);
	}

	/**
	 * Same content as getStatusComponent, as newline-separated text.
	 */
	protected String getStatusText()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Circuit Roll Mode: ").append(rollModeCB.getSelectedItem()).append("\n");
		sb.append("Circuit Roll Type: ").append(((RollCreationDialog) parent).rollType).append("\n");
		// if there's no second circuit, its name is the same as first circuit
		if (radioButtonGroup != null)
		{
			sb.append("Roll From Circuit: ").append(((RollCreationDialog) parent).rollFromCkt.getCircuitName()).append("\n");
			sb.append("Roll To Circuit: ").append(((RollCreationDialog) parent).rollToCkt.getCircuitName()).append("\n");
		}
		else
		{
			sb.append("Roll From Circuit: ").append(((RollCreationDialog) parent).rollFromCkt.getCircuitName()).append("\n");
			sb.append("Roll To Circuit: ").append(((RollCreationDialog) parent).rollFromCkt.getCircuitName()).append("\n");
		}
		return sb.toString();
	}

	/**
	 * Only radio clicks are handled; events from the combo boxes fall through with no effect. If
	 * the selection differs from lastRollFromCkt, the dialog has not swapped yet, so the pair is
	 * reversed locally. The type list is then rebuilt for the circuit that would become the
	 * source.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == firstCktRB || e.getSource() == secondCktRB)
		{
			ButtonModel selectedRadioButton = radioButtonGroup.getSelection();
			INetCircuit fromCkt = ((RollCreationDialog) parent).rollFromCkt;
			INetCircuit toCkt = ((RollCreationDialog) parent).rollToCkt;

			if (selectedRadioButton != lastRollFromCkt)
			{
				fromCkt = ((RollCreationDialog) parent).rollToCkt;
				toCkt = ((RollCreationDialog) parent).rollFromCkt;
			}

			Object rollType = rollTypeCB.getSelectedItem();
			// Detaching the listener keeps the clear-and-refill from calling back into this
			// handler, and the previous choice is reselected before the listener is reattached.
			rollTypeCB.removeActionListener(this);
			rollTypeCB.removeAllItems();
			setRollTypeSelection(fromCkt, toCkt);
			rollTypeCB.setSelectedItem(rollType);
			rollTypeCB.addActionListener(this);
		}
	}

	protected String getNextPaneName()
	{
		return "Pivot/Fixed Point 1";
	}

	public CSHelpID getHelpID()
	{
		return NetCSHelpConst.RollAttrsPane;
	}

	/**
	 * Each control is null-checked because the radio buttons exist only in two-circuit mode and
	 * initPane may not have run.
	 */
	public void removeListeners()
	{
		if (rollModeCB != null)
		{
			rollModeCB.removeActionListener(this);
		}
		if (rollTypeCB != null)
		{
			rollTypeCB.removeActionListener(this);
		}
		if (firstCktRB != null)
		{
			firstCktRB.removeActionListener(this);
		}
		if (secondCktRB != null)
		{
			secondCktRB.removeActionListener(this);
		}
		super.removeListeners();
	}

	/**
	 * Appends the remembered last-applied type and source button model to the base diagnostics.
	 */
	public String getDiagString()
	{
		StringBuffer sb = new StringBuffer(super.getDiagString());

		sb.append("NOTE: Re-arch this class so we can see more variables.\n");
		sb.append("Last Roll Type: ").append(lastRollType).append("\n");
		sb.append("Last Roll From Ckt: ").append(lastRollFromCkt).append("\n");

		return sb.toString();
	}

}
