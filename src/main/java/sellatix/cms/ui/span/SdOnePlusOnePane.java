/*
 * Drives an eleven-page wizard that upgrades the equipment on both ends of a 1+1 protected span,
 * doing one side at a time. getDesc gives the instruction text for the current step. validatePage
 * runs that step's action when the user moves on, sending protection commands through linkModel
 * and reprovisioning the src and dst endpoints held by parent. The order matters: traffic is
 * forced to working before the protect side (side 2) is changed, then forced to protect before the
 * working side (side 1) is changed, and it is cleared at the end. getNextStepNum skips the
 * card-swap pages when parent reports that no card change is needed, and handleCancel offers undo
 * actions that depend on how far the steps got.
 */
package sellatix.cms.ui.span;

import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.cms.ui.UiToolkit;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.awt.Cursor;

/**
 * class SdOnePlusOnePane
 * Wizard pane for upgrading a 1+1 protected span
 */
public class SdOnePlusOnePane extends SdAbstractPane
{
  /**
   * Page range walked by this pane; page 11 is the completion page, which has no action of its
   * own.
   */
  protected static final int FIRST_PAGE = 1;
  protected static final int LAST_PAGE  = 11;

  /**
   * Constructor
   * @param  title        title of the wizard pane
   * @param  parent       parent wizard dialog
   * @param  upgradeType  upgrade type
   */
  public SdOnePlusOnePane (String title, SpanUpgradeDialog parent,
      int upgradeType)
  {
    super (title, parent, upgradeType);
  }

  protected int getFirstPageNum()
  {
    return FIRST_PAGE;
  }

  protected int getLastPageNum()
  {
    return LAST_PAGE;
  }

  protected String getTopMessage()
  {
    String s = "You are about to perform a span upgrade.  At each step,\n"
      + "always verify that no unexpected service affecting alarms are\n"
      + "raised.\n \n"
      + "To continue, select the upgrade below:";

    return s;
  }

  /**
   * Step 1, and any step outside 2 to 11, returns the empty string. Pages 4-5 describe the card
   * swap on the protect slots (side 2) and pages 8-9 the swap on the working slots (side 1).
   */
  protected String getDesc()
  {
    String s = "";

    switch (step)
    {
      case 2:
        s = "The system is about to send a force switch command to one or\n"
          + "both end ports to force the traffic onto the working span.\n \n"
          + "When you are ready, click Next.";
        break;
      case 3:
        s = "The command, FORCE_SWITCH_TO_WORKING, has been sent.\n"
          + "Wait a few seconds for the command to take effect.\n \n"
          + "When you are ready, click Next.";
        break;
      case 4:
        s = getEquipmentChangeString(OLD_EQUIPMENT, 2,
            "Remove the"
            , "from the protect");
        s += " \nWhen you are done, click Next.";
        break;
      case 5:
        s = getEquipmentChangeString (NEW_EQUIPMENT, 2,
            "Insert the", "into the protect")
          + " \nWhen the cards finish booting, test the optical receive levels\n"
          + "for the newly installed card and apply attenuation, if needed.\n"
          + "Refer to the user documentation for minimum/maximum\n"
          + "optical levels.\n \n"
          + "When you are ready, reconnect the fibers and click Next.";
        break;
      case 6:
        s = "The protect slots are upgraded to "
          + parent.getNewEquipmentsString(2) + ".  The system is about\n"
          + "to send a force switch command to one or both end ports to\n"
          + "force the traffic onto the protect span.\n \n"
          + "When you are ready, click Next.";
        break;
      case 7:
        s = "The command, FORCE_SWITCH_TO_PROTECT, has been sent.\n"
          + "Wait a few seconds for the command to take effect.\n \n"
          + "When you are ready, click Next.";
        break;
      case 8:
        // The remove-card sentence is added only when parent.needChangeCardInUpgrade() is true;
        // otherwise the page only asks the user to check the switch and alarms.
        s = "Check that traffic is switched to the protect span and no unexpected\n"
          + "service affecting alarms are raised.\n"
          + "" + ( parent.needChangeCardInUpgrade()?
        getEquipmentChangeString(OLD_EQUIPMENT, 1,
            "Then remove the", "from the working"):"")
          + " \nWhen you are done, click Next.";
        break;
      case 9:
        s = getEquipmentChangeString(NEW_EQUIPMENT, 1,
            "Insert the", "into the working")
          + " \nWhen the cards finish booting, test the optical receive levels\n"
          + "for the newly installed card and apply attenuation, if needed.\n"
          + "Refer to the user documentation for minimum/maximum\n"
          + "optical levels.\n \n"
          + "When you are ready, reconnect the fibers and click Next.";
        break;
      case 10:
        s = "The system is about to send a clear command to one or both\n"
          + "end ports to clear the FORCE_SWITCH_TO_PROTECT command.\n \n"
          + "When you are ready, click Next.";
        break;
      case 11:
        s = "You have completed a span upgrade.  Click the Finish button\n"
          + "to exit this dialog box.";
    }

    return s;
  }

