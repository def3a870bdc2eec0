/*
 * Plain data record of seven public fields: an index, a channel type, an acknowledged flag, a
 * mode, two timer values named t200 and t203, and an mtu. The constructor assigns them unchecked,
 * and sLapdTermHelper marshals them in declaration order.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.SonetMedia.eOverheadChannelType;

import org.omg.CORBA.portable.IDLEntity;

public final class sLapdTerm implements IDLEntity {
	/**
	 * Held in a Java int but marshaled as unsigned 32-bit, so large wire values read back
	 * negative.
	 */
	public int ifIndex;
	public eOverheadChannelType type;
	public boolean acknowledged;
	public eLapdMode mode;
	public short t200;
	public int t203;
	/**
	 * A signed 16-bit field, so it holds -32768 to 32767.
	 */
	public short mtu;

	public sLapdTerm() {
	}

	public sLapdTerm(int ifIndex, eOverheadChannelType type, boolean acknowledged, eLapdMode mode, short t200, int t203,
			short mtu) {
		this.ifIndex = ifIndex;
		this.type = type;
		this.acknowledged = acknowledged;
		this.mode = mode;
		this.t200 = t200;
		this.t203 = t203;
		this.mtu = mtu;
	}
}
