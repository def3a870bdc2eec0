/*
 * Shows SDH path PM thresholds as eight lazily built panes stacked in a CardLayout. A row of radio
 * buttons selects near or far end, a 15-minute or 1-day interval, and VC LO or VC4. "Show
 * Thresholds" folds those choices into a 0–7 index, and showPanel turns that index into a cached
 * pane. The index goes to a low-order path pane for VC LO and a high-order path pane for VC4.
 * Subclasses give the VT and STS levels passed to those panes. Page lifecycle calls and refresh
 * are forwarded to whichever pane is current.
 */
package sellatix.cms.ui.e13;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.HoPathPmThresholdsPane;
import sellatix.cms.ui.sonet.LoPathPmThresholdsPane;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

public abstract class E13SdhPmThresholdsPane extends AbstractPane {

	protected InterfaceModel models[];

	protected SdhThresholdButtonPanel buttonPanel = null;
	protected JPanel tablePanel = null;
	/**
	 * One slot per panel index 0–7, filled the first time that index is shown and cleared in
	 * destroy.
	 */
	protected Pane panes[] = null;
	protected Pane currentPane = null;
	protected CardLayout cl = null;

	protected final static String FE_VT_1DAY_PANEL = "FE_VT_1DAY";
	protected final static String FE_VT_15MIN_PANEL = "FE_VT_15MIN";
	protected final static String FE_STS_1DAY_PANEL = "FE_STS_1DAY";
	protected final static String FE_STS_15MIN_PANEL = "FE_STS_15MIN";
	protected final static String NE_VT_1DAY_PANEL = "NE_VT_1DAY";
	protected final static String NE_VT_15MIN_PANEL = "NE_VT_15MIN";
	protected final static String NE_STS_1DAY_PANEL = "NE_STS_1DAY";
	protected final static String NE_STS_15MIN_PANEL = "NE_STS_15MIN";
	/**
	 * Each index is the OR of the button panel masks: far end 0x4, VT 0x2, one day 0x1. For
	 * example, FE_VT_1DAY is 4|2|1 = 7 and NE_STS_15MIN is 0.
	 */
	protected final static int FE_VT_1DAY = 7;
	protected final static int FE_VT_15MIN = 6;
	protected final static int FE_STS_1DAY = 5;
	protected final static int FE_STS_15MIN = 4;
	protected final static int NE_VT_1DAY = 3;
	protected final static int NE_VT_15MIN = 2;
	protected final static int NE_STS_1DAY = 1;
	protected final static int NE_STS_15MIN = 0;

	/**
	 * initializeLayout and showPanel run here, before any subclass constructor body. So the
	 * subclass's getVtLevel, getStsLevel, showVts and showFarEnd are called while its own fields
	 * are still unset. The first pane shown is index 2, matching the default Near End, 15 Min and
	 * VC LO selections.
	 */
	public E13SdhPmThresholdsPane(String title, TabbedView tabbedView,
			                                  InterfaceModel models[]) {
		super(title, tabbedView);
		this.models = models;
		panes = new Pane[8];
		initializeLayout();
		showPanel(NE_VT_15MIN);
	}

	protected void initializeLayout() {
		setLayout(new BorderLayout());
		add(getButtonPanel(), BorderLayout.NORTH);
		add(getTablePanel(), BorderLayout.CENTER);
	}

	/**
	 * A new panel is created and stored on every call, and initializeLayout calls it once.
	 */
	protected SdhThresholdButtonPanel getButtonPanel() {
		buttonPanel = new SdhThresholdButtonPanel();
		return buttonPanel;
	}

	/**
	 * The CardLayout is kept in cl because showPanel must pass it the same container to switch
	 * cards.
	 */
	protected JPanel getTablePanel() {
		tablePanel = new JPanel();
		cl = new CardLayout();
		tablePanel.setLayout(cl);
		tablePanel.setPreferredSize(new Dimension(800, 300));
		return tablePanel;
	}

