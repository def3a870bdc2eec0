/*
 * Data carrier for one line description, with three enum-typed fields, an int and a flag, all
 * public; the empty constructor leaves the enums null, waveLength at 0 and the flag false.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.portable.IDLEntity;


public final class sLineInfo
	implements IDLEntity
{
	public eMediumType mediumType = null;
	public eLineCoding lineCoding = null;
	public eLineType lineType = null;
	public int waveLength = 0;
	public boolean usableAsTimingSource = false;

	public sLineInfo() {
	}

	public sLineInfo(eMediumType _mediumType, eLineCoding _lineCoding, eLineType _lineType, int _waveLength, boolean _usableAsTimingSource) {
		mediumType = _mediumType;
		lineCoding = _lineCoding;
		lineType = _lineType;
		waveLength = _waveLength;
		usableAsTimingSource = _usableAsTimingSource;
	}

}
