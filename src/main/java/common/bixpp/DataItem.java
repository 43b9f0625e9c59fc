package common.bixpp;

/**
 * BIX++ digital agri-book's data item.
 *
 */
public class DataItem extends RecordItem {
	/**
	 * get the kind of this item.
	 * @return	: "DataItem".
	 */
	public String getKind() {
		return "DataItem";
	}
}
