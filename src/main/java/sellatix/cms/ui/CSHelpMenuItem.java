/*
 * Provides a menu item that opens context-sensitive help for its CSHelpID through CSHelper. It
 * hides itself when the id is unsupported on the current platform. It shows CSHelper's help icon
 * only when that icon exists and the caption is the default "Help".
 */
package sellatix.cms.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class CSHelpMenuItem extends JMenuItem implements ActionListener {
	private CSHelpID helpID = null;

	public CSHelpMenuItem(CSHelpID helpID) {
		this(getCaption(), helpID);
	}
	/**
	 * With a null helpID, the item stays visible but registers no listener of its own.
	 */
	public CSHelpMenuItem(String caption, CSHelpID helpID) {
		super(caption);
		if (CSHelper.helpIcon != null && caption.equals(getCaption())) {
			setIcon(CSHelper.helpIcon);
		}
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
	public void actionPerformed(ActionEvent e) {
		launchHelp(getHelpID());
	}
	public static String getCaption() {
		return "Help";
	}
	public CSHelpID getHelpID() {
		return helpID;
	}
	/**
	 * A null argument is ignored, so an id set by the constructor is kept.
	 */
	public void setHelpID(CSHelpID helpID) {
		if (helpID != null) {
			this.helpID = helpID;
		}
	}
}
