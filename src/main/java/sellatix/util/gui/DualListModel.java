package sellatix.util.gui;

import sellatix.util.SDebug;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.AbstractListModel;
import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/** 	File: DualListModel.java
 *	
 *	<p>
 *	The data model behind a dual select list.
 *	</p>
 */
 
public class DualListModel extends AbstractListModel implements ListDataListener, ActionListener 
{
  /**
  *  Constructor
  */
  public DualListModel(JList list1, JList list2, List srcItems, List dstItems, AbstractButton toolbtn1, AbstractButton toolbtn2, int maxDstItems)
  {
    // The lists and buttons must be stored before setContent, which installs models on src and dst
    // and calls syncButtons on both buttons.
    this.src = list1;
    this.dst = list2;
    this.todst = toolbtn1;
    this.tosrc = toolbtn2;
    // A value of zero or less means dst has no size limit.
    dstMaxItems = maxDstItems;

    setContent(srcItems, dstItems);
    
    // enabled starts false, so this call always registers the button and mouse listeners.
    setEnabled(true);
  }

  private LocalListModel srcModel = null;
  private LocalListModel dstModel = null;

  /**
  *  Populates the lists with data.
  */
  public void setContent(List srcItems, List dstItems) 
  {
    // The given lists are copied, so moves never change the caller's lists; a null list becomes
    // empty.
    if (srcItems == null) {
      this.srcItems = new ArrayList();
    } else {
      this.srcItems = new ArrayList(srcItems);
    }
    if (dstItems == null) {
      this.dstItems = new ArrayList();
    } else {
      this.dstItems = new ArrayList(dstItems);
    }

    // Detach from the models being replaced so their events are no longer forwarded; on the first
    // call both are null and nothing is removed.
    removeListDataListeners();

    // put our class inbetween the data and the GUI representation
    srcModel = new LocalListModel(this.srcItems);
    dstModel = new LocalListModel(this.dstItems);

    // This model listens to the dst local model and re-fires its events with that model as
    // source.
    addListDataListeners();

    src.setModel(srcModel);
    dst.setModel(dstModel);

    syncButtons();

    // Tells listeners of this model that the whole dst content was replaced; for an empty dst the
    // range is 0 to 0.
    fireContentsChanged(dstModel, 0, this.dstItems.size());
  } 

  /**
   * The reference lists are kept, not copied, and only decide insert positions; null means moved
   * items go to the end.
   */
  public void setContentOrderReference(List srcRefItems, List dstRefItems) 
  {
    this.srcRefItems = srcRefItems;
    this.dstRefItems = dstRefItems;
  }

  /**
  *  Gets the src list content
  *  @return the content of the src list
  */
  public List getSrcContent() 
  {
    return srcItems;
  }

  private MouseListener srcListener = null;
  private MouseListener dstListener = null;
  /**
  *  Set whether this component is enabled or not.
  */
  public void setEnabled(boolean enabled) 
  {
    // Skipping a repeated call keeps the same listener from being added twice.
    if (this.enabled == enabled) {
      return;
    }
    if (enabled) {
      todst.addActionListener(this);
      tosrc.addActionListener(this);
      todst.setActionCommand(TODST);
      tosrc.setActionCommand(TOSRC);

      // The adapters are created once and reused so the remove calls in the disabled branch find
      // the same instances.
      if (srcListener == null) {
        srcListener = new MouseAdapter()
        {
          public void mouseClicked(MouseEvent e)
          {
            // A double-click moves the current src selection, and only while the whole selection
            // fits under dst's limit.
            if (e.getClickCount() == 2 && (dstMaxItems <= 0 || dst.getModel().getSize() + src.getSelectedIndices().length <= dstMaxItems)) {
              moveItem(src, dst, dstRefItems, dstItems);
            }
          }
        };
      }
      if (dstListener == null) {
        dstListener = new MouseAdapter()
        {
          public void mouseClicked(MouseEvent e)
          {
            if (e.getClickCount() == 2) {
              dst.locationToIndex(e.getPoint());
              moveItem(dst, src, srcRefItems, srcItems);
            }
          }
        };
      }
      src.addMouseListener(srcListener);
      dst.addMouseListener(dstListener);
    }
    else {
      todst.removeActionListener(this);
      tosrc.removeActionListener(this);
      // remove mouse listeners
      if (srcListener != null) {
        src.removeMouseListener(srcListener);
      }
      if (dstListener != null) {
        dst.removeMouseListener(dstListener);
      }
    }
    // Set before syncButtons, which enables the buttons only in the enabled state.
    this.enabled = enabled;

    syncButtons();
  }

