/*
 * Carries one line configuration as four enum selections plus two integers, with public fields and
 * no checks. sConfigHelper marshals the fields in declaration order.
 */
package sellatix.cms.idl.Ds123Media;

/**
 *	IDL struct "sConfig"
 */

public final class sConfig
	implements org.omg.CORBA.portable.IDLEntity
{		
	public sellatix.cms.idl.Ds123Media.eClockSource clockSource;
	public sellatix.cms.idl.Ds123Media.eLineType lineType;
	public sellatix.cms.idl.Ds123Media.eLineCoding lineCoding;
	public sellatix.cms.idl.Ds123Media.eSignalMode signalMode;
	/**
	 * lineLength and fdlModeMask travel as IDL unsigned long, so a value above Integer.MAX_VALUE
	 * shows up negative here.
	 */
	public int lineLength;
	public int fdlModeMask;

	public sConfig ()
	{
	} 

	public sConfig (
		sellatix.cms.idl.Ds123Media.eClockSource clockSource,
		sellatix.cms.idl.Ds123Media.eLineType lineType,
		sellatix.cms.idl.Ds123Media.eLineCoding lineCoding,
		sellatix.cms.idl.Ds123Media.eSignalMode signalMode,
		int lineLength,
		int fdlModeMask)
	{
		this.clockSource = clockSource;
		this.lineType = lineType;
		this.lineCoding = lineCoding;
		this.signalMode = signalMode;
		this.lineLength = lineLength;
		this.fdlModeMask = fdlModeMask;
	}
}
