/*
 * Provisioning pane for DS3XM line card lines. It differs from its base only in looking up
 * attribute arrays under the "DS3XM_LINE_CARD." prefix, either by class getName() or by a given
 * class-name string.
 */
package sellatix.cms.ui.ds3xm;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LineProvPane;

public class Ds3xmLineProvPane extends Ds123LineProvPane
{
	public Ds3xmLineProvPane(String tabName, TabbedView parentTV, Ds123LineModel[] lineModels, CSHelpID helpID)
	{
		super(tabName, parentTV, lineModels, helpID);
	}

    protected Attribute[] getAttributeArray( Class clazz )
    {
        return getAttributeMap().getAttributeArray("DS3XM_LINE_CARD." + clazz.getName() );       
    }

    protected Attribute[] getAttributeArray( String classNm )
    {
        return getAttributeMap().getAttributeArray("DS3XM_LINE_CARD." + classNm );       
    }
}
