/*
 * Groups a base sIfAttributes struct with line-specific settings drawn from the If package's types
 * plus numeric levels and a laser-shutdown flag; it has no logic, and the constructor simply
 * assigns every field.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSonetLineAttributes
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * With the no-argument constructor, base, syncConfig, lineLoopback and alsMode stay null,
	 * numbers stay zero and isLaserShutdown stays false.
	 */
	public sellatix.cms.idl.If.sIfAttributes base = null;
	public short sdBerLevel = 0;
	public short sfBerLevel = 0;
	public sellatix.cms.idl.If.sLineSyncConfig syncConfig = null;
	public int lineBuildout = 0;
	public sellatix.cms.idl.If.eLoopback lineLoopback = null;
	public short pointerMonitorStsNumber = 0;
	public sellatix.cms.idl.If.eALSMode alsMode = null;
	public short alsRecoveryInterval = 0;
	public short alsRecoveryPulseWidth = 0;
	public boolean isLaserShutdown = false;

	public sSonetLineAttributes( )
	{
	}

	/**
	 * Arguments are stored as given, with no range check on the short levels or interval values.
	 */
	public sSonetLineAttributes(sellatix.cms.idl.If.sIfAttributes base, short sdBerLevel, short sfBerLevel, sellatix.cms.idl.If.sLineSyncConfig syncConfig, int lineBuildout, sellatix.cms.idl.If.eLoopback lineLoopback, short pointerMonitorStsNumber, sellatix.cms.idl.If.eALSMode alsMode, short alsRecoveryInterval, short alsRecoveryPulseWidth, boolean isLaserShutdown) {
		this.base = base;
		this.sdBerLevel = sdBerLevel;
		this.sfBerLevel = sfBerLevel;
		this.syncConfig = syncConfig;
		this.lineBuildout = lineBuildout;
		this.lineLoopback = lineLoopback;
		this.pointerMonitorStsNumber = pointerMonitorStsNumber;
		this.alsMode = alsMode;
		this.alsRecoveryInterval = alsRecoveryInterval;
		this.alsRecoveryPulseWidth = alsRecoveryPulseWidth;
		this.isLaserShutdown = isLaserShutdown;
	}

}
