package sellatix.cms.ui.shelf;

import sellatix.cms.model.OnePlusOneModel;
import sellatix.cms.model.ProtectionGroupModel;
import sellatix.cms.model.YCableModel;

import java.util.Comparator;

/**
* Comparator used for sorting a list of Protection Group Models by name.
*/
public class PgComparator implements Comparator {

	/**
	* Compares two objects by name and indicates
	* whether object one is greater, equal to, or less than object two.
	* @param obj1 The first object.
	* @param obj2 The second object.
	* @return Integer Negative, zero, or positive respectively.
	*/
	public int compare(Object obj1, Object obj2) {
		return getName(obj1).compareTo(getName(obj2));
	}

	/**
	 * Anything that is neither a OnePlusOneModel nor a YCableModel is cast to ProtectionGroupModel
	 * and throws ClassCastException if it is not one.
	 */
	private String getName(Object pg) {
		if (pg instanceof OnePlusOneModel) {
			return ((OnePlusOneModel)pg).getName();
		} else if (pg instanceof YCableModel) {
			return ((YCableModel)pg).getName();
		} else {
			return ((ProtectionGroupModel)pg).getName();
		}
	}
}
