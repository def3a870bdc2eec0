package sellatix.cms.ui;

import sellatix.cms.model.ElementModel;

/**
 * This class compares two <code>Element</code> objects.
 * 
 * @see sellatix.cms.model.ElementModel
 */
public class ElementComparator extends EntityComparator {

    /**
     * Compares its two <code>Element</code> arguments for order. Returns a negative integer, zero, or a positive integer as lhs
     * is less than, equal to, or greater than rhs.
     */
    public int compare(Object lhs, Object rhs) {
    	// Delegates to ElementModel.compareTo; lhs must be an ElementModel or a ClassCastException
    	// is thrown.
    	return ((ElementModel) lhs).compareTo(rhs);
    }

}