  /**
   * Stores the selected source equipment, destination equipment and port rate in parent. It must
   * run before any step that calls parent.getNewEquipmentsString, because that string is built
   * from these values.
   */
  private void performStep1() throws Exception
  {
    // remember the upgrade type
    parent.setEquipmentInfo(srcEqTypeCB.getSelectedItem(),
        dstEqTypeCB.getSelectedItem(), portRateCB.getSelectedItem());


    parent.setStatusText (new StringBuffer().append ("- Upgrading to ").
        append (parent.getNewEquipmentsString())
        .append ("\n").toString());
  }

  /**
   * Stops unless the working ports are in service and only CLEAR is applied. It then forces
   * traffic onto working so that the protect slots can be changed in later steps.
   */
  private void performStep2() throws Exception
  {
    // check if the working link is still in service
    if (!linkModel.isOnePlusOneWorkingPortIS())
      throw new Exception ("Working ports are not in service");

    if (!linkModel.isOnePlusOneClear())
    {
      throw new Exception ("Span Upgrade cannot proceed because a maintenance\n"
        + "command other than CLEAR was applied.");
    }

    try
    {
      // send a force switch command
      short ippRet = linkModel.setOnePlusOneForceSwitchToWorking();

      if (db.on)
        db.println("FORCE_SWITCH_TO_WORKING sent");

      // A return of -1 means the command did not take. The Exception thrown here is passed on by
      // the last catch, so the wizard stays on this page.
      if (ippRet == -1)
      {
        throw new Exception ("A system or network condition is preventing Span Upgrade from continuing.\n"
          + "If one or both node icons are gray, they are not reachable.  Wait a few minutes\n"
          + "to see if they become reachable, then continue.  If the problem persists,\n"
          + "click Cancel and then follow the manual span upgrade procedures to complete\n"
          + "the upgrade or reverse the upgrade steps completed so far.\n");
      }
    }
    catch (InvalidProtectionOp ipo)
    {
      // These model errors are only logged, so the step still reports the command as sent; page 3
      // checks whether the switch really took effect.
      db.printStackTrace(ipo);
    }
    catch (InternalCommError ice)
    {
      db.printStackTrace(ice);
    }
    catch (Exception e)
    {
      throw e;
    }

    parent.setStatusText ("- FORCE_SWITCH_TO_WORKING sent\n");
  }

  /**
   * Throwing here keeps the wizard on page 3, so the user can wait and click Next again to repeat
   * the check.
   */
  private void performStep3() throws Exception
  {
    // check if the line is running on the working span
    if(!linkModel.isOnePlusOneWorkingActive())
      throw new Exception ("\n"

          + "The traffic has not been switched to the working slots yet.\n"
          + "Wait for a couple seconds and try again.");
  }

