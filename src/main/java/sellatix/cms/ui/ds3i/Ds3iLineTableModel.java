package sellatix.cms.ui.ds3i;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.e13.E13LineTableModel;

/** 
 * The data model for the set of lines.
 */
public class Ds3iLineTableModel extends E13LineTableModel 
{

	/**
	 * @return Attribute for that value in the table model.
	 **/
	protected Attribute getDetectedAttributeFor
	( 
		Object obj, 
		int index
	) 
	{
		// The key uses the runtime class of obj, so a subclass instance resolves under its own
		// class name.
		return getAttributeMap().getAttributeForVal("DS3I_LINE_CARD."+obj.getClass().getName()+
				".detected",
						index);
	}
	
	/**
	 * Constructor.
	 * @param lineModels 	array of LineModels; it is the raw line models before passing
	 *				through JTable model.
     	 */
    	public Ds3iLineTableModel
    	( 
    		INodeModel node,
		Ds123LineModel[] lineModels
    	) 
    	{
		super(node, lineModels);
    	}

}
