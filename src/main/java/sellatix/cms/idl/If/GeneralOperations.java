package sellatix.cms.idl.If;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eReach;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;

/**
 * @generated from IDL interface "General"
 */

public interface GeneralOperations {

short getALSRecoveryInterval(int ifIndex) throws xWrongInterfaceType,xNoSuchInterface;


short getALSRecoveryPulseWidth(int ifIndex) throws xWrongInterfaceType,xNoSuchInterface;


eALSMode getDefaultALSMode(eEqType eqpmtType, 
    eEqType subType) 
    throws xUnsupportedOperation,xNoSuchEquipment;


short getDefaultALSRecoveryInterval(eEqType eqpmtType, 
    eEqType subType) 
    throws xUnsupportedOperation,xNoSuchEquipment;


short getDefaultALSRecoveryPulseWidth(eEqType eqpmtType, 
    eEqType subType) 
    throws xUnsupportedOperation,xNoSuchEquipment;


void restartLaser(int ifIndex) 
    throws xConfigError,xInvalidALSMode,xWrongInterfaceType,xNoSuchInterface;


void setALSRecoveryInterval(int ifIndex, 
      short recoveryInt) 
    throws xWrongInterfaceType,xReadOnlyAttr,xAlsConfigError,xNoSuchInterface;


void setALSRecoveryPulseWidth(int ifIndex, 
      short pulseWidth) 
    throws xWrongInterfaceType,xReadOnlyAttr,xAlsConfigError,xNoSuchInterface;


void setDefaultALSMode(eEqType eqpmtType, 
    eEqType subType, 
    eALSMode laserCmd) 
    throws xUnsupportedOperation,xAlsConfigError,xNoSuchEquipment;


void setDefaultALSRecoveryInterval(eEqType eqpmtType, 
    eEqType subType, 
    short recoveryInt) 
    throws xUnsupportedOperation,xAlsConfigError,xNoSuchEquipment;


void setDefaultALSRecoveryPulseWidth(eEqType eqpmtType, 
    eEqType subType, 
    short pulseWidth) 
    throws xUnsupportedOperation,xAlsConfigError,xNoSuchEquipment;


eReach[] getAllPPMReachList(int ifIndex) throws xWrongInterfaceType,xUnsupportedOperation,xNoSuchInterface;

eReach[] getPPMReachList(int ifIndex) throws xWrongInterfaceType,xUnsupportedOperation,xNoSuchInterface;

void setLineReach(int ifIndex, eReach reach) throws xWrongInterfaceType,xConfigError,xUnsupportedOperation,xNoSuchInterface;

 eReach getLineReach(int ifIndex) throws xWrongInterfaceType,xUnsupportedOperation,xNoSuchInterface;

eWavelength[] getWavelengthList(int ifIndex) throws xWrongInterfaceType,xUnsupportedOperation,xNoSuchInterface;

eWavelength[] getAllPPMWavelengthList(int ifIndex) throws xWrongInterfaceType,xUnsupportedOperation,xNoSuchInterface;

void setLineWavelength(int ifIndex,eWavelength laserWavelength) throws xWrongInterfaceType,xConfigError,xUnsupportedOperation,xNoSuchInterface;

eWavelength getLineWavelength(int ifIndex) throws xWrongInterfaceType,xUnsupportedOperation,xNoSuchInterface;


eALSMode getALSMode(int ifIndex) throws xWrongInterfaceType,xNoSuchInterface;


boolean hasLaserBeenShutdown(int ifIndex) throws xWrongInterfaceType,xInternalCommError,xNoSuchInterface;


boolean isALSSupported(int ifIndex) 
    throws xNoSuchInterface;


void setALSMode(int ifIndex, 
      eALSMode laserCmd) 
    throws xWrongInterfaceType,xAlsConfigError,xNoSuchInterface;


eAdminState getDefaultAdminState(eEqType eqpmtType, 
    eEqType subType)
    throws xUnsupportedOperation,xNoSuchEquipment;

void setDefaultAdminState(eEqType eqpmtType, 
    eEqType subType,
    eAdminState adminState)
    throws xConfigError,xUnsupportedOperation,xNoSuchEquipment;


void setDefaultAinsSoakTime(eEqType eqpmtType,
                            eEqType subType,
                            short ainsSoakTime)
    throws xUnsupportedOperation,xInvalidSoakTime,xNoSuchEquipment;


void setDefaultLoopbackAIS(eEqType eqpmtType,eEqType subType,eLoopback loopback,boolean ais)
     throws xUnsupportedOperation,xConfigError,xNoSuchEquipment;


short getDefaultAinsSoakTime(eEqType eqpmtType,
                             eEqType subType)
   throws xUnsupportedOperation,xNoSuchEquipment;


boolean getDefaultLoopbackAIS(eEqType eqpmtType,
                              eEqType subType,
                              eLoopback loopback)
   throws xUnsupportedOperation,xNoSuchEquipment;


sServiceState getServiceState(int ifIndex);

short getAinsSoakTimeCountdown(int ifIndex) throws
  xUnsupportedOperation,xInvalidState,xNoSuchInterface;


void setInService(int ifIndex,boolean force) 
  throws xNoSuchInterface;


void setAdminState(int ifIndex,
      eAdminState adminState,
      eEdAdminStateCmd force)
    throws xUnsupportedOperation,xInvalidState,xSyncProvBusy,xLoopbackActive,xNoSuchInterface;


void setAinsSoakTime(int ifIndex, 
      short ainsSoakTime) 
    throws xUnsupportedOperation,xInvalidSoakTime;


void setLoopbackAIS(int ifIndex,
                    eLoopback loopback,
                    boolean ais)
   throws xUnsupportedOperation,xLoopbackActive,xNoSuchInterface;


boolean getLoopbackAIS(int ifIndex,eLoopback loopback)
   throws xNoSuchInterface;


String getAlias(int ifIndex) 
    throws xNoSuchInterface;


void setAlias(int ifIndex, 
      String ifAlias) 
    throws xUnsupportedOperation,xInvalidUpperBound,xNoSuchInterface;


sInterface getInfo(int ifIndex) 
    throws xNoSuchInterface;


sOctetStats getOctetStats(int ifIndex)
   throws xUnsupportedOperation,xNoSuchInterface;


sPacketStats getPacketStats(int ifIndex)
   throws xUnsupportedOperation,xNoSuchInterface;


int[] getLowerLayer(int ifIndex) 
    throws xNoSuchInterface;


int[] getHigherLayer(int ifIndex) 
    throws xNoSuchInterface;


int nextInterface(int ifIndex) 
    throws xNoSuchInterface;


int nextInterfaceOfKind(int ifIndex, 
                 eIfType type) 
    throws xNoSuchInterface;


int[] getAllInterfaces();


int[] getInterfacesByType(eIfType type);


long lastIfTableChange();

}
