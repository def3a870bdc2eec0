/*
 * Paints the shelf icon for a card that spans one or more 12-pixel slots. It also supplies the
 * fixed layout metrics (card size, port sizes, connector points, port offsets and spacing) that
 * callers use to place ports on it. Most metrics are derived once from ratios of the 12 x 75 card
 * and rounded to whole pixels. paintIcon fills the whole card in the CardGraphic's current color,
 * then calls paintActual to repaint each slot's bands from the shelf's manufacturing data and to
 * outline the extra slots. It then draws the outer border, the first slot's extractor tabs and the
 * slot number. The per-slot background rectangles are shared fields that each paintActual pass
 * rewrites.
 */
package com.cisco.ctc455.ui.ms;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ICardPainter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.util.List;

/**
 * Each instance reads its slot number, span, state, color and model from the CardGraphic given to
 * the constructor. The public static shapes outline the first slot's extractor tabs relative to
 * the card's origin.
 */
public class MsCardPainter implements ICardPainter {
    // constants for the card size ////////////////////////////////////////////

    private static final float CARD_H_TO_CARD_W_RATIO = 6.285714F;

    // constants for each card available
    public static final int CARD_WIDTH = 12;
    /**
     * Rounds 12 * 6.285714 = 75.43 down to 75 pixels; the vertical constants below are fractions
     * of this height.
     */
    public static final int CARD_HEIGHT = Math.round(CARD_WIDTH * CARD_H_TO_CARD_W_RATIO);

    // constants for the port rectangles //////////////////////////////////////

    private static final float PORT_W_TO_CARD_W_RATIO = (float)5 / 12;

    /**
     * 5/12 of the 12-pixel card gives ports 5 pixels wide and 10 high, or 5 high for a small port.
     */
    private static final int PORT_WIDTH = Math.round(PORT_W_TO_CARD_W_RATIO * CARD_WIDTH);
    private static final int PORT_HEIGHT = 2 * PORT_WIDTH;
    private static final int SMALL_PORT_HEIGHT = PORT_WIDTH;
    private static final int PORT_LOOPBACK_DIST = 3;

    // the connector offset using the top-left corner as origin
    private static final int PORT_CONN1_X = PORT_WIDTH / 2;
    private static final int PORT_CONN2_X = PORT_CONN1_X;
    /**
     * Connector points sit at the port's horizontal centre (5 / 2 = 2) and at one third and two
     * thirds of a 10-pixel port, y = 3 and y = 6.
     */
    private static final int PORT_CONN1_Y = PORT_HEIGHT / 3;
    private static final int PORT_CONN2_Y = PORT_CONN1_Y * 2;

    /**
     * For a 5-pixel small port, integer division puts the connectors at heights 1 and 2.
     */
    private static final int SMALL_PORT_CONN1_Y = SMALL_PORT_HEIGHT / 3;
    private static final int SMALL_PORT_CONN2_Y = SMALL_PORT_CONN1_Y * 2;


    // constants for opticon offset for the first port
    private static final float OPTICON_Y_OFFSET_TO_CARD_H_RATIO = 0.3181818F;
    private static final float OPTICON_Y_SPACING_TO_CARD_H_RATIO = 0.11363637F;

    /**
     * Centres a 5-pixel port in the 12-pixel card: (12 - 5) / 2 = 3, with the half pixel dropped.
     */
    static final int OPTICON_X_OFFSET = (CARD_WIDTH - PORT_WIDTH) / 2;
    private static final int MULTIPORT_OPTICON_X_OFFSET = (CARD_WIDTH - PORT_WIDTH) / 2;
    /**
     * The first port row starts at round(0.3181818 * 75) = round(23.86) = 24 pixels from the top.
     */
    private static final int OPTICON_Y_OFFSET = Math.round(OPTICON_Y_OFFSET_TO_CARD_H_RATIO * CARD_HEIGHT);

    // constants for the card main rectangle //////////////////////////////////
    private static final int HEIGHT = CARD_HEIGHT;

