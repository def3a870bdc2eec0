/*
 * Builds the wizard dialog that creates SDCC terminations for the entities picked on an
 * SdccTermPane. instance() takes the pane's connection model and opens the dialog over that pane's
 * frame. The constructor adds a single SdccTermCreationPane page, and apply and dispose are
 * forwarded to it. createTermination turns each entity into a request on connTable, choosing the
 * overload by which of subnet and LAPD term the pane supplied. isOspfEnabled and isFarEndForeign
 * read the entity's existing LDCC termination so the pane can mirror its settings.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Dwdm.eGccRate;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.model.AbstractTermConnectionModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.LdccTermConnectionModel;
import sellatix.cms.model.OhTermModel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;

import java.awt.Frame;

import javax.swing.JOptionPane;

public class SdccTermCreationDialog extends AbstractTermCreationDialog{
    SdccTermCreationPane sdccTermCreationPane;
    public static SdccTermCreationDialog instance(SdccTermPane parentPane)
    {
        AbstractTermConnectionModel ctm=(AbstractTermConnectionModel)parentPane.getUiModel();
        return new SdccTermCreationDialog(JOptionPane.getFrameForComponent(parentPane),parentPane,ctm); 
    }
    private SdccTermCreationDialog(Frame f,SdccTermPane parent,Object obj)
    {
        // The title and the termination type both come from the parent pane's terminology, so the
        // pane must already have its model.
        super(f,"Create "+parent.getOhTermType()+" Terminations",parent.getOhTermType(),obj);
        createPane();
    }
    private void createPane()
    {
        sdccTermCreationPane = new SdccTermCreationPane(terminationType+ " Creation",this);
        addPage(sdccTermCreationPane);
    }
    protected void apply()
    {
        sdccTermCreationPane.apply();
    }
    public void dispose()
    {
        sdccTermCreationPane.dispose();
        super.dispose();
    }
    /**
     * An entity that already has an LDCC termination only triggers a warning; creation still goes
     * ahead afterwards.
     */
    protected void createTermination(IEntityModel em)throws Exception
    {
        if(sdccTermCreationPane.hasLdcc((EntityModel)em))
            ErrorMsg.displayWarning(this,EMC.WID_CREATING_SDCC_TERM_PARAM_2,getSdccTerm(),getLdccTerm());
        sSubnet subNet=getSubnetFromPane(em.getEntityIndex());
        sLapdTerm lapdTerm=getLapdTermFromPane(em.getEntityIndex());
        // With neither subnet nor LAPD term, the basic overload is used. With only a subnet, the
        // 192K GCC rate and the subnet are added. With any LAPD term, that term is passed as well,
        // even if the subnet is null.
        if(subNet==null&&lapdTerm==null)
            connTable.createTermination(em,!sdccTermCreationPane.donotAdvertiseOspfButton.isSelected(),
            sdccTermCreationPane.farEndForeign.isSelected());
        else
            if(lapdTerm==null)
                connTable.createTermination(em,
                !sdccTermCreationPane.donotAdvertiseOspfButton.isSelected(),
                sdccTermCreationPane.farEndForeign.isSelected(),eGccRate.GCC_RATE_192K,subNet);
            else
                connTable.createTermination(em,
                !sdccTermCreationPane.donotAdvertiseOspfButton.isSelected(),
                sdccTermCreationPane.farEndForeign.isSelected(),eGccRate.GCC_RATE_192K,subNet,lapdTerm);
    }
    /**
     * Looks up the term at the entity's index in the node's LDCC termination model; the casts
     * assume that model holds OhTermModel entries.
     */
    protected boolean isOspfEnabled(EntityModel em)
    {
      return ((OhTermModel)((LdccTermConnectionModel)em.getNodeModelDelegate().
      getLdccTermConnectionModel()).getTermModel(em.getIndex())).isOspfEnable();
     }
    protected boolean isFarEndForeign(EntityModel em)
    {
      return ((OhTermModel)((LdccTermConnectionModel)em.getNodeModelDelegate().
      getLdccTermConnectionModel()).getTermModel(em.getIndex())).isFarEndForeign();
    }
}
