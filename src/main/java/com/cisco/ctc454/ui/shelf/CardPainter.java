/*
 * Paints one equipment card of a shelf view as an AWT icon and publishes the pixel geometry used
 * to place its ports. Every size comes from the 30-pixel width returned by getCardWidth() and
 * fixed ratios, so ports placed with these values line up with the drawing. The constructor
 * records the card graphic and the width across all occupied slots. For an optics module that is
 * not deleted, it also keeps the channel and band model arrays that supply wavelength labels.
 * paintIcon fills the body and calls paintActual to paint per-slot backgrounds. It then draws
 * outlines, extractor levers, the state text and light, the dashed guides and the label, split
 * into up to three centred lines.
 */
package com.cisco.ctc454.ui.shelf;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.OpticsMultiplexSectionModel;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ICardPainter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Field initializers below call the overridable getCardWidth() while the object is being built, so
 * all derived sizes follow whatever width the runtime class reports.
 */
public class CardPainter implements ICardPainter
{
    /**
     * 30 × 9.166667 rounds to 275, the card height in pixels; it is public so callers can derive a
     * height from a width.
     */
    public static final float CARD_H_TO_CARD_W_RATIO = 9.166667F;

    private static final float PORT_W_TO_CARD_W_RATIO = 0.41666666F;

    private static final float OPTICON_Y_OFFSET_TO_CARD_H_RATIO = 0.3181818F;

    private static final float OPTICON_Y_SPACING_TO_CARD_H_RATIO = 0.11363637F;

    /**
     * The sizes below are computed through getCardWidth(), not this constant, so overriding that
     * method changes them while this value stays 30.
     */
    public static final int CARD_WIDTH = 30;

