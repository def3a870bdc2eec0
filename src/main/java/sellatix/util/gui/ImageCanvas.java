package sellatix.util.gui;

import sellatix.util.DebugManager;
import sellatix.util.SDebug;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.JPanel;

/**
 * A very simple <code>JPanel</code> subclass for putting an image somewhere.
 * Within a BorderLayout, put this in the CENTER cell.
 */
public class ImageCanvas extends JPanel 
{
	protected Image myImage;
	protected int myHeight, myWidth;
	protected static final int MARGIN = 5;
    private static final SDebug db = new SDebug("ImageCanvas");

    /**
	 * Create an ImageCanvas containing the named image.
	 * @param aFilename  name of the image file (may contain path info)
	 */
	public ImageCanvas(String aFilename)
	{
		// getResource returns null when the name is not found beside this class or on the
		// classpath.
		URL resource = ImageCanvas.class.getResource(aFilename);
		myImage = Toolkit.getDefaultToolkit().getImage(resource);
		pullImageBits();
	}
	
	/**
	 * Create an ImageCanvas containing the passed image.
	 * @param anImage  an image (presumably gotten someplace else)
	 */
	public ImageCanvas(Image anImage)
	{
		myImage = anImage;
		pullImageBits();
	}
	
	protected void pullImageBits()
	{
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(myImage, 99);
		try {
			// Blocks until the image finishes loading or fails, so the width and height read next
			// are known rather than -1.
			tracker.waitForID(99);
			// The margin is added on both sides: a 100x40 image gives 110x50.
			myWidth = myImage.getWidth(this)+MARGIN*2;
			myHeight = myImage.getHeight(this)+MARGIN*2;
			if( db.on() ) 
				db.println("showAltImage: " +myWidth +" x " +myHeight);
			setSize(myWidth,myHeight);
		} catch (Exception e) { DebugManager.instance().printStackTrace( e ); }		
	}
	
	/**
	 * Paints the panel.  Invoked by Swing only.  Do not invoke this method
	 * directly.
	 */
	public void paint(Graphics g)
	{
		g.drawImage(myImage, MARGIN, MARGIN, this);
	}
	
	public Dimension getPreferredSize()
	{
		// Adds one more margin to a size that already holds two, so a 100x40 image asks for
		// 115x55.
		return new Dimension(myWidth+MARGIN, myHeight+MARGIN);
	}
	
    /**
	 * main method for unit testing
	 */
	public static void main(String[] args) 
    {
		String filename = "/images/cisco.gif";
		if( args.length>0 ) filename = args[0];
		try {
			ImageCanvas c = new ImageCanvas(filename);
			new UFrame(c, "ImageCanvas unit test", true).display();
		} catch( Exception e) { DebugManager.instance().printStackTrace(e); }
	}
}
