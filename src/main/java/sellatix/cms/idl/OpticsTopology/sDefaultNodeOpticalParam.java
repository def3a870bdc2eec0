/*
 * Plain data record of thirteen public int fields, five named power fields and eight numbered band
 * fields powerBand1 to powerBand8. One constructor sets every field, and the empty one leaves all
 * thirteen at 0.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sDefaultNodeOpticalParam implements org.omg.CORBA.portable.IDLEntity{
  public sDefaultNodeOpticalParam() {}
  /**
   * Arguments come in the same order as the field declarations below; swapping two int arguments
   * still compiles but stores the values in the wrong fields.
   */
  public sDefaultNodeOpticalParam(
      int powerDrop , 
      int powerExpress , 
      int powerOutmux , 
      int powerOutoadm , 
      int powerInoadm , 
      int powerBand1 , 
      int powerBand2 , 
      int powerBand3 , 
      int powerBand4 , 
      int powerBand5 , 
      int powerBand6 , 
      int powerBand7 , 
      int powerBand8 
  ){
    this.powerDrop = powerDrop ;
    this.powerExpress = powerExpress ;
    this.powerOutmux = powerOutmux ;
    this.powerOutoadm = powerOutoadm ;
    this.powerInoadm = powerInoadm ;
    this.powerBand1 = powerBand1 ;
    this.powerBand2 = powerBand2 ;
    this.powerBand3 = powerBand3 ;
    this.powerBand4 = powerBand4 ;
    this.powerBand5 = powerBand5 ;
    this.powerBand6 = powerBand6 ;
    this.powerBand7 = powerBand7 ;
    this.powerBand8 = powerBand8 ;
  }
  public int powerDrop ; 
  public int powerExpress ; 
  public int powerOutmux ; 
  public int powerOutoadm ; 
  public int powerInoadm ; 
  public int powerBand1 ; 
  public int powerBand2 ; 
  public int powerBand3 ; 
  public int powerBand4 ; 
  public int powerBand5 ; 
  public int powerBand6 ; 
  public int powerBand7 ; 
  public int powerBand8 ; 
}
