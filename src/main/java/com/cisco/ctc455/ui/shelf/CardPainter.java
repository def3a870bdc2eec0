/*
 * Paints the face of a shelf card for the ICardPainter interface. A table of geometry fields,
 * sized from a 26-pixel slot width and a scale factor, feeds the drawing code. The constructor
 * reads the slot count from the CardGraphic and sets the width through updateWidth. For an optics
 * module that is not DELETED, it also caches the channel and multiplex-section models used for the
 * wavelength text. paintIcon fills the outline and calls paintActual to shade and outline each
 * extra slot from manufacturing data. It then draws the first slot's extractors, a state text and
 * LED, dashed top and bottom bands, and the label, split into lines by prefix. Static values
 * derived from the scale factor, and the top and bottom band rectangles, are shared by every
 * instance.
 */
package com.cisco.ctc455.ui.shelf;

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
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Fields are initialised in textual order: statics once at class load, instance fields on each
 * construction, so each value may only read fields declared above it. Instance initialisers call
 * getCardWidth(), so a subclass override changes every width-derived field and runs before that
 * subclass's own fields are set.
 */
public class CardPainter implements ICardPainter {

    //Card Height to card width ratio. The actual card height is calculated using this ratio
    public static final float CARD_H_TO_CARD_W_RATIO = 8.461538f; //220pixels for width of 26 pixels;

    //Port geometric properties
    private static final float PORT_H_TO_PORT_W_RATIO = 1.8f;
    private static final float PORT_W_TO_CARD_W_RATIO = .3846154f; //10 pixels

    private static final int PORT_LOOPBACK_DIST = 3;
    
    /**
     * Multiplied by CARD_HEIGHT 220, this ratio gives 60.0000016, which rounds to an
     * OPTICON_Y_OFFSET of 60.
     */
    private static final float OPTICON_Y_OFFSET_TO_CARD_H_RATIO = .27272728f;

    /**
     * 220 times this ratio is about 25.0000014, so OPTICON_Y_SPACING rounds to 25.
     * SMALL_OPTICON_Y_SPACING, at three quarters of it, rounds 18.75 up to 19.
     */
    private static final float OPTICON_Y_SPACING_TO_CARD_H_RATIO = .11363637f;

    //Font width relative to the card width
    private static final float FONT_TO_CARD_W_RATIO = .30769232f;

    /**
     * Fixed per-slot width. WIDTH is slots occupied times this value, and paintActual steps each
     * slot's x by it.
     */
    public static final int CARD_WIDTH = 26;

    /**
     * 26 × 8.461538 = 219.99999, rounded to 220. Unlike HEIGHT, it ignores SCALE_FACTOR; it feeds
     * the opticon and active-light values and getCardHeight. Assigning it later does not update
     * the fields already derived from it.
     */
    public int CARD_HEIGHT = Math.round(getCardWidth() * CARD_H_TO_CARD_W_RATIO);

    /**
     * 26 × 0.3846154 rounds to 10.
     */
    private final int PORT_WIDTH = Math.round(getCardWidth() * PORT_W_TO_CARD_W_RATIO);

    /**
     * round(10 × 1.8) = 18. That height puts PORT_CONN1_Y at 6 and PORT_CONN2_Y at 12, with both
     * connection points at x = 5.
     */
    private final int PORT_HEIGHT = Math.round(PORT_WIDTH * PORT_H_TO_PORT_W_RATIO);

    /**
     * Small ports are square, 10 × 10.
     */
    private final int SMALL_PORT_HEIGHT = PORT_WIDTH;

    //The next values define the location of the connections within the port
    //as a fraction of the port width/height
    private final int PORT_CONN1_X = PORT_WIDTH / 2;

    private final int PORT_CONN2_X = PORT_CONN1_X;

    private final int PORT_CONN1_Y = PORT_HEIGHT / 3;

    private final int PORT_CONN2_Y = PORT_CONN1_Y * 2;

    /**
     * Integer division on the 10-pixel small port gives 3, and doubling gives 6.
     */
    private final int SMALL_PORT_CONN1_Y = SMALL_PORT_HEIGHT / 3;

    private final int SMALL_PORT_CONN2_Y = SMALL_PORT_CONN1_Y * 2;

    //Size and location of first opticon
    //adjust for multiport cards which centers the opticons on the card
    private int OPTICON_X_OFFSET = (getCardWidth() - PORT_WIDTH) / 2;

    /**
     * (26 − 10) / 2 = 8, which centres a 10-pixel port in one slot. OPTICON_X_OFFSET uses the same
     * formula but is not final.
     */
    private final int MULTIPORT_OPTICON_X_OFFSET = (getCardWidth() - PORT_WIDTH) / 2;

    /**
     * round(220 × 0.27272728) = 60 is the first opticon's y and the base that getPortY adds to.
     */
    private final int OPTICON_Y_OFFSET = Math.round(CARD_HEIGHT * OPTICON_Y_OFFSET_TO_CARD_H_RATIO);

    //The x offset between opticons
    private static final int OPTICON_X_SPACING = 0;

    //The y offset between opticons
    private final int OPTICON_Y_SPACING = Math.round(CARD_HEIGHT * OPTICON_Y_SPACING_TO_CARD_H_RATIO);

    /**
     * 25.0000014 × 0.75 = 18.75, and the float cast lets Math.round return an int, 19. getPortY
     * uses it when its first argument is non-zero.
     */
    private final int SMALL_OPTICON_Y_SPACING = Math.round((float) (CARD_HEIGHT * OPTICON_Y_SPACING_TO_CARD_H_RATIO * 0.75));

    //The following attributes are primarily used in the generation of the mini-card icons
    //The actual width and height of the port
    private final int MINI_PORT_WIDTH = PORT_WIDTH;

    /**
     * round(18 × 0.6) = round(10.8) = 11.
     */
    private final int MINI_PORT_HEIGHT = Math.round(PORT_HEIGHT * 0.6f);

    //adjust for multiport cards which centers the opticons on the card
    private final int MINI_MULTIPORT_OPTICON_X_OFFSET = Math.round((getCardWidth() - MINI_PORT_WIDTH) / 2f);

    /**
     * 60 − 4 = 56.
     */
    private final int MINI_OPTICON_Y_OFFSET = OPTICON_Y_OFFSET - 4;

    private static final int MINI_OPTICON_X_SPACING = 0;

