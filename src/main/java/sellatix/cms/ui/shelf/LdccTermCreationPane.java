/*
 * Creation page for LDCC terminations that reacts to list selection. When a selected entity
 * already has an SDCC termination, the page either refuses a multi-selection or copies the OSPF
 * and far-end options from that termination and locks them. Otherwise it clears those options and
 * lets the user set them. Whether Next or Finish is enabled depends on whether the dialog has a
 * subnet page.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;

import javax.swing.event.ListSelectionEvent;

public class LdccTermCreationPane extends AbstractTermCreationPane
{

	private LdccTermCreationDialog parent;

	public LdccTermCreationPane(String id, LdccTermCreationDialog parent)
	{
		super(id, parent);
		this.parent = parent;

		// LAPD subnet is always IP
		ipCB.setSelected(true);
		// Disabled so the IP choice cannot be cleared.
		ipCB.setEnabled(false);
	}

	//----------------------------------------------------------------------------------------
	/*
	* @see javax.swing.event.ListSelectionListener#valueChanged(ListSelectionEvent)
	*/
	//----------------------------------------------------------------------------------------
	public void valueChanged (ListSelectionEvent l_selection)
	{
		// Intermediate selection events are ignored; only the settled selection is processed.
		if (!l_selection.getValueIsAdjusting())
		{
			isSelectionEmpty = termList.getSelectionModel().isSelectionEmpty();

			
			//Warning popup if LDCC terminations are created when SDCC exists
			boolean hasSDcc = hasSDcc();
			if (hasSDcc)
			{
				// More than one selection with an SDCC present is refused: navigation is turned
				// off and the method returns before any other control is updated.
				if (termList.getSelectedValues().length > 1)
				{
					parent.setNextEnabled(false);
					parent.setFinishEnabled(false);
					// error message
					ErrorMsg.displayError(this,
										  EMC.EID_CREATING_LDCC_TERM_PARAM_2,
										  parent.getSdccTerm(),
										  parent.getLdccTerm());
					return;
				}
				else
				{
					// Index 0 is reached only when exactly one entity is selected, since hasSDcc
					// is false for an empty selection.
					EntityModel entityModel = (EntityModel)termList.getSelectedValues()[0];
					donotAdvertiseOspfButton.setSelected(!parent.isOspfEnabled(entityModel));
					farEndForeign.setSelected(parent.isFarEndForeign(entityModel));
				}
			}
			else
			{
				donotAdvertiseOspfButton.setSelected(false);
				farEndForeign.setSelected(false);
			}

			// While an SDCC exists, these options and the state buttons stay disabled and hold the
			// values copied above.
			donotAdvertiseOspfButton.setEnabled(!isSelectionEmpty && !hasSDcc);
			farEndForeign.setEnabled(!isSelectionEmpty && !hasSDcc);

			asIs.setEnabled(!isSelectionEmpty && !hasSDcc);
			asIs.setSelected(true);
			toIS.setEnabled(!isSelectionEmpty && !hasSDcc);
			OOStoAINS.setEnabled(!isSelectionEmpty && !hasSDcc);
			OOStoMT.setEnabled(!isSelectionEmpty && !hasSDcc);

            // The OSI and layer 2 controls follow the selection alone, even when an SDCC exists.
            osiCB.setEnabled(!isSelectionEmpty);
            layer2Protocol.setEnabled(!isSelectionEmpty);

			// With a non-empty selection, exactly one of Next and Finish is enabled, chosen by
			// hasSubnetPage; with none, both are off.
			parent.setNextEnabled(!isSelectionEmpty && parent.hasSubnetPage());
			parent.setFinishEnabled(!isSelectionEmpty && !parent.hasSubnetPage());
		}


	}


	//----------------------------------------------------------------------------------------
	/**
	 * Determines whether any of the selected entities already has an SDCC termination.
	 */
    //----------------------------------------------------------------------------------------
    protected boolean hasSDcc()
    {
        Object list[] = termList.getSelectedValues();

        // determines if sdcc terminations are present for these terminations ?
        for (int i = 0; i < list.length; i++)
        {
            // Returns on the first selected entity that has an SDCC termination, and false for an
            // empty selection.
            if (hasSdcc((EntityModel)list[i]))
            {
                return true;
            }
        }

        return false;
    }


	//----------------------------------------------------------------------------------------
	/**
	 * Determines whether the given entity already has an SDCC termination.
	 */
    //----------------------------------------------------------------------------------------
    protected boolean hasSdcc(EntityModel entityModel)
    {
        NodeModelDelegate nodeModel = entityModel.getNodeModelDelegate();

		// True when the node's DCC termination model already lists this entity.
		return nodeModel.getDccTermConnectionModel().entityExistsInTerminations(entityModel);
	}
}
