package sellatix.cms.idl.Ucp;

/**
* Operations on Ipcc objects.
*/
public interface IpccOperations
{
	/**
	* Creates a new Ipcc.
	* 
	 * @param data
	* Settings of the new Ipcc.
	* 
	 * @return Ipcc ID.
	*/
	public int create(sIpcc data) throws xNoMoreIpccs, xObjDuplicate, xInvalidParams;

	/**
	* Deletes an Ipcc.
	* 
	 * @param ipccId
	* ID of the Ipcc to delete.
	*/
	public void delete(int ipccId) throws xIpccInUse, xNoSuchIpcc;

	/**
	* Sets an Ipcc's settings.
	* 
	 * @param ipccId
	* ID of the Ipcc to update.
	* 
	 * @param data
	* The new Settings to use.
	*/
	public void setAttributes(int ipccId, sIpccRw data)
		throws xInvalidParams, xNoSuchIpcc;

	/**
	* Retrieves the settings of a Ipcc.
	* 
	 * @param ipccId
	* Ipcc id.
	* 
	 * @return sIpcc
	* Struct of all relevant information of this Ipcc.
	*/
	public sIpcc get(int ipccId) throws xNoSuchIpcc;

	/**
	* Retrieve a list of Ipccs.
	* 
	 * @return sIpcc
	* List of Ipccs.
	*/
	public sIpcc[] getIpccs();

}
