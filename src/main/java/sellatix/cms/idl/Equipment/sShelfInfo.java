/*
 * Struct for one shelf: its id, role, rack position, multishelf LAN setting and power-monitor
 * voltage values. sShelfInfoHelper marshals these in declaration order.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Node.sPwrMonVoltage;

import org.omg.CORBA.portable.IDLEntity;

public final class sShelfInfo implements IDLEntity {
	/**
	 * Sent as an unsigned 16-bit value, so ids above 32767 appear negative in Java.
	 */
	public short			shelfId;
	public eShelfRole		role;
	public sShelfPosition	position;
	public eMultishelfLanConfig msLanConfig;
	public sPwrMonVoltage   pwrMonValues;

	public sShelfInfo() {
	}

	public sShelfInfo(short shelfId, eShelfRole role, sShelfPosition position, eMultishelfLanConfig msLanConfig,
					  sPwrMonVoltage pwrMonValues) {
		this.shelfId = shelfId;
		this.role = role;
		this.position = position;
		this.msLanConfig = msLanConfig;
		this.pwrMonValues = pwrMonValues;
	}
}
