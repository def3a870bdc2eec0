/*
 * Keeps labels in a sorted TreeSet; copy returns a new LoLabelSet loaded with the same labels.
 */
package sellatix.cms.route;

import java.util.TreeSet;

public class LoLabelSet extends AbstractLabelSet {
		
	public LoLabelSet() {
		labels = new TreeSet();
	}
	/**
	 * Copies the label set
	 */
	public ILabelSet copy(){
		ILabelSet copy = new LoLabelSet();
		copy.addLabels(getLabelSet());
		return copy;
	}
}
