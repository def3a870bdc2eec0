/*
 * Wraps a Swing frame with an optional icon, an optional centre component and a static registry of
 * open frames. Each frame listens to its own window events: opening registers it, closing disposes
 * it, and the closed event that follows unregisters it and ends the program if it is the main
 * frame. display() runs run() on the event dispatch thread, which sizes and places the frame
 * through the getDefaultBounds() hook before showing it.
 */
package sellatix.util.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class UFrame extends JFrame implements WindowListener, Runnable
{
	/**
	 * Open frames shared by all instances, filled in windowOpened and emptied in windowClosed, so
	 * a frame that was built but never shown is not in it.
	 */
	private static Vector children = new Vector();
	private static UFrame mainFrame = null;

	public UFrame()
	{
		this(null, false);
	}

	public UFrame(boolean mainFrame)
	{
		this(null, mainFrame);
	}

	public UFrame(String name)
	{
		this(name, false);
	}

	public UFrame(String name, boolean mainFrame)
	{
		this(null, name, mainFrame);
	}

	public UFrame(Component panel, String name, boolean mainFrame)
	{
		this(panel, name, mainFrame, null);
	}

	public UFrame(Component panel, String name, boolean mainFrame, String iconResource)
	{
		super(name);
		setRootPaneCheckingEnabled(true);
		
		try
		{
			// A relative resource name resolves against this package; any exception thrown while
			// locating or loading the icon is ignored, leaving the frame without one.
			URL ul = getUtilClass("UFrame").getResource(iconResource);
			setIconImage(Toolkit.getDefaultToolkit().getImage(ul));
		}
		catch (Exception ex)
		{
		}

		if (mainFrame)
		{
			setMainFrame(this);
		}
		
		addWindowListener(this);
		if(null != panel)
			getContentPane().add("Center", panel);
	}

	public static void setMainFrame(UFrame f)
	{
		mainFrame = f;
	}
	
	public void display()
	{
		// When called off the event dispatch thread, display() returns before run() has executed,
		// so the frame may not be visible yet.
		if(SwingUtilities.isEventDispatchThread())
			run();
		else
			SwingUtilities.invokeLater(this);
	}
	
	public void run()	
	{
		pack();
		// Example: bounds (-1, -1, 400, 300) apply the size but not the position, so on a
		// 1920x1080 screen the frame lands at (760, 390). A null result keeps the packed size and
		// default location.
		Rectangle r = getDefaultBounds();
		if(null != r)
		{
			if(r.x >= 0 && r.y >= 0 && r.width > 0 && r.height > 0)
				setBounds(r);
			else
			{
				if(r.width > 0 && r.height > 0)
					setSize(r.width, r.height);
				if(r.x >= 0 && r.y >= 0)
					setLocation(r.x, r.y);
				else
				{
					Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
					Dimension dim = getSize();
					setLocation((d.width-dim.width)/2,(d.height-dim.height)/2);
				}
			}
		}
		
		setVisible(true);
	}

	public void displayAtCenter()
	{
		pack();
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dim = getSize();
		setLocation((d.width-dim.width)/2,(d.height-dim.height)/2);
		setVisible(true);
	}

	protected Rectangle getDefaultBounds()
	{
		return null;
	}
	
	public void show()
	{
		//this behaviour make false the setExtendedState method, so we fix it
		if(this.getState() == JFrame.ICONIFIED)
			this.setState(JFrame.NORMAL);
		super.show();
	}

	public void windowActivated(java.awt.event.WindowEvent parm1)
	{
	}

	public void windowClosed(java.awt.event.WindowEvent parm1)
	{
		children.remove(this);
		// Exiting here ends the whole program, whatever other frames are still open.
		if(mainFrame == this)
			System.exit(0);
	}

	public void windowClosing(java.awt.event.WindowEvent parm1)
	{
		// Disposing rather than hiding causes the closed event that unregisters the frame.
		dispose();
	}

	public void windowDeactivated(java.awt.event.WindowEvent parm1)
	{
	}

	public void windowDeiconified(java.awt.event.WindowEvent parm1)
	{
	}

	public void windowIconified(java.awt.event.WindowEvent parm1)
	{
	}

	public void windowOpened(java.awt.event.WindowEvent parm1)
	{
		if(!children.contains(this))
			children.add(this);
	}

	public static void main(String[] args)
	{
		UFrame mf = new UFrame();
		setMainFrame(mf);
		mf.setSize(200,200);
		mf.setVisible(true);
	}
	
	public void setMinimizeStateForAll(){
		// Acts on every registered frame, not only the receiver, so any instance can drive the
		// group.
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			UFrame childEngineFrame = (UFrame) iter.next();
			childEngineFrame.setExtendedState(UFrame.ICONIFIED);			
		}	
	}
	
	public void setVisibleStateForAll(boolean visible){
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			UFrame childEngineFrame = (UFrame) iter.next();
			childEngineFrame.setVisible(visible);			
		}	
	}
	
	public void setNormalStateForAll(){
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			UFrame childEngineFrame = (UFrame) iter.next();
			childEngineFrame.setExtendedState(UFrame.NORMAL);			
		}	
	}
	
	public static boolean isWindowsPlatform()
	{
		return System.getProperty("os.name").startsWith("Windows");
	}
	
	 private static Class getUtilClass(String className)
	    {
	        try
	        {
	            return Class.forName("sellatix.util.gui." + className);
	        }
	        catch (ClassNotFoundException ex)
	        {
	            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
	        }
	    }

}
