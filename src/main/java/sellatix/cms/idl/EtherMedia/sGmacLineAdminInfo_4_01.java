/*
 * Data object with ten settings, three of them enum-typed. Unlike sGmacLineAdminInfo, it has no
 * portEnabled flag, and loopback is an eLoopback rather than a boolean.
 */
package sellatix.cms.idl.EtherMedia;

import sellatix.cms.idl.If.eLoopback;

import org.omg.CORBA.portable.IDLEntity;

public final class sGmacLineAdminInfo_4_01
    implements IDLEntity
{
	public int maxFrame;
	public boolean negotiate;
	public eLoopback loopback;
	public eTransponderMode mode;
	public int transpondingInterface;
	public short flowControlLowWatermark;
	public short flowControlHighWatermark;
	public short bufferSize;
	public boolean flowControl;
	public eFcsType fcsType;
	
    /**
     * Leaves loopback, mode and fcsType null, the numeric fields at 0 and the flags false.
     */
    public sGmacLineAdminInfo_4_01()
    {
    }

	/**
	 * Stores its arguments as given, with no check that flowControlLowWatermark is at most
	 * flowControlHighWatermark. The three short parameters sit side by side, so swapping them
	 * still compiles.
	 */
	public sGmacLineAdminInfo_4_01(int maxFrame, boolean negotiate, eLoopback loopback, eTransponderMode mode, int transpondingInterface, 
			short flowControlLowWatermark, short flowControlHighWatermark, short bufferSize, boolean flowControl, eFcsType fcsType)
    {
        this.maxFrame = maxFrame;
        this.negotiate = negotiate;
        this.loopback = loopback;
        this.mode = mode;
        this.transpondingInterface = transpondingInterface;
        this.flowControlLowWatermark = flowControlLowWatermark;
        this.flowControlHighWatermark = flowControlHighWatermark;
        this.bufferSize = bufferSize;
        this.flowControl = flowControl;
        this.fcsType = fcsType;
    }
}
