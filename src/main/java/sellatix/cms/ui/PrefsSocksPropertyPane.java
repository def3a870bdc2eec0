package sellatix.cms.ui;

import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.gui.AbstractPropertyPane;
import sellatix.util.gui.AbstractPropertySheet;
import sellatix.util.proxy.CtcProxyFactory;

import java.awt.BorderLayout;
import java.awt.Container;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Implements the property pane that allows a user to set up the SOCKS servers.
 * 
 */
public class PrefsSocksPropertyPane extends AbstractPropertyPane {

	private PrefsStringArrayPropertyPane pp;

	public PrefsSocksPropertyPane(String name, AbstractPropertySheet parent,
			Preferences prefs) {
		super(name, parent);

		this.setLayout(new BorderLayout());
		// Up to 8 visible rows; the status check probes port 1080 using the proxy connect timeout.
		this.pp = new PrefsStringArrayPropertyPane(name, parent, prefs,
				"Designated SOCKS Servers:", 8, "Check All Servers...",
				1080, CtcProxyFactory.connectTimeout());
		this.add(pp);

		notifyAllPropertyEditors(this);

		load();
	}

	public void store() {

		String gnes[] = pp.getValues();
		try {
			// Unresolvable hosts are ignored here because onValidate has already rejected them;
			// only I/O failures are reported.
			CtcProxyFactory.setDesignatedGnes(gnes, true);
		} catch (UnknownHostException ex) {
		} catch (IOException ioe) {
			ErrorMsg.displayError(null, NEMC.EID_CANT_SAVE_PREFS);
		}
	}

	public void load() {
		String[] nodes = CtcProxyFactory.getDesignatedGnesFromPrefs();
		this.pp.setValues(nodes);
	}

	protected boolean onValidate(Container c) {

		// validate contents of string array
		if (pp.isDirty()) {
			String[] db_nodes = pp.getValues();
			// Each entry must resolve as a host name or IP address. The first failure is reported
			// and blocks the apply; this can involve a DNS lookup per entry.
			for (int i = 0; i < db_nodes.length; i++) {
				try {
					InetAddress.getByName(db_nodes[i]);
				} catch (UnknownHostException x) {
					ErrorMsg.displayError(null,
							NEMC.EID_CANNOT_VALIDATE_DATA_PARAM_1,
							"Invalid name or IP address: " + db_nodes[i]);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Get the help ID for this property pane. Can be overridden by sub-classes.
	 * 
	 * @return the help ID, or null if no help is available
	 */
	public CSHelpID getHelpID() {
		return null;
	}
}
