/*
 * Draws Ethernet line cards with plain CardGraphic behaviour and, at construction, sets the
 * equipment label from the model's type so that the label matches the card variant.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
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
        // The types are tested in order, and the first match sets the label on entityM, the
        // inherited model field; any type not listed gets ETH. CardFactory routes the EPOS 100 and
        // EPOS 1000 types here, which yields the labels ETH100 and ETH1000.
        if (eEqType._EPOS_100_LINE_CARD == model.getEqType()) {
            entityM.setEqLabel(ETH_100_IM);
        } else if (eEqType._EPOS_1000_LINE_CARD == model.getEqType()) {
        entityM.setEqLabel(ETH_1000_IM);
        } else if (eEqType._G1000_LINE_CARD == model.getEqType()) {
        entityM.setEqLabel(ETH_HDGE_IM);
        } else if (eEqType._L2SC_100_LINE_CARD == model.getEqType()) {
        entityM.setEqLabel(ETH_L2SC_100_IM);
        } else if (eEqType._L2SC_GIG_LINE_CARD == model.getEqType()) {
            entityM.setEqLabel(ETH_L2SC_GIG_IM);
        } else if (eEqType._ML_FX_100_LINE_CARD == model.getEqType()) {
            entityM.setEqLabel(ETH_ML_100_FX_IM);
        } else {
        entityM.setEqLabel(ETH_IM);
        }
    }
}
