package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.ui.ds1.Ds1FePathPmThresholdsTableModel;

public class Ds3xm12Ds1FEPathThresholdTableModel extends Ds1FePathPmThresholdsTableModel {

	/**
	 * Number of DS1s multiplexed into one DS3; used to number a DS1 within its DS3.
	 */
	private static final int DS1SPERDS3 = 28;
	   /**
     * A table model for displaying and editing DS1 far end path pm thresholds.
     * 
     * @param m The node presenting the lines
     * @param lines The lines from which the thresholds are taken from
     * @param intervalType The threshold type
     * @param myNeFlag The near end flag
     */
    public Ds3xm12Ds1FEPathThresholdTableModel(INodeModel m,
            Ds123LineModel[] lines, eThresholdType intervalType, boolean myNeFlag) {
        super(m, lines, intervalType, myNeFlag);
    }

    /**
     * Returns a description of the line shown in the given row.
     * 
     * @param row The row number
     * @return The line based on the row number
     * @throws AbstractCmsNoSuchEntityException 
     */
    protected String getPortDescriptionFor(int row)
            throws AbstractCmsNoSuchEntityException
    {

    	// Rows are assumed grouped 28 per DS3. For example, row 30 gives 30 % 28 + 1 = DS1 3.
    	IPortModel port = model[row].getPortModel();
        return "Port " + myPortRenderer.getPortString(port, false)+ ", "+
                    "DS1 "+ (row % DS1SPERDS3 + 1);
    }

}
