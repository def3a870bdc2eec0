/*
 * Reduced shelf record that holds only an int chassis index and the shelf's rack position;
 * sShelfInfoSubsetHelper marshals it.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.portable.IDLEntity;

public final class sShelfInfoSubset implements IDLEntity {
	public int				chassisIndex;
	public sShelfPosition	position;

	public sShelfInfoSubset() {
	}

	public sShelfInfoSubset(int chassisIndex, sShelfPosition position) {
		this.chassisIndex = chassisIndex;
		this.position     = position;
	}
}