    /**
     * 11 + 1 = 12, so stacked mini ports have one pixel between them.
     */
    private final int MINI_OPTICON_Y_SPACING = (MINI_PORT_HEIGHT + 1);

    /**
     * paintIcon compares SCALE_FACTOR exactly against this value to choose the label line offsets.
     */
    public static final double FACTOR_454 = 1.0;

    public static final double FACTOR_454SDH = 0.86;

    /**
     * Static and non-final, but HEIGHT, RECT_HEIGHT, EXTRACTOR_HEIGHT, NAME_Y_OFFSET and the other
     * statics read it only once, at class load. A later change affects only the bumpAdjustment
     * choice in paintIcon and the instance fields of painters built afterwards (TAB_RADIUS and the
     * active-light values).
     */
    public static double SCALE_FACTOR = FACTOR_454SDH;

    /**
     * Set by the constructor and by updateWidth to slots occupied × card width; two slots give 52.
     */
    public int WIDTH;

    /**
     * (int)(220 × 0.86) = (int)189.2 = 189 is the painted card height, distinct from CARD_HEIGHT
     * 220.
     */
    public static int HEIGHT = (int) (220 * SCALE_FACTOR);

    public final int SLOT_WIDTH = getCardWidth();

    public static final int SLOT_HEIGHT = HEIGHT;

    private static final int SM_WIDTH = 13;

    /**
     * 189 / 2 = 94, so SMALL_SLOT_DIM is 13 × 94.
     */
    private static int SM_HEIGHT = HEIGHT / 2;

    /**
     * updateWidth replaces it with a new WIDTH × HEIGHT Dimension each call, for example 52 × 189
     * for two slots. A caller holding the old object keeps the old size.
     */
    public Dimension SLOT_DIM;

    public static Dimension SMALL_SLOT_DIM = new Dimension(SM_WIDTH, SM_HEIGHT);

    //Properties of the active light
    private static final float ACTIVE_Y_LIGHT_OFFSET_TO_CARD_H_RATIO = .27272728f;

    /**
     * 26 × 0.23076923 rounds to 6, and ACTIVE_LIGHT_WIDTH subtracts 1 to get 5.
     */
    private static final float ACTIVE_LIGHT_W_TO_CARD_W_RATIO = .23076923f;

    private static final float ACTIVE_LIGHT_H_TO_CARD_H_RATIO = .018181818f;

    //Rectangle/Extractor/Label properties
    public static int RECT_HEIGHT = (int) (4 * SCALE_FACTOR);

    /**
     * (int)(49 × 0.86) = 42, read by getRectOffset.
     */
    public static int RECT_OFFSET = (int) (49 * SCALE_FACTOR);

    /**
     * Not scaled, unlike BOTTOM_RECT_OFFSET, so the top dashed band spans y = 40 to 43 on the
     * 189-pixel card.
     */
    public static int TOP_RECT_OFFSET = 40;

    public static int TOP_RECT_HEIGHT = RECT_HEIGHT;

    /**
     * (int)(179 × 0.86) = 153. The bottom band spans 153 to 156, and the slot backgrounds in
     * paintActual also start here.
     */
    public static int BOTTOM_RECT_OFFSET = (int) (179 * SCALE_FACTOR);

    public static int BOTTOM_RECT_HEIGHT = RECT_HEIGHT;

    /**
     * (int)(22 × 0.86) = 18 pixels, the height of each extractor handle.
     */
    public static int EXTRACTOR_HEIGHT = (int) (22 * SCALE_FACTOR);

    public static int EXTRACTOR_WIDTH = 10;

    public static final int TAB_MARGIN = 2;

    //These next values are used to set the curve of the handle
    public int TAB_RADIUS = (int) (((getCardWidth() - EXTRACTOR_WIDTH - 2) / 2) * SCALE_FACTOR);

    /**
     * TAB_RADIUS is (int)(7 × 0.86) = 6, so the handle's half circle has a diameter of 12.
     */
    public int TAB_DIAMETER = TAB_RADIUS * 2;

    public int TAB_ARC_WIDTH = getCardWidth() - EXTRACTOR_WIDTH - TAB_RADIUS - 2; //two is the distance between the handle and the card edge

    /**
     * 18 − 12 = 6. With TAB_ARC_WIDTH = 26 − 10 − 6 − 2 = 8, these size the quarter arc that joins
     * the card edge to the tab.
     */
    public int TAB_ARC_HEIGHT = EXTRACTOR_HEIGHT - TAB_DIAMETER;

    /**
     * 189 − 18 − 1 = 170 is the top of the bottom extractor and the y of its closing line.
     */
    public static int BOTTOM_EXTRACTOR_OFFSET = HEIGHT - EXTRACTOR_HEIGHT - 1;

    public static int BOTTOM_EXTRACTOR_HEIGHT = EXTRACTOR_HEIGHT;

    public static final int TOP_EXTRACTOR_OFFSET = 0;

    public static int TOP_EXTRACTOR_HEIGHT = EXTRACTOR_HEIGHT;

    public static final int NAME_X_OFFSET = 2; //measured from the left edge of the card face

    /**
     * (int)(32 × 0.86) = 27 is the baseline of the first label line, before bumpAdjustment1 is
     * subtracted.
     */
    public static int NAME_Y_OFFSET = (int) (32 * SCALE_FACTOR);

    /**
     * Math.round on a double returns a long, hence the outer cast. round(60.0000016 × 0.86 ≈ 51.6)
     * = 52, and minus 4 gives 48, the top of the LED.
     */
    public final int ACTIVE_LIGHT_Y_OFFSET = (int) ((Math.round(CARD_HEIGHT * ACTIVE_Y_LIGHT_OFFSET_TO_CARD_H_RATIO * SCALE_FACTOR)) - 4);

    //Active light properties
    public final int ACTIVE_LIGHT_WIDTH = Math.round(getCardWidth() * ACTIVE_LIGHT_W_TO_CARD_W_RATIO) - 1;

    /**
     * 220 × 0.018181818 × 0.86 ≈ 3.44 rounds to 3, plus 2 gives 5. The state text baseline is
     * therefore 48 + 5 = 53.
     */
    public final int ACTIVE_LIGHT_HEIGHT = (int) (Math.round(CARD_HEIGHT * ACTIVE_LIGHT_H_TO_CARD_H_RATIO * SCALE_FACTOR) + 2);

