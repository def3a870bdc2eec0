/*
 * Builds a two-column attributes page for LAP circuits: the left column holds the circuit name,
 * type, size and bidirectional settings plus the admin state, and the right column holds the UPSR
 * settings. revalidateData lets the base class refresh first, then fixes fields according to the
 * circuit type code.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SONETTDMTerminology;

import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.JPanel;

/**
 * Attributes pane for LAP circuits
 */
public class CcdLapAttrsPane extends AbstractCcdAttrsPane {
    public CcdLapAttrsPane(CircuitCreationDialog parent, WzDiagDebug d,
			   String title) {
	super(parent, d, title);
    }
    
    protected void initPane() {
	// 50% Left and 50% Right
	setLayout(new GridLayout(1, 2));
	add(getLeftPane());
	add(getRightPane());
    }
    
    private JPanel getLeftPane() {
	final JPanel q = createVerticalPanel(null);

	JPanel r = createVerticalPanel("Circuit");

	circuitNameAttr = new CircuitNameAttr();
	r.add(circuitNameAttr.getUI());
	r.add(Box.createVerticalStrut(5));

	circuitTypeAttr = new CircuitTypeAttr(getCircuitType());
	r.add(circuitTypeAttr.getUI());
	r.add(Box.createVerticalStrut(5));

	circuitSizeAttr = new CircuitSizeAttr(getCircuitType());
	r.add(circuitSizeAttr.getUI());
	r.add(Box.createVerticalStrut(5));

	biDirAttr = new BiDirAttr();
	r.add(biDirAttr.getUI());
	r.add(Box.createVerticalStrut(5));
	
	q.add(r);

	adminStateAttr = new AdminStateAttr();
	q.add(adminStateAttr.getUI());

	q.add(Box.createVerticalGlue());
	return q;
    }

    private JPanel getRightPane() {
	final JPanel q = createVerticalPanel(null);

	upsrAttr = new UpsrAttr();
	q.add(upsrAttr.getUI());

	q.add(Box.createVerticalGlue());
	return q;
    }
    
    public void revalidateData() {
	super.revalidateData();

	// Type 7 pins the size to code 1 with SONET UPSR terminology, and type 8 pins it to code 12
	// with SDH terminology and a different last flag; any other type leaves the size selector
	// editable.
	switch(getCircuitType()) {
	    case 7:
		// Fixed circuit size
		circuitSizeAttr.sizeCB.setSelectedItem(
		    CircuitSize.getCircuitSize(1));
		circuitSizeAttr.sizeCB.setEnabled(false);
		// Set UPSR Component for SONET
		upsrAttr.setUpsrComponents(SONETTDMTerminology.instance(), true, true, true);
		break;
		
	    case 8:
		// Fixed circuit size
		circuitSizeAttr.sizeCB.setSelectedItem(
		    CircuitSize.getCircuitSize(12));
		circuitSizeAttr.sizeCB.setEnabled(false);
		// Set UPSR Component for SDH
		upsrAttr.setUpsrComponents(SDHTDMTerminology.instance(), true, true, false);
		break;
	}
	
	// Whatever the type, the bidirectional box is forced on and locked once it exists.
	if (biDirAttr != null) {
	    biDirAttr.bidirCB.setSelected(true);
	    biDirAttr.bidirCB.setEnabled(false);
	}
    }
    
    public CSHelpID getHelpID() {
	return NetCSHelpConst.CcdLapAttrsPane;
    }
}
