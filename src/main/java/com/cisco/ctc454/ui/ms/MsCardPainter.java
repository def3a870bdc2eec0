/*
 * Draws the face of a shelf card that spans one or more slots, and reports the sizes and offsets
 * callers use to place ports on it. Every dimension is scaled from a 12-pixel slot width by fixed
 * ratios and computed once when the class loads. The constructor fixes the total width as slots
 * occupied times 12. paintIcon fills the card in the graphic's current color, then paintActual
 * recolors each slot column from the model's per-slot manufacturing entries, and paintIcon finally
 * draws the outline, extractor tabs and slot number on top.
 */
package com.cisco.ctc454.ui.ms;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.ms.MsCardGraphic;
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
 * Shapes are drawn in the card's own coordinates starting at 0,0. paintIcon does not use its x and
 * y arguments, so any placement must already be in the Graphics transform.
 */
public class MsCardPainter implements ICardPainter {

    /**
     * 12 * 8.461538 = 101.54, which rounds to a CARD_HEIGHT of 102.
     */
    private static final float CARD_H_TO_CARD_W_RATIO = 8.461538f;
    /**
     * 12 * 0.41666666 is just under 5 in float arithmetic, and Math.round brings it back to a
     * PORT_WIDTH of 5.
     */
    private static final float PORT_W_TO_CARD_W_RATIO = 0.41666666f;
    /**
     * Scaled by CARD_HEIGHT, this gives OPTICON_Y_OFFSET 32, and the spacing ratio gives
     * OPTICON_Y_SPACING 12.
     */
    private static final float OPTICON_Y_OFFSET_TO_CARD_H_RATIO = 0.3181818f;
    private static final float OPTICON_Y_SPACING_TO_CARD_H_RATIO = 0.11363637f;

    public static final int CARD_WIDTH = 12;
    public static final int CARD_HEIGHT = Math.round(CARD_WIDTH * CARD_H_TO_CARD_W_RATIO);
    private static final int PORT_WIDTH = Math.round(CARD_WIDTH * PORT_W_TO_CARD_W_RATIO);

    /**
     * PORT_HEIGHT is 10 and SMALL_PORT_HEIGHT is 5.
     */
    private static final int PORT_HEIGHT = 2 * PORT_WIDTH;
    private static final int SMALL_PORT_HEIGHT = PORT_WIDTH;

    private static final int PORT_LOOPBACK_DIST = 3; // this determines the height of the loopback arch

    /**
     * Both connector columns sit at x 2, which is 5 / 2 truncated.
     */
    private static final int PORT_CONN1_X = 0 + PORT_WIDTH / 2; // x axis of top port connectors
    private static final int PORT_CONN2_X = PORT_CONN1_X; // x axis of bottom port connectors

    /**
     * Integer division gives 10 / 3 = 3 and 6 for full ports, and 5 / 3 = 1 and 2 for small ports
     * below.
     */
    private static final int PORT_CONN1_Y = PORT_HEIGHT / 3; // y axis of top port connectors
    private static final int PORT_CONN2_Y = 2 * PORT_CONN1_Y; // y axis of bottom port connectors

    private static final int SMALL_PORT_CONN1_Y = SMALL_PORT_HEIGHT / 3; // y axis of top port connectors
    private static final int SMALL_PORT_CONN2_Y = 2 * SMALL_PORT_CONN1_Y; // y axis of bottom port connectors

    /**
     * (12 - 5) / 2 = 3, so a 5-pixel port has 3 pixels on its left and 4 on its right because the
     * half pixel is dropped.
     */
    static final int OPTICON_X_OFFSET = (CARD_WIDTH - PORT_WIDTH) / 2;
    private static final int MULTIPORT_OPTICON_X_OFFSET = (CARD_WIDTH - PORT_WIDTH) / 2;

    private static final int OPTICON_Y_OFFSET = Math
            .round(CARD_HEIGHT * OPTICON_Y_OFFSET_TO_CARD_H_RATIO);
    private static final int HEIGHT = CARD_HEIGHT;

