/*
 * The top-level tab that places the PPM table and the pluggable ports pane side by side. Both
 * panes are built from the carrier's PPM models, but only on the first setShowing. Page entry,
 * exit and showing are forwarded to both panes. enteringPage and leavingPage therefore need
 * setShowing to have run first, because the panes are null until then.
 */
package sellatix.cms.ui.ppm;

import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.PluggableCarrierModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.MutablePortsPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/** 
 * The top level provisioning pane for the PPM and Pluggable Ports screen.
 */
public class PpmProvPane extends AbstractPane implements ITabName {
	protected static final SDebug _db = new SDebug("PpmProvPane");

	private boolean _inited;

	private PpmPane         _ppmPane;
	private MutablePortsPane       _portsPane;
	private boolean         portsPaneNeedsEditButton;
		
	public PpmProvPane(String tabName, TabbedView parent, boolean needsEditButton) {
		super(tabName, parent);
		portsPaneNeedsEditButton = needsEditButton;
		_inited = false;
		_ppmPane = null;
		_portsPane = null;
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		setLayout(new BorderLayout(5, 5));
	}

	/** Initialize the panel. */
	private void init() {
		final GridBagPanel mainPanel = new GridBagPanel();
		mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		// fillBoth is set before each add so that both panes stretch in their cells of the same
		// row.
		mainPanel.fillBoth();
		mainPanel.add(createPpmPane(), 0, 1);
		mainPanel.fillBoth();
		mainPanel.add(createPortsPane(), 1, 1);

		add(new UScrollPane(mainPanel));
		_inited = true;
	}

	/** Create the PPM table panel. */
	private JPanel createPpmPane() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setPreferredSize(new Dimension(150, 10));
		panel.setBorder(BorderFactory.createTitledBorder("Pluggable Port Modules"));
		_ppmPane = new PpmPane("Pluggable Port Modules", getParentView(), ((PluggableCarrierModel)getUiModel()).getPpmModels(),
				((PluggableCarrierModel)getUiModel()).getPimModels());
		panel.add(_ppmPane, BorderLayout.CENTER);
		return panel;
	}

	private JPanel createPortsPane() {
		JPanel panel = new JPanel(new BorderLayout());
		// The PPM model array is cast to IPortContainer[], so its runtime element type must be
		// compatible with that cast.
		_portsPane = new MutablePortsPane("Pluggable Ports", getParentView(), (IPortContainer[])((PluggableCarrierModel)getUiModel()).getPpmModels(), 150, portsPaneNeedsEditButton, CSHelpConst.PpmPortPane, _db);
		panel.setPreferredSize(new Dimension(150, 10));
		panel.setBorder(BorderFactory.createTitledBorder("Pluggable Ports"));
		panel.add(_portsPane, BorderLayout.CENTER);
		return panel;
	}

	public void refresh() throws Exception {
		// polling should be turned off or the observables should update
	}

	public void enteringPage() throws Exception {
		_ppmPane.enteringPage();
		_portsPane.enteringPage();
	}

	public void leavingPage() throws Exception {
		_ppmPane.leavingPage();
		_portsPane.leavingPage();
	}

	public void setShowing(boolean bln) throws Exception {
		// The _inited flag makes the panes get built only once, on the first call.
		if (!_inited)
	    	init();
		_ppmPane.setShowing(bln);
		_portsPane.setShowing(bln);
		super.setShowing(bln);
	}

	public void dispose() {
		// Clearing _inited here means a later setShowing runs init again and builds new panes.
		if (_inited) {
			_inited = false;
			_ppmPane.destroy();
			_portsPane.destroy();
		}
		super.dispose();
	}
}
