package com.cisco.ctc.util.map;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.CubicCurve2D;

/**
 * Used to draw specific shapes, lines and/or letters onto a Graphics2D
 * object.
 *
 */
public class MapGraphicsUtil {
    /** Represents a case where no design should be drawn on the map
        object. */
    public static final int NO_DESIGN = 0;
    /** Represents a case where the adjacent loop connections should be
        drawn facing into the site. */
    public static final int ADJACENT_LOOP_IN = 1;
    /** Represents a case where the adjacent loop connections should be
        drawn facing out of the site, towards the next adjacent site. */
    public static final int ADJACENT_LOOP_OUT = 2;
    /** Represents a case where the adjacent loop connections should be
        drawn facing out of the site, to a more remote adjacent site. */
    public static final int ADJACENT_LOOP_OUT_LONG = 3;

    /** Represents non-selected alpha value, this is adjusted so that it
        < 255, objects are more solid. */
    public static final int ALPHA_DIMMED = 100;

    /** Stroke widths used by the stroke sets below.
     *
     */
    private static final float CENTER_WIDTH = 2, BORDER_WIDTH = 4,
        DETAIL_WIDTH = 1.5f, INNERDETAIL_WIDTH = 0.5f;

    /**
     * Takes in arguments which specify an underlying rectangle, where
     * a shape will be drawn. It will either draw its design as a
     * 'connector' (icon where the icon itsef will make a drawn
     * connection from adjacent NLL's), or as an 'adjacency' (icon
     * which represents a specific adjacent note).
     *
     * @param g2 The component which will be drawn onto.
     * @param upperLeftX The drawn image upper-left X.
     * @param upperLeftY The drawn image upper-left Y.
     * @param w The width of the changed object.
     * @param h The height of the changed object.
     * @param position The direction of the next adjacent site.
     * @param design Which design should be drawn, either adjacency or connector.
     */
    public static void drawDesign(Graphics2D g2,
        int upperLeftX, int upperLeftY, int w, int h, int position, int design){

        // Quarter-size insets of the cell; for a 40x20 cell xl is 10 and yl is 5. They, and
        // length, are not read by the loop branches below.
        int xl = (int)(w*.25);
        int yl = (int)(h*.25);
        double length = 0.15;

        // Any other design value, NO_DESIGN included, draws nothing.
        if ( (design == ADJACENT_LOOP_IN)
            || (design == ADJACENT_LOOP_OUT)
            || (design == ADJACENT_LOOP_OUT_LONG) ) {
            //Arc specific size information.
            double startAngle = 180;
            // The arc always sweeps a half circle; only the start angle and the bounding box
            // change per position and design.
            double arc = 180;
            // Sentinel: startX and startY stay -1 when position is not -2, -1, 1 or 2, which
            // suppresses drawing below.
            double startX = -1;
            double startY = -1;
            double arcW = w;
            double arcH = h;
            Arc2D.Double inArc = new Arc2D.Double();

            //Triangle specific point information.
            int[] xPoints = new int[3];
            int[] yPoints = new int[3];

            // Position picks the side the loop leaves from: -2 and 2 vary the x extent, -1 and 1
            // vary the y extent. Any other value matches no case.
            switch (position) {
            case -2: {
                startX = upperLeftX+w;
                startY = upperLeftY;
                startAngle = 90;

                if(design == ADJACENT_LOOP_OUT_LONG){
                    // The long loop's box is three cells wide and begins half a cell left, so the
                    // half ellipse reaches past the next site.
                    arcW = 3*arcW;
                    startX = upperLeftX-(.5)*w;
                    startAngle = 270;

                    xPoints[0] = (int)(upperLeftX + w
                        + (w*.5));
                    yPoints[0] = (int)((upperLeftY + h
                        * .75)
                        - h * length);
                    xPoints[1] = upperLeftX + w;
                    yPoints[1] = upperLeftY + h;
                    xPoints[2] = (int)(upperLeftX + w
                        + (w*.5));
                    yPoints[2] = (int)((upperLeftY + h
                        * 1.25)
                        - h * length);
                }
                else if(design == ADJACENT_LOOP_OUT){
                    // For w = 40 the box starts 10 right of the cell and is 60 wide, so it spans
                    // x+10 to x+70.
                    startX = upperLeftX + w/4;
                    startAngle = 270;
                    arcW = 3*arcW/2;

                    xPoints[0] = (int)(upperLeftX + w
                        + (w*.5));
                    yPoints[0] = (int)((upperLeftY + h
                        * .75)
                        - h * length);
                    xPoints[1] = upperLeftX + w;
                    yPoints[1] = upperLeftY + h;
                    xPoints[2] = (int)(upperLeftX + w
                        + (w*.5));
                    yPoints[2] = (int)((upperLeftY + h
                        * 1.25)
                        - h * length);
                }
                else{
                    // The label only groups the statements; nothing breaks to it.
                    startTest: {
                        startAngle = 90;
                        startY = upperLeftY;
                        startX = upperLeftX + w;

                        xPoints[0] = (int)(upperLeftX + w * 1.5);
                        yPoints[0] = (int)(upperLeftY - h * .25);
                        xPoints[1] = (upperLeftX + w * 2);
                        yPoints[1] = upperLeftY;
                        xPoints[2] = (int)(upperLeftX + w * 1.5);
                        yPoints[2] = (int)(upperLeftY + h * .25);

                    }
                }
                break;
            }
            case -1: {
                startX = upperLeftX;
                startY = upperLeftY + h;
                startAngle = 0;

                if(design == ADJACENT_LOOP_OUT_LONG){
                    // A box three cells high starting 1.5 cells above puts the arc's midline half
                    // a cell above the cell.
                    startY = upperLeftY-(1.5)*h;
                    arcH = 3*arcH;

                    xPoints[0] = (int)(upperLeftX + w * .75
                        - w * length);
                    yPoints[0] = (int)(upperLeftY - .5 * h);
                    xPoints[1] = upperLeftX + w;
                    yPoints[1] = upperLeftY;
                    xPoints[2] = (int)(upperLeftX + w * 1.25
                        - w * length);
                    yPoints[2] = yPoints[0];
                }
                else if(design == ADJACENT_LOOP_IN){
                    // The arrowhead tip sits at upperLeftY - h, the top end of the inward half
                    // circle.
                    startY = upperLeftY-h;
                    startAngle = 180;

                    xPoints[0] = (int)(upperLeftX - w * .25);
                    yPoints[0] = (int)(upperLeftY - .5 * h);
                    xPoints[1] = upperLeftX;
                    yPoints[1] = upperLeftY-h;
                    xPoints[2] = (int)(upperLeftX + w * .25);
                    yPoints[2] = yPoints[0];
                }
                else{
                    startTest: {
                        arcH = 3*arcH/2;
                        // With h = 20 the box is 30 high starting 15 above, so its midline lies at
                        // upperLeftY.
                        startY = upperLeftY - 3*h/4;

                        xPoints[0] = (int)(upperLeftX + w * .75
                            - w * length);
                        yPoints[0] = (int)(upperLeftY - .5 * h);
                        xPoints[1] = upperLeftX + w;
                        yPoints[1] = upperLeftY;
                        xPoints[2] = (int)(upperLeftX + w * 1.25
                            - w * length);
                        yPoints[2] = yPoints[0];
                    }
                }
                break;
            }
            case 1: {
                startY = upperLeftY + h;
                startX = upperLeftX;
                startAngle = 180;

                if(design == ADJACENT_LOOP_OUT_LONG){
                    startY = upperLeftY - (.5)*h;
                    arcH = 3*arcH;

                    xPoints[0] = (int)(upperLeftX - w * .25
                        + w * length);
                    // This y uses the width w, not h, so the arrowhead moves when the cell is not
                    // square.
                    yPoints[0] = (int)(upperLeftY + w * 1.5);
                    xPoints[1] = upperLeftX;
                    yPoints[1] = upperLeftY + h;
                    xPoints[2] = (int)(upperLeftX + w * .25
                        + w * length);
                    yPoints[2] = yPoints[0];
                }
                else if(design == ADJACENT_LOOP_IN){
                    startY = upperLeftY + h;
                    startAngle = 0;

                    xPoints[0] = (int)(upperLeftX + w * .75);
                    yPoints[0] = (int)(upperLeftY + h * 1.5);
                    xPoints[1] = upperLeftX + w;
                    yPoints[1] = (upperLeftY + h * 2);
                    xPoints[2] = (int)(upperLeftX + w * 1.25);
                    yPoints[2] = yPoints[0];

                }
                else{
                    startTest: {
                        arcH = 3*arcH/2;
                        // With h = 20 the box is 30 high starting 5 below the top, so its midline
                        // lies at upperLeftY + 20.
                        startY = upperLeftY + h/4;

                        xPoints[0] = (int)(upperLeftX - w * .25
                            + w * length);
                        yPoints[0] = (int)(upperLeftY + w * 1.5);
                        xPoints[1] = upperLeftX;
                        yPoints[1] = upperLeftY + h;
                        xPoints[2] = (int)(upperLeftX + w * .25
                            + w * length);
                        yPoints[2] = yPoints[0];
                    }
                }
                break;
            }
            case 2: {
                startX = upperLeftX - w;
                startY = upperLeftY;
                startAngle = 270;

                if(design == ADJACENT_LOOP_OUT_LONG){
                    // Mirror of the -2 long case: a box three cells wide starting 1.5 cells to the
                    // left.
                    startX = upperLeftX - (1.5)*w;
                    arcW = 3*arcW;
                    startAngle = 90;

                    xPoints[0] = (int)(upperLeftX - w * .5);
                    yPoints[0] = (int)(upperLeftY - h * .25
                        + h * length);
                    xPoints[1] = upperLeftX;
                    yPoints[1] = upperLeftY;
                    xPoints[2] = (int)(upperLeftX - w * .5);
                    yPoints[2] = (int)(upperLeftY + h * .25
                        + h * length);
                }
                else if(design == ADJACENT_LOOP_IN){
                    startX = upperLeftX - w;
                    startAngle = 270;
                    startY = upperLeftY;

                    xPoints[0] = (int)(upperLeftX - w * .5);
                    yPoints[0] = (int)(upperLeftY + h * .75);
                    xPoints[1] = (upperLeftX - w * 1);
                    yPoints[1] = upperLeftY + h;
                    xPoints[2] = (int)(upperLeftX - w * .5);
                    yPoints[2] = (int)(upperLeftY + h * 1.25);
                }
                else{
                    startTest: {
                        arcW = 3*arcW/2;
                        startAngle = 90;
                        // With w = 40 the box is 60 wide starting 30 left of the cell.
                        startX = upperLeftX - 3*w/4;

                        xPoints[0] = (int)(upperLeftX - w * .5);
                        yPoints[0] = (int)(upperLeftY - h * .25
                            + h * length);
                        xPoints[1] = upperLeftX;
                        yPoints[1] = upperLeftY;
                        xPoints[2] = (int)(upperLeftX - w * .5);
                        yPoints[2] = (int)(upperLeftY + h * .25
                            + h * length);
                    }
                }
                break;
            }
            }

            // startAngle is never -1 here; the test only matters for the startX and startY
            // sentinels.
            if ( (startX != -1) && (startY != -1) && (startAngle != -1)) {
                inArc.setArc(startX,startY, arcW,arcH,
                    startAngle, arc, Arc2D.OPEN);
                // The arrowhead is filled before the arc is drawn, both in the caller's current
                // color and stroke.
                g2.fillPolygon(xPoints, yPoints, 3);
                g2.draw(inArc);
            }
        }
    }


