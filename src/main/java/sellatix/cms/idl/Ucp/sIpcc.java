/*
 * Plain struct holding a type, a neighbor index, an interface index, local and remote identifiers,
 * and a nested sIpccRw in rwAttributes.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of struct "sIpcc"
 */

public final class sIpcc
	implements org.omg.CORBA.portable.IDLEntity
{
	public eIpccType type;
	/**
	 * Sent as an unsigned short, so wire values above 32767 appear negative here.
	 */
	public short neighborIndex;
	public int ifIndex;
	public int localCCId;
	public int remoteCCId;
	public sIpccRw rwAttributes;
	public sIpcc ()
	{
	}
	public sIpcc (
		final eIpccType type,
		final short neighborIndex,
		final int ifIndex,
		final int localCCId,
		final int remoteCCId,
		final sIpccRw rwAttributes)
	{
		this.type = type;
		this.neighborIndex = neighborIndex;
		this.ifIndex = ifIndex;
		this.localCCId = localCCId;
		this.remoteCCId = remoteCCId;
		this.rwAttributes = rwAttributes;
	}
}