    /**
     * These ratios are fractions of a 220-unit reference height, so each one is scaled by the
     * 75-pixel CARD_HEIGHT below.
     */
    private static final float RECT_H_TO_CARD_H_RATIO = (float)3 / 220;
    private static final float RECT_OFFSET_TO_CARD_H_RATIO = (float)52 / 220;
    private static final float BOTTOM_RECT_OFFSET_TO_CARD_H_RATIO = (float)179 / 220;

    private static final float EXTRACTOR_H_TO_CARD_H_RATIO = (float)26 / 220;
    private static final float EXTRACTOR_W_TO_EXTRACTOR_H_RATIO = (float)6 / 13;

    private static final float NAME_X_OFFSET_TO_CARD_W_RATIO = (float)1 / 12;
    private static final float NAME_Y_OFFSET_TO_CARD_H_RATIO = (float)43 / 220;
    private static final float ACTIVE_Y_LIGHT_OFFSET_TO_CARD_H_RATIO = (float)60 / 220;
    private static final float ACTIVE_LIGHT_W_TO_CARD_W_RATIO = (float)3 / 12;
    private static final float ACTIVE_LIGHT_H_TO_CARD_H_RATIO = (float)4 / 220;

    /**
     * On a 75-pixel card the band height is round(1.02) = 1, the top band sits at round(17.73) =
     * 18 and the bottom band at round(61.02) = 61.
     */
    private static final int RECT_HEIGHT = Math.round(RECT_H_TO_CARD_H_RATIO * CARD_HEIGHT);
    private static final int RECT_OFFSET = Math.round(RECT_OFFSET_TO_CARD_H_RATIO * CARD_HEIGHT);
    private static final int TOP_RECT_OFFSET = RECT_OFFSET;
    private static final int TOP_RECT_HEIGHT = RECT_HEIGHT;
    private static final int BOTTOM_RECT_OFFSET = Math.round(BOTTOM_RECT_OFFSET_TO_CARD_H_RATIO * CARD_HEIGHT);
    private static final int BOTTOM_RECT_HEIGHT = RECT_HEIGHT;

    /**
     * The extractor tab is round(8.86) = 9 pixels high and round(6/13 * 9) = 4 wide.
     */
    private static final int EXTRACTOR_HEIGHT = Math.round(EXTRACTOR_H_TO_CARD_H_RATIO * CARD_HEIGHT);
    private static final int EXTRACTOR_WIDTH = Math.round(EXTRACTOR_W_TO_EXTRACTOR_H_RATIO * EXTRACTOR_HEIGHT);
    private static final int TAB_MARGIN = 2;
    /**
     * The remaining 8 pixels of slot width give a tab radius of 4, a diameter of 8, an arc width
     * of 12 - 4 - 4 = 4 and an arc height of 9 - 8 = 1.
     */
    private static final int TAB_RADIUS = (CARD_WIDTH - EXTRACTOR_WIDTH) / 2;
    private static final int TAB_DIAMETER = 2 * TAB_RADIUS;
    private static final int TAB_ARC_WIDTH = CARD_WIDTH - EXTRACTOR_WIDTH - TAB_RADIUS;
    private static final int TAB_ARC_HEIGHT = EXTRACTOR_HEIGHT - TAB_DIAMETER;

    /**
     * The bottom tab starts at 75 - 9 - 1 = 65, which leaves one pixel below it inside the card.
     */
    private static final int BOTTOM_EXTRACTOR_OFFSET = CARD_HEIGHT - EXTRACTOR_HEIGHT - 1;
    private static final int BOTTOM_EXTRACTOR_HEIGHT = EXTRACTOR_HEIGHT;
    private static final int TOP_EXTRACTOR_OFFSET = 0;
    private static final int TOP_EXTRACTOR_HEIGHT = EXTRACTOR_HEIGHT;

    /**
     * Math.round(1) is 1, so this offset is 0.
     */
    private static final int NAME_X_OFFSET = Math.round(1) - 1;
    private static final int NAME_Y_OFFSET = Math.round(NAME_Y_OFFSET_TO_CARD_H_RATIO * CARD_HEIGHT);