    /**
     * Takes in an argument of the letter to draw, in proper
     * alphanumeric format, and draws a stylized version of the letter
      * onto the correct graphic.
     *
     * @param g2 The graphics object to be drawn onto.
     * @param upperLeftX The drawn image upper-left X.
     * @param upperLeftY The drawn image upper-left Y.
     * @param w The width of the changed object.
     * @param h The height of the changed object.
     * @param letter Which Letter or Number should be drawn.
     * @param text Whether the letter is drawn as a font string instead of lines.
     */
    public static void drawLetter(Graphics2D g2, int upperLeftX,
        int upperLeftY, int w,
        int h, char letter, boolean text){

        // Color and stroke are saved so the letter is drawn with a 1-pixel outline and the
        // caller's state comes back afterwards.
        Color save = g2.getColor();
        Stroke savestroke = g2.getStroke();
        Stroke thinoutline = new BasicStroke(1);
        g2.setStroke(thinoutline);

        int xl = (int)(w*.25);
        int yl = (int)(h*.25);

        // Text mode draws in a fixed 15-point bold font whatever the cell size; the baseline sits
        // 0.75 h down and the start 0.35 w across.
        if(text) {
           Font orig = g2.getFont();
           g2.setFont(new Font("Arial",Font.BOLD,15));
           g2.drawString(String.valueOf(letter), (int)(upperLeftX+0.1*w+xl),
               (int)(upperLeftY+.5*h+yl));
           // Color is not changed on this path, so only the font and stroke need restoring.
           g2.setFont(orig);
           g2.setStroke(savestroke);
           return;
        }

        if (letter == 'S'){
            CubicCurve2D.Double inLine = new CubicCurve2D.Double();
            // The control points lie outside the cell, xl*2 left and right, which pulls the curve
            // into an S; for w = h = 40 the ends are at (x+29, y+10) and (x+11, y+30).
            inLine.setCurve((upperLeftX+w-xl-1), (upperLeftY+yl),
                (upperLeftX-xl*2), (upperLeftY+yl
                    +(h-2*yl)*.05), (upperLeftX+w+xl*2),
                    (upperLeftY+h-xl-(h-2*yl)*.05),
                    (upperLeftX+xl+1), (upperLeftY+h-xl));
            g2.draw(inLine);
        }
        else if (letter == 'D'){
            /*Adds the additional bar on the left.
             */
            g2.drawLine(upperLeftX+xl, upperLeftY+yl, upperLeftX+xl,
                upperLeftY+h-yl);

            // Right half ellipse, 270 to 90 degrees, inside the inset box.
            Arc2D.Double inArc = new Arc2D.Double();
            inArc.setArc(upperLeftX+xl, upperLeftY+yl, w-2*xl, h-2*yl,
                270, 180, Arc2D.OPEN);
            g2.draw(inArc);

            //Adds little lines on the top and bottom.
            g2.drawLine(upperLeftX+xl, upperLeftY+yl,
                (int)inArc.getBounds2D().getX(), upperLeftY+yl);

            // The arc's bounds start at upperLeftX+xl, so these joining lines have zero length.
            g2.drawLine(upperLeftX+xl, upperLeftY+h-yl,
                (int)inArc.getBounds2D().getX(), upperLeftY+h-yl);

        }
        else if (letter == 'L'){
            g2.drawLine(upperLeftX+xl, upperLeftY+yl, upperLeftX+xl,
                upperLeftY+h-yl);
            g2.drawLine(upperLeftX+xl, upperLeftY+h-yl, upperLeftX+w-xl,
                upperLeftY+h-yl);
        }
        else if (letter == 'F'){
            g2.drawLine(upperLeftX+xl, upperLeftY+yl, upperLeftX+xl,
                upperLeftY+h-yl);
            g2.drawLine(upperLeftX+xl, upperLeftY+yl, upperLeftX+w-xl,
                upperLeftY+yl);
            g2.drawLine(upperLeftX+xl, upperLeftY+h/2, upperLeftX+w/2,
                upperLeftY+h/2);
        }
        else if (letter == 'T'){
            g2.drawLine(upperLeftX+xl, upperLeftY+yl, upperLeftX+w-xl,
                upperLeftY+yl);
            g2.drawLine(upperLeftX+w/2, upperLeftY+yl, upperLeftX+w/2,
                upperLeftY+h-yl);
        }
        else if (letter == 'M'){
            g2.drawLine(upperLeftX+xl, upperLeftY+yl, upperLeftX+xl,
                upperLeftY+h-yl);
            g2.drawLine(upperLeftX+w-xl, upperLeftY+yl, upperLeftX+w-xl,
                upperLeftY+h-yl);
            g2.drawLine(upperLeftX+xl, upperLeftY+yl,
                upperLeftX+w/2, upperLeftY+h-yl);
            g2.drawLine(upperLeftX+w-xl, upperLeftY+yl,
                upperLeftX+w/2, upperLeftY+h-yl);
        }
        else if (letter == '?'){
            /* Arc things allows drawing of a question mark shape,
             * first the upper curve, then a straight line and a dot
             * for the lower half.
             */
            Arc2D.Double inArc = new Arc2D.Double();
            // The top curve fills the top third of the inset box, from upperLeftY+yl down to
            // upperLeftY+yl+h/3.
            double startX = upperLeftX+xl;
            double startY = upperLeftY+yl;
            double arcW = w-2*xl;
            inArc.setArc(startX,startY,arcW,h/3,
                270, 180, Arc2D.OPEN);
            g2.draw(inArc);
            // x = upperLeftX + w - arcW is the same as upperLeftX + xl... plus xl again; for w =
            // 40, arcW is 20 and the stem sits at x+20.
            g2.drawLine((upperLeftX+w-(int) arcW), (upperLeftY+yl+h/3),
               (upperLeftX+w-(int)arcW),
                (upperLeftY+yl+(int)(.4*h)));
            // Start and end match, so this draws a single dot.
            g2.drawLine((upperLeftX+w-(int) arcW),
                (upperLeftY+yl+2*h/3),
                (upperLeftX+w-(int)arcW), (upperLeftY+yl+2*h/3));
        }
        else if (letter == 'O'){
            g2.drawOval(upperLeftX+xl, upperLeftY+yl, w-2*xl,h-2*yl);
        }
        else if (letter == 'E'){
            g2.drawLine(upperLeftX+xl, upperLeftY+yl, upperLeftX+xl,
                upperLeftY+h-yl);
            g2.drawLine(upperLeftX+xl, upperLeftY+yl, upperLeftX+w-xl,
                upperLeftY+yl);
            g2.drawLine(upperLeftX+xl, upperLeftY+h/2, upperLeftX+w/2,
                upperLeftY+h/2);
            g2.drawLine(upperLeftX+xl, upperLeftY+h-yl, upperLeftX+w-xl,
                upperLeftY+h-yl);
        }
        else if (letter == 'X'){
            g2.drawLine(upperLeftX+xl, upperLeftY+yl, upperLeftX+w-xl,
                upperLeftY+h-yl);
            g2.drawLine(upperLeftX+w-xl, upperLeftY+yl, upperLeftX+xl,
                upperLeftY+h-yl);
        }
        else if (letter == 'A'){
            g2.drawLine(upperLeftX+xl, upperLeftY+h-yl,
                upperLeftX+w/2, upperLeftY+yl);
            g2.drawLine(upperLeftX+w/2, upperLeftY+yl,
                upperLeftX+w-xl, upperLeftY+h-yl);
            // For w = 40, xl = 10, the crossbar runs from x+15 to x+25 at half height.
            g2.drawLine(upperLeftX+w/2-xl+xl/2, upperLeftY+h/2,
                upperLeftX+3*w/2/2-xl/2, upperLeftY+h/2);
        }

        // Restores the caller's stroke and color on every letter path, including letters that
        // match no branch and draw nothing.
        g2.setStroke(savestroke);
        g2.setColor(save);
    }

