package common.bixpp;

/**
 * BIX++ digital agri-book's cultivation.
 *
 */
public class Cultivation {
}
