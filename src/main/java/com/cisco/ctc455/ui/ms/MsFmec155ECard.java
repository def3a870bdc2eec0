/*
 * Shows an FMEC 155E card whose label and slot span depend on its equipment type, with connectors
 * drawn over the inherited card drawing. The constructor picks the label and a span of 4, 2 or 1
 * slots, then creates the connectors. paintIcon lets the superclass paint first, then lays the
 * connectors out in columns of six.
 */
package com.cisco.ctc455.ui.ms;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

import com.cisco.ctc455.ui.shelf.SMZConnector;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class MsFmec155ECard extends MsFmecBlankCard {
  private final static int PAIR_OF_CONNECTOR = 3*2;

  private final static int OFFSET_X = 6;
  private final static int OFFSET_Y = 2;
  private final static int CONNECTOR_HEIGHT = 2;
  private final static int CONNECTOR_WIDTH = 5;

  private SMZConnector[] connectors;
  private int NumOfConnectors;

  private final static String FMEC_155_NP = "FMEC_155E NP";
  private final static String FMEC_155_1TO1 = "FMEC_155E 1:1";
  private final static String FMEC_155_1TO3 = "FMEC_155E 1:3";

  public MsFmec155ECard(EntityModel em, AbstractShelfLayout sl) {
      super(em, sl, new SDebug(AbstractShelfLayout.db, "MsFmec155ECard:" +
                               em.getSlot( )));

    // equipment type 117 is the 1:3 FMEC, 116 the 1:1 FMEC
    if (em.getEqType( ) == eEqType._FMEC_155E_CARD_1TO3) {
      entityM.setEqLabel(FMEC_155_1TO3);
      setSlotsOccupied(4);
    }
    else if (em.getEqType( ) == eEqType._FMEC_155E_CARD_1TO1) {
      entityM.setEqLabel(FMEC_155_1TO1);

      setSlotsOccupied(2);
    }
    else {
      entityM.setEqLabel(FMEC_155_NP);

      setSlotsOccupied(1);
    }

    // six connectors per occupied slot
    NumOfConnectors = PAIR_OF_CONNECTOR * slotsOccupied;
    // A 1:3 card spans 4 slots and gets 24 connectors, which exactly fills the four drawing
    // columns in paintIcon.
    connectors = new SMZConnector[NumOfConnectors];

    for (int i = 0; i < connectors.length; i++) {
      connectors[i] = new SMZConnector(this, CONNECTOR_WIDTH, CONNECTOR_HEIGHT);
    }
  }

  public void paintIcon(Component cmp, Graphics g, int x, int y) {
    super.paintIcon(cmp, g, x, y);

    Graphics2D g2 = (Graphics2D)g;
    g2.getTransform( );
    // The transform is saved before drawing and restored at the end, so the caller's transform is
    // left as it was.
    AffineTransform at = g2.getTransform( );

    // Integer arithmetic: the height left after 12 + 4 pixels, divided by 5 and truncated, is the
    // gap between rows.
    int pitch = ( (FMEC_HEIGHT) - (MsCardPainter.CARD_WIDTH)) - 4;

    pitch /= 5;

    // Connector i goes to column i / 6 at x = 6, 23, 40 or 57, and to row k = i % 6 at y = 2 + k *
    // (2 + pitch). For example, connector 9 sits at x = 23, y = 8 + 3 * pitch. Indices above 23
    // match no column.
    for (int i = 0; i < connectors.length; i++) {
      if (i <= 5)
        connectors[i].draw(g2, OFFSET_X, OFFSET_Y + 2 * i + pitch * i);

      if (i >= 6 && i <= 11) {
        connectors[i].draw(g2, 11*2+1, OFFSET_Y + 2 * (i - 6) + pitch * (i - 6));
      }

      if (i >= 12 && i <= 17) {
        connectors[i].draw(g2, 40, OFFSET_Y + 2 * (i - 12) +
                           pitch * (i - 12));

      }

      if (i >= 18 && i <= 23) {
        connectors[i].draw(g2, 11*3+12*2, OFFSET_Y + 2 * (i - 18) +
                           pitch * (i - 18));

      }
    } // for (int i)

    g2.setTransform(at);
  } // public void paintIcon()
}
