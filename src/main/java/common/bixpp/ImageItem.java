package common.bixpp;

/**
 * BIX++ digital agri-book's image item.
 *
 */
public class ImageItem extends RecordItem {
	/**
	 * get the kind of this item.
	 * @return	: "ImageItem".
	 */
	public String getKind() {
		return "ImageItem";
	}
}
