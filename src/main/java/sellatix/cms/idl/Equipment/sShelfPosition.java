/*
 * Rack location of a shelf, given as a rack number and a position within that rack; both are sent
 * as unsigned 16-bit values.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.portable.IDLEntity;

public final class sShelfPosition implements IDLEntity {
	public short	rackNumber;
	public short	positionInRack;

	public sShelfPosition() {
	}

	public sShelfPosition(short rackNumber, short positionInRack) {
		this.rackNumber = rackNumber;
		this.positionInRack = positionInRack;
	}
}
