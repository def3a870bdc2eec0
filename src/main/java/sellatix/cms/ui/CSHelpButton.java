/*
 * Provides a "Help" button that opens context-sensitive help for its CSHelpID through CSHelper. A
 * button given an id unsupported on the current CSHelper platform is hidden; one given no id gets
 * no listener of its own, so it acts only through listeners added by callers.
 */
package sellatix.cms.ui;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CSHelpButton extends JButton implements ActionListener {
	private CSHelpID helpID = null;

	public CSHelpButton() {
		this((CSHelpID)null);
	}
	public CSHelpButton(ActionListener listener) {
		this((CSHelpID)null);
		addActionListener(listener);
	}
	/**
	 * The button registers itself as a listener only when the id is supported, so clicks launch
	 * help only in that case.
	 */
	public CSHelpButton(CSHelpID helpID) {
		super(getCaption());
		if (helpID != null) {
			if (helpID.supports(CSHelper.getCSHPlatform())) {
				setHelpID(helpID);
				addActionListener(this);
			}
			else {
				setVisible(false);
			}
		}
	}
	public void launchHelp(CSHelpID helpID) {
		CSHelper.launchHelp(this, helpID);
	}
	public void launchHelp(Window child, CSHelpID helpID) {
		CSHelper.launchHelp(child, helpID);
	}
	public void actionPerformed(ActionEvent e) {
		launchHelp(getHelpID());
	}
	public static String getCaption() {
		return "Help";
	}
	/**
	 * The help id string is kept as the "HelpID" client property, separate from the helpID field
	 * used by actionPerformed.
	 */
	public String getHelpIDString() {
		return (String)getClientProperty("HelpID");
	}
	public void setHelpIDString(String helpIDString) {
		if (helpIDString != null) {
			putClientProperty("HelpID", helpIDString);
		}
	}
	public CSHelpID getHelpID() {
		return helpID;
	}
	/**
	 * A null argument is ignored, so once set, the id cannot be cleared through this method.
	 */
	public void setHelpID(CSHelpID helpID) {
		if (helpID != null) {
			this.helpID = helpID;
		}
	}
}
