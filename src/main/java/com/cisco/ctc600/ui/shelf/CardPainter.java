/*
 * Paints a shelf card face into a Graphics2D. It draws a body filled with the card graphic's
 * current color and gray extractors at top and bottom. For cards other than the unknown and filler
 * types it adds a status LED, a service LED and four dashed port-group outlines, then draws a
 * shortened equipment label. The constructor reads the slot count and equipment type from the
 * CardGraphic once and builds the body and group rectangles from them, so paintIcon only reads the
 * current color, state, label and service state on each paint. The getters hand the fixed geometry
 * constants to callers, and several of them ignore their arguments and return a constant.
 */
package com.cisco.ctc600.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ICardPainter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;

public class CardPainter implements ICardPainter {
  /**
   * Ratio constants
   */
  static final float CARD_H_TO_CARD_W_RATIO       = 9.166667f;
  static final float PORT_H_TO_PORT_W_RATIO       = 2.0f;
  static final float PORT_W_TO_CARD_W_RATIO       = 0.41666666f;
  static final float OPTICON_Y_OFFSET_TO_CARD_H_RATIO=0.3181818f;
  static final float OPTICON_Y_SPACING_TO_CARD_H_RATIO     = 0.11363637f;
  
  static final float FONT_TO_CARD_W_RATIO = 0.33333334f;

  /**
   * Card's original size
   */
  static final int CARD_WIDTH  = 34;
  static final int CARD_HEIGHT = 264;
  
  /**
   * Position of the first optical connector.
   */
  static final int OPTICON_X_OFFSET      = 4;
  static final int MULTIPORT_OPTICON_X_OFFSET     = 7;
  static final int OPTICON_Y_OFFSET      = 93;

  /**
   * Spacing between optical connectors
   */
  static final int OPTICON_X_SPACING = 0;
  static final int OPTICON_Y_SPACING = 25;
  
  /**
   * Optical connector geometry in pixels
   */
  static final int PORT_CONN1_X    = 0;
  static final int PORT_CONN2_X    = 0;
  static final int PORT_CONN1_Y    = 0;
  static final int PORT_CONN2_Y    = 0;
  static final int PORT_WIDTH   = 4;
  static final int PORT_HEIGHT  = 12;
  static final int SMALL_PORT_HEIGHT = 4;

  /**
   * Distance between Port connectors
   */
  static final int PORT_LOOPBACK_DIST = 3;
  static final int SMALL_PORT_CONN1_Y = 1;
  static final int SMALL_PORT_CONN2_Y = 2;
  
  /**
   * Rounded when the class loads: 9.916666 becomes 10 and 16.291666 becomes 16, the mini port size
   * the offsets below are built from.
   */
  static final int MINI_PORT_WIDTH=Math.round(9.916666f);
  static final int MINI_PORT_HEIGHT=Math.round(16.291666f);
  
  /**
   * Centers a mini port on a one-slot card: (34 − 10) / 2 = 12 pixels from the left edge.
   */
  static final int MINI_MULTIPORT_OPTICON_X_OFFSET=(CARD_WIDTH-MINI_PORT_WIDTH)/2;
  static final int MINI_OPTICON_Y_OFFSET=89;
  static final int MINI_OPTICON_X_SPACING = 0;
  /**
   * Pitch between stacked mini ports: the 16-pixel port height plus a 3-pixel gap, 19 pixels.
   */
  static final int MINI_OPTICON_Y_SPACING = (MINI_PORT_HEIGHT+3);
  
  /**
   * Set once in the constructor to slots occupied times SLOT_WIDTH, so a card spanning two slots
   * is 68 pixels wide; RECT_WIDTH and SLOT_DIM take the same value.
   */
  protected final int WIDTH;
  /**
   * HEIGHT mirrors CARD_HEIGHT, 264, and SM_HEIGHT is half of it, 132 pixels.
   */
  protected final static int HEIGHT = CARD_HEIGHT; 
  protected final static int SM_HEIGHT = HEIGHT / 2;
  public final static int SLOT_WIDTH = 34;
  public final static int SLOT_HEIGHT = 264;
  protected final Dimension SLOT_DIM;

  protected final int RECT_WIDTH;
  protected final int RECT_HEIGHT = 6;
  protected final int RECT_OFFSET = 49;

  protected final int TOP_RECT_OFFSET = 49;
  protected final int TOP_RECT_HEIGHT = 6;

