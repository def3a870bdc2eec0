package sellatix.util.gui;

import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpID;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 The abstract base class for creating property editor.
 <P> A property editor is contained within a window, and consists of
 a tab pane in the center and buttons on the bottom.

 <P> A property editor is a combination of several property panes,
 each added as a tab with {@link #addPane(AbstractPropertyPane)}.
 Switching tabs with unapplied changes asks whether to apply them.

 @see AbstractPropertyDialogSheet
 @see AbstractPropertyPane
 @see AbstractPropertyEditor
 */
public class AbstractPropertySheet extends AbstractPropertyDialogSheet implements PropertySheet, ActionListener {

	/**
	 * Index of the tab whose changes are pending; the change listener compares it with the new
	 * selection.
	 */
	private int oldTabIndex = 0;
	private JTabbedPane tp = new JTabbedPane();

	/**
	 * Get the current property pane which lays on the tab pane.
	 */
	public AbstractPropertyPane getSelectedPane() {
		return((AbstractPropertyPane)tp.getSelectedComponent());
	}

	/**
	 * Create a property editor with the parent window. This constructor
	 * creates a PropertySheet without CSHelpButton.
	 * @param parent The parent frame of this property editor
	 */
	public AbstractPropertySheet(Window parent) {
		this(parent, false);
	}


	/**
	 * Create a property editor with the parent window. PropertyPane will have
	 * a CSHelpButton if you set enableCSH = true.
	 * @param parent The parent frame of this property editor
	 * @param enableCSH Whether to add a CSHelpButton
	 */
	public AbstractPropertySheet(Window parent, boolean enableCSH) {
		super(parent, enableCSH);

		add(tp, BorderLayout.CENTER);
		if(helpButton != null)
			helpButton.addActionListener(this);


		tp.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ev) {
				int selectedIdx = tp.getSelectedIndex();
				AbstractPropertyPane aPane = getSelectedPane();

				if(aPane != null && helpButton != null) {
					if(aPane.getHelpID() == null)
						helpButton.setEnabled(false);
					else
						helpButton.setEnabled(true);
				}

				// Also fires for reselecting the same tab and for a reset to oldTabIndex after
				// failed validation, which returns here.
				if(oldTabIndex == selectedIdx)
					return;

				if(applyButton.isEnabled()) {
					// YES validates and stores the old tab; any other answer reloads the editors and
					// discards the unapplied edits.
					switch(SellatixDialog.questionDialog(getParent(), "Apply changes?", "Changes Not Applied", 0)) {
						case JOptionPane.YES_OPTION:
							// On failure the old tab is selected again, which calls this listener
							// again; it returns early because the indices match.
							if(!onValidate(tp.getComponentAt(oldTabIndex))) {
								tp.setSelectedIndex(oldTabIndex);
								InvalidEditorRequestFocus();
								return;
							}

							// Stores the edits; other answers reload the stored values instead.
							onApply();
							break;

						default:
							onLoad();
							break;
					}
				}
				else
					onLoad();

				oldTabIndex = selectedIdx;
				// After either branch the dirty flags are cleared, so Apply is disabled on the new
				// tab.
				resetApply();
			}
		});

		this.setVisible(true);
	}


	public void actionPerformed(ActionEvent ev) {
		Object source = ev.getSource();

		if(source instanceof CSHelpButton) {
			AbstractPropertyPane pp = getSelectedPane();

			if(pp != null) {
				CSHelpID helpID = pp.getHelpID();
				if(helpID != null)
					((CSHelpButton)source).launchHelp(helpID);
			}
		}
	}


	/**
	 * Add a property pane to this property editor.
	 * @see AbstractPropertyPane
	 */
	public void addPane(AbstractPropertyPane pane) {
		tp.add(pane, pane.getLabelText());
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
		boolean validate = true;

		Component[] comps = tp.getComponents();
		for(int i = 0; i < comps.length; i++) {
			if(comps[i] instanceof AbstractPropertyPane) {
				// Stops at the first invalid pane; lastFocusEditor then holds its failing editor.
				validate = ((AbstractPropertyPane)comps[i]).onValidate((Container)comps[i]);
				if(!validate)
					return(false);
			}
		}
		return(validate);
	}

	public void resetApply() {
		applyButton.setEnabled(false);

		Component[] comps = tp.getComponents();
		for(int i = 0; i < comps.length; i++) {
			if(comps[i] instanceof AbstractPropertyPane) {
				((AbstractPropertyPane)comps[i]).resetDirty((Container)comps[i]);
			}
		}
	}

	public void onApply() {
		Component[] comps = tp.getComponents();
		for(int i = 0; i < comps.length; i++) {
			if(comps[i] instanceof AbstractPropertyPane) {
				((AbstractPropertyPane)comps[i]).store();
			}
		}
	}

	public void onLoad() {
		Component[] comps = tp.getComponents();
		for(int i = 0; i < comps.length; i++) {
			if(comps[i] instanceof AbstractPropertyPane) {
				((AbstractPropertyPane)comps[i]).load();
			}
		}
	}
}