    /**
     * 30 × 9.166667 gives just over 275, which rounds to 275.
     */
    public final int CARD_HEIGHT = Math.round(getCardWidth() * 9.166667F);
    private final int PORT_WIDTH = Math.round(getCardWidth() * 0.41666666F);
    /**
     * Full ports are twice as tall as they are wide, and small ports are square.
     */
    private final int PORT_HEIGHT = PORT_WIDTH * 2;
    private final int SMALL_PORT_HEIGHT = PORT_WIDTH;
    private static final int PORT_LOOPBACK_DIST = 3;
    /**
     * Both connector points sit at the port's horizontal centre, with vertical positions at one
     * and two thirds of the port height; the thirds use integer division.
     */
    private final int PORT_CONN1_X = PORT_WIDTH / 2;
    private final int PORT_CONN2_X = PORT_CONN1_X;
    private final int PORT_CONN1_Y = PORT_HEIGHT / 3;
    private final int PORT_CONN2_Y = PORT_CONN1_Y * 2;
    private final int SMALL_PORT_CONN1_Y = SMALL_PORT_HEIGHT / 3;
    private final int SMALL_PORT_CONN2_Y = SMALL_PORT_CONN1_Y * 2;
    /**
     * Centres a port horizontally in one slot by splitting the width left over beside it.
     */
    final int OPTICON_X_OFFSET = (getCardWidth() - PORT_WIDTH) / 2;
    private final int MULTIPORT_OPTICON_X_OFFSET = (getCardWidth() - PORT_WIDTH) / 2;
    /**
     * Vertical start of the first port, as a fixed fraction of the card height.
     */
    private final int OPTICON_Y_OFFSET = Math.round(CARD_HEIGHT * 0.3181818F);
    private final int HEIGHT = CARD_HEIGHT;
    private static final float RECT_H_TO_CARD_H_RATIO = 0.013636364F;
    private static final float RECT_OFFSET_TO_CARD_H_RATIO = 0.23636363F;
    private static final float BOTTOM_RECT_OFFSET_TO_CARD_H_RATIO = 0.81363636F;
    private static final float EXTRACTOR_H_TO_CARD_H_RATIO = 0.11818182F;
    private static final float EXTRACTOR_W_TO_EXTRACTOR_H_RATIO = 0.46153846F;
    private static final float NAME_X_OFFSET_TO_CARD_W_RATIO = 0.083333336F;
    private static final float NAME_Y_OFFSET_TO_CARD_H_RATIO = 0.19545455F;
    private static final float ACTIVE_Y_LIGHT_OFFSET_TO_CARD_H_RATIO = 0.27272728F;
    private static final float ACTIVE_LIGHT_W_TO_CARD_W_RATIO = 0.25F;
    private static final float ACTIVE_LIGHT_H_TO_CARD_H_RATIO = 0.018181818F;
    /**
     * With a height of 275, the guide height is about 3.75 and rounds to 4, the top guide sits at
     * 65 and the bottom guide at 223.75, which rounds to 224; paintIcon draws both guides dashed.
     */
    private final int RECT_HEIGHT = Math.round(CARD_HEIGHT * 0.013636364F);
    private final int RECT_OFFSET = Math.round(CARD_HEIGHT * 0.23636363F);
    private final int TOP_RECT_OFFSET = RECT_OFFSET;
    private final int TOP_RECT_HEIGHT = RECT_HEIGHT;
    private final int BOTTOM_RECT_OFFSET = Math.round(CARD_HEIGHT * 0.81363636F);
    private final int BOTTOM_RECT_HEIGHT = RECT_HEIGHT;
    /**
     * The lever width is a fixed fraction (about 0.46) of its height, measured after the height is
     * rounded.
     */
    private final int EXTRACTOR_HEIGHT = Math.round(CARD_HEIGHT * 0.11818182F);
    private final int EXTRACTOR_WIDTH = Math.round(EXTRACTOR_HEIGHT * 0.46153846F);
    private static final int TAB_MARGIN = 2;
    /**
     * The radius is half the width left beside the lever. TAB_ARC_HEIGHT leaves exactly one
     * TAB_DIAMETER below the large arc, so the small semicircle ends at EXTRACTOR_HEIGHT.
     */
    private final int TAB_RADIUS = (getCardWidth()  - EXTRACTOR_WIDTH) / 2;
    private final int TAB_DIAMETER = TAB_RADIUS * 2;
    private final int TAB_ARC_WIDTH = getCardWidth() - EXTRACTOR_WIDTH - TAB_RADIUS;
    private final int TAB_ARC_HEIGHT = EXTRACTOR_HEIGHT - TAB_DIAMETER;
    /**
     * The extra 1 keeps the lower lever's bottom edge at CARD_HEIGHT − 1, which is 274, inside the
     * body.
     */
    private final int BOTTOM_EXTRACTOR_OFFSET = CARD_HEIGHT - EXTRACTOR_HEIGHT - 1;
    private final int BOTTOM_EXTRACTOR_HEIGHT = EXTRACTOR_HEIGHT;
    private static final int TOP_EXTRACTOR_OFFSET = 0;
    private final int TOP_EXTRACTOR_HEIGHT = EXTRACTOR_HEIGHT;
    /**
     * 30 × 0.083333336 rounds to 3, and subtracting 1 gives x = 2; 275 × 0.19545455 is about
     * 53.75, which rounds to a label baseline of 54.
     */
    private final int NAME_X_OFFSET = Math.round(getCardWidth() * 0.083333336F) - 1;
    private final int NAME_Y_OFFSET = Math.round(CARD_HEIGHT * 0.19545455F);
    /**
     * The light sits at y = 75. Its width is round(7.5) − 1 = 7 and its height about 4.99,
     * rounding to 5.
     */
    private final int ACTIVE_LIGHT_Y_OFFSET = Math.round(CARD_HEIGHT * 0.27272728F);
    private final int ACTIVE_LIGHT_WIDTH = Math.round(getCardWidth() * 0.25F) - 1;
    private final int ACTIVE_LIGHT_HEIGHT = Math.round(CARD_HEIGHT * 0.018181818F);
    /**
     * A zero horizontal spacing keeps every port of a column at the same x.
     */
    private static final int OPTICON_X_SPACING = 0;
    /**
     * 275 × 0.11363637 is about 31.25, which rounds to 31; the small spacing takes 31.25 × 0.75 =
     * 23.4375 and rounds to 23.
     */
    private final int OPTICON_Y_SPACING = Math.round(CARD_HEIGHT * 0.11363637F);
    private final int SMALL_OPTICON_Y_SPACING = Math.round((float)(CARD_HEIGHT * 0.11363637F * 0.75D));
    private final int MINI_PORT_WIDTH = PORT_WIDTH;
    /**
     * A mini port is 1.15 times the port width tall, and adding 3 to that height leaves a 3-pixel
     * gap between stacked mini ports.
     */
    private final int MINI_PORT_HEIGHT = Math.round(getCardWidth() * 0.41666666F * 1.15F);
    private final int MINI_MULTIPORT_OPTICON_X_OFFSET = (getCardWidth() - MINI_PORT_WIDTH) / 2;
    private final int MINI_OPTICON_Y_OFFSET = OPTICON_Y_OFFSET - 4;
    private static final int MINI_OPTICON_X_SPACING = 0;
    private final int MINI_OPTICON_Y_SPACING = MINI_PORT_HEIGHT + 3;
    /**
     * A single dash length of 1.5 makes dashes and gaps alternate at 1.5 pixels each.
     */
    private static final float[] dash1 = { 1.5F };

