/*
 * Abstract graphic for an optical port on a card drawing. It sizes itself from the card painter's
 * full or small port dimensions and works out where its two connector points sit. Ports whose
 * parent is a PpmModel use painter offsets on 600, fixed offsets on 455, or otherwise fractions of
 * the graphic's own width and height.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.PortModel;
import sellatix.cms.model.PpmModel;

public abstract class OpticalPortGraphic extends AbstractOPG
{
	/**
	 * A value of 0 selects full-size port dimensions; any other value selects the small ones.
	 */
	private int size;
	/*
	 * Constructor - creates an optical port graphic sized from the card painter's port dimensions
	 */ 
	public OpticalPortGraphic( CardGraphic cpg, int x, int y, PortModel pm, int size )
	{
		super( cpg, x, y, 1, 1, pm );
		this.size = size;
		
		// In horizontal layout a small port is narrower, and in vertical layout it is shorter; the
		// other dimension keeps its full size.
		if(!pci.positionPortsVertically()){
			resize( (size==0)?cardPainter.getPortWidth():
						   cardPainter.getSmallPortWidth(),			
					cardPainter.getPortHeight() );
		}
		else{
			resize( cardPainter.getPortWidth(),						   
					(size==0)?cardPainter.getPortHeight():
						cardPainter.getSmallPortHeight() );


		}
	}
	
	/**
	 * Takes explicit bounds and never resizes from the painter.
	 */
	public OpticalPortGraphic( CardGraphic cpg, int x, int y, int width, int height, PortModel pm, int size )
	{
		super( cpg, x, y, width, height, pm );	
		this.size = size;
	}
	
	protected int getConnector1XOffset()
	{	
		if( portModel.getParent() instanceof PpmModel )
		{	  					
			 if(pci.is600())
				 return x + cardPainter.getPortConn1X();			
			 else if(pci.is455()) 
			 	 return x + 2;

			 // For example, with width 30 this gives x+10 horizontally and x+15 vertically.
			 return x + (pci.positionPortsVertically() ? width/2 : width/3);			 		  
		 }			
		else{
			// Small X offsets apply only in horizontal layout, because only the width shrinks
			// there; the Y methods below mirror this for vertical layout.
			if((size==0) || pci.positionPortsVertically()){
				return x + cardPainter.getPortConn1X();
			}
			return x + cardPainter.getSmallPortConn1X();
		}
	}
	
	protected int getConnector2XOffset()
	{
		if( portModel.getParent() instanceof PpmModel ){							 
			 if(pci.is600()){ return x + cardPainter.getPortConn2X();
			 }
			 else if(pci.is455()){ return getConnector1XOffset();}			 
			 
			 // With width 30 horizontal this gives x+19, so the connectors sit a third in from
			 // each edge; vertically, both are centred at x+15.
			 return x + (pci.positionPortsVertically() ? width/2 : width - (width/3) - 1);
		}
		else{
			if((size==0) || pci.positionPortsVertically()){
				return x + cardPainter.getPortConn2X();
			}			
			return x + cardPainter.getSmallPortConn2X();		
		}		
	}
	
	protected int getConnector1YOffset()
	{
		if( portModel.getParent() instanceof PpmModel ){							 
			 if(pci.is600()){return y + cardPainter.getPortConn1Y();}			
			 else if(pci.is455()){return y + 2;}			 
			 
			 return y + (pci.positionPortsVertically() ? height/3 : height/2);
		}
		else{	
			if((size==0) || (!pci.positionPortsVertically())){
				return y + cardPainter.getPortConn1Y();
			}			
	   		return y + cardPainter.getSmallPortConn1Y();
		}	
	}
	
	protected int getConnector2YOffset(){ 
		if( portModel.getParent() instanceof PpmModel ){
			if(pci.is600()){
				return y + cardPainter.getPortConn2Y();
			}			
			else if(pci.is455()){
				// On 455 the second connector sits one pixel below the first, at the same X.
				return getConnector1YOffset() + 1;
			}			
			
			return y + (pci.positionPortsVertically() ? height - (height/3) - 1 : 
			height/2);
		}
		else{
			if((size==0) || (!pci.positionPortsVertically())){
				return y + cardPainter.getPortConn2Y(); 
			}			
			
			return y + cardPainter.getSmallPortConn2Y();
		}	
	}

}
