package sellatix.util.gui;

import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpID;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 The abstract base class for creating a property editor which has no tabs.

 <P> A simple property editor is a PropertySheet that has only one main pane,
 set with {@link #setMainPanel(AbstractPropertyPane)} or
 {@link #addPane(AbstractPropertyPane)}. It offers the same methods as
 AbstractPropertySheet apart from tab specific operations.
 */
public class AbstractSimplePropertySheet extends AbstractPropertyDialogSheet implements PropertySheet, ActionListener {

	/**
	 * Null until a pane is set; resetApply, onApply and Apply or OK need it set.
	 */
	protected AbstractPropertyPane mainPanel;

	public AbstractSimplePropertySheet(Window parent) {
		this(parent, false);
	}

	public AbstractSimplePropertySheet(Window parent, boolean enableCSH) {
		super(parent, enableCSH);

		if(helpButton != null)
			helpButton.addActionListener(this);

		this.setVisible(true);
	}


	public void actionPerformed(ActionEvent ev) {
		Object source = ev.getSource();

		if(source instanceof CSHelpButton) {
			if(mainPanel != null) {
				CSHelpID helpID = mainPanel.getHelpID();
				if(helpID != null)
					((CSHelpButton)source).launchHelp(helpID);
			}
		}
	}


	/**
	 * Add a property pane to this property editor. Only one main pane.
	 * @see AbstractPropertyDialogSheet
	 */
	public void addPane(AbstractPropertyPane pane) {
		// Replaces the main pane only when the argument is not null, and the help button state
		// follows the new pane.
		setMainPanel(pane);
	}

	public void setMainPanel(AbstractPropertyPane aPanel) {
		if(aPanel != null) {
			this.mainPanel = aPanel;
			// BorderLayout holds one component per region, so a second pane replaces the first on
			// screen.
			add(mainPanel, BorderLayout.CENTER);

			if(helpButton != null) {
				if(mainPanel.getHelpID() == null)
					helpButton.setEnabled(false);
				else
					helpButton.setEnabled(true);
			}
		}
	}


	public void InvalidEditorRequestFocus() {
		if(lastFocusEditor != null) {
			lastFocusEditor.requestEditorFocus();
			lastFocusEditor = null;
		}
	}


	public boolean onValidate(Component comp) {
		boolean validate = true;

		if(comp instanceof AbstractPropertyPane) {
			validate =((AbstractPropertyPane)comp).onValidate((Container)comp);

			if(!validate)
				return(false);
		}
		return(validate);
	}

	public boolean onValidate() {
		return onValidate(mainPanel);
	}

	public void resetApply() {
		applyButton.setEnabled(false);

		mainPanel.resetDirty((Container)mainPanel);
	}

	public void onApply() {
		mainPanel.store();
	}
}
