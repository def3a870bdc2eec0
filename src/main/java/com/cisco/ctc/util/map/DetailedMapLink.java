/*
 * Draws a map link either in the toolkit's normal way or, when the toolkit is in detailed mode, as
 * one line or two parallel lines whose colors and arrowheads come from a short list of styles.
 * addStyle refuses entries past MAX_STYLES, and both addStyle and clearStyles reset the line
 * thickness and redraw after each change. In detailed mode drawMe calls drawDetailed, which turns
 * the two connectors into points, shifts them by a zoom-dependent offset chosen from the side of a
 * known port, and passes them to renderLink. The source and target ports are only set through
 * their setters, and with neither set no shift is applied.
 */
package com.cisco.ctc.util.map;

import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;

public class DetailedMapLink extends MapLink{
    
    private static final SDebug db = new SDebug("DetailedMapLink");
    
    /**
     * Caps the style list; renderLink draws only the first two styles as parallel lines.
     */
    protected int MAX_STYLES = 2;
    protected ArrayList styleList = new ArrayList();
    /**
     * Only stored and returned here; it defaults to allowing bi-directional external links.
     */
    private boolean biDirectionalExternal = true;
    private MapPort sourcePort, targetPort;

    public DetailedMapLink(MapToolkit toolkit, MapNode source, MapNode target, String linkName) {
        super(toolkit, source, target, linkName);
    }

    /**
     * Zero or one style gives thickness 1 and two or more give 15; it runs after every change to
     * the style list so the thickness follows the count.
     */
    protected void reassessLineWidth() {
        // if multiple styles, then use 'detailed' stroke width        
        int lineWidth = 1;
        if (styleList.size() > 1) {
            lineWidth = 15;
        }
        setLineThickness(lineWidth);    
    }
    
    public void addStyle(DetailedMapLinkStyle style) {
        // A style past the cap is logged and dropped, leaving thickness and drawing unchanged;
        // with MAX_STYLES at 2 a third addStyle has no effect.
        if (this.styleList.size() >= MAX_STYLES) {
            db.println("Detailed link cannot have more than " + MAX_STYLES + " styles.");
            return;
        }
        this.styleList.add(style);
        reassessLineWidth();
        reDraw();  
    }
    
    public void clearStyles() {
        this.styleList.clear();
        reassessLineWidth();        
        reDraw();
    }
    
    public int getNumStyles() {
        return this.styleList.size();
    }
    
    public DetailedMapLinkStyle getStyle(int index) {
        int size = this.styleList.size();
        // Only an index at or past the end yields null.
        if (index >= size) {
            return null;
        }
        return (DetailedMapLinkStyle) this.styleList.get(index);
    }
    
    public MapPort getSourcePort() {
        return this.sourcePort;
    }
    
    public MapPort getTargetPort() {
        return this.targetPort;
    }

    public void setSourcePort(MapPort sourcePort) {
        this.sourcePort = sourcePort;
    }

    public void setTargetPort(MapPort targetPort) {
        this.targetPort = targetPort;
    }
    
    /**
     * Whether bi-directional external links are permitted.
     */
    public boolean isBiDirectionalExternal() {
        return this.biDirectionalExternal;
    }
    
    /**
     * Sets whether bi-directional external links are permitted.
     */
    public void setBiDirectionalExternal(boolean biDirectionalExternal) {
        this.biDirectionalExternal = biDirectionalExternal;
    }
    
