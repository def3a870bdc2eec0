package sellatix.cms.route;

import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILabel;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * Implements ILabelSet interface and provides some common operations on a Label Set
 */
public abstract class AbstractLabelSet implements ILabelSet {
 
    protected Set labels;

    public void addLabel(ILabel label) {
        labels.add(label);
    }

    public void removeLabel(ILabel label) {
        labels.remove(label);
    }
    
    public void addLabels(Set set) {
        labels.addAll(set);
    }

    public int size() {
        return labels.size();
    }
    
    public ILabel getFirstLabel() {
        return (ILabel) labels.iterator().next();
    }
    
    /**
     * This method intersects <code>this</code> LabelSet with another LabelSet "s".
     * Note that, the method does not change the value of "s".
     * @param s the label set to intersect with
     */
    public void intersect(ILabelSet s) {
        // A null set is treated as empty, so this set becomes empty too.
        if (s == null) {
            labels.clear();
            return;
        }
        
        ILabel myLabels[] = (ILabel[]) labels.toArray(new ILabel[labels.size()]);
        ILabel sLabels[] = (ILabel[]) s.getLabelSet().toArray(new ILabel[s.size()]);
        
        int i = 0, j = 0;
        labels.clear();
        // This merge-style walk assumes both arrays are in ascending compareTo order, for example
        // from sorted sets. With unsorted sets, matches can be missed. j is never reset, so each
        // scan starts where the last one stopped.
        while (i < myLabels.length) {
            while (j < sLabels.length) {
                if (myLabels[i].compareTo(sLabels[j]) == 0) {
                    labels.add(myLabels[i]);
                    break;
                }
                else if (sLabels[j].compareTo(myLabels[i]) > 0)
                    break; //S list is sorted
                else j++;
            }
            i++;
        }
    }

    /**
     * This method intersects <code>this</code> LabelSet with another LabelSet "Set".
     * Unlike the <code>intersect(ILabelSet s)</code>, this method also changes
     * the value of "s".
     * @param s the label set to intersect with
     * @see intersect
     */
	public void intersectSelf(ILabelSet s) {
	    this.intersect(s);
	    // Once this set is cut down, intersecting s with it leaves both sets holding the same
	    // labels.
	    if (s != null)
	    	s.intersect(this);
	}     
    
    public Set getLabelSet() {
        return labels;
    }
    
    public ILabel[] getLabels(int howMany) {
        int i = 0;
        Iterator iter = labels.iterator();
        // The result has a length of exactly howMany when there are enough labels, and a length of
        // 0 otherwise, never a partial array.
        ILabel[] returnedLabels = new ILabel[howMany];
        while (iter.hasNext()) {
            returnedLabels[i] = (ILabel) iter.next();
            i++;
            if (i >= howMany) return returnedLabels;
        }
        
        return new ILabel[0]; //Not enough labels
    }

    /**
     * Filters the set of labels and leaves only those, that have 
     * Ho_Number label, with ho number equal to one of the elements of the
     * <code>hoNums</code> list.
     * @param hoNums list of Integer ho numbers to keep
     */
    public void hoFilter(LinkedList hoNums) {
    	ILabel myLabels[] = (ILabel[]) labels.toArray(new ILabel[labels.size()]);
        labels.clear();

    	//for each element in the list of hoNums
    	//leave only the labels whose ho number equals that element
    	for (Iterator it = hoNums.iterator(); it.hasNext();) {
    		// The outer loop over hoNums keeps the labels in hoNums order when the set keeps
    		// insertion order. Duplicate numbers add nothing new.
    		int hoN = ((Integer) it.next()).intValue();
    	    for (int i = 0; i<myLabels.length; i++) {
    	    	if (myLabels[i] instanceof IHoLoNum) {
    	    		if (((IHoLoNum) myLabels[i]).getHoNum().getHoNum() == hoN)
    	    			labels.add(myLabels[i]);
    	    	} else if ((myLabels[i] instanceof IHoNum) &&
    	    	    (((IHoNum) myLabels[i]).getHoNum() == hoN)) 
    	    		labels.add(myLabels[i]);
    	    }
    	}    	
    }
}