    /**
     * round(60/220 * 75) = 20; paintIcon doubles it to 40 for the baseline of the slot number.
     */
    private static final int ACTIVE_LIGHT_Y_OFFSET = Math.round(ACTIVE_Y_LIGHT_OFFSET_TO_CARD_H_RATIO * CARD_HEIGHT);
    private static final int ACTIVE_LIGHT_WIDTH = Math.round(3) - 1;
    private static final int ACTIVE_LIGHT_HEIGHT = Math.round(ACTIVE_LIGHT_H_TO_CARD_H_RATIO * CARD_HEIGHT);

    // for traditional card, the horizontal spacing is 0
    private static final int OPTICON_X_SPACING = 0;
    /**
     * Row spacing is round(8.52) = 9; the small spacing is three quarters of the unrounded value,
     * round(6.39) = 6.
     */
    private static final int OPTICON_Y_SPACING = Math.round(OPTICON_Y_SPACING_TO_CARD_H_RATIO * CARD_HEIGHT);
    private static final int SMALL_OPTICON_Y_SPACING = Math.round((float) (OPTICON_Y_SPACING_TO_CARD_H_RATIO * CARD_HEIGHT * 0.75));


    // Mini Port constants.
    private static final int MINI_PORT_WIDTH = PORT_WIDTH;
    /**
     * 46 / 8 = 5.75 rounds to a 6-pixel mini port height. That gives a mini row spacing of 6 + 3 =
     * 9 and a first mini row at 24 - 4 = 20.
     */
    private static final int MINI_PORT_HEIGHT = Math.round((float)46 / 8);
    private static final int MINI_MULTIPORT_OPTICON_X_OFFSET = (CARD_WIDTH - MINI_PORT_WIDTH) / 2;
    private static final int MINI_OPTICON_Y_OFFSET = OPTICON_Y_OFFSET - 4;
    private static final int MINI_OPTICON_X_SPACING = 0;
    private static final int MINI_OPTICON_Y_SPACING = MINI_PORT_HEIGHT + 3;


    private static final float[] dash1 =
    {
        1.5f
    };

    /// static copies of the primitive geometric structures used in the standard layout
    public static final Rectangle topExtractorRectangle =
        new Rectangle(TAB_MARGIN, TOP_EXTRACTOR_OFFSET + TAB_MARGIN,
                EXTRACTOR_WIDTH - 2 * TAB_MARGIN, TOP_EXTRACTOR_HEIGHT - 2 * TAB_MARGIN);
    /**
     * Both extractor rectangles are inset by TAB_MARGIN on each side, so each is 4 - 2 * 2 = 0
     * wide and 9 - 4 = 5 high. The top one starts at (2, 2) and the bottom one at (2, 67).
     */
    public static final Rectangle bottomExtractorRectangle =
        new Rectangle(TAB_MARGIN, BOTTOM_EXTRACTOR_OFFSET + TAB_MARGIN,
                EXTRACTOR_WIDTH - 2 * TAB_MARGIN, BOTTOM_EXTRACTOR_HEIGHT - 2 * TAB_MARGIN);
    /**
     * Quarter arc from 180 to 270 degrees in an 8 x 2 box spanning y = -1 to 1. It runs from (4,
     * 0) to (8, 1), where the small arc begins.
     */
    public static final Arc2D.Double topExtractorMain =
        new Arc2D.Double(EXTRACTOR_WIDTH, TOP_EXTRACTOR_OFFSET - TAB_ARC_HEIGHT,
                2 * TAB_ARC_WIDTH, 2 * TAB_ARC_HEIGHT, 180, 90, Arc2D.OPEN);
    /**
     * Right half of a circle centred at (8, 5) with radius 4, traced clockwise from (8, 1) to (8,
     * 9), where topExtractorLine ends.
     */
    public static final Arc2D.Double topExtractorSmall =
        new Arc2D.Double(EXTRACTOR_WIDTH, TOP_EXTRACTOR_OFFSET + TAB_ARC_HEIGHT,
                TAB_DIAMETER, TAB_DIAMETER, 90, -180, Arc2D.OPEN);
    public static final Line2D.Double topExtractorLine =
        new Line2D.Double(0, EXTRACTOR_HEIGHT, EXTRACTOR_WIDTH + TAB_ARC_WIDTH, EXTRACTOR_HEIGHT);