  /**
  *  Gets the dst list content
  *  @return the content of the dst list
  */
  public List getDstContent() {
    return dstItems;
  } 

  /**
  *  Handles two events: 
  *  1) if user moves items in the dst list to the src list 
  *  2) if user moves items in the src list to the dst list 
  */
  public void actionPerformed(ActionEvent ev)
  {
    String cmd = ev.getActionCommand();

    if (cmd.equals(TOSRC)) {
      moveItem(dst, src, srcRefItems, srcItems);
    }
    else if (cmd.equals(TODST)) {
      // Nothing is moved when the whole selection would take dst past its limit.
      if (dstMaxItems <= 0 || dst.getModel().getSize() + src.getSelectedIndices().length <= dstMaxItems) {
        moveItem(src, dst, dstRefItems, dstItems);
      }
    }
  }

  /**
  *  Moves an item from one list to the other in a dual list
  *  @param fromList the list the item is moving from
  *  @param item the item in the fromList to move
  */
  public void moveItem(JList fromList, Object item) 
  {
    // Looks the item up by equals, makes its first match the only selection and moves it; a list
    // other than src or dst does nothing.
    List iFromItems = null;
    JList iToList = null;
    List iToRefItems = null;
    List iToItems = null;

    if (fromList == src) {
      iFromItems = srcItems;
      iToList = dst;
      iToRefItems = dstRefItems;
      iToItems = dstItems;
    }
    else if (fromList == dst) {
      iFromItems = dstItems;
      iToList = src;
      iToRefItems = srcRefItems;
      iToItems = srcItems;
    }
    else {
      return;
    }
    int ix = iFromItems.indexOf(item);
    if (ix > -1) {
      fromList.setSelectedIndex(ix);
      moveItem(fromList, iToList, iToRefItems, iToItems);
    }
  } 

  /**
  *  This method moves selected elements between the two internal lists.
  *  @param from list
  *  @param to list
  *  @param refTo reference list (in the order of the reference list)
  *  @param to_items items of the to list
  */
  protected void moveItem(JList from, JList to, List refTo, List to_items) 
  {
    Object elementToMove = null;
    // remember index of object to move
    int fromListLastIndex = -1;
    // Every selected item is moved, in ascending index order.
    int[] selectedIndices = from.getSelectedIndices();
    int nSel = selectedIndices.length;
    if (nSel > 0) {
      // need to make a copy of objects to move in case the lists are the same
      Object[] elementsToMove = new Object[nSel];
      // Elements are read before any removal, since each removal shifts the indices of later
      // items.
      for (int i=0;i<nSel;i++) {
        int ix = selectedIndices[i];
        Object o = from.getModel().getElementAt(ix);
        elementsToMove[i] = o;
      }
      for (int i=0;i<nSel;i++) {
        elementToMove = elementsToMove[i];

        // remember index of object to move
        fromListLastIndex = selectedIndices[i];

        // Removes the first element equal to the moved one.
        if (false == ((LocalListModel)from.getModel()).removeObject(elementsToMove[i])) {
          db.println("Error -- object is not in the from list anymore!");
        }

        // find position in to list
        int iTo = -1;

        // Example with refTo [A, B, C, D], to_items [A, D], moving C (ref index 2): A has 0 and
        // the loop goes on, D has 3 and stops it, so iTo is 1 and the result is [A, C, D]. When
        // nothing stops the loop, iTo equals the size and the item is appended.
        if (refTo != null) {
          int refTo_index = getIndexOf(elementToMove, refTo); 
          if (refTo_index >= 0) {
            for (iTo = 0; iTo < to_items.size(); iTo++) {
              int lte_ix = getIndexOf(to_items.get(iTo), refTo);
              // stop at an element not in the reference list or ordered after the moved one
              if (lte_ix < 0 || lte_ix > refTo_index) {
                break;
              }
            }
          }
        }
        // With no reference list, or an item absent from it, the item goes to the end.
        if (iTo == -1) {
          iTo = to.getModel().getSize();
        }

        ((LocalListModel)to.getModel()).insertObjectAt(iTo, elementToMove);
  
        // This replaces the to list's selection, so after a multi-item move only the last inserted
        // item is selected.
        to.setSelectedIndex(iTo);
      }
    }
    // select remaining element
    int size = from.getModel().getSize();
    // Clamping keeps the reselected index inside the shrunken from list.
    if (fromListLastIndex > size-1) {
      fromListLastIndex = size-1;
    }
    from.setSelectedIndex(fromListLastIndex);

    // The src side is not forwarded, so after a move into src listeners are told once more, when
    // both lists are complete.
    if (nSel > 0 && to == src) {
      fireContentsChanged(dstModel, 0, this.dstItems.size());
    }

    // need to enable/disable buttons appropriately
    syncButtons();
  }