    /**
     * The grey inner rectangle of each lever is inset by TAB_MARGIN (2 pixels) on every side
     * within the lever area at the card's left.
     */
    public final Rectangle topExtractorRectangle = new Rectangle(TAB_MARGIN, TOP_EXTRACTOR_OFFSET + TAB_MARGIN,
                                                                  EXTRACTOR_WIDTH - (TAB_MARGIN * 2),
                                                                  TOP_EXTRACTOR_HEIGHT - (TAB_MARGIN * 2));
    public final Rectangle bottomExtractorRectangle = new Rectangle(TAB_MARGIN, BOTTOM_EXTRACTOR_OFFSET + TAB_MARGIN,
                                                                     EXTRACTOR_WIDTH - (TAB_MARGIN * 2),
                                                                     BOTTOM_EXTRACTOR_HEIGHT - (TAB_MARGIN * 2));
    /**
     * The ellipse is centred at (EXTRACTOR_WIDTH + TAB_ARC_WIDTH, 0). An open arc from 180°
     * through 90° counter-clockwise traces its lower-left quarter, ending at y = TAB_ARC_HEIGHT.
     */
    public final Arc2D.Double topExtractorMain = new Arc2D.Double(EXTRACTOR_WIDTH, TOP_EXTRACTOR_OFFSET - TAB_ARC_HEIGHT,
                                                                   2 * TAB_ARC_WIDTH, 2 * TAB_ARC_HEIGHT,
                                                                   180.0D, 90.0D, 0);
    /**
     * The right half of a circle runs from y = TAB_ARC_HEIGHT down to EXTRACTOR_HEIGHT; its top
     * meets the large arc's end exactly when 30 minus EXTRACTOR_WIDTH is even.
     */
    public final Arc2D.Double topExtractorSmall = new Arc2D.Double(EXTRACTOR_WIDTH, TOP_EXTRACTOR_OFFSET + TAB_ARC_HEIGHT,
                                                                    TAB_DIAMETER, TAB_DIAMETER, 90.0D, -180.0D, 0);
    /**
     * A horizontal base at EXTRACTOR_HEIGHT closes the lever outline under the curve.
     */
    public final Line2D.Double topExtractorLine = new Line2D.Double(0.0D, EXTRACTOR_HEIGHT, EXTRACTOR_WIDTH + TAB_ARC_WIDTH,
                                                                     EXTRACTOR_HEIGHT);
    /**
     * Mirrors the top lever: the ellipse centre is at BOTTOM_EXTRACTOR_OFFSET + EXTRACTOR_HEIGHT,
     * and the −90° extent traces the upper-left quarter.
     */
    public final Arc2D.Double bottomExtractorMain = new Arc2D.Double(EXTRACTOR_WIDTH, (BOTTOM_EXTRACTOR_OFFSET + TAB_DIAMETER),
                                                                      2 * TAB_ARC_WIDTH, 2 * TAB_ARC_HEIGHT,
                                                                      180.0D, -90.0D, 0);
    public final Arc2D.Double bottomExtractorSmall = new Arc2D.Double(EXTRACTOR_WIDTH, BOTTOM_EXTRACTOR_OFFSET,
                                                                       TAB_DIAMETER, TAB_DIAMETER, -90.0D, 180.0D, 0);
    public final Line2D.Double bottomExtractorLine = new Line2D.Double(0.0D, BOTTOM_EXTRACTOR_OFFSET,
                                                                        EXTRACTOR_WIDTH + TAB_ARC_WIDTH, BOTTOM_EXTRACTOR_OFFSET);
    /**
     * WIDTH spans every occupied slot, while getCardWidth() stays the width of a single slot.
     */
    private final int WIDTH;
    private final Rectangle topRectangle;
    private final Rectangle bottomRectangle;
    private final Rectangle mainRectangle;
    protected CardGraphic cg;
    /**
     * paintActual replaces these on each loop pass, so the constructor values only describe the
     * first slot.
     */
    private Rectangle topBackgroundRectangle;
    private Rectangle bottomBackgroundRectangle;
    /**
     * Both arrays stay null unless the model is an optics module that is not deleted; getWave and
     * getBandWave read only element 0.
     */
    protected OpticsMultiplexSectionModel[] bandmodels ;
    protected OpticsChannelModel[] models;

    public CardPainter(CardGraphic cg)
    {
        this.cg = cg;
        // A card in two slots is 2 × 30 = 60 pixels wide.
        this.WIDTH = (cg.getSlotsOccupied() * getCardWidth());
        this.topRectangle = new Rectangle(0, TOP_RECT_OFFSET, this.WIDTH, TOP_RECT_HEIGHT);
        this.bottomRectangle = new Rectangle(0, BOTTOM_RECT_OFFSET, this.WIDTH, BOTTOM_RECT_HEIGHT);
        this.mainRectangle = new Rectangle(0, 0, this.WIDTH, this.HEIGHT);
        int w = getCardWidth();
        this.topBackgroundRectangle = new Rectangle(0, 0, w, TOP_EXTRACTOR_HEIGHT);
        // The height is the full card height, starting at the bottom guide, so the fill reaches
        // through the lower lever area.
        this.bottomBackgroundRectangle = new Rectangle(0, BOTTOM_RECT_OFFSET, w, HEIGHT);
        if ((cg.getModel() instanceof OpticsModuleModel)) {

            OpticsModuleModel model = (OpticsModuleModel) cg.getModel();

            // For a deleted module, both arrays stay null, and wavelength labels later fall back
            // to "XX.X".
            if (model.getState() != eEqState.DELETED) {
            	models = model.getOpticsChannelModels();
            	bandmodels = model.getOpticsOMSModels();
            }
        }
    }

    public void updateWidth()
    {
    }

    public int getOpticonXOffset()
    {
        return OPTICON_X_OFFSET;
    }

    public int getOpticonYOffset()
    {
        return OPTICON_Y_OFFSET;
    }

    public int getMultiPortOpticonXOffset()
    {
        return MULTIPORT_OPTICON_X_OFFSET;
    }

    public int getOpticonXSpacing()
    {
        return OPTICON_X_SPACING;
    }

    public int getOpticonYSpacing()
    {
        return OPTICON_Y_SPACING;
    }

    public int getMiniMultiPortOticonXOffset()
    {
        return MINI_MULTIPORT_OPTICON_X_OFFSET;
    }

    public int getCardWidth()
    {
        return 30;
    }