    /**
     * Mirror of the top tab. A quarter arc runs from (4, 74) up to (8, 73) and meets the small
     * half circle around (8, 69), which spans y = 73 to 65, where the line at y = 65 closes it.
     */
    public static final Arc2D.Double bottomExtractorMain =
        new Arc2D.Double(EXTRACTOR_WIDTH, BOTTOM_EXTRACTOR_OFFSET + TAB_DIAMETER,
                2 * TAB_ARC_WIDTH, 2 * TAB_ARC_HEIGHT, 180, -90, Arc2D.OPEN);
    public static final Arc2D.Double bottomExtractorSmall =
        new Arc2D.Double(EXTRACTOR_WIDTH, BOTTOM_EXTRACTOR_OFFSET,
                TAB_DIAMETER, TAB_DIAMETER, -90, 180, Arc2D.OPEN);
    public static final Line2D.Double bottomExtractorLine =
        new Line2D.Double(0, BOTTOM_EXTRACTOR_OFFSET, EXTRACTOR_WIDTH + TAB_ARC_WIDTH , BOTTOM_EXTRACTOR_OFFSET);

    /**
     * Full card width of 12 pixels per occupied slot, fixed at construction; a two-slot card is 24
     * wide.
     */
    private final int WIDTH;
    private final Rectangle topRectangle;
    private final Rectangle bottomRectangle;
    /**
     * Whole-card outline from (0, 0), WIDTH by 75. paintIcon fills and outlines it, and
     * paintActual outlines it again for each extra slot it paints.
     */
    private final Rectangle mainRectangle;
    protected CardGraphic cg = null;
    /**
     * Per-slot band rectangles; paintActual replaces them for every slot on each pass, so the
     * constructor's values cover only the first slot.
     */
    private Rectangle topBackgroundRectangle;
    private Rectangle bottomBackgroundRectangle;

    // constructor /////////////////////////////////////////////////////////////

    public MsCardPainter(CardGraphic cg) {
        this.cg = cg;
        // The span is read only here, so WIDTH and the rectangles built from it keep the span the
        // CardGraphic had at construction.
        WIDTH = cg.getSlotsOccupied() * 12;
        // calculate the rectangle offsets as ratios of their sizes and offsets
        topRectangle = new Rectangle(0, TOP_RECT_OFFSET, WIDTH, TOP_RECT_HEIGHT);
        bottomRectangle = new Rectangle(0, BOTTOM_RECT_OFFSET, WIDTH, BOTTOM_RECT_HEIGHT);
        mainRectangle = new Rectangle(0, 0, WIDTH, HEIGHT);
        int cardWidth = CARD_WIDTH;  // width of a single slot
        topBackgroundRectangle = new Rectangle(0, TOP_EXTRACTOR_OFFSET,
                cardWidth, TOP_EXTRACTOR_HEIGHT);
        bottomBackgroundRectangle = new Rectangle(0, BOTTOM_RECT_OFFSET,
                cardWidth, HEIGHT);


    }

    public void updateWidth() {
    }

    // accessor methods /////////////////////////////////////////////////////////

    public int getOpticonXOffset( ) {
        return OPTICON_X_OFFSET;
    }

    public int getOpticonYOffset( ) {
        return OPTICON_Y_OFFSET;
    }

    public int getMultiPortOpticonXOffset( ) {
        return MULTIPORT_OPTICON_X_OFFSET;
    }

    public int getOpticonXSpacing( ) {
        return OPTICON_X_SPACING;
    }

    public int getOpticonYSpacing( ) {
        return OPTICON_Y_SPACING;
    }

    public int getMiniMultiPortOticonXOffset( ) {
        return MINI_MULTIPORT_OPTICON_X_OFFSET;
    }

    public int getCardWidth( ) {
        return CARD_WIDTH;
    }

    public int getCardHeight( ) {
        return CARD_HEIGHT;
    }

    public Rectangle getMainRectangle( ) {
        return mainRectangle;
    }

    public int getPortWidth( ) {
        return PORT_WIDTH;
    }

    public int getPortHeight( ) {
        return PORT_HEIGHT;
    }

    public int getMiniPortWidth( ) {
        return MINI_PORT_WIDTH;
    }