    /*
     * Various stroke designs which are commonly used in rendering.
     */
    public static final float[] dash = { 6f };
    /**
     * Index 0 is solid and index 1 is dashed with 6-unit dashes and gaps, at the same width.
     */
    public static final Stroke[] DETAILSTROKE = {
        new BasicStroke(DETAIL_WIDTH),
        new BasicStroke( DETAIL_WIDTH, BasicStroke.CAP_SQUARE,
            BasicStroke.JOIN_MITER, 10f, dash, 0.0f )
    };
    public static final Stroke[] INNERDETAILSTROKE = {
        new BasicStroke(INNERDETAIL_WIDTH),
        new BasicStroke( INNERDETAIL_WIDTH,
            BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f,
            dash, 0.0f )
    };
    /**
     * Index 0 and 1 are solid thin and wide, 2 and 3 their dashed forms; the border set below
     * keeps the same order.
     */
    public static final Stroke[] CENTERSTROKE = {
        new BasicStroke(1.0f),
        new BasicStroke(CENTER_WIDTH),
        new BasicStroke( 1.0f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
            10f, dash, 0.0f ),
        new BasicStroke( CENTER_WIDTH, BasicStroke.CAP_SQUARE,
            BasicStroke.JOIN_MITER, 10f, dash, 0.0f )
    };
    public static final Stroke[] BORDERSTROKE = {
        new BasicStroke(2.0f),
        new BasicStroke(BORDER_WIDTH),
        new BasicStroke( 2.0f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
            10f, dash, 0.0f ),
        new BasicStroke( BORDER_WIDTH, BasicStroke.CAP_SQUARE,
            BasicStroke.JOIN_MITER, 10f, dash, 0.0f )
    };

