/*
 * Holds six int fields and one eChassisVoltageType as a mutable IDL struct, marshalled by
 * sPwrMonVoltageHelper and wrapped for out parameters by sPwrMonVoltageHolder.
 */
package sellatix.cms.idl.Node;

public final class sPwrMonVoltage implements org.omg.CORBA.portable.IDLEntity {

	public int ex_high_voltage;
	public int high_voltage;
	public int low_voltage;
	public int ex_low_voltage;
	public eChassisVoltageType voltage_type;
	public int high_limit;
	public int low_limit;

	public sPwrMonVoltage() {}

	/**
	 * Parameter order matches both the field order and the wire order.
	 */
	public sPwrMonVoltage(int ex_high_voltage, int high_voltage, int low_voltage, int ex_low_voltage, 
		eChassisVoltageType voltage_type, int high_limit, int low_limit) 
	{
		this.ex_high_voltage = ex_high_voltage;
		this.high_voltage = high_voltage;
		this.low_voltage = low_voltage;
		this.ex_low_voltage = ex_low_voltage;
		this.voltage_type = voltage_type;
		this.high_limit = high_limit;
		this.low_limit = low_limit;
	}

} // class sPwrMonVoltage
