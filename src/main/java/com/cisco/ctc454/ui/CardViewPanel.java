/*
 * Builds the panel that shows one line card: a heading label with the card's equipment label, a
 * graphical card view chosen from the model, and, for a DS3XM-12 card acting as 1:N protect, a
 * multi-line notice. initPanel lays these out and calls setupCardView, which fills the inherited
 * cardView field from the inherited model field. The view is picked first by model class, where
 * any DwdmModuleModel gets a DwdmCardView, and otherwise by the equipment type code. Every type
 * code not listed gets a plain CardView.
 */
package com.cisco.ctc454.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Ds3xmModuleModel;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PluggableCarrierModel;
import sellatix.cms.ui.AbstractCardViewPanel;
import sellatix.cms.ui.CardViewController;
import sellatix.cms.ui.MSIsc100T.MSIsc100TCardView;
import sellatix.cms.ui.ds3ec1.Ds3Ec1CardView;
import sellatix.cms.ui.ml2.ML2CardView;
import sellatix.cms.ui.mrc.MrcCardView;
import sellatix.cms.ui.ransvc.RanSvcCardView;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.AiciCardView;
import sellatix.cms.ui.shelf.CardView;
import sellatix.cms.ui.shelf.Ds1E156CardView;
import sellatix.cms.ui.shelf.DwdmCardView;
import sellatix.cms.ui.shelf.G1000CardView;
import sellatix.cms.ui.shelf.MuxDmuxCardView;
import sellatix.cms.ui.shelf.OadmCardView;
import sellatix.cms.ui.shelf.OadmLCardView;
import sellatix.cms.ui.shelf.OscCardView;
import sellatix.cms.ui.shelf.Wss32CardView;
import sellatix.util.SDebug;
import sellatix.util.gui.MultiLineLabelUI;

import com.cisco.ctc454.ui.shelf.Ds3xm12CardView;

import javax.swing.JLabel;

/**
 *
 * Panel showing the graphical view of a line card.  To respond to
 * a new card type, add a case to <code>setupCardView</code>
 * which instantiates a card view.  A card view is a panel class which renders
 * a particular card.
 *
 */

public class CardViewPanel extends AbstractCardViewPanel
{
    /* ------------------------------------------------------------ */
    /** Create Panel for a card
     *
     * @param model - model of the card shown in the panel
     * @param cvController controller of the card view
     */
    public CardViewPanel(ModuleModel model,
                         CardViewController cvController)
    {
        // Only hands the model and controller to the superclass; this constructor builds none of
        // the panel's contents, which initPanel lays out.
        super(model, cvController);
    }

    /* ------------------------------------------------------------ */
    /** Lays out the card name, the card view and any notice.
     */
    protected void initPanel()
    {
        // Keeps the equipment label in the inherited cardName field and also uses it as the
        // heading text.
        cardName = model.getEqLabel();
        add(AbstractShelfLayout.formatLabel(new JLabel(cardName)),
            0, 1, 2, 1);
        // setupCardView has to run before the next add because it is what assigns cardView;
        // swapping the two lines would add whatever cardView held before.
        setupCardView();     // select card view
        add(cardView, 1, 2, 1, -1);

        // Display notice about 1:N protect card.
        if ((model.getEqType() == eEqType._DS3XM12_LINE_CARD) &&
            ((Ds3xmModuleModel) model).isOneForNProtectModule()) {
            // The equipment-type test comes first and && short-circuits, so the cast to
            // Ds3xmModuleModel is tried only for DS3XM-12 cards; a DS3XM-12 model of any other
            // class would throw ClassCastException there.
            JLabel noticeLabel = new JLabel(" \nThe DS3XM-12 1:N protect " +
                                            "card will assume the port " +
                                            "configuration of the working " +
                                            "card it protects.");
            noticeLabel.setUI(new MultiLineLabelUI());
            add(AbstractShelfLayout.formatLabel(noticeLabel), 0, 3, 2, 0);
        }
    }

