/*
 * Plain data struct for one STS's attributes, marshalled by sStsAttributesHelper field by field in
 * declaration order.
 */
package sellatix.cms.idl.SonetMedia;

import sellatix.cms.idl.If.sIfAttributes;

import org.omg.CORBA.portable.IDLEntity;

public final class sStsAttributes implements IDLEntity
{
	public sIfAttributes base;
	public boolean ippmEnabled;
	public short sfBerLevel;
	public short sdBerLevel;
	/**
	 * Carried on the wire as an unsigned 32-bit value, so a value above 2147483647 reads back
	 * negative.
	 */
	public int connObjIndex;
	public boolean xcLoopback;

	/**
	 * Leaves base null and the primitive fields at zero or false.
	 */
	public sStsAttributes()
	{
	}

	public sStsAttributes(sIfAttributes _base, boolean _ippmEnabled, short _sfBerLevel, short _sdBerLevel, int _connObjIndex, boolean _xcLoopback)
	{
		base = _base;
		ippmEnabled = _ippmEnabled;
		sfBerLevel = _sfBerLevel;
		sdBerLevel = _sdBerLevel;
		connObjIndex = _connObjIndex;
		xcLoopback = _xcLoopback;
	}

}
