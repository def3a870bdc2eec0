package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  Apply strategy pattern for IPortContainer 
 */
public abstract class AbstractPortContainer 
		extends EntityContainer 
		implements IPortContainer {

	public AbstractPortContainer(final NodeModelDelegate nmd, final Entity e,
		final int entityIndex, final eEqType eqType, final eClass eclass,
		final int maxChildren, final SDebug db) {
		super(nmd, e, entityIndex, eqType, eclass, maxChildren, db);
	}

	/**
	 * Store the static implementation of getAvailablePortNumbers on 
	 * AbstractPortContainer 
	 * @param parent
	 * @return List of Integer
	 */
	public static List getAvailPortNumbers(final IPortContainer parent) {
		final List ret = new ArrayList();
		if (parent.allowsPortCreation()) {
			// Candidate numbers run 1..getMaxPorts(); with getMaxPorts() of 4 the list starts as
			// [1, 2, 3, 4].
			for (int i = 0; i < parent.getMaxPorts(); i++) {
				ret.add(new Integer(i + 1));
			}
			for (final Iterator itr = parent.getContainedPorts().iterator();
				itr.hasNext();
				) {
				final PortModel cp = (PortModel) itr.next();
				// An AsapEtherPortModel removes the number one below its position, so one at
				// position 3 takes 2 out of the list. Other ports remove their own position.
				if (cp instanceof AsapEtherPortModel) {
					// remove(Object) deletes by value, not by index; a number that is not in the
					// list leaves the list unchanged.
					ret.remove(new Integer(cp.getPositionInParent() - 1));
				} else {
					ret.remove(new Integer(cp.getPositionInParent()));
				}
			}
		}
		// Empty when the parent does not allow port creation, whatever ports it holds.
		return ret;
	}

	/**  
	 * Get the available port numbers when the specific port type 
	 * is not known.
	 * @return List of Integer
	 */
	public List getAvailablePortNumbers() {
		return getAvailPortNumbers(this);
	}

	/**
	 *  Get the list of eEqType for a port 
	 */
	public eEqType[] getPortTypeList(int portNumber) throws ProvisionError {
		return getNodeModelDelegate().getEntityTableModel().
			getPortTypeList(getEntityIndex(), portNumber);
	}
}