    private static final float RECT_H_TO_CARD_H_RATIO = 0.013636364f;
    private static final float RECT_OFFSET_TO_CARD_H_RATIO = 0.23636363f;
    private static final float BOTTOM_RECT_OFFSET_TO_CARD_H_RATIO = 0.81363636f;

    private static final float EXTRACTOR_H_TO_CARD_H_RATIO = 0.11818182f;
    
    private static final float EXTRACTOR_W_TO_EXTRACTOR_H_RATIO = 0.46153846f;
    
    private static final float NAME_X_OFFSET_TO_CARD_W_RATIO = 1f / 12f;
    private static final float NAME_Y_OFFSET_TO_CARD_H_RATIO = 0.19545455f;
    private static final float ACTIVE_Y_LIGHT_OFFSET_TO_CARD_H_RATIO = 0.27272728f;
    private static final float ACTIVE_LIGHT_W_TO_CARD_W_RATIO = 3f / 12f;
    private static final float ACTIVE_LIGHT_H_TO_CARD_H_RATIO = 0.018181818f;

    /**
     * RECT_HEIGHT rounds from 1.39 to 1, RECT_OFFSET from 24.11 to 24, and BOTTOM_RECT_OFFSET from
     * 82.99 to 83.
     */
    private static final int RECT_HEIGHT = Math.round(CARD_HEIGHT * RECT_H_TO_CARD_H_RATIO);

    private static final int RECT_OFFSET = Math.round(CARD_HEIGHT * RECT_OFFSET_TO_CARD_H_RATIO);

    private static final int TOP_RECT_OFFSET = RECT_OFFSET;
    private static final int TOP_RECT_HEIGHT = RECT_HEIGHT;

    private static final int BOTTOM_RECT_OFFSET = Math
            .round(CARD_HEIGHT * BOTTOM_RECT_OFFSET_TO_CARD_H_RATIO);
    private static final int BOTTOM_RECT_HEIGHT = RECT_HEIGHT;

    /**
     * EXTRACTOR_HEIGHT rounds from 12.05 to 12, and EXTRACTOR_WIDTH below rounds from 12 * 0.4615
     * = 5.54 to 6.
     */
    private static final int EXTRACTOR_HEIGHT = Math
            .round(CARD_HEIGHT * EXTRACTOR_H_TO_CARD_H_RATIO);
    
    private static final int EXTRACTOR_WIDTH = Math
            .round(EXTRACTOR_HEIGHT * EXTRACTOR_W_TO_EXTRACTOR_H_RATIO);
    
    private static final int TAB_MARGIN = 2;
    /**
     * With a 6-pixel extractor, TAB_RADIUS is 3, TAB_DIAMETER 6, TAB_ARC_WIDTH 12 - 6 - 3 = 3, and
     * TAB_ARC_HEIGHT 12 - 6 = 6.
     */
    private static final int TAB_RADIUS = (CARD_WIDTH - EXTRACTOR_WIDTH) / 2;
    private static final int TAB_DIAMETER = 2 * TAB_RADIUS;
    private static final int TAB_ARC_WIDTH = CARD_WIDTH - EXTRACTOR_WIDTH - TAB_RADIUS;
    private static final int TAB_ARC_HEIGHT = EXTRACTOR_HEIGHT - TAB_DIAMETER;
    
    
    /**
     * 102 - 12 - 1 = 89 is where the bottom tab area starts.
     */
    private static final int BOTTOM_EXTRACTOR_OFFSET = CARD_HEIGHT - EXTRACTOR_HEIGHT - 1;
    private static final int BOTTOM_EXTRACTOR_HEIGHT = EXTRACTOR_HEIGHT;

    private static final int TOP_EXTRACTOR_OFFSET = 0;
    private static final int TOP_EXTRACTOR_HEIGHT = EXTRACTOR_HEIGHT;