  protected final int BOTTOM_RECT_OFFSET = 179;
  protected final int BOTTOM_RECT_HEIGHT = 6;

  protected static final int EXTRACTOR_HEIGHT       = 16;
  protected static final int EXTRACTOR_WIDTH        = 7;
  protected static final int TAB_MARGIN             = 2;
  protected static final int TAB_RADIUS             = 13; // the tab has a radius of this number
  protected static final int TAB_DIAMETER           = TAB_RADIUS*2;
  protected static final int TAB_ARC_WIDTH          = 14;
  protected static final int TAB_ARC_HEIGHT         = 16 - TAB_DIAMETER;

  protected static final int BOTTOM_EXTRACTOR_OFFSET = 247;
  protected static final int BOTTOM_EXTRACTOR_HEIGHT = 16;

  protected static final int TOP_EXTRACTOR_OFFSET    = 0;
  protected static final int TOP_EXTRACTOR_HEIGHT    = 16;

  protected static final int NAME_X_OFFSET       = 10;
  protected static final int NAME_Y_OFFSET           = 10;
  protected static final int ACTIVE_LIGHT_Y_OFFSET   = 60;
  protected static final int ACTIVE_LIGHT_WIDTH  = 6;
  protected static final int ACTIVE_LIGHT_HEIGHT = 4;

  public  static final int LED_WIDTH            = 5;
  public  static final int LED_HEIGHT           = 6;
  public  static final int STATUS_LED_X_OFFSET  = 9;
  public  static final int STATUS_LED_Y_OFFSET  = 19;

  /**
   * A single-entry dash array makes dashes and gaps both 1.5 units long; paintIcon uses it for the
   * dotted port-group outlines.
   */
  protected static final float[] dash1={1.5f};

  /**
   * Each serial strip sits 2 pixels inside its extractor, 3 pixels wide (7 / 2 in integer
   * division) and 12 tall.
   */
  public static final Rectangle topSerialRect    = new Rectangle(2, 2,
                                                                 EXTRACTOR_WIDTH / 2,
                                                                 EXTRACTOR_HEIGHT - 4);
  public static final Rectangle bottomSerialRect = new Rectangle(2, 249,
                                                                 EXTRACTOR_WIDTH / 2,
                                                                 EXTRACTOR_HEIGHT - 4);

  public static final Rectangle topExtractorRect
      = new Rectangle(0, 0, EXTRACTOR_WIDTH, 2 * EXTRACTOR_HEIGHT);

  /**
   * Starts at y 231, that is 264 − 264 / 8.
   */
  public static final Rectangle bottomExtractorRect
      = new Rectangle(0, SLOT_HEIGHT - HEIGHT / 8, EXTRACTOR_WIDTH,
                      BOTTOM_EXTRACTOR_OFFSET);

  protected final Rectangle mainRectangle;
  /**
   * Each group band is 18 pixels tall (three times RECT_HEIGHT) and spans the full card width, at
   * y 90, 110, 132 and 152.
   */
  protected final Rectangle groupOneRect;
  protected final Rectangle groupTwoRect;
  protected final Rectangle groupThreeRect;
  protected final Rectangle groupFourRect;

  /**
   * Card graphic that supplies color, state, label and model; eqType starts at 95 and is replaced
   * by the model's type in the constructor.
   */
  protected CardGraphic cg;
  protected int eqType=95;

  /**
   * cg and its model must be non-null, because the slot count and equipment type are read here; a
   * later change to either shows up only in a newly built painter.
   */
  public CardPainter(CardGraphic cg) {
    this.cg = cg;
    
    WIDTH = this.cg.getSlotsOccupied() * SLOT_WIDTH;
    RECT_WIDTH = WIDTH;
    SLOT_DIM=new Dimension(WIDTH, HEIGHT);

    eqType=this.cg.getModel().getEqType();

    int x0 = 0;
    groupOneRect = new Rectangle(x0, 90,
                                 RECT_WIDTH, 3 * RECT_HEIGHT);
    groupTwoRect = new Rectangle(x0, 110,
                                 RECT_WIDTH, 3 * RECT_HEIGHT);
    groupThreeRect = new Rectangle(x0, 132,
                                   RECT_WIDTH, 3 * RECT_HEIGHT);
    groupFourRect = new Rectangle(x0, 152,
                                  RECT_WIDTH, 3 * RECT_HEIGHT);
    mainRectangle
        = new Rectangle(x0, 0, WIDTH, CARD_HEIGHT);
  }

