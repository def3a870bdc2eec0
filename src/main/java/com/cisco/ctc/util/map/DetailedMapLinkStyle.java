package com.cisco.ctc.util.map;

import java.awt.Color;

/**
 *  Link style is a combination of: 
 *  Direction---unidirectional vs. bidirectional
 *  Color---lines and arrows are the same color
 */
public class DetailedMapLinkStyle
{
    public static final Color UNKNOWN_COLOR = Color.GRAY;

    /**
     * renderLink draws arrows only for values 1 to 3. Any other value draws no arrow and prints as
     * "Unknown direction".
     */
    public static final int NO_ARROW = 0;
    public static final int SINGLE_ARROW_FORWARD = 1;
    public static final int SINGLE_ARROW_BACKWARD = 2;
    public static final int DOUBLE_ARROW = 3;
    
    Color color;
    int direction;
    
    /** Creates a new instance of DetailedMapLinkStyle */
    
    public DetailedMapLinkStyle()
    {
        this(DetailedMapLinkStyle.NO_ARROW, UNKNOWN_COLOR);  //default is no arrows and gray
    }
    
    /**
     * Neither argument is checked here. renderLink calls darker() and brighter() on the color, so
     * a null color fails only when the link is drawn.
     */
    public DetailedMapLinkStyle(int dir, Color col)
    {
        this.direction = dir;
        this.color = col;
    }
    
    /**
     * reverse the direction values.
     * This has no effect for no arrow and double arrow
     * will alter values for single forward and single backward (will swith)
     * It is meant to allow us to handle changing order of nodes easily
     */
    public void reverse()
    {
        
        // Calling reverse() twice restores the original direction. NO_ARROW, DOUBLE_ARROW and
        // unknown values are left as they are.
        if (this.direction ==  DetailedMapLinkStyle.SINGLE_ARROW_FORWARD) {
            this.direction = DetailedMapLinkStyle.SINGLE_ARROW_BACKWARD;
            
        }
        else if (this.direction == DetailedMapLinkStyle.SINGLE_ARROW_BACKWARD) {
            this.direction = DetailedMapLinkStyle.SINGLE_ARROW_FORWARD;
        }
        
        
    }
    
    public int getDirection()
    {
        return this.direction;
    }
    
    public Color getColor()
    {
        return this.color;
    }
    
    public void setDirection(int dir)
    {
        this.direction = dir;
    }
    
    public void setColor(Color color)
    {
        this.color = color;
    }
    
    public String toString()
    {
        StringBuffer data = new StringBuffer("Link Style:\t");
        
        switch (this.direction) {
            case DetailedMapLinkStyle.NO_ARROW:
                data.append("No Arrow");
                break;
            case DetailedMapLinkStyle.SINGLE_ARROW_FORWARD:
                data.append("Single Arrow (fwd)");
                break;
            case DetailedMapLinkStyle.SINGLE_ARROW_BACKWARD:
                 data.append("Single Arrow (bwd)");
                break;
            case DOUBLE_ARROW:
                 data.append("Double Arrow");
                break;
            default:
                data.append("Unknown direction: " + this.direction);
                break;
        
        }
        data.append("\tColor: " + MapGraphicsUtil.getColorString(this.color));
        
        // The trailing newline, plus the one dumpStyleString adds, leaves a blank line between
        // styles.
        return data.toString() + "\n";
    }
}
