package sellatix.cms.route;

import sellatix.util.IHoLoNum;
import sellatix.util.ILabel;
import sellatix.util.ILoNum;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * A label set that also stores the LO numbers of its labels
 * 
 *
 */
public class LotLabelSet extends AbstractLabelSet {
	/**
	 * LO numbers of the IHoLoNum labels in labels; every add, remove and intersect here updates
	 * both sets.
	 */
	protected Set loLabels;
	
	public LotLabelSet() {
		labels = new TreeSet();
		loLabels = new TreeSet();
	}
	
	public ILabelSet copy(){
		ILabelSet copy = new LotLabelSet();
		copy.addLabels(getLabelSet());
		return copy;
	}
	
	public void addLabel(ILabel label){
		super.addLabel(label);
		if (label instanceof IHoLoNum) {
			// Labels that are not IHoLoNum carry no LO number and go only into labels.
			loLabels.add(((IHoLoNum)(label)).getLoNum());
		}
	}

	public void addLabels(Set labelSet){
		super.addLabels(labelSet);
		for (Iterator i=labelSet.iterator(); i.hasNext();) {
			ILabel label = (ILabel) i.next();
			if (label instanceof IHoLoNum) {
				loLabels.add(((IHoLoNum)label).getLoNum());
			}
		}
	}
	public Set getLoLabelSet(){
		return loLabels;
	}
	
	public void removeLabel(ILabel label){
		// The LO number is dropped even if another label in the set shares it, so loLabels can
		// then lack a number still in use.
		super.removeLabel(label);
		
		if (label instanceof IHoLoNum) {
			ILoNum loNum = ((IHoLoNum)label).getLoNum();
			loLabels.remove(loNum);
		}
	}
	
	/**
	 * Keeps only those labels that are in this set and in the given set.
	 * However, <b>this does not temporally intersect</b>.
	 * 
	 * @param labelSet
	 */
	public void intersect(ILabelSet labelSet){

		// A null set counts as empty, so the intersection is empty.
		if (labelSet == null) {
			labels.clear();
			loLabels.clear();
			return;
		}
		
		// copy the sets...
		ILabel [] tmp = (ILabel[]) 
			(labels.toArray(new ILabel[labels.size()]));
		ILabel [] labelSetArray = (ILabel[]) 
		(labelSet.getLabelSet().toArray(new ILabel[labelSet.size()]));

		// clear out labels for reloading
		labels.clear();
		loLabels.clear();
		
		// Merge walk over two sorted arrays: j never moves back, because both come from ordered
		// sets. With this {1,3,5} and given {2,3,4}, 1 stops at 2, 3 matches at index 1, and 5
		// scans 3 and 4 and ends with j at the end.
		int last_j = 0;
		for (int i=0; i<tmp.length; i++){
			int j;
			for (j=last_j; j<labelSetArray.length; j++){				
				if (tmp[i].compareTo(labelSetArray[j])==0) {
					labels.add(tmp[i]);
                    if (tmp[i] instanceof IHoLoNum) {
                    	loLabels.add(((IHoLoNum)tmp[i]).getLoNum());
                    }
					break; // found a match
				} else if (labelSetArray[j].compareTo(tmp[i])>0){
					break; // all future j's for labelSetArray will be larger
				}				
			}
			// When a match is found j stays on it, so the same given label can also be compared
			// with the next tmp[i].
			last_j = j;
		}	
	}
	
	/**
	 * Intersects the LO numbers of this set and the given set with each other, then
	 * keeps in both sets only the labels whose LO number remains.
	 * However, <b>this does not temporally intersect</b>.
	 * 
	 * @param labelSet
	 */
	public void intersectSelf(ILabelSet labelSet){
		
		if (labelSet == null) {
			loLabels.clear();
			labels.clear();
			return;
		}

		// A set without LO numbers cannot be matched, so both sets stay unchanged.
		if (!(labelSet instanceof LotLabelSet)) {
			return;
		}
		// this is funny to read:  I want intersect myself with labelSet's loLabels... and vise-a-versa
		loLabels.retainAll(((LotLabelSet)labelSet).loLabels);
		((LotLabelSet)labelSet).loLabels.retainAll(loLabels);
		
		this.intersectLabels();
		((LotLabelSet)labelSet).intersectLabels();
	}
	/**
	 * Keeps only the IHoLoNum labels whose LO number is still in loLabels; all other labels are
	 * dropped.
	 */
	private void intersectLabels(){		
		Set set = this.getLabelSet();
		ILabel [] tmp = (ILabel[]) 
			(set.toArray(new ILabel[set.size()]));
		
		// clear out labels for reloading
		set.clear();
	
		for (int i=0; i<tmp.length; i++){
			if (tmp[i] instanceof IHoLoNum){
				IHoLoNum holoNum = (IHoLoNum)tmp[i];
				ILoNum loNum = holoNum.getLoNum();
				if (loLabels.contains(loNum)){
                    set.add(holoNum);
				}
			}
		}	
	}

}
