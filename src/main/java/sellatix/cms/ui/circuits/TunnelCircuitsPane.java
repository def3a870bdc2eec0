/*
 * Shows the span table for a tunnel circuit's link as a single scrolling table, reusing
 * SpanCircuitsPane. The UPSR toggle, apply-button and action-handler overrides are empty, so this
 * pane only displays spans.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ui.TabbedView;
import sellatix.util.gui.UScrollPane;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;

public class TunnelCircuitsPane extends SpanCircuitsPane {

	public TunnelCircuitsPane(TabbedView view, INetCircuit netCkt) {
		super();
		// Builds the table from the circuit's link; the view argument is not used.
		setLink(netCkt.getLotLink());
		
	}

	@Override
	protected void initPane() {
		// create components
		setLayout(new GridLayout(1,1));
		// Only the table is added; the parent's other controls are left out.
		add(new UScrollPane(table));
		return;
	}

	@Override
	public void showUpsrObjects(boolean show) {
	}

	@Override
	protected void setApplyButtonEnabled(int type) {
	}

	public void actionPerformed(ActionEvent ev) {
	}

}