    // renders a shape that connect the src and dst points
    protected void renderLink(Graphics2D g, boolean isSelected, int side, int x1, int y1, int x2, int y2) {
        // save to restore
        Stroke oldStroke =  g.getStroke(); 
        // Stroke and color are saved so the caller's Graphics2D comes back unchanged after the
        // restore at the end.
        Color oldColor = g.getColor();
        
        // Always 0 here, so every line uses the first entry of the stroke tables.
        int strokeIndex = 0;
        
        Node src = null;
        Node dst = null;
        
        int numStyles = styleList.size();
        
        // draw differently if 0 or 1 styles
        if(numStyles == 0 || numStyles == 1) { // draw the link normally
            int direction = 0;
            // With no styles the link is drawn gray with direction 0, which equals NO_ARROW, so no
            // arrowheads appear.
            Color color = DetailedMapLinkStyle.UNKNOWN_COLOR;

            if(numStyles == 1) {
                DetailedMapLinkStyle style = (DetailedMapLinkStyle) this.styleList.get(0);
                direction = style.getDirection();
                color = style.getColor();
            }
       
            g.setStroke(MapGraphicsUtil.DETAILSTROKE[strokeIndex]);
            g.setColor(isSelected ? color.darker() : color);  
            g.draw(new Line2D.Double(x1,y1,x2,y2));  

            // if link is selected draw inner line. 
            // Note below gives outline and then inner fill with normal stroke
            if(isSelected) {
                g.setColor(color.brighter());
                g.setStroke(MapGraphicsUtil.INNERDETAILSTROKE[strokeIndex]);
                g.draw(new Line2D.Double(x1,y1,x2,y2));
                // The outer stroke is put back so the drawing that follows uses it again.
                g.setStroke(MapGraphicsUtil.DETAILSTROKE[strokeIndex]);
            }
                    
            // add arrows
            if (direction == DetailedMapLinkStyle.SINGLE_ARROW_FORWARD ||
                direction== DetailedMapLinkStyle.DOUBLE_ARROW) {
                g.setColor(isSelected ? color.darker() : color);
                // A forward arrow points from the first point to the second; the backward case
                // below swaps the endpoints, and DOUBLE_ARROW passes both tests, drawing two
                // heads.
                MapGraphicsUtil.drawArrow(g, x1, y1, x2, y2);
            }
            if (direction == DetailedMapLinkStyle.SINGLE_ARROW_BACKWARD ||
                direction== DetailedMapLinkStyle.DOUBLE_ARROW) {
                g.setColor(isSelected ? color.darker() : color);
                MapGraphicsUtil.drawArrow(g, x2, y2, x1, y1);
            }            
        } // end if(numStyles == 0 || numStyles == 1)
        else { // draw parallel lines
            DetailedMapLinkStyle style1 = null;
            DetailedMapLinkStyle style2 = null;
            
            int direction1 = 0;
            Color color1 = DetailedMapLinkStyle.UNKNOWN_COLOR;
            
            int direction2 = 0;
            Color color2 = DetailedMapLinkStyle.UNKNOWN_COLOR;
            
            int xDelta = 0;
            int yDelta = 0;
            /*
             * Side should be set whether top/bottom or left/right
             *
             */
            if(side == 1 || side == -1) {
                // Side 1 or -1 spreads the pair in x and any other side, including 0 and ±2,
                // spreads it in y; for example side 1 with x1 = 100 puts the first line at x = 96
                // and the second at x = 104.
                xDelta = 4;
            }
            else
                yDelta = 4;
            
            // Only the first two styles are read, so with the default cap every stored style is
            // drawn.
            style1 = (DetailedMapLinkStyle) this.styleList.get(0);
            direction1 = style1.getDirection();
            color1 = style1.getColor(); 
            
            style2 = (DetailedMapLinkStyle) this.styleList.get(1);
            direction2 = style2.getDirection();
            color2 = style2.getColor();         
            // the first style is drawn offset to the upper left, the second
            // to the lower right
            
            // draw fat parallel lines  
            g.setStroke(MapGraphicsUtil.DETAILSTROKE[strokeIndex]);
            
            // first line to the upper left
            Line2D.Double firstLine = new Line2D.Double(x1-xDelta, y1-yDelta, x2-xDelta, y2-yDelta);

            // Each line takes its own style's color, and its arrowheads below use the same shifted
            // endpoints so they sit on that line.
            g.setColor(isSelected ? color1.darker() : color1);  
            g.draw(firstLine);

            // if link is selected draw inner line. Note below gives
            // outline and then inner fill with normal stroke
            if(isSelected) {
                g.setColor(color1.brighter());
                g.setStroke(MapGraphicsUtil.INNERDETAILSTROKE[strokeIndex]);
                g.draw(new Line2D.Double(x1-xDelta, y1-yDelta, x2-xDelta, y2-yDelta));
                g.setStroke(MapGraphicsUtil.DETAILSTROKE[strokeIndex]);
            }

            // second line to the lower right
            Line2D.Double secondLine = new Line2D.Double(x1+xDelta, y1+yDelta, x2+xDelta, y2+yDelta);

            g.setColor(isSelected ? color2.darker() : color2);  
            g.draw(secondLine);

            // if link is selected draw inner line. Note below gives
            // outline and then inner fill with normal stroke
            if(isSelected) {
                g.setColor(color2.brighter());
                g.setStroke(MapGraphicsUtil.INNERDETAILSTROKE[strokeIndex]);
                g.draw(new Line2D.Double(x1+xDelta, y1+yDelta, x2+xDelta, y2+yDelta));
                g.setStroke(MapGraphicsUtil.DETAILSTROKE[strokeIndex]);
            }
            
            if(direction1 == DetailedMapLinkStyle.SINGLE_ARROW_FORWARD ||
               direction1 == DetailedMapLinkStyle.DOUBLE_ARROW) {
                g.setColor(isSelected ? color1.darker() : color1);
                MapGraphicsUtil.drawArrow(g, x1-xDelta, y1-yDelta, x2-xDelta, y2-yDelta);
            }

            if(direction2 == DetailedMapLinkStyle.SINGLE_ARROW_FORWARD ||
               direction2 == DetailedMapLinkStyle.DOUBLE_ARROW) {
                g.setColor(isSelected ? color2.darker() : color2);
                MapGraphicsUtil.drawArrow(g, x1+xDelta, y1+yDelta, x2+xDelta, y2+yDelta);
            }

            if(direction1 == DetailedMapLinkStyle.SINGLE_ARROW_BACKWARD ||
               direction1 == DetailedMapLinkStyle.DOUBLE_ARROW) {
                g.setColor(isSelected ? color1.darker() : color1);
                MapGraphicsUtil.drawArrow(g, x2-xDelta, y2-yDelta, x1-xDelta, y1-yDelta);
            }

            if(direction2 == DetailedMapLinkStyle.SINGLE_ARROW_BACKWARD ||
               direction2 == DetailedMapLinkStyle.DOUBLE_ARROW) {
                g.setColor(isSelected ? color2.darker() : color2);
                MapGraphicsUtil.drawArrow(g, x2+xDelta, y2+yDelta, x1+xDelta, y1+yDelta);
            }
            
        } // multi styles
       
        // restore from saved values
        g.setStroke(oldStroke); 
        g.setColor(oldColor);        
    }

