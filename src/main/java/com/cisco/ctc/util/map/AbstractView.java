/*
 * Shows a map graph on a fixed 3200 by 2400 world canvas. The constructor installs a custom select
 * interactor: its arrow and page keys scroll in bounded steps within the canvas, and its drag
 * handling moves the selection only while the pointer stays on the canvas. Zooming steps by a
 * factor of 1.10 about the view centre and is counted in zoomCount, so resetZoom can undo it with
 * opposite steps. setGraph, fitView and zoomSelectedArea each restart that count. Transformer
 * changes are forwarded to the viewChanged hook for subclasses.
 */
package com.cisco.ctc.util.map;

import ilog.views.IlvGraphic;
import ilog.views.IlvHandlesSelection;
import ilog.views.IlvLinkImage;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.event.TransformerChangedEvent;
import ilog.views.event.TransformerListener;
import ilog.views.interactor.IlvSelectInteractor;
import ilog.views.interactor.IlvSelectInteractorMoveSelection;
import ilog.views.interactor.IlvZoomViewInteractor;
import ilog.views.swing.IlvJScrollManagerView;
import ilog.views.swing.IlvToolTipManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.net.URL;

import javax.swing.JComponent;

public abstract class AbstractView extends IlvManagerView implements TransformerListener {

			static final int VIEW_HEIGHT = 2400;
			static final int VIEW_WIDTH = 3200;
	
	private int zoomCount = 0;
	private IlvJScrollManagerView graphWin = null;
	private IlvZoomViewInteractor zoomViewInteractor = null;


	
	/**
	 * Constructor
	 */
	public AbstractView() {

		IlvSelectInteractor pushInteractor = new CustomSelectInteractor();
		pushInteractor.setOpaqueMove(true);
		pushInteractor(pushInteractor);
		setKeepingAspectRatio(true);
		IlvToolTipManager.registerView(this);

		// These are static settings, so every selection handle in the process shares them, and
		// each new view sets them again.
		IlvHandlesSelection.defaultHandleColor = Color.black;
		IlvHandlesSelection.defaultHandleBackgroundColor = Color.white;
		IlvHandlesSelection.defaultHandleShape = 3;
		IlvHandlesSelection.defaultHandleSize = 1;
		setAntiAliasing(true);
		// Scrolls to a point offset from the canvas centre, (1250,1050), so the middle of the map
		// is shown at start.
		super.ensureVisible(new IlvPoint(VIEW_WIDTH/2-350, VIEW_HEIGHT/2-150));

		addTransformerListener(this);
	}

    
	/*
	 * sets the background color of the view
	 */
	public void setBackground(Color color) {
		super.setBackground(color);
	}

	public void setBackgroundI(String urlStr) {
		// Loads the image from the URL and adds it to the graph. Any exception, such as a
		// malformed URL or having no graph yet, is swallowed.
		try {
			MapImageIcon image = new MapImageIcon(new URL(urlStr));
			getGraph().add(image);
		} catch (Exception e) {
		}
	}
	 	
	
	public void setGraph(AbstractGraph graph) {
		// A null graph is ignored; a new manager starts with no recorded zoom steps.
		if (graph != null) {
			super.setManager(graph);
			zoomCount = 0;
		}
	}

	public AbstractGraph getGraph() {
		IlvManager manager = super.getManager();
		// Returns null when the manager is not an AbstractGraph.
		if (manager instanceof AbstractGraph)
			return (AbstractGraph)manager;
		else
			return null;
	}


	public void resetZoom() {
		// Undoes the counted steps one at a time. For example, a count of 3 calls zoomOut three
		// times and a count of -2 calls zoomIn twice, each call moving the count back toward 0.
		int count = getZoomCount();

		for (int i=0; i<java.lang.Math.abs(count-0); i++) {
			if (count < 0)
				zoomIn();
			else
				zoomOut();
		}
	}

	
	/*
	 * zoom in by 10%
	 */
	void zoomIn() {
		zoomCount++;
		Dimension size = super.getSize();
		// Zooms about the centre of the component; three steps scale by about 1.331.
		super.zoom(new IlvPoint(size.width/2, size.height/2), 1.10d, 1.10d, true);
	}


	/*
	 * zoom out by 10%
	 */
	void zoomOut() {
		zoomCount--;
		Dimension size = super.getSize();
		super.zoom(new IlvPoint(size.width/2, size.height/2), 1.0d/1.10d, 1.0d/1.10d, true);
	}

	
	public int getZoomCount() {
		return zoomCount;
	}

