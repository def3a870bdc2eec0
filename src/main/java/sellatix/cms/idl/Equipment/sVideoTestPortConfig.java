/*
 * Plain struct that pairs an int port with the eVideoTestPortSignal chosen for that port.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.portable.IDLEntity;

public final class sVideoTestPortConfig implements IDLEntity {
	public int					port;
	public eVideoTestPortSignal	signal;

	public sVideoTestPortConfig() {
	}

	public sVideoTestPortConfig(int port, eVideoTestPortSignal signal) {
		this.port   = port;
		this.signal = signal;
	}
}
