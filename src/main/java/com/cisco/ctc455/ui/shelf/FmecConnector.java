/*
 * Base for connector shapes drawn on FMEC cards; it holds a pixel width and height and a light
 * gray fill, and subclasses implement draw at a given origin. Either constructor keeps only the
 * size.
 */
package com.cisco.ctc455.ui.shelf;

import com.cisco.ctc455.ui.ms.MsFmecBlankCard;

import java.awt.Color;
import java.awt.Graphics2D;

abstract public class FmecConnector {
    
    protected int width, height;
    
    protected Color color = Color.gray.brighter();
    
    public FmecConnector (final FmecBlankCard fmecCard, final int width, final int height) {
        this.width = width;
        this.height = height;
    }
    
    public FmecConnector (final MsFmecBlankCard fmecCard, final int width, final int height) {
        this.width = width;
        this.height = height;
    }
    
    public abstract void draw(final Graphics2D g, final int x, final int y);
}