    /**
     * Draw an arrow from one point to another on a particular graphics object.
     *
     * @param g The graphics object to be drawn onto.
     * @param x1 Initial x location where arrow will be rendered.
     * @param y1 Initial y location where arrow will be rendered.
     * @param x2 End x location where arrow will be rendered.
     * @param y2 End y location where arrow will be rendered.
     */
    public static void drawArrow(Graphics g, int x1, int y1, int x2, int y2){
       // The x and y values for the three points of the arrowhead.
       int[] xPoints = new int[3];
       // Points 0 and 1 are the base corners of the head; point 2 is the tip at (x2, y2).
       int[] yPoints = new int[3];

       // The length and half-width of the arrow.
       int length = 6, halfwidth = 3;

       // The tip of the arrowhead is the end point.
       xPoints[2] = x2;
       yPoints[2] = y2;

       // The point at which the arrow is painted.
       double xPoint = x2;
       double yPoint = y2;

       double diffX = Math.abs(x2-x1);
       double diffY = Math.abs(y2-y1);
       final double minRatio = .0000001;
       // When the line is vertical, comp is diffY scaled up by 10^7 instead of dividing by zero; a
       // zero diffY gives 0.
       double comp = diffY/minRatio;
       // comp is |dy|/|dx|, always non-negative: 1 means 45 degrees, above 1 steeper, below 1
       // flatter.
       if(diffX != 0)
          comp = diffY/diffX;

       double offset = 0;
       double xOffset = 0;
       double yOffset = 0;

       //Widen the arrow.
       if( (comp < .75) || (comp > 1.25) ){
          length = 8;
          halfwidth = 4;
       }

       if(x1 > x2){//Pointing left
          if(y1 > y2){//Pointing up
             // Steep lines step back along y by the full length and along x by length/comp; for
             // comp 2 and length 8, the base centre is 4 right of the tip.
             if(comp > 1){

                offset = x2 + (int)(1/comp*(length));
                xOffset = Math.abs(xPoint - offset);
                // The half spread is at least halfwidth so the head never collapses to a line.
                xOffset = Math.max(halfwidth,xOffset);
                // The cross-axis spread is capped at halfwidth.
                yOffset = Math.min(halfwidth, 1/comp*xOffset);

                xPoints[0] = (int)offset + (int)xOffset;
                xPoints[1] = (int)offset - (int)xOffset;
                yPoints[0] = y2 + length - (int)yOffset;
                yPoints[1] = y2 + length + (int)yOffset;
             }
             else{
                offset = y2 + (int)(comp*(length));
                yOffset = Math.abs(yPoint - offset);
                yOffset = Math.max(halfwidth, yOffset);
                xOffset = Math.min(halfwidth,comp*yOffset);

                xPoints[0] = x2 + length + (int)xOffset;
                xPoints[1] = x2 + length - (int)xOffset;
                yPoints[0] = (int)offset - (int)yOffset;
                yPoints[1] = (int)offset + (int)yOffset;
             }
          }
          else if(y1 == y2) {
             xPoints[0] = x2+length; xPoints[1] = x2 + length;
             yPoints[0] = y2 + halfwidth; yPoints[1] = y2 - halfwidth;

          } else {
             if(comp > 1){

                offset = x2 + (int)(1/comp*(length));
                xOffset = Math.abs(xPoint - offset);
                xOffset = Math.max(halfwidth,xOffset);
                yOffset = Math.min(halfwidth, 1/comp*xOffset);

                xPoints[0] = (int)offset + (int)xOffset;
                xPoints[1] = (int)offset - (int)xOffset;
                yPoints[0] = y2 - length + (int)yOffset;
                yPoints[1] = y2 - length - (int)yOffset;
             }
             else{
                offset = y2 - (int)(comp*(length));
                yOffset = Math.abs(yPoint - offset);
                yOffset = Math.max(halfwidth, yOffset);
                xOffset = Math.min(halfwidth,comp*yOffset);

                xPoints[0] = x2 + length + (int)xOffset;
                xPoints[1] = x2 + length - (int)xOffset;
                yPoints[0] = (int)offset + (int)yOffset;
                yPoints[1] = (int)offset - (int)yOffset;
             }
          }
       }
       else if(x1 == x2){//Vertical
          xPoints[0] = x2 - halfwidth; xPoints[1] = x2 + halfwidth;
          if(y1 > y2) {
             yPoints[0] = y2 + length; yPoints[1] = y2 + length;
          } else if(y1 == y2) {
             // When both points coincide the head is a vertical bar of height 2*halfwidth at the
             // point.
             yPoints[0] = y2 + halfwidth; yPoints[1] = y2 - halfwidth;
          } else {
             yPoints[0] = y2 - length; yPoints[1] = y2 - length;
          }
       } else {//Pointing right
          if(y1 > y2){
             if(comp > 1){

                offset = x2 - (int)(1/comp*(length));
                xOffset = Math.abs(xPoint - offset);
                xOffset = Math.max(halfwidth,xOffset);
                yOffset = Math.min(halfwidth, 1/comp*xOffset);

                xPoints[0] = (int)offset + (int)xOffset;
                xPoints[1] = (int)offset - (int)xOffset;
                yPoints[0] = y2 + length + (int)yOffset;
                yPoints[1] = y2 + length - (int)yOffset;
             }
             else{
                offset = y2 + (int)(comp*(length));
                yOffset = Math.abs(yPoint - offset);
                yOffset = Math.max(halfwidth, yOffset);
                xOffset = Math.min(halfwidth,comp*yOffset);

                xPoints[0] = x2 - length + (int)xOffset;
                xPoints[1] = x2 - length - (int)xOffset;
                yPoints[0] = (int)offset + (int)yOffset;
                yPoints[1] = (int)offset - (int)yOffset;
             }
          }
          else if(y1 == y2) {
             xPoints[0] = x2-length; xPoints[1] = x2 - length;
             yPoints[0] = y2 + halfwidth; yPoints[1] = y2 - halfwidth;

          } else {
             if(comp > 1){

                offset = x2 - (int)(1/comp*(length));
                xOffset = Math.abs(xPoint - offset);
                xOffset = Math.max(halfwidth,xOffset);
                yOffset = Math.min(halfwidth, 1/comp*xOffset);

                xPoints[0] = (int)offset + (int)xOffset;
                xPoints[1] = (int)offset - (int)xOffset;
                yPoints[0] = y2 - length - (int)yOffset;
                yPoints[1] = y2 - length + (int)yOffset;
             }
             else{
                offset = y2 - (int)(comp*(length));
                yOffset = Math.abs(yPoint - offset);
                yOffset = Math.max(halfwidth, yOffset);
                xOffset = Math.min(halfwidth,comp*yOffset);

                xPoints[0] = x2 - length + (int)xOffset;
                xPoints[1] = x2 - length - (int)xOffset;
                yPoints[0] = (int)offset - (int)yOffset;
                yPoints[1] = (int)offset + (int)yOffset;
             }
          }
       }

       // The head is filled in the caller's current color; the line itself is not drawn here.
       g.fillPolygon(xPoints, yPoints, 3);
    }

