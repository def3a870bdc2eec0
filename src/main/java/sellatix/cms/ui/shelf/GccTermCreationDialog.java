/*
 * Builds the wizard dialog that creates GCC terminations for the entities chosen in a GCC
 * termination table. The static factory takes the pane's window and its connection model, and the
 * constructor adds a single creation page. When a termination is made, the OSPF, far-end-foreign
 * and rate settings are read from that page and passed to the connection table, along with a
 * subnet and LAPD termination when the dialog supplies them.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Dwdm.eGccRate;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.model.AbstractTermConnectionModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.IEntityModel;

import java.awt.Frame;

import javax.swing.JOptionPane;

public class GccTermCreationDialog extends AbstractTermCreationDialog {
	private static final String TITLE = "Create GCC Terminations";
	GccTermCreationPane gccTermCreationPane;

	public static GccTermCreationDialog instance(GccTermPane p) {
		Frame parentFrame = JOptionPane.getFrameForComponent(p);
		AbstractTermConnectionModel disp = (AbstractTermConnectionModel)p.getUiModel();
		return new GccTermCreationDialog(parentFrame, TITLE, 
		    GCC_TERM_TYPE, disp);
	}

	private GccTermCreationDialog(Frame parFrame, String title, String otType, 
	                              Object disp) {
		super(parFrame, title, otType, disp);
		createPane();
	}
	
	private void createPane() {
		gccTermCreationPane = new GccTermCreationPane("GCC Creation", this);
		addPage(gccTermCreationPane);
	}
	
	protected void createTermination(IEntityModel ent) throws Exception
	{
		sSubnet subnet = getSubnetFromPane(ent.getEntityIndex());
		sLapdTerm lapd = getLapdTermFromPane(ent.getEntityIndex());
		// Picks one of three overloads: neither subnet nor LAPD term, a subnet only, or both. A
		// LAPD term with a null subnet reaches the last branch, which passes the null subnet on.
		// OSPF advertising is the inverse of the "do not advertise" checkbox, and the rate is
		// built from the selected combo item's int value.
		if (subnet == null && lapd == null)
			connTable.createTermination(ent, !gccTermCreationPane.donotAdvertiseOspfButton.isSelected(), gccTermCreationPane.farEndForeign.isSelected(), eGccRate.from_int(((Attribute)gccTermCreationPane.gccRateComboBox.getSelectedItem()).getIntValue()));
		else if (lapd == null)
			connTable.createTermination(ent, !gccTermCreationPane.donotAdvertiseOspfButton.isSelected(), gccTermCreationPane.farEndForeign.isSelected(), eGccRate.from_int(((Attribute)gccTermCreationPane.gccRateComboBox.getSelectedItem()).getIntValue()), subnet);
		else
			connTable.createTermination(ent, !gccTermCreationPane.donotAdvertiseOspfButton.isSelected(), gccTermCreationPane.farEndForeign.isSelected(), eGccRate.from_int(((Attribute)gccTermCreationPane.gccRateComboBox.getSelectedItem()).getIntValue()), subnet, lapd);
	}

	protected void apply() {
	    gccTermCreationPane.apply();
	}
	
	public void dispose() {
		// Releases the page before the dialog itself.
		gccTermCreationPane.dispose();
		super.dispose();
	}
}