    public int getCardHeight()
    {
        return CARD_HEIGHT;
    }

    public Rectangle getMainRectangle()
    {
        return mainRectangle;
    }

    public int getPortWidth()
    {
        return PORT_WIDTH;
    }

    public int getPortHeight()
    {
        return PORT_HEIGHT;
    }

    public int getMiniPortWidth()
    {
        return MINI_PORT_WIDTH;
    }

    public int getMiniPortHeight()
    {
        return MINI_PORT_HEIGHT;
    }

    public int getMiniOpticonXSpacing()
    {
        return MINI_OPTICON_X_SPACING;
    }

    public int getMiniOpticonYSpacing()
    {
        return MINI_OPTICON_Y_SPACING;
    }

    public int getMiniOpticonYOffset()
    {
        return MINI_OPTICON_Y_OFFSET;
    }

    /**
     * Because OPTICON_X_SPACING is 0, every offset yields MULTIPORT_OPTICON_X_OFFSET.
     */
    public int getPortX(int cardType, int offset)
    {
        return MULTIPORT_OPTICON_X_OFFSET + offset * OPTICON_X_SPACING;
    }

    /**
     * Type 0 steps ports by 31 pixels and any other type by 23, so offset 2 lands at
     * OPTICON_Y_OFFSET + 62 or + 46.
     */
    public int getPortY(int cardType, int offset)
    {
        if (cardType == 0) {
            return OPTICON_Y_OFFSET + offset * OPTICON_Y_SPACING;
        }
        return OPTICON_Y_OFFSET + offset * SMALL_OPTICON_Y_SPACING;
    }

    public int getSmallPortWidth()
    {
        return 0;
    }

    public int getSmallPortHeight()
    {
        return SMALL_PORT_HEIGHT;
    }

    public int getPortConn1X()
    {
        return PORT_CONN1_X;
    }

    public int getPortConn2X()
    {
        return PORT_CONN2_X;
    }

    public int getPortConn1Y()
    {
        return PORT_CONN1_Y;
    }

    public int getPortConn2Y()
    {
        return PORT_CONN2_Y;
    }

    public int getSmallPortConn1Y()
    {
        return SMALL_PORT_CONN1_Y;
    }

    public int getSmallPortConn2Y()
    {
        return SMALL_PORT_CONN2_Y;
    }

    public int getSmallPortConn1X()
    {
        return 0;
    }

    public int getSmallPortConn2X()
    {
        return 0;
    }

    public int getPortLoopbackDist()
    {
        return PORT_LOOPBACK_DIST;
    }