    /**
     * NAME_X_OFFSET is round(1) - 1 = 0 and NAME_Y_OFFSET is round(19.94) = 20.
     */
    private static final int NAME_X_OFFSET = Math
            .round(CARD_WIDTH * NAME_X_OFFSET_TO_CARD_W_RATIO) - 1;
    private static final int NAME_Y_OFFSET = Math
            .round(CARD_HEIGHT * NAME_Y_OFFSET_TO_CARD_H_RATIO);
    /**
     * ACTIVE_LIGHT_Y_OFFSET is 28, and paintIcon doubles it to 56 for the slot-number baseline.
     * The light's width is round(3) - 1 = 2 and its height rounds from 1.85 to 2.
     */
    private static final int ACTIVE_LIGHT_Y_OFFSET = Math
            .round(CARD_HEIGHT * ACTIVE_Y_LIGHT_OFFSET_TO_CARD_H_RATIO);
    private static final int ACTIVE_LIGHT_WIDTH = Math
            .round(CARD_WIDTH * ACTIVE_LIGHT_W_TO_CARD_W_RATIO) - 1;
    private static final int ACTIVE_LIGHT_HEIGHT = Math
            .round(CARD_HEIGHT * ACTIVE_LIGHT_H_TO_CARD_H_RATIO);

    private static final int OPTICON_X_SPACING = 0;
    /**
     * OPTICON_Y_SPACING is round(11.59) = 12. Three quarters of the same product, 8.69, rounds to
     * a SMALL_OPTICON_Y_SPACING of 9.
     */
    private static final int OPTICON_Y_SPACING = Math
            .round(CARD_HEIGHT * OPTICON_Y_SPACING_TO_CARD_H_RATIO);
    private static final int SMALL_OPTICON_Y_SPACING = Math
            .round((float) (CARD_HEIGHT * OPTICON_Y_SPACING_TO_CARD_H_RATIO * 0.75));

    private static final int MINI_PORT_WIDTH = PORT_WIDTH;
    /**
     * round(10 * 0.575) = round(5.75) gives MINI_PORT_HEIGHT 6. Mini ports then start at y 32 - 4
     * = 28 and step by 6 + 3 = 9.
     */
    private static final int MINI_PORT_HEIGHT = Math
            .round(PORT_HEIGHT * (11.5f / 20f));
    private static final int MINI_MULTIPORT_OPTICON_X_OFFSET = (CARD_WIDTH - MINI_PORT_WIDTH) / 2;

    private static final int MINI_OPTICON_Y_OFFSET = OPTICON_Y_OFFSET - 4;

    private static final int MINI_OPTICON_X_SPACING = 0;
    private static final int MINI_OPTICON_Y_SPACING = MINI_PORT_HEIGHT + 3;

    private final static float[] dash1 = { 1.5f };

    /**
     * The gray inset in the first slot's top tab is at (2, 2) and is 6 - 4 = 2 wide and 12 - 4 = 8
     * tall. The bottom copy sits at y 89 + 2 = 91.
     */
    public static final Rectangle topExtractorRectangle = new Rectangle(TAB_MARGIN, TAB_MARGIN, EXTRACTOR_WIDTH - 2 * TAB_MARGIN, TOP_EXTRACTOR_HEIGHT - 2 * TAB_MARGIN);
    
    public static final Rectangle bottomExtractorRectangle = new Rectangle(TAB_MARGIN,
            BOTTOM_EXTRACTOR_OFFSET + TAB_MARGIN, EXTRACTOR_WIDTH - 2 * TAB_MARGIN, BOTTOM_EXTRACTOR_HEIGHT
                    - 2 * TAB_MARGIN);

