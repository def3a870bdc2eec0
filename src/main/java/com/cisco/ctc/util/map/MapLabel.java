/*
 * Text label for the map graph, antialiased and given alignment 16 by both constructors, with text
 * read and written through the label property. Movable and selectable flags are set on the
 * enclosing graph, centers come from MapObjectAdapter, and rotation replaces rather than
 * accumulates.
 */
package com.cisco.ctc.util.map;

import ilog.views.IlvPoint;
import ilog.views.graphic.IlvText;

import java.awt.Font;
import java.awt.geom.Point2D;

public class MapLabel extends IlvText {
    private double rotatedAngle = 0.0; 

    public MapLabel() {
        super();
        super.setAlignment(16);
        super.setAntialiasing(true);
    }

    public MapLabel(Point2D.Float point, String text) {
        super(new IlvPoint((float)point.getX(), (float)point.getY()), text);
        super.setAlignment(16);
        super.setAntialiasing(true);
    }
        
    public void setText(String text) {
        super.setLabel(text);
    }

    public AbstractGraph getGraph() {
        return (AbstractGraph)super.getGraphicBag();
    }

    /**
     * Does nothing when the label is in no graph.
     */
    public void setMovable(boolean movable) {
        AbstractGraph graph = getGraph();
        if(graph != null)
            graph.setMovable(this, movable);
    }

    public void setSelectable(boolean selectable) {
        AbstractGraph graph = getGraph();
        if(graph != null)
            graph.setSelectable(this, selectable);
    }

    public String getText() {
        return super.getLabel();
    }

    public double getCenterX() {
        return MapObjectAdapter.getCenterX(this);
    }
    
    public double getCenterY() {
        return MapObjectAdapter.getCenterY(this);
    }

    /**
     * Undoes any nonzero stored angle by turning 360 minus it about the center, then applies and
     * stores newAngle, so repeated calls set an absolute angle.
     */
    public void setRotation(double newAngle) {
        if(rotatedAngle != 0) {
            double angle = 360.0 - rotatedAngle;
            super.rotate(new IlvPoint((float)getCenterX(), (float)getCenterY()), angle);
        }
        
        this.rotatedAngle = newAngle;
        super.rotate(new IlvPoint((float)getCenterX(), (float)getCenterY()), newAngle);
    }
    
   public void setFont(Font font){ 
        super.setFont(font);
    }
}