    public int getMiniPortHeight( ) {
        return MINI_PORT_HEIGHT;
    }

    public int getMiniOpticonXSpacing( ) {
        return MINI_OPTICON_X_SPACING;
    }

    public int getMiniOpticonYSpacing( ) {
        return MINI_OPTICON_Y_SPACING;
    }

    public int getMiniOpticonYOffset( ) {
        return MINI_OPTICON_Y_OFFSET;
    }

    public int getPortX(int row, int index) {
        // Row is ignored and OPTICON_X_SPACING is 0, so every port gets x = 3.
        return MULTIPORT_OPTICON_X_OFFSET + OPTICON_X_SPACING * index;
    }

    public int getPortY(int row, int index) {
        // Every row starts at y = 24. Row 0 steps 9 pixels per port and other rows step 6: row 0,
        // index 2 gives 24 + 18 = 42, while row 1, index 2 gives 24 + 12 = 36.
        if (row == 0) {
            return OPTICON_Y_OFFSET + OPTICON_Y_SPACING * index;
        }

        return OPTICON_Y_OFFSET + SMALL_OPTICON_Y_SPACING * index;
    }

    public int getSmallPortWidth( ) {
        return 0;
    }

    public int getSmallPortHeight( ) {
        return SMALL_PORT_HEIGHT;
    }

    public int getPortConn1X( ) {
        return PORT_CONN1_X;
    }

    public int getPortConn2X( ) {
        return PORT_CONN2_X;
    }

    public int getPortConn1Y( ) {
        return PORT_CONN1_Y;
    }

    public int getPortConn2Y( ) {
        return PORT_CONN2_Y;
    }

    public int getSmallPortConn1Y( ) {
        return SMALL_PORT_CONN1_Y;
    }

    public int getSmallPortConn2Y( ) {
        return SMALL_PORT_CONN2_Y;
    }

    public int getSmallPortConn1X( ) {
        return 0;
    }

    public int getSmallPortConn2X( ) {
        return 0;
    }

    public int getPortLoopbackDist( ) {
        return PORT_LOOPBACK_DIST;
    }

    // public methods //////////////////////////////////////////////////////////

    public void paintIcon(Component c, Graphics g, int w, int h) {
        // The cast requires a Graphics2D. c, w and h are not used, so the card is drawn at the
        // graphics origin at its own size. The incoming stroke is kept so it can be restored
        // before the text is drawn.
        Graphics2D g2 = (Graphics2D)g;
        Stroke tempStroke = g2.getStroke( );

        g2.setColor(cg.getCurrentColor( ));

        // The fill comes first so that paintActual's per-slot bands and outlines land on top of
        // the card color.
        g2.fill(mainRectangle);

        paintActual(g2);

        g2.setColor(Color.black);
        // The border is drawn after paintActual, so the slot fills cannot cover it.
        g2.setStroke(new BasicStroke(2.0f));
        g2.draw(mainRectangle);
        g2.setStroke(new BasicStroke(1.0f));

        // paint the extractor tabs
        // outer tab
        g2.setColor(Color.gray);

        // These static shapes outline only the first slot's tabs; paintActual draws the tabs of
        // the other slots.
        g2.draw(topExtractorRectangle);
        g2.draw(bottomExtractorRectangle);
        g2.setColor(Color.black);
        g2.draw(topExtractorMain);
        g2.draw(topExtractorSmall);
        g2.draw(topExtractorLine);
        g2.draw(bottomExtractorMain);
        g2.draw(bottomExtractorSmall);
        g2.draw(bottomExtractorLine);

        // paint the slot number

        g2.setColor(Color.black);
        g2.setStroke(tempStroke);


        Font tempFont = g2.getFont( );
        // Uses a bold 8-point copy of the current font for the number; the original font is
        // restored below.
        g2.setFont(tempFont.deriveFont(Font.BOLD, 8.0f));

        // The baseline is 2 * 20 = 40 pixels.
        int y = ACTIVE_LIGHT_Y_OFFSET * 2;

        // A one-digit slot number starts at x = 2 and a longer one at x = 1, to fit inside the
        // 12-pixel slot.
        g2.drawString(Integer.toString(cg.getSlot( )), cg.getSlot( ) < 10 ? 2 : 1, y);

        g2.setFont(tempFont);
    }

