/*
 * Reuses the Ds123 PM thresholds table model and changes only how a row's thresholds are loaded:
 * it asks that row's line model for path thresholds, using the stored end flag and threshold type.
 */
package sellatix.cms.ui.ds123;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;

public class Ds123PathThresholdsTableModel extends Ds123PmThresholdsTableModel {
    public Ds123PathThresholdsTableModel(
            INodeModel nodeModel,
            Ds123LineModel model[],
            int numCols, eThresholdType thresholdType,
            boolean nearEnd) {
	super(nodeModel, model, numCols, thresholdType, nearEnd);
    }
	
    protected void refreshPmThresholds(int n) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation{
        // Only fetch the thresholds if they have not been set already.
        if( thresholdsVal[n] == null )
        {
            // Once row n holds a value, later calls return without querying the model again.
            thresholdsVal[n] = model[n].getPmPathThresholds(nearEnd, thresholdType);
        }
    }
}