    public void drawMe(Graphics2D g, MapTransformer ctm) {
        // draw lines in detailed mapping way?
        if (this.mtk.isDetailed()) {
            // Annotation labels are drawn after the link, so they are painted over it.
            drawDetailed(g, ctm);
            
            // now draw annotation labels
            super.drawAnnotations(g, ctm);
        }
        else {
            // Outside detailed mode the styles and ports are ignored and the base link drawing is
            // used.
            super.drawMe(g, ctm);    
        }
    }
    
    protected void drawDetailed(Graphics2D g, MapTransformer ctm) {
        
        MapLinkConnector connect1 = this.getSourceConnector();
        MapLinkConnector connect2 = this.getTargetConnector();
        
        // Without both connectors there are no end points to shift, so the base drawing is used
        // instead.
        if(connect1 == null || connect2 == null)
        {
            super.drawMe(g, ctm);
            
        } else {         
            MapPort sourcePort = this.getSourcePort();
            MapPort targetPort = this.getTargetPort();        
    
            Point2D src = connect1.getWorldPoint(ctm);
            Point2D dst = connect2.getWorldPoint(ctm);
            // The world coordinates are cut to ints by truncation toward zero, so 12.9 becomes 12.
            int x1 = (int) src.getX();
            int y1 = (int) src.getY();
            int x2 = (int) dst.getX();
            int y2 = (int) dst.getY();
            int offset = 5;            
            int zoomCount = this.mtk.getZoomCount();
            // The shift grows with zoom: zoomCount 3 gives offset 8, while a zero or negative
            // count leaves it at 5.
            if (zoomCount > 0) {
                offset += zoomCount;
            }
            boolean isSelected = this.isSelected();
            
            // With both ports null, side1 stays 0 and none of the shifts below match, so the line
            // runs between the raw connector points.
            if(sourcePort == null || targetPort == null) {
                
                // at most one port is known; take the side from that one
                int side1 = 0;
                if(sourcePort != null) {
                    side1 = sourcePort.getSide();
                }
                
                if(targetPort != null) {
                    // In this branch at most one port is known, so at most one of these two
                    // assignments runs.
                    side1 = targetPort.getSide();
                }

                // orient line fencepost adjustments according to the origin's exit face
                boolean isForward = (sourcePort != null);
                
                // A known source port on side s shifts the same way as a known target port on side
                // -s; for example a source on side 1 with offset 5 lowers y1 by 5 and raises y2 by
                // 5.
                if(((!isForward) && ((side1 == -1))) || 
                   ((isForward) && (side1 == 1))) {
                    y1 -= offset;
                    y2 += offset;
                }

                if(((!isForward) && ((side1 == 1))) || 
                   ((isForward) && (side1 == -1))) {
                    y1 += offset;
                    y2 -= offset;
                }

                // Sides 2 and -2 shift x instead of y, in the same mirrored way.
                if(((!isForward) && ((side1 == -2))) || 
                   ((isForward) && (side1 == 2))) {
                    x1 += offset;
                    x2 -= offset;
                }

                if(((!isForward) && ((side1 == 2))) || 
                   ((isForward) && (side1 == -2))) {
                    x1 -= offset;
                    x2 += offset;
                }

                // side1 is passed on, so a port on side 1 or -1 also makes a two-style pair spread
                // in x.
                renderLink(g, isSelected, side1, x1, y1, x2, y2);
            }    
            else {
                // we have both agents specified for this link.
                int side1 = sourcePort.getSide();
                // Only the source side decides the shift here; the four tests below match the
                // source-port cases of the single-port branch.
                int side2 = targetPort.getSide(); 

                // move each line "offset" points outward from the center line towards the face
                if(side1 == 1) {
                    y1 -= offset;
                    y2 += offset;
                }
                
                if(side1 == -1) {
                    y1 += offset;
                    y2 -= offset;
                }
                
                if(side1 == 2) {
                    x1 += offset;
                    x2 -= offset;
                }
                
                if(side1 == -2) {
                    x1 -= offset;
                    x2 += offset;
                }                
                renderLink(g, isSelected, side1, x1, y1, x2, y2);
            } 
        }
        
    }
            
    public String toString() {
        // A link without a src object is described by its end node names, for example 'A/B'.
        if (getSrc() == null) {
         return getSourceNode().getName() + "/" + getTargetNode().getName();
        }
        else {
            // Otherwise the text lists the src and dst names and the user object key, followed by
            // the style dump.
            String s = "[" + getSrc().getName() + "," + getDst().getName() + "]" + 
                " key=" + getUserObject();
            s = s + "\n" + this.dumpStyleString();
            return s;
        }
    }
    
    public String dumpStyleString()
    {
        StringBuffer data = new StringBuffer();
        
        if(this.styleList.isEmpty()) {
            data.append("No Styles present.");
        }
        else {
            for(int i=0; i<this.styleList.size();i++) {
                // Each style gets its own 'Style #i' line; because a style's toString also ends in
                // a newline, the entries are separated by a blank line.
                data.append("Style #" + i + "\t" + this.styleList.get(i).toString() + "\n");
            }
        }
        
        return data.toString();       
    }

    
}
