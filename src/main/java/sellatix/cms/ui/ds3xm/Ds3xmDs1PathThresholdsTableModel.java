/*
 * Thresholds table model for the DS1 paths of a DS3XM card. Each row is labelled by its port and
 * by its DS1 index within a group of 28.
 */
package sellatix.cms.ui.ds3xm;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.ui.ds123.Ds123PathThresholdsTableModel;

public class Ds3xmDs1PathThresholdsTableModel extends Ds123PathThresholdsTableModel
{
    private static final int DS1SPERDS3 = 28;

    public Ds3xmDs1PathThresholdsTableModel(INodeModel node, Ds123LineModel[] lineModels, eThresholdType thresholdType, boolean nearEnd )
    {
        super(node, lineModels, 9, thresholdType, nearEnd );
    }
    protected String getPortDescriptionFor(int n) throws AbstractCmsNoSuchEntityException
    {
        IPortModel portModel = model[n].getPortModel();
        // Example: row 29 gives "DS1 2", since 29 % 28 + 1 = 2; the port text comes from
        // myPortRenderer.
        return ("Port " + myPortRenderer.getPortString(portModel, false) + ", " + "DS1 " + (n%DS1SPERDS3 + 1));
    }
}
