/*
 * An optical port graphic for mux/demux cards that passes 1 as the last superclass argument in
 * both constructors and gives fixed status answers: no terminal or facility loopback, always
 * active, and an empty medium description.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsPortModel;

public class MuxDmxPortGraphic extends OpticalPortGraphic
{
    private OpticsLineModel opticsLineModel;
    
        public MuxDmxPortGraphic(CardGraphic cardG, int p, int q, OpticsPortModel opm)
    {
        super(cardG, p, q, opm, 1);
    }
    
    public MuxDmxPortGraphic(CardGraphic cardG, int p, int q, int r, int s,
            OpticsPortModel pm)
    {
        super(cardG, p, q, r, s, pm, 1);
    }
    
   
    
  @Override
    protected boolean isTerminalLoopback()
    {
     return false;
    }
  
  protected boolean isFacilityLoopback()
    {
        return false;
    }
    
    
    protected boolean isCurrentlyActive()
    {
        return true;
    }

    protected String getPhysicalMediumDescription()
    {
        return "";
    }
  
}
