/*
 * Mutable holder for an int equipment type and eight strings that describe one piece of equipment.
 * It can be filled field by field from an sMfgData_2_01 structure or from explicit arguments, or
 * left empty and filled through the setters. The getters return the stored values unchanged, and
 * nothing here checks or normalizes them.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.sMfgData_2_01;

public class MfgData {
  protected int eqType;
  protected String partNumber;
  protected String revision;
  protected String serialNumber;
  protected String cleiCode;
  protected String name;
  protected String applicationFileName;
  protected String extraInfo;
  protected String firmwareVersion;

  /**
   * Leaves eqType at 0 and every string null until the setters run.
   */
  public MfgData() {
  }

  /**
   * Copies all nine fields straight from the structure; a null argument throws
   * NullPointerException on the first field read.
   */
  public MfgData(sMfgData_2_01 value) {
    this.eqType = value.eqType;
    this.partNumber = value.partNumber;
    this.revision = value.revision;
    this.serialNumber = value.serialNumber;
    this.cleiCode = value.cleiCode;
    this.name = value.name;
    this.applicationFileName = value.applicationFileName;
    this.extraInfo = value.extraInfo;
    this.firmwareVersion = value.firmwareVersion;
  }

  /**
   * Takes the arguments in the same order as the fields and stores them without checks, so null
   * strings are kept as given.
   */
  public MfgData(int eqType, String partNumber, String revision, String serialNumber,
    String cleiCode, String name, String applicationFileName,
    String extraInfo, String firmwareVersion) {
    this.eqType = eqType;
    this.partNumber = partNumber;
    this.revision = revision;
    this.serialNumber = serialNumber;
    this.cleiCode = cleiCode;
    this.name = name;
    this.applicationFileName = applicationFileName;
    this.extraInfo = extraInfo;
    this.firmwareVersion = firmwareVersion;
  }

  public int getEqType() {
    return this.eqType;
  }

  public String getPartNumber() {
    return this.partNumber;
  }

  public String getRevision() {
    return this.revision;
  }

  public String getSerialNumber() {
    return this.serialNumber;
  }

  public String getCleiCode() {
    return this.cleiCode;
  }

  public String getName() {
    return this.name;
  }

  public String getApplicationFileName() {
    return this.applicationFileName;
  }

  public String getExtraInfo() {
    return this.extraInfo;
  }

  public String getFirmwareVersion() {
    return this.firmwareVersion;
  }

  public void setEqType(int eqType) {
    this.eqType = eqType;
  }

  public void setPartNumber(String partNumber) {
    this.partNumber = partNumber;
  }

  public void setRevision(String revision) {
    this.revision = revision;
  }

  public void setSerialNumber(String serial_number) {
    this.serialNumber = serial_number;
  }

  public void setCleiCode(String cleiCode) {
    this.cleiCode = cleiCode;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setApplicationFileName(String fileName) {
    this.applicationFileName = fileName;
  }

  public void setExtraInfo(String extraInfo) {
    this.extraInfo = extraInfo;
  }

  public void setFirmwareVersion(String firmwareVersion) {
    this.firmwareVersion = firmwareVersion;
  }

}
