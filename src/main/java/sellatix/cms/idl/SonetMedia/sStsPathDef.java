/*
 * Plain data struct describing an STS path: a Pool object reference plus four numeric fields,
 * marshalled in declaration order by sStsPathDefHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.portable.IDLEntity;

public final class sStsPathDef implements IDLEntity
{
	public Pool stsPool;
	/**
	 * Unsigned 32-bit on the wire, so values above 2147483647 appear negative in this int.
	 */
	public int poolObjIndex;
	/**
	 * This field, startingSts and pathIdentifier travel as unsigned 16-bit values, so values above
	 * 32767 read back negative.
	 */
	public short pathWidth;
	public short startingSts;
	public short pathIdentifier;

	public sStsPathDef()
	{
	}

	public sStsPathDef(Pool _stsPool, int _poolObjIndex, short _pathWidth, short _startingSts, short _pathIdentifier)
	{
		stsPool = _stsPool;
		poolObjIndex = _poolObjIndex;
		pathWidth = _pathWidth;
		startingSts = _startingSts;
		pathIdentifier = _pathIdentifier;
	}

}
