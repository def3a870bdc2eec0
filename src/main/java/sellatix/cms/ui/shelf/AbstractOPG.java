/*
 * Draws one port of a card graphic as a filled rectangle with two connector squares, coloured from
 * the port's admin state and highest alarm severity, and keeps that colour and a tooltip text
 * current as the models change. The constructor captures the platform, card painter, slot, port
 * and card alarm store from the port model. A background thread then looks up the interface model,
 * registers this object as an observer of it and of the port model, and computes the first state.
 * Later CHANGED messages and alarm-store updates pass through update into updateCurrentState and
 * setAlarmState, which cache admin state, service text and severity and ask the parent card to
 * repaint. Subclasses supply the medium text, loopback and activity flags and the connector
 * positions used when drawing.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.ElementModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.CubicCurve2D;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractOPG
  extends Rectangle
  implements Observer
{
  /**
   * Bit flags packed by getPortState into currentPortState. At most one of the two loopback bits
   * is ever set, while the hatch bit can combine with either; for example facility loopback on a
   * hatched port gives 1 | 4 = 5.
   */
  private static final int FACILITY_LPBK_MASK = 1;
  private static final int TERMINAL_LPBK_MASK = 1 << 1;
  private static final int HATCH_PORT_MASK = 1 << 2;
  public static final int PORT_SIZE_NORMAL = 0;
  protected static final int PORT_SIZE_SMALL = 1;
  private int portNo;
  private int slotNo;
  private CardGraphic parent;
  private ElementAlarmStore alarmStore;
  private InterfaceModel ifModel;
  protected EntityCellRenderer myPortRenderer = new EntityCellRenderer();
  protected PortModel portModel;
  private String statusString = "";
  private String alarmProfileString = "";
  /**
   * Cached view state. currentAdminStatus and currentServiceStateType start at -1, so the first
   * updateCurrentState sees a change and fills statusString and currentColor unless the model
   * itself reports -1.
   */
  private Color currentColor = Color.gray;
  private int currentSeverity = 0;
  private int currentAdminStatus = -1;
  private int currentPortState = 0;
  private int currentServiceStateType = -1;
  /**
   * Last port type string read from an optics line model, or N/A when that read fails; it is set
   * only while building the tooltip.
   */
  private String Tl1PortDescription = "";
  protected IPlatform pci;
  protected ICardPainter cardPainter;

  protected AbstractOPG(CardGraphic parent, int x,
                        int y, int width,
                        int height, PortModel model)
  {
    super(x, y, width, height);

    this.parent = parent;
    this.portModel = model;

    // The port model must be non-null here: the platform, slot, port and alarm store are all read
    // from it before the background thread starts.
    this.pci = this.portModel.getNodeModelDelegate().getPlatform();
    this.cardPainter = parent.getCardPainter();
    
    this.slotNo = this.portModel.getSlot();
    this.portNo = this.portModel.getPort();
    // The store is the one for this port's card, found by shelf id and slot; getAlarmStatusString
    // later asks it for this port's own status.
    this.alarmStore = 
        ((ElementAlarmStore)portModel.getNodeModelDelegate().
                               getElementAlarmStore().
                               getCardAlarmStore(this.portModel.getShelfId(),
                                                 this.slotNo));

    // Interface model lookup and observer registration run off the calling thread
    new Thread("OpticalPort Init:" + this.slotNo + ":" + this.portNo)
    {
      // Until this finishes ifModel is null, so tooltips built earlier fall back to the bare port
      // number and updateCurrentState returns at once. Registration comes before the first state
      // read, so a CHANGED message arriving after registration still reaches update.
      public void run()
      {
        if (AbstractOPG.this.portModel != null)
        {
          InterfaceModel interfaceModel = (InterfaceModel)AbstractOPG.this.portModel.getInterfaceModel();
          AbstractOPG.this.setIfModel(interfaceModel);
          AbstractOPG.this.registerWithModel(interfaceModel);
          AbstractOPG.this.updateCurrentState(interfaceModel);
        }
      }
    }.start();
  }

  private void setIfModel(InterfaceModel ifModel)
  {
    this.ifModel = ifModel;
  }

  protected InterfaceModel getIfModel()
  {
    return this.ifModel;
  }

  public PortModel getPortModel()
  {
    return this.portModel;
  }

  /**
   * The null check covers calls after dispose has cleared parent, since setAlarmState repaints
   * without checking it.
   */
  private void repaint(CardGraphic card)
  {
    if (card != null)
    {
      card.repaint();
    }
  }

  /**
   * CHANGED and DELETED are matched by identity against the ModelUpdateType markers. An
   * ElementAlarmStore argument, such as the store AbstractOSCCard passes down, sets the severity
   * from this port's highest alarm, or 0 when the store holds no status for the port. Any other
   * argument is ignored.
   */
  public void update(Observable o, Object arg)
  {
    if (arg == ModelUpdateType.CHANGED)
    {
      if (db.on()) db.println("Got state changed message");

      updateCurrentState(getIfModel());
    }
    else if (arg == ModelUpdateType.DELETED)
    {
      if (db.on()) db.println("Got deleted message");

      // Only the observable that sent DELETED is detached; the other registration stays until
      // dispose.
      o.deleteObserver(this);
    }
    else if ((arg instanceof ElementAlarmStore))
    {
      ElementAlarmStore store = (ElementAlarmStore)arg;

      if (this.portModel != null)
      {
        IAlarmStatus status = store.getEntityAlarmStatus(this.portModel);
        if (status != null)
        {
          db.fine("SlotNo=" + this.slotNo + ", " + 
                                "PortNo=" + this.portNo + ", " + 
                                "portEqType=" + this.portModel.getEqType() + ", " +
                                "AlarmStatus=" + status + ", " +
                                "highest=" + status.getHighestSeverity());
          setAlarmState(status.getHighestSeverity());
        }
        else
        {
          setAlarmState(0);
        }
      }
    }
  }

  protected abstract String getPhysicalMediumDescription();

  /**
   * Builds the tooltip prefix: an optics line gives "Port [<port string> (<port type>)]: ", any
   * other interface model gives "Port [<port string>]: ", and before the interface model is known
   * it gives "Port [<portNo>]: ".
   */
  private String getPortDescription()
  {
    StringBuffer description = new StringBuffer("Port ");
    InterfaceModel interfaceModel = getIfModel();
    if (interfaceModel != null)
    {
      if ((interfaceModel instanceof AbstractOpticsLineModel))
      {
        description.append("[");
        description.append(this.myPortRenderer.
                                   getPortString(this.portModel, false));
        description.append(" (");

        AbstractOpticsLineModel opticsLine = (AbstractOpticsLineModel)this.ifModel;
        try
        {
          // A failed port type read shows as N/A instead of aborting the tooltip.
          this.Tl1PortDescription = opticsLine.getPortTypeString();
        }
        catch (Exception e)
        {
          this.Tl1PortDescription = new String("N/A");
        }
        description.append(this.Tl1PortDescription);
        description.append(")]: ");
      }
      else
      {
        description.append("[");
        description.append(this.myPortRenderer.
                                   getPortString(this.portModel, false));
        description.append("]: ");
      }
    }
    else
    {
      description.append("[");
      description.append(this.portNo);
      description.append("]: ");
    }
    return description.toString();
  }

  /**
   * Empty unless the interface is a TDM line, in which case the renderer supplies the line
   * protection text.
   */
  protected String getProtectionDescription()
  {
    StringBuffer description = new StringBuffer();
    if ((this.ifModel instanceof TdmLineModel))
      description.append(this.myPortRenderer.
                                 getSonetLineProtectionDescription((TdmLineModel)this.ifModel,
                                                                   true));
    return description.toString();
  }

  /**
   * Joins port description, medium, service state, alarm level, protection and alarm profile. Only
   * the part after the medium is guarded: if any of it throws, the buffer is cleared and an empty
   * string is returned rather than a partial tooltip.
   */
  public String getTooltipText() {
    StringBuffer tooltip = new StringBuffer();
    tooltip.append(getPortDescription());
    tooltip.append(getPhysicalMediumDescription());
    try
    {
      tooltip.append(this.statusString);
      if ((this.ifModel instanceof AbstractOpticsLineModel)) {
        tooltip.append(",");
      }
      tooltip.append(getAlarmStatusString());
      tooltip.append(getProtectionDescription());
      tooltip.append(", Alarm Profile: ");
      tooltip.append(this.alarmProfileString);
    } catch (Exception e) {
      if (db.on()) {
        db.println("Failed trying to generate tooltip string: " + 
                              e.getMessage());

        SDebug.printStackTrace(e);
      }

      tooltip.setLength(0);
    }

    return tooltip.toString();
  }

  /**
   * Detaches from both observables and drops all references. The port model is detached only when
   * an interface model was found, since registerWithModel registers both together. Afterwards
   * updateCurrentState returns early on any call because portModel is null.
   */
  public void dispose()
  {
    InterfaceModel interfaceModel = getIfModel();
    if (interfaceModel != null) {
      if (db.on()) {
        db.println("Deleting observer " + interfaceModel + 
                              " Slot " + this.slotNo);
      }
      interfaceModel.deleteObserver(this);
      try {
        if (this.portModel != null) {
          if (db.on()) {
            db.println("Deleting observer " + this.portModel + 
                                  " Port " + this.portNo);
          }
          this.portModel.deleteObserver(this);
        }
      } catch (Exception e) {
        if (db.on()) {
          db.printStackTrace(e);
        }
      }
    }

    setIfModel(null);
    this.parent = null;
    this.portModel = null;
  }

  /**
   * Another OpticalPortGraphic is equal only if it is this very object; anything else falls back
   * to Rectangle's comparison of bounds.
   */
  public boolean equals(Object obj)
  {
    if ((obj instanceof OpticalPortGraphic))
    {
      return obj == this;
    }
    return super.equals(obj);
  }

  /**
   * Acts only when the severity changes. It refreshes admin and service state first so the colour
   * uses the latest admin status, then recomputes the colour itself, because updateCurrentState
   * recomputes it only on an admin change, and repaints.
   */
  protected void setAlarmState(int severity)
  {
    if (db.on()) db.println("set alrm st=" + severity);

    if (this.currentSeverity != severity)
    {
      this.currentSeverity = severity;

      updateCurrentState(getIfModel());

      this.currentColor = AbstractPortGraphic.getPortColorByAdminStateAndSeverity(this.currentAdminStatus, 
                                                                                  this.currentSeverity);

      repaint(this.parent);
    }
  }

  /**
   * Refreshes alarm profile name, admin state and service state text. A repaint is asked for only
   * when the admin state or the port state bits differ from the cached values; a service state or
   * profile change alone just updates the tooltip text. If the first read throws NoSuchInterface,
   * the admin state is taken as 0 and the service type as -1.
   */
  private void updateCurrentState(InterfaceModel interfaceModel)
  {
    if ((interfaceModel == null) || (this.portModel == null))
    {
      return;
    }
    boolean needsRepaint = false;

    int mysos = 0; 
    TDMTerminology mysonetTerminology = 
      portModel.getNodeModel().getTDMTerminology();
    IServiceState servState = null;
    
    try
    {
      this.alarmProfileString = 
        this.portModel.getAlarmProfileName();
    } catch (Exception e) {
      // A failing profile lookup is shown as text instead of stopping the state refresh.
      this.alarmProfileString = "(Error Retrieving)";
    }
    try
    {
      mysos = interfaceModel.getAdminState();
      servState = interfaceModel.getServiceSt();
      // currentPortState is written only when drawing, so this compares against the bits last
      // painted.
      needsRepaint = (mysos != this.currentAdminStatus) || (this.currentPortState != getPortState());
    }
    catch (NoSuchInterface e) {
      db.severe("Caught exception in updateCurrentState");
      if (db.on()) db.printStackTrace(e);
    }
    // -1 stands for no service state, matching the initial cached value.
    int stateType = 
        servState == null ? -1 : servState.getType();
    
    if (this.currentServiceStateType != stateType)
    {
      this.currentServiceStateType = stateType;
      this.statusString = 
        mysonetTerminology.getTermForServiceState(this.currentServiceStateType);
    }

    if (mysos != this.currentAdminStatus)
    {
      this.currentAdminStatus = mysos;
      this.currentColor = AbstractPortGraphic.getPortColorByAdminStateAndSeverity(this.currentAdminStatus, 
                                                                                  this.currentSeverity);
    }

    if (needsRepaint) repaint(this.parent);
  }

  /**
   * Facility loopback wins when both loopback flags are true.
   */
  private int getPortState()
  {
    int state = 0;

    if (isFacilityLoopback())
      state |= FACILITY_LPBK_MASK;
    else if (isTerminalLoopback())
      state |= TERMINAL_LPBK_MASK;
    if (shouldCrossHatchPort())
      state |= HATCH_PORT_MASK;
    return state;
  }

  public Color getCurrentColor() {
    return this.currentColor;
  }

  protected void registerWithModel(InterfaceModel interfaceModel) {
    if (interfaceModel != null)
    {
      if (db.on()) db.println("registering with " + interfaceModel);

      interfaceModel.addObserver(this);
      try
      {
        if (db.on()) db.println("registering with " + this.portModel);

        this.portModel.addObserver(this);
      }
      catch (Exception e)
      {
        if (db.on) db.println("Error adding port model as observer");
      }
    }
  }

  /**
   * Connector squares are 1 px when is600 holds, or when is455 holds and the port sits on a
   * PpmModel; otherwise 2 px, or 3 px for special ports.
   */
  private int getConnectorSize() {
    if ((!this.pci.is600()) && ((!this.pci.is455()) || (!(this.portModel.getParent() instanceof PpmModel))))
    {
      if ((this.portModel != null) && (this.portModel.isSpecial()))
      {
        return 3;
      }
      return 2;
    }
    return 1;
  }

  /**
   * Fills the port in its current colour, outlines it and fills both connectors in black, then
   * overlays loopback and hatching from freshly computed state bits, which are kept for the next
   * updateCurrentState comparison. Connector offsets serve directly as drawing coordinates.
   */
  public void draw(Graphics2D g)
  {
    int connector1X = getConnector1XOffset();
    int connector2X = getConnector2XOffset();
    int connector1Y = getConnector1YOffset();
    int connector2Y = getConnector2YOffset();

    double x1 = connector1X;
    double y1 = connector1Y;
    double x2 = connector2X;
    double y2 = connector2Y;

    // The bounds of the two connector points set the loopback curve's control points.
    double minY = Math.min(y1, y2);
    double maxY = Math.max(y1, y2);
    double minX = Math.min(x1, x2);
    double maxX = Math.max(x1, x2);

    Rectangle connector1 = new Rectangle(connector1X, connector1Y, getConnectorSize(), 
                                              getConnectorSize());

    Rectangle connector2 = new Rectangle(connector2X, connector2Y, getConnectorSize(), 
                                              getConnectorSize());

    g.setColor(getCurrentColor());
    g.fill(this);

    g.setColor(Color.black);
    g.draw(this);
    g.fill(connector1);
    g.fill(connector2);

    CubicCurve2D.Double loopbackCurve = null;

    this.currentPortState = getPortState();

    // Facility loopback draws a gray arrow and a gray curve that bulges below the connectors in a
    // horizontal layout (control points height/1.7 down) or to their left in a vertical layout
    // (width/2.25 left).
    if ((this.currentPortState & FACILITY_LPBK_MASK) != 0)
    {
      if (!this.pci.positionPortsVertically()) {
        // Example: connectors at x 10 and 30 put the control points at x 10 + 20/5 = 14 and 30 -
        // 20/100 = 29.8.
        loopbackCurve = new CubicCurve2D.Double(x1, y1, 
                                              minX + (maxX - minX) / 5.0D, 
                                              y1 + getHeight() / 1.7D, 
                                              maxX - (maxX - minX) / 100.0D, 
                                              y2 + getHeight() / 1.7D, x2, 
                                              y2);
      }
      else {
        loopbackCurve = new CubicCurve2D.Double(x1, y1, 
                                              x1 - getWidth() / 2.25D, 
                                              minY + Math.abs(y1 - 
                                              y2) / 100.0D, 
                                              x2 - getWidth() / 2.25D, 
                                              maxY - Math.abs(y1 - 
                                              y2) / 100.0D, x2, y2);
      }

      G1000CardView.drawArrow(g, this, true, true, 
                              !this.pci.positionPortsVertically(), Color.gray);

      Color oldColor = g.getColor();
      g.setColor(Color.gray);
      g.draw(loopbackCurve);
      g.setColor(oldColor);
    }
    else if ((this.currentPortState & TERMINAL_LPBK_MASK) != 0)
    {
      // Terminal loopback draws a black curve above the connectors (height/2.5 up), or to their
      // right in a vertical layout.
      if (!this.pci.positionPortsVertically()) {
        loopbackCurve = new CubicCurve2D.Double(x1, y1, 
                                              minX + (maxX - minX) / 5.0D, 
                                              y1 - getHeight() / 2.5D, 
                                              maxX - (maxX - minX) / 100.0D, 
                                              y2 - getHeight() / 2.5D, x2, 
                                              y2);
      }
      else {
        loopbackCurve = new CubicCurve2D.Double(x1, y1, 
                                              x1 + getWidth() / 2.25D, 
                                              minY + Math.abs(y1 - 
                                              y2) / 100.0D, 
                                              x2 + getWidth() / 2.25D, 
                                              maxY - Math.abs(y1 - 
                                              y2) / 100.0D, x2, y2);
      }

      Color oldColor = g.getColor();
      g.setColor(Color.black);
      g.draw(loopbackCurve);
      g.setColor(oldColor);
    }

    // Hatching is drawn only when the hatch bit is set.
    if ((this.currentPortState & HATCH_PORT_MASK) != HATCH_PORT_MASK)
      return;
    int hatchHeight = (int)getHeight();
    int hatchWidth = (int)getWidth();

    Color oldColor = g.getColor();
    g.setColor(Color.black);

    Shape oldClip = g.getClip();

    // Clipping to the port bounds keeps the slanted lines inside the port; the previous clip is
    // restored afterwards.
    g.clipRect(this.x, this.y, hatchWidth, hatchHeight);

    // Every 3 px down, three adjacent lines run from the right edge to the left edge while
    // dropping 4 px, forming diagonal hatching; a height of 9 draws offsets 0, 3 and 6.
    for (int offset = 0; offset < hatchHeight; offset += 3) {
      g.drawLine(this.x + hatchWidth, this.y + offset + 1, this.x, 
                               this.y + offset + 5);
      g.drawLine(this.x + hatchWidth - 1, this.y + offset + 1, this.x + 1, 
                               this.y + offset + 5);
      g.drawLine(this.x + hatchWidth - 2, this.y + offset + 1, this.x + 2, 
                               this.y + offset + 5);
    }
    g.setColor(oldColor);
    g.setClip(oldClip);
  }

  /**
   * Admin states 1 and -1 count as not in service and every other value counts as in service; with
   * no interface model the port is not in service.
   */
  private boolean isInService()
    throws NoSuchInterface
  {
    InterfaceModel interfaceModel = getIfModel();
    if (interfaceModel != null)
    {
      int adminState = 
        interfaceModel.getAdminState();

      return 1 != adminState && -1 != adminState;
    }

    return false;
  }

  /**
   * Falls back to the highest parent interface's element model when this interface has none, and
   * rethrows only when there is no distinct parent to try. Returns null when no interface model is
   * known yet.
   */
  private ElementModel getElementModel()
    throws AbstractCmsNoSuchElementException
  {
    InterfaceModel interfaceModel = getIfModel();
    ElementModel elementModel = null;
    if (interfaceModel != null)
      try
      {
        elementModel = 
          interfaceModel.getElementModel();
      }
      catch (AbstractCmsNoSuchElementException e)
      {
        InterfaceModel highestParent = 
          interfaceModel.getHighestParent();

        if ((highestParent != null) && 
          (highestParent != interfaceModel)) {
          elementModel = highestParent.getElementModel();
        }
        else
        {
          throw e;
        }

      }

    return elementModel;
  }

  /**
   * Hatches a port that is in service, is not currently active and belongs to an element whose
   * type is not UNPROTECTED_LINE. A lookup failure leaves it unhatched.
   */
  private boolean shouldCrossHatchPort()
  {
    boolean hatch = false;

    try
    {
      ElementModel elementModel = getElementModel();

      if (elementModel == null) {
        return false;
      }
      hatch = 
        isInService() && 
        elementModel.getTypeEnum() != 
        eElementType.UNPROTECTED_LINE && 
        !isCurrentlyActive();
    }
    catch (AbstractCmsNoSuchElementException e)
    {
      if (db.on()) db.printStackTrace(e);

    }
    catch (NoSuchInterface e)
    {
      if (db.on()) db.printStackTrace(e);

    }

    return hatch;
  }

  /**
   * Picks the highest level with a non-zero count among critical, major and minor; 0 critical and
   * 2 major gives ", Major Alarm", while no counts or no status gives an empty string.
   */
  private String getAlarmStatusString()
  {
    String alarmText = "";

    if (this.alarmStore == null) {
      db.fine("alarm store is null");
      return alarmText;
    }
    IAlarmStatus alarmStatus = 
      this.alarmStore.getEntityAlarmStatus(this.portModel);

    if (alarmStatus != null) {
      if (alarmStatus.critical() > 0)
      {
        alarmText = "Critical";
      }
      else if (alarmStatus.major() > 0)
      {
        alarmText = "Major";
      }
      else if (alarmStatus.minor() > 0)
      {
        alarmText = "Minor";
      }alarmText = 
        alarmText.length() > 0 ? 
        ", " + alarmText + 
        " Alarm" : alarmText;
    }
    db.fine("statusString=" + alarmText);
    return alarmText;
  }

  /**
   * shiftDown moves the connector down 3 px, and hideConnector hides the connector. Either
   * kind of loopback (mask 0x3) is drawn as one diagonal line of the painter's loopback length.
   */
  protected void drawOnlyOneConnector(Graphics2D g, 
                                      boolean shiftDown, boolean hideConnector)
  {
    int connectorX = getConnector1XOffset();
    int connectorY = getConnector1YOffset();
    int yShift = 0;
    if (shiftDown) yShift = 3;
    
    Rectangle connector = new Rectangle(connectorX, connectorY + yShift, 
                                              getConnectorSize(), 
                                              getConnectorSize());

    g.setColor(getCurrentColor());
    g.fill(this);

    g.setColor(Color.black);
    g.draw(this);
    if (!hideConnector) {
      g.fill(connector);
    }

    // Stores the bits as draw does, so updateCurrentState compares against what was painted.
    this.currentPortState = getPortState();

    if ((this.currentPortState & 0x3) != 0) {
      int loopbackDist = this.cardPainter.getPortLoopbackDist();

      // The line starts at the unshifted connector position even when shiftDown moved the
      // connector.
      g.drawLine(connectorX, connectorY, connectorX + loopbackDist, connectorY + loopbackDist);
    }
  }

  protected abstract boolean isFacilityLoopback();

  protected abstract boolean isTerminalLoopback();

  protected abstract boolean isCurrentlyActive();

  protected abstract int getConnector1XOffset();

  protected abstract int getConnector2XOffset();

  protected abstract int getConnector1YOffset();

  protected abstract int getConnector2YOffset();

  /**
   * Debug channel nested under the shelf layout's channel.
   */
  protected static final SDebug db = 
    new SDebug(AbstractShelfLayout.db, "AbstractPortGraphic");
}