  /**
   * Reprovisions the protect slots (side 2) on both ends. getNextStepNum also calls it when pages
   * 4 and 5 are skipped.
   */
  private void performStep4() throws Exception
  {
    parent.setStatusText (new StringBuffer()
        .append ("- Provisioned the slots to ")
        .append (parent.getNewEquipmentsString (2))
        .append ("\n")

        .append (getProtectSlotString (parent.srcInfo, "  "))
        .append ("\n")

        .append (getProtectSlotString (parent.dstInfo, "  "))
        .append ("\n")

        .toString());
    // The node check runs before either end is reprovisioned. src changes before dst; if dst
    // throws, src is reverted to its old equipment.
    checkNodeInitiations();
    parent.srcInfo.changeToNewEquipment (2);
    try
    {
      parent.dstInfo.changeToNewEquipment (2);
    }
    catch (Exception e)
    {
      parent.srcInfo.revertToOldEquipment (2);
      throw e;
    }
  }

  /**
   * Sends CLEAR first and then FORCE_SWITCH_TO_PROTECT. Finish is disabled and a wait cursor is
   * shown meanwhile, and the finally block restores both even when a command fails. The status
   * line is written only after both commands succeed.
   */
  private void performStep6() throws Exception
  {
    try
    {
      parent.setFinishEnabled(false);
      UiToolkit.instance().setCursor(Cursor.WAIT_CURSOR);

      // always clear before sending the new command
      short ippRet = linkModel.setOnePlusOneClear();
      if(db.on)
        db.println("CLEAR sent");
      
      if (ippRet == -1)
        throw new Exception ("A system or network condition is preventing Span Upgrade from continuing.\n"
          + "If one or both node icons are gray, they are not reachable.  Wait a few minutes\n"
          + "to see if they become reachable, then continue.  If the problem persists,\n"
          + "click Cancel and then follow the manual span upgrade procedures to complete\n"
          + "the upgrade or reverse the upgrade steps completed so far.\n");
      
      // Adds a five-second gap between the two protection commands. An interrupt is only logged,
      // and the second command is sent anyway.
      try{
        // wait 5 sec between sending two protect commands
        Thread.sleep(5 * 1000);
      }catch(InterruptedException ine){
        db.finest("Interrupted Exception caught after sending CLEAR " +ine);
      }
      
      // send a force switch command to protect
      ippRet = linkModel.setOnePlusOneForceSwitchToProtect();
      if(db.on)
        db.println("FORCE_SWITCH_TO_PROTECT sent");
      
      if (ippRet == -1)
        throw new Exception ("A system or network condition is preventing Span Upgrade from continuing.\n"
          + "If one or both node icons are gray, they are not reachable.  Wait a few minutes\n"
          + "to see if they become reachable, then continue.  If the problem persists,\n"
          + "click Cancel and then follow the manual span upgrade procedures to complete\n"
          + "the upgrade or reverse the upgrade steps completed so far.\n");
    }
    catch (InvalidProtectionOp ipo)
    {
      // Unlike steps 2 and 10, model errors are passed on here, so the page does not advance.
      throw ipo;
    }
    catch (InternalCommError ice)
    {
      throw ice;
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      UiToolkit.instance().setCursor(Cursor.DEFAULT_CURSOR);
      parent.setFinishEnabled(true);
    }

    parent.setStatusText ("- FORCE_SWITCH_TO_PROTECT sent\n");
  }

  /**
   * When protect is not yet active, the force switch is sent once more with its result ignored.
   * The step still throws, so the user must click Next again and the check runs again.
   */
  private void performStep7() throws Exception
  {
    // check if the line is running on the protect span
    if(!linkModel.isOnePlusOneProtectActive())
    {
      // try one more time
      linkModel.setOnePlusOneForceSwitchToProtect();
      
      throw new Exception ("\n"

          + "The traffic has not been switched to the protect slots yet.\n"
          + "Wait for a couple seconds and try again.");
    }
  }

