package common.bixpp;

import java.util.Vector;

/**
 * BIX++ digital agri-book's record of one day.
 *
 */
public class Record {
	/** days since the start date.*/
	private int days;
	
	/** recorded items.*/
	private Vector items = new Vector();
	
	/**
	 * get days.
	 * @return	: the days since the start date.
	 */
	public int getDays() {
		return days;
	}

	/**
	 * set days.
	 * @param days	: the days since the start date.
	 */
	public void setDays(int days) {
		this.days = days;
	}
	
	/**
	 * add item.
	 * @param item	: the recorded item.
	 */
	public void addItem(RecordItem item)
	{
		this.items.add(item);
	}
	
	/**
	 * get item.
	 * @param index	: the element's index.
	 * @return		: the element object.
	 */
	public RecordItem getItem(int index)
	{
		return (RecordItem)this.items.get(index);
	}
	
	/**
	 * get this record's size.
	 * @return	: the vector size.
	 */
	public int size()
	{
		return this.items.size();
	}
}
