package sellatix.cms.ui.l2sc;

import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.RprHelper;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.util.Observable;

import javax.swing.SwingConstants;

public class L2scProvPane extends NodeProvPane {
	/**
	 * This is the card model whose RPR mode decides the title of the POS tab.
	 */
	L2scModuleModel model = null;
	String currentTitle = null;
	RprHelper rprHelper = null;
	/**
	 * Constructor.
	 */
	public L2scProvPane(
		String title,
		TabbedView parent,
		L2scModuleModel model) {
		super(title, parent);

		this.model = model;
		if (rprHelper == null)  rprHelper = RprHelper.instance();
		setCurrentTitle();

		subTabs = new SubTabbedView(model, parent);
		subTabs.addTab(
			"Ether Ports",
			new L2scEtherPortInfoPane(
				"Ether Ports",
				subTabs,
				model.getL2scEtherPorts(), model.getL2scEtherLines()));
		// The POS tab is added under a title that depends on the mode. update later finds the tab
		// by that same title to rename it, so currentTitle must always hold the current tab title.
		subTabs.addTab(
			currentTitle,
			new L2scPosPortInfoPane(
				currentTitle,
				subTabs,
				model.getL2scPosPorts(),
				model.getL2scPosLines()));
		subTabs.addTab(
			"Alarm Profiles",
			CardTabbedView.getCardProvAlarmsPane(subTabs, false)
		);
		subTabs.addTab(
			"Card",
			new L2scCardProvPane("Card",subTabs)
		);

		// set to tab-type display
		subTabs.setTabPlacement(SwingConstants.LEFT);
		add(subTabs);

		registerWithModel();
	}
	
	/**
	 * Sets the current title for the POS tab when either the L2SC POS or RPR
	 * Tab is created.
	 */
	private void setCurrentTitle() {
		// The title comes from RprHelper when it is available and otherwise falls back to "POS
		// Ports".
		if ((rprHelper != null) && (model instanceof L2scModuleModel))  
			currentTitle = rprHelper.getRprPosTabName(model);
		else
			currentTitle = "POS Ports";
	}

	/**
	 * This method receives a change message and updates the
	 * POS/RPR tab title accordingly.
	 * 
	 * @param o is the observable object that has changed
	 * @param arg is the argument passed by the observable
	 */
	public void update(Observable o, Object arg) {
		String modelname = null, oldTitle = null;
		// The old title is saved before it is recomputed, because setTitle looks up the tab by its
		// old name.
		oldTitle = currentTitle;

		if (arg instanceof Integer
				&& ((Integer) arg).equals(ModelUpdateType.CHANGED)) {
			if (getSubTabs() instanceof SubTabbedView) {
				setCurrentTitle();
				((SubTabbedView) getSubTabs()).setTitle(oldTitle, currentTitle);
			} else {
				if (db.on()) db.println("Parent view is not subTabbedView");
			}	  
			if (db.on()) db.println("Got an Update Message for " + o + " arg: " + arg);
		}
	}

	/**
	 * Returns true since this pane has sub tabs.
	 */
	public boolean hasSubTabs() { return true; }
	
	private static final SDebug db = new SDebug("L2scProvPane");
}