    /**
     * Whole-card outline at (0, 0), sized WIDTH × HEIGHT. updateWidth replaces it, and paintIcon
     * fills it and then strokes it.
     */
    protected Rectangle mainRectangle;

    /**
     * Dash pattern of 1.5 on and 1.5 off, used for the top and bottom bands.
     */
    private static final float[] dash1 = { 1.5f };

    /**
     * Static and built once for slot 0 as (2, 2, 6, 14), inset 2 pixels inside the 10 × 18
     * extractor area. paintActual draws shifted copies for later slots.
     */
    private static Rectangle topExtractorRectangle = new Rectangle(2, 2, EXTRACTOR_WIDTH - 4, TOP_EXTRACTOR_HEIGHT - 4);

    /**
     * Bottom counterpart, at y = 170 + 2 = 172.
     */
    private static Rectangle bottomExtractorRectangle = new Rectangle(2, BOTTOM_EXTRACTOR_OFFSET + 2, EXTRACTOR_WIDTH - 4,
            BOTTOM_EXTRACTOR_HEIGHT - 4);

    /**
     * Top handle traced with default sizes: bounds (10, −6, 16, 12) give centre (18, 0). Starting
     * at 180° and sweeping 90° counter-clockwise, the arc runs from (10, 0) down to (18, 6).
     */
    private Arc2D.Double topExtractorMain = new Arc2D.Double(EXTRACTOR_WIDTH, 0 - TAB_ARC_HEIGHT, 2 * TAB_ARC_WIDTH,
            2 * TAB_ARC_HEIGHT, 180, 90, Arc2D.OPEN);

    /**
     * Bounds (12, 6, 12, 12) give centre (18, 12). Sweeping −180° from 90°, the arc goes from (18,
     * 6) round the right side to (18, 18), joining the quarter arc's end.
     */
    private Arc2D.Double topExtractorSmall = new Arc2D.Double(EXTRACTOR_WIDTH + 2, 0 + TAB_ARC_HEIGHT, TAB_DIAMETER,
            TAB_DIAMETER, 90, -180, Arc2D.OPEN);

    /**
     * Closes the handle from (0, 18) to (18, 18), the foot of the half circle.
     */
    private Line2D.Double topExtractorLine = new Line2D.Double(0, EXTRACTOR_HEIGHT, EXTRACTOR_WIDTH + TAB_ARC_WIDTH,
            EXTRACTOR_HEIGHT);

    /**
     * Mirrors the top quarter arc: centre (18, 188), sweeping clockwise from (10, 188) up to (18,
     * 182).
     */
    private Arc2D.Double bottomExtractorMain = new Arc2D.Double(EXTRACTOR_WIDTH, BOTTOM_EXTRACTOR_OFFSET + TAB_DIAMETER,
            2 * TAB_ARC_WIDTH, 2 * TAB_ARC_HEIGHT, 180, -90, Arc2D.OPEN);

    /**
     * Centre (18, 176). The arc leaves (18, 182), bulges right and ends at (18, 170).
     */
    private Arc2D.Double bottomExtractorSmall = new Arc2D.Double(EXTRACTOR_WIDTH + 2, BOTTOM_EXTRACTOR_OFFSET, TAB_DIAMETER,
            TAB_DIAMETER, -90, 180, Arc2D.OPEN);

    /**
     * Runs from (0, 170) to (18, 170), the top of the bottom handle.
     */
    private Line2D.Double bottomExtractorLine = new Line2D.Double(0, BOTTOM_EXTRACTOR_OFFSET, EXTRACTOR_WIDTH + TAB_ARC_WIDTH,
            BOTTOM_EXTRACTOR_OFFSET);

    /**
     * Static, so each constructor or updateWidth call, on any instance, replaces this shared band
     * with one as wide as that instance's WIDTH.
     */
    private static Rectangle topRectangle;

    /**
     * Shared in the same way as topRectangle.
     */
    private static Rectangle bottomRectangle;

    protected CardGraphic cg;

    /**
     * Reassigned by paintActual on every loop pass with x = slot × 26.
     */
    private Rectangle topBackgroundRectangle;

    /**
     * Starts at y = 153 with height HEIGHT (189).
     */
    private Rectangle bottomBackgroundRectangle;

    protected OpticsModuleModel model;

    /**
     * The first width uses CARD_WIDTH directly, and updateWidth then recomputes it through
     * getCardWidth(), so an override takes effect. models and bandmodels stay null for non-optics
     * cards and DELETED ones, and getWave and getBandWave then return 0.
     */
    public CardPainter(CardGraphic cg) {
        super();
        this.cg = cg;
        WIDTH = cg.getSlotsOccupied() * CARD_WIDTH;
        topRectangle = new Rectangle(0, TOP_RECT_OFFSET, WIDTH, TOP_RECT_HEIGHT);
        bottomRectangle = new Rectangle(0, BOTTOM_RECT_OFFSET, WIDTH, BOTTOM_RECT_HEIGHT);
        mainRectangle = new Rectangle(0, 0, WIDTH, HEIGHT);

        topBackgroundRectangle = new Rectangle(0, 0, CARD_WIDTH, TOP_EXTRACTOR_HEIGHT);
        bottomBackgroundRectangle = new Rectangle(0, BOTTOM_RECT_OFFSET, CARD_WIDTH, HEIGHT);

        // SLOT_DIM is assigned only inside updateWidth.
        updateWidth();

        //if optics model, populate channel info
        if (this.cg.getModel() instanceof OpticsModuleModel) {
            OpticsModuleModel model = (OpticsModuleModel) this.cg.getModel();
            if (model.getState() != eEqState.DELETED) { // avoid reporting deleted ports.
                // Stored as returned. getWave and getBandWave read only index 0 of each array.
                models = model.getOpticsChannelModels();
                bandmodels = model.getOpticsOMSModels();
            }
        }

    }

    /*
     * Recalculate the Width of the card.  Updates necessary attributes associated with width,
     * e.g. SLOT_DIM.
     */
    public void updateWidth() {
        // For a card on 3 slots, WIDTH becomes 78, SLOT_DIM 78 × 189, and the bands and outline 78
        // wide. Call it again when the slot count changes, since the paint methods read these
        // stored values.
        WIDTH = cg.getSlotsOccupied() * getCardWidth();
        SLOT_DIM = new Dimension(WIDTH, HEIGHT);
        topRectangle = new Rectangle(0, TOP_RECT_OFFSET, WIDTH, TOP_RECT_HEIGHT);
        bottomRectangle = new Rectangle(0, BOTTOM_RECT_OFFSET, WIDTH, BOTTOM_RECT_HEIGHT);
        mainRectangle = new Rectangle(0, 0, WIDTH, HEIGHT);
    }