	void resetZoomCount() {
		zoomCount = 0;
	}

	/*
	 * Sets antialias for graphics
	 */
	public void setAntiAliasing(boolean antialiasing) {
		super.setAntialiasing(antialiasing);
	}

	/*
	 * performs spring based graph layout
	 */
	public void doSpringLayout(Rectangle2D rect) {
		MapLayout.doSpringLayout(getGraph(), rect);
	}

	public void doUniformLengthEdgesLayout(Rectangle2D rect) {
		MapLayout.doUniformLengthEdgesLayout(getGraph(), rect);
	}

	
	void reDraw(Rectangle2D rect) {
		IlvRect ilvRect = new IlvRect((float)rect.getX(), (float)rect.getY(), (float)rect.getWidth(), (float)rect.getHeight());
		
		super.invalidateRect(ilvRect);
		super.reDrawViews();
	}
	
	void reDraw() {
		super.invalidateView();
		super.reDrawViews();
	}

	public void updateView() {
	}

	Object getMapObjectAt(float x, float y) {
		// Background images are excluded, so a point over one counts as empty space.
		IlvGraphic object = getGraph().getObject(new IlvPoint(x, y), this);

		if (object instanceof MapImage)
			return null;
		else	
			return object;
	}


	
	class CustomSelectInteractor extends IlvSelectInteractor {
		
		public CustomSelectInteractor() {}
		
		protected IlvManagerViewInteractor getMoveSelectionInteractor() {
			return new CustomSelectInteractorMoveSelection(this);
		}

		protected void processKeyEvent(KeyEvent evt) {

			// x0 and y0 are the transformer's translation, which is negative once the view has
			// scrolled into the canvas. Page keys behave exactly like the arrow keys.
			int translateVal;
			IlvTransformer transformer = getTransformer();
			int x0 = (int)transformer.getx0();
			int y0 = (int)transformer.gety0();
			int keyCode = evt.getKeyCode();
			Rectangle visibleRect = visibleRect();
			int visibleRectHeight = (int)visibleRect.getHeight();
			int visibleRectWidth = (int)visibleRect.getWidth();
			double sx = transformer.getx11();
			double sy = transformer.getx22();

			int maxTranslate = 50;


			if (keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_PAGE_UP) {
				// Only scroll up if there is more to see
				if (y0 <= 0) {
					// Scrolling up or left moves by the whole offset when it is under 100, and by
					// 50 otherwise. For example, y0 -30 scrolls 30 to the top edge, while y0 -300
					// scrolls 50.
					if (java.lang.Math.abs(y0)<maxTranslate*2)
						translateVal = java.lang.Math.abs(y0);
					else
						translateVal = maxTranslate;

					translate(0, translateVal, true);
				}

			} else if (keyCode ==  KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_PAGE_DOWN) {
				// Only scroll down if there is more to see
				if ((java.lang.Math.abs(y0)+visibleRectHeight)/sy < VIEW_HEIGHT) {
					// Figure out how much we can scroll down by to
					// stay at the edge
					translateVal = (new Double((VIEW_HEIGHT*sy)-java.lang.Math.abs(y0)-
										 visibleRectHeight)).intValue();
					if (!(translateVal < maxTranslate))
						translateVal = maxTranslate;
					
					translate(0, -1*translateVal, true);
				}
				
			} else if (keyCode == KeyEvent.VK_LEFT) {
				// Only scroll left if there is more to see
				if (x0 <= 0) {
					if (java.lang.Math.abs(x0)<maxTranslate*2)
						translateVal = java.lang.Math.abs(x0);
					else
						translateVal = maxTranslate;

					translate(translateVal, 0, true);
				}
				
			} else if (keyCode == KeyEvent.VK_RIGHT) {
				// Only scroll right if there is more to see
				if ((java.lang.Math.abs(x0)+visibleRectWidth)/sx < VIEW_WIDTH) {
					// Figure out how much we can scroll right by to
					// stay at the edge
					translateVal = (new Double((VIEW_WIDTH*sx)-java.lang.Math.abs(x0)-
										 visibleRectWidth)).intValue();
					// The translateVal is probably too much, set it
					// to the maxTranslate amount
					if (!(translateVal < maxTranslate)) {
						translateVal = maxTranslate;
					}
					translate(-1*translateVal, 0, true);
				}
	      }
		} 

		
	}


