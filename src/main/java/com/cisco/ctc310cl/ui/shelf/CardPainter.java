/*
 * Paints the generic face of a card in a two-slot shelf and answers geometry queries from other
 * drawing code. The constructor sizes mainRectangle from the card's slot through getSlotDim. On
 * every slot except 2, paintIcon fills the card in its current colour and adds extractor shapes,
 * plus colour strips when getExtractorColor returns one. It then draws the equipment label and a
 * state abbreviation beside a coloured status box. The static getSlotDim, paintRJ45 and extractor
 * shapes are also used by CTXCard, FillerCard and ShelfLayout.
 */
package com.cisco.ctc310cl.ui.shelf;

import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.MfgData;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ICardPainter;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public class CardPainter implements ICardPainter{
  static final int TAB_MARGIN = 5;
  static final int CARD_WIDTH = 80;
  /**
   * This is the long side of a card in slot 1 (via SMALL_CARD_DIM) and the width of the colour
   * strips; CARD_3_5THS_HT is the long side for slot 2.
   */
  static final int CARD_2_5THS_HT = 240;
  static final int CARD_3_5THS_HT = 360;

  public static final int NAME_X_OFFSET = 5;
  public static final int NAME_Y_OFFSET = 10;

  static final int SMALL_PORT_WIDTH  = 13;
  static final int PORT_WIDTH = SMALL_PORT_WIDTH * 2;
  static final int PORT_HEIGHT = SMALL_PORT_WIDTH;
  static final int PORT_CONN1_X = 8;
  static final int PORT_CONN2_X = 18;
  static final int SMALL_PORT_CONN1_X = PORT_CONN1_X / 2;
  static final int SMALL_PORT_CONN2_X = 8;
  /**
   * Integer division of 13 by 2, so both connector points sit 6 pixels down.
   */
  static final int PORT_CONN1_Y = SMALL_PORT_WIDTH / 2;
  static final int PORT_CONN2_Y = PORT_CONN1_Y;
  static final int PORT_LOOPBACK_DIST = 4; // between 2 loop backs
  static final int BBE_WIDTH = 60;
  static final int WBE_WIDTH = 120;

  /**
   * 29 pixels: a 26-pixel port plus a 3-pixel gap.
   */
  static final int OPTICON_X_SPACING = PORT_WIDTH + 3;
  static final int SMALL_OPTICON_X_SPACING = 15;
  static final int OPTICON_Y_SPACING = 0;

  static final int OPTICON_X_OFFSET = 34;
  static final int MULTIPORT_OPTICON_X_OFFSET = 130;
  static final int OPTICON_Y_OFFSET = 45;

  /**
   * Set once in the constructor from the card's slot; being final, it is never resized afterwards.
   */
  protected final Rectangle mainRectangle;
  protected CardGraphic cg;

  public CardPainter(CardGraphic graphic) {
    this.cg = graphic;

    Dimension dimension = getSlotDim(cg.getSlot());
    mainRectangle = new Rectangle(0, 0, dimension.width, dimension.height);
  }

  /**
   * The slot that gets no extractor drawing in paintIcon and the large 360-pixel size in
   * getSlotDim.
   */
  private static final int CONTROLLER_SLOT = 2;
  private static final int EXTENDER_SLOT = 1;

  /**
   * Dimension width holds the card's long side and height its 80-pixel short side, which is why
   * getCardHeight returns width.
   */
  private static final Dimension SMALL_CARD_DIM = new Dimension(CARD_2_5THS_HT, CARD_WIDTH);
  private static final Dimension LARGE_CARD_DIM = new Dimension(CARD_3_5THS_HT, CARD_WIDTH);

  public void updateWidth(){

  }


  private static final int EXT_HEIGHT = 8;
  private static final int EXT_WIDTH = CARD_WIDTH;

  private static final int LHS_EXT_X_OFFSET = 5;
  private static final int RHS_EXT_X_OFFSET = 274;
  private static final int EXT_Y_OFFSET = CARD_WIDTH - EXT_HEIGHT;
  private static final int EXT_L2_SIZE = 70;
  private static final int EXT_L3_SIZE = 10;
  private static final int ARC_WIDTH = 10;
  private static final int HALF_ARC_WIDTH = ARC_WIDTH / 2;
  private static final int ARC_HEIGHT = EXT_HEIGHT;

  // Extractor line and arc shapes

  public static final Line2D.Double extractorLine1 = new Line2D.Double(
      LHS_EXT_X_OFFSET,            EXT_Y_OFFSET,
      LHS_EXT_X_OFFSET,            EXT_Y_OFFSET + EXT_HEIGHT);
  /**
   * With the other extractor shapes this traces a handle in the bottom 8 pixels (y 72 to 80): a
   * tick at x 5, a line to x 74, a left half-ellipse in box x 70 to 80, a line from 75 to 84 and a
   * right half-ellipse in box x 80 to 90.
   */
  public static final Line2D.Double extractorLine2 = new Line2D.Double(
      LHS_EXT_X_OFFSET,            EXT_Y_OFFSET,
      74,                          EXT_Y_OFFSET);
  public static final Arc2D.Double  extractorArc1 = new Arc2D.Double(
      70,                       EXT_Y_OFFSET,
      ARC_WIDTH,                ARC_HEIGHT,
      90,                180,
      Arc2D.OPEN);
  public static final Line2D.Double extractorLine3 = new Line2D.Double(
      75,
      EXT_Y_OFFSET,
      84,
      EXT_Y_OFFSET);
  public static final Arc2D.Double  extractorArc2 = new Arc2D.Double(
      80,                               EXT_Y_OFFSET,
      ARC_WIDTH,                        ARC_HEIGHT,
      -90,                        180,
      Arc2D. OPEN);

  /**
   * Basic implementation of how to paint a card.
   */
  public void paintIcon(Component c, Graphics g, int x, int y) {

    int slot = cg.getSlot();
    int state = cg.getState();

    boolean drawXMark = false;
    Color clr;
    final Graphics2D g2 = (Graphics2D) g;
    final Font font = g2.getFont();
    g2.setFont(font.deriveFont(Font.BOLD));

    g2.addRenderingHints(new RenderingHints(
        RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON));

    g2.getFont();
    g2.setColor(cg.getCurrentColor());
    // The card body is drawn in its current colour with a black outline before strips, text and
    // the status box go on top.
    g2.fill(mainRectangle);

    g2.setColor(Color.black);
    g2.draw(mainRectangle);

    // draw label text - default location for most cards
    int labelTextY = NAME_Y_OFFSET;

    // every slot but the controller slot gets the extractor drawing
    if ( slot != CONTROLLER_SLOT ) {
      // name stays null when the model carries no manufacturing data or the lookup throws
      // AbstractCmsObjectNotExistException, which is ignored; a null name means no strips.
      String name = null;
      try {
          MfgData mfgData = null;
        final IEntityModel mod = cg.getModel();
        if ( mod instanceof MfgEntityModel ) {
          mfgData = new MfgData(((MfgEntityModel) mod).getMfgData());
        }
        name = (mfgData == null) ? null : mfgData.getName();
      } catch (AbstractCmsObjectNotExistException ex) {
      }

      final Color modColor = (name == null)
            ? null
            : getExtractorColor(state, name.equals("FILLER"));

      if ( modColor != null ) {
        // fill the top strip behind the label and the bottom strip
        g2.setColor(modColor);
        // Moves the label baseline from 10 to 20 to clear the 10-pixel top strip; the black label
        // drawn after this block uses the same baseline.
        labelTextY += NAME_Y_OFFSET;
        g2.fill(new Rectangle(0, 0, CARD_2_5THS_HT, NAME_Y_OFFSET));
        g2.drawString(cg.getEqLabel(), NAME_X_OFFSET, labelTextY);
        g2.setColor(modColor);
        // Starts at y 70, just above the extractor shapes at y 72, which are drawn over it in
        // black.
        g2.fill(new Rectangle(0, 70, CARD_2_5THS_HT, 80));
        g2.setColor(Color.black);
      }
      g2.draw(extractorLine1);
      g2.draw(extractorLine2);
      g2.draw(extractorArc1);
      g2.draw(extractorLine3);
      g2.draw(extractorArc2);
    }

    g2.drawString(cg.getEqLabel(), NAME_X_OFFSET, labelTextY);
    int rectHeight = 7;
    int rectWidth = 9;
    // Places the 9 by 7 status box 5 pixels in from the far end: x 226 for slot 1 (240 − 14) and x
    // 346 for slot 2, spanning y 23 to 30; the state text starts 20 pixels left of it.
    int redXOffset = getCardHeight() - NAME_X_OFFSET-rectWidth;
    int redYOffset = 30;

    Rectangle2D.Double rect = new Rectangle2D.Double(
      redXOffset,
      redYOffset - rectHeight,
      rectWidth,
      rectHeight);
    drawXMark = true;

    clr = g2.getColor();
    g2.setColor(Color.black);

    // States 0 to 6 draw an abbreviation and pick the box colour; any other state draws neither
    // text nor box.
    switch (state) {
       case 0:
          g2.drawString("NP", redXOffset - 20, redYOffset);
          g2.setColor(cg.getCurrentColor());
          break;

      case 1:

        g2.drawString("Mis", redXOffset - 20, redYOffset); //"Mismatch of Equipment and Attributes"
        g2.setColor(cg.getCurrentColor());
        break;

      case 2:
        g2.drawString("Ldg", redXOffset - 20, redYOffset); //"Loading"
        g2.setColor(Color.white);
        break;

      case 3:
        g2.drawString("Fail", redXOffset - 20, redYOffset); //"Failed"
        g2.setColor(Color.red);
        break;

      case 4:
        g2.drawString("Sby", redXOffset - 20, redYOffset); //"Standby"
        g2.setColor(Color.yellow);
        break;

      case 5:
        g2.drawString("Act", redXOffset - 20, redYOffset); //"Active"
        g2.setColor(Color.green);
        break;

    case 6:
          g2.drawString("Del", redXOffset - 20, redYOffset); //"Delete"
          g2.setColor(cg.getCurrentColor());
          break;

      default:
        drawXMark = false;
    } //end of state
    if (drawXMark) {
      g2.fill(rect);
      g2.setColor(Color.black);
      g2.draw(rect);
    } //end of drawXMark

    g2.setColor(clr);
  }

  protected static Dimension getSlotDim(int slot){

      // Slot 2 gets the large size; slot 1 and any other value get the small one, and other values
      // also print a stack trace of a new Exception without throwing.
      Dimension dim = SMALL_CARD_DIM;

      if(slot == 2)
          dim = LARGE_CARD_DIM;
      else if(slot == 1)
          dim = SMALL_CARD_DIM;
      else
          SDebug.printStackTrace(new Exception("Slot " + slot + " out of expected range in getSlotDim()"));
      return dim;
  }

  /**
   * Draws an RJ45 port outline with its label below it.
   */
  public static void paintRJ45(
    Graphics2D g2, String label, int left) {

    // A 25-pixel square from y 40 to 65 at the given left edge, labelled in 7-point text with
    // baseline 75.
    final int rectWidth = 25;
    final int rectHeight = 25;
    final Rectangle2D portRect = new java.awt.geom.Rectangle2D.Double(left, 40, rectWidth, rectHeight);
    g2.draw(portRect);
    Font font = g2.getFont();

    Font mini_font = font.deriveFont((float) 7.0);
    g2.setFont(mini_font);
    // Centres the label: at left 200, a label 15 pixels wide starts at 200 + 5 + 1 = 206.
    g2.drawString(label, left + (rectWidth - g2.getFontMetrics(mini_font).stringWidth(label)) / 2 + 1, 75);
    g2.setFont(font);
  }

  protected static final int LAN_WIDTH = 25;

  public int getOpticonXOffset() {
    return  OPTICON_X_OFFSET;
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

  public int getMiniMultiPortOticonXOffset(){
    return 0;
  }

  public int getCardWidth() {
    return CARD_WIDTH;
  }

  public int getCardHeight() {
    // Recomputed from the slot on every call: 240 for slot 1, 360 for slot 2.
    return (getSlotDim(cg.getSlot())).width;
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

  public int getMiniPortWidth(){
    return 0;
  }

  public int getMiniPortHeight(){
    return 0;
  }

  public int getMiniOpticonYSpacing() {
    return 0;
  }

  public int getMiniOpticonYOffset() {
    return 0;
  }

  /**
   * Type 0 ports are 29 pixels apart and any other type 15, counted from x 130: port 2 is at 188
   * or 160.
   */
  public int getPortX(int type, int port) {
    return type == 0 ?
        (MULTIPORT_OPTICON_X_OFFSET + (OPTICON_X_SPACING*port)) :
        (MULTIPORT_OPTICON_X_OFFSET + (SMALL_OPTICON_X_SPACING*port));
  }

  public int getPortY(int type, int port) {
    // Y spacing is 0, so every port of every type sits at y 45.
    return  OPTICON_Y_OFFSET+ (OPTICON_Y_SPACING*port);
  }

  /**
   * @return minimum width that a port occupies
   */
  public int getSmallPortWidth() {
    return SMALL_PORT_WIDTH;
  }

  public int getSmallPortHeight() {
    return 0;
  }


  /**
   * outermost point of the left connector
   */
  public int getPortConn1X() {
    return PORT_CONN1_X;
  }

  /**
   * outermost point of the right connector
   */
  public int getPortConn2X() {
    return PORT_CONN2_X;
  }

  public int getPortConn1Y() {
    return PORT_CONN1_Y;
  }

  public int getPortConn2Y() {
    return PORT_CONN2_Y;
  }

  public int getSmallPortConn1Y(){
    return 0;
  }

  public int getSmallPortConn2Y(){
    return 0;
  }

  public int getSmallPortConn1X() {
    return SMALL_PORT_CONN1_X;
  }

  public int getSmallPortConn2X() {
    return SMALL_PORT_CONN2_X;
  }

  //between 2 loop backs
  public int getPortLoopbackDist() {
    return PORT_LOOPBACK_DIST;
  }

  public int getMiniOpticonXSpacing() {
    return SMALL_OPTICON_X_SPACING;
  }

  /**
   * Filler cards get white strips. Other cards get light grey only in state 1 with a provisioned
   * card, and null otherwise, so paintIcon draws no strips.
   */
  private Color getExtractorColor(final int state, final boolean isFiller)
  {
    final Color clr;
    if (isFiller)
    {
      clr = Color.WHITE;
    }
    else
    {
      clr = (state != 1 || !cg.hasProvisionedCard())
          ? null
          : Color.LIGHT_GRAY;
    }

    return (clr);
  }

}