    protected int getRectHeight() {
        return RECT_HEIGHT;
    }

    protected int getRectOffset() {
        return RECT_OFFSET;
    }

    protected int getExtractorHeight() {
        return EXTRACTOR_HEIGHT;
    }

    protected int getExtractorWidth() {
        return EXTRACTOR_WIDTH;
    }

    protected int getTabMargin() {
        return TAB_MARGIN;
    }

    protected int getExtractorOffset() {
        return TOP_EXTRACTOR_OFFSET;
    }

    protected int getNameXOffset() {
        return NAME_X_OFFSET;
    }

    protected int getNameYOffset() {
        return NAME_Y_OFFSET;
    }

    public int getOpticonXOffset() {
        return OPTICON_X_OFFSET;
    }

    public int getOpticonYOffset() {
        return OPTICON_Y_OFFSET;
    }

    public int getMultiPortOpticonXOffset() {
        return MULTIPORT_OPTICON_X_OFFSET;
    }

    public int getOpticonXSpacing() {
        return OPTICON_X_SPACING;
    }

    public int getOpticonYSpacing() {
        return OPTICON_Y_SPACING;
    }

    public int getMiniMultiPortOticonXOffset() {
        return MINI_MULTIPORT_OPTICON_X_OFFSET;
    }

    public int getCardWidth() {
        return CARD_WIDTH;
    }

    public int getCardHeight() {
        return CARD_HEIGHT;
    }

    public Rectangle getMainRectangle() {
        return mainRectangle;
    }

    public int getPortWidth() {
        return PORT_WIDTH;
    }

    public int getPortHeight() {
        return PORT_HEIGHT;
    }

    public int getMiniPortWidth() {
        return MINI_PORT_WIDTH;
    }

    public int getMiniPortHeight() {
        return MINI_PORT_HEIGHT;
    }

    public int getMiniOpticonXSpacing() {
        return MINI_OPTICON_X_SPACING;
    }

    public int getMiniOpticonYSpacing() {
        return MINI_OPTICON_Y_SPACING;
    }

    public int getMiniOpticonYOffset() {
        return MINI_OPTICON_Y_OFFSET;
    }

    /**
     * j is ignored and OPTICON_X_SPACING is 0, so every port gets x = 8.
     */
    public int getPortX(int j, int i) {
        return MULTIPORT_OPTICON_X_OFFSET + OPTICON_X_SPACING * i;
    }

    /**
     * k == 0 selects the 25-pixel pitch and any other k the 19-pixel pitch. For i = 2 that gives y
     * = 110 or y = 98.
     */
    public int getPortY(int k, int i) {
        if (k == 0) {
            return OPTICON_Y_OFFSET + OPTICON_Y_SPACING * i;
        }
        else {
            return OPTICON_Y_OFFSET + SMALL_OPTICON_Y_SPACING * i;
        }
    }

    public int getSmallPortWidth() {
        return 0;
    }

    public int getSmallPortHeight() {
        return SMALL_PORT_HEIGHT;
    }

    public int getPortConn1X() {
        return PORT_CONN1_X;
    }

    public int getPortConn2X() {
        return PORT_CONN2_X;
    }

    public int getPortConn1Y() {
        return PORT_CONN1_Y;
    }

    public int getPortConn2Y() {
        return PORT_CONN2_Y;
    }

    public int getSmallPortConn1Y() {
        return SMALL_PORT_CONN1_Y;
    }

    public int getSmallPortConn2Y() {
        return SMALL_PORT_CONN2_Y;
    }

    public int getSmallPortConn1X() {
        return 0;
    }

    public int getSmallPortConn2X() {
        return 0;
    }

    public int getPortLoopbackDist() {
        return PORT_LOOPBACK_DIST;
    }