  /**
  * Finds the index of an object o in a list.
  * The following comparisons are done:
  *
  * identity: e == o
  *
  * equality: o.equals(e)
  *
  * @param o the object that we want the index for.
  * @return the index of the object in the list. If the object is not in the list, returns -1.
  */

  private int getIndexOf(Object o, List l) {
    // Identity is checked before equals; o must not be null.
    for (int i=0;i<l.size();i++) {
      Object e = l.get(i);
      // identity
      if (e == o) {
        return i;
      }
      // equality
      if (o.equals(e)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * An empty selection is replaced by the first item, so each non-empty list always has something
   * for its button to move.
   */
  protected void syncButtons() {
    if (src.getModel().getSize() > 0 && src.getSelectedIndex() == -1) {
      src.setSelectedIndex(0);
    }
    if (dst.getModel().getSize() > 0 && dst.getSelectedIndex() == -1) {
      dst.setSelectedIndex(0);
    }
    if (enabled) {
      tosrc.setEnabled(dst.getModel().getSize() > 0);
      // todst needs items in src and, when a limit is set, room in dst.
      todst.setEnabled(src.getModel().getSize() > 0 && (dstMaxItems <= 0 || dst.getModel().getSize() < dstMaxItems));
    } else {
      tosrc.setEnabled(false);
      todst.setEnabled(false);
    }
  }

  /**
  * Gets the dst size
  * @return the size of the destination list that this model is representing
  */
  public int getSize() { 
    // This model stands for the dst list only; src content is reached through getSrcContent.
    return dstItems.size(); 
  }

  /**
  * Gets the object at an index.
  * @param index is where the object should be at
  * @return The object at that index.
  */
  public Object getElementAt(int index) {
    return dstItems.get(index); 
  }

  /**
  * Called when an interval has been added
  * @param ev the ListDataEvent object that contains the information about the state change
  */
  public void intervalAdded(ListDataEvent ev) {
    fireIntervalAdded(ev.getSource(), ev.getIndex0(), ev.getIndex1());
  }

  /**
  * Called when an interval has been removed
  * @param ev the ListDataEvent object that contains the information about the state change
  */
  public void intervalRemoved(ListDataEvent ev) {
    fireIntervalRemoved(ev.getSource(), ev.getIndex0(), ev.getIndex1());
  }

  /**
  * Called when the contents have changed
  * @param ev the ListDataEvent object that contains the information about the state change
  */
  public void contentsChanged(ListDataEvent ev) {
    fireContentsChanged(ev.getSource(), ev.getIndex0(), ev.getIndex1());
  }

  private List srcItems;
  private List dstItems;

  // reference order for src list
  private List srcRefItems;
  // reference order for dst list
  private List dstRefItems;

  // the src list
  private JList src;
  // the dst list
  private JList dst;
  // the -> button
  private AbstractButton todst;
  // the <- button
  private AbstractButton tosrc;
  private boolean enabled;

  private int dstMaxItems;
  
  /**
   * Wraps the list without copying, so srcItems and dstItems always hold what the JLists show.
   */
  private class LocalListModel extends AbstractListModel 
  {
    // need to keep a pointer to the list
    private List items;

    LocalListModel(List items) {
      this.items = items;
    }

    public Object getElementAt(int index) {
      return items.get(index);
    }
    // ListModel interface
    public int getSize() {
      return items.size();
    }

    void insertObjectAt(int index, Object obj) {
      items.add(index, obj);
      fireIntervalAdded(this, index, index);
    }

    Object removeObjectAt(int index) {
      Object result = items.get(index);
      items.remove(index);
      fireIntervalRemoved(this, index, index);
      return result;
    }

    /**
     * Returns false when no equal element exists.
     */
    boolean removeObject(Object obj) {
      int index = items.indexOf(obj);
      boolean result = items.remove(obj);
      fireIntervalRemoved(this, index, index);
      return result;
    }
  }

  private void addListDataListeners() {
    if (dstModel != null) {
      dstModel.addListDataListener(this);
    }
  }
  private void removeListDataListeners() {
    if (dstModel != null) {
      dstModel.removeListDataListener(this);
    }
  }
  /**
   * Removing any listener from this model also detaches it from the dst local model; forwarding
   * resumes only on the next setContent.
   */
  public void removeListDataListener(ListDataListener l) {
    super.removeListDataListener(l);
    // Make sure we don't get any events from our dual lists.
    removeListDataListeners();
  }

  private static final String TOSRC = "SRC";
  private static final String TODST = "DST";

  private static final SDebug db = new SDebug("DualListModel");
}