    /* ------------------------------------------------------------ */
    /** Create a panel for the card
     */
    protected void setupCardView()
    {
        // The class test runs before the switch, so a DwdmModuleModel gets DwdmCardView even when
        // its type code matches a case below; for example, one typed _OPT_PRE would otherwise get
        // OadmCardView.
        if (model instanceof DwdmModuleModel)
            cardView = new DwdmCardView(model);
        else
            // select the view by the card's equipment type
            switch (model.getEqType())
            {
                case eEqType._G1000_LINE_CARD:
                    cardView = new G1000CardView(model);
                    break;

                case eEqType._AICI_CARD:
                    cardView = new AiciCardView(model);
                    break;

                case eEqType._L2SC_100_LINE_CARD:
                case eEqType._L2SC_GIG_LINE_CARD:
                case eEqType._ML_FX_100_LINE_CARD:
                    // The view is built only when the model is an L2scModuleModel, whose Ethernet
                    // and POS port lists feed ML2CardView; with any other model class nothing is
                    // assigned and cardView keeps its earlier value.
                    if (model instanceof L2scModuleModel)
                    {
                        L2scModuleModel l2scMod = (L2scModuleModel) model;
                        cardView = new ML2CardView(l2scMod,
                                                   l2scMod.getL2scEtherPorts(),
                                                   l2scMod.getL2scPosPorts());
                    }
                    break;

                case eEqType._OSCM_CARD:
                case eEqType._OSC_CSM_CARD:
                    cardView = new OscCardView(model);
                    break;

                case eEqType._OPT_PRE:
                case eEqType._OPT_BST:
                case eEqType._MUX_DMX4_CARD:
                case eEqType._AD_1C_CARD:
                case eEqType._AD_2C_CARD:
                case eEqType._AD_4C_CARD:
                case eEqType._AD_1B_CARD:
                case eEqType._AD_4B_CARD:
                case eEqType._OPT_BST_E:
                case eEqType._OPT_BST_L:
                case eEqType._MMU_CARD:
                        cardView = new OadmCardView(model);
                        break;

                case eEqType._MUX32_O_CARD:
                case eEqType._DMX32_O_CARD:
                case eEqType._DMX32_R_CARD:
                case eEqType._DMX32_L_CARD:
                    cardView = new MuxDmuxCardView(model);
                    break;

                case eEqType._DS3XM12_LINE_CARD:
                    cardView = new Ds3xm12CardView(model);
                    break;

                case eEqType._DS3_EC1_48_LINE_CARD:
                    cardView = new Ds3Ec1CardView(model);
                    break;

                case eEqType._ML2_EXIGE_MAPPER_CARD:
                case eEqType._CE1000_4_CARD:
                    // Same guard as the L2SC group but for ML2ModuleModel; passing the
                    // isInMapperMode flag as a fourth argument selects a different ML2CardView
                    // constructor.
                    if (model instanceof ML2ModuleModel)
                    {
                        ML2ModuleModel ml2Mod = (ML2ModuleModel) model;
                        cardView = new ML2CardView(ml2Mod,
                                                   ml2Mod.getEtherPortModels(),
                                                   ml2Mod.getPosPortModels(),
                                                   ml2Mod.isInMapperMode());
                    }
                    break;

                case eEqType._WSS_32_CARD:
                case eEqType._WSS32_L_CARD:
                    cardView = new Wss32CardView(model);
                    break;

                case eEqType._DS1_E1_56_LINE_CARD:
                    cardView = new Ds1E156CardView(model);
                    break;

                case eEqType._MRC_12_LINE_CARD:
                case eEqType._OC192_XFP_LINE_CARD:
                    // This cast is unguarded, so both type codes require a PluggableCarrierModel;
                    // any other model class throws ClassCastException here.
                    cardView = new MrcCardView((PluggableCarrierModel) model);
                    break;

                case eEqType._MS_ISC_100T_CARD:
                    // Uses only the Ethernet port list of the L2scModuleModel, and as in the L2SC
                    // group leaves cardView unassigned for other model classes.
                    if (model instanceof L2scModuleModel)
                    {
                        L2scModuleModel msIsc100TMod = (L2scModuleModel) model;
                        cardView = new MSIsc100TCardView(msIsc100TMod,
                                msIsc100TMod.getL2scEtherPorts());
                    }
                    break;

                case eEqType._OPT_AMP_L:
                    cardView = new OadmLCardView(model);
                    break;

                case eEqType._RAN_SVC_LINE_CARD:
                    cardView = new RanSvcCardView(model);
                    break;

                default:
                    // Any type code without a case, including one for a newly added card, falls
                    // back to the generic CardView.
                    cardView = new CardView(model);
                    break;
            } // end switch
        // The chosen view is printed only when db.on() is true for this class's SDebug tag.
        if (db.on())
            db.println("setupCardView cardView is " + cardView);
    } // end setupCardView

    /* ------------------------------------------------------------
    /** SDebug object
     */
    private static final SDebug db = new SDebug("CardViewPanel");

}  // end class CardViewPanel
