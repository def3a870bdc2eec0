/*
 * Abstract observable container of roll models for one node, kept in a map keyed by Integer
 * connection index. Removal and disposal are synchronized on the container. Static helpers compute
 * set differences between two collections.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.SonetFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class Rolls extends CmsObservable {
    protected HashMap rollModels;
    protected NodeModelDelegate node;

    public Rolls(NodeModelDelegate node) {
	this.node = node;	
	this.rollModels = new HashMap();
    }

    public synchronized void remove(int index) {
	rollModels.remove(new Integer(index));
    }

    /**
     * A failing model is reported on stderr and skipped, so the remaining models are still
     * disposed before the map is cleared.
     */
    public synchronized void dispose() {
	Iterator visitor = rollModels.values().iterator();

	while (visitor.hasNext()) {
	    try {
		((RollModel)visitor.next()).dispose();
	    } catch (Exception ex) {
		System.err.println("Exception caught while deleting rolls "+ex);
		ex.printStackTrace(System.err);
	    }
	}

	rollModels.clear();
    }

    /**
     * Returns the elements of a that are not in b, compared by equals and hashCode; for a={1,2,3}
     * and b={2,3,4} the result is {1}.
     */
    public static Collection getAddedObjects(Collection a, Collection b) {
	Set set = new HashSet(a);
	Set set2 = new HashSet(b);
	set.removeAll(set2);
	return set;
    }
    
    /**
     * Returns the elements of b that are not in a; for the same a and b the result is {4}.
     */
    public static Collection getDeletedObjects(Collection a, Collection b) {
	Set set1 = new HashSet(a);
	Set set2 = new HashSet(b);
	set2.removeAll(set1);
	return set2;
    }

    public SonetFactory getSonetFactoryRef() {
	return node.getIorRepository().getSonetFactoryRef();
    }
    
    protected synchronized void delete(RollModel model) {
	rollModels.remove(new Integer(model.getConnectionIndex()));
    }    
}
