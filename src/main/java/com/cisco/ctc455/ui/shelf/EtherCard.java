package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

public class EtherCard extends CardGraphic {
    private static final String ETH_IM = "ETH";
    private static final String ETH_HDGE_IM = "G1000";
  
    private static final String ETH_100_IM = "ETH100";
    private static final String ETH_1000_IM = "ETH1000";
    private static final String ETH_L2SC_100_IM = "ML100T";
    private static final String ETH_L2SC_GIG_IM = "ML1000";
    private static final String ETH_ML_100_FX_IM = "ML100X";
    
    public EtherCard (EntityModel model, AbstractShelfLayout layout) {
        super(model,layout, new SDebug(AbstractShelfLayout.db,"EtherCard:"+model.getSlot()));
        // Codes are compared in decimal: 14 and 15 are the same as 0xe and 0xf in the factory. Any
        // type not listed gets the generic "ETH" label.
        if (14 == model.getEqType()) {
            entityM.setEqLabel(ETH_100_IM);
        } else if (15 == model.getEqType()) {
        entityM.setEqLabel(ETH_1000_IM);
        } else if (62 == model.getEqType()) {
        entityM.setEqLabel(ETH_HDGE_IM);
        } else if (102 == model.getEqType()) {
        entityM.setEqLabel(ETH_L2SC_100_IM);
        } else if (103 == model.getEqType()) {
            entityM.setEqLabel(ETH_L2SC_GIG_IM);
        } else if (221 == model.getEqType()) {
            entityM.setEqLabel(ETH_ML_100_FX_IM);
        } else {
        entityM.setEqLabel(ETH_IM);
        }
    }
}
