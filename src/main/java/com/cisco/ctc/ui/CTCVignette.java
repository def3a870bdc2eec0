package com.cisco.ctc.ui;

import sellatix.version.NetInterfaceVersion;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Calendar;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class CTCVignette extends JComponent
{
    private static final String CTC_VIGNETTE = "/images/CTC_vignette.gif";
    private static final String FONT_NAME = "Sans Serif";
    private int WIDTH, HEIGHT;
    private ImageIcon vignette;
	private final String COPYRIGHT;

    public CTCVignette() {
		// Initialize the copyright text based on the build timestamp.		
		NetInterfaceVersion v = new NetInterfaceVersion();
		Calendar cal = Calendar.getInstance();
		cal.setTime(v.getBuildInformation().getDate());
		COPYRIGHT = "Copyright \u00A9 2000-" + cal.get(Calendar.YEAR)
			+ " Example Networks, Inc.";
				
		vignette = new ImageIcon(getClass().getResource(CTC_VIGNETTE));
        // The image's own dimensions set the component's sizes and also the vertical position of
        // the text in paintComponent.
        WIDTH = vignette.getImage().getWidth(vignette.getImageObserver());
        HEIGHT = vignette.getImage().getHeight(vignette.getImageObserver());
        setMinimumSize(new Dimension(WIDTH, HEIGHT));
        setPreferredSize(new Dimension(WIDTH, HEIGHT));
        setBackground(Color.white);
    }

    public void paintComponent (Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
		// Turn on anti-aliasing explicitly.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
			RenderingHints.VALUE_ANTIALIAS_ON);
        g2.drawImage(vignette.getImage(), 0, 0, this);
		
		g2.setColor(Color.black);
		Font font = new Font(FONT_NAME, Font.PLAIN, 12);
		// Half the font's maximum character height. For a 14-pixel bound this gives 7, so the
		// baseline sits 7 pixels above the image's bottom edge.
		int height = (int)(font.getMaxCharBounds(g2.getFontRenderContext())
			.getHeight() / 2);
		g2.setFont(font);		
        g2.drawString(COPYRIGHT, 5, HEIGHT - height);
    }
    
}
