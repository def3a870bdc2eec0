package sellatix.util.gui;

import sellatix.cms.ui.CSHelpID;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 The abstract base class for the panes used in a property editor.
 
 <p>
 A property pane occupies the main area above <B>Apply, Cancel, OK</B>
 in a property editor. Normally a property pane consists of property
 editors for editing certain properties.
 
 <P>To use a property pane, create an <code>AbstractPropertyPane</code>
 and add property editors to the property pane just as you would do
 to an ordinary panel and then add the pane to a property editor using
 its addPane(AbstractPropertyPane) method.
 
 @see AbstractPropertyEditor
 @see AbstractPropertyDialogSheet
 */
public class AbstractPropertyPane extends JPanel implements PropertyChangeListener {

	protected AbstractPropertyDialogSheet parent = null;
	/**
	 * Shared across the recursion in onValidate; each nested call resets it to true on entry.
	 */
	private boolean validate = true;
	private String label;

	/**
	 * Constructor with label.
	 */
	public AbstractPropertyPane(String label, AbstractPropertyDialogSheet parent) {
		this.parent = parent;
		this.label = label;
	}

	public String getLabelText() {
		return(label);
	}

	public void propertyChange(PropertyChangeEvent ev) {
		// Only changes fired by property editors enable Apply; a pane built without a parent never
		// does.
		if(ev.getSource() instanceof AbstractPropertyEditor && parent != null)
			parent.setApply();
	}

	public void store() { }

	public void load() { }

	public void resetDirty(Container con) {
		Component[] comps = con.getComponents();

		for(int i = 0; i < comps.length; i++) {
			Component comp = comps[i];
			// Recurses only into containers that have children, so every nested editor is reached.
			if(comp instanceof Container && ((Container) comp).getComponents().length > 0)
				resetDirty((Container)comp);

			if(comp instanceof AbstractPropertyEditor)
				((AbstractPropertyEditor)comp).setDirty(false);
		}
	}

	/**
	 * Validates every property editor in the container recursively.
	 * The first editor that fails is stored as the parent's
	 * lastFocusEditor.
	 */
	protected boolean onValidate(Container con) {
		// Stops at the first failure; siblings after a failing component are not validated.
		validate = true;
		Component[] comps = con.getComponents();

		for(int i = 0; i < comps.length; i++) {
			Component comp = comps[i];
			if(comp instanceof Container && ((Container) comp).getComponents().length > 0) {
				if(validate)
					validate = onValidate((Container)comp);

				if(!validate)
					return(false);
			}

			if(comp instanceof AbstractPropertyEditor) {
				if(validate)
					validate = ((AbstractPropertyEditor)comp).onValidate();
				if(!validate) {
					// Needs a non-null parent; the sheet then moves focus to this editor through
					// InvalidEditorRequestFocus.
					parent.lastFocusEditor = (AbstractPropertyEditor)comp;
					return(false);
				}
			}
		}
		return(validate);
	}


	/**
	 * Registers this pane as property change listener on each
	 * AbstractPropertyEditor in the container so that changes can setApply.
	 */
	protected void notifyAllPropertyEditors(Container con) {
		Component[] comps = con.getComponents();
		for(int i = 0; i < comps.length; i++) {
			Component comp = comps[i];
			if(comp instanceof Container && ((Container) comp).getComponents().length > 0)
				notifyAllPropertyEditors((Container)comp);

			if(comp instanceof AbstractPropertyEditor)
				((AbstractPropertyEditor)comp).addPropertyChangeListener(this);
		}
	}

	protected void removePropertyChangeListener(Container con) {
		Component[] comps = con.getComponents();
		for(int i = 0; i < comps.length; i++) {
			Component comp = comps[i];
			if(comp instanceof Container && ((Container) comp).getComponents().length > 0)
				removePropertyChangeListener((Container)comp);

			if(comp instanceof AbstractPropertyEditor)
				((AbstractPropertyEditor)comp).removePropertyChangeListener(this);
		}
	}

	public CSHelpID getHelpID() {
		return null;
	}

	public void finalize() {
		// Removes this pane as listener from every editor when the pane is finalized.
		removePropertyChangeListener((Container)this);
	}
}
