/*
 * Table model for CP-bit thresholds that reads each row's values from its line model with
 * getPmCPBitThresholds for the configured threshold type and end.
 */
package sellatix.cms.ui.ds3;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.ds123.Ds123PmThresholdsTableModel;

public class Ds3CPBitThresholdsTableModel extends Ds123PmThresholdsTableModel {

    public Ds3CPBitThresholdsTableModel(INodeModel nodeModel,
      Ds123LineModel[] model, eThresholdType ttype, boolean nearEnd) {

        super(nodeModel, model, 13, ttype, nearEnd);
    }

    protected void refreshPmThresholds(int row) throws NoSuchInterface, WrongInterfaceType {
      // Fetches only when the row has no cached value, so each row is loaded once and later calls
      // keep the values held in thresholdsVal.
      if (thresholdsVal[row] == null) {
        thresholdsVal[row] = model[row].getPmCPBitThresholds(nearEnd, thresholdType);
      }
    }

}