    /**
     * Body shapes use fixed coordinates from the origin, while x and y only shift the label text.
     * The fill must come before paintActual, and outlines after it, so that outlines stay on top
     * of the slot backgrounds.
     */
    public void paintIcon(Component comp, Graphics g, int x, int y)
    {
        Graphics2D g2 = (Graphics2D)g;

        // The stroke is saved because the dashed and wide strokes set below would otherwise remain
        // on the caller's Graphics.
        Stroke oldStroke = g2.getStroke();
        g2.setColor(cg.getCurrentColor());
        g2.fill(mainRectangle);

        paintActual(g2);

        g2.setColor(Color.black);
        g2.setStroke(new BasicStroke(2.0F));
        g2.draw(mainRectangle);

        g2.setStroke(new BasicStroke(1.0F));
        g2.setColor(Color.gray);
        g2.draw(topExtractorRectangle);
        g2.draw(bottomExtractorRectangle);

        g2.setColor(Color.black);
        g2.draw(topExtractorMain);
        g2.draw(topExtractorSmall);
        g2.draw(topExtractorLine);
        g2.draw(bottomExtractorMain);
        g2.draw(bottomExtractorSmall);
        g2.draw(bottomExtractorLine);

        String status = "";
        int s = this.cg.getState();

        Color oldc = g2.getColor();
        Color layerc = this.cg.getCurrentColor();

        // State codes 0–6 map to short texts. Only states 2, 4 and 5 change the light colour (to
        // white, yellow and green); any other code keeps the card colour, and a code outside 0–6
        // leaves the text empty.
        switch (s)
        {
        case 0:
            status = "NP";
            break;
        case 1:
            status = "Mis";
            break;
        case 2:
            status = "Ldg";
            layerc = Color.white;
            break;
        case 3:
            status = "Fail";
            break;
        case 4:
            status = "Sby";
            layerc = Color.yellow;
            break;
        case 5:
            status = "Act";
            layerc = Color.green;
            break;
        case 6:
            status = "Del";
        }

        g2.setColor(Color.black);
        // The baseline 75 + 5 = 80 is level with the bottom of the light.
        g2.drawString(status, 2, ACTIVE_LIGHT_Y_OFFSET + ACTIVE_LIGHT_HEIGHT);

        g2.setColor(layerc);
        // The light sits at x = 30 − 7 − 2 = 21, right-aligned with a 2-pixel margin.
        g2.fillRect(getCardWidth() - ACTIVE_LIGHT_WIDTH - 2, ACTIVE_LIGHT_Y_OFFSET, ACTIVE_LIGHT_WIDTH, ACTIVE_LIGHT_HEIGHT);

        g2.setColor(Color.black);
        g2.drawRect(getCardWidth() - ACTIVE_LIGHT_WIDTH - 2, ACTIVE_LIGHT_Y_OFFSET, ACTIVE_LIGHT_WIDTH, ACTIVE_LIGHT_HEIGHT);

        g2.setColor(oldc);

        // Codes 0 and 0 select BasicStroke.CAP_BUTT and JOIN_MITER, with a miter limit of 3 and
        // the 1.5-pixel dash pattern.
        g2.setStroke(new BasicStroke(1.0F, 0, 0, 3.0F, dash1, 0.0F));
        g2.draw(this.topRectangle);
        g2.draw(this.bottomRectangle);

        g2.setColor(Color.black);

        String p1 = "";
        String p2 = "";
        String p3 = "";
        int lineOffset = 0;

        String name = this.cg.getEqLabel();
        // Labels of four characters or fewer are drawn as one line at the fixed offsets, and a
        // null label draws nothing.
        if ((name == null) || (name.length() <= 4))
        {
            if (name != null)
            {
                int xOff = 0;
                // Labels starting with "UNK" move 1 pixel left.
                if (name.startsWith("UNK")) {
                    xOff = -1;
                }
                g2.drawString(name, x + NAME_X_OFFSET + xOff, y + NAME_Y_OFFSET);
            }
        }
        else {
            // Long labels are split into up to three centred lines.
            Font f = g.getFont();
            // The line height is the font ascent measured through the component, so lines stack
            // with no extra leading.
            FontMetrics fm = comp.getFontMetrics(f);
            int lineHeight = fm.getAscent();
            p1 = name;
            p2 = "";
            p3 = "";
            int nameY = y + NAME_Y_OFFSET;
            p1 = name;

            // The first matching prefix or exact name wins. A long label matching no branch keeps
            // p1 as the whole name and is drawn as a single centred line.
            if (name.startsWith("OC")) {
                int idx = 0;
                // "OC48AS" splits into "OC48" and "AS".
                if (name.equals("OC48AS")) {
                    idx = name.indexOf("AS");
                    p1 = name.substring(0, idx);
                    p2 = name.substring(idx, name.length());
                } else if (name.startsWith("OC192XFP")) {
                    idx = name.indexOf("XFP");
                    p1 = name.substring(0, idx);
                    p2 = name.substring(idx, name.length());
                } else {
                    // When there is no underscore, the second nextToken throws, which is caught;
                    // p1 then holds the whole name and p2 stays empty.
                    StringTokenizer t = new StringTokenizer(name, "_");
                    try {
                        p1 = t.nextToken();
                        p2 = t.nextToken();
                    } catch (NoSuchElementException e) {
                    }
                }
            } else if (name.startsWith("DS3_E")) {
                // Up to three underscore-separated parts become three lines, and missing parts
                // stay empty.
                StringTokenizer t = new StringTokenizer(name, "_");
                try {
                    p1 = t.nextToken();
                    p2 = t.nextToken();
                    p3 = t.nextToken();
                } catch (NoSuchElementException e) {
                }
            } else if (name.startsWith("DS1_E")) {
                StringTokenizer t = new StringTokenizer(name, "_");
                try {
                    p1 = t.nextToken();
                    p2 = t.nextToken();
                    p3 = t.nextToken();
                } catch (NoSuchElementException e) {
                }
            } else if (name.startsWith("DS")) {
                // DS3_E and DS1_E labels were caught above, so other DS labels split into the
                // first three characters and the rest.
                p1 = name.substring(0, 3);
                p2 = name.substring(3, name.length());
            } else if (name.startsWith("ETH")) {
                p1 = name.substring(0, 3);
                p2 = name.substring(3, name.length());
            } else if (name.startsWith("XC")) {
                // The label splits into "XC" plus the rest.
                p1 = name.substring(0, 2);
                p2 = name.substring(2, name.length());
                // Only an XC suffix longer than 3 characters is cut at its first space; without a
                // space it is left whole.
                if (p2.length() > 3 && p2.indexOf(' ') >= 0) {
                    p2 = p2.substring(0, p2.indexOf(' '));
                }
            } else if (name.startsWith("G1000")) {
                g2.setFont(new Font(f.getFontName(), f.getStyle(), f.getSize() - 1));
                p1 = name.substring(0, 5);
                // p2 starts at index 6, so the character at index 5 is dropped; without the
                // "(TXP)" ending only the first five characters are shown.
                if (name.endsWith("(TXP)")) {
                    p2 = name.substring(6);
                }
            } else if (name.startsWith("ML100")) {
                g2.setFont(new Font(f.getFontName(), f.getStyle(), f.getSize() - 1));
                p1 = name.substring(0, 2);
                // Only the first "-8" in the remainder is removed.
                p2 = name.substring(2, name.length()).replaceFirst("-8", "");
            } else if (name.startsWith("ML2")) {
                g2.setFont(new Font(f.getFontName(), f.getStyle(), f.getSize() - 1));
                // This expects at least 8 characters, since substring(4, 8) throws on a shorter
                // label; the character at index 3 is skipped.
                p1 = name.substring(0, 3);
                p2 = name.substring(4, 8);
            } else if (name.startsWith("MS-I")) {
                // Hyphen-separated parts become up to three lines.
                StringTokenizer t = new StringTokenizer(name, "-");
                try {
                    p1 = t.nextToken();
                    p2 = t.nextToken();
                    p3 = t.nextToken();
                } catch (NoSuchElementException e) {
                }
            } else if (name.startsWith("CE")) {
                g2.setFont(new Font(f.getFontName(), f.getStyle(), f.getSize() - 1));
                // The label needs at least 7 characters for substring(3, 7), and the character at
                // index 2 is skipped.
                p1 = name.substring(0, 2);
                p2 = name.substring(3, 7);
            } else if ((name.startsWith("TXP")) || (name.startsWith("MXP"))) {
                // p4 stays null when there are fewer than four underscore parts, and then nothing
                // is drawn below.
                StringTokenizer t = new StringTokenizer(name, "_");
                String p4 = null;
                try {
                    p1 = t.nextToken();
                    p2 = t.nextToken();
                    p3 = t.nextToken();
                    p4 = t.nextToken();
                } catch (NoSuchElementException e) {
                }
                if (p4 != null)
                {
                    // The fourth part is centred in the gap between the bottom guide and the lower
                    // lever, using half that gap plus half the ascent; it is drawn before any font
                    // shrink below.
                    int labelY = fm.getAscent() / 2;
                    int extractorHeight = BOTTOM_EXTRACTOR_OFFSET - (BOTTOM_RECT_OFFSET + BOTTOM_RECT_HEIGHT);
                    int offsetY = extractorHeight / 2;
                    int stringWidth = fm.stringWidth(p4);
                    g2.drawString(p4, (x + getCardWidth() - stringWidth) / 2, y + BOTTOM_RECT_OFFSET + BOTTOM_RECT_HEIGHT + offsetY + labelY);
                }

                // If any of the first three parts exceeds four characters, the font drops one
                // point and the metrics are re-read so the centring uses the smaller widths.
                if ((p1.length() > 4) || (p2.length() > 4) || (p3.length() > 4)) {
                    g2.setFont(new Font(f.getFontName(), f.getStyle(), f.getSize() - 1));
                    fm = comp.getFontMetrics(g2.getFont());
                }
            } else if (name.startsWith("FC-MR")) {
                // The label splits at the first hyphen into two lines.
                StringTokenizer t = new StringTokenizer(name, "-");
                try {
                    p1 = t.nextToken();
                    p2 = t.nextToken();
                } catch (NoSuchElementException e) {
                }
            }
            else if (name.startsWith("AD-1B")) {
                p1 = "AD1B";
                // substring(2, 6) keeps four characters: band index 1 gives "1530.33", which
                // becomes "30.3". Index 0 (also returned on failure) shows "XX.X", and the index
                // must stay within the 9-entry band table.
                int wavelength = getBandWave();
                if (wavelength != 0) {
                    p2 = BandWavelengthStrings[wavelength].substring(2, 6);
                } else {
                    p2 = "XX.X";
                }
            } else if (name.startsWith("AD-4B")) {
                p1 = "AD4B";
                int wavelength = getBandWave();
                if (wavelength != 0) {
                    p2 = BandWavelengthStrings[wavelength].substring(2, 6);
                } else {
                    p2 = "XX.X";
                }
            } else if (name.startsWith("AD-1C")) {
                p1 = "AD1C";
                // A channel index picks from the 33-entry channel table, with entry 0 replaced by
                // "XX.X".
                int wavelength = getWave();
                if (wavelength != 0) {
                    p2 = ChnWavelengthStrings[wavelength].substring(2, 6);
                } else {
                    p2 = "XX.X";
                }
            } else if (name.startsWith("AD-2C")) {
                p1 = "AD2C";
                int wavelength = getWave();
                if (wavelength != 0) {
                    p2 = ChnWavelengthStrings[wavelength].substring(2, 6);
                } else {
                    p2 = "XX.X";
                }
            } else if (name.startsWith("AD-4C")) {
                p1 = "AD4C";
                int wavelength = getWave();
                if (wavelength != 0) {
                    p2 = ChnWavelengthStrings[wavelength].substring(2, 6);
                } else {
                    p2 = "XX.X";
                }
            } else if (name.startsWith("OPT-BST E")) {
                p1 = "OPT";
                p2 = "BST";
                p3 = "E";
            } else if (name.equals("OPT-BST")) {
                p1 = "OPT";
                p2 = "BST";
            } else if (name.equals("OPT-BST L")) {
                p1 = "OPT";
                p2 = "BST";
                p3 = "L";
            } else if (name.startsWith("OPT-PRE")) {
                p1 = "OPT";
                p2 = "PRE";
            } else if (name.startsWith("OPT-AMP L")) {
                p1 = "OPT";
                p2 = "AMP";
                p3 = "L";
            } else if (name.startsWith("OSC M")) {
                p1 = "OSCM";
                p2 = "";
            } else if (name.startsWith("OSC-CSM")) {
                p1 = "OSC";
                p2 = "CSM";
            } else if (name.equals("32 WSS L")) {
                // stringWidth counts the leading spaces, so the visible text is centred right of
                // the card centre by half their width.
                p1 = "     32WSS-L";
                p2 = "";
            } else if (name.equals("32 WSS")) {
                p1 = "     32 WSS";
                p2 = "";
            } else if (name.equals("32 DMX L")) {
                p1 = "32";
                p2 = "DMX";
                p3 = "L";
            } else if (name.equals("32 DMX")) {
                p1 = "32";
                p2 = "DMX";
            } else if (name.startsWith("4MD")) {
                p1 = "4MD";
                int wavelength = getWave();
                if (wavelength != 0) {
                    p2 = ChnWavelengthStrings[wavelength].substring(2, 6);
                } else {
                    p2 = "XX.X";
                }
            } else if (name.startsWith("32 MUXO")) {
                p1 = "       32 MUXO";
                p2 = "";
            } else if (name.equals("32 DMXO")) {
                p1 = "       32 DMXO";
                p2 = "";
            } else if (name.startsWith("MRC")) {
                // The character at index 3 is skipped between the two lines.
                p1 = name.substring(0, 3);
                p2 = name.substring(4, name.length());
            } else if (name.startsWith("PPM")) {
                // Both parts are empty, so the label draws nothing visible.
                p1 = "";
                p2 = "";
            } else if (name.startsWith("TCC2P")) {
                p1 = name.substring(0, 4);
                p2 = name.substring(4, name.length());
            } else if (name.startsWith("RAN_SVC")) {
                p1 = "RAN";
                p2 = "SVC";
            }

            // With three lines, the first moves up one line height, so with ascent a the lines
            // fall at NAME_Y_OFFSET − a, NAME_Y_OFFSET and NAME_Y_OFFSET + a.
            if ((p2.length() != 0) && (p3.length() != 0)) {
                nameY -= lineHeight;
            }

            int stringWidth = fm.stringWidth(p1);
            // Each line is centred as (x + 30 − width) / 2; at x = 0 a 20-pixel string starts at
            // 5.
            g2.drawString(p1, (x + getCardWidth() - stringWidth) / 2, nameY);

            if (p2.length() > 0) {
                nameY += lineHeight;
                stringWidth = fm.stringWidth(p2);
                g2.drawString(p2, (x + getCardWidth() - stringWidth) / 2, nameY);
            }

            if (p3.length() > 0) {
                nameY += lineHeight;
                stringWidth = fm.stringWidth(p3);
                g2.drawString(p3, (x + getCardWidth() - stringWidth) / 2, nameY);
            }
        }

        g2.setStroke(oldStroke);
    }

