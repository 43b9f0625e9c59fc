package common.bixpp;

/**
 * BIX++ digital agri-book's recording definition item.
 *
 */
public abstract class RecordItem {
	/** index.*/
	private int index;
	
	/** name.*/
	private String name;
	
	/**
	 * get the kind of this item.
	 * @return	: "DataItem", "ImageItem" or "EventItem".
	 */
	public abstract String getKind();
	
	/**
	 * get index.
	 * @return	: the index.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * set index.
	 * @param index	: the index.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * get name.
	 * @return	: the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * set name.
	 * @param name	: the name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * get the name shown in a list.
	 * @return	: the name.
	 */
	public String toString() {
		return name;
	}
}
