package sellatix.cms.ui.ds3i;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13LineProvPane;
import sellatix.cms.ui.e13.E13LineTableModel;

/**
 * Encapsulation of the line provision pane for DS3i cards.
 * 
 */
public class Ds3iLineProvPane extends E13LineProvPane 
{
    /**
     * Create the view.
     * @param lineModels 	data model; it is the raw line models before passing
     *				through JTable model.
     * @param name 		name given to this pane; typically
     * 				displayed in upper corner.
     */
    public Ds3iLineProvPane
    ( 
        String name,
        TabbedView parentView,
        Ds123LineModel[] lineModels
    ) 
    {
        super(name, parentView, lineModels);
    }

    /**
     * Allocate the DS3i line data model.
     * @param lineModels Array of line models.
     * @return the DS3i line table model.
     */
    protected E13LineTableModel getDataModel
    ( 
        Ds123LineModel[] lineModels
    ) 
    {
        // Supplies the DS3i table model so detected attributes use the DS3i key prefix.
        return (E13LineTableModel) new Ds3iLineTableModel(node, lineModels);
    }

	protected Attribute[] getAttributeArray(Class cls)
	{
		return getAttributeMap().getAttributeArray(
			"DS3I_LINE_CARD."+cls.getName());
	}
	
	protected Attribute[] getDetectedAttributeArray(Class cls)
	{
		// Detected attributes use the same key with a detected suffix, for example
		// DS3I_LINE_CARD.SomeClass.detected.
		return getAttributeMap().getAttributeArray(
			"DS3I_LINE_CARD."+cls.getName()+
				".detected");	
	}
	
		protected Attribute[] getAttributeArray(String atName)
	{
		return getAttributeMap().getAttributeArray(
			"DS3I_LINE_CARD."+atName);
	}
	
	protected Attribute[] getDetectedAttributeArray(String atName)
	{
		return getAttributeMap().getAttributeArray(
			"DS3I_LINE_CARD."+atName+
				".detected");	
	}
	
	/** Return help information for this pane
	 *  Implements abstract method defined in Pane
	 */
	public CSHelpID getHelpID() {
		return CSHelpConst.Ds3iLineProvPane;
	}
}