    /**
     * These three shapes form the first slot's top tab outline. The quarter arc runs from (6, 0)
     * down to (9, 6), the right half circle from (9, 6) through (12, 9) to (9, 12), and the line
     * from x 9 back to x 0 at y 12.
     */
    public static final Arc2D.Double topExtractorMain  = new Arc2D.Double(EXTRACTOR_WIDTH, 0 - TAB_ARC_HEIGHT, 2 * TAB_ARC_WIDTH, 2 * TAB_ARC_HEIGHT, 180, 90, Arc2D.OPEN);
    public static final Arc2D.Double topExtractorSmall = new Arc2D.Double(EXTRACTOR_WIDTH, 0 + TAB_ARC_HEIGHT, TAB_DIAMETER, TAB_DIAMETER,         90, -180, Arc2D.OPEN);    
    public static final Line2D.Double topExtractorLine  = new Line2D.Double(0, EXTRACTOR_HEIGHT, EXTRACTOR_WIDTH + TAB_ARC_WIDTH, EXTRACTOR_HEIGHT);

    /**
     * The mirror image for the bottom tab runs from (6, 101) up to (9, 95), then around a half
     * circle through (12, 92) to (9, 89), and closes with a line at y 89.
     */
    public static final Arc2D.Double bottomExtractorMain  = new Arc2D.Double(EXTRACTOR_WIDTH, BOTTOM_EXTRACTOR_OFFSET + TAB_DIAMETER, 2 * TAB_ARC_WIDTH, 2 * TAB_ARC_HEIGHT, 180, -90, Arc2D.OPEN);
    public static final Arc2D.Double bottomExtractorSmall = new Arc2D.Double(EXTRACTOR_WIDTH, BOTTOM_EXTRACTOR_OFFSET                  , TAB_DIAMETER, TAB_DIAMETER,         -90, 180, Arc2D.OPEN);    
    public static final Line2D.Double bottomExtractorLine  = new Line2D.Double(0, BOTTOM_EXTRACTOR_OFFSET, EXTRACTOR_WIDTH + TAB_ARC_WIDTH, BOTTOM_EXTRACTOR_OFFSET);
    
    /**
     * WIDTH is the full card width across every occupied slot, and mainRectangle spans it at full
     * card height.
     */
    private final int WIDTH;
    private final Rectangle topRectangle;
    private final Rectangle bottomRectangle;

    private final Rectangle mainRectangle;
    /**
     * cg supplies the fill color, slot number, state, slot count and model that painting reads.
     */
    protected MsCardGraphic cg;
    /**
     * These two fields are replaced on every paintActual call and keep the last column's
     * rectangles afterwards.
     */
    private Rectangle topBackgroundRectangle;
    private Rectangle bottomBackgroundRectangle;

    public MsCardPainter(MsCardGraphic cg) {
        this.cg = cg;
        // A card occupying 2 slots gets a WIDTH of 24, so mainRectangle is 24 by 102.
        WIDTH = cg.getSlotsOccupied() * CARD_WIDTH;
        topRectangle = new Rectangle(0, TOP_RECT_OFFSET, WIDTH, TOP_RECT_HEIGHT);
        bottomRectangle = new Rectangle(0, BOTTOM_RECT_OFFSET, WIDTH,
                BOTTOM_RECT_HEIGHT);

        mainRectangle = new Rectangle(0, 0, WIDTH, HEIGHT);

        int extractorHeight = TOP_EXTRACTOR_HEIGHT;
        int width = CARD_WIDTH;

        topBackgroundRectangle = new Rectangle(0, 0, width, extractorHeight);

        // The bottom background starts at y 83, and its height is the whole card height, HEIGHT
        // (102).
        int bottomExtractorHeight = HEIGHT;
        bottomBackgroundRectangle = new Rectangle(0, BOTTOM_RECT_OFFSET,
                width, bottomExtractorHeight);
    }

    /**
     * WIDTH and the rectangles built from it are final, so the width is fixed once in the
     * constructor.
     */
    @Override
    public void updateWidth() {
    }

    public int getOpticonXOffset() {
        return OPTICON_X_OFFSET;
    }

    @Override
    public int getOpticonYOffset() {
        return OPTICON_Y_OFFSET;
    }

    public int getMultiPortOpticonXOffset() {
        return MULTIPORT_OPTICON_X_OFFSET;
    }

    public int getOpticonXSpacing() {
        return OPTICON_X_SPACING;
    }

