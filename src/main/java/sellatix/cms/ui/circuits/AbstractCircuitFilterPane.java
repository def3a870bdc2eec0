package sellatix.cms.ui.circuits;

import sellatix.cms.model.circuits.CircuitFilterCriteria;
import sellatix.util.gui.AbstractPropertyDialogSheet;
import sellatix.util.gui.AbstractPropertyPane;
import sellatix.util.gui.CheckableItem;
import sellatix.util.gui.CheckableList;
import sellatix.util.gui.IntegerPropertyEditor;
import sellatix.util.gui.StringChoicePropertyEditor;
import sellatix.util.gui.StringPropertyEditor;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Base for the circuit filter panes. Every editor it regularizes gets the same label and editor
 * widths, so label columns line up across rows.
 */
public class AbstractCircuitFilterPane extends AbstractPropertyPane {
	protected CircuitFilterCriteria filterCriteria;
	protected int 				labelPreferredWidth;
	protected int 				editorPreferredWidth;
	protected static final int 	PREFERRED_HEIGHT = 22;
	
	public AbstractCircuitFilterPane(String title,
									 AbstractPropertyDialogSheet sheet,
									 CircuitFilterCriteria filterCriteria,
									 int labelPreferredWidth,
									 int editorPreferredWidth) {
		super(title, sheet);
		this.filterCriteria = filterCriteria;
		this.labelPreferredWidth = labelPreferredWidth;
		this.editorPreferredWidth = editorPreferredWidth;
	}
	
	/**
	 * Restores default values for the pane.
	 * Does nothing, sets apply.
	 */
	public void restoreDefaults() {
		// Nothing is reset here, but marking the sheet as changed still enables Apply, so a
		// pressed Defaults button is not silently ignored.
		parent.setApply();
	}

	/**
	 * Regularizes components of property editors
	 * so that they are look better (NOT to be applied on selected index changing)
	 */
	protected void regularizePropertyEditor(StringPropertyEditor propertyEditor) {
		// Total width is label plus editor, so with widths 100 and 150 the editor asks for 250 x
		// 22.
		propertyEditor.setPreferredSize(new Dimension(
			labelPreferredWidth+editorPreferredWidth, PREFERRED_HEIGHT));
		propertyEditor.setLabelPreferredSize(labelPreferredWidth, PREFERRED_HEIGHT);
		propertyEditor.setEditorPreferredSize(editorPreferredWidth, PREFERRED_HEIGHT);
		propertyEditor.setEnabled(true);
	}

	protected void regularizePropertyEditor(StringChoicePropertyEditor	propertyEditor) {
		propertyEditor.setPreferredSize(new Dimension(
			labelPreferredWidth+editorPreferredWidth, PREFERRED_HEIGHT));
		propertyEditor.setLabelPreferredSize(labelPreferredWidth, PREFERRED_HEIGHT);
		propertyEditor.setEditorPreferredSize(editorPreferredWidth, PREFERRED_HEIGHT);
		propertyEditor.setEnabled(true);
	}

	protected void regularizePropertyEditor(IntegerPropertyEditor propertyEditor) {
		propertyEditor.setPreferredSize(new Dimension(
			labelPreferredWidth+editorPreferredWidth, PREFERRED_HEIGHT));
		propertyEditor.setLabelPreferredSize(labelPreferredWidth, PREFERRED_HEIGHT);
		propertyEditor.setEditorPreferredSize(editorPreferredWidth, PREFERRED_HEIGHT);
		propertyEditor.setEnabled(true);
	}

	/**
	 * Regularizes CheckableList component
	 */
	protected void regularizeCheckableList(final CheckableList list, int visibleRowCount) {
		// Matching the pane background makes the list read as part of the pane rather than as a
		// separate white box.
		list.setBackground(this.getBackground());
		list.setVisibleRowCount(visibleRowCount);
		
		// Any check or uncheck in the list marks the sheet as changed, so Apply becomes available
		// without the caller adding its own listener.
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent event) {
				parent.setApply();
			}
		});
	}

	/**
	 * Regularizes property editor panels and their labels
	 * (NOT to be applied on selected index changing)
	 */
	protected void regularizePropertyEditor(JPanel propertyEditor, JLabel label, int editorHeight) {
		// Only the panel height is taken from the caller; the label keeps the fixed row height, so
		// a tall editor does not stretch its label.
		propertyEditor.setPreferredSize(new Dimension(
			labelPreferredWidth+editorPreferredWidth, editorHeight));
		label.setPreferredSize(new Dimension(labelPreferredWidth, PREFERRED_HEIGHT));
	}

	/**
	 * Works with checkable list. Returns objects selected at checkable list
	 * @param list checkable list from which selected objects to get
	 * @return list of selected objects
	 */
	protected List getSelectedObjects(CheckableList list) {
		// Order follows the list model. An empty model or no checked items gives an empty list,
		// never null.
		List objects = new ArrayList();
		ListModel model = list.getModel();
		for (int i=0; i<model.getSize(); ++i) {
			CheckableItem item = ((CheckableItem)model.getElementAt(i));
			if (item.isSelected())
				objects.add(item.getObject());
		}
		return objects;
	}
	
	/**
	 * Works with checkable list. Selects items, which objects are contained in list objects
	 * @param list checkable list to select items
	 * @param objects list of objects to select in checkable items
	 */
	protected void setSelectedObjects(CheckableList list, List objects) {
		ListModel model = list.getModel();
		for (int i=0; i<model.getSize(); ++i) {
			CheckableItem item = ((CheckableItem)model.getElementAt(i));
			// Items whose object is absent from the list are unchecked, so this replaces the whole
			// selection rather than adding to it. The objects list must not be null.
			item.setSelected(objects.contains(item.getObject()));
		}
	}
	
	/**
	 * Works with checkable list. Enables items, which objects are contained in list objects
	 * @param list checkable list to select items
	 * @param objects list of objects to enable checkable items (if checkable item
	 * contains object from this list). Not null objects list must be sent, but it is of zero
	 * length when to disable all items
	 */
	protected void enableSelectedObjects(CheckableList list, List objects) {
		ListModel model = list.getModel();
		for (int i=0; i<model.getSize(); ++i) {
			CheckableItem item = ((CheckableItem)model.getElementAt(i));
			// An empty list disables every item. Items are compared with contains, which uses
			// equals on the item objects.
			item.setEnabled(objects.contains(item.getObject()));
		}
	}
	
	/**
	 * Clears checkable list (sets all items unselected)
	 * @param list checkable list to clear
	 */
	protected void clearCheckableList(CheckableList list) {
		ListModel model = list.getModel();
		for (int i=0; i<model.getSize(); ++i) { // clear list of entities
			((CheckableItem)model.getElementAt(i)).setSelected(false);
		}
	}
	
	/**
	 * Sorts collection and stores sorted objects in this collection.
	 * @param collection collection with objects to sort
	 * @param comparator comparator to sort objects with
	 */
	protected void sortCollection(Collection collection, Comparator comparator) {
		// The collection is copied out before clear, because clearing first would lose the
		// elements. For a collection that orders itself, such as a TreeSet, re-adding applies its
		// own order again.
		Object[] objects = collection.toArray();
		
		Arrays.sort(objects, comparator);
		
		collection.clear();
		collection.addAll(Arrays.asList(objects));
	}
}
