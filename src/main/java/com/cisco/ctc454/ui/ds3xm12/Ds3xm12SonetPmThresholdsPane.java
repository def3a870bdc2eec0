/*
 * Creates the high-order path threshold sub-pane for the card. It feeds the sub-pane the lines
 * collected by getHighestDsnLinesToFindHo, which replaces each model with its higher-layer DS
 * lines when it has any.
 */
package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds3xm.Ds3xmSonetPmThresholdsPane;
import sellatix.cms.ui.sonet.HoPathPmThresholdsPane;

import java.util.ArrayList;

/**
 * STS/VT Sonet PM Thresholds Pane for Ds3xm12Card.
 *
 */
public class Ds3xm12SonetPmThresholdsPane extends Ds3xmSonetPmThresholdsPane{

    public Ds3xm12SonetPmThresholdsPane(String label,
                                          TabbedView tabbedView,
                                          Ds123LineModel[]models){
        super(label,tabbedView,models);
    }

    protected HoPathPmThresholdsPane getHoPathPmThresholdsPane(String label, eIntervalType  pmPeriodType, boolean isNearEnd){

       return new Ds3xm12HoPathPmThresholdsPane(label,getParentView(),getHighestDsnLinesToFindHo(), pmPeriodType,isNearEnd, getStsLevel(),true);

    }
    /**
     * Returns the highest DSn lines: for each model whose higher layer models are
     * Ds123 lines, those higher layer models; otherwise the model itself.
     */
    private Ds123LineModel [] getHighestDsnLinesToFindHo(){
        ArrayList list = new ArrayList();
        for(int i = 0; i < models.length; i++){
            InterfaceModel [] higherLayerModels = ((Ds123LineModel)models[i]).getHigherLayerModels();
            // Only the first higher-layer model is type-checked; when it matches, all are added.
            // For example, a line with two DS higher layers adds two entries, and a line with none
            // adds itself.
            if(higherLayerModels.length > 0 && higherLayerModels[0] instanceof Ds123LineModel){
                for(int k = 0; k < higherLayerModels.length; k++)
                    list.add(higherLayerModels[k]);
            }
            else
                list.add(models[i]);
        }
        // The typed array needs every collected element to be a Ds123LineModel, or toArray throws
        // ArrayStoreException.
        return (Ds123LineModel[])list.toArray(new Ds123LineModel[list.size()]);
    }


}