	/**
	 * Each call builds a new pane. Reuse comes only from the panes cache in showPanel.
	 */
	protected HoPathPmThresholdsPane getHoPathPmThresholdsPane(
			  String name, eIntervalType intervalType, boolean nearEnd) {
		return new HoPathPmThresholdsPane(name, getParentView(),
			      models, intervalType, nearEnd, getStsLevel(), true);
	}

	protected LoPathPmThresholdsPane getLoPathPmThresholdsPane(
			  String name, eIntervalType intervalType, boolean nearEnd) {
		return new LoPathPmThresholdsPane(name, getParentView(),
				  models, intervalType, nearEnd, getVtLevel());
	}

	protected abstract int getVtLevel();

	protected abstract int getStsLevel();

	protected boolean showVts() {
		return true;
	}

	protected boolean showFarEnd() {
		return true;
	}

	/**
	 * An exception from the old pane's leavingPage is caught so that switching still happens. It
	 * is logged only when debugging is on. The array read below throws
	 * ArrayIndexOutOfBoundsException for an index outside 0–7, so the default branch is reached
	 * only for index 0.
	 */
	protected void showPanel(int panelIndex) {
		Pane newPane = null;

		try {
			if (currentPane != null)
				currentPane.leavingPage();
		} catch (Exception e) {
			if (db.on()) {
				db.println("Error in leavingPage");
				SDebug.printStackTrace(e);
			}
		}

		newPane = panes[panelIndex];
		if (newPane == null) {
			switch(panelIndex) {
				case NE_VT_15MIN: {
					newPane = getLoPathPmThresholdsPane(NE_VT_15MIN_PANEL,
									eIntervalType.INTERVAL_15_MIN, true);
				}
				break;
				case NE_VT_1DAY: {
					newPane = getLoPathPmThresholdsPane(NE_VT_1DAY_PANEL,
							        eIntervalType.INTERVAL_DAY, true);
				}
				break;
				case NE_STS_1DAY: {
					newPane = getHoPathPmThresholdsPane(NE_STS_1DAY_PANEL,
							        eIntervalType.INTERVAL_DAY, true);
				}
				break;
				case FE_VT_15MIN: {
					newPane = getLoPathPmThresholdsPane(FE_VT_15MIN_PANEL,
									eIntervalType.INTERVAL_15_MIN, false);
				}
				break;
				case FE_VT_1DAY: {
					newPane = getLoPathPmThresholdsPane(FE_VT_1DAY_PANEL,
							        eIntervalType.INTERVAL_DAY, false);
				}
				break;
				case FE_STS_1DAY: {
					newPane = getHoPathPmThresholdsPane(FE_STS_1DAY_PANEL,
							        eIntervalType.INTERVAL_DAY, false);
				}
				break;
				case FE_STS_15MIN: {
					newPane = getHoPathPmThresholdsPane(FE_STS_15MIN_PANEL,
							        eIntervalType.INTERVAL_15_MIN, false);
				}
				break;
				case NE_STS_15MIN:
				default:
					newPane = getHoPathPmThresholdsPane(NE_STS_15MIN_PANEL,
							        eIntervalType.INTERVAL_15_MIN, true);
			}

			// The pane is cached and added as a card under its getName(), and cl.show later uses
			// that same name to bring it forward.
			panes[panelIndex] = newPane;
			tablePanel.add(newPane, newPane.getName());
		}

		// A failure in enteringPage is logged at finest level and the card is still shown and made
		// current.
		try {
			newPane.enteringPage();
		} catch (Exception e) {
			db.finest("Exception in showPanel() " + e);
		}
		cl.show(tablePanel, newPane.getName());
		currentPane = newPane;
	}

	/**
	 * Returns null until a pane has been shown.
	 */
	public JTable getTable() {
		JTable table = null;
		if (currentPane != null)
			table = currentPane.getTable();
		return table;
	}

	/**
	 * Unlike showPanel, these forwarding methods let the current pane's exceptions reach the
	 * caller.
	 */
	public void leavingPage() throws Exception {
		if (currentPane != null)
			currentPane.leavingPage();
	}

	public void enteringPage() throws Exception {
		if (currentPane != null)
			currentPane.enteringPage();
	}

