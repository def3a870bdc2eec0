package sellatix.util.gui;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.MutableComboBoxModel;

/**
 * Backbone implementation of the MutableComboBoxModel interface which
 * extends AbstractListModel.
 */
public class CustomComboBoxModel 
extends AbstractListModel
implements MutableComboBoxModel {

	protected Vector objects = new Vector();
	protected Object selectedObject;
	
	public CustomComboBoxModel () {
		super();
	}
	
	public void setElements ( List elements ) {
		removeAllElements();
		objects.addAll( elements );
		// No interval event for an empty list, since the range would be 0 to -1.
		if ( objects.size() > 0 )
			fireIntervalAdded( this, 0, objects.size() - 1 );
	}
	
	public void setElements ( Object[] elements ) {
		setElements( Arrays.asList(elements) );
	}

	/**
         * Sets the selected item.  The implementation of this  method should notify
         * all registered <code>ListDataListener</code>s that the contents
         * have changed.
         *
         * @param anObject the list object to select or <code>null</code> to clear the selection
         */
        public void setSelectedItem( Object anObject ) {
		// Fires only on a real change; setting the same item again notifies no one.
		if ( ( selectedObject != null && !selectedObject.equals( anObject ) ) ||
		( selectedObject == null && anObject != null ) ) {
			selectedObject = anObject;
			// Index -1 to -1 is the combo box model's signal that the selection changed, not the
			// list.
			fireContentsChanged(this, -1, -1);
		}
	}

        // implements javax.swing.ComboBoxModel
        public Object getSelectedItem() { return selectedObject; }


        // implements javax.swing.ListModel
        public int getSize() { return objects.size(); }

        // implements javax.swing.ListModel
        public Object getElementAt( int index ) {
		if ( index >= 0 && index < objects.size() )
			return objects.elementAt(index);
		else
			return null;
	}

	/* returns a copy of the list of current elements in this model */
	public List getElements () { return (List)objects.clone(); }

        /**
         * Returns the index-position of the specified object in the list.
         *
         * @param anObject
         * @return an int representing the index position, where 0 is
         *         the first position
         */
        public int getIndexOf ( Object anObject ) {
		return objects.indexOf( anObject );
	}

        // implements javax.swing.MutableComboBoxModel
        public void addElement ( Object anObject ) {
		objects.addElement( anObject );
		fireIntervalAdded(this, objects.size()-1, objects.size()-1);
		// The first element added to an empty model becomes the selection, as in Swing's default
		// model.
		if ( objects.size() == 1 && selectedObject == null && anObject != null )
			setSelectedItem( anObject );
	}

	/**
         * Inserts an object into the list at a given index.
         *
         * @param anObject
         * @param index
         * @see MutableComboBoxModel#insertElementAt
         */
        public void insertElementAt( Object anObject, int index ) {
		// Unlike addElement, inserting never selects an element.
		objects.insertElementAt(anObject, index);
		fireIntervalAdded(this, index, index);
	}

        /**
         * Removes an object at the given index position.
         *
         * @param anIndex
         * @see MutableComboBoxModel#removeElementAt
         */
        public void removeElementAt( int anIndex ) {
		// Before removing the selected element, selection moves to the next element when at index
		// 0, otherwise to the previous one, and is cleared when the list becomes empty.
		if ( getElementAt( anIndex ) == selectedObject ) {
			if ( anIndex == 0 )
				setSelectedItem( getSize() == 1 ? null : getElementAt( anIndex + 1 ) );
			else
				setSelectedItem( getElementAt( anIndex - 1 ) );
		}

		objects.removeElementAt( anIndex );
		fireIntervalRemoved( this, anIndex, anIndex );
	}

        // implements javax.swing.MutableComboBoxModel
        public void removeElement( Object anObject ) {
		int index = objects.indexOf( anObject );
		if ( index != -1 )
			removeElementAt( index );
	}
	
	public void removeAllElements () {
		if ( objects.size() > 0 ) {
			int oldSize = objects.size();
			int firstIndex = 0;
			int lastIndex = oldSize - 1;
			objects.removeAllElements();
			// The selection is cleared directly, without a contents-changed event; only the
			// removal is reported.
			selectedObject = null;
			fireIntervalRemoved(this, firstIndex, lastIndex );
		}
	}
		
} // end CustomComboBoxModel