    public void paintActual(Graphics2D g2)
    {
        // Paints background fills for each slot the card covers and lever outlines for filled
        // extra slots, using the manufacturing names listed per shelf slot.
        int state = this.cg.getState();
        int slot = this.cg.getSlot();
        int slotsOccupied = this.cg.getSlotsOccupied();
        String mfgName = null;
        int width = getCardWidth();
        int offset = 0;

        List mfgData = null;
        try
        {
            // If the model no longer exists, mfgData stays null and only the first slot's state
            // rule can fill a background.
            mfgData = ((EntityModel) this.cg.getModel()).getNodeModelDelegate().getMfgData(this.cg.getModel().getShelfId());
        } catch (AbstractCmsObjectNotExistException e) {
        }
        for (int i = 0; i < slotsOccupied; i++)
        {
            boolean colYellow = false;

            // Slot numbers map to list index slot + i − 1, so slot 1 reads index 0. When the index
            // is out of range, mfgName keeps the previous slot's value.
            if ((mfgData != null) && (slot + i - 1 >= 0) && (mfgData.size() > slot + i - 1)) {
                mfgName = (String)mfgData.get(slot + i - 1);
            }

            // Each pass moves both background rectangles to slot i, at x = i × 30.
            this.topBackgroundRectangle = new Rectangle(i * width, 0, width, TOP_EXTRACTOR_HEIGHT);
            this.bottomBackgroundRectangle = new Rectangle(i * width, BOTTOM_RECT_OFFSET, width, this.HEIGHT);

            // A FILLER slot is always painted white, whatever its state.
            if ((mfgName != null) && (mfgName.equals("FILLER")))
            {
                g2.setColor(Color.white);
                g2.fill(this.topBackgroundRectangle);
                g2.fill(this.bottomBackgroundRectangle);
                colYellow = true;
            } else {
                // The first slot is filled only in state 1 when the card reports a provisioned
                // card, and each later slot is filled when it has a non-empty name.
                if (((i == 0) && (state == 1) && this.cg.hasProvisionedCard()) ||
                     ((i > 0) && (mfgName != null) && (!mfgName.equals("")))) {
                    g2.setColor(this.cg.getCurrentColor());

                    g2.fill(this.topBackgroundRectangle);
                    g2.fill(this.bottomBackgroundRectangle);
                    colYellow = true;
                }

            }

            // Only filled extra slots get their own levers, which are the fixed lever shapes
            // shifted right by i × 30.
            if ((colYellow) && (i > 0)) {
                Rectangle topExtractorRect = new Rectangle(i * width + TAB_MARGIN, TOP_EXTRACTOR_OFFSET + TAB_MARGIN,
                                                           EXTRACTOR_WIDTH - (TAB_MARGIN * 2),
                                                           TOP_EXTRACTOR_HEIGHT - (TAB_MARGIN * 2));
                Rectangle bottomExtractorRect = new Rectangle(i * width + TAB_MARGIN, BOTTOM_EXTRACTOR_OFFSET + TAB_MARGIN,
                                                              EXTRACTOR_WIDTH - (TAB_MARGIN * 2),
                                                              BOTTOM_EXTRACTOR_HEIGHT - (TAB_MARGIN * 2));

                Arc2D.Double arcTopMain = new Arc2D.Double(i * width + EXTRACTOR_WIDTH, TOP_EXTRACTOR_OFFSET - TAB_ARC_HEIGHT,
                                                           2 * TAB_ARC_WIDTH, 2 * TAB_ARC_HEIGHT, 180.0D, 90.0D,
                                                           0);
                Arc2D.Double arcTopSmall = new Arc2D.Double(i * width + EXTRACTOR_WIDTH,
                                                            TOP_EXTRACTOR_OFFSET + TAB_ARC_HEIGHT, TAB_DIAMETER,
                                                            TAB_DIAMETER, 90.0D, -180.0D, 0);
                Line2D.Double lineT = new Line2D.Double(i * width, EXTRACTOR_HEIGHT, EXTRACTOR_WIDTH + TAB_ARC_WIDTH +
                                                         i * width, EXTRACTOR_HEIGHT);
                Arc2D.Double arcBottomMain = new Arc2D.Double(i * width + EXTRACTOR_WIDTH,
                                                               BOTTOM_EXTRACTOR_OFFSET + TAB_DIAMETER, 2 * TAB_ARC_WIDTH,
                                                               2 * TAB_ARC_HEIGHT, 180.0D, -90.0D, 0);
                Arc2D.Double arcBottomSmall = new Arc2D.Double(i * width + EXTRACTOR_WIDTH,
                                                               BOTTOM_EXTRACTOR_OFFSET, TAB_DIAMETER, TAB_DIAMETER,
                                                               -90.0D, 180.0D, 0);
                Line2D.Double lineB = new Line2D.Double(i * width, BOTTOM_EXTRACTOR_OFFSET, EXTRACTOR_WIDTH + TAB_ARC_WIDTH +
                                                         i * width, BOTTOM_EXTRACTOR_OFFSET);
                Line2D.Double leftEdgeT = new Line2D.Double(i * width, 0.0D, i * width, EXTRACTOR_HEIGHT);
                // For i = 1, the right edge lands at x = 60, the second slot's right edge.
                Line2D.Double rightEdgeT = new Line2D.Double(i * (width * 2), 0.0D, i * (width * 2), EXTRACTOR_HEIGHT);
                Line2D.Double leftEdgeB = new Line2D.Double(i * width, BOTTOM_RECT_OFFSET, i * width, BOTTOM_EXTRACTOR_OFFSET +
                                                             EXTRACTOR_HEIGHT);
                Line2D.Double rightEdgeB = new Line2D.Double(i * (width * 2), BOTTOM_RECT_OFFSET, i * (width * 2),
                                                             BOTTOM_EXTRACTOR_OFFSET + EXTRACTOR_HEIGHT);

                g2.setColor(Color.black);
                g2.setStroke(new BasicStroke(2.0F));
                // The whole outline is redrawn so the fresh fill does not cover it.
                g2.draw(this.mainRectangle);

                g2.setStroke(new BasicStroke(1.0F));
                g2.setColor(Color.gray);
                g2.draw(topExtractorRect);
                g2.draw(bottomExtractorRect);
                g2.setColor(Color.black);
                g2.draw(arcTopMain);
                g2.draw(arcTopSmall);
                g2.draw(lineT);
                g2.draw(arcBottomMain);
                g2.draw(arcBottomSmall);
                g2.draw(lineB);
                g2.draw(rightEdgeT);
                g2.draw(leftEdgeT);
                g2.draw(rightEdgeB);
                g2.draw(leftEdgeB);
            }
        }
    }

