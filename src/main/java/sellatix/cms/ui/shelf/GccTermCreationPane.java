/*
 * Supplies the one page of the GCC termination wizard: a rate selector above the termination list,
 * with IP forced on. As the list selection changes, it enables or resets the per-termination
 * controls and tells the owning dialog whether Next or Finish applies.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;

public class GccTermCreationPane extends AbstractTermCreationPane {
	private GccTermCreationDialog parent;

	public GccTermCreationPane(String titl, GccTermCreationDialog parent) {
		super(titl, parent);
		
		// Must be set before addGccRate, because the rate choices are read through this dialog's
		// connection table.
		this.parent = parent;
		
		// add gcc rate combo box
		addGccRate();
		
		// default for ip is checked and disabled
		ipCB.setSelected(true);
		ipCB.setEnabled(false);
	}

	protected void addGccRate()
	{
		JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		topPanel.add(new JLabel("GCC Rate:"));
		gccRateComboBox = new JComboBox<>(getGccRateAttributes());
		// The rate box starts disabled; nothing on this page enables it.
		gccRateComboBox.setEnabled(false);
		topPanel.add(gccRateComboBox);
		termPane.add(topPanel, BorderLayout.NORTH);
	}
	
	private Attribute[] getGccRateAttributes()
	{
		return ElementDefaults.getAttributeMap(parent.connTable)
		                      .getAttributeArray("declDwdmGccRate");
	}

	public void valueChanged(ListSelectionEvent e) {
		// Skips intermediate events while the user is still dragging the selection.
		if (e.getValueIsAdjusting())
			return;
		isSelectionEmpty = termList.getSelectionModel().isSelectionEmpty();
			donotAdvertiseOspfButton.setEnabled(!isSelectionEmpty);
			donotAdvertiseOspfButton.setSelected(false);
			farEndForeign.setEnabled(!isSelectionEmpty);
			farEndForeign.setSelected(false);
			asIs.setEnabled(!isSelectionEmpty);
			asIs.setSelected(true);
			toIS.setEnabled(!isSelectionEmpty);
			OOStoAINS.setEnabled(!isSelectionEmpty);
			OOStoMT.setEnabled(!isSelectionEmpty);
			osiCB.setEnabled(true);
			layer2Protocol.setEnabled(!isSelectionEmpty);
			// With a non-empty selection exactly one of Next and Finish is enabled: Next when a
			// subnet page follows, Finish otherwise.
			parent.setNextEnabled(!isSelectionEmpty && parent.hasSubnetPage());
			parent.setFinishEnabled(!isSelectionEmpty && !parent.hasSubnetPage());
	}
}
