/*
 * Models a closed set of seven overhead circuit kinds as int-backed singletons. Each constant
 * pairs a public int code with one shared instance, and from_int maps a code back to its instance,
 * rejecting anything outside 0 to 6 with BAD_PARAM. readResolve makes deserialization return the
 * shared instance, so instances can be compared with ==.
 */
package sellatix.cms.idl.OverheadCircuits;

public final class eOverheadCircuitType
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * The -1 default is always overwritten by the constructor.
	 */
	private        int value = (-1);
	public  static final int _F1_UDC_CIRCUIT = 0;
	public static final eOverheadCircuitType F1_UDC_CIRCUIT = new eOverheadCircuitType(_F1_UDC_CIRCUIT);
	public  static final int _MS_UDC_CIRCUIT = 1;
	public static final eOverheadCircuitType MS_UDC_CIRCUIT = new eOverheadCircuitType(_MS_UDC_CIRCUIT);
	public  static final int _LOW_CIRCUIT = 2;
	public static final eOverheadCircuitType LOW_CIRCUIT = new eOverheadCircuitType(_LOW_CIRCUIT);
	public  static final int _EOW_CIRCUIT = 3;
	public static final eOverheadCircuitType EOW_CIRCUIT = new eOverheadCircuitType(_EOW_CIRCUIT);
	public  static final int _SDCC_TUNNEL_CIRCUIT = 4;
	public static final eOverheadCircuitType SDCC_TUNNEL_CIRCUIT = new eOverheadCircuitType(_SDCC_TUNNEL_CIRCUIT);
	public  static final int _LDCC_TUNNEL_CIRCUIT = 5;
	public static final eOverheadCircuitType LDCC_TUNNEL_CIRCUIT = new eOverheadCircuitType(_LDCC_TUNNEL_CIRCUIT);
	public  static final int _SDCC_IPTUNNEL_CIRCUIT = 6;
	public static final eOverheadCircuitType SDCC_IPTUNNEL_CIRCUIT = new eOverheadCircuitType(_SDCC_IPTUNNEL_CIRCUIT);


	public int value()
	{
		return value;
	}

	/**
	 * For example, from_int(4) returns SDCC_TUNNEL_CIRCUIT and from_int(7) throws BAD_PARAM.
	 */
	public static eOverheadCircuitType from_int(int value)
	{
		switch (value)
		{
			case 0: return F1_UDC_CIRCUIT;
			case 1: return MS_UDC_CIRCUIT;
			case 2: return LOW_CIRCUIT;
			case 3: return EOW_CIRCUIT;
			case 4: return SDCC_TUNNEL_CIRCUIT;
			case 5: return LDCC_TUNNEL_CIRCUIT;
			case 6: return SDCC_IPTUNNEL_CIRCUIT;
			default: throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	/**
	 * Code outside the package cannot create values, since the class is final and the constructor
	 * protected.
	 */
	protected eOverheadCircuitType(int _value)
	{
		value = _value;
	}

	Object readResolve() throws java.io.ObjectStreamException
	{
		return from_int( value());
	}

}
