package common.bixpp;

/**
 * BIX++ digital agri-book's producer.
 *
 */
public class Producer {
}