    @Override
    public int getOpticonYSpacing() {
        return OPTICON_Y_SPACING;
    }

    @Override
    public int getMiniMultiPortOticonXOffset() {
        return MINI_MULTIPORT_OPTICON_X_OFFSET;
    }

    @Override
    public int getCardWidth() {
        return CARD_WIDTH;
    }

    @Override
    public int getCardHeight() {
        return CARD_HEIGHT;
    }

    @Override
    public Rectangle getMainRectangle() {
        return mainRectangle;
    }

    @Override
    public int getPortWidth() {
        return PORT_WIDTH;
    }

    @Override
    public int getPortHeight() {
        return PORT_HEIGHT;
    }

    @Override
    public int getMiniPortWidth() {
        return MINI_PORT_WIDTH;
    }

    @Override
    public int getMiniPortHeight() {
        return MINI_PORT_HEIGHT;
    }

    @Override
    public int getMiniOpticonXSpacing() {
        return MINI_OPTICON_X_SPACING;
    }

    @Override
    public int getMiniOpticonYSpacing() {
        return MINI_OPTICON_Y_SPACING;
    }

    @Override
    public int getMiniOpticonYOffset() {
        return MINI_OPTICON_Y_OFFSET;
    }

    @Override
    public int getPortX(int portType, int portNum) {
        return MULTIPORT_OPTICON_X_OFFSET + portNum
                * OPTICON_X_SPACING;
    }

    @Override
    public int getPortY(int portType, int portNum) {
        if (portType == 0) {
            return OPTICON_Y_OFFSET + portNum * OPTICON_Y_SPACING;
        }
        return OPTICON_Y_OFFSET + portNum * SMALL_OPTICON_Y_SPACING;

    }

    @Override
    public int getSmallPortWidth() {
        return 0;
    }

    @Override
    public int getSmallPortHeight() {
        return SMALL_PORT_HEIGHT;
    }

    @Override
    public int getPortConn1X() {
        return PORT_CONN1_X;
    }

    @Override
    public int getPortConn2X() {
        return PORT_CONN2_X;
    }

    @Override
    public int getPortConn1Y() {
        return PORT_CONN1_Y;
    }

    @Override
    public int getPortConn2Y() {
        return PORT_CONN2_Y;
    }

    @Override
    public int getSmallPortConn1Y() {
        return SMALL_PORT_CONN1_Y;
    }

    @Override
    public int getSmallPortConn2Y() {
        return SMALL_PORT_CONN2_Y;
    }

    @Override
    public int getSmallPortConn1X() {
        return 0;
    }

    @Override
    public int getSmallPortConn2X() {
        return 0;
    }

    @Override
    public int getPortLoopbackDist() {
        return PORT_LOOPBACK_DIST;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g;

        // The stroke is saved because the outline steps change it. The color and font are handled
        // separately: the color is left black, and the font is restored at the end.
        Stroke currentStroke = g2.getStroke();

        g2.setColor(cg.getCurrentColor());
        // The whole card is filled first, so paintActual only has to repaint the columns it
        // recolors. Columns it skips keep this fill.
        g2.fill(this.mainRectangle);

        paintActual(g2);

        g2.setColor(Color.black);
        // The outline is drawn after paintActual so the column fills cannot cover it. The 2-pixel
        // stroke straddles the rectangle edge.
        g2.setStroke(new BasicStroke(2));
        g2.draw(this.mainRectangle);
        g2.setStroke(new BasicStroke(1));

        g2.setColor(Color.GRAY);
        // These extractor shapes are the static ones at x 0, so they only outline the first slot.
        // paintActual outlines the later slots.
        g2.draw(this.topExtractorRectangle);
        g2.draw(this.bottomExtractorRectangle);

        g2.setColor(Color.BLACK);
        
        g2.draw(this.topExtractorMain);
        g2.draw(this.topExtractorSmall);
        g2.draw(this.topExtractorLine);

        g2.draw(this.bottomExtractorMain);
        g2.draw(this.bottomExtractorSmall);
        g2.draw(this.bottomExtractorLine);

        g2.setColor(Color.BLACK);

        g2.setStroke(currentStroke);

        Font oldFont = g2.getFont();
        g2.setFont(oldFont.deriveFont(Font.BOLD, 8f));
        // One-digit numbers start at x 2 and larger ones at x 1, leaving room for two digits in
        // the 12-pixel column. The baseline is 2 * 28 = 56.
        g2.drawString(Integer.toString(cg.getSlot()), cg.getSlot() < 10 ? 2 : 1,
                2 * ACTIVE_LIGHT_Y_OFFSET);

        g2.setFont(oldFont);
    }


