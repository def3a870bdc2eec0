/*
 * Wraps an image as a map graphic that resizes with its bounds, and treats the graphic bag holding
 * it as the map graph. Moves and size or center reads go through MapObjectAdapter, selection is
 * set on that graph, and a stored angle makes each rotation replace the previous one instead of
 * adding to it.
 */
package com.cisco.ctc.util.map;

import ilog.views.IlvPoint;
import ilog.views.graphic.IlvIcon;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

public class MapImage extends IlvIcon {
    private double rotatedAngle = 0.0; 
    
    public MapImage(Image image) {
        super();
        super.setImage(image);
        super.setAutoResizing(true);
    }
    
    /**
     * A null URL leaves the icon with no image and without auto-resizing.
     */
    public MapImage(URL iconURL) {
        super();
        if(iconURL != null){
            ImageIcon imageIcon = new ImageIcon(iconURL);
            if(imageIcon != null) {
                super.setImage(imageIcon.getImage());
                super.setAutoResizing(true);
            }
        }
    }
        
    public Image getImage() {
        return super.getImage(); 
    }
    
    public AbstractGraph getGraph() {
        return (AbstractGraph)super.getGraphicBag();
    }

     /**
      * The graph is passed so the adapter can move this object within it.
      */
     public void setCenter(double x, double y) {
        MapObjectAdapter.setCenter(getGraph(), this, x, y);
    }
        
    
    public void setLocation(double x, double y) {
        MapObjectAdapter.setLocation(getGraph(), this, x, y);
    }
    
    public double getCenterX() {
        return MapObjectAdapter.getCenterX(this);
    }
    
    public double getCenterY() {
        return MapObjectAdapter.getCenterY(this);
    }
    
    public double getWidth() {
        return MapObjectAdapter.getWidth(this);
    }
    
    public double getHeight() {
        return MapObjectAdapter.getHeight(this);
    }

    /**
     * Without an enclosing graph the call does nothing.
     */
    public void setSelectable(boolean selectable) {
        AbstractGraph graph = getGraph();
        if(graph != null)
            graph.setSelectable(this, selectable);
    }

    public void resize(float newWidth, float newHeight) {
        // Intentionally does nothing.
    }
        
    /**
     * Rotation is absolute: a nonzero stored angle is first undone by turning 360 minus it about
     * the current center, then newAngle is applied and stored. For example, 30 then 45 turns by
     * 330 and then 45, ending at 45.
     */
    public void setRotation(double newAngle) {
        if(rotatedAngle != 0) {
            double angle = 360.0 - rotatedAngle;
            super.rotate(new IlvPoint((float)getCenterX(), (float)getCenterY()), angle);
        }
        
        this.rotatedAngle = newAngle;
        super.rotate(new IlvPoint((float)getCenterX(), (float)getCenterY()), newAngle);
    }

    /**
     * Loads a resource relative to this class; any exception during lookup or loading yields null.
     */
    public static Image createImage(String fileName){
        Image image = null;
        try{
            URL url = MapImage.class.getResource(fileName);
            ImageIcon imageIcon = new ImageIcon(url); 
            image = imageIcon.getImage();
        }
        catch(Exception exception){
            ;
        }
        return image;
    }
}