	public void refresh() throws Exception {
		if (currentPane != null)
			currentPane.refresh();
	}

	/**
	 * Only panes that were actually created are destroyed, and their slots are nulled before the
	 * superclass is torn down.
	 */
	public void destroy() {
		for (int i=0; i<panes.length; i++) {
			if (panes[i] != null) {
				panes[i].destroy();
				panes[i] = null;
			}
		}
		cl = null;
		buttonPanel = null;
		super.destroy();
	}

	protected class SdhThresholdButtonPanel extends JPanel {
		public JRadioButton button15Min;
		public JRadioButton button1Day;
		public JRadioButton buttonNE;
		public JRadioButton buttonFE;
		public JRadioButton buttonVt;
		public JRadioButton buttonSts;
		public JButton showButton = new JButton("Show Thresholds");
		public ButtonGroup periodButtonGroup;
		public ButtonGroup endButtonGroup;
		public ButtonGroup secStsButtonGroup;
		/**
		 * Bit values that refreshAction ORs together; they must match the index constants of the
		 * enclosing pane.
		 */
		protected int FE_MASK = 0x4;
		protected int VT_MASK = 0x2;
		protected int ONE_DAY_MASK = 0x1;

		/**
		 * The VT and far-end buttons are only disabled, not deselected, so a default selection of
		 * VC LO still sets VT_MASK.
		 */
		public SdhThresholdButtonPanel() {

			initialize();

			if (!showVts()) {
				buttonVt.setEnabled(false);
			}

			if (!showFarEnd()) {
				buttonFE.setEnabled(false);
			}
		}

		protected void initialize() {
			button15Min = new JRadioButton("15 Min", true);
			button1Day = new JRadioButton("1 Day");
			buttonNE = new JRadioButton("Near End", true);
			buttonFE = new JRadioButton("Far End");
			buttonVt  = new JRadioButton("VC LO", true);
			buttonSts = new JRadioButton("VC4");

			secStsButtonGroup = new ButtonGroup();
			secStsButtonGroup.add(buttonVt);
			secStsButtonGroup.add(buttonSts);

			periodButtonGroup = new ButtonGroup();
			periodButtonGroup.add(button15Min);
			periodButtonGroup.add(button1Day);

			endButtonGroup = new ButtonGroup();
			endButtonGroup.add(buttonNE);
			endButtonGroup.add(buttonFE);

			showButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent v) {
					refreshAction();
				}
			});

			JPanel panelEnd = new JPanel(new BorderLayout());
			panelEnd.add(buttonNE, BorderLayout.NORTH);
			panelEnd.add(buttonFE, BorderLayout.SOUTH);

			JPanel panelDays = new JPanel(new BorderLayout());
			panelDays.add(button15Min, BorderLayout.NORTH);
			panelDays.add(button1Day, BorderLayout.SOUTH);

			JPanel panelVtSts = new JPanel(new BorderLayout());
			panelVtSts.add(buttonVt, BorderLayout.NORTH);
			panelVtSts.add(buttonSts, BorderLayout.SOUTH);

			setLayout(new FlowLayout(FlowLayout.LEFT));
			add(panelEnd);
			add(panelDays);
			add(panelVtSts);
			add(showButton);
			setPreferredSize(new Dimension(800, 50));
		}

		/**
		 * Builds the index from the three groups. For example, Far End plus 1 Day plus VC4 gives
		 * 0x4|0x1 = 5, which is FE_STS_1DAY.
		 */
		protected void refreshAction() {
			int panelIndex = 0x0;

			if (endButtonGroup.getSelection() == buttonFE.getModel()) {
				panelIndex |= FE_MASK;
			}
			if (periodButtonGroup.getSelection() == button1Day.getModel()) {
				panelIndex |= ONE_DAY_MASK;
			}
			if (secStsButtonGroup.getSelection() == buttonVt.getModel()) {
				panelIndex |= VT_MASK;
			}

			showPanel(panelIndex);
		}
	}

	/**
	 * Used by showPanel to log pane switching errors.
	 */
	static private final SDebug db =
		new SDebug("Pane.E13SdhPmThresholdsPane");
}
