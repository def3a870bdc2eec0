/*
 * Holds one spanning tree's index and info, taken from a SpanningTreeModel at construction, and
 * formats its bridge identifiers as hex text for display. getHexBridgeId is the shared formatter
 * behind both printable getters and toString, and bridgeIdCompare orders two identifiers by their
 * unsigned octets.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Epos.sBridgeId;
import sellatix.cms.idl.Epos.sSpanningTreeInfo;
import sellatix.cms.model.SpanningTreeModel;

/***************************************************************************
 * MaintSpTreeRowObject
 ***************************************************************************/
public class MaintSpTreeRowObject
{
    public int spTreeId;
    public sSpanningTreeInfo info;
    
    public MaintSpTreeRowObject(SpanningTreeModel model)
    {
	// The index is an int, so it is read once here and later changes to the model's index are not
	// seen by this row.
	this.spTreeId = model.getIndex();
	this.info     = model.getSpanningTreeInfo();
    }
    
    //=================================================================
    // METHOD: getPrintableBridgeId
    //=================================================================
    public String getPrintableBridgeId()
    {
	return getHexBridgeId(info.bridgeId);
    }
    
    //=================================================================
    // METHOD: getPrintableDesignatedRoot
    //=================================================================
    public String getPrintableDesignatedRoot()
    {
	return getHexBridgeId(info.designatedRoot);
    }
    
    //=================================================================
    // METHOD: getHexBridgeId
    //=================================================================
    public String getHexBridgeId(sBridgeId bid) 
    {
	// Each octet becomes two lowercase hex digits, with one space after the first two octets, e.g.
	// octets 0x80,0x00,0x0A,0xFF give "8000 0aff".
	StringBuffer sb = new StringBuffer();
	
	byte octets[] = bid.octets;
	for(int i=0; i<octets.length; i++) {
	    
	    // Add a space after two bytes
	    if(i==2)
		sb.append(" ");
	    
	    // Mask as Unsigned Byte
	    int ub = ((int)octets[i] & 0x000000FF);
	    
	    // Prepend a zero if the number is < 16
	    if(ub < 16)
	    sb.append("0");
	    
	    // Append the hex value
	    sb.append(Integer.toHexString(ub));
	
	}
	
	return sb.toString();
    }
    
    //=================================================================
    // METHOD: bridgeIdCompare
    //=================================================================
    public int bridgeIdCompare(sBridgeId bid1, sBridgeId bid2)
    {
	int retVal = 0;
	// Compares octet by octet as unsigned values and stops at the first difference, returning -1,
	// 1, or 0 if all match. Masking matters here: 0x80 against 0x7F gives 1 because 128 > 127,
	// while signed bytes would compare -128 < 127. The loop runs over bid1's length, so bid2 must
	// be at least that long.
	for(int i=0; i<bid1.octets.length; i++) {
	    int ub1 = ((int)bid1.octets[i] & 0x000000FF);
	    int ub2 = ((int)bid2.octets[i] & 0x000000FF);
	    if(ub1 < ub2) {
		retVal = -1;
		break;
	    } else if(ub1 > ub2) {
		retVal = 1;
		break;
	    }
        }
	
	return(retVal);
    }

    //=================================================================
    // METHOD: toString
    //=================================================================

    public String toString()
    {
	StringBuffer sb = new StringBuffer();
	
	// Output looks like "[3] bridgeID=8000 0aff... TPchg=... cost=...", with the index in brackets
	// and the timers shown as raw numbers.
	sb.append("["+spTreeId+"]");
	sb.append(" bridgeID="+getHexBridgeId(info.bridgeId));
	sb.append(" TPchg="+info.topologyChanges);
	sb.append(" cost="+info.rootCost);
	sb.append(" port="+info.rootPort);
	sb.append(" mxage="+info.maxAge);
	sb.append(" hello="+info.helloTime);
	sb.append(" hold="+info.holdTime);
	sb.append(" frw="+info.forwardDelay);
	
	return sb.toString();
    }
}