    /**
     * Gets a color, and returns an Alpha color. This is used in
     * setting the paint colors on certain objects, so that they can
     * be adjusted up and down when appropriate.
     *
     * @param paint The orignal color.
     * @param alpha The alpha value of the color, range is 0-255.
     *
     * @return The alpha colored object.
     */
    public static Color getAlphaColor(Color paint, int alpha){
        int red = paint.getRed();
        int green = paint.getGreen();
        int blue = paint.getBlue();
        // RGB is copied and alpha replaced, so any alpha already in paint is dropped. Alpha
        // outside 0 to 255 makes the Color constructor throw.
        return new Color(red, green, blue, alpha);
    }

    /**
     * Returns a name only when color is the same object as a Color constant; an equal color built
     * elsewhere falls back to toString().
     */
    public static String getColorString(Color color) {
       String colorName = color.toString();
       // Identity comparison, not equals(), so only the shared constants get names.
       if (color == Color.BLACK) colorName = "black";
       else if (color == Color.BLUE) colorName = "blue";
       else if (color == Color.CYAN) colorName = "cyan";
       else if (color == Color.DARK_GRAY) colorName = "dark gray";
       else if (color == Color.GRAY) colorName = "gray";
       else if (color == Color.GREEN) colorName = "green";
       else if (color == Color.LIGHT_GRAY) colorName = "light gray";
       else if (color == Color.MAGENTA) colorName = "magenta";
       else if (color == Color.ORANGE) colorName = "orange";
       else if (color == Color.PINK) colorName = "pink";
       else if (color == Color.RED) colorName = "red";
       else if (color == Color.WHITE) colorName = "white";
       else if (color == Color.YELLOW) colorName = "yellow";
       return colorName;
    }

}