    /**
     * Walks the occupied slots from left to right and repaints each slot's top band (y 0 to 9) and
     * bottom region (from y 61) based on its manufacturing entry. It draws tabs and side lines for
     * each filled slot after the first. Color and stroke changes are not undone here; paintIcon
     * sets both again afterwards.
     */
    public void paintActual(Graphics2D g2) {
        int stateId = cg.getState( );
        int slotId = cg.getSlot( );
        int slotSize = cg.getSlotsOccupied( );
        String str = null;

        // Same 12-pixel slot width as CARD_WIDTH.
        int cardslotwidth = 12;
        int  i = 0;
        boolean fillslotonly = false;

        // Manufacturing data for the card's shelf, one String per slot, indexed with 1-based slot
        // numbers: a card in slot 3 reads index 2 for its first slot and index 3 for the next. The
        // list must hold at least slot + span - 1 entries.
        List eqList = ((EntityModel) cg.getModel( )).getNodeModelDelegate( ).getMfgData(cg.getModel( ).getShelfId( ));

        // A span of zero or less paints nothing; otherwise the loop body runs once per occupied
        // slot.
        if (slotSize > 0) {
            do {
                // Reset for each slot, so the outline step below only follows a fill made in this
                // same iteration.
                fillslotonly = false;
                // Slot i is shifted right by i * 12; for i = 1 the bands cover x 12 to 24.
                topBackgroundRectangle = new Rectangle(i * cardslotwidth,
                        TOP_EXTRACTOR_OFFSET, cardslotwidth, TOP_EXTRACTOR_HEIGHT);
                bottomBackgroundRectangle = new Rectangle(i * cardslotwidth,
                        BOTTOM_RECT_OFFSET, cardslotwidth, HEIGHT);
                str = (String)eqList.get(slotId + i - 1);

                // A FILLER entry whites out the slot's bands, even for the first slot, and takes
                // precedence over the provisioned test below.
                if ( ( str != null) && (str.equals("FILLER")) )  {
                    g2.setColor(Color.white);
                    g2.fill(topBackgroundRectangle);
                    g2.fill(bottomBackgroundRectangle);
                    fillslotonly = true;
                }
                else if
                    ( ( ( i == 0) && (cg.getState( ) == 1) && (cg.hasProvisionedCard( )) ) ||
                      ( ( ( i > 0) && (str != null) && (!str.equals("")))) ) {
                    // The first slot is filled only when the card state is 1 and a card is
                    // provisioned. A later slot is filled when its entry is non-null and
                    // non-empty. Otherwise the slot keeps paintIcon's card-color fill.
                    g2.setColor(cg.getCurrentColor( ));
                    g2.fill(topBackgroundRectangle);
                    g2.fill(bottomBackgroundRectangle);
                    fillslotonly = true;
                }

                // Only extra slots filled in this iteration get their own tabs, built from the
                // same geometry as the static shapes shifted by i * 12.
                if ( (fillslotonly) && (i > 0 ) ) {
                    final Rectangle topExtractorRect =
                             new Rectangle(i * cardslotwidth +
                                           TAB_MARGIN, TOP_EXTRACTOR_OFFSET +TAB_MARGIN,
                                           EXTRACTOR_WIDTH - 2 *
                                           TAB_MARGIN, TOP_EXTRACTOR_HEIGHT - 2 *
                                           TAB_MARGIN);
                    final Rectangle bottomExtractorRect =
                             new Rectangle(i* cardslotwidth + TAB_MARGIN,
                                           BOTTOM_EXTRACTOR_OFFSET + TAB_MARGIN,
                                           EXTRACTOR_WIDTH - 2 *
                                           TAB_MARGIN, BOTTOM_EXTRACTOR_HEIGHT - 2 *
                                           TAB_MARGIN);
                    final Arc2D.Double topMainArc =
                             new Arc2D.Double(i * cardslotwidth +EXTRACTOR_WIDTH,
                                              TOP_EXTRACTOR_OFFSET -
                                              TAB_ARC_HEIGHT, 2 * TAB_ARC_WIDTH,
                                              2 * TAB_ARC_HEIGHT, 180, 90,
                                              Arc2D.OPEN);
                    final Arc2D.Double topSmallArc =
                             new Arc2D.Double(i * cardslotwidth +EXTRACTOR_WIDTH,
                                              TOP_EXTRACTOR_OFFSET +
                                              TAB_ARC_HEIGHT, TAB_DIAMETER,
                                              TAB_DIAMETER, 90, -180, Arc2D.OPEN);
                    final Line2D.Double topLine =
                             new Line2D.Double(i * cardslotwidth, EXTRACTOR_HEIGHT,
                                               EXTRACTOR_WIDTH + TAB_ARC_WIDTH +
                                               i * cardslotwidth, EXTRACTOR_HEIGHT);
                    final Arc2D.Double bottomMainArc =
                             new Arc2D.Double(i * cardslotwidth + EXTRACTOR_WIDTH,
                                              BOTTOM_EXTRACTOR_OFFSET +
                                              TAB_DIAMETER, 2 * TAB_ARC_WIDTH,
                                              2 * TAB_ARC_HEIGHT, 180, -90,
                                              Arc2D.OPEN);
                    final Arc2D.Double bottomSmallArc =
                             new Arc2D.Double(i * cardslotwidth +
                                              EXTRACTOR_WIDTH,
                                              BOTTOM_EXTRACTOR_OFFSET,
                                              TAB_DIAMETER, TAB_DIAMETER, -90, 180,
                                              Arc2D.OPEN);
                    final Line2D.Double bottomLine =
                             new Line2D.Double(i* cardslotwidth,
                                               BOTTOM_EXTRACTOR_OFFSET,
                                               EXTRACTOR_WIDTH + TAB_ARC_WIDTH + i * cardslotwidth , BOTTOM_EXTRACTOR_OFFSET);
                    // Side lines at x = i * 12 and x = i * 24 run through the top tab area (y 0 to
                    // 9) and from the bottom band at y 61 to y 74; for i = 1 they fall at x = 12
                    // and x = 24.
                    final Line2D.Double leftTopLine = new Line2D.Double(i* cardslotwidth,
                                                                        TOP_EXTRACTOR_OFFSET,
                                                                        i* cardslotwidth,
                                                                        EXTRACTOR_HEIGHT);

                    final Line2D.Double rightTopLine = new Line2D.Double(i * (cardslotwidth * 2),
                                                                         TOP_EXTRACTOR_OFFSET,
                                                                         i * (cardslotwidth *
                                                                              2),
                                                                         EXTRACTOR_HEIGHT);

                    final Line2D.Double leftBottomLine = new Line2D.Double(i* cardslotwidth,
                            BOTTOM_RECT_OFFSET,
                            i* cardslotwidth,
                            BOTTOM_EXTRACTOR_OFFSET + EXTRACTOR_HEIGHT);

                    final Line2D.Double rightBottomLine = new Line2D.Double(i * (cardslotwidth * 2),
                            BOTTOM_RECT_OFFSET,
                            i * (cardslotwidth *
                                 2),
                            BOTTOM_EXTRACTOR_OFFSET +EXTRACTOR_HEIGHT);

                    g2.setColor(Color.black);
                    g2.setStroke(new BasicStroke(2.0f));
                    // Outlines the entire card, not only this slot, once for every extra slot that
                    // is filled.
                    g2.draw(mainRectangle);
                    g2.setStroke(new BasicStroke(1.0f));
                    g2.setColor(Color.gray);
                    g2.draw(topExtractorRect);
                    g2.draw(bottomExtractorRect);

                    // paint the extractor tabs
                    // outer tab

                    g2.setColor(Color.black);
                    g2.draw(topMainArc);
                    g2.draw(topSmallArc);
                    g2.draw(topLine);
                    g2.draw(bottomMainArc);
                    g2.draw(bottomSmallArc);
                    g2.draw(bottomLine);
                    g2.draw(rightTopLine);
                    g2.draw(leftTopLine);
                    g2.draw(rightBottomLine);
                    g2.draw(leftBottomLine);
                }

                i++;
            } while (i < slotSize);
        }
    }

}
