/*
 * A mux/demux card with no port graphics of its own: addPortGraphics adds nothing, and
 * initSlotsOccupied claims two slots except for _MUX_DMX4_CARD equipment, which keeps the
 * inherited slot count.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.util.SDebug;

public class MuxDmxCard extends AbstractMuxDmxCard
{
    // Constructor
    public MuxDmxCard(EntityModel modelM, AbstractShelfLayout parent,
            SDebug ll)
    {
        super(modelM, parent, ll);
    }
    
    protected void addPortGraphics(EntityModel model)
    {
        
    }
    
     protected void initSlotsOccupied()
    {
          if(entityM.getEqType() != eEqType._MUX_DMX4_CARD) setSlotsOccupied(2);
    }
}
