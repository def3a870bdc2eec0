package sellatix.util.gui;

import sellatix.util.BusEvent;
import sellatix.util.EventBus;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * A simple, extensible status bar for the bottom of the CMS UI.
 */
/*
  Uses:
  1. appendItem(JComponent)
  2. setText(String)
  3. addItem(JComponent)
  4. removeItem(JComponent)
  5. observes EventBus: String events set the text, JComponent events
     add the component or remove it if already present
  6. addItemWithTimedRemoval - removes the new component after 5 secs
  7. setTextWithTimedRemoval - clears the text after 5 secs
 */ 
public class StatusBar extends JPanel implements Observer {
  protected JLabel mainLabel = new JLabel();
  protected ArrayList items = new ArrayList();
  private LinkedList labelTextList = new LinkedList();
  private LinkedList statusList = new LinkedList();
  private GridBagConstraints gc = new GridBagConstraints();
  /* This runs in the GUI thread to set text, etc. */
  private Runnable updThread;
  private static StatusBar singleton;
  private static final SDebug db = new SDebug("StatusBar");

  public static StatusBar instance()
  {
    // Not synchronized, so the first call must come from one thread to avoid two instances.
    if( singleton==null) singleton = new StatusBar();
    return singleton;
  }

  private StatusBar() 
  {
    setLayout(new GridBagLayout());
    gc.anchor = GridBagConstraints.CENTER;
    gc.fill = GridBagConstraints.BOTH;

    gc.gridy = 0;
    gc.gridheight = 1;
    gc.gridwidth = 1;
    gc.weighty = 1.0;
    gc.weightx = 1.0;
    mainLabel.setBorder(BorderFactory.createEmptyBorder(0,2,0,2));
    // The main label always sits at index 0; removeItem refuses index 0 so it can never be
    // removed.
    items.add(0,mainLabel);
    add(mainLabel, gc);
    // reset to the default (zero)
    gc.weightx  =  0;
    gc.weighty = 0;
    setPreferredSize(new Dimension(640, 22));
    updThread = new Runnable() {
      public void run() {
	// The list holds label and text in pairs, so each loop pass takes two entries.
	synchronized( labelTextList) {
	  try {
	    Iterator i = labelTextList.iterator();
	    while(i.hasNext())
	      ((JLabel)i.next()).setText((String)i.next());
	    labelTextList.clear();
	  }catch( Exception e) {
	    // Drops the whole queue on any error so a broken pair cannot make later updates misalign.
	    labelTextList.clear();
	  }
	}
      }
    };
    // only observe for GUI events
    EventBus.instance().addObserver(this, SubsystemStatus.class.toString());
  }

  /**  
   * Add a component to the status bar (e.g. a JLabel), right after the
   * main label, and install the tooltip mouse listener on it.
   */
  public void addItem(JComponent comp) {
    if( !items.contains(comp)) {
      borderizeComponent(comp);
      installListener(comp);
      // adds the component in reverse order 
      items.add(1, comp);
      rebuild();
    }
  }

  public void addItemWithTimedRemoval(JComponent comp) {
    addItem(comp);
    // The item is removed about five seconds later, even if it was re-added in between.
    StatusBarManagerThread newStatusHandler = new StatusBarManagerThread(comp);
    newStatusHandler.start();
  }

  public void appendItem(JComponent comp) {
    if( !items.contains(comp)) {
      // The position is taken before the item is added, so it lands in the next free column.
      gc.gridx  =  items.size();
      borderizeComponent(comp);
      installListener(comp);
      add(comp, gc);
      items.add(comp);
      rebuild();
    }
  }

  // cannot remove the background (0)
  public void removeItem(JComponent comp) {
    int index = items.indexOf(comp);
    // Index 0 is the main label and -1 means not present; both are ignored.
    if( index>0) {
      if (comp==mainLabel && db.on())
	db.println("StatusBar.removeItem attempting to remove mainLabel!");
      items.remove(index);
      remove(comp);
      rebuild();
    }
  }

  /**
   * This method is bound to the EventBus and processes events
   * received from the whole system through this StatusBar object.
   * <p>It accepts two types of object as 'events':
   * <li>Strings: set text of status bar</li>
   * <li>JComponent: add the component, or remove it if already present</li>
   */
  public void update(Observable busObj, Object busEventObj)
  {
    String obsName, eventName;
    // is it BusEvent?
    if( busEventObj instanceof BusEvent) {
      BusEvent evnt = (BusEvent) busEventObj;
      // Proceeds when either source or event is set; a null event then falls through to the
      // unknown-event branch.
      if( (evnt.getSource() != null) || (evnt.getEvent()!=null)){
        obsName = (String) evnt.getSource();
        if (db.on()) db.println("busEvent source=" +obsName +", event=" +evnt.getEvent());
        Object eventObj=evnt.getEvent();
        if (eventObj instanceof JComponent) {
	  // The same component toggles: a second event carrying it removes it.
	  if( items.contains(eventObj) )
	    removeItem((JComponent) eventObj);
	  else
	    addItem((JComponent) eventObj);
        } else if (eventObj instanceof String) {
          eventName = (String)eventObj;
          setText(eventName);
        } else {
          if (db.on()) { db.println("update: "+" Unknown event"); }
        }
      } else {
        if (db.on()) db.println("busEvent source or event is null"); 
      }
    }
  }

