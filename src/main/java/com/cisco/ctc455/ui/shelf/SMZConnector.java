/*
 * Draws an SMZ connector as a filled, black-outlined rectangle. For FmecBlankCard parents it adds
 * four black dots, while the MsFmecBlankCard constructor turns the dots off.
 */
package com.cisco.ctc455.ui.shelf;

import com.cisco.ctc455.ui.ms.MsFmecBlankCard;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

public class SMZConnector extends FmecConnector {

    private Ellipse2D.Double connector;
    
    private boolean haveEllipsis = true;
    
    public SMZConnector(FmecBlankCard parent, int width, int height) {
	super(parent, width, height);
    }
    
    public SMZConnector(MsFmecBlankCard parent, int width, int height) {
	super(parent, width, height);
	haveEllipsis = false;
    }
    

    public void draw(Graphics2D g2d, int startX, int startY) {
	Rectangle rect = new Rectangle(startX, startY, width, height);
	g2d.setStroke(new BasicStroke(1.0f));
	g2d.setColor(color);
	g2d. fill(rect);

	g2d.setColor(Color.black);
	g2d.draw(rect);
	
	// Dots are 4 px circles at x offsets 3 and 8 and y offsets 1 and 4, so the two dots in each
	// column overlap by 1 px. The lower row reaches 8 px, the height FmecSMZCard passes.
	if (haveEllipsis) {
	    connector = new Ellipse2D.Double(startX + 3, startY + 1, 4, 4);
	    g2d.fill(connector);
	    
	    connector = new Ellipse2D.Double(startX + 8, startY + 1, 4, 4);
	    g2d.fill(connector);
	    
	    
	    g2d.setStroke(new BasicStroke(1.0f));
	    connector = new Ellipse2D.Double(startX + 3, startY + 4, 4, 4);
	    g2d.fill(connector);
	    
	    connector = new Ellipse2D.Double(startX + 8, startY + 4, 4, 4);
	    g2d.fill(connector);
	    
	}
    }

}
