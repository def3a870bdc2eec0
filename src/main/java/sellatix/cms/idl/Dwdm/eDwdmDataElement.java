/*
 * Models the IDL enum eDwdmDataElement as a Java class with fifteen shared constants, each pairing
 * an int code from 0 to 14 with one instance. from_int maps a code back to its constant.
 * eDwdmDataElementHelper.read uses it when decoding the wire form, and readResolve uses it after
 * Java deserialization, so each code keeps one instance and members can be compared with ==.
 */
package sellatix.cms.idl.Dwdm;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/** 
 *	Generated from IDL enum "eDwdmDataElement".
 */
public final class eDwdmDataElement
	implements IDLEntity
{
	/**
	 * Holds -1 only until the constructor runs; each constant passes in its own code.
	 */
	private int value = -1;
	/**
	 * Each code must equal its member's position in the name list of eDwdmDataElementHelper.type,
	 * because the helper writes this number as the whole wire form.
	 */
	public static final int _UNKNOWN_ELEMENT = 0;
	public static final eDwdmDataElement UNKNOWN_ELEMENT =
		new eDwdmDataElement(_UNKNOWN_ELEMENT);
	public static final int _TX_POWER = 1;
	public static final eDwdmDataElement TX_POWER =
		new eDwdmDataElement(_TX_POWER);
	public static final int _DATA_RATE = 2;
	public static final eDwdmDataElement DATA_RATE =
		new eDwdmDataElement(_DATA_RATE);
	public static final int _TERM_MODE = 3;
	public static final eDwdmDataElement TERM_MODE =
		new eDwdmDataElement(_TERM_MODE);
	public static final int _WAVE_LENGTH = 4;
	public static final eDwdmDataElement WAVE_LENGTH =
		new eDwdmDataElement(_WAVE_LENGTH);
	public static final int _REGEN_GROUP = 5;
	public static final eDwdmDataElement REGEN_GROUP =
		new eDwdmDataElement(_REGEN_GROUP);
	public static final int _LASER_BIAS_PM = 6;
	public static final eDwdmDataElement LASER_BIAS_PM =
		new eDwdmDataElement(_LASER_BIAS_PM);
	public static final int _TX_POWER_PM = 7;
	public static final eDwdmDataElement TX_POWER_PM =
		new eDwdmDataElement(_TX_POWER_PM);
	public static final int _RX_POWER_PM = 8;
	public static final eDwdmDataElement RX_POWER_PM =
		new eDwdmDataElement(_RX_POWER_PM);
	public static final int _LOOPBACK_ELEM = 9;
	public static final eDwdmDataElement LOOPBACK_ELEM =
		new eDwdmDataElement(_LOOPBACK_ELEM);
	public static final int _ES_OTN_PM = 10;
	public static final eDwdmDataElement ES_OTN_PM = 
		new eDwdmDataElement(_ES_OTN_PM);
	public static final int _SES_OTN_PM = 11;
	public static final eDwdmDataElement SES_OTN_PM = 
		new eDwdmDataElement(_SES_OTN_PM);
	public static final int _UAS_OTN_PM = 12;
	public static final eDwdmDataElement UAS_OTN_PM = 
		new eDwdmDataElement(_UAS_OTN_PM);
	public static final int _FC_OTN_PM = 13;
	public static final eDwdmDataElement FC_OTN_PM = 
		new eDwdmDataElement(_FC_OTN_PM);
	public static final int _BBE_OTN_PM = 14;
	public static final eDwdmDataElement BBE_OTN_PM = 
		new eDwdmDataElement(_BBE_OTN_PM);

	public int value ()
	{
		return value;
	}

	/**
	 * Returns the shared constant for a code, so from_int(2) gives DATA_RATE; a code outside 0 to
	 * 14, such as 15 or -1, throws BAD_PARAM rather than creating a new instance.
	 */
	public static eDwdmDataElement from_int(int value)
	{
		switch (value) {
		case _UNKNOWN_ELEMENT: return UNKNOWN_ELEMENT;
		case _TX_POWER: return TX_POWER;
		case _DATA_RATE: return DATA_RATE;
		case _TERM_MODE: return TERM_MODE;
		case _WAVE_LENGTH: return WAVE_LENGTH;
		case _REGEN_GROUP: return REGEN_GROUP;
		case _LASER_BIAS_PM: return LASER_BIAS_PM;
		case _TX_POWER_PM: return TX_POWER_PM;
		case _RX_POWER_PM: return RX_POWER_PM;
		case _LOOPBACK_ELEM: return LOOPBACK_ELEM;
		case _ES_OTN_PM: return ES_OTN_PM;
		case _SES_OTN_PM: return SES_OTN_PM;
		case _UAS_OTN_PM: return UAS_OTN_PM;
		case _FC_OTN_PM: return FC_OTN_PM;
		case _BBE_OTN_PM: return BBE_OTN_PM;
		default: throw new BAD_PARAM();
		}
	}
	/**
	 * The class is final, so only code in this package can call this; an extra instance would
	 * carry a valid code but fail == against the constants.
	 */
	protected eDwdmDataElement(int value)
	{
		this.value = value;
	}

    /**
     * Java serialization calls this after reading an instance and uses the returned constant in
     * place of the fresh copy; a stored code outside 0 to 14 fails here with BAD_PARAM.
     */
    Object readResolve() throws ObjectStreamException
    {
        return from_int(value());
    }
 
}