  public void setText(String text) {
    setText(text, mainLabel);
  }

  /**
   * Display the message and automatically dismiss after a short time.
   * @param text the message to display.
   */
  public void setTextWithTimedRemoval(String text) {
    setText(text, mainLabel);
    new Thread("StatusBarHelper") {
      private final static int INTERVAL = 5;      
      public void run(){ 
	try{ 
	  sleep(INTERVAL * 1000); 
	}catch( InterruptedException e){
	  db.finest(
	      "InterruptedException in setTextWithTimedRemoval, "+
	      e);
	}
	// Clears whatever text is shown after five seconds, even if a newer message replaced this one.
	singleton.setText("");
      }
    } .start();
  }

  public void setText(String text, JLabel label) {
    // On the event thread the label is painted at once; other threads queue the text and let the
    // Swing thread apply it.
    if ( SwingUtilities.isEventDispatchThread() ) {
      label.setText(text);
      label.revalidate();
      Dimension dim = label.getSize();
      label.paintImmediately(0,0,dim.width,dim.height);
    }
    else {
      synchronized (labelTextList) {
	// Label and text are queued as a pair, in that order, for updThread to read back.
	labelTextList.add(label);
	labelTextList.add(text);
      }
      SwingUtilities.invokeLater(updThread);
    }
  } // end setText

  /**
   * Install the default mouse listener.
   */
  private void installListener(JComponent comp)
  {
    // Sets the tooltip when the mouse enters the component
    comp.addMouseListener((MouseListener)new StatusBlockMouseListener(comp));
  }
  
    /**
     * Ensure a border is present.  If there's already a border, don't change it.
     */
    private void borderizeComponent(JComponent comp) {
	if (comp.getBorder() == null)
	    comp.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(), 
							      BorderFactory.createEmptyBorder(0,2,0,2)));
    }

  protected void rebuild() {
    // Every item is re-added with a fresh column so the grid matches the order of the items list.
    removeAll();
    // Add the main label 
    gc.weightx  =  1.0;

    // cycle through the JComponents and fill each cell
    for (int i = 0; i < items.size(); i++) {
      gc.gridx = i;
      add((JComponent)items.get(i), gc);
      gc.weightx  =  0;
    }
    
    // Revalidate panel
    revalidate();
  }
  
    /**
     * Construct a lowered bevel border shaded from the given color, with a
     * small inner margin.
     */
    public static Border getLoweredBevelBorder(Color c)
    {
    	return BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, 
    															c.brighter(),
    															c.darker().darker()),
    			BorderFactory.createEmptyBorder(0,2,0,2));
    }

  /**
   * Handles the mouse events on the traffic light so that 
   * tooltips read what the status of either NET or CKT manager
   * is.
   */
  private class StatusBlockMouseListener implements MouseListener{
    private JComponent comp;
    
    public StatusBlockMouseListener(JComponent comp){
      this.comp = comp;
    }
    
    public void mouseClicked(MouseEvent event){
      
    }
    
    public void mouseEntered(MouseEvent event){
      // The label colors tell whether the light is active, disabled or enabled
      if (comp instanceof JLabel){
        JLabel statusLabel = (JLabel)comp;
        String str = "";
        if (statusLabel.getText().equals("NET"))
          str = "Network Discovery: ";
        else if (statusLabel.getText().equals("CKT"))
          str = "Circuit Management: ";
        // Compares color instances by identity, so only the Color.green and Color.gray constants
        // match.
        if (statusLabel.getBackground() == Color.green)
          statusLabel.setToolTipText(str + "Active");
        else if (statusLabel.getForeground() == Color.gray)
          statusLabel.setToolTipText(str + "Disabled");
        else
          statusLabel.setToolTipText(str + "Enabled");
      }
    }
    
    public void mouseExited(MouseEvent event){
      
    }
    
    public void mousePressed(MouseEvent event){
      
    }
    
    public void mouseReleased(MouseEvent event){
      
    }
  }

  /**
   * Removes the given component from the status bar after a short delay.
   */
  private class StatusBarManagerThread extends Thread{
    private static final int INTERVAL = 5;
    JComponent comp = null;

    public StatusBarManagerThread(JComponent comp) {
      super("StatusBarManagerThread");
      this.comp = comp;
      setPriority(Thread.MIN_PRIORITY);
    }

    public void run(){
      try{
        sleep(INTERVAL * 1000);
      }catch( InterruptedException e){
        // can be ignored
        db.finest("InterruptedException in StatusBarManagerThread::run(), " +e);
      }
      // Uses removeItem on the event thread, which ignores a component already removed.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          StatusBar.instance().removeItem(comp);
        }
      });
    }
  }

}
