/*
 * Draws an FMEC-155E card that is one, two or four FMEC slots wide, with a column of six
 * connectors per slot. The constructor maps the protection type to a label and a slot count;
 * through FmecBlankCard.setSlotsOccupied, the slot count sizes the outline, and it also fixes how
 * many connectors are made. paintIcon lets the parent paint the outline, then places the
 * connectors column by column.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class Fmec155ECard extends FmecBlankCard {

    /**
     * Connectors per slot column; the paint loop places indexes 0 to 23, enough for the four-slot
     * case.
     */
    private static final int PAIR_OF_CONNECTOR = 6;
    private static final int OFFSET_X = 12;
    private static final int OFFSET_Y = 4;

    // default dimensions of SMC connector
    private static final int CONNECTOR_HEIGHT = 8;
    private static final int CONNECTOR_WIDTH = 13;

    private SMZConnector[] connectors;
    private int NumOfConnectors;

    private final static String FMEC_155_NP  = "FMEC_155E NP";
    private final static String FMEC_155_1TO1 = "FMEC_155E 1:1";
    private final static String FMEC_155_1TO3 = "FMEC_155E 1:3";


    public Fmec155ECard (EntityModel model, AbstractShelfLayout layout) {
        super(model, layout, new SDebug(AbstractShelfLayout.db,"Fmec155ECard:"+model.getSlot()));

        if (model.getEqType() == eEqType._FMEC_155E_CARD_1TO3) {
            entityM.setEqLabel(FMEC_155_1TO3);
            // 1:3 takes four slots, 1:1 two, and any other type one; this must come before the
            // count below, which reads slotsOccupied to give 24, 12 or 6 connectors.
            setSlotsOccupied(4);
        } else if (model.getEqType() == eEqType._FMEC_155E_CARD_1TO1) {
            entityM.setEqLabel(FMEC_155_1TO1);
            setSlotsOccupied(2);
        } else {
            entityM.setEqLabel(FMEC_155_NP);
            setSlotsOccupied(1);
        }

        NumOfConnectors = PAIR_OF_CONNECTOR * slotsOccupied;
        connectors = new SMZConnector[NumOfConnectors];
        for (int i = 0; i < connectors.length; i++) {
            connectors[i] = new SMZConnector(this, CONNECTOR_WIDTH, CONNECTOR_HEIGHT);
        }
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        super.paintIcon(c,g,x,y);

        Graphics2D g2 = (Graphics2D) g;

        AffineTransform savedXform = g2.getTransform();
        savedXform = g2.getTransform();

        // The gap between six connectors is (FMEC_HEIGHT - 56) / 5 rounded down, so any remainder,
        // up to 4 px, ends up below the last connector.
        int interConnectDistance = (FMEC_HEIGHT - (OFFSET_Y *2 + CONNECTOR_HEIGHT*PAIR_OF_CONNECTOR))/(PAIR_OF_CONNECTOR - 1);

        for (int i=0; i < connectors.length; i++) {
           // first set of connectors up to 6
            if (i <= 5) {
                // Index i sits in column i / 6, shifted FMEC_WIDTH per column, at row i % 6; for
                // example, i = 7 draws at x = 49, y = 12 + gap.
                connectors[i].draw(g2, OFFSET_X, OFFSET_Y+((i)* CONNECTOR_HEIGHT)+(i)*interConnectDistance);
            }
            // second column
            if (i >= 6 && i <= 11) {
                connectors[i].draw(g2, OFFSET_X+FmecBlankCard.FMEC_WIDTH, OFFSET_Y+((i-6)*CONNECTOR_HEIGHT)+(i-6)*interConnectDistance);
            }
            // third column
            if (i >= 12 && i <= 17) {
                connectors[i].draw(g2, OFFSET_X+FmecBlankCard.FMEC_WIDTH*2, OFFSET_Y+((i-12)*CONNECTOR_HEIGHT)+(i-12)*interConnectDistance);
            }
            // fourth column
            if (i >= 18 && i <= 23) {
                connectors[i].draw(g2, OFFSET_X+FmecBlankCard.FMEC_WIDTH*3, OFFSET_Y+((i-18)*CONNECTOR_HEIGHT)+(i-18)*interConnectDistance);
            }
        }
        g2.setTransform(savedXform);
    }
}
