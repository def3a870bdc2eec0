/*
 * Acts as the selection page of the SDCC creation wizard, and updates option controls and wizard
 * buttons whenever the termination list selection settles. If any selected entity already has an
 * LDCC termination, only a single selection is accepted. That entity's OSPF and far-end-foreign
 * settings are then copied in, and those options are locked. Otherwise the options are cleared and
 * become editable whenever something is selected.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;

import javax.swing.event.ListSelectionEvent;

public class SdccTermCreationPane extends AbstractTermCreationPane
{
    private SdccTermCreationDialog parent;
    public SdccTermCreationPane(String title,SdccTermCreationDialog parent)
    {
      super(title,parent);
      this.parent =parent;
    }

    /**
    * interface method for ListSelectionListener
    * @param lse the selection event of the termination list
    */
    public void valueChanged(ListSelectionEvent lse)
    {
      // Skips intermediate events while the user is still dragging, so the checks and error dialog
      // run once per finished selection.
      if(lse.getValueIsAdjusting()) return;
      isSelectionEmpty=termList.getSelectionModel().isSelectionEmpty();
      boolean hasSdccLdcc=hasLDcc();
      if(hasSdccLdcc)
      {
          // With several entities and at least one LDCC among them, both Next and Finish are
          // disabled and the method returns before any control is updated.
          if(termList.getSelectedValues().length > 1)
          {
            parent.setNextEnabled(false);
            parent.setFinishEnabled(false);
            ErrorMsg.displayError(this,EMC.EID_CREATING_SDCC_TERM_PARAM_2,
            parent.getSdccTerm(),parent.getLdccTerm());
            return;
          }
          EntityModel em = (EntityModel)termList.getSelectedValues()[0];
          // The checkbox means "do not advertise", so it is set to the negation of the LDCC term's
          // OSPF flag.
          donotAdvertiseOspfButton.setSelected(!parent.isOspfEnabled(em));
          farEndForeign.setSelected(parent.isFarEndForeign(em));
      }
      else
      {
          donotAdvertiseOspfButton.setSelected(false);
          farEndForeign.setSelected(false);
      }
      // The state and option controls need a non-empty selection with no LDCC entity, while the
      // protocol controls need only a non-empty selection.
      donotAdvertiseOspfButton.setEnabled(!isSelectionEmpty&&!hasSdccLdcc);
      farEndForeign.setEnabled(!isSelectionEmpty&&!hasSdccLdcc);
      asIs.setEnabled(!isSelectionEmpty&&!hasSdccLdcc);
      asIs.setSelected(true);
      toIS.setEnabled(!isSelectionEmpty&&!hasSdccLdcc);
      OOStoAINS.setEnabled(!isSelectionEmpty&&!hasSdccLdcc);
      OOStoMT.setEnabled(!isSelectionEmpty&&!hasSdccLdcc);
      osiCB.setEnabled(!isSelectionEmpty);
      ipCB.setEnabled(!isSelectionEmpty);
      layer2Protocol.setEnabled(!isSelectionEmpty);
      
      //enable/disable next/finish buttons
      parent.setNextEnabled(!isSelectionEmpty&&parent.hasSubnetPage());
      parent.setFinishEnabled(!isSelectionEmpty&&!parent.hasSubnetPage());
    }
    /**
     * Returns true at the first selected entity found in the LDCC terminations; an empty selection
     * gives false.
     */
    protected boolean hasLDcc()
    {
        Object[] obj=termList.getSelectedValues();
        EntityModel em;
        for(int i=0;i<obj.length;i++)
        {
            em=(EntityModel)obj[i];
            if(hasLdcc(em)) return true;
        }
        return false;
    }
    
    protected boolean hasLdcc(EntityModel em)
    {
      return em.getNodeModelDelegate().getLdccTermConnectionModel().
      entityExistsInTerminations(em);
    }
}
