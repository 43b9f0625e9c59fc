package common.bixpp;

import java.net.URI;
import java.util.Date;
import java.util.Vector;

/**
 * base template of bixpp.
 * 
 */
public class Bixpp {
	/** record item.*/
	private Vector recordingDefinition = new Vector();
	/** record.*/
	private Vector recordSet = new Vector();
	/** temp path uri.*/
	private URI pathUri;
	
	/** producer.*/
	private Producer producer;
	/** farm.*/
	private Farm farm;
	/** cultivation.*/
	private Cultivation cultivation;
	/** bixpp version.*/
	private String version;
	/** created time.*/
	private String create;
	/** updated time.*/
	private String update;
	/** start date.*/
	private Date startDate;
	
	/**
	 * constructor.
	 */
	public Bixpp() 
	{
		// initalize.
		this.producer = new Producer();
		// Producer, farm and cultivation are created once here, so their getters never return
		// null; no setter replaces them.
		this.farm = new Farm();
		this.cultivation = new Cultivation();
	}
	
	/**
	 * destroy all data.
	 */
	public void clear()
	{
		// Only the two vectors are emptied; producer, farm, cultivation, path, version, times and
		// start date keep their values.
		this.recordingDefinition.clear();
		this.recordSet.clear();
	}

	/**
	 * add record item.
	 * 
	 * @param recordItems	: record item.
	 */
	public void addRecordItem(RecordItem recordItems) {
		this.recordingDefinition.add(recordItems);
	}
	
	/**
	 * create data item.
	 */
	public void createDataItem()
	{
		// Appended at the end, so getLastRecordItem returns this new item until another is
		// created.
		this.recordingDefinition.add(new DataItem());
	}
	
	/**
	 * create image item.
	 */
	public void createImageItem()
	{
		this.recordingDefinition.add(new ImageItem());
	}
	
	/**
	 * create event item.
	 */
	public void createEventItem()
	{
		this.recordingDefinition.add(new EventItem());
	}
	
	/**
	 * get record item.
	 * @param index	: the element's index.
	 * @return		: the element object.
	 */
	public RecordItem getRecordItem(int index)
	{
		// Throws ArrayIndexOutOfBoundsException outside 0..size-1; the cast relies on every
		// element being a RecordItem.
		return (RecordItem)this.recordingDefinition.get(index);
	}
	
	/**
	 * get last item.
	 * @return	: the element object.
	 */
	public RecordItem getLastRecordItem()
	{
		// Throws NoSuchElementException when no item has been created.
		return (RecordItem)this.recordingDefinition.lastElement();
	}
	
	/**
	 * create record.
	 */
	public void createRecord()
	{
		// The only place records are added, so the casts in the record getters hold.
		this.recordSet.add(new Record());
	}
	
	/**
	 * get record.
	 * @param index	: the element's index.
	 * @return		: the element object.
	 */
	public Record getRecord(int index)
	{
		return (Record)this.recordSet.get(index);
	}

	/**
	 * get the first record whose days match.
	 * @param nowDays	: the days to look for.
	 * @return		: the record, or null if none matches.
	 */
	public Record getRecordFromDays(int nowDays)
	{
		for(int i = 0; i < this.recordSet.size(); i++)
		{
			Record record = (Record)this.recordSet.get(i);
			// Scans in insertion order, so with duplicate days the earliest record wins.
			if(record.getDays() == nowDays)
			{
				return record;
			}
		}
		// Reached on no match or an empty set; callers must check for null.
		return null;
	}
	/**
	 * get last record.
	 * @return	: the element object.
	 */
	public Record getLastRecord()
	{
		// Throws NoSuchElementException when the set is empty.
		return (Record)this.recordSet.lastElement();
	}
	
		
	/**
	 * get this recordingDefinition's size.
	 * 
	 * @return	: the vector size.
	 */
	public int getRecordingDefinitionSize()
	{
		return this.recordingDefinition.size();
	}
	
	/**
	 * get this recordSet's size.
	 * 
	 * @return  : the vector size.
	 */
	public int getRecordSize()
	{
		return this.recordSet.size();
	}
	
	/**
	 * get temp path uri.
	 * @return	: the path uri.
	 */
	public URI getPathUri() {
		return pathUri;
	}

	/**
	 * set temp path uri.
	 * @param pathUri	: the path uri.
	 */
	public void setPathUri(URI pathUri) {
		this.pathUri = pathUri;
	}

	/**
	 * get cultivation.
	 * @return	: cultivation.
	 */
	public Cultivation getCultivation()
	{
		return this.cultivation;
	}

	/**
	 * get farm.
	 * @return	: farm.
	 */
	public Farm getFarm()
	{
		return this.farm;
	}
	
	/**
	 * get producer.
	 * @return	: producer.
	 */
	public Producer getProducer()
	{
		return this.producer;
	}
	
	public String getCreate() {
		return create;
	}

	public String getUpdate() {
		return update;
	}

	public String getVersion() {
		return version;
	}

	public void setCreate(String create) {
		this.create = create;
	}

	public void setUpdate(String update) {
		this.update = update;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * get start date.
	 * @return	: the start date.
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * set start date.
	 * @param startDate	: the start date.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	
	
}