	class CustomSelectInteractorMoveSelection extends IlvSelectInteractorMoveSelection {
		
		public CustomSelectInteractorMoveSelection(IlvSelectInteractor inter) {
	  		super(inter);
		}

	  protected void processMouseMotionEvent(MouseEvent evt) {
		int diffX = 0;
		int diffY = 0;
		int canvasWidth = getCanvasWidth();
		int canvasHeight = getCanvasHeight();
		
		IlvPoint p = new IlvPoint(evt.getX(),evt.getY());
		IlvManagerView view = getManagerView();
		IlvTransformer t = view.getTransformer();
		// Converts the pointer position to world coordinates so it can be compared with the canvas
		// size.
		t.inverse(p);

		// Only move the selection while the pointer stays inside the canvas
		if (p.getX() > 0 &&
			p.getX() < canvasWidth &&
		    p.getY() > 0 &&
		    p.getY() < canvasHeight) {
				evt.translatePoint(diffX, diffY);
				super.processMouseMotionEvent(evt);
		}
	  }
	}	

	
	public JComponent getGraphWindow() {
		// Created once with a preferred size of 600 by 600, and the same scroll pane is returned
		// on later calls.
		if (graphWin == null) {
			graphWin = new IlvJScrollManagerView(this);
			graphWin.setPreferredSize(new Dimension(600, 600));
		}
		
	    return graphWin;
	}

	public static int getCanvasCenterX() {
		return (VIEW_WIDTH/2);
	}
	
	public static int getCanvasCenterY() {
		return (VIEW_HEIGHT/2);
	}

	public static int getCanvasHeight() {
		return (VIEW_HEIGHT);
	}
	
	public static int getCanvasWidth() {
		return (VIEW_WIDTH);
	}
	
	/** 
	 * Takes an IlvLinkImage and returns the link's rotation
	 * angle in degrees
	 */
	double getRotationAngle(IlvLinkImage linkImage) {
		double targetAngle = 0.0;

		IlvPoint[] links = linkImage.getLinkPoints(getTransformer());
	 	
		// Only two-point links get an angle; any other link gives 0. Vertical links give 90. atan
		// yields -90 to 90, and negatives are shifted by 360: points (0,0) and (10,-10) give -45,
		// which becomes 315.
		if (links.length == 2) {
	    	double diffX = links[1].getX() - links[0].getX();
	     	double diffY = links[1].getY() - links[0].getY();
			
			if (diffX == 0)
				targetAngle = 90d;
			else
				targetAngle = Math.toDegrees(Math.atan(diffY/ diffX));
	    }

	    if (targetAngle < 0)
	    	targetAngle = 360d + targetAngle;
		
	    return targetAngle;

	}

	
	Point2D.Double getWorldPoint(Point2D.Double point) {
		IlvPoint p = new IlvPoint((float)point.getX(), (float)point.getY());
		// Maps a view point to world coordinates through the inverse transformer.
		getTransformer().inverse(p);
		return new Point2D.Double(p.getX(), p.getY());
	}

	public void transformerChanged(TransformerChangedEvent event) {
		viewChanged();
	}

	protected void viewChanged() {
	}
	
	public void fitView() {
		AbstractGraph graph = getGraph();
		if (graph != null) {
			graph.enableBorder(false);
			super.fitTransformerToContent();
			// The fitted scale becomes the new zoom baseline, so resetZoom later returns to the
			// fitted view.
			zoomCount = 0;
			graph.enableBorder(true);
			reDraw();
		}
	}

	boolean isSelectZoom() {
		return (getInteractor() instanceof IlvZoomViewInteractor);
	}
	
	void zoomSelectedArea() {
		// The zoom interactor is created once and reused. Resetting the count makes later
		// resetZoom calls measure from the zoomed area.
		if (zoomViewInteractor == null)
			zoomViewInteractor = new IlvZoomViewInteractor();
		
		super.pushInteractor(zoomViewInteractor);
		resetZoomCount();
	}

	/**
	 * Returns the size of the visible area of the view, anchored at the origin
	 */
	public Rectangle2D getViewRect() {
		return new Rectangle2D.Double(0, 0, super.visibleRect().getWidth(), super.visibleRect().getHeight());
	}
}
