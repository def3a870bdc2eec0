/*
 * Ds1 PM table model that builds DS1 path layers as PmLayerDs1Complete and numbers VT and STS
 * entries by the card's operating mode. getItemList reads the mode from the first line model's
 * module, then makes one Item per layer from first up to layerCount(): the line models for layer
 * 0, LoInfo entries for VT layers, one STS number for STS layers, and MuxIndex values for all
 * other layers.
 */
package sellatix.cms.ui.ds1e1;

import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.LoInfo;
import sellatix.cms.ui.MuxIndex;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.ds1.Ds1PmTableModel;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerDs1Complete;

import java.util.ArrayList;

public class Ds1E1PmTableModel extends Ds1PmTableModel
{
    /**
     * VTs per STS used to wrap mux indices: 28 in DS1-only mode, 21 otherwise.
     */
    private static int TOTAL_DS1_MODE_VT_IN_STS = 28;
    private static int TOTAL_E1_MODE_VT_IN_STS = 21;
    
    public Ds1E1PmTableModel(InterfaceModel[] lineModels, NodeModelDelegate node)
    {
        super(lineModels, node);
    }

    protected PmLayer createPmLayerDs1Path(Ds123LineModel model)
    {
        return new PmLayerDs1Complete(this, model, numRegisters);
    }

    protected synchronized ArrayList getItemList(NodeModelDelegate node, int first, int last)
    {
        ArrayList al = new ArrayList(10);
        
        // Stays true (DS1 numbering) when no module model is found: an empty array, a null first
        // model, or a lookup exception that is ignored.
        boolean ds1Mode=true;
        ModuleModel mm=null;
        if(lineModels.length>0 && lineModels[0]!=null)
        {
            try{
                mm=lineModels[0].getModuleModel();}
            catch(AbstractCmsNoSuchEntityException ncmse)
            {;}
        }
        if(mm!=null)
            ds1Mode=(mm.getCardOperMode()==eCardOperMode.OPER_MODE_DS1E1_DS1_ONLY);
        
        for (int i=first; i<layerCount(); i++)
        {
            PmTableModel.Item item = new PmTableModel.Item();
            int count = choiceCount(i);
            String layer = layerLabel(i)+":";
            int framingType = (node).getFramingType();
            
            item.layer = i;
            item.label = layer;
            
            // Layer 0 holds the line models themselves, so count must not exceed
            // lineModels.length.
            if (i == 0) // line
            {
                for (int j=0; j<count; j++)
                {
                    item.contents.add(lineModels[j]);
                }
            }
            else if(layer.indexOf("VT")!=-1)
            {
                for (int j=0; j<count; j++)
                {
                    short mi=(short)layerMuxIndex(i,j);
                    
                    int TOTAL_ALARM_VT_IN_STS = 0;
                    
                    int loNumber;
                    // Wraps the 1-based mux index into a VT number within its STS; index 30 gives
                    // ((29 % 28) + 1) = 2 in DS1 mode and (29 % 21) + 1 = 9 in E1 mode.
                    if(ds1Mode)
                        loNumber = ((mi-1) % TOTAL_DS1_MODE_VT_IN_STS) + 1;
                    else
                        loNumber = ((mi-1) % TOTAL_E1_MODE_VT_IN_STS) + 1;
                    
                    item.contents.add(new LoInfo(framingType,(short)loNumber));
                }
            }
            else if(layer.indexOf("STS")!=-1)
            {
                // The STS number comes from the current choice, not from a mux index; choice 50
                // gives 50/28 + 1 = 2 in DS1 mode and 50/21 + 1 = 3 in E1 mode.
                if(ds1Mode)
                    item.contents.add(new Integer((getCurChoice()/TOTAL_DS1_MODE_VT_IN_STS)+1));
                else
                    item.contents.add(new Integer((getCurChoice()/TOTAL_E1_MODE_VT_IN_STS)+1));
            }
            else //  get muxIndex from identifying model
            {
                for (int j=0; j<count; j++)
                {
                    MuxIndex mi = layerMux(i,j);
                    item.contents.add(mi);
                }
            }
            al.add(item);
        }
        
        return(al);
    }
}
