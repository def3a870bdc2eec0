package sellatix.cms.idl.Ucp;

/**
* Operations on Ucp interfaces.
*/
public interface UcpInterfaceOperations
{
	/**
	* Creates a Ucp interface.
	* 
	 * @param data
	* Settings of the new interface.
	*/
	public void create(sUcpInterface data) throws xObjDuplicate, xInvalidParams,
		xNoMoreUcpInterfaces;

	/**
	* Deletes a Ucp interface.
	* 
	 * @param interfaceId
	* Interface id of the interface to delete.
	*/
	public void delete(int interfaceId) throws xInterfaceInUse;

	/**
	* Sets a Ucp interface's settings\attributes.
	* 
	 * @param interfaceId
	* The interface id whose settings we are overwriting
	* with new ones.
	* 
	 * @param data
	* The new Settings to use.
	*/
	public void setAttributes(int interfaceId, sUcpInterfaceRw data)
		throws xInvalidParams, xNoSuchUcpInterface;

	/**
	* Retrieves a Ucp interface by id. The struct sUcpInterface
	* holds all information about that particular
	* interface.
	* 
	 * @param interfaceId
	* Interface id.
	* 
	 * @return sUcpInterface
	* Struct with the data, attributes and settings
	* of the given interface id.
	*/
	public sUcpInterface get(int interfaceId) throws xNoSuchUcpInterface;

	/**
	* Retrieves all Ucp interfaces.
	* 
	 * @return sUcpInterfaceList
	* Array of interfaces.
	*/
	public sUcpInterface[] getUcpInterfaces();

}