    /**
     * Walks the occupied slot columns left to right, choosing each column's fill from its
     * manufacturing entry. Later columns that get filled also get their own tab outlines and
     * separators.
     */
    public void paintActual(Graphics2D g2) {

        // fill the top and bottom extractor areas of each occupied slot

        MsCardGraphic cardGraphic = cg;
        int state = cg.getState();

        int slot = cg.getSlot() ;

        int slotsOccupied = cg.getSlotsOccupied();

        MsCardGraphic toBeProvisionedCard = null;

        int width = CARD_WIDTH;

        int extractorHeight = TOP_EXTRACTOR_HEIGHT;
        int bottomExtractorHeight = HEIGHT;


        boolean drawEmpty = false;
        
        // The list is indexed by slot number minus one, so entry k belongs to slot k + 1. List.get
        // throws IndexOutOfBoundsException if the list is shorter than slot + slotsOccupied - 1.
        List<String> mfgArray = ((EntityModel)cg.getModel()).getNodeModelDelegate().getMfgData(
                 cg.getModel().getShelfId());

        // Filler slots are painted white; provisioned slots get the state color
        // and, beyond the first slot, their own extractor outlines.
        for (int i = 0; i < slotsOccupied; i++) {

            boolean drawn = false;

            // Column i starts at x i * 12. For i = 1 the top background is (12, 0, 12, 12).
            topBackgroundRectangle = new Rectangle(i * width, 0, width,
                    extractorHeight);
            bottomBackgroundRectangle = new Rectangle(i * width,
                    BOTTOM_RECT_OFFSET, width, bottomExtractorHeight);

            // For a card in slot 5, column 1 reads index 5 + 1 - 1 = 5, which is slot 6's entry.
            // Entries may be null, so each test checks for null before calling equals.
            String pick = mfgArray.get((slot + i) - 1);
            // A column whose entry is exactly "FILLER" is painted white, and this test comes first
            // so it applies to the first column as well.
            if (pick != null && pick.equals("FILLER")) {
                g2.setColor(Color.white);
                g2.fill(topBackgroundRectangle);
                g2.fill(bottomBackgroundRectangle);
                drawn = true;
            } else if ((i == 0
                    && ((state == 1) && cardGraphic
                            .hasProvisionedCard()))
                    || (i > 0 && pick != null && !pick.equals(""))) {
                // Reached when the first column has state 1 and a provisioned card, or when a
                // later column has a non-null, non-empty entry. The first column otherwise keeps
                // paintIcon's fill. A later column with an empty or null entry is left undrawn.
                g2.setColor(cg.getCurrentColor());
                g2.fill(topBackgroundRectangle);
                g2.fill(bottomBackgroundRectangle);
                drawn = true;
            }

            // The first column's tab outline comes from the static shapes in paintIcon, so only
            // filled columns after it get outlines here.
            if (drawn && i > 0) {
                
                // These locals shadow the static shapes of the same names. They repeat the same
                // geometry shifted right by i * 12.
                Rectangle topExtractorRectangle = new Rectangle(i * width + TAB_MARGIN, TAB_MARGIN, EXTRACTOR_WIDTH - 2 * TAB_MARGIN, TOP_EXTRACTOR_HEIGHT - 2 * TAB_MARGIN);
                
                Rectangle bottomExtractorRectangle = new Rectangle(i * width + TAB_MARGIN,
                        BOTTOM_EXTRACTOR_OFFSET + TAB_MARGIN, EXTRACTOR_WIDTH - 2 * TAB_MARGIN, BOTTOM_EXTRACTOR_HEIGHT
                                - 2 * TAB_MARGIN);
                
                Arc2D.Double topExtractorMain    = new Arc2D.Double(i * width + EXTRACTOR_WIDTH, 0 - TAB_ARC_HEIGHT, 2 * TAB_ARC_WIDTH, 2 * TAB_ARC_HEIGHT, 180, 90, Arc2D.OPEN);
                Arc2D.Double topExtractorSmall    = new Arc2D.Double(i * width + EXTRACTOR_WIDTH, 0 + TAB_ARC_HEIGHT, TAB_DIAMETER, TAB_DIAMETER,         90, -180, Arc2D.OPEN);    
                Line2D.Double topLine    = new Line2D.Double(i * width, EXTRACTOR_HEIGHT, EXTRACTOR_WIDTH + TAB_ARC_WIDTH+ i * width, EXTRACTOR_HEIGHT);

                Arc2D.Double bottomExtractorMain    = new Arc2D.Double(i * width + EXTRACTOR_WIDTH, BOTTOM_EXTRACTOR_OFFSET + TAB_DIAMETER, 2 * TAB_ARC_WIDTH, 2 * TAB_ARC_HEIGHT, 180, -90, Arc2D.OPEN);
                Arc2D.Double bottomExtractorSmall    = new Arc2D.Double(i * width + EXTRACTOR_WIDTH, BOTTOM_EXTRACTOR_OFFSET       , TAB_DIAMETER, TAB_DIAMETER,         -90, 180, Arc2D.OPEN);    
                Line2D.Double bottomLine    = new Line2D.Double(i * width, BOTTOM_EXTRACTOR_OFFSET, EXTRACTOR_WIDTH + TAB_ARC_WIDTH + i * width, BOTTOM_EXTRACTOR_OFFSET);
                
                
                // The left separators sit at x i * 12 and the right ones at x i * 24, which is 12
                // and 24 for i = 1. The top pair spans y 0 to 12 and the bottom pair y 83 to 101.
                Line2D.Double topLeftSep       = new Line2D.Double(i * width,0,  i * width, EXTRACTOR_HEIGHT);
                Line2D.Double topRightSep      = new Line2D.Double(i * width * 2,0,  i * width * 2, EXTRACTOR_HEIGHT);
  
                Line2D.Double bottomLeftSep       = new Line2D.Double(i * width,BOTTOM_RECT_OFFSET,  i * width, BOTTOM_EXTRACTOR_OFFSET + EXTRACTOR_HEIGHT);
                Line2D.Double bottomRightSep      = new Line2D.Double(i * width * 2,BOTTOM_RECT_OFFSET,  i * width * 2, BOTTOM_EXTRACTOR_OFFSET + EXTRACTOR_HEIGHT);

                g2.setColor(Color.black);
                g2.setStroke(new BasicStroke(2));
                // The full card outline is drawn again here because the column fill above painted
                // over part of it.
                g2.draw(this.mainRectangle);
                // The stroke goes back to 1 pixel so the tab outlines below are drawn thin.
                g2.setStroke(new BasicStroke(1));

                g2.setColor(Color.GRAY);
                g2.draw(topExtractorRectangle);
                g2.draw(bottomExtractorRectangle);

                g2.setColor(Color.BLACK);

                g2.draw(topExtractorMain);
                g2.draw(topExtractorSmall);
                g2.draw(topLine);

                g2.draw(bottomExtractorMain);
                g2.draw(bottomExtractorSmall);
                g2.draw(bottomLine);
                
                g2.draw(topRightSep);
                g2.draw(topLeftSep);

                g2.draw(bottomRightSep);
                g2.draw(bottomLeftSep);
            }

        }

        
    }

}
