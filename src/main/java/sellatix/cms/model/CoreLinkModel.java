/*
 * Models a core link between two node entities, adding UCP addressing and interface data from an
 * optional IUcpLinkModel. Slot numbers are computed lazily. Every 1+1 protection query returns a
 * fixed answer.
 */
package sellatix.cms.model;

import sellatix.cms.model.ucp.ITnaAddr;
import sellatix.cms.model.ucp.IUcpLinkModel;
import sellatix.cms.model.ucp.NsapAddr;
import sellatix.cms.model.ucp.TnaAddr;

public class CoreLinkModel
		extends AbstractLinkModel {

    private IUcpLinkModel ucpLinkModel;
	
	public CoreLinkModel(INodeModel src, int srcEntityIndex,
	                	 INodeModel dst, int dstEntityIndex,
	                	 IUcpLinkModel linkModel,
	                	 int srcPortIndex, int dstPortIndex, 
	                	 int srcSlotIndex, int dstSlotIndex, int srcCardIndex,
	                	 int dstCardIndex) {
		super(src, srcEntityIndex,
        	  null,
        	  dst, dstEntityIndex,
        	  null,
        	  4,
        	  srcPortIndex, dstPortIndex,
        	  true, true,
        	  srcSlotIndex,dstSlotIndex,
        	  srcCardIndex, dstCardIndex);
        
	    ucpLinkModel = linkModel;
	}

	public int srcSlotNum() {
		// -1 means not yet computed. The value is calculated once and only when the endpoint is a
		// NodeModel. For other endpoints it stays -1.
		if (srcSlotNum == -1 && src instanceof NodeModel) {
			srcSlotNum = calcSlotNum(src, srcEntityIndex);
		}
		return srcSlotNum;
	}

	public int dstSlotNum() {
		if (dstSlotNum == -1 && dst instanceof NodeModel) {
        	dstSlotNum = calcSlotNum(dst, dstEntityIndex);
		}
		return dstSlotNum;
	}

	public boolean isOnePlusOneWorkingActive() 
	throws NoSuchInterface, WrongInterfaceType
	{
		// Fixed answers: working is active and protect is not, with both ports reported in
		// service.
		return true;
	}

	public boolean isOnePlusOneProtectActive()
	throws NoSuchInterface, WrongInterfaceType
	{
		return false;
	}

	public short setOnePlusOneForceSwitchToWorking()
	{
		// Switch commands do nothing and return 0.
		return 0;
	}
	public short setOnePlusOneForceSwitchToProtect()
	{
		return 0;
	}
	public short setOnePlusOneClear() {
		return 0;
	}
	public boolean isOnePlusOneClear()
	{
		return true;
	}
	public boolean isOnePlusOneProtectPortIS() 
	throws NoSuchInterface
	{
		return true;
	}

	public boolean isOnePlusOneWorkingPortIS()
	throws NoSuchInterface
	{
		return true;
	}

	public int getOnePlusOneSrcWorkingCardEntityIndex()
	{
		// All protection card and Y-cable entity indexes are reported as 0.
		return 0;
	}

	public int getOnePlusOneSrcProtectCardEntityIndex()
	{
		return 0;
	}

	public int getOnePlusOneDstWorkingCardEntityIndex()
	{
		return 0;
	}

	public int getOnePlusOneDstProtectCardEntityIndex()
	{
		return 0;
	}

	public int getYCableWorkingPortEntityIndex()
	{
		return 0;
	}

	public int getYCableProtectPortEntityIndex()
	{
		return 0;
	}
	
	public ITnaAddr ucpTnaAddress() {
		if (ucpLinkModel != null) {
			return ucpLinkModel.getTnaAddr();
		}
		else {
			// Without a UCP link model, each call builds a new zero-filled address with a 16-byte
			// IP and a 20-byte NSAP.
			return new TnaAddr(0, new IpAddr(new byte[16]), new NsapAddr(new byte[20]));
		}
	}
	
	public int ucpInterfaceId() {
		if (ucpLinkModel != null) {
			return ucpLinkModel.getLocalIfId();
		}
		else {
			// Without a UCP link model, the local interface id is 0.
			return 0;
		}
	}
	
	public IUcpLinkModel ucpLinkModel() {
	    return ucpLinkModel;
	}

	public String blsrRingName() {
		return null;
	}
}
