package common.bixpp;

/**
 * BIX++ digital agri-book's event item.
 *
 */
public class EventItem extends RecordItem {
	/**
	 * get the kind of this item.
	 * @return	: "EventItem".
	 */
	public String getKind() {
		return "EventItem";
	}
}
