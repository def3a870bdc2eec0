/*
 * Keeps locators in the order they are added, starting with a ModelLocator, so lookup always tries
 * that one first. Each PresentationDataLocator added for a node is tried after it. dispose passes
 * on to every locator in the list.
 */
package sellatix.cms.xml;

import sellatix.cms.model.INodeModel;
import sellatix.util.ILocator;

import java.util.ArrayList;
import java.util.Iterator;

public class LocatorFactory {
        private static LocatorFactory inst = null;

	// locators in order of inspection
	private ArrayList locators = new ArrayList();
	public LocatorFactory() {
		locators.add(new ModelLocator());
	}
	public void dispose() {
		for (Iterator iter = locators.iterator(); iter.hasNext();)
		{
			ILocator loc = (ILocator) iter.next();
			loc.dispose();
		}
	}


        public void createModelLocator(INodeModel node) {
	}
	public void createPresDataLocator(INodeModel node) {
		locators.add(new PresentationDataLocator(node));
	}


	/** lookup() - returns the first locator that can handle the object, or null. */
	public ILocator lookup(Object sub) {
		ILocator retval = null;
		for (Iterator iter = locators.iterator(); iter.hasNext();)
		{
			ILocator loc = (ILocator) iter.next();
			if (loc.canHandle(sub) == true)
			{
				retval = loc;
				break;
			}
		}

		return retval;
	}
}