  /**
   * Same pattern as performStep4, but for the working slots (side 1): node check, src changed,
   * then dst, and src reverted if dst fails.
   */
  private void performStep8() throws Exception
  {
    parent.setStatusText (new StringBuffer()
        .append ("- Provisioned the slots to ")
        .append (parent.getNewEquipmentsString (1))
        .append ("\n")

        .append (getWorkingSlotString (parent.srcInfo, "  "))
        .append ("\n")

        .append (getWorkingSlotString (parent.dstInfo, "  "))
        .append ("\n")

        .toString());
    checkNodeInitiations();
    parent.srcInfo.changeToNewEquipment (1);
    try
    {
      parent.dstInfo.changeToNewEquipment (1);
    }
    catch (Exception e)
    {
      parent.srcInfo.revertToOldEquipment (1);
      throw e;
    }
  }

  /**
   * Clears the FORCE_SWITCH_TO_PROTECT from step 6. As in step 2, -1 stops the wizard but model
   * errors are only logged.
   */
  private void performStep10() throws Exception
  {
    try
    {
      // send a clear command
      short ippRet = linkModel.setOnePlusOneClear();

      if (ippRet == -1)
        throw new Exception ("A system or network condition is preventing Span Upgrade from continuing.\n"
          + "If one or both node icons are gray, they are not reachable.  Wait a few minutes\n"
          + "to see if they become reachable, then continue.  If the problem persists,\n"
          + "click Cancel and then follow the manual span upgrade procedures to complete\n"
          + "the upgrade or reverse the upgrade steps completed so far.\n");
    }
    catch (InvalidProtectionOp ipo)
    {
      db.printStackTrace(ipo);
    }
    catch (InternalCommError ice)
    {
      db.printStackTrace(ice);
    }
    catch (Exception e)
    {
      throw e;
    }

    parent.setStatusText ("- CLEAR sent\n");
  }

  /**
   * Do any processing necessary when moving to the next wizard pane
   * @exception a descriptive exception if any validation check fails
   */
  public void validatePage() throws Exception
  {
    // Resets the status text and then runs the action for the current step; pages 5, 9 and 11 have
    // no action. A NullPointerException from any step is logged and replaced by the generic
    // reachability message. Other exceptions pass to the caller unchanged.
    try
    {
      parent.setStatusText ("");

      switch (step)
      {
        case 1:
          performStep1();
          break;
        case 2:
          performStep2();
          break;
        case 3:
          performStep3();
          break;
        case 4:
          performStep4();
          break;
        case 6:
          performStep6();
          break;
        case 7:
          performStep7();
          break;
        case 8:
          performStep8();
          break;
        case 10:
          performStep10();
          break;
      }
    }
    catch (NullPointerException npe)
    {
      db.printStackTrace (npe);

      throw new Exception ("A system or network condition is preventing Span Upgrade from continuing.\n"
        + "If one or both node icons are gray, they are not reachable.  Wait a few minutes\n"
        + "to see if they become reachable, then continue.  If the problem persists,\n"
        + "click Cancel and then follow the manual span upgrade procedures to complete\n"
        + "the upgrade or reverse the upgrade steps completed so far.\n");
    }
  }