    /**
     * Any exception, such as a null or empty array, yields 0, which callers show as "XX.X".
     */
    private int getWave()
    {
      int wave = 0;
      try
      {
        wave = this.models[0].getExpectedWaveLength();
      }
      catch (Exception e)
      {
      }
      return wave;
    }

    /**
     * Reads the expected band of the first section, returning 0 on any failure just like getWave.
     */
    private int getBandWave()
    {
      int inwave = 0;
      try
      {
        inwave = this.bandmodels[0].getExpectedBand().value();
      }
      catch (Exception e)
      {
      }
      return inwave;
    }

    /**
     * Index 0 is "UNKNOWN", and every other entry is formatted so that substring(2, 6) gives a
     * four-character label.
     */
    public static final String[] ChnWavelengthStrings = { "UNKNOWN", "1530.33", "1531.11", "1531.90", "1532.68", 
      "1534.25", "1535.04", "1535.82", "1536.61", "1538.19", "1538.98", "1539.77", "1540.56", "1542.14", 
      "1542.94", "1543.73", "1544.53", "1546.12", "1546.92", "1547.72", "1548.51", "1550.12", "1550.92", 
      "1551.72", "1552.52", "1554.13", "1554.94", "1555.75", "1556.55", "1558.17", "1558.98", "1559.79", 
      "1560.61" };

    public static final String[] BandWavelengthStrings = { "UNKNOWN", "1530.33", "1534.25", "1538.19", "1542.14", 
      "1546.12", "1550.12", "1554.13", "1558.17" };
}
