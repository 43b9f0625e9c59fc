package common.bixpp;

import java.net.URI;

/**
 * BIX++ digital agri-book's content Image Data.
 *
 */
public class ImageData {
	/** days.*/
	private int day;
	
	/** uri.*/
	private URI uri;
	
	/**
	 * constructor.
	 * @param day	: the days.
	 * @param uri	: the uri.
	 */
	public ImageData(int day, URI uri)
	{
		// Fields are set only here and have no setters; uri is stored without a null check.
		this.day = day;
		this.uri = uri;
	}

	/**
	 * get days.
	 * @return	: the days.
	 */
	public int getDay() {
		return day;
	}

	/**
	 * get uri.
	 * @return	: the uri.
	 */
	public URI getUri() {
		return uri;
	}
}