  /**
   * Called when the cancel button is clicked
   */
  public void handleCancel ()
  {
    // On pages 5 and 9 the protect or working slots have just been reprovisioned by step 4 or 8.
    // The user is offered a revert of that side on both ends. A failed revert is logged and shown
    // as a general error, and the cancel goes on.
    String message = "";

    if (step == 5)
    {
      message = "Would you like to revert the provision for\n"
          + getProtectSlotString (parent.srcInfo, "  ") + "\n"
          + getProtectSlotString (parent.dstInfo, "  ") + "?";

      if (SellatixDialog.yesNoDialog (parent, message, "Cancel Span Upgrade", 0))
      {
        try
        {
          parent.srcInfo.revertToOldEquipment (2);
          parent.dstInfo.revertToOldEquipment (2);
        }
        catch (Exception e)
        {
          db.printStackTrace (e);
          ErrorMsg.displayError (parent, NEMC.EID_GENERAL_EXCEPTION);
        }
      }
    }
    else if (step == 9)
    {
      message = "Would you like to revert the provision for\n"
          + getWorkingSlotString (parent.srcInfo, "  ") + "\n"
          + getWorkingSlotString (parent.dstInfo, "  ") + "?";

      if (SellatixDialog.yesNoDialog (parent, message, "Cancel Span Upgrade", 0))
      {
        try
        {
          parent.srcInfo.revertToOldEquipment (1);
          parent.dstInfo.revertToOldEquipment (1);
        }
        catch (Exception e)
        {
          db.printStackTrace (e);
          ErrorMsg.displayError (parent, NEMC.EID_GENERAL_EXCEPTION);
        }
      }
    }

    boolean canCancel;

    // On pages 6 and 10 a revert is offered only for ends whose upgrade type is PPM_2_PPM_UPGRADE.
    // Page 6 covers the protect side, and page 10 covers both protect and working. For example, at
    // step 10 with only src PPM, the message lists the src protect and working slots, and src
    // reverts side 2 and then side 1.
    if (step == 6 || step == 10)
    {
      // is it a PPM to PPM upgrade?
      boolean srcPPM = (parent.getSrcUpgradeType() ==
          SpanUpgradeDialog.PPM_2_PPM_UPGRADE);

      boolean sinkPPM = (parent.getDstUpgradeType() ==
          SpanUpgradeDialog.PPM_2_PPM_UPGRADE);

      if (srcPPM || sinkPPM)
      {
        // either one is using PPM then we can cancel
        canCancel = true;

        StringBuffer slotStr = new StringBuffer();

        // The "\n  " prefix puts each slot on its own indented line after the lead sentence.
        slotStr.append(srcPPM? getProtectSlotString (parent.srcInfo, "\n  "): "");
        slotStr.append(sinkPPM? getProtectSlotString (parent.dstInfo, "\n  "): "");

        if(step == 10)
        {
          slotStr.append(srcPPM? getWorkingSlotString (parent.srcInfo, "\n  "): "");
          slotStr.append(sinkPPM? getWorkingSlotString (parent.dstInfo, "\n  "): "");
        }

        message = new StringBuffer().
        append("Would you like to revert the provision for").
        append(slotStr.toString()).
        append("?").
        toString();
      }
      else
      {
        // When neither end is PPM, no revert is offered and message stays unused.
        canCancel = false;
      }

      if (canCancel &&
          SellatixDialog.yesNoDialog (parent, message, "Cancel Span Upgrade", 0))
      {
        try
        {
          if(srcPPM)
          {
            parent.srcInfo.revertToOldEquipment (2);
            if(step == 10)
              parent.srcInfo.revertToOldEquipment (1);
          }

          if(sinkPPM)
          {
            parent.dstInfo.revertToOldEquipment (2);
            if(step == 10)
              parent.dstInfo.revertToOldEquipment (1);
          }
        }
        catch (Exception e)
        {
          db.printStackTrace (e);
          ErrorMsg.displayError (parent, NEMC.EID_GENERAL_EXCEPTION);
        }
      }
    }

    // if step >= 3, user sent a switch command that needs to be cleared
    if(step >= 3 && SellatixDialog.yesNoDialog(parent,
        "Would you like to clear the protection switch?",
        "Cancel Span Upgrade", 0))
    {
      try
      {
        if (linkModel.setOnePlusOneClear() == -1)
          ErrorMsg.displayError (parent, NEMC.EID_PROTECTION_SWITCHING_ERROR);
      }
      catch (Exception e)
      {
        db.printStackTrace (e);
        ErrorMsg.displayError (parent, NEMC.EID_PROTECTION_SWITCHING_ERROR);
      }
    }

  }

  /**
   * With no card change, page 3 jumps to 6 and performStep4 is run here because page 4, whose
   * validatePage would run it, is skipped. Page 8 jumps to 10 after performStep8 has already run
   * on page 8. All other moves are left to the superclass.
   */
  public int getNextStepNum() throws Exception{
     if(step == 3 && !parent.needChangeCardInUpgrade()){ // skip the card change steps on the protect side
         performStep4();
         return 6;
     }else if(step==8 && !parent.needChangeCardInUpgrade()){
         return 10;
     }else{
         return super.getNextStepNum();
     }
  }
}