  public void updateWidth() {
  }
  
  /**
   * Both overloads ignore numOpticons: the height is 264 and the width is the slot-derived WIDTH.
   */
  protected int getCardHeight(int numOpticons) {
  	return SLOT_HEIGHT;
  }
  
  protected int getCardWidth(int numOpticons) {
  	return WIDTH;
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
  
  /*
   * Number of pixels between the left edge of one opticon and the right edge of a second
   */
  public int getOpticonXSpacing() {
  	return OPTICON_X_SPACING;
  }

  public int getOpticonYSpacing() {
  	return OPTICON_Y_SPACING;
  }
  
  public int getMiniMultiPortOticonXOffset() {
    return MINI_MULTIPORT_OPTICON_X_OFFSET;
  }
  
  /**
   * Returns the one-slot width 34 whatever the slot count; getCardWidth(int) gives the painted
   * width WIDTH instead.
   */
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
   * Both arguments are ignored, so every port gets x 0, just as getPortY gives every port y 0.
   */
  public int getPortX(int port,int numPorts) {
  	return PORT_CONN1_X;
  }
  
  public int getPortY(int port,int numPorts) {
  	return PORT_CONN1_Y;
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

  /*
   * Vertical offset of the first small port connector.
   */
  public int getSmallPortConn1Y() {
  	return SMALL_PORT_CONN1_Y;	
  }
  
  /*
   * Vertical offset of the second small port connector.
   */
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
   * Draws in the card's own coordinates from (0,0), and only the label is shifted by x and y; the
   * component is not used. The body fill comes first so that outlines, LEDs and text paint over
   * it.
   */
  public void paintIcon(Component c, Graphics g, int x, int y) {
    Graphics2D g2 = (Graphics2D)g;
    // The bold font and the antialias hint stay on g after return; only the stroke is saved and
    // restored.
    g2.setFont(g2.getFont().deriveFont(Font.BOLD));

    g2.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING,
                                            RenderingHints.VALUE_ANTIALIAS_ON));
    
    // Captured after the bold change so that the 7-point LED captions can switch back to this bold
    // font.
    Font font = g2.getFont();
    Stroke savedStroke=g2.getStroke();

    g2.setColor(cg.getCurrentColor());

    g2.fill(mainRectangle);
    g2.setColor(Color.darkGray);
    // The 2-pixel outline is centered on the rectangle edge, so half of it falls outside the card
    // body.
    g2.setStroke(new BasicStroke(2));
    g2.draw(mainRectangle);

    g2.setStroke(new BasicStroke(1));
    g2.setColor(Color.gray);
    g2.fill(topExtractorRect);
    g2.fill(bottomExtractorRect);

    g2.setColor(Color.black);
    g2.draw(topExtractorRect);
    g2.draw(bottomExtractorRect);
    g2.setColor(Color.lightGray);
    g2.draw(topSerialRect);
    g2.draw(bottomSerialRect);

    int state = cg.getState();
    String label = cg.getEqLabel();

    // A null label becomes empty, takes the short-label branch and draws nothing visible.
    if (label == null) {
      label = "";
    }

    // Unknown and filler cards get no LEDs and no group outlines, only the body, extractors and
    // label.
    if(eqType!=eEqType._UNKNOWN_CARD&&eqType!=eEqType._FILLER_CARD) {
    // display Status led
    g2.setColor(getStatusColor(state));
    // The LED's top is 19 − 6 = 13, so it ends at the text baseline 19, where the "O" glyph is
    // drawn at the same x.
    g2.fillOval(STATUS_LED_X_OFFSET, STATUS_LED_Y_OFFSET - LED_HEIGHT,
                LED_WIDTH, LED_HEIGHT);
    g2.setColor(Color.black);
    g2.drawString("O", STATUS_LED_X_OFFSET, STATUS_LED_Y_OFFSET);
    // A 7-point version of the bold font for the STA and SRV captions, placed 2 pixels right of
    // the LED at x 16 (9 + 5 + 2).
    Font fff=font.deriveFont(7.0f);
    g2.setFont(fff);
    g2.drawString("STA", STATUS_LED_X_OFFSET + LED_WIDTH + 2, STATUS_LED_Y_OFFSET);
    g2.setFont(font);
    
    IServiceState ss=getServiceState();
    g2.setColor(getServiceColor(ss));
    // The service LED starts one pixel below the status baseline, at y 20, and its glyph and
    // caption use baseline 26 (19 + 6 + 1).
    g2.fillOval(STATUS_LED_X_OFFSET, STATUS_LED_Y_OFFSET+1,LED_WIDTH, LED_HEIGHT);
    g2.setColor(Color.black);
    g2.drawString("O", STATUS_LED_X_OFFSET, STATUS_LED_Y_OFFSET + LED_HEIGHT + 1);
    g2.setFont(fff);
    g2.drawString("SRV", STATUS_LED_X_OFFSET + LED_WIDTH + 2, STATUS_LED_Y_OFFSET +LED_HEIGHT+1);
    g2.setFont(font);

    g2.setColor(Color.darkGray);
    // Thin dashed stroke built from dash1; it stays in effect until the saved stroke is restored
    // at the end.
    g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,3,dash1,0f));
    g2.draw(groupOneRect);
    g2.draw(groupTwoRect);
    g2.draw(groupThreeRect);
    g2.draw(groupFourRect);
    }

    g2.setColor(Color.black);
    final int OFFSET_X = x + NAME_X_OFFSET;
    final int OFFSET_Y = y + NAME_Y_OFFSET;
    // Labels longer than four characters are shortened: "OC192" draws "192", one starting with
    // "CXC" loses its first two characters, and one starting with "ASAP" is cut to "ASAP". Any
    // other long label draws an empty string, while "OC48" is short and drawn whole.
    if (label.length() > 4) {
      String prefix = "";
      if (label.startsWith("OC")) {
        prefix = label.substring(2, label.length());
      }
      else if (label.startsWith("CXC")) {
        prefix = label.substring(2, label.length());
      }
      else if (label.startsWith("ASAP")) {
        prefix = label.substring(0, 4);
      }
      g2.drawString(prefix, OFFSET_X, OFFSET_Y);
    } else {
      // Short labels are drawn one pixel further left than shortened ones.
      g2.drawString(label, OFFSET_X-1, OFFSET_Y);
    }

    g2.setStroke(savedStroke);
  }

  /**
   * False for controller, cross-connect, filler and unknown types and for state code 6; any other
   * card may be opened. It reads the type from the model again rather than from the eqType field.
   */
  protected boolean canOpenCard() {
    int eqType = cg.getModel().getEqType();
    int state = cg.getState();
    return eqType != eEqType._TSC_CARD &&
        eqType != eEqType._CXC_CARD &&
        eqType != eEqType._FILLER_CARD && eqType != eEqType._UNKNOWN_CARD &&
        state != 6;
  }

  protected boolean isControllerCard() {
    return cg.getModel().getEqType() == eEqType._TSC_CARD;
  }

  protected boolean isCrossConnect() {
    return (cg.getModel().getEqType() == eEqType._CXC_CARD);
  }

  protected Dimension getSlotDim(int slots) {
    return SLOT_DIM;
  }

  protected int initWidth() {
    return SLOT_WIDTH;
  }

  /**
   * Any exception, including a model that is not an MfgEntityModel, is swallowed and reported as
   * null, which getServiceColor paints in the darkened disabled color.
   */
  protected IServiceState getServiceState()
  {
    try{
      MfgEntityModel em=(MfgEntityModel)cg.getModel();
      return em.getServiceSt();
    }
    catch (Exception e)
    {
    }
    return null;
  }
  
  /**
   * Precedence: a missing service state, or card state code 0, 6 or 2, gives the darkened disabled
   * color. Otherwise a PST value of 0 gives the in-service color and any other value gives the
   * major-alarm color.
   */
  protected Color getServiceColor(IServiceState ss) {
    if(ss==null)
    return ElementDefaults.OOS_DSBLD_COLOR.darker();
    int ostate=cg.getState();
    if (ostate == 0 ||
        ostate == 6 ||
        ostate == 2) {
      return ElementDefaults.OOS_DSBLD_COLOR.darker();
    }
    else {
      switch (ss.getPSTValue()) {
        case 0:
          return ElementDefaults.IS_COLOR;
        default:
          return ElementDefaults.MAJOR_ALARM_COLOR;

      }
    }
  }

  /**
   * Only state 3 is told apart, as the critical-alarm color; every other code, including unknown
   * ones, gets the darkened disabled color.
   */
  protected Color getStatusColor(int state) {
    switch (state) {
      case 3:
        return ElementDefaults.CRITICAL_ALARM_COLOR;
      default:
         return ElementDefaults.OOS_DSBLD_COLOR.darker();
    }
  }
}
