package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.util.SDebug;

/**
 * The <code>EnvPortGraphic</code> handles the display of Env ports.
 *
 */
public class EnvPortGraphic extends AbstractPortGraphic {

	private static final SDebug db = new SDebug("EnvPortGraphic");

	/**
	 * Constructor for <code>EnvPortGraphic</code> instances
	 * @param view CardView for this port
	 * @param parent model associated with this port
	 * @param port port number
	 */
	public EnvPortGraphic(CardView view, EntityModel parent, int port) {
		super(view, parent, port);

		if (db.on())
			db.println("<init>");
		showState();
		registerWithModel();
	}

	/**
	 * Register this port with the model.   It listens for updated information,
	 * and displays updated control and alarm information
	 */
	protected void registerWithModel() {
		if (db.on())
			db.println("registerWithModel");
		model.addObserver(EnvPortGraphic.this);
	}

	/**
	 * Clean up: unregister from the model
	 */
	public void dispose() {
		if (db.on())
			db.println("dispose");
		model.deleteObserver(EnvPortGraphic.this);
	}

	/**
	 * Show the current state of this port.  It sets the color based on
	 * the current alarm_severity and state of this port.
	 * Also, updates the tooltip.
	 */
	protected synchronized void showState() {
		if (db.on())
			db.println("showState");
		// -1 unknown, 0 enabled, 1 disabled
		int state = -1;
		try {

			// Only alarm and control models carry an enabled setting. For any other model the
			// state stays -1.
			if (model instanceof EnvAlarmModel) {
				EnvAlarmModel alarmModel = (EnvAlarmModel)model;
				state = alarmModel.settings().enabled ? 0 : 1;
			}
			else if (model instanceof EnvControlModel) {
				EnvControlModel ctrlModel = (EnvControlModel)model;
				state = ctrlModel.settings().enabled ? 0 : 1;
			}
			statusString = EntityModel.getTDMTerminology(model)
					.getTermForAdminState(state);
		}
		catch (Exception e) {
			db.println("failed to get settings from port");
			SDebug.printStackTrace(e);
		}

        setToolTipText(new StringBuffer().append("State: ")
                       .append(statusString).toString());
        setCurrentState(state);
        setCurrentColor(getPortColorByAdminStateAndSeverity(state, currentSeverity));
        repaint();
    }

}
