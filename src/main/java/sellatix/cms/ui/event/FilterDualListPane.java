/*
 * Lets the user split an event filter's conditions between a "Show" list and a "Hide" list, using
 * move buttons or double-clicks. The constructor builds both lists, registers this pane as
 * listener on the buttons and both JLists, then calls load(). Only the Hide list is persisted, as
 * a string array under key2. On load, the Show list is derived as every filter condition that is
 * neither hidden nor "???". Each move marks both editors dirty. dispose() detaches the mouse
 * listeners and nulls the editor fields, so methods that touch the lists must not run after it.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.event.EventFilter;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.AbstractPropertyEditor;
import sellatix.util.gui.AbstractPropertySheet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class FilterDualListPane extends AbstractFilterPropertyPane{
  /**
   * Left "Show" list. Its contents are never stored; load rebuilds them from the filter's
   * conditions.
   */
  protected ListPropertyEditor   availList    = null;
  /**
   * Right "Hide" list. Its contents are what store() saves and what getDestinationElements()
   * returns.
   */
  protected ListPropertyEditor   suppressList = null;

  public FilterDualListPane(String name, AbstractPropertySheet sheet,Preferences prefs, EventFilter filter) {
    super(name,sheet,prefs,filter);

    setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
    setLayout(new BorderLayout(0,0));
    add(createCriteriaLists(),BorderLayout.CENTER);

    notifyAllPropertyEditors(this);
    // The no-argument load() dispatches to the subclass override, which must fill models that
    // already exist, so it runs only after createCriteriaLists.
    load();
  }

  private JPanel createCriteriaLists() {
    JPanel pane = new JPanel(new BorderLayout(0,0));
    // Show list on the left, Hide list on the right: ">" moves toward Hide and "<" moves back
    // toward Show.
    pane.add(createAvailableList(), BorderLayout.WEST);
    pane.add(createCommandPane(),BorderLayout.CENTER);
    pane.add(createSuppressList(),BorderLayout.EAST);

    return pane;
  }

  private JPanel createAvailableList() {
    JPanel pane = new JPanel(new GridLayout(1,1,5,5));
    pane.setPreferredSize(new Dimension(200,150));
    availList = new ListPropertyEditor("Show");
    pane.add(availList);
    availList.getEditor().addMouseListener(this);
    return pane;
  }

  private JPanel createSuppressList() {
    JPanel pane = new JPanel(new GridLayout(1,1,5,5));
    pane.setPreferredSize(new Dimension(200,150));
    suppressList = new ListPropertyEditor ("Hide");
    pane.add(suppressList);
    suppressList.getEditor().addMouseListener(this);
    return pane;
  }

  private JPanel createCommandPane() {
    Dimension buttonDimen = new Dimension(50,25);
    JPanel pane = new JPanel(new FlowLayout(FlowLayout.CENTER,30,10));
    pane.add(createButton(">"));
    pane.add(createButton("<"));
    pane.add(createButton(">>"));
    pane.add(createButton("<<"));
    return pane;
  }

  private JButton createButton(String str) {
    JButton button = new JButton(str);
    button.addActionListener(this);
    button.setPreferredSize(new Dimension(50,25));
    // The label doubles as the action command, which actionPerformed matches to choose the move
    // direction.
    button.setActionCommand(str);
    button.setMargin(new Insets(5,1,5,1));
    return button;
  }


  /**
   * Saves only the Hide list, under defaultPref/key2, then fires change events for both keys even
   * if the save threw; key1 names no stored value here.
   */
  public void store(String defaultPref, String key1,String key2){
    try{
      /** Store new hidden conditions */
      prefs.setPropertyArray(defaultPref,key2,(String [])suppressList.getValue());
    }catch(Exception e){
      SDebug.printStackTrace(e);
    }
    prefs.firePropertyChange(key1);
    prefs.firePropertyChange(key2);
  }


  /**
   * Example: conditions {A, B, ???} with saved {B} give Show [A] and Hide [B]. With no saved
   * array, Hide stays empty and Show gets every condition except "???". An exception is logged and
   * stops loading at that point.
   */
  public void load(String defaultPref, String key1,String key2){
    try{
      String [] suppressData = null;
      String [] condition;
      Vector suppressConditions = new Vector();

      /** Load formerly hidden data */
      suppressData  = prefs.getPropertyArray(defaultPref,key2,null);
      // A saved name that is no longer among the filter's conditions still appears in the Hide
      // list.
      if(suppressData!=null){
        loadData(suppressData,(DefaultListModel)suppressList.getEditor().getModel());

        // The saved names are kept in a vector so the Show pass can test membership with contains.
        for(int i=0; i<suppressData.length;i++){
          suppressConditions.addElement(suppressData[i]);
        }
      }

      /** Load all conditions that are not hidden, skipping "???" */
      condition  = new String[eventFilter.getConditions().size()];
      eventFilter.getConditions().toArray(condition);
      Vector vector  = new Vector();
      for (int i=0;i<condition.length;i++){
        // Matching is exact and case-sensitive, so hiding "a" does not hide "A".
        if(!suppressConditions.contains(condition[i]) && !condition[i].equals("???")){
          vector.addElement(condition[i]);
        }
      }
      String [] data = new String[vector.size()];
      vector.copyInto(data);
      loadData(data,(DefaultListModel)availList.getEditor().getModel());
    }catch(Exception e){ SDebug.printStackTrace(e);}
  }


  /**
   * Each selected entry is inserted at index 0, so a selection [X, Y] lands as Y, X above the
   * existing items. An entry already in toList is only removed from fromList, never duplicated.
   * Exceptions are discarded without logging.
   */
  protected void moveItem(ListPropertyEditor fromList, ListPropertyEditor toList) {
    try {
      DefaultListModel fromModel = (DefaultListModel)(fromList.getEditor().getModel());
      DefaultListModel toModel = (DefaultListModel)(toList.getEditor().getModel());
      Object moveValue[] = fromList.getEditor().getSelectedValues();

      int length = moveValue.length;
      for (int i=0; i<length; i++) {
        if(!toModel.contains(moveValue[i])){
          toModel.insertElementAt(moveValue[i],0);
        }
        fromModel.removeElement(moveValue[i]);
      }
    } catch(Exception e) {}
  }


  /**
   * Appends fromList's entries to the end of toList in their current order, skipping any already
   * present there.
   */
  protected void moveAllItems(ListPropertyEditor fromList, ListPropertyEditor toList) {
    try {
      DefaultListModel fromModel = (DefaultListModel)(fromList.getEditor().getModel());
      DefaultListModel toModel = (DefaultListModel)(toList.getEditor().getModel());
      Object moveValue;

      // Each pass removes the head element, so the loop ends once fromModel is empty.
      while(!fromModel.isEmpty()){
        moveValue = fromModel.getElementAt(0);
        if(!toModel.contains(moveValue)){
          toModel.addElement(moveValue);
        }
        fromModel.removeElement(moveValue);
      }
    } catch (Exception e) {
     SDebug.printStackTrace(e);
    }
  }


  /**
   * Appends sorted entries not yet in the model, so items already present stay ahead of the new
   * ones.
   */
  private void loadData(String []data, DefaultListModel listModel) {
    ArrayList list = doSort(data);
    int       length = list.size();

    for (int i=0; i<length; i++) {
      Object obj = list.get(i);
      if(!listModel.contains(obj)){
        listModel.addElement(obj);
      }
    }
  }


  public Object[] getSourceElements() {
    return (((DefaultListModel)(availList.getEditor().getModel())).toArray());
  }


  public Object[] getDestinationElements() {
   return (((DefaultListModel)(suppressList.getEditor().getModel())).toArray());
  }


  /**
   * Example: {"b","A","c"} becomes [A, b, c]. A null array or a null element makes the loop or the
   * sort throw, and the list built so far is returned unsorted.
   */
  private ArrayList doSort(String [] stringArray) {
    ArrayList list = new ArrayList();
    try {
      for(int i = 0; i < stringArray.length; i++) {
        list.add(stringArray[i]);
      }
      Collections.sort(list, String.CASE_INSENSITIVE_ORDER);
    } catch(Exception e) {
    }
    return list;
  }


  /**
   * Both lists are marked dirty after any button press, even when nothing moved.
   */
  public void actionPerformed(ActionEvent e){
    Object source = e.getSource();

    if (source instanceof JButton) {
      JButton button = (JButton)source;
      if(button.getActionCommand().equals(">")) {
        moveItem(availList,suppressList);
      } else if(button.getActionCommand().equals("<")) {
        moveItem(suppressList,availList);
      } else if(button.getActionCommand().equals(">>")) {
        moveAllItems(availList,suppressList);
      } else if(button.getActionCommand().equals("<<")) {
        moveAllItems(suppressList,availList);
      }
      availList.setDirty(true);
      suppressList.setDirty(true);
    }
  }

  public void itemStateChanged(ItemEvent e){
  }

  /**
   * Only the event whose click count is exactly 2 acts, so a triple click moves the selection
   * once.
   */
  public void mouseClicked(MouseEvent me){
    if(me.getClickCount()== 2) {
      Object object = me.getSource();
      if (object == availList.getEditor()) {
        moveItem(availList,suppressList);
      } else if(object == suppressList.getEditor()) {
        moveItem(suppressList,availList);
      }
      availList.setDirty(true);
      suppressList.setDirty(true);
    }
  }


  /**
   * The buttons keep this pane as their action listener; only the mouse listeners are removed.
   */
  public void dispose() {
    availList.getEditor().removeMouseListener(this);
    suppressList.getEditor().removeMouseListener(this);
    availList     = null;
    suppressList  = null;
    removeAll();
  }

  /**
   * A titled, scrollable JList whose model is always a DefaultListModel, which the casts
   * throughout the outer class rely on.
   */
  public class ListPropertyEditor extends AbstractPropertyEditor {
    private JList list = null;

    public ListPropertyEditor(String name){
      setLayout(new BorderLayout(0,0));
      TitledBorder border = new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED),name,TitledBorder.LEFT,TitledBorder.TOP);
      setBorder(border);
      add(createList(name),BorderLayout.CENTER);
    }
    private JScrollPane createList(String name){
      list = new JList(new DefaultListModel());
      return new JScrollPane(list);
    }

    public JList getEditor(){
      return list;
    }
    /**
     * Copies the model into a String array in display order, which store() saves.
     */
    public Object getValue(){
      String [] array = new String[list.getModel().getSize()];
      for(int i =0; i<list.getModel().getSize();i++){
        array[i] = (String)list.getModel().getElementAt(i);
      }
      return array;
    }
    /**
     * Appends each string of a String[] without checking for duplicates. null is ignored, and an
     * object of any other type fails the cast and is logged.
     */
    public void setValue(Object obj){
      if(obj==null){
        return;
      }
      try{
        String s      = obj.toString();
        String [] sArray = (String[] )obj;
        DefaultListModel listModel = (DefaultListModel)list.getModel();
        for (int i =0; i<sArray.length;i++){
          listModel.addElement(sArray[i]);
        }
      }catch(Exception e){ SDebug.printStackTrace(e);}
    }
  }
}
