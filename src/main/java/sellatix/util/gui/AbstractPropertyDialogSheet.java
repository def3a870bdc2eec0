package sellatix.util.gui;

import sellatix.cms.ui.CSHelpButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
The abstract base class for creating dialog sheet.
<P> A dialog sheet is contained within a window, and consists of
a panel in the center and buttons on the bottom.

<P>To use this class, simply extend it and provide
the implementation for the abstract methods plus
everything else you want to do in the dialog sheet.

@see AbstractPropertySheet
@see AbstractSimplePropertySheet
@see AbstractPropertyEditor
@see AbstractPropertyPane
*/
public abstract class AbstractPropertyDialogSheet extends JPanel {
	private static final String APPLY  = "Apply";
	private static final String CANCEL = "Cancel";
	private static final String OK     = "OK";

	private Window parent;

	protected JButton applyButton, cancelButton, okButton;
	protected CSHelpButton helpButton;


	protected boolean okPressed = false;
	protected boolean enableCSH = false;

	/**
		The property editor that last failed validation. Used by
		{@link #InvalidEditorRequestFocus}.
	*/
	public AbstractPropertyEditor	lastFocusEditor = null;


	/**
		The button panel.
	*/
	protected JPanel buttonPane = null;


	/**
		Constructor with the caller window, which is disposed when the
		sheet is closed. This constructor creates a PropertySheet without
		CSHelpButton.

		@param parent    The parent window.
	*/
	public AbstractPropertyDialogSheet(Window parent) {
		this(parent, false);
	}

	/**
		Constructor with the caller window, which is disposed when the
		sheet is closed. Set enableCSH = true if you want to create a
		PropertySheet with CSHelpButton.

		@param parent    The parent window.
		@param enableCSH If enableCSH = true, then a CSHelpButton will be added to the button panel.
	*/
	public AbstractPropertyDialogSheet(Window parent, boolean enableCSH) {
		this.parent = parent;
		okPressed = false;
		this.enableCSH = enableCSH;

		// Built before the layout is set; the constructor runs before subclass field initializers,
		// so subclasses must not rely on their own fields here.
		buttonPane = makeButtonPane();

		setLayout(new BorderLayout());
		add(buttonPane, BorderLayout.SOUTH);
	}


	/**
		Make the Button Panel
	*/
	public JPanel makeButtonPane() {
		JPanel temp1 = new JPanel();
		JPanel temp2 = new JPanel();

		applyButton  = new JButton(APPLY);
		cancelButton = new JButton(CANCEL);
		okButton     = new JButton(OK);
		// Apply starts disabled and is only enabled through setApply when an editor reports a
		// change.
		applyButton.setEnabled(false);

		temp2.setLayout(new GridLayout(1,0, 5 , 0));
		temp2.add(okButton);
		temp2.add(cancelButton);
		temp2.add(applyButton);
		// Reads the enableCSH field, so the constructor must assign it before calling this method.
		if(enableCSH) {
			helpButton = new CSHelpButton();
			temp2.add(helpButton);
		}

		temp1.setLayout(new BorderLayout());
		temp1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 0));
		temp1.add(temp2, BorderLayout.EAST);

		applyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(onValidate()) {
					onApply();
					// Clears the dirty state and disables Apply so the sheet again counts as
					// unchanged.
					resetApply();
				}
				else {
					InvalidEditorRequestFocus();
				}
			}
		});

		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// An enabled Apply button is the only sign of unapplied changes; answer 1 from the
				// question dialog keeps the sheet open.
				if(applyButton.isEnabled()) {
         			if (SellatixDialog.questionDialog(getParent(), "Changes have been made. " +
						"Do you want to cancel anyway?", "Confirm Cancel") == 1) {
						return;
         			}
				}
				parent.dispose();
			}
		});

		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(onValidate()) {
					onApply();
					// Set before dispose so callers that check okPressed() after the window closes
					// see true.
					okPressed = true;
					parent.dispose();
				}
				else {
					InvalidEditorRequestFocus();
				}
			}
		});


		return(temp1);
	}

	/**
		Did user press OK.
	*/
	public boolean okPressed() {
		return okPressed;
 	}

	public abstract void InvalidEditorRequestFocus();
	public abstract boolean onValidate(Component comp);
	public abstract boolean onValidate();



	public void setApply() {
		// A hidden Apply button is never enabled, so removing or hiding it keeps Cancel from
		// asking for confirmation.
		if(applyButton.isVisible())
			applyButton.setEnabled(true);
	}

	public abstract void resetApply();

	public abstract void onApply();

	public void removeApply() {
		// Assumes the button row is the first child of buttonPane; any failure, such as a changed
		// layout, is ignored.
		try {
			((JPanel)buttonPane.getComponent(0)).remove(applyButton);
		} catch(Exception e) { }
	}
}
