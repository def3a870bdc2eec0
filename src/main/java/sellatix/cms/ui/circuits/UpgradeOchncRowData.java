/*
 * Holds one table row: a group of channel numbers, a circuit size and the source and destination
 * ports, with display strings for each. A row is complete only while it stays enabled and has a
 * size and both ports. Nothing here sets the flag back to true, so disable is one-way.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.OchTrailHelper;

class UpgradeOchncRowData
{
    private int[] ccNums;
    private OchTrailHelper.OchccCircuitSize cktSize;
    private IEntityModel srcPort;
    private IEntityModel dstPort;
    private boolean isEnabled = true;


    public UpgradeOchncRowData(int ccNum, OchTrailHelper.OchccCircuitSize cktSize,
      IEntityModel srcPort, IEntityModel dstPort)
    {
        // A single channel number is wrapped in a one-element array so both constructors share the
        // same array-based accessors.
        ccNums = new int[]{ccNum};
        this.cktSize = cktSize;
        this.srcPort = srcPort;
        this.dstPort = dstPort;
    }


    public UpgradeOchncRowData(int[] ccNums, OchTrailHelper.OchccCircuitSize cktSize,
      IEntityModel srcPort, IEntityModel dstPort)
    {
        // The caller's array is stored by reference, so later changes to it show up in this row.
        this.ccNums = ccNums;
        this.cktSize = cktSize;
        this.srcPort = srcPort;
        this.dstPort = dstPort;
    }


    public int[] getCcNums()
    {
        return ccNums;
    }

    public String getCcNumsString()
    {
        StringBuffer sb = new StringBuffer();
        // Each number gets a leading space, and every one after the first also gets a preceding
        // comma, so {3, 5} becomes " 3, 5"; an empty array gives "".
        for(int i = 0; i < ccNums.length; i ++)
            sb.append (i > 0 ? "," : "").append(" ").append(ccNums[i]);
        return sb.toString();
    }


    public String getCktSizeString()
    {
        return cktSize == null ? "?" : cktSize.toString();
    }

    public int getCktSize()
    {
        // A missing size reads as 0 here but as "?" in getCktSizeString.
        return cktSize != null ? cktSize.intValue() : 0;
    }


    public String getDstString()
    {
        return dstPort != null ? dstPort.getNodeModel().getName()
          + "/" + CircuitEndCellRenderer.asSlashSeparatedString(dstPort,
          null, null, 0, true) : "";
    }

    public IEntityModel getDstPort()
    {
        return dstPort;
    }

    public String getSrcString()
    {
        return srcPort != null ? srcPort.getNodeModel().getName()
          + "/" + CircuitEndCellRenderer.asSlashSeparatedString(srcPort,
          null, null, 0, true) : "";
    }

    public IEntityModel getSrcPort()
    {
        return srcPort;
    }


    public void disable()
    {
        isEnabled = false;
    }


    public boolean isComplete()
    {
        return isEnabled && cktSize != null && srcPort != null
          && dstPort != null;
    }
}