    /**
     * The shapes are drawn at the graphics origin; x and y shift only the label text. The graphics
     * must be a Graphics2D. The background fill and paintActual run first so the border,
     * extractors, LED and label land on top of them.
     */
    public void paintIcon(Component component, Graphics graphics, int x, int y) {

        Graphics2D g2 = (Graphics2D) graphics;
        // Bold is set on the graphics itself, so graphics.getFont() further down also returns the
        // bold font.
        g2.setFont(g2.getFont().deriveFont(Font.BOLD));
        g2.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON));

        Font font = g2.getFont();
        // Saved so the caller's stroke can be put back at the end, after the solid and dashed
        // strokes set here.
        Stroke stroke = g2.getStroke();

        // fill the current rectangle with the current back color
        g2.setColor(cg.getCurrentColor());
        g2.fill(mainRectangle);
        // paintActual may change the colour and stroke, so the border code below sets both again.
        paintActual(g2);
        // draw the border
        g2.setColor(Color.black);
        g2.setStroke(new BasicStroke(1f));
        g2.draw(mainRectangle);

        g2.setStroke(new BasicStroke(1.0f));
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

        //Display cards light as 'NP', 'Act' etc
        int state = cg.getState();
        String light = "";
        Color hold = g2.getColor();
        Color ledColor = cg.getCurrentColor();
        // States 0 to 6 map to short texts. Only states 2, 4 and 5 replace the LED colour (white,
        // yellow, green); the others keep the card's current colour. Any other state draws an
        // empty string.
        switch (state) {
        case 0:
            light = "NP";
            break;
        case 1:
            light = "Mis";
            break;
        case 2:
            light = "Ldg";
            ledColor = Color.white;
            break;
        case 3:
            light = "Fail";
            break;
        case 4:
            light = "Sby";
            ledColor = Color.yellow;
            break;
        case 5:
            light = "Act";
            ledColor = Color.green;
            break;
        case 6:
            light = "Del";
            break;
        default:
            break;
        }

        g2.setColor(Color.black);
        // State text at x = 2 on baseline 53. The LED sits at x = 26 − 5 − 2 = 19, y = 48 and is 5
        // × 5. Because getCardWidth() is per slot rather than WIDTH, the LED is always in the
        // first slot.
        g2.drawString(light, 2, ACTIVE_LIGHT_Y_OFFSET + ACTIVE_LIGHT_HEIGHT);
        g2.setColor(ledColor);
        g2.fillRect(getCardWidth() - ACTIVE_LIGHT_WIDTH - 2, ACTIVE_LIGHT_Y_OFFSET, ACTIVE_LIGHT_WIDTH,
                ACTIVE_LIGHT_HEIGHT);
        g2.setColor(Color.black);
        g2.drawRect(getCardWidth() - ACTIVE_LIGHT_WIDTH - 2, ACTIVE_LIGHT_Y_OFFSET, ACTIVE_LIGHT_WIDTH,
                ACTIVE_LIGHT_HEIGHT);

        //paint the top and bottom rectangles
        g2.setColor(hold);
        // hold is the colour in force before the switch, which is black. Both bands use a 1-pixel
        // dashed stroke.
        g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 3f, dash1, 0.0f));
        g2.draw(topRectangle);
        g2.draw(bottomRectangle);
        g2.setColor(Color.black);

        int unusedOffset1 = 0;

        //paint the card name
        String label = cg.getEqLabel();
        Font fntLabel = graphics.getFont();
        FontMetrics fmLabel = component.getFontMetrics(fntLabel);
        // Line pitch for multi-line labels is one pixel less than the font ascent.
        int nameBumpUp = fmLabel.getAscent() - 1;

        int bumpAdjustment1, bumpAdjustment2;

        // An exact double comparison that matches only if SCALE_FACTOR was assigned FACTOR_454
        // itself. With the default 0.86, the first line sits on baseline 27 and the second 9
        // pixels lower.
        if (SCALE_FACTOR == FACTOR_454) {
            bumpAdjustment1 = 3;
            bumpAdjustment2 = 7;
        }
        else {
            bumpAdjustment1 = 0;
            bumpAdjustment2 = 9;
        }

        // Tested before the plain STM branch, which would otherwise split these labels into two
        // lines. The label is cut at 3 and 5 into three lines, each centred by (x + 26 − width) /
        // 2; with x = 0, a 15-pixel part starts at 5.
        if (label.startsWith("STM64XFP")) {
            String cardName1 = label.substring(0, 3);
            String cardName2 = label.substring(3, 5);
            String cardName3 = label.substring(5, label.length());
            int yOffset = y + NAME_Y_OFFSET - 1;
            int stringWidth1 = fmLabel.stringWidth(cardName1);
            g2.drawString(cardName1, (x + getCardWidth() - stringWidth1) / 2, yOffset);
            yOffset = yOffset + nameBumpUp;
            stringWidth1 = fmLabel.stringWidth(cardName2);
            g2.drawString(cardName2, (x + getCardWidth() - stringWidth1) / 2, yOffset);
            yOffset = yOffset + nameBumpUp;
            stringWidth1 = fmLabel.stringWidth(cardName3);
            g2.drawString(cardName3, (x + getCardWidth() - stringWidth1) / 2, yOffset);

        }
        else if (label.startsWith("STM") || label.startsWith("E1_") || label.startsWith("ML100") || (label.startsWith("DS3") && label.length() > 3)
                || (label.startsWith("ETH") && label.length() > 3)) {
            // Splits after three characters, or two for ML100. The DS3 and ETH tests require more
            // than the bare prefix, so a label that is only the prefix falls to the final branch.
            int split = 3;
            if (label.startsWith("ML100")) {
                split = 2;

            }
            String cardName1 = label.substring(0, split);
            String cardName2 = label.substring(split);
            if (label.startsWith("ML100X")) {
                cardName2 = cardName2.replaceFirst("-8", "");
            }
            g2.drawString(cardName1, x + 2, y + NAME_Y_OFFSET - bumpAdjustment1);
            int nameXOffset; //short second lines are moved to the right
            // A short second part moves right. For "STM1", the part "1" has length 1 and is drawn
            // at x + 2 + 7 = x + 9; "ML100" would split into "ML" and "100".
            if (cardName2.length() == 1) {
                nameXOffset = x + NAME_X_OFFSET + 7;
            }
            else if (cardName2.length() == 2) {
                nameXOffset = x + NAME_X_OFFSET + 4;
            }
            else
                nameXOffset = x + NAME_X_OFFSET;
            g2.drawString(cardName2, nameXOffset, y + NAME_Y_OFFSET + bumpAdjustment2);
        }
        else if (label.startsWith("MS-I")) {
            // Same three-line centred split as the first branch. A label shorter than five
            // characters makes substring throw.
            String cardName1 = label.substring(0, 3);
            String cardName2 = label.substring(3, 5);
            String cardName3 = label.substring(5, label.length());
            int yOffset = y + NAME_Y_OFFSET - 1;
            int stringWidth1 = fmLabel.stringWidth(cardName1);
            g2.drawString(cardName1, (x + getCardWidth() - stringWidth1) / 2, yOffset);
            yOffset = yOffset + nameBumpUp;
            stringWidth1 = fmLabel.stringWidth(cardName2);
            g2.drawString(cardName2, (x + getCardWidth() - stringWidth1) / 2, yOffset);
            yOffset = yOffset + nameBumpUp;
            stringWidth1 = fmLabel.stringWidth(cardName3);
            g2.drawString(cardName3, (x + getCardWidth() - stringWidth1) / 2, yOffset);
        }
        else if (label.startsWith("XC")) {
            // A label "XCAB CD" draws "XC". Its remainder "AB CD" is longer than 3 and holds a
            // space, so only "AB" appears on the second line.
            String cardName1 = label.substring(0, 2);
            String cardName2 = label.substring(2);
            // A second part longer than three characters is cut at the first space. If there is no
            // space, it is left whole.
            if (cardName2.length() > 3 && cardName2.indexOf(' ') >= 0)
                cardName2 = cardName2.substring(0, cardName2.indexOf(' '));

            // paint the card name
            g2.drawString(cardName1, x + NAME_X_OFFSET, y + NAME_Y_OFFSET - bumpAdjustment1);
            g2.drawString(cardName2, x + NAME_X_OFFSET + 2, y + NAME_Y_OFFSET + bumpAdjustment2);

        }
        else if (label.startsWith("UNK")) {
            // paint the card name
            g2.drawString(label.substring(0, 4), x + NAME_X_OFFSET - 1, y + NAME_Y_OFFSET - bumpAdjustment1);

        }
        else if (label.startsWith("TXP") || label.startsWith("MXP")) {
            // Splits on underscores. Up to three tokens stack as lines, and a fourth goes below
            // the bottom band. Running out of tokens throws NoSuchElementException, which is
            // caught, so unfilled parts stay empty and cardName4 stays null.
            StringTokenizer cardNameTok = new StringTokenizer(label, "_");
            String cardName1 = "";
            String cardName2 = "";
            String cardName3 = "";
            String cardName4 = null;
            int yOffset = y + NAME_Y_OFFSET - 1;
            try {
                cardName1 = cardNameTok.nextToken();

                cardName2 = cardNameTok.nextToken();
                cardName3 = cardNameTok.nextToken();
                cardName4 = cardNameTok.nextToken();
            }
            catch (NoSuchElementException e) {
            }
            if (cardName4 != null) {
                // the fourth token is centred in the space below the bottom rectangle
                int nesLabel = fmLabel.getAscent() / 2;
                // The gap from the bottom band's end (156) to the bottom extractor (170) is 14.
                // The baseline is therefore y + 156 + 7 + ascent / 2, centring the text in that
                // gap.
                int recduct = BOTTOM_EXTRACTOR_OFFSET - (BOTTOM_RECT_OFFSET + BOTTOM_RECT_HEIGHT);

                g2
                        .drawString(cardName4, (x + getCardWidth() - fmLabel.stringWidth(cardName4)) / 2,
                                y + BOTTOM_RECT_OFFSET + BOTTOM_RECT_HEIGHT + recduct / 2 + nesLabel);
            }
            // If any of the first three tokens is longer than four characters, all three lines use
            // a font one point smaller. The font set here is still active on the graphics after
            // this branch.
            if (cardName1.length() > 4 || cardName2.length() > 4 || cardName3.length() > 4) {
                Font smallFont = new Font(fntLabel.getFontName(), fntLabel.getStyle(), fntLabel.getSize() - 1);
                fmLabel = component.getFontMetrics(smallFont);
                g2.setFont(smallFont);
            }
            //paint the card name
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
            g2.drawString(cardName3, x + NAME_X_OFFSET, yOffset + nameBumpUp * 2);
        }
        else if (label.startsWith("AD-1B")) {
            // getBandWave's result indexes BandWavelengthStrings directly, so it must be 0 to 8,
            // and 0 keeps the placeholder. For index 2, "1534.25".substring(2, 6) is "34.2".
            String cardName1 = "AD1B";
            String cardName2 = "x.x";
            int wave = getBandWave();
            if (wave != 0)
                cardName2 = BandWavelengthStrings[wave].substring(2, 6);
            int yOffset = y + NAME_Y_OFFSET - 1;
            // paint the card name
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);

        }
        else if (label.startsWith("AD-4B")) {
            // Same lookup as the branch above, with a different first line.
            String cardName1 = "AD4B";
            String cardName2 = "x.x";
            int wave = getBandWave();
            if (wave != 0)
                cardName2 = BandWavelengthStrings[wave].substring(2, 6);

            int yOffset = y + NAME_Y_OFFSET - 1;
            // paint the card name
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
        }
        else if (label.startsWith("AD-1C")) {
            // Channel variant: getWave must return 0 to 32, the range of the 33-entry
            // ChnWavelengthStrings. Index 1 gives "1530.33".substring(2, 6) = "30.3".
            String cardName1 = "AD1C";
            String cardName2 = "x.x";
            int wave = getWave();
            if (wave != 0)
                cardName2 = ChnWavelengthStrings[wave].substring(2, 6);
            int yOffset = y + NAME_Y_OFFSET - 1;
            // paint the card name
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
        }
        else if (label.startsWith("AD-2C")) {
            // Same channel lookup and layout as the AD-1C branch.
            String cardName1 = "AD2C";
            String cardName2 = "x.x";
            int wave = getWave();
            if (wave != 0)
                cardName2 = ChnWavelengthStrings[wave].substring(2, 6);
            int yOffset = y + NAME_Y_OFFSET - 1;
            // paint the card name
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);

        }
        else if (label.startsWith("AD-4C")) {
            // Same channel lookup and layout again.
            String cardName1 = "AD4C";
            String cardName2 = "x.x";
            int wave = getWave();
            if (wave != 0)
                cardName2 = ChnWavelengthStrings[wave].substring(2, 6);
            // paint the card name
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
        }
        else if (label.startsWith("OPT-BST E")) {
            // This prefix test comes before the exact "OPT-BST" match, so matching labels get
            // three lines.
            String cardName1 = "OPT";
            String cardName2 = "BST";
            String cardName3 = "E";
            // paint the card name
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
            g2.drawString(cardName3, x + NAME_X_OFFSET, yOffset + nameBumpUp * 2);
        }
        else if (label.equals("OPT-BST L")) {
            String cardName1 = "OPT";
            String cardName2 = "BST";
            String cardName3 = "L";
            // paint the card name
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
            g2.drawString(cardName3, x + NAME_X_OFFSET, yOffset + nameBumpUp * 2);
        }
        else if (label.equals("OPT-BST")) {
            // Exact match only. Any other label starting with "OPT-BST" that was not caught above
            // falls through the later tests.
            String cardName1 = "OPT";
            String cardName2 = "BST";
            // paint the card name
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
        }
        else if (label.startsWith("OPT-PRE")) {
            String cardName1 = "OPT";
            String cardName2 = "PRE";
            // paint the card name
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
        }
        else if (label.startsWith("Optical amplifier L")) {
            String cardName1 = "OPT";
            String cardName2 = "AMP";
            String cardName3 = "L";
            // paint the card name
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
            g2.drawString(cardName3, x + NAME_X_OFFSET, yOffset + nameBumpUp * 2);

        }
        else if (label.startsWith("OSC M")) {
            // The second line is empty, so drawing it leaves no mark.
            String cardName1 = "OSCM";
            String cardName2 = "";
            // paint the card name
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
        }
        else if (label.startsWith("OSC-CSM")) {
            String cardName1 = "OSC";
            String cardName2 = "CSM";
            // paint the card name
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);

        }
        else if (label.startsWith("CE-100T")) {
            String cardName1 = "CE";
            String cardName2 = "100T";
            // paint the card name
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
        }
        else if (label.startsWith("CE-1000")) {
            String cardName1 = "CE";
            String cardName2 = "1000";
            // paint the card name
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
        }
        else if (label.startsWith("32 WSS L")) {
            // Leading spaces push the single line to the right. This test must come before the
            // broader "32 WSS" prefix below.
            String cardName1 = "   32WSS-L";
            String cardName2 = "";
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
        }
        else if (label.equals("32 DMX L")) {
            String cardName1 = "   32DMX-L";
            String cardName2 = "";
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);

        }
        else if (label.startsWith("32 WSS")) {
            // Broader prefix, reached only by labels that did not match "32 WSS L" above.
            String cardName1 = "       32 WSS";
            String cardName2 = "";
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);

        }
        else if (label.equals("32 DMX")) {
            String cardName1 = "32";
            String cardName2 = "DMX";
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
        }
        else if (label.startsWith("4MD")) {
            // The placeholder has two decimals, but a looked-up entry is still cut to four
            // characters, as in the AD branches.
            String cardName1 = "4MD";
            String cardName2 = "x.xx";
            int wave = getWave();
            if (wave != 0)
                cardName2 = ChnWavelengthStrings[wave].substring(2, 6);
            // paint the card name
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);

        }
        else if (label.startsWith("32 MUXO")) {
            String cardName1 = "       32 MUXO";
            String cardName2 = "";
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
        }
        else if (label.equals("32 DMXO")) {
            String cardName1 = "       32 DMXO";
            String cardName2 = "";
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);

        }
        else if (label.startsWith("FC-MR")) {
            // Splits on hyphens and draws only the first two tokens, so "FC-MR-4" shows "FC" and
            // "MR". A missing token stays empty.
            StringTokenizer cardNameTok = new StringTokenizer(label, "-");
            String cardName1 = "";
            String cardName2 = "";
            int yOffset = y + NAME_Y_OFFSET - 1;
            try {
                cardName1 = cardNameTok.nextToken();
                cardName2 = cardNameTok.nextToken();
            }
            catch (NoSuchElementException e) {
            }
            g2.drawString(cardName1, x + NAME_X_OFFSET, yOffset);
            g2.drawString(cardName2, x + NAME_X_OFFSET, yOffset + nameBumpUp);
        }
        else if (label.startsWith("TCC2P")) { //splitting these strings
            String cardName1 = "";
            String cardName2 = "";
            int yOffset = y + NAME_Y_OFFSET - 1;
            // The first four characters go on line one and the rest on line two. Line one centres
            // with the literal 26, and both lines centre using the first part's width.
            String cardNameFir = label.substring(0, 4);
            String cardNameSec = label.substring(4, label.length());
            int stringWidth1 = fmLabel.stringWidth(cardNameFir);
            g2.drawString(cardNameFir, (x + 26 - stringWidth1) / 2, yOffset);
            g2.drawString(cardNameSec, (x + getCardWidth() - stringWidth1) / 2, yOffset + nameBumpUp);
        }
        
        else if (label.startsWith("RAN_SVC")) {
            int yOffset = y + NAME_Y_OFFSET - 1;
            g2.drawString("RAN", x + NAME_X_OFFSET, yOffset);
            g2.drawString("SVC", x + NAME_X_OFFSET, yOffset + nameBumpUp);
        }
        else if (label.startsWith("MRC")) {
            // Character 3 is skipped, so "MRC-12" gives "MRC" and "12". The label needs at least
            // four characters.
            String cardName1 = label.substring(0, 3);
            String cardName2 = label.substring(4, label.length());
            int yOffset = y + NAME_Y_OFFSET - 1;
            int stringWidth1 = fmLabel.stringWidth(cardName1);
            g2.drawString(cardName1, (x + getCardWidth() - stringWidth1) / 2, yOffset);
            yOffset = yOffset + nameBumpUp;
            stringWidth1 = fmLabel.stringWidth(cardName2);
            g2.drawString(cardName2, (x + getCardWidth() - stringWidth1) / 2, yOffset);
        }
        else {
                // Fallback for every other label: the full label goes on one line, and G1000
                // labels use a font one point smaller. A label ending in "(TXP)" gets that suffix
                // again on a second line. The font is then reset to fntLabel.
                if(label.startsWith("G1000")){
                    g2.setFont(new
                    Font(fntLabel.getFontName(),fntLabel.getStyle(),fntLabel.getSize()-1));
                }
                //paint the card name
                g2.drawString(label,x+NAME_X_OFFSET,y+NAME_Y_OFFSET);
                if(label.endsWith("(TXP)")){
                    g2.drawString("(TXP)",x+NAME_X_OFFSET,y+nameBumpUp+NAME_Y_OFFSET);
                }
                g2.setFont(fntLabel);
        }

        // Only the stroke saved at entry is restored here.
        g2.setStroke(stroke);
    }

    /**
     * Runs once per occupied slot. It may fill that slot's top and bottom background and, for
     * slots after the first, draw an extra pair of extractors and edge lines. The shelf's
     * manufacturing data supplies a card type per slot. If the lookup throws the not-exist
     * exception, the list is null and only the slot-0 rule can apply.
     */
    public void paintActual(Graphics2D g2) {
        int state = cg.getState();
        int shelf = cg.getSlot();
        int numSlotsOccupied = cg.getSlotsOccupied();
        String phyCardType = null;
        int x = 0;
        int y = 0;
        List manData = null;
        try {
            manData = ((EntityModel) cg.getModel()).getNodeModelDelegate().getMfgData(cg.getModel().getShelfId());
        }
        catch (AbstractCmsObjectNotExistException e) {
            manData = null;
        }
        for (int slot = 0; slot < numSlotsOccupied; slot++) {
            boolean paintBackground = false;
            // The index is getSlot() + slot − 1, checked against both ends of the list.
            // phyCardType is declared before the loop, so when the check fails it keeps the
            // previous pass's value.
            if (manData != null && (shelf + slot - 1) >= 0 && manData.size() > (shelf + slot - 1))
                phyCardType = (String) manData.get((shelf + slot) - 1);
            // Slot 1 starts at x = 26 and slot 2 at x = 52.
            x = slot * CARD_WIDTH;
            y = 0;
            topBackgroundRectangle = new Rectangle(x, y, CARD_WIDTH, TOP_EXTRACTOR_HEIGHT);
            bottomBackgroundRectangle = new Rectangle(x, BOTTOM_RECT_OFFSET, CARD_WIDTH, HEIGHT);
            // Slot 0 is filled only in state 1 when a card is provisioned. Later slots are filled
            // when their type string is non-null and non-empty.
            if (
            //for the 1st slot use a solid color when the card is in the missing state
            //but has a provisioned card
            (slot == 0 && state == 1 && cg.hasProvisionedCard())
                    ||
                    //for the remaining slots use a solid color if we have valid phyCardType data
                    (slot > 0 && !(phyCardType == null || phyCardType.equals("")))) {
                //the following sets the color for each slot based on its state
                g2.setColor(cg.getCurrentColor());
                g2.fill(topBackgroundRectangle);
                g2.fill(bottomBackgroundRectangle);
                paintBackground = true;
            }
            //additional slots with a painted background get their own extractors and edges
            if (paintBackground && slot > 0) {
                // Copies of the class-level extractor shapes shifted by x. For slot 1, the inset
                // rectangle becomes (28, 2, 6, 14).
                Rectangle topExtractorRectangle = new Rectangle(x + 2, y + 2, EXTRACTOR_WIDTH - 4,
                        TOP_EXTRACTOR_HEIGHT - 4);
                Rectangle bottomExtractorRectangle = new Rectangle(x + 2, BOTTOM_EXTRACTOR_OFFSET + 2,
                        EXTRACTOR_WIDTH - 4, BOTTOM_EXTRACTOR_HEIGHT - 4);
                Arc2D.Double topExtractorMain = new Arc2D.Double(x + EXTRACTOR_WIDTH, y - TAB_ARC_HEIGHT,
                        2 * TAB_ARC_WIDTH, 2 * TAB_ARC_HEIGHT, 180, 90, Arc2D.OPEN);
                Arc2D.Double topExtractorSmall = new Arc2D.Double(x + EXTRACTOR_WIDTH, y + TAB_ARC_HEIGHT,
                        TAB_DIAMETER, TAB_DIAMETER, 90, -180, Arc2D.OPEN);
                Line2D.Double topExtractorLine = new Line2D.Double(x, EXTRACTOR_HEIGHT, EXTRACTOR_WIDTH + TAB_ARC_WIDTH
                        + x, EXTRACTOR_HEIGHT);
                Arc2D.Double bottomExtractorMain = new Arc2D.Double(x + EXTRACTOR_WIDTH, BOTTOM_EXTRACTOR_OFFSET
                        + TAB_DIAMETER, 2 * TAB_ARC_WIDTH, 2 * TAB_ARC_HEIGHT, 180, -90, Arc2D.OPEN);
                Arc2D.Double bottomExtractorSmall = new Arc2D.Double(x + EXTRACTOR_WIDTH, BOTTOM_EXTRACTOR_OFFSET,
                        TAB_DIAMETER, TAB_DIAMETER, -90, 180, Arc2D.OPEN);
                Line2D.Double bottomExtractorLine = new Line2D.Double(x, BOTTOM_EXTRACTOR_OFFSET, EXTRACTOR_WIDTH
                        + TAB_ARC_WIDTH + x, BOTTOM_EXTRACTOR_OFFSET);
                // For slot 1, the lines at x and 2x sit at 26 and 52, the two sides of that slot.
                // The bottom pair spans y = 153 to 188.
                Line2D.Double rightEdge = new Line2D.Double(x, y, x, EXTRACTOR_HEIGHT);

                Line2D.Double leftEdge = new Line2D.Double(x * 2, y, x * 2, EXTRACTOR_HEIGHT);
                Line2D.Double bottomLeftEdge = new Line2D.Double(x, BOTTOM_RECT_OFFSET, x, BOTTOM_EXTRACTOR_OFFSET
                        + EXTRACTOR_HEIGHT);
                Line2D.Double bottomRightEdge = new Line2D.Double(x * 2, BOTTOM_RECT_OFFSET, x * 2,
                        BOTTOM_EXTRACTOR_OFFSET + EXTRACTOR_HEIGHT);
                //paint the border for the card in black with a stroke width of 2
                g2.setColor(Color.black);
                // The whole card outline is redrawn at width 2 once per such slot; paintIcon later
                // strokes it again at width 1.
                g2.setStroke(new BasicStroke(2f));
                g2.draw(mainRectangle);
                g2.setStroke(new BasicStroke(1.0f));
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
                g2.draw(rightEdge);
                g2.draw(leftEdge);
                g2.draw(bottomRightEdge);
                g2.draw(bottomLeftEdge);
            }

        }
    }

    /**
     * Null unless the constructor found a non-deleted optics module.
     */
    protected OpticsChannelModel[] models;

    /**
     * Filled under the same condition as models.
     */
    protected OpticsMultiplexSectionModel bandmodels[];

    /**
     * Reads only the first channel's expected wavelength. A null or empty array, or any exception
     * from the call, yields 0, which the label code shows as a placeholder.
     */
    public int getWave() {
        int wave = 0;
        try {
            wave = models[0].getExpectedWaveLength();
        }
        catch (Exception e) {
        }
        return wave;
    }

    /**
     * Returns value() of the first section's expected band, falling back to 0 in the same way.
     */
    public int getBandWave() {
        int wave = 0;
        try {
            wave = bandmodels[0].getExpectedBand().value();
        }
        catch (Exception e) {
        }
        return wave;
    }

    /**
     * getWave's result indexes this array directly, entries 0 to 32, with 0 holding "UNKNOWN". The
     * label code shows characters 2 to 5 of an entry.
     */
    public static final String[] ChnWavelengthStrings = { "UNKNOWN", "1530.33", "1531.11", "1531.90", "1532.68",
            "1534.25", "1535.04", "1535.82", "1536.61", "1538.19", "1538.98", "1539.77", "1540.56", "1542.14",
            "1542.94", "1543.73", "1544.53", "1546.12", "1546.92", "1547.72", "1548.51", "1550.12", "1550.92",
            "1551.72", "1552.52", "1554.13", "1554.94", "1555.75", "1556.55", "1558.17", "1558.98", "1559.79",
            "1560.61" };

    /**
     * Nine entries, indexed by getBandWave from 0 to 8.
     */
    public static final String[] BandWavelengthStrings = { "UNKNOWN", "1530.33", "1534.25", "1538.19", "1542.14",
            "1546.12", "1550.12", "1554.13", "1558.17" };

}
