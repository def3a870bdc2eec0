package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Объект sL2scEtherPortInfo - информация о состоянии порта.<br><BR>
 * <b>Информация включает:</b><br>
 * <font color="#AA0000">adminState</font> - состояние порта (включен\отключен)<br>
 * <font color="#AA0000">linkProtocolState</font> - состояние протокола линии связи.<br>
 * <font color="#AA0000">mtu</font> - размер фрейма.<br>
 * <font color="#AA0000">speed</font> - скорость линии.<br>
 * <font color="#AA0000">duplex</font> - режим дуплекса.<br>
 * <font color="#AA0000">flowControlNegotiated</font> - согласованный режим управления потоком.<br>
 * <font color="#AA0000">opticsType</font> - тип оптического модуля.<br>
 * <br><br>
 */

public final class sL2scEtherPortInfo implements IDLEntity
{
	/**
	 * Field order here matches neither the wire nor the TypeCode by rule. Serialization order is
	 * set only by the helper.
	 */
	public boolean adminState;
	public boolean linkProtocolState;
	/**
	 * Carried on the wire as an unsigned long. Values above 2147483647 show up as negative ints.
	 */
	public int mtu;
	public eEtherSpeed speed;
	public eEtherDuplex duplex;
	public eFlowControlNegotiated flowControlNegotiated;
	public eGigEtherOptics opticsType;
	/**
	 * The no-argument constructor leaves all enum fields null. They must be set before writing, or
	 * the helper fails.
	 */
	public sL2scEtherPortInfo()
	{
	}
	/**
	 * Stores the arguments as given, without validation or copying.
	 */
	public sL2scEtherPortInfo(boolean adminState, 
					   boolean linkProtocolState, 
					   int mtu, 
					   eEtherSpeed speed, 
					   eEtherDuplex duplex, 
					   eFlowControlNegotiated flowControlNegotiated, 
					   eGigEtherOptics opticsType)
	{
		this.adminState = adminState;
		this.linkProtocolState = linkProtocolState;
		this.mtu = mtu;
		this.speed = speed;
		this.duplex = duplex;
		this.flowControlNegotiated = flowControlNegotiated;
		this.opticsType = opticsType;
	}
}
